/*
 * A blank spacer row with a fixed height. The height reaches the view only through the holder
 * created in onCreateViewHolder. onBindViewHolder does nothing, so the height is never reapplied
 * when a holder is bound again.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.view.View;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.viewHolder.SpaceHolder;

public final class SpaceItem extends NorviTixRecyclerViewItem<SpaceHolder> {
    private final int mHeight;

    public static SpaceItem newInstance(int height) {
        return new SpaceItem(height);
    }

    private SpaceItem(int height) {
        mHeight = height;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_space_03aa;
    }

    @Override
    protected SpaceHolder onCreateViewHolder(View view) {
        return SpaceHolder.newInstance(view,mHeight);
    }

    @Override
    protected void onBindViewHolder(SpaceHolder holder) {

    }
}
