/*
 * Receives the result of a payment started through the WX SDK, and is opened by that SDK with an
 * Intent. Both onCreate and onNewIntent pass the Intent to IWXAPI.handleIntent, which calls back
 * onResp; a successful pay response is announced on the default EventBus, and the activity then
 * closes whatever the result.
 */
package com.solvanix.baoxia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvanix.baoxia.entity.baoxiaevent.BaoxiaEventBusBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Made in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is null; handleIntent only decodes the Intent it is given.
        api = WXAPIFactory.createWXAPI(this, null);
        // An Intent the SDK cannot handle closes the activity at once, since no callback will
        // follow.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the newest Intent the one getIntent() returns.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay response with ERR_OK posts EVENT_WX_PAY_RESULT; a cancelled or failed payment
        // posts nothing and the activity just closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new BaoxiaEventBusBean(BaoxiaEventBusBean.EVENT_WX_PAY_RESULT));
        }
        finish();
    }
}
