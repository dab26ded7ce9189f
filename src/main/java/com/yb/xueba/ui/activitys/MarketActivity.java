/*
 * Runs a shop screen where players spend in-game coins on upgrades and one-off unlocks, and earn
 * coins through a paid in-app purchase, a rewarded video ad, or a store review. Upgrade progress
 * is kept in shared preferences as enum constant names, and each buy writes the next level's name,
 * spends its coin cost through Config and redraws the row. A paid purchase opens the IAP payment
 * screen with request code 6666. onActivityResult then checks the returned signature, credits
 * coins and consumes the purchase, or re-queries owned purchases for some return codes. The review
 * reward depends on the time between tapping the review button and the next onResume.
 */
package com.yb.xueba.ui.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.api.client.Status;
import com.selvonia.xueba.R;
import com.yb.xueba.Constant;
import com.yb.xueba.model.Config;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.CipherUtil;
import com.yb.xueba.util.Key;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.json.JSONException;

/**
 * Receives clicks for all shop buttons through onClick, which dispatches on the view id.
 */
public class MarketActivity extends SupportFragmentActivity implements View.OnClickListener {
    private Button wrong_button;
    private Button xiao_zhi_button, san_button, get_coin, getcoin_2;
    private Button time_button, look_button, getcoin_ad;
    private TextView san_hao_coin, san_hao_tip;
    private View payButton;
    private View payButton2;

    /**
     * Private preferences file "xueba"; only its "no_good" flag is used here, to decide whether
     * the review-for-coins button is shown.
     */
    private   SharedPreferences sp;
    /**
     * Set when the review button opens the store; zero means no review reward is pending, and
     * onResume resets it to zero after judging one.
     */
    private long timeClick;
    private long timeReturn;
    private LinearLayout pay_ll;

    /**
     * Preference key holding the name of the AddPoint level already bought, with "a" meaning none.
     */
    public static final String SP_San_Hao = "SP_San_Hao";

    // 常量名作为存储值，通过 valueOf 按名称查找
    public enum AddPoint {
        a(0, 0, "升级"),
        b(20, 2, "升级"),
        c(40, 4, "升级"),
        d(60, 6, "升级"),
        e(80, 8, "升级"),
        f(100, 10, "升级"),
        g(100, 10, "满级");

        /**
         * Cost in coins of reaching this level; point is the exam-score bonus shown for it.
         */
        public int coin;
        public int point;
        public String button_tip;

        AddPoint(int coin, int point, String button_tip) {
            this.coin = coin;
            this.point = point;
            this.button_tip = button_tip;
        }

        /**
         * Levels advance in declaration order, and g maps to itself so the top level stays at the
         * top. The final return null is only there because Java requires a return after the
         * switch.
         */
        public AddPoint next() {
            switch (this) {
                case a:
                    return b;
                case b:
                    return c;
                case c:
                    return d;
                case d:
                    return e;
                case e:
                    return f;
                case f:
                    return g;
                case g:
                    return g;
            }
            return null;
        }
    }

    /**
     * Integer counter read with a default of 5 and raised by 5 on each purchase.
     */
    public static final String SP_Xiao_Zhe = "SP_Xiao_Zhe";

    /**
     * SP_Wrong and SP_Answer are one-time boolean unlocks; once true, the matching button is shown
     * as bought and made unclickable.
     */
    public static final String SP_Wrong = "SP_Wrong";
    public static final String SP_Answer = "SP_Answer";
    public static final String SP_Time = "SP_Time";
    private static final String AD_ID = "testx9dtjwj8hp";//激励广告id

    private RewardAd rewardAd;
    /**
     * True only after onRewardedLoaded. It is cleared at the start of every load and on every load
     * failure, and the ad button checks it before showing.
     */
    private boolean isVideoAdLoad;

    // 常量名作为存储值，通过 valueOf 按名称查找
    public enum AddTime {
        a(0, 0, "升级"),
        b(50, 3, "升级"),
        c(100, 5, "升级"),
        d(150, 8, "升级"),
        e(200, 10, "升级"),
        f(200, 10, "满级");

        public int coin;
        /**
         * Extra answering seconds granted at this level; the button text turns to the full-level
         * label at f.
         */
        public int time;
        public String button;

        AddTime(int coin, int time, String button) {
            this.coin = coin;
            this.time = time;
            this.button = button;
        }

        /**
         * Same stepping rule as AddPoint.next, with f as the terminal level that maps to itself.
         */
        public AddTime next() {
            switch (this) {
                case a:
                    return b;
                case b:
                    return c;
                case c:
                    return d;
                case d:
                    return e;
                case e:
                    return f;
                case f:
                    return f;
            }
            return null;
        }
    }

