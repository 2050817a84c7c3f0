package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * Same fields as LeaderSpaceModel minus status.
 */
public class MySpaceBean implements Serializable {
    private static final long serialVersionUID = -5996781028790443290L;
    /**
     * id : 1
     * title : 义诊活动
     * hospitalName : 深圳妇幼保健院
     * province : nh
     * city : ben
     * county : cheng
     * contact : 联系人
     * createdAt : 1530859927
     */

    public int id;
    public String title;
    public String hospitalName;
    public String province;
    public String city;
    public String county;
    public String contact;
    public long createdAt;
}
