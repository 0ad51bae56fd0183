package demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, left out of the plain test run by its name: Android's part under Robolectric, then
 * the calls that the game's script makes once it has loaded. It prints the app's log and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        JSBridge.hideSplash();
        MainActivity.userAgree(true);
        Run.idle();
        for (String line : Run.log(Logger.TAG)) {
            System.out.println(line);
        }
    }
}
