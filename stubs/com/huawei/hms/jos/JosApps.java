// Stand-in for Huawei's game-services entry point: not rebuilt; hands out the init client and an
// update client whose check always answers "no update".
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class JosApps {
    private JosApps() {
    }

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }

    public static final class AppUpdateClient {
        public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onUpdateInfo(new Intent());
                }
            });
        }
    }
}
