/*
 * Loads interstitial and banner ads through static helpers that any Activity context can call.
 * Both helpers first check the shared AdStatus switch, and they request an ad only when isOnline
 * reports a network. They choose between the test and the regular unit id by isTestAppAds.
 * Get_Full shows its interstitial from the listener as soon as it loads, while Get_Banner puts a
 * smart banner into the calling activity's RelativeLayout with id adView. Any exception is printed
 * and swallowed, so callers never see a failure.
 */
package com.raltalix.voicesearch;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ad_Global {
    /**
     * Holds the banner most recently created by Get_Banner; each online call replaces it.
     */
    public  static AdView adView;
    public static String AD_Banner_ID_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static String AD_Full_ID_Test = "ca-app-pub-3940256099942544/1033173712";
    public static String AD_Banner = "YOUR_BANNER_AD_UNIT_ID";
    public static String AD_Full = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String Native_id = "YOUR_NATIVE_AD_UNIT_ID";
    /**
     * When true, both helpers use the *_TEST / *_Test unit ids above instead of AD_Banner and
     * AD_Full.
     */
    public static boolean isTestAppAds = false;
    /**
     * Master switch: when false, neither Get_Full nor Get_Banner requests anything.
     */
    public static boolean AdStatus = true;
    /**
     * Tap counter that HomeAdapter increments on each tile click; nothing in this class reads it.
     */
    public static int adcount = 0;

    /**
     * Returns before the ad has loaded; the ad appears later from Ad_Listener_Class.onAdLoaded.
     */
    public static void Get_Full(final Context context) {
        try {
            if (AdStatus && isOnline(context)) {

                AdRequest adRequest = new AdRequest.Builder().build();
                final InterstitialAd interstitialAd = new InterstitialAd(context);

                interstitialAd.setAdUnitId(isTestAppAds ? AD_Full_ID_Test : AD_Full);

                interstitialAd.loadAd(adRequest);
                // The listener keeps this same instance so that its onAdLoaded can call show() on
                // it.
                interstitialAd.setAdListener(new Ad_Listener_Class(interstitialAd));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the interstitial as soon as it has loaded
    static class Ad_Listener_Class extends AdListener {
        private final InterstitialAd interstitialAd;

        Ad_Listener_Class(InterstitialAd interstitialAd) {
            this.interstitialAd = interstitialAd;
        }

        @Override
        public void onAdLoaded() {
            // Confirms the ad is ready before show(), so show() is never called on an unloaded ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

    }

    public static void Get_Banner(final Context context) {

        try {
            if (AdStatus) {
                // Requires context to be an Activity whose layout holds a RelativeLayout with id
                // adView; a wrong context or a missing view ends in an exception that is only
                // printed below.
                final RelativeLayout r_lay = (RelativeLayout) ((Activity)context).findViewById(R.id.adView);
                if (isOnline(context)) {

                    AdRequest adRequest = new AdRequest.Builder().build();

                    // The container is made visible only on the online path; offline it keeps the
                    // visibility from its layout.
                    r_lay.setVisibility(View.VISIBLE);

                    adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(isTestAppAds ? AD_Banner_ID_TEST : AD_Banner);
                    r_lay.addView(adView);

                    adView.loadAd(adRequest);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * With no active network, getActiveNetworkInfo returns null and the result is false; otherwise
     * the network must be connected or still connecting.
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager cManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cManager.getActiveNetworkInfo() != null && cManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}
