/*
 * Keeps one process-wide ProgressDialog tied to an activity held through a weak reference. show
 * builds the dialog on demand and displays it, and dismiss hides it and clears both statics so the
 * next show builds a new one.
 */
package com.dorbelor.doctor.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

public class LoadingDialogUtils {

    private static ProgressDialog loadingDialog;
    private static WeakReference<Activity> reference;

    /**
     * 初始化
     */
    public static void init(Activity context) {

        //当且仅当不可用的时候初始化进度框
        if (loadingDialog != null && reference != null && reference.get() != null && !reference.get().isFinishing())
            return;

        reference = new WeakReference<>(context);
        //初始化进度框
        loadingDialog = new ProgressDialog(reference.get());
        //设置进度框显示的信息
        loadingDialog.setMessage("加载中...");
        //设置进度框是否可以按退回
        loadingDialog.setCancelable(true);

    }

    public static void setCancelable(boolean isCancelable) {
        // Does nothing before init, so the setting does not carry over to a dialog built later.
        if (loadingDialog == null)
            return;
        loadingDialog.setCancelable(isCancelable);
    }


    /**
     * 显示加载框
     */
    public static void show(Activity context) {

        init(context);

        loadingDialog.show();

    }

    /**
     * 关闭提示对话框
     */
    public static void dismiss() {

        if (loadingDialog == null)
            return;

        // unInit runs only when the dialog was showing, so a built but hidden dialog stays cached.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            unInit();
        }

    }


    /**
     * 注销
     */
    public static void unInit() {
        loadingDialog = null;
        reference = null;
    }
}
