/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), a ViewPager tab-indicator
 * library that no registry reached here serves. Written for this app from its callers (order list,
 * stock, wallet log and shop screens). Only the members the app calls, plus the few the parts of
 * this stand-in use among themselves.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A page title that is also drawn larger while its page is current. */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float NORMAL_SCALE = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setScaleX(NORMAL_SCALE);
        setScaleY(NORMAL_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(NORMAL_SCALE);
        setScaleY(NORMAL_SCALE);
    }
}
