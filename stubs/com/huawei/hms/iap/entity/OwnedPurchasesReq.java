// Stand-in for Huawei's owned-purchases query: not rebuilt; the stand-in store ignores the price type.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }
}
