/*
 * Read-only city record that Gson fills from the picker's JSON: id, name and the list of its
 * districts.
 */
package com.dorbelor.doctor.widget.citywheel.bean;

import java.util.List;

public class CityBean {

    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
