/*
 * Backs a ListView of editable target-hospital rows, one per CommenModel in the caller's list.
 * getView fills the province, city and county labels and the name box from the model, then wires
 * three actions. Tapping the address area opens the shared CityPickerView and writes the chosen
 * ids and names back into that model. The delete icon removes the model and refreshes the list,
 * and typing in the name box copies the text into the model. The caller shares the list, so it
 * sees every edit without an extra step.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lljjcoder.citywheel.CityConfig;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.model.CommenModel;
import com.dorbelor.doctor.widget.citywheel.CityPickerView;
import com.dorbelor.doctor.widget.citywheel.Interface.OnCityItemClickListener;
import com.dorbelor.doctor.widget.citywheel.bean.CityBean;
import com.dorbelor.doctor.widget.citywheel.bean.DistrictBean;
import com.dorbelor.doctor.widget.citywheel.bean.ProvinceBean;

import java.util.ArrayList;

public class AimHospitalAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CommenModel> hospitalList;
    /**
     * Picker settings are per adapter, not per row; each confirmed pick overwrites the three
     * default names, so the next opening, from any row, starts at the last chosen place.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    private boolean isShowGAT = true;
    private String defaultProvinceName = "北京";
    /**
     * Public so the owner can change the wheel columns; it is read each time the picker config is
     * built.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    private String defaultCityName = "北京市";
    private String defaultDistrict = "海淀区";
    /**
     * One picker serves all rows; each tap replaces its config and its listener, so only the row
     * tapped last receives the result.
     */
    private  CityPickerView mCityPickerView;

    public AimHospitalAdapter(Context context, ArrayList<CommenModel> hospitalList, CityPickerView mCityPickerView) {
        this.context = context;
        this.hospitalList = hospitalList;
        this.mCityPickerView= mCityPickerView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView expect a non-null list.
        return hospitalList != null ? hospitalList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hospitalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so the listeners and the
        // text watcher below always attach to a fresh view and never pile up on a recycled one.
        View item_view = LayoutInflater.from(context).inflate(R.layout.item_hospital_each, null);

        View viewSelectAddress = item_view
                .findViewById(R.id.viewSelectAddress);
        final TextView sprovinceName = item_view.findViewById(R.id.sprovinceName);
        final TextView scityName = item_view.findViewById( R.id.scityName);
        final TextView scountyName = item_view.findViewById( R.id.scountyName);
        sprovinceName.setText(hospitalList.get(position).provinceName);
        scityName.setText(hospitalList.get(position).cityName);
        scountyName.setText(hospitalList.get(position).countyName);
        viewSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config is rebuilt on each tap so the picker opens at the latest default
                // names and the current wheel type.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择城市")//标题
                        .setCityWheelType(mWheelType)
                        .visibleItemsCount(visibleItems)//显示item的数量
                        .province(defaultProvinceName)
                        .city(defaultCityName)
                        .district(defaultDistrict)
                        .provinceCyclic(isProvinceCyclic)
                        .cityCyclic(isCityCyclic)
                        .districtCyclic(isDistrictCyclic)
                        .setShowGAT(isShowGAT)
                        .build();

                mCityPickerView.setConfig(cityConfig);
                mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //返回结果
                        //ProvinceBean 省份信息
                        //CityBean     城市信息
                        //DistrictBean 区县信息
                        StringBuilder sb = new StringBuilder();
                        // Each level is applied only when the picker returns it; a null level
                        // leaves that part of the model, its label and its default name unchanged.
                        if (province != null) {
                            hospitalList.get(position).provinceId=province.getId();
                            hospitalList.get(position).provinceName=province.getName();
                            sprovinceName.setText(province.getName());
                            defaultProvinceName = province.getName();
                        }

                        if (city != null) {
                            hospitalList.get(position).cityId=city.getId();
                            hospitalList.get(position).cityName=city.getName();
                            scityName.setText(city.getName());
                            defaultCityName = city.getName();
                        }

                        if (district != null) {
                            hospitalList.get(position).countyId=district.getId();
                            hospitalList.get(position).countyName=district.getName();
                            scountyName.setText(district.getName());
                            defaultDistrict=district.getName();
                        }

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves the model untouched and only shows a toast.
                        Toast.makeText(context, "已取消", Toast.LENGTH_LONG)
                                .show();
                    }
                });

                //执行显示操作
                mCityPickerView.showCityPicker();
            }
        });


        EditText ed_hospital = item_view.findViewById(R.id.ed_hospital);
        ImageView img_delete = item_view.findViewById(R.id.img_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal uses the position captured when this row was built. notifyDataSetChanged
                // makes the ListView call getView again, so every remaining row is rebuilt with
                // its current position.
                hospitalList.remove(position);
                AimHospitalAdapter.this.notifyDataSetChanged();
            }
        });

        // The saved name is filled in before the watcher is added, so loading it does not write
        // back into the model.
        if(!TextUtils.isEmpty(hospitalList.get(position).name)){
            ed_hospital.setText(hospitalList.get(position).name);
        }

        ed_hospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites the model's name with the box's full text, so clearing the
                // box stores an empty string.
                hospitalList.get(position).name = ed_hospital.getText().toString();
            }
        });

        return item_view;
    }


    private void wheel(final int position) {

    }
}
