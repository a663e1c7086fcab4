/*
 * Hosts a bottom tab bar whose tabs show fragments in a ViewPager. The "showProduct" intent extra
 * is read in initBundleData and decides in initView which tabs appear: 0 gives only the shop and
 * mine tabs, and 1 adds home, synthesis and card market tabs. Intents delivered later to the running
 * activity switch tabs by index and can pass items on to the synthesis fragment. The tab listener
 * sets the status-bar text colour for each position.
 */
package com.solvanix.baoxia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.entity.BaoxiaStockBean;
import com.solvanix.baoxia.ui.fragment.BaoxiaHeChengFragment;
import com.solvanix.baoxia.ui.fragment.BaoxiaHomeFragment;
import com.solvanix.baoxia.ui.fragment.BaoxiaMineFragment;
import com.solvanix.baoxia.ui.fragment.ShoppingFragment;
import com.solvanix.baoxia.ui.fragment.SuipianMarketFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaoxiaBaseActivity {

    @BindView(R.id.navigationBar)
    public EasyNavigationBar navigationBar;
    /**
     * Default labels and icons for five tabs, kept parallel by index; initView replaces all three
     * arrays with two-entry versions when showProduct is 0.
     */
    private String[] tabText = {"首页", "商城", "强化", "市场", "我的"};
    private int[] normalIcon = {R.mipmap.baoxia_index, R.mipmap.baoxia_shopping_center, R.mipmap.baoxia_hecheng, R.mipmap.baoxia_market, R.mipmap.baoxia_me};
    private int[] selectIcon = {R.mipmap.baoxia_index1, R.mipmap.baoxia_shopping_center1, R.mipmap.baoxia_hecheng1, R.mipmap.baoxia_market1, R.mipmap.baoxia_me1};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 0, which is also the value when the extra is missing, leaves out the home, synthesis and
     * market tabs; 1 adds them.
     */
    private int showProduct;
    private BaoxiaHeChengFragment hechengFg;
    /**
     * Tab position asked for by the latest new intent; it is 0 when the extra is absent.
     */
    private int index=0;
    @Override
    protected void initBundleData() {
        showProduct = getIntent().getIntExtra("showProduct", 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // With two tabs, index 0 is the shop tab; with five tabs it is the home tab.
            index = intent.getIntExtra("index", 0);
            // Items are forwarded only while hechengFg is non-null.
            if (hechengFg != null) {
                // A "data" extra goes to setChaoka and a "daoju" extra goes to setDaoju, and
                // either one may be absent on its own.
                if (intent.getParcelableExtra("data")!=null){
                    hechengFg.setChaoka((BaoxiaStockBean.DataBean) intent.getParcelableExtra("data"));
                }
                if (intent.getParcelableExtra("daoju")!=null){
                    hechengFg.setDaoju((BaoxiaStockBean.DataBean) intent.getParcelableExtra("daoju"));
                }
            }
            // Passing false changes the page without a smooth scroll.
            navigationBar.getViewPager().setCurrentItem(index, false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (showProduct == 0) {
            tabText = new String[]{"商城", "我的"};
            normalIcon = new int[]{R.mipmap.baoxia_shopping_center, R.mipmap.baoxia_me};
            selectIcon = new int[]{R.mipmap.baoxia_shopping_center1, R.mipmap.baoxia_me1};
        }
        // The bottom bar takes the place of the base title bar on this screen.
        titleBar.setVisibility(View.GONE);
        if (showProduct == 1) {
            fragments.add(new BaoxiaHomeFragment());
        }
        fragments.add(new ShoppingFragment());
        if (showProduct == 1) {
            hechengFg = new BaoxiaHeChengFragment();
            fragments.add(hechengFg);
            fragments.add(new SuipianMarketFragment());
        }
        fragments.add(new BaoxiaMineFragment());
        // Fragments, labels and icons are handed over as parallel lists, and the bar is built on
        // the support fragment manager.
        navigationBar.titleItems(tabText).normalIconItems(normalIcon).selectIconItems(selectIcon)
                .fragmentList(fragments).lineHeight(1)
                .lineColor(Color.parseColor("#E0E5E5"))
                .navigationBackground(Color.parseColor("#ffffff")).normalTextColor(Color.parseColor("#8B8B8B")).selectTextColor(Color.parseColor("#FF603F"))
                .fragmentManager(getSupportFragmentManager()).canScroll(false)
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Positions 0, 2 and 4 get light status-bar text and position 1 gets dark
                        // text; for example, with five tabs the shop tab at position 1 gets dark
                        // text.
                        switch (position) {
                            case 0:
                            case 2:
                            case 4:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
                                break;
                            case 1:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();
                                break;
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                }).build();
        ImmersionBar.with(this).init();
    }

    /**
     * Returns false to the base activity, because this screen sets up its status bar through
     * ImmersionBar in initView.
     */
    @Override
    protected boolean needStatebar() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main_baoxia;
    }

    @Override
    protected String getTitleText() {
        // Empty because the title bar is hidden in initView.
        return "";
    }


}
