// Stand-in for Huawei's purchase JSON parser: not rebuilt; reads "purchaseToken" with org.json.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        purchaseToken = new JSONObject(json).optString("purchaseToken");
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
