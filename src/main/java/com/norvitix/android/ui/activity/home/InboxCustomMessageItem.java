/*
 * Binds one custom inbox message into a list row. The item owns the message, inflates the inbox
 * row layout, and through its ViewHolder shows the title and makes the whole row open the
 * message's URL. The holder drops its click listener when the row is recycled, so a reused row
 * never keeps a handler that points at an earlier message.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.UserInboxModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.UrlOpener;

public class InboxCustomMessageItem extends NorviTixRecyclerViewItem<InboxCustomMessageItem.ViewHolder> {

    private UserInboxModel.CustomMessage mMessage;

    public InboxCustomMessageItem(UserInboxModel.CustomMessage message) {
        mMessage = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_inbox;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.title.setText(mMessage.title);
        // The listener reads mMessage when the row is clicked, not when it is bound, and opens the
        // URL from the activity returned by getNorviTixSuperActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlOpener.openUrl(getNorviTixSuperActivity(), mMessage.url);
            }
        });
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }

}
