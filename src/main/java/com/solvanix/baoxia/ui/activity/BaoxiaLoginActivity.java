/*
 * Phone-number login screen using SMS codes. getCode checks the number and sends it to
 * sendMessage. On success it starts a 60-second countdown on the code button and shows the
 * invite-code field when the server reports is_user 0. login checks the number, the code and the
 * agreement flag, then sends them with an optional invite code to mobileLogin. On success it
 * stores the token, posts login and refresh events on EventBus, and closes. Both requests and the
 * countdown are added to mDisposable, and their results arrive on the main thread, where they
 * update the views.
 */
package com.solvanix.baoxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.KeyboardUtil;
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

public class BaoxiaLoginActivity extends BaoxiaBaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "登录";
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Both watchers only recolor the login button: orange when number and code are both
        // filled, grey otherwise. The button stays clickable either way, so login() repeats its
        // own checks.
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getReadyState()) {
                    loginBtn.setNormalBackgroundColor(Color.parseColor("#FF603F"));
                    loginBtn.setPressedBackgroundColor(Color.parseColor("#FF603F"));
                } else {
                    loginBtn.setNormalBackgroundColor(Color.parseColor("#BEC1C8"));
                    loginBtn.setPressedBackgroundColor(Color.parseColor("#BEC1C8"));
                }
            }
        });
        // Same rule as the number field, so editing either field refreshes the color.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getReadyState()) {
                    loginBtn.setNormalBackgroundColor(Color.parseColor("#FF603F"));
                    loginBtn.setPressedBackgroundColor(Color.parseColor("#FF603F"));
                } else {
                    loginBtn.setNormalBackgroundColor(Color.parseColor("#BEC1C8"));
                    loginBtn.setPressedBackgroundColor(Color.parseColor("#BEC1C8"));
                }
            }
        });
    }

    /**
     * True only when both fields are non-empty; length is checked later in login().
     */
    private boolean getReadyState() {
        String phoneNumber = phoneNumberEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initData() {
    }

    // 手机号
    @BindView(R.id.phone_number_edit)
    ClearEditText phoneNumberEdit;
    // 验证码
    @BindView(R.id.code_edit)
    ClearEditText codeEdit;
    // 发送验证码按钮
    @BindView(R.id.get_code_btn)
    StateButton getCodeBtn;
    // 登录按钮
    @BindView(R.id.login_btn)
    StateButton loginBtn;

    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.invite_code_edit)
    ClearEditText inviteCodeEdit;
    /**
     * Starts false, so the checkbox must be tapped once before login() will send a request.
     */
    boolean agree;

    @BindView(R.id.invite_code_hint_tv)
    TextView inviteCodeHintTv;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;

    @Override
    @OnClick({R.id.get_code_btn, R.id.login_btn, R.id.xieyi_tv, R.id.yinsi_tv, R.id.checkbox})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
                // Each tap flips the flag and swaps the icon to match.
                agree = !agree;
                if (agree) {
                    checkbox.setImageResource(R.mipmap.baoxia_check_choose);
                } else {
                    checkbox.setImageResource(R.mipmap.baoxia_check_unchoose);
                }
                break;
            case R.id.get_code_btn:
                getCode();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.xieyi_tv:
                // Both links open BaoxiaRoleActivity. The "id" extra, 1 here and 2 below, is what
                // tells the two apart.
                Bundle bundle = new Bundle();
                bundle.putInt("id", 1);
                intent(BaoxiaRoleActivity.class, bundle);
                break;
            case R.id.yinsi_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("id", 2);
                intent(BaoxiaRoleActivity.class, bundle2);
                break;
        }
    }

    private void login() {
        String phoneNumber = phoneNumberEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
            return;
        }
        // Only the length is checked: any 11 characters pass, and a 10-character entry is
        // rejected.
        if (phoneNumber.length() != 11) {
            showToast("请输入正确手机号");
            return;
        }
        String codeNumber = codeEdit.getText().toString();
        if (TextUtils.isEmpty(codeNumber)) {
            showToast("请输入验证码");
            return;
        }
        // Without consent no request is made, and the keyboard is hidden before the toast appears.
        if (!agree) {
            KeyboardUtil.hideSoftInput(this);
            showToast("请先阅读并同意用户协议和隐私协议");
        } else {
            // TreeMap keeps the keys sorted (captcha, invite_code, mobile). The same map goes to
            // getHttpHeader and to the request body, so the header call sees exactly the fields
            // that are sent.
            final TreeMap<String, Object> dataMap = new TreeMap<>();
            dataMap.put("mobile", phoneNumber);
            dataMap.put("captcha", codeNumber);
            String inviteCode = inviteCodeEdit.getText().toString();
            // invite_code is sent only when non-empty. The field is shown only after getCode
            // reports is_user 0, but its text is read whatever its visibility.
            if (!TextUtils.isEmpty(inviteCode)) {
                dataMap.put("invite_code", inviteCode);
            }
            BaoxiaBaseObserver<BaseResult<BaoxiaLoginResult>> baoxiaBaseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaLoginResult>>(BaoxiaLoginActivity.this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {


                @Override
                public void success(BaseResult<BaoxiaLoginResult> t) {
                    showToast("登录成功");
                    // Expects the response to carry data with userinfo, because the token is read
                    // from t.getData().userinfo right after updateUserInfo.
                    updateUserInfo(t.getData());
                    SPUtil.getInstance().put("token", t.getData().userinfo.token);
                    // LOGIN_SUCCESS is posted first, then REFRESH_INDEX, and finish() closes the
                    // screen after both are sent.
                    EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.LOGIN_SUCCESS));
                    EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.REFRESH_INDEX));
                    finish();
                }

                @Override
                public void error(BaseResult<BaoxiaLoginResult> t) {
                    super.error(t);
                }
            };
            // Registered before subscribing, so disposing mDisposable also cancels this request.
            mDisposable.add(baoxiaBaseObserver);
            // The call runs on the io scheduler, while success and error run on the main thread
            // because they touch views and show toasts.
            BaoxiaUtilRetrofit.getInstance()
                    .create(BaoxiaApi.class)
                    .mobileLogin(getHttpHeader(dataMap), dataMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baoxiaBaseObserver);
        }
    }

    private void getCode() {
        String phoneNumber = phoneNumberEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
            return;
        }
        // Same length-only check as in login().
        if (phoneNumber.length() != 11) {
            showToast("请输入正确手机号");
            return;
        }
        final TreeMap<String, Object> dataMap = new TreeMap<>();
        dataMap.put("mobile", phoneNumber);
        BaoxiaBaseObserver<BaseResult<BaoxiaGetCodeResult>> baoxiaBaseObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaGetCodeResult>>(BaoxiaLoginActivity.this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void success(BaseResult<BaoxiaGetCodeResult> t) {
                // Disabled at once. sendSmsSuccess disables it again on subscribe, and the
                // countdown's completion re-enables it.
                getCodeBtn.setEnabled(false);
                // is_user 0 shows the invite-code hint and field, and any other value hides them.
                isUser = t.getData().getIs_user();
                if (isUser == 0) {
                    inviteCodeHintTv.setVisibility(View.VISIBLE);
                    inviteCodeEdit.setVisibility(View.VISIBLE);
                } else {
                    inviteCodeHintTv.setVisibility(View.GONE);
                    inviteCodeEdit.setVisibility(View.GONE);
                }

                showToast("验证码发送成功");
                sendSmsSuccess();
            }

            @Override
            public void error(BaseResult<BaoxiaGetCodeResult> t) {
                super.error(t);
                // After a failure the button is usable again so the code can be requested once
                // more.
                getCodeBtn.setEnabled(true);
            }
        };
        mDisposable.add(baoxiaBaseObserver);
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .sendMessage(getHttpHeader(dataMap), dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baoxiaBaseObserver);
    }

    /**
     * Last is_user value from sendMessage, 0 until a code request succeeds.
     */
    private int isUser = 0;

    private void sendSmsSuccess() {
        DisposableObserver observer = new DisposableObserver<Long>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Runs after the 60th value and puts the button back to its sendable state.
                getCodeBtn.setEnabled(true);
                getCodeBtn.setText("发送验证码");
            }

            @Override
            public void onNext(Long secondsLeft) {
                LogUtil.d("剩余时间" + secondsLeft + "秒");
                getCodeBtn.setText(secondsLeft + "S");
            }
        };
        mDisposable.add(observer);
        // interval(0, 1s) emits 0 at once, then 1, 2 and so on each second, on a background
        // scheduler. take(60) stops after 60 values, so elapsed runs 0–59 and completion comes
        // about 59 seconds after the first tick. observeOn moves the label updates to the main
        // thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long elapsed) {
                        // elapsed 0 gives 60 and elapsed 59 gives 1. The button shows 60S down to
                        // 1S, never 0S, and onComplete then restores the label.
                        return 60 - elapsed;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        LogUtil.d("开始了");
                        getCodeBtn.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
