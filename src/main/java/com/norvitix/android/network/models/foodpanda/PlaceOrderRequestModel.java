/*
 * Holds a food delivery order while it is built and sent: a list of products, each with selected
 * choices and toppings, plus vendor, location, vouchers and customer fields, with Gson annotations
 * mapping some JSON names. Products are added, updated, found and removed by matching variation id
 * together with the ids of their choices and toppings, compared as toString text.
 * addOrUpdateProduct, removeProduct and getProduct first sort those lists by id so the order of
 * selection does not matter. getTotalAmount sums each product's base price plus option prices
 * times quantity and stores the result in expected_total_amount. Every nested type is Parcelable,
 * and each Parcel constructor must read fields in exactly the order its writeToParcel writes them.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlaceOrderRequestModel implements Parcelable {

    private static final String TAG = PlaceOrderRequestModel.class.getSimpleName();
    public static final int MAX_PRODUCT_QUANTITY = 20;
    /**
     * Entries are the live Product objects that the lookups hand back, so a caller changing one
     * changes the order itself.
     */
    public final ArrayList<Product> products = new ArrayList<>();
    public int vendor_id;
    /**
     * Overwritten by getTotalAmount each time it runs, so it holds the last computed sum, not a
     * value kept up to date as products change.
     */
    public float expected_total_amount;
    public Location location;
    public final boolean ignore_express_delivery_payment = true;
    public final String expedition_type = "delivery";
    public final String source = "norvitix";
    public final String platform = "norvitix";
    public ArrayList<String> vouchers = new ArrayList<>();
    public int customer_address_id = -1;

    public String customer_mail;
    public String customer_comment;
    public String change_for;
    public int customer_id;
    public int payment_type_id = -1;

    public PlaceOrderRequestModel(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    protected PlaceOrderRequestModel(Parcel in) {
        // Reads follow writeToParcel's order exactly; products is filled in place because the
        // field is final and cannot be reassigned.
        in.readTypedList(products, Product.CREATOR);
        // constant flag and strings written by writeToParcel; the fields are final
        in.readByte();
        in.readString();
        in.readString();
        in.readString();
        vendor_id = in.readInt();
        expected_total_amount = in.readFloat();
        location = in.readParcelable(Location.class.getClassLoader());
        // A null list written by writeStringList comes back as null here, replacing the empty
        // default list.
        vouchers = in.createStringArrayList();
        customer_address_id = in.readInt();
        customer_mail = in.readString();
        customer_comment = in.readString();
        change_for = in.readString();
        customer_id = in.readInt();
        payment_type_id = in.readInt();
    }

    /**
     * One order line: a menu variation with a quantity, a base price and selected choices and
     * toppings; the quantity multiplies the whole line in getTotalPrice.
     */
    public static class Product implements Parcelable {

        public final ArrayList<Choice> choices = new ArrayList<>();
        public final ArrayList<Choice> toppings = new ArrayList<>();
        public int quantity;
        /**
         * Gson accepts either variation_id or product_variation_id when reading JSON and writes
         * variation_id.
         */
        @SerializedName(value = "variation_id", alternate = {"product_variation_id"})
        public int variation_id;

        public String variation_name;
        public int vendor_id;
        public int menu_id;
        public int product_id;
        public int menu_category_id;
        public float total_price;
        public boolean is_vegetarian;
        public boolean is_available;
        public boolean is_express_item;
        public float total_price_before_discount;
        public String name;

        public Product() {
        }

        public Product(int vendor_id, int variation_id) {
            this.vendor_id = vendor_id;
            this.variation_id = variation_id;
        }

        protected Product(Parcel in) {
            in.readTypedList(choices, Choice.CREATOR);
            in.readTypedList(toppings, Choice.CREATOR);
            quantity = in.readInt();
            variation_id = in.readInt();
            variation_name = in.readString();
            vendor_id = in.readInt();
            menu_id = in.readInt();
            product_id = in.readInt();
            menu_category_id = in.readInt();
            total_price = in.readFloat();
            is_vegetarian = in.readByte() != 0;
            is_available = in.readByte() != 0;
            is_express_item = in.readByte() != 0;
            total_price_before_discount = in.readFloat();
            name = in.readString();
        }

        /**
         * Overwrites this product with p's values and returns this for chaining; the lists are
         * refilled with the same Choice objects p holds, so a later change to one Choice shows in
         * both products.
         */
        public Product copy(Product p) {
            choices.clear();
            if (p.choices.size() > 0) {
                choices.addAll(p.choices);
            }
            toppings.clear();
            if (p.toppings.size() > 0) {
                toppings.addAll(p.toppings);
            }
            quantity = p.quantity;
            variation_id = p.variation_id;
            variation_name = p.variation_name;
            vendor_id = p.vendor_id;
            menu_id = p.menu_id;
            product_id = p.product_id;
            menu_category_id = p.menu_category_id;
            total_price = p.total_price;
            is_vegetarian = p.is_vegetarian;
            is_available = p.is_available;
            is_express_item = p.is_express_item;
            total_price_before_discount = p.total_price_before_discount;
            name = p.name;
            return this;
        }

        @Override
        public String toString() {
            return "Product{" +
                    "choices=" + choices +
                    ", toppings=" + toppings +
                    ", variation_id=" + variation_id +
                    "\'}";
        }

        /**
         * Counts the choices whose parent_id equals the argument, e.g. parent ids 7, 7, 9 give 2
         * for an argument of 7; an empty list gives 0.
         */
        public int getChoicesSize(int variationId) {
            int size = 0;
            for (Choice choice : choices) {
                if (choice.parent_id == variationId) {
                    size++;
                }
            }
            return size;
        }

        public int getToppingsSize(int variationId) {
            int size = 0;
            for (Choice choice : toppings) {
                if (choice.parent_id == variationId) {
                    size++;
                }
            }
            return size;
        }

        /**
         * Adds every choice and topping price to the base total_price and multiplies by quantity:
         * base 10, choices 2 and 1.5, quantity 3 gives (10 + 2 + 1.5) * 3 = 40.5, and quantity 0
         * gives 0.
         */
        public float getTotalPrice() {
            float totalPrice = 0.0F;
            totalPrice += total_price;
            if (choices.size() > 0) {
                for (Choice choice : choices) {
                    totalPrice += choice.price;
                }
            }
            if (toppings.size() > 0) {
                for (Choice choice : toppings) {
                    totalPrice += choice.price;
                }
            }
            return totalPrice * quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(choices);
            dest.writeTypedList(toppings);
            dest.writeInt(quantity);
            dest.writeInt(variation_id);
            dest.writeString(variation_name);
            dest.writeInt(vendor_id);
            dest.writeInt(menu_id);
            dest.writeInt(product_id);
            dest.writeInt(menu_category_id);
            dest.writeFloat(total_price);
            dest.writeByte((byte) (is_vegetarian ? 1 : 0));
            dest.writeByte((byte) (is_available ? 1 : 0));
            dest.writeByte((byte) (is_express_item ? 1 : 0));
            dest.writeFloat(total_price_before_discount);
            dest.writeString(name);
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };
    }

    /**
     * A selected option or topping with its own price; parent_id is the value getChoicesSize and
     * getToppingsSize compare against.
     */
    public static class Choice implements Parcelable {
        public int id;
        public String name;
        public int parent_id;
        public float price;

        /**
         * Gson reads this from type or position; because Choice has a no-argument constructor, it
         * stays full when the JSON has neither.
         */
        @SerializedName(value = "type", alternate = {"position"})
        public String type = "full";

        public Choice() {
        }

        public Choice(int id, String name, int parent_id, float price) {
            this.id = id;
            this.name = name;
            this.parent_id = parent_id;
            this.price = price;
        }

        /**
         * Reads id, name, parent_id, type and price, in the order writeToParcel writes them.
         */
        protected Choice(Parcel in) {
            id = in.readInt();
            name = in.readString();
            parent_id = in.readInt();
            type = in.readString();
            price = in.readFloat();
        }

        public static final Creator<Choice> CREATOR = new Creator<Choice>() {
            @Override
            public Choice createFromParcel(Parcel in) {
                return new Choice(in);
            }

            @Override
            public Choice[] newArray(int size) {
                return new Choice[size];
            }
        };

        @Override
        public String toString() {
            return "Choice{" +
                    ", id=" + id + "\'}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(parent_id);
            dest.writeString(type);
            dest.writeFloat(price);
        }
    }

    /**
     * Delivery point given as latitude and longitude with a fixed type string.
     */
    public static class Location implements Parcelable {
        public final String location_type = "polygon";
        public double latitude;
        public double longitude;

        public Location() {
        }

        /**
         * The first argument becomes latitude and the second longitude.
         */
        public Location(double cLatLng, double cLatLng1) {
            this.latitude = cLatLng;
            this.longitude = cLatLng1;
        }

        protected Location(Parcel in) {
            // location_type is written first but is constant
            in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        @Override
        public String toString() {
            return "Location{" +
                    "location_type='" + location_type + '\'' +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(location_type);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }
    }

    @Override
    public String toString() {
        return "PlaceOrderRequestModel{" +
                "products=" + products +
                ", vendor_id=" + vendor_id +
                ", expected_total_amount=" + expected_total_amount +
                ", location=" + location +
                '}';
    }

    /**
     * Recomputes the sum under the model's lock from each non-null product's getTotalPrice, stores
     * it in expected_total_amount and returns it; an empty list gives 0.
     */
    public float getTotalAmount() {
        synchronized (this) {
            expected_total_amount = 0.0F;
            if (products.size() > 0) {
                for (Product product : products) {
                    if (product != null) {
                        expected_total_amount += product.getTotalPrice();
                    }
                }
            }
            return expected_total_amount;
        }
    }

    /**
     * Removes at most one product: the first whose toString matches the argument or, when the
     * argument is marked unavailable, the first with the same variation_id even if its choices
     * differ; nothing changes when none match.
     */
    public void removeProduct(Product product) {
        synchronized (this) {
            // Sorting by id first makes the text comparison ignore the order in which options were
            // picked; this reorders the caller's lists in place.
            sortData(product);
            Product removedProduct = null;
            for (Product needRemoveProduct : products) {
                if (needRemoveProduct.toString().equals(product.toString()) || (!product.is_available && product.variation_id == needRemoveProduct.variation_id)) {
                    removedProduct = needRemoveProduct;
                    break;
                }
            }
            if (removedProduct != null) {
                products.remove(removedProduct);
            }
        }
    }

    private void sortData(Product product) {
        sortChoices(product.choices);
        sortChoices(product.toppings);
    }

    /**
     * Orders in place by ascending id; Collections.sort is stable, so choices with equal ids keep
     * their relative order.
     */
    private void sortChoices(ArrayList<Choice> choices) {
        Collections.sort(choices, new Comparator<Choice>() {
            @Override
            public int compare(Choice choice, Choice t1) {
                return Integer.valueOf(choice.id).compareTo(Integer.valueOf(t1.id));
            }
        });
    }

    /**
     * If a product with the same variation and the same choice and topping ids exists, only its
     * quantity is replaced with the argument's; otherwise the argument object itself is appended,
     * not a copy.
     */
    public void addOrUpdateProduct(Product product) {
        synchronized (this) {
            sortData(product);
            Product updateProduct = null;
            for (Product needUpdateProduct : products) {
                if (needUpdateProduct.toString().equals(product.toString())) {
                    updateProduct = needUpdateProduct;
                    break;
                }
            }
            if (updateProduct != null) {
                updateProduct.quantity = product.quantity;
            } else {
                products.add(product);
            }
        }
    }

    /**
     * Looks up a product with no choices and no toppings; the lock is reentrant, so taking it
     * again in the three-argument overload is allowed.
     */
    public Product getProduct(int variationId) {
        synchronized (this) {
            return getProduct(variationId, null, null);
        }
    }

    /**
     * Builds a new list of every stored product with that product_id, skipping nulls and sorting
     * nothing; the Product objects in it are the stored ones.
     */
    public ArrayList<PlaceOrderRequestModel.Product> getProducts(int productId) {
        synchronized (this) {
            ArrayList<Product> productArray = new ArrayList<>();
            for (Product product : products) {
                if (product != null && product.product_id == productId) {
                    productArray.add(product);
                }
            }
            return productArray;
        }
    }

    /**
     * Null lists count as empty, and non-null ones are sorted in place so their text can match the
     * sorted lists stored products hold. When nothing matches, a fresh Product for this vendor and
     * variation is returned; it is only stored once passed to addOrUpdateProduct.
     */
    public Product getProduct(int variationId, ArrayList<Choice> choices, ArrayList<Choice> toppings) {
        synchronized (this) {
            if (choices != null) {
                sortChoices(choices);
            } else {
                choices = new ArrayList<>();
            }

            if (toppings != null) {
                sortChoices(toppings);
            } else {
                toppings = new ArrayList<>();
            }
            if (products != null && products.size() > 0) {
                for (Product product : products) {
                    // Comparing list text with Choice.toString means matching ids in the same
                    // sorted order; two empty lists both print as [] and match.
                    if (product.variation_id == variationId &&
                            product.choices.toString().equals(choices.toString()) &&
                            product.toppings.toString().equals(toppings.toString())) {
                        return product;
                    }
                }
            }
            return new Product(this.vendor_id, variationId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these in this exact order, so a new field must be added at
        // the same position in both methods.
        dest.writeTypedList(products);
        dest.writeByte((byte) 1);
        dest.writeString(this.expedition_type);
        dest.writeString(this.source);
        dest.writeString(this.platform);
        dest.writeInt(this.vendor_id);
        dest.writeFloat(this.expected_total_amount);
        dest.writeParcelable(location, flags);
        dest.writeStringList(this.vouchers);
        dest.writeInt(this.customer_address_id);
        dest.writeString(this.customer_mail);
        dest.writeString(this.customer_comment);
        dest.writeString(this.change_for);
        dest.writeInt(this.customer_id);
        dest.writeInt(this.payment_type_id);
    }

    public static final Creator<PlaceOrderRequestModel> CREATOR = new Creator<PlaceOrderRequestModel>() {
        @Override
        public PlaceOrderRequestModel createFromParcel(Parcel in) {
            return new PlaceOrderRequestModel(in);
        }

        @Override
        public PlaceOrderRequestModel[] newArray(int size) {
            return new PlaceOrderRequestModel[size];
        }
    };
}
