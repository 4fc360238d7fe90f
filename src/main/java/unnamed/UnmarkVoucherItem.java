/*
 * A list item showing one button whose click listener is given at construction. onCreateViewHolder
 * wraps the view built from getLayoutId's layout in a holder that looks the button up once.
 * onBindViewHolder casts the holder back and attaches the listener. The same listener object is
 * shared by every holder this item binds.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.Button;

public class UnmarkVoucherItem extends NorviTixRecyclerViewItem {

    private View.OnClickListener listener;

    public UnmarkVoucherItem(View.OnClickListener listener) {
        this.listener = listener;
    }

    protected UnmarkVoucherItem.UnmarkVoucherViewHolder createHolder(View view) {
        return new UnmarkVoucherViewHolder(view);
    }


    protected void bind(UnmarkVoucherViewHolder viewHolder) {
        viewHolder.button.setOnClickListener(listener);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds only for holders made by this item's onCreateViewHolder. Any other holder
        // type throws ClassCastException.
        UnmarkVoucherViewHolder holder = (UnmarkVoucherViewHolder) viewHolder;

        bind(holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_unmark_3td_party_voucher;
    }

    public static class UnmarkVoucherViewHolder extends NorviTixRecyclerViewHolder {

        private final Button button;

        public UnmarkVoucherViewHolder(View view) {
            super(view);
            button = view.findViewById(com.norvitix.android.R.id.btn_unmark);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener means a recycled holder keeps no reference to this item's
            // callback until it is bound again.
            button.setOnClickListener(null);
        }
    }
}
