/*
 * Receives the outcome of the province, city and district picker: the three chosen beans on
 * confirm, or onCancel.
 */
package com.dorbelor.doctor.widget.citywheel.Interface;

import com.dorbelor.doctor.widget.citywheel.bean.CityBean;
import com.dorbelor.doctor.widget.citywheel.bean.DistrictBean;
import com.dorbelor.doctor.widget.citywheel.bean.ProvinceBean;

public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
