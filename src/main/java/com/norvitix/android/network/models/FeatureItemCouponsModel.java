/*
 * Describes feature items that carry coupons, down to each coupon's places and their districts,
 * and lets each nested type be rebuilt from an Android Parcel. A CouponModel nests a Coupon, a
 * Coupon nests lists of photos and Poi entries, and a Poi nests a District and a photo. Each
 * writeToParcel writes its own fields and hands nested objects to their own writeToParcel. Each
 * Parcel constructor must read the same fields in the same order as the matching writeToParcel,
 * because a Parcel holds no field names and one misaligned read shifts every later value.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike its nested types, this wrapper does not implement Parcelable, so only the CouponModel
 * elements, not the wrapper itself, can be written to a Parcel.
 */
public class FeatureItemCouponsModel {

    public List<CouponModel> couponModels;

    /**
     * One coupon feature item; its writeToParcel and Parcel constructor both handle its seven
     * fields as string, photo, string, string, coupon, int, int.
     */
    public static class CouponModel implements Parcelable {

        public String featureItemId;
        public PhotoModel doorPhoto;
        public String title;
        public String url;
        public Coupon coupon;
        public int channelFeatureItemSeq;
        public int channelFeatureItemWeight;

        @Override
        public String toString() {
            return "CouponModel{" +
                    "featureItemId='" + featureItemId + '\'' +
                    ", doorPhoto=" + doorPhoto +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", coupon=" + coupon +
                    ", channelFeatureItemSeq=" + channelFeatureItemSeq +
                    ", channelFeatureItemWeight=" + channelFeatureItemWeight +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.featureItemId);
            // writeParcelable records the object's class name before its fields, or a null marker
            // when doorPhoto is null, so readParcelable can rebuild it, or return null, using
            // PhotoModel's class loader.
            dest.writeParcelable(this.doorPhoto, 0);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeParcelable(this.coupon, 0);
            dest.writeInt(this.channelFeatureItemSeq);
            dest.writeInt(this.channelFeatureItemWeight);
        }

        public CouponModel() {
        }

        /**
         * Adding a field means adding one write and one read at the same position. If a new string
         * were written after title but not read, url would receive that string and the coupon read
         * would start in the wrong place.
         */
        protected CouponModel(Parcel in) {
            this.featureItemId = in.readString();
            this.doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            this.title = in.readString();
            this.url = in.readString();
            this.coupon = in.readParcelable(Coupon.class.getClassLoader());
            this.channelFeatureItemSeq = in.readInt();
            this.channelFeatureItemWeight = in.readInt();
        }

        /**
         * The platform finds this public static field named CREATOR when unparceling a
         * CouponModel; createFromParcel hands off to the Parcel constructor, and newArray only
         * allocates an array of the given size, filled with nulls.
         */
        public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
            @Override
            public CouponModel createFromParcel(Parcel source) {
                return new CouponModel(source);
            }

