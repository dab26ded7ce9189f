package com.yb.xueba.model;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.selvonia.xueba.R;
import com.yb.xueba.util.SharedPreferencesUtil;

/**
 * Background music. Started with the extra type = "PLAY" it loops the track while the "yingyue"
 * setting (on by default) is on; stopping the service stops and releases the player.
 */
public class MediaService extends Service {
    private MediaPlayer mPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "PLAY".equals(intent.getStringExtra("type"))
                && SharedPreferencesUtil.getBooleanSharedPreferences("yingyue", true)
                && mPlayer == null) {
            // create returns null when the track cannot be opened; then there is no music.
            mPlayer = MediaPlayer.create(this, R.raw.baike);
            if (mPlayer != null) {
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
