/*
 * Reports whether an active network exists and is connected. When there is no active network,
 * getActiveNetworkInfo returns null and the result is false.
 */
package com.garratia.commen.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatusUtil {

    public static boolean isHasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
