/*
 * Read-only district record, id and name, that Gson fills from JSON.
 */
package com.dorbelor.doctor.widget.citywheel.bean;

public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
