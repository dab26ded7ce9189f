/*
 * Exercises the settings screen opened from the main menu. The tests cover the stored music
 * switch, the version label, and the outside links that start a view intent or show a toast when
 * nothing can handle it. Each test launches the app afresh through AppSupport and opens settings
 * with openSettings.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static Activity openSettings(Activity main) throws Exception {
        AppSupport.click(main, R.id.setting);
        return AppSupport.follow(main);
    }

    /** A finger put down on the view and lifted again. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events are at point (1, 1) in the view with the same time and no meta state, so
            // the up directly follows the down.
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            // Going through dispatchTouchEvent runs the view's touch handling as a finger would,
            // not just its click listener.
            view.dispatchTouchEvent(event);
            // Returns the event to the pool because obtain took it from there.
            event.recycle();
        }
        AppSupport.idle();
    }

    @Test
    public void musicSwitchIsStoredAsYingyueAndShownSoOnTheNextVisit() throws Exception {
        Activity main = AppSupport.launch();
        tap(openSettings(main).findViewById(R.id.yingyue_setting));
        // The default here is true, so reading false proves the tap stored false.
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferences("yingyue", true));

        // Shown off now, so one tap turns it on again.
        tap(openSettings(main).findViewById(R.id.yingyue_setting));
        // The default here is false, so reading true proves the tap stored true.
        assertTrue(SharedPreferencesUtil.getBooleanSharedPreferences("yingyue", false));
    }

    @Test
    public void settingsShowTheVersionAndOpenTheStorePageAndTheQqGroup() throws Exception {
        Activity settings = openSettings(AppSupport.launch());
        assertEquals("版本：1.0", ((TextView) settings.findViewById(R.id.versionTV)).getText().toString());

        AppSupport.click(settings, R.id.welcome_layout);
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selvonia.xueba", store.getDataString());

        AppSupport.click(settings, R.id.function_layout);
        Intent group = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        // Only the link's scheme and path prefix are checked, not the rest of the url parameter.
        assertTrue(group.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
    }

    @Test
    public void withoutAStoreOrQqTheSettingsSaySoInsteadOfCrashing() throws Exception {
        Activity settings = openSettings(AppSupport.launch());
        // From now on Robolectric throws when no activity resolves an intent, which is what a
        // device without those apps does. The settings are expected to catch this and show a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        AppSupport.click(settings, R.id.welcome_layout);
        assertEquals("无法打开应用商店，请手动打开", ShadowToast.getTextOfLatestToast());
        AppSupport.click(settings, R.id.function_layout);
        assertEquals("未安装手机QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }
}
