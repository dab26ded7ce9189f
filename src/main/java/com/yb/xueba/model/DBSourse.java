package com.yb.xueba.model;

import android.content.Context;

import com.selvonia.xueba.R;
import com.yb.xueba.tools.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the bundled question database (raw/tianchao) at Constants.dbPath, which must be set
 * first. The copy runs on the calling thread (LoadingActivity's main thread), and the listener is
 * told on that same thread once the copy is done.
 */
public class DBSourse {
    public interface OnDBInstalledListener {
        void OnDBInstalled();
    }

    private Context mContext;
    private OnDBInstalledListener mListener;

    public DBSourse(Context context) {
        mContext = context;
    }

    public void setOnDBInstalledListener(OnDBInstalledListener listener) {
        mListener = listener;
    }

    /**
     * Copies the database only when the file is not there yet, so later launches keep it. A failed
     * copy removes the partial file and is retried on the next launch.
     */
    public void InstallDatabase() {
        File file = new File(Constants.dbPath);
        if (!file.exists()) {
            try {
                InputStream in = mContext.getResources().openRawResource(R.raw.tianchao);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
            }
        }
        if (mListener != null) {
            mListener.OnDBInstalled();
        }
    }
}
