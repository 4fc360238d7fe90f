/*
 * Renders an empty-page row with an optional icon, title and body text. Each part is shown only
 * when given and is otherwise set to GONE, so the layout collapses around it. The values are fixed
 * at construction and applied on every bind.
 */
package com.norvitix.android.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import unnamed.StringUtils;

public class ORRecyclerViewEmptyPageItem extends NorviTixRecyclerViewItem<ORRecyclerViewEmptyPageItem.ViewHolder> {

    /**
     * Drawable resource id; 0 means no icon, since 0 is never a valid Android resource id.
     */
    private int resId;
    private String title;
    private String content;

    public ORRecyclerViewEmptyPageItem(int resId, String title, String content) {
        this.resId = resId;
        this.title = title;
        this.content = content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_or_recycler_view_empty_page;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder) {
        if (resId != 0) {
            holder.icon.setImageResource(resId);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // Text counts as absent whenever StringUtils.isStringEmpty says so, and the view is then
        // hidden rather than left showing earlier text from a recycled holder.
        if (!StringUtils.isStringEmpty(title)) {
            holder.title.setText(title);
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (!StringUtils.isStringEmpty(content)) {
            holder.content.setText(content);
            holder.content.setVisibility(View.VISIBLE);
        } else {
            holder.content.setVisibility(View.GONE);
        }

    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content_view);
        }
    }
}
