/*
 * Shows one of two bundled HTML pages, the privacy policy or the service agreement, in a WebView
 * under a shared title bar. onCreate wires the title fragment first, because initView writes the
 * screen's title into the label that initTitle fetches from it. Only the back button is handled,
 * and it closes the screen.
 */
package com.yb.xueba.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.selvonia.xueba.R;
import com.yb.xueba.ui.fragments.TitleFragment;

/**
 * Shows the service agreement or the privacy policy, chosen by the "title" extra.
 */
public class WebActivity extends SupportFragmentActivity {
    private TitleFragment mTitleFragment = null;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initTitle();
        initView();
    }

    private void initTitle() {
        if (mTitleFragment == null) {
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        mTitleFragment.initClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    WebActivity.this.finish();
                }
            }
        });
        // Copies the title fragment's views into this activity's own fields so that later code can
        // use them directly.
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }

    private void initView() {
        Intent mIntent = getIntent();
        String title = mIntent.getStringExtra("title");
        // Appending "" turns a missing extra into the text "null" rather than leaving it null.
        mTitle.setText(title + "");
        webView = findViewById(R.id.webview);
        // Only the exact title 隐私政策 opens the privacy page; any other title, or none, opens the
        // service agreement.
        if ("隐私政策".equals(title)) {
            webView.loadUrl("file:///android_asset/privacy.html");
        } else {
            webView.loadUrl("file:///android_asset/service.html");
        }
    }
}
