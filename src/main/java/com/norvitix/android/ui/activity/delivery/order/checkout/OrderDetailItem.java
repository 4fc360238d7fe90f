/*
 * Binds one product line of an order to a row: name, option summary, price, quantity, an in-place
 * quantity picker, and selection state kept by a MultiSelector. Binding fills the texts and
 * listeners, then fixes column widths and alignment through updateLayout. The static textWidth is
 * shared by every instance: it is measured once from the first name view that gets a real size and
 * reused for later rows. The info container stays INVISIBLE from the start of a bind until
 * updateLayout reveals it. Quantity changes from the picker are written straight into the product
 * model the item holds.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout;

import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.util.Locale;

import unnamed.MultiSelector;
import unnamed.FormatUtils;
import unnamed.SelectableHolder;

public class OrderDetailItem extends NorviTixRecyclerViewItem<OrderDetailItem.ItemHolder> {

    private PlaceOrderRequestModel.Product product;
    private int regionId;
    /**
     * The holder most recently bound for this item. setDeleteMode forwards to it, and the picker
     * callbacks update its quantity text.
     */
    private ItemHolder itemHolder;
    private boolean isDeleteMode;
    private int mItemNum;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;
    private MultiSelector mMultiSelector;

    /**
     * Shared by all rows and zero until the first measurement. Once it is set, later binds skip
     * the layout listener and apply the width at once.
     */
    private static int textWidth;

    /**
     * Leaves all listeners and the MultiSelector null, so the row has no selection, and a long
     * click is consumed without effect.
     */
    public OrderDetailItem(int reigonId, PlaceOrderRequestModel.Product product, int itemNum) {
        this(reigonId, product, itemNum, null, null, null);
    }

    public OrderDetailItem(int reigonId, PlaceOrderRequestModel.Product product, int itemNum,
                           View.OnLongClickListener onLongClickListener, View.OnClickListener onClickListener, MultiSelector multiSelector) {
        this.product = product;
        this.regionId = reigonId;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
        this.mMultiSelector = multiSelector;
        this.mItemNum = itemNum;
    }

    public PlaceOrderRequestModel.Product getProduct() {
        return product;
    }

    /**
     * Stores the flag so the next bind reapplies it, and updates the bound holder at once; delete
     * mode disables the quantity picker there.
     */
    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        if (itemHolder != null) {
            itemHolder.setDeleteMode(isDeleteMode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        // A null product counts as unavailable, which keeps the picker and price hidden in edit
        // mode.
        return new ItemHolder(view, product == null ? false : product.is_available, mItemNum, mMultiSelector);
    }

    @Override
    protected void onBindViewHolder(final ItemHolder viewHolder) {
        if (mMultiSelector != null) {
            mMultiSelector.bindSelection(viewHolder, viewHolder.getAdapterPosition(), mItemNum);
        }
        itemHolder = viewHolder;
        // Availability and item number are refreshed on every bind because a recycled holder keeps
        // the values of the item it showed before.
        itemHolder.setAvailability(product == null ? false : product.is_available);
        itemHolder.setItemNum(mItemNum);

        if (product != null) {

            // INVISIBLE rather than GONE keeps the row's space while width and alignment are still
            // being set. updateLayout makes it visible again.
            viewHolder.infoContainer.setVisibility(View.INVISIBLE);



            if (!StringUtils.isStringEmpty(product.name)) {
                viewHolder.itemName.setText(product.name);
            } else {
                viewHolder.itemName.setText("");
            }

            // setPaintFlags replaces all paint flags, so the available branch, which sets only
            // ANTI_ALIAS, also drops a strike-through left over from a recycled row.
            if (!product.is_available) {
                viewHolder.itemName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.errorContainer.setVisibility(View.VISIBLE);
                viewHolder.itemName.setTextColor(viewHolder.itemName.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
                viewHolder.itemPrice.setTextColor(viewHolder.itemName.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
                viewHolder.itemPrice.setVisibility(View.INVISIBLE);
                viewHolder.itemQuantity.setTextColor(viewHolder.itemName.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
                viewHolder.infoContainer.setAlpha(0.5f);
            } else {
                viewHolder.itemName.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                viewHolder.errorContainer.setVisibility(View.GONE);
                viewHolder.itemName.setTextColor(viewHolder.itemName.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
                viewHolder.itemPrice.setVisibility(View.VISIBLE);
                viewHolder.itemPrice.setTextColor(viewHolder.itemName.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
                viewHolder.itemQuantity.setTextColor(viewHolder.itemName.getResources().getColor(R.color.delivery_menu_fragment_color));
                viewHolder.infoContainer.setAlpha(1f);
            }


            // Options are joined with ", ", skipping null choices and empty names. For example,
            // variation "Large", toppings [null, "Cheese"] and choices ["Mild"] give "Large,
            // Cheese, Mild". Both toppings and choices must be non-null lists, since size() is
            // called on each.
            String optionsText = "";
            if (!StringUtils.isStringEmpty(product.variation_name)) {
                optionsText += product.variation_name;
            }
            if (product.toppings.size() > 0) {
                for (PlaceOrderRequestModel.Choice choice : product.toppings) {
                    if (choice != null && !StringUtils.isStringEmpty(choice.name)) {
                        optionsText += (StringUtils.isStringEmpty(optionsText) ? "" : ", ") + choice.name;
                    }
                }
            }
            if (product.choices.size() > 0) {

                for (PlaceOrderRequestModel.Choice choice : product.choices) {
                    if (choice != null && !StringUtils.isStringEmpty(choice.name)) {
                        optionsText += (StringUtils.isStringEmpty(optionsText) ? "" : ", ") + choice.name;
                    }
                }
            }

            // The "with" string is prepended with no separator of its own. With no options the
            // description is cleared and set to GONE, which updateLayout later reads to choose
            // centered alignment.
            if (!StringUtils.isStringEmpty(optionsText)) {
                String with = viewHolder.itemDescription.getContext().getString(R.string.delivery_Basket_with);
                optionsText = with + optionsText;

                viewHolder.itemDescription.setText(optionsText);
                viewHolder.itemDescription.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemDescription.setText("");
                viewHolder.itemDescription.setVisibility(View.GONE);
            }

            // A total of zero or less leaves the price text empty.
            if (product.total_price > 0) {
                viewHolder.itemPrice.setText(FormatUtils.formatSignedLabel(viewHolder.itemView.getContext(), product.total_price, regionId, false));
            } else {
                viewHolder.itemPrice.setText("");
            }
            // Locale.US keeps the digits the same whatever the device locale: a quantity of 3
            // shows as "3x".
            viewHolder.itemQuantity.setText(String.format(Locale.US, "%dx", product.quantity));
            viewHolder.numberPicker.setCollapseWithMinValue(false);
            // Both directions store the picker's new count in the shared product and redraw the
            // quantity label on itemHolder. The price text is not recomputed here.
            viewHolder.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
                @Override
                public void add(int currentNum) {
                    product.quantity = currentNum;
                    itemHolder.itemQuantity.setText(String.format(Locale.US, "%dx", product.quantity));
                }

                @Override
                public void sub(int currentNum) {
                    product.quantity = currentNum;
                    itemHolder.itemQuantity.setText(String.format(Locale.US, "%dx", product.quantity));
                }
            });


            // A long click selects this row only when the selector is outside selection mode, and
            // only then is the outer listener told. Returning true consumes the event in every
            // case, so no click follows it.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMultiSelector != null && !mMultiSelector.isSelectionMode()) {
                        mMultiSelector.setSelected(viewHolder.getAdapterPosition(), mItemNum, true);
                        viewHolder.setSelected(true);
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(v);
                        }
                    }
                    return true;
                }
            });
            viewHolder.numberPicker.setCurrentNum(product.quantity);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a click flips this row's selected state in the selector
                    // and repaints the row from the stored value. The outer listener runs in
                    // either mode.
                    if (mMultiSelector != null && mMultiSelector.isSelectionMode()) {
                        mMultiSelector.setSelected(viewHolder.getAdapterPosition(), mItemNum, mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum) ? false : true);
                        viewHolder.setSelected(mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum));
                    }
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
            // Reapplies the stored delete flag to this holder, since setDeleteMode may have been
            // called before the row was bound.
            setDeleteMode(isDeleteMode);
            // The first bind waits for a layout pass in which the name has non-zero size. The
            // listener then removes itself (the method name differs before and from Jelly Bean
            // on), caches the width and lays out the row. Several rows bound before that pass each
            // register a listener, and each one writes the static width.
            if (textWidth == 0) {
                viewHolder.itemName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (viewHolder.itemName.getWidth() > 0 && viewHolder.itemName.getHeight() > 0) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                viewHolder.itemName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                viewHolder.itemName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            textWidth = viewHolder.itemName.getWidth();
                            updateLayout(viewHolder);
                        }
                    }
                });
            } else {
                updateLayout(viewHolder);
            }
        }

        // Edit mode follows the selector's selection mode and is applied even for a null product,
        // swapping the quantity label for the picker.
        viewHolder.setEditMode(mMultiSelector != null && mMultiSelector.isSelectionMode());
    }

    /**
     * Gives the name and description the cached width, then picks the vertical alignment of the
     * quantity, name and price columns.
     */
    private void updateLayout(ItemHolder viewHolder) {

        viewHolder.itemName.getLayoutParams().width = textWidth;
        viewHolder.itemDescription.getLayoutParams().width = textWidth;

        // Tall rows, meaning those with a description or a name that wraps past one line, align
        // their columns to the top, while single-line rows center them. Each branch sets one rule
        // and clears the other with addRule(rule, 0), because the layout params of a recycled view
        // keep the rules of its previous row.
        if (viewHolder.itemDescription.getVisibility() == View.VISIBLE || viewHolder.itemName.getLineCount() > 1) {

            ((RelativeLayout.LayoutParams) viewHolder.itemQuantity.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ((RelativeLayout.LayoutParams) viewHolder.itemQuantity.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);

            ((RelativeLayout.LayoutParams) viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ((RelativeLayout.LayoutParams) viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);

            ((RelativeLayout.LayoutParams) viewHolder.priceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ((RelativeLayout.LayoutParams) viewHolder.priceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);

            ((FrameLayout.LayoutParams) viewHolder.itemPrice.getLayoutParams()).gravity = Gravity.END;
            ((FrameLayout.LayoutParams) viewHolder.numberPicker.getLayoutParams()).gravity = Gravity.END;

        } else {

            ((RelativeLayout.LayoutParams) viewHolder.itemQuantity.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) viewHolder.itemQuantity.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

            ((RelativeLayout.LayoutParams) viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) viewHolder.nameContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

            ((RelativeLayout.LayoutParams) viewHolder.priceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) viewHolder.priceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

            ((FrameLayout.LayoutParams) viewHolder.itemPrice.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            ((FrameLayout.LayoutParams) viewHolder.numberPicker.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        }
        // Invalidating and requesting layout makes the changed params take effect. Only then is
        // the info container shown, ending the hidden state set at bind.
        viewHolder.itemQuantity.invalidate();
        viewHolder.nameContainer.invalidate();
        viewHolder.priceContainer.invalidate();
        viewHolder.itemQuantity.requestLayout();
        viewHolder.nameContainer.requestLayout();
        viewHolder.priceContainer.requestLayout();
        viewHolder.infoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the row views plus the selection, delete and availability flags that decide which
     * controls are visible and enabled.
     */
    public static class ItemHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {

        private View rootView;
        private TextView itemName;
        private TextView itemDescription;
        private TextView itemPrice;
        private TextView itemQuantity;
        private View errorContainer;
        private NumberPicker numberPicker;
        private View nameContainer;
        private View priceContainer;
        private View infoContainer;
        private boolean mIsSelectable = false;
        private boolean isDeleteMode = false;
        private MultiSelector multiSelector;
        private int mItemNum;
        private boolean isAvailable;

        public ItemHolder(View itemView, boolean isAvailable, int itemNum, MultiSelector multiSelector) {
            super(itemView);
            this.multiSelector = multiSelector;
            this.isAvailable = isAvailable;
            this.rootView = itemView.findViewById(R.id.root_view);
            this.itemName = (TextView) itemView.findViewById(R.id.item_name);
            this.itemDescription = (TextView) itemView.findViewById(R.id.item_description);
            this.itemPrice = (TextView) itemView.findViewById(R.id.item_price);
            this.itemQuantity = (TextView) itemView.findViewById(R.id.item_quantity);
            this.errorContainer = itemView.findViewById(R.id.item_unavailable_wrapper);
            this.numberPicker = (NumberPicker) itemView.findViewById(R.id.number_picker);
            this.nameContainer = itemView.findViewById(R.id.name_container);
            this.priceContainer = itemView.findViewById(R.id.price_container);
            this.infoContainer = itemView.findViewById(R.id.item_container);
            this.mItemNum = itemNum;
        }

        public void setAvailability(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setItemNum(int itemNum) {
            mItemNum = itemNum;
        }

        /**
         * Drops the picker and row listeners so a recycled view cannot write quantities into, or
         * report clicks for, the product it showed before.
         */
        @Override
        public void onViewRecycled() {
            if (numberPicker != null) {
                numberPicker.setOnInterceptListener(null);
                numberPicker.setOnNumberChangedListener(null);
            }
            if (itemView != null) {
                itemView.setOnLongClickListener(null);
                itemView.setOnClickListener(null);
            }
            super.onViewRecycled();
        }

        public boolean isSelectable() {
            return mIsSelectable;
        }

        /**
         * Turning selection on restores this row's state from multiSelector by adapter position
         * and item number, so multiSelector must be non-null at that point. Turning it off clears
         * the highlight.
         */
        @Override
        public void setSelectable(boolean selectable) {
            mIsSelectable = selectable;
            if (mIsSelectable) {
                setSelected(multiSelector.isSelected(getAdapterPosition(), mItemNum));
            } else {
                setSelected(false);
            }
        }

        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
        }

        /**
         * The highlight swaps the background drawable. The picker stays enabled only when the row
         * is neither selected nor in delete mode.
         */
        private void setSelected(boolean selected) {
            if (selected) {
                rootView.setBackgroundResource(R.drawable.root_view_bg_0368);
            } else {
                rootView.setBackgroundResource(R.drawable.root_view_bg_08f5);
            }
            numberPicker.setEnabled(!isDeleteMode && !selected);
        }

        private void setDeleteMode(boolean isDelete) {
            isDeleteMode = isDelete;
            numberPicker.setEnabled(!isDeleteMode);
        }

        /**
         * In edit mode the picker replaces the quantity label and the price is hidden, and an
         * unavailable product keeps the picker INVISIBLE so the columns keep their space. Outside
         * edit mode the price shows only for an available product.
         */
        private void setEditMode(boolean isEdit) {
            if (isEdit) {
                itemQuantity.setVisibility(View.GONE);
                if (isAvailable) {
                    numberPicker.setVisibility(View.VISIBLE);
                } else {
                    numberPicker.setVisibility(View.INVISIBLE);
                }
                itemPrice.setVisibility(View.INVISIBLE);
            } else {
                itemQuantity.setVisibility(View.VISIBLE);
                numberPicker.setVisibility(View.INVISIBLE);
                if (isAvailable)
                    itemPrice.setVisibility(View.VISIBLE);
                else
                    itemPrice.setVisibility(View.INVISIBLE);
            }
        }

    }
}
