// Stand-in for the pay library's R class: not rebuilt; a library R merged into the app carries
// the app's ids, so message holds com.selvonia.xueba.R.id.message.
package com.huawei.hms.pay;

public final class R {
    public static final class id {
        public static final int message = 2131165451;
    }
}
