package demo;

import android.app.Activity;

/**
 * The class that the game's script calls. mMainActivity is set by MainActivity.onCreate.
 */
public class JSBridge {
    public static Activity mMainActivity;

    /**
     * Dismisses the splash on the UI thread once the game has loaded.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismiss();
            }
        });
    }
}
