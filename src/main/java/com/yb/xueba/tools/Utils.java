package com.yb.xueba.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selvonia.xueba.R;

public class Utils {
    /**
     * The QQ group's key. None is shipped: set the real one here.
     */
    public static final String QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY";

    /**
     * Opens the system share sheet with a line about the app and its store page.
     */
    public static void shareAPP(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "我在玩《" + context.getString(R.string.app_name)
                + "》，快来和我一起答题吧！market://details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Opens QQ's join-group page for the group key, or tells the user when no app takes it.
     */
    public static void joinQQGroup(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQ_GROUP_KEY));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
    }
}
