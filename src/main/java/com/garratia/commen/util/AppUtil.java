/*
 * Keeps the application context in a static field so code without a Context can reach it. getApp
 * returns null until init has run.
 */
package com.garratia.commen.util;

import android.content.Context;

public class AppUtil {
    private static Context app;

    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    public static Context getApp() {
        return app;
    }
}
