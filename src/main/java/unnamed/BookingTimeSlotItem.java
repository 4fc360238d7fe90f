/*
 * Binds one booking to a reusable list row and picks which action controls the row shows. The list
 * machinery calls onCreateViewHolder once per row view and onBindViewHolder on each bind. Binding
 * fills the date, time and seat text and then takes one of three branches: no actions for certain
 * statuses, the tabelog controls when the booking pass has content, or the standard edit and
 * cancel buttons. It then shows or hides the policy row and adjusts the bottom padding. The holder
 * caches its child views, and clearing their listeners on recycle keeps a reused row from firing
 * the previous booking's callbacks.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.enums.BookingStatusEnum;

public class BookingTimeSlotItem extends NorviTixRecyclerViewItem {
    /**
     * The booking and the four listeners are fixed at construction and read on every bind; each
     * listener is attached only when its control is made visible.
     */
    private BookingModel booking;
    private View.OnClickListener editListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener policyListener;
    private View.OnClickListener detailsListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds its holder through createHolder; a
        // subclass overriding createHolder must still return a BookingSlotHolder.
        bindHolder((BookingSlotHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public BookingTimeSlotItem(final BookingModel booking, final View.OnClickListener editListener, final View.OnClickListener cancelListener, final View.OnClickListener policyListener, final View.OnClickListener detailsListener) {
        this.booking = booking;
        this.editListener = editListener;
        this.cancelListener = cancelListener;
        this.policyListener = policyListener;
        this.detailsListener = detailsListener;
    }
    
    protected BookingTimeSlotItem.BookingSlotHolder createHolder(final View v) {
        return new BookingTimeSlotItem.BookingSlotHolder(v);
    }
    
    /**
     * Each branch sets every view it controls both visible and gone, because a recycled holder
     * keeps whatever state the last bound booking left.
     */
    protected void bindHolder(final BookingTimeSlotItem.BookingSlotHolder holder) {
        final Context context = holder.itemView.getContext();
        holder.dateView.setText(UiHelper.formatBookingDate(context, this.booking.getBookingDate()));
        holder.timeView.setText(this.booking.getTimeSlot());
        holder.seatView.setText(String.valueOf(this.booking.getSeat()));
        // Status is compared by integer value. These three statuses hide both action areas and
        // attach no listeners, so a recycled holder's controls keep the null listeners set in
        // onViewRecycled.
        if (this.booking.getStatus() == BookingStatusEnum.WaitingDeposit.value() || this.booking.getStatus() == BookingStatusEnum.Cancel.value() || this.booking.getStatus() == BookingStatusEnum.Deactivated.value()) {
            holder.editLayout.setVisibility(View.GONE);
            holder.tableLogLayout.setVisibility(View.GONE);
        }
        else if (this.booking.getBookingPass() != null && !StringUtils.isEmpty(this.booking.getBookingPass().getTag()) && !StringUtils.isEmpty(this.booking.getBookingPass().getContentHtml())) {
            holder.editLayout.setVisibility(View.GONE);
            holder.tableLogLayout.setVisibility(View.VISIBLE);
            if (this.booking.isEditable()) {
                holder.tabelogEdit.setVisibility(View.VISIBLE);
                holder.tabelogEdit.setOnClickListener(this.editListener);
            }
            else {
                holder.tabelogEdit.setVisibility(View.GONE);
            }
            if (this.booking.isCancellable()) {
                holder.tabelogCancel.setVisibility(View.VISIBLE);
                holder.tabelogCancel.setOnClickListener(this.cancelListener);
            }
            else {
                holder.tabelogCancel.setVisibility(View.GONE);
            }
            // The details listener is attached only in this branch.
            holder.detailsView.setOnClickListener(this.detailsListener);
        }
        else {
            holder.tableLogLayout.setVisibility(View.GONE);
            if (this.booking.isEditable()) {
                holder.editButton.setVisibility(View.VISIBLE);
                holder.editButton.setOnClickListener(this.editListener);
            }
            else {
                holder.editButton.setVisibility(View.GONE);
            }
            if (this.booking.isCancellable()) {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setOnClickListener(this.cancelListener);
            }
            else {
                holder.cancelButton.setVisibility(View.GONE);
            }
            // The container shows whenever at least one button does. For example, if the booking
            // is not editable but is cancellable, the layout is visible with only the cancel
            // button.
            if (this.booking.isEditable() || this.booking.isCancellable()) {
                holder.editLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.editLayout.setVisibility(View.GONE);
            }
        }
        if (StringUtils.isEmpty(this.booking.getCancellationPolicyHtml())) {
            holder.policyView.setVisibility(View.GONE);
            // Without a policy row the item gets a bottom padding derived from the value 20.
            holder.itemView.findViewById(R.id.item_root).setPadding(0, 0, 0, (int)CommonUtils.dispatch(
                    new Object[]{holder.itemView.getContext(), 20}, -1099337556, 1099337559, 20));
        }
        else {
            holder.policyView.setVisibility(View.VISIBLE);
            holder.policyView.setOnClickListener(this.policyListener);
            // The padding is reset to zero explicitly because a reused row may still have the
            // padding added in the branch above.
            holder.itemView.findViewById(R.id.item_root).setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout inflated for this item; it must contain every id looked up in
        // BookingSlotHolder.
        return R.layout.booking_success_time_slot_item;
    }
    
    public static class BookingSlotHolder extends NorviTixRecyclerViewHolder
    {
        private final TextView dateView;
        private final TextView timeView;
        private final TextView seatView;
        private final Button editButton;
        private final Button cancelButton;
        private final View editLayout;
        private final View tableLogLayout;
        private final View tabelogCancel;
        private final View tabelogEdit;
        private final View policyView;
        private final View detailsView;
        
        /**
         * Each view is looked up once per row view, so later binds avoid repeated findViewById
         * calls.
         */
        public BookingSlotHolder(final View view) {
            super(view);
            this.dateView = (TextView)view.findViewById(R.id.date);
            this.timeView = (TextView)view.findViewById(com.lihang.R.id.time);
            this.seatView = (TextView)view.findViewById(R.id.seat_count);
            this.editButton = (Button)view.findViewById(R.id.edit_booking);
            this.cancelButton = (Button)view.findViewById(R.id.cancel_booking);
            this.editLayout = view.findViewById(R.id.edit_layout);
            this.tableLogLayout = view.findViewById(R.id.tablelog_layout);
            this.tabelogCancel = view.findViewById(R.id.tabelog_cancel);
            this.tabelogEdit = view.findViewById(R.id.tabelog_edit);
            this.policyView = view.findViewById(R.id.view_tabelog_policy);
            this.detailsView = view.findViewById(R.id.view_JP_details_to_staff);
        }
        
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Every listener that bindHolder can set is cleared here, so no recycled view keeps a
            // reference to another booking's callbacks.
            this.editButton.setOnClickListener(null);
            this.cancelButton.setOnClickListener(null);
            this.tabelogCancel.setOnClickListener(null);
            this.tabelogEdit.setOnClickListener(null);
            this.policyView.setOnClickListener(null);
            this.detailsView.setOnClickListener(null);
        }
    }
}
