package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sample above lacks userInfo and puts doctorQualificationCertificate at top level, where this
 * class has only a nested field of that name.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = -4577909727653624690L;
    /**
     * doctorQualificationCertificate : {"id":1,"userId":"3"}
     * workHistorieList : [{"id":1,"userId":"3","workUnit":"华为","careerName":1,"departments":3,"hireDate":1528185600,"leaveDate":1528185600,"type":"普通医生","token":"令牌","departmentsStr":"心理科","careerNameStr":"员工"},{"id":2,"userId":"3","workUnit":"浪潮","careerName":2,"departments":2,"hireDate":152418600,"leaveDate":152418600,"type":"普通医生","token":"1528181700144","departmentsStr":"普内科","careerNameStr":"经理"}]
     * referee : {"id":1,"userId":"0","name":"'张三'","careerName":"'1'","workUnit":"'大学'","mail":"'邮箱'","contactWay":"'联系方式'"}
     * educationalHistorieList : [{"id":1,"userId":"3","startYear":"2000","graduationYear":20174,"diploma":1,"school":"清华大学","major":"工学","academicQualifications":2,"academicQualificationsStr":"大专","type":"普通医生","token":"令牌"},{"id":2,"userId":"3","startYear":"2222","graduationYear":151484,"diploma":1,"school":"浪潮大学","major":"什么","academicQualifications":2,"academicQualificationsStr":"大专","type":"普通医生","token":"1528453082099"}]
     * userCertificate : {"id":1,"userId":"3","doctorCertificate":"执业医师资格证","doctorCertificateOfPractice":"执业证书"}
     * userData : {"id":3,"userId":"3","oneInchPhoto":"证件照","positivePhotoIdCard":"身份证正面","reversePhotoIdCard":"背面图片"}
     */

    public UserInfoBean userInfo;
    public UserCertificate userCertificate;
    public RefereeBean referee;
    public UserDataBean userData;
    public List<WorkHistorieListBean> workHistorieList;
    public List<EducationalHistorieListBean> educationalHistorieList;


    /**
     * All nested types are Serializable, so a filled instance serializes whole under the declared
     * UID.
     */
    public static class UserInfoBean implements Serializable {
        /**
         * id : 1
         * city : 深圳市
         * grade : 3
         * gradeStr : 员工
         * rankStr : 员工
         * rankType : 员工
         * citys : 3
         * userId : 3
         * phone : 手机号
         * type : 普通医生
         * level : 0
         * status : 1
         * userType : 2
         * medal : 0
         * action : 0
         * guide : 0
         * suggest : 0
         * services : 0
         * diagnosis : 0
         * name : 1
         * sex : 1
         * birthday : 1528185600
         * code : 1
         * idCardNo : 身份证号
         * homeAddress : 广东省深圳市
         * workingLife : 2
         * workingLifeStr : 2年
         * isHaveCertificate : 1
         * qualificationNo : 资格证号
         * practiceNo : 执业号
         * doctorCertificate : 主治医师
         * carCertificate : 卫生职称
         * academicDegree : 2
         * academicDegreeStr : 学士
         * academicQualifications : 2
         * academicQualificationsStr : 大专
         * certificate : 资质
         * mail : 邮箱
         * address : 广东省深圳市
         * age : 1
         * headPic : 头像
         * provinceId : 44
         * province : 广东省
         * countyId : 440305
         * county : 南山区
         * cityId : 4403
         * hospitalName : 华为医院
         * accid : 账号
         * isaccid : 1
         * trainStatus : 审核状态
         * userState : 3
         * userStateStr : 管理员
         * two_dimensionCode : 二维码
         * departments : 3
         * departmentsStr : 心理科
         * height : 170
         * weight : 11.00
         * maritalStatus : 2
         * maritalStatusStr : 已婚
         * vNumber : 志愿者编号
         * userdetails : 描述
         * token : 令牌
         */

        public int id;
        public String city;
        public int grade;
        public String gradeStr;
        public String rankStr;
        public String rankType;
        /**
         * String, while cityId is int; the sample gives citys as 3.
         */
        public String citys;
        public String userId;
        public String phone;
        public String type;
        public int level;
        public int status;
        public int userType;
        /**
         * These counters are String here but int in LoginInfoModel, so copying between them needs
         * parsing.
         */
        public String medal;
        public String action;
        public String guide;
        public String suggest;
        public String services;
        public String diagnosis;
        public String name;
        public String sex;
        /**
         * long; the sample 1528185600 is a ten-digit count.
         */
        public long birthday;
        public String code;
        public String idCardNo;
        public String homeAddress;//居住地址
        public int workingLife;
        public String workingLifeStr;
        public int isHaveCertificate;
        public String qualificationNo;
        public String practiceNo;
        public String doctorCertificate;
        public String carCertificate;
        public int academicDegree;
        public String academicDegreeStr;
        public int academicQualifications;
        public String academicQualificationsStr;
        public String certificate;
        public String mail;
        public String contactWay;
        public String address;
        public int age;
        public String headPic;
        public int provinceId;
        public String province;
        public int countyId;
        public String county;
        public int cityId;
        public String hospitalName;
        public int hid;
        public String accid;
        public int isaccid;
        public String trainStatus;
        public int userState;
        public String userStateStr;
        /**
         * Named twoDimensionCode, while the sample key is two_dimensionCode.
         */
        public String twoDimensionCode;
        public int departments;
        public String departmentsStr;
        /**
         * Not in the sample; the int code and its text arrive as separate fields.
         */
        public int careerName;
        public String careerNameStr;
        /**
         * Height and weight are String; the sample weight 11.00 keeps its trailing zeros only as
         * text.
         */
        public String height;
        public String weight;
        public int maritalStatus;
        public String maritalStatusStr;
        public String vNumber;
        /**
         * Named userDetails, while the sample key is userdetails.
         */
        public String userDetails;
        public String token;

    }

    public static class UserCertificate implements Serializable{
        /**
         * id : 1
         * userId : 3
         * doctorCertificate : 执业医师资格证
         * doctorCertificateOfPractice : 执业证书
         */

        public int id;
        public String userId;
        public String doctorCertificate;
        /**
         * Not in this sample; the top-level sample shows it as an object with id and userId.
         */
        public String doctorQualificationCertificate;
        public String doctorCertificateOfPractice;
    }

    public static class RefereeBean  implements Serializable{
        /**
         * id : 1
         * userId : 0
         * name : '张三'
         * careerName : '1'
         * workUnit : '大学'
         * mail : '邮箱'
         * contactWay : '联系方式'
         */

        public int id;
        public String userId;
        public String name;
        /**
         * String here but int in WorkHistorieListBean; the sample value '1' carries quote marks in
         * the text.
         */
        public String careerName;
        public String careerNameStr;
        public String workUnit;
        public String mail;
        public String contactWay;
    }

    public static class UserDataBean  implements Serializable{
        /**
         * id : 3
         * userId : 3
         * oneInchPhoto : 证件照
         * positivePhotoIdCard : 身份证正面
         * reversePhotoIdCard : 背面图片
         */

        public int id;
        public String userId;
        public String oneInchPhoto;
        public String positivePhotoIdCard;
        public String reversePhotoIdCard;
    }

    public static class WorkHistorieListBean  implements Serializable{
        /**
         * id : 1
         * userId : 3
         * workUnit : 华为
         * careerName : 1
         * departments : 3
         * hireDate : 1528185600
         * leaveDate : 1528185600
         * type : 普通医生
         * token : 令牌
         * departmentsStr : 心理科
         * careerNameStr : 员工
         */

        public int id;
        public String userId;
        public String workUnit;
        public int careerName;
        public int departments;
        /**
         * long, like birthday.
         */
        public long hireDate;
        public long leaveDate;
        public String type;
        public String token;
        public String departmentsStr;
        public String careerNameStr;
    }

    public static class EducationalHistorieListBean implements Serializable {
        /**
         * id : 1
         * userId : 3
         * startYear : 2000
         * graduationYear : 20174
         * diploma : 1
         * school : 清华大学
         * major : 工学
         * academicQualifications : 2
         * academicQualificationsStr : 大专
         * type : 普通医生
         * token : 令牌
         */

        public int id;
        public String userId;
        /**
         * String, while graduationYear is long, so the two are compared only after parsing.
         */
        public String startYear;
        public long graduationYear;
        public int diploma;
        public String school;
        public String major;
        public int academicQualifications;
        public String academicQualificationsStr;
        public String type;
        public String token;
    }
}
