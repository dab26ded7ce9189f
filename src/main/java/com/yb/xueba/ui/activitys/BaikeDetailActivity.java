/*
 * Shows one category of quiz topics as an animated list, chosen by the "Part" intent extra. It
 * lets the user open an unlocked topic or pay coins to unlock a locked one. onCreate wires the
 * title fragment, finds the views and fills the shared mDatas list; each onResume then rereads
 * every entry's open flag and result string from SharedPreferences and refreshes MyBaseAdapter.
 * Tapping an open row either shows an intro dialog built from getTip text or goes straight to
 * AnswerActivity with the entry attached. Tapping a locked row spends its price through Config and
 * saves the unlock under the entry's id. The Games floating window is shown on resume and hidden
 * on pause.
 */
package com.yb.xueba.ui.activitys;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hms.jos.games.Games;
import com.selvonia.xueba.R;
import com.yb.xueba.entity.Param;
import com.yb.xueba.entity.Param.Right;
import com.yb.xueba.model.Config;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学霸百科详细内容练习界面
 *
 * @function：学霸百科详细内容练习界面
 */
public class BaikeDetailActivity extends SupportFragmentActivity implements OnClickListener, OnItemClickListener {

    /**
     * Root layout view; initData gives it a background drawable that depends on the chosen part.
     */
    private View mRoot;
    /**
     * List that shows mDatas through MyBaseAdapter; initData sets its item listener, layout
     * animation and adapter.
     */
    private ListView mListView;

    /**
     * Title fragment declared in the layout; initTitle looks it up once and copies its views into
     * the inherited title fields.
     */
    private TitleFragment mTitleFragment = null;

    /**
     * Entries shown by the list, in display order. initData fills it, initSP updates each entry in
     * place, and the adapter reads it directly, so any change reaches the screen only after
     * notifyDataSetChanged.
     */
    private final List<Param> mDatas = new ArrayList<Param>();

    /**
     * Created in initData; onResume refreshes it only once it exists and mDatas holds entries.
     */
    private MyBaseAdapter myBaseAdapter;

    /**
     * The call order matters. initTitle must run before initData because initData writes the part
     * name into mTitle. initViews must also run before it because initData configures mListView
     * and sets mRoot's background. The list is filled here, but preference values are applied only
     * in onResume, which runs after onCreate and calls initSP.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_detail);
        initTitle();
        initViews();
        initData();
    }


    /**
     * Looks up the list and the root view in the ask_detail layout; both stay null until this
     * runs, so it must come after setContentView and before initData.
     */
    private void initViews() {
        mListView = (ListView) findViewById(R.id.listview);
        mRoot = findViewById(R.id.root);
    }

