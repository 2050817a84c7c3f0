/*
 * Thin wrappers around one shared Gson instance for turning objects into JSON and back.
 */
package com.dorbelor.doctor.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized builds the type List<cls> at runtime, so Gson creates elements of cls
        // rather than generic maps despite erasure.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String listToJson(List<?> list) {
        return gson.toJson(list);
    }
}
