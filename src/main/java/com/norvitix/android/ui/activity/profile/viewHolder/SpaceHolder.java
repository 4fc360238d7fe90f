/*
 * Sizes an empty spacer item by setting the height of its body child when the holder is built.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;

public final class SpaceHolder extends NorviTixRecyclerViewHolder {
    public static SpaceHolder newInstance(View view, int height) {
        return new SpaceHolder(view, height);
    }

    private SpaceHolder(View view, int height) {
        super(view);
        View body = view.findViewById(R.id.body);
        ViewGroup.LayoutParams layoutParams = body.getLayoutParams();

        // The value goes straight into LayoutParams.height, so it is in pixels. MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) also work here.
        layoutParams.height = height;
        body.setLayoutParams(layoutParams);
    }
}
