/*
 * Renders saved addresses as checkable rows inside one container, plus an add button. Each bind
 * rebuilds the rows and preselects the row whose id equals the customer_address_id of the
 * OrderManager's place-order request. It falls back to row 0 and then calls performClick on that
 * row. That reuses the click path, which checks the row, unchecks the others and notifies
 * onItemClickListener, so a bind with addresses reports a selection once. selectedIndex is shared
 * by bind and the click handlers and persists across binds.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.useraddress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

import java.util.ArrayList;

public class AddressSelectionItem extends NorviTixRecyclerViewItem<AddressSelectionItem.ItemHolder> {
    private ArrayList<AddressModel> addressesModel;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row has been chosen yet; a click or a matching id sets it.
     */
    private int selectedIndex = -1;
    private View.OnClickListener onClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, AddressModel model);
    }

    public AddressSelectionItem(ArrayList<AddressModel> addressesModel, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.addressesModel = addressesModel;
        this.onItemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    /**
     * Only replaces the list; the rows change at the next bind.
     */
    public void setAddressesModel(ArrayList<AddressModel> addressesModel) {
        this.addressesModel = addressesModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_selection;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemHolder viewHolder) {
        if (viewHolder != null) {
            if (viewHolder.container != null) {
                // Clears the rows from any earlier bind so rebinding does not append duplicates.
                viewHolder.container.removeAllViews();
                if (addressesModel != null && addressesModel.size() > 0) {
                    for (int i = 0; i < addressesModel.size(); i++) {
                        // A per-iteration copy of i, which the anonymous handler below can capture
                        // because the loop variable itself keeps changing.
                        Integer index = Integer.valueOf(i);
                        // The row is inflated against itemView for its layout params but not
                        // attached; addView below attaches it to the container.
                        View itemView = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.address_selection_item_item_view, (ViewGroup) viewHolder.itemView, false);
                        itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public synchronized void onClick(View v) {
                                CheckedTextView checkedtext = (CheckedTextView) v.findViewById(R.id.checkedTextView);
                                selectedIndex = index;
                                if (checkedtext != null) {
                                    checkedtext.setChecked(true);
                                }

                                for (int i = 0; i < viewHolder.container.getChildCount(); i++) {
                                    if (selectedIndex != i) {
                                        CheckedTextView checkedTextView = (CheckedTextView) viewHolder.container.getChildAt(i).findViewById(R.id.checkedTextView);
                                        if (checkedTextView != null) {
                                            checkedTextView.setChecked(false);
                                        }
                                    }
                                }

                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(index, addressesModel.get(index));
                                }
                            }
                        });

                        CheckedTextView checkedtext = (CheckedTextView) itemView.findViewById(R.id.checkedTextView);
                        if (checkedtext != null && addressesModel.get(i) != null) {
                            checkedtext.setText(addressesModel.get(i).formatted_customer_address);

                            // Compares against each row in turn. The loop does not stop on a
                            // match, so the last matching row wins, and a row with no match leaves
                            // any earlier selectedIndex unchanged.
                            if (OrderManager.getInstance().getPlaceOrderRequestModel() != null &&
                                    OrderManager.getInstance().getPlaceOrderRequestModel().customer_address_id == addressesModel.get(i).id) {
                                selectedIndex = i;
                            }
                        }
                        viewHolder.container.addView(itemView);
                    }

                    // selectedIndex is not reset between binds, so an earlier pick survives unless
                    // a matching id replaces it. Row 0 is used when nothing was ever chosen or the
                    // earlier pick is beyond the current list.
                    if (selectedIndex == -1 || selectedIndex >= addressesModel.size()) {
                        selectedIndex = 0;
                    }

                    // The guard skips the click when the container holds fewer rows than
                    // selectedIndex needs.
                    if (viewHolder.container.getChildCount() > selectedIndex && viewHolder.container.getChildAt(selectedIndex) != null) {
                        // Runs the click handler synchronously, which also invokes
                        // onItemClickListener with the chosen address.
                        viewHolder.container.getChildAt(selectedIndex).performClick();
                    }
                }
            }

            if (viewHolder.addButton != null) {
                // Assigned even when onClickListener is null, which clears any listener left from
                // an earlier bind.
                viewHolder.addButton.setOnClickListener(onClickListener);
            }
        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        public LinearLayout container;
        public View addButton;

        public ItemHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            addButton = (View) itemView.findViewById(R.id.addButton);
        }

        @Override
        public void onViewRecycled() {
            // Clears every row's listener and the add button's listener, since each of them
            // captures this item and its list.
            super.onViewRecycled();
            if (container != null && container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    container.getChildAt(i).setOnClickListener(null);
                }
            }

            if (addButton != null){
                addButton.setOnClickListener(null);
            }
        }
    }

}
