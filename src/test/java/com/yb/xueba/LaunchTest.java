/*
 * Launches the app through AppSupport and checks the first-run result: the main menu is showing,
 * the question database file at Constants.dbPath is non-empty, a player id is set and the HP flag
 * reads "on".
 */
package com.yb.xueba;

import android.app.Activity;

import com.yb.xueba.tools.Constants;
import com.yb.xueba.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchAgreesInstallsDatabaseAndOpensSignedInMenu() throws Exception {
        Activity main = AppSupport.launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(new File(Constants.dbPath).length() > 0);
        assertFalse(Constant.playerId.isEmpty());
        assertEquals("on", Constant.HP);
    }
}
