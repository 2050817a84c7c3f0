/*
 * Shared helpers: a request parameter map filled from MyApplication.token, a label for an approval
 * status code, and a dialog that sends the user to the profile settings screen.
 */
package com.dorbelor.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.ui.dialog.ApplyDialog;
import com.dorbelor.doctor.ui.my.activity.SelfSettingActivity;

import java.util.HashMap;

public class Utils {

    public static HashMap<String, Object> getHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.token);
        map.put("userId", MyApplication.token);
        return map;
    }

    /**
     * Codes 0, 1 and 2 map to three status labels; any other value, including a negative one, gets
     * the default label.
     */
    public static String getStatusStr(int approvalStatus) {
        switch (approvalStatus) {
            case 0:
                return "未通过";
            case 1:
                return "审核中";
            case 2:
                return "已通过";
            default:
                return "申请";
        }
    }

    public static void showTipApply(final Context context) {
        final ApplyDialog applyDialog = new ApplyDialog(context);
        applyDialog.setImageTop(R.drawable.icon_question);
        applyDialog.setTvdesc("请完善个人资料，申请加入志愿者医生");
        applyDialog.setDialogClick(new ApplyDialog.OnDialogClickListen() {
            @Override
            public void OnDialogClick(View view) {
                // Any button other than dialog_stv_no opens the settings screen; in either case
                // the dialog closes afterwards.
                if (view.getId() != R.id.dialog_stv_no) {
                    context.startActivity(new Intent(context, SelfSettingActivity.class));
                }
                applyDialog.dismiss();
            }
        });
        applyDialog.show();
    }
}
