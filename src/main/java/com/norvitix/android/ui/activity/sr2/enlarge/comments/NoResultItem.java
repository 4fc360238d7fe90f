/*
 * Shows a fixed empty-state row: an image, a title line and a message line, all supplied to the
 * constructor. Content is written when the holder is created, and the bind step does nothing.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class NoResultItem extends NorviTixRecyclerViewItem<NoResultItem.NoResultViewHolder>  {

    /**
     * A drawable resource id, passed to setImageResource.
     */
    private int resId;
    private String title;
    private String message;

    public NoResultItem(int resId, String title, String message){

        this.resId = resId;
        this.title = title;
        this.message = message;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_noresult_layout;
    }

    /**
     * Image, title and message are set here, once per new holder, which is why onBindViewHolder
     * has nothing left to do.
     */
    @Override
    protected NoResultViewHolder onCreateViewHolder(View view) {
        NoResultViewHolder viewHolder = new NoResultViewHolder(view);

        viewHolder.mImage.setImageResource(resId);
        viewHolder.mTitle.setText(title);
        viewHolder.mContent.setText(message);

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(NoResultViewHolder viewHolder) {

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the NoResultItem that
     * created it.
     */
    public class NoResultViewHolder extends NorviTixRecyclerViewHolder{

        public ImageView mImage;
        public TextView mTitle;
        public TextView mContent;

        public NoResultViewHolder(View itemView) {
            super(itemView);

            mImage = (ImageView) itemView.findViewById(R.id.sr_noresult_image);
            mTitle = (TextView) itemView.findViewById(R.id.sr_no_result_tv_1st_line);
            mContent = (TextView) itemView.findViewById(R.id.sr_no_result_tv_2nd_line);

        }
    }
}
