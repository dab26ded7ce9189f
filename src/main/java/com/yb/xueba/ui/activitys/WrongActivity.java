/*
 * Shows previously missed questions one at a time, read-only, with the correct choice ticked and
 * the player's wrong choice crossed. onCreate binds the title bar from TitleFragment, binds the
 * answer views, reads the question list and a title from the launching Intent, and then shows the
 * first question. mCurrentId is the shared cursor. nextQuestions and preQuestions move it by one
 * inside the list bounds and redraw through putData, and the explanation button and showDialog
 * read the question at that index. The Huawei game buoy is shown while the activity is resumed and
 * hidden on pause.
 */
package com.yb.xueba.ui.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.jos.games.Games;
import com.selvonia.xueba.R;
import com.yb.xueba.entity.Question;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.util.List;

/**
 * It implements OnClickListener for the nextButton, preButton and getAnswer ids dispatched in
 * onClick.
 */
public class WrongActivity extends SupportFragmentActivity implements View.OnClickListener{

	private TextView mQuestion;
	private TextView answer1,answer2,answer3,answer4;
	private LinearLayout answer_lin1,answer_lin2,answer_lin3,answer_lin4;
	private ImageView answer_right1,answer_right2,answer_right3,answer_right4;
	private TextView tip1,tip2,tip3; //tip2当前题
	private Button time,show_answer;
	private Button preButton,nextButton,getAnswer;//上一题、下一题和查看解释
	
	private LinearLayout bannerContainer;

	private TitleFragment mTitleFragment = null;
	private List<Question> mWrongQuestions;
	/**
	 * Index of the shown question in mWrongQuestions. A value of -1 means none is shown yet, so
	 * the first nextQuestions call lands on index 0.
	 */
	private int mCurrentId = -1;

	public static final String TIAO = "TIAO";
	public static final String ASK = "ASK";
	public static final String UP = "UP";

