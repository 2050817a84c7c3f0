/*
 * Combines a summary block with a list of banner entries. The summary's counts are Strings and
 * need parsing before any arithmetic, while each banner carries its own numeric id, type, status
 * and sort order. The list keeps the order it was filled in; sort is only a field, and nothing
 * here orders entries by it.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class BannerList implements Serializable {

    private static final long serialVersionUID = -2905899567131428576L;
    /**
     * info : {"activity":"30","review":"30","level":"4"}
     * list : [{"id":1,"title":"标题","url":"跳转链接","type":1,"status":1,"createdAt":1527146626,"updatedAt":1527146626,"sort":0,"images":"332"}]
     */

    public InfoBean info;
    public List<ListBean> list;

    /**
     * Its three values are Strings, so activity "30" plus review "30" concatenates to "3030"
     * unless parsed first.
     */
    public static class InfoBean {
        /**
         * activity : 30
         * review : 30
         * level : 4
         */

        public String activity;
        public String review;
        public String level;
    }

    /**
     * One banner with its link text, image reference and ordering key.
     */
    public static class ListBean {
        /**
         * id : 1
         * title : 标题
         * url : 跳转链接
         * type : 1
         * status : 1
         * createdAt : 1527146626
         * updatedAt : 1527146626
         * sort : 0
         * images : 332
         */

        public int id;
        public String title;
        public String url;
        public int type;
        public int status;
        /**
         * Stored as long, so the large numbers shown in the sample fit without overflow.
         */
        public long createdAt;
        public long updatedAt;
        public int sort;
        public String images;
    }
}
