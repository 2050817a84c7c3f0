package com.dorbelor.doctor.model;

import java.io.Serializable;

public class ScoreBean implements Serializable {
    private static final long serialVersionUID = -2414005565948141552L;

    /**
     * title : 奥特曼之宇宙“fd”
     * score : 60
     * passScore : 80
     * totalScore : 100
     * englishName : qwe
     * name : 掉线
     * account : 账号
     * headPic : 演示图片
     * reportDate : 151471544688
     * correct : 10
     */

    public String title;
    public int score;
    public int passScore;
    public int totalScore;
    public String englishName;
    public String name;
    public String account;
    public String headPic;
    /**
     * long is required: the sample 151471544688 exceeds int's 2147483647.
     */
    public long reportDate;
    public int correct;
}
