package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * Same fields as JoinActionModel apart from expiryTime, but a separate class with its own
 * serialVersionUID.
 */
public class ApplyJoinActionModel implements Serializable {
    private static final long serialVersionUID = -6493408743828695591L;
    /**
     * id : 1
     * activityTitle : 活动主题
     * level : 1
     * createdAt : 1533625379
     * activityNumber : 10
     * endTime : 1533625379
     * startTime : 1533625379
     * county : 龙华区
     * city : 深圳
     * province : 广东
     * joinNumber : 12
     * status : 2
     * activityAddress : 龙华区民治街道
     */

    public int id;
    public String activityTitle;
    public int level;
    public long createdAt;
    public int activityNumber;
    public long endTime;
    public long startTime;
    public String county;
    public String city;
    public String province;
    public int joinNumber;
    public int status;
    public String activityAddress;
}
