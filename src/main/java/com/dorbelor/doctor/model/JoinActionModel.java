/*
 * Describes one joinable activity with its counts, times, location and status. toString prints
 * most fields, but not every one.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class JoinActionModel implements Serializable {
    private static final long serialVersionUID = -4139242091425308454L;
    /**
     * id : 1
     * activityTitle : 活动主题
     * level : 1
     * createdAt : 1533625379
     * activityNumber : 10
     * startTime : 1533625379
     * endTime : 1533625379
     * county : 龙华区
     * city : 深圳
     * province : 广东
     * expiryTime : 1544213132
     * status : 3
     * activityAddress : 龙华区民治街道
     */

    public int id;
    public String activityTitle;
    public int level;
    public long createdAt;
    public int activityNumber;
    public long startTime;
    public long endTime;
    public String county;
    public String city;
    public String province;
    /**
     * Text, while createdAt, startTime and endTime are long.
     */
    public String expiryTime;
    public int status;
    /**
     * Absent from the sample above, yet still printed by toString.
     */
    public int joinNumber;
    public String activityAddress;

    /**
     * Leaves out expiryTime and quotes the numeric times, so createdAt 5 prints as createdAt='5'.
     */
    @Override
    public String toString() {
        return "JoinActionModel{" +
                "id=" + id +
                ", activityTitle='" + activityTitle + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", activityNumber=" + activityNumber +
                ", joinNumber=" + joinNumber +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", activityAddress='" + activityAddress + '\'' +
                ", level=" + level +
                ", status=" + status +
                '}';
    }
}
