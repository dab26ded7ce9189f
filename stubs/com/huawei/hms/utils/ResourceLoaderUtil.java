// Stand-in for Huawei's resource loader setup: not rebuilt; keeps the context it is given.
package com.huawei.hms.utils;

import android.content.Context;

public final class ResourceLoaderUtil {
    static Context context;

    private ResourceLoaderUtil() {
    }

    public static void setmContext(Context c) {
        context = c;
    }
}
