package com.dorbelor.doctor.model;

import java.util.List;

/**
 * Not Serializable, unlike MedalBean.
 */
public class MedalDetail {

    /**
     * id : 8
     * name : 刚出茅庐
     * photo : 图片
     * days : 10
     * visit : 2
     * problem : 3
     * rescue : 4
     * comment : 无
     * imagelist : ["图片地址"]
     */

    public int id;
    public String name;
    public String photo;
    public int days;
    public int visit;
    public int problem;
    public int rescue;
    public String comment;
    public List<String> imagelist;
}
