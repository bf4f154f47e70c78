/*
 * Drives UnityPlayerActivity under Robolectric against stubs of the Unity player, the Mi game
 * center and the Mi ad services, and checks what reached each one from the log messages those
 * stubs write under their own tags, from toasts and from the process-kill record. Every test
 * starts a fresh activity through launch(), which keeps the controller so a test can drive
 * lifecycle events later. idle() runs queued main-looper tasks, and the stubbed ad loaders deliver
 * their ads through such tasks. Tests that change static or system state
 * (MiCommplatform.payAnswer, the adswitch properties) restore it in finally, so later tests see
 * the stub defaults.
 */
package com.mf.hunziluzhandui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.njmk.cqldzj.mi.R;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Set by launch(); the lifecycle tests use it to pause, resume, change configuration, deliver
     * intents and destroy the same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; each call
     * builds a new activity and replaces controller.
     */
    private UnityPlayerActivity launch() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        return controller.get();
    }

    /**
     * The stub ad loaders post their loaded callbacks, so a reloaded ad only reaches the activity
     * after this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return messages(ShadowLog.getLogsForTag(tag));
    }

    /**
     * Keeps only the message text, in logging order, so tests can match lines by index or prefix.
     */
    private static List<String> messages(List<ShadowLog.LogItem> items) {
        return items.stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Reads the expected text from resources, so the assertions follow the string values instead
     * of copies of them.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void startsFromTheManifest() {
        UnityPlayerActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(logs("Demo").contains("Init success"));
        assertTrue(MyApplication.miSplashEnd);
        // The first MMAd line is the ad service's init, which logs the app name it was started
        // with.
        assertTrue(logs("MMAd").get(0).contains(text(R.string.app_name)));
        // The Unity player view must be the first child of the content view.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Index 0 is the stub's Init line, so the activity's create hook comes right after it.
        assertTrue(logs(MiCommplatform.TAG).get(1).startsWith("onMainActivityCreate"));
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(activity.mRewardVideoAd.getValue());
        assertNotNull(activity.mInterstitialAd.getValue());
    }

    @Test
    public void signsInOnceAProcess() {
        assertTrue(logs(launch().TAG).contains("finishLoginProcess: "));
        assertNull(ShadowToast.getLatestToast());
        // The second activity shares the application, so the stub still holds the first account
        // and answers -18006, which the activity shows as the already-signed-in toast.
        launch();
        assertEquals(text(R.string.demo_islogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(application = Application.class)
    public void signInWithoutInitAsksToLogIn() {
        launch();
        assertEquals(text(R.string.demo_payment_please_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPurchaseShowsFailedAndSendsNothing() {
        launch().buyPlane();
        idle();
        // Index 2 comes after Init and onMainActivityCreate; with the default answer of -18003 the
        // stub reports the order unpaid.
        assertTrue(logs(MiCommplatform.TAG).get(2).startsWith("miUniPay aaa8 x1 order "));
        assertEquals(text(R.string.demo_payment_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(logs(UnityPlayer.TAG).toString().contains("buyCallBack"));
    }

    @Test
    public void paidPurchaseReachesUnity() {
        // 0 is the paid answer, the only one expected to make the activity call Unity's
        // buyCallBack.
        MiCommplatform.payAnswer = 0;
        try {
            launch().buyPlane();
            idle();
            assertTrue(logs(UnityPlayer.TAG).contains("UnitySendMessage GameObject.buyCallBack()"));
        } finally {
            MiCommplatform.payAnswer = -18003;
        }
    }

    @Test
    public void cancelledAndRepeatedPurchasesShowTheirToasts() {
        UnityPlayerActivity activity = launch();
        try {
            MiCommplatform.payAnswer = -18004;
            activity.buyPlane();
            idle();
            assertEquals(text(R.string.demo_payment_cancel), ShadowToast.getTextOfLatestToast());
            MiCommplatform.payAnswer = -18005;
            activity.buyPlane();
            idle();
            assertEquals(text(R.string.demo_already_purchased), ShadowToast.getTextOfLatestToast());
        } finally {
            MiCommplatform.payAnswer = -18003;
        }
        List<String> pays = logs(MiCommplatform.TAG);
        // Splitting on ':' leaves "miUniPay <product> x<count> order <id>", so two purchases in a
        // row must carry different order ids.
        assertNotEquals(pays.get(2).split(":")[0], pays.get(3).split(":")[0]);
    }

    @Test
    public void rewardedVideoRewardsUnityAndReloads() {
        UnityPlayerActivity activity = launch();
        // The video loaded during launch, so this first call shows it at once and the reward goes
        // to GameObject.GameSPLevelCallBack.
        activity.GameSPLevel();
        assertTrue(logs(UnityPlayer.TAG).contains("UnitySendMessage GameObject.GameSPLevelCallBack()"));
        // The used ad is gone and its reload is still queued, so this call gets the not-loaded
        // toast instead.
        activity.GameSPLevel();
        assertEquals("视频未加载成功", ShadowToast.getTextOfLatestToast());
        idle();
        // With index "1" the reward goes to GameManager.GameSPX3CallBack instead.
        activity.adIndex = "1";
        activity.showReward();
        assertTrue(logs(UnityPlayer.TAG).contains("UnitySendMessage GameManager.GameSPX3CallBack()"));
        idle();
        activity.adIndex = new String("0"); // as Unity sets it: equal to, not the same as, the literal
        activity.showReward();
        // A "0" that is equal to the literal but not the same object must still reach
        // GameSPLevelCallBack, which makes two calls in total.
        assertEquals(2, logs(UnityPlayer.TAG).stream().filter(m -> m.contains("GameSPLevelCallBack")).count());
    }

    @Test
    public void interstitialAtMostOnceAMinute() {
        UnityPlayerActivity activity = launch();
        activity.GameYS();
        // Showing the interstitial uses it up, and the field stays null until the posted reload
        // runs.
        assertNull(activity.mInterstitialAd.getValue());
        activity.GameYS();
        // The second call within the minute shows nothing.
        assertEquals(1, logs("MMAd").stream().filter(m -> m.startsWith("showAd")).count());
        activity.lastInterstitialTime -= 60 * 1000; // a minute on, before the new one has loaded
        activity.GameYS();
        // A call past the minute with no ad loaded must leave lastInterstitialTime at 0.
        assertEquals(0, activity.lastInterstitialTime);
        idle();
        assertNotNull(activity.mInterstitialAd.getValue());
    }

    @Test
    public void switchedInterstitialsStartAfterFifteenSeconds() throws InterruptedException {
        // The stub ad switch reads these: control 1 turns the switch on, and the interval is 3600
        // seconds.
        System.setProperty("adswitch.control", "1");
        System.setProperty("adswitch.interval", "3600");
        try {
            long start = System.currentTimeMillis();
            launch();
            long started = System.currentTimeMillis();
            // Sleeps until 14 s after the moment before launch, which is still under 15 s since
            // launch, so the delayed interstitial must not have shown yet.
            Thread.sleep(start + 14000 - System.currentTimeMillis());
            idle();
            assertFalse(logs("MMAd").contains("showAd interstitial YOUR_INTERSTITIAL_AD_TAG_ID"));
            // Sleeps until 16 s after launch returned, which is past 15 s from any point during
            // launch.
            Thread.sleep(started + 16000 - System.currentTimeMillis());
            idle();
            assertTrue(logs("MMAd").contains("showAd interstitial YOUR_INTERSTITIAL_AD_TAG_ID"));
        } finally {
            System.clearProperty("adswitch.control");
            System.clearProperty("adswitch.interval");
        }
    }

    @Test
    public void backConfirmsExitAndOtherKeysGoToUnity() {
        UnityPlayerActivity activity = launch();
        // A key other than back goes to Unity's injectEvent and must not end the process.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        List<String> unity = logs(UnityPlayer.TAG);
        assertTrue(unity.get(unity.size() - 1).contains("keyCode=" + KeyEvent.KEYCODE_A + ","));
        // Back goes to the game center's exit, which the stub confirms with code 10001, and the
        // process is then killed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void hostEventsReachUnity() {
        UnityPlayerActivity activity = launch();
        // Drops the launch-time logs, so the expected list below holds only the calls this test
        // makes.
        ShadowLog.clear();
        controller.pause().resume();
        activity.onLowMemory();
        // Only the critical trim level below may reach Unity as lowMemory; RUNNING_LOW must not.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The activity handles the configuration change itself instead of being recreated.
        assertSame(activity, controller.get());
        controller.windowFocusChanged(false);
        // This multi-character key event, the key up, the touch and the hover each reach Unity as
        // one injectEvent, four in all.
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        controller.destroy();
        assertEquals(Arrays.asList("pause", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "quit"),
                logs(UnityPlayer.TAG).stream().map(m -> m.split(" ")[0]).collect(Collectors.toList()));
        List<String> all = messages(ShadowLog.getLogs());
        // Unity must quit before the game center's destroy hook runs.
        assertTrue(all.indexOf("quit") < all.indexOf("onMainActivityDestory"));
    }

    @Test
    public void newIntentReplacesTheIntent() {
        launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("game://level/2"));
        controller.newIntent(link);
        // getIntent must return the intent delivered by onNewIntent.
        assertEquals(link.getData(), controller.get().getIntent().getData());
    }
}
