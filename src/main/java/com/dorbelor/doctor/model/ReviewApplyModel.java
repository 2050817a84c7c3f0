package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class ReviewApplyModel implements Serializable {
    private static final long serialVersionUID = -5892024119251844838L;
    /**
     * name : 古典精灵的看法
     * info : [{"status":1,"age":23,"sex":"男","careerName":1,"departments":3,"userId":"3","hospitalName":"华为","name":"张三","headPic":"图片","id":2,"contactWay":"联系方式"}]
     */

    public String name;
    public List<InfoBean> info;

    /**
     * Serializable, so info entries travel with the outer model.
     */
    public static class InfoBean implements Serializable {
        /**
         * status : 1
         * age : 23
         * sex : 男
         * careerName : 1
         * departments : 3
         * userId : 3
         * hospitalName : 华为
         * name : 张三
         * headPic : 图片
         * id : 2
         * contactWay : 联系方式
         */

        public int status;
        public int age;
        public String sex;
        /**
         * An int code, as in the sample value 1.
         */
        public int careerName;
        public int departments;
        /**
         * String, while id beside it is int; the sample gives userId as "3".
         */
        public String userId;
        public String hospitalName;
        public String name;
        public String headPic;
        public int id;
        public String contactWay;
    }
}
