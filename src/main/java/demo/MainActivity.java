/*
 * Hosts the game engine's view full screen and exposes static methods for consent, login and ads.
 * onCreate shows the splash, stores this activity in adActivity and builds the engine, but the
 * SDKs start only when userAgree(true) runs. The static fields adActivity, bannerView and
 * bannerContainer are shared with ShowBanner and the other wrappers, so onCreate must run before
 * any static entry point. The engine gets lifecycle events only once it exists, and the back key
 * goes through the SDK's exit flow.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.evlevex.mjds.mi.R;

import java.util.Timer;
import java.util.TimerTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

public class MainActivity extends Activity {

    /**
     * Both are created in initEngine, and the lifecycle methods reach mPlugin only after isLoad is
     * set there.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public final static int AR_CHECK_UPDATE = 1;

    /**
     * Set in onCreate and read by userAgree, miLogin, initMIMO and the ad wrappers, so it is null
     * until onCreate has run.
     */
    public static Activity adActivity;
    /**
     * Set only after the SDKs have been started, so a repeated agreement does nothing.
     */
    private static boolean consentHandled=false;
    private static FrameLayout gameContainer;
    private static RelativeLayout bannerView;
    /** The banner timer that initMIMO starts; onDestroy cancels it. */
    private static Timer timer;
    /** Set by the first failed ad SDK start, so later failures do not make the ad wrappers again. */
    private static boolean initFailed=false;
    public static RelativeLayout bannerContainer;
    public static MiAppInfo appInfo;

    public static SplashDialog mSplashDialog;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An instance that is not the root of its task closes at once, so the engine and SDKs are
        // not built a second time; isLoad stays false for it.
        if(!isTaskRoot()) {
            finish();
            return;
        }

        // The window feature is requested before initEngine calls setContentView, because
        // requestWindowFeature must come before any content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        adActivity=this;
        initEngine();

    }

    @Override
    public void onBackPressed() {
        Logger.d("onBackPressed");
        // Exit goes through the SDK's exit flow, and the process is killed only when the listener
        // reports code 10001; any other code leaves the game running.
        MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logger.d("dispatchKeyEvent");
        // Back key-down starts the exit flow and is not passed to super; every other event,
        // including back key-up, goes through the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //实现返回键要执行的逻辑代码---------
            MiCommplatform.getInstance().miAppExit(this,
                    new OnExitListner() {
                        @Override
                        public void onExit(int code) {
                            if (code == 10001) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }
                    });
            return false;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Runs once from onCreate. The plugin gets its proxy and options before game_plugin_init, and
     * its view is then placed into game_container.
     */
    public void initEngine()
    {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        View gameView = mPlugin.game_plugin_get_view();

        // Called after the engine view exists but before findViewById, since the containers exist
        // only once the main layout is inflated.
        setContentView(R.layout.main);
        gameContainer = findViewById(R.id.game_container);
        // bannerContainer is the one toggled visible around a banner; bannerView holds the ad's view.
        bannerContainer = findViewById(R.id.banner_container);
        bannerView = findViewById(R.id.banner);

        gameContainer.addView(gameView);
        isLoad = true;
        // onWindowFocusChanged sets the same flags again whenever focus returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        // The banner area starts hidden, and ShowBanner.showAd makes it visible only when a banner
        // is held.
        bannerContainer.setVisibility(View.INVISIBLE);
    }
    /**
     * Offers the network settings screen, and "no" closes the activity. requestCode is passed to
     * startActivityForResult.
     */
    public void settingNetwork(final Context context, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系");
        builder.setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到设置界面
                try {
                    Intent intent;
                    // Build.VERSION.SDK is a string, so it is parsed before comparing. Above API
                    // 10 the standard wireless settings action is used; otherwise the settings
                    // component is named directly.
                    if (Integer.valueOf(Build.VERSION.SDK)  > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    }
                    else
                    {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity)context).startActivityForResult(intent, requestCode);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity)context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * False until initEngine has made the engine. onPause, onResume and onDestroy check it, so an
     * instance closed early in onCreate as a non-root never calls a null mPlugin.
     */
    boolean isLoad = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
            // No banner calls reach this activity's views once it is gone.
            if (timer != null) timer.cancel();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        return super.onKeyDown(keyCode, event);
    }


    boolean isExit = false;

    /**
     * On the first agreement the SDK is told of consent, then the ad SDK starts and login begins.
     * consentHandled is set only after these calls. A refusal ends the process with
     * System.exit(1), even after an earlier agreement.
     */
    public static void userAgree(boolean agreed) {
        Logger.d("userAgree");
        if (agreed){
            if(consentHandled) return;
            MiCommplatform.getInstance().onUserAgreed(adActivity);
            initMIMO();
            miLogin();
            consentHandled=true;
        }
        else {
            System.exit(1);
        }
    }


    /**
     * The result code picks the branch. Code 0 reads the account fields and logs. Code -12 calls
     * miLogin again at once with no limit. Every other code only logs or does nothing.
     */
    public static void miLogin() {
        Logger.d("进入initUser");
        MiCommplatform.getInstance().miLogin(adActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                    case 0:
                        accountInfo.getUid();
                        accountInfo.getSessionId();
                        accountInfo.getNikename();
                        Logger.d("login_success");
                        break;
                    case -12:
                        // retry the login
                        miLogin();
                        break;
                    case -102:
                        Logger.d("MiLogin_fail");
                        break;
                    case -18006:
                        break;
                    default:
                        Logger.d("login_fail2");
                        break;
                }
            }
        });
    }
   
    /**
     * Initialises the ad SDK with AdId.AppId. On success it creates every ad wrapper and starts
     * the banner timer. On failure it tries again 30 s later, and makes the wrappers on the first
     * failure only, so the ad entry points have objects while the SDK is down.
     */
    public static void initMIMO()
    {
        // Each call, including every retry, passes the application context and AdId.AppId, with
        // debug and staging off.
        MiMoNewSdk.init(adActivity.getApplication(), AdId.AppId, "你不要过来啊", new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Logger.d("initMIMO_onSuccess");
                // ShowInsert.initAd and ShowBanner.init each also start a first load.
                ShowRewardAd.initAd();
                ShowFullScreen.initAd();
                ShowInsert.initAd();
                ShowBanner.init(bannerView,adActivity);
                // A success after earlier failures makes new wrappers here that replace those
                // built in onFailed.
                timer=new Timer();
                // The first banner attempt comes 3000 ms after init, then one every 200000 ms (200
                // s) until onDestroy cancels it. TimerTask runs off the UI thread; ShowBanner.showAd
                // posts its visibility changes to the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run () {
                        showBannerAd(true);
                    }
                },3000,200000);
            }

            @Override
            public void onFailed(int i) {
                Logger.d("initMIMO_onFailed："+i);
                // The retry is posted before the initFailed check, so each failure schedules
                // another attempt 30000 ms later until one succeeds.
                new Handler(Looper.getMainLooper()).postDelayed(MainActivity::initMIMO, 30000);
                if (initFailed) return;
                initFailed=true;
                ShowRewardAd.initAd();
                ShowFullScreen.initAd();
                ShowInsert.initAd();
                ShowBanner.init(bannerView,adActivity);
            }

        });

    }

    public static void showVideoAd()
    {
        Logger.d("laya_showVideoAd");
                ShowRewardAd.show();
                ShowRewardAd.loadRewardAd();

    }

    /**
     * If type is "full", a full-screen ad is loaded and shows itself once loaded. Any other value
     * shows the preloaded interstitial and requests another. A null type throws.
     */
    public static void showInsertAd(String type)
    {
        if(type.equals("full")) {
            ShowFullScreen.loadFullAd();
            Logger.d("full");
        }
        else {
            // isLoaded is cleared only by the ad's own callbacks. While an ad is still marked
            // loaded, this loadInsertAd call returns at once, and ShowInsert reloads from those
            // callbacks.
            ShowInsert.show();
            ShowInsert.loadInsertAd();
            Logger.d("insert");
        }
    }

    /**
     * true shows the held banner or starts a load, and this is also the timer's call. false
     * destroys the held banner and starts loading a replacement.
     */
    public static void showBannerAd(boolean show)
    {
        if (show) {
            Logger.d("showBannerAd");
            ShowBanner.showAd();
        }
        else
        {
            Logger.d("HideBannerAd");
            ShowBanner.hideAd();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // From API 19 on, the immersive flags are set again whenever the window regains focus,
        // such as after a dialog closes.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
