// Stand-in for the ad SDK, an ad service that can't be had here: a reward video, which rewards on close.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        StandInAd.showDialog(activity, () -> listener.onAdShown(this), () -> listener.onAdClicked(this), () -> {
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }
}
