/*
 * Describes one activity and hospital with a list of entries, each pairing a category time with a
 * category count for training, check, rescue, surgery, diagnosis and other. The outer class and
 * its entries both implement Serializable, so an entire instance, entries included, can go through
 * Java serialization. An entry has its own vhname next to the outer one, and the two are never
 * kept in sync.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class CategoryItemModel implements Serializable {
    private static final long serialVersionUID = 627232752535572156L;
    /**
     * id : 21
     * activityTitle : 搜索
     * vhname : 北医院
     * infolist : [{"trainingTime":1532065724,"trainingNumbers":234,"checkTime":1532065724,"checkNumbers":2,"rescueTime":1532065724,"rescueNumbers":5,"surgeryTime":1532065724,"surgeryNumbers":2,"diagnosisTime":1532065724,"diagnosisNumbers":4,"otherTime":1532065724,"otherNumbers":50,"status":1,"createdAt":"13213212"}]
     */

    public int id;
    public String activityTitle;
    public String vhname;
    /**
     * May be null or empty; every per-category figure lives only inside these entries.
     */
    public List<InfolistBean> infolist;

    /**
     * Each entry has its own serialVersionUID, so it can change independently of the outer class's
     * id.
     */
    public static class InfolistBean implements Serializable {
        private static final long serialVersionUID = -6535120326194797416L;
        /**
         * trainingTime : 1532065724
         * trainingNumbers : 234
         * checkTime : 1532065724
         * checkNumbers : 2
         * rescueTime : 1532065724
         * rescueNumbers : 5
         * surgeryTime : 1532065724
         * surgeryNumbers : 2
         * diagnosisTime : 1532065724
         * diagnosisNumbers : 4
         * otherTime : 1532065724
         * otherNumbers : 50
         * status : 1
         * createdAt : 13213212
         */

        public int trainingNumbers;
        /**
         * Times are int, so any value above 2147483647 cannot be held here.
         */
        public int trainingTime;
        public int checkTime;
        public int checkNumbers;
        public int rescueTime;
        public int rescueNumbers;
        public int surgeryTime;
        public int surgeryNumbers;
        public int diagnosisTime;
        public int diagnosisNumbers;
        public int otherTime;
        public int otherNumbers;
        public int status;
        /**
         * Separate from the outer vhname; setting one leaves the other unchanged.
         */
        public String vhname;
        /**
         * Text, unlike the int time fields beside it.
         */
        public String createdAt;
    }
}
