/*
 * Shows an empty-state row whose message can double as a button. Like NoResultItem, it fills the
 * image, title and message when the holder is created and binds nothing afterwards. The message
 * view is sized to half the screen width. Only when a go listener is given is it restyled red and
 * made clickable.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.CommonUtils;

public class NoResultToMoreItem extends NorviTixRecyclerViewItem<NoResultToMoreItem.NoResultViewHolder> {

    private int resId;
    private String title;
    private String message;
    /**
     * Optional; null leaves the message as plain, non-clickable text.
     */
    private View.OnClickListener goListener;

    public NoResultToMoreItem(int resId, String title, String message, View.OnClickListener goListener) {
        this.resId = resId;
        this.title = title;
        this.message = message;
        this.goListener = goListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_no_result_matched;
    }

    @Override
    protected NoResultViewHolder onCreateViewHolder(View itemView) {
        NoResultViewHolder holder = new NoResultViewHolder(itemView);

        holder.mImage.setImageResource(resId);
        holder.mTitle.setText(title);

        int width = CommonUtils.getScreenWidth(itemView.getContext());

        holder.mContent.setText(message);
        // Integer division: a 1081-pixel-wide screen gives a 540-pixel message width, and
        // requestLayout applies the changed params.
        holder.mContent.getLayoutParams().width = width / 2;
        holder.mContent.requestLayout();

        // The white text color and red rounded background are read through the theme-less
        // Resources getters.
        if (goListener != null) {
            holder.mContent.setTextColor(itemView.getResources().getColor(R.color.or_color_white));
            holder.mContent.setBackground(itemView.getResources().getDrawable(R.drawable.msg_round_btn_red));
            holder.mContent.setOnClickListener(goListener);
        }

        return holder;
    }

    @Override
    protected void onBindViewHolder(NoResultViewHolder viewHolder) {

    }

    /**
     * Uses the same view ids as NoResultItem's holder, but looks them up in a different layout.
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
