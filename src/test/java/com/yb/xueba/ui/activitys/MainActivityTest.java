/*
 * Checks the main menu reached through the splash screen: sign-in and player lookup, each menu
 * button, sharing, quitting and owned purchases. Tests that set sign-in, lookup or purchase flags
 * reset first and set them before menuFromSplash starts the app. Sign-in outcomes are fed to the
 * menu through its shadow as activity results, and the challenge button opens its screen only once
 * a player id is set. Coin checks start from the 50 shown after a reset.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.Constant;
import com.yb.xueba.model.Config;
import com.yb.xueba.ui.splash.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** AppSupport.launch without its reset, so a test can set the stand-ins first. */
    private static Activity menuFromSplash() throws Exception {
        // The splash's dialog is confirmed, then 2000 ms of clock are run so the menu it starts
        // can be followed.
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AppSupport.idle();
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        AppSupport.idleFor(2000);
        return AppSupport.follow(splash);
    }

    /** The menu covered by another app's screen and shown again, as after the share sheet. */
    private static void coverAndReturnTo(Activity activity) {
        // Only pause and resume are called; the sharing test reads the reward, or its absence,
        // after this return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppSupport.idle();
    }

    @Test
    public void failedSignInsFallBackToTheSignInScreenThenRetryAndKeepTheMenuLockedMeanwhile() throws Exception {
        AppSupport.reset();
        AccountAuthManager.failSignIn = true;
        Activity main = menuFromSplash();
        // With sign-in failing, the menu starts the sign-in screen for a result; its intent is
        // kept to answer it later.
        Intent signInScreen = shadowOf(main).getNextStartedActivityForResult().intent;

        // Until sign-in succeeds, the challenge button toasts and the same sign-in intent is
        // started again instead of the challenge screen.
        AppSupport.click(main, R.id.tiaozhan);
        assertEquals("正在登录，请稍后", ShadowToast.getTextOfLatestToast());
        assertSame(signInScreen, shadowOf(main).getNextStartedActivity());

        // A cancelled result brings up the retry dialog.
        shadowOf(main).receiveResult(signInScreen, Activity.RESULT_CANCELED, null);
        AppSupport.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_msg);
        assertEquals("登录失败，请重试！", message.getText().toString());

        // Confirming starts sign-in again; the flag is cleared before an OK result, so this
        // attempt sets the player id and unlocks the challenge button.
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        signInScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        AccountAuthManager.failSignIn = false;
        shadowOf(main).receiveResult(signInScreen, Activity.RESULT_OK, new Intent());
        AppSupport.idle();
        assertFalse(Constant.playerId.isEmpty());
        AppSupport.click(main, R.id.tiaozhan);
        assertEquals(TiaoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedPlayerLookupOffersTheRetryThatUnlocksTheMenu() throws Exception {
        AppSupport.reset();
        // Sign-in succeeds here but the player lookup fails, leaving the id empty and the same
        // retry dialog shown.
        Games.PlayersClient.failGetPlayer = true;
        Activity main = menuFromSplash();
        assertTrue(Constant.playerId.isEmpty());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_msg);
        assertEquals("登录失败，请重试！", message.getText().toString());

        // Clearing the flag before confirming lets the retried lookup succeed and set the id.
        Games.PlayersClient.failGetPlayer = false;
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        assertFalse(Constant.playerId.isEmpty());
    }

    @Test
    public void eachMenuButtonOpensItsScreenWhoseCoinLabelOpensTheShop() throws Exception {
        Activity main = AppSupport.launch();
        // 70 on top of the 50 start gives the 120 that every screen's coin label must show.
        Config.addCoin(70, (TextView) main.findViewById(R.id.next), main);
        // Rows hold button id, expected activity class and title; rongyu and market both lead to
        // the shop.
        Object[][] buttons = {
                {R.id.tiaozhan, TiaoActivity.class, "作业辅导"},
                {R.id.shenxue, UpActivity.class, "升学考试"},
                {R.id.baike, BaiKeActivity.class, "百科大全"},
                {R.id.chengyu, ImageSelectActivity.class, "成语疯狂猜"},
                {R.id.rongyu, MarketActivity.class, "小卖铺"},
                {R.id.market, MarketActivity.class, "小卖铺"},
                {R.id.setting, AboutActivity.class, "设置"},
        };
        List<Activity> screens = new ArrayList<>();
        screens.add(main);
        for (Object[] button : buttons) {
            AppSupport.click(main, (Integer) button[0]);
            Activity screen = AppSupport.follow(main);
            assertEquals(button[1], screen.getClass());
            assertEquals(button[2], ((TextView) screen.findViewById(R.id.title)).getText().toString());
            screens.add(screen);
        }
        // The menu itself is included: on every screen the coin label opens the shop with its
        // title passed as an extra.
        for (Activity screen : screens) {
            assertEquals("+120", AppSupport.coins(screen));
            AppSupport.click(screen, R.id.next);
            Intent shop = shadowOf(screen).getNextStartedActivity();
            assertEquals(MarketActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals("小卖铺", shop.getStringExtra("title"));
        }

        // The rating button opens the app's own store page through a view intent.
        AppSupport.click(main, R.id.fivestart);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selvonia.xueba", store.getDataString());
    }

    @Test
    public void sharingPaysTwentyCoinsOnlyTheFirstTime() throws Exception {
        Activity main = AppSupport.launch();
        // Each share is followed by leaving for the chooser and coming back; the first pays 20, 50
        // to 70, and the second leaves 70.
        for (int share = 0; share < 2; share++) {
            AppSupport.click(main, R.id.share);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
            coverAndReturnTo(main);
            assertEquals("+70", AppSupport.coins(main));
        }
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        Activity main = AppSupport.launch();
        // The neutral button dismisses the quit question and keeps the menu; the positive one
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出！", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppSupport.idle();
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppSupport.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ownedPurchaseThatFailsVerificationCreditsNothingAndStaysOwned() throws Exception {
        AppSupport.reset();
        // One owned purchase is registered before start, with one data entry and one signature.
        List<String> owned = Collections.singletonList("{\"purchaseToken\":\"token-1\"}");
        Iap.setOwnedPurchases(owned, Collections.singletonList("c2lnbmF0dXJl"));
        Activity main = menuFromSplash();
        // Sign-in still completes and coins stay at 50, and asking the client again lists the
        // purchase unchanged, so it was neither credited nor consumed.
        assertFalse(Constant.playerId.isEmpty());
        assertEquals("+50", AppSupport.coins(main));

        List<String> stillOwned = new ArrayList<>();
        Iap.getIapClient(main).obtainOwnedPurchases(new OwnedPurchasesReq())
                .addOnSuccessListener(result -> stillOwned.addAll(result.getInAppPurchaseDataList()));
        AppSupport.idle();
        assertEquals(owned, stillOwned);
    }
}
