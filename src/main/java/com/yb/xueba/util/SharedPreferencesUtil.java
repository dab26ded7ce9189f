package com.yb.xueba.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's settings file. App installs it with setSharedPreferences before
 * anything else runs; the forms without a Context read and write that one file. The forms taking
 * a file name open that file themselves, the same way TiaoActivity and ImageSelectActivity do.
 */
public class SharedPreferencesUtil {
    public static final String SharedPreferenceName = "xueba";

    private static SharedPreferences sharedPreferences;

    public static void setSharedPreferences(SharedPreferences sp) {
        sharedPreferences = sp;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static String getSharedPreferences(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    public static boolean getBooleanSharedPreferences(String key, boolean def) {
        return sharedPreferences.getBoolean(key, def);
    }

    public static boolean getBooleanSharedPreferences(Context context, String file, String key, boolean def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static int getIntSharedPreferences(String key, int def) {
        return sharedPreferences.getInt(key, def);
    }

    // Every write is committed at once, so a read right after it sees the new value.
    public static void commitResult(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static void commitResult(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void commitResult(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void commitResult(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
