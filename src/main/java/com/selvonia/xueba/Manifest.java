/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.selvonia.xueba;

public final class Manifest {
    public static final class permission {
        public static final String ins="com.selvonia.xueba.com.huawei.openaliance.ad.app.ins";
    }
}
