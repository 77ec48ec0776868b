/*
 * Hosts the game's player activity and turns string commands from the game into ad, button and
 * overlay changes. onCreate registers the activity with native code, records the static instance
 * and installs the static ad listener. Strings arriving through onJniCall are handed to a
 * main-looper handler that only logs them. invoke logs a command and passes its name to deal,
 * which matches it against fixed names to show reward videos, schedule native ads, place banner
 * ads at configured positions, and toggle the company overlay and privacy button. Static helpers
 * open this app's store page or comment deep link in an app-store app found on the device.
 */
package com.telsara.boot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.sns.sdk.decompose.DecomposeAdEvent;
import com.android.sns.sdk.decompose.SNSGameApi;
import com.android.sns.sdk.plugs.ad.ErrorCode;
import com.jyqzxly.mig.R;
import com.unity3d.player.UnityPlayerActivity;
import com.xstargame.ui.ADPlugin;
import com.xstargame.ui.BackGround;
import com.xstargame.ui.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

public class FakerActivity extends UnityPlayerActivity implements JniBridge
{
    /**
     * Set in onCreate and read by the static listener, getActivity and appName; null until the
     * first onCreate, and replaced by each later one.
     */
    static private FakerActivity app;
    private String AD;
    int currentapiVersion = 0;

    private static final String HUAWEI = "";
    private static final String OPPO = "YOUR_APP_ID";
    private static final String VIVO = "";
    private static final String XIAOMI = "";

    private boolean isGetPerm = false;

    // 应用需要的权限列表
    private List<String> mPermList = new ArrayList<>();

    private static final int permCode = 100;

    public boolean isSuccessGetUserInfo = false;

    private boolean isFirst = true;

    private boolean isCurrentRunningForeground = true;

    private static Button Btn_10000daily;
    public static boolean isDoKP = false;
    /**
     * Last rewarded video id, recorded by GameAdListener.onReward; it is static, so it survives
     * across instances until clearAdType or the next reward.
     */
    public static String mAdType = null;
    public static Button getBtn_10000daily() {
        return Btn_10000daily;
    }
    public static FakerActivity getActivity() {
        return app;
    }
    /**
     * Reads through the static instance rather than this, so onCreate must have run first.
     */
    public String appName() {
        return app.getResources().getString(R.string.app_name);
    }

    /**
     * The only message code the handler acts on; any other what value goes straight to the
     * superclass.
     */
    static final int HANDLER_MSG_CALLJAVA = 1000;

    private Button Btn_8888shop = null;

    private View m_companyView = null;

    private Button privacy_btn = null;

    /**
     * Implemented in native code; onCreate passes this activity, which implements JniBridge, right
     * after the superclass has finished its setup.
     */
    public native void registerCallBack(Object interFace);

    @Override
    protected void onCreate(Bundle bundle) {
        // A window feature must be requested before the window's content is set, which the
        // superclass onCreate may do, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        registerCallBack(this);
        AD = "YOUR_APP_ID";
        // Published before setAdReturnState, so listener callbacks that read app find this
        // instance.
        app = this;
        setAdReturnState();
        currentapiVersion = Build.VERSION.SDK_INT;
        // On this first call the company overlay is inflated and left invisible; open_main later
        // makes it visible.
        ShowCompany();
    }

    private void setAdReturnState() {

        SNSGameApi.setDecomposeAdEvent(new GameAdListener());

    }

    /**
     * Static, so it reaches the activity only through the static app field and getActivity.
     */
    private static class GameAdListener extends DecomposeAdEvent {

