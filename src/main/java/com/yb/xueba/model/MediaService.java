package com.yb.xueba.model;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.selvonia.xueba.R;
import com.yb.xueba.util.SharedPreferencesUtil;

/**
 * Background music. Started with the extra type = "PLAY" it loops the track while the "yingyue"
 * setting (on by default) is on; stopping the service stops and releases the player. While it
 * runs it follows that setting: switched off the player stops, switched on the track loops again.
 */
public class MediaService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    private MediaPlayer mPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if ("yingyue".equals(key)) {
            if (sp.getBoolean(key, true)) {
                play();
            } else {
                stopPlayer();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "PLAY".equals(intent.getStringExtra("type"))
                && SharedPreferencesUtil.getBooleanSharedPreferences("yingyue", true)) {
            play();
        }
        return START_NOT_STICKY;
    }

    private void play() {
        if (mPlayer == null) {
            // create returns null when the track cannot be opened; then there is no music.
            mPlayer = MediaPlayer.create(this, R.raw.baike);
            if (mPlayer != null) {
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        }
    }

    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        SharedPreferencesUtil.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        stopPlayer();
        super.onDestroy();
    }
}
