/*
 * Joins a booking's special-request tag names and its free-text remark into one comma-separated
 * line and shows it in a single text view. Tags come first in list order and the remark last. When
 * there are no tags and no remark, the text is set to an empty string.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class BookingDetailSpecialRequestItem extends NorviTixRecyclerViewItem<BookingDetailSpecialRequestItem.DetailSpecialRequestVierHolder> {

    private BookingModel bookingModel;

    public BookingDetailSpecialRequestItem(BookingModel item) {
        bookingModel = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_detail_special_request;
    }

    @Override
    protected DetailSpecialRequestVierHolder onCreateViewHolder(View view) {
        return new DetailSpecialRequestVierHolder(view);
    }

    @Override
    protected void onBindViewHolder(DetailSpecialRequestVierHolder vh) {
        // The builder adds a separator only when it already holds text: tags "Window" and "Quiet"
        // with the remark "Birthday" give "Window, Quiet, Birthday", while the remark alone gives
        // just "Birthday".
        StringBuilder sb = new StringBuilder();
        if (bookingModel.specialRequestTags != null && !bookingModel.specialRequestTags.isEmpty()) {
            for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest tag : bookingModel.specialRequestTags) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(tag.name);
            }
        }
        // A null or empty remark is skipped, so no trailing comma appears after the tags.
        if (!StringUtils.isEmpty(bookingModel.remark)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(bookingModel.remark);
        }
        // The text is always set, even to an empty string, so a recycled row never shows the
        // previous booking's requests.
        vh.specialRequestText.setText(sb.toString());
    }

    public class DetailSpecialRequestVierHolder extends NorviTixRecyclerViewHolder {

        private final TextView specialRequestText;

        public DetailSpecialRequestVierHolder(View itemView) {
            super(itemView);
            specialRequestText = (TextView) itemView.findViewById(R.id.book_detail_special_request_text);
        }
    }
}
