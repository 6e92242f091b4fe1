package com.raltalix.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @After
    public void adsOn() {
        Ad_Global.AdStatus = true;
    }

    @Test
    public void showsEightCardsThreeToARowAndABanner() {
        MainActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_list);
        String[] names = {"Google", "Wikipedia", "Yandex", "YouTube", "Bing", "Yahoo", "Contact", "Ask"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View card = list.getChildAt(i);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.card_text)).getText().toString());
            assertNotNull(((ImageView) card.findViewById(R.id.card_image)).getDrawable());
            assertEquals(i / 3 == 0, card.getTop() == list.getChildAt(0).getTop());
        }
        assertTrue(list.getChildAt(3).getTop() < list.getChildAt(6).getTop());

        RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void noBannerWithAdsOffOrOffline() {
        Ad_Global.AdStatus = false;
        assertEquals(0, ((RelativeLayout) start().findViewById(R.id.adView)).getChildCount());

        Ad_Global.AdStatus = true;
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RelativeLayout banner = (RelativeLayout) start().findViewById(R.id.adView);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
