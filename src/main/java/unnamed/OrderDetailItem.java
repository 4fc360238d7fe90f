/*
 * Shows one ordered product as a list row with its name, a description built from its variation,
 * toppings and choices, a price, and a quantity that a number picker can change. The adapter calls
 * onBindViewHolder, which runs bindHolder. bindHolder sets the availability styling, the text and
 * the listeners, then hands off to applyLayout for column widths and alignment. A static width
 * measured from the first laid-out name is shared by every row, so only the first bind waits for a
 * layout pass. ItemHolder keeps the looked-up views and the lock and selection-mode flags that
 * decide the background and whether the picker is enabled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

import java.util.Locale;

public class OrderDetailItem extends NorviTixRecyclerViewItem {
    // Width of the name column, measured once from the first laid-out item and shared by all items.
    private static int cachedWidth = 0;
    /**
     * Passed unchanged to FormatUtils.formatSignedLabel when the price is formatted.
     */
    private int priceType;
    /**
     * Lock flag that survives recycling: bindHolder reapplies it to every newly bound holder
     * through setSelected.
     */
    private boolean selected;
    /**
     * The holder this item was last bound to; setSelected and the number picker callbacks update
     * views through it.
     */
    private ItemHolder boundHolder;
    private PlaceOrderRequestModel.Product product;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    /**
     * Optional; when null, taps only reach clickListener and long presses do nothing except
     * consume the event.
     */
    private MultiSelector selectionCallback;
    /**
     * Together with the adapter position, identifies this row to the MultiSelector.
     */
    private int sectionId;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((ItemHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Builds an item with no listeners and no selection support, so taps and long presses have no
     * effect.
     */
    public OrderDetailItem(int priceType, PlaceOrderRequestModel.Product product, int sectionId) {
        this(priceType, product, sectionId, null, null, null);
    }

    public OrderDetailItem(int priceType, PlaceOrderRequestModel.Product product, int sectionId, View.OnLongClickListener longClickListener, View.OnClickListener l, MultiSelector selectionCallback) {
        this.product = product;
        this.priceType = priceType;
        this.clickListener = l;
        this.longClickListener = longClickListener;
        this.selectionCallback = selectionCallback;
        this.sectionId = sectionId;
    }

    public PlaceOrderRequestModel.Product getProduct() {
        return product;
    }

    /**
     * Selecting locks the number picker; if no holder is bound yet, only the flag is stored and
     * the next bindHolder applies it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (boundHolder != null) {
            boundHolder.setLocked(selected);
        }
    }

    /**
     * Availability is read here for the new holder, but bindHolder sets it again because a holder
     * can later be reused for another product.
     */
    protected ItemHolder createHolder(View view) {
        boolean isAvailable = product != null && product.is_available;
        return new ItemHolder(view, isAvailable, sectionId, selectionCallback);
    }

    /**
     * Selection state is bound first and setSelectionMode runs last, so its visibility choices
     * override the price visibility set in the availability branch below.
     */
    protected void bindHolder(final ItemHolder holder) {
        if (selectionCallback != null) {
            selectionCallback.bindSelection(holder, holder.getAdapterPosition(), sectionId);
        }

        boundHolder = holder;
        holder.setAvailable(product != null && product.is_available);
        boundHolder.setSectionId(sectionId);
        if (product != null) {

            boolean isAvailable = product.is_available;

            // Hidden until applyLayout has set widths and alignment, so a reused row never shows
            // with the previous item's layout.
            holder.infoContainer.setVisibility(View.INVISIBLE);
            if (!StringUtils.isEmpty(product.name)) {
                holder.nameText.setText(product.name);
            } else {
                holder.nameText.setText("");
            }


            // Both branches set the same seven attributes (paint flags, error view, three colours,
            // price visibility, alpha), so a recycled holder keeps no styling from its last
            // product. setPaintFlags replaces all flags, which is how the available branch removes
            // the strike-through.
            if (!isAvailable) {
                holder.nameText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.errorContainer.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(holder.nameText.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
                holder.priceText.setTextColor(holder.nameText.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
                holder.priceText.setVisibility(View.INVISIBLE);
                holder.quantityText.setTextColor(holder.nameText.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
                holder.infoContainer.setAlpha(0.5f);
            } else {
                holder.nameText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                holder.errorContainer.setVisibility(View.GONE);
                holder.nameText.setTextColor(holder.nameText.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setTextColor(holder.nameText.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                holder.quantityText.setTextColor(holder.nameText.getResources().getColor(com.norvitix.mpsdk.R.color.delivery_theme));
                holder.infoContainer.setAlpha(1.0f);
            }

            // Parts are joined with ", " and a separator is added only after some text exists;
            // null choices and empty names are skipped. Example: variation "Large", toppings
            // "Cheese", null, "Olives", choices "Coke" gives "Large, Cheese, Olives, Coke".
            String description = "";

            if (!StringUtils.isEmpty(product.variation_name)) {
                description = description + product.variation_name;
            }


            if (product.toppings.size() > 0) {
                for (PlaceOrderRequestModel.Choice choice : product.toppings) {
                    if (choice != null && !StringUtils.isEmpty(choice.name)) {
                        description = description + (StringUtils.isEmpty(description) ? "" : ", ") + choice.name;
                    }
                }
            }

            if (product.choices.size() > 0) {
                for (PlaceOrderRequestModel.Choice choice : product.choices) {
                    if (choice != null && !StringUtils.isEmpty(choice.name)) {
                        description = description + (StringUtils.isEmpty(description) ? "" : ", ") + choice.name;
                    }
                }
            }
            if (!StringUtils.isEmpty(description)) {
                // The resource string is prefixed only when there is a description; an empty one
                // hides the view entirely.
                description = holder.descriptionText.getContext().getString(com.daltelor.R.string.delivery_basket_with) + description;
                holder.descriptionText.setText(description);
                holder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionText.setText("");
                holder.descriptionText.setVisibility(View.GONE);
            }

            // A zero or negative total shows an empty price label.
            if (product.total_price > 0) {
                holder.priceText.setText(FormatUtils.formatSignedLabel(holder.itemView.getContext(), product.total_price, priceType, false));
            } else {
                holder.priceText.setText("");
            }
            // Formats with Locale.US so the count is ASCII digits, e.g. quantity 3 gives "3x".
            holder.quantityText.setText(String.format(Locale.US, "%dx", product.quantity));
            holder.numberPicker.setCollapseWithMinValue(false);
            // Both directions write the new value straight into the product model, so the order
            // data changes along with the label.
            holder.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
                @Override
                public void sub(int value) {
                    product.quantity = value;
                    boundHolder.quantityText.setText(String.format(Locale.US, "%dx", product.quantity));
                }

                @Override
                public void add(int value) {
                    product.quantity = value;
                    boundHolder.quantityText.setText(String.format(Locale.US, "%dx", product.quantity));
                }
            });

            // Only starts selection mode: if it is not already active, this row is marked
            // selected, greyed, and then the external listener is told. Returning true consumes
            // the press, so no click follows it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (selectionCallback != null) {
                        if (!selectionCallback.isSelectionMode()) {
                            selectionCallback.setSelected(holder.getAdapterPosition(), sectionId, true);
                            holder.updateBackground(true);
                            if (longClickListener != null) {
                                longClickListener.onLongClick(v);
                            }
                        }
                    }
                    return true;
                }
            });

            // Starts the picker from the model's current quantity.
            holder.numberPicker.setCurrentNum(product.quantity);

            // In selection mode a tap flips this row's selection, and the background reads the new
            // state back from the MultiSelector. The external click listener runs in both modes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionCallback != null) {
                        if (selectionCallback.isSelectionMode()) {
                            selectionCallback.setSelected(holder.getAdapterPosition(), sectionId, !selectionCallback.isSelected(holder.getAdapterPosition(), sectionId));
                            holder.updateBackground(selectionCallback.isSelected(holder.getAdapterPosition(), sectionId));
                        }
                    }
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            // Reapplies the stored lock to this holder, which may have been unlocked or locked by
            // a different item.
            setSelected(selected);
            // Zero means the width has not been measured yet. The listener waits for a layout in
            // which the name has positive width and height, removes itself so it runs once, stores
            // the width, then lays out this row.
            if (cachedWidth == 0) {
                holder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (holder.nameText.getWidth() > 0 && holder.nameText.getHeight() > 0) {
                            holder.nameText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            cachedWidth = holder.nameText.getWidth();
                            applyLayout(holder);
                        }
                    }
                });
            } else {
                applyLayout(holder);
            }
        }

        // Runs for a null product too, so the picker and labels always match the current selection
        // mode.
        holder.setSelectionMode(selectionCallback != null && selectionCallback.isSelectionMode());
    }

    /**
     * Gives every row's name and description the same cached width so the columns line up across
     * the list.
     */
    private void applyLayout(final ItemHolder holder) {
        holder.nameText.getLayoutParams().width = cachedWidth;
        holder.descriptionText.getLayoutParams().width = cachedWidth;

        // A single-line name without description is centred vertically; otherwise the columns align to the top.
        if (!(holder.descriptionText.getVisibility() == View.VISIBLE || holder.nameText.getLineCount() > 1)) {
            ((RelativeLayout.LayoutParams) holder.quantityText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) holder.quantityText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            ((RelativeLayout.LayoutParams) holder.nameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) holder.nameContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            ((RelativeLayout.LayoutParams) holder.priceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams) holder.priceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            ((FrameLayout.LayoutParams) holder.priceText.getLayoutParams()).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            ((FrameLayout.LayoutParams) holder.numberPicker.getLayoutParams()).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            ((RelativeLayout.LayoutParams) holder.quantityText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ((RelativeLayout.LayoutParams) holder.quantityText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) holder.nameContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ((RelativeLayout.LayoutParams) holder.nameContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) holder.priceContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ((RelativeLayout.LayoutParams) holder.priceContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((FrameLayout.LayoutParams) holder.priceText.getLayoutParams()).gravity = Gravity.END;
            ((FrameLayout.LayoutParams) holder.numberPicker.getLayoutParams()).gravity = Gravity.END;
        }
        // The LayoutParams were changed in place, so redraw and relayout are requested before the
        // row is revealed.
        holder.quantityText.invalidate();
        holder.nameContainer.invalidate();
        holder.priceContainer.invalidate();
        holder.quantityText.requestLayout();
        holder.nameContainer.requestLayout();
        holder.priceContainer.requestLayout();
        holder.infoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_order_detail;
    }

    /**
     * Caches the row's views and owns the state behind the picker's enabled flag: locked comes
     * from the item's selection, checked from selection mode.
     */
    public static class ItemHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        private MultiSelector selectionCallback;
        private View container;
        private NumberPicker numberPicker;
        private View nameContainer;
        private View priceContainer;
        private View infoContainer;
        private TextView nameText;
        private TextView descriptionText;
        private TextView priceText;
        private TextView quantityText;
        private View errorContainer;
        private int sectionId;
        /**
         * Selection-mode flag reported by isSelectable, not whether the row is selected.
         */
        private boolean checked = false;
        private boolean locked = false;
        /**
         * Decides picker and price visibility in setSelectionMode; set at creation and again on
         * each bind.
         */
        private boolean available;

        public ItemHolder(View itemView, boolean isAvailable, int sectionId, MultiSelector selectionCallback) {
            super(itemView);
            this.selectionCallback = selectionCallback;
            this.available = isAvailable;
            container = itemView.findViewById(com.talnenor.ui.R.id.container);
            nameText = (TextView) itemView.findViewById(com.norvitix.android.R.id.menu_name);
            descriptionText = (TextView) itemView.findViewById(com.norvitix.android.R.id.menu_description);
            priceText = (TextView) itemView.findViewById(com.norvitix.android.R.id.menu_price);
            quantityText = (TextView) itemView.findViewById(com.norvitix.android.R.id.menu_quantity);
            errorContainer = itemView.findViewById(com.norvitix.android.R.id.menu_error_container);
            numberPicker = (NumberPicker) itemView.findViewById(com.norvitix.android.R.id.number_picker);
            nameContainer = itemView.findViewById(com.norvitix.android.R.id.menu_name_container);
            priceContainer = itemView.findViewById(com.norvitix.android.R.id.menu_price_container);
            infoContainer = itemView.findViewById(com.norvitix.android.R.id.menu_info_container);
            this.sectionId = sectionId;
        }

        public void setAvailable(boolean isAvailable) {
            this.available = isAvailable;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * Removes listeners that capture the previous item and holder, so a recycled view cannot
         * change an old product's quantity or selection.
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

        @Override
        public boolean isSelectable() {
            return checked;
        }

        /**
         * Entering selection mode shows this row's current selection from the MultiSelector;
         * leaving it always restores the white background.
         */
        @Override
        public void setSelectable(boolean checked) {
            this.checked = checked;
            if (checked) {
                updateBackground(selectionCallback.isSelected(getAdapterPosition(), sectionId));
            } else {
                updateBackground(false);
            }
        }

        @Override
        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
        }

        /**
         * The picker stays usable only when the row is neither locked nor highlighted, e.g. locked
         * false and checked true disables it.
         */
        private void updateBackground(boolean checked) {
            if (checked) {
                container.setBackgroundResource(com.norvitix.android.R.drawable.grey_box_background);
            } else {
                container.setBackgroundResource(com.norvitix.android.R.drawable.white_box_background);
            }
            numberPicker.setEnabled(!locked && !checked);
        }

        /**
         * Enables the picker from the lock alone; the highlight state is not consulted here.
         */
        private void setLocked(boolean locked) {
            this.locked = locked;
            numberPicker.setEnabled(!locked);
        }

        /**
         * Selection mode hides the quantity label and price and shows the picker for available
         * products only. Normal mode shows the label, hides the picker, and shows the price only
         * when available. INVISIBLE keeps the space reserved so the columns do not shift.
         */
        private void setSelectionMode(boolean selectionMode) {
            if (selectionMode) {
                quantityText.setVisibility(View.GONE);
                if (available) {
                    numberPicker.setVisibility(View.VISIBLE);
                } else {
                    numberPicker.setVisibility(View.INVISIBLE);
                }

                priceText.setVisibility(View.INVISIBLE);

            } else {
                quantityText.setVisibility(View.VISIBLE);
                numberPicker.setVisibility(View.INVISIBLE);

                if (available) {
                    priceText.setVisibility(View.VISIBLE);
                } else {
                    priceText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