        @Override
        public void onReward(String adId) {
            // adId must not be null here, since equals is called on it below. A video id is
            // recorded as the ad type; the daily-reward video also hides the daily button and
            // shows a toast.
            super.onReward(adId);
            if (ADPlugin.isVideoID(app, adId)) {
                app.setAdType(adId);
            }

            if (adId.equals(ADPlugin.getAdId(FakerActivity.getActivity(), "Video_Daily_10000_ID"))) {
                ButtonUtils.showButton(getBtn_10000daily(), false);
                Toast.makeText(app, "10000金币已领取", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClosed(String adId, int playCompleted) {
            super.onClosed(adId, playCompleted);
        }

        @Override
        public void onLoadFailed(String adId, ErrorCode errorMsg) {
            super.onLoadFailed(adId, errorMsg);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

        doExit();
    }

    /**
     * Back key-down events are consumed here and routed to exit(false) instead of the superclass;
     * all other keys pass through unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doLogin(){

    }

    /**
     * May be called from any thread; sending a Message to the main-looper handler moves callJava
     * onto the UI thread, in send order.
     */
    @Override
    public void onJniCall(String s)
    {
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = s;
        handler.sendMessage(message);
    }

    /**
     * Bound to the main looper, so its work always runs on the UI thread; deal also posts the
     * background display to it.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                String params = (String)msg.obj;
                callJava(params);
            }
            super.handleMessage(msg);
        }
    };

    public String getAdType() {
        // Null and empty both come back as "", so callers never receive null.
        if(TextUtils.isEmpty(mAdType)){
            return  "";
        }else{
            return mAdType;
        }
    }
    public void setAdType(String adtype) {
        mAdType = adtype;
    }
    public void clearAdType() {
        mAdType = null;
    }

    public void invoke(String method)
    {
        // -1 stands for "no parameter", so invoke("x", -1) logs exactly what invoke("x") logs.
        invoke(method, -1);
    }

    public void invoke(String method, int param)
    {
        // The parameter only shapes the log line; deal receives just the method name.
        if (param != -1)
            Logger.log(method + param);
        else
            Logger.log(method);

        deal(method);
    }

    public void invoke(String method, String param)
    {
        // A null or empty param logs the method name alone.
        if (!TextUtils.isEmpty(param))
            Logger.log(method + param);
        else
            Logger.log(method);

        deal(method);
    }

    /**
     * Runs the first branch whose name equals method; null, empty, settings-privacy and unknown
     * names do nothing. Each screen command (pop-daily, pop-victory, open_game, open_fail,
     * open_main, leader-board-init, open_shop, open_setting) closes any poster, schedules a native
     * ad 2000 ms later, and places a second native ad from the paired _WK_ID and _WK_Data entries.
     */
    public void deal(String method)
    {
        if(TextUtils.isEmpty(method))
            return;

        if(method.equals("settings-privacy"))
        {
            return ;
        }
        if (method.equals("pop-victory-rewarded")) { //胜利奖励视频
            // Unlike the other reward branches, this id is passed directly instead of being looked
            // up through ADPlugin.getAdId.
            SNSGameApi.showRewardVideo("54");
        }
        else if(method.equals("loot-rewarded"))//宝箱视频广告
        {
            SNSGameApi.showRewardVideo(ADPlugin.getAdId(FakerActivity.this, "Video_Box_ID"));
        }
        else if(method.equals("shop-buy-ad"))//商店视频广告
        {
            SNSGameApi.showRewardVideo(ADPlugin.getAdId(FakerActivity.this, "Video_Shop_ID"));
        }
        else if (method.equals("pop-defeat-rewarded"))//失败奖励视频
        {
            SNSGameApi.showRewardVideo(ADPlugin.getAdId(FakerActivity.this, "Video_Faild_ID"));
        }
        else if (method.equals("map-enable") ||  method.equals("map-disable"))
        {

        }
        else if (method.equals("daily-close"))
        {
            // Closing the poster and hiding the daily button undo what pop-daily set up.
            SNSGameApi.closePoster("");
            ButtonUtils.showButton(getBtn_10000daily(), false);
        }
        else if (method.equals("shop-close") || method.equals("leagus-close") || method.equals("map-board") || method.equals("map-daily") || method.equals("map-shop"))
        {

        }
        else if(method.equals("pop-daily"))//签到
        {
            SNSGameApi.closePoster("");
            final String Native_Daliy = ADPlugin.getAdId(FakerActivity.this, "Native_Daliy_ID");
            // new Handler() binds to the calling thread's looper, so deal must run on a thread
            // with a looper, such as the main thread. The ad shows after 2000 ms even if another
            // screen command arrives in between.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Daliy);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Daliy_WK_ID");
            Log.i("tianhou", "Native_Daliy_WK_ID " + adid);
            // The position comes from the Data key paired with the id key above; both reach
            // AD_Native together with a tag for this placement.
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Daliy_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_daily", -1);
            // The daily button stays visible until daily-close, daily-get-reward, open_main or the
            // daily reward callback hides it.
            ButtonUtils.showButton(getBtn_10000daily(), true);

            // Only open_main shows the company overlay and privacy button again; the other full
            // screens hide them.
            hideCompany();
            showPrivacy(false);

            // 往主线程发送消息
            handler.post(() -> BackGround.getInstance(app).showBack());
        }
        else if (method.equals("pop-victory"))//胜利
        {
            SNSGameApi.closePoster("");

            final String Native_Victory = ADPlugin.getAdId(FakerActivity.this, "Native_Victory_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Victory);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Victory_WK_ID");
            Log.i("tianhou", "Native_Victory_WK_ID " + adid);
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Victory_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_victory", -1);


        }
        else if (method.equals("daily-get-reward"))//10000金币
        {
            SNSGameApi.closePoster("");

            ButtonUtils.showButton(getBtn_10000daily(), false);
        }
        else if (method.equals("open_game"))//点击开始
        {
            SNSGameApi.closePoster("");

            // The shop button is shown only by open_shop and hidden again by open_game, open_main
            // and both victory-box commands.
            ButtonUtils.showButton(Btn_8888shop, false);
            final String Native_Game_ID = ADPlugin.getAdId(FakerActivity.this, "Native_Game_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Game_ID);
                }
            }, 2000);

            ButtonUtils.showButton(Btn_8888shop, false);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Game_WK_ID");
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Game_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_game", -1);

            hideCompany();
            showPrivacy(false);

            // 往主线程发送消息
            handler.post(() -> BackGround.getInstance(app).showBack());
        }
        else if (method.equals("open_fail"))//失败
        {
            SNSGameApi.closePoster("");

            final String Native_Faild = ADPlugin.getAdId(FakerActivity.this, "Native_Faild_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Faild);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Faild_WK_ID");
            Log.i("tianhou", "Native_Faild_WK_ID " + adid);
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Faild_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_fail", -1);
        }
        else if (method.equals("open_main"))//主界面
        {
            SNSGameApi.closePoster("");

            ButtonUtils.showButton(getBtn_10000daily(), false);
            ButtonUtils.showButton(Btn_8888shop, false);

            final String Native_Main = ADPlugin.getAdId(FakerActivity.this, "Native_Main_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Main);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Main_WK_ID");
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Main_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_main", -1);

            // onCreate already created the overlay, so ShowCompany takes its visible branch here.
            ShowCompany();
            showPrivacy(true); // 展示隐私链接
        }
        else if (method.equals("leader-board-init"))//排行榜
        {
            SNSGameApi.closePoster("");
            final String Native_Rank = ADPlugin.getAdId(FakerActivity.this, "Native_Rank_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Rank);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Rank_WK_ID");
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Rank_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_rank", -1);

            hideCompany();
            showPrivacy(false);
        }
        else if (method.equals("open_shop"))//商城界面
        {
            SNSGameApi.closePoster("");

            // Shown only on the shop screen; the commands that leave it hide the button again.
            ButtonUtils.showButton(Btn_8888shop, true);

            final String Native_Shop = ADPlugin.getAdId(FakerActivity.this, "Native_Shop_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Shop);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Shop_WK_ID");
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Shop_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_shop", -1);

            hideCompany();
            showPrivacy(false);
        }
        else if (method.equals("open_victory_box"))//开宝箱
        {
            ButtonUtils.showButton(Btn_8888shop, false);
        }
        else if (method.equals("open_victory_box100"))//开箱子时候的广告
        {
            ButtonUtils.showButton(Btn_8888shop, false);
            // This branch places its banner at once and schedules no delayed native ad.
            SNSGameApi.closePoster("");

            //原生banner
            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Box_WK_ID");
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Box_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_victory_box", -1);
        }
        else if (method.equals("open_setting"))//设置
        {
            SNSGameApi.closePoster("");

            final String Native_Setting_ID = ADPlugin.getAdId(FakerActivity.this, "Native_Setting_ID");
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    SNSGameApi.showAd(Native_Setting_ID);
                }
            }, 2000);

