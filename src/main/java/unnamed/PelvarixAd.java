/*
 * Shows one payment method as a checkable row in a recycler list and flips its support flag when
 * the row is tapped. The holder is created through createItemHolder. bindItem then copies the
 * model's localized name and support flag into the row and wires the click, which changes the
 * shared model before notifying the listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PaymentMethodModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class PelvarixAd extends NorviTixRecyclerViewItem {
    private PaymentMethodModel paymentMethod;
    private ListItemClickListener listener;

    public PelvarixAd(PaymentMethodModel model, ListItemClickListener listener) {
        this.paymentMethod = model;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_spam;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createItemHolder(view);
    }

    /**
     * Subclasses can override this to return an ItemHolder subtype, since onBindViewHolder casts
     * whatever holder it gets to ItemHolder.
     */
    protected ItemHolder createItemHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindItem((ItemHolder) holder);
    }

    protected void bindItem(ItemHolder holder) {
        if (paymentMethod != null) {
            if (paymentMethod.nameLangDict != null) {
                // The lookup key is read from a string resource through the row's context, so the
                // chosen name follows the app's resource configuration.
                String name = paymentMethod.nameLangDict.get(holder.itemView.getContext().getString(R.string.name_lang_dict_key));
                holder.checkedTextView.setText(name);
            }
            holder.checkedTextView.setChecked(paymentMethod.isSupport);
            // With no listener the row shows the flag but no click handler is attached, so it
            // cannot be toggled.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The model is toggled before the check mark and listener are updated,
                            // so onItemClicked receives the already flipped value; for example, a
                            // supported method arrives with isSupport false.
                            paymentMethod.isSupport = !paymentMethod.isSupport;
                            holder.checkedTextView.setChecked(paymentMethod.isSupport);
                            listener.onItemClicked(paymentMethod);
                        }
                    }
                });
            }
        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        public CheckedTextView checkedTextView;

        public ItemHolder(View view) {
            super(view);
            checkedTextView = (CheckedTextView) view.findViewById(R.id.checked_textview);
        }
    }
}
