/*
 * Holds the logged-in user's profile, token, counters and account fields as public mutable values.
 * Its toString covers only part of them: of 19 fields, 14 are printed.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class LoginInfoModel implements Serializable {
    private static final long serialVersionUID = 1737854155367218017L;
    /**
     * token : <token>
     * name : 姓名
     * level : 1
     * hospitalName : 福田人民医院
     * vNumber : A000001
     * action : 10
     * services : 10
     * diagnosis : 10
     * suggest : 10
     * guide : 0
     * medal : 10
     * status : 5
     * headPic : 头像
     * doctorCertificate : 主治医师
     */

    public String token;
    public String name;
    /**
     * Not shown in the sample above, and not printed by toString.
     */
    public String userId;
    public int level;
    public String hospitalName;
    public String vNumber;
    public int action;
    public int services;
    public int diagnosis;
    public int suggest;
    public int guide;
    public int medal;
    public int status;
    public String headPic;
    public String doctorCertificate;
    /**
     * This field and the next three are also left out of toString.
     */
    public String yunaccid;
    public String yuntoken;
    public String phoneNumber;
    public String password;

    /**
     * Prints token and profile counters; userId, yunaccid, yuntoken, phoneNumber and password are
     * omitted.
     */
    @Override
    public String toString() {
        return "LoginInfoModel{" +
                "token='" + token + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", hospitalName='" + hospitalName + '\'' +
                ", vNumber='" + vNumber + '\'' +
                ", action=" + action +
                ", services=" + services +
                ", diagnosis=" + diagnosis +
                ", suggest=" + suggest +
                ", guide=" + guide +
                ", medal=" + medal +
                ", status=" + status +
                ", headPic='" + headPic + '\'' +
                ", doctorCertificate='" + doctorCertificate + '\'' +
                '}';
    }
}
