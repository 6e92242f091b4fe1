/*
 * Shows the home screen as a three-column grid of eight search tiles. onCreateView inflates the
 * layout and keeps it in a field. onActivityCreated then copies the three parallel arrays into
 * lists and hands them to HomeAdapter. The array order therefore decides which engine key each
 * tile's position selects in the adapter's click handler.
 */
package com.raltalix.voicesearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    View view;
    /**
     * name, image and color must have the same length and order, because the loop below indexes
     * image and color using name.length.
     */
    String name[] = {
            "Google",
            "Wikipedia",
            "Yandex",
            "YouTube",
            "Bing",
            "Yahoo",
            "Contact",
            "Ask",
            };

    Integer image[] = {
            R.drawable.google,
            R.drawable.wikipedia,
            R.drawable.yandex,
            R.drawable.youtube,
            R.drawable.bing,
            R.drawable.yahoo,
            R.drawable.phonebook,
            R.drawable.ask,
            };

    Integer color[] = {
            R.color.google,
            R.color.wiki,
            R.color.yandex,
            R.color.you,
            R.color.bing,
            R.color.yahoo,
            R.color.contact,
            R.color.ask,
            };

    /**
     * Filled by onActivityCreated and passed to the adapter by reference, so the adapter reads
     * these same lists.
     */
    ArrayList<String> FunctionName=new ArrayList<>();
    ArrayList<Integer> FunctionImage=new ArrayList<>();
    ArrayList<Integer> FunctionColor=new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the view field because onActivityCreated finds the RecyclerView inside it.
        view=inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Eight names give eight entries in each list, with index i in all three describing
            // the same tile.
            for (int i=0 ; i<name.length ; i++)
            {
                FunctionName.add(name[i]);
                FunctionImage.add(image[i]);
                FunctionColor.add(color[i]);
            }

            RecyclerView homedata=(RecyclerView)view.findViewById(R.id.home_list);
            HomeAdapter mAdapter=new HomeAdapter(getActivity(),FunctionName,FunctionImage,FunctionColor);
            // Tells RecyclerView that changes to its items do not change the size of the
            // RecyclerView itself.
            homedata.setHasFixedSize(true);
            // Three columns: the eight tiles fill two full rows and two cells of a third.
            RecyclerView.LayoutManager mLayoutManager=new GridLayoutManager(getActivity(),3);
            homedata.setLayoutManager(mLayoutManager);
            homedata.setItemAnimator(new DefaultItemAnimator());
            homedata.setAdapter(mAdapter);

        }catch (Exception e)
        {
            // Any failure during setup is only logged, and the fragment continues without
            // rethrowing.
            Log.e("Home Fragment","Problem in Adapter"+e.getMessage());
        }
    }
}
