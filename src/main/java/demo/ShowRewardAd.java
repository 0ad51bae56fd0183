/*
 * Keeps the most recently loaded reward-video ad in a LiveData and shows it when asked. initAd
 * builds the SDK loader from MainActivity.adActivity and starts a load. The shared listener stores
 * each non-null ad it receives, and show reads that stored ad on the UI thread, attaches callbacks
 * and displays it. loadRewardAd needs mAdRewardVideo to exist, so initAd must come first; show
 * calls initAd itself when it has not run.
 */
package demo;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Reward video. initAd starts the first load, show displays the stored ad, and loadRewardAd
 * requests the next one.
 */
public class ShowRewardAd {
    private static MMAdRewardVideo mAdRewardVideo;
    /**
     * Null until a load succeeds; a failed load, or one that delivers null, keeps whatever ad was
     * stored before.
     */
    private static MutableLiveData<MMRewardVideoAd> rewardAd = new MutableLiveData<>();

    /**
     * One listener serves every load, so each successful load overwrites rewardAd.
     */
    private static MMAdRewardVideo.RewardVideoAdListener adListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            if (ad != null) {
                Logger.d("RewardLoaded不为空：" + ad);
                // setValue updates the value at once; the SDK answers on the main thread.
                rewardAd.setValue(ad);
            } else {
                Logger.d("RewardAdLoaded==null");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Logger.d("RewardAdLoadError：" + error);
        }
    };

    public static void initAd() {
        // Needs MainActivity.adActivity to be set already; onCreate runs on the new loader before
        // its first load.
        mAdRewardVideo = new MMAdRewardVideo(MainActivity.adActivity.getApplication(), AdId.RewardId);
        mAdRewardVideo.onCreate();
        Logger.d("进入RewardVideo：" + AdId.RewardId);
        loadRewardAd();
    }

    /**
     * Uses mAdRewardVideo without a null check, so initAd must have run first; each call starts a
     * new request whose result reaches adListener.
     */
    public static void loadRewardAd() {
        Logger.d("loadRewardAd");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Portrait sizes, 1080 wide by 1920 high, for both image and view.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setRewardVideoActivity(MainActivity.adActivity);
        mAdRewardVideo.load(adConfig, adListener);
    }

    /**
     * Before initAd has run, this creates the SDK object and returns without showing. The stored
     * ad is read and shown on the UI thread.
     */
    public static void show() {
        if (mAdRewardVideo == null) {
            Logger.d("mAdRewardVideo为空");
            initAd();
            return;
        }
        MainActivity.adActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad has loaded yet, because the first load is still pending or has failed,
                // nothing is shown and no new load is started.
                if (rewardAd.getValue() == null) {
                    Logger.d("reward_null：" + rewardAd.getValue());
                    return;
                }
                // A new listener is attached on each show and replaces any set before; its
                // callbacks only log or do nothing.
                rewardAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        Logger.d("reward_onAdShown");
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad) {
                        Logger.d("reward_onAdReward");
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        Logger.d("reward_onAdClosed");
                    }
                });
                rewardAd.getValue().showAd(MainActivity.adActivity);
            }
        });
    }
}
