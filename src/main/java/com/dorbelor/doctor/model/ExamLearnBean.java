package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so it is computed from the class shape.
 */
public class ExamLearnBean implements Serializable {
    /**
     * id : 1
     * courseId : 1
     * ichapterName : 动畫
     * ichapterCover : 封面
     * schedule : 0
     * createdAt : 1526545017
     * updatedAt : 1526545017
     * token : <token>
     */

    public int id;
    public int courseId;
    public String ichapterName;
    public String ichapterCover;
    public int schedule;
    public long createdAt;
    public long updatedAt;
    public String token;
}
