/*
 * Main menu screen of the app: it starts background music, fetches one remote setting, signs the
 * player in through Huawei accounts and games, and routes menu taps to the other screens. Sign-in
 * is a chain: silent sign-in, then an interactive sign-in on an ApiException, then getGamePlayer,
 * which stores the player's open ID in Constant.playerId and re-credits unconsumed in-app
 * purchases. Until that ID is set, onClick refuses every menu tap. Share and rate taps set flags
 * that ifAddPoint settles when the activity resumes, with SharedPreferences keys making each
 * reward one-time.
 */
package com.yb.xueba.ui.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.selvonia.xueba.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yb.xueba.Constant;
import com.yb.xueba.model.Config;
import com.yb.xueba.model.MediaService;
import com.yb.xueba.tools.Utils;
import com.yb.xueba.ui.fragments.TitleFragment;
import com.yb.xueba.util.CipherUtil;
import com.yb.xueba.util.Key;
import com.yb.xueba.util.SharedPreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends SupportFragmentActivity implements View.OnClickListener {
    /**
     * SharedPreferences keys for the one-time rate and share flags; once set to true, ifAddPoint
     * never acts on that action again.
     */
    public static final String FiveStar = "FIVESTAR";
    public static final String ShareKey = "SHAREKEY";
    /**
     * Request code matched in onActivityResult to tell the interactive sign-in result apart from
     * other results.
     */
    private static final int SIGN_IN_INTENT = 3000;
    private TitleFragment mTitleFragment = null;
    private long currentTimeMillis1;
    private boolean mClickShare = false;
    private boolean mClickFiveStart = false;
    private int i;
    private String time = "3";
    private long useTime = 0;
    public String showAd = "no";
    public String showWall = "no";
    public String showChaPing = "no";
    private String version;
    private String versionName;

    //两秒内再次调用 exitBy2Click 时退出
    private Boolean isExit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // The handler holds this activity weakly, and the base class onDestroy clears its pending
        // messages.
        mHandler=new MyHandler(this);
        // A failure while setting up the title, views or music is only logged, so the config fetch
        // and sign-in below still run.
        try {
            initTitle();
            initViews();
            initDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initOnLineParam();
        signIn();
    }

    /**
     * Fetches a remote JSON config asynchronously and copies its "hp" string into Constant.HP; a
     * missing key leaves Constant.HP as it was, and a parse error is only logged.
     */
    private void initOnLineParam() {
        OkGo.<String>get("http://config.example/json/xueba.json").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.e("hel", "onSuccess: " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if(jsonObject.has("hp")){
                        Constant.HP = jsonObject.getString("hp");
                    }

                    Log.e("hel", "onSuccess: " + Constant.HP);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("hel", "onError: " + response.body());
            }
        });

    }

    /**
     * Starts MediaService with type "PLAY"; onDestroy stops the same service.
     */
    private void initDatas() {
        Intent playService = new Intent(this, MediaService.class);
        playService.putExtra("type", "PLAY");
        startService(playService);

    }

    private void initViews() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The game buoy floats only while this screen is in the foreground and is hidden again in
        // onPause.
        Games.getBuoyClient(this).showFloatWindow();
        // Runs after the base onResume, which has already written the stored coin count into
        // mNext.
        ifAddPoint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Games.getBuoyClient(this).hideFloatWindow();
    }

    /**
     * Settles rewards for actions started in onClick that send the user to another app, run when
     * this screen resumes. Example: the first share sets mClickShare, the user comes back,
     * ShareKey is still false, so it is saved as true and 20 coins are added; later shares add
     * nothing.
     */
    private void ifAddPoint() {
        boolean share = SharedPreferencesUtil.getBooleanSharedPreferences(ShareKey, false);
        if (mClickShare && !share) {
            SharedPreferencesUtil.commitResult(ShareKey, true);
            Config.addCoin(20, mNext,this);
        }
        // Cleared on every resume, so a share only counts on the first resume after the tap.
        mClickShare = false;
        boolean star = SharedPreferencesUtil.getBooleanSharedPreferences(FiveStar, false);
        // A rate tap only records the FiveStar flag; no coins are added here.
        if (mClickFiveStart && !star) {
            SharedPreferencesUtil.commitResult(FiveStar, true);
        }
        mClickFiveStart = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the music service begun in initDatas when this screen is destroyed.
        Intent playService = new Intent(this, MediaService.class);
        stopService(playService);
    }

    /**
     * Takes the title bar views from TitleFragment into the base-class fields; it must run before
     * onResume, because the base onResume reads mNext.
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
                        break;
                }
            }
        });
        mBack = mTitleFragment.mBack;
        mNext = mTitleFragment.mNext;
        mTitle = mTitleFragment.mTitle;
        mTitleLayout = mTitleFragment.mTitleLayout;
        // The back arrow is hidden because this is the root screen.
        mBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Constant.playerId is set only after getGamePlayer succeeds, so every button is blocked
        // with a "signing in" toast until sign-in finishes.
        if(TextUtils.isEmpty(Constant.playerId)){
            Toast.makeText(this,"正在登录，请稍后",Toast.LENGTH_LONG).show();
            return;
        }
        switch (view.getId()) {
            case R.id.tiaozhan:
                intent.setClass(this, TiaoActivity.class);
                intent.putExtra("title", "作业辅导");
                startActivity(intent);
                break;
            case R.id.shenxue:
                intent.setClass(this, UpActivity.class);
                intent.putExtra("title", "升学考试");
                startActivity(intent);
                break;
            // This button and R.id.market open the same shop screen with the same title.
            case R.id.rongyu:
                intent.setClass(this, MarketActivity.class);
                intent.putExtra("title", "小卖铺");
                startActivity(intent);
                break;
            case R.id.share:
                try {
                    Utils.shareAPP(this);
                    // Set only after shareAPP returns without throwing, so a failed share earns
                    // nothing in ifAddPoint.
                    mClickShare = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fivestart:
                try{
                    Intent market = new Intent(Intent.ACTION_VIEW);
                    market.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(market);
                    // Set only when the store intent started; with no app to handle a market: URI,
                    // the catch shows a toast and the flag stays false.
                    mClickFiveStart = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "无法打开应用商店，请手动打开", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.chengyu:
                intent.setClass(this, ImageSelectActivity.class);
                intent.putExtra("title", "成语疯狂猜");
                startActivity(intent);
                break;
            case R.id.setting:
                intent.setClass(this, AboutActivity.class);
                intent.putExtra("title", "设置");
                startActivity(intent);
                break;
            case R.id.baike:
                intent.setClass(this, BaiKeActivity.class);
                intent.putExtra("title", "百科大全");
                startActivity(intent);
                break;
            case R.id.market:
                intent.setClass(this, MarketActivity.class);
                intent.putExtra("title", "小卖铺");
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation; only "确定" finishes the activity, and "取消" just closes the
        // dialog.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            new AlertDialog.Builder(this).setTitle("确定退出！")//设置对话框标题
                    .setView(null)
                    .setPositiveButton("确定",//添加确定按钮
                            new DialogInterface.OnClickListener() {//确定按钮的响应事件
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    MainActivity.this.finish();//关闭activity
                                }

                            }).setNeutralButton("取消",//添加取消
                    null).show();//显示对话框
        }
        return false;
    }

    /**
     * A first call shows a toast and sets isExit, and a Timer thread clears it 2000 ms later; a
     * second call before then finishes the activity.
     */
    private void exitBy2Click() {
        Timer tExit;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, getResources().getString(R.string.exit_program), Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

    /**
     * Tries a silent game sign-in first; success goes to getGamePlayer, and a failure that is an
     * ApiException falls back to the interactive sign-in in signInNewWay.
     */
    public void signIn() {
        AccountAuthParams authParams = new AccountAuthParamsHelper(
                AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AccountAuthService authService = AccountAuthManager.getService(this, authParams);
        Task<AuthAccount> authAccountTask = authService.silentSignIn();
        authAccountTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // The silent sign-in is successful.
                getGamePlayer();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures that are not ApiException leave the user on the menu with no retry
                // dialog.
                if (e instanceof ApiException) {
                    signInNewWay();
                }
            }
        });
    }
    /**
     * Opens the account sign-in screen, with an ID token requested; its result returns to
     * onActivityResult under SIGN_IN_INTENT.
     */
    public void signInNewWay() {
        AccountAuthParams authParams = new AccountAuthParamsHelper(
                AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setIdToken().createParams();
        AccountAuthService authService = AccountAuthManager.getService(this, authParams);
        startActivityForResult(authService.getSignInIntent(), SIGN_IN_INTENT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful interactive sign-in continues as a silent one would; any other outcome
        // shows the retry dialog.
        if (requestCode == SIGN_IN_INTENT) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                getGamePlayer();

            } else {
                showNotLogin();
            }
        }
    }

    /**
     * Re-credits unconsumed purchases and shows the success toast before the player lookup
     * completes, so the toast appears even if that lookup later fails.
     */
    public void getGamePlayer() {
        obtainPurchases();
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        Task<Player> getPlayerTask = Games.getPlayersClient(this).getGamePlayer();
        getPlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                player.getAccessToken();
                player.getDisplayName();
                player.getUnionId();
                // Only the open ID is kept; it is the value that unlocks the menu in onClick. The
                // other getter results are discarded.
                Constant.playerId=  player.getOpenId();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                }
                // Without the player's open ID the menu stays locked, so offer the sign-in retry.
                showNotLogin();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog whose cancel button closes the app and whose ok button
     * restarts the whole sign-in chain at signIn.
     */
    public void showNotLogin() {
        Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
        View dialogView= LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        final Dialog dialogSystem = new Dialog(this, R.style.DiyDialog);
        dialogSystem.setContentView(dialogView);
        // Back presses and outside touches cannot close it, so the user must either retry or quit.
        dialogSystem.setCancelable(false);
        dialogSystem.setCanceledOnTouchOutside(false);

        TextView msg = (TextView) dialogView.findViewById(R.id.diy_dialog_msg);
        TextView cancel = (TextView) dialogView.findViewById(R.id.diy_dialog_cancle);
        TextView ok = (TextView) dialogView.findViewById(R.id.diy_dialog_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialogSystem.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用帐号登录接口
                signIn();
                dialogSystem.dismiss();
            }
        });
        dialogSystem.show();
    }

    /**
     * Queries the IAP client for owned purchases of price type 0 and credits each verified,
     * still-owned purchase. Example: two entries that pass the signature check add 2000 coins,
     * trigger two consume calls and produce one dialog saying 2000.
     */
    private void obtainPurchases() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(this).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                Log.e("hel", "onSuccess: "+result );
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    int creditedCoins = 0;
                    // The data list and the signature list are read with the same index, so entry
                    // i of each must belong to the same purchase.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        // come from IAP
                        boolean doCheck = CipherUtil.doCheck(inAppPurchaseData, inAppSignature, Key.getPublicKey());
                        // Entries that fail the signature check are neither credited nor consumed.
                        if (doCheck) {
                            Config.addCoin(1000,mNext,MainActivity.this);
                            creditedCoins += 1000;
                            // Consuming the purchase stops it from coming back in a later query,
                            // so the 1000 coins are not credited again on the next sign-in.
                            consumeOwnedPurchase(inAppPurchaseData);
                        }
                    }
                    // The summary dialog appears only when at least one purchase was credited.
                    if (creditedCoins > 0) {
                        MainActivity.showDialog("学霸币补发","已为您补发" + creditedCoins + "学霸币，祝您游戏愉快！",MainActivity.this);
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
     * Reads the purchase token out of the purchase JSON and asks IAP to consume that purchase; the
     * result of the consume call is not used.
     */
    private void consumeOwnedPurchase(String inAppPurchaseData) {
        // create an instance of ConsumeOwnedPurchaseReq
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // get the value of purchaseToken from json string InAppPurchaseData.
        InAppPurchaseData inAppPurchaseDataBean = null;
        String purchaseToken = "";
        try {
            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {
        }
        req.setPurchaseToken(purchaseToken);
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

    /**
     * Static so other screens can show the same closable message dialog with any Context; the
     * message view scrolls for long text.
     */
    public static void showDialog(String title,String message,Context context) {
        final Dialog passDialog = new Dialog(context, R.style.SeletPhotoDialog);
        // The layout is set on the window after show(), and the title and message views are then
        // found in that window.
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
        TextView titleTv = (TextView) passDialog.getWindow().findViewById(R.id.message_title);
        TextView messageTv = (TextView) passDialog.getWindow().findViewById(R.id.message);
        messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageTv.setText(message);
        titleTv.setText(title);
    }
}
