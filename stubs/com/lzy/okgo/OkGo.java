// Replacement for the OkGo HTTP library: not rebuilt; a GET done by OkHttp off the main thread,
// answering the StringCallback on the main thread with the body, or onError on failure / non-2xx.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkGo {
    /** The client every request goes through; tests point it at a server on this machine. */
    public static OkHttpClient client = new OkHttpClient();

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public static final class GetRequest<T> {
        private final String url;

        GetRequest(String url) {
            this.url = url;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new Response<String>(null));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    final boolean ok = response.isSuccessful();
                    final String body;
                    try {
                        body = response.body().string();
                    } finally {
                        response.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                callback.onSuccess(new Response<String>(body));
                            } else {
                                callback.onError(new Response<String>(body));
                            }
                        }
                    });
                }
            });
        }
    }
}
