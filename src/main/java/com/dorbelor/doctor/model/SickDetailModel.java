package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SickDetailModel implements Serializable {
    private static final long serialVersionUID = 5514976611984835980L;
    /**
     * id : 1
     * name : 张三
     * sex : 男
     * birthday : 1545039750
     * address : 深圳
     * chiefComplaint : 主诉内容
     * history : 易
     * family : 家族史
     * otherInspection : 无
     * treatment : 暂无
     * reportlist : ["图片地址"]
     * imageslist : ["图片地址"]
     */

    public int id;
    public String name;
    public String sex;
    public long birthday;
    public String address;
    public String chiefComplaint;
    public String history;
    public String family;
    public String otherInspection;
    public String treatment;
    /**
     * Declared as ArrayList, so assignments need that concrete type, not any List.
     */
    public ArrayList<String> reportlist;
    public ArrayList<String> imageslist;
    public String description;//诊断内容
    public String menstruation;//月经史
    /**
     * Primitives read 0 when unset, which looks the same as a recorded 0.
     */
    public int heartRate;//心率
    public int shrink;//收缩压
    public int relaxation;//舒张压
    public double temperature;//体温
    public double weight;//体重
    public String cause;//诊断原因
    public int causeId;//诊断原因id


}
