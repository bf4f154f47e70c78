// Stand-in for the Mi game center (sign-in and billing service). It keeps the application and
// app info given to Init (one process), signs in once per Init, answers every payment unpaid
// and confirms every exit.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Collections;

public class MiCommplatform {
    public static final String TAG = "MiCommplatform";
    /** The billing service's answer to a payment: unpaid. Only test code sets another. */
    public static int payAnswer = -18003;
    private static final MiCommplatform instance = new MiCommplatform();
    private static Context application;
    private static MiAppInfo appInfo;
    private static MiAccountInfo account;

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        application = context;
        appInfo = info;
        account = null;
        Log.i(TAG, "Init " + info);
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity);
    }

    public void onMainActivityDestory() {
        Log.i(TAG, "onMainActivityDestory");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (activity.getApplication() != application) {
            listener.finishLoginProcess(-102, null);
        } else if (account != null) {
            listener.finishLoginProcess(-18006, account);
        } else {
            account = new MiAccountInfo(appInfo);
            listener.finishLoginProcess(0, account);
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + info + ": " + payAnswer);
        listener.finishPayProcess(payAnswer);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit: confirmed");
        listener.onExit(10001);
    }
}
