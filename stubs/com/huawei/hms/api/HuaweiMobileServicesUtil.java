// Stand-in for Huawei's mobile-services setup: not rebuilt; keeps the application it is given.
package com.huawei.hms.api;

import android.app.Application;

public final class HuaweiMobileServicesUtil {
    static Application application;

    private HuaweiMobileServicesUtil() {
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
