/*
 * Returns the absolute path of a cache directory. It prefers external storage when that is
 * mounted, and falls back to the internal cache when external storage is unavailable or
 * getExternalCacheDir returns null.
 */
package com.garratia.commen.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class UtilFile {

    public static String getCachePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
