/*
 * Wraps the keyword search's restaurant list and defines RestaurantModel, the restaurant record
 * that screens pass around. The outer class only exposes its list, and the getter returns that
 * list itself, so a caller's changes show up in the model. A RestaurantModel can be built three
 * ways: empty through the public constructor and then filled by setters, from a PoiModel or an
 * InboxPoi through the two factory methods, or from a Parcel through CREATOR. Only RestaurantModel
 * is Parcelable; the wrapper is not.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The restaurants the keyword search returns (RestaurantManager.searchRestaurantWithKeyword), and
 * the restaurant the review editor, photo upload and report screens carry between them.
 */
public class RestaurantTipsWithKeywordModelRoot {

    private List<RestaurantModel> restaurants;

    public List<RestaurantModel> getRestaurants() {
        return restaurants;
    }

    /**
     * Every field has a setter, so a holder can change, for example, bookingId or isSelected on a
     * model it received before passing it on.
     */
    public static class RestaurantModel implements Parcelable {
        private int id;
        private String name;
        private String address;
        private int type;
        private String searchKey;
        /**
         * An int, not a boolean, copied straight from PoiModel.isVirtualPoi and parcelled with
         * writeInt.
         */
        private int isVirtualPoi;
        private boolean isSelected;
        private int regionId;
        private String bookingId;
        private PhotoModel doorPhoto;

        public RestaurantModel() {
        }

        /** The name falls back to nameOtherLang when the poi has no name. */
        public static RestaurantModel createModelFromPoiModel(PoiModel poi) {
            RestaurantModel model = new RestaurantModel();
            // A null poi yields an empty model, never null. Its id, type and regionId are 0, every
            // string and doorPhoto are null, and isSelected is false.
            if (poi == null) {
                return model;
            }
            model.id = poi.poiId;
            // Both null and "" count as no name, but a single space is kept because isEmpty does
            // not trim. Example: name "" with nameOtherLang "X" gives "X".
            model.name = poi.name == null || poi.name.isEmpty() ? poi.nameOtherLang : poi.name;
            model.address = poi.address;
            model.type = poi.mType;
            model.isVirtualPoi = poi.isVirtualPoi;
            model.isSelected = poi.isChecked;
            model.regionId = poi.regionId;
            model.doorPhoto = poi.doorPhoto;
            // This factory never sets searchKey or bookingId, so they stay null until a setter
            // runs.
            return model;
        }

        /** The inbox message's restaurant (NotificationModelRoot.InboxPoi), as the POI form above. */
        public static RestaurantModel createModelFromIndexPoiModel(NotificationModelRoot.InboxPoi poi) {
            // A null poi gives an empty model here too. Unlike the PoiModel factory, name is
            // copied with no fallback, and type, isVirtualPoi and isSelected are left at 0 and
            // false.
            RestaurantModel model = new RestaurantModel();
            if (poi == null) {
                return model;
            }
            model.id = poi.poiId;
            model.name = poi.name;
            model.address = poi.address;
            model.regionId = poi.regionId;
            model.doorPhoto = poi.doorPhoto;
            return model;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public int getIsVirtualPoi() {
            return isVirtualPoi;
        }

        public void setIsVirtualPoi(int isVirtualPoi) {
            this.isVirtualPoi = isVirtualPoi;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getBookingId() {
            return bookingId;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }

        public PhotoModel getDoorPhoto() {
            return doorPhoto;
        }

        public void setDoorPhoto(PhotoModel doorPhoto) {
            this.doorPhoto = doorPhoto;
        }

        /**
         * Reads the ten fields in the order writeToParcel writes them. A mismatch would not throw;
         * it would assign values to the wrong fields or shift every later read.
         */
        protected RestaurantModel(Parcel in) {
            id = in.readInt();
            name = in.readString();
            address = in.readString();
            type = in.readInt();
            searchKey = in.readString();
            isVirtualPoi = in.readInt();
            isSelected = in.readByte() != 0;
            regionId = in.readInt();
            bookingId = in.readString();
            doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(address);
            dest.writeInt(type);
            dest.writeString(searchKey);
            dest.writeInt(isVirtualPoi);
            dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
            dest.writeInt(regionId);
            dest.writeString(bookingId);
            dest.writeParcelable(doorPhoto, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RestaurantModel> CREATOR = new Creator<RestaurantModel>() {
            @Override
            public RestaurantModel createFromParcel(Parcel in) {
                return new RestaurantModel(in);
            }

            @Override
            public RestaurantModel[] newArray(int size) {
                return new RestaurantModel[size];
            }
        };
    }
}
