package com.garratia.commen.util;

import com.google.gson.Gson;

/**
 * Converts between JSON strings and objects through one shared Gson instance, which Gson allows
 * across threads.
 */
public class GsonUtils {
    private static Gson GsonUtilsGson = new Gson();

    public static <T> T josnToModule(String jsonString, Class<T> cls) {
        return GsonUtilsGson.fromJson(jsonString, cls);
    }

    public static <T> String ModuleTojosn(T json) {
        return GsonUtilsGson.toJson(json);
    }
}
