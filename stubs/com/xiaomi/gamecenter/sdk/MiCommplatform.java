// Stand-in for the game-center SDK, a sign-in service that can't be had here. It signs nobody in:
// a login after consent answers a local account that it makes; the exit dialog is a plain AlertDialog.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final int LOGIN_SUCCESS = 0;
    private static final int LOGIN_NO_CONSENT = -102;
    private static final int EXIT_CONFIRMED = 10001;
    private static final int EXIT_CANCELLED = 10002;

    private static final MiCommplatform instance = new MiCommplatform();
    private boolean agreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        agreed = true;
    }

    /** Answers on the main thread: an account once consent is recorded, LOGIN_NO_CONSENT before. */
    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final boolean consented = agreed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (consented) {
                long uid = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
                listener.finishLoginProcess(LOGIN_SUCCESS,
                        new MiAccountInfo(uid, UUID.randomUUID().toString(), "player" + uid % 100000));
            } else {
                listener.finishLoginProcess(LOGIN_NO_CONSENT, null);
            }
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
                .show();
    }
}
