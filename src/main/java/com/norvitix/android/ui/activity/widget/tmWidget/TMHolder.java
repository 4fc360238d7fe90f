/*
 * Holds one time-slot cell's views plus style overrides that TMItem copies in on each bind. The
 * click listener goes on the inner R.id.item layout, not on the whole item view.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;

public final class TMHolder extends NorviTixRecyclerViewHolder {
    View mLayout;
    TextView mTm;
    // The same R.id.tm cell as mTm, as the tick-drawing TmTextView it is.
    TmTextView mTimeTm;
    TextView mTag;
    /**
     * Null means no override; the status classes then fall back to built-in drawables and colours.
     */
    Integer textColor;
    Integer timeSlotBg;
    Integer timeSlotPressBg;
    Integer timeslotBgSelector;
    boolean isPremiumMenu;

    TMHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        mLayout = itemView.findViewById(R.id.item);
        mTm = itemView.findViewById(R.id.tm);
        mTimeTm = (TmTextView) mTm;
        mLayout.setOnClickListener(listener);
        mTag = itemView.findViewById(R.id.tag);
    }
}
