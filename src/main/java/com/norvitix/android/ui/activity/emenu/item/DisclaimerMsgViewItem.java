/*
 * Shows the disclaimer layout as a static list row; binding does nothing and the holder looks up
 * no views, so all content comes from the layout.
 */
package com.norvitix.android.ui.activity.emenu.item;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class DisclaimerMsgViewItem extends NorviTixRecyclerViewItem<DisclaimerMsgViewItem.DisclaimerMsgViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.item_disclaimer_msg_view;
    }


    @Override
    protected DisclaimerMsgViewHolder onCreateViewHolder(final View view) {
        return new DisclaimerMsgViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final DisclaimerMsgViewHolder holder) {

    }
    /**
     * A non-static inner class, so each holder keeps a reference to the item that created it.
     */
    class DisclaimerMsgViewHolder extends NorviTixRecyclerViewHolder {

        DisclaimerMsgViewHolder(final View view) {
            super(view);
        }

    }
}
