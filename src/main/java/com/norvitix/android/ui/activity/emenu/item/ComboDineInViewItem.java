/*
 * Renders one choosable item inside a combo group of a menu list and tracks how many units of it
 * the user picked and with which modifier choices. In dine-in mode it only shows the name and
 * dine-in price, greyed and struck through when stock is zero. In takeaway mode, a non-null
 * checked-change listener turns the row into a single-choice radio row; otherwise each row tap
 * adds one unit, limited by the item's own maximum and by the group capacity that
 * OnQuantityChangedCallback reports. Modifier choices live in bucketMap, from which the row price
 * is recomputed and pushed through onBaseCostChanged. updateItemData writes quantity, price and
 * buckets back into the model, and the full constructor reads them again, so a selection survives
 * rebuilding the item.
 */
package com.norvitix.android.ui.activity.emenu.item;

import androidx.core.content.ContextCompat;
import android.graphics.Paint;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.itemDetail.OnQuantityChangedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.FormatUtils;

public class ComboDineInViewItem extends NorviTixRecyclerViewItem<ComboDineInViewItem.DineInViewHolder> {
    private final String mSign;
    private final Item<MenuCateGoryModel.ComboItemModel> mItem;
    private final boolean mSetIsSoldOut;
    private TakeAwayTheme mTheme;
    private OnQuantityChangedCallback onQuantityChangedCallback;
    /**
     * Units picked for this row; in radio mode it is only ever 0 or 1.
     */
    private int selectedQuantity = 0;
    /**
     * Key is the set of modifier item reference ids chosen together and value is how many units
     * use that set, e.g. two units with {cheese} and one plain unit give {{cheese}=2, {}=1}.
     */
    private HashMap<HashSet<String>, Integer> bucketMap = new HashMap();
    /**
     * Last computed row total: selectedQuantity times unitPrice plus modifier extras from the
     * buckets.
     */
    private double price = 0;
    /**
     * Radio state kept across rebinds, because the recycled radio button cannot hold it.
     */
    private boolean mIsChecked = false;
    /**
     * Chooses takeaway fields (unitPrice, maxAllowQuantity) over dine-in fields (price.dineIn,
     * quantity) for price and stock.
     */
    private boolean mIsTakeAway;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Leaves the listener, callback and theme null, so the row is never takeaway and getLayoutId
     * falls back to view_combo_item.
     */
    public ComboDineInViewItem(final Item<MenuCateGoryModel.ComboItemModel> item,
                               final String sign,
                               final boolean setIsSoldOut) {
        this.mItem = item;
        this.mSign = sign;
        this.mSetIsSoldOut = setIsSoldOut;
        mIsTakeAway = false;
    }

    /**
     * Restores earlier state from the model so a rebuilt row shows the same count, radio state,
     * buckets and price.
     */
    public ComboDineInViewItem(final Item<MenuCateGoryModel.ComboItemModel> item,
                               final String sign,
                               final boolean setIsSoldOut,
                               final CompoundButton.OnCheckedChangeListener onCheckedChangeListener,
                               final OnQuantityChangedCallback onQuantityChangedCallback,
                               final TakeAwayTheme theme,
                               final boolean isTakeAway) {
        this.mItem = item;
        this.mSign = sign;
        this.mSetIsSoldOut = setIsSoldOut;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.onQuantityChangedCallback = onQuantityChangedCallback;
        mIsTakeAway = isTakeAway;
        // Zero or negative stored quantities are ignored, leaving the count at 0.
        if (mItem.getModel().currentQuantity > 0) {
            selectedQuantity = mItem.getModel().currentQuantity;
        }
        // A restored row counts as checked only in radio mode and only when exactly one unit was
        // stored.
        if (onCheckedChangeListener !=null && selectedQuantity == 1) {
            mIsChecked = true;
        }
        if (mItem.getModel().selections != null) {
            // This assigns the model's own map, so later clear and put calls also change the
            // model's selections.
            bucketMap = mItem.getModel().selections;
        }
        mTheme = theme;
        price = item.getModel().currentPrice;
    }


