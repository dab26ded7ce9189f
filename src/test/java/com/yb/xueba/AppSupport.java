package com.yb.xueba;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.lzy.okgo.OkGo;
import com.selvonia.xueba.R;
import com.yb.xueba.ui.activitys.UpActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app the way a user does: starts it from the splash, follows the screens it opens and
 * serves its online config from this machine.
 */
public final class AppSupport {
    /** The body the config server answers with. */
    public static String config = "{\"hp\":\"on\"}";
    private static HttpServer server;

    private AppSupport() {
    }

    /** Resets the process-wide state a previous test may have left behind. */
    public static void reset() throws Exception {
        Constant.playerId = "";
        Constant.HP = "";
        AccountAuthManager.failSignIn = false;
        JosAppsClient.failInitCode = 0;
        JosApps.AppUpdateClient.storeErrorCode = 0;
        Games.PlayersClient.failGetPlayer = false;
        Iap.setOwnedPurchases(Collections.<String>emptyList(), Collections.<String>emptyList());
        Iap.setPurchaseResult(60000, null, null);
        // The exam levels keep their paid flag and best score for the whole process.
        for (UpActivity.UpLevel level : UpActivity.UpLevel.values()) {
            level.isLock = false;
            level.highScore = "0";
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = config.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        final int port = server.getAddress().getPort();
        // Every request of the app goes to the config server on this machine, whatever its host.
        OkGo.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl local = chain.request().url().newBuilder().host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        }).build();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds and shows the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        T next = (T) Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }

    /** Clicks a view of the latest dialog. */
    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(id).performClick();
        idle();
    }

    /**
     * Starts the app from its launcher screen, agrees to the terms, waits out the splash and the
     * sign-in, and returns the main menu.
     */
    public static Activity launch() throws Exception {
        reset();
        Activity splash = Robolectric.buildActivity(com.yb.xueba.ui.splash.LoadingActivity.class).setup().get();
        idle();
        clickInDialog(R.id.diy_dialog_ok);
        idleFor(2000);
        Activity main = follow(splash);
        waitFor(() -> !Constant.HP.isEmpty());
        return main;
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The title bar's coin label of a screen. */
    public static String coins(Activity activity) {
        return ((TextView) activity.findViewById(R.id.next)).getText().toString();
    }

    /** The row or cell of a list or grid at a position, scrolled into view. */
    public static View item(AdapterView<?> list, int position) {
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Clicks a view of an activity and lets what it posted run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
