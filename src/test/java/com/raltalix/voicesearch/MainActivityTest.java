/*
 * Drives MainActivity under Robolectric from launch through a card tap and the speech prompt's
 * result to the search it opens, checking the grid, the banner and the routing by request code.
 * Each test starts a fresh activity through start(), which idles the main looper for a second so
 * posted work runs before any check. tap() clicks a grid child and reads back the intent started
 * for a result, and words() builds the recognizer's reply.
 */
package com.raltalix.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Ad_Global.AdStatus is static, so a test that turns ads off would carry that into later tests
     * without this reset.
     */
    @After
    public void adsOn() {
        Ad_Global.AdStatus = true;
    }

    @Test
    public void showsEightCardsThreeToARowAndABanner() {
        MainActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_list);
        // Expected labels by grid position; at three cards to a row, the eight cards fill rows of
        // 3, 3 and 2.
        String[] names = {"Google", "Wikipedia", "Yandex", "YouTube", "Bing", "Yahoo", "Contact", "Ask"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View card = list.getChildAt(i);
            assertEquals(names[i], ((TextView) card.findViewById(R.id.card_text)).getText().toString());
            assertNotNull(((ImageView) card.findViewById(R.id.card_image)).getDrawable());
            // i / 3 is 0 only for positions 0 to 2, so exactly those share the first card's top;
            // position 4, for example, gives 1 and must sit lower.
            assertEquals(i / 3 == 0, card.getTop() == list.getChildAt(0).getTop());
        }
        // Position 3 must sit above position 6, which shows that a third row exists rather than
        // only that the cards leave the first row.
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
        // A null active network means offline; the holder must then be both empty and GONE.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RelativeLayout banner = (RelativeLayout) start().findViewById(R.id.adView);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Taps the card at position and returns the speech prompt it started. */
    static IntentForResult tap(MainActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.home_list)).getChildAt(position).performClick();
        // Returns null when nothing was started for a result, which the unsupported-speech check
        // below relies on.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static Intent words(String... words) {
        // With no arguments the EXTRA_RESULTS list is present but empty, unlike a reply with no
        // extra at all.
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
    }

    @Test
    public void tapStartsSpeechPromptForItsEngine() {
        MainActivity activity = start();
        int count = Ad_Global.adcount;
        // Position 1 is Wikipedia, whose request code is 102, so grid order and request codes do
        // not line up.
        IntentForResult prompt = tap(activity, 1);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, prompt.intent.getAction());
        assertEquals(102, prompt.requestCode);
        assertEquals(MainActivity.languageName, prompt.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(activity.getString(R.string.speech_prompt), prompt.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        assertEquals(count + 1, Ad_Global.adcount);

        // Makes starting an unresolvable intent fail, as on a device without a recognizer; the tap
        // must then start nothing and show the not-supported toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(activity, 1));
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spokenWordsOpenTheTappedEnginesSearch() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Indexed by grid position, not by request code; null marks the contacts card, which
        // searches through the contacts app instead of a URL.
        String[] urls = {
                "https://www.google.com/search?q=",
                "https://en.wikipedia.org/w/index.php?search=",
                "https://yandex.com/search/?text=",
                "https://www.youtube.com/results?search_query=",
                "https://www.bing.com/search?q=",
                "https://search.yahoo.com/search?p=",
                null,
                "https://www.ask.com/web?q=",
        };
        for (int i = 0; i < urls.length; i++) {
            IntentForResult prompt = tap(activity, i);
            // Drops anything already started, so the next started activity read below is the
            // search that the result opens.
            shadow.clearNextStartedActivities();
            // Only the first of the two guesses may reach the search, and its spaces and ampersand
            // must be encoded: "alan turing & co" becomes alan%20turing%20%26%20co.
            shadow.receiveResult(prompt.intent, Activity.RESULT_OK, words("alan turing & co", "alan"));
            Intent search = shadow.getNextStartedActivity();
            if (urls[i] == null) {
                assertEquals(Intent.ACTION_SEARCH, search.getAction());
                assertEquals(ContactsContract.Contacts.CONTENT_TYPE, search.getType());
                assertEquals("alan turing & co", search.getStringExtra(SearchManager.QUERY));
            } else {
                assertEquals(Intent.ACTION_VIEW, search.getAction());
                assertEquals(Uri.parse(urls[i] + "alan%20turing%20%26%20co"), search.getData());
            }
        }
    }

    @Test
    public void cancelledWordlessOrUnknownResultOpensNothing() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        IntentForResult prompt = tap(activity, 0);
        shadow.clearNextStartedActivities();
        // Three results that must open nothing: a cancelled prompt, an OK reply with no guesses,
        // and request code 99, which is outside the routed set.
        shadow.receiveResult(prompt.intent, Activity.RESULT_CANCELED, words("alan"));
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, words());
        activity.onActivityResult(99, Activity.RESULT_OK, words("alan"));
        assertNull(shadow.getNextStartedActivity());
    }
}
