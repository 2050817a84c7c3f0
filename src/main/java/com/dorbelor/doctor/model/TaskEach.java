package com.dorbelor.doctor.model;

import java.util.List;

/**
 * Not Serializable, nor is PrincipallistBean, unlike TaskModel.
 */
public class TaskEach {

    /**
     * id : 1
     * vid : 1
     * vname : 深圳国际义诊周
     * vhname : 人民医院
     * vhid : 1
     * vdeid : 1
     * vdename : 科室
     * uid : 1
     * datetime : 1528545446
     * principal : 方法
     * principallist : [{"uid":1,"name":"张三"}]
     * problem : 问题
     * contact : 联系人
     * phone : 联系电话
     * status : 2
     * createdAt : 1528545288
     * updatedAt : 1528545446
     * program : 计划
     * token : null
     */

    public int id;
    public int vid;
    public String vname;
    public String vhname;
    public int vhid;
    public int vdeid;
    public String vdename;
    public int uid;
    public long datetime;
    /**
     * Single text, while principallist holds uid/name pairs; nothing here keeps them in step.
     */
    public String principal;
    public String problem;
    public String contact;
    public String phone;
    public int status;
    public long createdAt;
    public long updatedAt;
    public String program;
    /**
     * Typed Object with a null sample, so check the runtime type before casting.
     */
    public Object token;
    public List<PrincipallistBean> principallist;

    public static class PrincipallistBean {
        /**
         * uid : 1
         * name : 张三
         */

        public int uid;
        public String name;
    }
}
