package com.solvanix.baoxia.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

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
        TextView nameTv = findViewById(R.id.app_name_tv);
        TextView versionTv = findViewById(R.id.version_tv);
        nameTv.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            versionTv.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
