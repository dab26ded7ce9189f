// Stand-in for Huawei's update-check callback: not rebuilt; the stand-in check calls onUpdateInfo,
// or onUpdateStoreError when a test sets a store error.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int code);

    void onUpdateStoreError(int code);
}
