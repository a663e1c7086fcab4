/*
 * Cancels the logged-in account in two steps. initData loads the stored user info (finishing at
 * once if there is none) and shows the masked mobile number. The get-code button requests an SMS
 * code with the events value "logoff"; on success a 60-second countdown runs on the button.
 * Confirm sends the typed code to userDel; on success it clears the stored token and user info,
 * swaps step1Lin for step2Lin, posts REFRESH_INDEX and sets the unregist flag that onBackPressed
 * checks. loginResult, set in initData, is read again by getCode.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.LogUtil;
import com.garratia.commen.util.SPUtil;
import com.garratia.commen.widget.ClearEditText;
import com.garratia.commen.widget.statebutton.StateButton;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaGetCodeResult;
import com.solvanix.baoxia.entity.BaoxiaLoginResult;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BaoxiaUnregistActivity extends BaoxiaBaseActivity {

    @BindView(R.id.code_edit)
    ClearEditText codeEdit;
    @BindView(R.id.get_code_btn)
    StateButton getCodeBtn;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;
    @BindView(R.id.step1_lin)
    LinearLayout step1Lin;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.go_home_btn)
    StateButton goHomeBtn;
    @BindView(R.id.step2_lin)
    LinearLayout step2Lin;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unregist_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "申请注销账号";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        loginResult = getUserInfo();
        // Finishing and returning here keeps the code below from dereferencing a null result.
        if (loginResult == null) {
            finish();
            return;
        }
        String mobile = loginResult.userinfo.mobile;
        String mobileDisp = mobile;
        // Masks digits 4 to 7: "12345678901" becomes "123****8901". Shorter numbers are shown
        // unmasked.
        if (mobile.length() >= 11) {
            mobileDisp = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }

        mobileTv.setText("需要对您当前账号进行验证" + mobileDisp);
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Depends on loginResult having been set by initData.
        String mobile = loginResult.userinfo.mobile;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("events", "logoff");
        BaoxiaBaseObserver<BaseResult<BaoxiaGetCodeResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaGetCodeResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaGetCodeResult> data) {
                // Disabled right away; the countdown's doOnSubscribe disables it again and
                // onComplete re-enables it.
                getCodeBtn.setEnabled(false);
                showToast("验证码发送成功");
                sendSmsSuccess();
            }

            @Override
            public void error(BaseResult<BaoxiaGetCodeResult> data) {
                super.error(data);
                // Re-enabled after the base error handling so the user can request a code again.
                getCodeBtn.setEnabled(true);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).sendMessage(
                getHttpHeader(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取验证码成功倒计时
     */
    private void sendSmsSuccess() {
        // Drives the button label during the countdown; errors are only printed.
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Runs after the 60th tick and restores the button's label and enabled state.
                getCodeBtn.setEnabled(true);
                getCodeBtn.setText("发送验证码");
            }

            @Override
            public void onNext(Long aLong) {
                LogUtil.d("剩余时间" + aLong + "秒");
                getCodeBtn.setText(aLong + "S");
            }

        };
        // Added to mDisposable so the countdown can be disposed together with the activity's other
        // subscriptions.
        mDisposable.add(observer);
        // interval(0, 1) emits 0 at once and then one number per second; take(60) keeps 0..59 and
        // the map turns them into 60..1, so the label goes from "60S" to "1S". interval ticks on a
        // background scheduler, so observeOn moves the label updates to the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtil.d("开始了");
                        getCodeBtn.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    @OnClick({R.id.confirm_btn, R.id.get_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Only a zero-length code is rejected; a code of spaces is still sent.
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                unregist();
                break;
            case R.id.get_code_btn:
                getCode();
                break;

        }
    }

    private void unregist() {
        TreeMap<String, Object> params = new TreeMap<>();
        // The typed code is the only body parameter.
        params.put("captcha", codeEdit.getText().toString());
        BaoxiaBaseObserver<BaseResult> observer = new BaoxiaBaseObserver<BaseResult>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult data) {
                // Stored values are cleared by overwriting them with empty strings, not by
                // removing the keys.
                SPUtil.getInstance().put("token", "");
                SPUtil.getInstance().put("userInfo", "");
                step1Lin.setVisibility(View.GONE);
                step2Lin.setVisibility(View.VISIBLE);
                // Asks EventBus subscribers to refresh their index content after the account is
                // gone.
                EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_INDEX));
                unregist = true;
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).userDel(
                getHttpHeader(params), params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Stored user info loaded in initData and read again by getCode.
     */
    private BaoxiaLoginResult loginResult;

    /**
     * Set only after a successful userDel; onBackPressed reads it.
     */
    private boolean unregist;

    @Override
    public void onBackPressed() {
        // UNREGIST_SUC is posted only when the cancellation succeeded during this screen's
        // lifetime.
        if (unregist) {
            EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.UNREGIST_SUC));
        }
        super.onBackPressed();
    }

    @OnClick(R.id.go_home_btn)
    public void onClick() {
        // Opens MainActivity at index 0 and closes this screen.
        Bundle b = new Bundle();
        b.putInt("index", 0);
        intent(MainActivity.class, b);
        finish();
    }
}
