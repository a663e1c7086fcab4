package com.garratia.commen.util;

import com.orhanobut.logger.Logger;

/**
 * Static wrappers that pass each message unchanged to the Logger method of the same level; the
 * private constructor blocks instantiation.
 */
public class LogUtil {

    private static final String TAG = "宝匣";

    private LogUtil() {
    }

    public static void v(String content) {
        Logger.v( content);
    }

    public static void d(String content) {
        Logger.d(content);
    }

    public static void i(String content) {
        Logger.i( content);
    }

    public static void w(String content) {
        Logger.w( content);
    }

    public static void e(String content) {
        Logger.e(content);
    }
}
