/*
 * Recycler list item for one special request option of a booking time slot. When bound, it shows
 * the request's name, at 15sp in the selected colour if the request is selected and at 13sp in
 * grey if it is not. The request is stored as the view's tag, so one shared click listener can
 * tell which request was tapped. The holder removes the listener when its view is recycled.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class SpecialRequestItem extends NorviTixRecyclerViewItem<SpecialRequestItem.SpecailRequestViewHolder> {

    private View.OnClickListener onClickListener;
    private BookingTimeSlotModel.BookingTimeSlotSpecialRequest request;

    public SpecialRequestItem(View.OnClickListener onClickListener, BookingTimeSlotModel.BookingTimeSlotSpecialRequest request){
        this.onClickListener = onClickListener;
        this.request = request;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_special_request_item;
    }

    @Override
    protected SpecailRequestViewHolder onCreateViewHolder(View itemView) {
        return new SpecailRequestViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(SpecailRequestViewHolder holder) {
        holder.specialRequest.setText(request.name);
        // Both branches set the size and the colour, so a reused view never keeps the style of an
        // earlier request.
        if(!request.selected){
            holder.specialRequest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.specialRequest.setTextColor(holder.specialRequest.getResources().getColor(R.color.color_text_second_gray));
        }else {
            holder.specialRequest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.specialRequest.setTextColor(holder.specialRequest.getResources().getColor(R.color.color_tablemap_special_content_bg_selected));
        }
        // The click listener gets the request back from this tag; it is the only link between the
        // view and its data.
        holder.specialRequest.setTag(request);
        holder.specialRequest.setOnClickListener(onClickListener);
    }

    public class SpecailRequestViewHolder extends NorviTixRecyclerViewHolder{

        private final TextView specialRequest;

        public SpecailRequestViewHolder(View itemView) {
            super(itemView);
            specialRequest = (TextView) itemView.findViewById(R.id.tv_special_request);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener stops a recycled view from reacting with the old item's
            // listener until it is bound again.
            specialRequest.setOnClickListener(null);

        }
    }
}
