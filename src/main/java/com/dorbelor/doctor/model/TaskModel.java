/*
 * Holds one task's ids, names, time, problem, program and status. toString prints all of these
 * except status.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class TaskModel implements Serializable {
    private static final long serialVersionUID = 158558032500800838L;
    /**
     * id : 1
     * vname : 深圳义诊活动
     * vhname : 北京三院
     * createdAt : 15154222554
     * problem : 骚比叼
     * program : 你混着想
     */

    public int id;
    public String vname;
    public String vhname;
    public long createdAt;
    public String problem;
    public String program;
    /**
     * Absent from the sample and from toString.
     */
    public int status;

    /**
     * Quotes createdAt although it is a long, so 15 prints as createdAt='15'.
     */
    @Override
    public String toString() {
        return "TaskModel{" +
                "id=" + id +
                ", vname='" + vname + '\'' +
                ", vhname='" + vhname + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", problem='" + problem + '\'' +
                ", program='" + program + '\'' +
                '}';
    }
}
