package demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The player's consent, which counts once for a run of the app: this class runs in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void consentStartsSdksAndLogsInOnce() {
        Run.launch();
        MainActivity.userAgree(true);
        Run.idle();
        List<String> log = Run.log(Logger.TAG);
        assertTrue(log.contains("initMIMO_onSuccess"));
        assertTrue(log.contains("login_success"));

        ShadowLog.clear();
        MainActivity.userAgree(true);
        Run.idle();
        log = Run.log(Logger.TAG);
        assertFalse(log.contains("initMIMO_onSuccess"));
        assertFalse(log.contains("进入initUser"));
    }
}
