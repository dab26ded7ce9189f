/*
 * Tests the shop screen: income from a reward video, a store review and paid purchases, and
 * spending on one-off items and two multi-step upgrade chains. open builds the shop from an intent
 * and keeps its controller, so visitStore can stop and restart it around real time spent away.
 * Each test begins from a reset with 50 coins. Upgrade state is checked in SharedPreferences: a
 * letter per chain, a boolean per one-off item and an integer under SP_Xiao_Zhe.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hms.iap.Iap;
import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.Constant;
import com.yb.xueba.model.Config;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {
    /**
     * Refusal dialog body shown for any purchase the purse can't cover.
     */
    private static final String SHORT = "亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
    /**
     * Kept for driving this same instance's lifecycle in visitStore.
     */
    private ActivityController<MarketActivity> shop;
    private MarketActivity market;

    @Before
    public void resetProcessState() throws Exception {
        AppSupport.reset();
    }

    @Test
    public void rewardVideoPaysAndCoinsBuyWrongBookNotesAndShowAnswer() throws Exception {
        Activity main = AppSupport.launch();
        AppSupport.click(main, R.id.market);
        MarketActivity market = AppSupport.follow(main);

        // A reward video pays 200: 50 becomes 250.
        AppSupport.click(market, R.id.getcoin_ad);
        assertEquals("+250", AppSupport.coins(market));
        assertEquals("恭喜，获取成功!", ShadowToast.getTextOfLatestToast());
        // The two items together take 220, leaving 30; another video makes 230 and show-answer
        // takes 100, leaving 130.
        AppSupport.click(market, R.id.wrong_button);
        AppSupport.click(market, R.id.xiao_zhi_button);
        assertEquals("+30", AppSupport.coins(market));
        AppSupport.click(market, R.id.getcoin_ad);
        AppSupport.click(market, R.id.look_button);
        assertEquals("+130", AppSupport.coins(market));

        // Bought items read 已购买 and take no clicks; their flags are stored, and SP_Xiao_Zhe rises
        // from its default 5 to 10.
        for (int id : new int[] {R.id.wrong_button, R.id.look_button}) {
            Button bought = market.findViewById(id);
            assertEquals("已购买", bought.getText().toString());
            assertFalse(bought.isClickable());
        }
        assertTrue(SharedPreferencesUtil.getBooleanSharedPreferences(MarketActivity.SP_Wrong, false));
        assertTrue(SharedPreferencesUtil.getBooleanSharedPreferences(MarketActivity.SP_Answer, false));
        assertEquals(10, SharedPreferencesUtil.getIntSharedPreferences(MarketActivity.SP_Xiao_Zhe, 5));
    }

    @Test
    public void bonusPointAndAnswerTimeChainsChargeEachStepAndStopAtTheLast() {
        // 800 in all, the 300 of the five bonus steps plus the 500 of the four time steps, so the
        // purse ends at 0.
        Config.addCoin(750, null, null);
        open();
        climb(R.id.san_button, R.id.san_hao_coin, new int[] {20, 40, 60, 80, 100});
        // Five steps move the stored level from a to f, four move the other from a to e.
        assertEquals("f", SharedPreferencesUtil.getSharedPreferences(MarketActivity.SP_San_Hao, "a"));
        assertEquals("升学考试中总成绩提高10分", text(R.id.san_hao_tip));
        climb(R.id.time_button, R.id.time_coin, new int[] {50, 100, 150, 200});
        assertEquals("e", SharedPreferencesUtil.getSharedPreferences(MarketActivity.SP_Time, "a"));
        assertEquals("增加10秒答题时间", text(R.id.time_tip));
        assertEquals("+0", AppSupport.coins(market));
    }

    @Test
    public void shortPurseRefusesEveryPurchaseWithTheNotEnoughDialog() {
        // Leaves 10, below every price tried here.
        Config.spendCoin(40, null, null);
        open();
        int[] buttons = {R.id.san_button, R.id.time_button, R.id.wrong_button, R.id.look_button, R.id.xiao_zhi_button};
        for (int id : buttons) {
            AppSupport.click(market, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("学霸币不够", ((TextView) dialog.findViewById(R.id.message_title)).getText().toString());
            assertEquals(SHORT, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
            AppSupport.clickInDialog(R.id.img_close);
        }
        // Exactly one dialog per button, the refusal, closed by img_close before the next click.
        assertEquals(buttons.length, ShadowDialog.getShownDialogs().size());
        assertEquals("+10", AppSupport.coins(market));
        for (String key : new String[] {MarketActivity.SP_San_Hao, MarketActivity.SP_Time}) {
            assertEquals("a", SharedPreferencesUtil.getSharedPreferences(key, "a"));
        }
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferences(MarketActivity.SP_Wrong, false));
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferences(MarketActivity.SP_Answer, false));
        assertEquals(5, SharedPreferencesUtil.getIntSharedPreferences(MarketActivity.SP_Xiao_Zhe, 5));
    }

    @Test
    public void cancelledOrUnverifiedPurchaseCreditsNothing() {
        open();
        // With no purchase result set, the shop reports a cancel.
        buyCoins();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // The store reports success, but the app's key is a placeholder: no signature verifies.
        Iap.setPurchaseResult(0, "{\"purchaseToken\":\"token1\"}", "c2lnbmF0dXJl");
        // A success code whose signature fails checking gets its own toast and credits nothing.
        buyCoins();
        assertEquals("支付成功,校验失败", ShadowToast.getTextOfLatestToast());
        assertEquals("+50", AppSupport.coins(market));
    }

    /** MarketActivity times the trip to the store with System.currentTimeMillis: real time passes. */
    @Test
    public void reviewPaysOnlyAfterTenSecondsAwayAndItsButtonShowsWhileHpIsOn() throws Exception {
        // With HP on, the review button is shown.
        Constant.HP = "on";
        open();
        View review = market.findViewById(R.id.getcoin);
        assertEquals(View.VISIBLE, review.getVisibility());
        // 2.5 s away is too short: failure toast, no coins, button kept; 10.5 s away pays 200 and
        // hides it.
        visitStore(review, 2500);
        assertEquals("获取失败!五星好评带文字即可获取学霸币！", ShadowToast.getTextOfLatestToast());
        assertEquals("+50", AppSupport.coins(market));
        assertEquals(View.VISIBLE, review.getVisibility());

        visitStore(review, 10500);
        assertEquals("恭喜，获取成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("+250", AppSupport.coins(market));
        assertEquals(View.GONE, review.getVisibility());
    }

    private void open() {
        shop = Robolectric.buildActivity(MarketActivity.class, new Intent().putExtra("title", "小卖铺")).setup();
        market = shop.get();
        AppSupport.idle();
    }

    /** Buys every step of a chain with enough coins, checking each price shown and charged. */
    private void climb(int buttonId, int priceId, int[] prices) {
        for (int price : prices) {
            assertEquals(" " + price, text(priceId));
            // substring(1) drops the plus sign: from +800 with a price of 20 the label must then
            // read +780.
            int before = Integer.parseInt(AppSupport.coins(market).substring(1));
            AppSupport.click(market, buttonId);
            assertEquals("+" + (before - price), AppSupport.coins(market));
        }
        // After the last step the button reads 满级 and stops taking clicks.
        Button last = market.findViewById(buttonId);
        assertEquals("满级", last.getText().toString());
        assertFalse(last.isClickable());
    }

    private void buyCoins() {
        // An OK activity result is fed back; the toast then follows the purchase result set on the
        // client.
        AppSupport.click(market, R.id.getcoin_2);
        Intent purchase = shadowOf(market).getNextStartedActivity();
        shadowOf(market).receiveResult(purchase, Activity.RESULT_OK, new Intent());
        AppSupport.idle();
    }

    private void visitStore(View review, long awayMillis) throws InterruptedException {
        review.performClick();
        AppSupport.idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(market).getNextStartedActivity().getAction());
        // Pause and stop, real sleep, then restart and resume mirror leaving for the store and
        // coming back.
        shop.pause().stop();
        Thread.sleep(awayMillis);
        shop.restart().resume();
        AppSupport.idle();
    }

    private String text(int id) {
        return ((TextView) market.findViewById(id)).getText().toString();
    }
}
