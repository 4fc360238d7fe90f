/*
 * Holds a vendor-detail response: a status code plus a vendor record with nested city, chain,
 * cuisines, food characteristics, menus, discounts and payment types, as plain public fields.
 * Menus nest down to categories, products, variations, choices or toppings, options, and
 * characteristics with items. Every type here implements Parcelable so the whole tree can be
 * written to a Parcel and rebuilt. Each Parcel constructor reads fields in exactly the order its
 * writeToParcel writes them, so the two must change together. Data adds lookups over this tree:
 * payments filtered by a caller's id list, non-null menus, menus open right now, and a descent by
 * ids to one ProductVariation.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.NorviTixApplication;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.StringUtils;

/**
 * Top-level wrapper whose two fields are set directly by callers, with no validation or defaults
 * beyond Java's.
 */
public class VendorDetailModel implements Parcelable
{
    public String status_code;
    /**
     * May be null; writeParcelable and readParcelable carry a null reference through a Parcel and
     * back as null.
     */
    public Data data;

    public VendorDetailModel() {}

    /**
     * Reads the status code first and then data, the same order writeToParcel uses; Data's class
     * loader is passed so readParcelable can resolve Data's CREATOR.
     */
    protected VendorDetailModel(Parcel in)
    {
        status_code = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Android's Parcel machinery finds this static field by its exact name CREATOR when rebuilding
     * an instance; every nested type below declares its own for the same reason.
     */
    public static final Creator<VendorDetailModel> CREATOR = new Creator<VendorDetailModel>()
    {
        @Override
        public VendorDetailModel createFromParcel(Parcel in)
        {
            return new VendorDetailModel(in);
        }

        @Override
        public VendorDetailModel[] newArray(int size)
        {
            return new VendorDetailModel[size];
        }
    };

    @Override
    public String toString()
    {
        // Data's toString in turn prints every nested list, so this string can be very long for a
        // vendor with large menus.
        return "VendorDetailModel{" + "status_code='" + status_code + '\'' + ", data=" + data + '}';
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcelled contents hold no file descriptors; every type in this file
        // returns the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order must mirror the Parcel constructor: string first, then the nested
        // Parcelable.
        dest.writeString(status_code);
        dest.writeParcelable(data, flags);
    }

    /**
     * Vendor record; its helper methods read only menus and payment_types and build fresh lists,
     * so they never change the record itself.
     */
    public static class Data extends DataModel implements Parcelable
    {
        public int id;
        public boolean is_active;
        public String code;
        public String name;
        public String logo;
        public float rating;
        public int review_number;
        public City city;
        public Chain chain;
        public String address;
        public double latitude;
        public double longitude;
        public int minimum_order_amount;
        public float minimum_delivery_fee;
        public int minimum_delivery_time;
        public int minimum_pickup_time;
        public boolean is_delivery_enabled;
        public boolean is_pickup_enabled;
        public boolean is_preorder_enabled;
        public boolean is_voucher_enabled;
        public boolean is_vat_disabled;
        public boolean is_vat_visible;
        public boolean is_vat_included_in_product_price;
        public int vat_percentage_amount;
        public boolean is_service_tax_enabled;
        public boolean is_service_tax_visible;
        public int service_tax_percentage_amount;
        public boolean is_service_fee_enabled;
        public int service_fee_percentage_amount;
        public boolean is_checkout_comment_enabled;
        public boolean is_replacement_dish_enabled;
        public String customer_type;
        /**
         * These four lists and payment_types are parcelled with writeList and readList, which tag
         * each element with its type, unlike the typed lists used further down the tree.
         */
        public ArrayList<Cuisine> cuisines;
        public ArrayList<FoodCharacteristic> food_characteristicses;
        /**
         * Source for getDeliveryMenus, getOpeningMenus and getProductVariation, which all skip
         * null menu entries.
         */
        public ArrayList<Menu> menus;
        public ArrayList<DiscountOffer> discounts;
        public String web_path;
        public boolean is_test;
        public ArrayList<Payment> payment_types;
        public String url_key;
        public String website;
        public String customer_phone;
        public boolean is_new;
        public String delivery_fee_type;
        public boolean is_promoted;
        public int maximum_express_order_amount;
        public int budget;

        public Data()
        {
        }

        /**
         * Restores every field in the same order writeToParcel writes it; adding, removing or
         * reordering a field on one side alone shifts every later read and corrupts the result.
         */
        protected Data(Parcel in)
        {
            id = in.readInt();
            // Booleans travel as one byte each: written as 1 or 0 and read back as true for any
            // nonzero value.
            is_active = in.readByte() != 0;
            code = in.readString();
            name = in.readString();
            logo = in.readString();
            rating = in.readFloat();
            review_number = in.readInt();
            city = in.readParcelable(City.class.getClassLoader());
            chain = in.readParcelable(Chain.class.getClassLoader());
            address = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            minimum_order_amount = in.readInt();
            minimum_delivery_fee = in.readFloat();
            minimum_delivery_time = in.readInt();
            minimum_pickup_time = in.readInt();
            is_delivery_enabled = in.readByte() != 0;
            is_pickup_enabled = in.readByte() != 0;
            is_preorder_enabled = in.readByte() != 0;
            is_voucher_enabled = in.readByte() != 0;
            is_vat_disabled = in.readByte() != 0;
            is_vat_visible = in.readByte() != 0;
            is_vat_included_in_product_price = in.readByte() != 0;
            vat_percentage_amount = in.readInt();
            is_service_tax_enabled = in.readByte() != 0;
            is_service_tax_visible = in.readByte() != 0;
            service_tax_percentage_amount = in.readInt();
            is_service_fee_enabled = in.readByte() != 0;
            service_fee_percentage_amount = in.readInt();
            is_checkout_comment_enabled = in.readByte() != 0;
            is_replacement_dish_enabled = in.readByte() != 0;
            customer_type = in.readString();
            // Each list is created empty before readList fills it, so after unparcelling cuisines,
            // food_characteristicses, menus, discounts and payment_types are never null
            // references.
            cuisines = new ArrayList<>();
            in.readList(cuisines, Cuisine.class.getClassLoader());
            food_characteristicses = new ArrayList<>();
            in.readList(food_characteristicses, FoodCharacteristic.class.getClassLoader());
            menus = new ArrayList<>();
            in.readList(menus, Menu.class.getClassLoader());
            discounts = new ArrayList<>();
            in.readList(discounts, DiscountOffer.class.getClassLoader());
            web_path = in.readString();
            is_test = in.readByte() != 0;
            payment_types = new ArrayList<>();
            in.readList(payment_types, Payment.class.getClassLoader());
            url_key = in.readString();
            website = in.readString();
            customer_phone = in.readString();
            is_new = in.readByte() != 0;
            delivery_fee_type = in.readString();
            is_promoted = in.readByte() != 0;
            maximum_express_order_amount = in.readInt();
            budget = in.readInt();
        }

        /**
         * Walks payment_types in vendor order and keeps each entry whose id appears in
         * supportedPayments. Returns an empty list, never null, when payment_types is null or
         * empty or nothing matches. Example: vendor ids 3, 7, 9 with supported list 7, 3 gives the
         * payments with ids 3 then 7, in vendor order.
         */
        public ArrayList<Payment> getSupportedPayments(ArrayList<Integer> supportedPayments)
        {
            ArrayList<Payment> supportedPaymentModels = new ArrayList<>();
            if ((this.payment_types != null) && (this.payment_types.size() > 0)) {
                for(Payment paymentModel: this.payment_types) {
                    if (paymentModel.isSupportedPayment(supportedPayments)) {
                        supportedPaymentModels.add(paymentModel);
                    }
                }
            }
            return supportedPaymentModels;
        }

        /**
         * Returns a new list holding every non-null entry of menus in their original order, so a
         * caller may change the result without touching menus; a null or empty menus gives an
         * empty list.
         */
        public ArrayList<Menu> getDeliveryMenus()
        {
            ArrayList<Menu> deliveryMenus = new ArrayList<>();
            if ((this.menus != null) && (this.menus.size() > 0)) {
                for (Menu menu: this.menus) {
                    if (menu != null) {
                        deliveryMenus.add(menu);
                    }
                }
            }
            return deliveryMenus;
        }

        /**
         * Same filtering as getDeliveryMenus plus Menu.isOpening, which reads the clock at call
         * time, so two calls minutes apart can return different menus.
         */
        public ArrayList<Menu> getOpeningMenus()
        {
            ArrayList<Menu> openingMenus = new ArrayList<>();
            if ((this.menus != null) && (this.menus.size() > 0)) {
                for (Menu menu: this.menus) {
                    if ((menu != null) && (menu.isOpening())) {
                        openingMenus.add(menu);
                    }
                }
            }
            return openingMenus;
        }

        /**
         * Descends menu, then category, then product, then variation, matching each level's id,
         * and returns the variation found or null when any level has no match. getDeliveryMenus
         * builds a fresh list on each of its calls here and never returns null, so the null test
         * on it always passes.
         */
        public ProductVariation getProductVariation(int menuId, int menuCategoryId, int productId, int productVariationId)
        {
            ProductVariation variation = null;
            if (getDeliveryMenus() != null && getDeliveryMenus().size() > 0) {
                for (Menu menu : getDeliveryMenus()) {
                    // Null entries and non-matching ids are skipped at this level and each level
                    // below, so only the exact id path is followed.
                    if (menu == null || menu.id != menuId) continue;
                    for (MenuCategory menuCategory : menu.menu_categories) {
                        if (menuCategory == null || menuCategory.id != menuCategoryId) continue;
                        for (Product product : menuCategory.products) {
                            if (product == null || product.id != productId) continue;
                            for (ProductVariation productVariation : product.product_variations) {
                                if (productVariation == null || productVariation.id != productVariationId) continue;
                                variation = productVariation;
                                // Ends only the variation loop; the outer loops keep scanning, so
                                // if the same id path occurs again further on, that later
                                // variation replaces the one held in variation.
                                break;
                            }
                        }
                    }
                }
            }
            return variation;
        }

        /**
         * Lets Data be rebuilt by readParcelable on VendorDetailModel.data and by typed reads
         * elsewhere.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>()
        {
            @Override
            public Data createFromParcel(Parcel in)
            {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size)
            {
                return new Data[size];
            }
        };

        @Override
        public String toString()
        {
            return "Data{" + "id=" + id + ", is_active=" + is_active + ", code='" + code + '\'' + ", name='" + name + '\'' + ", logo='" + logo + '\'' + ", rating=" + rating + ", review_number=" + review_number + ", city=" + city + ", chain=" + chain + ", address='" + address + '\'' + ", latitude=" + latitude + ", longitude=" + longitude + ", minimum_order_amount=" + minimum_order_amount + ", minimum_delivery_fee=" + minimum_delivery_fee + ", minimum_delivery_time=" + minimum_delivery_time + ", minimum_pickup_time=" + minimum_pickup_time + ", is_delivery_enabled=" + is_delivery_enabled + ", is_pickup_enabled=" + is_pickup_enabled + ", is_preorder_enabled=" + is_preorder_enabled + ", is_voucher_enabled=" + is_voucher_enabled + ", is_vat_disabled=" + is_vat_disabled + ", is_vat_visible=" + is_vat_visible + ", is_vat_included_in_product_price=" + is_vat_included_in_product_price + ", vat_percentage_amount=" + vat_percentage_amount + ", is_service_tax_enabled=" + is_service_tax_enabled + ", is_service_tax_visible=" + is_service_tax_visible + ", service_tax_percentage_amount=" + service_tax_percentage_amount + ", is_service_fee_enabled=" + is_service_fee_enabled + ", service_fee_percentage_amount=" + service_fee_percentage_amount + ", is_checkout_comment_enabled=" + is_checkout_comment_enabled + ", is_replacement_dish_enabled=" + is_replacement_dish_enabled + ", customer_type='" + customer_type + '\'' + ", cuisines=" + cuisines + ", food_characteristicses=" + food_characteristicses + ", menus=" + menus + ", discounts=" + discounts + ", web_path='" + web_path + '\'' + ", is_test=" + is_test + ", payment_types=" + payment_types + ", url_key='" + url_key + '\'' + ", website='" + website + '\'' + ", customer_phone='" + customer_phone + '\'' + ", is_new=" + is_new + ", delivery_fee_type='" + delivery_fee_type + '\'' + ", is_promoted=" + is_promoted + ", maximum_express_order_amount=" + maximum_express_order_amount + ", budget=" + budget + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor field for field; booleans are encoded as a 1 or 0 byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeByte((byte) (is_active ? 1 : 0));
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeFloat(rating);
            dest.writeInt(review_number);
            // writeParcelable records the class name ahead of the object, which is why the
            // constructor passes City's and Chain's class loaders when reading them back.
            dest.writeParcelable(city, flags);
            dest.writeParcelable(chain, flags);
            dest.writeString(address);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeInt(minimum_order_amount);
            dest.writeFloat(minimum_delivery_fee);
            dest.writeInt(minimum_delivery_time);
            dest.writeInt(minimum_pickup_time);
            dest.writeByte((byte) (is_delivery_enabled ? 1 : 0));
            dest.writeByte((byte) (is_pickup_enabled ? 1 : 0));
            dest.writeByte((byte) (is_preorder_enabled ? 1 : 0));
            dest.writeByte((byte) (is_voucher_enabled ? 1 : 0));
            dest.writeByte((byte) (is_vat_disabled ? 1 : 0));
            dest.writeByte((byte) (is_vat_visible ? 1 : 0));
            dest.writeByte((byte) (is_vat_included_in_product_price ? 1 : 0));
            dest.writeInt(vat_percentage_amount);
            dest.writeByte((byte) (is_service_tax_enabled ? 1 : 0));
            dest.writeByte((byte) (is_service_tax_visible ? 1 : 0));
            dest.writeInt(service_tax_percentage_amount);
            dest.writeByte((byte) (is_service_fee_enabled ? 1 : 0));
            dest.writeInt(service_fee_percentage_amount);
            dest.writeByte((byte) (is_checkout_comment_enabled ? 1 : 0));
            dest.writeByte((byte) (is_replacement_dish_enabled ? 1 : 0));
            dest.writeString(customer_type);
            // writeList writes each element through writeValue with a type tag, matching the
            // readList calls in the constructor.
            dest.writeList(cuisines);
            dest.writeList(food_characteristicses);
            dest.writeList(menus);
            dest.writeList(discounts);
            dest.writeString(web_path);
            dest.writeByte((byte) (is_test ? 1 : 0));
            dest.writeList(payment_types);
            dest.writeString(url_key);
            dest.writeString(website);
            dest.writeString(customer_phone);
            dest.writeByte((byte) (is_new ? 1 : 0));
            dest.writeString(delivery_fee_type);
            dest.writeByte((byte) (is_promoted ? 1 : 0));
            dest.writeInt(maximum_express_order_amount);
            dest.writeInt(budget);
        }
    }

    /**
     * City reference with an id, a display name and a URL key, parcelled in that order.
     */
    public static class City implements Parcelable
    {
        public int id;
        public String name;
        public String url_key;

        public City() {}

        protected City(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            url_key = in.readString();
        }

        public static final Creator<City> CREATOR = new Creator<City>()
        {
            @Override
            public City createFromParcel(Parcel in)
            {
                return new City(in);
            }

            @Override
            public City[] newArray(int size)
            {
                return new City[size];
            }
        };

        @Override
        public String toString()
        {
            return "City{" + "id=" + id + ", name='" + name + '\'' + ", url_key='" + url_key + '\'' + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(url_key);
        }
    }

    /**
     * is_accepting_global_vouchers is kept and parcelled as a String, not a boolean, so its text
     * passes through unchanged and unparsed.
     */
    public static class Chain implements Parcelable
    {
        public int id;
        public String is_accepting_global_vouchers;

        public Chain() {}

        protected Chain(Parcel in)
        {
            id = in.readInt();
            is_accepting_global_vouchers = in.readString();
        }

        public static final Creator<Chain> CREATOR = new Creator<Chain>()
        {
            @Override
            public Chain createFromParcel(Parcel in)
            {
                return new Chain(in);
            }

            @Override
            public Chain[] newArray(int size)
            {
                return new Chain[size];
            }
        };

        @Override
        public String toString()
        {
            return "Chain{" + "id=" + id + ", is_accepting_global_vouchers='" + is_accepting_global_vouchers + '\'' + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(is_accepting_global_vouchers);
        }
    }

    /**
     * Cuisine tag with the same shape and parcel order as City.
     */
    public static class Cuisine implements Parcelable
    {
        public int id;
        public String name;
        public String url_key;

        public Cuisine() {}

        protected Cuisine(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            url_key = in.readString();
        }

        public static final Creator<Cuisine> CREATOR = new Creator<Cuisine>()
        {
            @Override
            public Cuisine createFromParcel(Parcel in)
            {
                return new Cuisine(in);
            }

            @Override
            public Cuisine[] newArray(int size)
            {
                return new Cuisine[size];
            }
        };

        @Override
        public String toString()
        {
            return "Cuisine{" + "id=" + id + ", name='" + name + '\'' + ", url_key='" + url_key + '\'' + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(url_key);
        }
    }

    /**
     * Food characteristic with two flags, parcelled after id and name as one byte each.
     */
    public static class FoodCharacteristic implements Parcelable
    {
        public int id;
        public String name;
        public boolean is_halal;
        public boolean is_vegetarian;

        public FoodCharacteristic() {}

        protected FoodCharacteristic(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            is_halal = in.readByte() != 0;
            is_vegetarian = in.readByte() != 0;
        }

        public static final Creator<FoodCharacteristic> CREATOR = new Creator<FoodCharacteristic>()
        {
            @Override
            public FoodCharacteristic createFromParcel(Parcel in)
            {
                return new FoodCharacteristic(in);
            }

            @Override
            public FoodCharacteristic[] newArray(int size)
            {
                return new FoodCharacteristic[size];
            }
        };

        @Override
        public String toString()
        {
            return "FoodCharacteristic{" + "id=" + id + ", name='" + name + '\'' + ", is_halal=" + is_halal + ", is_vegetarian=" + is_vegetarian + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeByte((byte) (is_halal ? 1 : 0));
            dest.writeByte((byte) (is_vegetarian ? 1 : 0));
        }
    }

    /**
     * One menu with a daily time window and its categories; isOpening decides from the clock
     * whether the window covers the present moment.
     */
    public static class Menu implements Parcelable
    {
        private final static String TAG = Menu.class.getSimpleName();
        /**
         * Compared against type in isDelivery.
         */
        private final static String TYPE_DELIVERY = "delivery";

        public int id;
        public String name;
        /**
         * Both times are "hour:minute" strings; isOpening takes the part before the colon as the
         * hour of day and the part after as the minute.
         */
        public String opening_time;
        public String closing_time;
        public String type;
        public ArrayList<MenuCategory> menu_categories;

        public Menu() {}

        protected Menu(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            opening_time = in.readString();
            closing_time = in.readString();
            type = in.readString();
            // createTypedArrayList calls MenuCategory.CREATOR directly with no per-element class
            // name, so it only pairs with the writeTypedList call in writeToParcel; a null list
            // written there reads back as null.
            menu_categories = in.createTypedArrayList(MenuCategory.CREATOR);
        }

        public static final Creator<Menu> CREATOR = new Creator<Menu>()
        {
            @Override
            public Menu createFromParcel(Parcel in)
            {
                return new Menu(in);
            }

            @Override
            public Menu[] newArray(int size)
            {
                return new Menu[size];
            }
        };

        /**
         * The constant sits on the left of equals, so a null type yields false instead of
         * throwing.
         */
        public boolean isDelivery() {
            return TYPE_DELIVERY.equals(type);
        }

        /**
         * Exact text match only: "0:00" to "23:59" qualifies, while "00:00" to "23:59" or "0:00"
         * to "23:59:59" does not.
         */
        public boolean isAllDayMenu() {
            return "0:00".equals(opening_time) && "23:59".equals(closing_time);
        }

        /**
         * Builds today's opening and closing instants from the strings, shifts one by a day when
         * the window crosses midnight, and returns false only when now is strictly before opening
         * or strictly after closing. A missing or unparsable value never yields false: a parse
         * failure is logged and the method returns true.
         */
        public boolean isOpening() {
            boolean isOpening = false;

            // The three calendars are created in this order from the current instant, so opening
            // is no later than current and closing is no earlier; an empty time string leaves its
            // bound at that instant, and it then never rejects.
            Calendar openingTime = Calendar.getInstance();
            Calendar currentTime = Calendar.getInstance();
            Calendar closingTime = Calendar.getInstance();
            // Each calendar gets the time zone returned by the application object's method, so the
            // hour and minute set below are read in that zone, not the device default.
            openingTime.setTimeZone(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).delete_NLEAIMatting());
            currentTime.setTimeZone(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).delete_NLEAIMatting());
            closingTime.setTimeZone(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).delete_NLEAIMatting());
            try {
                if (!StringUtils.isEmpty(opening_time)) {
                    // A string without a colon gives one element and index 1 throws, and a
                    // non-numeric part throws NumberFormatException; both end in the catch below.
                    String[] openingTimeString = opening_time.split(":");
                    openingTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openingTimeString[0]));
                    openingTime.set(Calendar.MINUTE, Integer.parseInt(openingTimeString[1]));
                }

