/*
 * Binds a titled row of text for a more-info list and forwards taps to an optional listener.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class Sr2MoreInfoListItem extends NorviTixRecyclerViewItem<Sr2MoreInfoListItem.ViewHolder> {

    private View.OnClickListener mViewOnClickListener = null;

    private String title;

    private String text;

    public Sr2MoreInfoListItem(String title, String text, View.OnClickListener listener) {
        this.title = title;
        this.text = text;
        mViewOnClickListener = listener;
    }

    /**
     * Rows built without a listener still get a click handler, which makes them clickable but does
     * nothing on tap.
     */
    public Sr2MoreInfoListItem(String title, String text) {
        this(title, text, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_item_more_info_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.mTitle.setText(title);
        holder.mText.setText(text);
        // A new wrapper is set on every bind and checks the listener at click time, so a null
        // listener is simply skipped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( null != mViewOnClickListener ) {
                    mViewOnClickListener.onClick(view);
                }
            }
        });
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mTitle;
        public ImageView mIcon;
        public TextView mText;
        public LinearLayout mBottomLine;
        public LinearLayout mLayoutRoot;

        public ViewHolder(View view) {
            super(view);

            mTitle = (TextView) view.findViewById(R.id.title);
            mIcon = (ImageView) view.findViewById(R.id.icon);
            mText = (TextView) view.findViewById(R.id.text);
            mBottomLine = (LinearLayout) view.findViewById(R.id.layout_bottom_line);
            mLayoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        }
    }
}
