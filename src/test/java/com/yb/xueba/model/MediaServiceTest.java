/*
 * Checks that the background music service plays its track on a loop while the main menu is alive.
 * The settings switch can stop and restart the track, destroying the menu stops the service, and a
 * stored "off" value means nothing plays. Robolectric does not run started services by itself, so
 * runStartedService takes the intent the app sent and builds the service from it. The player list
 * collects every MediaPlayer created, which lets the tests count starts and look at stopped
 * players.
 */
package com.yb.xueba.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener below, in the order the players are made.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The track plays as a short piece of media; every player made is kept to look at.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.baike),
                new ShadowMediaPlayer.MediaInfo());
        // Registered before launch so the first player is caught too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Runs the service the app asked to start last, as the system would. */
    private ServiceController<MediaService> runStartedService() {
        // Takes the most recent start intent off Robolectric's queue, so each call sees a given
        // intent only once.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MediaService.class.getName(), started.getComponent().getClassName());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would
        // for a first start.
        return Robolectric.buildService(MediaService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void musicLoopsWhileTheMenuLivesAndStopsWithIt() throws Exception {
        Activity main = AppSupport.launch();
        ServiceController<MediaService> music = runStartedService();
        // Starting the service made exactly one player.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());

        // The settings' music switch stops the track at once and starts it again.
        AppSupport.click(main, R.id.setting);
        Activity settings = AppSupport.follow(main);
        AppSupport.click(settings, R.id.yingyue_setting);
        // Switching music off releases the player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        AppSupport.click(settings, R.id.yingyue_setting);
        // Switching on again makes a new player rather than reusing the released one.
        assertEquals(2, players.size());
        assertTrue(players.get(1).isPlaying());

        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        // Destroying the menu asks for the service to stop. Robolectric does not destroy the
        // service itself, so the test does it next.
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        music.destroy();
        // Destroying the service releases the second player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        // Once the service is gone, the switch starts nothing.
        AppSupport.click(settings, R.id.yingyue_setting);
        AppSupport.click(settings, R.id.yingyue_setting);
        // No third player appears after off and on with the service gone.
        assertEquals(2, players.size());
    }

    @Test
    public void noMusicWhenSwitchedOff() throws Exception {
        // Stores music as off before launch, so the service starts but creates no player.
        SharedPreferencesUtil.commitResult("yingyue", false);
        AppSupport.launch();
        runStartedService();
        assertTrue(players.isEmpty());
    }
}
