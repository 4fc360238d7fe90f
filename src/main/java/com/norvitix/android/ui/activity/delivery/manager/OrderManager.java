/*
 * Holds the state of one delivery ordering session in a single process-wide instance: delivery
 * address and place, vendor details and metadata, the basket request, its price calculation,
 * voucher, cards and user. Only the placed-order flag is saved, in a private SharedPreferences
 * file that is read on the first getInstance call; every other field lives in memory only.
 * init(VendorDetailModel) creates the basket request, setAddressModel keeps its location in step
 * with the address, and isDishUnavailable reprices the basket against the vendor menu and drops
 * items the menu no longer has. The three clear methods nest, each wider one calling the narrower.
 */
package com.norvitix.android.ui.activity.delivery.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.CardsModel;
import com.norvitix.android.network.models.foodpanda.FPUserModel;
import com.norvitix.android.network.models.foodpanda.OrderCalculateModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.DateTimeUtils;

public class OrderManager {

    /**
     * Built eagerly when the class loads, while the preferences are attached later by init(), so
     * the instance has no SharedPreferences until getInstance has run once.
     */
    private static OrderManager ourInstance = new OrderManager();

    private SharedPreferences sharedPreferences;

    /**
     * Appended to the application package name to form the preferences file name.
     */
    private static final String SHARED_PREFERENCES_ORDER = ".SHARED_PREFERENCES_ORDER";

    private static final String SHARED_PREFERENCES_ORDER_PLACE_ORDER_STATUS_KEY = "PLACE_ORDER_STATUS_KEY";

    private AddressModel addressModel;

    /**
     * The only field mirrored to SharedPreferences; the rest are lost when the process ends.
     */
    private boolean isPlacedOrder;
    private boolean isDeliverable;

    private PoiModel poiModel;

    private VendorMetadataModel vendorMetadataModel;

    private VendorDetailModel vendorDetailModel;

    private ArrayList<AddressModel> fpUserAddressesModel;

    private FPUserModel fpUserModel;

    private PlaceOrderRequestModel placeOrderRequestModel;

    private OrderCalculateModel orderCalculateModel;

    private OrderCalculateModel voucherErrorOrderCalculateModel;

    private PlaceOrderModel placeOrderModel;

    private CardsModel cardsModel;

    private String voucherCode;

    /**
     * Runs init() on every call, which only does work the first time, while sharedPreferences is
     * still null. The application instance must already exist at that point.
     */
    public static synchronized OrderManager getInstance() {
        ourInstance.init();
        return ourInstance;
    }

    public boolean isPlacedOrder() {
        return isPlacedOrder;
    }

