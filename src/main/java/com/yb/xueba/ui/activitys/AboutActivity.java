/*
 * An about screen that reads its title from the launching intent's "title" extra, shows the
 * installed version name, and keeps a SlipButton in step with the boolean preference "yingyue". It
 * also turns the two phrases 服务协议 and 隐私政策 inside the xieyi_title string into underlined links
 * that each open WebActivity. onCreate must call initTitle before initView, because initView
 * writes into mTitle, which initTitle copies from the title fragment. Two rows either open the
 * app's store page or hand off to Utils.joinQQGroup. The Huawei Games buoy float window is shown
 * in onResume and hidden again in onPause.
 */
package com.yb.xueba.ui.activitys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.jos.games.Games;
import com.selvonia.xueba.R;
import com.yb.xueba.tools.Utils;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.ui.views.MyTextView;
import com.yb.xueba.ui.views.SlipButton;
import com.yb.xueba.util.SharedPreferencesUtil;

/**
 * about页面
 */
public class AboutActivity extends SupportFragmentActivity implements View.OnClickListener, SlipButton.OnChangedListener {
    /**
     * Looked up once from the layout by id, then reused if initTitle runs again.
     */
    private TitleFragment mTitleFragment = null;

    private MyTextView service;
    private SlipButton yingyue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about);
        initTitle();
        initView();
    }

    private void initTitle() {
        if (mTitleFragment == null) {
            // The cast requires the layout to declare a TitleFragment under title_fragmetn; any
            // other fragment type there throws ClassCastException.
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        mTitleFragment.initClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    AboutActivity.this.finish();
                }
            }
        });
        // These fields are not declared in this class, so they come from SupportFragmentActivity;
        // copying them lets code in this class use the fragment's views directly.
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }

    private void initView() {
        Intent mIntent = getIntent();
        // Concatenating with "" turns a missing extra into the literal text "null" on screen.
        mTitle.setText(mIntent.getStringExtra("title") + "");
        findViewById(R.id.welcome_layout).setOnClickListener(this);
        findViewById(R.id.function_layout).setOnClickListener(this);
        service = findViewById(R.id.service);
        yingyue = findViewById(R.id.yingyue_setting);
        yingyue.setOnChangeListener(this);
        // If "yingyue" has never been stored, the toggle starts switched on.
        yingyue.setNowChoose(SharedPreferencesUtil.getBooleanSharedPreferences("yingyue", true));
        TextView versionTV = findViewById(R.id.versionTV);
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // The flags value 0 asks for basic package info only; if the lookup fails, the version
            // label keeps its layout text.
            info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            versionTV.setText(getResources().getString(R.string.version) + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String xieyi = getString(R.string.xieyi_title);
        SpannableString spannableString = new SpannableString(xieyi);
        UnderlineSpan mUnderlineSpan = new UnderlineSpan();
        // Two separate UnderlineSpan objects are needed, because attaching the same span object a
        // second time moves it instead of adding a second underline.
        UnderlineSpan mUnderlineSpan1 = new UnderlineSpan();
        // Both phrases must appear in xieyi_title: indexOf returns -1 when one is missing, and
        // setSpan rejects a negative start.
        int serviceStart = xieyi.indexOf("服务协议");
        int privacyStart = xieyi.indexOf("隐私政策");
        // Each phrase is four characters long, so a phrase found at index 7 spans 7 to 11.
        // EXCLUSIVE_EXCLUSIVE stops text typed at either edge from being pulled into the span.
        spannableString.setSpan(mUnderlineSpan, serviceStart, serviceStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent mIntent = new Intent(AboutActivity.this, WebActivity.class);
                // The tapped phrase itself is sent as the "title" extra.
                mIntent.putExtra("title","服务协议");
                startActivity(mIntent);
            }
        }, serviceStart, serviceStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(mUnderlineSpan1, privacyStart, privacyStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent mIntent = new Intent(AboutActivity.this, WebActivity.class);
                mIntent.putExtra("title","隐私政策");
                startActivity(mIntent);
            }
        }, privacyStart, privacyStart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        service.setText(spannableString);
        // Without LinkMovementMethod the TextView passes no taps to its ClickableSpans, and the
        // transparent highlight hides the tint a tap would otherwise leave.
        service.setMovementMethod(LinkMovementMethod.getInstance());
        service.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.welcome_layout:
                try {
                    // 跳转到应用市场，非Google Play市场一般情况也实现了这个接口
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    // The market scheme hands the request to whichever installed app store handles
                    // it; if none does, startActivity throws and the catch shows a toast.
                    mIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AboutActivity.this, "无法打开应用商店，请手动打开", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.function_layout:
                Utils.joinQQGroup(AboutActivity.this);
                break;
        }
    }

    @Override
    public void OnChanged(boolean CheckState, View v) {
        // Each flip is saved right away under the same key that initView reads, so the toggle is
        // restored the next time the screen opens.
        switch (v.getId()) {
            case R.id.yingyue_setting:
                SharedPreferencesUtil.commitResult("yingyue", CheckState);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with hideFloatWindow in onPause, so the buoy is visible only while this screen is
        // in the foreground.
        Games.getBuoyClient(this).showFloatWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(this).hideFloatWindow();
    }
}
