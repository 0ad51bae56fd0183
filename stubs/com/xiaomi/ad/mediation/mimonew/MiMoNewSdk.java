// Stand-in for the ad SDK, an ad service that can't be had here: its start succeeds, or fails when the app id is empty.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static final int NO_APP_ID = -100;

    /** Answers on the main thread: onSuccess, or onFailed when the app id is empty. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onFailed(NO_APP_ID);
            } else {
                listener.onSuccess();
            }
        });
    }
}
