/*
 * A selectable checkbox row in the report list that carries a report type of any type T and a
 * title. Binding shows the title and the inherited isSelected state, and a click hands the item to
 * the supplied listener, which decides what selection means. Recycling the holder detaches the
 * click listener.
 */
package com.norvitix.android.ui.activity.report;

import android.view.View;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ReportSpamItem<T> extends NorviTixRecyclerViewItem<ReportSpamItem.ReportSpamViewHolder> {

    private T reportType;
    private OnItemClickListener<ReportSpamItem<T>> onItemClickListener;
    private String title;

    public ReportSpamItem(T reportType, String title, OnItemClickListener<ReportSpamItem<T>> onItemClickListener) {
        this.reportType = reportType;
        this.title = title;
        this.onItemClickListener = onItemClickListener;
        // Marks the row selectable through the inherited flag.
        isSelectable = true;
    }

    public T getReportType() {
        return reportType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_spam;
    }

    @Override
    protected ReportSpamViewHolder onCreateViewHolder(View itemView) {
        return new ReportSpamViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ReportSpamViewHolder holder) {
        holder.checkedTextView.setText(title);
        // The checked state comes only from isSelected at bind time; a click does not toggle it
        // here.
        holder.checkedTextView.setChecked(isSelected);
        // Each bind sets a new listener that replaces any earlier one on the reused view; a null
        // item listener makes clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClicked(ReportSpamItem.this);
                }
            }
        });
    }

    public static class ReportSpamViewHolder extends NorviTixRecyclerViewHolder {

        public CheckedTextView checkedTextView;

        public ReportSpamViewHolder(View itemView) {
            super(itemView);
            checkedTextView = (CheckedTextView) itemView.findViewById(R.id.checkedTextView);
        }

        /**
         * Clearing the listener on recycle keeps the reused view from calling back to the item it
         * last showed.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
