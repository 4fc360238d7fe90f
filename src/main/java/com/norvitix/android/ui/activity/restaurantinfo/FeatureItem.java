/*
 * Binds one FeatureModel to a checkable list row built from adapter_list_feature_item.
 * onCreateViewHolder wraps the inflated row in a PaymentHolder, which finds the CheckedTextView
 * once. onBindViewHolder fills that view with the model's localized name and its isSupport flag.
 * Tapping the row flips isSupport on the model itself, updates the check mark and passes the model
 * to the listener.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.view.View;
import android.widget.CheckedTextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class FeatureItem extends NorviTixRecyclerViewItem<FeatureItem.PaymentHolder> {
    private FeatureModel model;
    private ListItemClickListener listener;

    public FeatureItem(FeatureModel model, ListItemClickListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final PaymentHolder viewHolder) {
        // With a null model nothing is set, so the row keeps whatever text and check state it
        // already shows.
        if (model != null) {
            if (model.nameLangDict != null) {
                // The label is the map entry under the key held in the name_lang_dict_key string
                // resource; a map without that key gives null, shown as empty text.
                viewHolder.checkedTextView.setText(model.nameLangDict.get(viewHolder.itemView.getContext()
                        .getString(R.string.name_lang_dict_key)));
            }
            viewHolder.checkedTextView.setChecked(model.isSupport);
            // No click handler is attached without a listener, so such rows cannot be toggled by a
            // tap.
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The toggle writes into the model object itself, so its new isSupport
                            // value is already in place when onItemClicked receives it.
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
