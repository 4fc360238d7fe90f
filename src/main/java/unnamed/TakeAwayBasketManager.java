/*
 * Keeps one take-away basket per store (poi) id inside a process-wide singleton, along with a
 * pending list, per-category quantity counts, notes and flags, all held in sparse arrays keyed by
 * that id. selectPoi sets the current poiId, and nearly every other method reads or writes only
 * the entries for it, so it must run before basket calls; most of them do nothing when no basket
 * exists for that id. addItem and addComboItem build cart rows and merge each into an equal
 * existing row found by isSameItem, adjusting category counts as they go. submitBasket adds the
 * pending rows to the cart, serializes the basket with Gson and posts it; applyCheckoutResult then
 * updates prices and quantities of accepted rows and moves rejected rows back into the pending
 * list. setMenuList and applyPendingToMenu copy item statuses between the loaded menu and the cart
 * rows.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCartComboItem;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.network.models.TakeAwayFormDataModel;
import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerBottomSheetFragment;
import com.norvitix.android.ui.activity.takeaway.basket.CategoryCount;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.EMenuItemStatusEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Lazily created singleton. All per-store state is stored under a poi id, so switching stores with
 * selectPoi leaves the other stores' baskets intact until removePoi or reset.
 */
public class TakeAwayBasketManager {

    /**
     * Known poi models by poi id. addPoi fills this, selectPoi and findPoiWithItems read it, and
     * removePoi and reset empty it.
     */
    private SparseArray<PoiModel> pois = new SparseArray<>();
    /**
     * One CategoryCount per poi id, raised through trackQuantity and lowered through
     * updateTrackedQuantity as rows are added, changed or removed.
     */
    private SparseArray<CategoryCount> quantityTrackers = new SparseArray<>();
    /**
     * Basket per poi id. ensureBasket creates it together with an empty pending list, and many
     * readers iterate both lists once hasBasket is true, relying on that pairing.
     */
    private SparseArray<TakeAwayBasketItem> baskets = new SparseArray<>();
    /**
     * Rows the server rejected at checkout, moved out of the cart by updateItemFromMenu, plus rows
     * waiting to be sent. submitBasket appends them to the cart for the request.
     */
    private SparseArray<ArrayList<TakeAwayCartItem>> pendingItems = new SparseArray<>();
    /**
     * Set only by markSyncing and cleared by reset and removePoi; this class only exposes it
     * through isSyncing.
     */
    private boolean syncing = false;

    private TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
    /**
     * Notes are kept here and not on the basket object, so the basket JSON built in submitBasket
     * does not carry them.
     */
    private SparseArray<SpannableString> notes = new SparseArray<>();
    /**
     * Per-poi boolean set to true when a basket is created or a poi's items are cleared; getFlag
     * reports false for ids never stored.
     */
    private SparseBooleanArray flags = new SparseBooleanArray();
    private MenuListModel menuList;
    public PoiModel poi;
    public DecodeDineQrCodeResultModel dineQrCodeResult;
    /**
     * -1 means no status. It is overwritten from a checkout result only for a full-service dine-in
     * scan and returns to -1 whenever the scan result is dropped.
     */
    protected int serviceStatus = -1;
    /**
     * One loading flag per poi id, created lazily by getLoadingFlag. addPoi, removePoi and reset
     * remove entries, so the next request for that poi starts over with a new flag set to true.
     */
    private final SparseArray<AtomicBoolean> initFlags = new SparseArray<>();

    private int poiId;
    private int regionId;
    private TakeAwayFormDataModel takeawayFormDataModel;

    /**
     * takeawayType is the mode the caller picked. pendingTakeawayType only follows it while the
     * basket holds nothing (see setTakeawayType), and setMenuList skips status updates while the
     * two differ.
     */
    private int takeawayType = TakeawayTypeEnum.NORMAL.ordinal();
    private int pendingTakeawayType = TakeawayTypeEnum.NORMAL.ordinal();
    /**
     * Set when a rejected item comes back with an out-of-menu status. A successful checkout and
     * mergeRemovedItemsIntoBasket reset it.
     */
    private boolean hasUnavailableItems = false;
    private boolean initialized = false;

    /**
     * volatile so a thread reading the field outside the lock sees a fully constructed object
     * under double-checked locking.
     */
    private static volatile TakeAwayBasketManager instance = null;
    private static final Object LOCK = new Object();

    //单例
    public static TakeAwayBasketManager getInstance() {
        // The first check avoids taking the lock once the instance exists.
        if (instance == null) {
            synchronized (LOCK) {
                // Checked again inside the lock because two threads can both pass the outer check
                // before either creates the instance.
                if (instance == null) {
                    instance = new TakeAwayBasketManager();
                }
            }
        }
        return instance;
    }

    /** The basket's session belongs to a member (not a guest), so checkout needs no login. */
    public boolean isLoggedIn() {
        return !AuthStore.getIsGuest();
    }

