/*
 * Runs one timed multiple-choice quiz session in one of three modes picked by the intent's "type"
 * extra (UP, TIAO or ASK), then scores it and records the outcome in shared preferences. A
 * background LoadDataBase task fills mListData from the SQLite question database, and its
 * completion posts BeginAnswer. beginAnswer then takes questions one at a time off the front of
 * that list. A self-reposting runnable ticks the countdown through handlerMessages; an answer
 * click or a timeout clears it and schedules the next question one second later. When the list is
 * empty, beginAnswer applies the mode's pass rule and opens the result dialog, while the back key
 * and onPause open a pause dialog instead.
 */
package com.yb.xueba.ui.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvonia.xueba.R;
import com.yb.xueba.entity.Param;
import com.yb.xueba.entity.Question;
import com.yb.xueba.entity.TiaoParam;
import com.yb.xueba.model.Config;
import com.yb.xueba.tools.Constants;
import com.yb.xueba.tools.Utils;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.DesDecode;
import com.yb.xueba.util.MyAsyncTask;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnswerActivity extends SupportFragmentActivity implements
		OnClickListener {

	private TextView answer1, answer2, answer3, answer4, mQuestion;
	/**
	 * Per-option marks: each shows a right or wrong icon after a pick and is hidden again when the
	 * next question appears.
	 */
	private ImageView answer_right1, answer_right2, answer_right3,
			answer_right4;
	private LinearLayout answer_lin1, answer_lin2, answer_lin3, answer_lin4;
	/**
	 * tip1 shows the pass threshold, tip2 the progress as n/total, and tip3 either the reward or,
	 * in UP mode, the current question's subject.
	 */
	private TextView tip1, tip2, tip3;
	private Question mCurrentQuestion;
	/**
	 * Question queue that the loader thread fills and beginAnswer drains from index 0 on the main
	 * thread; it stays null unless initDatas matches a known mode.
	 */
	private ArrayList<Question> mListData;
	private final String APP_KEY = "YOUR_APP_KEY";

	/**
	 * Message codes dispatched in handlerMessages: BeginAnswer shows the next question or the
	 * result, and SpendTime is one countdown tick.
	 */
	private static final int BeginAnswer = 0;
	/**
	 * Values of the intent's "type" extra; ACTION is compared against them to choose the loader
	 * query, the pass rule and the dialog wording.
	 */
	public static final String TIAO = "TIAO";
	public static final String BaiKe = "ASK";
	public static final String UP = "UP";
	private static final int SpendTime = 1;
	private static final int EndAnswer = 2;
	/**
	 * Used both as the pause between a settled question and the next one and as the countdown tick
	 * period, 1000 ms in each case.
	 */
	private static final int After_Question_Stop_Time = 1000;
	/**
	 * showPassDialog acts on every second qualifying call, counted by the static count field.
	 */
	private static final int showAdEveryTimes = 2;
	private String ACTION;
	/**
	 * Seconds left on the current question; it starts at times plus the purchased AddTime bonus,
	 * and the question ends when it drops below zero.
	 */
	private int currentTime;
	private TiaoParam mTiaoParam;
	private Param mParam;
	private MyAsyncTask<String, String, String> mLoadTask;
	private Button time, show_answer, help;
	private TitleFragment mTitleFragment = null;
	private Param.Right baiKeRight;
	private UpActivity.UpLevel upLevel;
	/**
	 * Base seconds per question: 20 for UP, raised to 30 in initDatas for TIAO and ASK.
	 */
	private int times = 20;
	private int mQuestionCounts;
	/**
	 * True from the moment the current question is settled (picked, hinted or timed out) until
	 * beginAnswer shows the next one; while true it blocks further picks and hint use.
	 */
	private boolean hasAnswer = false;
	private int mRightCounts = 0;
	/**
	 * mStop freezes the countdown while paused. mExit is set just before finish() so that onPause
	 * does not open the pause dialog on the way out, and onResume clears it.
	 */
	private boolean mStop = false;
	private boolean mExit = false;
	/**
	 * Holds questions answered wrongly by a click, each with its picked option stored via
	 * setWrongSelect; timed-out questions are not added. It is always built as an ArrayList, which
	 * the cast in showPassDialog relies on.
	 */
	private List<Question> mWrongQuestions;
	private Dialog passDialog, mStopDialog;
	private ImageView anim_imageview;
	private LinearLayout bannerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.do_answer_layout);
		// initTitle and initViews must run before initDatas, because initDatas writes to mTitle
		// and the tip views and starts the loader.
		initTitle();
		initViews();
		initDatas();
		initDialog();
		mHandler = new MyHandler(this);
		showBannerAD();
	}

	private void initDialog() {
		mStopDialog = new Dialog(this, R.style.SeletPhotoDialog);
		// Consuming the back key keeps the pause dialog open, so it closes only through its own
		// buttons.
		mStopDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK)
					return true;
				else
					return false;
			}
		});
		passDialog = new Dialog(this, R.style.SeletPhotoDialog);
		// The same applies to the result dialog, so the session can end only through that dialog's
		// buttons.
		passDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK)
					return true;
				else
					return false;
			}
		});
	}

	private void initDatas() {
		Intent intent = getIntent();
		ACTION = intent.getStringExtra("type");
		mTitle.setText("" + intent.getStringExtra("title"));
		// With no type extra nothing is loaded, so no question is ever shown.
		if (TextUtils.isEmpty(ACTION)) {

		} else {
			if (ACTION.equals(UP)) {
				mListData = new ArrayList<Question>();
				mWrongQuestions = new ArrayList<Question>();
				// The current rank is stored by name under "UpLevel" with default "A";
				// Enum.valueOf throws if the stored name is not a constant.
				upLevel = UpActivity.UpLevel.valueOf(SharedPreferencesUtil
						.getSharedPreferences("UpLevel", "A"));
				// UP always expects 50 questions, which matches the loader's LIMIT of 50 rows.
				mQuestionCounts = 50;
				tip1.setText("及格: " + upLevel.rights + "分");
				tip3.setText("科目: ");
				mLoadTask = new LoadDataBase().executeOnExecutor(
						MyAsyncTask.THREAD_POOL_EXECUTOR);
			} else if (ACTION.equals(TIAO)) {
				times = 30;
				mTiaoParam = intent.getParcelableExtra("entity");
				mListData = new ArrayList<Question>();
				mWrongQuestions = new ArrayList<Question>();
				// Threshold, question count, level and coin reward all come from the TiaoParam
				// passed as the "entity" extra; when isSuccess() is true, the shown reward is 0.
				mQuestionCounts = mTiaoParam.getQuestions();
				tip1.setText("过关: " + mTiaoParam.getRights() + "题");
				if (mTiaoParam.isSuccess())
					tip3.setText("奖励：0币");
				else
					tip3.setText("奖励：" + mTiaoParam.getCoin() + "币");
				mLoadTask = new LoadDataBase().executeOnExecutor(
						MyAsyncTask.THREAD_POOL_EXECUTOR);
			} else if (ACTION.equals(BaiKe)) {
				times = 30;
				mParam = intent.getParcelableExtra("entity");
				mListData = new ArrayList<Question>();
				mWrongQuestions = new ArrayList<Question>();
				mQuestionCounts = mParam.getQuestions();
				// The target is the rank after the one stored in the Param; at rank D no coins are
				// shown here or paid in beginAnswer.
				baiKeRight = Param.Right.valueOf(mParam.getRight()).next();
				tip1.setText("过关: " + baiKeRight.rights + "题");
				if (baiKeRight == Param.Right.D)
					tip3.setText("奖励：0币");
				else
					tip3.setText("奖励：" + baiKeRight.coin + "币");
				mLoadTask = new LoadDataBase().executeOnExecutor(
						MyAsyncTask.THREAD_POOL_EXECUTOR);
			}
		}
	}

	@Override
	public void handlerMessages(Message msg) {
		super.handlerMessages(msg);
		// An exception from any step is printed and swallowed rather than thrown out of the
		// message handling.
		if (msg != null) {
			int what = msg.what;
			try {
				switch (what) {
				case BeginAnswer:
					beginAnswer();
					break;
				case SpendTime:
					// While paused the tick is dropped without decrementing, but mRunnable keeps
					// reposting, so counting resumes on the first tick after mStop clears. mStop
					// gates only this case, so a next question that is already scheduled still
					// appears.
					if (mStop)
						return;
					// Example with times 20 and no AddTime bonus: ticks at 1 to 20 seconds show 19
					// down to 0, and the 21st tick takes currentTime to -1, so the next question
					// appears about a second after that.
					currentTime--;
					if (currentTime < 0) {
						// Clears the self-reposting tick runnable so the countdown stops during
						// the one-second gap before the next question, in which no answer counts.
						hasAnswer = true;
						mHandler.removeCallbacksAndMessages(null);
						mHandler.postDelayed(mRunnableStop,
								After_Question_Stop_Time);
					} else {
						time.setText("时间：" + currentTime);
					}
					break;
				case EndAnswer:
					mHandler.removeCallbacksAndMessages(null);
					beginAnswer();
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never leaves directly; it pauses and offers the pause dialog, whose main button is
		// the way out.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopAnswer();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void stopAnswer() {
		// mStop is set even when no dialog opens, for example when the result dialog is already up
		// or onDestroy has released the dialogs.
		mStop = true;
		if (null == mStopDialog || mStopDialog.isShowing())
			return;
		if (null == passDialog || passDialog.isShowing())
			return;
		showPauseDialog();
	}

	private void resumeAnswer() {
		mStop = false;
	}

	private void beginAnswer() {
		// A non-empty queue shows the next question; an empty one ends the session and runs the
		// mode's pass rule, so a load that added no rows goes straight to the result with zero
		// right.
		if (null != mListData && mListData.size() > 0) {
			// Removing from the front keeps mListData.size() equal to the number of questions
			// still ahead, which tip2 uses.
			mCurrentQuestion = mListData.remove(0);
			answer1.setText("" + mCurrentQuestion.getAnswerA());
			answer2.setText("" + mCurrentQuestion.getAnswerB());
			answer3.setText("" + mCurrentQuestion.getAnswerC());
			answer4.setText("" + mCurrentQuestion.getAnswerD());
			answer1.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_enter));
			answer2.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_enter));
			answer3.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_enter));
			answer4.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_enter));
			mQuestion.setText("" + mCurrentQuestion.getQuestionName());
			answer_right1.setVisibility(View.INVISIBLE);
			answer_right2.setVisibility(View.INVISIBLE);
			answer_right3.setVisibility(View.INVISIBLE);
			answer_right4.setVisibility(View.INVISIBLE);
			// Progress example: with 10 loaded and mQuestionCounts 10, the first remove leaves 9,
			// so tip2 reads 1/10.
			tip2.setText(mQuestionCounts - mListData.size() + "/"
					+ mQuestionCounts);
			if (ACTION.equals(UP))
				tip3.setText("科目：" + mCurrentQuestion.getSubjectId());
			// The purchased time bonus is read again for every question, by AddTime name under
			// "SP_Time" with default "a".
			MarketActivity.AddTime addTime = MarketActivity.AddTime.valueOf(SharedPreferencesUtil
					.getSharedPreferences("SP_Time", "a"));
			currentTime = times + addTime.time;
			hasAnswer = false;
			// Starts the countdown; from here each second goes through mRunnable and SpendTime
			// until a pick or a timeout clears the handler.
			mHandler.postDelayed(mRunnable, 1000);
		} else {
			if (ACTION.equals(BaiKe)) {
				// A pass writes the reached rank's name under the key baikeId plus "@1". Coins go
				// through Config.addCoin with mNext unless the rank is D.
				if (mRightCounts >= baiKeRight.rights) {
					if (baiKeRight != Param.Right.D)
						Config.addCoin(baiKeRight.coin, mNext, this);
					SharedPreferencesUtil.commitResult(mParam.getBaikeId()
							+ "@1", "" + baiKeRight.name());
					showPassDialog(1);
				} else {
					showPassDialog(2);
				}
			} else if (ACTION.equals(TIAO)) {
				if (mRightCounts >= mTiaoParam.getRights()) {
					// Coins are only awarded the first time a level is passed
					if(!SharedPreferencesUtil.getBooleanSharedPreferences(this, "tiao_lock", "success"+mTiaoParam.getLevel(), false))
						Config.addCoin(mTiaoParam.getCoin(), mNext, this);
					// A pass marks level N as successful and unlocks level N+1 by writing its lock
					// flag as false; for level 3 this writes success3 true and lock4 false.
					SharedPreferencesUtil.commitResult(this,
							"tiao_lock", "success"
									+ mTiaoParam.getLevel(), true);
					SharedPreferencesUtil.commitResult(this,
							"tiao_lock", "lock"
									+ (mTiaoParam.getLevel() + 1), false);
					showPassDialog(1);
				} else {
					showPassDialog(2);
				}
			} else if (ACTION.equals(UP)) {
				// Each right answer is worth 2 points, plus the stored AddPoint bonus; for
				// example, 28 right with a bonus of 4 gives 60, which passes any level whose
				// rights is 60 or less.
				int score = mRightCounts * 2
						+ MarketActivity.AddPoint.valueOf(SharedPreferencesUtil
								.getSharedPreferences("SP_San_Hao",
										"a")).point;
				if (score >= upLevel.rights) {
					upLevel.updateLevel(upLevel);
					showPassDialog(1);
				} else {
					showPassDialog(2);
				}
				// The score is stored through putHigh whether or not the level was passed.
				upLevel.putHigh("" + score);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing mExit lets a later onPause pause the session again, and the hint label is
		// re-read from preferences on each resume.
		mExit = false;
		refleshData();
	}

	private void refleshData() {
		int xiao_zhe = SharedPreferencesUtil.getIntSharedPreferences(
				"SP_Xiao_Zhe", 5);
		show_answer.setText("小纸条: +" + xiao_zhe);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen without choosing to exit pauses the countdown; if the result dialog
		// is showing, stopAnswer only sets mStop.
		if (!mExit)
			stopAnswer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing and nulling the dialogs also makes any later stopAnswer call skip the pause
		// dialog; the loader is cancelled with cancel(true).
		if (null != mStopDialog) {
			mStopDialog.dismiss();
			mStopDialog = null;
		}
		if (null != passDialog) {
			passDialog.dismiss();
			passDialog = null;
		}
		if (null != mLoadTask)
			mLoadTask.cancel(true);
	}

	private void initViews() {
		answer1 = (TextView) findViewById(R.id.question1);
		answer2 = (TextView) findViewById(R.id.question2);
		answer3 = (TextView) findViewById(R.id.question3);
		answer4 = (TextView) findViewById(R.id.question4);
		answer_right1 = (ImageView) findViewById(R.id.answer_right1);
		answer_right2 = (ImageView) findViewById(R.id.answer_right2);
		answer_right3 = (ImageView) findViewById(R.id.answer_right3);
		answer_right4 = (ImageView) findViewById(R.id.answer_right4);
		answer_lin1 = (LinearLayout) findViewById(R.id.answer1);
		answer_lin2 = (LinearLayout) findViewById(R.id.answer2);
		answer_lin3 = (LinearLayout) findViewById(R.id.answer3);
		answer_lin4 = (LinearLayout) findViewById(R.id.answer4);
		tip1 = (TextView) findViewById(R.id.tip1);
		tip2 = (TextView) findViewById(R.id.tip2);
		tip3 = (TextView) findViewById(R.id.tip3);
		mQuestion = (TextView) findViewById(R.id.question);
		// Lets long question text scroll inside its TextView.
		mQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
		time = (Button) findViewById(R.id.time);
		show_answer = (Button) findViewById(R.id.show_answer);
		help = (Button) findViewById(R.id.help);
		bannerContainer = (LinearLayout) findViewById(R.id.adview_lv);
	}

	private void initTitle() {
		if (null == mTitleFragment)
			mTitleFragment = (TitleFragment) getSupportFragmentManager()
					.findFragmentById(R.id.title_fragmetn);
		// The title's click handler has no cases, so title clicks do nothing on this screen.
		mTitleFragment.initClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				switch (id) {

				}
			}
		});
		// Copies the fragment's title views into the inherited fields; initDatas writes to mTitle,
		// and mNext is passed to Config.addCoin.
		mBack = mTitleFragment.mBack;
		mNext = mTitleFragment.mNext;
		mTitle = mTitleFragment.mTitle;
		mTitleLayout = mTitleFragment.mTitleLayout;
		mBack.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			switch (id) {
			case R.id.help:
				Utils.shareAPP(this);
				break;
			// Every option case follows the same steps: show its mark, compare its number with
			// getRight(), then either count a right answer or record the wrong pick. It then swaps
			// the running countdown for a one-second delay to the next question. Only the first
			// pick per question counts.
			case R.id.answer1:
				if (!hasAnswer) {
					String right = mCurrentQuestion.getRight();
					answer_right1.setVisibility(View.VISIBLE);
					if (right.equals("1")) {
						answer_right1
								.setImageResource(R.drawable.tip_right_icon);
						mRightCounts++;
					} else {
						answer_right1
								.setImageResource(R.drawable.tip_wrong_icon);
						mCurrentQuestion.setWrongSelect("1");
						mWrongQuestions.add(mCurrentQuestion);
					}
					// Clearing all callbacks stops mRunnable, so the countdown cannot also time
					// this question out.
					mHandler.removeCallbacksAndMessages(null);
					mHandler.postDelayed(mRunnableStop,
							After_Question_Stop_Time);
					// Also reveals the correct option, but only when the SP_Answer preference is
					// on.
					showRight(false);
				}
				hasAnswer = true;
				break;
			case R.id.answer2:
				if (!hasAnswer) {
					String right = mCurrentQuestion.getRight();
					answer_right2.setVisibility(View.VISIBLE);
					if (right.equals("2")) {
						answer_right2
								.setImageResource(R.drawable.tip_right_icon);
						mRightCounts++;
					} else {
						answer_right2
								.setImageResource(R.drawable.tip_wrong_icon);
						mCurrentQuestion.setWrongSelect("2");
						mWrongQuestions.add(mCurrentQuestion);
					}
					mHandler.removeCallbacksAndMessages(null);
					mHandler.postDelayed(mRunnableStop,
							After_Question_Stop_Time);
					showRight(false);
				}
				hasAnswer = true;
				break;
			case R.id.answer3:
				if (!hasAnswer) {
					String right = mCurrentQuestion.getRight();
					answer_right3.setVisibility(View.VISIBLE);
					if (right.equals("3")) {
						answer_right3
								.setImageResource(R.drawable.tip_right_icon);
						mRightCounts++;
					} else {
						answer_right3
								.setImageResource(R.drawable.tip_wrong_icon);
						mCurrentQuestion.setWrongSelect("3");
						mWrongQuestions.add(mCurrentQuestion);
					}
					mHandler.removeCallbacksAndMessages(null);
					mHandler.postDelayed(mRunnableStop,
							After_Question_Stop_Time);
					showRight(false);
				}
				hasAnswer = true;
				break;
			case R.id.answer4:
				if (!hasAnswer) {
					String right = mCurrentQuestion.getRight();
					answer_right4.setVisibility(View.VISIBLE);
					if (right.equals("4")) {
						answer_right4
								.setImageResource(R.drawable.tip_right_icon);
						mRightCounts++;
					} else {
						answer_right4
								.setImageResource(R.drawable.tip_wrong_icon);
						mCurrentQuestion.setWrongSelect("4");
						mWrongQuestions.add(mCurrentQuestion);
					}
					mHandler.removeCallbacksAndMessages(null);
					mHandler.postDelayed(mRunnableStop,
							After_Question_Stop_Time);
					showRight(false);
				}
				hasAnswer = true;
				break;
			// Spends one stored hint (default 5) to count the question as right and reveal its
			// option; 5 becomes 4, which is saved and shown at once. With no hints left only a
			// toast appears and the countdown keeps running.
			case R.id.show_answer:
				if (!hasAnswer) {
					int xiaoZheCounts = SharedPreferencesUtil
							.getIntSharedPreferences("SP_Xiao_Zhe", 5);
					if (xiaoZheCounts > 0) {
						mHandler.removeCallbacksAndMessages(null);
						mHandler.postDelayed(mRunnableStop,
								After_Question_Stop_Time);
						xiaoZheCounts--;
						SharedPreferencesUtil.commitResult(
								"SP_Xiao_Zhe", xiaoZheCounts);
						show_answer.setText("小纸条: +" + xiaoZheCounts);
						mRightCounts++;
						showRight(true);
						hasAnswer = true;
					} else {
						Toast.makeText(this, "纸条没咯,去小卖铺买哦",
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showRight(boolean show) {
		// Marks whichever of the four options matches getRight(); any value other than "1" to "4"
		// marks nothing.
		if (SharedPreferencesUtil.getBooleanSharedPreferences(
				"SP_Answer", false)
				|| show) {
			if (mCurrentQuestion.getRight().equals("1")) {
				answer_right1.setImageResource(R.drawable.tip_right_icon);
				answer_right1.setVisibility(View.VISIBLE);
			} else if (mCurrentQuestion.getRight().equals("2")) {
				answer_right2.setImageResource(R.drawable.tip_right_icon);
				answer_right2.setVisibility(View.VISIBLE);
			} else if (mCurrentQuestion.getRight().equals("3")) {
				answer_right3.setImageResource(R.drawable.tip_right_icon);
				answer_right3.setVisibility(View.VISIBLE);
			} else if (mCurrentQuestion.getRight().equals("4")) {
				answer_right4.setImageResource(R.drawable.tip_right_icon);
				answer_right4.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showPauseDialog() {
		// The pause and result dialogs share one layout; here it gets the pause title, reveals the
		// main button and relabels the record button to open MarketActivity.
		mStopDialog.getWindow().setContentView(
				R.layout.take_or_select_photo_dialog);
		mStopDialog.setCanceledOnTouchOutside(false);
		TextView rightCounts = (TextView) mStopDialog.getWindow().findViewById(
				R.id.rightCounts);
		TextView wrongCounts = (TextView) mStopDialog.getWindow().findViewById(
				R.id.wrongCounts);

		TextView title = (TextView) mStopDialog.getWindow().findViewById(
				R.id.title);
		title.setText("暂停");
		mStopDialog.show();
		rightCounts.setText("正确： " + mRightCounts);
		// In UP mode the pause view shows only the doubled count; the AddPoint bonus is added in
		// beginAnswer and in the result dialog.
		if (ACTION.equals(UP))
			wrongCounts.setText("得分： " + (mRightCounts * 2));
		else
			wrongCounts.setText("错误： " + mWrongQuestions.size());
		// Close and continue both just clear mStop; mRunnable never stopped reposting, so ticks
		// resume without a restart.
		mStopDialog.getWindow().findViewById(R.id.img_close)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mStopDialog != null && mStopDialog.isShowing())
							mStopDialog.dismiss();
						mStop = false;
					}
				});
		TextView goon = (TextView) mStopDialog.getWindow().findViewById(
				R.id.goon);
		goon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mStopDialog != null && mStopDialog.isShowing())
					mStopDialog.dismiss();
				mStop = false;
			}
		});
		Button main = (Button) mStopDialog.getWindow().findViewById(R.id.main);
		main.setVisibility(View.VISIBLE);
		main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mStopDialog != null && mStopDialog.isShowing())
					mStopDialog.dismiss();
				// mExit is set before finish() so that onPause does not try to pause while the
				// activity is finishing.
				mExit = true;
				finish();
			}
		});
		TextView wrongRecode = (TextView) mStopDialog.getWindow()
				.findViewById(R.id.wrongRecode);
		wrongRecode.setText("小卖铺");
		wrongRecode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening the market triggers onPause, but stopAnswer returns early because this
				// dialog is still showing.
				Intent intent = new Intent(AnswerActivity.this,
						MarketActivity.class);
				intent.putExtra("title", "小卖铺");
				startActivity(intent);
			}
		});
	}

	// Ticks the countdown once per second
	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			// Sends the tick and then reposts itself, so it keeps running until
			// removeCallbacksAndMessages(null) clears it.
			mHandler.sendEmptyMessage(SpendTime);
			mHandler.postDelayed(mRunnable, After_Question_Stop_Time);
		}
	};

	// Moves on to the next question
	private Runnable mRunnableStop = new Runnable() {

		@Override
		public void run() {
			mHandler.sendEmptyMessage(BeginAnswer);
		}
	};

	private void showPassDialog(final int pass) {
		// A call qualifies when showChaPing ends in "ok" and REMOVE_AD is off.
		String showChaPing = SharedPreferencesUtil.getSharedPreferences(
				"showChaPing", "no");
		boolean mRemove = SharedPreferencesUtil
				.getBooleanSharedPreferences("REMOVE_AD",
						false);
		if (!TextUtils.isEmpty(showChaPing)
				&& showChaPing.endsWith("ok")
				&& !mRemove) {
			// count is static, so the every-second cadence carries across sessions in the same
			// process.
			count++;
			if (count % showAdEveryTimes == 0) {
				mHandler.postDelayed(new Runnable() {
					public void run() {
					}
				}, 1500);
			}
		}
		passDialog.show();
		passDialog.getWindow().setContentView(
				R.layout.take_or_select_photo_dialog);
		passDialog.setCanceledOnTouchOutside(false);
		TextView rightCounts = (TextView) passDialog.getWindow().findViewById(
				R.id.rightCounts);
		TextView wrongCounts = (TextView) passDialog.getWindow().findViewById(
				R.id.wrongCounts);
		rightCounts.setText("正确： " + mRightCounts);
		// Wrong here is mQuestionCounts minus right, so timed-out and hinted-away gaps count,
		// unlike the pause view and the wrong list.
		if (ACTION.equals(UP))
			wrongCounts.setText("得分： "
					+ (mRightCounts * 2 + MarketActivity.AddPoint.valueOf(SharedPreferencesUtil
							.getSharedPreferences("SP_San_Hao", "a")).point));
		else
			wrongCounts.setText("错误： " + (mQuestionCounts - mRightCounts));
		// Both close and continue end the activity; setting mExit keeps onPause from trying to
		// pause.
		passDialog.getWindow().findViewById(R.id.img_close)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (passDialog != null && passDialog.isShowing())
							passDialog.dismiss();
						mExit = true;
						finish();
					}
				});
		TextView goon = (TextView) passDialog.getWindow()
				.findViewById(R.id.goon);
		goon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (passDialog != null && passDialog.isShowing())
					passDialog.dismiss();
				mExit = true;
				finish();
			}
		});
		passDialog.getWindow().findViewById(R.id.wrongRecode)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The error book opens only when at least one wrong pick was recorded.
						if (mWrongQuestions.size() > 0) {
							Intent intent = new Intent(AnswerActivity.this,
									WrongActivity.class);
							intent.putParcelableArrayListExtra("wrongs",
									(ArrayList<? extends Parcelable>) mWrongQuestions);
							intent.putExtra("title", "错题本");
							startActivity(intent);
						} else
							Toast.makeText(AnswerActivity.this, "没有错题",
									Toast.LENGTH_LONG).show();
					}
				});
		anim_imageview = (ImageView) passDialog.getWindow().findViewById(
				R.id.anim_imageview);
		// pass 1 shows the pass image and any other value the reject image; either is animated in
		// one second later.
		if (pass == 1)
			anim_imageview.setImageResource(R.drawable.chapter_pass);
		else
			anim_imageview.setImageResource(R.drawable.chapter_reject);

		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Animation shake = AnimationUtils.loadAnimation(
						AnswerActivity.this, R.anim.recomment_anim);
				anim_imageview.startAnimation(shake);
				anim_imageview.setVisibility(View.VISIBLE);
			}
		}, 1000);
		showBannerAD1();
	}

	/**
	 * Runs the mode's query off the main thread and appends rows to mListData; onPostExecute then
	 * starts the first question.
	 */
	private class LoadDataBase extends
			MyAsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			SQLiteDatabase db = null;
			// Any exception is printed, and the finally block closes the database, keeping
			// whatever rows were already added.
			try {
				db = SQLiteDatabase.openOrCreateDatabase(
						new File(Constants.dbPath), null);
				if (ACTION.equals(BaiKe)) {
					// ASK takes up to getQuestions() random rows whose cateId is the Param's level
					// and whose subjectId is its subject.
					Cursor cursor = db.query("questions", null,
							"cateId=? And subjectId=?", new String[] {
									mParam.getLevel() + "",
									mParam.getSubject() + "" }, null, null,
							"RANDOM()", mParam.getQuestions() + "");
					addDataByCursor(cursor);
				} else if (ACTION.equals(TIAO)) {
					// TIAO draws from both its own level and the next one as cateId.
					Cursor cursor = db.query("questions", null,
							"cateId=? or cateId=?", new String[] {
									mTiaoParam.getLevel() + "",
									(mTiaoParam.getLevel() + 1) + "" }, null,
							null, "RANDOM()", mTiaoParam.getQuestions() + "");
					addDataByCursor(cursor);
				} else if (ACTION.equals(UP)) {
					// Levels G to J each read 50 random rows from five fixed cateId values in
					// questions; other levels use question_tb2, filtered by the next level's
					// button_tip.
					if (upLevel == UpActivity.UpLevel.H) {
						String c[] = new String[5];

						c[0] = "100";
						c[1] = "101";
						c[2] = "102";
						c[3] = "103";
						c[4] = "104";
						Cursor cursor = db.query("questions", null,
								"cateId in (?,?,?,?,?)", c, null, null,
								"RANDOM()", "50");
						addDataByCursor(cursor);
					} else if (upLevel == UpActivity.UpLevel.I) {
						String c[] = new String[5];

						c[0] = "120";
						c[1] = "121";
						c[2] = "122";
						c[3] = "123";
						c[4] = "124";
						Cursor cursor = db.query("questions", null,
								"cateId in (?,?,?,?,?)", c, null, null,
								"RANDOM()", "50");
						addDataByCursor(cursor);
					} else if (upLevel == UpActivity.UpLevel.J) {
						String c[] = new String[5];

						c[0] = "130";
						c[1] = "131";
						c[2] = "132";
						c[3] = "133";
						c[4] = "134";
						Cursor cursor = db.query("questions", null,
								"cateId in (?,?,?,?,?)", c, null, null,
								"RANDOM()", "50");
						addDataByCursor(cursor);
					} else if (upLevel == UpActivity.UpLevel.G) {
						String c[] = new String[5];

						c[0] = "90";
						c[1] = "91";
						c[2] = "92";
						c[3] = "93";
						c[4] = "94";
						Cursor cursor = db.query("questions", null,
								"cateId in (?,?,?,?,?)", c, null, null,
								"RANDOM()", "50");
						addDataByCursor(cursor);
					} else {

						// These rows use different column names and have no analytic fields, so
						// they are mapped inline instead of through addDataByCursor.
						Cursor cursor = db.query("question_tb2", null, "level=?",
								new String[] { upLevel.next().button_tip },
								null, null, "RANDOM()", "50");
						if (null != cursor) {
							cursor.moveToFirst();
							while (!cursor.isAfterLast()) {
								Question question = new Question();
								question.setAnswerA(cursor.getString(cursor
										.getColumnIndex("answer1")));
								question.setAnswerB(cursor.getString(cursor
										.getColumnIndex("answer2")));
								question.setAnswerC(cursor.getString(cursor
										.getColumnIndex("answer3")));
								question.setAnswerD(cursor.getString(cursor
										.getColumnIndex("answer4")));
								question.setQuestionName(cursor
										.getString(cursor
												.getColumnIndex("question")));
								question.setRight(cursor.getString(cursor
										.getColumnIndex("correct")));

								// Swap the first answer with a randomly chosen slot
								int random = new Random().nextInt(4) + 1;
								// After a swap, right becomes the slot now holding the former
								// answer1 text, so the code treats answer1 as the correct option;
								// on 1 nothing moves and the stored correct value stays. For
								// example, 3 swaps A and C and sets right to "3".
								switch (random) {
								case 2:
									String tempb = question.getAnswerB();
									question.setAnswerB(question.getAnswerA());
									question.setAnswerA(tempb);
									question.setRight("2");
									break;
								case 3:
									String tempc = question.getAnswerC();
									question.setAnswerC(question.getAnswerA());
									question.setAnswerA(tempc);
									question.setRight("3");
									break;
								case 4:
									String tempd = question.getAnswerD();
									question.setAnswerD(question.getAnswerA());
									question.setAnswerA(tempd);
									question.setRight("4");
									break;
								}

								question.setSubjectId(cursor.getString(cursor
										.getColumnIndex("subject")));
								mListData.add(question);
								cursor.moveToNext();
							}
							cursor.close();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null)
					db.close();
			}
			return null;
		}

		/**
		 * Maps one questions-table row per loop into a Question, copying each column as read
		 * except questionName, which goes through DesDecode.getString first. A null cursor adds
		 * nothing.
		 */
		private void addDataByCursor(Cursor cursor) {
			if (null != cursor) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Question question = new Question();
					question.setAnalytic(cursor.getString(cursor
							.getColumnIndex("analytic")));
					question.setAnalyticFlag(cursor.getString(cursor
							.getColumnIndex("analyticFlag")));
					question.setAnswerA(cursor.getString(cursor
							.getColumnIndex("answerA")));
					question.setAnswerB(cursor.getString(cursor
							.getColumnIndex("answerB")));
					question.setAnswerC(cursor.getString(cursor
							.getColumnIndex("answerC")));
					question.setAnswerD(cursor.getString(cursor
							.getColumnIndex("answerD")));
					question.setCateId(cursor.getString(cursor
							.getColumnIndex("cateId")));
					question.setQuestionName(DesDecode.getString(cursor
							.getString(cursor.getColumnIndex("questionName"))));
					question.setRight(cursor.getString(cursor
							.getColumnIndex("right")));
					question.setSubjectId(cursor.getString(cursor
							.getColumnIndex("subjectId")));

					mListData.add(question);
					cursor.moveToNext();
				}
				cursor.close();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Sends BeginAnswer, which shows the first question or, if the list is empty, the
			// result at once.
			mHandler.sendEmptyMessage(BeginAnswer);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * Shared by all instances of the activity; see showPassDialog.
	 */
	private static int count = 0;

	private void showBannerAD() {
	}

	private void showBannerAD1() {
	}
}
