// Stand-in for Huawei's reward ad status listener: not rebuilt; the stand-in ad reports opened,
// rewarded and closed, never failed.
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdOpened();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdClosed();

    void onRewarded(Reward reward);
}
