/*
 * Holds the title and message views of a connection error item, and sends clicks on its retry
 * button to the given listener.
 */
package com.norvitix.android.ui.activity.profile.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;

public final class ConnectionErrorHolder extends NorviTixRecyclerViewHolder {
    public final TextView mErrorTitle;
    public final TextView mErrorMessage;
    public final TextView mRetryButton;

    public static ConnectionErrorHolder newInstance(View view, View.OnClickListener onClickListener) {
        return new ConnectionErrorHolder(view, onClickListener);
    }

    private ConnectionErrorHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        mErrorTitle = (TextView) view.findViewById(R.id.error_title);
        mErrorMessage = (TextView) view.findViewById(R.id.error_message);
        // The lookup is cast to Button, so the layout must declare btn_retry as a Button or a
        // subclass. The field itself keeps the wider TextView type.
        mRetryButton = (Button) view.findViewById(R.id.btn_retry);
        mRetryButton.setOnClickListener(onClickListener);
    }
}
