/*
 * Shows the empty-result row of a list: an image resource plus an optional title and message
 * supplied by the caller. Binding always sets the image, but writes the title and message only
 * when they are non-empty.
 */
package com.norvitix.android.ui.activity.jobs.sr1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class NoResultItem extends NorviTixRecyclerViewItem<NoResultItem.NoResultViewHolder> {

    /**
     * A drawable resource id passed to setImageResource on every bind, without any empty check.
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
        return R.layout.sr1_no_result_item;
    }

    @Override
    protected NoResultViewHolder onCreateViewHolder(View view) {
        return new NoResultViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NoResultViewHolder holder) {
        //set resId
        holder.mImage.setImageResource(resId);

        //set text
        if (!StringUtils.isEmpty(title)) {
            holder.mTitle.setText(title);
        }
        // An empty title or message leaves that TextView with whatever text it already holds. That
        // is the layout's own text, or on a reused holder the text from an earlier bind.
        if (!StringUtils.isEmpty(message)) {
            holder.mContent.setText(message);
        }
    }

    public class NoResultViewHolder extends NorviTixRecyclerViewHolder {
        public ImageView mImage;
        public TextView mTitle;
        public TextView mContent;

        public NoResultViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.no_result_view);
            mTitle = view.findViewById(R.id.title_text);
            mContent = view.findViewById(R.id.content_text);
        }
    }
}
