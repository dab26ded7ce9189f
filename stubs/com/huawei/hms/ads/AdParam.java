// Stand-in for Huawei's ad request parameters: not rebuilt; the stand-in ad reads nothing from it.
package com.huawei.hms.ads;

public class AdParam {
    AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
