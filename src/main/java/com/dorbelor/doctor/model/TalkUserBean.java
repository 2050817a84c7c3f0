package com.dorbelor.doctor.model;

import java.io.Serializable;

public class TalkUserBean implements Serializable {
    private static final long serialVersionUID = 6606223248275117015L;
    /**
     * headPic : 头像
     * hospitalName : 宝安一院
     * name : 张三
     * careerName : 1
     * token : <token>
     * accid : <accid>
     */

    public String headPic;
    public String hospitalName;
    public String name;
    /**
     * An int code, not text, as in the sample value 1.
     */
    public int careerName;
    public String token;
    public String accid;
}
