// Stand-in for Huawei's anti-addiction callback: not rebuilt; the stand-in never calls it.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
