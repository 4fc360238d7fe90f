/*
 * Renders one modifier group of a menu item as a title, a hint about how many items may or must be
 * picked, and a wrapping row of chip TextViews, one per modifier item. bindModifier builds the
 * chips, derives isRequired and requiredCount from the group's min and max quantities, and
 * restores or auto-picks the selection. clickListener then toggles chips, keeps selectedItems in
 * step with the chips' selected state, and reports each price change to priceListener as a signed
 * delta. Callers read isRequired, requiredCount and the selection through the getters; isRequired
 * and requiredCount are set only inside bindModifier, so read them after a bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.takeaway.modifier.ModifierBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

public class ModifierAdapter extends NorviTixRecyclerViewItem {

    private MenuCateGoryModel.MenuItemModel.ModifierModel modifier;
    private ModifierBottomSheetFragment.TotalListener priceListener;
    private String currency;
    /**
     * Either the list the caller passed in, which is changed in place so the caller sees every
     * selection, or a new list of the adapter's own.
     */
    private List<SelectedModifierItemModel> selectedItems;
    /**
     * Set only by bindModifier, and only when minQuantity is not 0; it stays 0 until a bind sets
     * it.
     */
    private int requiredCount;
    private boolean isRequired;
    /**
     * Color resource for a selected chip's text, chosen once in the constructor from the dining
     * argument.
     */
    private int selectedColorRes;
    private int selectedBackgroundRes;
    /**
     * When false, every chip is drawn disabled and has no click listener.
     */
    private boolean selectable;


    public ModifierAdapter(String dining, String currency, ModifierBottomSheetFragment.TotalListener priceListener, MenuCateGoryModel.MenuItemModel.ModifierModel modifier, List<SelectedModifierItemModel> selectedItems, boolean selectable) {
        this.currency = currency;
        // Plus signs are stripped because the price label adds its own sign; for example a
        // currency of "+$" becomes "$", giving "(+$2.0)".
        this.currency = currency.replace("+", "");
        this.priceListener = priceListener;
        this.modifier = modifier;
        // A null list is replaced by a new empty list, so the rest of the class never has to
        // null-check selectedItems.
        if (selectedItems != null) {
            this.selectedItems = selectedItems;
        } else
            this.selectedItems = new ArrayList<>();
        // Calling equals on the constant means a null dining value just takes the else branch.
        // Only "dini_type" gets the dine-in color and border pair; every other value gets the
        // other pair.
        if ("dini_type".equals(dining)) {
            selectedColorRes = com.norvitix.mpsdk.R.color.o;
            selectedBackgroundRes = com.norvitix.android.R.drawable.item_border_dinein;
        } else {
            selectedColorRes = com.norvitix.mpsdk.R.color.or;
            selectedBackgroundRes = com.norvitix.android.R.drawable.item_border_or;
        }
        this.selectable = selectable;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.createViewHolder(view);
    }

    protected ModifierViewHolder createViewHolder(View view) {
        return new ModifierViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.checkout_modifiers_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindModifier((ModifierViewHolder) holder);
    }

    protected void bindModifier(ModifierViewHolder holder) {
        // Holders are reused across binds, so old chips must be removed first; otherwise each bind
        // would add another full set of chips.
        holder.itemsLayout.removeAllViews();
        if (!StringUtils.isEmpty(modifier.name)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(modifier.name);
        } else
            holder.titleView.setVisibility(View.GONE);
        // A minimum of 0 makes the group optional. With a max of 1 the hint is hidden; otherwise,
        // for example with max 3, it shows the optional text formatted with 3.
        if (modifier.minQuantity == 0) {
            isRequired = false;
            if (modifier.maxQuantity == 1) {
                holder.maxSelectCountView.setVisibility(View.GONE);
            } else {
                holder.maxSelectCountView.setVisibility(View.VISIBLE);
                holder.maxSelectCountView.setText(holder.context.getString(com.daltelor.R.string.takeaway_quantity_optional, modifier.maxQuantity));
            }
            holder.maxSelectCountView.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
        } else {
            // When min equals max, exactly that many items are required. For max 1 the fixed
            // "required" text is shown and requiredCount is 1. For max 4 the mandatory text is
            // formatted with 4 and requiredCount is 4.
            if (modifier.minQuantity == modifier.maxQuantity) {
                if (modifier.maxQuantity == 1) {
                    holder.maxSelectCountView.setText(com.daltelor.R.string.takeaway_quantity_required);
                    holder.maxSelectCountView.setVisibility(View.VISIBLE);
                    requiredCount = 1;
                } else if (modifier.maxQuantity > 1) {
                    holder.maxSelectCountView.setVisibility(View.VISIBLE);
                    holder.maxSelectCountView.setText(holder.context.getString(com.daltelor.R.string.takeaway_quantity_mandatory_single, modifier.maxQuantity));
                    requiredCount = modifier.maxQuantity;
                }
                isRequired = true;
                holder.maxSelectCountView.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.rg));
            } else {
                // A range such as min 1, max 3 sets requiredCount to the minimum, 1, and formats
                // the hint with both 1 and 3.
                isRequired = true;
                requiredCount = modifier.minQuantity;
                holder.maxSelectCountView.setVisibility(View.VISIBLE);
                holder.maxSelectCountView.setText(holder.context.getString(com.daltelor.R.string.takeaway_quantity_mandatory_multiple, modifier.minQuantity, modifier.maxQuantity));
                holder.maxSelectCountView.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.rg));
            }
        }

        if (modifier.modifierItems != null && modifier.modifierItems.size() > 0) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model : modifier.modifierItems) {
                // The chip is inflated with no parent, so it has no layout params of its own; it
                // must be added to the FlexboxLayout first, which gives it
                // FlexboxLayout.LayoutParams, before getLayoutParams is cast below.
                TextView view = (TextView) holder.inflater.inflate(com.norvitix.android.R.layout.checkout_modifier_item, null);
                view.setText("");
                view.setTag(model);
                holder.itemsLayout.addView(view);
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                // The chip's height, minimum width, and top and right margins each come from
                // CommonUtils.dispatch, given the context and 38, 50 or 10, and the result is
                // unboxed from an Integer.
                params.height = ((Integer) CommonUtils.dispatch(new Object[]{holder.context, Integer.valueOf(38)}, -1099337556, 1099337559, 38)).intValue();
                params.setMinWidth(((Integer) CommonUtils.dispatch(new Object[]{holder.context, Integer.valueOf(50)}, -1099337556, 1099337559, 50)).intValue());
                params.topMargin = params.rightMargin = ((Integer) CommonUtils.dispatch(new Object[]{holder.context, Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue();
                // Each chip needs its own id, because the single-select click path tells the
                // clicked chip apart from its siblings by comparing ids.
                view.setId(View.generateViewId());
                view.setMaxLines(1);
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setLayoutParams(params);
                view.setText(model.name);
                // A unitPrice of 0 shows the name alone. A unitPrice of 2.5 with currency "$"
                // gives "Name (+$2.5)", and -1.0 gives "Name (-$1.0)"; the sign is written as text
                // and the absolute value is appended.
                if (model.unitPrice != 0) {
                    double price = model.unitPrice;
                    if (model.unitPrice > 0) {
                        view.append(" (+");
                    } else {
                        price = Math.abs(price);
                        view.append(" (-");
                    }
                    view.append(currency + price + ")");
                }
                // Any status other than 10 draws the chip greyed and disabled with no listener.
                // The continue skips all selection logic, so such an item is never auto-picked
                // even if it is the default.
                if (model.status != 10) {
                    view.setEnabled(false);
                    view.setOnClickListener(null);
                    view.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.cgy));
                    view.setBackgroundResource(com.norvitix.android.R.drawable.border_cgy);
                    continue;
                }

                if (selectable) {
                    view.setEnabled(true);
                    view.setOnClickListener(clickListener);
                    // A default item is auto-picked only while selectedItems is empty. It is added
                    // to the list without a call to priceListener. Once one default is added the
                    // list is no longer empty, so any later default in the same group is selected
                    // only if it was already in the list.
                    if (model.isDefault) {
                        if (selectedItems.isEmpty()) {
                            view.setSelected(true);
                            view.setBackgroundResource(selectedBackgroundRes);
                            view.setTextColor(holder.context.getResources().getColor(selectedColorRes));
                            addSelectedItem(model);
                        } else {
                            // On a rebind, the selected state comes from selectedItems and not
                            // from the old views, which were removed above.
                            if (isItemSelected(model)) {
                                view.setSelected(true);
                                view.setBackgroundResource(selectedBackgroundRes);
                                view.setTextColor(holder.context.getResources().getColor(selectedColorRes));
                            } else {
                                view.setSelected(false);
                                view.setBackgroundResource(com.norvitix.android.R.drawable.item_border_gy);
                                view.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.bgy));
                            }
                        }
                    } else {
                        if (isItemSelected(model)) {
                            view.setSelected(true);
                            view.setBackgroundResource(selectedBackgroundRes);
                            view.setTextColor(holder.context.getResources().getColor(selectedColorRes));
                        } else {
                            view.setSelected(false);
                            view.setBackgroundResource(com.norvitix.android.R.drawable.item_border_gy);
                            view.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.bgy));
                        }
                    }
                } else {
                    // In read-only mode, available chips look the same as unavailable ones.
                    view.setEnabled(false);
                    view.setOnClickListener(null);
                    view.setTextColor(holder.context.getResources().getColor(com.norvitix.mpsdk.R.color.cgy));
                    view.setBackgroundResource(com.norvitix.android.R.drawable.border_cgy);
                }
            }

        }

    }

    /**
     * Linear scan that matches with isEqualsModifierItemModel; an empty list gives false.
     */
    private boolean isItemSelected(MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model) {
        for (SelectedModifierItemModel itemModel : selectedItems) {
            if (itemModel.isEqualsModifierItemModel(model))
                return true;
        }
        return false;
    }

    /**
     * Combines the group's referenceId and modifierId with the item's referenceId, modifierItemId
     * and unitPrice. It does not check for duplicates; callers add only when the chip turns
     * selected.
     */
    private void addSelectedItem(MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model) {
        SelectedModifierItemModel item = new SelectedModifierItemModel();
        item.referenceId = modifier.referenceId;
        item.itemReferenceId = model.referenceId;
        item.modifierId = modifier.modifierId;
        item.modifierItemId = model.modifierItemId;
        item.unitPrice = model.unitPrice;
        selectedItems.add(item);
    }

    /**
     * Removes only the first match. The break is required: removing inside a for-each and then
     * continuing would throw ConcurrentModificationException on the next step.
     */
    private void removeSelectedItem(MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model) {
        for (SelectedModifierItemModel itemModel : selectedItems) {
            if (itemModel.isEqualsModifierItemModel(model)) {
                selectedItems.remove(itemModel);
                break;
            }
        }
    }

    /**
     * One listener shared by every selectable chip. It finds the clicked item through the view's
     * tag and its sibling chips through the view's parent layout.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views without a ModifierItemModel tag are ignored.
            if (v.getTag() != null && v.getTag() instanceof MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) {
                MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model = (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) v.getTag();
                // The parent is the FlexboxLayout that holds every chip of this group, so its
                // children are the sibling chips.
                ViewGroup itemsLayout = (ViewGroup) v.getParent();


                // With a max of 1 the group acts like radio buttons whose choice can be cleared.
                // Clicking the selected chip subtracts its price and empties the selection.
                if (modifier.maxQuantity == 1) {
                    if (v.isSelected()) {
                        priceListener.onTotalChanged(0 - model.unitPrice);
                        v.setSelected(false);
                        selectedItems.clear();
                        ((TextView) v).setBackgroundResource(com.norvitix.android.R.drawable.item_border_gy);
                        ((TextView) v).setTextColor(((ModifierViewHolder) viewHolder).context.getResources().getColor(com.norvitix.mpsdk.R.color.bgy));
                    } else {
                        // Example: A (+1.0) is selected and B (+2.0) is clicked. A is cleared with
                        // a delta of -1.0, then B is selected with +2.0, so the total rises by
                        // 1.0. Unselected siblings report no delta.
                        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                            TextView child = (TextView) itemsLayout.getChildAt(i);
                            if (child.getId() != v.getId()) {
                                if (child.isSelected() && child.getTag() != null && child.getTag() instanceof MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) {
                                    priceListener.onTotalChanged(0 - ((MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) child.getTag()).unitPrice);
                                }
                                child.setSelected(false);
                                child.setBackgroundResource(com.norvitix.android.R.drawable.item_border_gy);
                                child.setTextColor(((ModifierViewHolder) viewHolder).context.getResources().getColor(com.norvitix.mpsdk.R.color.bgy));
                            }
                        }
                        // The list is cleared before the new item is added, so it holds at most
                        // this one item.
                        selectedItems.clear();
                        priceListener.onTotalChanged(model.unitPrice);
                        v.setSelected(true);
                        addSelectedItem(model);
                        ((TextView) v).setBackgroundResource(selectedBackgroundRes);
                        ((TextView) v).setTextColor(((ModifierViewHolder) viewHolder).context.getResources().getColor(selectedColorRes));
                    }
                } else {
                    // The count is taken from the chips' selected state, not from selectedItems;
                    // disabled chips are never selected, so they are not counted.
                    int selectedCount = 0;
                    for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                        View child = itemsLayout.getChildAt(i);
                        if (child.isSelected()) {
                            selectedCount++;
                        }
                    }
                    // At the cap, picking another chip is refused with a toast, but deselecting is
                    // still allowed. For example, with max 2 and two chips selected, a third click
                    // shows the toast and changes nothing.
                    if (selectedCount == modifier.maxQuantity && !v.isSelected()) {
                        Toast.makeText(((ModifierViewHolder) viewHolder).context, ((ModifierViewHolder) viewHolder).context.getString(com.daltelor.R.string.takeaway_max_combo), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The state is flipped first, and the branch below reads the new state to
                    // choose between subtracting and adding the price.
                    v.setSelected(!v.isSelected());
                    if (!v.isSelected()) {
                        priceListener.onTotalChanged(0 - model.unitPrice);
                        removeSelectedItem(model);
                        ((TextView) v).setBackgroundResource(com.norvitix.android.R.drawable.item_border_gy);
                        ((TextView) v).setTextColor(((ModifierViewHolder) viewHolder).context.getResources().getColor(com.norvitix.mpsdk.R.color.bgy));
                    } else {
                        priceListener.onTotalChanged(model.unitPrice);
                        addSelectedItem(model);
                        ((TextView) v).setBackgroundResource(selectedBackgroundRes);
                        ((TextView) v).setTextColor(((ModifierViewHolder) viewHolder).context.getResources().getColor(selectedColorRes));
                    }
                }


            }

        }
    };

    /**
     * Holds the value from the last bindModifier call.
     */
    public int getRequiredCount() {
        return requiredCount;
    }

    public boolean isRequired() {
        return isRequired;
    }

    /**
     * Returns the live list that the adapter keeps changing, not a snapshot.
     */
    public List<SelectedModifierItemModel> getSelectedItems() {
        return selectedItems;
    }

    public MenuCateGoryModel.MenuItemModel.ModifierModel getModifier() {
        return modifier;
    }

    /**
     * Caches the title, hint and chip container views, plus the context and inflater that
     * bindModifier uses to build chips.
     */
    public static class ModifierViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final TextView maxSelectCountView;
        private final FlexboxLayout itemsLayout;
        private Context context;
        private LayoutInflater inflater;

        public ModifierViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.items_title);
            maxSelectCountView = (TextView) itemView.findViewById(com.norvitix.android.R.id.max_select_count);
            itemsLayout = (FlexboxLayout) itemView.findViewById(com.norvitix.android.R.id.items_layout);
            context = itemView.getContext();
            inflater = LayoutInflater.from(context);
        }

        /**
         * Drops the chips when the holder is recycled, so a reused holder starts with an empty
         * row.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemsLayout.removeAllViews();
        }
    }

}
