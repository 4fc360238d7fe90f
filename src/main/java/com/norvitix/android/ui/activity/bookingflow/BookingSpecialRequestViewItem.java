/*
 * Shows a booking row with selectable special-request chips in a three-column grid, a free-text
 * box and a submit button. Tapping a chip flips the selected flag on its request model and
 * recolours it. That means selections live in the requestModels list handed in by the caller, not
 * in the view. The submit button carries the text box as its tag, so the caller's submit listener
 * can read what was typed.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;

public class BookingSpecialRequestViewItem extends NorviTixRecyclerViewItem<BookingSpecialRequestViewItem.ViewItemViewHolder> {
    public ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> requestModels = new ArrayList<>();
    public String remark;

    /**
     * Shared by every chip of this item, it expects the clicked view's tag to hold its request
     * model. Without one the click does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            BookingTimeSlotModel.BookingTimeSlotSpecialRequest checkStatus = (BookingTimeSlotModel.BookingTimeSlotSpecialRequest) view.getTag();
            if (checkStatus == null) {
                return;
            }
            // The model is mutated in place, so the caller's list sees the change. Only the colour
            // differs between states, green when selected and grey otherwise, at the same 13sp
            // size.
            checkStatus.selected = !checkStatus.selected;
            if (!checkStatus.selected) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                textView.setTextColor(view.getContext().getResources().getColor(R.color.greyyy700));
            } else {
                textView.setTextColor(view.getContext().getResources().getColor(R.color.green122));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            }
        }
    };
    public View.OnClickListener submitOnClickListener;

    public BookingSpecialRequestViewItem(String remark,
                                         ArrayList<BookingTimeSlotModel
                                                 .BookingTimeSlotSpecialRequest> requestModels,
                                         View
                                                 .OnClickListener submitOnClickListener) {
        this.remark = remark;
        this.requestModels = requestModels;
        this.submitOnClickListener = submitOnClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_special_requeset_item;
    }

    @Override
    protected ViewItemViewHolder onCreateViewHolder(View view) {
        return new ViewItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewItemViewHolder holder) {
        // A fresh adapter on each bind replaces whatever the holder had. Rebinding a recycled view
        // therefore shows only this item's chips instead of adding to old ones.
        holder.mAdapter = new NorviTixRecyclerViewAdapter();
        holder.mRecyclerView.setAdapter(holder.mAdapter);
        for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest requestModel : requestModels) {
            holder.mAdapter.add(new SpecialRequestItem(onClickListener, requestModel));
        }
        holder.mAdapter.notifyDataSetChanged();
        // The submit listener gets the EditText through the clicked view's tag.
        holder.submit.setTag(holder.customRequest);
        holder.submit.setOnClickListener(submitOnClickListener);
        // The text box is refilled from remark on every bind. Text typed here is reached through
        // the submit tag, not written back to remark by this class.
        holder.customRequest.setText(remark);
    }

    public class ViewItemViewHolder extends NorviTixRecyclerViewHolder {
        private Button submit;
        private EditText customRequest;
        private RecyclerView mRecyclerView;
        private NorviTixRecyclerViewAdapter mAdapter;

        public ViewItemViewHolder(View view) {
            super(view);
            this.submit = (Button) view.findViewById(R.id.submit);
            this.customRequest = (EditText) view.findViewById(R.id.custom_request);
            this.mRecyclerView = (RecyclerView) view.findViewById(R.id.time_special_request_view);
            // StaggeredGridLayoutManager with span 3 lays the chips out three per row, vertically.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            mAdapter = new NorviTixRecyclerViewAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