	private String ACTION;
	private static final int BeginAnswer = 0;
	private static final int SpendTime = 1;
	private static final int EndAnswer= 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.do_answer_layout);

		// The order matters: initTitle fills mTitle, which initDatas writes, and initViews binds
		// tip2 and the answer views that initDatas fills through nextQuestions.
		initTitle();
		initViews();
		initDatas();
		showBannerAD();
	}
	


	private void initDatas() {
		boolean hide = SharedPreferencesUtil.getBooleanSharedPreferences("REMOVE_AD", false);

		Intent intent = getIntent();
		// Items under "wrongs" must be Question parcelables. If the extra is absent the list is
		// null, and both navigation methods do nothing.
		mWrongQuestions = intent.getParcelableArrayListExtra("wrongs");
		String title = intent.getStringExtra("title");
		// Concatenating with "" makes a missing title show as the text null instead of throwing.
		mTitle.setText(""+title);
		// Starting at -1 and stepping forward shows index 0. An empty list instead fails the size
		// check and shows the last-question toast.
		mCurrentId = -1;
		nextQuestions();
		
	}
	
	private void nextQuestions() {
		if(null != mWrongQuestions){
			// Advances only while another question follows. With 5 questions and mCurrentId 4, the
			// check 5 > 5 fails and a toast reports the last question.
			if(mWrongQuestions.size() >  mCurrentId+1){
				mCurrentId ++ ;
				Question question = mWrongQuestions.get(mCurrentId);
	
				// The counter is 1-based and evaluated left to right: index 0 of 5 gives 0+1 = 1,
				// then "1/5".
				tip2.setText(mCurrentId+1+"/"+mWrongQuestions.size());
				
				putData(question);
			}else{
				Toast.makeText(this, "已是最后一题", Toast.LENGTH_LONG).show();
			}
		}
	}

	private void preQuestions() {
		if(null != mWrongQuestions){
			// Steps back only from index 1 or higher, so at index 0 the cursor stays put and a
			// toast says this is the first question.
			if( mCurrentId>0){
				mCurrentId -- ;
				Question question = mWrongQuestions.get(mCurrentId);

				tip2.setText(mCurrentId+1+"/"+mWrongQuestions.size());

				putData(question);
			}else{
				Toast.makeText(this, "已是第一题", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Redraws one question: it sets the four choice texts and the question text, hides all
	 * markers, and then sets the tick for getRight and the cross for getWrongSelect. Example:
	 * right "2" and wrong "3" gives a tick on answer_right2 and a cross on answer_right3.
	 */
	private void putData(Question question) {
		answer1.setText(""+question.getAnswerA());
		answer2.setText(""+question.getAnswerB());
		answer3.setText(""+question.getAnswerC());
		answer4.setText(""+question.getAnswerD());

		mQuestion.setText(""+question.getQuestionName());

		// Clearing every marker first keeps marks from the previously shown question from carrying
		// over.
		answer_right1.setVisibility(View.INVISIBLE);
		answer_right2.setVisibility(View.INVISIBLE);
		answer_right3.setVisibility(View.INVISIBLE);
		answer_right4.setVisibility(View.INVISIBLE);
		// A missing analytic flag hides the explanation button like any flag other than "1".
		try {
			if("1".equals(question.getAnalyticFlag())){
				getAnswer.setVisibility(View.VISIBLE);
			}else
				getAnswer.setVisibility(View.INVISIBLE);
		}catch (Exception e){

		}
		// Choices are "1" to "4"; any other value leaves every right marker hidden. getRight and
		// getWrongSelect are compared without a null guard, so they must be non-null.
		if(question.getRight().equals("1")){
			answer_right1.setImageResource(R.drawable.tip_right_icon);
			answer_right1.setVisibility(View.VISIBLE);
		}else if(question.getRight().equals("2")){
			answer_right2.setImageResource(R.drawable.tip_right_icon);
			answer_right2.setVisibility(View.VISIBLE);
		}else if(question.getRight().equals("3")){
			answer_right3.setImageResource(R.drawable.tip_right_icon);
			answer_right3.setVisibility(View.VISIBLE);
		}else if(question.getRight().equals("4")){
			answer_right4.setImageResource(R.drawable.tip_right_icon);
			answer_right4.setVisibility(View.VISIBLE);
		}

		// Applied after the tick, so if both values name the same choice, the cross replaces the
		// tick on that one image.
		if(question.getWrongSelect().equals("1")){
			answer_right1.setImageResource(R.drawable.tip_wrong_icon);
			answer_right1.setVisibility(View.VISIBLE);
		}else if(question.getWrongSelect().equals("2")){
			answer_right2.setImageResource(R.drawable.tip_wrong_icon);
			answer_right2.setVisibility(View.VISIBLE);
		}else if(question.getWrongSelect().equals("3")){
			answer_right3.setImageResource(R.drawable.tip_wrong_icon);
			answer_right3.setVisibility(View.VISIBLE);
		}else if(question.getWrongSelect().equals("4")){
			answer_right4.setImageResource(R.drawable.tip_wrong_icon);
			answer_right4.setVisibility(View.VISIBLE);
		}
	}



	@Override
	protected void onResume() {
		super.onResume();

		// The buoy stays visible only while this screen is in the foreground, and onPause hides it
		// again.
		Games.getBuoyClient(this).showFloatWindow();
	}

	@Override
	protected void onPause() {
		super.onPause();

		Games.getBuoyClient(this).hideFloatWindow();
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
		// Lets a long question scroll inside its TextView.
		mQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());

		time = (Button) findViewById(R.id.time);
		show_answer = (Button) findViewById(R.id.show_answer);

		// Review mode: shows the wrongs_control bar with previous, next and explanation buttons,
		// and hides mid_layout.
		findViewById(R.id.wrongs_control).setVisibility(View.VISIBLE);
		nextButton = (Button) findViewById(R.id.nextButton);
		preButton = (Button) findViewById(R.id.preButton);
		getAnswer = (Button) findViewById(R.id.getAnswer);

		findViewById(R.id.mid_layout).setVisibility(View.GONE);

		bannerContainer = (LinearLayout) findViewById(R.id.adview_lv);
	}

	/**
	 * Needs the fragment's views to exist, so it runs after setContentView. initClick and the
	 * field copies below read views that TitleFragment sets in onCreateView.
	 */
	private void initTitle() {
		//Titlebar part
		if(mTitleFragment == null) {
			//Get the fragment
			mTitleFragment = (TitleFragment) getSupportFragmentManager()
					.findFragmentById(R.id.title_fragmetn);
		}

		mTitleFragment.initClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Title, next and the title layout also reach this listener, but only back acts.
				switch (v.getId()){
					case R.id.back:
						finish();
						break;
					default:
						break;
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
		try {
			switch (v.getId()) {
				case R.id.nextButton:
					nextQuestions();
					break;
				case R.id.preButton:
					preQuestions();
					break;
				case R.id.getAnswer:
					try {
						// The explanation dialog opens only when a question is shown and its flag
						// is "1"; otherwise a toast says there is none.
						if(mCurrentId >= 0 && "1".equals(mWrongQuestions.get(mCurrentId).getAnalyticFlag())) {
							showDialog();
						}else
							Toast.makeText(this,"没有解释",Toast.LENGTH_LONG).show();
					}catch (Exception e){

					}
					break;
				default:
					break;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void showDialog() {
		// Shows the analytic text of the question at mCurrentId, so callers must first check that
		// index and the flag, as onClick does.
		final Dialog passDialog = new Dialog(this, R.style.SeletPhotoDialog);
		passDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consuming the back key, together with disabling outside touches, leaves
				// img_close as the only way to close the dialog.
				if(keyCode == KeyEvent.KEYCODE_BACK){
					return true;
				} else {
					return false;
				}
			}
		});
		passDialog.show();
		// The content view is set after show(), so the views below are looked up through the
		// dialog window.
		passDialog.getWindow().setContentView(R.layout.get_answer_dialog);
		passDialog.setCanceledOnTouchOutside(false);

		passDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (passDialog != null) {
					if (passDialog.isShowing())
						passDialog.dismiss();
				}
			}
		});
		TextView message = (TextView) passDialog.getWindow().findViewById(R.id.message);
		message.setMovementMethod(ScrollingMovementMethod.getInstance());
		message.setText(""+mWrongQuestions.get(mCurrentId).getAnalytic());
		TextView tv = (TextView) passDialog.getWindow().findViewById(R.id.message_title);
		tv.setText("解释");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void showBannerAD() {
	}
}
