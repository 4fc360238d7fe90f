/*
 * Renders an empty-result row whose icon, title, optional body text and optional button all come
 * from a NoResultType. The body is shown only for a positive text id, and it is formatted with the
 * distance when the distance is positive. The button is shown only for a positive text id and is
 * wired to the listener given at construction, which stays null with the single-argument
 * constructor.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;

public final class NoResultItem extends NorviTixRecyclerViewItem<NoResultItem.NoResultViewHolder> {

    private NoResultType mNoResultType;
    /**
     * Null unless the two-argument constructor is used; a null listener leaves the button with no
     * tap action.
     */
    private View.OnClickListener mOnClickListener;

    public NoResultItem(NoResultType noResultType) {
        mNoResultType = noResultType;
    }

    public NoResultItem(NoResultType noResultType, View.OnClickListener onClickListener) {
        mNoResultType = noResultType;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_no_result;
    }

    @Override
    protected NoResultViewHolder onCreateViewHolder(View itemView) {
        return new NoResultViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NoResultViewHolder holder) {
        holder.mIcon.setImageResource(mNoResultType.getIconId());
        holder.mTitle.setText(mNoResultType.getTitleTxtId());

        // A text id of zero or below means the type has no body text, so the view is hidden rather
        // than left with earlier text.
        if (mNoResultType.getContentTxtId() > 0) {
            if(mNoResultType.getDistance()>0) {
                // The content string serves as a format pattern filled with the distance as a
                // string, so a distance of 5 puts "5" in its placeholder.
                holder.mContent.setText(String.format(holder.itemView.getResources().getString(mNoResultType.getContentTxtId()), String.valueOf(mNoResultType.getDistance())));
            }else{
                holder.mContent.setText(mNoResultType.getContentTxtId());
            }
            holder.mContent.setVisibility(View.VISIBLE);
        } else {
            holder.mContent.setVisibility(View.GONE);
        }

        if (mNoResultType.getBtnTxtId() > 0) {

            holder.mBtn.setText(mNoResultType.getBtnTxtId());
            // The listener is set again on every bind because the holder may have been created by
            // another item with a different listener.
            holder.mBtn.setOnClickListener(mOnClickListener);
            holder.mBtn.setVisibility(View.VISIBLE);
        } else {
            holder.mBtn.setVisibility(View.GONE);
        }


    }

    class NoResultViewHolder extends NorviTixRecyclerViewHolder {

        TextView mContent;
        TextView mTitle;
        ImageView mIcon;
        TextView mBtn;


        NoResultViewHolder(View itemView) {
            super(itemView);
            mContent = (TextView) itemView.findViewById(R.id.content);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mBtn = (TextView) itemView.findViewById(R.id.buttonView);
            // The button listener is first taken when the holder is created, and binding sets
            // the listener of the item being bound when the button is shown.
            mBtn.setOnClickListener(mOnClickListener);

        }
    }
}
