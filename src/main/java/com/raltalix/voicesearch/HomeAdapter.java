/*
 * Binds the home grid's tiles and turns a tile tap into a speech recognition request.
 * onBindViewHolder fills each tile from three parallel lists by position and, on click, stores an
 * engine key in the static browser field and calls promptSpeechInput. promptSpeechInput reads that
 * shared field, not a parameter, to choose the request code for startActivityForResult, so the
 * field must be set before each call. The recognized speech then returns through the hosting
 * activity's onActivityResult with that request code.
 */
package com.raltalix.voicesearch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    /**
     * The three lists are parallel, so index i of each describes tile i. getItemCount uses only
     * FunctionName's size, so the other two must be at least as long.
     */
    ArrayList<String> FunctionName;
    ArrayList<Integer> FunctionImage;
    ArrayList<Integer> FunctionColor;
    /**
     * Engine key of the last tapped tile. It is static, so it is shared by every adapter instance,
     * and promptSpeechInput reads it.
     */
    static String browser;

    public HomeAdapter(Context context, ArrayList<String> FunctionName, ArrayList<Integer> FunctionImage, ArrayList<Integer> FunctionColor) {
        mcontext = context;
        this.FunctionName = FunctionName;
        this.FunctionImage = FunctionImage;
        this.FunctionColor = FunctionColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params declared on the item's root in XML are not
        // applied.
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_category, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        try {
            // This cast holds because onCreateViewHolder only ever creates HomeViewHolder.
            HomeViewHolder categoryViewHolder = (HomeViewHolder) holder;
            categoryViewHolder.textView.setText(FunctionName.get(position));
            categoryViewHolder.textView.setBackgroundResource(FunctionColor.get(position));
            categoryViewHolder.imageView.setImageResource(FunctionImage.get(position));
            // The listener captures position as it was when this tile was bound.
            categoryViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs the count before incrementing it, so the first tap logs 0.
                    Log.d("Count", String.valueOf(Ad_Global.adcount));
                    Ad_Global.adcount=Ad_Global.adcount+1;
                    // Maps position to key: 0 google, 1 wiki, 2 yan, 3 you, 4 bing, 5 yahoo, 6
                    // con, 7 ask, following the order of the name array in HomeFragment. Any other
                    // position sets nothing and launches nothing.
                    if (position==0){
                        browser="google";
                        promptSpeechInput(mcontext);
                    }if (position==1){
                        browser="wiki";

                        promptSpeechInput(mcontext);
                    }if (position==2){
                        browser="yan";

                        promptSpeechInput(mcontext);
                    } if (position==3){
                        browser="you";

                        promptSpeechInput(mcontext);
                    }if (position==4){
                        browser="bing";

                        promptSpeechInput(mcontext);
                    }if (position==5){
                        browser="yahoo";

                        promptSpeechInput(mcontext);
                    }
                    if (position==6){
                        browser="con";
                        promptSpeechInput(mcontext);
                    }
                    if (position==7){
                        browser="ask";
                        promptSpeechInput(mcontext);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts speech recognition; the request code tells the caller which search engine was chosen
    public static void promptSpeechInput(Context mcontext) {
        try {

            // Free-form language model, so any spoken phrase is accepted rather than short
            // commands.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // The recognition language comes from the static MainActivity.languageName.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, MainActivity.languageName);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,mcontext.getResources().getString(R.string.speech_prompt));
            // The engine key is also attached to the intent as an extra named browser.
            intent.putExtra("browser", browser);
            // browser must be non-null here because equals is called on it. Request codes are wiki
            // 102, yan 103, you 104, bing 105, yahoo 101, con 106 and ask 107, and google or any
            // other key gets 100. For example, a tap on tile 4 sets bing and launches with request
            // code 105.
            if (browser.equals("wiki")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent, 102);
                } catch (ActivityNotFoundException a) {
                    // Shown when no installed activity handles ACTION_RECOGNIZE_SPEECH; the same
                    // toast repeats in every branch.
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else if (browser.equals("yan")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent, 103);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else if (browser.equals("you")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent, 104);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else if (browser.equals("bing")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent,105);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else if (browser.equals("yahoo")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent,101);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else if (browser.equals("con")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent, 106);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else if (browser.equals("ask")){
                try {
                    ((Activity)mcontext).startActivityForResult(intent,107);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }else {
                try {
                    ((Activity)mcontext).startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(mcontext,mcontext.getResources().getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();

                }
            }

        }catch (Resources.NotFoundException e){
            // Only a missing string resource is caught here; any other exception, such as a
            // non-Activity context, reaches the caller.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The tile count comes from FunctionName alone.
        return FunctionName.size();
    }
}
