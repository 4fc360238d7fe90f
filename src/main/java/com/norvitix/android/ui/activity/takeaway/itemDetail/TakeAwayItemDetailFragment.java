/*
 * Shows a take-away dish with its combo groups, tracks what the user picks in each group and what
 * each pick costs, and either adds the dish to the shared basket or replaces an existing basket
 * entry. Rows are built in addComboItems and kept per combo set in groupedItems. Single-choice
 * rows report through checkedListener and stepper rows through modifierCallbacks, and both feed
 * selectedPrices, from which the total is recomputed and pushed to the activity. Modifier bottom
 * sheets open only after selectedItem and the replaceSelection and isEditMode flags are set; their
 * callbacks read those fields and then clear them through resetSelection. On add,
 * validateAllGroups must pass before buildComboItems turns the rows into cart entries for
 * TakeAwayBasketManager.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartComboItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.takeaway.modifier.EmenuDetailModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.EmenuListModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.ModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.SubItemModifierFragment;
import com.norvitix.android.ui.activity.takeaway.modifier.TakeAwayEditModifierFragment;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.HeaderAdapter;
import unnamed.ComboNode;
import unnamed.NodeIterator;
import unnamed.AnalyticsTracker;
import unnamed.SnackbarBuilder;
import unnamed.TakeAwayBasketManager;
import unnamed.ComboItemListener;
import unnamed.ComboViewItem;
import unnamed.ToggleVisibilityAdapter;
import unnamed.PriceChangeListener;
import unnamed.ComboSelectionListener;

public class TakeAwayItemDetailFragment extends EMenuItemDetailFragment implements PriceChangeListener, ComboSelectionListener {

    /**
     * Groups rows by the parent combo set's comboItemId. A LinkedHashMap keeps groups in the order
     * their rows were added to the adapter, and validateAllGroups relies on that order when it
     * adds up group sizes to find a group's row index.
     */
    LinkedHashMap<Integer, ArrayList<ComboViewItem>> groupedItems = new LinkedHashMap<>();
    /**
     * Dish count that is multiplied into the total. It starts at 1 and is replaced by the
     * "quantity" argument in edit mode, by menuItem.currentQuantity when that is above 1, and by
     * the list modifier sheet's result.
     */
    int quantity = 1;
    /**
     * Stays null in edit mode, because addComboItems appends the toggle row only when not editing;
     * refreshItem skips it in that case.
     */
    ToggleVisibilityAdapter toggleAdapter = null;
    /**
     * Row that a modifier sheet was opened for. It is set before the sheet opens and cleared by
     * resetSelection, so the sheet callbacks know which row to update.
     */
    ComboViewItem selectedItem;
    /**
     * Extra amount that each selected combo item adds to one dish, keyed by its reference id;
     * calculateTotalPrice sums these onto basePrice.
     */
    private HashMap<String, Double> selectedPrices = new HashMap<>();
    /**
     * True in normal operation. Group syncs set it false around the sync, so any checkbox change
     * fired meanwhile goes to the else branch of checkedListener, which only drops a price and a
     * checked id instead of reprocessing the selection.
     */
    private boolean suppressListener = true;
    /**
     * Set true when a checkbox opens the detail sheet. It tells onModifierSelected and
     * onSelectionCancelled to select or clear the group's choice rather than only changing
     * quantity.
     */
    private boolean replaceSelection;
    /**
     * Edit mode of the current modifier sheet only, unlike isEdit, which marks the whole screen as
     * editing a basket entry.
     */
    private boolean isEditMode;
    private boolean isEdit;
    private double basePrice;

    /**
     * Reference ids of selections that make the toggle row visible; a single entry is enough to
     * show it (see refreshItem).
     */
    private HashSet<String> checkedIds = new HashSet<>();

    /**
     * Attached only to rows of groups whose max is 1 (see addComboItems). It reads its inputs from
     * view tags: combo group id, reference id, optional flag, row position and, when checked, the
     * price.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView != null && suppressListener && buttonView.getTag() != null) {
                int comboIdx = (int) buttonView.getTag();
                final String refId = (String) buttonView.getTag(R.id.tag1);
                boolean optional = (boolean) buttonView.getTag(R.id.tag3);
                final int position = (int) buttonView.getTag(R.id.position);
                ComboViewItem modifierRowItem = (ComboViewItem) adapter.getItem(position);
                // Checking a row that must be modified does not select it yet. The detail sheet
                // opens with replace set to true, and the group is then updated in
                // onModifierSelected or reverted in onSelectionCancelled.
                if (modifierRowItem.isEnforcedToModify() &&
                        buttonView.isChecked()) {
                    // if child item clicked, open child selection
                    selectedItem = (ComboViewItem) adapter.getItem(position);
                    openDetailModifier(true, selectedItem.getComboFragment().getData());
                } else {
                    // Select / Unselect with Base Price
                    if (buttonView.isChecked()) {
                        double price = (double) buttonView.getTag(R.id.tag2);
                        selectedPrices.put(refId, price);
                    } else {
                        selectedPrices.remove(refId);
                        ((ComboViewItem) adapter.getItem(position)).setSelectedModifiers(null);
                    }
                    // Clears the group's invalid highlight, since the user has now made a choice
                    // in it.
                    updateItemSelection(comboIdx, false);
                    // Sync the selected id across the group
                    suppressListener = false;
                    // Tells every row in the group which ref is now selected, so the other rows
                    // drop their selection. The flag is off during the loop, so their checkbox
                    // events don't re-run this branch.
                    for (ComboViewItem item : groupedItems.get(comboIdx)) {
                        item.onSelectedRefChanged(refId);
                    }
                    suppressListener = true;
                    setTotalPrice(calculateTotalPrice());

                    // Optional selections are tracked for the toggle row; non-optional ones leave
                    // checkedIds untouched.
                    if (optional && isChecked) {
                        checkedIds.add(refId);
                    } else if (optional) {
                        checkedIds.remove(refId);
                    }
                    refreshItem(isChecked ? (ComboViewItem) adapter.getItem(position) : null);
                }
            } else if (buttonView != null) {
                // Reached for a row changed during a group sync. It removes that row's positive
                // price and its checked id, so only the newly chosen sibling is counted.
                String referenceId = (String) buttonView.getTag(R.id.tag1);
                if (selectedPrices.get(referenceId) != null && selectedPrices.get(referenceId) > 0) {
                    selectedPrices.remove(referenceId);
                }
                checkedIds.remove(referenceId);
            }
        }
    };

    /**
     * Callbacks from rows whose quantity is set with steppers, and from the edit actions on those
     * rows.
     */
    ComboItemListener modifierCallbacks = new ComboItemListener() {
        @Override
        public boolean canAddItem(int comboIdx, int limit) {
            // Sums the selected quantities across the group. For example, limit 3 with two rows at
            // 1 each gives 2 < 3, so one more may be added.
            int count = 0;
            for (ComboViewItem item : groupedItems.get(comboIdx)) {
                count += item.getSelectedQuantity();
            }
            return count < limit;
        }

        @Override
        public void onPriceChanged(String id, double price, int position) {
            // A price of zero or less removes the entry, so the item no longer adds to the total.
            if (price > 0) {
                selectedPrices.put(id, price);
            } else {
                selectedPrices.remove(id);
            }
            updateItemSelection(position, false);
            setTotalPrice(calculateTotalPrice());
        }

        @Override
        public void onItemLimitReached() {
            showError(getString(R.string.dinein_item_not_enough_stock));
        }

        @Override
        public void onGroupLimitReached(int quantity) {
            showError(getString(R.string.dinein_order_topping_max_select, String.valueOf(quantity)));
        }

        @Override
        public void onQuantityChanged(boolean optional, String id, ComboViewItem modifierRowItem) {
            // Same rule as checkedListener: optional ids count toward showing the toggle row.
            if (optional) {
                checkedIds.add(id);
            } else {
                checkedIds.remove(id);
            }
            refreshItem(modifierRowItem);
        }

        @Override
        public void onEditModifiers(ComboViewItem modifierRowItem, boolean isEdit) {
            // Opens the detail sheet without replacement. When isEdit is true, the sheet gets the
            // item's full max instead of the remaining amount.
            isEditMode = isEdit;
            selectedItem = modifierRowItem;
            openDetailModifier(false, selectedItem.getComboFragment().getData());
        }

        @Override
        public void onEditSelections(ComboViewItem modifierRowItem, HashMap<HashSet<String>, Integer> itemModel) {
            // Marks edit mode and remembers the row so that the sub-item editor's listener acts on
            // it.
            isEditMode = true;
            selectedItem = modifierRowItem;
            openSubItemModifier(modifierRowItem.getComboFragment().getData(), itemModel);
        }
    };

    /**
     * Modifier choices for the main dish. Both fields are null until the list modifier sheet
     * returns, and both are then passed to the basket.
     */
    private ArrayList<TakeAwayCartModifierProperties> modifierProperties = null;
    private Map<Integer, List<SelectedModifierItemModel>> selectedModifiers = null;

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            // Arguments decide edit mode. Quantity is read only when editing; otherwise the
            // default of 1 remains.
            this.isEdit = getArguments().getBoolean("isEdit");
            if (this.isEdit) {
                this.quantity = getArguments().getInt("quantity");
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        checkEnableStatus();
        // Single-dish price before combo extras; both total calculations start from it.
        basePrice = menuItem.unitPrice;
        // it's edit mode, restore the prices of the selected combo items
        if (this.isEdit) {
            // Rebuilds selectedPrices from the saved combo items so the shown total matches the
            // basket entry. An item counts only if its quantity is above 0 and it has some price.
            // When currentPrice is 0 it is derived: for example, quantity 2 at unit price 1.5
            // gives 3.0.
            for (MenuCateGoryModel.ComboSetModel comboSetModel : menuItem.comboSet) {
                for (MenuCateGoryModel.ComboItemModel comboItemModel : comboSetModel.comboItems) {
                    if (comboItemModel.currentQuantity > 0 && (comboItemModel.currentPrice > 0 || comboItemModel.unitPrice > 0)) {
                        if (comboItemModel.currentPrice == 0) {
                            comboItemModel.currentPrice = comboItemModel.currentQuantity * comboItemModel.unitPrice;
                        }
                        this.selectedPrices.put(comboItemModel.referenceId, comboItemModel.currentPrice);
                    }
                }
            }
            setTotalPrice(calculateTotalPrice());
        } else {
            // New item: the total starts at basePrice alone, as no extras are selected yet.
            setTotalPrice(basePrice);
        }
    }

    /**
     * Updates the add-to-cart button only when both the menu item status and the store's take-away
     * status are 10; otherwise the button is left as it was. The button is enabled while any
     * quantity remains: for example, max 10 with 3 already in the basket leaves 7.
     */
    protected void checkEnableStatus() {
        if (getActivity() != null
                && this.menuItem.status == 10
                && getCalculator().getPoi() != null && getCalculator().getPoi().takeAwayInfo != null && getCalculator().getPoi().takeAwayInfo.status == 10) {
            ((TakeAwayItemDetailActivity) getActivity()).setAddToCartEnabled(maxQuantityRemaining() > 0);
        }
    }

    TakeAwayBasketManager getCalculator() {
        // Every call returns the shared singleton, so basket state is common to every caller.
        return TakeAwayBasketManager.getInstance();
    }

    public void updateQuantityState(boolean fromUpdateQuantity) {
        // Editing replaces the existing basket entry; otherwise a new entry is added.
        if (isEdit){
            updateEditQuantity(fromUpdateQuantity);
        }else{
            updateQuantity(fromUpdateQuantity);
        }
    }

    private void updateQuantity(boolean fromUpdateQuantity) {
        getCalculator().selectPoi(mRegionID, poiId);
        // Adds only when every group meets its minimum and the quantity fits within what remains
        // after the basket's count for this dish.
        if (validateAllGroups() && quantity <= maxQuantityRemaining()) {
            // With enforced modifiers, the list sheet opens first. Its result calls back here with
            // fromUpdateQuantity set to true, which skips reopening the sheet and performs the
            // add.
            if(menuItem.isEnforcedToModify && !fromUpdateQuantity){
                openListModifier(false, menuItem);
            }else {
                boolean added = getCalculator().addComboItem(getMenuItemModel(),
                        quantity, basePrice, calculateBasePlusExtras(), buildComboItems(), modifierProperties, selectedModifiers);

                if (getActivity() != null) {
                    if (getActivity() instanceof TakeAwayItemDetailActivity) {
                        checkEnableStatus();
                    }
                    getActivity().finish();
                }
                // A false result from addComboItem means the basket refused the item; the message
                // shows the basket's maximum number of unique items.
                if (!added)
                    SnackbarBuilder.showMessage(rootView, getString(R.string.dinein_basket_max, getCalculator().getMaxAllowUniqueItem()), R.drawable.common_toast_error);
            }

        } else if (validateAllGroups()) {
            // The second validateAllGroups call runs the check again, so the quantity error shows
            // only when all groups are valid. Invalid groups are left highlighted with no toast.
            showMaxQuantityError();
        }
    }

    private void updateEditQuantity(boolean fromUpdateQuantity){
        // Key of the basket entry being replaced, passed in by the launching screen.
        String cartItemKey = getArguments().getString("item_match_key");

        getCalculator().selectPoi(mRegionID, poiId);
        // The limit here is the item's full maxAllowQuantity, without subtracting what is already
        // in the basket.
        if (validateAllGroups() && quantity <= menuItem.maxAllowQuantity) {
            if(menuItem.isEnforcedToModify && !fromUpdateQuantity){
                openListModifier(false, menuItem);
            }else {
                getCalculator().replaceItem(this.menuItem, quantity, this.basePrice, calculateBasePlusExtras(), buildComboItems(), cartItemKey, modifierProperties);
                if (getActivity() != null) {
                    // RESULT_OK tells the launching screen that the entry was replaced.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        } else if (validateAllGroups()) {
            showMaxQuantityError();
        }
    }

    private int getSelectedQuantityTotal() {
        // Number of this dish already in the basket, matched by the menu item's reference id.
        return getCalculator().countInBasket(menuItem.referenceId);
    }

    /**
     * Highlights every group below its minimum but scrolls only to the first such group. index
     * counts the rows before the current group: for example, groups of 3 and 2 rows put the second
     * group at index 3.
     */
    private boolean validateAllGroups() {
        boolean isValid = true;
        if (groupedItems != null) {
            int index = 0;
            for (int comboId : groupedItems.keySet()) {
                // Check that each group meets its minimum selection
                int limit = -1;
                int selectedCount = 0;
                for (ComboViewItem item : groupedItems.get(comboId)) {
                    // The limit comes from the first row's parent combo set and is reused for the
                    // whole group. A group with no desc gets -1 and so always passes.
                    if (limit < 0) {
                        MenuCateGoryModel.ComboItemModel comboItemModel = item.getComboFragment().getParent().getData();
                        limit = parseLimit(comboItemModel, true);
                    }
                    selectedCount += item.getSelectedQuantity();
                }
                if (selectedCount < limit) {
                    if (isValid) {
                        scrollToPosition(index);
                        isValid = false;
                    }
                    updateItemSelection(comboId, true);
                }
                index += groupedItems.get(comboId).size();
            }
        }
        return isValid;
    }

    private void updateItemSelection(int comboId, boolean invalid) {
        // Colors the group description as valid when invalid is false, which is how selection
        // changes clear the warning.
        adapter.setComboSetDescColor(comboId, !invalid);
    }

    private void scrollToPosition(int indexOfList) {
        if (recyclerView != null) {
            // Offsets by one when the adapter's first item is a header, so the index lands on the
            // group's first row.
            int index = adapter.getItem(0) instanceof HeaderAdapter ? indexOfList + 1 : indexOfList;
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    // SNAP_TO_START aligns the target row with the top of the list.
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(index);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    private void showMaxQuantityError() {
        // Total that would be in the basket: this screen's quantity plus what is already there.
        showQuantityError(quantity + getSelectedQuantityTotal());
    }

    private void showQuantityError(int selectedCount) {
        // The stock message is used when the item has a stock count above 0 and basket plus
        // current quantity exceeds it, e.g. 4 + 1 = 5 against stock 4. Otherwise the max-dish
        // message is used.
        final String errorMessage = menuItem.quantity > 0 && selectedCount > menuItem.quantity ? getString(R.string.takeaway_item_not_enough_stock) : getString(R.string.takeaway_select_max_dish, menuItem.maxAllowQuantity);
        if (getActivity() != null) {
            ((TakeAwayItemDetailActivity) getActivity()).showToast(errorMessage);
        }
    }

    private void showError(String errorMessage) {
        if (getActivity() != null) {
            ((TakeAwayItemDetailActivity) getActivity()).showToast(errorMessage);
        }
    }

    /**
     * Turns each row with a quantity above 0 into basket combo items. A row whose modifier
     * selections are counted per set of modifier item ids becomes one entry per set, each holding
     * only that set's properties. For example, counts {a,b}=2 and {c}=1 give two entries with
     * quantities 2 and 1. Other rows become a single entry with all their properties.
     */
    private ArrayList<TakeAwayCartComboItem> buildComboItems() {
        ArrayList<TakeAwayCartComboItem> comboItems = new ArrayList<>();
        if (groupedItems != null) {
            for (int comboId : groupedItems.keySet()) {
                for (ComboViewItem row : groupedItems.get(comboId)) {
                    int quantity = row.getSelectedQuantity();
                    if (quantity > 0) {
                        // saveState runs before the properties and counts are read from the row.
                        row.saveState();
                        ArrayList<TakeAwayCartModifierProperties> properties = row.getSelectedProperties();
                        HashMap<HashSet<String>, Integer> selectedModifierMap = row.getSelectionCounts();
                        // Assign a combo item of each key if it exists.
                        if (selectedModifierMap.size() > 0) {
                            for (Map.Entry<HashSet<String>, Integer> entry : selectedModifierMap.entrySet()) {
                                ArrayList<TakeAwayCartModifierProperties> items = new ArrayList<>();
                                for (TakeAwayCartModifierProperties item: properties ) {
                                   if(entry.getKey().contains(item.modifierItemRefId)){
                                       items.add(item);
                                   }
                                }
                                addComboItem(comboItems, row, items,entry.getValue(), selectedModifierMap);
                            }
                        } else {  //Otherwise, follow the default process.
                            addComboItem(comboItems, row, properties, -1, selectedModifierMap);
                        }
                    } else {
                        // Unselected rows have their model quantity reset to 0, so no stale count
                        // stays in the data.
                        row.getComboFragment().getData().currentQuantity = 0;
                    }
                }
            }
        }
        return comboItems;
    }

    /**
     * A selectedQty of -1 means "use the row's own selected quantity".
     */
    private void addComboItem(ArrayList<TakeAwayCartComboItem> holder, ComboViewItem row, ArrayList<TakeAwayCartModifierProperties> properties, Integer selectedQty, HashMap<HashSet<String>, Integer> selectedModifierMap){
        holder.add(createComboItem(String.valueOf(row.getComboFragment().getParent().getData().referenceId),
                String.valueOf(row.getComboFragment().getData().referenceId),
                selectedQty == -1 ? row.getSelectedQuantity() : selectedQty,
                row.getComboFragment().getData().name,
                row.getComboFragment().getData().unitPrice,
                properties,
                selectedModifierMap));
    }

    private TakeAwayCartComboItem createComboItem(String comboSetRefId, String comboItemRefId, int quantity, String itemName, double unitPrice, ArrayList<TakeAwayCartModifierProperties> modifierProperties, HashMap<HashSet<String>, Integer> selectedModifierMap) {
        TakeAwayCartComboItem comboItemObj = new TakeAwayCartComboItem();
        comboItemObj.comboSetRefId = comboSetRefId;
        comboItemObj.comboItemRefId = comboItemRefId;
        comboItemObj.quantity = quantity;
        comboItemObj.itemName = itemName;
        comboItemObj.unitPrice = unitPrice;
        comboItemObj.modifierItems = modifierProperties;
        return comboItemObj;
    }

    /**
     * Total for all dishes. For example, base 5.0 with extras 1.5 and 2.0 at quantity 2 gives (5.0
     * + 3.5) × 2 = 17.0.
     */
    private double calculateTotalPrice() {
        double extras = 0;
        for (String key : selectedPrices.keySet()) {
            extras += selectedPrices.get(key);
        }
        return (basePrice + extras) * quantity;
    }

    /**
     * Price of one dish with its extras, without quantity; it is passed to the basket alongside
     * basePrice and quantity.
     */
    private double calculateBasePlusExtras() {
        double extras = 0;
        if (selectedPrices != null) {
            for (String key : selectedPrices.keySet()) {
                extras += selectedPrices.get(key);
            }
        }
        return basePrice + extras;
    }

    // desc holds the selection range as "min-max"
    int parseLimit(MenuCateGoryModel.ComboItemModel comboItem, boolean isMin) {
        // For example, "1-3" gives min 1 and max 3, and a null desc gives -1. A desc that is not
        // two integers joined by a dash throws from the array index or from parseInt.
        if (comboItem.desc == null) {
            return -1;
        }
        String[] limits = comboItem.desc.split("-");
        int min = Integer.parseInt(limits[0]);
        int max = Integer.parseInt(limits[1]);
        return isMin ? min : max;
    }

    int maxQuantityRemaining() {
        // Returns 0 when no menu item is loaded, so the add-to-cart check sees nothing left.
        return this.menuItem != null ? this.menuItem.maxAllowQuantity - getSelectedQuantityTotal() : 0;
    }

    /**
     * Builds one row per combo node from the iterator and registers it both in its group and in
     * the adapter, then appends the toggle row in non-edit mode. Rows of the same combo set share
     * one list in groupedItems.
     */
    @Override
    protected void addComboItems(NodeIterator<ComboNode<MenuCateGoryModel.ComboItemModel>> iterator, final String regionName, final boolean isEdit) {
        MenuCateGoryModel.ComboItemModel comboItem;
        CompoundButton.OnCheckedChangeListener checkedListener;
        // A saved quantity above 1 replaces the current value; 0 or 1 leaves quantity as it is.
        if (menuItem.currentQuantity > 1) {
            quantity = menuItem.currentQuantity;
        }
        if (menuItem.showAlcoholTnc) {
            // Make sure the check box must be checked if it is alcohol accord.
            checkedIds.add(menuItem.referenceId);
        }
        while (iterator.hasNext()) {
            ComboNode<MenuCateGoryModel.ComboItemModel> item = iterator.next();
            comboItem = item.getParent().getData();

            // Set the click event only if max is equal to 1
            int max = parseLimit(comboItem, false);

            final ArrayList<ComboViewItem> itemList;
            if (groupedItems.get(item.getParent().getData().comboItemId) != null) {
                itemList = groupedItems.get(item.getParent().getData().comboItemId);
            } else {
                itemList = new ArrayList<>();
            }

            // only override checkedListener is max == 1, otherwise, we need to inflate the Select Modifier fragment for modifiers logic
            checkedListener = max == 1 ? this.checkedListener : null;
            // createTheme and shouldTrack are overridable, so subclasses may pass different values
            // to each row.
            ComboViewItem row = new ComboViewItem(item, regionName, isEdit, checkedListener, modifierCallbacks, createTheme(), this.shouldTrack());
            itemList.add(row);

            // Putting the same list back keeps the group's first insertion position in the
            // LinkedHashMap.
            groupedItems.put(item.getParent().getData().comboItemId, itemList);
            adapter.addItem(row);
        }
        if (!isEdit) {
            Bundle args = getArguments();
            boolean show = false;
            if (args != null) {
                MenuCateGoryModel.MenuItemModel menuItemModel = args.getParcelable("model");
                if (menuItemModel != null) {
                    show = menuItemModel.showAlcoholTnc;
                }
            }
            // The toggle row starts visible when the item in the "model" argument has
            // showAlcoholTnc set; refreshItem then drives it from checkedIds.
            toggleAdapter = new ToggleVisibilityAdapter(show);
            adapter.addItem(toggleAdapter);
        }
    }

    private void refreshItem(ComboViewItem modifierRowItem) {
        // Also updates selectedItem, which is null when a row was unchecked.
        selectedItem = modifierRowItem;
        if (toggleAdapter != null) {
            toggleAdapter.setVisible(checkedIds.size() > 0);
            // Redraws only the toggle row.
            adapter.notifyItemChanged(toggleAdapter.getAdapterPosition());
        }
    }

    @Override
    public void setTotalPrice(double price) {
        TakeAwayItemDetailActivity activity = (TakeAwayItemDetailActivity) getActivity();
        // Skips the update when the fragment is detached or not active, so late callbacks don't
        // reach a missing activity.
        if (activity != null && isActive()) {
            activity.updateTotalPrice(price);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases state before the superclass teardown. These fields are null afterwards, which
        // is why calculateBasePlusExtras checks selectedPrices for null.
        groupedItems.clear();
        groupedItems = null;
        selectedPrices.clear();
        selectedPrices = null;
        checkedIds.clear();
        checkedIds = null;
        selectedItem = null;
        recyclerView.setAdapter(null);
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Opens the list modifier sheet for the main dish with the remaining allowed quantity and any
     * earlier modifier selections.
     */
    public void openListModifier(boolean replace, MenuCateGoryModel.MenuItemModel menuItemWithoutComboSelection) {
        replaceSelection = replace;
        Bundle args = new Bundle();
        args.putParcelable("MENU_ITEM_MODEL", menuItemWithoutComboSelection);
        args.putInt("regionId", mRegionID);
        args.putDouble("price", menuItemWithoutComboSelection.unitPrice);
        args.putInt("max_allowed_quantity", this.maxQuantityRemaining());
        args.putBoolean("is_avaliable", menuItem.status == 10);
        args.putSerializable("selected_modifier_list", (Serializable) this.selectedModifiers);
        // emenu_type is added only when createTheme returns Dinein, which this class never
        // does.
        if (createTheme().equals(TakeAwayTheme.Dinein)) {
            args.putString("emenu_type", "dini_type");
        }
        ModifierBottomSheetFragment fragment = EmenuListModifierBottomSheetFragment.createListFragment(args, intent -> {
            // The result is accepted when the list extra is present and is_cancel is true or
            // missing; anything else is treated as a cancel.
            if (intent.getSerializableExtra("selected_modifier_list") != null && intent.getBooleanExtra("is_cancel", true)) {
                quantity = intent.getIntExtra("selected_quantity", 1);

                // If reading or converting the list throws, the exception is swallowed, the
                // previous modifier values stay, and the add still goes ahead.
                try{
                    modifierProperties =  toModifierProperties((Map<Integer, List<SelectedModifierItemModel>>)intent.getSerializableExtra("selected_modifier_list"));
                    selectedModifiers = (Map<Integer, List<SelectedModifierItemModel>>) intent.getSerializableExtra("selected_modifier_list");
                } catch (Exception e){
                }

                // Passes true so that updateQuantity adds the item instead of opening this sheet
                // again.
                updateQuantityState(true);
            } else {
                onSelectionCancelled();
            }
        });

        // The sheet is added only while the fragment is active. commitAllowingStateLoss lets the
        // transaction commit even after the activity's state was saved.
        if (isActive()) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, EmenuListModifierBottomSheetFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    private MenuCateGoryModel.MenuItemModel getMenuItemModel() {
        return menuItem;
    }

    @Override
    public TakeAwayTheme createTheme() {
        return TakeAwayTheme.Takeaway;
    }

    @Override
    public void onCartButtonClick() {
        openListModifier(false, menuItem);
    }

    /**
     * Opens the detail sheet for one combo item. max_allowed_quantity is the item's full max when
     * editing; otherwise it is what remains after the row's quantity, e.g. max 3 with 1 selected
     * gives 2.
     */
    @Override
    public void openDetailModifier(boolean replace, MenuCateGoryModel.ComboItemModel comboItem) {
        replaceSelection = replace;
        Bundle args = new Bundle();
        args.putParcelable("MENU_ITEM_MODEL", comboItem);
        args.putInt("regionId", mRegionID);
        args.putDouble("price", comboItem.unitPrice);
        args.putInt("max_allowed_quantity", isEditMode ? comboItem.maxAllowQuantity : comboItem.maxAllowQuantity - selectedItem.getSelectedQuantity());
        args.putBoolean("is_edit", isEditMode);

        if (createTheme().equals(TakeAwayTheme.Dinein)) {
            args.putString("emenu_type", "dini_type");
        }

        // In edit mode, preloads the sheet with the last selection set the map's iteration yields
        // and groups that set's properties by modifierId. With no selections the method returns
        // without opening a sheet, and selectedItem stays set.
        if(isEditMode){
            Map<Integer, List<SelectedModifierItemModel>> map = new HashMap<>();
            Map.Entry<HashSet<String>, Integer> previousEntry = null;
            for (Map.Entry<HashSet<String>, Integer> entry : comboItem.selections.entrySet()) {
                previousEntry = entry;
            }
            if(previousEntry == null) {return;}
            for (TakeAwayCartModifierProperties item : comboItem.properties){
                if(previousEntry.getKey().contains(item.modifierItemRefId)){
                    if(map.get(item.modifierId) == null){
                        ArrayList<SelectedModifierItemModel> modifierList = new ArrayList<>();
                        SelectedModifierItemModel modifierModel = item.asSelectedModifierItemModel();
                        modifierList.add(modifierModel);
                        map.put(item.modifierId, modifierList);
                    } else {
                        map.get(item.modifierId).add(item.asSelectedModifierItemModel());
                    }
                }
            }

            args.putSerializable("selected_modifier_list", (Serializable) map);
        }

        ModifierBottomSheetFragment fragment = EmenuDetailModifierBottomSheetFragment.createDetailFragment(args, intent -> {
            if (intent.getSerializableExtra("selected_modifier_list") != null && intent.getBooleanExtra("is_cancel", true)) {
                int selectedQuantity = intent.getIntExtra("selected_quantity", 1);
                onModifierSelected((HashMap<Integer, List<SelectedModifierItemModel>>) intent.getSerializableExtra("selected_modifier_list"), selectedQuantity);
            } else {
                onSelectionCancelled();
            }
        });

        if (isActive()) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, EmenuDetailModifierBottomSheetFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Opens the sub-item editor for a row's selection counts. Its listener acts on selectedItem,
     * which onEditSelections sets just before calling this.
     */
    private void openSubItemModifier(MenuCateGoryModel.ComboItemModel comboItem, HashMap<HashSet<String>, Integer> itemModel) {
        Bundle args = new Bundle();
        args.putParcelable("comboItem", comboItem);
        args.putSerializable("item_model", itemModel);

        SubItemModifierFragment editModifierFragment = SubItemModifierFragment.newInstance3(args);
        editModifierFragment.setTheme(createTheme());
        editModifierFragment.setController(getCalculator());
        editModifierFragment.setListener(new TakeAwayEditModifierFragment.ItemChangeListener() {
            @Override
            public void onSelectionChanged() {
                // Redraws the row after its selections change in the editor.
                selectedItem.refresh();
            }

            @Override
            public void onEditFinished() {
                selectedItem.decrementQuantity();
            }
        });

        if (isActive()) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(editModifierFragment, SubItemModifierFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Collects the chosen modifier item ids from every list, then walks menuItem.modifiers and
     * emits one property with quantity 1 for each matching modifier item. The output follows menu
     * order, a duplicate id appears once, and ids not found in the menu are dropped.
     */
    private ArrayList<TakeAwayCartModifierProperties> toModifierProperties(Map<Integer, List<SelectedModifierItemModel>> map){
        ArrayList<TakeAwayCartModifierProperties> properties = new ArrayList<>();

        HashSet<Object> selectedIds = new HashSet<>();
        for (List<SelectedModifierItemModel> list : map.values()) {
            for (SelectedModifierItemModel modifierItemModel : list) {
                selectedIds.add(modifierItemModel.itemReferenceId);
            }
        }

        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifier : menuItem.modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel item : modifier.modifierItems) {
                if (selectedIds.contains(item.referenceId)) {
                    TakeAwayCartModifierProperties prop = new TakeAwayCartModifierProperties();
                    prop.modifierRefId = modifier.referenceId;
                    prop.modifierItemRefId =item.referenceId;
                    prop.modifierId = modifier.modifierId;
                    prop.modifierItemId = item.modifierItemId;
                    prop.quantity = 1;
                    prop.itemName = item.name;
                    prop.unitPrice = item.unitPrice;

                    properties.add(prop);
                }
            }
        }

        return properties;

    }

    /**
     * Applies the detail sheet result to selectedItem, and does nothing when the fragment is
     * inactive or no row is set.
     */
    @Override
    public void onModifierSelected(HashMap<Integer, List<SelectedModifierItemModel>> selectedMap, int quantity) {
        if (isActive() && selectedItem != null) {
            // Replacement path from a checkbox. It clears the group warning, makes this item the
            // group's choice with the listener suppressed, recomputes the total and updates the
            // toggle row.
            if (replaceSelection) {
                MenuCateGoryModel.ComboItemModel lastSelectedItem = selectedItem.getComboFragment().getData();
                int comboId = selectedItem.getComboFragment().getParent().getData().comboItemId;
                updateItemSelection(comboId, false);

                // Select combo selection with Sub Combo Selection
                suppressListener = false;
                for (ComboViewItem item : groupedItems.get(selectedItem.getComboFragment().getParent().getData().comboItemId)) {
                    item.onSelectedRefChanged(lastSelectedItem.referenceId);
                }
                suppressListener = true;

                setTotalPrice(calculateTotalPrice());
                if (lastSelectedItem.showAlcoholTnc) {
                    checkedIds.add(lastSelectedItem.referenceId);
                }
                refreshItem(selectedItem);
            } else if(!isEditMode) {
                selectedItem.changeQuantity(quantity);
            }
            selectedItem.addSelection(selectedMap, quantity);
            selectedItem.setSelectedModifiers(selectedMap);
            // Clears selectedItem and both flags so the next sheet starts fresh.
            resetSelection();
        }
    }

    @Override
    public void onSelectionCancelled() {
        if (isActive() && selectedItem != null) {
            // A cancelled replacement clears the row's selected ref, undoing the checkbox that
            // opened the sheet.
            if (replaceSelection) {
                suppressListener = false;
                selectedItem.onSelectedRefChanged((String) null);
                suppressListener = true;
            }
            if (selectedItem != null) {
                // Redraws the row so its view matches the reverted or unchanged state.
                adapter.notifyItemChanged(selectedItem.getAdapterPosition());
                resetSelection();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    private void trackScreen() {
        // The screen name is the tag name followed by the store id.
        AnalyticsTracker.getInstance().trackScreen(getContext(), GAScreenNameEnum.SR2EmenuItemDetail.getGaTagName() + poiId);
    }


    @Override
    public void resetSelection() {
        selectedItem = null;
        replaceSelection = false;
        isEditMode = false;
    }

    /**
     * Passed to every row created in addComboItems.
     */
    protected boolean shouldTrack() {
        return true;
    }

    /**
     * Returns true for every status except 10, the value that checkEnableStatus and
     * openListModifier check for on the menu item.
     */
    @Override
    public boolean isAvailableStatus(int status) {
        return status != 10;
    }
}
