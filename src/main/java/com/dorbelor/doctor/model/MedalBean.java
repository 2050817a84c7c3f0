/*
 * Represents one medal with its id, name, photo and a list of image strings.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class MedalBean implements Serializable {
    private static final long serialVersionUID = 66723017781242596L;
    /**
     * id : 4
     * name : 优秀志愿者
     * photo : 图片
     * imageslist : []
     */

    public int id;
    public String name;
    public String photo;
    /**
     * May be empty, as in the sample, or null if never assigned.
     */
    public List<String> imageslist;
}
