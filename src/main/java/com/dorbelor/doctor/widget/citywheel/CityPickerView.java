/*
 * Shows a three-column province, city and district chooser in an AlertDialog, using NumberPickers
 * over the province list read from the city.json asset. init must run first, to load that list and
 * keep the context. setConfig and setOnCityItemClickListener must be called before showCityPicker,
 * which takes its defaults and title from the config and reports to the listener. A new province
 * refills the city and district columns, a new city refills the districts, and on confirm the
 * chosen indices are mapped back to beans.
 */
package com.dorbelor.doctor.widget.citywheel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citywheel.CityConfig;
import com.dorbelor.doctor.widget.citywheel.Interface.OnCityItemClickListener;
import com.dorbelor.doctor.widget.citywheel.bean.CityBean;
import com.dorbelor.doctor.widget.citywheel.bean.DistrictBean;
import com.dorbelor.doctor.widget.citywheel.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class CityPickerView {

    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;
    private NumberPicker provincePicker, cityPicker, districtPicker;

    public void init(Context context) {
        this.context = context;
        try {
            Reader reader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8");
            try {
                provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
                }.getType());
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so init fails at once instead
            // of leaving provinces null.
            throw new IllegalStateException(e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Fresh pickers are built on every call, so each dialog starts from the config defaults
        // rather than the last choice.
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        districtPicker = new NumberPicker(context);
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        fill(provincePicker, names, config.getDefaultProvinceName());
        // The province column must be filled first, because fillCities reads its value to find the
        // city list.
        fillCities(config.getDefaultCityName(), config.getDefaultDistrict());
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province gets no preselection. Every name starts with the empty string, so
                // the city and district columns reset to index 0.
                fillCities("", "");
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts("");
            }
        });

        LinearLayout layout = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, districtPicker}) {
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picker values are list indices, because fill gives each column the range
                        // 0 to size minus 1.
                        ProvinceBean province = provinces.get(provincePicker.getValue());
                        CityBean city = province.getCityList().get(cityPicker.getValue());
                        listener.onSelected(province, city, city.getDistrictList().get(districtPicker.getValue()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog with back or an outside touch also reports onCancel,
                    // like the negative button.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Rebuilds the city column for the current province, then refills the districts of the city
     * now selected, with the given preselection.
     */
    private void fillCities(String city, String district) {
        List<CityBean> cities = provinces.get(provincePicker.getValue()).getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        fill(cityPicker, names, city);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        List<DistrictBean> districts = provinces.get(provincePicker.getValue()).getCityList()
                .get(cityPicker.getValue()).getDistrictList();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        fill(districtPicker, names, district);
    }

    private static void fill(NumberPicker picker, String[] names, String selected) {
        // Clearing the displayed values first lets the range change past the old array's length
        // without the picker indexing beyond it. The new names are set once the range matches
        // them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        // Selects the first name that starts with selected, so a default that is a prefix of the
        // full name still matches. With no match the column stays at 0.
        for (int i = 0; i < names.length; i++) {
            if (names[i].startsWith(selected)) {
                picker.setValue(i);
                break;
            }
        }
    }
}
