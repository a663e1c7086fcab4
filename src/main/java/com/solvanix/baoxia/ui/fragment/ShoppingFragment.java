/*
 * Builds a tabbed shop page on its first lazy load by fetching the list of categories and creating
 * one BaoxiaShoppingItemFragment per category. Inside the success callback, the category names go
 * into mDataList and the pages go into `fragments`, with matching indexes. initMagicIndicator then
 * reads mDataList to draw the tab titles, so it has to run after that list is filled.
 * ViewPagerHelper keeps the tab strip and the ViewPager in step. The same first load can show
 * BaoxiaXieyiDialog, and tapping the search bar opens BaoxiaSearchGoodsActivity.
 */
package com.solvanix.baoxia.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.base.BaseViewPagerAdapter;
import com.garratia.commen.util.SPUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseFragment;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaShopCategoryResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.solvanix.baoxia.ui.activity.BaoxiaSearchGoodsActivity;
import com.solvanix.baoxia.ui.dialog.BaoxiaXieyiDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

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

public class ShoppingFragment extends BaoxiaBaseFragment {


    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.search_con)
    ConstraintLayout searchCon;

    /**
     * One page per category, in the same order as the titles in mDataList.
     */
    private List<Fragment> fragments;
    private BaseViewPagerAdapter viewPagerAdapter;
    /**
     * Tab titles read by the navigator adapter; it is null until the first response arrives, and
     * getCount treats null as zero tabs.
     */
    private List<String> mDataList;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_shopping_baoxia;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        requestData();
        // The dialog appears unless the stored "agree" value is 1; its agree callback does nothing
        // here.
        if(SPUtil.getInstance().getInt("agree")!=1){
            new BaoxiaXieyiDialog(mActivity, new BaoxiaXieyiDialog.OnAgreeClick() {
                @Override
                public void onAgreeClick() {

                }
            }).show();
        }

    }

    private void requestData() {
        // The category request sends no parameters; the empty map is still passed to
        // getHttpHeader.
        TreeMap<String, Object> map = new TreeMap<>();
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaShopCategoryResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaShopCategoryResult> data) {
                // Both lists are rebuilt on every response, so a repeated success replaces the
                // tabs instead of adding to them.
                mDataList = new ArrayList<>();
                fragments = new ArrayList<>();
                if (data != null && data.getData() != null && data.getData().getClassData() != null) {

                    List<BaoxiaShopCategoryResult.ClassDataBean> dataList = data.getData().getClassData();
                    for (BaoxiaShopCategoryResult.ClassDataBean bean : dataList) {
                        mDataList.add(bean.getName());
                        // Each page gets the category id as a string; the second argument is the
                        // same fixed string for every category.
                        fragments.add(BaoxiaShoppingItemFragment.newInstance(bean.getId() + "", "222222"));
                    }
                    // The navigator is built only after mDataList is filled, because getCount and
                    // getTitleView read from it.
                    initMagicIndicator();
                    viewPagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(viewPagerAdapter);
                    // The limit equals the page count, so every category page is created and kept
                    // instead of being rebuilt on swipe; with zero categories, ViewPager raises
                    // the value to its minimum of 1.
                    viewPager.setOffscreenPageLimit(fragments.size());
                } else {
                    // When the body or its category list is missing, the pager is left unchanged
                    // and only a toast is shown.
                    showToast("数据错误");
                }
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .shopCategory(mActivity.getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setSkimOver(false);
        // Tab titles scale as they change state, and the indicator is a fixed-width rounded line.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(i));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF603F"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // `i` is captured per title, so tapping tab 3 jumps straight to page 3
                        // without the scroll animation.
                        viewPager.setCurrentItem(i, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                // MODE_EXACTLY draws the line at this fixed 28dp width whatever the title width,
                // 2dp high with 2dp rounded corners.
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF603F"));
                return indicator;
            }
        });
        magicIndicator1.setNavigator(navigator);
        // Forwards the ViewPager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator1, viewPager);
    }


    @OnClick(R.id.search_con)
    public void onClick() {
        mActivity.intent(BaoxiaSearchGoodsActivity.class);
    }
}
