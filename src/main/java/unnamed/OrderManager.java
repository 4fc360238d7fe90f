/*
 * Holds the state of one delivery order flow for the whole process: the vendor and its detail, the
 * place-order request being built, the chosen address, price calculations, payment cards, the user
 * and the placed order. getInstance hands out the one eagerly created instance and loads the
 * persisted place-order status on its first call. That flag is the only field written to
 * SharedPreferences; everything else lives in memory and is dropped by the clear methods.
 * setVendorDetail creates the request lazily and then setAddress keeps the request's location in
 * step with the address. The label methods turn an opening time string into localized text, and
 * removeUnavailableProducts reconciles the basket with the latest vendor detail.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltelor.R;
import com.norvitix.android.NorviTixApplication;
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

/**
 * Single process-wide holder of the order flow state. Three clear levels nest: clearSessionData(),
 * then resetAll(), then clearAll(). Another version of delivery.manager.OrderManager (its callers
 * here are the delivery screens); it stood under the name GiftRedemptionFragment, which the start
 * screens use for another class.
 */
public class OrderManager {

    /**
     * Created when the class loads, and the constructor is private, so getInstance is the only way
     * to reach it.
     */
    private static OrderManager instance          = new OrderManager();

    private CardsModel                    cards;
    private ArrayList<AddressModel>       addresses;
    private OrderCalculateModel           orderCalculate;
    private OrderCalculateModel           lastOrderCalculate;
    private PoiModel                      poi;
    private VendorMetadataModel           vendormetadata;
    private VendorDetailModel             vendorDetail;
    private PlaceOrderRequestModel        placeOrderRequest;
    private PlaceOrderModel               placeOrder;
    private boolean                       placeOrderStatus;
    private String                        redeemCode;
    private AddressModel address;
    private boolean                       isGiftSet;
    private FPUserModel                   user;
    private SharedPreferences             preferences;

    private OrderManager() {

    }

    public static OrderManager getInstance() {
        // Locks on the class, not the instance, and runs loadPlaceOrderStatus on every call; only
        // the first call does any work, because it sets preferences. Any caller holding the
        // instance has therefore already loaded preferences.
        synchronized (OrderManager.class) {

            instance.loadPlaceOrderStatus();
            return instance;
        }
    }

    public boolean isPlaceOrderStatus() {
        return placeOrderStatus;
    }

    /**
     * Updates memory at once and queues the write with apply(). preferences is non-null here
     * because the instance was reached through getInstance.
     */
    public void setPlaceOrderStatus(boolean placeOrderStatus) {
        this.placeOrderStatus = placeOrderStatus;
        preferences.edit().putBoolean(PLACE_ORDER_STATUS_KEY, placeOrderStatus).apply();
    }

    /**
     * The file name is the package name plus this suffix. For a package a.b it is
     * "a.b.SHARED_PREFERENCES_ORDER".
     */
    private static final String SHARED_PREFERENCES_ORDER_SUFFIX = ".SHARED_PREFERENCES_ORDER";
    private static final String PLACE_ORDER_STATUS_KEY          = "PLACE_ORDER_STATUS_KEY";

    private void loadPlaceOrderStatus() {
        synchronized (this) {
            // A null preferences field marks the first call. A missing key reads as false.
            if (preferences == null) {
                preferences = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSharedPreferences(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPackageName() + SHARED_PREFERENCES_ORDER_SUFFIX, Context.MODE_PRIVATE);
                placeOrderStatus = preferences.getBoolean(PLACE_ORDER_STATUS_KEY, false);
            }
        }
    }

    public CardsModel getCards() {
        return cards;
    }

