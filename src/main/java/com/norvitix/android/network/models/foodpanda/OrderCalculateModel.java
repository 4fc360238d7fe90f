/*
 * Holds the result of an order calculation so it can be passed between Android components as a
 * Parcelable: a status code and a Data object with order-wide money totals, per-vendor carts and
 * vouchers. Each class writes its fields to a Parcel in a fixed sequence and reads them back in
 * that same sequence in its Parcel constructor, which is reached through its CREATOR.
 * OrderCalculateModel writes Data as one nested parcelable, and Data writes typed lists of
 * VendorCart and Voucher, so one write call serialises the whole tree. Data also counts the
 * available products across all vendor carts.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The top-level object. data may be null, and writeParcelable and readParcelable carry a null
 * through a round trip as null.
 */
public class OrderCalculateModel implements Parcelable {

    public int status_code;
    public Data data;

    @Override
    public String toString() {
        return "OrderCalculateModel{" +
                "status_code=" + status_code +
                ", data=" + data +
                '}';
    }

    public OrderCalculateModel() {}

    /**
     * Used by CREATOR. It reads in the same order that writeToParcel writes: status_code first,
     * then data. Data's class loader is passed so that readParcelable can find Data.CREATOR from
     * the class name stored in the stream.
     */
    protected OrderCalculateModel(Parcel in) {
        status_code = in.readInt();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel. newArray
     * only allocates an array of nulls of the requested size, and the nested classes' CREATORs
     * behave the same way.
     */
    public static final Creator<OrderCalculateModel> CREATOR = new Creator<OrderCalculateModel>() {
        @Override
        public OrderCalculateModel createFromParcel(Parcel in) {
            return new OrderCalculateModel(in);
        }

        @Override
        public OrderCalculateModel[] newArray(int size) {
            return new OrderCalculateModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no fields hold special objects such as file descriptors. The nested classes
        // return 0 for the same reason.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor. Swapping these two writes would make
        // readInt consume the start of the Data entry and misalign everything after it.
        dest.writeInt(status_code);
        dest.writeParcelable(data, flags);
    }

    /**
     * Order-wide totals from the calculation. It also parcels and prints exception_type, message
     * and developer_message. These are not declared here, so they are inherited from DataModel.
     */
    public static class Data extends DataModel implements Parcelable {
        /**
         * Amounts are floats. Nothing in this class recomputes them or checks one total against
         * another.
         */
        public float subtotal;
        public float subtotal_before_discount;
        public float subtotal_after_product_discount;
        public float subtotal_after_discount;
        public float subtotal_after_discount_and_delivery_fee;
        public float subtotal_after_discount_and_service_fee;
        public float subtotal_after_discount_and_delivery_fee_and_service_fee;
        public float total_value;
        public float group_joiner_total;
        public float container_charge;
        public float delivery_fee;
        public float vat_total;
        public float voucher_total;
        public float discount_total;
        public float delivery_fee_discount;
        public float service_tax_total;
        public float service_fee_total;
        public float payable_amount;
        public float wallet_pending_points_to_earn;
        public float wallet_confirmed_points_to_earn;
        public float coins_discount;
        public float rider_tip;
        /**
         * Either list may be null. writeTypedList records a null list and createTypedArrayList
         * returns null for it, so null survives a round trip.
         */
        public ArrayList<VendorCart> vendor_cart;
        public ArrayList<Voucher> voucher;
        public boolean is_express_delivery_available;

        public static final String API_VOUCHER_ORDER_AMOUNT_NOT_REACHED_EXCEPTION = "ApiVoucherOrderAmountNotReachedException";

        public Data() {}

        @Override
        public String toString() {
            // The lists are printed through ArrayList.toString, which calls each VendorCart's and
            // Voucher's own toString, so one call dumps the whole tree.
            return "Data{" +
                    "subtotal=" + subtotal +
                    ", subtotal_before_discount=" + subtotal_before_discount +
                    ", subtotal_after_product_discount=" + subtotal_after_product_discount +
                    ", subtotal_after_discount=" + subtotal_after_discount +
                    ", subtotal_after_discount_and_delivery_fee=" + subtotal_after_discount_and_delivery_fee +
                    ", subtotal_after_discount_and_service_fee=" + subtotal_after_discount_and_service_fee +
                    ", subtotal_after_discount_and_delivery_fee_and_service_fee=" + subtotal_after_discount_and_delivery_fee_and_service_fee +
                    ", total_value=" + total_value +
                    ", group_joiner_total=" + group_joiner_total +
                    ", container_charge=" + container_charge +
                    ", delivery_fee=" + delivery_fee +
                    ", vat_total=" + vat_total +
                    ", voucher_total=" + voucher_total +
                    ", discount_total=" + discount_total +
                    ", delivery_fee_discount=" + delivery_fee_discount +
                    ", service_tax_total=" + service_tax_total +
                    ", service_fee_total=" + service_fee_total +
                    ", payable_amount=" + payable_amount +
                    ", wallet_pending_points_to_earn=" + wallet_pending_points_to_earn +
                    ", wallet_confirmed_points_to_earn=" + wallet_confirmed_points_to_earn +
                    ", coins_discount=" + coins_discount +
                    ", rider_tip=" + rider_tip +
                    ", vendor_cart=" + vendor_cart +
                    ", voucher=" + voucher +
                    ", is_express_delivery_available=" + is_express_delivery_available +
                    ", exception_type='" + exception_type + '\'' +
                    ", message='" + message + '\'' +
                    ", developer_message='" + developer_message + '\'' +
                    '}';
        }

        /**
         * Walks every cart and every product in it, and counts the products whose is_available is
         * true. For example, if one cart holds three products of which two are available and a
         * second cart has null products, the result is 2.
         */
        public int getNumberOfAvailableProducts(){

            int numOfProducts = 0;

            // A null or empty cart list returns 0 without looping.
            if(vendor_cart != null && vendor_cart.size() > 0){
                for(VendorCart item : vendor_cart){
                    // Null carts and carts whose products list is null or empty are skipped
                    // instead of throwing.
                    if(item != null && item.products != null && item.products.size() > 0){
                        for(PlaceOrderRequestModel.Product product : item.products){
                            // Only non-null products flagged available add to the count. A product
                            // that appears in two carts is counted once per entry, because nothing
                            // checks for duplicates.
                            if(product != null && product.is_available){
                                numOfProducts++;
                            }
                        }
                    }
                }
            }

            return numOfProducts;
        }

        /**
         * Reads 22 floats, the two typed lists, one byte and three strings, mirroring
         * writeToParcel exactly. Adding or removing a field in only one of the two methods shifts
         * every later read.
         */
        protected Data(Parcel in) {
            subtotal = in.readFloat();
            subtotal_before_discount = in.readFloat();
            subtotal_after_product_discount = in.readFloat();
            subtotal_after_discount = in.readFloat();
            subtotal_after_discount_and_delivery_fee = in.readFloat();
            subtotal_after_discount_and_service_fee = in.readFloat();
            subtotal_after_discount_and_delivery_fee_and_service_fee = in.readFloat();
            total_value = in.readFloat();
            group_joiner_total = in.readFloat();
            container_charge = in.readFloat();
            delivery_fee = in.readFloat();
            vat_total = in.readFloat();
            voucher_total = in.readFloat();
            discount_total = in.readFloat();
            delivery_fee_discount = in.readFloat();
            service_tax_total = in.readFloat();
            service_fee_total = in.readFloat();
            payable_amount = in.readFloat();
            wallet_pending_points_to_earn = in.readFloat();
            wallet_confirmed_points_to_earn = in.readFloat();
            coins_discount = in.readFloat();
            rider_tip = in.readFloat();
            // The item CREATORs are given directly, so the typed-list format stores no class name
            // per element. The writer must therefore use writeTypedList, not writeList.
            vendor_cart = in.createTypedArrayList(VendorCart.CREATOR);
            voucher = in.createTypedArrayList(Voucher.CREATOR);
            // The boolean travels as a byte, and any non-zero byte reads as true.
            is_express_delivery_available = in.readByte() != 0;
            // The inherited strings come last, after this class's own fields. readString returns
            // null wherever null was written.
            exception_type = in.readString();
            message = in.readString();
            developer_message = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(subtotal);
            dest.writeFloat(subtotal_before_discount);
            dest.writeFloat(subtotal_after_product_discount);
            dest.writeFloat(subtotal_after_discount);
            dest.writeFloat(subtotal_after_discount_and_delivery_fee);
            dest.writeFloat(subtotal_after_discount_and_service_fee);
            dest.writeFloat(subtotal_after_discount_and_delivery_fee_and_service_fee);
            dest.writeFloat(total_value);
            dest.writeFloat(group_joiner_total);
            dest.writeFloat(container_charge);
            dest.writeFloat(delivery_fee);
            dest.writeFloat(vat_total);
            dest.writeFloat(voucher_total);
            dest.writeFloat(discount_total);
            dest.writeFloat(delivery_fee_discount);
            dest.writeFloat(service_tax_total);
            dest.writeFloat(service_fee_total);
            dest.writeFloat(payable_amount);
            dest.writeFloat(wallet_pending_points_to_earn);
            dest.writeFloat(wallet_confirmed_points_to_earn);
            dest.writeFloat(coins_discount);
            dest.writeFloat(rider_tip);
            dest.writeTypedList(vendor_cart);
            dest.writeTypedList(voucher);
            // Stored as 1 for true and 0 for false, to match the readByte() != 0 test in the
            // constructor.
            dest.writeByte((byte) (is_express_delivery_available ? 1 : 0));
            // The inherited DataModel fields are written last, to match the read order.
            dest.writeString(exception_type);
            dest.writeString(message);
            dest.writeString(developer_message);
        }
    }

    /**
     * Totals for one vendor's part of the order, plus vendor_id, the products that
     * getNumberOfAvailableProducts scans, and minimum-order fields. Its money fields overlap
     * Data's, but it has no payable_amount or coins_discount, so the two parcel layouts are not
     * interchangeable.
     */
    public static class VendorCart implements Parcelable {
        public float subtotal;
        public float subtotal_before_discount;
        public float subtotal_after_product_discount;
        public float subtotal_after_discount;
        public float subtotal_after_discount_and_delivery_fee;
        public float subtotal_after_discount_and_service_fee;
        public float subtotal_after_discount_and_delivery_fee_and_service_fee;
        public float total_value;
        public float group_joiner_total;
        public float container_charge;
        public float delivery_fee;
        public float vat_total;
        public float voucher_total;
        public float discount_total;
        public float delivery_fee_discount;
        public float service_tax_total;
        public float service_fee_total;
        public float wallet_pending_points_to_earn;
        public float wallet_confirmed_points_to_earn;
        public float rider_tip;
        public int vendor_id;
        /**
         * Elements are PlaceOrderRequestModel.Product, parcelled through that class's own CREATOR.
         * Its is_available flag drives the product count in Data.
         */
        public ArrayList<PlaceOrderRequestModel.Product> products;
        public float minimum_order_amount;
        public float minimum_order_amount_difference;

        public VendorCart() {}

        @Override
        public String toString() {
            return "VendorCart{" +
                    "subtotal=" + subtotal +
                    ", subtotal_before_discount=" + subtotal_before_discount +
                    ", subtotal_after_product_discount=" + subtotal_after_product_discount +
                    ", subtotal_after_discount=" + subtotal_after_discount +
                    ", subtotal_after_discount_and_delivery_fee=" + subtotal_after_discount_and_delivery_fee +
                    ", subtotal_after_discount_and_service_fee=" + subtotal_after_discount_and_service_fee +
                    ", subtotal_after_discount_and_delivery_fee_and_service_fee=" + subtotal_after_discount_and_delivery_fee_and_service_fee +
                    ", total_value=" + total_value +
                    ", group_joiner_total=" + group_joiner_total +
                    ", container_charge=" + container_charge +
                    ", delivery_fee=" + delivery_fee +
                    ", vat_total=" + vat_total +
                    ", voucher_total=" + voucher_total +
                    ", discount_total=" + discount_total +
                    ", delivery_fee_discount=" + delivery_fee_discount +
                    ", service_tax_total=" + service_tax_total +
                    ", service_fee_total=" + service_fee_total +
                    ", wallet_pending_points_to_earn=" + wallet_pending_points_to_earn +
                    ", wallet_confirmed_points_to_earn=" + wallet_confirmed_points_to_earn +
                    ", rider_tip=" + rider_tip +
                    ", vendor_id=" + vendor_id +
                    ", products=" + products +
                    ", minimum_order_amount=" + minimum_order_amount +
                    ", minimum_order_amount_difference=" + minimum_order_amount_difference +
                    '}';
        }

        /**
         * Reads 20 floats, then vendor_id, then the product list through
         * PlaceOrderRequestModel.Product.CREATOR, then two more floats. The minimum-order floats
         * come after the list, so the list must be fully consumed before they are read.
         */
        protected VendorCart(Parcel in) {
            subtotal = in.readFloat();
            subtotal_before_discount = in.readFloat();
            subtotal_after_product_discount = in.readFloat();
            subtotal_after_discount = in.readFloat();
            subtotal_after_discount_and_delivery_fee = in.readFloat();
            subtotal_after_discount_and_service_fee = in.readFloat();
            subtotal_after_discount_and_delivery_fee_and_service_fee = in.readFloat();
            total_value = in.readFloat();
            group_joiner_total = in.readFloat();
            container_charge = in.readFloat();
            delivery_fee = in.readFloat();
            vat_total = in.readFloat();
            voucher_total = in.readFloat();
            discount_total = in.readFloat();
            delivery_fee_discount = in.readFloat();
            service_tax_total = in.readFloat();
            service_fee_total = in.readFloat();
            wallet_pending_points_to_earn = in.readFloat();
            wallet_confirmed_points_to_earn = in.readFloat();
            rider_tip = in.readFloat();
            vendor_id = in.readInt();
            products = in.createTypedArrayList(PlaceOrderRequestModel.Product.CREATOR);
            minimum_order_amount = in.readFloat();
            minimum_order_amount_difference = in.readFloat();
        }

        public static final Creator<VendorCart> CREATOR = new Creator<VendorCart>() {
            @Override
            public VendorCart createFromParcel(Parcel in) {
                return new VendorCart(in);
            }

            @Override
            public VendorCart[] newArray(int size) {
                return new VendorCart[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step, field for field, with the Parcel constructor above. That includes
            // keeping vendor_id as an int between the floats and the product list.
            dest.writeFloat(subtotal);
            dest.writeFloat(subtotal_before_discount);
            dest.writeFloat(subtotal_after_product_discount);
            dest.writeFloat(subtotal_after_discount);
            dest.writeFloat(subtotal_after_discount_and_delivery_fee);
            dest.writeFloat(subtotal_after_discount_and_service_fee);
            dest.writeFloat(subtotal_after_discount_and_delivery_fee_and_service_fee);
            dest.writeFloat(total_value);
            dest.writeFloat(group_joiner_total);
            dest.writeFloat(container_charge);
            dest.writeFloat(delivery_fee);
            dest.writeFloat(vat_total);
            dest.writeFloat(voucher_total);
            dest.writeFloat(discount_total);
            dest.writeFloat(delivery_fee_discount);
            dest.writeFloat(service_tax_total);
            dest.writeFloat(service_fee_total);
            dest.writeFloat(wallet_pending_points_to_earn);
            dest.writeFloat(wallet_confirmed_points_to_earn);
            dest.writeFloat(rider_tip);
            dest.writeInt(vendor_id);
            dest.writeTypedList(products);
            dest.writeFloat(minimum_order_amount);
            dest.writeFloat(minimum_order_amount_difference);
        }
    }

    /**
     * Voucher details kept entirely as strings, including dates, opening hours and amounts such as
     * minimum_order_value and value. This class does no parsing, so callers that need numbers or
     * times must convert these themselves.
     */
    public static class Voucher implements Parcelable {

        public String id;
        public String code;
        public String customer_code;
        public String start_date;
        public String end_date;
        public String opening_hour;
        public String closing_hour;
        public String type;
        public String minimum_order_value;
        public String value;
        public String value_type;
        public String free_gift_text;

        public Voucher() {}

        @Override
        public String toString() {
            return "Voucher{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", customer_code='" + customer_code + '\'' +
                    ", start_date='" + start_date + '\'' +
                    ", end_date='" + end_date + '\'' +
                    ", opening_hour='" + opening_hour + '\'' +
                    ", closing_hour='" + closing_hour + '\'' +
                    ", type='" + type + '\'' +
                    ", minimum_order_value='" + minimum_order_value + '\'' +
                    ", value='" + value + '\'' +
                    ", value_type='" + value_type + '\'' +
                    ", free_gift_text='" + free_gift_text + '\'' +
                    '}';
        }

        /**
         * Reads the twelve strings in declaration order, matching writeToParcel. Null fields are
         * kept, because readString returns null where writeString wrote null.
         */
        protected Voucher(Parcel in) {
            id = in.readString();
            code = in.readString();
            customer_code = in.readString();
            start_date = in.readString();
            end_date = in.readString();
            opening_hour = in.readString();
            closing_hour = in.readString();
            type = in.readString();
            minimum_order_value = in.readString();
            value = in.readString();
            value_type = in.readString();
            free_gift_text = in.readString();
        }

        public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
            @Override
            public Voucher createFromParcel(Parcel in) {
                return new Voucher(in);
            }

            @Override
            public Voucher[] newArray(int size) {
                return new Voucher[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the declaration order. Moving a field here without moving it in
            // the constructor would silently swap values between fields, since all of them are
            // strings.
            dest.writeString(id);
            dest.writeString(code);
            dest.writeString(customer_code);
            dest.writeString(start_date);
            dest.writeString(end_date);
            dest.writeString(opening_hour);
            dest.writeString(closing_hour);
            dest.writeString(type);
            dest.writeString(minimum_order_value);
            dest.writeString(value);
            dest.writeString(value_type);
            dest.writeString(free_gift_text);
        }
    }
}
