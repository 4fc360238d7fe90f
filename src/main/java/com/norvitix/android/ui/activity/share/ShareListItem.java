/*
 * Binds a ShareItem to a share-grid row that shows the app label and icon. Taps on the row are
 * reported to a ListItemClickListener, with this item as the argument. The click handler is made
 * once per item and attached again on each bind, so a recycled view reports the item it was bound
 * to last.
 */
package com.norvitix.android.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class ShareListItem extends NorviTixRecyclerViewItem<ShareListItem.ViewHolder> {

    public ShareItem shareItem;

    ListItemClickListener<ShareListItem> shareOnClickListener;

    View.OnClickListener shareClick;
    public ShareListItem(ShareItem shareItem, ListItemClickListener<ShareListItem> shareOnClickListener) {
        this.shareItem = shareItem;
        this.shareOnClickListener = shareOnClickListener;
        // The handler reads the listener field at click time, so a null listener simply ignores
        // taps.
        shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ShareListItem.this.shareOnClickListener != null) {
                    ShareListItem.this.shareOnClickListener.onItemClicked(ShareListItem.this);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // The title shows AppName, not name.
        String AppName = shareItem.AppName;
        holder.textViewTitle.setText(AppName);
        holder.imageView.setImageDrawable(shareItem.icon);
        holder.holderView.setOnClickListener(shareClick);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        ImageView imageView;
        TextView textViewTitle;
        View holderView;

        public ViewHolder(View view) {
            super(view);
            // Clicks are attached to the section_item_layout view found here rather than to
            // itemView.
            holderView = view.findViewById(R.id.section_item_layout);
            textViewTitle = (TextView)view.findViewById(R.id.app_name);
            imageView = (ImageView)view.findViewById(R.id.app_icon);
        }
    }
}