    /**
     * Finds the title fragment by its id in the content view, so it needs setContentView to have
     * run. It registers a click handler with the fragment. It then copies the fragment's back,
     * next, title and title-layout views into fields this class inherits; initData uses mTitle and
     * MyClick passes mNext to Config.spendCoin.
     */
    private void initTitle() {
        if (mTitleFragment == null) {
            mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragmetn);
        }
        mTitleFragment.initClick(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the back button is acted on, and it closes the screen; any other id the
                // fragment reports falls through with no effect.
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                }

            }
        });
        // These reads need mTitleFragment to be non-null, so the fragment must be present in the
        // ask_detail layout under that id.
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
    }

    /**
     * Clicks for views that use this activity as their listener arrive here; the switch has no
     * cases, so every such click is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }


    /**
     * 学霸币不够的提示
     */
    protected final void noMoneyTip() {
        // Builds an alert that can't be cancelled by the back key or by touching outside it, so
        // only its two buttons close it; the negative button dismisses it.
        Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的学霸币不足,是否去获取一些？）");
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setPositiveButton("立即获取", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        builder.create().show();
    }


    private void jumpAnswer(Param param) {
        // Starts AnswerActivity with the entry's display name as title, the type string "ASK" and
        // the entry itself under "entity". Passing a Param through putExtra needs Param to be
        // Serializable or Parcelable for this overload to compile.
        Intent mIntent = new Intent(this, AnswerActivity.class);
        mIntent.putExtra("title", param.getBaikeName());
        mIntent.putExtra("type", "ASK");
        mIntent.putExtra("entity", param);
        startActivity(mIntent);
    }

    /**
     * * 显示对话框
     */
    public void showDialog(String title, String message, final Context context, final Param param) {
        // Shows a dialog with the get_answer_dialog layout, the given title and a scrollable
        // message. It has three controls: a close icon and a dismiss button that only close it,
        // and a continue button that closes it and then opens AnswerActivity for param. Every
        // findViewById below runs after the window's setContentView, because the controls don't
        // exist in the window before that.
        final Dialog passDialog = new Dialog(context, R.style.SeletPhotoDialog);
        passDialog.show();
        passDialog.getWindow().setContentView(R.layout.get_answer_dialog);
        // Touches outside the dialog don't close it, so the user has to pick one of its controls.
        passDialog.setCanceledOnTouchOutside(false);
        passDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) {
                    passDialog.dismiss();
                }
            }
        });

        // 设置按钮显示
        passDialog.getWindow().findViewById(R.id.button_lin).setVisibility(View.VISIBLE);
        // goon 继续
        passDialog.getWindow().findViewById(R.id.goon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) {
                    passDialog.dismiss();
                }
                // The dialog is dismissed before the jump so it isn't still showing over the list
                // when the user returns from AnswerActivity.
                jumpAnswer(param);
            }
        });
        // This button only closes the dialog and leaves the user on the list without answering.
        passDialog.getWindow().findViewById(R.id.dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passDialog != null && passDialog.isShowing()) {
                    passDialog.dismiss();
                }

            }
        });


        TextView title_text = (TextView) passDialog.getWindow().findViewById(R.id.message_title);
        TextView message_text = (TextView) passDialog.getWindow().findViewById(R.id.message);
        // ScrollingMovementMethod lets a message longer than the TextView scroll inside it;
        // several getTip texts run to hundreds of characters.
        message_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        message_text.setText(message);
        title_text.setText(title);
    }


    /**
     * Builds the list for the part the caller picked. It clears mDatas, attaches the listener,
     * animation and adapter to the list, then adds the part's entries and sets the matching title
     * and background. The adapter is attached while mDatas is still empty and isn't notified here;
     * the first notifyDataSetChanged comes from onResume after initSP has applied stored flags.
     */
    @SuppressWarnings("deprecation")
    private final void initData() {
        // The list is final and shared with the adapter, so it is cleared rather than replaced,
        // which keeps the adapter reading the same object.
        mDatas.clear();
        mListView.setOnItemClickListener(this);
        // 动画效果
        AnimationSet set = new AnimationSet(true);
        // Each row fades from fully transparent to opaque in 50 ms while it slides. The set is
        // built with a shared interpolator, so both animations ease the same way.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(50);
        set.addAnimation(animation);

        // Y runs from -1.0 of the row's own height to 0, so each row slides down into place from
        // one row-height above over 500 ms; X stays at 0 throughout.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        // A delay of 0.5 starts each row half an animation duration after the one before. With the
        // set lasting 500 ms, its longest child, row index 0 starts at once, index 1 after 250 ms
        // and index 2 after 500 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);

        // The controller is set before the adapter and the entries, so it is already in place when
        // the list first lays out its rows.
        mListView.setLayoutAnimation(controller);
        myBaseAdapter = new MyBaseAdapter();
        mListView.setAdapter(myBaseAdapter);
        // A missing "Part" extra falls back to 1. A value with no case below reaches default, so
        // the list stays empty and the title and background keep whatever the layout gave them.
        int part = getIntent().getIntExtra("Part", 1);
        Param p;
        switch (part) {
            case 1:


                // In each case the entries are added in the order they appear on screen. The first
                // string of each part's first entry, such as "nuobeier" here, is one of the keys
                // initSP marks open on every resume.
                mDatas.add(new Param("nuobeier", getString(R.string.nuobeier), "3", "139", false, 10));//诺贝尔奖
                mDatas.add(new Param("shicizhexue", getString(R.string.shicizhexue), "3", "136", false, 0));//诗词哲学
                mDatas.add(new Param("history", getString(R.string.history), "3", "21", true, 20));
                mDatas.add(new Param("tianchaolishi2", getString(R.string.tianchaolishi2), "3", "40", false, 15));//天朝历史篇
                mDatas.add(new Param("hanshi", getString(R.string.hanshi), "3", "140", false, 25));//汉史
                mDatas.add(new Param("yuanshi", getString(R.string.yuanshi), "3", "130", false, 25));//元史
                mDatas.add(new Param("mingshi", getString(R.string.mingshi), "3", "126", false, 25));//明史
                mDatas.add(new Param("qingshi", getString(R.string.qingshi), "3", "125", false, 25));//清史
                mDatas.add(new Param("zhongguojindaishi1", getString(R.string.zhongguojindaishi1), "3", "105", false, 15));//中国近代史
                mDatas.add(new Param("zhongguojindaishi2", getString(R.string.zhongguojindaishi2), "3", "106", false, 25));//中国近代史篇
                mDatas.add(new Param("zhongguogudaiwenxue", getString(R.string.zhongguogudaiwenxue), "3", "107", true, 25));//中国古代文学
                mDatas.add(new Param("zhongguogudaiwenxue2", getString(R.string.zhongguogudaiwenxue2), "3", "108", false, 25));//中国古代文学篇
                mDatas.add(new Param("zhongguoxiandaiwenxue1", getString(R.string.zhongguoxiandaiwenxue1), "3", "115", false, 15));//中国现代文学
                mDatas.add(new Param("zhongguoxiandaiwenxue2", getString(R.string.zhongguoxiandaiwenxue2), "3", "116", false, 25));//中国现代文学篇

                mDatas.add(new Param("shijielishi", getString(R.string.shijielishi), "3", "41", true, 15));//世界历史之最
                mDatas.add(new Param("waiguowenxue", getString(R.string.waiguowenxue), "3", "104", false, 20));//外国文学篇
                mDatas.add(new Param("waiguoyishu", getString(R.string.waiguoyishu), "3", "34", false, 20));//外国艺术篇
                mDatas.add(new Param("wenhualvyou", getString(R.string.wenhualvyou), "3", "38", true, 15));//文化旅行
                mDatas.add(new Param("dili", getString(R.string.dili), "3", "31", false, 20));//地理篇
                mDatas.add(new Param("shibohui", getString(R.string.shibohui), "3", "54", true, 20));//世博历史
                mDatas.add(new Param("dongwushijie", getString(R.string.dongwushijie), "3", "55", false, 20));//动物世界
                mDatas.add(new Param("dongwushijie2", getString(R.string.dongwushijie2), "3", "63", false, 20));//动物世界2

                mDatas.add(new Param("dongwushijie3", getString(R.string.dongwushijie3), "3", "64", false, 20));//动物世界3
                mDatas.add(new Param("chunjie", getString(R.string.chunjie), "3", "92", false, 25));//春节篇
                mDatas.add(new Param("dongbeihua", getString(R.string.dongbeihua), "3", "117", false, 15));//东北话
                // Writes through mTitle, the inherited field filled by initTitle, which is why
                // initTitle runs first in onCreate.
                mTitle.setText(getString(R.string.bkone_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_lan);

                break;
            case 2:
                mDatas.add(new Param("quanyecha", getString(R.string.quanyecha), "3", "52", true, 20));//犬夜叉
                mDatas.add(new Param("huoyin", getString(R.string.huoyin), "10", "26", false, 20));//火影
                mDatas.add(new Param("huoyin2", getString(R.string.huoyin2), "3", "77", false, 20));//火影2
                mDatas.add(new Param("qilongzhu", getString(R.string.qilongzhu), "10", "27", true, 20));//七龙珠
                mDatas.add(new Param("haizeiwang", getString(R.string.haizeiwang), "10", "28", false, 20));//海贼王
                mDatas.add(new Param("haizeiwang2", getString(R.string.haizeiwang2), "3", "62", false, 20));//海贼王2
                mDatas.add(new Param("labixiaoxin", getString(R.string.labixiaoxin), "3", "53", false, 20));//蜡笔小新
                mDatas.add(new Param("mingzhentankenan", getString(R.string.mingzhentankenan), "3", "58", false, 20));//名侦探柯南
                mDatas.add(new Param("sishen", getString(R.string.sishen), "3", "75", false, 25));//死神
                mDatas.add(new Param("xiamuyourenzhang", getString(R.string.xiamuyourenzhang), "3", "80", false, 25));//夏目友人帐
                mDatas.add(new Param("yinhun", getString(R.string.yinhun), "3", "86", false, 25));//银魂
                mDatas.add(new Param("jiatingjiaoshi", getString(R.string.jiatingjiaoshi), "3", "122", false, 25));//家庭教师HitmanReborn 122
                mDatas.add(new Param("ashuai", getString(R.string.ashuai), "3", "141", false, 15));//阿衰 141
                mDatas.add(new Param("qinshimingyue", getString(R.string.qinshimingyue), "3", "142", false, 25));//秦时明月 142
                mTitle.setText(getString(R.string.bknine_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_hong);

                break;
            // 国学Lv1-21
            case 3:
                // Builds 21 entries in a loop instead of a fixed list. With i running from 1 to 21
                // inclusive, the ids are guoxue1 to guoxue21 and the names 国学Lv1 to 国学Lv21. These
                // use a five-argument Param constructor whose last value grows by 50 per step,
                // from 1992 at i = 1 to 2992 at i = 21. Of these ids, initSP opens only guoxue1.
                for (int i = 1; i <= 21; i++) {
                    p = new Param("guoxue" + i, "国学Lv" + i, "3", "100", i * 50 + 1942);
                    mDatas.add(p);
                }
                mTitle.setText(getString(R.string.bktwo_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_hong);
                break;

            case 4:
                mDatas.add(new Param("hongloumeng", getString(R.string.hongloumeng), "3", "11", true, 0));//红楼梦
                mDatas.add(new Param("sanguo", getString(R.string.sanguo), "3", "12", false, 15));//三国
                mDatas.add(new Param("Shuihuzhuan", getString(R.string.Shuihuzhuan), "3", "13", true, 0));//水浒传
                mDatas.add(new Param("xiyouji", getString(R.string.xiyouji), "3", "14", false, 15));//西游记
                mDatas.add(new Param("Jinyongchuji", getString(R.string.Jinyongchuji), "3", "24", true, 0));
                mDatas.add(new Param("Jinyonggaoji", getString(R.string.Jinyonggaoji), "3", "25", false, 20));
                mDatas.add(new Param("gulongchuji", getString(R.string.gulongchuji), "3", "59", true, 20));
                mDatas.add(new Param("gulonggaoji", getString(R.string.gulonggaoji), "3", "60", false, 20));
                mDatas.add(new Param("daomubiji1", getString(R.string.daomubiji1), "3", "83", false, 15));
                mDatas.add(new Param("daomubiji2", getString(R.string.daomubiji2), "3", "84", false, 25));

                mDatas.add(new Param("harrypotter", getString(R.string.harrypotter), "3", "109", false, 25));

                mTitle.setText(getString(R.string.bkthree_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_huang);
                break;
            case 5:

                mDatas.add(new Param("yingshidaquan", getString(R.string.yingshidaquan), "3", "39", true, 20));//影视大全
                mDatas.add(new Param("tcwl", getString(R.string.tcwl), "3", "18", true, 20));

                mDatas.add(new Param("dagaxiu", getString(R.string.dagaxiu), "3", "131", true, 10));//大嘎秀 131
                mDatas.add(new Param("tiantianxiangshang", getString(R.string.tiantianxiangshang), "3", "132", false, 15));//天天向上 132
                mDatas.add(new Param("haoshengyin", getString(R.string.haoshengyin), "3", "134", false, 20));//好声音 134
                mDatas.add(new Param("woshigeshou", getString(R.string.woshigeshou), "3", "133", false, 25));//我是歌手 133
                mDatas.add(new Param("tcwl2012", getString(R.string.tcwl2012), "3", "71", false, 25));//tcwl2012
                mDatas.add(new Param("wuyuetian", getString(R.string.wuyuetian), "3", "70", false, 25));//wuyuetian 70
                mDatas.add(new Param("zhenhuanzhuan1", getString(R.string.zhenhuanzhuan1), "3", "73", false, 20));//zhenhuanzhuan1 73
                mDatas.add(new Param("zhenhuanzhuan2", getString(R.string.zhenhuanzhuan2), "3", "74", false, 25));//zhenhuanzhuan2 74
                mDatas.add(new Param("woaijigeci1", getString(R.string.woaijigeci1), "3", "81", false, 25));//woaijigeci1 81
                mDatas.add(new Param("woaijigeci2", getString(R.string.woaijigeci2), "3", "82", false, 25));//woaijigeci2 82
                mDatas.add(new Param("zhouxingchi_1", getString(R.string.zhouxingchi_1), "3", "91", false, 25));//zhouxingchi_1 91

                mDatas.add(new Param("taitannikehao", getString(R.string.taitannikehao), "3", "93", false, 25));//泰坦尼克号
                mDatas.add(new Param("vae", getString(R.string.vae), "3", "101", false, 25));
                mDatas.add(new Param("aiqinggongyu", getString(R.string.aiqinggongyu), "3", "103", false, 25));//爱情公寓 103
                mDatas.add(new Param("shenghuodabaozha", getString(R.string.shenghuodabaozha), "3", "110", false, 25));//生活大爆炸 110
                mDatas.add(new Param("laoyouji", getString(R.string.laoyouji), "3", "114", false, 25));//老友记 114

                mTitle.setText(getString(R.string.bkfour_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_zi);
                break;
            case 6:

                mDatas.add(new Param("dizhengchangshi", getString(R.string.dizhengchangshi), "3", "135", true, 20));//地震常识 135
                mDatas.add(new Param("xinjiaogui", getString(R.string.xinjiaogui), "3", "137", false, 25));//新交规 137

                mDatas.add(new Param("wenmingliyi", getString(R.string.wenmingliyi), "3", "123", true, 20));//文明礼仪 123
                mDatas.add(new Param("meishiwenhua", getString(R.string.meishiwenhua), "3", "51", false, 20));//美食文化
                mDatas.add(new Param("yangsheng", getString(R.string.yangsheng), "3", "43", true, 20));//养生
                mDatas.add(new Param("chihuo", getString(R.string.chihuo), "3", "36", false, 20));//吃货
                mDatas.add(new Param("qiushen", getString(R.string.qiushen), "3", "32", false, 20));//求生篇
                mDatas.add(new Param("banrmi", getString(R.string.banrmi), "3", "17", true, 20));
                mDatas.add(new Param("jiankangchangshi", getString(R.string.jiankangchangshi), "3", "50", false, 20));//健康常识篇
                mDatas.add(new Param("ditanshenghuo", getString(R.string.ditanshenghuo), "3", "56", true, 20));//低碳生活

                mDatas.add(new Param("iq_test_1", getString(R.string.iq_test_1), "3", "87", false, 25));//IQ测试1
                mDatas.add(new Param("iq_test_2", getString(R.string.iq_test_2), "3", "88", false, 25));//IQ测试2
                mDatas.add(new Param("xinlixue", getString(R.string.xinlixue), "3", "129", false, 25));//心理学 129

                mDatas.add(new Param("shenghuobaike", getString(R.string.shenghuobaike), "3", "35", true, 20));//生活百科篇
                mDatas.add(new Param("shenghuobaike2", getString(R.string.shenghuobaike2), "3", "94", false, 25));
                mDatas.add(new Param("shenghuobaike3", getString(R.string.shenghuobaike3), "3", "95", false, 25));
                mDatas.add(new Param("shenghuobaike4", getString(R.string.shenghuobaike4), "3", "96", false, 25));
                mDatas.add(new Param("shenghuobaike5", getString(R.string.shenghuobaike5), "3", "97", false, 25));

                mTitle.setText(getString(R.string.bkfive_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_lan);

                break;
            case 7:
                mDatas.add(new Param("youxibaike", getString(R.string.youxibaike), "3", "44", true, 20));
                mDatas.add(new Param("xianjianchuji", getString(R.string.xianjianchuji), "3", "22", false, 20));
                mDatas.add(new Param("xianjiangaoji", getString(R.string.xianjiangaoji), "3", "23", true, 20));
                mDatas.add(new Param("gujian", getString(R.string.gujian), "3", "102", false, 15));
                mDatas.add(new Param("gujian2", getString(R.string.gujian2), "3", "121", false, 25));//古剑2
                mDatas.add(new Param("dota", getString(R.string.dota), "3", "30", false, 20));//dota篇
                mDatas.add(new Param("dnf", getString(R.string.dnf), "3", "61", true, 20));//dnf
                mDatas.add(new Param("jianwangsan", getString(R.string.jianwangsan), "3", "120", false, 25));//剑网三
                mDatas.add(new Param("yingxionglianmeng", getString(R.string.yingxionglianmeng), "3", "57", false, 20));//英雄联盟篇
                mDatas.add(new Param("paopaokadingche", getString(R.string.paopaokadingche), "3", "138", false, 20));//跑跑卡丁车

                mDatas.add(new Param("moshoushijie1", getString(R.string.moshoushijie1), "3", "65", true, 10));//魔兽世界1
                mDatas.add(new Param("moshoushijie2", getString(R.string.moshoushijie2), "3", "66", false, 20));//魔兽世界2
                mDatas.add(new Param("moshoushijie3", getString(R.string.moshoushijie3), "3", "67", false, 20));//魔兽世界3
                mDatas.add(new Param("moshoushijie4", getString(R.string.moshoushijie4), "3", "68", false, 25));//魔兽世界4
                mDatas.add(new Param("moshoushijie5", getString(R.string.moshoushijie5), "3", "69", false, 25));//魔兽世界5

                mDatas.add(new Param("moshouzhengba", getString(R.string.moshouzhengba), "3", "72", false, 25));//魔兽争霸游戏测试
                mDatas.add(new Param("sanguosha", getString(R.string.sanguosha), "3", "85", false, 25));//三国杀

                mTitle.setText(getString(R.string.bksix_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_hong);

                break;
            case 8:
                mDatas.add(new Param("Aoyun", getString(R.string.Aoyun), "3", "20", true, 20));
                mDatas.add(new Param("nba", getString(R.string.nba), "3", "19", false, 20));

                mDatas.add(new Param("footballone", getString(R.string.football_one), "3", "46", true, 20));
                mDatas.add(new Param("footballtwo", getString(R.string.football_two), "3", "47", false, 20));
                mDatas.add(new Param("tiyuzhishi", getString(R.string.tiyuzhishi), "3", "48", true, 20));//体育知识

                mDatas.add(new Param("tiyuzhishi2", getString(R.string.tiyuzhishi2), "3", "111", false, 15));//体育知识2
                mDatas.add(new Param("tiyuzhishi3", getString(R.string.tiyuzhishi3), "3", "112", false, 20));
                mDatas.add(new Param("tiyuzhishi4", getString(R.string.tiyuzhishi4), "3", "113", false, 25));

                mDatas.add(new Param("manlianqiumi1", getString(R.string.manlianqiumi1), "3", "78", false, 20));
                mDatas.add(new Param("manlianqiumi2", getString(R.string.manlianqiumi2), "3", "79", false, 20));

                mTitle.setText(getString(R.string.bkseven_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_huang);

                break;

            case 9:
                mDatas.add(new Param("qichezhijia", getString(R.string.qichezhijia), "3", "42", true, 20));
                mDatas.add(new Param("jiache", getString(R.string.jiache), "3", "29", false, 20));
                mDatas.add(new Param("jinrongcaijing", getString(R.string.jinrongcaijing), "3", "49", true, 20));

                mDatas.add(new Param("chengxuyuan", getString(R.string.chengxuyuan), "3", "37", false, 20));
                mDatas.add(new Param("xingzheng", getString(R.string.xingzheng), "3", "76", false, 20));
                mDatas.add(new Param("kuaiji", getString(R.string.kuaiji), "3", "124", false, 25));//会计 124

                mDatas.add(new Param("shangye_1", getString(R.string.shangye_1), "3", "89", false, 25));
                mDatas.add(new Param("shangye_2", getString(R.string.shangye_2), "3", "90", false, 25));
                mDatas.add(new Param("tianwen1", getString(R.string.tianwen1), "3", "127", false, 25));//天文 127
                mDatas.add(new Param("tianwen2", getString(R.string.tianwen2), "3", "128", false, 25));//天文2 128


                mDatas.add(new Param("yiyaojiangkang1", getString(R.string.yiyaojiangkang1), "3", "98", false, 25));
                mDatas.add(new Param("yiyaojiangkang2", getString(R.string.yiyaojiangkang2), "3", "98", false, 25));

                mDatas.add(new Param("erjijianzhushi1", getString(R.string.erjijianzhushi1), "3", "118", false, 20));//二级建筑师1
                mDatas.add(new Param("erjijianzhushi2", getString(R.string.erjijianzhushi2), "3", "119", false, 25));//二级建筑师2


                mTitle.setText(getString(R.string.bkeight_name));
                mRoot.setBackgroundResource(R.drawable.zy_sk_zi);

                break;

            // Leaves mDatas empty and skips the title and background calls, so the screen shows an
            // empty list.
            default:
                break;
        }

    }


    /**
     * Runs after onCreate and again on every return to this screen. initSP reapplies the stored
     * flags and result strings to the same Param objects the adapter holds. The refresh then
     * redraws the rows, so a flag or result string that changed in the preferences shows up
     * without rebuilding the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initSP();
        if (myBaseAdapter != null && mDatas != null && mDatas.size() > 0) {
            myBaseAdapter.notifyDataSetChanged();
        }
        // Shows the Games buoy floating window while this screen is in front; onPause hides it
        // again, so the two calls stay paired.
        Games.getBuoyClient(this).showFloatWindow();
    }


    /**
     * 还原SP数据
     */
    private void initSP() {

        // 各分类的首项默认开放
        SharedPreferencesUtil.commitResult("nuobeier", true);
        // The keys written true here are the ids of the first entry in each of the nine parts,
        // from nuobeier for part 1 to qichezhijia for part 9. Each part's first topic therefore
        // reads as open whatever was stored before. They are written on every resume, ahead of the
        // loop that reads them back.
        SharedPreferencesUtil.commitResult("quanyecha", true);
        SharedPreferencesUtil.commitResult("guoxue1", true);
        SharedPreferencesUtil.commitResult("hongloumeng", true);
        SharedPreferencesUtil.commitResult("yingshidaquan", true);
        SharedPreferencesUtil.commitResult("dizhengchangshi", true);
        SharedPreferencesUtil.commitResult("youxibaike", true);
        SharedPreferencesUtil.commitResult("Aoyun", true);

        SharedPreferencesUtil.commitResult("qichezhijia", true);

        // For each entry the loop sets the open flag from the preference stored under its id, and
        // the result string from the id with "@1" appended. It changes entries in place and
        // doesn't redraw the list; onResume does that afterwards.
        if (mDatas != null) {
            // One preferences object serves both reads for every entry in the loop.
            SharedPreferences sp = SharedPreferencesUtil.getSharedPreferences();
            boolean open = true;
            for (Param param : mDatas) {
                try {
                    // getBoolean falls back to the entry's own open flag, so an id with no stored
                    // flag keeps what its constructor gave it. It throws ClassCastException when
                    // the key already holds a value of another type, which the catch below handles.
                    open = sp.getBoolean(param.getBaikeId(), param.isOpen());
                    // Replaces whatever initData or an earlier resume left on the entry.
                    param.setOpen(open);
                } catch (Exception e) {
                    // A key holding another type marks the entry open and overwrites the key with
                    // boolean true, so the next resume reads it without an exception.
                    param.setOpen(true);
                    SharedPreferencesUtil.commitResult(param.getBaikeId(), true);
                    e.printStackTrace();
                }
                // Reads the string stored under the id with "@1" appended, for example
                // "hongloumeng@1". An entry with no stored value gets "Defaults", which getView
                // turns into Right.Defaults and shows with icon2. Any stored value must be the
                // exact name of a Right constant, because getView passes it to Right.valueOf.
                param.setRight(sp.getString(param.getBaikeId() + "@1", "Defaults"));
            }
        }

    }

    /**
     * Hides the floating window that onResume showed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(this).hideFloatWindow();
    }

    /**
     * List item clicks do nothing here; getView gives each row's root view its own MyClick
     * listener, and that listener handles taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Renders the rows of mDatas with the view-holder pattern and attaches the tap handling that
     * opens or unlocks a topic. The row icon, text colour and default state icon come from intent
     * extras read once in the constructor, so all rows on one screen share them.
     */
    private class MyBaseAdapter extends BaseAdapter {

        /**
         * Runs from initData during onCreate, where getIntent already returns the intent that
         * started this screen.
         */
        public MyBaseAdapter() {
            Intent intent = getIntent();
            // Each extra is a resource id, and a caller that leaves one out gets the default named
            // here. The "icon2" extra is the drawable shown on an open row whose Right is Defaults.
            icon = intent.getIntExtra("icon", R.drawable.hong_qz_cl_16);
            color = intent.getIntExtra("color", R.color.hong_txt);
            icon2 = intent.getIntExtra("icon2", R.drawable.zy_btn_jt_you_hong);
        }

        /**
         * Drawable resource id for the left icon of every row.
         */
        private int icon;
        /**
         * Colour resource id, resolved through getResources().getColor on each bind for the row's
         * text.
         */
        private int color;
        private int icon2;

        @Override
        public int getCount() {
            // Counts the live list, so entries added to mDatas appear only after the adapter is
            // notified.
            return mDatas.size();
        }


        @Override
        public Object getItem(int position) {
            // Returns the Param at that position, the same object initSP and MyClick change.
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Caches the child views of one inflated row so that binding a recycled row skips the
         * findViewById lookups. The holder travels with its row through setTag and getTag.
         */
        private final class Holder {
            LinearLayout root;
            ImageView imageview;
            ImageView stateimageview;
            TextView textview;
            TextView coin;

        }


        /**
         * Covers the deprecated Resources.getColor(int) call used for the row text colour.
         */
        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            Holder holder;
            View view = null;
            // With no recycled view, a new row is inflated from ask_detail_list_item and its
            // children are stored in a new Holder. Otherwise the recycled row's Holder is read
            // back from its tag. Either way, every view set below is written on each call in both
            // the open and locked branches, so a recycled row never keeps state from the entry it
            // showed before.
            if (convertView == null) {

                // Inflated without a parent view group; the LinearLayout cast requires
                // ask_detail_list_item to have a LinearLayout root.
                LinearLayout l = (LinearLayout) LayoutInflater.from(BaikeDetailActivity.this).inflate(
                        R.layout.ask_detail_list_item, null);
                view = l;
                holder = new Holder();

                holder.root = (LinearLayout) l.findViewById(R.id.root);
                holder.imageview = (ImageView) l.findViewById(R.id.imageview);
                holder.textview = (TextView) l.findViewById(R.id.textview);
                holder.coin = (TextView) l.findViewById(R.id.coin);
                holder.stateimageview = (ImageView) l.findViewById(R.id.stateimageview);

                view.setTag(holder);

            } else {
                view = convertView;
                holder = (Holder) view.getTag();
            }

            // 获取到这道题
            final Param p = mDatas.get(position);
            holder.textview.setText(p.getBaikeName());

            holder.textview.setTextColor(getResources().getColor(color));
            holder.imageview.setImageResource(icon);

            // An open row gets the selectable background, a state icon and a hidden price. A
            // locked row gets the disabled background, the gold icon and its price shown in the
            // coin text.
            if (p.isOpen()) {
                holder.root.setBackgroundResource(R.drawable.item_sector);
                // Right.valueOf looks up the enum constant whose name equals the stored string
                // exactly. Defaults uses the screen's icon2, and every other state uses the
                // drawable held on the constant itself.
                Right r = Right.valueOf(p.getRight());
                if (r == Right.Defaults) {
                    holder.stateimageview.setImageResource(icon2);
                } else {
                    holder.stateimageview.setImageResource(r.drawable);
                }
                holder.coin.setVisibility(View.GONE);
            } else {
                holder.root.setBackgroundResource(R.drawable.umeng_fb_list_item_unable);
                holder.stateimageview.setImageResource(R.drawable.gold);
                holder.coin.setVisibility(View.VISIBLE);
                // Appending an empty string turns the limit into text for setText.
                holder.coin.setText(p.getLimit() + "");
            }

            // A new listener is attached on every bind because a recycled row may now show a
            // different entry, and the listener must act on the Param at this position.
            holder.root.setOnClickListener(new MyClick(holder, p));
            return view;
        }

        /**
         * Click handler for one row, bound to the Param it was created with rather than to a
         * position.
         */
        private class MyClick implements OnClickListener {
            private Holder holder = null;
            private Param p = null;

            public MyClick(Holder holder, Param p) {
                this.holder = holder;
                this.p = p;

            }

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // The entry's level string is parsed with Integer.valueOf, so it must be a plain
                // decimal number or the tap throws NumberFormatException. A level that has text in
                // getTip, such as 11, shows that text in the explanation dialog first. One without
                // text, such as 139, starts AnswerActivity straight away.
                if (p.isOpen()) {
                    String content = getTip(Integer.valueOf(p.getLevel()));
                    if (!TextUtils.isEmpty(content)) {
                        showDialog("解释", content, BaikeDetailActivity.this, p);
                    } else {
                        jumpAnswer(p);
                    }
                } else {
                    // The same p.getLimit() value is the price that is checked, the amount that is
                    // spent, and the number shown on a locked row.
                    if (Config.hasEnoughCoin(p.getLimit(), BaikeDetailActivity.this)) {
                        // Coins are spent only after hasEnoughCoin has passed, and before the
                        // unlock is recorded. The id is then saved as true, so the next initSP
                        // keeps the entry open. The in-memory flag is set so this screen changes
                        // at once, and the adapter is redrawn to swap the price for the state
                        // icon.
                        Config.spendCoin(p.getLimit(), mNext, BaikeDetailActivity.this);
                        // 花费成功后
                        SharedPreferencesUtil.commitResult(p.getBaikeId(), true);
                        p.setOpen(true);
                        notifyDataSetChanged();
                    } else {
                        // Reads the "showWall" preference with "no" as default. Only a value
                        // ending in "ok" picks the longer message, which names a second place to
                        // earn coins; a missing or other value gives the shorter one.
                        String value = SharedPreferencesUtil.getSharedPreferences("showWall", "no");
                        MarketActivity.showDialog("学霸币不够", (!TextUtils.isEmpty(value) && value.endsWith("ok") ? "亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！" : "亲,学霸币不够咯,你可以在作业辅导中获取学霸币！"), BaikeDetailActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Maps a numeric topic level to its introduction text, or null when the number has no case.
     * Several levels share one text through fall-through cases, for example 65 to 69. The open-row
     * click shows the dialog only for non-empty text, so a level without a case goes straight to
     * answering.
     */
    public static String getTip(int id) {
        String result = null;
        switch (id) {

            case 11:
                result = "《红楼梦》，原名《石头记》，曹雪芹著，中国古代四大名著之一。是一部具有高度思想性和艺术性的伟大作品，作者根据家族的兴衰的艺术升华，对封建科举制度、包办婚姻、等级制度及社会统治思想等都进行了深刻的批判。";
                break;
            case 12:
                result = "中国第一部长篇章回体历史演义的小说，以描写战争为主，反映了魏、蜀、吴三个政治集团之间的政治和军事斗争，大致分为黄巾之乱、董卓之乱、群雄逐鹿、三国鼎立、三国归晋五大部分。在广阔的背景下，上演了一幕幕波澜起伏、气势磅礴的战争场面，成功刻画了近五百个人物形象，其中曹操、刘备、孙权、诸葛亮、周瑜、关羽、张飞等人物形象脍炙人口，不以敌我叙述方式对待各方的历史描述，对后世产生了极其深远的影响。";
                break;
            case 13:
                result = "《水浒传》又名《忠义水浒传》，一般简称《水浒》，作于元末明初，是中国四大名著之一，由施耐庵著，罗贯中编次.是中国历史上第一部用白话文写成的章回小说，开创了白话章回小说的先河。对中国乃至东亚的叙事文学都有极深远的影响。";
                break;
            case 14:
                result = "《西游记》是中国古典四大名著之一，由吴承恩编写而成。此书描写的是孙悟空、猪八戒、沙悟净保护唐僧西天取经的传奇故事。作者通过虚幻的世界，对封建统治者的态度颇可玩味。（沙僧：“大师兄，师傅被妖怪抓走啦~~~”）";
                break;
            case 16:
                result = "“关关雎鸠，在河之洲。窈窕淑女，君子好逑。”诗词是古人给我们留下的宝贵财富，你了解多少呢？";
                break;
            case 17:
                result = "甩掉节操再答题~~~";
                break;
            case 18:
                result = "各热门网络事件汇聚~";
                break;
            case 19:
                result = "NBA（全称National Basketball Association），美国第一大职业篮球赛事，其中产生了威尔特·张伯伦、奥斯卡·罗伯逊、迈克尔·乔丹、科比·布莱恩特、勒布朗·詹姆斯等篮球巨星。该协会一共拥有30支球队，分属两个联盟：东部联盟和西部联盟；而每个联盟各由三个赛区组成，每个赛区有五支球队。30支球队当中有29支位于美国本土，另外一支来自加拿大的多伦多。";
                break;
            case 20:
                result = "奥林匹克运动会,是国际奥林匹克委员会主办的包含多种体育运动项目的国际性运动会，每四年举行一次。奥林匹克运动会最早起源于古希腊，因举办地在奥林匹亚而得名。奥林匹克运动会现在已经成为了和平与友谊的象征，它是一种融体育、教育、文化为一体的综合性、持续性、世界性的活动，也是一种文化的传播体现，这样的传播在奥运会中能得到充分的展示。";
                break;
            case 21:
                result = "博古通今、才高识远~";
                break;
            // Levels 22 and 23 fall through to one shared text; later pairs such as 46 and 47 or
            // 105 and 106 work the same way.
            case 22:
            case 23:
                result = "最好的国产游戏系列之一~";
                break;
            case 24:
            case 25:
                result = "飞雪连天射白鹿,笑书神侠倚碧鸳!";
                break;
            case 26:
                result = "我本来想过着随便当个忍者，随便赚点钱……然后和不美又不丑的女人结婚生两个小孩，第一个是女孩，第二个是男孩……等长女儿结婚，儿子也能够独当一面的时候，就从忍者的工作退休……之后，每天过着下将棋或围棋的悠闲隐居生活……然后比自己的老婆还要早老死……我就是想过这种生活…… by 鹿丸";
                break;
            case 27:
                result = "《七龙珠》对许多80后来说这部经典漫画是儿时一段无法割舍的情缘。来试试回答这些题目，能否让你回忆起年少的感觉？（只要能找到7个球，就能改变屌丝的命运。恩，我说的不是双色球~~）";
                break;
            case 28:
                result = "我就是要成为海贼王的男人!!!";
                break;
            case 30:
                result = "寂寞的女人穿丝袜，寂寞的男人打Dota(由阿禾提供题库)。";
                break;
            case 31:
                result = "世界之大，无奇不有~";
                break;
            case 32:
                result = "危机来临时，希望我们是做好准备了的！";
                break;
            case 36:
                result = "吃货的最高境界就是当一个吃货变成植物人，几乎不可能醒来的时候，你可以在他耳边不停的说：“你最爱吃的绿茶穆司蛋糕做好了，快点起床啦！”他马上坐起来说“我要七分熟”。";
                break;
            case 37:
                result = "你只看到我在不停的忙碌，却没看到我奋斗的热情。你有你的朝九晚五，我有我的通宵达旦。你否定我的现在，我决定我的未来。你可以轻视我的 存在，我会用代码证明这是谁的时代！Coding是注定痛苦的旅行，路上少不了Bug和Change，但那又怎样？哪怕执行不了，也要编得漂亮！我是程序员，我为自己带盐！";
                break;
            case 38:
                result = "我最喜欢的旅行，就是在一个小城漫无目的地游荡，喜欢在小城迷失方向，喜欢阳光好时老房子明暗的光线，喜欢不起眼的窗台上散漫着奔放的花儿，喜欢陌生的老人温暖的微笑，喜欢不事张扬，浑然天成，喜欢与N个小惊喜不期而遇……";
                break;
            case 39:
                result = "系数那些经典的电影~~~";
                break;
            case 40:
                result = "博古通今、才高识远~";
                break;
            case 45:
                result = "中秋的这些小知识你知道多少呢？";
                break;
            case 46:
            case 47:
                result = "足球运动是目前全球体育界最具影响力的单项体育运动，故有世界第一大运动的美称。一场精彩的足球比赛，吸引着数以亿计的观众，它已成为电视节目中的重要内容，有关足球方面的报道，占据着世界各种报刊的篇幅，当今足球运动已成为人们生活中不可缺少的组成部分。据不完全统计，当前世界上经常参加比赛的球队约80万支，登记注册的运动员约4000万人，其中职业运动员约10万人。";
                break;
            case 50:
                result = "健康是人生的第一财富!";
                break;
            case 51:
                result = "世界上最幸福的事之一,和心爱的人一起吃遍美食~";
                break;
            case 52:
                result = "正在读初中三年级的女生——日暮戈薇是一名家住在神社的普通女孩子。15岁生日那天，被妖怪──百足妖妇拖入神社的枯井中，来到了500年前的日本战国时代，并与已被封印的半妖——犬夜叉相遇。犬夜叉自称是为得到四魂之玉以成为真正的妖怪，实际上并非完全如此。来到战国时代的戈薇被误认为已逝世的巫女桔梗，而後因其灵力、相貌及体内的四魂之玉而令众人认为是桔梗的转世。由於戈薇唤醒了犬夜叉又不小心将四魂之玉用箭射碎，并散至各地。为了收集四魂之玉碎片，犬夜叉与戈薇踏上了旅途，而与犬夜叉以及后来出现的小妖狐七宝、法师弥勒和退治师珊瑚一同搜集四魂之玉。而且各人都是向著同样是收集四魂之玉的妖怪——奈落为目标进发。";
                break;
            case 53:
                result = "小新是一个年仅5岁，正在幼儿园上学的小男孩。他内心早熟，喜欢欣赏并向美女搭讪。最初小新与父亲广志和母亲美伢组成一个三人家族。随后又添加了流浪狗小白，日子频繁琐碎却不乏温馨感动。随着故事展开，又加入了新的成员妹妹野原葵。《蜡笔小新》是最个性张扬的时代卡通人物之一，深受小朋友和童心未泯人士的欢迎。";
                break;
            case 54:
                result = "世界博览会（Word Exposition、world’s Fair），又称国际博览会及万国博览会，简称世博会、世博、万博，是一项由主办国政府委托有关部门举办的有较大影响和悠久历史的国际性博览活动。参展者向世界各国展示当代的文化、科技和产业上正面影响各种生活范畴的成果。";
                break;
            case 55:
                result = "雨季过了，又到了交配的季节...";
                break;
            case 57:
                result = "这个游戏叫英雄联盟，不是撸哦撸!!!";
                break;
            case 58:
                result = "真相永远只有一个！";
                break;
            case 59:
            case 60:
                result = "古龙，原名熊耀华。著名武侠小说家，新派武侠小说泰斗和宗师。古龙与金庸、梁羽生并称为中国武侠小说三大宗师。他的武侠小说创作理念是“求新求变”，不受传统拘束，将中外经典镕铸一炉，他为“武侠美学”理念的形成与“武侠文化”的推广作出了巨大贡献。古龙为人豪气干云，才华惊人，以无比丰富的创作力，留下了70多部精彩绝伦、风行天下的武侠巨作，影响巨大，开创了近代武侠小说新纪元，将武侠文学推上了一个新的高峰。";
                break;
            case 62:
                result = "我就是要成为海贼王的男人!!!";
                break;
            case 63:
            case 64:
                result = "动物的世界很奇妙~";
                break;
            // All five levels from 65 to 69 share this one text.
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
                result = "这是一个神奇的游戏，却悲剧了许多人~~";
                break;
            case 71:
                result = "集合所有趣味，2012热门网络事件汇总，你了解多少？超级搞笑考题。神兽？ 骨灰？ 屌丝？ 想知道自己是啥级别的网民吗？";
                break;
            case 73:
            case 74:
                result = "你只闻到本宫的欢宜香,却没有看到本宫的一丈红;你有你的崔槿汐,本宫有本宫的曹琴默;你可以轻视本宫的存在,本宫可以证明在宫中是谁的时代;争宠是段注定孤独的旅程,路上少不了贱人跟狐狸精;但那又怎样,即便被打进冷宫,也要死得漂亮！我是华妃年世兰 ，本宫为自己代言！";
                break;
            case 75:
                result = "橘发少年黑崎一护是个正义感爆棚的高中生，与父亲、两个妹妹共同生活，从小他就有能看见鬼魂的本事，但并不以为意。一天夜里一只叫“虚”的怪物攻击了一护和他的家人，尾随怪物而来的死神朽木露琪亚身负重伤，只得将灵力转给一护，由他代死神之职。岂料“代职”一发不可收拾，一段时间后，尸魂界发现露琪亚的违规行为，来人将她抓走。为救出朋友，一护在浦原商店店主浦原喜助的帮助下，集结了井上织姬、石田雨龙、茶渡泰虎几位好友，一同前往尸魂界。与此同时，尸魂界瀞灵廷内一场惊天阴谋也在慢慢掀开……";
                break;
            case 77:
                result = "我本来想过着随便当个忍者，随便赚点钱……然后和不美又不丑的女人结婚生两个小孩，第一个是女孩，第二个是男孩……等长女儿结婚，儿子也能够独当一面的时候，就从忍者的工作退休……之后，每天过着下将棋或围棋的悠闲隐居生活……然后比自己的老婆还要早老死……我就是想过这种生活…… by 鹿丸";
                break;
            case 78:
            case 79:
                result = "曼彻斯特的天空永远是红色的！！！";
                break;
            case 80:
                result = "夏目贵志从祖母夏目玲子的遗物中得到了那些契约书所做成的“友人帐”，他做出一个重要的决定：将友人帐中妖怪们的名字一一归还。在这样的夏目的身边，开始聚集起各种各样的妖怪们……能看到妖怪的少年夏目贵志，与招财猫外表的妖怪猫咪老师一起，为大家讲述一个个奇异、悲伤、怀念、令人感动的怪诞故事。";
                break;
            case 81:
            case 82:
                result = "你是麦霸、我是歌神，看谁记的多~~";
                break;
            case 83:
            case 84:
                result = "《盗墓笔记》系列是南派三叔的代表作，其堪称近年来中国出版界的神作，长期占据国内各大图书销售排行榜榜首，获得百万读者狂热追捧，盛赞不断。南派三叔凭此作名满天下，跻身中国超级畅销书作家行列。《盗墓笔记》系列创造了出版界的一个神话，与《鬼吹灯》共同开启了中国通俗小说界的“盗墓时代”。";
                break;
            case 85:
                result = "《三国杀》一款热门的桌上游戏，该游戏融合了西方类似游戏的特点，并结合中国三国时期背景，以身份为线索，以卡牌为形式，集合历史、文学、美术等元素于一身。游戏能让你通过扮演耳熟能详的三国角色，在颠覆性的历史舞台中，演义一段扑朔迷离并充满刺激的较量。你将会充分体验到与玩家博弈的乐趣，它将是你聚会休闲的最佳伙伴。";
                break;
            case 87:
            case 88:
                result = "脑筋急转弯最早起源于古代印度。就是指当思维遇到特殊的阻碍时，要很快的离开习惯的思路，从别的方面来思考问题。现在泛指一些不能用通常的思路来回答的的智力问答题。脑筋急转弯分类比较广泛：有益智类，搞笑类，数学类，成人类等。 脑筋急转弯是种娱乐方式，同时也是一种大众化的文字游戏。";
                break;
            case 91:
                result = "如果说中国有查理·卓别林的话，那就是周星驰。";
                break;
            case 92:
                result = "春节是中国民间最隆重最富有特色的传统节日，也是最热闹的一个古老节日。在春节期间，中国的汉族和很多少数民族都要举行各种活动以示庆祝。这些活动均以祭祀神佛、祭奠祖先、除旧布新、迎禧接福、祈求丰年为主要内容。活动丰富多彩，带有浓郁的民族特色。";
                break;
            case 93:
                result = "《泰坦尼克号》的故事告诉我们，要逆袭,学画画";
                break;
            case 94:
            case 95:
            case 96:
            case 97:
                result = "常吃夜宵，会得胃癌，因为胃得不到休息。 一个星期只能吃四颗鸡蛋，吃太多，对身体不好。 生活小常识，小处着眼，却有大用处~~";
                break;
            case 101:
                result = "听许嵩的音乐，总能让人体会到前所未有的音乐灵感。很多人爱上许嵩是被他的歌词一击即中，流淌的情绪能击中你心里最柔软的一点，有时他却又调侃幽默令人会心一笑，有时信手拈来一曲中国风又让你领略他的文字功底…但他，却躲在文字背后波澜不惊。";
                break;
            case 102:
                result = "《古剑奇谭》是一个关于剑的游戏，其中有爱有恨，有喜悦也有悲伤，有如诗如画、清丽婉约的儿女情长，也有如山如海、气势磅礴的苍生大义；她代表了中国人关于剑的美丽梦想、代表了一场中国古代仙侠文化的盛宴、更代表了一个关于剑的东方传奇。";
                break;
            case 103:
                result = "故事围绕一幢名叫“爱情公寓”的普通出租式青年公寓展开。讲叙了公寓内四男三女之间所发生的形形色色搞笑、离奇、浪漫、感人的故事。（“好男人就是我，我就是曾小贤”）";
                break;
            case 105:
            case 106:
                result = "中国的近现代史，是指中国自1840年以来直至现在的170多年的历史。中国近现代史，就其主流和本质来说，是中国一代又一代的人民群众和仁人志士为救亡图存而英勇奋斗、艰苦探索的历史；是中国各族人民在中国共产党的领导下，进行伟大的艰苦的斗争，经过新民主主义革命，赢得民族独立和人民解放的历史；是中国各族人民在中国共产党的领导下，经过社会主义革命、建设和改革，把一个极度贫弱的旧中国逐步变成一个初步繁荣昌盛、充满生机和活力的社会主义新中国的历史。";
                break;
            case 107:
            case 108:
                result = "中国古代文学是中华文明的重要组成部分，它的历史悠久，其起源，约略同中华文明的起源同步。漫长的历史上曾经产生出一代又一代的杰出作家和数不清的优秀作品，出现了多姿多彩的体裁、题材、风格、流派，形成了各种各样的文学现象、文学潮流和文学理论， 内容极其丰富。这是一笔无比宝贵的文化遗产。在世界民族文学之林，我国古代文学以自己无比辉煌的成就和无比鲜明的独特风貌，占有重要的地位。";
                break;
            case 109:
                result = "《哈利·波特》系列小说被翻译成七十四种语言，在全世界两百多个国家累计销量达五亿多册，位列史上非宗教、市场销售类图书首位。《哈利·波特》系列共有七本，其中前六部以霍格沃茨魔法学校为主要舞台，描写的是主人公哈利·波特在霍格沃茨魔法学校六年的学习生活和冒险故事。第七本描写的是哈利·波特在校外寻找魂器并消灭伏地魔的故事。这个人物惊诧文学江湖，让数不清的读者为之倾倒，这不得不说是文学史上的一个奇迹。罗琳这个富有想象力的魔法妈妈带给了无数人欢笑与泪水，更带给了全世界的哈迷一个美丽的梦。让世界文学进入新的潮流。";
                break;
            case 110:
                result = "一个美女和四个科学阿宅屌丝的故事.";
                break;
            case 114:
                result = "《老友记》之所以受人欢迎，其一是因为它完全具备消费良品的素质，而更重要的是，在不断的笑声中，它让我们看到了另一种和我们一样普通的生活，形形色色的人因为情感、原则、利益、地位等问题产生矛盾、闹出笑话，同时，亲情、友情、爱情也在这里升华。《老友记》无形中成为人们日常生活的一面镜子，可以让我们学习生活，去欣赏生活中的那些真善美。";
                break;
            case 115:
            case 116:
                result = "中国现代文学是在中国社会内部发生历史性变化的条件下\uFE50广泛接受外国文学影响而形成的新的文学。它不仅用现代语言表现现代科学民主思想\uFE50而且在艺术形式与表现手法上都对传统文学进行了革新\uFE50建立了话剧\uFE51新诗\uFE51现代小说\uFE51杂文\uFE51散文诗\uFE51报告文学等新的文学体裁\uFE50在叙述角度\uFE51抒情方式\uFE51描写手段及结构组成上\uFE50都有新的创造\uFE50具有现代化的特点\uFE50从而与世界文学潮流相一致\uFE50成为真正现代意义上的文学。";
                break;
            case 117:
                result = "在东北，有一种不耐烦，叫滚犊子；在东北，有一种傻，叫虎了吧唧；在东北，有一种脑残，叫山炮；在东北，有一种可能，叫备不住；在东北，有一种不可能，叫够呛；在东北，有一种另类，叫隔路。。。";
                break;
            case 118:
            case 119:
                result = "考完这个，你就又可以加工资了~";
                break;
            case 120:
                result = "玩了剑叁后在也不想玩网游了,包括剑叁";
                break;
            case 122:
                result = "《家庭教师HitmanReborn》是一部关于黑手党的动漫。故事围绕意大利黑手党彭格列家族第十代首领沢田纲吉与家族成员的成长而展开的一系列故事。彭格列初代后裔沢田纲吉是一名做什么都不行的“废柴纲”，但为了培养他成为首领，意大利杀手里包恩受彭格列九代所托来到日本开始教育他。内心善良、不愿意伤害别人的他起初不想当黑手党首领，但为了不让同伴陷入危险，他开始承担起责任、一次又一次的战斗着，并逐渐地成长为一名优秀的首领。";
                break;
            case 124:
                result = "会计学是专门研究会计的理论与方法的一门应用性学科。它是从会计实践中抽象出来，用以指导实践的理论。会计学属于经济科学。它运用一系列经济理论和范畴来建立它的概念和方法。会计学属于管理科学。它分担着经济管理的一个特定方面。";
                break;
            case 125:
                result = "清朝是中国历史上第二个由少数民族建立的统一政权，也是中国最后一个封建帝制国家，对中国历史产生了深远影响。清朝前期，统一多民族国家得到巩固，基本上奠定了我国版图，同时君主专制发展到顶峰。1911年，辛亥革命爆发，清朝统治瓦解，从此结束了中国两千多年来的封建帝制。1912年2月12日，清帝被迫退位。清朝从后金建立开始算起，共有十二帝。";
                break;
            case 126:
                result = "明朝是中国历史上最后一个由汉族建立的封建王朝。1368年由明太祖朱元璋建立，历经十二世、十六位皇帝，国祚276年。明初定都于应天府，1421年迁都至顺天府，而应天府改称为南京。因明朝的皇帝姓朱，故又称朱明。1644年，李自成攻入北京，明毅宗朱由检于煤山自缢，明亡。随后，满清入主中原，1662年永历帝朱由榔被杀，1683年清军占领台湾，明郑结束。明朝是中国继周朝、汉朝和唐朝之后的繁盛时代，史称“治隆唐宋”、“远迈汉唐”。 大明，无汉唐之和亲，无两宋之岁币，天子御国门，君主死社稷，为后世子孙所敬仰。";
                break;
            case 130:
                result = "元朝由蒙古族建立，是中国历史上第一个由少数民族建立的大一统帝国。1206年铁木真建立蒙古汗国。1260年忽必烈即位大汗并建元“中统”，1271年忽必烈取《易经》“大哉乾元”之意改国号为元，1279年灭南宋，统一中国。元朝的疆域空前广阔，北至北海、东到日本海，西藏和台湾第一次被纳入中国版图。";
                break;
            case 131:
                result = "辛晓琪？王宝强？何炅？大张伟？呀！还有王菲！去要签名啊！（由木木推荐）";
                break;
            case 132:
                result = "您现在收看的是大型功德礼仪高端深度娱乐真人脱口秀节目特步《天天向上》!!(感谢木木收集整理)";
                break;
            case 133:
                result = "湖南卫视“领SHOW2013”的开篇之作，集结乐坛资深唱将、中流砥柱和新生代佼佼者打造独一无二的顶级豪华音乐盛宴。《我是歌手》(感谢木木收集整理)";
                break;
            case 134:
                result = "去年夏天，你转椅子了么？";
                break;
            case 135:
                result = "地震又称地动、地振动，是地壳快速释放能量过程中造成振动.地震常常造成严重人员伤亡，能引起火灾、水灾、有毒气体泄漏、细菌及放射性物质扩散，还可能造成海啸、滑坡、崩塌、地裂缝等次生灾害。了解一些抗震救灾常识，关键时候说不定能用的上";
                break;
            case 136:
                result = "中华文化博大精深，处处闪烁着哲学思想的光辉。来看看古人给我们留下宝贵诗词，都有着哪些哲学意味！哲学题内涵丰富，易引人深思，强烈建议您购买计时器和错题本后再进行本次答题~（本题包[晴天小鱼]友情整理）";
                break;
            case 137:
                result = "被称为史上最严格的“新交规”将于 2013 年 1 月 1 日正式实施，您的12分hold住么？";
                break;
            case 138:
                result = "我得飘得飘得意的飘,一起来“全民漂移”吧。(感谢木木收集整理)";
                break;
            case 140:
                result = "汉朝，分为西汉和东汉，亦有以西汉与东汉的首都代指，合称两京。是继秦朝之后强盛的大一统帝国。汉代被称为“炎汉”。又因皇帝姓刘而称“刘汉”。公元前202年高祖刘邦建汉，定都长安。文景之治后，汉武帝时期达到极盛，昭宣时期再次复兴。公元九年，王莽篡夺政权，西汉结束。25年，刘秀称帝，建立东汉，定都洛阳。开创了光武中兴和明章之治，汉朝时期，许多人将汉朝和约略同时期欧洲的罗马帝国并列为当时世界上最先进的文明及强大帝国。(by青禾收集整理)";
                break;
            case 141:
                result = "阿衰，是漫画《阿衰on line》里的主人公，他和他的同学、老师、家长之间发生了一桩桩生活中的趣事。故事里的阿衰为人张扬轻浮，缺少稳重。好胡思乱想、不切实际、异想天开、总奢望天上掉馅饼。好吃懒做，不成熟，非常懒而使得故事滑稽爆笑而深受学生的欢迎。(by 木木收集整理)";
                break;
            case 142:
                // The \n escapes split this text into separate lines, which the scrolling message
                // view in showDialog shows one below another.
                result = "过情关，谁敢闯\n望明月，心悲凉\n千古恨，轮回尝\n眼一闭，谁最狂\n这世道的无偿，注定敢爱的人一身伤. \n《秦时明月》播出于2007年，是一部由杭州玄机科技制作的大型武侠3D动漫，以秦朝为背景，展现出一幕幕动人的历史故事与百家争鸣。从第一部《百步飞剑》开始已播出四部，预计七部。是近年来为数不多的优秀的国产动漫。曾经两次获得法国戛纳电视节最佳展片，入选《日本2010数字内容白皮书》，被誉为国产动漫的典范. \n天下，已被统一，六国，终于归秦，一切似乎已经尘埃落定。\n但，这仅仅是表面。\n乱世，仍在继续。\n纷争，推动历史\n究竟谁，才是最后的赢家\n这个由剑开始的故事，必将用剑来终结\n (by 星河 收集整理)";
                break;
            default:
                // The null here is what the caller's TextUtils.isEmpty check relies on to skip the
                // dialog and open AnswerActivity directly.
                result = null;
                break;
        }
        return result;
    }


}
