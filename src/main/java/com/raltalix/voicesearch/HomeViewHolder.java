/*
 * Caches the text, image and card container of one inflated grid item, each found by id once in
 * the constructor, so code that binds the item can reach them through package-private fields.
 */
package com.raltalix.voicesearch;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one search-engine card (view_home_category) for HomeAdapter.
 */
public class HomeViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    ImageView imageView;
    CardView cardView;

    public HomeViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.card_text);
        imageView = (ImageView) itemView.findViewById(R.id.card_image);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
    }
}
