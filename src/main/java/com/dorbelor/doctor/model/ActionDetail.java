package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so one is computed from the class shape and any field change
 * breaks reading older serialized copies.
 */
public class ActionDetail implements Serializable {

    /**
     * id : 1
     * province : 广东省
     * city : 深圳市
     * county : 龙华区
     * provinceId : 44
     * cityId : 4403
     * countyId : 440307
     * activityTitle : 活动主题
     * activityType : 志愿服务
     * activityNumber : 人数
     * joinNumber : 已参加人数
     * level : 级别
     * startTime : 1531713292
     * endTime : 1531713292
     * contact : 联系人
     * contactNumber : 联系人电话
     * activityAddress : 活动地址
     * status : 状态1 历史活动 2进行中  3未开始
     * expiryTime : 过期时间
     * approvalStatus : 审批状态1通过 2待审批 3未通过
     * vhospital : [{"id":1,"hid":1,"vid":1,"name":"人民医院","provinceId":1,"cityId":1,"countyId":1,"province":"广东省","city":"市","county":"区","createdAt":null,"updatedAt":null}]
     * vdepartment : [{"id":1,"did":1,"vid":1,"name":"科室名称","numbers":1,"percentage":0.10526315789473684,"joinNumbers":1}]
     * sprovinceId : 23
     * sprovince : 广东省
     * scityId : 230
     * scity : 市
     * scountyId : 3333
     * scounty : 县
     * sAddress : 活动地址
     * isstatus : 是否开始活动 副活动长： 1点击出行 2 点击返回  3已返回不可编辑
     * goingTime : 出行时间
     * comebackTime : 返回乡镇时间
     * recruited : [{"id":3,"hospitalName":"人民医院","name":"姓名","headPic":"1","careerName":1}]
     * infolist : [{"type":"一级救护","description":"士大夫撒旦法","times":"8:00-11:00","days":"1"}]
     * total : 1
     * going : 1
     * comeback : 1
     */

    public int id;
    public String province;
    public String city;
    public String county;
    public int provinceId;
    public int cityId;
    public int countyId;
    public String activityTitle;
    public String activityType;
    public int activityNumber;
    public int joinNumber;
    public int level;
    /**
     * long holds ten-digit sample values such as 1531713292 and keeps room past int's 2147483647.
     */
    public long startTime;
    public long endTime;
    public String contact;
    public String contactNumber;
    public String activityAddress;
    public int status;
    /**
     * Kept as String unlike startTime and endTime, so it needs its own parsing.
     */
    public String expiryTime;
    public int approvalStatus;
    public int sprovinceId;
    public String sprovince;
    public int scityId;
    public String scity;
    public int scountyId;
    public String scounty;
    public String sAddress;
    public int isstatus;
    public String goingTime;
    public String comebackTime;
    public int total;
    /**
     * going and comeback are String while total is int, though the sample gives all three as
     * numbers.
     */
    public String going;
    public String comeback;
    public List<VhospitalBean> vhospital;
    public List<VdepartmentBean> vdepartment;
    public List<RecruitedBean> recruited;
    /**
     * Lists are null until assigned, so check before iterating.
     */
    public List<InfolistBean> infolist;

    public static class VhospitalBean implements Serializable {
        /**
         * id : 1
         * hid : 1
         * vid : 1
         * name : 人民医院
         * provinceId : 1
         * cityId : 1
         * countyId : 1
         * province : 广东省
         * city : 市
         * county : 区
         * createdAt : null
         * updatedAt : null
         */

        public int id;
        /**
         * Typed Object, so callers must check the runtime type before casting.
         */
        public Object hid;
        public Object vid;
        public int vhid;
        public String name;
        public int provinceId;
        public int cityId;
        public int countyId;
        /**
         * Named provinceName, cityName and countyName, not the sample's province, city and county.
         */
        public String provinceName;
        public String cityName;
        public String countyName;
        public Object createdAt;
        public Object updatedAt;
    }

    /**
     * Has no field for the sample's vid or percentage keys.
     */
    public static class VdepartmentBean implements Serializable {
        /**
         * id : 1
         * did : 1
         * vid : 1
         * name : 科室名称
         * numbers : 1
         * percentage : 0.10526315789473684
         * joinNumbers : 1
         */

        public int id;
        public int did;
        public int numbers;
        public int joinNumbers;
        public String name;
    }

    public static class RecruitedBean implements Serializable {
        /**
         * id : 3
         * hospitalName : 人民医院
         * name : 姓名
         * headPic : 1
         * careerName : 1
         */

        public int id;
        public String hospitalName;
        public String name;
        public String headPic;
        /**
         * An int code despite the name, as in the sample value 1.
         */
        public int careerName;
    }

    public static class InfolistBean implements Serializable {
        /**
         * type : 一级救护
         * description : 士大夫撒旦法
         * times : 8:00-11:00
         * days : 1
         */

        public String type;
        public String description;
        public String times;
        public String days;
    }
}
