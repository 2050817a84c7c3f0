/*
 * Holds a flat set of public fields, two of them int and the rest String, with no behaviour; being
 * Serializable, an instance can travel in an Intent or Bundle.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class UserInfoApply implements Serializable {

    public String headPic;
    public String name;
    public int level;
    public String sex;
    public int age;
    public String maritalStatus;
    public String action;
    public String services;
    public String diagnosis;
    public String suggest;
    public String guide;
    public String hospitalName;
    public String departmentsStr;
    public String careerNameStr;
    public String gradeStr;
    public String workingLifeStr;
    public String contactWay;
}
