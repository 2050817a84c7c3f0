/*
 * Backs a ListView of editable itinerary rows, one per CommenModel, each with a day label, a time,
 * a trip type and a note. getView builds a new row on each call and writes every user change
 * straight into the shared model list. The time comes from a TimePickerDialog shown on the hosting
 * ApplyLaunchActivity. The type comes from a bottom sheet listing the configured stroke strings,
 * and the note comes from a text watcher. Deleting a row removes its model and refreshes the list.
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

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.CommenModel;
import com.dorbelor.doctor.ui.main.activity.ApplyLaunchActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateTripAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CommenModel> hospitalList;

    public DateTripAdapter(Context context, ArrayList<CommenModel> hospitalList) {
        this.context = context;
        this.hospitalList = hospitalList;
    }

    /**
     * All rows share this formatter, which gives 24-hour hour:minute text in the default time
     * zone; for example, a pick of five past two in the afternoon becomes "14:05".
     */
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm");

    /**
     * Only the hour and minute of the millisecond value survive; the date part is dropped.
     */
    public String getDateToString(long time) {

        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public int getCount() {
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
        // A new row is inflated every time, so the click listeners and the text watcher are never
        // attached twice to a recycled view.
        View item_view = LayoutInflater.from(context).inflate(R.layout.item_date_each, null);


        final TextView select_time = item_view.findViewById(R.id.select_time);
        final TextView select_stroke = item_view.findViewById(R.id.select_stroke);
        final ImageView img_delete = item_view.findViewById(R.id.img_delete);
        final EditText ed_desc = item_view.findViewById(R.id.ed_zhu);

        final TextView eachDay = item_view.findViewById(R.id.eachDay);

        eachDay.setText(hospitalList.get(position).days);
        select_time.setText(hospitalList.get(position).times);
        select_stroke.setText(hospitalList.get(position).type);
        // All fields are filled before the watcher is added, so loading the note does not write
        // back into the model.
        ed_desc.setText(hospitalList.get(position).description);

        select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // HOURS_MINS shows only hour and minute wheels. The picked value arrives as
                // milliseconds and is stored in the model's times field as HH:mm text.
                TimePickerDialog hourMinuteDialog = new TimePickerDialog.Builder()
                        .setType(Type.HOURS_MINS)
                        .setTitleStringId("选择时间")
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {

                                hospitalList.get(position).times = getDateToString(millseconds);
                                select_time.setText(getDateToString(millseconds));
                            }
                        })
                        .build();

                // The cast needs the adapter's context to be an ApplyLaunchActivity; with any
                // other context, tapping the time throws ClassCastException.
                hourMinuteDialog.show(((ApplyLaunchActivity) context).getSupportFragmentManager(), "hour_minute");


                if (!TextUtils.isEmpty(hospitalList.get(position).times)) {

                }
            }
        });

        // Holds the bottom sheet so it is built only once per item view
        class BottomSheetHolder {
            QMUIBottomSheet bottomSheet;

        }
        // A final holder object lets the anonymous listener assign the sheet, which it could not
        // do to a captured local variable.
        final BottomSheetHolder bottomSheetHolder = new BottomSheetHolder();
        select_stroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetHolder.bottomSheet == null) {
                    QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(context, true);
                    bottomListSheetBuilder.setTitle("选择行程类型");
                    // With no config or no stroke list, the sheet is built with only its title. It
                    // is kept all the same, so later taps show that same empty sheet.
                    if (MyApplication.configListModel != null) {
                        if (MyApplication.configListModel.stroke != null) {

                            for (String s : MyApplication.configListModel.stroke) {
                                bottomListSheetBuilder.addItem(s);
                            }
                        }
                    }

                    bottomSheetHolder.bottomSheet = bottomListSheetBuilder
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int which, String tag) {
                                    // The label shows the tapped item's tag, and the model stores
                                    // the stroke entry at the tapped index, turned into a string
                                    // by appending "".
                                    select_stroke.setText(tag);
                                    hospitalList.get(position).type = MyApplication.configListModel.stroke.get(which) + "";
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    bottomSheetHolder.bottomSheet.show();

                } else {
                    bottomSheetHolder.bottomSheet.show();
                }
            }
        });


        ed_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit overwrites the model's description with the full current text.
                hospitalList.get(position).description = ed_desc.getText().toString();

            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal uses the position captured when this row was built; notifyDataSetChanged
                // then rebuilds every row with its current position.
                hospitalList.remove(position);
                DateTripAdapter.this.notifyDataSetChanged();
            }
        });

        return item_view;
    }

}
