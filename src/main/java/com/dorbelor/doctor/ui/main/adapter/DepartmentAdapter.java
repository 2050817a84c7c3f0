/*
 * Backs a list of editable rows, each pairing a department name with a number typed by the user,
 * and writes both edits straight back into the CommenModel at that row in the list the caller
 * passed in, so the caller reads the result from its own list. Tapping the name opens a bottom
 * sheet of department names taken from MyApplication.configListModel.departmentState. Picking one
 * stores that name and the matching id on the row's model. Every getView call inflates a fresh
 * row, so each row gets its own sheet and listeners bound to its position.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.model.CommenModel;
import com.dorbelor.doctor.model.ConfigListModel;

import java.util.ArrayList;

public class DepartmentAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list reference is stored as given, so changes made by rows appear in the
     * caller's list.
     */
    private ArrayList<CommenModel> hospitalList;

    public DepartmentAdapter(Context context, ArrayList<CommenModel> hospitalList) {
        this.context = context;
        this.hospitalList = hospitalList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem and getView are not asked for a position.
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
        // convertView is not reused: each call inflates a new row, so the listeners below always
        // start from an empty view.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_department_each, null);
        final TextView recruit_room_type = convertView.findViewById(R.id.recruit_room_type);
        final EditText editText = convertView.findViewById(R.id.recruit_room_num);

        recruit_room_type.setText(hospitalList.get(position).deaprtName);
        editText.setText(hospitalList.get(position).number);

        // Sheet is built lazily on first click and reused afterwards
        final QMUIBottomSheet[] mBottomSheet = {null};
        recruit_room_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBottomSheet[0] ==null) {
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context, true);
                    builder.setTitle("选择科室");
                    // Without a loaded config or department list the sheet opens with a title and
                    // no items, so no selection can change the row.
                    if (MyApplication.configListModel != null && MyApplication.configListModel.departmentState != null) {
                        for (ConfigListModel.DepartmentStateBean item : MyApplication.configListModel.departmentState) {
                            builder.addItem(item.name);
                        }
                    }
                    mBottomSheet[0] = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int which, String deaprtName) {
                            recruit_room_type.setText(deaprtName);
                            // Example: picking the third name gives which = 2, so the row takes
                            // that name and departmentState.get(2).id; an id of 15 is stored as
                            // "15".
                            hospitalList.get(position).deaprtName = deaprtName;
                            // which indexes departmentState in the order the items were added, so
                            // the id matches the picked name; it is stored as a string.
                            hospitalList.get(position).id = "" + MyApplication.configListModel.departmentState.get(which).id;
                            dialog.dismiss();
                        }
                    }).build();
                    mBottomSheet[0].show();
                }else{
                    mBottomSheet[0].show();
                }
            }
        });
        // The watcher is attached after the initial setText above, so filling the field from the
        // model does not write back into it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit replaces the row's number with the field's full current text,
                // including an empty string when the field is cleared.
                hospitalList.get(position).number = editText.getText().toString();
            }
        });
        return convertView;
    }
}
