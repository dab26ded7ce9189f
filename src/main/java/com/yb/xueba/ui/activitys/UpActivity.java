/*
 * Presents ten ranked stages, A to J, as buttons whose content description holds the UpLevel name,
 * and lets the user enter or buy each stage. The current stage is stored under the "UpLevel"
 * preference, defaulting to A, while each stage's isLock flag and best score sit on its UpLevel
 * constant and are persisted through SharedPreferencesUtil. onResume repaints the buttons through
 * initSp; a permitted tap shows a popup with the stage's best score and pass mark, and tapping
 * that popup either starts AnswerActivity or opens a dialog that spends coins to set the flag
 * first.
 */
package com.yb.xueba.ui.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.jos.games.Games;
import com.selvonia.xueba.R;
import com.yb.xueba.model.Config;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.ui.views.MyCircleButton;
import com.yb.xueba.util.SharedPreferencesUtil;
import com.yb.xueba.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class UpActivity extends SupportFragmentActivity implements View.OnClickListener {

    /**
     * Filled by initDatas in onCreate, before onResume first calls initSp, which iterates it.
     */
    private List<Button> buttons;

    private Button buttn1;
    private Button buttn2;
    private Button buttn3;
    private Button buttn4;
    private Button buttn5;
    private Button buttn6;
    private Button buttn7;
    private Button buttn8;
    private Button buttn9;
    /**
     * The tenth stage is drawn by this separate view, so stage J changes its color field and
     * redraws it instead of setting a button background.
     */
    private MyCircleButton buttn10_bg;
    private Button buttn10;

    /**
     * Holds the most recent popup so the popup's click handler can dismiss it.
     */
    private PopupWindow pop;

    private TitleFragment mTitleFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_layout);
        initTitle();
        initViews();
        initDatas();
    }

    private void initDatas() {
        Intent intent = getIntent();
        mTitle.setText("" + intent.getStringExtra("title"));
        buttons = new ArrayList<Button>();
        buttons.add(buttn1);
        buttons.add(buttn2);
        buttons.add(buttn3);
        buttons.add(buttn4);
        buttons.add(buttn5);
        buttons.add(buttn6);
        buttons.add(buttn7);
        buttons.add(buttn8);
        buttons.add(buttn9);
        buttons.add(buttn10);
    }

    private void initViews() {
        buttn1 = (Button) findViewById(R.id.button1);
        buttn2 = (Button) findViewById(R.id.button2);
        buttn3 = (Button) findViewById(R.id.button3);
        buttn4 = (Button) findViewById(R.id.button4);
        buttn5 = (Button) findViewById(R.id.button5);
        buttn6 = (Button) findViewById(R.id.button6);
        buttn7 = (Button) findViewById(R.id.button7);
        buttn8 = (Button) findViewById(R.id.button8);
        buttn9 = (Button) findViewById(R.id.button9);
        buttn10 = (Button) findViewById(R.id.button10);
        buttn10_bg = (MyCircleButton) findViewById(R.id.button10_bg);
    }

    private void initTitle() {
        if (mTitleFragment == null) {
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        mTitleFragment.initClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back)
                    finish();
            }
        });

        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSp();
        Games.getBuoyClient(UpActivity.this).showFloatWindow();
    }

    private void initSp() {
        // UpLevel.valueOf throws IllegalArgumentException if the stored string or a button's
        // content description is not one of A to J.
        UpLevel level = UpLevel.valueOf(SharedPreferencesUtil.getSharedPreferences("UpLevel", "A"));
        for (Button button : buttons) {
            UpLevel buttonLevel = UpLevel.valueOf(button.getContentDescription().toString());
            // First pass paints by isLock: stages with the flag set get their frame drawable, the
            // others the ban_touming color.
            if (buttonLevel.isLock) {
                if (buttonLevel != UpLevel.J) {
                    button.setBackgroundResource(buttonLevel.drawable);
                } else {
                    buttn10_bg.color = R.color.xian_hong_light;
                    buttn10_bg.postInvalidate();
                }
            } else {
                if (buttonLevel != UpLevel.J) {
                    button.setBackgroundColor(getResources().getColor(R.color.ban_touming));
                } else {
                    buttn10_bg.color = R.color.ban_touming;
                    buttn10_bg.postInvalidate();
                }
            }
            // The current stage is then painted with its drawable even if its flag is clear; with
            // C stored and only A's flag set, A and C are framed and the rest are not.
            if (buttonLevel == level) {
                if (buttonLevel != UpLevel.J) {
                    button.setBackgroundResource(buttonLevel.drawable);
                } else {
                    buttn10_bg.color = R.color.xian_hong_light;
                    buttn10_bg.postInvalidate();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        UpLevel level = UpLevel.valueOf(SharedPreferencesUtil.getSharedPreferences("UpLevel", "A"));
        UpLevel buttonLevel = UpLevel.valueOf(v.getContentDescription().toString());
        // A stage opens if its flag is set or it is the stored current stage; any other tap shows
        // a toast naming the current stage.
        if (buttonLevel.isLock || buttonLevel == level) {
            showPop((Button) v);
        } else {
            Toast.makeText(this, "亲," + level.button_tip + "还没有毕业哦", Toast.LENGTH_SHORT).show();
        }
    }

    public void showPop(final Button view) {
        // The cast requires pop_layout's root view to be a Button.
        Button childLayout = (Button) LayoutInflater.from(UpActivity.this).inflate(R.layout.pop_layout, null);
        final UpLevel level = UpLevel.valueOf(view.getContentDescription().toString());
        // highScore is the value cached on the enum, last loaded by its constructor or by putHigh.
        childLayout.setText(level.button_tip + "\n\n最高分：" + level.highScore + "\n  及格：" + level.rights);
        childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set the stage starts at once; otherwise, which here means the
                // current stage not yet bought, the dialog offers to buy it.
                if (level.isLock) {
                    Intent intent = new Intent(UpActivity.this, AnswerActivity.class);
                    intent.putExtra("type", "UP");
                    intent.putExtra("title", level.button_tip);
                    startActivity(intent);
                    if (pop != null)
                        pop.dismiss();
                } else {
                    showDialog(level.button_tip, getString(level.dialogMessage), UpActivity.this, view, level);
                }
            }
        });


        int popWidth = Tool.dip2px(this, 150);
        int popHeitht = Tool.dip2px(this, 120);
        // The true argument makes the popup focusable, so it receives touches and the back key
        // while shown.
        pop = new PopupWindow(childLayout, popWidth, popHeitht, true);

        // 给popWindow增加动画效果
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setAnimationStyle(R.style.PopupAnimation);
        // Together with the background drawable set above, this lets a tap outside the popup
        // dismiss it.
        pop.setOutsideTouchable(true);
        // showAsDropDown anchors at the button's bottom-left; shifting x by half its width and y
        // up by half its height plus the popup height puts the popup's bottom-left at the button's
        // centre: for a 100 px button and 240 px popup, y = -(50 + 240) = -290.
        pop.showAsDropDown(view, view.getWidth() / 2, -(view.getHeight() / 2 + popHeitht));
        pop.update();
    }

    public void showDialog(String title, String message, final Context mContext, View mOnclickView, final UpLevel level) {
        final Dialog passDialog = new Dialog(mContext, R.style.SeletPhotoDialog);
        passDialog.show();
        passDialog.getWindow().setContentView(R.layout.get_answer_dialog);
        // Only the close and dismiss views or a successful purchase close the dialog; taps outside
        // it do not.
        passDialog.setCanceledOnTouchOutside(false);

        passDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) passDialog.dismiss();
            }
        });

        passDialog.getWindow().findViewById(R.id.button_lin).setVisibility(View.VISIBLE);

        Button goOn = (Button) passDialog.getWindow().findViewById(R.id.goon);
        goOn.setText("解锁");
        goOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is checked before anything changes, so a failed purchase leaves the
                // flag and coins untouched.
                if (Config.hasEnoughCoin(level.coin, UpActivity.this)) {
                    if (passDialog != null && passDialog.isShowing()) {
                        passDialog.dismiss();
                    }
                    // Coins are spent, then lock() persists the flag, then initSp repaints, so the
                    // bought stage already shows its frame when the user returns from
                    // AnswerActivity.
                    Config.spendCoin(level.coin, mNext, UpActivity.this);
                    level.lock();
                    initSp();
                    Intent intent = new Intent(UpActivity.this, AnswerActivity.class);
                    intent.putExtra("type", "UP");
                    intent.putExtra("title", level.button_tip);
                    startActivity(intent);
                } else {
                    // The longer hint, naming a second place to earn coins, is used only when the
                    // showWall preference is non-empty and ends with "ok"; the default "no" gives
                    // the shorter one.
                    String show = SharedPreferencesUtil.getSharedPreferences("showWall", "no");
                    String tips = (!TextUtils.isEmpty(show) && show.endsWith("ok")) ?
                            "亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！"
                            : "亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
                    Toast.makeText(UpActivity.this, tips, Toast.LENGTH_SHORT).show();
                }
            }
        });

        passDialog.getWindow().findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) passDialog.dismiss();
            }

        });

        TextView tv_title = (TextView) passDialog.getWindow().findViewById(R.id.message_title);
        TextView tv_message = (TextView) passDialog.getWindow().findViewById(R.id.message);
        // Lets a long stage description scroll inside the dialog's fixed text area.
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_message.setText(message);

        tv_title.setText(title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(UpActivity.this).hideFloatWindow();
    }

    /**
     * Each constant carries its unlock price in coins, pass mark, display name, frame drawable and
     * dialog text; its mutable fields are shared across the whole process, since enum constants
     * are singletons.
     */
    public enum UpLevel {
        A(20, 60, "幼儿园", R.drawable.grzy_kuangkuang_cheng, R.string.youeryuan_tips),
        B(40, 65, "小学", R.drawable.grzy_kuangkuang_zi, R.string.xiaoxue_tips),
        C(80, 70, "初中", R.drawable.grzy_kuangkuang_huang, R.string.chuzhong_tips),
        D(100, 70, "高中", R.drawable.grzy_kuangkuang_lv, R.string.gaozhong_tips),
        E(150, 75, "大学", R.drawable.grzy_kuangkuang_huang, R.string.daxue_tips),
        F(200, 80, "研究生", R.drawable.grzy_kuangkuang_cheng, R.string.yanjiusheng_tips),
        G(250, 85, "博士", R.drawable.grzy_kuangkuang_zi, R.string.boshi_tips),
        H(300, 85, "博士后", R.drawable.grzy_kuangkuang_cheng, R.string.boshihou_tips),
        I(350, 90, "院士", R.drawable.grzy_kuangkuang_lv, R.string.yuanshi_tips),
        J(500, 95, "圣斗士", R.drawable.grzy_kuangkuang_hong, R.string.shengdoushi_tips);
        public boolean isLock;
        public int coin;
        public int rights;
        public String button_tip;
        private int drawable;
        private int dialogMessage;

        public String highScore;

        UpLevel(int coin, int rights, String button_tip, int drawable, int dialogMessage) {
            this.coin = coin;
            this.rights = rights;
            this.button_tip = button_tip;
            // Read once when the enum class is initialised, so SharedPreferencesUtil must be able
            // to read preferences before UpLevel is first used; later changes reach these fields
            // only through lock() and putHigh().
            this.isLock = SharedPreferencesUtil.getBooleanSharedPreferences(this.name() + "LOCK", false);
            this.highScore = SharedPreferencesUtil.getSharedPreferences(this.name() + "HIGH", "0");
            this.drawable = drawable;
            this.dialogMessage = dialogMessage;
        }

        public void lock() {
            SharedPreferencesUtil.commitResult(this.name() + "LOCK", true);
            // Re-reading after the write keeps isLock equal to what was stored.
            isLock = SharedPreferencesUtil.getBooleanSharedPreferences(this.name() + "LOCK", false);
        }

        public void putHigh(String highScore) {
            this.highScore = SharedPreferencesUtil.getSharedPreferences(this.name() + "HIGH", "0");
            // Compared as integers, so both strings must be numeric or Integer.valueOf throws
            // NumberFormatException; with 70 stored, 65 is ignored and 80 is written.
            if (Integer.valueOf(this.highScore) < Integer.valueOf(highScore)) {
                SharedPreferencesUtil.commitResult(this.name() + "HIGH", highScore);
                this.highScore = SharedPreferencesUtil.getSharedPreferences(this.name() + "HIGH", "0");
            }
        }

        /**
         * Uses only its argument, not the constant it is called on.
         */
        public void updateLevel(UpLevel level) {
            UpLevel old = valueOf(SharedPreferencesUtil.getSharedPreferences("UpLevel", "A"));
            // Names are single letters in stage order, so comparing first characters compares
            // stages; with C stored, finishing D stores E, while finishing B changes nothing.
            if (old.name().charAt(0) <= level.name().charAt(0)) {
                SharedPreferencesUtil.commitResult("UpLevel", level.next().name());
            }
        }

        public UpLevel next() {
            switch (this) {
                case A:
                    return B;

                case B:
                    return C;

                case C:
                    return D;

                case D:
                    return E;

                case E:
                    return F;

                case F:
                    return G;

                case G:
                    return H;

                case H:
                    return I;

                case I:
                    return J;

                // J maps to itself, so the stored stage never moves past the top.
                case J:
                    return J;
                default:
                    return null;
            }
        }
    }
}
