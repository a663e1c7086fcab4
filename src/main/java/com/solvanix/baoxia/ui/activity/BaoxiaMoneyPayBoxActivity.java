/*
 * Shows the payment screen for a box order: it reads the order number and related extras, fetches
 * the remaining pay time and total fee, and counts that time down once a second, closing the
 * screen when it runs out. The server's list of payment methods picks the default and hides the
 * other rows; tapping a row moves the single checked box, and the pay button requests prepay data
 * for the chosen method. An Alipay payment runs on a worker thread and reports back through
 * mHandler, while an EventBus event with code 3 also leads to success. Both success paths open the
 * success screen with the same extras and finish this one.
 */
package com.solvanix.baoxia.ui.activity;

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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings({"unused", "UnusedAssignment"})
public class BaoxiaMoneyPayBoxActivity extends BaoxiaBaseActivity {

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
    // Order number and extras read in initBundleData; they are sent in requests and passed on
    // unchanged to the success screen.
    private String orderSn;
    private int number;
    private int type;
    private int boxId;
    // Current payment method, one of "wechat", "alipay" or "cloudpay"; it stays "wechat" until
    // getpayway replaces it with the server's first entry, and it is read by updatePayWay and
    // getPayParamAndPay.
    private String payWay = "wechat";
    // Message code that tags the Alipay result so mHandler can tell it apart from other messages.
    private static final int SDK_PAY_FLAG = 1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_money_pay_box_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "支付订单";
    }

    @Override
    protected void initBundleData() {
        // Absent extras leave orderSn null and the three ints at 0.
        orderSn = getIntent().getStringExtra("orderSn");
        number = getIntent().getIntExtra("num", 0);
        type = getIntent().getIntExtra("type", 0);
        boxId = getIntent().getIntExtra("boxId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // screen exists.
        EventBus.getDefault().register(this);
        requestCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestCountDown() {
        // TreeMap keeps keys in sorted order; the same map feeds both getHttpHeader and the
        // request body.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("order_sn", orderSn);
        BaoxiaBaseObserver<BaseResult<BaoxiaCountDownResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaCountDownResult>>(this, 13) {

            @Override
            public void success(BaseResult<BaoxiaCountDownResult> data) {
                BaoxiaCountDownResult result = data.getData();
                // Starts the once-a-second timer from the server's remaining seconds, then shows
                // the fee prefixed with the yuan sign.
                countDownTime(result.getCountdown());
                payMoneyTv.setText("¥" + result.getTotal_fee());

            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).boxCountDown(getHttpHeader(paramsMap), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //订单支付成功 关闭页面
    @Subscribe
    public void onEvent(BaoxiaEventBusBean eventBus) {
        if (eventBus == null) return;
        // Code 3 opens the success screen and then posts codes 7 and 6, the same pair the Alipay
        // path posts.
        if (eventBus.getEvent() == 3) {
            intentPaySucActivity();
            EventBus.getDefault().post(new BaoxiaEventBusBean(7));
            EventBus.getDefault().post(new BaoxiaEventBusBean(6));
        }
    }

    @Override
    protected void initData() {
        // Loading the allowed methods here decides which rows stay visible and which one is
        // checked first.
        getpayway();
    }


    @Override
    @OnClick({R.id.wechat_con, R.id.ali_con, R.id.shanfu_con, R.id.pay_btn})
    public void onClick(View view) {
        // Method rows only change payWay and the check marks; only the pay button contacts the
        // server.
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
                payWay = "cloudpay";
                updatePayWay();
                break;
            case R.id.pay_btn:
                getPayParamAndPay();
                break;
        }
    }

    private void getPayParamAndPay() {
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("order_sn", orderSn);
        paramsMap.put("payment", payWay);
        // The prepay request carries the order, the selected method and a fixed business type of
        // box.
        paramsMap.put("business_type", "box");
        BaoxiaBaseObserver<BaseResult<BaoxiaPayParamResult>> observer = new BaoxiaBaseObserver<BaseResult<BaoxiaPayParamResult>>(this, 13) {

            @Override
            public void success(BaseResult<BaoxiaPayParamResult> data) {
                // A reply without data stops here with a toast, so neither launcher receives a
                // null argument.
                if (data.getData() == null) {
                    showToast("获取支付参数失败，请重试");
                    return;
                }
                // payWay is read when the reply arrives, so it reflects the selection at that
                // moment rather than at tap time.
                if ("wechat".equals(payWay)) {
                    weChatPay(data.getData());
                } else if ("alipay".equals(payWay)) {
                    aliPay(data.getData());
                }

            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).prepay(getHttpHeader(paramsMap), paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void aliPay(BaoxiaPayParamResult data) {
        // pay_data is handed to the Alipay SDK as the order string without parsing.
        final String orderInfo = data.getPay_data();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BaoxiaMoneyPayBoxActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // payV2 blocks until the user leaves the payment flow, so it runs on a new thread; its
        // result map reaches the main thread through mHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    // Created on the main thread during field initialisation, so handleMessage runs there and may
    // touch views and start activities.
    private Handler mHandler = new Handler() {
        @SuppressWarnings({"unused", "ConstantConditions"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the SDK's result map so its status code can be read.
                    BaoxiaPayResult payResult = new BaoxiaPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Posts codes 7 and 6 before opening the success screen; any other status
                        // only shows a failure toast and leaves this screen open for another try.
                        EventBus.getDefault().post(new BaoxiaEventBusBean(7));
                        EventBus.getDefault().post(new BaoxiaEventBusBean(6));
                        intentPaySucActivity();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

    private void intentPaySucActivity() {
        // Forwards the four values received in initBundleData so the success screen sees the same
        // order.
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", orderSn);
        bundle.putInt("num", number);
        bundle.putInt("type", type);
        bundle.putInt("boxId", boxId);
        intent(BaoxiaBuyBoxSucActivity.class, bundle);
        // finish removes this screen, so going back from the success screen does not land on
        // payment again.
        finish();
    }


    private void weChatPay(BaoxiaPayParamResult data) {
        // Here pay_data is a JSON string parsed into the WeChat parameter object, unlike the
        // Alipay path where it is passed through as is.
        BaoxiaWechatPayParam weChatPayParam = GsonUtils.josnToModule(data.getPay_data(), BaoxiaWechatPayParam.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatPayParam.getAppid());
        // The app id from the server is registered before the request is sent.
        api.registerApp(weChatPayParam.getAppid());
        PayReq req = new PayReq();
        req.appId = weChatPayParam.getAppid();
        req.partnerId = weChatPayParam.getPartnerid();
        req.prepayId = weChatPayParam.getPrepayid();
        req.packageValue = weChatPayParam.getPackageX();
        req.nonceStr = weChatPayParam.getNoncestr();
        // PayReq takes a string timestamp, so the numeric value is converted by concatenation.
        req.timeStamp = weChatPayParam.getTimestamp() + "";
        req.sign = weChatPayParam.getSign();
        // sendReq only hands the request to WeChat; no result is read in this method.
        api.sendReq(req);
    }

    private void getpayway() {
        BaoxiaBaseObserver<BaseResult<List<String>>> payWayObserver = new BaoxiaBaseObserver<BaseResult<List<String>>>(this, 13) {

            @Override
            public void success(BaseResult<List<String>> data) {
                // With no list, the default "wechat" stays checked and all three rows stay
                // visible.
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                // The first listed method becomes the selection; for example ["alipay", "wechat"]
                // checks Alipay and hides only the cloudpay row.
                String defPayWay = data.getData().get(0);
                payWay = defPayWay;
                updatePayWay();
                if (!data.getData().contains("wechat")) {

                    wechatCon.setVisibility(View.GONE);
                }
                if (!data.getData().contains("alipay")) {
                    aliCon.setVisibility(View.GONE);
                }
                if (!data.getData().contains("cloudpay")) {
                    shanfuCon.setVisibility(View.GONE);
                }
            }
        };
        mDisposable.add(payWayObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).payway(getHttpHeader(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payWayObserver);
    }

    private void updatePayWay() {
        // The three known values leave exactly one box checked; any other string matches no case
        // and leaves the boxes as they were.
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

    private void countDownTime(int countDown) {
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Each value is the remaining whole seconds, formatted by DateUtils for display.
                payTimeTv.setText("支付剩余时间：" + DateUtils.formatSecondsTo00(aLong));
                LogUtil.d("剩余时间" + aLong + "秒");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Runs after the last tick: the order is treated as cancelled and the screen
                // closes.
                showToast("订单已取消");
                finish();
            }
        };
        mDisposable.add(observer);

        // interval ticks 0, 1, 2, … every second; take(countDown) stops after countDown ticks and
        // map turns tick n into countDown - n. For countDown 3 the screen shows 3, 2, 1 and then
        // completes; for 0 it completes at once and closes the screen. observeOn moves the ticks
        // from interval's background scheduler onto the main thread for the view updates.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDown)
                .map(aLong -> countDown - aLong)
                .doOnSubscribe(disposable ->
                        LogUtil.d("开始了")
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
