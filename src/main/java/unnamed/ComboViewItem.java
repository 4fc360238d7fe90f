/*
 * Shows one choice inside a combo group as a list row: its name, its price with any discount, and
 * the controls for picking it. In radio mode a row tap toggles a radio button, and the supplied
 * check listener is notified. In counter mode each tap raises selectedQuantity, and a clear button
 * resets it. The per-choice state is selectedQuantity, totalPrice and selectionCounts, which maps
 * a set of modifier item references to a count. The constructor seeds this state from the node's
 * data, and saveState writes it back. Quantity, price, limit and modifier-edit events go to a
 * ComboItemListener. Methods that cast viewHolder without a null check, such as updateCount, need
 * the row to be bound first.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ComboViewItem extends NorviTixRecyclerViewItem {

    /**
     * How many of this choice are picked; 0 means none. Row taps, the clear button,
     * changeQuantity, decrementQuantity and onSelectedRefChanged all change it.
     */
    private int selectedQuantity = 0;

    /**
     * Key (set of referenceIds of selected modifiers) : value (quantity)
     */
    private HashMap<HashSet<String>, Integer> selectionCounts = new HashMap<>();

    /**
     * Set to unit price × selectedQuantity + modifierTotal() each time updateCount(false) or
     * addSelection runs. It is reported through onPriceChanged and stored by saveState.
     */
    private double totalPrice = 0;
    /**
     * Radio state kept on the item, so that a rebound view can restore it with setChecked.
     */
    private boolean checked = false;
    /**
     * When true, the title and price use the dgy colour and bindSelection shows no selection
     * controls.
     */
    private final boolean readOnly;
    /**
     * Put before every formatted price string.
     */
    private final String separator;
    /**
     * The node holding this choice's data. Its parent node's data supplies the group's comboItemId
     * and maxAllowQuantity, which are used as the group limit.
     */
    private final ComboNode<MenuCateGoryModel.ComboItemModel> comboFragment;
    private TakeAwayTheme theme;
    private CompoundButton.OnCheckedChangeListener checkChangeListener;
    private ComboItemListener callback;
    /**
     * Chooses the price-display branch in bindHolder. When false, bindSelection hides every
     * selection control.
     */
    private boolean multiSelect;

    /**
     * Leaves the listener, callback and theme null and starts with no quantity or selections. With
     * a null theme, getLayoutId picks the s2o layout.
     */
    public ComboViewItem(ComboNode<MenuCateGoryModel.ComboItemModel> comboFragment,
                                    String separator,
                                    boolean readOnly) {
        this.comboFragment = comboFragment;
        this.separator = separator;
        this.readOnly = readOnly;
        multiSelect = false;
    }

    /**
     * Restores quantity, checked state, selections and price from the node's data, so that a
     * rebuilt list shows earlier picks.
     */
    public ComboViewItem(ComboNode<MenuCateGoryModel.ComboItemModel> comboFragment,
                                    String separator,
                                    boolean readOnly,
                                    CompoundButton.OnCheckedChangeListener checkChangeListener,
                                    ComboItemListener comboClickCallback,
                                    TakeAwayTheme theme,
                                    boolean multiSelect
    ) {
        this.comboFragment = comboFragment;
        this.separator = separator;
        this.readOnly = readOnly;
        this.checkChangeListener = checkChangeListener;
        this.callback = comboClickCallback;
        this.multiSelect = multiSelect;

        // Only a positive stored quantity is restored; zero or less leaves the count at 0.
        if (comboFragment.getData().currentQuantity > 0) {
            selectedQuantity = comboFragment.getData().currentQuantity;
        }

        // Radio mode is set by a non-null check listener, and a restored quantity of exactly 1
        // marks the radio as checked. Quantity 2 in radio mode stays unchecked.
        if (checkChangeListener != null && selectedQuantity == 1) {
            checked = true;
        }

        // The model's map object itself is kept, not a copy, so later in-place changes, such as
        // clear() in the clear button handler, also show through the model. A null map keeps the
        // fresh empty one.
        if (comboFragment.getData().selections != null)
            selectionCounts = comboFragment.getData().selections;

        this.theme = theme;
        // Restores the last reported total, so a price is available before the next
        // updateCount(false).
        totalPrice = comboFragment.getData().currentPrice;
    }

    @Override
    public int getLayoutId() {
        // Any theme other than Takeaway, including null, selects the s2o layout.
        return theme == TakeAwayTheme.Takeaway ? R.layout.layout_emenu_combo_view_item : R.layout.layout_s2o_combo_view_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds holders through newComboHolder.
        bindHolder((ComboViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newComboHolder(view);
    }

    /**
     * Subclasses may return their own ComboViewHolder subtype here; bindHolder receives whatever
     * this returns.
     */
    protected ComboViewHolder newComboHolder(View v) {
        return new ComboViewHolder(v);
    }

    /**
     * Fills text and colours from the model, then hands over to bindSelection, the modifier button
     * listener and the modifier button visibility, in that order.
     */
    protected void bindHolder(ComboViewHolder holder) {
        final MenuCateGoryModel.ComboItemModel model = comboFragment.getData();
        // The parent node's data describes the whole group. Its comboItemId is attached to the
        // radio button and passed to the limit checks.
        final MenuCateGoryModel.ComboItemModel limitItem = comboFragment.getParent().getData();

        holder.itemView.setTag(R.id.item_id, model.comboItemId);
        // Hides the divider under the group's final choice.
        holder.divider.setVisibility(isLastChild(comboFragment) ? View.INVISIBLE : View.VISIBLE);
        // if multiSelect item is disabled when maxAllowQuantity = 0
        // if single select item is disable when quantity = 0
        boolean disabled = multiSelect ? model.maxAllowQuantity == 0 : model.quantity == 0;

        // A disabled or read-only row gets the dgy colour and any other row gets br.
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), disabled || readOnly ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
        holder.title.setText(model.name);

        // Single-select rows strike out the price and title when disabled. The multi-select branch
        // below sets the same price texts without touching strike-through.
        if (!multiSelect) {
            // A unit price of 0 or less hides both price views. For example, a free choice shows
            // only its name.
            if (Double.compare(model.unitPrice, 0) > 0) {
                if (disabled) {
                    holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvitix.mpsdk.R.color.dgy));
                    holder.price.setText(separator + FormatUtils.formatDecimalAuto(model.unitPrice));
                    setStrikeThrough(holder.price, true);
                    holder.price.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.GONE);
                } else if (Double.compare(model.originalUnitPrice, model.unitPrice) > 0) {
                    holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), readOnly ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
                    holder.price.setText(separator + FormatUtils.formatDecimalAuto(model.unitPrice));
                    // The strike is cleared explicitly because a recycled view may still carry the
                    // flag from a disabled row.
                    setStrikeThrough(holder.price, false);
                    holder.originalPrice.setText(separator + FormatUtils.formatDecimalAuto(model.originalUnitPrice));
                    holder.price.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), readOnly ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
                    holder.price.setText(separator + FormatUtils.formatDecimalAuto(model.unitPrice));
                    setStrikeThrough(holder.price, false);
                    holder.price.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.GONE);
                }
            } else {
                holder.price.setVisibility(View.GONE);
                holder.originalPrice.setVisibility(View.GONE);
            }
            // The title is struck out only while disabled, and setting the flag to false removes
            // any strike left by a previous binding.
            setStrikeThrough(holder.title, disabled);
        } else {
            // The same three price cases, but with no strike-through on the price.
            if (Double.compare(model.unitPrice, 0) > 0) {
                if (disabled) {
                    holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.norvitix.mpsdk.R.color.dgy));
                    holder.price.setText(separator + FormatUtils.formatDecimalAuto(model.unitPrice));
                    holder.price.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.GONE);
                } else if (Double.compare(model.originalUnitPrice, model.unitPrice) > 0) {
                    holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), readOnly ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
                    holder.price.setText(separator + FormatUtils.formatDecimalAuto(model.unitPrice));
                    holder.originalPrice.setText(separator + FormatUtils.formatDecimalAuto(model.originalUnitPrice));
                    holder.price.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), readOnly ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
                    holder.price.setText(separator + FormatUtils.formatDecimalAuto(model.unitPrice));
                    holder.price.setVisibility(View.VISIBLE);
                    holder.originalPrice.setVisibility(View.GONE);
                }
            } else {
                holder.price.setVisibility(View.GONE);
                holder.originalPrice.setVisibility(View.GONE);
            }

        }

        // These calls work on the viewHolder field rather than on the holder parameter.
        bindSelection(limitItem, model);
        setModifierClickListener();
        updateModifierVisibility();
    }

    /**
     * With exactly one picked, the modifiers are edited directly, with true passed. With any other
     * count, the selectionCounts map is passed so that each selection group can be edited.
     */
    private void setModifierClickListener() {
        ((ComboViewHolder) viewHolder).modifier.setOnClickListener(v -> {
            if (selectedQuantity == 1) {
                callback.onEditModifiers(ComboViewItem.this, true);
            } else {
                callback.onEditSelections(ComboViewItem.this, selectionCounts);
            }


        });
    }

    /**
     * Picks one of three modes: no controls when the row is single-select or read-only, or when
     * maxAllowQuantity is 0 or less; radio mode when a check listener exists; otherwise counter
     * mode.
     */
    private void bindSelection(MenuCateGoryModel.ComboItemModel limitItem,
                               MenuCateGoryModel.ComboItemModel model
    ) {
        // Removing the row click listener keeps a recycled view from acting on a previous item.
        if (!multiSelect || readOnly) {
            ((ComboViewHolder) viewHolder).itemView.setOnClickListener(null);
            ((ComboViewHolder) viewHolder).countBox.setVisibility(View.GONE);
            ((ComboViewHolder) viewHolder).radioButton.setVisibility(View.GONE);
            ((ComboViewHolder) viewHolder).selectorLayout.setVisibility(View.GONE);
        } else if (model.maxAllowQuantity > 0) {
            ((ComboViewHolder) viewHolder).selectorLayout.setVisibility(View.VISIBLE);
            // Radio mode. Below, the radio's listener is detached before setChecked(checked), so
            // restoring the state does not fire checkChangeListener. The radio is then tagged with
            // the group id, reference, unit price, alcohol flag and adapter position for that
            // listener to read.
            if (checkChangeListener != null) {
                ((ComboViewHolder) viewHolder).countBox.setVisibility(View.GONE);
                ((ComboViewHolder) viewHolder).radioButton.setVisibility(View.VISIBLE);
                ((ComboViewHolder) viewHolder).clearButton.setVisibility(View.GONE);

                ((ComboViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is flipped before the null check, so the state is remembered
                        // even when no view is bound.
                        checked = !checked;
                        if (viewHolder == null) {
                            return;
                        }
                        // Changing the radio state fires checkChangeListener, so a row tap reaches
                        // the same handler as a tap on the radio itself.
                        if (!((ComboViewHolder) viewHolder).radioButton.isChecked()) {
                            ((ComboViewHolder) viewHolder).radioButton.setChecked(true);
                        } else {
                            ((ComboViewHolder) viewHolder).radioButton.setChecked(false);
                        }
                    }
                });
                ((ComboViewHolder) viewHolder).radioButton.setOnCheckedChangeListener(null);
                ((ComboViewHolder) viewHolder).radioButton.setChecked(checked);
                ((ComboViewHolder) viewHolder).radioButton.setOnCheckedChangeListener(checkChangeListener);
                ((ComboViewHolder) viewHolder).radioButton.setTag(limitItem.comboItemId);
                ((ComboViewHolder) viewHolder).radioButton.setTag(R.id.tag1, model.referenceId);
                ((ComboViewHolder) viewHolder).radioButton.setTag(R.id.tag2, model.unitPrice);
                ((ComboViewHolder) viewHolder).radioButton.setTag(R.id.tag3, model.showAlcoholTnc);
                ((ComboViewHolder) viewHolder).radioButton.setTag(com.talnenor.ui.R.id.position, getAdapterPosition());
            } else {
                ((ComboViewHolder) viewHolder).itemView.setOnClickListener(null);
                ((ComboViewHolder) viewHolder).radioButton.setVisibility(View.GONE);
                ((ComboViewHolder) viewHolder).countBox.setVisibility(View.VISIBLE);
                // True refreshes the count box and clear button without recomputing the price or
                // calling onPriceChanged during binding.
                updateCount(true);

                ((ComboViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item limit, the group limit (canAddItem with the group's id and
                        // maximum) and the enforced flag decide the branch. For example, with
                        // maxAllowQuantity 3 and selectedQuantity 3, the first two branches fail,
                        // so the outcome depends only on the group check.
                        if (selectedQuantity < model.maxAllowQuantity && callback.canAddItem((comboFragment.getParent()
                                .getData().comboItemId), (comboFragment.getParent()
                                .getData().maxAllowQuantity)) && !isEnforcedToModify()) {
                            // After the increment, default modifiers are appended, the modifier
                            // button is shown, the price is recomputed and the listener is told of
                            // the new quantity.
                            ++selectedQuantity;

                            //add default modifiers
                            addDefaultModifiers();

                            //update modifier button visibility
                            updateModifierVisibility();
                            // The argument false makes this recompute totalPrice and report it
                            // through onPriceChanged.
                            updateCount(false);
                            callback.onQuantityChanged(model.showAlcoholTnc,
                                    model.referenceId, ComboViewItem.this);
                        } else if (selectedQuantity < model.maxAllowQuantity && callback.canAddItem((comboFragment.getParent()
                                .getData().comboItemId), (comboFragment.getParent()
                                .getData().maxAllowQuantity))) {
                            // An enforced item is not counted up here; the listener is notified
                            // and modifier editing is opened with false.
                            callback.onQuantityChanged(model.showAlcoholTnc,
                                    model.referenceId, ComboViewItem.this);
                            callback.onEditModifiers(ComboViewItem.this, false);
                        } else if (callback.canAddItem((comboFragment.getParent()
                                .getData().comboItemId), (comboFragment.getParent()
                                .getData().maxAllowQuantity))) {
                            // This item is at its own maximum while the group still has room.
                            callback.onItemLimitReached();
                        } else {
                            // The group is full, and the group maximum is passed on for the
                            // message.
                            callback.onGroupLimitReached((comboFragment.getParent()
                                    .getData().maxAllowQuantity));
                        }
                    }
                });
                ((ComboViewHolder) viewHolder).clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the count in the model as well, so the model stays consistent
                        // even if saveState is not called.
                        selectedQuantity = 0;
                        comboFragment.getData().currentQuantity = selectedQuantity;
                        // Because the map may be the model's own selections object, this clears
                        // the model's selections too.
                        selectionCounts.clear(); // clear selections
                        setSelectedModifiers(null); // clear selectedModifiers
                        // With quantity 0 and no selections, modifierTotal adds nothing, so the
                        // total reported is 0.
                        updateCount(false);
                        callback.onQuantityChanged(false, model.referenceId, ComboViewItem.this);
                        updateModifierVisibility();
                    }
                });
            }
        } else {
            ((ComboViewHolder) viewHolder).itemView.setOnClickListener(null);
            ((ComboViewHolder) viewHolder).countBox.setVisibility(View.GONE);
            ((ComboViewHolder) viewHolder).radioButton.setVisibility(View.GONE);
            ((ComboViewHolder) viewHolder).selectorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one property with quantity 1 for each item marked isDefault, across every modifier.
     * Nothing is removed first, so each increment appends the defaults again until
     * getSelectedProperties rebuilds the list. The modifiers and properties lists must be
     * non-null.
     */
    private void addDefaultModifiers() {
        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel : comboFragment.getData().modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel : modifierModel.modifierItems) {
                if (modifierItemModel.isDefault) {
                    TakeAwayCartModifierProperties modifierProperties = new TakeAwayCartModifierProperties();
                    modifierProperties.modifierRefId = modifierModel.referenceId;
                    modifierProperties.modifierItemRefId = modifierItemModel.referenceId;
                    modifierProperties.quantity = 1;
                    modifierProperties.itemName = modifierItemModel.name;
                    modifierProperties.unitPrice = modifierItemModel.unitPrice;
                    comboFragment.getData().properties.add(modifierProperties);
                }
            }
        }
    }

    /**
     * Null-guarded because onSelectedRefChanged and addSelection can run for items whose row is
     * not bound.
     */
    private void updateModifierVisibility() {
        if (viewHolder == null) {
            return;
        }
        //show modifiers button only when a quantity is selected
        if (selectedQuantity > 0 && comboFragment.getData().modifiers != null
                && comboFragment.getData().modifiers.size() > 0) {
            ((ComboViewHolder) viewHolder).modifier.setVisibility(View.VISIBLE);
        } else {
            ((ComboViewHolder) viewHolder).modifier.setVisibility(View.GONE);
        }
    }

    /**
     * A count of 0 shows empty text, clears the selected state and hides the clear button. The
     * argument false also recomputes and reports the price. For example, unit price 4.50, quantity
     * 2 and modifiers 1.00 give 10.00.
     */
    private void updateCount(boolean forceRefresh) {
        if (selectedQuantity > 0) {
            ((ComboViewHolder) viewHolder).countBox.setText(String.valueOf(selectedQuantity));
        } else {
            ((ComboViewHolder) viewHolder).countBox.setText("");
        }
        ((ComboViewHolder) viewHolder).countBox.setSelected(selectedQuantity > 0);
        ((ComboViewHolder) viewHolder).clearButton.setVisibility(selectedQuantity > 0 ? View.VISIBLE : View.GONE);
        if (!forceRefresh) {
            totalPrice = unitPriceOf(comboFragment) * selectedQuantity + modifierTotal();
            // The price is reported with this choice's reference and the group's comboItemId, so
            // that the listener can total each group.
            callback.onPriceChanged(comboFragment.getData().referenceId, totalPrice, (comboFragment.getParent()
                    .getData().comboItemId));
        }
    }

    /**
     * @param comboFragment the combo node
     * @return unit price of the node's item, 0 if it has none
     */
    private double unitPriceOf(ComboNode<MenuCateGoryModel.ComboItemModel> comboFragment) {
        // A null data object gives 0.
        return comboFragment.getData() != null ? comboFragment.getData().unitPrice : 0;
    }

    /**
     * Rebuilds the properties first and ignores the returned list. Each property's price is then
     * multiplied by the count of every selection set that contains its item. For example, with
     * {A,B}:2 and {A}:1, A at 0.50 adds 1.50 and B at 1.00 adds 2.00, for 3.50. With no
     * selections, nothing matches, so the total is 0.
     */
    private double modifierTotal() {
        getSelectedProperties();
        double itemsModifierTotal = 0;
        if (comboFragment.getData() != null) {
            for (TakeAwayCartModifierProperties properties : comboFragment.getData().properties) {
                if (properties.quantity > 0) {
                    for (Map.Entry<HashSet<String>, Integer> entry : selectionCounts.entrySet()) {
                        if (entry.getKey().contains(properties.modifierItemRefId)) {
                            itemsModifierTotal += (properties.unitPrice * entry.getValue());
                        }
                    }
                }
            }
        }

        return itemsModifierTotal;
    }

    /**
     * The current count, not yet saved to the model.
     */
    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public ComboNode<MenuCateGoryModel.ComboItemModel> getComboFragment() {
        return comboFragment;
    }

    /**
     * Compares identity (==) with the parent's last child; the parameter is used only to reach the
     * parent.
     */
    private boolean isLastChild(ComboNode<MenuCateGoryModel.ComboItemModel> fragment) {
        ComboNode<MenuCateGoryModel.ComboItemModel> comboParent = (ComboNode<MenuCateGoryModel.ComboItemModel>) (fragment.getParent());
        TreeNode fragment1 = (TreeNode) comboParent.getChild((comboParent.getChildCount() - 1));
        return fragment1 == comboFragment;
    }

    /**
     * Tests whether this node's parent is the last child of its own parent.
     */
    private boolean isLastGroupChild(ComboNode<MenuCateGoryModel.ComboItemModel> fragment) {
        ComboNode<MenuCateGoryModel.ComboItemModel> comboGroup = (fragment.getParent()).getParent();
        TreeNode fragment1 = comboGroup.getChild((comboGroup.getChildCount() - 1));
        return  fragment1 == comboFragment.getParent();
    }

    private void setStrikeThrough(TextView text, boolean toStrike) {
        // Only the strike bit is set or cleared; every other paint flag is kept.
        int flags = text.getPaint().getFlags();
        text.getPaint().setFlags(toStrike ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Called with the reference of the choice just picked. The matching item takes 1 or 0 from its
     * checked flag. Every other item unchecks its radio, resets its quantity and checked flag, and
     * drops its selectedModifiers, while selectionCounts is left as is.
     */
    public void onSelectedRefChanged(String referenceId) {
        if (comboFragment.getData().referenceId.equals(referenceId)) {
            if (checked) {
                selectedQuantity = 1;
            } else {
                selectedQuantity = 0;
            }
            updateModifierVisibility();
        } else {
            // An unbound item only resets its fields, and bindSelection later restores the radio
            // from checked.
            if (viewHolder == null) {
                //if ViewHolder is not yet bind , no-op
            } else {
                // Guards against a layout without a radio view.
                if (((ComboViewHolder) viewHolder).radioButton != null) {
                    ((ComboViewHolder) viewHolder).radioButton.setChecked(false);
                }
            }
            selectedQuantity = 0;
            checked = false;
            updateModifierVisibility();
            setSelectedModifiers(null);
        }
    }

    /**
     * When true, a counter tap opens modifier editing instead of raising the count.
     */
    public boolean isEnforcedToModify() {
        return comboFragment.getData().isEnforcedToModify;
    }

    @Override
    public int getTypeId() {
        // The type id comes from this instance's hash code.
        return hashCode();
    }

    /**
     * Looks up the views once per inflated row.
     */
    public static class ComboViewHolder extends NorviTixRecyclerViewHolder {
        public final View divider;
        public final TextView title;
        public final TextView price;
        public final TextView originalPrice;
        public final TextView modifier;
        private final AppCompatRadioButton radioButton;
        private final TextView countBox;
        private final LinearLayout selectorLayout;
        private final ImageView clearButton;

        public ComboViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            title = itemView.findViewById(com.lihang.R.id.title);
            price = itemView.findViewById(R.id.price);
            originalPrice = itemView.findViewById(R.id.original_price);
            // The original price is always shown struck out, so the binder never has to set that
            // flag.
            originalPrice.getPaint().setFlags(originalPrice.getPaint()
                    .getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            modifier = itemView.findViewById(R.id.modifier);

            radioButton = itemView.findViewById(R.id.radio_button);
            countBox = itemView.findViewById(R.id.count_box);
            selectorLayout = itemView.findViewById(R.id.takeaway_selector_layout);
            clearButton = itemView.findViewById(R.id.clear_button);
        }

        @Override
        public void onViewRecycled() {
            // Detaches the click listeners on the modifier and count box views, so a recycled view
            // does not call back into the item it last showed.
            super.onViewRecycled();
            modifier.setOnClickListener(null);
            countBox.setOnClickListener(null);
        }
    }

    /**
     * Records the given modifier selection for a quantity and reports the new total price.
     */
    public void addSelection(Map<Integer, List<SelectedModifierItemModel>> selectedModifiers, int quantityMultiplier) {
        // Joins the item references from every modifier list into one set, which becomes the map
        // key, so the same items picked in any order count as one selection.
        HashSet<String> keys = new HashSet<>();
        for (List<SelectedModifierItemModel> models : selectedModifiers.values()) {
            for (SelectedModifierItemModel modelQuantity : models) {
                keys.add(modelQuantity.itemReferenceId);
            }
        }
        // the new selection covers the whole current quantity, so older selections are dropped
        if (selectedQuantity <= quantityMultiplier) {
            // For example, with quantity 1 and multiplier 1, the old entry is replaced; with
            // quantity 3 and multiplier 1, entries accumulate.
            selectionCounts.clear();
        }

        // A repeated set adds to its count. For example, {A}:1 and then {A} with 1 gives {A}:2.
        if (selectionCounts.get(keys) == null) {
            selectionCounts.put(keys, quantityMultiplier);
        } else {
            selectionCounts.put(keys, selectionCounts.get(keys) + quantityMultiplier);
        }
        updateModifierVisibility();
        // The price is recomputed from the updated counts, and the result is reported just as
        // updateCount(false) does, but without touching the count views.
        totalPrice = unitPriceOf(comboFragment) * selectedQuantity + modifierTotal();
        callback.onPriceChanged(comboFragment.getData().referenceId, totalPrice, (comboFragment.getParent().getData().comboItemId));
    }

    /**
     * The diff may be negative, and the result is not range-checked. The count box and price are
     * refreshed before the listener hears of the change.
     */
    public void changeQuantity(int diff) {
        MenuCateGoryModel.ComboItemModel limitItem = comboFragment.getData();
        selectedQuantity += diff;
        updateCount(false);
        callback.onQuantityChanged(limitItem.showAlcoholTnc,
                limitItem.referenceId, this);
    }

    public List<MenuCateGoryModel.MenuItemModel.ModifierModel> getModifiers() {
        return comboFragment.getData().modifiers;
    }

    /**
     * Collects every item referenced by any selection. When at least one selection exists, the
     * model's properties list is rebuilt with one property of quantity 1 for each matching
     * modifier item, and modifierTotal applies the counts. When there are no selections, the list
     * is returned unchanged, default modifiers included.
     */
    public ArrayList<TakeAwayCartModifierProperties> getSelectedProperties() {
        HashSet<String> keys = new HashSet<>();
        for (Map.Entry<HashSet<String>, Integer> selections : selectionCounts.entrySet()) {
            keys.addAll(selections.getKey());

        }
        if (selectionCounts.size() > 0) {
            // Clearing first drops defaults appended by earlier taps and entries from an earlier
            // rebuild.
            comboFragment.getData().properties.clear();
            for (MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel : comboFragment.getData().modifiers) {
                for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel : modifierModel.modifierItems) {
                    if (keys.contains(modifierItemModel.referenceId)) {
                        TakeAwayCartModifierProperties modifierProperties = new TakeAwayCartModifierProperties();
                        modifierProperties.modifierRefId = modifierModel.referenceId;
                        modifierProperties.modifierItemRefId = modifierItemModel.referenceId;
                        modifierProperties.modifierId = modifierModel.modifierId;
                        modifierProperties.modifierItemId = modifierItemModel.modifierItemId;
                        modifierProperties.itemName = modifierItemModel.name;
                        modifierProperties.unitPrice = modifierItemModel.unitPrice;
                        modifierProperties.quantity = 1;
                        comboFragment.getData().properties.add(modifierProperties);
                        keys.add(modifierItemModel.referenceId);
                    }
                }
            }
        }
        // The model's own list is returned, so callers see later rebuilds.
        return comboFragment.getData().properties;
    }

    public HashMap<HashSet<String>, Integer> getSelectionCounts() {
        // Returns the live map that pricing uses.
        return selectionCounts;
    }

    /**
     * Has no lower bound, and unlike changeQuantity it does not call onQuantityChanged.
     */
    public void decrementQuantity() {
        selectedQuantity--;
        updateCount(false);
        updateModifierVisibility();
    }

    public void setSelectedModifiers(HashMap<Integer, List<SelectedModifierItemModel>> selectedModifiers) {
        // Null removes the stored modifier choice, as the clear button and onSelectedRefChanged
        // do.
        comboFragment.getData().selectedModifiers = selectedModifiers;
    }

    public void saveState() {
        // Stores the quantity, total and selections, so that the second constructor can restore
        // them later; the selections are stored as the same map object.
        comboFragment.getData().currentQuantity = selectedQuantity;
        comboFragment.getData().currentPrice = totalPrice;
        comboFragment.getData().selections = selectionCounts;
    }

    /**
     * Updates Modifiers and Price
     */
    public void refresh() {
        // Needs a bound row, because updateCount uses viewHolder without a null check.
        updateCount(false);
    }
}
