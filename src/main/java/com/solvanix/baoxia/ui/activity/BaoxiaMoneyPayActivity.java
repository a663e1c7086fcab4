/*
 * Runs the payment screen for one order, whose id comes in as the "orderSn" extra. Once the view
 * is ready, the screen registers with EventBus and asks the server for the order's countdown and
 * total. It also fetches the allowed payment methods, preselecting the first one and hiding the
 * rows for the others. Tapping a row changes payWay. The pay button asks the server for prepay
 * data for that method, then hands it to the WeChat SDK or to Alipay's PayTask. Alipay success
 * comes back through mHandler and WeChat success through EventBus event 3; both open the success
 * screen, while a countdown reaching zero closes the screen instead.
 */
package com.solvanix.baoxia.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garratia.commen.base.BaseResult;
import com.garratia.commen.util.DateUtils;
import com.garratia.commen.util.GsonUtils;
import com.garratia.commen.util.LogUtil;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaCountDownResult;
import com.solvanix.baoxia.entity.BaoxiaPayParamResult;
import com.solvanix.baoxia.entity.BaoxiaPayResult;
import com.solvanix.baoxia.entity.BaoxiaWechatPayParam;
import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaoxiaMoneyPayActivity extends BaoxiaBaseActivity {
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.wechat_check_box)
    CheckBox wechatCheckBox;
    @BindView(R.id.wechat_con)
    ConstraintLayout wechatCon;
    @BindView(R.id.ali_check_box)
    CheckBox aliCheckBox;
    @BindView(R.id.ali_con)
    ConstraintLayout aliCon;
    @BindView(R.id.shanfu_check_box)
    CheckBox shanfuCheckBox;
    @BindView(R.id.shanfu_con)
    ConstraintLayout shanfuCon;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    /**
     * Stays "wechat" until getpayway or a row tap changes it. It is sent as the "payment"
     * parameter and picks which SDK path runs after prepay.
     */
    private String payWay = "wechat";
    /**
     * Sent as "order_sn" in the countdown and prepay requests, and forwarded to the success
     * screen.
     */
    private String orderSn;

    @Override
    protected String getTitleText() {
        return "支付订单";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_money_pay_baoxia;
    }

    @Override
    protected void initBundleData() {
        orderSn = getIntent().getStringExtra("orderSn");
    }

    @Override
    protected void initView(Bundle bundle) {
        // Paired with the unregister in onDestroy, so onEvent can only fire while this screen is
        // alive.
        EventBus.getDefault().register(this);
        requestCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts order_sn; on success it starts the ticker with the server's remaining seconds and
     * shows the total fee after a ¥ sign.
     */
    private void requestCountDown() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("order_sn", orderSn);
        BaoxiaBaseObserver<BaseResult<BaoxiaCountDownResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaCountDownResult>>(this, 13) {
            @Override
            public void success(BaseResult<BaoxiaCountDownResult> levelBeanBaseResult) {
                BaoxiaCountDownResult result = levelBeanBaseResult.getData();
                countDownTime(result.getCountdown());
                payMoneyTv.setText("¥" + result.getTotal_fee());
            }
        };
        // Kept in mDisposable together with the other subscriptions this screen starts.
        mDisposable.add(observer);
        // The request runs on the io scheduler and results arrive on the main thread, so success()
        // can touch views directly.
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .orderCountdown(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Subscribe
    public void onEvent(BaoxiaEventBusBean event) {
        if (event == null) return;
        // event 3: WeChat payment succeeded
        if (event.getEvent() == 3) {
            intentPaySucActivity();
        }
    }

    @Override
    protected void initData() {
        getpayway();
    }

    /**
     * The three rows only change the local selection; only pay_btn sends a request, and it uses
     * whatever payWay holds at that moment.
     */
    @Override
    @OnClick({R.id.wechat_con, R.id.ali_con, R.id.shanfu_con, R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_con:
                payWay = "wechat";
                updatePayWay();
                break;
            case R.id.ali_con:
                payWay = "alipay";
                updatePayWay();
                break;
            case R.id.shanfu_con:
                payWay="cloudpay";
                updatePayWay();
                break;
            case R.id.pay_btn:
                getPayParamAndPay();
                break;
        }
    }

    /**
     * 获取支付参数并支付
     */
    private void getPayParamAndPay() {
        // The same TreeMap goes to getHttpHeader and as the request parameters; TreeMap iterates
        // its keys in sorted order (business_type, order_sn, payment).
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("order_sn", orderSn);
        map.put("payment", payWay);
        map.put("business_type", "goods");
        BaoxiaBaseObserver<BaseResult<BaoxiaPayParamResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaPayParamResult>>(this, 13) {
            @Override
            public void success(BaseResult<BaoxiaPayParamResult> levelBeanBaseResult) {
                if (levelBeanBaseResult.getData() == null) {
                    showToast("获取支付参数失败，请重试");
                    return;
                }

                if ("wechat".equals(payWay)) {
                    weChatPay(levelBeanBaseResult.getData());
                } else if ("alipay".equals(payWay)) {
                    aliPay(levelBeanBaseResult.getData());
                }
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .prepay(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. Its
     * result map is passed back to the UI thread through mHandler.
     */
    private void aliPay(BaoxiaPayParamResult data) {
        final String orderInfo = data.getPay_data();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BaoxiaMoneyPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map travels in obj and is cast back in handleMessage; what tells the
                // handler it is an Alipay result.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The only message code mHandler acts on; any other what value falls through to the default
     * case.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                  BaoxiaPayResult payResult = new BaoxiaPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        intentPaySucActivity();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Both success paths end here: the Alipay handler and EventBus event 3. It passes orderSn
     * under "orderSn" and finishes this screen, so going back does not return to an already-paid
     * order.
     */
    private void intentPaySucActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        intent(BaoxiaPaySuccessActivity.class, bundle);
        finish();
    }

    /**
     * pay_data holds JSON that is parsed into BaoxiaWechatPayParam. The appid inside it is used to
     * create the API, to register the app and as the request appId. No result is handled here;
     * WeChat reports back later through EventBus.
     */
    private void weChatPay(BaoxiaPayParamResult data) {
        BaoxiaWechatPayParam result = GsonUtils.josnToModule(data.getPay_data(), BaoxiaWechatPayParam.class);
        // 用支付参数中的APP_ID创建微信接口
        IWXAPI api = WXAPIFactory.createWXAPI(this, result.getAppid(), false);
        // 将应用注册到微信终端
        api.registerApp(result.getAppid());
        // 创建一个微信支付请求对象
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        //  给支付请求对象参数赋值
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = result.getPackageX();
        request.nonceStr = result.getNoncestr();
        // Appending "" turns the timestamp into the String that PayReq's timeStamp field expects.
        request.timeStamp = result.getTimestamp() + "";
        request.sign = result.getSign();
        // 调用微信支付功能
        api.sendReq(request);
    }

    /**
     * The server returns method names; the first one becomes payWay and every row whose name is
     * missing is hidden. For example, ["alipay","cloudpay"] checks only aliCheckBox and hides
     * wechatCon. A null or empty list leaves payWay as "wechat" and all three rows visible.
     */
    private void getpayway() {
        BaoxiaBaseObserver<BaseResult<List<String>>> observer = new BaoxiaBaseObserver<BaseResult<List<String>>>(this, 13) {
            @Override
            public void success(BaseResult<List<String>> levelBeanBaseResult) {

                if (levelBeanBaseResult.getData() != null
                        && !levelBeanBaseResult.getData().isEmpty()) {
                    payWay = levelBeanBaseResult.getData().get(0);
                    // All boxes are cleared first, so at most one ends up checked even if the
                    // first name matches none of the cases.
                    wechatCheckBox.setChecked(false);
                    aliCheckBox.setChecked(false);
                    shanfuCheckBox.setChecked(false);
                    // Guards against a null first entry; the switch on a String would throw on
                    // null.
                    if (payWay != null) {
                        switch (payWay) {
                            case "wechat":
                                wechatCheckBox.setChecked(true);
                                break;
                            case "alipay":
                                aliCheckBox.setChecked(true);
                                break;
                            case "cloudpay":
                                shanfuCheckBox.setChecked(true);
                                break;
                        }
                    }
                    if (!levelBeanBaseResult.getData().contains("wechat")) {
                        wechatCon.setVisibility(View.GONE);
                    }
                    if (!levelBeanBaseResult.getData().contains("alipay")) {
                        aliCon.setVisibility(View.GONE);
                    }
                    if (!levelBeanBaseResult.getData().contains("cloudpay")) {
                        shanfuCon.setVisibility(View.GONE);
                    }
                }
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance()
                .create(BaoxiaApi.class)
                .payway(getHttpHeader(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Keeps exactly one box checked for the three known names; any other value leaves the boxes
     * unchanged.
     */
    private void updatePayWay() {
        switch (payWay) {
            case "wechat":
                wechatCheckBox.setChecked(true);
                aliCheckBox.setChecked(false);
                shanfuCheckBox.setChecked(false);
                break;
            case "alipay":
                wechatCheckBox.setChecked(false);
                aliCheckBox.setChecked(true);
                shanfuCheckBox.setChecked(false);
                break;
            case "cloudpay":
                wechatCheckBox.setChecked(false);
                aliCheckBox.setChecked(false);
                shanfuCheckBox.setChecked(true);
                break;
        }
    }

    /**
     * The ticker emits 0, 1, 2… one second apart, starting at once; take(countDown + 1) and the
     * map turn these into countDown…0. For example, countDown = 3 shows 3, 2, 1, 0 and then
     * completes, which shows the cancel toast and finishes. With 0 it completes almost
     * immediately, and RxJava's take rejects a negative count.
     */
    private void countDownTime(final int countDown) {
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                showToast("订单已取消");
                finish();
            }

            @Override
            public void onNext(Long s) {
                payTimeTv.setText("支付剩余时间：" + DateUtils.formatSecondsTo00(s));
            }
        };
        mDisposable.add(observer);
        // interval ticks on RxJava's computation scheduler, so observeOn moves onNext and
        // onComplete to the main thread for the TextView and finish().
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDown + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return countDown - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Only logs when the subscription starts.
                        LogUtil.d("开始了");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
