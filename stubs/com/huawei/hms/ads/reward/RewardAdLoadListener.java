// Stand-in for Huawei's reward ad load listener: not rebuilt; the stand-in ad only reports loaded.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
