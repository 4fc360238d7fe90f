/*
 * Holds one thumbnail image view and sends clicks on the whole item to the given listener. Nothing
 * is loaded here; the image view is exposed for the caller to fill.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import android.graphics.Bitmap;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;

import java.util.Map;

public final class ThumbNailHolder extends NorviTixRecyclerViewHolder {
    public final RatioNetWorkImageView mSquareNetWorkImageView;

    public static ThumbNailHolder newInstance(View view, View.OnClickListener onClickListener, Map<Integer, Bitmap> map) {
        return new ThumbNailHolder(view, onClickListener, map);
    }

    private ThumbNailHolder(View view, View.OnClickListener onClickListener, Map<Integer, Bitmap> map) {
        super(view);
        // The view with id imageview must be a RatioNetWorkImageView, or the cast throws.
        mSquareNetWorkImageView = (RatioNetWorkImageView) view.findViewById(R.id.imageview);
        view.setOnClickListener(onClickListener);
    }
}
