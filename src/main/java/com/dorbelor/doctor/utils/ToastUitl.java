/*
 * Shows toasts with the application instance as context, so callers need no Context of their own.
 */
package com.dorbelor.doctor.utils;

import android.widget.Toast;

import com.dorbelor.doctor.app.MyApplication;

public class ToastUitl {

    public static void showShort(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence message, int duration) {
        Toast.makeText(MyApplication.myApplication, message, duration).show();
    }
}
