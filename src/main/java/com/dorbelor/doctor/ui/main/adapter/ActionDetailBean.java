/*
 * Serializable data holder for one activity's detail record, with no logic of its own. It carries
 * the location as province, city and county names with their ids, contact details, per-category
 * counts and durations, start and end dates, the follow-up (next*) fields, a list of QuestionModel
 * entries and a list of photo strings.
 */
package com.dorbelor.doctor.ui.main.adapter;

import com.dorbelor.doctor.model.QuestionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionDetailBean implements Serializable {


    public int id;
    public int cityId;
    public int countyId;
    public String province;
    public String city;
    public String county;
    public int vhid;
    public String vhname;
    public String cDescription;
    public int provinceId;
    public String address;
    public String contact;
    public String phone;
    public int diagnosisNumbers; //诊断数量
    public int rescueNumbers;//急救数量
    public int guideNumbers; //健康指导数量
    public int diagnosisTime;//诊断时长
    public int rescueTime;//急救时长
    public int guideTime;
    public String startdate;
    public String enddate;
    public String datetime;
    public String title;
    public int nextDeid;
    public String nextDename;
    public String nextPhone;
    public String nextSolution;
    public String nextContact;
    public String nextProblem;
    public int surgeryNumbers;
    public int surgeryTime;
    /**
     * Serializing this bean throws NotSerializableException at runtime unless QuestionModel is
     * Serializable too.
     */
    public ArrayList<QuestionModel> datalist;
    public ArrayList<String> photolist;

    public static class DatalistBean implements Serializable{
        public String problem;
        public String suggest;
    }

    public int status;

    /**
     * A fixed serial version keeps instances serialized earlier readable after compatible field
     * changes; changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -7303143254712934080L;

}
