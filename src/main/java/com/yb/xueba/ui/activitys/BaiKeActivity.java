/*
 * A topic picker: onCreate sets the ask_layout screen and sets the title bar text from the
 * intent's "title" extra. initTitle runs first because initViews writes to mTitle. onClick maps
 * each of nine topic view ids to a BaikeDetailActivity launch. Each launch carries an int "Part"
 * from 1 to 9 plus a colour resource id and two drawable resource ids, sent as plain ints that the
 * receiver has to resolve. The Huawei Games buoy float window is shown in onResume and hidden in
 * onPause.
 */
package com.yb.xueba.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.hms.jos.games.Games;
import com.selvonia.xueba.R;
import com.yb.xueba.ui.fragments.TitleFragment;

public class BaiKeActivity extends SupportFragmentActivity implements View.OnClickListener{
    /**
     * Fetched once by id in initTitle, then reused.
     */
    private TitleFragment mTitleFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_layout);
        initTitle();
        initViews();
    }

    private void initViews() {
        Intent mIntent = getIntent();
        // A missing "title" extra shows up as the text "null" because of the "" concatenation.
        mTitle.setText(mIntent.getStringExtra("title")+"");
    }

    private void initTitle() {
        if (mTitleFragment == null) {
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        // Only the back view's id is handled; taps on other title views do nothing here.
        mTitleFragment.initClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    BaiKeActivity.this.finish();
                }
            }
        });
        // These fields are inherited from SupportFragmentActivity; copying them is what lets
        // initViews reach mTitle.
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Shown here and hidden in onPause, so the buoy appears only while this screen is in the
        // foreground.
        Games.getBuoyClient(this).showFloatWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(this).hideFloatWindow();
    }
    @Override
    public void onClick(View v) {
        // The intent is built before the switch, so each case only adds extras to it.
        Intent mIntent = new Intent(BaiKeActivity.this, BaikeDetailActivity.class);
        switch (v.getId()) {
            case R.id.history:
                // Part values run from 1 to 9 in case order. For example, tapping history sends
                // Part 1, the lan_txt colour, icon lan_qz_cl_7 and the blue right arrow.
                mIntent.putExtra("Part", 1);
                mIntent.putExtra("color", R.color.lan_txt);
                mIntent.putExtra("icon", R.drawable.lan_qz_cl_7);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_lan);
                break;
            case R.id.cartoon:
                mIntent.putExtra("Part", 2);
                mIntent.putExtra("color", R.color.hong_txt);
                mIntent.putExtra("icon", R.drawable.hong_qz_cl_16);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_hong);
                break;
            case R.id.guoxue:
                mIntent.putExtra("Part", 3);
                mIntent.putExtra("color", R.color.hong_txt);
                mIntent.putExtra("icon", R.drawable.hong_qz_cl_13);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_hong);
                break;
            case R.id.xiaoshuo:
                mIntent.putExtra("Part", 4);
                mIntent.putExtra("color", R.color.hong_txt);
                // The text colour is hong_txt while both icons are the huang set, so the colour
                // and the icons do not always come from the same family.
                mIntent.putExtra("icon", R.drawable.huang_qz_cl_15);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_huang);
                break;
            case R.id.funny:
                mIntent.putExtra("Part", 5);
                mIntent.putExtra("color", R.color.zi_txt);
                mIntent.putExtra("icon", R.drawable.zi_qz_cl_12);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_zi);
                break;
            case R.id.life:
                mIntent.putExtra("Part", 6);
                mIntent.putExtra("color", R.color.lan_txt);
                mIntent.putExtra("icon", R.drawable.lan_qz_cl_5);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_lan);
                break;
            case R.id.game:
                mIntent.putExtra("Part", 7);
                mIntent.putExtra("color", R.color.hong_txt);
                mIntent.putExtra("icon", R.drawable.hong_qz_cl_6);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_hong);
                break;
            case R.id.sport:
                mIntent.putExtra("Part", 8);
                mIntent.putExtra("color", R.color.hong_txt);
                mIntent.putExtra("icon", R.drawable.huang_qz_cl_14);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_huang);
                break;
            case R.id.zhuangye:
                mIntent.putExtra("Part", 9);
                mIntent.putExtra("color", R.color.zi_txt);
                mIntent.putExtra("icon", R.drawable.zi_qz_cl_9);
                mIntent.putExtra("icon2", R.drawable.zy_btn_jt_you_zi);
                break;
        }
        // A view id that matches none of the nine cases still starts BaikeDetailActivity, only
        // without any extras.
        startActivity(mIntent);
    }
}
