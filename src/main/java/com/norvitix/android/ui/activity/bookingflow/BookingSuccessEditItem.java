/*
 * Shows a single button row whose click handler comes from the caller, with an optional custom
 * label. Binding attaches the handler and adjusts the bottom margin. Recycling detaches the
 * handler.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class BookingSuccessEditItem extends NorviTixRecyclerViewItem<BookingSuccessEditItem.SuccessEditViewHolder> {
    private View.OnClickListener editOnClickListener;
    private String btnString;

    /**
     * Without a label, the button keeps the text from its layout.
     */
    public BookingSuccessEditItem(View.OnClickListener editOnClickListener) {
        this.editOnClickListener = editOnClickListener;
    }

    public BookingSuccessEditItem(View.OnClickListener editOnClickListener, String btnString) {
        this.editOnClickListener = editOnClickListener;
        this.btnString = btnString;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_edit;
    }

    @Override
    protected SuccessEditViewHolder onCreateViewHolder(View view) {
        return new SuccessEditViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(SuccessEditViewHolder holder) {
        holder.edit.setOnClickListener(editOnClickListener);
        // With a label the button gets that text and a 35dp bottom margin. Otherwise the margin is
        // reset to 0, so a reused view does not keep 35dp. The cast only holds when the button is
        // the row's root view inside the RecyclerView.
        if (!StringUtils.isEmpty(btnString)) {
            ((RecyclerView.LayoutParams) holder.edit.getLayoutParams()).bottomMargin =  CommonUtils.dpToPx(holder.itemView.getContext(),35);
            holder.edit.setText(btnString);
        } else {
            ((RecyclerView.LayoutParams) holder.edit.getLayoutParams()).bottomMargin = 0;
        }
        // Margin changes made on existing layout params take effect only after a new layout pass.
        holder.edit.requestLayout();
    }

    public static class SuccessEditViewHolder extends NorviTixRecyclerViewHolder {
        private final Button edit;

        public SuccessEditViewHolder(View view) {
            super(view);
            edit = (Button) view.findViewById(R.id.edit);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            edit.setOnClickListener(null);
        }
    }
}
