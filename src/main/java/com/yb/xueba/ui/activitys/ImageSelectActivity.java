/*
 * A grid of 200 levels: each cell shows its level number when unlocked, or a lock image with no
 * text when locked. onCreate builds the handler, views and adapter, and marks level 1 unlocked in
 * the CHENGYU_LOCK preferences. Each onResume sends InitData to the handler, and handlerMessages
 * then rebuilds mDatas from the lock<i> and success<i> keys and refreshes the grid. As a result,
 * progress saved elsewhere shows up on return. Tapping an unlocked cell opens ImageAnswerActivity
 * with that level's ChengYuParam; tapping a locked one shows a toast.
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
import com.yb.xueba.entity.ChengYuParam;
import com.yb.xueba.entity.Param;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends SupportFragmentActivity implements View.OnClickListener {
    /**
     * The what code for the message that reloads level states and refreshes the grid.
     */
    private static final int InitData = 0;
    /**
     * Final and shared with the adapter: it is cleared and refilled in place, so the adapter
     * always holds the same list reference.
     */
    private final List<ChengYuParam> mDatas = new ArrayList<>();
    private TitleFragment mTitleFragment = null;
    private GridView mGridView;
    private View mRoot;
    private MyBaseAdapter myBaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because onResume, which runs after onCreate, sends messages
        // to it.
        mHandler = new MyHandler(this);
        setContentView(R.layout.tiao_detail);
        initTitle();
        initViews();
        initData();
    }


    private void initViews() {
        mGridView = (GridView) findViewById(R.id.listview);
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
                    ImageSelectActivity.this.finish();
                }
            }
        });
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }

    @Override
    public void onClick(View v) {
    }

    private final void jumpActivity(Param param) {
        Intent mIntent = new Intent(ImageSelectActivity.this, AnswerActivity.class);
        mIntent.putExtra("baikeId", param.getBaikeId());
        mIntent.putExtra("baikeName", param.getBaikeName());
        mIntent.putExtra("level", param.getLevel());
        mIntent.putExtra("subject", param.getSubject());
        mIntent.putExtra("num", 25);
        mIntent.putExtra("startNum", param.getStartNum());
        startActivity(mIntent);
    }

    private final void initData() {
        Intent mIntent = getIntent();
        mTitle.setText(mIntent.getStringExtra("title") + "");
        myBaseAdapter = new MyBaseAdapter();
        mGridView.setAdapter(myBaseAdapter);
        // Marks level 1 unlocked before the first load in onResume, so a fresh install has one
        // playable cell.
        SharedPreferencesUtil.commitResult(this, "CHENGYU_LOCK", "lock1", false);
    }

    private class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Stays 0 until the first InitData message has filled mDatas.
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            // For any position below the size, the modulo returns the position unchanged; with 200
            // items, index 205 would wrap to 5.
            return mDatas.get(position % mDatas.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mView;
            Holder mHolder;
            // Recycled cells keep their Holder in the view tag, so findViewById runs only when a
            // cell is first inflated.
            if (convertView == null) {
                mHolder = new Holder();
                mView = LayoutInflater.from(ImageSelectActivity.this).inflate(R.layout.tiao_list_item, null);
                mHolder.root = (LinearLayout) mView;
                mHolder.textview = (TextView) mView.findViewById(R.id.textview);
                mView.setTag(mHolder);
            } else {
                mView = convertView;
                mHolder = (Holder) mView.getTag();
            }
            ChengYuParam mParam = mDatas.get(position);
            // Locked cells clear the text so a recycled cell never shows a stale number.
            if (mParam.islock()) {
                mHolder.textview.setBackgroundResource(R.drawable.chooselevel_lock);
                mHolder.textview.setText("");
            } else {
                mHolder.textview.setBackgroundResource(R.drawable.chooselevel_unlock);
                mHolder.textview.setText(mParam.getLevel() + "");
            }
            mHolder.textview.setOnClickListener(null);
            // A new MyClick is bound on every getView call, so a recycled cell always opens the
            // level at its current position.
            mHolder.textview.setOnClickListener(new MyClick(position));
            return mView;
        }

        private class MyClick implements View.OnClickListener {

            private int position;

            public MyClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // The level is looked up again at tap time, so a lock state reloaded since binding
                // is respected.
                ChengYuParam mParam = mDatas.get(position);
                if (!mParam.islock()) {
                    Intent mIntent = new Intent(ImageSelectActivity.this, ImageAnswerActivity.class);
                    mIntent.putExtra("entity", mParam);
                    mIntent.putExtra("type", "CHENGYU");
                    // Levels are stored at index level minus 1, so position 0 produces the title
                    // 第1关 for level 1.
                    mIntent.putExtra("title", "第" + (position + 1) + "关");
                    startActivity(mIntent);
                } else {
                    Toast.makeText(ImageSelectActivity.this, "还没有解锁", Toast.LENGTH_SHORT).show();
                }
            }
        }

        private final class Holder {
            TextView textview;
            LinearLayout root;
        }
    }

    private final Runnable mRunnable = new Runnable() {
        public void run() {
            mHandler.sendEmptyMessage(InitData);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so levels unlocked on the answer screen appear as soon as the
        // user comes back.
        mHandler.sendEmptyMessage(InitData);
        Games.getBuoyClient(this).showFloatWindow();
    }

    @Override
    public void handlerMessages(Message msg) {
        if (msg == null) return;
        switch (msg.what) {
            case InitData:
                // The reload has to finish before notifyData, or the grid would redraw with the
                // old or empty list.
                initDataBase();
                notifyData();
                break;
        }
    }

    private void notifyData() {
        if (myBaseAdapter != null) myBaseAdapter.notifyDataSetChanged();
    }

    private void initDataBase() {
        // mDatas is final and never null; clearing it stops each resume from appending another 200
        // entries.
        if (mDatas != null) mDatas.clear();
        // This must be the same file that initData writes lock1 into.
        SharedPreferences settings = getSharedPreferences("CHENGYU_LOCK", MODE_PRIVATE);
        // Missing keys default to locked and not solved. On a fresh install only lock1 is false,
        // so level 1 is open and levels 2 to 200 are locked.
        for (int i = 1; i <= 200; i++) {
            ChengYuParam mParam = new ChengYuParam();
            boolean islock = settings.getBoolean("lock" + i, true);
            boolean success = settings.getBoolean("success" + i, false);
            mParam.setLevel(i);
            mParam.setlock(islock);
            mParam.setSuccess(success);
            mDatas.add(mParam);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(this).hideFloatWindow();
    }
}
