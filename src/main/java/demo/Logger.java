package demo;

import android.util.Log;

/**
 * The app's log: every line goes to android.util.Log under one tag.
 */
public class Logger {
    public static final String TAG = "demo";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
