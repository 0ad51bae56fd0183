// Part of the stand-in for the ad SDK, an ad service that can't be had here: what its ads share.
// It serves no ads: a load makes one plain ad on the main thread, and an ad is a solid view with the word "Ad".
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandInAd {
    private static final int NO_AD_UNIT = -100;

    /** Answers a load, or the SDK start, on the main thread: loaded, or failed when the id is empty. */
    public static void load(String adUnitId, Runnable loaded, Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new MMAdError(NO_AD_UNIT, "empty ad-unit id"));
            } else {
                loaded.run();
            }
        });
    }

    /** A solid view with the word "Ad": a tap on it runs onTap, its close button runs onClose. */
    public static View view(Context context, String close, Runnable onTap, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(255, 193, 7));
        ad.setOnClickListener(v -> onTap.run());
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.BLACK);
        ad.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button closeButton = new Button(context);
        closeButton.setText(close);
        closeButton.setOnClickListener(v -> onClose.run());
        ad.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return ad;
    }

    /** Shows a full-screen ad dialog; its close button dismisses it before onClose runs. */
    public static void showDialog(Activity activity, Runnable onShown, Runnable onTap, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(view(activity, "关闭", onTap, () -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
        onShown.run();
    }
}
