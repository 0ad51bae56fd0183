/*
 * Loads a full-screen ad on demand and shows it as soon as it arrives. initAd creates the SDK
 * object. loadFullAd sends a 1080x1920 request with the shared listener, whose load callback
 * stores the ad in fullAd and calls show. show attaches a listener that only logs and displays the
 * stored ad over MainActivity.adActivity. Nothing is preloaded, so each request waits for a full
 * load before anything appears.
 */
package demo;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class ShowFullScreen {
    private static MMAdFullScreenInterstitial mFullScreenInterstitial;
    /**
     * Holds the last loaded ad. setValue sets it at once (the SDK answers on the main thread), so
     * show() right afterwards reads the ad just loaded.
     */
    private static MutableLiveData<MMFullScreenInterstitialAd> fullAd = new MutableLiveData<>();
    /**
     * One listener serves every load. A null result or a load error only logs, and fullAd keeps
     * whatever it held before.
     */
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener adListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

            if (fullScreenInterstitialAd != null) {
                Logger.d("FullScreenLoaded不为空：");
                fullAd.setValue(fullScreenInterstitialAd);
                // show runs right after the ad is stored, so each successful load is displayed at
                // once.
                show();
            } else {
                Logger.d("FullScreenAdLoaded==null");
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Logger.d("FullScreenAdLoaded："+error);
        }
    };

    /**
     * Built with the application context. MainActivity.initMIMO calls this, and show calls it
     * again when the object is still null.
     */
    public static void initAd(){
        mFullScreenInterstitial = new MMAdFullScreenInterstitial(MainActivity.adActivity.getApplication(), AdId.FullId);
        mFullScreenInterstitial.onCreate();
        Logger.d("进入FullScreen："+AdId.FullId);
    }

   /**
    * Needs initAd to have run, since load is called on mFullScreenInterstitial directly; the
    * result arrives in adListener.
    */
   public static void loadFullAd(){
       Logger.d("进入loadFullAd：");
       MMAdConfig adConfig = new MMAdConfig();
       adConfig.supportDeeplink = true;
       adConfig.imageHeight = 1920;
       adConfig.imageWidth = 1080;
       adConfig.viewWidth = 1080;
       adConfig.viewHeight = 1920;
       adConfig.setInsertActivity(MainActivity.adActivity);
       mFullScreenInterstitial.load(adConfig,adListener);
   }

    /**
     * With no SDK object it only creates one and shows nothing, so a new loadFullAd is needed
     * afterwards. With no stored ad it returns.
     */
    public static void show(){
        if (mFullScreenInterstitial == null) {
            Logger.d("mAdRewardVideo为空");
            initAd();
        } else {

            if(fullAd.getValue()==null){
                Logger.d("fullScreen_null："+fullAd.getValue());
                return;
            }
            // Every callback only logs. Closing the ad starts no new load; that happens only when
            // loadFullAd is called again.
            fullAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {
                    Logger.d("onAdShown");
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    Logger.d("onAdClicked");

                }


                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                    Logger.d("onAdVideoComplete");

                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    Logger.d("onAdClosed");

                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                    Logger.d("onAdVideoSkipped");

                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                    Logger.d("onAdRenderFail："+errorCode+"---"+errorMessage);

                }
            });
            fullAd.getValue().showAd(MainActivity.adActivity);

           
        }
    }
}
