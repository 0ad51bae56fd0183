// Stand-in for the ad SDK, an ad service that can't be had here: its start succeeds, or fails when the app id is empty.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.StandInAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    /** Answers on the main thread, as a load does: onSuccess, or onFailed when the app id is empty. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        StandInAd.load(appId, listener::onSuccess, error -> listener.onFailed(error.errorCode));
    }
}
