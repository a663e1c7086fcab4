/*
 * Shows a rich-text page in a WebView. For id 2 it loads a fixed web page; for any other id it
 * asks the richtext endpoint for a title and an HTML body and renders them. initBundleData must
 * read id before initData chooses between the two sources, and initView must configure the WebView
 * before either one loads.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garratia.commen.base.BaseResult;
import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseObserver;
import com.solvanix.baoxia.entity.BaoxiaRoleResult;
import com.solvanix.baoxia.httpApi.BaoxiaApi;
import com.solvanix.baoxia.netutil.BaoxiaUtilRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class BaoxiaRoleActivity extends BaoxiaBaseActivity {

    private String url ="http://app-host.example/web/yinsi.html";
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read from the intent extra "id"; a missing extra gives 0, which takes the server path.
     */
    int id;

    @Override
    protected void initBundleData() {
        id=getIntent().getIntExtra("id",0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Links tapped inside the page load in this same WebView instead of leaving the app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器

                view.loadUrl(url);
                return true;
            }

        });

        WebSettings webSettings = webview.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        // Pins text zoom at 100 percent so the system font-size setting does not rescale the page.
        webSettings.setTextZoom(100);
    }

    @Override
    protected void initData() {
        if(id==2){
            webview.loadUrl(url);
        }else{
            getData();
        }
    }

    private void getData() {
        // The same key-sorted map is passed to getHttpHeader and to the request, so the header is
        // built from exactly the parameters sent.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        BaoxiaBaseObserver<BaseResult<BaoxiaRoleResult>> observer=new BaoxiaBaseObserver<BaseResult<BaoxiaRoleResult>>(this, BaoxiaBaseObserver.MODEL_SHOW_DIALOG_TOAST) {
            @Override
            public void error(BaseResult<BaoxiaRoleResult> data) {
            }

            @Override
            public void success(BaseResult<BaoxiaRoleResult> data) {
                // A response without data changes nothing, leaving the empty title from
                // getTitleText and a blank page.
                if(data.getData()==null)return;
                titleBar.setTitle(data.getData().getTitle());
                // The HTML arrives as a string, so it is rendered in place with a null base URL
                // and UTF-8 encoding instead of being fetched.
                webview.loadDataWithBaseURL(null, data.getData().getContent(),"text/html", "UTF-8", null);
            }
        };
        mDisposable.add(observer);
        BaoxiaUtilRetrofit.getInstance().create(BaoxiaApi.class).richtext(getHttpHeader(map), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_role_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

}
