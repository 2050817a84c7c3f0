package com.dorbelor.doctor.model;

import java.io.Serializable;

/**
 * Same fields as MySpaceBean plus status.
 */
public class LeaderSpaceModel implements Serializable {
    private static final long serialVersionUID = -755773794332455610L;
    /**
     * id : 3
     * title : 深圳国际义诊周
     * hospitalName : 深圳妇幼医院
     * province : 川
     * city : 市
     * county : 县
     * contact : 联系人
     * status : 2
     * createdAt : 1544485038
     */

    public int id;
    public String title;
    public String hospitalName;
    public String province;
    public String city;
    public String county;
    public String contact;
    public int status;
    public long createdAt;
}
