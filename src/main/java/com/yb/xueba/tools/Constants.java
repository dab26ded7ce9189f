/*
 * Static app-wide values: an app ID, two ad position IDs and a mutable database path.
 */
package com.yb.xueba.tools;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";

    public static String dbPath;

    public static final String BannerPosID = "YOUR_BANNER_POS_ID";
    public static final String InterteristalPosID = "YOUR_INTERSTITIAL_POS_ID";
}
