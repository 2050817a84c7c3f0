/*
 * Reads and writes string and boolean values in one private preferences file. Writes use apply, so
 * they land in memory at once and on disk in the background. Reading a missing key gives an empty
 * string or false.
 */
package com.dorbelor.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("doctor", Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }
}
