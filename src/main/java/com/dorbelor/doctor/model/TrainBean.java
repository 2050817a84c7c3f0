package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * No serialVersionUID, so any field change alters the computed one.
 */
public class TrainBean implements Serializable {
    /**
     * id : 1
     * sort : 0
     * maxScore : 95
     * lastScore : 80
     * courseName : 培训名称
     * courseCover : 封面
     * schedule : 5
     * createdAt : 1526565117 不显示
     * updatedAt : 1526567240 排序
     * ids :  最新测试在线培训习题数组
     * token : null
     */

    public int id;
    public int sort;
    /**
     * String, though the sample gives 95 and 80, so parse before comparing.
     */
    public String maxScore;
    public String lastScore;
    public String courseName;
    public String courseCover;
    public int schedule;
    public long createdAt;
    public long updatedAt;
    /**
     * Typed Object; check the runtime type before casting.
     */
    public Object ids;
    public Object token;
}
