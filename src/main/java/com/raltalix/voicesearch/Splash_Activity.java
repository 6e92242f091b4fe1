/*
 * Shows a full-screen splash while an interstitial loads, then opens MainActivity. The Ad_Show
 * flag is the shared gate: the ad is shown, and the timers forward, only while it is true, and
 * GoToMainScreen and onDestroy clear it. The main screen opens by one of three paths. It opens
 * when the shown ad is closed, 3 seconds after a load failure, or when the 15-second
 * MainScreenTimer fires if neither of those has happened yet.
 */
package com.raltalix.voicesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_Activity extends Activity {
    private InterstitialAd interstitialAd;
    private Handler handler;
    // True while the splash still waits for the ad or a timeout
    boolean Ad_Show = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView; both are set here even
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        handler = new Handler();
        // Fallback: after 15000 ms MainScreenTimer opens the main screen, unless an ad has been
        // shown or something has already forwarded.
        handler.postDelayed(new MainScreenTimer(), 15000);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(this);
        // The unit id is always AD_Full here; Ad_Global.isTestAppAds is not consulted.
        interstitialAd.setAdUnitId(Ad_Global.AD_Full);
        interstitialAd.loadAd(adRequest);

        Ad_Show = true;
        interstitialAd.setAdListener(new InterstitialListener());


    }

    class InterstitialListener extends AdListener {
        @Override
        public void onAdLoaded() {
            // Clearing Ad_Show before show() stops both timers from forwarding, so navigation then
            // waits for onAdClosed.
            if (interstitialAd.isLoaded() && Ad_Show) {
                Ad_Show = false;
                interstitialAd.show();

            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // Waits 3000 ms before forwarding. The 15-second timer stays queued but finds Ad_Show
            // false once this one has forwarded.
            handler.postDelayed(new FailedLoadTimer(), 3000);
        }

        @Override
        public void onAdClosed() {
            // Reached only after the ad was shown, because onAdLoaded is the one place that calls
            // show().
            GoToMainScreen();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        class FailedLoadTimer implements Runnable {
            public void run() {
                // Does nothing if the splash was already destroyed or another path has already
                // forwarded.
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }
    }

    class MainScreenTimer implements Runnable {
        public void run() {
            if (Ad_Show) {
                GoToMainScreen();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Once the splash is gone (also when the user leaves it with back), no timer or late ad may
        // open the main screen, and the pending timers let go of this activity.
        Ad_Show = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void GoToMainScreen() {
        // Cleared first so that any timer still queued does nothing; finish() takes the splash off
        // the back stack.
        Ad_Show = false;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
