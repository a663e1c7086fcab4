/*
 * Application entry point. It initialises the shared utilities before any screen runs, then sets
 * up logging and analytics. SPUtil must be initialised before its stored value is read here. The
 * analytics SDK is always pre-initialised, but it is fully initialised, with automatic page
 * collection, only when the stored int under "agree" equals 1. A missing key reads as 0, which
 * leaves it at pre-initialisation.
 */
package com.solvanix.baoxia;

import android.app.Application;

import com.garratia.commen.util.AppUtil;
import com.garratia.commen.util.SPUtil;
import com.garratia.commen.util.SizeUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class BaoxiaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.init(this);
        SPUtil.init(this);
        SizeUtil.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Umeng");
        if (SPUtil.getInstance().getInt("agree") == 1) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }
}
