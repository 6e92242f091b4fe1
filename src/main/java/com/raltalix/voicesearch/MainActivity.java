package com.raltalix.voicesearch;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Home screen: hosts HomeFragment's grid of search engines and the banner row, and opens the search
 * for the words that the speech prompt of a tapped card hands back.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Speech language that HomeAdapter sends with each prompt: the device's language as a tag.
     */
    static String languageName = Locale.getDefault().toLanguageTag();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
        // This runs on every creation, re-creations included, so the banner row is filled again
        // each time.
        Ad_Global.Get_Banner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null, as on a cancelled prompt. A null list and an empty list both end here
        // without opening anything.
        ArrayList<String> result = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (resultCode != RESULT_OK || result == null || result.isEmpty()) {
            return;
        }
        // The recognizer's best guess comes first
        String words = result.get(0);
        String url;
        // Request codes as HomeAdapter.promptSpeechInput sends them; 106 (contacts) has no URL.
        switch (requestCode) {
            case 100: url = "https://www.google.com/search?q="; break;
            case 101: url = "https://search.yahoo.com/search?p="; break;
            case 102: url = "https://en.wikipedia.org/w/index.php?search="; break;
            case 103: url = "https://yandex.com/search/?text="; break;
            case 104: url = "https://www.youtube.com/results?search_query="; break;
            case 105: url = "https://www.bing.com/search?q="; break;
            case 106: url = null; break;
            case 107: url = "https://www.ask.com/web?q="; break;
            // Any other request code opens nothing.
            default: return;
        }
        Intent search;
        if (url == null) {
            // The contacts app does the search, so no contacts permission is needed
            search = new Intent(Intent.ACTION_SEARCH);
            search.setType(ContactsContract.Contacts.CONTENT_TYPE);
            search.putExtra(SearchManager.QUERY, words);
        } else {
            // Uri.encode escapes spaces and '&', so "alan turing & co" becomes
            // alan%20turing%20%26%20co and the words cannot end the query parameter early.
            search = new Intent(Intent.ACTION_VIEW, Uri.parse(url + Uri.encode(words)));
        }
        // This is reached only when a search is about to open, never for cancelled, empty or
        // unknown results.
        Ad_Global.Get_Full(this);
        startActivity(search);
    }
}
