/*
 * A recycler list row with a free-text edit box. Whatever the user types is copied into the item's
 * detail field by a text watcher, and getDetail returns it; it stays null until the first edit.
 */
package com.norvitix.android.ui.activity.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ReportSpamDetailItem extends NorviTixRecyclerViewItem<ReportSpamDetailItem.ReportSpamDetailViewHolder> {

    private String detail;

    public String getDetail() {
        return detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_spam_detail;
    }

    @Override
    protected ReportSpamDetailViewHolder onCreateViewHolder(View itemView) {
        return new ReportSpamDetailViewHolder(itemView);

    }

    @Override
    protected void onBindViewHolder(ReportSpamDetailViewHolder holder) {
        // A holder may be bound to this item more than once, so removing first keeps the same
        // watcher from being attached twice and recording each edit twice.
        holder.editText.removeTextChangedListener(watcher);
        holder.editText.addTextChangedListener(watcher);
    }

    /**
     * One watcher per item, so the removal in onBindViewHolder finds the same instance that was
     * added earlier.
     */
    private final TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only this callback records text, storing the full content after each edit.
            detail = s.toString();
        }

    };

    public static class ReportSpamDetailViewHolder extends NorviTixRecyclerViewHolder {
        public EditText editText;

        public ReportSpamDetailViewHolder(View itemView) {
            super(itemView);

            editText = (EditText) itemView.findViewById(R.id.editText);
        }
    }
}
