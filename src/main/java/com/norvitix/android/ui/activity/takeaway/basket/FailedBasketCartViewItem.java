/*
 * Shows a basket line that can no longer be ordered: its title, a message chosen from the line's
 * status, and a divider. Unlike BasketCartViewItem, it has no quantity control or listeners.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class FailedBasketCartViewItem extends NorviTixRecyclerViewItem<FailedBasketCartViewItem.ViewHolder> {
    private TakeAwayCartItem mData;
    private boolean hasDivider;

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView title;
        TextView errortext;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.errortext = itemView.findViewById(R.id.tvbasketcartview_error);
            this.divider = itemView.findViewById(R.id.vbasket_divider);
        }
    }

    public FailedBasketCartViewItem(TakeAwayCartItem item, boolean isLast) {
        mData = item;
        // The divider shows only when this flag is true; otherwise it is INVISIBLE and keeps its
        // space.
        hasDivider = isLast;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_basket_failed_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(FailedBasketCartViewItem.ViewHolder holder) {
        holder.title.setText(mData.title);
        holder.errortext.setText(getErrorText(mData.status));
        holder.divider.setVisibility(hasDivider ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Status 3 and status 5 each get their own string resource. 0, 1, 2, 4 and any other value
     * fall to the default message, so an unexpected status still gets text.
     */
    private String getErrorText(int status) {
        // The context comes from the item's viewHolder field, not the holder passed to
        // onBindViewHolder, so that field must already be set when the bind runs.
        Context mContext = viewHolder.itemView.getContext();
        String result;
        switch (status) {
            case 3:
                result = mContext.getString(R.string.takeaway_order_not_supply_time);
                break;
            case 5:
                result = mContext.getString(R.string.takeaway_item_sold_out);
                break;
            case 1:
            case 2:
            case 4:
            case 0:
            default:
                result = mContext.getString(R.string.takeaway_basket_no_longer_available);
                break;
        }
        return result;
    }

}
