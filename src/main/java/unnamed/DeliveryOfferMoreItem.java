/*
 * Builds a single list row that toggles between a "hide" and a "more" label, each with its own
 * trailing icon. The owning list supplies a click listener and a flag when it constructs the row.
 * onCreateViewHolder wraps the inflated row in a MoreViewHolder, and onBindViewHolder chooses the
 * text and icon from the flag. It also routes any tap on the row to the listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class DeliveryOfferMoreItem extends NorviTixRecyclerViewItem {
    /**
     * Set once in the constructor and never changed here, so switching between the hide and more
     * states means building a new item.
     */
    private boolean isHide;
    private ListItemClickListener listener;

    public static class MoreViewHolder extends NorviTixRecyclerViewHolder {
        private TextView moreText;

        public MoreViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that each later bind reuses the reference instead of
            // searching the view tree again.
            this.moreText = (TextView) itemView.findViewById(com.norvitix.android.R.id.more);
        }
    }

    public int getTypeId() {
        return super.getTypeId();
    }

    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_delivery_detail_offer_more;
    }

    public DeliveryOfferMoreItem(ListItemClickListener listener, boolean isHide) {
        this.listener = listener;
        this.isHide = isHide;
    }

    protected MoreViewHolder newViewHolder(View itemView) {
        return new MoreViewHolder(itemView);
    }

    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds as long as holders come from onCreateViewHolder, which always builds a
        // MoreViewHolder.
        bindMoreViewHolder((MoreViewHolder) holder);
    }

    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected void bindMoreViewHolder(MoreViewHolder holder) {
        if (this.isHide) {
            // The third argument is the right-hand slot; passing null for the other slots clears
            // any drawable left there by an earlier bind of a recycled view.
            holder.moreText.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.sr1_closed_restaurant_hide), null);
            holder.moreText.setText(com.daltelor.R.string.hide);
        } else {
            holder.moreText.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.sr1_closed_restaurant_show), null);
            holder.moreText.setText(com.daltelor.R.string.more);
        }
        // A new click listener is attached on every bind, so a recycled row reports taps to the
        // item currently bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no listener the tap does nothing; the callback is always handed null rather
                // than an item.
                if (DeliveryOfferMoreItem.this.listener != null) {
                    DeliveryOfferMoreItem.this.listener.onItemClicked(null);
                }
            }
        });
    }
}
