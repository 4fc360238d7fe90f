package com.norvitix.android.ui.activity.takeaway.basket;

import android.text.SpannableString;
import android.util.Pair;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCartComboItem;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeAwayFormDataModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ImageLoadCallback;

public class TakeAwayBasketManager {

    public static TakeAwayBasketManager instance = null;
    private static final Object syncLock = new Object();
    /**
     * Keyed by poiId.
     */
    private SparseArray<CategoryCount> categoryCount = new SparseArray<>();
    private HashMap<Integer, TakeAwayBasketItem> mData = new HashMap<>();
    private HashMap<Integer, ArrayList<TakeAwayCartItem>> failedItems = new HashMap<>();
    private SparseArray<PoiModel> poiModels = new SparseArray<>();
    private int currentPoiId;
    private PoiModel mCurrentPoiModel;
    private TakeAwayCheckOutModel.BillingModel.CheckoutPromoCodeModel promoCode;
    private int mRegionID; // use this regionId to refresh current poi
    private boolean checkoutADLockedByBasket = false;
    private TakeAwayFormDataModel takeawayFormDataModel;
    private Map<Integer, SpannableString> mPickupDateAndTime = new HashMap<>();
    private Map<Integer, Boolean> mShowWalkingDistance = new HashMap<>();
    private MenuListModel menuListModel;

