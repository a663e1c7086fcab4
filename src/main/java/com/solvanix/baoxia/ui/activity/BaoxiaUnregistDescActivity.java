/*
 * Shows the account-deletion notice. Its only action is next_btn, which opens
 * BaoxiaUnregistActivity and closes this screen. The setup hooks are empty because the layout
 * needs no data or view setup.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;

/**
 * 注销须知：确认后进入注销验证
 */
public class BaoxiaUnregistDescActivity extends BaoxiaBaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unregist_desc_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "注销账号";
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

    @Override
    @OnClick(R.id.next_btn)
    public void onClick(View view) {
        // The id check keeps any other view passed to this shared onClick from starting the next
        // step.
        if (view.getId() == R.id.next_btn) {
            intent(BaoxiaUnregistActivity.class);
            // Finishing means Back from the next screen does not return to this notice.
            finish();
        }
    }
}
