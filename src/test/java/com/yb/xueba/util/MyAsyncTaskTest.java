/*
 * Checks that a MyAsyncTask cancelled while doInBackground is still running gets onCancelled and
 * not onPostExecute, while a task run alongside it finishes with its result.
 */
package com.yb.xueba.util;

import com.yb.xueba.AppSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyAsyncTaskTest {
    @Test
    public void taskCancelledWhileWorkingGetsOnCancelledInsteadOfOnPostExecute() throws Exception {
        // Both tasks block on this latch, so the cancel at the end always lands while the work is
        // still running.
        final CountDownLatch workMayEnd = new CountDownLatch(1);
        // Callbacks may add to this list from another thread while waitFor reads it, so it is
        // synchronized.
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        class Work extends MyAsyncTask<Void, Void, String> {
            private final String name;

            Work(String name) {
                this.name = name;
            }

            @Override
            protected String doInBackground(Void... params) {
                try {
                    workMayEnd.await();
                } catch (InterruptedException e) {
                    // cancel(true) may interrupt the worker and end await early; the flag is set
                    // again and the method still returns "result", which the cancelled task must
                    // not deliver.
                    Thread.currentThread().interrupt();
                }
                return "result";
            }

            @Override
            protected void onPostExecute(String result) {
                calls.add(name + " onPostExecute " + result);
            }

            @Override
            protected void onCancelled() {
                calls.add(name + " onCancelled");
            }
        }
        MyAsyncTask<Void, Void, String> cancelled = new Work("cancelled").executeOnExecutor(MyAsyncTask.THREAD_POOL_EXECUTOR);
        new Work("finished").executeOnExecutor(MyAsyncTask.THREAD_POOL_EXECUTOR);
        // Cancel comes before the latch opens, so the first task is cancelled mid-work and the
        // second is not.
        cancelled.cancel(true);
        workMayEnd.countDown();
        // Waits for one callback from each task.
        AppSupport.waitFor(() -> calls.size() == 2);

        // The two callbacks may come in either order, so they are sorted before comparing.
        Collections.sort(calls);
        assertEquals("[cancelled onCancelled, finished onPostExecute result]", calls.toString());
    }
}
