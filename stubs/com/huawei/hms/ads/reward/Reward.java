// Stand-in for Huawei's ad reward: not rebuilt; the project reads nothing from it.
package com.huawei.hms.ads.reward;

public class Reward {
}
