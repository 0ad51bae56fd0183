/*
 * Tests of what the app does before the player's consent: launch, the splash, engine lifecycle,
 * the network and exit dialogs, an early login or ad call, and a refused consent. Most tests start
 * with Run.launch, which runs MainActivity through create, start and resume. Engine calls are
 * checked through lines logged under the "GameEngine" tag. Dialog buttons are clicked through
 * Robolectric's records of the latest dialog.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evlevex.mjds.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.Arrays;

/** The jobs that run before the player's consent. This class runs in a JVM of its own, one run of the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The exact flag set expected on the decor view. Equality is asserted, so one missing or extra
     * flag fails.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    @Test
    public void launchShowsSplashAndPutsEngineViewIntoGameContainer() {
        ActivityController<MainActivity> controller = Run.launch();
        MainActivity activity = controller.get();
        assertTrue(MainActivity.mSplashDialog.isShowing());
        ViewGroup game = activity.findViewById(R.id.game_container);
        assertEquals(1, game.getChildCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
        View decor = activity.getWindow().getDecorView();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
        // Clearing the flags and then regaining window focus must put the whole set back.
        decor.setSystemUiVisibility(0);
        controller.windowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
    }

    @Test
    public void secondLaunchFinishesWithoutEngine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Marking the activity as not the task root before setup stands for a second launch on top
        // of a running task. It must finish during creation without starting the engine or setting
        // its layout.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertTrue(controller.get().isFinishing());
        assertTrue(Run.log("GameEngine").isEmpty());
        assertNull(controller.get().findViewById(R.id.game_container));
    }

    @Test
    public void hideSplashDismissesIt() {
        Run.launch();
        // hideSplash only posts the dismissal to the UI thread; Run.idle runs it.
        JSBridge.hideSplash();
        Run.idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void lifecycleReachesEngine() {
        ActivityController<MainActivity> controller = Run.launch();
        assertEquals(Arrays.asList("init http://stand.alone.version/index.js", "resume"), Run.log("GameEngine"));
        // Stop adds no engine line, so pause, resume, stop and destroy map to pause, resume and
        // destroy.
        controller.pause().resume().stop().destroy();
        assertEquals(Arrays.asList("init http://stand.alone.version/index.js", "resume", "pause", "resume", "destroy"),
                Run.log("GameEngine"));
    }

    @Test
    public void networkSettingsOpensWirelessSettingsOrFinishes() {
        MainActivity activity = Run.launch().get();
        // Request code 7 must come back unchanged on the settings intent started for a result.
        activity.settingNetwork(activity, 7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started.intent.getAction());
        assertEquals(7, started.requestCode);
        assertFalse(activity.isFinishing());

        activity.settingNetwork(activity, 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Run.idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsExitDialogAndOnlyConfirmingKills() {
        MainActivity activity = Run.launch().get();
        int pid = android.os.Process.myPid();
        // The back key is first sent as a raw key event and later through onBackPressed; both must
        // open the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Run.idle();
        assertFalse(ShadowProcess.wasKilled(pid));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.idle();
        // ShadowProcess records the kill of this pid instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void loginBeforeConsentFails() {
        Run.launch();
        MainActivity.miLogin();
        Run.idle();
        assertTrue(Run.log(Logger.TAG).contains("MiLogin_fail"));
        assertFalse(Run.log(Logger.TAG).contains("login_success"));
    }

    @Test
    public void interstitialBeforeAdSdkStartShowsNothing() {
        Run.launch();
        MainActivity.showInsertAd("insert");
        Run.idle();
        assertTrue(Run.log(Logger.TAG).contains("mAdRewardVideo为空"));
        // The latest dialog is still the splash, so no ad dialog opened.
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedConsentExitsWithStatusOne() {
        Run.launch();
        // System.exit consults checkExit, which here throws with the status in its message, so the
        // exit becomes a catchable exception. The empty checkPermission lets other checks pass,
        // including the removal of this manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            MainActivity.userAgree(false);
            // Reached only if userAgree(false) returns instead of exiting.
            fail("userAgree(false) returned");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
