package com.raltalix.voicesearch;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.Locale;

/**
 * Home screen: hosts HomeFragment's grid of search engines and the banner row.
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
        Ad_Global.Get_Banner(this);
    }
}
