/*
 * Wraps an item whose root view is itself the button text, and sends its clicks to the given
 * listener.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;

public final class MyOrButtonHolder extends NorviTixRecyclerViewHolder {
    public final TextView mButton;

    public static MyOrButtonHolder newInstance(View view, View.OnClickListener onClickListener) {
        return new MyOrButtonHolder(view, onClickListener);
    }

    private MyOrButtonHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        // The root view must be a TextView, or this cast throws.
        mButton = (TextView) view;
        mButton.setOnClickListener(onClickListener);
    }
}
