/*
 * Shows one voucher record as a list row: a reference number, a label supplied by the caller, and
 * a date and time both taken from one timestamp string. VoucherDetailRedeemedLayout builds these
 * rows with labels such as ordered or redeemed. onCreateViewHolder looks up the four text views
 * once, and onBindViewHolder fills them on each bind.
 */
package com.norvitix.android.ui.activity.voucher.detail.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.DateTextFormatter;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class CommonRedeemedRecordItem extends NorviTixRecyclerViewItem<CommonRedeemedRecordItem.CommonRedeemedRecordViewHolder> {

    /**
     * The record being shown; only its referenceNo and date are read here.
     */
    private VoucherModel.VoucherRecordModel recordModel;
    /**
     * Label text for the record type view, passed in already resolved to a string rather than as a
     * resource id.
     */
    private String recordType;

    public CommonRedeemedRecordItem(VoucherModel.VoucherRecordModel model, String recordType) {
        recordModel = model;
        this.recordType = recordType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_redeemed_item_layout;
    }

    @Override
    protected CommonRedeemedRecordViewHolder onCreateViewHolder(View contentView) {
        return new CommonRedeemedRecordViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolder(CommonRedeemedRecordViewHolder viewHolder) {
        viewHolder.referenceNumber.setText(recordModel.referenceNo);
        viewHolder.recordType.setText(recordType);
        // When the date is empty, the date and time views are cleared.
        if (!StringUtils.isEmpty(recordModel.date)) {
            // Both formatters are told the timestamp follows yyyy-MM-dd'T'HH:mm:ss. The time view
            // gets it reformatted as HH:mm, so a value at half past two in the afternoon shows as
            // 14:30.
            viewHolder.date.setText(DateTextFormatter.formatDateText(viewHolder.date.getContext(), recordModel.date, "yyyy-MM-dd'T'HH:mm:ss"));
            viewHolder.time.setText(CommonUtils.formatDate(recordModel.date, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss"));
        } else {
            viewHolder.date.setText(null);
            viewHolder.time.setText(null);
        }
    }

    public static class CommonRedeemedRecordViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView date;
        private final TextView time;
        private final TextView recordType;
        private final TextView referenceNumber;

        public CommonRedeemedRecordViewHolder(View parent) {
            super(parent);
            date = parent.findViewById(R.id.record_date);
            time = parent.findViewById(R.id.record_time);
            recordType = parent.findViewById(R.id.record_type);
            referenceNumber = parent.findViewById(R.id.record_reference_number);
        }
    }
}
