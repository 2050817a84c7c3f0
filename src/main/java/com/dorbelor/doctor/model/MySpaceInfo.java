package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class MySpaceInfo implements Serializable {
    private static final long serialVersionUID = 1157532400087187135L;
    /**
     * title : 活动名称
     * hospitalName : 北医三院
     * province : 广东
     * city : 深圳
     * county : 福田
     * contact : 联系人
     * createdAt : 12412515
     * numbers : 30
     * info : [{"numbers":30,"datetime":"15.07-15.08，15.10-15.11","typeName":"一级救护","description":"挂急诊，做片子"},{"numbers":30,"datetime":"15.07-15.08，15.10-15.11","typeName":"一级救护","description":"挂急诊，做片子"},{"numbers":30,"datetime":"15.07-15.08，15.10-15.11","typeName":"一级救护","description":"挂急诊，做片子"},{"numbers":30,"datetime":"15.07-15.08，15.10-15.11","typeName":"一级救护","description":"挂急诊，做片子"}]
     */

    public String title;
    public String hospitalName;
    public String province;
    public String city;
    public String county;
    public String contact;
    /**
     * Named createtdate and typed String, while the sample key is createdAt with a number.
     */
    public String createtdate;
    /**
     * Held at top level and per entry in info; nothing here keeps them consistent.
     */
    public int numbers;
    public List<InfoBean> info;

    /**
     * Serializable, so info entries travel with the outer model.
     */
    public static class InfoBean implements Serializable {
        /**
         * numbers : 30
         * datetime : 15.07-15.08，15.10-15.11
         * typeName : 一级救护
         * description : 挂急诊，做片子
         */

        public int numbers;
        public String datetime;
        public String typeName;
        public String description;
    }
}
