/*
 * Checks when the splash hands over to MainActivity: three seconds after a failed interstitial
 * load, at once when the ad is closed, and never after the user has left. A hand-over happens only
 * once in each case.
 */
package com.raltalix.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles 15 seconds after the first hand-over to prove that no later timer starts MainActivity
     * a second time.
     */
    private static void assertStartsMainOnce(Splash_Activity activity) {
        ShadowActivity splash = shadowOf(activity);
        Intent next = splash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        idle(15000);
        assertNull(splash.getNextStartedActivity());
    }

    @Test
    public void failedAdLoadStartsMainAfterThreeSeconds() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The interstitial load fails on a callback posted to the main thread, yet nothing may
        // start before 3000 ms; 2900 plus 100 lands exactly on that mark.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertStartsMainOnce(splash);
    }

    @Test
    public void leavingTheSplashStartsNothingLater() {
        ActivityController<Splash_Activity> controller =
                Robolectric.buildActivity(Splash_Activity.class).setup();
        // A back press followed by full teardown must cancel any pending hand-over.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(15000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void closedAdStartsMainAtOnce() {
        Splash_Activity activity = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        activity.new InterstitialListener().onAdClosed();
        assertStartsMainOnce(activity);
    }
}
