/*
 * Shows a static screen: getContentViewId and getTitleText give BaoxiaBaseActivity the layout and
 * the title "关于我们", and the three init hooks are empty, so no extras, views or data are loaded.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;

import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;

/**
 * 关于我们
 */
public class BaoxiaAboutUsActivity extends BaoxiaBaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
