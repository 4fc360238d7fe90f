/*
 * Recycler list item that shows a retry row and forwards clicks on its retry view to the listener
 * given at construction. The listener is attached once, when the holder is created, and bindHolder
 * does nothing, so rebinding never changes it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

public class PaymentMethodRetryItem extends NorviTixRecyclerViewItem {
    private final View.OnClickListener retryListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindHolder((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public PaymentMethodRetryItem(View.OnClickListener listener){
        this.retryListener = listener;
    }

    protected PaymentMethodRetryItem.ViewHolder createViewHolder(View view) {
        return new PaymentMethodRetryItem.ViewHolder(view, retryListener);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_payment_method_selection_layer_retry_item;
    }

    protected void bindHolder(PaymentMethodRetryItem.ViewHolder viewHolder) {

    }

    static class ViewHolder extends NorviTixRecyclerViewHolder {

        private final View retryButton;

        ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            // If the layout has no view with the retry id, the next line throws
            // NullPointerException.
            retryButton = itemView.findViewById(com.norvitix.android.R.id.retry);
            retryButton.setOnClickListener(listener);
        }
    }
}
