/*
 * Shows a network-unavailable message with a retry button as a list row, passing the click
 * listener to the holder it creates.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.viewHolder.ConnectionErrorHolder;

public final class ConnectionErrorItem extends NorviTixRecyclerViewItem<ConnectionErrorHolder> {

    private View.OnClickListener mOnClickListener;

    public static ConnectionErrorItem newInstance(View.OnClickListener pOnClickListener) {
        return new ConnectionErrorItem(pOnClickListener);
    }

    private ConnectionErrorItem(View.OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_connection_error;
    }

    @Override
    protected ConnectionErrorHolder onCreateViewHolder(View pView) {
        return ConnectionErrorHolder.newInstance(pView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(ConnectionErrorHolder pHolder) {
        // The title, message and button label are read from resources on every bind, so they
        // follow the current locale.
        pHolder.mErrorTitle.setText(pHolder.itemView.getResources().getString(R.string.empty_network_unavailable_title));
        pHolder.mErrorMessage.setText(pHolder.itemView.getResources().getString(R.string.empty_network_unavailable_message));
        pHolder.mRetryButton.setText(pHolder.itemView.getResources().getString(R.string.alert_retry));
    }
}
