/*
 * Holds shared request codes and intent-extra keys for passing menu, basket and order details
 * between screens. Sender and receiver must use the same constant, so a change to any value breaks
 * extras written under the old key.
 */
package com.norvitix.android.ui.activity.emenu;

public interface EMenuConstant {
	/**
	 * These two codes must stay distinct so a result handler can tell a basket result from a
	 * dine-in basket result.
	 */
	int REQUEST_CODE_BASKET = 212;
	int REQUEST_CODE_DINEIN_BASKET = 213;
	String EXTRA_PRICE = "price";
	String EXTRA_ITEM_ID = "item_id";
	String EXTRA_IS_SUSPENDED = "is_suspended";
	String EXTRA_HAS_PHOTO = "has_photo";
	String EXTRA_TIME_MODEL = "time_model";
	String EXTRA_POI_MODEL = "poi_model";
	String EXTRA_POI_ID = "poi_id";
	/**
	 * Keys are matched by exact string, so case matters, and this group is upper-case while the
	 * others are lower-case.
	 */
	String EXTRA_IS_S2O = "IS_S2O";
	String EXTRA_IS_DELIVERY = "IS_DELIVERY";
	String EXTRA_IS_TAKEAWAY = "IS_TAKEAWAY";
	String EXTRA_IS_DINE_IN = "IS_DINE_IN";
	String EXTRA_HAS_DELIVERY = "HAS_DELIVERY";
	String EXTRA_HAS_TAKEAWAY = "HAS_TAKEAWAY";
	String EXTRA_HAS_DINE_IN = "HAS_DINE_IN";
	String EXTRA_LONGITUDE = "longitude";
	String EXTRA_LATITUDE = "latitude";
	String EXTRA_PICK_UP_DATE = "pickupDate";
	String EXTRA_PICK_UP_TIME = "pickupTime";
	String EXTRA_ERROR_CODE = "error_code";
	String EXTRA_ITEM_MODEL = "item_model";
	String EXTRA_ITEM_POSITION = "position";
	String EXTRA_QUANTITY = "quantity";
	String EXTRA_CUSTOM_MENU_ID = "custom_menu_id";
	String EXTRA_MENUS_LIST = "menus_list";
}
