// Stand-in for the remote ad switch: instead of asking a server, it reads the switch and the
// interval in seconds from the system properties adswitch.control and adswitch.interval
// (switch off, 0, when unset).
package com.r.k.d;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class q {
    public static void t(Context context, Activity activity, String appId, String channel) {
        Log.i("q", "ad switch asked for " + appId + "/" + channel);
    }

    public static int Control() {
        return Integer.getInteger("adswitch.control", 0);
    }

    public static int endsaShow() {
        return Integer.getInteger("adswitch.interval", 60);
    }
}