    @Override
    public int getLayoutId() {
        // Only the Takeaway theme gets the list layout; any other theme, including null, gets
        // view_combo_item.
        return mTheme == TakeAwayTheme.Takeaway ? R.layout.view_list_combo_item : R.layout.view_combo_item;
    }

    @Override
    protected DineInViewHolder onCreateViewHolder(final View view) {
        return new DineInViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final DineInViewHolder viewHolder) {
        final MenuCateGoryModel.ComboItemModel model = mItem.getModel();
        MenuCateGoryModel.ComboItemModel parentCategoryModel = mItem.getParent().getModel();
        viewHolder.itemView.setTag(R.id.TagId, model.comboItemId);
        // The last child of the group hides its divider; INVISIBLE keeps the row height unchanged.
        viewHolder.mDivider.setVisibility(this.isLastChild(mItem) ? View.INVISIBLE : View.VISIBLE);

        // Only a value of exactly 0 counts as out of stock, so negative stock values still show
        // the item as available.
        boolean isOutOfStock = mIsTakeAway ? (model.maxAllowQuantity == 0) : (model.quantity == 0);
        // Grey follows either stock or the whole set being sold out, while the strike-through
        // below follows stock alone.
        viewHolder.mTitle.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), isOutOfStock || mSetIsSoldOut ? R.color.gray_aeaeae : R.color.black_565656));
        viewHolder.mTitle.setText(model.name);
        if (!mIsTakeAway) {
            if (model.price != null) {
                // A zero dine-in price hides the text but keeps its space; with no price object
                // the visibility is left as it was.
                viewHolder.mPrice.setVisibility(Double.compare(model.price.dineIn, 0) == 0 ? View.INVISIBLE : View.VISIBLE);
            }
            viewHolder.mPrice.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), isOutOfStock || mSetIsSoldOut ? R.color.gray_aeaeae : R.color.black_565656));
            // With sign "$" and dineIn 2.5 the text is "$" followed by formatDecimalAuto(2.5); a
            // missing price or sign clears the text.
            viewHolder.mPrice.setText(model.price != null && mSign != null ? mSign + FormatUtils.formatDecimalAuto(model.price.dineIn) : null);
            this.setStrikeText(viewHolder.mTitle, isOutOfStock);
            this.setStrikeText(viewHolder.mPrice, isOutOfStock);
        } else {
            // Takeaway rows hide a zero unit price and, on the line below, also set its text to
            // null.
            viewHolder.mPrice.setVisibility(Double.compare(model.unitPrice, 0) == 0? View.INVISIBLE : View.VISIBLE);
            viewHolder.mPrice.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), isOutOfStock || mSetIsSoldOut ? R.color.gray_aeaeae : R.color.black_565656));
            viewHolder.mPrice.setText(Double.compare(model.unitPrice, 0) != 0 && mSign != null ? mSign + FormatUtils.formatDecimalAuto(model.unitPrice) : null);
        }

        // init radio/ or count section
        initTakeAwayViews(parentCategoryModel, model);

        // Init click
        initModifierLayout();

        // init modifier
        updateModifierLayout();
    }

    private void initModifierLayout() {
        viewHolder.mModifier.setOnClickListener(this::handleModifierClick);
    }

    /**
     * With exactly one unit the single selection is edited directly; otherwise the whole bucket
     * map is handed over so each group of units can be edited separately.
     */
    private void handleModifierClick(View view) {
        if (selectedQuantity == 1) {
            onQuantityChangedCallback.onUpdateModifier(this, true);
        } else {
            onQuantityChangedCallback.onEditMultipleModifier(this, bucketMap);
        }
    }

    /**
     * Sets up one of three states: a radio row, a counter row with a clear button, or a hidden
     * selector when the row is not takeaway, the set is sold out, or maxAllowQuantity is not
     * positive.
     */
    private void initTakeAwayViews(MenuCateGoryModel.ComboItemModel parentCategoryModel, final MenuCateGoryModel.ComboItemModel model) {
        //TakeAway
        if (mIsTakeAway && (!mSetIsSoldOut) && (model.maxAllowQuantity > 0)) {
            viewHolder.selectorLayout.setVisibility(View.VISIBLE);
            // need radio button select/Unselect
            if (onCheckedChangeListener != null) {
                viewHolder.count.setVisibility(View.GONE);
                viewHolder.radioButton.setVisibility(View.VISIBLE);
                viewHolder.clearButton.setVisibility(View.GONE);
                // Flipping mIsChecked first keeps the stored state in step with the radio;
                // setChecked then fires the listener attached below.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIsChecked = !mIsChecked;
                        if (!viewHolder.radioButton.isChecked()) {
                            viewHolder.radioButton.setChecked(true);
                        } else {
                            viewHolder.radioButton.setChecked(false);
                        }
                    }
                });
                // The listener is removed while restoring mIsChecked so a rebind does not report a
                // selection the user never made.
                viewHolder.radioButton.setOnCheckedChangeListener(null);
                viewHolder.radioButton.setChecked(mIsChecked);
                viewHolder.radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
                // The plain tag holds the parent group's comboItemId; the keyed tags carry child
                // data the checked-change listener can read from the button.
                viewHolder.radioButton.setTag(Integer.valueOf(parentCategoryModel.comboItemId));
                viewHolder.radioButton.setTag(R.id.IS_ChildItemReferenceIdTag, model.referenceId);
                viewHolder.radioButton.setTag(R.id.IS_ChildItemUnitPriceTag, model.unitPrice);
                viewHolder.radioButton.setTag(R.id.IS_ChildItemAlcoholTncTag, model.showAlcoholTnc);
                viewHolder.radioButton.setTag(R.id.ComBoPositionTag, getAdapterPosition());

            } else {
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.radioButton.setVisibility(View.GONE);
                viewHolder.count.setVisibility(View.VISIBLE);
                // forceUpdate true refreshes only the count and clear button, so binding does not
                // recompute price or report a cost change.
                updateQuantity(true);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A unit is added only if stock is unlimited (quantity -1) or below
                        // maxAllowQuantity, the group still has room and no modifier choice is
                        // required; e.g. with maxAllowQuantity 2 and two units picked this fails
                        // and falls through.
                        if ((model.quantity == -1 || selectedQuantity < model.maxAllowQuantity) && onQuantityChangedCallback.hasRemainingCapacity(mItem.getParent().getModel().comboItemId, mItem.getParent().getModel().maxAllowQuantity) && !checkHasEnforcedModifier()) {
                            selectedQuantity++;
                            updateDefaultModifiers();
                            updateModifierLayout();
                            updateQuantity(false);
                            onQuantityChangedCallback.onSelected(model.showAlcoholTnc, model.referenceId, ComboDineInViewItem.this);
                        } else if ((model.quantity == -1 || selectedQuantity < model.maxAllowQuantity) && onQuantityChangedCallback.hasRemainingCapacity(mItem.getParent().getModel().comboItemId, mItem.getParent().getModel().maxAllowQuantity)) {
                            onQuantityChangedCallback.onSelected(model.showAlcoholTnc, model.referenceId, ComboDineInViewItem.this);
                            onQuantityChangedCallback.onUpdateModifier(ComboDineInViewItem.this, false);
                        } else if (onQuantityChangedCallback.hasRemainingCapacity(mItem.getParent().getModel().comboItemId, mItem.getParent().getModel().maxAllowQuantity)) {
                            onQuantityChangedCallback.onMaxQuantityReached();
                        } else {
                            onQuantityChangedCallback.onComboMaxQuantityReached(mItem.getParent().getModel().maxAllowQuantity);
                        }
                    }
                });

                viewHolder.clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The model's quantity is zeroed at once, and buckets are cleared before
                        // updateQuantity so the recomputed price comes out as 0.
                        selectedQuantity = 0;
                        mItem.getModel().currentQuantity = selectedQuantity;
                        setSelectedModifiers(null);
                        bucketMap.clear();
                        updateQuantity(false);
                        // Passes false for the alcohol flag because the item is no longer
                        // selected.
                        onQuantityChangedCallback.onSelected(false, model.referenceId, ComboDineInViewItem.this);
                        updateModifierLayout();
                    }
                });
            }
        } else {
            // The selector is made INVISIBLE rather than GONE so rows keep the same layout width.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.count.setVisibility(View.GONE);
            viewHolder.radioButton.setVisibility(View.GONE);
            viewHolder.selectorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a quantity-1 property for each default modifier item not yet in properties. Entries
     * already in properties are kept.
     */
    private void updateDefaultModifiers() {
        // Expects modifiers and every modifierItems list to be non-null; the loop throws
        // NullPointerException otherwise.
        for (final MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel : mItem.getModel().modifiers) {
            for (final MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel item : modifierModel.modifierItems) {
                if (item.isDefault && !hasPropertyFor(item.referenceId)) {
                    final TakeAwayCartModifierProperties properties = new TakeAwayCartModifierProperties();
                    properties.modifierRefId = modifierModel.referenceId;
                    properties.modifierItemRefId = item.referenceId;
                    properties.quantity = 1;
                    properties.itemName = item.name;
                    properties.unitPrice = item.unitPrice;
                    mItem.getModel().properties.add(properties);
                }
            }
        }
    }

    /**
     * Linear scan using Objects.equals, so a null id matches a property whose id is null.
     */
    private boolean hasPropertyFor(final Object modifierItemRefId) {
        for (final TakeAwayCartModifierProperties prop : mItem.getModel().properties) {
            if (Objects.equals(prop.modifierItemRefId, modifierItemRefId)) {
                return true;
            }
        }
        return false;
    }

    private void updateModifierLayout() {
        // Callers such as addModifier can run before any holder is bound, so this returns silently
        // in that case.
        if (viewHolder == null) {
            return;
        }
        // The modifier label appears only when at least one unit is picked and the item has a
        // non-empty modifier list.
        if (selectedQuantity > 0 && mItem.getModel().modifiers != null && mItem.getModel().modifiers.size() > 0) {
            viewHolder.mModifier.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mModifier.setVisibility(View.GONE);
        }
    }


    private void updateQuantity(boolean forceUpdate) {
        if (selectedQuantity > 0) {
            viewHolder.count.setText(String.valueOf(selectedQuantity));
        } else {
            viewHolder.count.setText("");
        }
        // The selected state lets the count's background styling reflect whether anything is
        // picked.
        viewHolder.count.setSelected(selectedQuantity > 0);
        viewHolder.clearButton.setVisibility(selectedQuantity > 0 ? View.VISIBLE : View.GONE);

        if (!forceUpdate) {
            // E.g. 3 units at unitPrice 4.0 with bucket {cheese}=2 and cheese priced 0.5 give 12.0
            // + 1.0 = 13.0.
            price = selectedQuantity * getItemPrice(mItem) + getItemDlcModifierPrice();
            onQuantityChangedCallback.onBaseCostChanged(mItem.getModel().referenceId, price, mItem.getParent().getModel().comboItemId);
        }
    }


    /**
     * Always uses unitPrice, whichever mode the row is in; a null model gives 0.
     */
    private double getItemPrice(final Item<MenuCateGoryModel.ComboItemModel> item) {
        if (item.getModel() != null) {
            return item.getModel().unitPrice;
        }
        return 0;
    }

    private double getItemDlcModifierPrice() {
        // Called for its effect of rebuilding properties from the buckets; its return value is not
        // needed here.
        getProperties();
        double price = 0;
        if (mItem.getModel() != null) {
            for (final TakeAwayCartModifierProperties prop : mItem.getModel().properties) {
                // Each positive-quantity property is charged once per unit of every bucket
                // containing it; the property's own quantity is not a multiplier.
                if (prop.quantity > 0) {
                    for (HashMap.Entry<HashSet<String>, Integer> entry : bucketMap.entrySet()) {
                        if (entry.getKey().contains(prop.modifierItemRefId)) {
                            price += prop.unitPrice * entry.getValue();
                        }
                    }
                }
            }
        }
        return price;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public Item<MenuCateGoryModel.ComboItemModel> getItem() {
        return mItem;
    }


    /**
     * Compares by reference, so only the exact mItem instance counts as the last child.
     */
    private boolean isLastChild(final Item<MenuCateGoryModel.ComboItemModel> item) {
        final Item<MenuCateGoryModel.ComboItemModel> group = item.getParent();
        return group.getChildAt(group.getChildCount() - 1) == mItem;
    }

    /**
     * Checks whether this row's group is the last group under the grandparent, again by reference.
     */
    private boolean isLastCombo(final Item<MenuCateGoryModel.ComboItemModel> item) {
        Item<MenuCateGoryModel.ComboItemModel> group = item.getParent().getParent();
        return group.getChildAt(group.getChildCount() - 1) == mItem.getParent();
    }

    private void setStrikeText(final TextView textView, final boolean isOutOfStock) {
        // Only the strike-through bit is set or cleared; other paint flags stay as they were.
        final int paintFlag = textView.getPaint().getFlags();
        textView.getPaint().setFlags(isOutOfStock ? (paintFlag | Paint.STRIKE_THRU_TEXT_FLAG) : (paintFlag & (~Paint.STRIKE_THRU_TEXT_FLAG)));
    }


    /**
     * Keeps one radio row checked per group: the row whose referenceId equals the checked SKU
     * takes its count from the radio, and every other row is unchecked, zeroed and stripped of
     * selected modifiers.
     */
    public void syncCheckedButton(String checkedSKU) {
        if (mItem.getModel().referenceId.equals(checkedSKU)) {
            if (viewHolder.radioButton.isChecked()) {
                selectedQuantity = 1;
            } else {
                selectedQuantity = 0;
                mIsChecked = false;
            }
            updateModifierLayout();
        } else {
            if (viewHolder != null && viewHolder.radioButton != null) {
                viewHolder.radioButton.setChecked(false);
            }
            selectedQuantity = 0;
            mIsChecked = false;
            updateModifierLayout();
            setSelectedModifiers(null);
        }

    }

    /**
     * When true, the first tap on a counter row opens the modifier editor instead of adding a
     * unit.
     */
    public boolean checkHasEnforcedModifier() {
        return mItem.getModel().isEnforcedToModify;
    }

    @Override
    public int getTypeId() {
        // The instance's hashCode serves as the view type, so distinct items normally get distinct
        // view types and do not share holders.
        return this.hashCode();
    }

    public static class DineInViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mTitle;
        public final TextView mModifier;
        public final View mDivider;
        public final TextView mPrice;
        private final AppCompatRadioButton radioButton;
        private final TextView count;
        private final LinearLayout selectorLayout;
        private final ImageView clearButton;


        public DineInViewHolder(final View view) {
            super(view);
            mDivider = view.findViewById(R.id.divider);
            mTitle = (TextView) view.findViewById(R.id.title);
            mPrice = (TextView) view.findViewById(R.id.price);
            mModifier = (TextView) view.findViewById(R.id.modifier);
            radioButton = view.findViewById(R.id.rb_combo_item);
            count = (view.findViewById(R.id.combo_item_count));
            selectorLayout = view.findViewById(R.id.quantity_selector_layout);
            clearButton = view.findViewById(R.id.clear_combo_item);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            mModifier.setOnClickListener(null);
            count.setOnClickListener(null);
        }
    }

    /**
     * newTotalPrice is used as a unit count: it becomes the bucket's count and is compared with
     * selectedQuantity.
     */
    public void addModifier(Map<Integer, List<SelectedModifierItemModel>> selectedModifiers, int newTotalPrice) {
        // The key is the union of chosen item ids across all modifier groups, so the same choices
        // always land in the same bucket.
        HashSet<String> newEntryKey = new HashSet<>();
        for (List<SelectedModifierItemModel> selectedModifierItemModelList : selectedModifiers.values()) {
            for (SelectedModifierItemModel item : selectedModifierItemModelList) {
                newEntryKey.add(item.itemReferenceId);
            }
        }
        // the added count covers the whole selected quantity: start the buckets afresh
        if (selectedQuantity <= newTotalPrice) {
            bucketMap.clear();
        }
        // E.g. with 3 units and {{a}=3}, adding {b} with 1 keeps the map and yields {{a}=3,
        // {b}=1}; adding {a} with 1 instead gives {{a}=4}.
        if (bucketMap.get(newEntryKey) == null) {
            bucketMap.put(newEntryKey, newTotalPrice);
        } else {
            int currentQuantity = bucketMap.get(newEntryKey);
            bucketMap.put(newEntryKey, currentQuantity + newTotalPrice);
        }
        updateModifierLayout();
        // Same price formula as updateQuantity, run here without touching the count display.
        price = selectedQuantity * getItemPrice(mItem) + getItemDlcModifierPrice();
        onQuantityChangedCallback.onBaseCostChanged(mItem.getModel().referenceId, price, mItem.getParent().getModel().comboItemId);
    }

    public void onAddModifiers(int newTotalPrice) {
        final MenuCateGoryModel.ComboItemModel model = mItem.getModel();
        // Raises the count by the given number, then reprices and reports through
        // updateQuantity(false).
        selectedQuantity = selectedQuantity + newTotalPrice;
        updateQuantity(false);
        onQuantityChangedCallback.onSelected(model.showAlcoholTnc, model.referenceId, this);
    }

    public List<MenuCateGoryModel.MenuItemModel.ModifierModel> getModifierList() {
        return mItem.getModel().modifiers;
    }

    /**
     * Rebuilds properties as one quantity-1 entry per modifier item found in any bucket, in
     * modifier list order; with no buckets the existing properties, such as defaults, are returned
     * untouched.
     */
    public ArrayList<TakeAwayCartModifierProperties> getProperties() {
        HashSet<String> selectedItems = new HashSet<>();
        for (HashMap.Entry<HashSet<String>, Integer> entry : bucketMap.entrySet()) {
            selectedItems.addAll((entry.getKey()));
        }
        if (bucketMap.size() > 0) {
            // Clearing first drops entries whose items no longer appear in any bucket.
            mItem.getModel().properties.clear();
        } else {
            return mItem.getModel().properties;
        }
        for (MenuCateGoryModel.MenuItemModel.ModifierModel itemModel : mItem.getModel().modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierModel : itemModel.modifierItems) {
                if (selectedItems.contains(modifierModel.referenceId)) {
                    final TakeAwayCartModifierProperties properties = new TakeAwayCartModifierProperties();
                    properties.modifierRefId = itemModel.referenceId;
                    properties.modifierItemRefId = modifierModel.referenceId;
                    properties.modifierId = itemModel.modifierId;
                    properties.modifierItemId = modifierModel.modifierItemId;
                    properties.itemName = modifierModel.name;
                    properties.unitPrice = modifierModel.unitPrice;
                    properties.quantity = 1;
                    mItem.getModel().properties.add(properties);
                    selectedItems.add(modifierModel.referenceId);
                }
            }
        }
        return mItem.getModel().properties;
    }

    /**
     * Returns the live map, so changes made by the caller affect later price calculations.
     */
    public HashMap<HashSet<String>, Integer> getBucketMap() {
        return bucketMap;
    }

    public void notifyModifierRemoved() {
        // Removes one unit, then reprices and hides the modifier label when the count reaches
        // zero.
        selectedQuantity--;
        updateQuantity(false);
        updateModifierLayout();
    }

    /**
     * Passing null clears the model's selected modifiers, as clearing and radio syncing do.
     */
    public void setSelectedModifiers(HashMap<Integer, List<SelectedModifierItemModel>> selectedModifiers) {
        mItem.getModel().selectedModifiers = selectedModifiers;
    }

    /**
     * Stores the three values the full constructor reads back; selections shares the same map
     * object rather than a copy.
     */
    public void updateItemData() {
        mItem.getModel().currentQuantity = this.selectedQuantity;
        mItem.getModel().currentPrice = this.price;
        mItem.getModel().selections = bucketMap;
    }

    /**
     * Reprices after bucket edits without changing the count.
     */
    public void notifyModifierChanged() {
        updateQuantity(false);
    }
}
