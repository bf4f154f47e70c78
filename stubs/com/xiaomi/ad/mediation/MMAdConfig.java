// Stand-in for the Mi ad service's load request.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public enum Orientation { ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL }

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation videoOrientation;
    private Activity activity;

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }
}
