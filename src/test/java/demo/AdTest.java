package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

/**
 * The ad entry points after the player's consent. This class runs in a JVM of its own, one run of the
 * app, whose first consent starts the ad SDK: the test of that start runs first, by its name.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdTest {

    /**
     * The activity is launched before consent so that userAgree has an activity to work on.
     * Run.idle afterwards runs the SDK start and load answers that were posted to the main looper.
     */
    private static MainActivity agreed() {
        MainActivity activity = Run.launch().get();
        MainActivity.userAgree(true);
        Run.idle();
        return activity;
    }

    /** Asserts that an ad dialog other than the splash shows. */
    private static void assertAdShows() {
        // The splash was shown at launch, so the latest dialog being a different one that is
        // showing means an ad dialog opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(MainActivity.mSplashDialog, dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void adSdkStartMakesEveryHelperAndBannerTimer() throws InterruptedException {
        agreed();
        List<String> log = Run.log(Logger.TAG);
        assertTrue(log.contains("进入RewardVideo：" + AdId.RewardId));
        assertTrue(log.contains("进入FullScreen：" + AdId.FullId));
        assertTrue(log.contains("进入Interstitial：" + AdId.InsertId));
        assertTrue(log.contains("loadBannerAd"));
        assertEquals(View.INVISIBLE, MainActivity.bannerContainer.getVisibility());

        // Real time passes here, not looper time. Run.idle afterwards runs what has been posted
        // meanwhile, and only then must the container be visible and the banner logged as shown.
        Thread.sleep(4000);
        Run.idle();
        assertEquals(View.VISIBLE, MainActivity.bannerContainer.getVisibility());
        assertTrue(Run.log(Logger.TAG).contains("Banner_onAdShow"));
    }

    @Test
    public void adSdkStartRetriesLaterAfterFailure() {
        agreed();
        String appId = AdId.AppId;
        AdId.AppId = "";
        try {
            ShadowLog.clear();
            MainActivity.initMIMO();
            // Only the tasks already queued are run, capped at 50 so that a task which keeps
            // posting cannot loop forever. The clock is not advanced, so a delayed retry stays
            // pending until idleFor.
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 50 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            assertEquals(1, count("initMIMO_onFailed"));
            // Advancing 30 seconds lets the delayed retry run; it fails again because the app id
            // is still empty.
            looper.idleFor(Duration.ofSeconds(30));
            assertEquals(2, count("initMIMO_onFailed"));
            assertEquals(1, count("进入Interstitial"));
        } finally {
            AdId.AppId = appId;
        }
    }

    /**
     * Matches by prefix, so a line that adds detail such as an error after a fixed start is still
     * counted.
     */
    private static long count(String prefix) {
        return Run.log(Logger.TAG).stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Test
    public void bannerShowsHidesAndReloads() {
        agreed();
        MainActivity.showBannerAd(true);
        Run.idle();
        assertEquals(View.VISIBLE, MainActivity.bannerContainer.getVisibility());
        assertEquals(1, ShowBanner.bannerView.getChildCount());

        ShadowLog.clear();
        Run.button(ShowBanner.bannerView).performClick();
        Run.idle();
        assertEquals(View.INVISIBLE, MainActivity.bannerContainer.getVisibility());
        assertTrue(Run.log(Logger.TAG).contains("loadBannerAd"));

        MainActivity.showBannerAd(true);
        Run.idle();
        ShadowLog.clear();
        // Hiding takes effect at once, without idling, and drops the loaded banner. The next show
        // finds none, logs that, and leaves the container hidden and empty.
        MainActivity.showBannerAd(false);
        assertEquals(0, ShowBanner.bannerView.getChildCount());
        MainActivity.showBannerAd(true);
        Run.idle();
        assertTrue(Run.log(Logger.TAG).contains("mBannerAd == null"));
        assertEquals(View.INVISIBLE, MainActivity.bannerContainer.getVisibility());
        assertEquals(0, ShowBanner.bannerView.getChildCount());
    }

    @Test
    public void emptyAdUnitIdEndsInLoadError() {
        agreed();
        String fullId = AdId.FullId;
        AdId.FullId = "";
        try {
            ShowFullScreen.initAd();
            MainActivity.showInsertAd("full");
            Run.idle();
            assertTrue(Run.log(Logger.TAG).stream().anyMatch(line -> line.startsWith("FullScreenAdLoaded：MMAdError")));
        } finally {
            AdId.FullId = fullId;
            ShowFullScreen.initAd();
        }
    }

    @Test
    public void fullScreenShowsItselfOnFirstCall() {
        agreed();
        MainActivity.showInsertAd("full");
        Run.idle();
        assertAdShows();
        assertTrue(Run.log(Logger.TAG).contains("onAdShown"));
        assertFalse(Run.log(Logger.TAG).stream().anyMatch(line -> line.startsWith("fullScreen_null")));
    }

    /**
     * The new load must be requested after the shown ad has reported onAdShown.
     */
    @Test
    public void interstitialShowsPreloadedAd() {
        agreed();
        MainActivity.showInsertAd("insert");
        Run.idle();
        assertAdShows();
        List<String> log = Run.log(Logger.TAG);
        assertTrue(log.lastIndexOf("loadInsertAd") > log.indexOf("insert_onAdShown"));
    }

    @Test
    public void rewardVideoShowsLoadedAdAndLoadsNext() {
        agreed();
        MainActivity.showVideoAd();
        Run.idle();
        assertAdShows();
        List<String> log = Run.log(Logger.TAG);
        int shown = log.indexOf("reward_onAdShown");
        assertTrue(shown >= 0);
        // The last line shows that the next load answered with an ad and stored it.
        assertTrue(log.get(log.size() - 1).startsWith("RewardLoaded不为空"));
        assertTrue(log.lastIndexOf("loadRewardAd") > shown);
    }
}
