package com.yb.xueba.model;

import android.content.Context;
import android.widget.TextView;

import com.yb.xueba.util.SharedPreferencesUtil;

/**
 * The coin purse. Coins are kept as a string under "coin", "50" when none is saved yet, as the
 * title bar reads them. After a change the given label, when there is one, shows "+<coins>".
 */
public class Config {
    private static final String COIN = "coin";

    private static int getCoin() {
        return Integer.parseInt(SharedPreferencesUtil.getSharedPreferences(COIN, "50"));
    }

    private static void setCoin(int coin, TextView coinView) {
        SharedPreferencesUtil.commitResult(COIN, "" + coin);
        if (coinView != null) {
            coinView.setText("+" + coin);
        }
    }

    public static void addCoin(int coin, TextView coinView, Context context) {
        setCoin(getCoin() + coin, coinView);
    }

    /**
     * Callers check hasEnoughCoin first.
     */
    public static void spendCoin(int coin, TextView coinView, Context context) {
        setCoin(getCoin() - coin, coinView);
    }

    public static boolean hasEnoughCoin(int coin, Context context) {
        return getCoin() >= coin;
    }
}