            @Override
            public CouponModel[] newArray(int size) {
                return new CouponModel[size];
            }
        };

        /**
         * The coupon itself, with its photos, places and an optional offer detail; toString shows
         * only the id, title, photos, url and places.
         */
        public static class Coupon implements Parcelable {

            public int couponId;
            public int regionId;
            public String title;
            public List<PhotoModel> doorPhotos;
            public String couponUrl;
            public int couponType;
            public List<Poi> pois;
            public TMOfferModel tmOfferDetail;
            public boolean isTMOffer;
            public int redeemMethodId;

            @Override
            public String toString() {
                return "Coupon{" +
                        "couponId='" + couponId + '\'' +
                        "title='" + title + '\'' +
                        "doorPhotos='" + doorPhotos + '\'' +
                        "couponUrl='" + couponUrl + '\'' +
                        "pois='" + pois + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.couponId);
                dest.writeInt(this.regionId);
                dest.writeString(this.title);
                // writeTypedList writes the element count and then each element without its class
                // name, or -1 for a null list, for which createTypedArrayList returns null. So
                // doorPhotos must hold only PhotoModel objects, because it is read back with
                // PhotoModel.CREATOR.
                dest.writeTypedList(this.doorPhotos);
                dest.writeString(this.couponUrl);
                dest.writeInt(this.couponType);
                dest.writeTypedList(this.pois);
                // Unlike the photo fields of CouponModel, the offer detail is written with the
                // caller's flags rather than 0.
                dest.writeParcelable(this.tmOfferDetail, flags);
                // The boolean goes as one byte, 1 or 0, and the reader treats any nonzero byte as
                // true.
                dest.writeByte(isTMOffer ? (byte) 1 : (byte) 0);
                dest.writeInt(this.redeemMethodId);
            }

            public Coupon() {
            }

            protected Coupon(Parcel in) {
                this.couponId = in.readInt();
                this.regionId = in.readInt();
                this.title = in.readString();
                this.doorPhotos = in.createTypedArrayList(PhotoModel.CREATOR);
                this.couponUrl = in.readString();
                this.couponType = in.readInt();
                // Pois are read with Poi.CREATOR because the list was written without class names;
                // each Poi in turn reads its own District and photo.
                this.pois = in.createTypedArrayList(Poi.CREATOR);
                this.tmOfferDetail = in.readParcelable(TMOfferModel.class.getClassLoader());
                this.isTMOffer = in.readByte() != 0;
                this.redeemMethodId = in.readInt();
            }

            /**
             * Found when CouponModel reads its coupon field with readParcelable.
             */
            public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
                @Override
                public Coupon createFromParcel(Parcel source) {
                    return new Coupon(source);
                }

                @Override
                public Coupon[] newArray(int size) {
                    return new Coupon[size];
                }
            };
        }

        /**
         * A district entry with its id; its four fields are written and read as string, int,
         * string, string.
         */
        public static class District implements Parcelable {

            public String searchKey;
            public int districtId;
            public String name;
            public String callName;

            @Override
            public String toString() {
                return "District{" +
                        "searchKey='" + searchKey + '\'' +
                        "districtId='" + districtId + '\'' +
                        "name='" + name + '\'' +
                        "callName='" + callName + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.searchKey);
                dest.writeInt(this.districtId);
                dest.writeString(this.name);
                dest.writeString(this.callName);
            }

            public District() {
            }

            /**
             * Reads in write order: searchKey, districtId, name, callName. A null string stays
             * null because writeString marks nulls.
             */
            protected District(Parcel in) {
                this.searchKey = in.readString();
                this.districtId = in.readInt();
                this.name = in.readString();
                this.callName = in.readString();
            }

            /**
             * Used when a Poi's district is rebuilt by readParcelable through District's class
             * loader.
             */
            public static final Parcelable.Creator<District> CREATOR = new Parcelable.Creator<District>() {
                @Override
                public District createFromParcel(Parcel source) {
                    return new District(source);
                }

                @Override
                public District[] newArray(int size) {
                    return new District[size];
                }
            };
        }

        /**
         * A place linked to a coupon, flattened into 36 values in declaration order, which the
         * Parcel constructor repeats exactly; toString prints only poiId, name, district and
         * doorPhoto.
         */
        public static class Poi implements Parcelable {

            public int poiId;
            public String name;
            /**
             * district holds a nested District object, while districtId and districtName below are
             * separate plain fields. Both are sent, and nothing here keeps them in agreement.
             */
            public District district;
            public PhotoModel doorPhoto;
            public String email;
            public int faxCountryCode;
            public int phoneAreaCode;
            public String phoneCountryCode;
            public String phone;
            public int phoneAreaCode2;
            public String phoneCountryCode2;
            public String phone2;
            public String website;
            public int showWebsite;
            public boolean isAllowFax;
            public boolean isPaidAccount;
            public int seatCount;
            public int minSeatPerBook;
            public int maxSeatPerBook;
            public int bookingSeatCount;
            public int tmPoiId;
            public String nameOtherLang;
            public int status;
            public int poiTypeId;
            public int regionId;
            public double mapLatitude;
            public double mapLongitude;
            public int mapZoom;
            public String regionName;
            public int districtId;
            public String districtName;
            public String address;
            public String addressOtherLang;
            public String info;
            public String otherInfo;
            public int doorPhotoId;

            @Override
            public String toString() {
                return "Poi{" +
                        "poiId='" + poiId + '\'' +
                        "name='" + name + '\'' +
                        "district='" + district + '\'' +
                        "doorPhoto='" + doorPhoto + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.poiId);
                dest.writeString(this.name);
                // Both nested objects use the caller's flags. Each may be null, since
                // writeParcelable writes a null marker that readParcelable turns back into null.
                dest.writeParcelable(this.district, flags);
                dest.writeParcelable(this.doorPhoto, flags);
                dest.writeString(this.email);
                dest.writeInt(this.faxCountryCode);
                dest.writeInt(this.phoneAreaCode);
                dest.writeString(this.phoneCountryCode);
                dest.writeString(this.phone);
                dest.writeInt(this.phoneAreaCode2);
                dest.writeString(this.phoneCountryCode2);
                dest.writeString(this.phone2);
                dest.writeString(this.website);
                dest.writeInt(this.showWebsite);
                // Two booleans, one byte each. Reading isPaidAccount before isAllowFax would swap
                // them, because both are bytes and nothing checks which is which.
                dest.writeByte(this.isAllowFax ? (byte) 1 : (byte) 0);
                dest.writeByte(this.isPaidAccount ? (byte) 1 : (byte) 0);
                dest.writeInt(this.seatCount);
                dest.writeInt(this.minSeatPerBook);
                dest.writeInt(this.maxSeatPerBook);
                dest.writeInt(this.bookingSeatCount);
                dest.writeInt(this.tmPoiId);
                dest.writeString(this.nameOtherLang);
                dest.writeInt(this.status);
                dest.writeInt(this.poiTypeId);
                dest.writeInt(this.regionId);
                // Coordinates are written as 8-byte doubles, so they come back exactly; mapZoom
                // follows as an int.
                dest.writeDouble(this.mapLatitude);
                dest.writeDouble(this.mapLongitude);
                dest.writeInt(this.mapZoom);
                dest.writeString(this.regionName);
                dest.writeInt(this.districtId);
                dest.writeString(this.districtName);
                dest.writeString(this.address);
                dest.writeString(this.addressOtherLang);
                dest.writeString(this.info);
                dest.writeString(this.otherInfo);
                dest.writeInt(this.doorPhotoId);
            }

            public Poi() {
            }

            /**
             * Reads the 36 values in the order writeToParcel wrote them. Swapping two reads of the
             * same type, such as phone and phone2, would not fail but would swap the data
             * silently.
             */
            protected Poi(Parcel in) {
                this.poiId = in.readInt();
                this.name = in.readString();
                this.district = in.readParcelable(District.class.getClassLoader());
                this.doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
                this.email = in.readString();
                this.faxCountryCode = in.readInt();
                this.phoneAreaCode = in.readInt();
                this.phoneCountryCode = in.readString();
                this.phone = in.readString();
                this.phoneAreaCode2 = in.readInt();
                this.phoneCountryCode2 = in.readString();
                this.phone2 = in.readString();
                this.website = in.readString();
                this.showWebsite = in.readInt();
                this.isAllowFax = in.readByte() != 0;
                this.isPaidAccount = in.readByte() != 0;
                this.seatCount = in.readInt();
                this.minSeatPerBook = in.readInt();
                this.maxSeatPerBook = in.readInt();
                this.bookingSeatCount = in.readInt();
                this.tmPoiId = in.readInt();
                this.nameOtherLang = in.readString();
                this.status = in.readInt();
                this.poiTypeId = in.readInt();
                this.regionId = in.readInt();
                this.mapLatitude = in.readDouble();
                this.mapLongitude = in.readDouble();
                this.mapZoom = in.readInt();
                this.regionName = in.readString();
                this.districtId = in.readInt();
                this.districtName = in.readString();
                this.address = in.readString();
                this.addressOtherLang = in.readString();
                this.info = in.readString();
                this.otherInfo = in.readString();
                this.doorPhotoId = in.readInt();
            }

            /**
             * Lets createTypedArrayList in Coupon build each Poi from the Parcel.
             */
            public static final Parcelable.Creator<Poi> CREATOR = new Parcelable.Creator<Poi>() {
                @Override
                public Poi createFromParcel(Parcel source) {
                    return new Poi(source);
                }

                @Override
                public Poi[] newArray(int size) {
                    return new Poi[size];
                }
            };
        }
    }
}
