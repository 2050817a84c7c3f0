/*
 * Has the same field layout as ActionHospitalDepartModel, with one activity id and name plus
 * hospital, department and doctor lists. Its nested classes are separate types, so a list built
 * for one model cannot be assigned to the other's field without copying each element.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class ActionModel implements Serializable {
    private static final long serialVersionUID = -5461371385668899079L;
    /**
     * vid : 1
     * vname : 深圳国际义诊周
     * hospital : [{"vhid":1,"vhname":"人民医院"},{"vhid":2,"vhname":"北医三院"},{"vhid":3,"vhname":"深圳三院"},{"vhid":1,"vhname":"北医三院"}]
     * department : [{"deid":1,"dename":"科室名称"},{"deid":2,"dename":"科室名称"},{"deid":3,"dename":"表情"},{"deid":4,"dename":"口腔医学"}]
     * doctors : [{"uid":1,"name":"张三"},{"uid":1,"name":"美容"},{"uid":2,"name":"搜索"},{"uid":3,"name":"华为"}]
     */

    public int vid;
    public String vname;
    public List<HospitalBean> hospital;
    public List<DepartmentBean> department;
    public List<DoctorsBean> doctors;

    /**
     * Entries are plain id and name pairs; duplicate vhid values stay as separate elements.
     */
    public static class HospitalBean {
        /**
         * vhid : 1
         * vhname : 人民医院
         */

        public int vhid;
        public String vhname;

    }

    public static class DepartmentBean {
        /**
         * deid : 1
         * dename : 科室名称
         */

        public int deid;
        public String dename;
    }

    public static class DoctorsBean {
        /**
         * uid : 1
         * name : 张三
         */

        public int uid;
        public String name;
    }
}
