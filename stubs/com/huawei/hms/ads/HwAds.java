// Stand-in for Huawei's ads setup: not rebuilt; keeps the context it is given.
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    static Context context;

    private HwAds() {
    }

    public static void init(Context c) {
        context = c;
    }
}
