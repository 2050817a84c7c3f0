package com.dorbelor.doctor.model;

import java.io.Serializable;

public class CheckActionModel implements Serializable {
    private static final long serialVersionUID = -8968121476452109478L;
    /**
     * id : 4
     * activityTitle : 搜索
     * createdAt : 2
     * activityNumber : 1111
     * joinNumber : 2
     * startTime : 2
     * endTime : 2
     * province : 广东省
     * city : 深圳市
     * county : 龙华区
     * status : 1
     * activityAddress : 一次水电费方法u
     * level : 3
     * unreviewed : 0
     */

    public int id;
    public String activityTitle;
    public long createdAt;
    public int activityNumber;
    public int joinNumber;
    public long startTime;
    public long endTime;
    public String province;
    public String city;
    public String county;
    public int status;
    public String activityAddress;
    public int level;
    /**
     * 0 both when the value is zero and when it was never set.
     */
    public int unreviewed;
}
