package com.yb.xueba.ui.splash;

import android.app.Activity;
import android.widget.TextView;

import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.ui.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    @Before
    public void setUp() throws Exception {
        AppSupport.reset();
    }

    private static Activity startSplash() {
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AppSupport.idle();
        return splash;
    }

    @Test
    public void decliningTheAgreementOrRefusedInitClosesTheSplash() {
        Activity declined = startSplash();
        // The dialog's cancel button declines the agreement and finishes the splash.
        AppSupport.clickInDialog(R.id.diy_dialog_cancle);
        assertTrue(declined.isFinishing());

        // Init refused with status 7401 ends the splash without offering a retry.
        JosAppsClient.failInitCode = 7401;
        Activity refused = startSplash();
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        assertTrue(refused.isFinishing());
        // Three seconds is past the 2 s splash wait, so a pending move to the menu would have
        // started by now.
        AppSupport.idleFor(3000);
        assertNull(shadowOf(declined).getNextStartedActivity());
    }

    @Test
    public void agreementIsRememberedSoTheNextLaunchGoesOnWithoutAskingAfterTheSplashTime() throws Exception {
        Activity first = startSplash();
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        AppSupport.idleFor(2000);
        shadowOf(first).getNextStartedActivity(); // its menu
        // Counts the dialogs already shown, so that the next line can show the second launch opens
        // no new one.
        int dialogsShown = ShadowDialog.getShownDialogs().size();

        Activity secondLaunch = startSplash();
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size());
        // The app counts the 2 s on the wall clock, the test's looper on its own: half way is safe.
        AppSupport.idleFor(1000);
        assertNull(shadowOf(secondLaunch).getNextStartedActivity());
        AppSupport.idleFor(1000);
        assertTrue(AppSupport.follow(secondLaunch) instanceof MainActivity);
    }

    @Test
    public void anUpdateStoreErrorStillGoesOnToTheMenu() throws Exception {
        JosApps.AppUpdateClient.storeErrorCode = 1;
        Activity splash = startSplash();
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        AppSupport.idleFor(2000);
        assertTrue(AppSupport.follow(splash) instanceof MainActivity);
    }

    @Test
    public void initFailureOffersRetryThatGoesOnToTheMenu() throws Exception {
        // 7002 is a failure other than 7401, so the splash offers a retry with a network message
        // instead of closing.
        JosAppsClient.failInitCode = 7002;
        Activity splash = startSplash();
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.diy_dialog_msg);
        assertEquals("游戏打开失败，请打开网络！", message.getText().toString());
        AppSupport.idleFor(3000);
        // After 3 s nothing has started and the splash is still open, waiting on the retry dialog.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Clearing the switch lets the retry's init succeed; the retry dialog closes and the usual
        // 2 s wait leads to MainActivity.
        JosAppsClient.failInitCode = 0;
        AppSupport.clickInDialog(R.id.diy_dialog_ok);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppSupport.idleFor(2000);
        assertTrue(AppSupport.follow(splash) instanceof MainActivity);
    }
}
