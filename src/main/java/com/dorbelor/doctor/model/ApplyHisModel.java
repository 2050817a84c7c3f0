package com.dorbelor.doctor.model;

import java.io.Serializable;

public class ApplyHisModel implements Serializable {
    private static final long serialVersionUID = 91185773394930484L;
    /**
     * id : 1o的确啊
     * activityTitle : 活动主题
     * createdAt : 142417854
     * activityNumber : 0
     * startTime : 1531713292
     * endTime : 1531713292
     * province : 广东省
     * city : 深圳市
     * county : 龙华区
     * activityAddress : 华为科技
     * level : 义诊
     */

    public int id;
    public String activityTitle;
    /**
     * long holds ten-digit sample times such as 1531713292 with room past 2147483647.
     */
    public long createdAt;
    public int activityNumber;
    public long startTime;
    public long endTime;
    public String province;
    public String city;
    public String county;
    public String activityAddress;
    /**
     * An int, though the sample shows text for level.
     */
    public int level;
}
