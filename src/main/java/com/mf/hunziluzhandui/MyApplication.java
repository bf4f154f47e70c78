/*
 * Initializes the Xiaomi game-center SDK and the Xiaomi ad mediation SDK once per process, before
 * any activity starts. The app info object stays in a static field, and the SDK's splash-end
 * callback sets a static flag that other code can poll.
 */
package com.mf.hunziluzhandui;

import android.app.Application;
import android.util.Log;

import com.njmk.cqldzj.mi.R;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyApplication extends Application {
    /**
     * Public and static so activity code can reach the same app info that was passed to
     * MiCommplatform.Init.
     */
    public static MiAppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID"); // 替换成自己游戏的AppId
        appInfo.setAppKey("YOUR_MI_APP_KEY"); // 替换成自己游戏的AppKey
        MiCommplatform.Init(this,appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethodList, int status) {
                Log.i("Demo", "Init success");
            }
            @Override
            public void onMiSplashEnd() {
                // 开屏结束
                miSplashEnd = true;
            }
        });

        // 小米广告SDK初始化
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(false) // 正式环境千万不能开
                .setStaging(false) // 正式环境千万不能开
                .build());


    }
    /**
     * Starts false and is set to true only by onMiSplashEnd. Nothing shown here resets it.
     */
    public static boolean miSplashEnd;
}