                if (!StringUtils.isEmpty(closing_time)) {
                    String[] closingTimeString = closing_time.split(":");
                    closingTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(closingTimeString[0]));
                    closingTime.set(Calendar.MINUTE, Integer.parseInt(closingTimeString[1]));

                    // Minute 59 gets second 59 so "23:59" covers the last minute up to 23:59:59.
                    // Any other minute closes at second 0, e.g. "22:30" becomes 22:30:00, so
                    // 22:30:15 already counts as closed.
                    if (Integer.parseInt(closingTimeString[1]) == 59) {
                        closingTime.set(Calendar.SECOND, 59);
                    } else {
                        closingTime.set(Calendar.SECOND, 0);
                    }
                }

                // a closing time earlier than the opening time spans midnight: after today's
                // closing it falls on the next day, otherwise the opening falls on the previous day
                if (closingTime.before(openingTime)) {
                    // Example with 22:00 to 02:00: at 23:30, now is after today's 02:00, so
                    // closing moves to tomorrow 02:00 and 23:30 falls inside. At 01:00, opening
                    // moves back to yesterday 22:00 and 01:00 again falls inside.
                    if (currentTime.after(closingTime)) {
                        closingTime.add(Calendar.DATE, 1);
                    } else {
                        openingTime.add(Calendar.DATE, -1);
                    }
                }

                // Rejects only when now is strictly before opening; the exact opening instant
                // counts as open.
                if (!currentTime.equals(openingTime) && !currentTime.after(openingTime)) {
                    return isOpening;
                }
                // Rejects only when now is strictly after closing; the exact closing instant still
                // counts as open.
                if (!currentTime.equals(closingTime) && !currentTime.before(closingTime)) {
                    return isOpening;
                }
            } catch (Exception e) {
                // A malformed time is logged as a warning and not rethrown, so control reaches the
                // final return and the menu is treated as open.
                Log.w(TAG, e);
            }
            // Reached when both bounds pass or when parsing failed above.
            return true;
        }

        @Override
        public String toString()
        {
            return "Menu{" + "id=" + id + ", name='" + name + '\'' + ", opening_time='" + opening_time + '\'' + ", closing_time='" + closing_time + '\'' + ", type='" + type + '\'' + ", menu_categories=" + menu_categories + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(opening_time);
            dest.writeString(closing_time);
            dest.writeString(type);
            // Pairs with createTypedArrayList in the Parcel constructor; elements are written
            // without class names.
            dest.writeTypedList(menu_categories);
        }
    }

    /**
     * Menu section holding products; products travel as a typed list, and is_popular_category is
     * written last, after them.
     */
    public static class MenuCategory implements Parcelable
    {
        public int id;
        public String name;
        public String file_path;
        public String mobify_file_path;
        public String file_name;
        public ArrayList<Product> products;
        public boolean is_popular_category;

        public MenuCategory() {}

        protected MenuCategory(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            file_path = in.readString();
            mobify_file_path = in.readString();
            file_name = in.readString();
            // Typed read via Product's CREATOR, matching writeTypedList; a null list written comes
            // back null.
            products = in.createTypedArrayList(Product.CREATOR);
            is_popular_category = in.readByte() != 0;
        }

        public static final Creator<MenuCategory> CREATOR = new Creator<MenuCategory>()
        {
            @Override
            public MenuCategory createFromParcel(Parcel in)
            {
                return new MenuCategory(in);
            }

            @Override
            public MenuCategory[] newArray(int size)
            {
                return new MenuCategory[size];
            }
        };

        /**
         * Copies only id and name into a new Product; every other field keeps its default, so
         * product_variations is null and isCustomizableDish returns false for the result.
         */
        public Product toProductModel() {
            Product productModel = new Product();
            productModel.id = this.id;
            productModel.name = this.name;
            return productModel;
        }

        @Override
        public String toString()
        {
            return "MenuCategory{" + "id=" + id + ", name='" + name + '\'' + ", file_path='" + file_path + '\'' + ", mobify_file_path='" + mobify_file_path + '\'' + ", file_name='" + file_name + '\'' + ", products=" + products + ", is_popular_category=" + is_popular_category + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(file_path);
            dest.writeString(mobify_file_path);
            dest.writeString(file_name);
            dest.writeTypedList(products);
            dest.writeByte((byte) (is_popular_category ? 1 : 0));
        }
    }

    /**
     * Menu item carrying its display price as text and its priced variations as a typed list.
     */
    public static class Product implements Parcelable
    {
        public int id;
        public String code;
        public String name;
        public String description;
        public boolean is_half_type_available;
        public String display_price;
        public String file_path;
        public boolean is_express_item;
        public boolean is_popular;
        public ArrayList<ProductVariation> product_variations;

        public Product() {}

        protected Product(Parcel in)
        {
            id = in.readInt();
            code = in.readString();
            name = in.readString();
            description = in.readString();
            is_half_type_available = in.readByte() != 0;
            display_price = in.readString();
            file_path = in.readString();
            is_express_item = in.readByte() != 0;
            is_popular = in.readByte() != 0;
            product_variations = in.createTypedArrayList(ProductVariation.CREATOR);
        }

        public static final Creator<Product> CREATOR = new Creator<Product>()
        {
            @Override
            public Product createFromParcel(Parcel in)
            {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size)
            {
                return new Product[size];
            }
        };

        @Override
        public String toString()
        {
            return "Product{" + "id=" + id + ", code='" + code + '\'' + ", name='" + name + '\'' + ", description='" + description + '\'' + ", is_half_type_available=" + is_half_type_available + ", display_price='" + display_price + '\'' + ", file_path='" + file_path + '\'' + ", is_express_item=" + is_express_item + ", is_popular=" + is_popular + ", product_variations=" + product_variations + '}';
        }

        /**
         * True when there are two or more variations, or when the single first variation has at
         * least one topping or one choice. Example: one variation with empty toppings and two
         * choices gives true; one variation with both lists null gives false; a null or empty
         * product_variations gives false.
         */
        public boolean isCustomizableDish() {
            return product_variations != null && product_variations.size() > 0 &&
                    (product_variations.size() > 1 ||
                            (product_variations.get(0) != null && product_variations.get(0).toppings != null &&
                                    product_variations.get(0).toppings.size() > 0) ||
                            (product_variations.get(0) != null && product_variations.get(0).choices != null &&
                                    product_variations.get(0).choices.size() > 0));
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeByte((byte) (is_half_type_available ? 1 : 0));
            dest.writeString(display_price);
            dest.writeString(file_path);
            dest.writeByte((byte) (is_express_item ? 1 : 0));
            dest.writeByte((byte) (is_popular ? 1 : 0));
            dest.writeTypedList(product_variations);
        }
    }

    /**
     * Vendor payment method; only id is used by the matching logic in this file.
     */
    public static class Payment implements Parcelable
    {
        public int id;
        public String name;
        public String description;
        public String file_name;
        public String payment_type_code;
        public String checkout_text;
        public boolean has_need_for_change;
        public boolean is_need_for_change_required;
        public boolean is_hosted;
        public boolean is_using_juspay;
        public boolean is_express_delivery_eligible;

        public Payment(){}

        protected Payment(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            description = in.readString();
            file_name = in.readString();
            payment_type_code = in.readString();
            checkout_text = in.readString();
            has_need_for_change = in.readByte() != 0;
            is_need_for_change_required = in.readByte() != 0;
            is_hosted = in.readByte() != 0;
            is_using_juspay = in.readByte() != 0;
            is_express_delivery_eligible = in.readByte() != 0;
        }

        public static final Creator<Payment> CREATOR = new Creator<Payment>()
        {
            @Override
            public Payment createFromParcel(Parcel in)
            {
                return new Payment(in);
            }

            @Override
            public Payment[] newArray(int size)
            {
                return new Payment[size];
            }
        };

        /**
         * Returns true when any non-null entry equals this payment's id; a null or empty list
         * gives false. The loop does not stop at the first match, but the result is the same
         * either way.
         */
        public boolean isSupportedPayment(ArrayList<Integer> supportedPayments) {
            boolean supported = false;
            if (supportedPayments != null && supportedPayments.size() > 0) {
                for (Integer supportedPayment : supportedPayments) {
                    // The null test comes before the comparison because comparing int with Integer
                    // unboxes it, which would throw on null; unboxing also means values are
                    // compared, not references.
                    if (supportedPayment != null && this.id == supportedPayment) {
                        supported = true;
                    }
                }
            }
            return supported;
        }

        @Override
        public String toString()
        {
            return "Payment{" + "id=" + id + ", name='" + name + '\'' + ", description='" + description + '\'' + ", file_name='" + file_name + '\'' + ", payment_type_code='" + payment_type_code + '\'' + ", checkout_text='" + checkout_text + '\'' + ", has_need_for_change=" + has_need_for_change + ", is_need_for_change_required=" + is_need_for_change_required + ", is_hosted=" + is_hosted + ", is_using_juspay=" + is_using_juspay + ", is_express_delivery_eligible=" + is_express_delivery_eligible + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(file_name);
            dest.writeString(payment_type_code);
            dest.writeString(checkout_text);
            dest.writeByte((byte) (has_need_for_change ? 1 : 0));
            dest.writeByte((byte) (is_need_for_change_required ? 1 : 0));
            dest.writeByte((byte) (is_hosted ? 1 : 0));
            dest.writeByte((byte) (is_using_juspay ? 1 : 0));
            dest.writeByte((byte) (is_express_delivery_eligible ? 1 : 0));
        }
    }

    /**
     * Priced variant of a product; choices and toppings share the Choice type and are parcelled in
     * that order, choices first.
     */
    public static class ProductVariation implements Parcelable
    {
        public int id;
        public String name;
        public String code;
        public float price;
        public float container_price;
        public float price_before_discount;
        public ArrayList<Choice> choices;
        public ArrayList<Choice> toppings;
        public ArrayList<Characteristic> characteristics;
        public boolean is_vegetarian;
        public boolean is_nonvegetarian;
        public String spiciness;

        public ProductVariation() {}

        protected ProductVariation(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            code = in.readString();
            price = in.readFloat();
            container_price = in.readFloat();
            price_before_discount = in.readFloat();
            choices = in.createTypedArrayList(Choice.CREATOR);
            // Must stay second among the typed lists, right after choices, to match the order in
            // writeToParcel.
            toppings = in.createTypedArrayList(Choice.CREATOR);
            characteristics = in.createTypedArrayList(Characteristic.CREATOR);
            is_vegetarian = in.readByte() != 0;
            is_nonvegetarian = in.readByte() != 0;
            spiciness = in.readString();
        }

        public static final Creator<ProductVariation> CREATOR = new Creator<ProductVariation>()
        {
            @Override
            public ProductVariation createFromParcel(Parcel in)
            {
                return new ProductVariation(in);
            }

            @Override
            public ProductVariation[] newArray(int size)
            {
                return new ProductVariation[size];
            }
        };

        @Override
        public String toString()
        {
            return "ProductVariation{" + "id=" + id + ", name='" + name + '\'' + ", code='" + code + '\'' + ", price=" + price + ", container_price=" + container_price + ", price_before_discount=" + price_before_discount + ", choices=" + choices + ", toppings=" + toppings + ", is_vegetarian=" + is_vegetarian + ", is_nonvegetarian=" + is_nonvegetarian + ", spiciness='" + spiciness + '\'' + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(code);
            dest.writeFloat(price);
            dest.writeFloat(container_price);
            dest.writeFloat(price_before_discount);
            dest.writeTypedList(choices);
            dest.writeTypedList(toppings);
            dest.writeTypedList(characteristics);
            dest.writeByte((byte) (is_vegetarian ? 1 : 0));
            dest.writeByte((byte) (is_nonvegetarian ? 1 : 0));
            dest.writeString(spiciness);
        }
    }

    /**
     * Selection group with minimum and maximum quantities and its options, parcelled as a typed
     * list last.
     */
    public static class Choice implements Parcelable
    {
        public int id;
        public String name;
        public int quantity_minimum;
        public int quantity_maximum;
        public boolean is_half_half_applicable;
        public ArrayList<Option> options;

        public Choice() {}

        protected Choice(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            quantity_minimum = in.readInt();
            quantity_maximum = in.readInt();
            is_half_half_applicable = in.readByte() != 0;
            options = in.createTypedArrayList(Option.CREATOR);
        }

        public static final Creator<Choice> CREATOR = new Creator<Choice>()
        {
            @Override
            public Choice createFromParcel(Parcel in)
            {
                return new Choice(in);
            }

            @Override
            public Choice[] newArray(int size)
            {
                return new Choice[size];
            }
        };

        @Override
        public String toString()
        {
            return "Choice{" + "id=" + id + ", name='" + name + '\'' + ", quantity_minimum=" + quantity_minimum + ", quantity_maximum=" + quantity_maximum + ", is_half_half_applicable=" + is_half_half_applicable + ", options=" + options + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(quantity_minimum);
            dest.writeInt(quantity_maximum);
            dest.writeByte((byte) (is_half_half_applicable ? 1 : 0));
            dest.writeTypedList(options);
        }
    }

    /**
     * A single selectable option with its current and pre-discount price, both as floats.
     */
    public static class Option implements Parcelable
    {
        public int id;
        public String name;
        public String description;
        public float price;
        public float price_before_discount;

        public Option() {}

        protected Option(Parcel in)
        {
            id = in.readInt();
            name = in.readString();
            description = in.readString();
            price = in.readFloat();
            price_before_discount = in.readFloat();
        }

        public static final Creator<Option> CREATOR = new Creator<Option>()
        {
            @Override
            public Option createFromParcel(Parcel in)
            {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size)
            {
                return new Option[size];
            }
        };

        @Override
        public String toString()
        {
            return "Option{" + "id=" + id + ", name='" + name + '\'' + ", description='" + description + '\'' + ", price=" + price + ", price_before_discount=" + price_before_discount + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeFloat(price);
            dest.writeFloat(price_before_discount);
        }
    }

    /**
     * Named group of Item entries; unlike the other nested lists in the menu tree, items is
     * parcelled with writeList and readList.
     */
    public static class Characteristic implements Parcelable {
        public boolean display_title;
        public ArrayList<Item> items;
        public String name;

        public Characteristic() {}

        protected Characteristic(Parcel in)
        {
            display_title = in.readByte() != 0;
            items = new ArrayList<>();
            // Creating the list before readList means items is never a null reference after
            // unparcelling.
            in.readList(items, Item.class.getClassLoader());
            name = in.readString();
        }

        public static final Creator<Characteristic> CREATOR = new Creator<Characteristic>()
        {
            @Override
            public Characteristic createFromParcel(Parcel in)
            {
                return new Characteristic(in);
            }

            @Override
            public Characteristic[] newArray(int size)
            {
                return new Characteristic[size];
            }
        };

        @Override
        public String toString()
        {
            return "Characteristic{" + "display_title=" + display_title + ", items=" + items + ", name='" + name + '\'' + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeByte((byte) (display_title ? 1 : 0));
            dest.writeList(items);
            dest.writeString(name);
        }
    }

    /**
     * Note that code is written and read before id; both sides must keep that order.
     */
    public static class Item implements Parcelable
    {
        public int code;
        public int id;
        public String name;
        public String tag;
        public boolean use_symbol;

        public Item() {}

        protected Item(Parcel in)
        {
            code = in.readInt();
            id = in.readInt();
            name = in.readString();
            tag = in.readString();
            use_symbol = in.readByte() != 0;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>()
        {
            @Override
            public Item createFromParcel(Parcel in)
            {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size)
            {
                return new Item[size];
            }
        };

        @Override
        public String toString()
        {
            return "Item{" + "code=" + code + ", id=" + id + ", name='" + name + '\'' + ", tag='" + tag + '\'' + ", use_symbol=" + use_symbol + '}';
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(code);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(tag);
            dest.writeByte((byte) (use_symbol ? 1 : 0));
        }
    }

    /**
     * Discount definition whose dates and times stay as raw strings; nothing in this file parses
     * or applies them.
     */
    public static class DiscountOffer implements Parcelable {

        public int id;
        public String name;
        public String description;
        public String start_date;
        public String end_date;
        public String opening_time;
        public String closing_time;
        public String condition_type;
        public int condition_object;
        public int minimum_order_value;
        public String discount_type;
        public int discount_amount;
        public String bogo_discount_unit;
        public int vendor_id;
        public int promotional_limit;

        public DiscountOffer() {
        }

        /**
         * Reads all fifteen fields in declaration order, the same order writeToParcel writes them.
         */
        protected DiscountOffer(Parcel in) {
            id = in.readInt();
            name = in.readString();
            description = in.readString();
            start_date = in.readString();
            end_date = in.readString();
            opening_time = in.readString();
            closing_time = in.readString();
            condition_type = in.readString();
            condition_object = in.readInt();
            minimum_order_value = in.readInt();
            discount_type = in.readString();
            discount_amount = in.readInt();
            bogo_discount_unit = in.readString();
            vendor_id = in.readInt();
            promotional_limit = in.readInt();
        }

        public static final Parcelable.Creator<DiscountOffer> CREATOR = new Parcelable.Creator<DiscountOffer>() {
            @Override
            public DiscountOffer createFromParcel(Parcel in) {
                return new DiscountOffer(in);
            }

            @Override
            public DiscountOffer[] newArray(int size) {
                return new DiscountOffer[size];
            }
        };

        @Override
        public String toString() {
            return "DiscountOffer{" + "id=" + id + ", name='" + name + '\'' + ", description='" + description + '\'' + ", start_date='" + start_date + '\'' + ", end_date='" + end_date + '\'' + ", opening_time='" + opening_time + '\'' + ", closing_time='" + closing_time + '\'' + ", condition_type='" + condition_type + '\'' + ", condition_object=" + condition_object + ", minimum_order_value=" + minimum_order_value + ", discount_type='" + discount_type + '\'' + ", discount_amount=" + discount_amount + ", bogo_discount_unit='" + bogo_discount_unit + '\'' + ", vendor_id=" + vendor_id + ", promotional_limit=" + promotional_limit + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor above exactly, since the Parcel
            // stores no field names.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(start_date);
            dest.writeString(end_date);
            dest.writeString(opening_time);
            dest.writeString(closing_time);
            dest.writeString(condition_type);
            dest.writeInt(condition_object);
            dest.writeInt(minimum_order_value);
            dest.writeString(discount_type);
            dest.writeInt(discount_amount);
            dest.writeString(bogo_discount_unit);
            dest.writeInt(vendor_id);
            dest.writeInt(promotional_limit);
        }
    }
}
