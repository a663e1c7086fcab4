/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a ViewPager tab-indicator
 * library that no registry reached here serves. Written for this app from its callers (order list,
 * stock, wallet log and shop screens). Only the members the app calls, plus the few the parts of
 * this stand-in use among themselves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