    private TextView time_coin;
    private TextView time_tip;

    private TitleFragment mTitleFragment = null;

    String orderId = "";//订单id
    String userId = "";//用户id
    String goodsName = "学霸币";//商品名称
    float price = 0f;//商品价格
    String time = "";//订单创建时间
    String goodsDesc = "";//商品描述
    String notifyUrl = "";//回调地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_layout);

        mHandler = new MyHandler(this);
        // initTitle and initViews must run before initData, because initData writes into mTitle
        // and the row views those two methods look up.
        initTitle();
        initViews();
        initData();

        // Creates the rewarded ad before the first load; loadRewardAd also creates one if the
        // field is still null.
        rewardAd = new RewardAd(this, AD_ID);
        loadRewardAd();


    }

    private void initData() {
        Intent intent = getIntent();
        mTitle.setText("" + intent.getStringExtra("title"));

        // Redraws the upgrade rows from the stored levels, and locks each one-time unlock button
        // that is already marked as bought.
        updateAddPointView();

        if (SharedPreferencesUtil.getBooleanSharedPreferences(SP_Wrong, false)) {
            wrong_button.setText("已购买");
            wrong_button.setClickable(false);
        } else {
            wrong_button.setText("购买");
        }

        if (SharedPreferencesUtil.getBooleanSharedPreferences(SP_Answer, false)) {
            look_button.setText("已购买");
            look_button.setClickable(false);
        } else {
            look_button.setText("购买");
        }

        udateAddTimeView();
    }

    private void udateAddTimeView() {

        // The stored name is the level already owned, so the row shows the next one. For example,
        // stored "c" gives d, which shows cost " 150" and "增加8秒答题时间". An unknown stored name makes
        // valueOf throw IllegalArgumentException.
        AddTime addTime = AddTime.valueOf(SharedPreferencesUtil.getSharedPreferences(SP_Time, "a")).next();

        time_coin.setText(" " + addTime.coin);
        time_tip.setText("增加" + addTime.time + "秒答题时间");
        time_button.setText(addTime.button);
        // Once the next level is f, meaning e is owned, the button is disabled because nothing is
        // left to buy.
        if (addTime == AddTime.f) time_button.setClickable(false);
    }

    private void updateAddPointView() {
        // Stored "f" resolves to g, which shows cost 100, a 10-point bonus and the full-level
        // label, and then disables the button.
        AddPoint addPoint = AddPoint.valueOf(SharedPreferencesUtil.getSharedPreferences(SP_San_Hao, "a")).next();

        san_button.setText(addPoint.button_tip);
        san_hao_coin.setText(" " + addPoint.coin);
        san_hao_tip.setText("升学考试中总成绩提高" + addPoint.point + "分");
        if (addPoint == AddPoint.g) san_button.setClickable(false);
    }

    private void initViews() {
        san_button = (Button) findViewById(R.id.san_button);
        wrong_button = (Button) findViewById(R.id.wrong_button);
        time_button =  findViewById(R.id.time_button);
        xiao_zhi_button = (Button) findViewById(R.id.xiao_zhi_button);
        look_button =  findViewById(R.id.look_button);


        san_hao_coin = (TextView) findViewById(R.id.san_hao_coin);
        san_hao_tip = (TextView) findViewById(R.id.san_hao_tip);

        time_coin = (TextView) findViewById(R.id.time_coin);
        time_tip = (TextView) findViewById(R.id.time_tip);

        getcoin_2 = findViewById(R.id.getcoin_2);
        getcoin_ad = (Button) findViewById(R.id.getcoin_ad);

        get_coin = (Button) findViewById(R.id.getcoin);
        payButton = findViewById(R.id.payButton);

        payButton2 = findViewById(R.id.payButton2);

        // Hidden by default; onResume decides on every resume whether the review button appears.
        get_coin.setVisibility(View.GONE);

        pay_ll = (LinearLayout)findViewById(R.id.pay_ll);



        sp = getSharedPreferences("xueba", MODE_PRIVATE);

    }

    private void initTitle() {
        if (mTitleFragment == null) {
            // The title bar is a fragment in the layout, found once and cached.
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
        // Exposes the fragment's title views through the activity's own fields. mNext is the view
        // passed to every Config coin call in this class.
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;

    }

    @Override
    public void onClick(View v) {

        String message="";
        // One catch around the whole dispatch only prints the stack trace. It covers, for example,
        // a NumberFormatException from a non-numeric stored balance or an IllegalArgumentException
        // from an unknown stored level name.
        try {
            Intent intent=new Intent();
                switch (v.getId()) {
                case R.id.getcoin :
                    Toast.makeText(this,"五星好评加文字，即可获取学霸币",Toast.LENGTH_SHORT).show();
                        toMarket(getPackageName());
                        // Timestamp taken right after launching the store; onResume measures how
                        // long the user stayed away.
                        timeClick = System.currentTimeMillis();
                    break;
                case R.id.getcoin_ad:

                    // Shows the ad only if a load has finished; otherwise it starts a new load and
                    // tells the user to retry.
                    if(isVideoAdLoad){
                        rewardAdShow();
                    }else {
                        loadRewardAd();
                        Toast.makeText(this, "视频播放失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.getcoin_2:
                    gotoPay();
                    break;
                case R.id.san_button:
                    doSanHaoClick();
                    break;
                case R.id.wrong_button:
                    // A one-time unlock for 200 coins. The bought flag is committed before the
                    // coins are spent.
                    if (Config.hasEnoughCoin(200, this)) {
                        wrong_button.setText("已购买");
                        wrong_button.setClickable(false);
                        SharedPreferencesUtil.commitResult(SP_Wrong, true);
                        Config.spendCoin(200, mNext, this);

                    } else {
                        // The "showWall" preference picks the hint text: a value ending in "ok"
                        // adds the shop as a coin source, and an empty value or the default "no"
                        // gives the shorter hint.
                        message = SharedPreferencesUtil.getSharedPreferences("showWall","no");
                        if(TextUtils.isEmpty(message)||!message.endsWith("ok")){
                            message="亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
                        }else {
                            message="亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";
                        }
                        showDialog("学霸币不够",message , MarketActivity.this);

                    }
                    break;
                case R.id.time_button:
                    doTimeButtonClick();
                    break;
                case R.id.look_button:
                    if (Config.hasEnoughCoin(100, this)) {
                        look_button.setText("已购买");
                        look_button.setClickable(false);
                        SharedPreferencesUtil.commitResult(SP_Answer, true);
                        Config.spendCoin(100, mNext, this);

                    } else {
                        message = SharedPreferencesUtil.getSharedPreferences("showWall","no");
                        if(TextUtils.isEmpty(message)||!message.endsWith("ok")){

                            message="亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
                        }else {
                            message="亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";

                        }
                        showDialog("学霸币不够",message , MarketActivity.this);

                    }
                    break;
                case R.id.xiao_zhi_button:
                    if (Config.hasEnoughCoin(20, this)) {
                        // Starts from the default 5, so the first purchase stores 10 and the
                        // second stores 15, each for 20 coins.
                        int now = SharedPreferencesUtil.getIntSharedPreferences(SP_Xiao_Zhe, 5);
                        now += 5;
                        SharedPreferencesUtil.commitResult(SP_Xiao_Zhe, now);
                        Config.spendCoin(20, mNext, this);

                    } else {
                        message = SharedPreferencesUtil.getSharedPreferences("showWall","no");
                        if(TextUtils.isEmpty(message)||!message.endsWith("ok")){
                            message="亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
                        }else {
                            message="亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";

                        }
                        showDialog("学霸币不够", message, MarketActivity.this);

                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts a paid purchase of a fixed product with price type 0. The payment result comes back
     * to onActivityResult under request code 6666.
     */
    private void gotoPay() {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId("xueba068877e6707e660038da254d5f4543d8");
        req.setPriceType(0);
        req.setDeveloperPayload("xueba");
        Task<PurchaseIntentResult> task = Iap.getIapClient(this).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 获取商品购买状态
                Status status = result.getStatus();
                // The payment UI opens only when the returned status carries a resolution;
                // otherwise the success callback does nothing.
                if (status.hasResolution()) {
                    try {
// 6666是应用自定义的常量
                        status.startResolutionForResult(MarketActivity.this, 6666);
                    } catch (IntentSender.SendIntentException exp) {
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
                // Every failure of the purchase-intent task ends in the same payment-failed toast,
                // whatever its status code.
                Toast.makeText(MarketActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    // 获取IAP接口返回信息，例如支付成功、支付取消等
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the 6666 request started in gotoPay are handled here.
        if (requestCode == 6666) {
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
// 解析支付数据
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            Log.e("hel", "onActivityResult: " + purchaseResultInfo.getReturnCode());
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
// 支付成功，校验数据，并进行发货处理。
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
// 使用应用公钥验证签名
                    boolean success = CipherUtil.doCheck(purchaseResultInfo.getInAppPurchaseData(),
                            purchaseResultInfo.getInAppDataSignature(), Key.getPublicKey());
                    if (success) {
                        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                        // A verified payment credits 1000 coins, then consumes the purchase token
                        // through consumeOwnedPurchase.
                        Config.addCoin(1000, mNext, MarketActivity.this);
                        consumeOwnedPurchase(purchaseResultInfo.getInAppPurchaseData());
                    } else {
                        // If verification fails, no coins are added and nothing is consumed.
                        Toast.makeText(this, "支付成功,校验失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
// 用户取消支付
                case 60000:
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                    break;
// 查询已购买的商品并补发
                case -1:
                case 1:
                case 60051:
                    obtainPurchases();
                    break;
                default:
                    break;

            }
        }

    }


    //消耗商品
    private void consumeOwnedPurchase(String inAppPurchaseData) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
// 从支付返回的信息中解析出purchaseToken。
        try {
            InAppPurchaseData data = new InAppPurchaseData(inAppPurchaseData);
            req.setPurchaseToken(data.getPurchaseToken());
        } catch (JSONException e) {
            req.setPurchaseToken("");
        }
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(this).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    //获取已购买列表
    private void obtainPurchases() {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(this).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.e("hel", "onSuccess: " + result);
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    int count = 0;
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        consumeOwnedPurchase(inAppPurchaseData);
// 使用应用公钥对inAppPurchaseData和inAppSignature进行校验
                        boolean success = CipherUtil.doCheck(inAppPurchaseData, inAppSignature, Key.getPublicKey());
                        if (success) {
                            Config.addCoin(1000, mNext, MarketActivity.this);
                            count += 1000;
// 消耗商品
                            consumeOwnedPurchase(inAppPurchaseData);
                        }
                    }
                    // No toast appears when nothing was verified, including when the list is empty
                    // or null.
                    if(count>0) {
                        Toast.makeText(MarketActivity.this, "已为您补发" + count + "学霸币", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    /**
     * Opens the store details page for the given package in a new task. It returns false, after
     * printing the stack trace, if starting the activity throws.
     */
    public boolean toMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onResume() {
        // The floating game window is shown here and hidden again in onPause.
        Games.getBuoyClient(this).showFloatWindow();
        super.onResume();
        timeReturn = System.currentTimeMillis();
        long dc = timeReturn - timeClick;
        // Resumes within 2000 ms are ignored and leave timeClick set, so a later resume is still
        // judged.
        if (timeClick != 0 && dc >= 2000) {
            // 离开应用至少10秒才发放奖励
            if (dc >= 10000) {
                Toast.makeText(this, "恭喜，获取成功!", Toast.LENGTH_SHORT).show();
                // Setting no_good to false keeps the review button hidden from then on, since the
                // check below reads it with a default of true.
                sp.edit().putBoolean("no_good",false).commit();
                Config.addCoin(200, mNext, this);
            }
            else {
                Toast.makeText(this, "获取失败!五星好评带文字即可获取学霸币！", Toast.LENGTH_LONG).show();
            }
            // Cleared so that each store visit is rewarded or refused only once.
            timeClick = 0;
        }
        // The review button appears only while Constant.HP is "on" and the review reward has not
        // yet been granted.
        if(Constant.HP.equals("on")&&sp.getBoolean("no_good", true)){
            get_coin.setVisibility(View.VISIBLE);
        }else {
            get_coin.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the owned time level, with "a" if none, and tries to buy its successor.
     */
    private void doTimeButtonClick() {
        String result = SharedPreferencesUtil.getSharedPreferences(SP_Time, "a");

        spendTimeCoin(result, AddTime.valueOf(result).next());


    }

    /**
     * Checks the balance through Config, saves the new level name, spends its cost, then redraws
     * the row. For example, owned "b" buys c for 100 coins.
     */
    private void spendTimeCoin(String result, AddTime next) {
        if (Config.hasEnoughCoin(next.coin, this)) {
            SharedPreferencesUtil.commitResult(SP_Time, next.name());
            Config.spendCoin(next.coin, mNext, this);
            udateAddTimeView();
        } else {
            String message = SharedPreferencesUtil.getSharedPreferences("showWall","no");
            if(TextUtils.isEmpty(message)||!message.endsWith("ok")){
                message="亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
            }else {
                message="亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";

            }

            showDialog("学霸币不够", message, MarketActivity.this);

        }
    }

    /**
     * Unlike the other purchases, the balance is read directly as the string stored under "coin",
     * with "50" as the default when it is missing.
     */
    private void doSanHaoClick() {
        String result = SharedPreferencesUtil.getSharedPreferences(SP_San_Hao, "a");
        String coin = SharedPreferencesUtil.getSharedPreferences("coin", "50");
        spendAddPoint(AddPoint.valueOf(result).next(), coin);


    }

    private void spendAddPoint(AddPoint next, String current) {
        // The stored balance is parsed here; a non-numeric value throws and is swallowed by
        // onClick's catch.
        if (Integer.valueOf(current) < next.coin) {
            String message = SharedPreferencesUtil.getSharedPreferences("showWall","no");
            if(TextUtils.isEmpty(message)||!message.endsWith("ok")){
                message="亲,学霸币不够咯,你可以在作业辅导中获取学霸币！";
            }else {
                message="亲,学霸币不够咯,你可以在作业辅导和小卖铺中获取学霸币！";

            }

            showDialog("学霸币不够", message, MarketActivity.this);
        } else {
            // The new level is stored before spending, then the row is redrawn to show the
            // following level.
            SharedPreferencesUtil.commitResult(SP_San_Hao, next.name());
            Config.spendCoin(next.coin, mNext, this);
            updateAddPointView();
        }
    }

    /**
     * Static so any Context can show the coin-shortage dialog. The dialog is shown before its
     * window content is set, taps outside do not cancel it, and only the close image dismisses it.
     */
    public static void showDialog(String title, String message, Context mContext) {


        final Dialog passDialog = new Dialog(mContext, R.style.SeletPhotoDialog);
        passDialog.show();
        passDialog.getWindow().setContentView(R.layout.get_answer_dialog);

        passDialog.setCanceledOnTouchOutside(false);
        passDialog.getWindow().findViewById(R.id.img_close).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (passDialog != null && passDialog.isShowing()) {
                            passDialog.dismiss();
                        }
                    }
                });


        TextView mName = (TextView) passDialog.getWindow().findViewById(R.id.message_title);
        TextView mMessage = (TextView) passDialog.getWindow().findViewById(R.id.message);
        // Long messages scroll inside the text view instead of growing the dialog.
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        mMessage.setText(message);
        mName.setText(title);


    }

    @Override
    protected void onPause() {

        super.onPause();
        Games.getBuoyClient(this).hideFloatWindow();
    }


    /**
     * Starts a rewarded-ad load, first clearing isVideoAdLoad so the button cannot show a stale ad
     * while the load is in progress.
     */
    private void loadRewardAd() {
        isVideoAdLoad = false;
        if (rewardAd == null) {
            rewardAd = new RewardAd(this, AD_ID);
        }
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            // 广告加载成功
            @Override
            public void onRewardedLoaded() {
                Log.e("hel", "onRewardedLoaded: " );
                isVideoAdLoad = true;
                // A successful load resets the retry counter, so later failures get a fresh set of
                // retries.
                videoLoadTry = 0;
            }

            // 广告加载失败，3秒后重试
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.e("hel", "onAdFailed: " + errorCode);
                isVideoAdLoad = false;
                // Message 1 is handled by handler below, which retries the load after 3000 ms.
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        };
        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, listener);
    }

    private int videoLoadTry;
    /**
     * Each retry message raises videoLoadTry and reloads only while it is 3 or less. After an
     * initial failure there are at most three retries; the counter resets only when a load
     * succeeds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                videoLoadTry++;
                if (videoLoadTry <= 3) {//三次
                    loadRewardAd();
                }
            }
        }
    };

    /**
     * 显示RewardAd广告
     */
    private void rewardAdShow() {
        // Does nothing if the ad has not finished loading.
        if (rewardAd.isLoaded()) {

            rewardAd.show(this, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    // 广告打开
                    Log.e("hel", "onRewardAdOpened: " );
                    // Preloading the next ad here also clears isVideoAdLoad until that new load
                    // completes.
                    loadRewardAd(); // 加载新的广告。
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // 广告展示失败
                    Log.e("hel", "onRewardAdFailedToShow: " + errorCode);
                }

                @Override
                public void onRewardAdClosed() {
                    // 广告关闭
                    Log.e("hel", "onRewardAdClosed: " );
                }

                @Override
                public void onRewarded(Reward reward) {
                    // 发放奖励
                    Log.e("hel", "onRewarded: " );
                    // Each completed reward adds 200 coins, the same amount as the review reward.
                    Config.addCoin(200, mNext, MarketActivity.this);
                    Toast.makeText(MarketActivity.this, "恭喜，获取成功!", Toast.LENGTH_SHORT).show();

                }

            });
        }
    }

}
