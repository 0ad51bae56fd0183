/*
 * Keeps one interstitial preloaded and shows it on request. initAd creates the SDK object and
 * starts the first load, and the load listener stores the ad in insertAd and sets isLoaded. show
 * displays the stored ad on the UI thread while isLoaded is true. After that, the ad's own
 * callbacks clear isLoaded and start the next load once the video completes or rendering fails.
 * loadInsertAd is gated by isLoaded, so calls made while an ad is ready are ignored.
 */
package demo;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class ShowInsert {
    private static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * Holds the latest loaded ad. A failed load does not clear it; only isLoaded keeps it from
     * being shown again.
     */
    private static   MutableLiveData<MMFullScreenInterstitialAd> insertAd = new MutableLiveData<>();
    /**
     * True after a non-null load; false after a null result, a load error, or once the ad is shown
     * or fails to render, as a shown ad is used up. While true,
     * loadInsertAd returns without loading.
     */
    private static boolean isLoaded=false;

    /**
     * Shared by every load. It calls setValue, which MutableLiveData accepts only on the main
     * thread, so these callbacks must arrive there.
     */
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if(ad!=null){
                Logger.d("insertLoaded不为空："+ad);
                insertAd.setValue(ad);
                isLoaded=true;
            }
            else {
                Logger.d("insertLoaded==null");
                isLoaded=false;
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Logger.d("InterstitialAdLoadError："+error);
            isLoaded=false;
        }

    };

    /**
     * Called from MainActivity.initMIMO and from show. Making a new object does not reset
     * isLoaded, so if the flag is still true the load below returns at once.
     */
    public static void initAd()
    {
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(MainActivity.adActivity.getApplication(), AdId.InsertId);
        mVerFullScreenInterstitialAd.onCreate();
        Logger.d("进入Interstitial："+AdId.InsertId);
        loadInsertAd();
    }

    /**
     * Needs initAd to have run first, since load is called on mVerFullScreenInterstitialAd
     * directly.
     */
    public static void loadInsertAd(){
        if(isLoaded){
            return;
        }
        Logger.d("loadInsertAd");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(MainActivity.adActivity);
        mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
    }


    /**
     * With no SDK object it creates one, starts a load and shows nothing. When nothing is loaded
     * it only logs. Otherwise it posts the display to the UI thread, where a null stored ad also
     * returns.
     */
    public static void show()
    {
        if (mVerFullScreenInterstitialAd == null) {
            Logger.d("mAdRewardVideo为空");
            ShowInsert.initAd();
            return;
        }
        if (isLoaded) {
            MainActivity.adActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (insertAd.getValue() == null) {

                        Logger.d("insert_null：" + insertAd.getValue());
                        return;
                    }
                    Logger.d("inser："+insertAd.getValue());
                    insertAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Logger.d("insert_onAdShown");
                            // Cleared when the ad appears, so a second show before the next load
                            // finishes only logs.
                            isLoaded=false;
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            // Reloads after the video completes. The check keeps an ad that has
                            // already been reloaded from being loaded twice.
                            if(!isLoaded){
                                loadInsertAd();
                            }
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                            Logger.d("insert_onAdRenderFail："+errorCode+"---"+errorMessage);
                            // Clears the flag and reloads only when the ad was still marked
                            // loaded. If onAdShown already cleared it, no load starts here.
                            if(isLoaded){
                                isLoaded=false;
                                loadInsertAd();
                            }
                        }
                    });
                    insertAd.getValue().showAd(MainActivity.adActivity);
                }
            });
        }
        else {
            Logger.d("insert_加载错误");

        }
    }

}
