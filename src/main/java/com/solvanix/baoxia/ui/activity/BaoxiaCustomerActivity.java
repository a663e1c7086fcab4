/*
 * Shows a help page in a WebView and offers a button to chat with support. initData fetches
 * commonIndex, stores the response in result and loads its question URL. The chat button then
 * opens BaoxiaCustomerCenterActivity with the customer URL from that same result.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaCustomerResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 联系客服
 */
public class BaoxiaCustomerActivity extends BaoxiaBaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.chat_customer)
    TextView chatCustomer;
    @BindView(R.id.bottom_con)
    ConstraintLayout bottomCon;
    /**
     * Null until commonIndex succeeds.
     */
    private BaoxiaCustomerResult result;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView, and returning true stops the
                // system from handling it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        //其他细节操作
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        // Keeps page text at 100 percent zoom.
        settings.setTextZoom(100);
    }

    @Override
    protected void initData() {
        // MODEL_NO is passed as the observer mode; the request carries no parameters, so an empty
        // TreeMap goes to getHttpHeader.
        BaoxiaBaseObserver infoObserver = new BaoxiaBaseObserver<BaseResult<BaoxiaCustomerResult>>(this, BaoxiaBaseObserver.MODEL_NO) {

            @Override
            public void success(BaseResult<BaoxiaCustomerResult> data) {
                result = data.getData();
                webview.loadUrl(data.getData().getQuestion());
            }

        };
        mDisposable.add(infoObserver);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class)
                .commonIndex(getHttpHeader(new TreeMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoObserver);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "联系客服";
    }

    @OnClick(R.id.chat_customer)
    public void onClick() {
        // Taps before the response arrives are ignored, since there is no URL to pass yet.
        if (result != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", result.getCustomer());
            intent(BaoxiaCustomerCenterActivity.class, bundle);
        }
    }
}
