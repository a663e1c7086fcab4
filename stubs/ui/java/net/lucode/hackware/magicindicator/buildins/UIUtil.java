/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a ViewPager tab-indicator
 * library that no registry reached here serves. Written for this app from its callers (order list,
 * stock, wallet log and shop screens). Only the members the app calls, plus the few the parts of
 * this stand-in use among themselves.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
