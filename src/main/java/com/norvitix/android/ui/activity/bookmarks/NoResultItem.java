/*
 * Shows one empty-state row with an image, a title and a message. The values are applied when the
 * holder is created, and onBindViewHolder does nothing, so a holder keeps the content of the item
 * that created it.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class NoResultItem extends NorviTixRecyclerViewItem<NoResultItem.NoResultViewHolder> {
    /**
     * Drawable resource id shown in the image view.
     */
    private int resId;
    private String title;
    private String message;

    public NoResultItem(int resId, String title, String message) {
        this.resId = resId;
        this.title = title;
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmarks_noresult_item;
    }

    @Override
    protected NoResultViewHolder onCreateViewHolder(View itemView) {
        NoResultViewHolder holder = new NoResultViewHolder(itemView);

        holder.mImage.setImageResource(resId);
        holder.mTitle.setText(title);

        holder.mContent.setText(message);

        return holder;
    }

    @Override
    protected void onBindViewHolder(NoResultViewHolder viewHolder) {

    }

    /**
     * Non-static, so each holder keeps a reference to its item. The three views are looked up once
     * here.
     */
    public class NoResultViewHolder extends NorviTixRecyclerViewHolder {
        public ImageView mImage;
        public TextView mTitle;
        public TextView mContent;
        public NoResultViewHolder(View itemView) {
            super(itemView);

            mImage = (ImageView) itemView.findViewById(R.id.mainImage);
            mTitle = (TextView) itemView.findViewById(R.id.tv_content_topic);
            mContent = (TextView) itemView.findViewById(R.id.tv_content_text);
        }
    }
}