    /**
     * Formats with the default locale, dropping trailing zeros and keeping at most two decimals:
     * 10.0 gives "10", 12.5 gives "12.5", 3.456 gives "3.46", and grouping separators follow the
     * locale. The "%s" format returns the same text unchanged.
     */
    public static String formatPrice(double price) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);
        return String.format("%s", numberFormat.format(price));
    }

    /**
     * Returns the first row with this reference id, searching the cart before the pending list.
     * Returns null when the selected poi has no basket or nothing matches.
     */
    public TakeAwayCartItem findItem(String itemRefId) {
        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    return item;
                }
            }

            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                if (item.itemRefId.equals(itemRefId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Unlike findItem, collects every row with this reference id from both the cart and the
     * pending list, so the result can hold several rows that differ by modifiers or combo choices.
     * Returns an empty list, never null.
     */
    public ArrayList<TakeAwayCartItem> findItems(String itemRefId) {
        ArrayList<TakeAwayCartItem> items = new ArrayList<>();

        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    items.add(item);
                }
            }

            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                if (item.itemRefId.equals(itemRefId)) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * Returns the basket's own list, so changes made by the caller change the basket. Returns null
     * when no basket exists for the selected poi.
     */
    public ArrayList<TakeAwayCartItem> getBasketItems() {
        if (hasBasket()) {
            return baskets.get(poiId).cartItems;
        } else {
            return null;
        }
    }

    /**
     * May return null when the selected poi has no pending list, for example before selectPoi or
     * after removePoi.
     */
    public ArrayList<TakeAwayCartItem> getPendingItems() {
        return pendingItems.get(poiId);
    }

    /**
     * True when no basket exists for the selected poi, or when the cart and the pending list are
     * both empty.
     */
    public boolean isBasketEmpty() {
        return baskets == null || baskets.get(poiId) == null || (baskets.get(poiId).cartItems.size() == 0 && pendingItems.get(poiId).size() == 0);
    }

    public int getPendingCount() {
        return hasPending() ? pendingItems.get(poiId).size() : 0;
    }

    /**
     * Pricing is delegated to BasketPriceCalculator, which receives the selected poi's basket as
     * stored (possibly null).
     */
    public double getBasketTotal() {
        return BasketPriceCalculator.getTotal(baskets.get(poiId));
    }

    public double getItemTotal(TakeAwayCartItem item) {
        return BasketPriceCalculator.getItemTotal(item);
    }

    public double getBasketSetTotal() {
        return BasketPriceCalculator.getSetTotal(baskets.get(poiId));
    }

    public String getFormattedBasketSetTotal() {
        return formatPrice(getBasketSetTotal());
    }

    public String getFormattedBasketTotal() {
        return formatPrice(getBasketTotal());
    }

    /**
     * Sums the quantity fields, not the row count. Example: cart rows of 2 and 3 with one pending
     * row of 1 give 5 without pending and 6 with it.
     */
    public int getTotalQuantity(boolean includePending) {
        int quantity = 0;
        hasBasket();
        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                quantity += item.quantity;
            }
        }

        if (includePending && hasPending()) {
            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                quantity += item.quantity;
            }
        }

        return quantity;
    }

    /**
     * Returns false without changing anything when the reference id occurs in more than one cart
     * row, because a reference id alone cannot pick among them. Returns true in every other case,
     * including when no matching row exists.
     */
    public boolean updateQuantity(String itemRefId, MenuCateGoryModel.MenuItemModel menuItem, int quantity) {
        if (hasBasket()) {
            if (countItemRows(itemRefId) > 1) {
                return false;
            }

            TakeAwayCartItem item = findItem(itemRefId);
            if (item != null) {
                // The tracker is reduced or increased by the change. Example: 5 to 2 gives delta 3.
                int delta = item.quantity - quantity;
                item.quantity = quantity;
                if (menuItem != null) {
                    // Takes the latest stock and maximum from the menu item when one is given, so
                    // later limit checks use current values.
                    item.originalQuantity = menuItem.quantity;
                    item.maxAllowedQuantity = menuItem.maxAllowQuantity;
                }
                // A zero quantity removes the row. The row object is still held here, so its
                // category count is adjusted below even after removal.
                if (item.quantity == 0) {
                    removeItemByRefId(itemRefId);
                }
                if (item.menuItemModel.category != null) {
                    // A positive or zero delta lowers the category count; a negative one means the
                    // quantity grew and is added back as -delta. Example: 2 to 5 gives delta -3,
                    // so trackQuantity adds 3.
                    if (delta >= 0) {
                        updateTrackedQuantity(item.menuItemModel.category.itemCategoryId, itemRefId, delta);
                    } else {
                        trackQuantity(item.menuItemModel.category.itemCategoryId, itemRefId, -delta);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Subtracts quantity from the row and removes the row once its quantity reaches zero or less.
     * The category count is then lowered by the requested amount.
     */
    public void decreaseQuantity(
            TakeAwayCartItem item,
            int quantity
    ) {
        if (!hasBasket()) {
            return;
        }

        if (item != null) {
            item.quantity -= quantity;
            if (item.quantity <= 0) {
                removeItem(item);
            }

            if (item.menuItemModel.category != null) {
                updateTrackedQuantity(item.menuItemModel.category.itemCategoryId, item.itemRefId, quantity);
            }
        }
    }

    /**
     * Returns the current poi when its own cart has rows. Otherwise it scans the known pois from
     * the highest key down (SparseArray keeps keys in ascending order) and switches poi and poiId
     * to the first one whose cart has rows. Returns null when nothing has rows or the current poi
     * has no basket.
     */
    public PoiModel findPoiWithItems() {
        if (hasBasket()) {
            if (baskets.get(poiId).cartItems.size() > 0) {
                return pois.get(poiId);
            }

            for (int i = pois.size() - 1; i >= 0; i--) {
                PoiModel item = pois.valueAt(i);
                if (baskets.get(item.poiId) != null && baskets.get(item.poiId).cartItems.size() > 0) {
                    poi = item;
                    poiId = poi.poiId;
                    return poi;
                }
            }
        }
        return null;
    }

    public PoiModel getPoi() {
        return poi;
    }

    /**
     * Makes the given poi the current poi object but leaves poiId alone; callers still need
     * selectPoi to move basket operations to it. Its loading flag is dropped so the next
     * getLoadingFlag call starts fresh.
     */
    public void addPoi(PoiModel poi) {
        if (poi == null) {
            return;
        }

        pois.put(poi.poiId, poi);
        initFlags.remove(poi.poiId);
        this.poi = poi;
    }

    /**
     * The pick-up date and time fields below are stored on the selected poi's basket object.
     * Getters return null and setters do nothing when that basket is missing.
     */
    public String getPickUpDate() {
        if (hasBasket()) {
            return baskets.get(poiId).pickUpDate;
        }
        return null;
    }

    public void setPickUpDate(String pickUpDate) {

        if (hasBasket()) {
            baskets.get(poiId).pickUpDate = pickUpDate;
        }

    }

    public String getPickUpTime() {
        if (hasBasket()) {
            return baskets.get(poiId).pickUpTime;
        }
        return null;
    }

    public void setPickUpDisplayTime(String displayTime) {

        if (hasBasket()) {
            baskets.get(poiId).pickUpDisplayTime = displayTime;
        }
    }

    public String getPickUpDisplayDate() {

        if (hasBasket()) {
            return baskets.get(poiId).pickUpDisplayDate;

        }
        return null;
    }

    public void setPickUpDisplayDate(String displayDate) {

        if (hasBasket()) {
            baskets.get(poiId).pickUpDisplayDate = displayDate;

        }
    }

    public String getPickUpDisplayTime() {
        if (hasBasket()) {
            return baskets.get(poiId).pickUpDisplayTime;
        }
        return null;
    }

    public void setPickUpTime(String pickUpTime) {

        if (hasBasket()) {
            baskets.get(poiId).pickUpTime = pickUpTime;
        }
    }

    /**
     * Silently ignored when the selected poi has no basket.
     */
    public void setNote(SpannableString note) {
        if (hasBasket()) {
            notes.put(poiId, note);
        }
    }

    public SpannableString getNote() {
        if (hasBasket()) {
            return notes.get(poiId);
        }
        return null;
    }

    /**
     * Counts only the cart, not the pending list, and adds up quantities across every row with
     * this reference id.
     */
    public int countInBasket(String itemRefId) {
        int quantity = 0;

        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    quantity += item.quantity;
                }
            }
        }

        return quantity;
    }

    /**
     * Returns 0 when the selected poi has no tracker yet; otherwise it reads the count stored for
     * this category.
     */
    public int getTrackedQuantity(int categoryId) {
        CategoryCount categoryTracker = quantityTrackers.get(poiId);
        int categoryQuantity = 0;
        if (categoryTracker != null) {
            categoryQuantity = categoryTracker.categories.get(categoryId);
        }

        return categoryQuantity;
    }

    /**
     * Checks cart rows first and then pending rows, returning the status of the first match, or -1
     * when neither list has the reference id.
     */
    public int getItemStatus(String itemRefId) {
        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    return item.status;
                }
            }
        }

        if (hasPending()) {
            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                if (item.itemRefId.equals(itemRefId)) {
                    return item.status;
                }
            }

        }

        return -1;
    }

    /**
     * A poi id of 0 is ignored entirely and the current selection stays as it was.
     */
    public void selectPoi(int regionId, int poiId) {
        if (poiId == 0) {
            return;
        }
        this.poiId = poiId;
        this.regionId = regionId;
        // The poi object changes only when this id was registered through addPoi; otherwise the
        // previous poi object stays current.
        if (null != pois.get(this.poiId)) {
            poi = pois.get(this.poiId);
        }
        // Every selected poi gets a basket, so the basket methods work right after selection.
        ensureBasket(poiId);

        // A scanned dine-in result for a different store no longer applies, so it is dropped and
        // the service status reset.
        if (
                dineQrCodeResult != null
                        && dineQrCodeResult.poi != null
                        && dineQrCodeResult.poi.poiId != poiId
        ) {

            dineQrCodeResult = null;
            serviceStatus = -1;
        }

    }

    /**
     * hasBasket and the basket lookup read the selected poiId, not the parameter, so callers pass
     * the current poiId. A new basket comes with an empty pending list and its flag set to true.
     */
    private void ensureBasket(int currentPoiId) {
        if (!hasBasket()) {
            baskets.put(currentPoiId, new TakeAwayBasketItem());
            baskets.get(poiId).poiId = currentPoiId;
            pendingItems.put(currentPoiId, new ArrayList<>());
            flags.put(currentPoiId, true);
        }
    }

    /**
     * Returns false for ids that have never been stored.
     */
    public boolean getFlag(int poiId) {
        Boolean value = flags.get(poiId);
        return value != null && value;
    }

    public void setFlag(int poiId, boolean value) {
        flags.put(poiId, value);
    }

    public int getSelectedPoiId() {
        return poiId;
    }

    /**
     * Counts cart rows only. Used by updateQuantity to refuse changes to a reference id that is
     * split across rows.
     */
    private int countItemRows(String itemRefId) {
        int count = 0;
        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * May return null when the selected poi has no basket.
     */
    public TakeAwayBasketItem getBasket() {
        return baskets.get(poiId);
    }

    /**
     * Adds one unit using the menu item's default modifiers.
     */
    public boolean addItem(MenuCateGoryModel.MenuItemModel menuItem) {
        return addItem(menuItem, 1, null, null);
    }

    /**
     * Builds a cart row from the menu item. setPrice starts equal to the unit price, and a null
     * modifier list is replaced by the modifiers marked as default. Returns false when no basket
     * can be made or the unique-item limit is reached.
     */
    public boolean addItem(
            MenuCateGoryModel.MenuItemModel menuItem,
            int quantity,
            ArrayList<TakeAwayCartModifierProperties> modifierItems,
            Map<Integer, List<SelectedModifierItemModel>> selectedModifiers
    ) {
        TakeAwayCartItem item = new TakeAwayCartItem();
        item.itemRefId = menuItem.referenceId;
        item.quantity = quantity;
        item.basePrice = menuItem.unitPrice;
        item.setPrice = menuItem.unitPrice;
        item.title = menuItem.name;
        item.maxAllowedQuantity = menuItem.maxAllowQuantity;
        item.originalQuantity = menuItem.quantity;
        item.status = menuItem.status;
        item.menuItemModel = menuItem;
        item.modifierItems = (modifierItems == null) ? getDefaultModifiers(menuItem) : modifierItems;
        item.selectedModifiers = selectedModifiers;
        if (addItemToBasket(item, true)) {
            return true;
        }
        return false;
    }

    /**
     * Same as addItem, but the caller supplies the base and set prices together with the chosen
     * combo items.
     */
    public boolean addComboItem(
            MenuCateGoryModel.MenuItemModel menuItem,
            int quantity,
            double basePrice,
            double setPrice,
            ArrayList<TakeAwayCartComboItem> comboItems,
            ArrayList<TakeAwayCartModifierProperties> modifierItems,
            Map<Integer, List<SelectedModifierItemModel>> selectedModifiers
    ) {
        TakeAwayCartItem item = new TakeAwayCartItem();
        item.itemRefId = menuItem.referenceId;
        item.quantity = quantity;
        item.basePrice = basePrice;
        item.setPrice = setPrice;
        item.title = menuItem.name;
        item.comboItems = comboItems;
        item.maxAllowedQuantity = menuItem.maxAllowQuantity;
        item.originalQuantity = menuItem.quantity;
        item.status = menuItem.status;
        item.menuItemModel = menuItem;
        item.modifierItems = (modifierItems == null) ? getDefaultModifiers(menuItem) : modifierItems;
        item.selectedModifiers = selectedModifiers;
        if (addItemToBasket(item, true)) {
            return true;
        }
        return false;
    }

    /**
     * Creates the basket when a poi is selected but has none, then refuses the row when there is
     * still no basket or the unique-item limit is exceeded. When applyTotal is false the category
     * counts are left unchanged.
     */
    public boolean addItemToBasket(TakeAwayCartItem item, boolean applyTotal) {
        if (!hasBasket() && poiId > 0) {
            ensureBasket(poiId);
        }

        if (!hasBasket() || !isWithinLimit(item.itemRefId)) {
            return false;
        }

        TakeAwayCartItem existing = null;

        for (TakeAwayCartItem cartItem : baskets.get(poiId).cartItems) {
            if (isSameItem(item, cartItem)) {
                existing = cartItem;
                break;
            }
        }

        // An equal row absorbs the incoming quantity and takes its stock fields; the passed object
        // itself is then not stored.
        if (existing != null) {
            existing.quantity += item.quantity;
            existing.originalQuantity = item.originalQuantity;
            existing.maxAllowedQuantity = item.maxAllowedQuantity;
        } else {
            // Every new row gets a random match key. Checkout results are matched back to rows
            // through this key in syncItems and updateMenuItems.
            item.itemMatchKey = UUID.randomUUID().toString();
            baskets.get(poiId).cartItems.add(item);
        }

        // Counts the amount added, which is the incoming quantity even when the row was merged.
        if (item.menuItemModel.category != null && applyTotal) {
            trackQuantity(item.menuItemModel.category.itemCategoryId, item.itemRefId, item.quantity);
        }

        return true;
    }

    /**
     * -1 from getMaxAllowUniqueItem means no limit. Otherwise the count from BasketItemCounter for
     * this reference id must not exceed the maximum; with no basket the answer is false.
     */
    public boolean isWithinLimit(String itemRefId) {

        int maxAllowedValue = getMaxAllowUniqueItem();
        if (maxAllowedValue == -1) {
            return true;
        }
        if (null == baskets || null == baskets.get(poiId)) {
            return false;
        }
        int totalInBasket = BasketItemCounter.countUniqueItems(Objects.requireNonNull(baskets.get(poiId)), itemRefId);
        return totalInBasket <= maxAllowedValue;
    }

    /**
     * Returns -1 when there is no current poi or it has no take-away info.
     */
    public int getMaxAllowUniqueItem() {
        if (poi == null || getTakeAwayInfo(poi) == null) {
            return -1;
        }
        return getTakeAwayInfo(poi).maxAllowUniqueItem;
    }

    /**
     * Protected so a subclass can take the take-away settings from elsewhere; the default reads
     * them from the poi model.
     */
    protected PoiModel.TakeAwayInfo getTakeAwayInfo(PoiModel poi) {
        return poi.takeAwayInfo;
    }

    /**
     * Finds the first menu category listing this reference id, skipping categories whose id is -1.
     * Returns -1 when no menu is loaded or no category matches.
     */
    private int findCategoryId(String itemRefId) {
        if (menuList == null) {
            return -1;
        }
        for (MenuCateGoryModel category : menuList.categories) {
            if (category.itemCategoryId == -1) {
                continue;
            }

            for (MenuCateGoryModel.MenuItemModel item : category.items) {
                if (itemRefId.equals(item.referenceId)) {
                    return category.itemCategoryId;
                }
            }
        }

        return -1;
    }

    /**
     * Two paths. When the row holds more than the new quantity, that quantity is split off: the
     * row drops by it and a clone carrying it gets the new modifiers. Example: row of 5, quantity
     * 2 leaves 3 and re-adds a clone of 2. Otherwise the whole row is removed, its category count
     * lowered by its old quantity, and the row re-added with the new quantity.
     */
    public void updateItem(TakeAwayCartItem item, Map<Integer, List<SelectedModifierItemModel>> modifiers, int quantity) {
        TakeAwayCartItem updatedItem = null;

        if (item.quantity > quantity) {
            try {
                decreaseQuantity(item, quantity);
                updatedItem = item.clone();
                updatedItem.quantity = quantity;
            } catch (CloneNotSupportedException e) {
                // When cloning throws, the error is logged, updatedItem stays null and nothing is
                // re-added.
                Log.e("Error", e);
            }
        } else {
            removeItem(item);
            if (item.menuItemModel.category != null) {
                updateTrackedQuantity(item.menuItemModel.category.itemCategoryId, item.itemRefId, item.quantity);
            }
            item.quantity = quantity;

            updatedItem = item;
        }

        if (updatedItem == null) {
            return;
        }

        // The modifier list is rebuilt from the selection map, so modifiers must not be null. Each
        // selected entry becomes one modifier of quantity 1, with name and price filled in from
        // the menu item's modifier definitions.
        updatedItem.modifierItems.clear();
        updatedItem.selectedModifiers = modifiers;
        for (List<SelectedModifierItemModel> items : modifiers.values()) {
            for (SelectedModifierItemModel selected : items) {
                TakeAwayCartModifierProperties newItem = new TakeAwayCartModifierProperties();
                newItem.modifierRefId = selected.referenceId;
                newItem.modifierItemRefId = selected.itemReferenceId;
                newItem.modifierId = selected.modifierId;
                newItem.modifierItemId = selected.modifierItemId;
                newItem.quantity = 1;
                applyModifierDetails(item.menuItemModel.modifiers, newItem.modifierRefId, newItem.modifierItemRefId, newItem);

                updatedItem.modifierItems.add(newItem);
            }
        }

        // Going through addItemToBasket merges the edited row into an equal row when one exists
        // and adds its quantity back to the category count.
        addItemToBasket(updatedItem, true);
    }

    /**
     * Collects one entry, quantity 1, for every modifier option marked isDefault, across all of
     * the menu item's modifier groups.
     */
    private ArrayList<TakeAwayCartModifierProperties> getDefaultModifiers(MenuCateGoryModel.MenuItemModel menuItem) {
        ArrayList<TakeAwayCartModifierProperties> modifierItems = new ArrayList<>();
        for (MenuCateGoryModel.MenuItemModel.ModifierModel mod : menuItem.modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modMod : mod.modifierItems) {
                if (modMod.isDefault) {
                    TakeAwayCartModifierProperties modifier = new TakeAwayCartModifierProperties();
                    modifier.modifierRefId = mod.referenceId;
                    modifier.modifierItemRefId = modMod.referenceId;
                    modifier.quantity = 1;
                    modifier.modifierId = mod.modifierId;
                    modifier.modifierItemId = modMod.modifierItemId;
                    modifier.itemName = modMod.name;
                    modifier.unitPrice = modMod.unitPrice;

                    modifierItems.add(modifier);
                }
            }
        }
        return modifierItems;
    }

    /**
     * Replaces the row with match key oldItemMatchKey by a row built from the arguments. With
     * several rows for this reference id, an equal other row takes the added quantity and the old
     * row is dropped; otherwise the new row takes the old position with a new key. With exactly
     * one row the new row keeps that row's key. With none, nothing changes.
     */
    public void replaceItem(
            MenuCateGoryModel.MenuItemModel menuItem,
            int quantity,
            double basePrice,
            double setPrice,
            ArrayList<TakeAwayCartComboItem> comboItems,
            String oldItemMatchKey,
            ArrayList<TakeAwayCartModifierProperties> modifierItems
    ) {

        TakeAwayCartItem newItem = new TakeAwayCartItem();
        newItem.itemRefId = menuItem.referenceId;
        newItem.quantity = quantity;
        newItem.basePrice = basePrice;
        newItem.setPrice = setPrice;
        newItem.title = menuItem.name;
        newItem.comboItems = comboItems;
        newItem.maxAllowedQuantity = menuItem.maxAllowQuantity;
        newItem.originalQuantity = menuItem.quantity;
        newItem.status = menuItem.status;
        newItem.menuItemModel = menuItem;
        newItem.modifierItems = modifierItems;
        ArrayList<TakeAwayCartItem> items = findItems(menuItem.referenceId);
        TakeAwayCartItem old = findItemByMatchKey(oldItemMatchKey);
        int oldItemPosition = getBasket().cartItems.indexOf(old);

        if (items.size() > 1) {
            TakeAwayCartItem targetItem = null;
            // The loop does not stop at the first match, so when several other rows are equal the
            // last one receives the quantity.
            for (TakeAwayCartItem item : items) {
                if (item != old && isSameItem(item, newItem)) {
                    targetItem = item;
                }
            }
            if (targetItem != null) {
                targetItem.quantity = targetItem.quantity + quantity;
                getBasket().cartItems.remove(old);
            } else {
                newItem.itemMatchKey = UUID.randomUUID().toString();
                getBasket().cartItems.set(oldItemPosition, newItem);

            }
        } else if (items.size() == 1) {
            newItem.itemMatchKey = items.get(0).itemMatchKey;
            baskets.get(poiId).cartItems.set(oldItemPosition, newItem);
        }
    }

    /**
     * The labeled break leaves both loops at the first matching option. When nothing matches, the
     * name and price on modifierItem stay as they were.
     */
    private void applyModifierDetails(List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifiers, String modifierRefId, String modifierItemRefId, TakeAwayCartModifierProperties modifierItem) {
        outer:
        for (MenuCateGoryModel.MenuItemModel.ModifierModel mod : modifiers) {
            if (!mod.referenceId.equals(modifierRefId)) {
                continue;
            }

            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modMod : mod.modifierItems) {
                if (!modMod.referenceId.equals(modifierItemRefId)) {
                    continue;
                }

                modifierItem.itemName = modMod.name;
                modifierItem.unitPrice = modMod.unitPrice;
                break outer;
            }
        }
    }

    /**
     * Removes the row from the cart only; the pending list is not touched. BasketCleaner.cleanUp
     * then runs on the basket.
     */
    public void removeItem(TakeAwayCartItem item) {
        if (baskets.get(poiId) != null) {
            baskets.get(poiId).cartItems.remove(item);
            BasketCleaner.cleanUp(getBasket());
        }
    }

    /**
     * Removes only the first row with this reference id, which is why updateQuantity refuses ids
     * split across rows.
     */
    private void removeItemByRefId(String itemRefId) {
        TakeAwayCartItem item = findItem(itemRefId);
        removeItem(item);
    }

    /**
     * Clears per-poi state for every poi. poiId, regionId, the poi object, flags,
     * hasUnavailableItems and the form data model are kept.
     */
    public void reset() {
        baskets.clear();
        pendingItems.clear();
        quantityTrackers.clear();
        pois.clear();
        this.setCheckoutCode((TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel) null);
        syncing = false;
        notes.clear();
        menuList = null;
        dineQrCodeResult = null;
        serviceStatus = -1;
        initFlags.clear();
        pendingTakeawayType = takeawayType = TakeawayTypeEnum.NORMAL.ordinal();
        initialized = false;
    }

    /**
     * findPoiWithItems can change poiId to another poi that has items. The steps after it, apart
     * from dropping the removed basket, act on that newly selected id.
     */
    public void removePoi() {
        // The id is saved because findPoiWithItems below may move poiId to another poi.
        int removedPoiId = poiId;
        if (hasBasket()) {
            baskets.get(poiId).cartItems.clear();
        }

        if (hasPending()) {
            pendingItems.remove(poiId);
        }
        quantityTrackers.remove(poiId);
        pois.remove(poiId);
        this.setCheckoutCode((TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel) null);
        syncing = false;
        notes.remove(poiId);
        dineQrCodeResult = null;
        menuList = null;
        serviceStatus = -1;
        findPoiWithItems();
        // The removed poi's basket is dropped only after the search, so during the search it is
        // empty but still counts as present for hasBasket.
        baskets.remove(removedPoiId);
        initFlags.remove(poiId);
        pendingTakeawayType = takeawayType = TakeawayTypeEnum.NORMAL.ordinal();
        initialized = false;
    }

    /**
     * The basket object stays, so the poi remains selectable with an empty cart. Pending rows
     * first send their statuses to the menu and lower the category counts through
     * applyPendingToMenu, which also empties the pending list; the tracker is then dropped
     * altogether.
     */
    public void clearPoiItems() {
        if (hasBasket()) {
            baskets.get(poiId).cartItems.clear();
        }

        if (hasPending()) {
            applyPendingToMenu();
        }

        quantityTrackers.remove(poiId);
        flags.put(poiId, true);
    }

    /**
     * Works on any poi id without changing the selection, and unlike clearPoiItems does not copy
     * pending statuses into the menu.
     */
    public void clearPoi(int poiId) {
        if (baskets != null && baskets.get(poiId) != null) {
            baskets.get(poiId).cartItems.clear();
        }
        if (pendingItems != null && pendingItems.get(poiId) != null) {

            pendingItems.get(poiId).clear();
        }
        quantityTrackers.remove(poiId);
        flags.put(poiId, true);
    }

    /**
     * poiId and regionId are captured now, so the request is for the poi selected at call time.
     * The response is written into whatever poi object is current when it arrives.
     */
    public void refreshPoi(final ImageLoadingTimeControllerListener<PoiModel> callback) {
        final TakeAwayManager manager = TakeAwayManager.getInstance();
        final int currentPoi = poiId;
        final int currentRegion = regionId;
        final IResponseHandler handler = new IResponseHandler<PoiModel>() {

            @Override
            public void onSuccess(int statusCode, int requestId, byte[] rawData, PoiModel result) {
                // Only server-side details are copied into the existing poi object. When the
                // server returns nothing, the callback is not called.
                if (result != null) {
                    poi.mapLatitude = result.mapLatitude;
                    poi.mapLongitude = result.mapLongitude;
                    poi.emenuInfo = result.emenuInfo;
                    poi.takeAwayInfo = result.takeAwayInfo;
                    // Table name, reference id and reference type already set locally win over the
                    // server's values; they are copied into the result before its dine-in info
                    // replaces the local one.
                    if (poi.dineInInfo != null) {
                        if (!StringUtils.isEmpty(poi.dineInInfo.tableName)) {
                            result.dineInInfo.tableName = poi.dineInInfo.tableName;
                        }

                        if (!StringUtils.isEmpty(poi.dineInInfo.referenceId)) {
                            result.dineInInfo.referenceId = poi.dineInInfo.referenceId;
                        }

                        if (poi.dineInInfo.referenceIdType != 0) {
                            result.dineInInfo.referenceIdType = poi.dineInInfo.referenceIdType;
                        }
                    }
                    poi.dineInInfo = result.dineInInfo;
                    poi.deliveryInfo = result.deliveryInfo;
                    if (null != callback) {
                        callback.onCallback(poi);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int requestId, Exception error, PoiModel result) {
                // On failure the callback still receives the current poi, unchanged.
                if (null != callback) {
                    callback.onCallback(poi);
                }
            }
        };
        manager.refreshBasketPoi(String.valueOf(currentPoi), currentRegion, handler, TakeAwayManager.class.getName());
    }


    /**
     * Calls onCheckOutFinished and sends nothing when there is no basket or pending list for the
     * selected poi, or when both are empty.
     */
    public void submitBasket(final SupportedDeliveryAddressModel createdAddress, final CheckOutCallback callback, String segmentval) {
        if (!hasBasket() || !hasPending()) {
            callback.onCheckOutFinished();
            return;
        }

        if (baskets.get(poiId).cartItems != null) {
            if (baskets.get(poiId).cartItems.size() == 0 && pendingItems.get(poiId).size() == 0) {
                callback.onCheckOutFinished();
                return;
            }
        }

        final TakeAwayBasketItem basket = baskets.get(poiId);
        final ArrayList<TakeAwayCartItem> pending = pendingItems.get(poiId);

        if (basket == null && pending == null) {
            callback.onCheckOutFinished();
            return;
        }

        // Pending rows are added to the cart so the server checks them too. onFailure removes them
        // again; on success the pending list is emptied and rejected rows return to it through
        // updateMenuItems.
        if (pending != null && basket != null) {
            basket.cartItems.addAll(pending);
        }

        if (basket != null) {
            basket.regionId = regionId;
        }

        // Only fields marked with the Expose annotation are written to the request body.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String basketContent = gson.toJson(baskets.get(poiId));

        if (null != dineQrCodeResult) {
            // attach the table details of the scanned dine-in code
            try {
                JSONObject jsonObject = new JSONObject(basketContent);
                if (dineQrCodeResult != null && dineQrCodeResult.poi != null && dineQrCodeResult.poi.dineInInfo != null) {
                    jsonObject.put("tableName", dineQrCodeResult.poi.dineInInfo.tableName);
                    jsonObject.put("referenceId", dineQrCodeResult.poi.dineInInfo.referenceId);
                    jsonObject.put("referenceIdType", dineQrCodeResult.poi.dineInInfo.referenceIdType);
                }
                // When the JSON cannot be parsed or changed, the stack trace is printed and the
                // content is sent without the table details.
                basketContent = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (createdAddress != null) {
            try {
                JSONObject jsonObject = new JSONObject(basketContent);
                String deliveryAddressContent = gson.toJson(createdAddress);
                // The address is nested as a JSON object rather than a string. A failure here also
                // leaves the previous content to be sent.
                jsonObject.put("deliveryAddress", new JSONObject(deliveryAddressContent));
                basketContent = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TakeAwayManager.getInstance().postTakeAwayViewCart(regionId, basketContent, new IResponseHandler<TakeAwayCheckOutModel>() {

            @Override
            public void onSuccess(int statusCode, int requestId, byte[] rawData, TakeAwayCheckOutModel result) {
                // Cleared before applyCheckoutResult, which sets it again when a rejected item is
                // out of the menu.
                hasUnavailableItems = false;
                if (pending != null) {
                    pending.clear();
                }
                // The service status is taken from the result only for a scanned full-service
                // dine-in table.
                if (result != null && result.status != null
                        && dineQrCodeResult != null
                        && dineQrCodeResult.poi != null
                        && dineQrCodeResult.poi.dineInInfo != null
                        && dineQrCodeResult.poi.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
                    serviceStatus = result.status;
                }
                if (result != null) {
                    applyCheckoutResult(result, true);
                }
                callback.onCheckOutSuccess(statusCode, result);
            }

            @Override
            public void onFailure(int statusCode, int requestId, Exception error, TakeAwayCheckOutModel result) {
                // removeAll takes the pending rows back out of the cart, so a retry can append
                // them again.
                if (pending != null && basket != null) {
                    basket.cartItems.removeAll(pending);
                }

                callback.onCheckOutFailure(statusCode, result);
            }
        }, segmentval != null ? segmentval : getPathSegment(),
                takeawayType == TakeawayTypeEnum.PARTY_FOOD.ordinal() ? "takeaway/partyfood" : null);
    }

    /**
     * Accepted items update their rows first, then rejected items move into pending. doSyncTotal
     * controls whether new prices and quantities are written or only flagged.
     */
    public void applyCheckoutResult(TakeAwayCheckOutModel result, boolean doSyncTotal) {
        syncItems(result.successfulItems, doSyncTotal);
        updateMenuItems(result.failedItems);

        if (baskets != null && baskets.get(poiId) != null) {
            baskets.get(poiId).showAlcoholTnc = result.showAlcoholTnc;
        }
    }

    /**
     * Rows are matched by match key; results whose key matches no row are skipped.
     */
    private void syncItems(ArrayList<MenuCateGoryModel.MenuItemModel> items, boolean doSyncTotal) {
        for (MenuCateGoryModel.MenuItemModel item : items) {
            TakeAwayCartItem oldItem = findItemByMatchKey(item.itemMatchKey);
            if (oldItem != null) {
                syncItem(item, oldItem, doSyncTotal);
            }
        }
    }

    /**
     * Searches the cart and then the pending list, so a row appended by submitBasket is found in
     * the cart. Returns null without a basket.
     */
    private TakeAwayCartItem findItemByMatchKey(String itemMatchKey) {
        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.itemMatchKey.equals(itemMatchKey)) {
                    return item;
                }
            }

            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                if (item.itemMatchKey.equals(itemMatchKey)) {
                    return item;
                }
            }

        }

        return null;
    }

    /**
     * Each accepted row leaves the pending list. A price change shifts setPrice by the base-price
     * difference. Example: base 10, set 15, new unit 12 gives set 17 and base 12. The change flag
     * is set even when doSyncTotal is false and the prices stay.
     */
    private void syncItem(MenuCateGoryModel.MenuItemModel newItem, TakeAwayCartItem oldItem, boolean doSyncTotal) {
        if (pendingItems.get(poiId) != null) {
            pendingItems.get(poiId).remove(oldItem);
        }
        if (newItem.unitPrice != oldItem.basePrice) {
            if (doSyncTotal) {
                oldItem.setPrice = oldItem.setPrice - (oldItem.basePrice - newItem.unitPrice);
                oldItem.basePrice = newItem.unitPrice;
            }
            oldItem.isShowPriceChanged = true;
        }

        // A row already flagged for quantity is cleared once the server offers at least the cart
        // quantity. Example: cart 3, server 1 flags it and caps the maximum at 1; a later server
        // value of 4 sets the maximum to 4 and clears the flag.
        if (oldItem.isShowQuantityChanged && newItem.quantity >= oldItem.quantity) {
            oldItem.maxAllowedQuantity = newItem.quantity;
            oldItem.isShowQuantityChanged = false;
        } else if (newItem.quantity != oldItem.quantity) {
            if (doSyncTotal) {
                oldItem.maxAllowedQuantity = newItem.quantity;
            }
            oldItem.isShowQuantityChanged = true;
        }

        if (doSyncTotal) {
            oldItem.title = newItem.name;
            oldItem.status = newItem.status;
        }

        // Server combo items are keyed by set reference and item reference as strings, matching
        // the string fields stored on cart combo rows.
        HashMap<Pair<String, String>, MenuCateGoryModel.ComboItemModel> comboItemMap = new HashMap<>();
        for (MenuCateGoryModel.ComboSetModel set : newItem.comboSet) {
            for (MenuCateGoryModel.ComboItemModel comboItem : set.comboItems) {
                comboItemMap.put(new Pair<>(String.valueOf(set.referenceId), String.valueOf(comboItem.referenceId)), comboItem);
            }
        }

        for (TakeAwayCartComboItem cartComboItem : oldItem.comboItems) {
            MenuCateGoryModel.ComboItemModel comboItem = comboItemMap.get(new Pair<>(cartComboItem.comboSetRefId, cartComboItem.comboItemRefId));
            if (Double.compare(comboItem.unitPrice, cartComboItem.unitPrice) != 0) {
                if (doSyncTotal) {
                    // Each combo price difference is multiplied by that combo's quantity. Example:
                    // quantity 2 going from 3.0 to 2.5 lowers setPrice by 1.0.
                    oldItem.setPrice = oldItem.setPrice - ((cartComboItem.unitPrice - comboItem.unitPrice) * cartComboItem.quantity);
                    cartComboItem.unitPrice = comboItem.unitPrice;
                }
                oldItem.isShowPriceChanged = true;
            }
        }
    }

    /**
     * Clears the price and quantity change flags on cart rows only; pending rows keep theirs.
     */
    public void clearItemFlags() {
        TakeAwayBasketItem basket = baskets.get(poiId);
        if (basket == null) {
            return;
        }
        for (TakeAwayCartItem item : basket.cartItems) {
            item.isShowPriceChanged = false;
            item.isShowQuantityChanged = false;
        }
    }

    /**
     * A null list is ignored. Any out-of-menu status sets hasUnavailableItems, even when no row
     * matches its key.
     */
    public void updateMenuItems(ArrayList<MenuCateGoryModel.MenuItemModel> items) {
        if (items == null) {
            return;
        }
        for (MenuCateGoryModel.MenuItemModel remoteItem : items) {
            TakeAwayCartItem item = findItemByMatchKey(remoteItem.itemMatchKey);
            if (remoteItem.status == EMenuItemStatusEnum.EMenuItemStatusOutOfPartyFoodMenu.valueOf()
                    || remoteItem.status == EMenuItemStatusEnum.EMenuItemStatusOutOfTakeawayMenu.valueOf()) {
                hasUnavailableItems = true;
            }
            if (item != null) {
                updateItemFromMenu(remoteItem, item);
            }
        }
    }

    /**
     * Status and remark are always copied. A row still in the cart is moved to the pending list,
     * without duplicates; a row already only in pending just gets the new status.
     */
    private void updateItemFromMenu(MenuCateGoryModel.MenuItemModel menuItem, TakeAwayCartItem item) {
        item.remark = menuItem.remark;
        item.status = menuItem.status;

        if (baskets.get(poiId) != null && baskets.get(poiId).cartItems.contains(item)) {
            if (!pendingItems.get(poiId).contains(item)) {
                pendingItems.get(poiId).add(item);
            }
            removeItem(item);
        }
    }

    /**
     * Two null items count as equal. Otherwise the items must share a reference id, the same combo
     * count, and modifier lists that are both null or equal under List.equals, which depends on
     * element order. Combo rows are compared position by position on set reference, item
     * reference, quantity and modifiers.
     */
    private boolean isSameItem(TakeAwayCartItem item1, TakeAwayCartItem item2) {
        if (item1 == null || item2 == null) {
            return item1 == item2;
        } else if (!item1.itemRefId.equals(item2.itemRefId)) {
            return false;
        } else if (item1.comboItems.size() != item2.comboItems.size()) {
            return false;
        } else if (item1.modifierItems != null && item2.modifierItems != null || item1.modifierItems == item2.modifierItems) {
            if (item1.modifierItems != null && !item1.modifierItems.equals(item2.modifierItems)) {
                return false;
            }
        } else {
            return false;
        }
        for (int i = 0; i < item1.comboItems.size(); i++) {
            TakeAwayCartComboItem comboItem1 = item1.comboItems.get(i);
            TakeAwayCartComboItem comboItem2 = item2.comboItems.get(i);
            if (comboItem1 != null && comboItem2 != null) {
                if (!TextUtils.equals(comboItem1.comboSetRefId, comboItem2.comboSetRefId)) {
                    return false;
                } else if (!TextUtils.equals(comboItem1.comboItemRefId, comboItem2.comboItemRefId)) {
                    return false;
                } else if (comboItem1.quantity != comboItem2.quantity) {
                    return false;
                } else if ((comboItem1.modifierItems != null && comboItem2.modifierItems != null || comboItem1.modifierItems == comboItem2.modifierItems) &&
                        (comboItem1.modifierItems == null || comboItem1.modifierItems.equals(comboItem2.modifierItems))) {

                } else {
                    return false;
                }

            } else if (comboItem1 != comboItem2) {
                return false;
            }
        }
        return true;
    }

    /**
     * For each pending row, every menu item with the same reference id in any category takes the
     * row's status, and that category's count drops by the row's quantity. The pending list is
     * emptied afterwards, even when no menu is loaded.
     */
    public void applyPendingToMenu() {
        if (baskets != null && pendingItems.get(poiId) != null) {
            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                if (item == null) {
                    continue;
                }
                if (menuList != null && menuList.categories != null) {

                    for (MenuCateGoryModel category : menuList.categories) {
                        if (category == null || category.items == null) {
                            continue;
                        }
                        for (MenuCateGoryModel.MenuItemModel menuItem : category.items) {
                            if (menuItem == null) {
                                continue;
                            }
                            if (TextUtils.equals(item.itemRefId, menuItem.referenceId)) {
                                menuItem.status = item.status;
                                updateTrackedQuantity(category.itemCategoryId, menuItem.referenceId, item.quantity);
                            }
                        }
                    }
                }
            }
            pendingItems.get(poiId).clear();
        }
    }

    /**
     * Returns the first cart row flagged for a quantity change, or null.
     */
    public TakeAwayCartItem getQuantityChangedItem() {
        if (hasBasket()) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.isShowQuantityChanged) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first cart row flagged for a price change, or null.
     */
    public TakeAwayCartItem getPriceChangedItem() {
        if (baskets != null) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item.isShowPriceChanged) {
                    return item;
                }
            }
        }

        return null;
    }

    public TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel getCheckoutCode() {
        return checkoutCode;
    }

    public void setCheckoutCode(TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode) {
        this.checkoutCode = checkoutCode;
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void markSyncing() {
        syncing = true;
    }

    /**
     * Nearly every public method starts from this check on the selected poiId.
     */
    private boolean hasBasket() {
        return baskets != null && baskets.get(poiId) != null;
    }

    private boolean hasPending() {
        return pendingItems != null && pendingItems.get(poiId) != null;
    }

    /**
     * Returns -1 when the row is not in the cart or no basket exists.
     */
    public int indexOfItem(TakeAwayCartItem item) {
        return hasBasket() ? baskets.get(poiId).cartItems.indexOf(item) : -1;
    }

    /**
     * A category id of -1 is looked up in the loaded menu and can stay -1. The first call for a
     * poi creates its CategoryCount with this entry.
     */
    public void trackQuantity(int categoryId, String itemRefId, int quantity) {
        CategoryCount categoryTracker = quantityTrackers.get(poiId);
        if (categoryId == -1) {
            categoryId = findCategoryId(itemRefId);
        }
        if (categoryTracker == null) {
            quantityTrackers.put(poiId, new CategoryCount(categoryId, quantity));
        } else {
            categoryTracker.addCategory(categoryId, quantity);
        }
    }

    /**
     * Does nothing when the selected poi has no tracker yet.
     */
    public void updateTrackedQuantity(int categoryId, String itemRefId, int quantity) {
        CategoryCount categoryTracker = quantityTrackers.get(poiId);
        if (categoryId == -1) {
            categoryId = findCategoryId(itemRefId);
        }
        if (categoryTracker != null) {
            categoryTracker.reduceCategory(categoryId, quantity);
        }
    }

    /**
     * The menu is always stored, but statuses are only synced while the mode the basket was built
     * for matches the current mode. Cart and pending rows take the status of every menu item
     * sharing their reference id.
     */
    public void setMenuList(MenuListModel menuList) {
        this.menuList = menuList;
        if (takeawayType != pendingTakeawayType) {
            return;
        }
        /** UPDATING MENU STATUS  STARTING**/
        if (menuList != null && menuList.categories != null && baskets != null
                && baskets.get(poiId) != null && baskets.get(poiId).cartItems != null) {
            for (TakeAwayCartItem item : baskets.get(poiId).cartItems) {
                if (item == null) {
                    continue;
                }
                for (MenuCateGoryModel menuCategory : menuList.categories) {
                    if (menuCategory == null || menuCategory.items == null) {
                        continue;
                    }
                    for (MenuCateGoryModel.MenuItemModel menuItem : menuCategory.items) {
                        if (menuItem == null) {
                            continue;
                        }
                        if (TextUtils.equals(menuItem.referenceId, item.itemRefId)) {
                            item.status = menuItem.status;
                        }
                    }
                }
            }
        }
        if (menuList != null && menuList.categories != null && pendingItems != null
                && pendingItems.get(poiId) != null) {
            for (TakeAwayCartItem item : pendingItems.get(poiId)) {
                if (item == null) {
                    continue;
                }
                for (MenuCateGoryModel menuCategory : menuList.categories) {
                    if (menuCategory == null || menuCategory.items == null) {
                        continue;
                    }
                    for (MenuCateGoryModel.MenuItemModel menuItem : menuCategory.items) {
                        if (menuItem == null) {
                            continue;
                        }
                        if (TextUtils.equals(menuItem.referenceId, item.itemRefId)) {
                            item.status = menuItem.status;
                        }
                    }
                }
            }
        }
        // The pending list is walked backwards so remove(i) does not skip the row after a removed
        // one. Pending rows with status 10 or 0 are dropped, and only when the poi has a basket.
        if (pendingItems != null && pendingItems.get(poiId) != null && baskets != null && baskets.get(poiId) != null
                && baskets.get(poiId).cartItems != null) {
            for (int i = pendingItems.get(poiId).size() - 1; i >= 0; i--) {
                TakeAwayCartItem item = pendingItems.get(poiId).get(i);
                if (item != null) {
                    if (item.status == 10 || item.status == 0) {

                        pendingItems.get(poiId).remove(i);
                    }
                }
            }
        }
        /** UPDATING MENU STATUS ENDING**/
    }

    public void clearMenu() {
        menuList = null;
    }

    public DecodeDineQrCodeResultModel getDineQrCodeResult() {
        return dineQrCodeResult;
    }

    /**
     * Dropping the scan result also resets the service status to -1.
     */
    public void setDineQrCodeResult(DecodeDineQrCodeResultModel dineQrCodeResult) {
        this.dineQrCodeResult = dineQrCodeResult;
        if (dineQrCodeResult == null) {
            serviceStatus = -1;
        }
    }

    public int getRegionId() {
        return regionId;
    }

    public int getPoiId() {
        return poiId;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    /**
     * Packs the current region, poi and chosen display date and time into the arguments for the
     * time-picker sheet. With no distance given, it marks GPS as disabled when fine-location
     * permission is missing or GPS is unavailable.
     */
    public void showTimePicker(String displayDate, String displayTime, TakeAwayDataTimeModel takeAwayDataTime,
                               PoiDistanceModel poiDistanceModel, Context context, FragmentManager fragmentManager,
                               S2OTimePickerBottomSheetFragment.OnResultListener<Intent> basketSetListener) {
        Bundle bundle = new Bundle();
        bundle.putInt("regionId", regionId);
        bundle.putInt("PoiID", poiId);
        bundle.putParcelable("poiModel", poi);
        bundle.putString("DISPLAY_DATE", displayDate);
        bundle.putString("DISPLAY_TIME", displayTime);
        // use distance pass in
        bundle.putParcelable("poi_distance_model", poiDistanceModel);
        if (poiDistanceModel != null) {
            bundle.putParcelable("poi_distance_model", poiDistanceModel);
        } else {
            //no distance pass in
            //check gps permission
            int permission = ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED || !GoogleGpsManager.getInstance(context.getApplicationContext()).isGpsAvailable()) {
                bundle.putBoolean("is_gps_disabled", true);
            }
        }
        // use time pass in
        if (takeAwayDataTime != null) {
            bundle.putParcelable("TAKE_AWAY_DATA_TIME_MODEL", takeAwayDataTime);
        }

        S2OTimePickerBottomSheetFragment.Companion.show2(bundle, fragmentManager, basketSetListener);
    }

    /**
     * Locks on this object, not on LOCK. Returns the same AtomicBoolean for a poi on every call
     * until addPoi, removePoi or reset removes it; a new flag starts as true.
     */
    public AtomicBoolean getLoadingFlag() {
        synchronized (this) {
            int poiId = this.poiId;
            AtomicBoolean flag = initFlags.get(poiId);
            if (flag == null) {
                flag = new AtomicBoolean(true);
                initFlags.put(poiId, flag);
            }

            return flag;
        }
    }

    /**
     * The pending mode follows only while cart and pending rows total zero quantity. Example: with
     * 2 items in the cart, switching to party food changes takeawayType but pendingTakeawayType
     * stays NORMAL, so setMenuList skips status syncing.
     */
    public void setTakeawayType(int takeawayType) {
        this.takeawayType = takeawayType;
        if (getTotalQuantity(true) == 0) {
            this.pendingTakeawayType = takeawayType;
        }
    }

    public int getTakeawayType() {
        return this.takeawayType;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public int getPendingTakeawayType() {
        return pendingTakeawayType;
    }

    public void setPendingTakeawayType(int pendingTakeawayType) {
        this.pendingTakeawayType = pendingTakeawayType;
    }

    public boolean hasUnavailableItems() {
        return hasUnavailableItems;
    }

    public void setHasUnavailableItems(boolean hasUnavailableItems) {
        this.hasUnavailableItems = hasUnavailableItems;
    }

    /**
     * Puts every pending row back into the cart, last pending row first, then applyPendingToMenu
     * copies their statuses to the menu and empties the pending list. Every poi's tracker is
     * cleared and only the selected poi's is rebuilt from its cart, which requires each cart row
     * to have a category. hasUnavailableItems is cleared even when there was no pending list.
     */
    public void mergeRemovedItemsIntoBasket() {
        if (pendingItems != null && pendingItems.get(poiId) != null) {
            quantityTrackers.clear();
            if (baskets.get(poiId) == null) {
                baskets.put(poiId, new TakeAwayBasketItem());
            }
            if (baskets.get(poiId).cartItems == null) {
                baskets.get(poiId).cartItems = new ArrayList<>();
            }
            for (int i = pendingItems.get(poiId).size() - 1; i >= 0; i--) {
                TakeAwayCartItem item = pendingItems.get(poiId).get(i);
                if (item != null) {
                    baskets.get(poiId).cartItems.add(item);
                }

            }
            applyPendingToMenu();
            quantityTrackers.clear();
            for (int i = baskets.get(poiId).cartItems.size() - 1; i >= 0; i--) {
                TakeAwayCartItem item = baskets.get(poiId).cartItems.get(i);
                trackQuantity(item.menuItemModel.category.itemCategoryId, item.itemRefId, item.quantity);
            }
        }

        hasUnavailableItems = false;
    }

    public TakeAwayFormDataModel getTakeawayFormDataModel() {
        return this.takeawayFormDataModel;
    }

    public void setTakeawayFormDataModel(final TakeAwayFormDataModel value) {
        this.takeawayFormDataModel = value;
    }

    /**
     * Default path segment for checkout. submitBasket uses it when no segment is passed, and
     * subclasses can override it.
     */
    protected String getPathSegment() {
        return "takeaway";
    }

}
