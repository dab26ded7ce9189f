/*
 * Shows a grid of 100 challenge levels whose lock and success flags come from the
 * SharedPreferences store named by TIAO_LOCK, and opens AnswerActivity for an unlocked level.
 * onCreate wires the title fragment, finds the grid, attaches the adapter and writes level 1's
 * lock flag as false. Each onResume posts InitData, and handlerMessages then rebuilds mDatas from
 * preferences and refreshes the adapter, so changes made while another screen was on top appear.
 * The Huawei games buoy is shown on resume and hidden on pause.
 */
package com.yb.xueba.ui.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.jos.games.Games;
import com.selvonia.xueba.R;
import com.yb.xueba.entity.Param;
import com.yb.xueba.entity.TiaoParam;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class TiaoActivity extends SupportFragmentActivity implements View.OnClickListener {
    private final static int InitData = 0;
    /**
     * Names the preferences store that initDataBase reads lock and success flags from; initData
     * also passes it to SharedPreferencesUtil with the lock1 key.
     */
    public static final String TIAO_LOCK = "tiao_lock";

    private TitleFragment mTitleFragment = null;
    private GridView mGridView;
    private View mRoot;

    private MyBaseAdapter myBaseAdapter;
    /**
     * Refilled in place by initDataBase; the adapter reads this same list, so it is cleared and
     * reused rather than replaced.
     */
    private final List<TiaoParam> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new MyHandler(this);
        setContentView(R.layout.tiao_detail);
        // initTitle must run before initData, because initData writes into mTitle, which initTitle
        // copies from the fragment.
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        mGridView = findViewById(R.id.listview);
        mRoot = findViewById(R.id.root);
    }

    private void initTitle() {
        if (mTitleFragment == null) {
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        mTitleFragment.initClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    finish();
                }
            }
        });

        // Copies the fragment's views into fields inherited from SupportFragmentActivity so the
        // rest of the activity can reach them.
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private final void jumpActivity(Param mMain) {
        Intent intent = new Intent(this, AnswerActivity.class);
        intent.putExtra("baikeId", mMain.getBaikeId());
        intent.putExtra("baikeName", mMain.getBaikeName());
        intent.putExtra("level", mMain.getLevel());
        intent.putExtra("subject", mMain.getSubject());
        intent.putExtra("num", 25);
        intent.putExtra("startNum", mMain.getStartNum());
        startActivity(intent);
    }

    private final void initData() {
        Intent intent = getIntent();
        // The empty-string prefix turns a missing title extra into the text "null" instead of
        // passing null to setText.
        mTitle.setText("" + intent.getStringExtra("title"));
        myBaseAdapter = new MyBaseAdapter();
        mGridView.setAdapter(myBaseAdapter);
        // Writes false for lock1, the key initDataBase reads as level 1's lock flag; the grid
        // itself is filled later, from onResume.
        SharedPreferencesUtil.commitResult(TiaoActivity.this, TIAO_LOCK, "lock1", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume rather than only in onCreate lets the grid show levels
        // unlocked in AnswerActivity when the user comes back.
        mHandler.sendEmptyMessage(InitData);
        Games.getBuoyClient(TiaoActivity.this).showFloatWindow();
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(InitData);
        }
    };

    @Override
    public void handlerMessages(Message msg) {
        if (msg == null) return;
        switch (msg.what) {
            case InitData:
                initDataBase();
                notifyData();
                break;
            default:
                break;
        }
    }

    private void notifyData() {
        if (null != myBaseAdapter) {
            myBaseAdapter.notifyDataSetChanged();
        }
    }

    private void initDataBase() {
        if (null != mDatas) {
            mDatas.clear();
        }
        SharedPreferences sp = getSharedPreferences(TiaoActivity.TIAO_LOCK, MODE_PRIVATE);
        // Keys are numbered from 1, matching the level on the tile; a missing lock key defaults to
        // locked and a missing success key to not passed.
        for (int i = 1; i <= 100; i++) {
            TiaoParam mParam = new TiaoParam();
            boolean lock = sp.getBoolean("lock" + i, true);
            boolean success = sp.getBoolean("success" + i, false);
            mParam.setLevel(i);
            mParam.setlock(lock);
            mParam.setSuccess(success);
            // line is the row of ten the level sits in, i.e. ceil(i / 10): level 10 gives 1, level
            // 11 gives 2, level 100 gives 10.
            int line = (i % 10 == 0 ? (i / 10) : (i / 10 + 1));
            mParam.setLine(line);
            // Each row adds five questions: row 1 has 5, row 10 has 50.
            mParam.setQuestions(line * 5);
            int base = mParam.getQuestions();
            // The pass mark is 60% of the questions on row 1 and rises 2 points per row from row
            // 2, truncated by the int cast: row 1 gives 3, row 2 gives (int)(10 * 0.64) = 6.
            mParam.setRights((int) (base * ((line == 1 ? 0 : line) * 0.02 + 0.6)));
            // Integer division: row 1 pays 5 * 2 / 5 = 2 coins, row 3 pays 6.
            mParam.setCoin(mParam.getQuestions() * 2 / 5);
            mDatas.add(mParam);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(TiaoActivity.this).hideFloatWindow();
    }

    private class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position % mDatas.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder mHolder;
            if (null == convertView) {
                mHolder = new Holder();
                convertView = LayoutInflater.from(TiaoActivity.this).inflate(R.layout.tiao_list_item, null);
                mHolder.root = (LinearLayout) convertView;
                mHolder.textview = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(mHolder);
            } else {
                mHolder = (Holder) convertView.getTag();
            }
            TiaoParam mParam = mDatas.get(position);
            // A locked tile shows the lock image and no text; an unlocked one shows its level
            // number.
            if (mParam.islock()) {
                mHolder.textview.setBackgroundResource(R.drawable.chooselevel_lock);
                mHolder.textview.setText("");
            } else {
                mHolder.textview.setBackgroundResource(R.drawable.chooselevel_unlock);
                mHolder.textview.setText("" + mParam.getLevel());
            }
            mHolder.textview.setOnClickListener(null);
            // A fresh listener holding this position replaces the one a recycled view carried, so
            // a tap maps to the row now bound.
            mHolder.textview.setOnClickListener(new MyClick(position));
            return convertView;
        }

        private final class Holder {
            LinearLayout root;
            TextView textview;
        }

        private class MyClick implements View.OnClickListener {
            private int position;

            public MyClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Reads the entry at click time, so a lock state refreshed since the tile was
                // bound is honoured.
                TiaoParam mParam = mDatas.get(position);
                if (!mParam.islock()) {
                    Intent intent = new Intent(TiaoActivity.this, AnswerActivity.class);
                    // The whole TiaoParam goes in as an extra, so it has to be Serializable or
                    // Parcelable; the title uses position + 1, which equals the level.
                    intent.putExtra("entity", mParam);
                    intent.putExtra("type", "TIAO");
                    intent.putExtra("title", "第" + (position + 1) + "关");
                    startActivity(intent);
                } else {
                    Toast.makeText(TiaoActivity.this, "还没有解锁", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}
