package com.yb.xueba.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A small stand-in for AsyncTask whose executeOnExecutor returns the task, so callers can keep it
 * in a MyAsyncTask field. doInBackground runs on the executor; then, on the main thread,
 * onPostExecute gets the result, or onCancelled runs instead when cancel was called first.
 */
public abstract class MyAsyncTask<Params, Progress, Result> {
    public static final Executor THREAD_POOL_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;

    private volatile boolean mCancelled = false;

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    /**
     * Marks the task cancelled. Work already running is not interrupted; its result is dropped
     * and onCancelled runs in place of onPostExecute.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        return true;
    }

    public final MyAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, final Params... params) {
        final Handler handler = new Handler(Looper.getMainLooper());
        exec.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = mCancelled ? null : doInBackground(params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCancelled) {
                            onCancelled();
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }
}
