// Stand-in for Huawei's game services: not rebuilt; the float window calls do nothing and the
// player lookup answers a Player with this process's open id, or fails when a test sets
// failGetPlayer.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;

public final class Games {
    private Games() {
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static final class BuoyClient {
        public void showFloatWindow() {
        }

        public void hideFloatWindow() {
        }
    }

    public static final class PlayersClient {
        /** Set by tests: the player lookup then fails with an ApiException. */
        public static boolean failGetPlayer = false;

        public Task<Player> getGamePlayer() {
            if (failGetPlayer) {
                return Task.failed(new ApiException(1));
            }
            return Task.done(new Player());
        }
    }
}
