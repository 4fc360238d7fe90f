/*
 * Shows one PaymentMethodModel as a checkable row, reusing the adapter_list_feature_item layout.
 * The holder finds the CheckedTextView once, and each bind writes the model's localized name and
 * isSupport flag into it. A tap inverts isSupport on the model, redraws the check mark and then
 * reports the model to the listener.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.view.View;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PaymentMethodModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class PaymentMethodItem extends NorviTixRecyclerViewItem<PaymentMethodItem.PaymentHolder> {
    private PaymentMethodModel model;
    private ListItemClickListener listener;

    public PaymentMethodItem(PaymentMethodModel model, ListItemClickListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final PaymentHolder viewHolder) {
        // When the model is null, nothing is written and the row keeps the text and check state of
        // its last bind.
        if (model != null) {
            if (model.nameLangDict != null) {
                // The text comes from nameLangDict under the key in the name_lang_dict_key string
                // resource; a missing entry yields null, which shows as empty text.
                viewHolder.checkedTextView.setText(model.nameLangDict.get(viewHolder.itemView.getContext()
                        .getString(R.string.name_lang_dict_key)));
            }
            viewHolder.checkedTextView.setChecked(model.isSupport);
            // Without a listener the row gets no click handler, so its check state cannot be
            // changed by tapping.
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The flag is flipped and the view updated before the listener is
                            // told, so the listener reads the new value from the model.
                            model.isSupport = !model.isSupport;
                            viewHolder.checkedTextView.setChecked(model.isSupport);
                            listener.onItemClicked(model);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected PaymentHolder onCreateViewHolder(View itemView) {
        return new PaymentHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_list_feature_item;
    }

    public static class PaymentHolder extends NorviTixRecyclerViewHolder {
        public CheckedTextView checkedTextView;

        public PaymentHolder(View view) {
            super(view);
            checkedTextView = (CheckedTextView) view.findViewById(R.id.checked_text_view);
        }
    }

}
