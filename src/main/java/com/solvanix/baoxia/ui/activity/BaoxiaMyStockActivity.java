/*
 * Shows the user's stock as swipeable pages under a tab strip, plus a balance passed in by the
 * caller. The "online" preference decides both the tab titles and which pages exist, and the strip
 * is bound to the ViewPager so tab taps and swipes stay in step. Tapping the top bar opens
 * MainActivity.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garratia.commen.base.BaseViewPagerAdapter;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.ui.fragment.BaoxiaMyStockFragment1;
import com.solvanix.baoxia.ui.fragment.MyStockFragment2;
import com.solvanix.baoxia.ui.fragment.MyStockFragment3;
import com.solvanix.baoxia.ui.fragment.MyStockFragment4;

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

public class BaoxiaMyStockActivity extends BaoxiaBaseActivity {

    /**
     * Four titles, used when "online" is not 0.
     */
    private static String[] CHANNELS = new String[]{  "惊喜", "酷卡", "商品", "道具"};
    /**
     * Two titles, used when "online" is 0.
     */
    private static String[] CHANNELS1 = new String[]{  "惊喜",  "商品"};
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Defaults to the four titles; initView swaps in the two-title list before the tab strip reads
     * it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private BaseViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments;
    @BindView(R.id.chaobi_number_tv)
    public TextView chaobiNumberTv;
    @BindView(R.id.top_con)
    ConstraintLayout topCon;
    @Override
    protected void initBundleData() {
        // Balance shown in chaobiNumberTv; 0 when the caller passes none.
        bi=getIntent().getIntExtra("bi",0);
        // One-based page to open on; 0 when absent.
        from = getIntent().getIntExtra("from",0);
     }
    private int bi;
    int from;
    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments =new ArrayList<>();
        // With "online" 0 there are two titles and two pages, the first and third fragments; with
        // 1 there are four of each, in order 1 to 4.
        if ( SPUtil.getInstance().getInt("online")==0 ){
            mDataList = Arrays.asList(CHANNELS1);
        }
        fragments.add(BaoxiaMyStockFragment1.newInstance(1));
        if ( SPUtil.getInstance().getInt("online")==1 ){
            fragments.add(MyStockFragment2.newInstance(2));
        }
        fragments.add(MyStockFragment3.newInstance(3));
        if (SPUtil.getInstance().getInt("online")==1){
            fragments.add(MyStockFragment4.newInstance(4));
        }
        // The tab strip must be built after mDataList is chosen, since its adapter reads that
        // list.
        initMagicIndicator();
        viewPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // "from" is one-based, so a value of 1 selects the first page.
        viewPager.setCurrentItem(from-1);
        // A limit of 4 covers every page either way, so none is destroyed while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    protected void initData() {
        chaobiNumberTv.setText(bi+"");
        topCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                // MainActivity is opened with "index" set to 1.
                intent(MainActivity.class, bundle);
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(false);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF603F"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the tapped page without the scroll animation.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 28dp width set below rather than at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 28));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#FF603F"));
                return linePagerIndicator;
            }
        });
        magicIndicator1.setNavigator(commonNavigator);
        // Binding forwards ViewPager scroll and selection events to the strip, so swipes move the
        // indicator.
        ViewPagerHelper.bind(magicIndicator1, viewPager);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_stock_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "我的仓库";
    }

}
