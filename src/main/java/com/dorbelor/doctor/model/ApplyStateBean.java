package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * Same fields as ApplyHisModel plus approvalStatus, kept as a separate class with its own
 * serialVersionUID.
 */
public class ApplyStateBean implements Serializable {
    private static final long serialVersionUID = -5536365648386074868L;

    /**
     * id : 2
     * activityTitle : 活动主题
     * createdAt : 1531712319
     * activityNumber : 1
     * startTime : 1531713292
     * endTime : 1531713292
     * province : 广东省
     * city : 深圳市
     * county : 龙华区
     * activityAddress : yufayf
     * level : 级别
     * approvalStatus : 1
     */

    public int id;
    public String activityTitle;
    public long createdAt;
    public int activityNumber;
    public long startTime;
    public long endTime;
    public String province;
    public String city;
    public String county;
    public String activityAddress;
    public int level;
    public int approvalStatus;
}
