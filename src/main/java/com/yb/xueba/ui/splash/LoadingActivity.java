/*
 * Splash screen that gates entry to MainActivity on two startups: installing the local database
 * through DBSourse and initializing Huawei game services through JosApps. On first launch, the
 * service and privacy agreement must be accepted before the services init runs; later launches run
 * it at once. Each completion callback sets its own flag (hasInitDB or hasInitHW), and whichever
 * finishes second sends Init_Data_Finish. That message is delayed so the splash lasts at least
 * Min_Init_Data_Time. handlerMessages then runs the update check, and every update callback jumps
 * to MainActivity.
 */
package com.yb.xueba.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.selvonia.xueba.R;
import com.yb.xueba.model.DBSourse;
import com.yb.xueba.tools.Constants;
import com.yb.xueba.ui.activitys.MainActivity;
import com.yb.xueba.ui.activitys.SupportFragmentActivity;
import com.yb.xueba.ui.activitys.WebActivity;
import com.yb.xueba.util.SharedPreferencesUtil;

public class LoadingActivity extends SupportFragmentActivity implements DBSourse.OnDBInstalledListener{

	public boolean waitingOnRestart = false;
	public static final String SHAREDPREFERENCES_First_Enter = "first_enter";
	private static final int Spend_Time_Defalut = 3000;//3s
	private static final int Init_Data_Finish = 1004;
	/**
	 * Minimum splash time in milliseconds, measured from the start of whichever startup finishes
	 * second.
	 */
	private static final int Min_Init_Data_Time = 2000;
	private boolean firstEnter;
	/**
	 * 是否已经初始化了数据库
	 */
	private boolean hasInitDB;

	/**
	 * Set when the services init succeeds, and read by OnDBInstalled to decide whether it is the
	 * second finisher.
	 */
	private boolean hasInitHW;

