/*
 * Debug logging through android.util.Log, with a fixed default tag for the one-argument form.
 */
package com.dorbelor.doctor.utils;

import android.util.Log;

public class LogUtils {

    public static void logd(String message) {
        logd("doctor", message);
    }

    public static void logd(String tag, String message) {
        Log.d(tag, message);
    }
}
