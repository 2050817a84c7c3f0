/*
 * Holds one application record as public fields and has no explicit serialVersionUID.
 */
package com.dorbelor.doctor.model;

import java.io.Serializable;

public class ApplyBean implements Serializable {
    /**
     * id : 19
     * title :
     * startdate : 1528545446
     * enddate : 1528545446
     * address : 昆明火车站
     * status : 2
     * createdAt : 1528545446
     */

    public int id;
    public String title;
    /**
     * Start and end are Strings here, unlike the long times used elsewhere.
     */
    public String startdate;
    public String enddate;
    public String address;
    public int status;
    public String createdAt;
}