    public static TakeAwayBasketManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new TakeAwayBasketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Searches the cart list first, then the failed list, and returns the first match or null.
     */
    public TakeAwayCartItem getItem(String refId) {

        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {

                if (item.itemRefId.equals(refId)) {
                    return item;
                }

            }

            for (TakeAwayCartItem item : failedItems.get(currentPoiId)) {
                if (item.itemRefId.equals(refId)) {
                    return item;
                }
            }
        }
        return null;

    }

    /**
     * Collects matches from both the cart list and the failed list, cart lines first.
     */
    public ArrayList<TakeAwayCartItem> getItemsWithSameId(String refId) {

        ArrayList<TakeAwayCartItem> items = new ArrayList<>();

        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {

                if (item.itemRefId.equals(refId)) {
                    items.add(item);
                }

            }
            for (TakeAwayCartItem item : failedItems.get(currentPoiId)) {
                if (item.itemRefId.equals(refId)) {
                    items.add(item);
                }
            }
        }

        return items;

    }

    private TakeAwayCartItem getItem(MenuCateGoryModel.MenuItemModel menuItemModel) {

        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : getItemsWithSameId(menuItemModel.referenceId)) {
                if (isItemTheSame(item, menuItemModel)) {
                    return item;
                }
            }
        }

        return null;
    }

    public ArrayList<TakeAwayCartItem> getAllCartItems() {

        if (checkCurrentPoiBasketNotNull()) {
            return mData.get(currentPoiId).cartItems;
        }
        return null;
    }

    public ArrayList<TakeAwayCartItem> getAllFailedItems() {
        return failedItems.get(currentPoiId);
    }

    public boolean isBasketEmpty() {
        return mData.get(currentPoiId).cartItems.size() == 0 && failedItems.get(currentPoiId).size() == 0;
    }

    public int getFailedItemSize() {
        return checkCurrentPoiFailedBasketNotNull() ? failedItems.get(currentPoiId).size() : 0;
    }

    /**
     * This method is used to format price with or without decimal places.
     *
     * @param price amount which is needed to be formatted
     * @return formatted price in string format
     */
    public static String formatPrice(double price) {
        // Uses the default locale's separators. Example in an English locale: 12.0 gives "12",
        // 12.3 gives "12.3", 1234.5 gives "1,234.5".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        /**
         * Minimum fraction digit specifies minimum digit after decimal place.
         */
        format.setMinimumFractionDigits(0);
        /**
         * Maximum fraction digit specifies maximum digit after decimal place.
         * max fraction digit is set 2 if price isn't integer it will show price with only two digits after decimal
         * place.
         */
        format.setMaximumFractionDigits(2);
        return String.format("%s", format.format(price));
    }

    public double getTotalPrice() {

        double totalCurrency = 0.0f;

        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                totalCurrency += (item.setPrice + getTotalModifierPrice(item)) * item.quantity;
            }
        }

        return totalCurrency;
    }

    public double getTotalModifierPrice(TakeAwayCartItem item) {
        double totalCurrency = 0.0f;
        if (item.modifierItems != null && item.modifierItems.size() > 0) {

            for (TakeAwayCartModifierProperties modifierItem : item.modifierItems) {
                if (modifierItem.quantity > 0) {
                    totalCurrency += (modifierItem.unitPrice * modifierItem.quantity);
                }
            }

        }
        return totalCurrency;
    }

    public String getTotalPriceAsString() {

        return formatPrice(getTotalPrice());
    }

    /**
     * Failed items are counted only when useFailed is true.
     */
    public int getTotalItemCount(boolean useFailed) {
        int count = 0;
        checkCurrentPoiBasketNotNull();
        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                count += item.quantity;
            }
        }
        if (useFailed) {
            if (checkCurrentPoiFailedBasketNotNull()) {
                for (TakeAwayCartItem item : failedItems.get(currentPoiId)) {
                    count += item.quantity;
                }
            }
        }

        return count;
    }

    public boolean reduce(String itemRefId, MenuCateGoryModel.MenuItemModel menuItemModel) {

        if (checkCurrentPoiBasketNotNull()) {

            // Returns false and changes nothing when several cart lines share this refId, because
            // it cannot tell which line to reduce; the caller must pick a line and use
            // reduce(TakeAwayCartItem, int). Returns true in all other cases, even when no item
            // matched.
            if (getItemCountOfSameId(itemRefId) > 1) {
                return false;
            }

            TakeAwayCartItem item = getItem(itemRefId);

            if (item != null) {
                item.quantity--;
                if (menuItemModel != null) {
                    item.originalQuantity = menuItemModel.quantity;
                    item.maxAllowedQuantity = menuItemModel.maxAllowQuantity;
                }
                // The line is removed at zero, but the category count is still reduced afterwards
                // using the item reference kept here.
                if (item.quantity == 0) {
                    remove(itemRefId);
                }
                if (item.menuItemModel.category != null) {
                    reduceCategory(item.menuItemModel.category.itemCategoryId, itemRefId, 1);
                }
            }
        }
        return true;

    }

    /**
     * The quantity may exceed the line's quantity; the line is removed at zero or below, and the
     * category count is reduced by the full requested amount.
     */
    public void reduce(TakeAwayCartItem item, int quantity) {
        if (!checkCurrentPoiBasketNotNull()) {
            return;
        }

        if (item != null) {
            item.quantity -= quantity;
            if (item.quantity <= 0) {
                remove(item);
            }
            if (item.menuItemModel.category != null) {
                reduceCategory(item.menuItemModel.category.itemCategoryId, item.itemRefId, quantity);
            }
        }
    }

    public void setCurrentPoiModel(PoiModel poiModel) {
        if (poiModel == null) {
            return;
        }
        poiModels.put(poiModel.poiId, poiModel);
        mCurrentPoiModel = poiModel;
    }

    /**
     * Has a side effect: when the current POI's basket is empty, switches currentPoiId and the
     * current model to another POI that still has items.
     */
    public PoiModel getLatestPoiModel() {
        if (checkCurrentPoiBasketNotNull()) {

            if (mData.get(currentPoiId).cartItems.size() > 0) {
                return poiModels.get(currentPoiId);
            }

            // SparseArray keeps keys in ascending order, so this scan goes from the highest poiId
            // down, not by when a POI was added.
            for (int i = poiModels.size() - 1; i >= 0; i--) {
                PoiModel poiModel = poiModels.valueAt(i);
                if (mData.get(poiModel.poiId) != null && mData.get(poiModel.poiId).cartItems.size() > 0) {
                    mCurrentPoiModel = poiModel;
                    currentPoiId = poiModel.poiId;
                    return poiModel;
                }
            }
        }
        return null;
    }

    public PoiModel getCurrentPoiModel() {
        return mCurrentPoiModel;
    }

    public void setPickUpDate(String date) {
        if (checkCurrentPoiBasketNotNull()) {
            mData.get(currentPoiId).pickUpDate = date;
        }
    }

    public void setPickUpTime(String time) {
        if (checkCurrentPoiBasketNotNull()) {
            mData.get(currentPoiId).pickUpTime = time;
        }
    }

    public String getPickUpDate() {
        return checkCurrentPoiBasketNotNull() ? mData.get(currentPoiId).pickUpDate : null;
    }

    public String getPickUpTime() {
        return checkCurrentPoiBasketNotNull() ? mData.get(currentPoiId).pickUpTime : null;
    }

    public void setupPickupDateAndTime(SpannableString text) {
        if (checkCurrentPoiBasketNotNull()) {
            mPickupDateAndTime.put(currentPoiId, text);
        }
    }

    public SpannableString getPickupDateAndTime() {
        return checkCurrentPoiBasketNotNull() ? mPickupDateAndTime.get(currentPoiId) : null;
    }

    /**
     * Sums quantities over every cart line with this refId; failed items are not counted.
     */
    public int getItemCount(String itemId) {
        int quantity = 0;
        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                if (item.itemRefId.equals(itemId)) {
                    quantity += item.quantity;
                }
            }
        }
        return quantity;
    }

    public int getCategoryItemCount(int categoryId) {
        CategoryCount categoryCountVal = categoryCount.get(currentPoiId);
        return categoryCountVal != null ? categoryCountVal.categories.get(categoryId) : 0;
    }


    /**
     * The cart list is checked before the failed list; -1 means the refId is in neither.
     */
    public int getItemStatus(String itemRefId) {

        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    return item.status;
                }
            }
        }

        if (checkCurrentPoiFailedBasketNotNull()) {
            for (TakeAwayCartItem item : failedItems.get(currentPoiId)) {
                if (item.itemRefId.equals(itemRefId)) {
                    return item.status;
                }
            }
        }

        return -1;
    }

    /**
     * This method initialise region id and poi id
     *
     * @param regionID regionId
     * @param poiId    poiId
     */
    public void initPoi(int regionID, int poiId) {
        // A poiId of 0 is ignored and leaves the current POI unchanged.
        if (poiId == 0) {
            return;
        }

        currentPoiId = poiId;
        mRegionID = regionID;
        if (poiModels.get(currentPoiId) != null) {
            mCurrentPoiModel = poiModels.get(currentPoiId);
        }

        // An existing basket for this POI is kept as is; a new POI gets an empty basket, an empty
        // failed list and walking distance shown.
        if (!checkCurrentPoiBasketNotNull()) {
            mData.put(currentPoiId, new TakeAwayBasketItem());
            mData.get(currentPoiId).poiId = currentPoiId;

            failedItems.put(currentPoiId, new ArrayList<TakeAwayCartItem>());
            mShowWalkingDistance.put(currentPoiId, true);
        }
    }

    /**
     * A POI with no stored flag gives false.
     */
    public boolean getShowWalkingDistance(int poiId) {
        Boolean b = mShowWalkingDistance.get(poiId);
        return b != null && b;
    }

    public void setShowWalkingDistance(int poiId, boolean value) {
        mShowWalkingDistance.put(poiId, value);
    }

    public int getPoiId() {
        return currentPoiId;
    }

    private int getItemCountOfSameId(String itemRefId) {

        int count = 0;

        if (checkCurrentPoiBasketNotNull()) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                if (item.itemRefId.equals(itemRefId)) {
                    count++;
                }
            }
        }

        return count;
    }

    public TakeAwayBasketItem getBasketItem() {
        return mData.get(currentPoiId);
    }

    public void add(MenuCateGoryModel.MenuItemModel menuItemModel) {
        add(menuItemModel, 1, null, null);
    }

    /**
     * @param menuItemModel    item
     * @param quantity         quantity
     * @param modifierProperty modifier items
     * @param selectedModifier modifier items
     */
    public void add(MenuCateGoryModel.MenuItemModel menuItemModel, int quantity, ArrayList<TakeAwayCartModifierProperties> modifierProperty, Map<Integer, List<SelectedModifierItemModel>> selectedModifier) {

        TakeAwayCartItem item = new TakeAwayCartItem();
        item.itemRefId = menuItemModel.referenceId;
        item.quantity = quantity;
        item.basePrice = menuItemModel.unitPrice;
        item.setPrice = menuItemModel.unitPrice;
        item.title = menuItemModel.name;
        item.maxAllowedQuantity = menuItemModel.maxAllowQuantity;
        item.originalQuantity = menuItemModel.quantity;
        item.status = menuItemModel.status;

        item.menuItemModel = menuItemModel;

        item.modifierItems = modifierProperty == null ? getComboDefaultModifier(menuItemModel) : modifierProperty;

        item.selectedModifiers = selectedModifier;
        add(item, true);
    }

    /**
     * @param menuItemModel    item
     * @param quantity         quantity
     * @param basePrice        base price
     * @param setPrice         set price
     * @param comboItems       comboItems
     * @param modifierProperty modifier items
     * @param selectedModifier modifier items
     */

    public void add(MenuCateGoryModel.MenuItemModel menuItemModel, int quantity, double basePrice, double setPrice, ArrayList<TakeAwayCartComboItem> comboItems, ArrayList<TakeAwayCartModifierProperties> modifierProperty, Map<Integer, List<SelectedModifierItemModel>> selectedModifier) {
        TakeAwayCartItem item = new TakeAwayCartItem();
        item.itemRefId = menuItemModel.referenceId;
        item.quantity = quantity;
        item.basePrice = basePrice;
        item.setPrice = setPrice;
        item.title = menuItemModel.name;
        item.comboItems = comboItems;
        item.maxAllowedQuantity = menuItemModel.maxAllowQuantity;
        item.originalQuantity = menuItemModel.quantity;
        item.status = menuItemModel.status;
        item.menuItemModel = menuItemModel;
        item.modifierItems = modifierProperty == null ? getComboDefaultModifier(menuItemModel) : modifierProperty;
        item.selectedModifiers = selectedModifier;
        add(item, true);
    }

    /**
     * A line equal in content (isItemTheSame) has its quantity increased instead of being added as
     * a second line. Category counts change only when isListConstruction is true.
     */
    public void add(TakeAwayCartItem _item, boolean isListConstruction) {
        if (!checkCurrentPoiBasketNotNull()) {
            return;
        }

        TakeAwayCartItem target = null;
        for (TakeAwayCartItem a : mData.get(currentPoiId).cartItems) {
            if (isItemTheSame(_item, a)) {
                target = a;
                break;
            }
        }
        if (target != null) {
            target.quantity += _item.quantity;
            target.originalQuantity = _item.originalQuantity;
            target.maxAllowedQuantity = _item.maxAllowedQuantity;
        } else {
            mData.get(currentPoiId).cartItems.add(_item);
        }
        if (_item.menuItemModel.category != null && isListConstruction) {
            addCategory(_item.menuItemModel.category.itemCategoryId, _item.itemRefId, _item.quantity);
        }
    }

    /**
     * Categories with id -1 are skipped; returns the id of the first real category that lists the
     * item, or -1 when no menu list is set or nothing matches.
     */
    private int findActualCategoryId(String referenceId) {
        if (menuListModel == null) {
            return -1;
        }
        for (MenuCateGoryModel menuCateGoryModel : menuListModel.categories) {
            if (menuCateGoryModel.itemCategoryId == -1) {
                continue;
            }
            for (MenuCateGoryModel.MenuItemModel item : menuCateGoryModel.items) {
                if (referenceId.equals(item.referenceId)) {
                    return menuCateGoryModel.itemCategoryId;
                }
            }
        }
        return -1;
    }

    /**
     * Splits or replaces a line. When the old line holds more than the new quantity, the old line
     * keeps the rest and a clone gets the new modifiers; example: old 3, quantity 1 leaves the old
     * line at 2 and adds a new line of 1. Otherwise the whole line is removed and re-added with
     * the new quantity.
     */
    public void update(TakeAwayCartItem oldItem, Map<Integer, List<SelectedModifierItemModel>> selectedModifier, int quantity) {
        TakeAwayCartItem newItem = null;
        // remove and add new cart item
        if (oldItem.quantity > quantity) {
            try {
                // clone
                reduce(oldItem, quantity);
                newItem = (TakeAwayCartItem) oldItem.clone();
                newItem.quantity = quantity;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            // 1st remove old cart item
            remove(oldItem);
            newItem = oldItem;
            newItem.quantity = quantity;
            if (newItem.menuItemModel.category != null) {
                reduceCategory(oldItem.menuItemModel.category.itemCategoryId, oldItem.itemRefId, quantity);
            }
        }
        // newItem stays null only when clone() threw, and then nothing is added.
        if (newItem == null) {
            return;
        }
        // 2nd add new items
        // update modifier items
        newItem.modifierItems.clear();
        newItem.selectedModifiers = selectedModifier;
        // Modifier properties are rebuilt from selectedModifier, one unit each; name and price are
        // looked up in the item's menu modifiers and stay unset when no match is found.
        for (List<SelectedModifierItemModel> item : selectedModifier.values()) {
            for (SelectedModifierItemModel mi : item) {
                TakeAwayCartModifierProperties property = new TakeAwayCartModifierProperties();
                property.modifierRefId = mi.referenceId;
                property.modifierItemRefId = mi.itemReferenceId;
                property.modifierId = mi.modifierId;
                property.modifierItemId = mi.modifierItemId;
                property.quantity = 1;

                getModifierProperty(oldItem.menuItemModel.modifiers, property.modifierRefId, property.modifierItemRefId, property);
                newItem.modifierItems.add(property);
            }
        }
        add(newItem, true);
    }

    /**
     * Builds one property of quantity 1 for every modifier item flagged as default; used when a
     * caller passes no modifier list.
     */
    private ArrayList<TakeAwayCartModifierProperties> getComboDefaultModifier(MenuCateGoryModel.MenuItemModel item) {
        ArrayList<TakeAwayCartModifierProperties> list = new ArrayList<>();

        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifier : item.modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel mi : modifier.modifierItems) {
                if (mi.isDefault) {
                    TakeAwayCartModifierProperties property = new TakeAwayCartModifierProperties();
                    property.modifierRefId = modifier.referenceId;
                    property.modifierItemRefId = mi.referenceId;
                    property.quantity = 1;
                    property.modifierId = modifier.modifierId;
                    property.modifierItemId = mi.modifierItemId;
                    property.itemName = mi.name;
                    property.unitPrice = mi.unitPrice;
                    list.add(property);
                }
            }
        }

        return list;
    }

    /**
     * update combo item
     *
     * @param menuItemModel item
     * @param quantity      quantity
     * @param basePrice     base price
     * @param setPrice      set price
     * @param comboItems    combo items
     * @param index         index
     */
    public void updateCombo(MenuCateGoryModel.MenuItemModel menuItemModel, int quantity, double basePrice, double setPrice, ArrayList<TakeAwayCartComboItem> comboItems, int index) {
        TakeAwayCartItem item = new TakeAwayCartItem();
        item.itemRefId = menuItemModel.referenceId;
        item.quantity = quantity;
        item.basePrice = basePrice;
        item.setPrice = setPrice;
        item.title = menuItemModel.name;
        item.comboItems = comboItems;
        item.maxAllowedQuantity = menuItemModel.maxAllowQuantity;
        item.originalQuantity = menuItemModel.quantity;
        item.status = menuItemModel.status;
        item.menuItemModel = menuItemModel;

        // When another line with the same refId matches the edited content, its quantity absorbs
        // this one and the line at index is dropped; otherwise the line at index is replaced.
        ArrayList<TakeAwayCartItem> sameIdItems = getItemsWithSameId(menuItemModel.referenceId);
        if (sameIdItems.size() > 1) {
            TakeAwayCartItem target = null;
            for (TakeAwayCartItem a : sameIdItems) {
                if (isItemTheSame(a, item)) {
                    target = a;
                }
            }
            if (target != null) {
                target.quantity += quantity;
                mData.get(currentPoiId).cartItems.remove(index);
            } else {
                mData.get(currentPoiId).cartItems.set(index, item);
            }
        } else {
            mData.get(currentPoiId).cartItems.set(index, item);
        }
    }

    /**
     * Fills name and unit price into property from the first matching modifier item; property is
     * left unchanged when nothing matches.
     */
    private void getModifierProperty(List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifier, String modifierRefId, String itemRefId, TakeAwayCartModifierProperties property) {

        for (MenuCateGoryModel.MenuItemModel.ModifierModel m : modifier) {

            if (m.referenceId.equals(modifierRefId)) {
                for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel mi : m.modifierItems) {
                    if (mi.referenceId.equals(itemRefId)) {
                        property.itemName = mi.name;
                        property.unitPrice = mi.unitPrice;
                        return;
                    }
                }
            }

        }

    }


    /**
     * Removes only from the cart list and leaves category counts unchanged.
     */
    public void remove(TakeAwayCartItem item) {
        mData.get(currentPoiId).cartItems.remove(item);
    }

    private void remove(String itemRefId) {
        TakeAwayCartItem item = getItem(itemRefId);
        remove(item);
    }

    /**
     * Drops every POI's basket, failed list, counts and models; currentPoiId, region and
     * walking-distance flags are kept. Accessors gated on the basket check return empty results
     * until initPoi() runs again.
     */
    public void clearAll() {
        mData.clear();
        failedItems.clear();
        categoryCount.clear();
        poiModels.clear();
        setPromoCode(null);
        checkoutADLockedByBasket = false;
        takeawayFormDataModel = null;
        mPickupDateAndTime.clear();
        menuListModel = null;
    }

    /**
     * Clears the current POI's state and the global promo code, lock flag, form data and menu
     * list, then looks for another POI with items.
     */
    public void clearPoi() {
        if (checkCurrentPoiBasketNotNull()) {
            mData.remove(currentPoiId);
        }

        if (checkCurrentPoiFailedBasketNotNull()) {
            failedItems.remove(currentPoiId);
        }

        categoryCount.remove(currentPoiId);
        poiModels.remove(currentPoiId);
        setPromoCode(null);
        checkoutADLockedByBasket = false;
        takeawayFormDataModel = null;
        mPickupDateAndTime.remove(currentPoiId);
        menuListModel = null;
        getLatestPoiModel();
    }

    /**
     * Empties the lists but keeps the basket entry and POI model, and shows walking distance
     * again.
     */
    public void clearBasket() {
        if (checkCurrentPoiBasketNotNull()) {
            mData.get(currentPoiId).cartItems.clear();
        }

        if (checkCurrentPoiFailedBasketNotNull()) {
            failedItems.get(currentPoiId).clear();
        }

        categoryCount.remove(currentPoiId);
        mShowWalkingDistance.put(currentPoiId, true);
    }

    /**
     * Only location and service info are copied into the current model so other holders of that
     * object see the update; on failure the callback still gets the cached model.
     */
    public void refreshPoi(final ImageLoadCallback<PoiModel> callback) {
        TakeAwayManager.getInstance().refreshBasketPoi(String.valueOf(currentPoiId), mRegionID, new IResponseHandler<PoiModel>() {
            @Override
            public void onSuccess(int statusCode, int pageability, byte[] raw, PoiModel model) {
                if (model != null) {
                    // avoid overwriting the whole poi model
                    mCurrentPoiModel.mapLatitude = model.mapLatitude;
                    mCurrentPoiModel.mapLongitude = model.mapLongitude;
                    mCurrentPoiModel.emenuInfo = model.emenuInfo;
                    mCurrentPoiModel.takeAwayInfo = model.takeAwayInfo;
                    mCurrentPoiModel.dineInInfo = model.dineInInfo;
                    callback.onCallback(mCurrentPoiModel);
                }

            }

            @Override
            public void onFailure(int statusCode, int pageability, Exception error, PoiModel model) {
                callback.onCallback(mCurrentPoiModel);
            }
        }, TakeAwayManager.class.getName());
    }

    public void refreshAvailability(final onRefreshCallback callback) {
        // Goes to the server only when the current POI has both a basket and a failed list and
        // there is something to check; otherwise onEmptyRefresh() is called and nothing is sent.
        if (!(checkCurrentPoiBasketNotNull() && checkCurrentPoiFailedBasketNotNull() && (mData.get(currentPoiId).cartItems == null || mData.get(currentPoiId).cartItems.size() != 0 || failedItems.get(currentPoiId).size() != 0))) {
            callback.onEmptyRefresh();
            return;
        }

        final TakeAwayBasketItem currentItem = mData.get(currentPoiId);
        final ArrayList<TakeAwayCartItem> currentFailedItem = failedItems.get(currentPoiId);

        if (currentItem == null && currentFailedItem == null) {
            callback.onEmptyRefresh();
            return;
        }

        // Failed items are merged into the cart list so the server checks them again together with
        // the rest of the basket.
        if (currentFailedItem != null) {
            currentItem.cartItems.addAll(currentFailedItem);
        }

        currentItem.regionId = mRegionID;

        // Only fields marked with @Expose end up in the posted JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(mData.get(currentPoiId));

        TakeAwayManager.getInstance().postTakeAwayViewCart(mRegionID, json, new IResponseHandler<TakeAwayCheckOutModel>() {
            @Override
            public void onSuccess(int statusCode, int pageability, byte[] raw, TakeAwayCheckOutModel model) {

                // After a successful refresh the failed list starts empty; updateItemsInBasket()
                // then moves items still unavailable back into it and out of the cart list.
                if (currentFailedItem != null) {
                    currentFailedItem.clear();
                }

                updateItemsInBasket(model, true);
                callback.onSuccessfulRefresh(statusCode, model);
            }

            @Override
            public void onFailure(int statusCode, int pageability, Exception error, TakeAwayCheckOutModel model) {
                // On failure the merged failed items are taken back out, so the cart list and the
                // failed list hold the same items as before the call.
                if (currentFailedItem != null) {
                    currentItem.cartItems.removeAll(currentFailedItem);
                }
                callback.onFailureRefresh(statusCode, model);
            }
        }, getEndPoint());
    }

    /**
     * Passed as the request tag for the view-cart call; subclasses may return another value.
     */
    protected String getEndPoint() {
        return "takeaway";
    }

    /**
     * Order matters: available items are matched and updated before failed ones are moved out of
     * the cart list into the failed list.
     */
    public void updateItemsInBasket(TakeAwayCheckOutModel model, boolean isSuccessfulResponse) {
        updateAvailableItems(model.successfulItems, isSuccessfulResponse);
        updateUnavailableItems(model.failedItems);
    }

    /**
     * With several lines for one refId the line is matched by content; otherwise the first line
     * with that refId, cart list first, is taken.
     */
    private void updateAvailableItems(ArrayList<MenuCateGoryModel.MenuItemModel> menuItems, boolean isSuccessfulResponse) {
        for (MenuCateGoryModel.MenuItemModel menuItem : menuItems) {
            TakeAwayCartItem targetItem;
            if (getItemCountOfSameId(menuItem.referenceId) > 1) {
                targetItem = getItem(menuItem);
            } else {
                targetItem = getItem(menuItem.referenceId);
            }
            if (targetItem != null) {
                updateSuccessfulItem(menuItem, targetItem, isSuccessfulResponse);
            }
        }
    }

    private void updateSuccessfulItem(MenuCateGoryModel.MenuItemModel model, TakeAwayCartItem targetItem, boolean isSuccessfulResponse) {

        if (failedItems.get(currentPoiId) != null && failedItems.get(currentPoiId).contains(targetItem)) {
            failedItems.get(currentPoiId).remove(targetItem);
        }

        // setPrice is shifted by the base-price change so any combo extras already in it are kept.
        // Example: basePrice 30, setPrice 45, server unitPrice 32 gives setPrice 45 - (30 - 32) =
        // 47 and basePrice 32. When isSuccessfulResponse is false, only the flag is set and prices
        // stay as they are.
        if (model.unitPrice != targetItem.basePrice) {
            if (isSuccessfulResponse) {
                targetItem.setPrice -= targetItem.basePrice - model.unitPrice;
                targetItem.basePrice = model.unitPrice;
            }
            targetItem.isPriceChanged = true;
        } else {
            targetItem.isPriceChanged = false;
        }
        // The server quantity is compared with the line's quantity; on a successful response it
        // becomes the new maxAllowedQuantity.
        if (model.quantity != targetItem.quantity) {
            if (isSuccessfulResponse) {
                targetItem.maxAllowedQuantity = model.quantity;
            }
            targetItem.isQuantityChanged = true;
        } else {
            targetItem.isQuantityChanged = false;
        }

        if (isSuccessfulResponse) {
            targetItem.title = model.name;
            targetItem.status = model.status;
        }

        // Keys use String.valueOf on both ref ids so they compare equal to the String ref ids
        // stored on TakeAwayCartComboItem.
        HashMap<Pair<String, String>, MenuCateGoryModel.ComboItemModel> comboHashMap = new HashMap<>();
        for (MenuCateGoryModel.ComboSetModel comboSetModel : model.comboSet) {
            for (MenuCateGoryModel.ComboItemModel comboItemModel : comboSetModel.comboItems) {
                comboHashMap.put(new Pair<>(String.valueOf(comboSetModel.referenceId), String.valueOf(comboItemModel.referenceId)), comboItemModel);
            }
        }

        for (TakeAwayCartComboItem comboItem : targetItem.comboItems) {
            MenuCateGoryModel.ComboItemModel comboItemModel = comboHashMap.get(new Pair<>(comboItem.comboSetRefId, comboItem.comboItemRefId));
            // Each combo price change moves setPrice by the difference times the combo quantity.
            // Example: stored 5, server 6, quantity 2 gives setPrice - (5 - 6) × 2, which is
            // setPrice + 2.
            if (Double.compare(comboItemModel.unitPrice, comboItem.unitPrice) != 0) {
                if (isSuccessfulResponse) {
                    targetItem.setPrice -= (comboItem.unitPrice - comboItemModel.unitPrice) * comboItem.quantity;
                    comboItem.unitPrice = comboItemModel.unitPrice;
                }
                targetItem.isPriceChanged = true;
            }
        }
    }

    private void updateUnavailableItems(ArrayList<MenuCateGoryModel.MenuItemModel> menuItems) {
        for (MenuCateGoryModel.MenuItemModel menuItem : menuItems) {
            TakeAwayCartItem targetItem;
            if (getItemCountOfSameId(menuItem.referenceId) > 1) {
                targetItem = getItem(menuItem);
            } else {
                targetItem = getItem(menuItem.referenceId);
            }
            if (targetItem != null) {
                updateFailedItem(menuItem, targetItem);
            }
        }
    }

    /**
     * Moves a line from the cart list to the failed list, without adding it to the failed list
     * twice.
     */
    private void updateFailedItem(MenuCateGoryModel.MenuItemModel model, TakeAwayCartItem targetItem) {
        targetItem.remark = model.remark;
        targetItem.status = model.status;

        if (mData.get(currentPoiId) != null && mData.get(currentPoiId).cartItems.contains(targetItem)) {
            if (!failedItems.get(currentPoiId).contains(targetItem)) {
                failedItems.get(currentPoiId).add(targetItem);
            }
            remove(targetItem);
        }
    }

    /**
     * Two lines match when refId, modifier list and every combo item position by position are
     * equal; List.equals is used, so the order of modifiers and combo items matters.
     */
    private boolean isItemTheSame(final TakeAwayCartItem item1, final TakeAwayCartItem item2) {

        if (!item1.itemRefId.equals(item2.itemRefId)) {
            return false;
        }

        if (item1.comboItems.size() != item2.comboItems.size()) {
            return false;
        }

        if (!item1.modifierItems.equals(item2.modifierItems)) {
            return false;
        }

        for (int i = 0; i < item1.comboItems.size(); i++) {
            TakeAwayCartComboItem comboItem1 = item1.comboItems.get(i);
            TakeAwayCartComboItem comboItem2 = item2.comboItems.get(i);
            if (!comboItem1.comboSetRefId.equals(comboItem2.comboSetRefId)) {
                return false;
            }
            if (!comboItem1.comboItemRefId.equals(comboItem2.comboItemRefId)) {
                return false;
            }
            if (comboItem1.quantity != comboItem2.quantity) {
                return false;
            }
            if (!comboItem1.modifierItems.equals(comboItem2.modifierItems)) {
                return false;
            }
        }

        return true;

    }

    /**
     * Combo items are compared regardless of order here. This overwrites item2.modifierItems with
     * a list built from all of the menu item's modifier items.
     */
    private boolean isItemTheSame(final TakeAwayCartItem item1, final MenuCateGoryModel.MenuItemModel item2) {
        ArrayList<TakeAwayCartComboItem> comboItems = new ArrayList<>();

        if (!item1.itemRefId.equals(item2.referenceId)) {
            return false;
        }
        for (MenuCateGoryModel.ComboSetModel comboSet : item2.comboSet) {
            comboItems.addAll(convertToComboItem(comboSet));
        }

        if (item1.comboItems.size() != comboItems.size()) {
            return false;
        }

        item2.modifierItems = convertToPropertyModel(item2.modifiers);

        if (!item1.modifierItems.equals(item2.modifierItems)) {
            return false;
        }

        for (int i = 0; i < item1.comboItems.size(); i++) {

            boolean isMatch = false;
            TakeAwayCartComboItem comboItem1 = item1.comboItems.get(i);

            for (TakeAwayCartComboItem comboItem2 : comboItems) {
                if (comboItem1.comboSetRefId.equals(comboItem2.comboSetRefId) &&
                        comboItem1.comboItemRefId.equals(comboItem2.comboItemRefId) &&
                        comboItem1.quantity == (comboItem2.quantity) &&
                        comboItem1.modifierItems.equals(comboItem2.modifierItems)) {
                    isMatch = true;
                }
            }

            if (!isMatch) {
                return false;
            }
        }

        return true;

    }

    /**
     * Produces one property of quantity 1 per modifier item, without name or price; a null list
     * gives an empty result.
     */
    private ArrayList<TakeAwayCartModifierProperties> convertToPropertyModel(List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifierModel) {
        ArrayList<TakeAwayCartModifierProperties> properties = new ArrayList<>();
        if (modifierModel != null) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel model : modifierModel) {
                for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel itemModel : model.modifierItems) {
                    TakeAwayCartModifierProperties property = new TakeAwayCartModifierProperties();
                    property.modifierRefId = model.referenceId;
                    property.modifierItemRefId = itemModel.referenceId;
                    property.quantity = 1;
                    properties.add(property);
                }
            }
        }
        return properties;
    }

    private ArrayList<TakeAwayCartComboItem> convertToComboItem(MenuCateGoryModel.ComboSetModel comboSet) {
        ArrayList<TakeAwayCartComboItem> comboItems = new ArrayList<>();
        for (MenuCateGoryModel.ComboItemModel comboItemModel : comboSet.comboItems) {
            TakeAwayCartComboItem comboItem = new TakeAwayCartComboItem();
            comboItem.comboSetRefId = comboSet.referenceId;
            comboItem.comboItemRefId = comboItemModel.referenceId;
            comboItem.quantity = comboItemModel.quantity;
            comboItem.unitPrice = comboItemModel.unitPrice;
            comboItem.modifierItems = convertToPropertyModel(comboSet.modifiers);
            comboItems.add(comboItem);
        }
        return comboItems;
    }

    public void clearFailedItems() {
        if (mData != null) {
            failedItems.get(currentPoiId).clear();
        }
    }

    /**
     * Returns the first cart line flagged by updateSuccessfulItem(), or null.
     */
    public TakeAwayCartItem checkoutQuantityChangedQuantityItem() {
        if (mData != null) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                if (item.isQuantityChanged) {
                    return item;
                }
            }
        }
        return null;
    }

    public TakeAwayCartItem checkoutQuantityChangedPriceItem() {
        if (mData != null) {
            for (TakeAwayCartItem item : mData.get(currentPoiId).cartItems) {
                if (item.isPriceChanged) {
                    return item;
                }
            }
        }
        return null;
    }

    public TakeAwayCheckOutModel.BillingModel.CheckoutPromoCodeModel getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(final TakeAwayCheckOutModel.BillingModel.CheckoutPromoCodeModel promoCode) {
        this.promoCode = promoCode;
    }

    public boolean isCheckoutADLockedByBasket() {
        return checkoutADLockedByBasket;
    }

    public void setCheckoutADLock() {
        this.checkoutADLockedByBasket = true;
    }

    public TakeAwayFormDataModel getTakeawayFormDataModel() {
        return this.takeawayFormDataModel;
    }

    public void setTakeawayFormDataModel(final TakeAwayFormDataModel value) {
        this.takeawayFormDataModel = value;
    }

    /**
     * Most accessors depend on this: the current POI must have a basket entry, which initPoi()
     * creates.
     */
    private boolean checkCurrentPoiBasketNotNull() {
        return mData != null && mData.containsKey(currentPoiId);
    }

    private boolean checkCurrentPoiFailedBasketNotNull() {
        return failedItems != null && failedItems.containsKey(currentPoiId);
    }

    public int getItemPosition(TakeAwayCartItem item) {
        return checkCurrentPoiBasketNotNull() ? mData.get(currentPoiId).cartItems.indexOf(item) : -1;
    }

    /**
     * A category id of -1 is resolved through the menu list first; the first count for a POI
     * creates its CategoryCount.
     */
    public void addCategory(int categoryId, String itemRefId, int quantity) {
        CategoryCount categoryCountVal = categoryCount.get(currentPoiId);
        if (categoryId == -1) {
            categoryId = findActualCategoryId(itemRefId);
        }
        if (categoryCountVal == null) {
            categoryCount.put(currentPoiId, new CategoryCount(categoryId, quantity));
        } else {
            categoryCountVal.addCategory(categoryId, quantity);
        }
    }

    public void reduceCategory(int categoryId, String itemRefId, int quantity) {
        CategoryCount categoryCountVal = categoryCount.get(currentPoiId);
        if (categoryId == -1) {
            categoryId = findActualCategoryId(itemRefId);
        }
        if (categoryCountVal != null) {
            categoryCountVal.reduceCategory(categoryId, quantity);
        }
    }

    public void setMenuListModel(MenuListModel menuListModel) {
        this.menuListModel = menuListModel;
    }

    public void removeMenuItemModel() {
        this.menuListModel = null;
    }


}
