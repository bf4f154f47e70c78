/*
 * Hosts the Unity player and connects it to Xiaomi login, Xiaomi payment, interstitial and
 * rewarded-video ads, and Umeng analytics. onCreate builds the player, starts login, creates and
 * preloads both ad types, then calls ad(), which may start a timer that keeps trying to show
 * interstitials. Loaded ads are cached in two MutableLiveData fields. A show call uses the cached
 * ad, clears the cache when the ad is shown or fails, and starts the next load at once. Login and
 * payment results go through a main-thread Handler keyed by message code, and Unity learns
 * outcomes through UnitySendMessage.
 */
package com.mf.hunziluzhandui;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.njmk.cqldzj.mi.R;
import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class UnityPlayerActivity extends Activity {
    /**
     * Message code for the handler's payment case. It cannot collide with the negative SDK login
     * codes (-102, -18006) that are posted to the same handler.
     */
    private static final int ID_PAYMENT = 10000;
    public String TAG = "zzz";
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable;
    // referenced from native code
    public UnityPlayerActivity mActivity;
    /**
     * Chooses the ad video orientation. When it is false, loadInterstitial builds a config but
     * starts no load, so the interstitial cache is never filled.
     */
    public boolean isHorizontal = true;  //是否横屏
    /**
     * Routes the reward-complete callback: "0" goes to GameObject.GameSPLevelCallBack, and any
     * other value goes to GameManager.GameSPX3CallBack. Only GameSPLevel writes it.
     */
    public String adIndex = "";  //广告标记
    public String payIndex = "";  //支付标记

    //横屏视频
    private final String AD_HORIZONTAL_TAG_ID = "YOUR_REWARD_AD_TAG_ID";
    /**
     * Holds at most one loaded rewarded ad, and non-null means ready to show. LiveData.setValue
     * throws when called off the main thread, so every write here depends on running on it.
     */
    public MutableLiveData<MMRewardVideoAd> mRewardVideoAd = new MutableLiveData<>();
    private MMAdRewardVideo mAdHorRewardVideo;
    //插屏广告
    private final String INTERSTITIAL_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";
    /**
     * Holds at most one loaded interstitial, with the same main-thread rule for setValue as the
     * reward cache.
     */
    public MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd = new MutableLiveData<>();
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;

    /**
     * Wall-clock millis of the last interstitial attempt that check_Time accepted. The value 0
     * lets the next GameYS call pass at once.
     */
    public long lastInterstitialTime;
    /**
     * Created only in ad(). onDestroy cancels it, which works because onCreate calls ad() on every
     * branch.
     */
    private Timer timer;
    @ Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The player must exist before any lifecycle forwarding, because onPause, onResume,
        // onDestroy and the input overrides all dereference it.
        mUnityPlayer = new UnityPlayer(this);
        // Assigned before createAd, which passes mActivity to both ad constructors and to the load
        // configs.
        mActivity = this;
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // 通知小米SDK主Activity已创建
        MiCommplatform.getInstance().onMainActivityCreate(this);

        // The login result arrives later through a callback. Only codes -102 and -18006 are
        // forwarded to the handler, where each shows a toast.
        login();  //登录
        createAd(); //创建广告并且加载

        //添加友盟统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, null);

          // On API 26 and above, READ_PHONE_STATE is requested at runtime. The request does not
          // wait for the user's answer, and ad() runs on every branch whatever the permission
          // state.
          if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O)//8.0以上版本需要运行时获取权限
        {
            //判断是否已经授权
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                //未授权,去授权
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                Log.e("aaaa","未授权,去授权");
                ad();
            }
            else
            {
                Log.e("aaaa","已授权...");
                ad();
                Log.e("开关","==========");
            }
        }
        else
        {
            Log.e("aaaa","版本<=8.0");
            ad();
            Log.e("开关","==========");

        }

        // No case in the handler matches this code, so the message falls to the default branch and
        // does nothing.
        handler.sendMessage(handler.obtainMessage(5555555, null));
    }

    /**
     * If q.Control() is nonzero, schedules a repeating task that switches to the UI thread and
     * either shows the cached interstitial or starts a load. These shows do not pass through
     * check_Time, so they are not held to the one-minute limit GameYS applies.
     */
    public void ad()
    {
        //投放广告
        timer = new Timer();
        q.t(this, this, "910232", "2030");
        Log.e(TAG, "ad: " + q.Control());
        if (q.Control() != 0) {
            TimerTask interstitialTask = new TimerTask() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "黑包");
                            if (mInterstitialAd.getValue() != null) {
                                // 有缓存,开始显示
                                showInterstitialAd();
                            } else {
                                // 无缓存,加载插屏
                                loadInterstitial();
                            }
                        }
                    });
                }
            };
            // If endsaShow() returns 30, the first run is at 15000 ms and later runs follow every
            // 30000 ms. A result of 0 or less makes schedule throw IllegalArgumentException,
            // because the period must be positive.
            timer.schedule(interstitialTask, 15000, q.endsaShow() * 1000);
        }
    }

    //创建广告
    public void createAd() {
        // Each ad object gets onCreate before its first load. Preloading both ad types here lets
        // later GameYS and GameSPLevel calls find a cached ad.
        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(mActivity, INTERSTITIAL_AD_TAG_ID);
        mHorFullScreenInterstitialAd.onCreate();
        mAdHorRewardVideo = new MMAdRewardVideo(mActivity, AD_HORIZONTAL_TAG_ID);
        mAdHorRewardVideo.onCreate();
        loadInterstitial();
        loadRewardAd();
    }
    //加载插屏
    public void loadInterstitial(){
        // Builds a fresh config on each call. A null ad or a load error calls loadInterstitial
        // again immediately, with no delay and no attempt limit.
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.setInsertActivity(mActivity);
        if (isHorizontal){
            mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }else{
            mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        // Only the horizontal path issues a load. With isHorizontal false, the method returns
        // after building the config.
        if (isHorizontal){
            mHorFullScreenInterstitialAd.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    if (mmFullScreenInterstitialAd == null){
                        Log.e(TAG,"有进插屏");
                        loadInterstitial();
                    }else{
                        // This is the only place the interstitial cache is filled, and it is what
                        // the checks in GameYS and the timer task look for.
                        mInterstitialAd.setValue(mmFullScreenInterstitialAd);
                    }
                }
                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG,"onFullScreenInterstitialAdLoadError: "+mmAdError);
                    loadInterstitial();
                }
            });
        }
    }
    //加载视频广告
    public void loadRewardAd(){
        // Reward name, count and userId are fixed values. The orientation picks one of two load
        // calls that are otherwise identical, and both retry immediately on a null ad or an error.
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.rewardCount = 1;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";
        mmAdConfig.setRewardVideoActivity(mActivity);
        if (isHorizontal){
            mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
            mAdHorRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                    if (mmRewardVideoAd != null){
                        mRewardVideoAd.setValue(mmRewardVideoAd);
                    }else{
                        loadRewardAd();
                    }
                }
                @Override
                public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG,"onRewardVideoAdLoadError: "+mmAdError);
                    loadRewardAd();
                }
            });
        }else{
            mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
            mAdHorRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                    if (mmRewardVideoAd != null){
                        mRewardVideoAd.setValue(mmRewardVideoAd);
                    }else{
                        loadRewardAd();
                    }
                }
                @Override
                public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG,"onRewardVideoAdLoadError: "+mmAdError);
                    loadRewardAd();
                }
            });
        }
    }
 // 显示插屏,最多每分钟一次
 public void GameYS() {

     // check_Time both tests and records the time, so a passing call starts a new 60-second window
     // even if no ad ends up being shown.
     if (check_Time()){
         mActivity.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 if (mInterstitialAd.getValue() != null) {
                     Log.e(TAG, "ShowAD:插屏 ");
                     // 有缓存,开始显示
                     showInterstitialAd();
                 } else {
                     // With no cached ad the recorded time goes back to 0, so the next GameYS call
                     // passes check_Time at once instead of waiting out the minute just recorded.
                     Log.e(TAG, "run: value is null");
                     // 无缓存,加载插屏
                     lastInterstitialTime = 0;
                     loadInterstitial();
                 }
             }
         });
     }

    }

    /**
     * Example: last time 100000 and now 150000 gives 50000, which is below 60000, so it returns
     * false. At 160000 it returns true and stores 160000. With a stored time of 0, the first call
     * always passes.
     */
    public boolean check_Time(){
        if (System.currentTimeMillis() - lastInterstitialTime >= 60 * 1000) {
            lastInterstitialTime = System.currentTimeMillis();
            return true;
        }else{
            return false;
        }
    }


    //播放激励视频
    public void GameSPLevel() {
        // Set before the switch to the UI thread, so onAdVideoComplete, which fires later, sees
        // "0" and calls GameSPLevelCallBack.
        adIndex = "0";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no cached ad the player gets a toast and a new load starts. The caller must
                // call GameSPLevel again once the ad is ready.
                if (mRewardVideoAd.getValue() != null) {
                    Log.e("zzzzzzz", "视频" );
                    // 有缓存,开始显示
                    showReward();
                } else {
                    Log.e(TAG, "run: reward is null");
                    Toast.makeText(mActivity,"视频未加载成功",Toast.LENGTH_SHORT).show();
                    // 无缓存,加载视频
                    loadRewardAd();
                }
            }
        });
    }

    //加载视频显示广告
    public void showReward(){

        // Precondition: mRewardVideoAd holds an ad, otherwise getValue() returns null here. Both
        // callers check this first. The listener is attached before showAd so the shown and
        // complete callbacks reach it.
        mRewardVideoAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // Clearing on shown rather than on close uses up the cached ad so it cannot be
                // shown twice, and the next ad loads while this one plays.
                mRewardVideoAd.setValue(null);
                loadRewardAd();
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) { }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.e(TAG,"onAdError: "+mmAdError);
                mRewardVideoAd.setValue(null);
                loadRewardAd();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG,"onAdVideoComplete: ");

                if ("0".equals(adIndex)){
                    Log.e(TAG,"adIndex == 0");

                    // Unity is notified when the video completes. onAdReward only logs, so a
                    // skipped video that never completes sends Unity nothing.
                    UnityPlayer.UnitySendMessage("GameObject","GameSPLevelCallBack","");
                }else{
                    Log.e(TAG,"adIndex != 0,value="+adIndex);
                    UnityPlayer.UnitySendMessage("GameManager","GameSPX3CallBack","");
                }
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG,"onAdClosed: ");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.e(TAG,"onAdReward: ");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG,"onAdVideoSkipped: ");
            }
        });
        mRewardVideoAd.getValue().showAd(mActivity);

    }
    //插屏显示广告
    public void showInterstitialAd(){

        // Same precondition as showReward: mInterstitialAd must hold an ad, which the timer task
        // and GameYS check before calling.
        mInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Clearing the cache once the ad is shown stops a second show of the same ad, and
                // the reload refills the cache for the next timer tick or GameYS call.
                mInterstitialAd.setValue(null);
                loadInterstitial();

            }
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.e(TAG,"onAdRenderFail: ");
                // A render failure drops the cached ad and reloads, so the next attempt has a
                // fresh ad instead of retrying a broken one.
                mInterstitialAd.setValue(null);
                loadInterstitial();
            }
        });
        mInterstitialAd.getValue().showAd(mActivity);
    }

    //购买飞机   支付SDK
    public void buyPlane() {
        // Builds a one-unit order for product code aaa8 and posts it to the handler, so miUniPay
        // is started from the handler's thread rather than the caller's.
        Log.e(TAG, "GameSPBuy: 进支付");
        payIndex = "1";
        final MiBuyInfo miBuyInfo = createMiBuyInfo("aaa8", 1);
        handler.sendMessage(handler.obtainMessage(ID_PAYMENT, miBuyInfo));
    }

    /**
     * Created as a field during construction on the main thread, so it is bound to the main
     * Looper. Each message holds either a negative SDK login code, or ID_PAYMENT with a MiBuyInfo
     * in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -102:
                    Toast.makeText(mActivity, getResources().getString(R.string.demo_payment_please_login), Toast.LENGTH_LONG).show();
                    break;
                case ID_PAYMENT:
                    Log.e(TAG, "handleMessage: ID_PAYMENT");
                    MiBuyInfo miBuyInfo = (MiBuyInfo) msg.obj;
                    try {
                        Log.e(TAG, "handleMessage: ID_PAYMENT111");

                        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
                            @Override
                            public void finishPayProcess(int code) {
                                Log.e(TAG, "finishPayProcess:ss: " + code);
                                // Only code 0 notifies Unity, through buyCallBack. Cancel
                                // (-18004), failure (-18003) and already-purchased (-18005) show
                                // toasts, and -12 and all other codes are ignored.
                                switch (code) {
                                    case 0:
                                        // 购买成功
                                        UnityPlayer.UnitySendMessage("GameObject","buyCallBack","");
                                        break;
                                    case -18004:
                                        // 取消购买，可以显示一些提示
                                        Toast.makeText(mActivity, getResources().getString(R.string.demo_payment_cancel), Toast.LENGTH_LONG).show();
                                        break;
                                    case -18003:
                                        // 购买失败
                                        Toast.makeText(mActivity, getResources().getString(R.string.demo_payment_failed), Toast.LENGTH_LONG).show();
                                        break;
                                    case -18005:

                                        // 一次性购买不能重复购买，显示提示
                                        Toast.makeText(mActivity, getResources().getString(R.string.demo_already_purchased), Toast.LENGTH_LONG).show();
                                        break;
                                    case -12:
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } catch (Exception e) {
                        // An exception while starting the payment is only printed, so Unity gets
                        // no callback for that attempt.
                        e.printStackTrace();
                    }
                    break;
                case -18006: //已经登录
                    Toast.makeText(mActivity, getResources().getString(R.string.demo_islogin), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    //创建对象
    private MiBuyInfo createMiBuyInfo(String productCode, int count) {
        MiBuyInfo info = new MiBuyInfo();
        info.setProductCode(productCode);// 产品Id
        info.setCount(count);
        // A random UUID gives each order its own order id, so repeated purchases of the same
        // product never share one.
        info.setCpOrderId(UUID.randomUUID().toString());
        return info;
    }
   //登录方法
    public void login() {
        // Codes 0 and anything not listed only log or do nothing. The two forwarded codes reach
        // the handler's toast cases.
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                    case 0:
                        Log.e(TAG, "finishLoginProcess: " );
                        break;
                    case -102:
                        Log.e(TAG, "finishLoginProcess: -102");
                        handler.sendMessage(handler.obtainMessage(code, null));
                        break;
                    case -18006:
                        handler.sendMessage(handler.obtainMessage(code, null));
                        break;
                    default:
                        break;
                }
            }
        });


    }
    @Override
    protected void onNewIntent(Intent intent)
    {
        // To support deep linking, we need to make sure that the client can get access to
        // the last sent intent. The clients access this through a JNI api that allows them
        // to get the intent set on launch. To update that after launch we have to manually
        // replace the intent with the one caught here.
        setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // The Unity player is shut down first and the interstitial timer is then cancelled, so no
        // timer task runs after the activity is gone.
        mUnityPlayer.quit();
        timer.cancel();
        super.onDestroy();
        // Tells the Xiaomi SDK that the main activity is gone, pairing with onMainActivityCreate
        // in onCreate.
        MiCommplatform.getInstance().onMainActivityDestory();

    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        // Umeng session tracking relies on onPause and onResume being reported in pairs for this
        // activity.
        MobclickAgent.onPause(this);

    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);


    }

    @Override protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onStop()
    {
        super.onStop();
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded. Other trim levels reach the framework but
        // not Unity.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    // Notify Unity of the configuration change.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @ Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // For some reason the multiple keyevent type is not supported by the ndk.
    // Force event injection by overriding dispatchKeyEvent().
    @ Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events are sent straight to Unity, because Unity's own key handling does
        // not receive them otherwise.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @ Override public boolean onKeyUp(int keyCode, KeyEvent event)   {
        return mUnityPlayer.injectEvent(event); }

    @ Override public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Back is always consumed here and never reaches Unity. The SDK shows its exit flow, and
        // the process is killed only when it reports 10001.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //此方法第一个参数就是调用activity 和退出处理必须传入
            MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    // 10001: 确认退出
                    if (code == 10001) {

                        // killProcess ends the app at once without running onDestroy, so the
                        // player quit and the timer cancel there do not happen on this path.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    @ Override public boolean onTouchEvent(MotionEvent event)
    { return mUnityPlayer.injectEvent(event); }

    @ Override public boolean onGenericMotionEvent(MotionEvent event)
    { return mUnityPlayer.injectEvent(event); }
}
