/*
 * Loads banner ads into the view passed to init and shows them, using static state shared by every
 * call. init must run first: it stores the container and activity, creates the SDK banner object
 * and starts a load. Each load empties the container and keeps the first returned ad in mBannerAd.
 * showAd displays that ad, while dismissal, render failure or hideAd destroy it and start the next
 * load.
 */
package demo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class ShowBanner extends Fragment{
   public static ViewGroup bannerView;
    private static MMAdBanner mAdBanner;
    private  static MMBannerAd mBannerAd;
    private static Activity adActivity;
    /**
     * Called from MainActivity.initMIMO, both on success and on the first failure. A later call
     * replaces the banner object and loads again.
     */
    public static void init(RelativeLayout banner, Activity activity) {
        bannerView = banner;
        adActivity =activity;
        mAdBanner = new MMAdBanner(adActivity.getApplication(), AdId.BannerId);
        mAdBanner.onCreate();

      loadAd();
    }

    /**
     * The container is emptied before each load. It is then handed to the SDK, with the activity,
     * to draw the next banner.
     */
    private static void loadAd()
    {
        Logger.d("loadBannerAd");
        bannerView.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(bannerView);
        adConfig.setBannerActivity(adActivity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first ad of a non-empty list is kept. A null or empty list, or a load
                // error, leaves mBannerAd unchanged, so a later showAd with mBannerAd null loads
                // again.
                if (ads != null && ads.size() > 0) {
                    mBannerAd=ads.get(0);
                    Logger.d("onBannerAdLoaded："+ ads.get(0));
                }
            }
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Logger.d("onBannerAdLoadError" + error);

            }
        });
    }

    /**
     * Does nothing when no banner is held. Otherwise it releases the ad and clears the field, so
     * showAd then takes the load branch.
     */
    private static void destroy(){
        if(mBannerAd !=null){
            mBannerAd.destroy();
            mBannerAd=null;
            Logger.d("Banner_destroy");
        }
    }


    /**
     * With a loaded banner, this makes bannerContainer visible and shows the ad; dismissal or a
     * render failure destroys it and starts a new load. Without one, it starts a load and keeps
     * bannerContainer hidden, so a later timer tick can show the result.
     */
    public static void showAd()
    {
        if(mBannerAd!=null){
            adActivity.runOnUiThread(new Runnable() {
               @Override
               public void run()
               {
                  MainActivity.bannerContainer.setVisibility(View.VISIBLE);
               }
           });
            Logger.d("mBannerAd != null");
            Logger.d("Banner_showAd");
            mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                @Override
                public void onAdShow() {
                    Logger.d("Banner_onAdShow");
                }


                @Override
                public void onAdDismissed() {
                    // Hides the banner area and drops the ad, then starts the next load so a later
                    // timer tick can show a new one.
                    MainActivity.bannerContainer.setVisibility(View.INVISIBLE);
                    destroy();
                    loadAd();
                }

                @Override
                public void onAdClicked() {

                }


                @Override
                public void onAdRenderFail(int errorCode, String errorMessage) {
                    Logger.d("Banner_onAdRenderFail："+ errorCode);
                    Logger.d("Banner_onAdRenderFail："+ errorMessage);
                    destroy();
                    loadAd();
                }
            });
        }else{
           loadAd();
            adActivity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    MainActivity.bannerContainer.setVisibility(View.INVISIBLE);
                }
            });
            Logger.d("mBannerAd == null");
        }
    }

    /**
     * Destroys the held banner and loads a new one; bannerContainer's visibility is not changed
     * here.
     */
    public static  void hideAd(){
       destroy();
       loadAd();
        Logger.d("Banner_hideAd");
    }

}
