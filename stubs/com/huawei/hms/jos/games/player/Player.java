// Stand-in for Huawei's game player: not rebuilt; the open id is a random UUID made once per
// process, the other fields are fixed placeholders.
package com.huawei.hms.jos.games.player;

import java.util.UUID;

public class Player {
    private static final String OPEN_ID = UUID.randomUUID().toString();

    public String getOpenId() {
        return OPEN_ID;
    }

    public String getDisplayName() {
        return "玩家";
    }

    public String getUnionId() {
        return OPEN_ID;
    }

    public String getAccessToken() {
        return "";
    }
}
