// Stand-in for the ad SDK, an ad service that can't be had here: loads reward videos.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdRewardVideo {
    private final String adUnitId;

    public MMAdRewardVideo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    /** Answers one ad on the main thread, or the load error. */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        StandInAd.load(adUnitId, () -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()),
                listener::onRewardVideoAdLoadError);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
