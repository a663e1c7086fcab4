/*
 * Shows a splash screen for about one second while fetching a flag from the common index endpoint,
 * then opens MainActivity with that flag and closes. The network callback sets
 * andriod_audit_state, and the timer reads it when it fires. The flag is passed to MainActivity as
 * showProduct and also stored under online.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.SPUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaCustomerResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaSplashActivity extends BaoxiaBaseActivity {

    /**
     * Stays at the int default 0 unless the index response arrives before the timer ends.
     */
    private int andriod_audit_state;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash_baoxia;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // If this activity is not the root of its task, it was started on top of a running app, so
        // it closes without starting the timer or navigating.
        if(!isTaskRoot()){
            finish();
            return;
        }
        intentApp();
        titleBar.setVisibility(View.GONE);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initBundleData() {

    }

    private void intentApp(){
        // Total and interval are both one second, so onTick does nothing useful and onFinish runs
        // once after the delay.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Bundle bundle = new Bundle();
                // Reads the field at this moment; if the response is late or failed, 0 is sent and
                // saved.
                bundle.putInt("showProduct", andriod_audit_state);
                SPUtil.getInstance().put("online", andriod_audit_state);
                intent(MainActivity.class, bundle);
                finish();
            }
        }.start();
    }

    @Override
    protected void initData() {
        getIndexFrame();
    }

    @Override
    protected boolean needStatebar() {
        return false;
    }

    private void getIndexFrame() {
        // No parameters are sent; the empty map is used only to build the request header.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        BaoxiaBaseObserver observer = new BaoxiaBaseObserver<BaseResult<BaoxiaCustomerResult>>(this,BaoxiaBaseObserver.MODEL_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaCustomerResult> datas) {
                andriod_audit_state = datas.getData().getAndriod_audit_state();
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .commonIndex(getHttpHeader(treeMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
