// Stand-in for Huawei's consume answer: not rebuilt; the project reads nothing from it.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
