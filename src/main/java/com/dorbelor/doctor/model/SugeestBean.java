package com.dorbelor.doctor.model;

import java.io.Serializable;

public class SugeestBean implements Serializable {
    private static final long serialVersionUID = 4928744851446708824L;
    /**
     * problem : 问题1
     * vname : 国际义诊周
     * suggest : 建议1
     * createdAt : 1531714630
     * vhname : 北大第一医院
     */

    public String problem;
    public String vname;
    public String suggest;
    /**
     * long, matching the ten-digit sample 1531714630.
     */
    public long createdAt;
    public String vhname;
}
