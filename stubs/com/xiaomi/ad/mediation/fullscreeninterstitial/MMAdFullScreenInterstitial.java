// Stand-in for the Mi ad service's interstitial loader: a load calls back on the main thread,
// posted, with a filled ad.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
    private final String tagId;

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.i("MMAd", "interstitial " + tagId + " created");
    }

    /**
     * This stub never calls onFullScreenInterstitialAdLoadError, unlike the real loader, whose
     * loads can fail.
     */
    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(tagId));
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