	/**
	 * Start and end of the database install, which OnDBInstalled uses to compute the remaining
	 * delay.
	 */
	private long start;
	private long end;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Created before either startup begins, since both completion paths post through it.
		mHandler = new MyHandler(this);//本类实现了handler消息的机制
		initView();
		initData();
	}


	private void initView() {
		// Defaults to true, so a fresh install shows the agreement dialog. Accepting it stores
		// false.
		firstEnter = SharedPreferencesUtil.getBooleanSharedPreferences(SHAREDPREFERENCES_First_Enter,true);

		Fragment loginFragment = new LoginFragment();
		Fragment loadingFragment  = new LoadingFragment();

		if(firstEnter){
			showDialog();
		}else{
			afterAgreen();
		}

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// Places the loading fragment in the window's content root.
		transaction.add(android.R.id.content,loadingFragment).commit();
	}

	private void initData() {
		// Stored in a static Constants field under the app's private files directory before the
		// install starts.
		Constants.dbPath = getFilesDir().getAbsolutePath() +"/tianchao"+".db";

		start = System.currentTimeMillis();
		DBSourse dbSourse = new DBSourse(this);
		dbSourse.setOnDBInstalledListener(this);
		dbSourse.InstallDatabase();
	}

	@Override
	public void OnDBInstalled() {

		hasInitDB = true;
		end = System.currentTimeMillis();
		Log.e("hel", "OnDBInstalled: "+hasInitDB + (end-start));

		if(hasInitHW) {
			// Pads the splash to the minimum time. An install of 500 ms posts the finish message
			// after 1500 ms, while one of 2500 ms sends it at once.
			int loadDataTime = (int) (end - start);
			if (loadDataTime < Min_Init_Data_Time) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mHandler.sendEmptyMessage(Init_Data_Finish);
					}
				}, Min_Init_Data_Time - loadDataTime);
			} else {
				mHandler.sendEmptyMessage(Init_Data_Finish);
			}
		}

	}

	@Override
	public void handlerMessages(Message msg) {
		// Only the finish message is handled; it starts the update check, whose callbacks leave
		// the splash.
		if(msg.what == Init_Data_Finish){
			checkUpdate();
		}
	}

	/**
	 * Leaves only when the window has focus or a previous call already deferred. Otherwise it
	 * records the deferral in waitingOnRestart.
	 */
	private void jumpWhenCanClick() {
		Log.d("test","this.hasWindowFocus():"+this.hasWindowFocus());
		if (this.hasWindowFocus() || waitingOnRestart) {
			this.finish();
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
		} else {
			waitingOnRestart = true;
		}
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the task.
	 */
	private  void jump()
	{
		this.finish();
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}


	public void showDialog() {

		String content = getString(R.string.xieyi_content);
		SpannableString spn = new SpannableString(content);
		UnderlineSpan underlineSpan = new UnderlineSpan();

		UnderlineSpan underlineSpan1 = new UnderlineSpan();


		// Each title is 6 characters including its bracket marks, hence +6. The string resource
		// must contain both titles, or indexOf returns -1 and setSpan throws.
		int serviceStart = content.indexOf("《服务协议》");
		int privacyStart = content.indexOf("《隐私政策》");

		spn.setSpan(underlineSpan,serviceStart,serviceStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Tapping either underlined title opens WebActivity with that title as the "title" extra.
		spn.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {

				Intent intent = new Intent(LoadingActivity.this,WebActivity.class);
				intent.putExtra("title","服务协议");
				startActivity(intent);
			}
		},serviceStart,serviceStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spn.setSpan(underlineSpan1,privacyStart,privacyStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		spn.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent(LoadingActivity.this,WebActivity.class);
				intent.putExtra("title","隐私政策");
				startActivity(intent);
			}
		},privacyStart,privacyStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);
		final Dialog dialogSystem = new Dialog(this, R.style.DiyDialog);
		dialogSystem.setContentView(view);
		// The dialog cannot be dismissed, so the player must choose: cancel finishes the splash,
		// and agree continues startup.
		dialogSystem.setCancelable(false);
		dialogSystem.setCanceledOnTouchOutside(false);

		TextView msgTv = (TextView) view.findViewById(R.id.diy_dialog_msg);
		TextView canleTv = (TextView) view.findViewById(R.id.diy_dialog_cancle);
		TextView okTv = (TextView) view.findViewById(R.id.diy_dialog_ok);

		msgTv.setText(spn);
		//设置LinkMovementMethod，否则没法响应ClickableSpan
		msgTv.setMovementMethod(LinkMovementMethod.getInstance());
		// Hides the highlight that a tapped span would otherwise leave.
		msgTv.setHighlightColor(Color.TRANSPARENT);

		canleTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				dialogSystem.dismiss();
			}
		});

		okTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the services init and stores false under first_enter so that later
				// launches skip this dialog.
				afterAgreen();
				SharedPreferencesUtil.commitResult(SHAREDPREFERENCES_First_Enter, false);
				dialogSystem.dismiss();
			}
		});

		dialogSystem.show();
	}

	private long startTime;
	private long endTime;

	/**
	 * startTime marks the start of this init for the minimum-time padding. The method runs again
	 * from the retry dialog, which resets that time.
	 */
	public void afterAgreen(){
		startTime = System.currentTimeMillis();
		AccountAuthParams mAuthParam = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

		JosAppsClient appsClient = JosApps.getJosAppsClient(this);
		ResourceLoaderUtil.setmContext(this);

		// The anti-addiction exit callback ends the whole process.
		appsClient.init(new AppParams(mAuthParam, new AntiAddictionCallback() {
			@Override
			public void onExit() {
				System.exit(0);
			}
		})).addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void result) {
				hasInitHW = true;
				// Mirrors OnDBInstalled: if the database is ready, this path sends
				// Init_Data_Finish. Example: 800 ms elapsed gives a 1200 ms delay.
				if (hasInitDB) {
					endTime = System.currentTimeMillis();
					if (endTime - startTime >= Min_Init_Data_Time) {
						mHandler.sendEmptyMessage(Init_Data_Finish);
					} else {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mHandler.sendEmptyMessage(Init_Data_Finish);
							}
						}, Min_Init_Data_Time - (endTime - startTime));
					}
				}
			}

		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception exception) {
				// Only an ApiException is handled. Status 7401 finishes the splash, and any other
				// code offers a retry.
				if (exception instanceof ApiException) {
					ApiException apiException = (ApiException) exception;
					if (apiException.getStatusCode() == 7401) {
						finish();
					} else {
						showNotLogin();
					}
				}
			}
		});
	}

	/**
	 * Reached from handlerMessages once both startups are done.
	 */
	public void checkUpdate() {
		// Every answer moves on to MainActivity: a store error must not keep the player on the
		// splash.
		JosApps.getAppUpdateClient(this).checkAppUpdate(this, new CheckUpdateCallBack() {
			@Override
			public void onUpdateInfo(Intent intent) {
				Log.e("hel", "onUpdateInfo: "+intent);
					jump();
			}

			@Override
			public void onMarketInstallInfo(Intent intent) {
				jump();
			}

			@Override
			public void onMarketStoreError(int i) {
				jump();
			}

			@Override
			public void onUpdateStoreError(int i) {
				jump();
			}
		});
	}

	/**
	 * Non-cancelable dialog on dialog_common: cancel finishes the splash, and retry reruns
	 * afterAgreen before dismissing.
	 */
	public void showNotLogin() {

			View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
		final Dialog dialogSystem = new Dialog(this, R.style.DiyDialog);
			dialogSystem.setContentView(view);
		dialogSystem.setCancelable(false);
		dialogSystem.setCanceledOnTouchOutside(false);

			//title label
			TextView titleTv = (TextView) view.findViewById(R.id.diy_dialog_title);
			//message label
			TextView msgTv = (TextView) view.findViewById(R.id.diy_dialog_msg);
			//Negative Button
			TextView canleTv = (TextView) view.findViewById(R.id.diy_dialog_cancle);
			//Positive button
			TextView okTv = (TextView)view.findViewById(R.id.diy_dialog_ok);
			titleTv.setText("温馨提示");
			msgTv.setText("游戏打开失败，请打开网络！");
			okTv.setText("重试");
		canleTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				dialogSystem.dismiss();
			}
		});
			okTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//retry the initialization
					afterAgreen();
					dialogSystem.dismiss();
				}
			});

		dialogSystem.show();

	}


}
