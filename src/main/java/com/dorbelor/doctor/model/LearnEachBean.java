/*
 * Describes one image entry with its sort position and the ichapterId and courseId it belongs to.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so any change to the fields changes the computed one.
 */
public class LearnEachBean implements Serializable {
    /**
     * id : 1
     * image : www.baidu.com
     * sort : 1
     * ichapterId : 1
     * courseId : 2
     * createdAt : 1526546415
     * updatedAt : 1526546415
     */

    public int id;
    public String image;
    public int sort;
    public int ichapterId;
    public int courseId;
    public long createdAt;
    public long updatedAt;
}
