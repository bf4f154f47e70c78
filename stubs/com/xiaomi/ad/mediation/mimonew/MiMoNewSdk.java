// Stand-in for the Mi ad service's start: it logs the app it was started for.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config) {
        Log.i("MMAd", "init " + appId + " " + appName + " " + config);
    }
}