    public void setCards(CardsModel cards) {
        this.cards = cards;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public OrderCalculateModel getLastOrderCalculate() {
        return lastOrderCalculate;
    }

    public void setLastOrderCalculate(OrderCalculateModel lastOrderCalculate) {
        this.lastOrderCalculate = lastOrderCalculate;
    }

    public OrderCalculateModel getOrderCalculate() {
        synchronized (this) {
            return orderCalculate;
        }
    }

    public void setOrderCalculate(OrderCalculateModel orderCalculate) {
        synchronized (this) {
            this.orderCalculate = orderCalculate;
        }
    }

    public ArrayList<AddressModel> getAddresses() {
        synchronized (this) {
            return addresses;
        }
    }

    public void setAddresses(ArrayList<AddressModel> addresses) {
        synchronized (this) {
            this.addresses = addresses;
        }
    }

    /**
     * Inserts at the given index, so the index must lie between 0 and the current size;
     * ArrayList.add throws otherwise. On a fresh list only 0 works.
     */
    public void addAddress(int lastNotPinLocation, AddressModel newAddress) {
        synchronized (this) {
            if (addresses == null)
                addresses = new ArrayList<>();
            addresses.add(lastNotPinLocation, newAddress);
        }
    }

    public FPUserModel getUser() {
        synchronized (this) {
            return user;
        }
    }

    public void setUser(FPUserModel user) {
        synchronized (this) {
            this.user = user;
        }
    }

    public boolean isGiftSet() {
        synchronized (this) {
            return isGiftSet;
        }
    }

    public void setGiftSet(boolean isGiftSet) {
        synchronized (this) {
            this.isGiftSet = isGiftSet;
        }
    }

    public PoiModel getPoi() {
        synchronized (this) {
            return poi;
        }
    }

    public void setPoi(PoiModel poi) {
        synchronized (this) {
            this.poi = poi;
        }
    }

    public AddressModel getAddress() {
        synchronized (this) {
            return address;
        }
    }

    /**
     * Besides storing the address, this mirrors it into the place-order request's location when a
     * request exists. With no request yet, the location is applied later, when setVendorDetail
     * calls back here.
     */
    public void setAddress(AddressModel address) {
        synchronized (this) {
            this.address = address;
            if (placeOrderRequest != null) {
                if (address != null) {
                    // This reads the address just assigned. The request location always follows
                    // the address and is cleared along with it.
                    placeOrderRequest.location = new PlaceOrderRequestModel.Location(address.latitude, address.longitude);

                } else {
                    placeOrderRequest.location = null;
                }
            }
        }
    }

    public VendorMetadataModel getVendormetadata() {
        synchronized (this) {
            return vendormetadata;
        }
    }

    /**
     * Starts from the no-open-hour text and keeps it unless the string yields a Date in the future
     * within eight days. A null Date also keeps the default.
     */
    public String getOpenTimeLabel(String time) {
        synchronized (this) {
            String label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr1_no_open_hour);

            Date t = (Date) UiUtil.dispatch(new Object[]{time}, 904606304, -904606293, (int) System.currentTimeMillis());
            if (t != null) {
                Locale defaultLocale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale();
                Calendar targetTime = Calendar.getInstance();
                targetTime.setTime(t);
                Calendar now = Calendar.getInstance();
                // Both calendars start in the default zone; setting now to the target's zone keeps
                // the DAY_OF_YEAR comparisons below in one zone.
                now.setTimeZone(targetTime.getTimeZone());

                // Milliseconds until opening; zero or negative means the time has passed, and the
                // default label stays.
                long diff = t.getTime() - now.getTimeInMillis();
                // Hour and minute, zero-padded, in the app locale: 9:05 gives "09:05".
                String targetTimeStr = String.format(defaultLocale, "%02d:%02d", targetTime.get(Calendar.HOUR_OF_DAY), targetTime.get(Calendar.MINUTE));

                // only within the next eight days
                if (diff > 0 && diff < 691200000L) {
                    // 691200000 is 8 × 86,400,000 ms. Branches run in order: same day of year
                    // gives the open-at text, the next day gives tomorrow, and otherwise a day
                    // difference of at most 7 gives the weekday name. Tomorrow includes the year
                    // wrap: now on day 365 of a 365-day year and target on day 1. Any other date
                    // across the year end gives a negative difference and takes the weekday
                    // branch. For example, now on day 364 and target on day 3 gives 3 − 364 =
                    // −361.
                    if (targetTime.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr1_open_at, targetTimeStr);
                    } else if (targetTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 1 || (targetTime.get(Calendar.DAY_OF_YEAR) == 1 && now.get(Calendar.DAY_OF_YEAR) == now.getActualMaximum(Calendar.DAY_OF_YEAR))) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at_tmr, targetTimeStr);
                    } else if (targetTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) <= 7) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr1_open_at_day, targetTime.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, defaultLocale), targetTimeStr);
                    }
                }
            }

            return label;
        }
    }

    /**
     * Same steps and ranges as getOpenTimeLabel, but it uses the sr2 strings for today, tomorrow
     * and weekday. The default when no time applies is still the sr1 no-open-hour text.
     */
    public String getOpenTimeLabelSr2(String time) {
        synchronized (this) {
            String label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr1_no_open_hour);

            Date t = (Date) UiUtil.dispatch(new Object[]{time}, 904606304, -904606293, (int) System.currentTimeMillis());
            if (t != null) {
                Locale defaultLocale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale();
                Calendar targetTime = Calendar.getInstance();
                targetTime.setTime(t);
                Calendar now = Calendar.getInstance();
                now.setTimeZone(targetTime.getTimeZone());

                long diff = t.getTime() - now.getTimeInMillis();
                String targetTimeStr = String.format(defaultLocale, "%02d:%02d", targetTime.get(Calendar.HOUR_OF_DAY), targetTime.get(Calendar.MINUTE));

                // only within the next eight days
                if (diff > 0 && diff < 691200000L) {
                    if (targetTime.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at, targetTimeStr);
                    } else if (targetTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 1 || (targetTime.get(Calendar.DAY_OF_YEAR) == 1 && now.get(Calendar.DAY_OF_YEAR) == now.getActualMaximum(Calendar.DAY_OF_YEAR))) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at_tmr, targetTimeStr);
                    } else if (targetTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) <= 7) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at_day, targetTime.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, defaultLocale), targetTimeStr);
                    }
                }
            }

            return label;
        }
    }

    /**
     * Button-sized variant of the same calculation. It falls back to the service-unavailable
     * button text and uses the button strings for today, tomorrow and weekday.
     */
    public String getOpenTimeButtonLabel(String time) {
        synchronized (this) {
            String label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.sr2_service_unavailable_button);

            Date t = (Date) UiUtil.dispatch(new Object[]{time}, 904606304, -904606293, (int) System.currentTimeMillis());
            if (t != null) {
                Locale defaultLocale = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale();
                Calendar targetTime = Calendar.getInstance();
                targetTime.setTime(t);
                Calendar now = Calendar.getInstance();
                now.setTimeZone(targetTime.getTimeZone());

                long diff = t.getTime() - now.getTimeInMillis();
                String targetTimeStr = String.format(defaultLocale, "%02d:%02d", targetTime.get(Calendar.HOUR_OF_DAY), targetTime.get(Calendar.MINUTE));

                // only within the next eight days
                if (diff > 0 && diff < 691200000L) {
                    if (targetTime.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at_button, targetTimeStr);
                    } else if (targetTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 1 || (targetTime.get(Calendar.DAY_OF_YEAR) == 1 && now.get(Calendar.DAY_OF_YEAR) == now.getActualMaximum(Calendar.DAY_OF_YEAR))) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at_tmr_button, targetTimeStr);
                    } else if (targetTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) <= 7) {
                        label = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.delivery_sr2_open_at_day_button, targetTime.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, defaultLocale), targetTimeStr);
                    }
                }
            }

            return label;
        }
    }

    /**
     * Returns the request's own list object, so changes through it change the basket. Returns null
     * before any vendor detail has created a request.
     */
    public ArrayList<PlaceOrderRequestModel.Product> getProducts() {
        if (placeOrderRequest != null) {
            return placeOrderRequest.products;
        }
        return null;
    }

    /**
     * Adds up quantities of the products in one menu category and skips null entries; two lines
     * with quantities 2 and 1 give 3. Without a request the sum is 0.
     */
    public int getQuantityByCategory(int id) {
        int quantity = 0;
        if (placeOrderRequest != null) {
            for (PlaceOrderRequestModel.Product product : placeOrderRequest.products) {
                if (product != null && product.menu_category_id == id) {
                    quantity += product.quantity;
                }
            }
        }
        return quantity;
    }

    public VendorDetailModel getVendorDetail() {
        synchronized (this) {
            return vendorDetail;
        }
    }

    public PlaceOrderRequestModel getPlaceOrderRequest() {
        synchronized (this) {
            return placeOrderRequest;
        }
    }

    public PlaceOrderModel getPlaceOrder() {
        synchronized (this) {
            return placeOrder;
        }
    }

    public void setPlaceOrder(PlaceOrderModel placeOrder) {
        synchronized (this) {
            this.placeOrder = placeOrder;
        }
    }

    /**
     * Drops only the data fetched for one checkout: cards, addresses, both calculations and the
     * redeem code. It keeps the vendor, request, user, address and placed order.
     */
    public void clearSessionData() {
        synchronized (this) {
            cards = null;
            addresses = null;
            orderCalculate = null;
            lastOrderCalculate = null;
            redeemCode = null;
        }
    }

    /**
     * Also drops the vendor data, the request and the gift flag. The chosen address, the placed
     * order and the persisted place-order status are not reset by any of the three clear levels.
     */
    public void resetAll() {
        synchronized (this) {
            clearSessionData();
            placeOrderRequest = null;
            vendorDetail = null;
            vendormetadata = null;
            poi = null;
            isGiftSet = false;
        }
    }

    /**
     * The widest level; only this one forgets the user.
     */
    public void clearAll() {
        synchronized (this) {
            resetAll();
            user = null;
        }
    }

    /**
     * The request is created only once, from the first vendor whose data is present, and is keyed
     * by that vendor's id; a later vendor does not replace it. A vendor with null data is ignored
     * entirely. The request must exist before setAddress runs, so that call can copy the current
     * address into its location.
     */
    public void setVendorDetail(VendorDetailModel vendor) {
        synchronized (this) {
            if (placeOrderRequest == null && vendor.data != null) {
                placeOrderRequest = new PlaceOrderRequestModel(vendor.data.id);
            }
            if (vendor.data != null) {
                this.vendorDetail = vendor;
                setAddress(address);
            }
        }
    }

    /**
     * remove unavailable products
     *
     * @return whether there are products being removed
     */
    public boolean removeUnavailableProducts() {
        // Collects the products to drop first and removes them only after the loop, so the list is
        // not changed while the for-each walks it. Price updates happen on the surviving product
        // objects themselves.
        synchronized (this) {
            ArrayList<PlaceOrderRequestModel.Product> products = getProducts();
            ArrayList<PlaceOrderRequestModel.Product> removeProducts = new ArrayList<>();
            if (products != null && products.size() > 0 && vendorDetail != null && vendorDetail.data != null) {
                for (PlaceOrderRequestModel.Product pr : products) {
                    if (pr != null) {
                        // Looks the line up by menu, category, product and variation ids in the
                        // current vendor data. A null result means the vendor no longer offers it,
                        // and the line is queued for removal.
                        VendorDetailModel.ProductVariation variation = vendorDetail.data.getProductVariation(pr.menu_id, pr.menu_category_id, pr.product_id, pr.variation_id);
                        if (variation == null) {
                            removeProducts.add(pr);
                        } else {
                            // update product price
                            pr.total_price = variation.price;
                            // update choices
                            if (pr.choices.size() > 0) {
                                // Each selected choice takes the price of every option with the
                                // same id across all choice groups of the variation. If several
                                // groups match, the last match wins.
                                for (PlaceOrderRequestModel.Choice pc : pr.choices) {
                                    for (VendorDetailModel.Choice choice : variation.choices) {
                                        if (choice != null && choice.options != null && choice.options.size() > 0) {
                                            for (VendorDetailModel.Option option : choice.options) {
                                                if (pc.id == option.id) {
                                                    pc.price = option.price;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // update toppings
                            if (pr.toppings != null && pr.toppings.size() > 0) {
                                // Toppings are repriced the same way, matched by option id against
                                // the variation's topping groups.
                                for (PlaceOrderRequestModel.Choice pt : pr.toppings) {
                                    for (VendorDetailModel.Choice topping : variation.toppings) {
                                        if (topping != null && topping.options != null && topping.options.size() > 0) {
                                            for (VendorDetailModel.Option option : topping.options) {
                                                if (pt.id == option.id) {
                                                    pt.price = option.price;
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

            // The removal list can be non-empty only when products came from the request, so this
            // check just guards the calls.
            if (placeOrderRequest != null && removeProducts.size() > 0) {
                for (PlaceOrderRequestModel.Product product : removeProducts) {
                    placeOrderRequest.removeProduct(product);
                }
            }

            // True as soon as at least one line was removed. Lines that were only repriced do not
            // count.
            return removeProducts.size() > 0;
        }
    }
}
