/*
 * Runs one picture-guessing round: a picture is shown, the player taps single-character keys from
 * a grid into four answer slots, and the four filled slots are checked against the stored answer.
 * onCreate wires the title, views and dialogs, then LoadDataBase reads the level's answer, info,
 * source and key characters from a local SQLite database into mParam on a background thread and
 * posts BeginAnswer, after which beginAnswer shuffles the keys into the grid. A slot holds its Key
 * as a view tag and the Key holds its grid TextView, so placing a key hides its cell and
 * clearState shows it again. Coins pay for a one-character hint or the full answer, the level
 * reward is granted once per level through preference flags, and the pass dialog moves to the next
 * level by reloading the same way.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvonia.xueba.R;
import com.yb.xueba.entity.ChengYuParam;
import com.yb.xueba.entity.Param;
import com.yb.xueba.entity.Question;
import com.yb.xueba.entity.TiaoParam;
import com.yb.xueba.model.Config;
import com.yb.xueba.tools.Constants;
import com.yb.xueba.tools.Utils;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.MyAsyncTask;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class ImageAnswerActivity extends SupportFragmentActivity implements View.OnClickListener {

    /**
     * Level data for the round: the level number and picture come from the intent and the
     * next-level button, and the answer, info, source and key characters come from LoadDataBase.
     */
    private ChengYuParam mParam;
    public static final String CHENGYU = "CHENGYU";
    /**
     * Preference group that holds the per-level flags "success" + level (the reward has been paid)
     * and "lock" + level.
     */
    public static final String CHENGYU_LOCK = "CHENGYU_LOCK";
    public static final String UP = "UP";
    public static final String TIAO = "TIAO";
    public static final String BaiKe = "ASK";
    private final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Static, so it keeps counting qualifying rounds across instances of this activity for as long
     * as the process lives.
     */
    private static int count = 0;

    /**
     * The four answer slots, filled left to right. Each slot's tag is the Key it currently shows,
     * or null when it is empty.
     */
    private TextView word1, word2, word3, word4;//答案
    private LinearLayout words;
    private TextView help, tip, show_answer;//help 分享截图、tip 提示一个字、show_answer 查看答案
    private GridView mGridView;
    private ImageView mQuestionImage;//问题图片
    private ImageView anim_imageview;
    private TitleFragment mTitleFragment = null;
    private Dialog mStopDialog;
    private Dialog passDialog, tipDialog;
    /**
     * Set to 30 in initDatas for the CHENGYU type.
     */
    private int times = 20;


    private List<Question> mWrongQuestions;
    private UpActivity.UpLevel upLevel;

    private boolean hasAnswer = false;
    private String ACTION;
    private TiaoParam mTiaoParam;


    private static final int BeginAnswer = 0;
    private static final int SpendTime = 1;
    private static final int EndAnswer = 2;
    private static final int After_Question_Stop_Time = 1000;
    /**
     * mStop is set while the pause dialog is open and cleared when it is closed. mExit is set when
     * the player leaves from the pause dialog and reset in onResume.
     */
    private boolean mStop = false, mExit = false;
    private ArrayList<Question> mListData;
    private int mQuestionCounts;
    private Question mCurrentQuestion;
    /**
     * Once posted, it sends SpendTime and reposts itself every 1000 ms, so it keeps ticking until
     * mHandler's callbacks are removed, as the EndAnswer case does.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(SpendTime);
            mHandler.postDelayed(mRunnable, 1000);
        }
    };
    private int currentTime;

    private static final int showAdEveryTimes = 2;
    private Param.Right baiKeRight;
    /**
     * Posting this restarts the round through the BeginAnswer message, not by calling beginAnswer
     * directly.
     */
    private Runnable mRunnableStop = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(BeginAnswer);
        }
    };

    private LinearLayout bannerContainer;

    private int mRightCounts = 0;
    private MyAsyncTask<String, String, String> mLoadTask;
    /**
     * Shared by the adapter, the key click handler, the tip purchase and beginAnswer. Its order is
     * the grid order after the shuffle.
     */
    private List<Key> mKeys = new ArrayList<Key>();
    private MyBaseAdapter myBaseAdapter;
    /**
     * File name of the screenshot, stored directly under getFilesDir().
     */
    public String screenImage = "Screen_1.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.do_image_answer_layout);//获取布局
        initTitle();
        initViews();//初始化控件
        initDatas();//获取初始化数据
        initDialog();//初始化dialog
        // initDatas has already started the database load. LoadDataBase.onPostExecute sends
        // BeginAnswer through mHandler, so this assignment has to happen before that load
        // finishes.
        mHandler = new MyHandler(this);
        showBannerAD();
    }

    /**
     * Each of the three dialogs swallows BACK, so it can only be closed with its own buttons.
     * showDialog and showTipDialog later replace passDialog and tipDialog with new Dialog
     * instances that are not given this key listener.
     */
    private void initDialog() {
        mStopDialog = new Dialog(ImageAnswerActivity.this, R.style.SeletPhotoDialog);
        mStopDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        passDialog = new Dialog(ImageAnswerActivity.this, R.style.SeletPhotoDialog);
        passDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        tipDialog = new Dialog(ImageAnswerActivity.this, R.style.SeletPhotoDialog);
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The adapter is attached before any data exists, so the grid starts empty (getCount is 0)
     * until beginAnswer fills mKeys and calls notifyData.
     */
    private void initDatas() {
        myBaseAdapter = new MyBaseAdapter();
        mGridView.setAdapter(myBaseAdapter);
        Intent intent = getIntent();
        ACTION = intent.getStringExtra("type");
        // mTitle was copied from the title fragment in initTitle, which is why onCreate calls
        // initTitle before this method. A missing "title" extra shows as the text "null".
        mTitle.setText("" + intent.getStringExtra("title"));
        // The type extra selects the mode. Only CHENGYU loads data, so with any other type the
        // grid stays empty.
        if (!TextUtils.isEmpty(ACTION)) {
            if (ACTION.equals("CHENGYU")) {
                times = 30;
                mParam = intent.getParcelableExtra("entity");
                // The picture resource is looked up by name, for example level 12 becomes drawable
                // "p12". getIdentifier returns 0 when no such resource exists.
                int identifier = getResources().getIdentifier("p" + mParam.getLevel(), "drawable", getPackageName());
                mParam.setImage(identifier);
                mLoadTask = new LoadDataBase().executeOnExecutor(MyAsyncTask.THREAD_POOL_EXECUTOR);
            } else if (ACTION.equals("TIAO")) {
            } else if (ACTION.equals(BaiKe)) {
            }
        }
    }

    /**
     * Handles messages sent through mHandler. BeginAnswer rebuilds the board, SpendTime has no
     * action, and EndAnswer removes every pending callback and message on mHandler, including the
     * repeating mRunnable tick, before rebuilding. Exceptions are printed and swallowed.
     */
    @Override
    public void handlerMessages(Message msg) {
        super.handlerMessages(msg);
        if (msg != null) {
            try {
                switch (msg.what) {
                    case BeginAnswer:
                        beginAnswer();
                        break;
                    case SpendTime:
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

    /**
     * BACK never closes the activity directly. It opens the pause dialog, whose main button is the
     * way out.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            stopAnswer();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void stopAnswer() {
        mStop = true;
        // The pause dialog is shown only when neither it nor the pass dialog is already showing,
        // so it is never stacked over either one. If mStopDialog is null, only the flag changes.
        if (mStopDialog != null && !mStopDialog.isShowing()) {
            if (passDialog != null && !passDialog.isShowing()) {
                showPauseDialog();
            }
        }
    }

    private void resumeAnswer() {
        mStop = false;
    }


    /**
     * Clearing the slots first returns any keys they hold to the grid, before the key list is
     * replaced.
     */
    private void beginAnswer() {
        clearState(word1);
        clearState(word2);
        clearState(word3);
        clearState(word4);
        // The resource id set in initDatas or by the next-level button. An id of 0 means no
        // picture was found.
        mQuestionImage.setImageResource(mParam.getImage());
        mKeys.clear();
        // One Key is made per character of the level's key text. Empty pieces are dropped because
        // split("") can produce a leading empty string, so a 20-character key text gives 20 keys.
        String[] keys = mParam.getKeys();
        for (int i = 0; i < keys.length; i++) {
            if (!TextUtils.isEmpty(keys[i])) {
                Key key = new Key();
                key.key = keys[i];
                mKeys.add(key);
            }
        }
        // The shuffle only changes grid order. notifyData rebinds every visible cell, which is
        // when each Key gets its textview.
        Collections.shuffle(mKeys);//重新排列
        notifyData();
        // The counter only advances when the showChaPing preference ends with "ok" and REMOVE_AD
        // is false. With those settings, the delayed post is scheduled on the 5th, 10th, 15th
        // qualifying round and so on.
        String showChaPing = SharedPreferencesUtil.getSharedPreferences("showChaPing", "no");
        boolean removeAd = SharedPreferencesUtil.getBooleanSharedPreferences("REMOVE_AD", false);
        if (!TextUtils.isEmpty(showChaPing) && showChaPing.endsWith("ok") && !removeAd) {
            count = count + 1;
            if (count % 5 == 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1500);
            }
        }
    }

    /**
     * Reads the window's decor view drawing cache and writes it as a PNG named screenImage under
     * the app's files directory. The directory and file are created if missing, and any failure is
     * printed and swallowed.
     */
    public void GetandSaveCurrentImage(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        //1.构建Bitmap
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        Bitmap Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //2.获取屏幕
        View decorview = activity.getWindow().getDecorView();
        // The drawing cache must be enabled before getDrawingCache returns the rendered screen.
        decorview.setDrawingCacheEnabled(true);
        Bmp = decorview.getDrawingCache();
        try {
            File dirs = new File(path);
            File file = new File(path + "/" + screenImage);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = null;
            fos = new FileOutputStream(file);
            if (null != fos) {
                Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the exit flag that the pause dialog's main button sets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mExit = false;
    }

    private void refleshData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Dismisses the dialogs so they do not outlive the activity's window, and cancels a running
     * level load with interruption allowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStopDialog != null) {
            mStopDialog.dismiss();
            mStopDialog = null;
        }
        if (passDialog != null) {
            passDialog.dismiss();
            passDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (mLoadTask != null) {
            mLoadTask.cancel(true);
        }
    }

    /**
     * Slot clicks go to onClick, which empties the tapped slot. Grid key clicks are wired
     * separately in MyBaseAdapter.getView.
     */
    private void initViews() {
        word1 = (TextView) findViewById(R.id.word1);
        word2 = (TextView) findViewById(R.id.word2);
        word3 = (TextView) findViewById(R.id.word3);
        word4 = (TextView) findViewById(R.id.word4);
        words = (LinearLayout) findViewById(R.id.words);
        word1.setOnClickListener(this);
        word2.setOnClickListener(this);
        word3.setOnClickListener(this);
        word4.setOnClickListener(this);
        mGridView = (GridView) findViewById(R.id.listview);
        mQuestionImage = (ImageView) findViewById(R.id.question_image);
        help = (TextView) findViewById(R.id.help);
        tip = (TextView) findViewById(R.id.tip);
        show_answer = (TextView) findViewById(R.id.show_answer);
        help.setOnClickListener(this);
        tip.setOnClickListener(this);
        show_answer.setOnClickListener(this);
        bannerContainer = (LinearLayout) findViewById(R.id.adview_lv);
    }

    /**
     * Only the fragment's back button has an action, which finishes the activity. The fragment's
     * views are copied into the inherited mBack, mNext, mTitle and mTitleLayout fields. mNext is
     * then passed to every coin call, and mTitle is written in initDatas and on level change.
     */
    private void initTitle() {
        if (mTitleFragment == null) {
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        mTitleFragment.initClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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


    /**
     * Dispatches the help, tip, show-answer and slot clicks. Anything thrown in a handler, such as
     * a short key list in the tip purchase, is printed and the click is otherwise ignored.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.help:
                    // The old screenshot is deleted first so the capture below writes a fresh file
                    // before Utils.shareAPP is called.
                    String path = getFilesDir().getAbsolutePath() + File.separator + screenImage;
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    GetandSaveCurrentImage(ImageAnswerActivity.this);
                    Utils.shareAPP(this);
                    break;
                case R.id.tip:
                    // The positive button pays 50 coins to reveal one character. Each button
                    // dismisses tipDialog itself, because showTipDialog installs the listeners
                    // without dismissing the dialog.
                    showTipDialog("太难了，请给我点提示吧", "确认花掉50学霸币获得一个字提示？", ImageAnswerActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                            // With too few coins, nothing is spent and a toast is shown instead.
                            if (Config.hasEnoughCoin(50, ImageAnswerActivity.this)) {
                                Config.spendCoin(50, mNext, ImageAnswerActivity.this);
                                String[] chars = mParam.getAnswer().split("");
                                // Each answer character is matched to the first unused grid key
                                // with the same text, so a character that appears twice maps to
                                // its two keys. keys.get(0) to keys.get(3) below expect four
                                // matches; fewer makes get throw, and the outer catch absorbs it.
                                List<Key> keys = new ArrayList<Key>();
                                boolean[] used = new boolean[mKeys.size()];
                                for (int i = 0; i < chars.length; i++) {
                                    // split("") may yield a leading empty piece depending on the runtime
                                    if (!TextUtils.isEmpty(chars[i])) {
                                        for (int j = 0; j < mKeys.size(); j++) {
                                            Key key = mKeys.get(j);
                                            if (chars[i].equals(key.key) && !used[j]) {
                                                used[j] = true;
                                                keys.add(key);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // showTip fills the first slot not yet holding its correct
                                // character, so each purchase reveals one character. The reward
                                // branch runs when that character completed the answer, whichever
                                // slot it went to. If all four were already correct, nothing
                                // changes and the coins stay spent.
                                if ((showTip(word1, keys.get(0)) || showTip(word2, keys.get(1))
                                        || showTip(word3, keys.get(2)) || showTip(word4, keys.get(3)))
                                        && (word1.getText().toString() + word2.getText().toString()
                                        + word3.getText().toString() + word4.getText().toString()).equals(mParam.getAnswer())) {
                                    // The reward is paid only on the first solve of a level, for
                                    // example only while "success7" is still false for level 7.
                                    // The flag is written as true in every case after that.
                                    if (!SharedPreferencesUtil.getBooleanSharedPreferences(ImageAnswerActivity.this,
                                            CHENGYU_LOCK, "success" + mParam.getLevel(), false)) {
                                        Config.addCoin(mParam.getCoin(), mNext, ImageAnswerActivity.this);
                                    }
                                    // Written after the check, so solving the same level again
                                    // shows the pass dialog but pays nothing.
                                    SharedPreferencesUtil.commitResult(ImageAnswerActivity.this,
                                            CHENGYU_LOCK, "success" + mParam.getLevel(), true);
                                    showDialog(mParam.getAnswer(), mParam.toString(), ImageAnswerActivity.this, null);
                                }
                            } else {
                                // The hint text mentions the shop as an extra coin source only
                                // when the showWall preference ends with "ok".
                                String showWall = SharedPreferencesUtil.getSharedPreferences("showWall", "no");
                                String tipInfo = "亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
                                if (!TextUtils.isEmpty(showWall) && showWall.endsWith("ok")) {
                                    tipInfo = "亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";
                                }
                                Toast.makeText(ImageAnswerActivity.this, tipInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        // The negative button only closes the dialog, and no coins change.
                        @Override
                        public void onClick(View v) {
                            if (tipDialog != null && tipDialog.isShowing()) {
                                tipDialog.dismiss();
                            }
                        }
                    }, "是", "否");
                    break;
                // Seeing the answer costs 100 coins and counts as solving the level. On a level
                // not solved before, the level reward is still paid, so the net change is
                // getCoin() minus 100.
                case R.id.show_answer:
                    //直接看答案
                    //查看答案需要100学霸币
                    showTipDialog("告诉我答案吧！", "确认花掉100学霸币查看答案？", ImageAnswerActivity.this,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tipDialog != null && tipDialog.isShowing()) {
                                        tipDialog.dismiss();
                                    }
                                    if (Config.hasEnoughCoin(100, ImageAnswerActivity.this)) {
                                        Config.spendCoin(100, mNext, ImageAnswerActivity.this);
                                        // Same once-per-level reward rule as in the tip branch,
                                        // keyed by "success" + level.
                                        if (!SharedPreferencesUtil.getBooleanSharedPreferences(ImageAnswerActivity.this,
                                                CHENGYU_LOCK, "success" + mParam.getLevel(), false)) {
                                            Config.addCoin(mParam.getCoin(), mNext, ImageAnswerActivity.this);
                                        }
                                        SharedPreferencesUtil.commitResult(ImageAnswerActivity.this,
                                                CHENGYU_LOCK, "success" + mParam.getLevel(), true);
                                        showDialog(mParam.getAnswer(), mParam.toString(), ImageAnswerActivity.this, null);
                                    } else {
                                        String showWall = SharedPreferencesUtil.getSharedPreferences("showWall", "no");
                                        String tipInfo = "亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
                                        if (!TextUtils.isEmpty(showWall) && showWall.endsWith("ok")) {
                                            tipInfo = "亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";
                                        }
                                        Toast.makeText(ImageAnswerActivity.this, tipInfo, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tipDialog != null && tipDialog.isShowing()) {
                                        tipDialog.dismiss();
                                    }
                                }
                            }, "是", "否");
                    break;
                // Tapping a slot empties it and makes its key visible in the grid again.
                case R.id.word1:
                case R.id.word2:
                case R.id.word3:
                case R.id.word4:
                    clearState((TextView) v);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and changes nothing when the slot already shows the key's text. Otherwise it
     * clears the slot, which gives its old key back to the grid, places this key and returns true.
     * The key must already have been bound by getView, since its textview is hidden here.
     */
    private boolean showTip(TextView word, Key key) {
        String text = word.getText().toString();
        // The match is by text, not by Key identity, so a slot holding another cell with the same
        // character also counts as correct.
        if (!TextUtils.isEmpty(text)) {
            if (text.equals(key.key)) {
                return false;
            }
        }
        clearState(word);
        word.setText(key.key);
        word.setTag(key);
        key.textview.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Reuses the photo-dialog layout as a pause menu: it sets the title, hides the right and wrong
     * counters, and rewires its buttons. Listeners are reattached on every call, so each opening
     * replaces the previous ones.
     */
    private void showPauseDialog() {
        mStopDialog.getWindow().setContentView(R.layout.take_or_select_photo_dialog);
        mStopDialog.setCanceledOnTouchOutside(false);
        TextView rightCounts = (TextView) mStopDialog.getWindow().findViewById(R.id.rightCounts);
        TextView wrongCounts = (TextView) mStopDialog.getWindow().findViewById(R.id.wrongCounts);
        TextView title = (TextView) mStopDialog.getWindow().findViewById(R.id.title);
        title.setText("暂停");
        rightCounts.setVisibility(View.GONE);
        wrongCounts.setVisibility(View.GONE);
        mStopDialog.show();
        boolean up = ACTION.equals(UP);
        // Both the close icon and continue dismiss the dialog and clear mStop. Neither one
        // restarts the round.
        mStopDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStopDialog != null && mStopDialog.isShowing()) {
                    mStopDialog.dismiss();
                }
                mStop = false;
            }
        });
        ((TextView) mStopDialog.getWindow().findViewById(R.id.goon)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mStopDialog != null && mStopDialog.isShowing()) {
                    mStopDialog.dismiss();
                }
                mStop = false;
            }
        });
        // The main button marks mExit and finishes the activity. This is the route out of the
        // round, because onKeyDown swallows BACK.
        Button main = (Button) mStopDialog.getWindow().findViewById(R.id.main);
        main.setVisibility(View.VISIBLE);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStopDialog != null && mStopDialog.isShowing()) {
                    mStopDialog.dismiss();
                }
                mExit = true;
                finish();
            }
        });
        // The wrong-record view is relabelled as the shop and starts MarketActivity with a "title"
        // extra. The pause dialog stays open behind it.
        TextView wrongRecode = (TextView) mStopDialog.getWindow().findViewById(R.id.wrongRecode);
        wrongRecode.setText("小卖铺");
        wrongRecode.setOnClickListener(new
                                               View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       Intent intent = new Intent(ImageAnswerActivity.this, MarketActivity.class);
                                                       intent.putExtra("title", "小卖铺");
                                                       startActivity(intent);
                                                   }
                                               }
        );
    }

    /**
     * Builds a new pass dialog on each call, with the answer as the title and mParam.toString() as
     * the scrollable body. The dialog is shown before its content is set, and its views are found
     * through its window after setContentView.
     */
    public void showDialog(String title, String content, Context context, Param param) {
        passDialog = new Dialog(context, R.style.SeletPhotoDialog);
        passDialog.show();
        passDialog.getWindow().setContentView(R.layout.get_answer_dialog);
        passDialog.setCanceledOnTouchOutside(false);
        passDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) {
                    passDialog.dismiss();
                }
            }
        });
        // The button row is forced visible and the continue button is hidden, so close and next
        // are the only ways out.
        passDialog.getWindow().findViewById(R.id.button_lin).setVisibility(View.VISIBLE);
        Button goon = (Button) passDialog.getWindow().findViewById(R.id.goon);
        goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) {
                    passDialog.dismiss();
                }
            }
        });
        // Only the next button remains in the row, and it is relabelled below.
        goon.setVisibility(View.GONE);
        Button next = (Button) passDialog.getWindow().findViewById(R.id.dismiss);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) {
                    passDialog.dismiss();
                }
                // Level 200 is treated as the last one and only shows a toast. Below it, for
                // example from level 41, the level becomes 42, "lock42" is written as false, the
                // title and picture switch to 42, and LoadDataBase reloads, which ends in
                // BeginAnswer.
                if (mParam.getLevel() != 200) {
                    mParam.setLevel(mParam.getLevel() + 1);
                    SharedPreferencesUtil.commitResult(ImageAnswerActivity.this, CHENGYU_LOCK, "lock" + mParam.getLevel(), false);
                    mTitle.setText("第" + mParam.getLevel() + "关");
                    // Resolves the drawable named "p" + new level, in the same way as initDatas.
                    int identifier = getResources().getIdentifier("p" + mParam.getLevel(), "drawable", getPackageName());
                    mParam.setImage(identifier);
                    mLoadTask = new LoadDataBase().executeOnExecutor(MyAsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Toast.makeText(ImageAnswerActivity.this, "你已经是神啦，去升学考试超越神吧！", Toast.LENGTH_LONG).show();
                }
            }
        });
        next.setText("下一题");
        TextView message = (TextView) passDialog.getWindow().findViewById(R.id.message);
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        message.setText(content);
        TextView titleTv = (TextView) passDialog.getWindow().findViewById(R.id.message_title);
        titleTv.setText(title);
    }

    /**
     * Generic two-button confirm dialog on the get_answer_dialog layout. positive and onClick go
     * on the goon button, and negative and onClick2 go on the dismiss button. A new Dialog is
     * assigned to tipDialog on each call, and the close icon dismisses that instance.
     */
    public void showTipDialog(String title, String content, Context context, View.OnClickListener onClick, View.OnClickListener onClick2, String positive, String negative) {
        tipDialog = new Dialog(context, R.style.SeletPhotoDialog);
        tipDialog.show();
        tipDialog.getWindow().setContentView(R.layout.get_answer_dialog);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        });
        tipDialog.getWindow().findViewById(R.id.button_lin).setVisibility(View.VISIBLE);
        Button goon = (Button) tipDialog.getWindow().findViewById(R.id.goon);
        // These listeners do not dismiss the dialog, so each caller must dismiss tipDialog in its
        // own handler.
        goon.setOnClickListener(onClick);
        goon.setText(positive);
        Button next = (Button) tipDialog.getWindow().findViewById(R.id.dismiss);
        next.setOnClickListener(onClick2);
        next.setText(negative);
        TextView message = (TextView) tipDialog.getWindow().findViewById(R.id.message);
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        message.setText(content);
        TextView titleTv = (TextView) tipDialog.getWindow().findViewById(R.id.message_title);
        titleTv.setText(title);
    }

    private void showRight(boolean truth) {
    }

    /*
     * 加载数据
     */
    private class LoadDataBase extends MyAsyncTask<String, String, String> {
        /**
         * Runs off the UI thread. It opens the database file at Constants.dbPath, reads the row
         * whose id equals the current level from the chengy table into mParam, and always returns
         * null. Errors are printed, and the board is still rebuilt from whatever mParam already
         * holds.
         */
        @Override
        protected String doInBackground(String... params) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = SQLiteDatabase.openOrCreateDatabase(new File(Constants.dbPath), null);
                // Only the CHENGYU type queries the database.
                if (ACTION.equals(CHENGYU)) {
                    cursor = db.query("chengy", null, "id=? ", new String[]{"" + mParam.getLevel()}, null,
                            null, null, null);
                    addDataByCursor(cursor);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block releases the cursor and database on both the success and the
                // error path.
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }

            return null;
        }

        /**
         * Copies each row's answer, infor, from and key columns into mParam. Later rows overwrite
         * earlier ones. An empty cursor leaves mParam's previous values in place, because
         * moveToFirst fails and isAfterLast is then true.
         */
        private void addDataByCursor(Cursor cursor) {
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    mParam.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    mParam.setInfor(cursor.getString(cursor.getColumnIndex("infor")));
                    String from = cursor.getString(cursor.getColumnIndex("from"));
                    // A null or literal "null" source is stored as an empty string.
                    if (from != null && !from.equals("null")) {
                        mParam.setFrom(from);
                    } else {
                        mParam.setFrom("");
                    }
                    String keyText = cursor.getString(cursor.getColumnIndex("key"));
                    // The key text is split into single characters, which beginAnswer turns into
                    // grid keys.
                    mParam.setKeys(keyText.split(""));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }

        /**
         * Runs on the UI thread after the load and hands off through mHandler, so beginAnswer only
         * sees the filled mParam.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mHandler.sendEmptyMessage(BeginAnswer);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Shows mKeys in the grid. Binding a cell also stores that cell's TextView on its Key, which
     * is how slots later hide and restore grid cells.
     */
    public class MyBaseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mKeys.size();
        }

        @Override
        public Object getItem(int position) {
            // The position wraps modulo the list size, for example position 22 in a 20-key list
            // gives key 2.
            return mKeys.get(position % mKeys.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows reuse a cached Holder. The Key's textview and the click listener are
         * reassigned on every bind, so each Key always points at the cell currently showing it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Key key = mKeys.get(position);
            // Stores the grid index on the Key at bind time.
            key.position = position;
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(ImageAnswerActivity.this).inflate(R.layout.key_list_item, null);
                holder.root = (LinearLayout) convertView;
                holder.textview = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            mKeys.get(position).textview = holder.textview;
            holder.textview.setOnClickListener(null);
            // Each bind installs a new MyClick for this Key, replacing the listener that the
            // recycled view had before.
            holder.textview.setOnClickListener(new MyClick(mKeys.get(position)));
            holder.textview.setText(mKeys.get(position).key);
            return convertView;
        }

        /**
         * Places the tapped key and then checks the slots. A placed key's cell is hidden, so it
         * cannot be tapped again until its slot is cleared.
         */
        private class MyClick implements View.OnClickListener {
            private Key key;

            public MyClick(Key mKey) {
                key = mKey;
            }

            /**
             * The key goes into the first empty slot from left to right. For example, with "A" and
             * "B" already placed it lands in word3. When all four slots are full, the tap clears
             * every slot instead of placing the key.
             */
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(word1.getText().toString())) {
                    word1.setText(key.key);
                    word1.setTag(key);
                    key.textview.setVisibility(View.INVISIBLE);
                } else if (TextUtils.isEmpty(word2.getText().toString())) {
                    word2.setText(key.key);
                    word2.setTag(key);
                    key.textview.setVisibility(View.INVISIBLE);
                } else if (TextUtils.isEmpty(word3.getText().toString())) {
                    word3.setText(key.key);
                    word3.setTag(key);
                    key.textview.setVisibility(View.INVISIBLE);
                } else if (TextUtils.isEmpty(word4.getText().toString())) {
                    word4.setText(key.key);
                    word4.setTag(key);
                    key.textview.setVisibility(View.INVISIBLE);
                } else {
                    // The tapped key is not placed in this branch. Every slot's key is returned to
                    // the grid.
                    clearState(word1);
                    clearState(word2);
                    clearState(word3);
                    clearState(word4);
                }
                // 0 means a slot is still empty, 1 means solved (the reward is paid on the first
                // solve and the pass dialog opens), and -1 means all four are filled but wrong,
                // which shakes the slot row.
                switch (checkRight()) {
                    case 0:
                        break;
                    case 1:
                        // The same once-per-level reward rule as the hint and answer purchases,
                        // keyed by "success" + level.
                        if (!SharedPreferencesUtil.getBooleanSharedPreferences(ImageAnswerActivity.this,
                                CHENGYU_LOCK, "success" + mParam.getLevel(), false)) {
                            Config.addCoin(mParam.getCoin(), mNext, ImageAnswerActivity.this);
                        }
                        SharedPreferencesUtil.commitResult(ImageAnswerActivity.this,
                                CHENGYU_LOCK, "success" + mParam.getLevel(), true);
                        showDialog(mParam.getAnswer(), mParam.toString(), ImageAnswerActivity.this, null);
                        break;
                    case -1:
                        Animation animation = AnimationUtils.loadAnimation(ImageAnswerActivity.this, R.anim.shake);
                        words.startAnimation(animation);
                        break;
                }
            }

            /**
             * 检验答案
             */
            private int checkRight() {
                // Any empty slot returns 0 before the answer is compared.
                if (TextUtils.isEmpty(word1.getText().toString())) {
                    return 0;
                }
                if (TextUtils.isEmpty(word2.getText().toString())) {
                    return 0;
                }
                if (TextUtils.isEmpty(word3.getText().toString())) {
                    return 0;
                }
                if (TextUtils.isEmpty(word4.getText().toString())) {
                    return 0;
                }
                // The four slot texts are joined in order and must equal the stored answer
                // exactly. For example, "A" + "B" + "C" + "D" matches only the answer "ABCD".
                if ((word1.getText().toString() + word2.getText().toString() +
                        word3.getText().toString() + word4.getText().toString()).equals(mParam.getAnswer())) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }

        /**
         * Caches the row's root layout and text cell, so recycled rows skip findViewById.
         */
        private final class Holder {
            LinearLayout root;
            TextView textview;
        }
    }

    /**
     * Empties a slot. If the slot has a tagged Key, that Key's grid cell is made visible again and
     * the tag is removed, which ends the link between the slot and the key.
     */
    private void clearState(final TextView tv) {
        tv.setText("");
        Object tag = tv.getTag();
        if (tag != null) {
            Key key = (Key) tag;
            key.textview.setVisibility(View.VISIBLE);
            tv.setTag(null);
        }
    }

    /**
     * One grid cell's character. textview is the cell showing it, set by getView, and position is
     * its last bound grid index.
     */
    public class Key {
        public String key;
        public TextView textview;
        public boolean click = false;
        public int position;

        /**
         * Two keys are equal when both texts are non-null and the same, so separate cells showing
         * the same character compare equal.
         */
        @Override
        public boolean equals(Object o) {
            Key k = (Key) o;
            if (key != null) {
                if (k.key != null) {
                    if (key.equals(k.key)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Ignores both keys and returns -1, 0 or 1 chosen at random.
     */
    public class MyComParator implements Comparator<Key> {
        private final int[] vs = {-1, 0, 1};
        private final Random rnd = new Random();

        @Override
        public int compare(Key lhs, Key rhs) {
            return vs[rnd.nextInt(vs.length)];
        }
    }

    /**
     * The adapter exists only after initDatas, hence the null check before refreshing the grid.
     */
    private void notifyData() {
        if (myBaseAdapter != null) {
            myBaseAdapter.notifyDataSetChanged();
        }
    }

    private void showBannerAD() {
    }
}
