// Stand-in for Huawei's game-services entry point: not rebuilt; hands out the init client and an
// update client whose check answers "no update", or a store error when a test sets one.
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
        /** Set by tests: 0 answers "no update", any other value is an update store error's code. */
        public static int storeErrorCode = 0;

        public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
            final int errorCode = storeErrorCode;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (errorCode != 0) {
                        callBack.onUpdateStoreError(errorCode);
                    } else {
                        callBack.onUpdateInfo(new Intent());
                    }
                }
            });
        }
    }
}
