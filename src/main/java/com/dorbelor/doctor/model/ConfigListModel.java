/*
 * Collects option lists, one per setting, plus one fastdfsPath string. Some lists hold bare
 * strings, and the others hold small name and id pairs. Every nested pair type implements
 * Serializable, so a filled instance can pass through Java serialization whole. Since the pairs
 * are stored in lists and not maps, finding the name for an id means scanning that list; a
 * repeated id makes the first match win only if the scan stops at the first hit.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;
import java.util.List;

public class ConfigListModel implements Serializable {
    private static final long serialVersionUID = -3014207192143054132L;

    /**
     * These String lists carry labels only, with no id to match against.
     */
    public List<String> stroke;
    public List<String> coat;
    public List<String> transport;
    public List<String> otherskills;
    public List<String> pants;
    /**
     * A single value, not a list.
     */
    public String fastdfsPath;
    public List<AcademicQualificationsStateBean> academicQualificationsState;
    public List<WorkinglifeStateBean> workinglifeState;
    public List<MaritalStateBean> maritalState;
    public List<DepartmentStateBean> departmentState;
    /**
     * Plain strings, while jobtype below holds name and id pairs.
     */
    public List<String> type;
    public List<JobtypeBean> jobtype;
    public List<CareerNameStateBean> careerNameState;
    public List<AcademicDegreeStateBean> academicDegreeState;
    public List<GradeStateBean> gradeState;
    public List<String> languageskill;

    /**
     * Every pair type below has this same shape: a display name and an int id.
     */
    public static class AcademicQualificationsStateBean implements Serializable {
        /**
         * name : 大专
         * id : 2
         */

        public String name;
        public int id;
    }

    public static class WorkinglifeStateBean implements Serializable {
        /**
         * name : 2年
         * id : 2
         */

        public String name;
        public int id;
    }

    public static class MaritalStateBean implements Serializable {
        /**
         * name : 未婚
         * id : 1
         */

        public String name;
        public int id;
    }

    public static class DepartmentStateBean implements Serializable {
        /**
         * name : 胸外科
         * id : 1
         */

        public String name;
        public int id;
    }

    public static class JobtypeBean implements Serializable {
        /**
         * name : 全职
         * id : 1
         */

        public String name;
        public int id;
    }

    public static class CareerNameStateBean implements Serializable {
        /**
         * name : 院长
         * id : 1
         */

        public String name;
        public int id;
    }

    public static class AcademicDegreeStateBean implements Serializable {
        /**
         * name : 学士
         * id : 1
         */

        public String name;
        public int id;
    }

    public static class GradeStateBean implements Serializable {
        /**
         * name : 高级
         * id : 1
         */

        public String name;
        public int id;
    }
}
