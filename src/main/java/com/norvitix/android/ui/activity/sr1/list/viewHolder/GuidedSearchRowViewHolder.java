/*
 * Looks up a guided-search row's image and text views once, when the holder is built, so an
 * adapter can fill them for each position without searching the view tree again. The image view
 * gets the same placeholder drawable for both its loading and its error state, so a failed load
 * looks the same as one still in progress.
 */
package com.norvitix.android.ui.activity.sr1.list.viewHolder;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.GuideItemImageView;


public class GuidedSearchRowViewHolder extends RecyclerView.ViewHolder {
    public GuideItemImageView mImageView;
    public TextView mTextView;

    public GuidedSearchRowViewHolder(View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.guidedSearchItemImage);
        mTextView = itemView.findViewById(R.id.guidedSearchItemText);

        Drawable placeholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.grid_menu_placeholder);
        mImageView.setPlaceholderDrawable(placeholder);
        mImageView.setErrorDrawable(placeholder);
    }
}
