/*
 * Shows the page at the "url" intent extra in a WebView. initBundleData reads the address,
 * initView configures the WebView, and initData loads the address. Loading therefore depends on
 * url having been read from the intent first.
 */
package com.solvanix.baoxia.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.solvanix.baoxia.R;
import com.solvanix.baoxia.basebaoxia.BaoxiaBaseActivity;

/**
 * 在线客服
 */
public class BaoxiaCustomerCenterActivity extends BaoxiaBaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Holds the address from the intent, and stays null when the extra is absent.
     */
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_center_baoxia;
    }

    @Override
    protected String getTitleText() {
        return "在线客服";
    }

    @Override
    protected void initBundleData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loading each link in this WebView and returning true keeps navigation inside the screen
        // instead of handing it to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webview.getSettings();
        // JavaScript is turned on so that scripted pages can work.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A zoom of 100 percent keeps page text at its designed size, whatever the system font
        // scale.
        settings.setTextZoom(100);
    }

    @Override
    protected void initData() {
        webview.loadUrl(url);
    }
}
