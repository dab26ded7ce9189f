/*
 * Application subclass that publishes itself through a static accessor, binds the private
 * preferences file to SharedPreferencesUtil, then starts the HMS services and the HMS ads SDK.
 */
package com.yb.xueba;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.yb.xueba.util.SharedPreferencesUtil;

public class App extends Application
{
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance()
    {
        return instance;
    }
    @TargetApi(9)
    @Override
    public void onCreate()
    {
        instance = this;

        // Done before super.onCreate(), so the preferences are bound from the earliest point of
        // startup.
        SharedPreferencesUtil.setSharedPreferences(getSharedPreferences(
                SharedPreferencesUtil.SharedPreferenceName, Activity.MODE_PRIVATE));

        super.onCreate();

        HuaweiMobileServicesUtil.setApplication(this);
        //广告初始化
        HwAds.init(this);
    }

}
