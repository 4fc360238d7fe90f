/*
 * Declares the single hook that holders with stored image URLs implement to start loading them.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

public interface IViewHolder {
    void updateImg();
}
