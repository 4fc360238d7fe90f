/*
 * Models a home list as a list of blocks, where each block holds items that may themselves hold
 * further items. The outer class is a plain holder and is not Parcelable. HomePagePoiModel and
 * ItemModel are, so a block or an item can be handed between Android components on its own. Each
 * writeToParcel writes fields in a fixed order, and the matching Parcel constructor, reached
 * through CREATOR, reads that order back. Children are nested through writeTypedList, which calls
 * each child's writeToParcel in turn, so a whole tree is flattened recursively.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePagePoiModelRoot {

    /**
     * Has no initializer, so it stays null until a caller assigns it.
     */
    public ArrayList<HomePagePoiModel> homePagePoiModel;

    /**
     * This is the outer target array in home list
     */
    public static class HomePagePoiModel implements Parcelable {
        /**
         * Starts as an empty list for newly constructed blocks. The Parcel constructor replaces
         * it, and a null list written to a parcel comes back as null rather than empty.
         */
        public ArrayList<ItemModel> items = new ArrayList<>();
        public String homeBlockId;
        public String type;
        public String title;
        public int templateId;
        public String query;
        public String url;
        public String carouselRotationTime;

        public HomePagePoiModel() {

        }

        /**
         * Reads items first, then the strings and templateId in the order writeToParcel writes
         * them. Changing either method alone would misalign every later field.
         */
        protected HomePagePoiModel(Parcel in) {
            items = in.createTypedArrayList(ItemModel.CREATOR);
            homeBlockId = in.readString();
            type = in.readString();
            title = in.readString();
            templateId = in.readInt();
            query = in.readString();
            url = in.readString();
            carouselRotationTime = in.readString();
        }

        /**
         * Covers items, homeBlockId, type, templateId, title and query; url and
         * carouselRotationTime are not included in the text.
         */
        @Override
        public String toString() {
            return "HomePagePoiModel{" +
                    "items='" + items + '\'' +
                    "homeBlockId='" + homeBlockId + '\'' +
                    "type='" + type + '\'' +
                    "templateId='" + templateId + '\'' +
                    "title='" + title + '\'' +
                    "query='" + query + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(items);
            dest.writeString(homeBlockId);
            dest.writeString(type);
            dest.writeString(title);
            dest.writeInt(templateId);
            dest.writeString(query);
            dest.writeString(url);
            dest.writeString(carouselRotationTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HomePagePoiModel> CREATOR = new Creator<HomePagePoiModel>() {
            @Override
            public HomePagePoiModel createFromParcel(Parcel in) {
                return new HomePagePoiModel(in);
            }

            @Override
            public HomePagePoiModel[] newArray(int size) {
                return new HomePagePoiModel[size];
            }
        };

        /**
         * This is the nested target array in home list
         */
        public static class ItemModel implements Parcelable {
            public static final String BLOCK_KEY_VOUCHER = "Voucher";
            public static final String BLOCK_KEY_TAKEAWAY = "Takeaway";
            public static final String BLOCK_KEY_BOOKING = "Booking";
            public static final String BLOCK_KEY_ORPAY = "NorviTixPay";

            /**
             * Children are of this same type, so an item can form a tree of any depth. The list
             * starts empty for new instances and is replaced when read from a parcel.
             */
            public ArrayList<ItemModel> items = new ArrayList<>();
            public String homeBlockId;
            public String title;
            public String androidPhoto;
            public int templateId;
            public String query;
            public String url;
            public String route;
            public String type;
            public String photo;
            public boolean isNew = false;
            public String carouselBestRatedNearBy;
            public String carouselBestRatedNearByImg;
            public String carouselOfferNearBy;
            public String carouselOfferNearByImg;
            public String carouselTableAvailableNowImg;
            public String carouselTableAvailableNowQuery;
            public String showTag;
            public String packageName;
            public int[] displayPosition;
            public String desc;
            public String blockKey;

            public ItemModel() {

            }

            /**
             * homeBlockId is read before items, unlike the declaration order, because
             * writeToParcel writes it first.
             */
            protected ItemModel(Parcel in) {
                homeBlockId = in.readString();
                // Recurses through this class's own CREATOR, so each child is rebuilt by this same
                // constructor, including its own items. For example, an item with two childless
                // children reads a count of 2, then each child reads its own count of 0.
                items = in.createTypedArrayList(CREATOR);
                title = in.readString();
                androidPhoto = in.readString();
                templateId = in.readInt();
                query = in.readString();
                url = in.readString();
                route = in.readString();
                type = in.readString();
                photo = in.readString();
                // isNew travels as a single byte, 1 or 0, at the matching position in
                // writeToParcel.
                isNew = in.readByte() != 0;
                carouselBestRatedNearBy = in.readString();
                carouselBestRatedNearByImg = in.readString();
                carouselOfferNearBy = in.readString();
                carouselOfferNearByImg = in.readString();
                carouselTableAvailableNowImg = in.readString();
                carouselTableAvailableNowQuery = in.readString();
                showTag = in.readString();
                packageName = in.readString();
                // Read as a length-prefixed int array. A null displayPosition round-trips as null.
                displayPosition = in.createIntArray();
                desc = in.readString();
                blockKey = in.readString();
            }

            public static final Creator<ItemModel> CREATOR = new Creator<ItemModel>() {
                @Override
                public ItemModel createFromParcel(Parcel in) {
                    return new ItemModel(in);
                }

                @Override
                public ItemModel[] newArray(int size) {
                    return new ItemModel[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(homeBlockId);
                dest.writeTypedList(items);
                dest.writeString(title);
                dest.writeString(androidPhoto);
                dest.writeInt(templateId);
                dest.writeString(query);
                dest.writeString(url);
                dest.writeString(route);
                dest.writeString(type);
                dest.writeString(photo);
                dest.writeByte((byte) (isNew ? 1 : 0));
                dest.writeString(carouselBestRatedNearBy);
                dest.writeString(carouselBestRatedNearByImg);
                dest.writeString(carouselOfferNearBy);
                dest.writeString(carouselOfferNearByImg);
                dest.writeString(carouselTableAvailableNowImg);
                dest.writeString(carouselTableAvailableNowQuery);
                dest.writeString(showTag);
                dest.writeString(packageName);
                dest.writeIntArray(displayPosition);
                dest.writeString(desc);
                dest.writeString(blockKey);
            }

            /**
             * Prints identifiers, children, title, photos, template, query, type and route. The
             * carousel, tag, package, position, description and blockKey fields are not printed.
             */
            @Override
            public String toString() {
                return "ItemModel{" +
                        "homeBlockId='" + homeBlockId + '\'' +
                        "items='" + items + '\'' +
                        "title='" + title + '\'' +
                        "androidPhoto='" + androidPhoto + '\'' +
                        "templateId='" + templateId + '\'' +
                        "query='" + query + '\'' +
                        "type='" + type + '\'' +
                        "route='" + route + '\'' +
                        "photo='" + photo + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
