/*
 * Base activity for screens that have a title bar with a coin counter. Subclasses fill mTitle,
 * mBack, mNext and mTitleLayout; onResume then shows the stored coin balance in mNext and opens
 * the shop when it is tapped. MyHandler passes messages to handlerMessages only while the activity
 * is still reachable, and onDestroy clears its queue. isRunning is true between onResume and
 * onPause.
 */
package com.yb.xueba.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.yb.xueba.util.SharedPreferencesUtil;

import java.lang.ref.WeakReference;

public class SupportFragmentActivity extends FragmentActivity{
	protected TextView mTitle;
	protected View mBack;
	protected TextView mNext;

	protected View mTitleLayout;

	/**
	 * Created by subclasses; stays null otherwise, and onDestroy checks for that.
	 */
	protected SupportFragmentActivity.MyHandler mHandler = null;
	protected boolean isRunning = false;

	@Override
	protected void onResume() {
		super.onResume();
		isRunning = true;
		if (mNext != null) {
			// The balance is stored as a string under "coin"; when nothing is stored yet, "+50" is
			// shown.
			String coin = SharedPreferencesUtil.getSharedPreferences("coin", "50");
			mNext.setText("+" + coin);
			// The listener is created and attached only once, so later resumes refresh the text
			// without attaching it again.
			if (nextClick == null) {
				nextClick = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(SupportFragmentActivity.this, MarketActivity.class);
						intent.putExtra("title", "小卖铺");
						startActivity(intent);
					}
				};
				mNext.setOnClickListener(nextClick);
			}
		}
	}
	private View.OnClickListener nextClick;
	@Override
	protected void onPause() {
		super.onPause();
		isRunning = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void handlerMessages(Message msg){
		
	}

	/**
	 * Holds its target weakly, so a queued message does not keep a destroyed activity in memory.
	 */
	public static class MyHandler extends Handler {
		/**
		 *  使用弱引用来防止内存泄露
		 */
		private WeakReference<Object> mOuter;

		@SuppressLint("HandlerLeak")
		public MyHandler(Object activity) {
			mOuter = new WeakReference<Object>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Object object = mOuter.get();
			// The held object is cast to SupportFragmentActivity, so only such activities may be
			// passed to the constructor.
			if (object != null) {
				((SupportFragmentActivity) object).handlerMessages(msg);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Pending messages and callbacks are dropped before the activity is torn down, so none
		// reach handlerMessages afterward.
		if(mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		
		super.onDestroy();
	}
}
