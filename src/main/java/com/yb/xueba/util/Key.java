package com.yb.xueba.util;

public class Key {
    /**
     * The app's store public key. None is shipped: this placeholder is not a valid key, so
     * CipherUtil.doCheck refuses every purchase until the real key is put here.
     */
    private static final String PUBLIC_KEY = "YOUR_IAP_PUBLIC_KEY";

    public static String getPublicKey() {
        return PUBLIC_KEY;
    }
}
