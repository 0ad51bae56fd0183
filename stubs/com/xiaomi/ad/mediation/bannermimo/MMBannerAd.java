// Stand-in for the ad SDK, an ad service that can't be had here: a banner, shown in its config's container.
package com.xiaomi.ad.mediation.bannermimo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /** Puts the banner into the config's container on the main thread. */
    public void show(AdBannerActionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ViewGroup container = config.getBannerContainer();
            destroy();
            view = StandInAd.view(container.getContext(), "×", listener::onAdClicked, () -> {
                destroy();
                listener.onAdDismissed();
            });
            container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
            listener.onAdShow();
        });
    }

    public void destroy() {
        if (view != null) {
            config.getBannerContainer().removeView(view);
            view = null;
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String errorMessage);
    }
}
