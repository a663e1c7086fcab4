/*
 * Singleton wrapper around one private SharedPreferences file. init must run before getInstance,
 * which returns null until then. Each put writes asynchronously through apply. The getters return
 * an empty string or 0 for missing keys, so a stored empty string or 0 cannot be told apart from
 * an absent key.
 */
package com.garratia.commen.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private static final String FILE_NAME = "baoxia_sp";
    private static SPUtil instance;
    private SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context so the instance does not hold an activity. Calling init
        // again replaces the instance.
        instance = new SPUtil(context.getApplicationContext());
    }

    public static SPUtil getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }
}