    public void setPlacedOrder(boolean placedOrder) {
        isPlacedOrder = placedOrder;
        // The field is set before the write, so isPlacedOrder reflects the change at once, while
        // apply() stores it to disk in the background.
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_ORDER_PLACE_ORDER_STATUS_KEY, isPlacedOrder).apply();
    }

    private OrderManager() {

    }

    private synchronized void init() {
        if (sharedPreferences == null) {
            NorviTixApplication mNorviTixApplication = NorviTixApplication.getInstance();
            this.sharedPreferences = mNorviTixApplication.getSharedPreferences(NorviTixApplication.getInstance().getPackageName() + SHARED_PREFERENCES_ORDER, Context.MODE_PRIVATE);
            // A missing key reads as false, so a fresh install starts with no placed order.
            isPlacedOrder = sharedPreferences.getBoolean(SHARED_PREFERENCES_ORDER_PLACE_ORDER_STATUS_KEY, false);
        }
    }

    public CardsModel getCardsModel() {
        return cardsModel;
    }

    public void setCardsModel(CardsModel cardsModel) {
        this.cardsModel = cardsModel;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public OrderCalculateModel getVoucherErrorOrderCalculateModel() {
        return voucherErrorOrderCalculateModel;
    }

    public void setVoucherErrorOrderCalculateModel(OrderCalculateModel voucherErrorOrderCalculateModel) {
        this.voucherErrorOrderCalculateModel = voucherErrorOrderCalculateModel;
    }

    public synchronized OrderCalculateModel getOrderCalculateModel() {
        return orderCalculateModel;
    }

    public synchronized void setOrderCalculateModel(OrderCalculateModel orderCalculateModel) {
        this.orderCalculateModel = orderCalculateModel;
    }

    // The basket is priced again while no calculation is held (clearBasketInfo drops it).
    public synchronized boolean isRefreshing() {
        return orderCalculateModel == null;
    }

    public synchronized ArrayList<AddressModel> getFpUserAddressesModel() {
        return fpUserAddressesModel;
    }

    public synchronized void setFpUserAddressesModel(ArrayList<AddressModel> fpUserAddressesModel) {
        this.fpUserAddressesModel = fpUserAddressesModel;
    }

    /**
     * The list is created on first use, so the first call must pass index 0. Any index outside
     * 0..size throws IndexOutOfBoundsException.
     */
    public synchronized void addFpUserAddressModel(int index, AddressModel fpUserAddressModel) {
        if (fpUserAddressesModel == null) {
            fpUserAddressesModel = new ArrayList<>();
        }
        fpUserAddressesModel.add(index, fpUserAddressModel);
    }

    public synchronized FPUserModel getFPUserModel() {
        return fpUserModel;
    }

    public synchronized void setFPUserModel(FPUserModel fpUserModel) {
        this.fpUserModel = fpUserModel;
    }

    public synchronized boolean isDeliverable() {
        return isDeliverable;
    }

    public synchronized void setDeliverable(boolean deliverable) {
        isDeliverable = deliverable;
    }

    public synchronized PoiModel getPoiModel() {
        return poiModel;
    }

    public synchronized void setPoiModel(PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    public synchronized AddressModel getAddressModel() {
        return addressModel;
    }

    /**
     * The request's location is rebuilt from the address latitude and longitude, or cleared when
     * the address is null. If no request exists yet, only the address is stored, and
     * init(VendorDetailModel) copies it across once the request is created.
     */
    public synchronized void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
        if (placeOrderRequestModel != null) {
            if (this.addressModel != null) {
                placeOrderRequestModel.location = new PlaceOrderRequestModel.Location(this.addressModel.latitude, this.addressModel.longitude);
            } else {
                placeOrderRequestModel.location = null;
            }
        }
    }

    public synchronized VendorMetadataModel getVendorMetadataModel() {
        return vendorMetadataModel;
    }

    public synchronized void setVendorMetadataModel(VendorMetadataModel vendorMetadataModel) {
        this.vendorMetadataModel = vendorMetadataModel;
    }

    /**
     * Falls back to the no-open-hour text when the metadata chain has any null link; otherwise it
     * delegates using the vendor's available_in value.
     */
    public synchronized String getUnavailableMessage() {
        String message = NorviTixApplication.getInstance().getString(R.string.delivery_SR1_no_open_hour);

        if (vendorMetadataModel != null && vendorMetadataModel.data != null && vendorMetadataModel.data.metadata != null) {
            message = getUnavailableMessage(vendorMetadataModel.data.metadata.available_in);
        }
        return message;
    }

    public synchronized String getUnavailableMessage(String available_in) {
        String message = NorviTixApplication.getInstance().getString(R.string.delivery_SR1_no_open_hour);

        // An unparsable or null result keeps the no-open-hour text.
        Date availableInDate = DateTimeUtils.parseDate(available_in);
        if (availableInDate != null) {
            Locale mSystemLocale = NorviTixApplication.getInstance().getSystemLocale();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(availableInDate);
            Calendar currentCalendar = Calendar.getInstance();
            // Both calendars start in the default time zone; matching them keeps the day-of-year
            // and hour fields comparable.
            currentCalendar.setTimeZone(calendar.getTimeZone());
            long different = availableInDate.getTime() - currentCalendar.getTimeInMillis();

            // Hour and minute of the opening time, zero-padded, for example 9:05 becomes "09:05".
            String timeStr = String.format(mSystemLocale, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            // Only openings later than now and less than eight days away get a specific message; 8
            // days is 691,200,000 ms, which still fits in an int, so the product does not
            // overflow.
            if (different > 0 && different < 8 * 24 * 60 * 60 * 1000) {
                // Same day-of-year means today, since the eight-day window cannot reach the same
                // day in the next year. Example: now Monday 10:00 and opening Wednesday 09:30 is
                // not today and not tomorrow; its day difference is 2, so the third branch names
                // Wednesday with "09:30".
                if (calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR1_open_at, timeStr);
                } else if (isNextDay(calendar, currentCalendar)) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at_tmr, timeStr);
                } else if (calendar.get(Calendar.DAY_OF_YEAR) - currentCalendar.get(Calendar.DAY_OF_YEAR) <= 7) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR1_open_at_day, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, mSystemLocale), timeStr);
                }
            }
        }
        return message;
    }

    private static boolean isNextDay(Calendar calendar, Calendar currentCalendar) {
        // Works on a clone so the caller's current calendar is not moved. Comparing the year as
        // well handles 31 December followed by 1 January.
        Calendar nextDay = (Calendar) currentCalendar.clone();
        nextDay.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.get(Calendar.YEAR) == nextDay.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == nextDay.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same date rules as getUnavailableMessage(String), but each branch picks the SR2 text
     * variant.
     */
    public synchronized String getSR2UnavailableMessage(String available_in) {
        String message = NorviTixApplication.getInstance().getString(R.string.delivery_SR1_no_open_hour);

        Date availableInDate = DateTimeUtils.parseDate(available_in);
        if (availableInDate != null) {
            Locale mSystemLocale = NorviTixApplication.getInstance().getSystemLocale();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(availableInDate);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeZone(calendar.getTimeZone());
            long different = availableInDate.getTime() - currentCalendar.getTimeInMillis();

            String timeStr = String.format(mSystemLocale, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            if (different > 0 && different < 8 * 24 * 60 * 60 * 1000) {
                if (calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at, timeStr);
                } else if (isNextDay(calendar, currentCalendar)) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at_tmr, timeStr);
                } else if (calendar.get(Calendar.DAY_OF_YEAR) - currentCalendar.get(Calendar.DAY_OF_YEAR) <= 7) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at_day, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, mSystemLocale), timeStr);
                }
            }
        }
        return message;
    }

    /**
     * Same date rules again, producing the shorter button texts, with a service-unavailable button
     * text as the default.
     */
    public synchronized String getSR2UnavailableMessageForMultiple(String available_in) {
        String message = NorviTixApplication.getInstance().getString(R.string.sr2_service_unavailable_button);

        Date availableInDate = DateTimeUtils.parseDate(available_in);
        if (availableInDate != null) {
            Locale mSystemLocale = NorviTixApplication.getInstance().getSystemLocale();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(availableInDate);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeZone(calendar.getTimeZone());
            long different = availableInDate.getTime() - currentCalendar.getTimeInMillis();

            String timeStr = String.format(mSystemLocale, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            if (different > 0 && different < 8 * 24 * 60 * 60 * 1000) {
                if (calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at_button, timeStr);
                } else if (isNextDay(calendar, currentCalendar)) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at_tmr_button, timeStr);
                } else if (calendar.get(Calendar.DAY_OF_YEAR) - currentCalendar.get(Calendar.DAY_OF_YEAR) <= 7) {
                    message = NorviTixApplication.getInstance().getString(R.string.delivery_SR2_open_at_day_button, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, mSystemLocale), timeStr);
                }
            }
        }
        return message;
    }

    /**
     * Returns the request's own product list rather than a copy, so changes the caller makes alter
     * the basket itself.
     */
    public ArrayList<PlaceOrderRequestModel.Product> getProducts() {
        if (placeOrderRequestModel != null) {
            return placeOrderRequestModel.products;
        } else {
            return null;
        }
    }

    /**
     * Sums quantities rather than counting entries: two products in category 5 with quantities 2
     * and 3 give 5. With no request the result is 0.
     */
    public int getCategoryQuantity(int menu_category_id) {
        int count = 0;
        if (placeOrderRequestModel != null) {
            for (PlaceOrderRequestModel.Product product : placeOrderRequestModel.products) {
                if (product != null && product.menu_category_id == menu_category_id) {
                    count += product.quantity;
                }
            }
        }
        return count;
    }

    public synchronized VendorDetailModel getVendorDetailModel() {
        return vendorDetailModel;
    }

    public synchronized PlaceOrderRequestModel getPlaceOrderRequestModel() {
        return placeOrderRequestModel;
    }

    public synchronized PlaceOrderModel getPlaceOrderModel() {
        return placeOrderModel;
    }

    public void setPlaceOrderModel(PlaceOrderModel placeOrderModel) {
        this.placeOrderModel = placeOrderModel;
    }

    /**
     * Keeps the basket request and vendor data. Dropping orderCalculateModel makes isRefreshing
     * return true until a new calculation is set.
     */
    public synchronized void clearBasketInfo() {
        this.cardsModel = null;
        this.fpUserAddressesModel = null;
        this.orderCalculateModel = null;
        this.voucherErrorOrderCalculateModel = null;
        this.voucherCode = null;
    }

    /**
     * Also drops the basket request, so the next init(VendorDetailModel) builds a fresh one for
     * whichever vendor it is given.
     */
    public synchronized void clearVendorInfo() {
        clearBasketInfo();
        this.placeOrderRequestModel = null;
        this.vendorDetailModel = null;
        this.vendorMetadataModel = null;
        this.poiModel = null;
        this.isDeliverable = false;
    }

    /**
     * Widest reset, also forgetting the user; the saved placed-order flag is left as it is.
     */
    public synchronized void clearAll() {
        clearVendorInfo();
        this.fpUserModel = null;
    }

    /**
     * A request is created only when none exists. An existing request is kept as it is, whatever
     * vendor the new detail describes, until clearVendorInfo runs. Detail with null data is
     * ignored entirely.
     */
    public synchronized void init(VendorDetailModel vendorDetailModel) {
        if (this.placeOrderRequestModel == null && vendorDetailModel.data != null) {
            this.placeOrderRequestModel = new PlaceOrderRequestModel(vendorDetailModel.data.id);
        }

        if (vendorDetailModel.data != null) {
            this.vendorDetailModel = vendorDetailModel;
            // Passes the current address back through its setter so the new request picks up the
            // delivery location.
            setAddressModel(this.addressModel);
        }
    }

    /**
     * Walks every basket product and looks up its variation in the current vendor menu by menu,
     * category, product and variation id. Products found are repriced in place and the rest are
     * removed; returns true when anything was removed. Without products or vendor data nothing
     * changes and the result is false.
     */
    public synchronized boolean isDishUnavailable() {
        ArrayList<PlaceOrderRequestModel.Product> orderProducts = getProducts();
        ArrayList<PlaceOrderRequestModel.Product> unavailableProducts = new ArrayList();
        if (orderProducts != null && orderProducts.size() > 0 && vendorDetailModel != null && vendorDetailModel.data != null) {
            for (PlaceOrderRequestModel.Product orderProduct : orderProducts) {
                if (orderProduct != null) {
                    VendorDetailModel.ProductVariation variation = vendorDetailModel.data.getProductVariation(orderProduct.menu_id, orderProduct.menu_category_id, orderProduct.product_id, orderProduct.variation_id);
                    // Missing items are gathered here and removed only after the loop, because the
                    // loop iterates the request's own list and removing from it mid-loop would
                    // throw ConcurrentModificationException.
                    if (variation == null) {
                        unavailableProducts.add(orderProduct);
                    } else {
                        // Resets the product price to the variation's current price.
                        orderProduct.total_price = variation.price;

                        if (orderProduct.choices.size() > 0) {
                            for (PlaceOrderRequestModel.Choice choice : orderProduct.choices) {
                                for (VendorDetailModel.Choice vendorDetailChoice : variation.choices) {
                                    if (vendorDetailChoice != null && vendorDetailChoice.options != null && vendorDetailChoice.options.size() > 0) {
                                        for (VendorDetailModel.Option option : vendorDetailChoice.options) {
                                            // Matches a choice by option id across every choice
                                            // group of the variation; if an id appears in more
                                            // than one group, the last match sets the price.
                                            if (choice.id == option.id) {
                                                choice.price = option.price;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (orderProduct.toppings.size() > 0) {
                            for (PlaceOrderRequestModel.Choice choice : orderProduct.toppings) {
                                for (VendorDetailModel.Choice vendorDetailChoice : variation.toppings) {
                                    if (vendorDetailChoice != null && vendorDetailChoice.options != null && vendorDetailChoice.options.size() > 0) {
                                        for (VendorDetailModel.Option option : vendorDetailChoice.options) {
                                            // Toppings are repriced the same way, against the
                                            // variation's topping groups.
                                            if (choice.id == option.id) {
                                                choice.price = option.price;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        if (placeOrderRequestModel != null && unavailableProducts.size() > 0) {
            for (PlaceOrderRequestModel.Product product : unavailableProducts) {
                placeOrderRequestModel.removeProduct(product);
            }
        }

        // True means at least one product was removed from the basket, so callers can tell the
        // user and price the basket again.
        return unavailableProducts.size() > 0;
    }
}
