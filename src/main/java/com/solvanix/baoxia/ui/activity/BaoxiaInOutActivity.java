/*
 * Tabbed detail screen with three pages, one per label in CHANNELS, each backed by a
 * BaoxiaInOutDetailFragment inside a ViewPager. initView creates the fragments, builds the
 * MagicIndicator tab strip, then attaches the adapter. ViewPagerHelper.bind moves the indicator as
 * the pager scrolls, and a tap on a title moves the pager. mDataList drives both the fragment list
 * and the tab count, so the two always match.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garratia.commen.base.BaseViewPagerAdapter;
import com.garratia.commen.util.SizeUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.ui.fragment.BaoxiaInOutDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BaoxiaInOutActivity extends BaoxiaBaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_transaction_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "收支明细";
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mDataList is a field initializer declared further down, but instance initializers run
        // during construction, so the list is already filled when initView runs. Each fragment
        // gets its tab label and the fixed string "222222".
        fragments = new ArrayList<>();
        for (String channel : mDataList) {
            fragments.add(BaoxiaInOutDetailFragment.newInstance(channel, "222222"));
        }
        initMagicIndicator();
        viewPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count (3) keeps every tab's fragment alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragments;

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(false);
        // Adjust mode spreads the three titles evenly across the strip, inside the 20dp padding on
        // each side.
        navigator.setAdjustMode(true);
        navigator.setLeftPadding(SizeUtil.dp2px(20f));
        navigator.setRightPadding(SizeUtil.dp2px(20f));
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero when there is no list; with CHANNELS it is 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title scales with scroll progress, and its normal and selected colors are
                // set below.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context); //没有换图片的切换方式
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF603F"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tapped page without the
                        // smooth-scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 28dp width below rather than the
                // title's width. The accelerate start interpolator and decelerate end interpolator
                // make the two ends move at different speeds while sliding between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF603F"));
                return indicator;
            }
        });
        magicIndicator1.setNavigator(navigator);
        // Binding after setNavigator lets the navigator receive the pager's scroll and selection
        // callbacks.
        ViewPagerHelper.bind(magicIndicator1, viewPager);
    }

    private BaseViewPagerAdapter viewPagerAdapter;
    /**
     * Tab labels, whose order fixes the page index of each fragment.
     */
    private static final String[] CHANNELS = new String[]{"酷金", "酷卡", "现金"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
}
