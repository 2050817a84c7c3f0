package com.dorbelor.doctor.model;

import java.io.Serializable;

public class SickListBean implements Serializable {
    private static final long serialVersionUID = 6559864234501496366L;
    /**
     * sex : 男
     * id : 23
     * name : 姓名
     * chiefComplaint : 精灵吐口水
     * datetime : 4小时12分43秒前
     * age : 18
     */

    public String sex;
    public int id;
    public String name;
    public String chiefComplaint;
    /**
     * The sample is ready-made display text, not a timestamp, so it is not parsed.
     */
    public String datetime;
    public int age;
}
