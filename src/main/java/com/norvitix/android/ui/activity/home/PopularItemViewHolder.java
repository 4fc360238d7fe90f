/*
 * Holder for a popular tile in PersonalizeLocationAdapter; it looks up the title, description and
 * image views in the item view and forces the description visible.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;

public class PopularItemViewHolder extends PersonalizeLocationAdapter.ViewHolder {
    public TextView popularTitle;
    public ImageView popularImg;
    public TextView popularTitleDesc;

    public PopularItemViewHolder(View view) {
        super(view);

        this.popularTitle = (TextView) view.findViewById(R.id.id_explore_item_title);
        this.popularTitleDesc = (TextView) view.findViewById(R.id.popular_title_desc);
        popularTitleDesc.setVisibility(View.VISIBLE);
        this.popularImg = (ImageView) view.findViewById(R.id.id_explore_item_icon);
    }
}
