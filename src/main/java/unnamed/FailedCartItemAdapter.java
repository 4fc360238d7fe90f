/*
 * A list item that shows one cart item that could not be kept, with its title, a status message
 * and an optional divider. onCreateViewHolder builds a CartItemViewHolder that looks up the three
 * views, and onBindViewHolder casts the holder back to that type and fills it from the stored
 * item. The message comes from a switch over the item's status code, and any code not listed falls
 * back to a generic no-longer-available string.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.TakeAwayCartItem;

public class FailedCartItemAdapter extends NorviTixRecyclerViewItem {

    private TakeAwayCartItem item;
    private boolean showDivider;

    public FailedCartItemAdapter(TakeAwayCartItem item, boolean showDivider) {
        this.item = item;
        this.showDivider = showDivider;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected CartItemViewHolder newViewHolder(View view) {
        return new CartItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        // The cast holds because newViewHolder is declared to return CartItemViewHolder, so every
        // holder this item creates is of that type.
        bindViewHolder((CartItemViewHolder) baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_take_away_failed_cart_item;
    }

    protected void bindViewHolder(CartItemViewHolder cartItemViewHolder) {

        cartItemViewHolder.titleText.setText(item.title);
        cartItemViewHolder.errorText.setText(getStatusText(item.status));
        // INVISIBLE rather than GONE keeps the divider's space in the layout.
        cartItemViewHolder.divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
    }

    private String getStatusText(int status) {
        // The context is read from the inherited viewHolder field, so this relies on that field
        // being set during binding.
        Context context = viewHolder.itemView.getContext();
        // For example, status 5 gives the sold-out text and status 4 falls through to the default
        // text.
        switch (status) {
            case 5:
                return context.getString(com.daltelor.R.string.takeaway_item_sold_out);
            case 3:
                return context.getString(com.daltelor.R.string.takeaway_order_not_supply_time);
            case 6:
                return context.getString(com.daltelor.R.string.tas_partyfood_basket_unavailable_partyfood);
            case 7:
                return context.getString(com.daltelor.R.string.tas_partyfood_basket_unavailable_normalfood);
            default:
                return context.getString(com.daltelor.R.string.takeaway_basket_no_longer_available);
        }
    }

    public static class CartItemViewHolder extends NorviTixRecyclerViewHolder {

        TextView titleText, errorText;
        View divider;

        public CartItemViewHolder(View view) {
            super(view);
            titleText = view.findViewById(com.lihang.R.id.title);
            errorText = view.findViewById(com.norvitix.android.R.id.error_text);
            divider = view.findViewById(com.norvitix.android.R.id.divider);
        }
    }

}