            String adid = ADPlugin.getAdId(FakerActivity.this, "Native_Setting_WK_ID");
            double[] positiondata = ADPlugin.getAdPosition(FakerActivity.this, "Native_Setting_WK_Data");
            ADPlugin.AD_Native(app, adid, positiondata, "native_setting", -1);

        }
        else if(method.equals("UIManager_InitializeUi"))
        {
            // 往主线程发送消息
            handler.post(() -> BackGround.getInstance(app).showBack());
        }
    }

    private void callJava(String params)
    {
        // Every string that arrives through onJniCall ends here and is only logged.
        Logger.log(params);
    }

    /**
     * Returns {width, height} in pixels; from API 17 (JELLY_BEAN_MR1) on, getRealMetrics includes
     * the system bars, while older versions report only the app area. Any exception gives {-1,
     * -1}.
     */
    public int[] getScreen(Activity activity)
    {
        int[] screenSize = new int[2];
        try
        {
            DisplayMetrics dm = new DisplayMetrics();

            Display display = activity.getWindowManager().getDefaultDisplay();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                display.getMetrics(dm);
            else
                display.getRealMetrics(dm);

            screenSize[0] = dm.widthPixels;
            screenSize[1] = dm.heightPixels;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            screenSize[0] = -1;
            screenSize[1] = -1;
        }

        return screenSize;
    }

    public void jlsdkInt()
    {

    }

    public void exit(boolean checkExit)
    {
        ADPlugin.getAdId(app, "Exit_ID");
    }

    private void doExit()
    {

    }

    public void doFinish()
    {
        // finish() only asks the activity to close; System.exit then ends the whole process at
        // once, so callbacks queued after finish may never run.
        finish();
        System.exit(0);
    }

    /**
     * jumpToComment appends this app's package name to this prefix.
     */
    private static final String COMMENT_DEEPLINK_PREFIX = "oaps://mk/developer/comment?pkg=";

    private static final String PKG_MK_HEYTAP = "com.heytap.market";

    private static final String PKG_MK_OPPO = "com.oppo.market";

    /**
     * Minimum store version code jumpToComment requires before it sends the deep link.
     */
    private static final int SUPPORT_MK_VERSION = 84000;

    /**
     * Returns true only after an enabled store package is found and the activity starts; a null
     * activity, an empty package name, no enabled store, or any exception all give false.
     */
    public static boolean jumpToShop(Activity activity) {
        if (activity == null) {
            return false;
        }
        String packageName = activity.getApplicationContext().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Context context = activity.getApplicationContext();
            String url = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The first market checked wins when both are present.
            if (HasMarket(context, PKG_MK_OPPO)) {
                intent.setPackage(PKG_MK_OPPO);
            } else if (HasMarket(context, PKG_MK_HEYTAP)) {
                intent.setPackage(PKG_MK_HEYTAP);
            } else {
                return false;
            }

            // startActivity throws if the chosen store cannot handle the intent; the catch below
            // turns that into false.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A package that is installed but disabled counts as absent, and NameNotFoundException means
     * it is not installed.
     */
    private static boolean HasMarket(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null || packageInfo.applicationInfo == null) {
                return false;
            }
            return packageInfo.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns -1 when the package is not installed, which is always below SUPPORT_MK_VERSION. From
     * API 28 (P) on it reads the long version code; older versions read the int field.
     */
    private static long getVersionCode(Activity activity, String pkgName) {
        long versionCode = -1L;
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                versionCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ?
                        packageInfo.getLongVersionCode() : packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    /**
     * activity must not be null. The store checked second by jumpToShop is preferred when its
     * version code reaches SUPPORT_MK_VERSION; otherwise the other store is used if it reaches the
     * same bar, else false. E.g. preferred store missing (-1) and the other at 85000 sends the
     * link to the other.
     */
    public static boolean jumpToComment(Activity activity) {
        String url = COMMENT_DEEPLINK_PREFIX + activity.getPackageName();
        if (getVersionCode(activity, PKG_MK_HEYTAP) < SUPPORT_MK_VERSION) {
            if (getVersionCode(activity, PKG_MK_OPPO) >= SUPPORT_MK_VERSION) {
                return jumpApp(activity, Uri.parse(url), PKG_MK_OPPO);
            } else {
                return false;
            }
        }
        return jumpApp(activity, Uri.parse(url), PKG_MK_HEYTAP);
    }

    /**
     * The intent is limited to pkg, so only that store can receive it. Any exception, including no
     * matching activity, is printed and turned into false.
     */
    private static boolean jumpApp(Activity activity, Uri uri, String pkg) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage(pkg);
            intent.setData(uri);
            activity.startActivityForResult(intent, 100);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getIsFirst()
    {
        return isFirst;
    }

    public void setIsFirst(boolean b)
    {
        isFirst = b;
    }

    private void doVerify() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The first call inflates R.layout.company into the decor view at 600x280 px, 20 px from the
     * top-left corner, and leaves it invisible. Later calls make it visible on the UI thread. The
     * first path touches views directly, so it must run on the UI thread, as it does from
     * onCreate.
     */
    private void ShowCompany()
    {
        Log.i("test11111", "ShowCompany m_companyView " + m_companyView);
        // Both paths rely on the decor view being a FrameLayout, for addView and updateViewLayout.
        FrameLayout viewLayout = (FrameLayout)getWindow().getDecorView();
        if(m_companyView != null)
        {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                        Log.i("test11111", "ShowCompany m_companyView pareng" + m_companyView.getParent());
                        m_companyView.setVisibility(View.VISIBLE);
                        // Re-applies the same params after the visibility change, so the decor
                        // view lays the overlay out again.
                        viewLayout.updateViewLayout(m_companyView, m_companyView.getLayoutParams());
                        Log.i("test11111", "ShowCompany m_companyView pareng1 "+ ((View)m_companyView.getParent()).getVisibility());
                        Log.i("test11111", "ShowCompany m_companyView pareng2 " + m_companyView.getLayoutParams().width + " " + m_companyView.getLayoutParams().height);
                }
            });
        }
        else
        {

            View companyView = getLayoutInflater().inflate(R.layout.company, null);
            viewLayout.addView(companyView);

            m_companyView = companyView;

            // The cast holds because addView without params on a FrameLayout gives the child
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams)companyView.getLayoutParams();

            layout.width = 600;
            layout.height = 280;
            layout.leftMargin = 20;
            layout.gravity = Gravity.TOP | Gravity.LEFT;
            layout.topMargin = 20;
            companyView.setLayoutParams(layout);
            m_companyView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideCompany()
    {
        Log.i("test11111", "hideCompany");
        // Posted to the UI thread so deal can call it from any thread; before the overlay exists
        // the null check makes it do nothing.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(m_companyView != null)
                    m_companyView.setVisibility(View.INVISIBLE);
            }
        });

    }

    public void showPrivacy(final boolean bShow)
    {
        // Returns at once while privacy_btn is null. GONE, unlike INVISIBLE, also frees the
        // button's layout space.
        if( privacy_btn == null )
            return;
        Log.i("test11111", "showPrivacy " + bShow);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(bShow)
                    privacy_btn.setVisibility(View.VISIBLE);
                else
                    privacy_btn.setVisibility(View.GONE);

                ((FrameLayout)(FakerActivity.getActivity().getWindow().getDecorView())).updateViewLayout(privacy_btn, privacy_btn.getLayoutParams());
            }
        });
    }

    private void doUpdate()
    {

    }
}
