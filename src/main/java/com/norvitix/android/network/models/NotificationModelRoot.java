/*
 * Carries a batch of notification entries through an Android Parcel: the root holds a results
 * list, a count and a cachedTime string, and each NotificationMode entry holds scalar fields plus
 * nine nested payload objects. Every class writes its fields in writeToParcel and reads them back
 * in its Parcel constructor in the same sequence, and its static CREATOR calls that constructor,
 * so each write and read pair is one wire format and the two halves must change together. Nested
 * payloads travel through writeParcelable and readParcelable, so a payload left null on the
 * writing side comes back null. Six of the nine payload classes also implement Serializable with a
 * fixed serialVersionUID.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root container whose parcel layout is results, then count, then cachedTime; count is its own
 * field and nothing in this class keeps it equal to results.size().
 */
public class NotificationModelRoot implements Parcelable {
    /**
     * Entries are flattened one after another by writeTypedList, each through its own
     * writeToParcel, and rebuilt with NotificationMode.CREATOR.
     */
    public ArrayList<NotificationMode> results;
    public int count;
    public String cachedTime;

    /**
     * Starts with an empty list rather than null, so code that builds a root by hand can add
     * entries at once and writeToParcel writes a size of zero instead of the null-list marker.
     */
    public NotificationModelRoot() {
        this.results = new ArrayList<>();
    }

    /**
     * One notification entry; any of its String or payload fields may be null, and the parcel
     * round trip keeps such fields null.
     */
    public static class NotificationMode implements Parcelable {
        public String messageId;
        public int regionId;
        public int messageTypeId;
        public int deviceTypeId;
        public int destinationTypeId;
        public String destinationUrl;
        public String senderName;
        public String subject;
        public String description;
        public DoorPhoto descriptionPhoto;
        public String publishTime;
        public DoorPhoto iconPhoto;
        public int eventType;
        public int isDelete;
        public int isRead;
        public InboxPoi poi;
        public InboxBooking booking;
        public InboxOffer offer;
        public InboxReview review;
        public InboxUserProfile userProfile;
        public InboxEvent event;
        public InboxPhoto photo;
        public InboxAward award;
        public InboxVoucher voucher;

        public NotificationMode() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.messageId);
            dest.writeInt(this.regionId);
            dest.writeInt(this.messageTypeId);
            dest.writeInt(this.deviceTypeId);
            dest.writeInt(this.destinationTypeId);
            dest.writeString(this.destinationUrl);
            dest.writeString(this.senderName);
            dest.writeString(this.subject);
            dest.writeString(this.description);
            // writeParcelable records the object's class name before its own fields, or a null
            // marker when descriptionPhoto is unset, so the reader knows whether to rebuild an
            // object.
            dest.writeParcelable(this.descriptionPhoto, flags);
            dest.writeString(this.publishTime);
            dest.writeParcelable(this.iconPhoto, flags);
            dest.writeInt(this.eventType);
            dest.writeInt(this.isDelete);
            dest.writeInt(this.isRead);
            // All nine payloads are written even when null, so the reader always consumes nine
            // payload slots in this fixed order, whatever subset is actually set.
            dest.writeParcelable(this.poi, flags);
            dest.writeParcelable(this.booking, flags);
            dest.writeParcelable(this.offer, flags);
            dest.writeParcelable(this.review, flags);
            dest.writeParcelable(this.userProfile, flags);
            dest.writeParcelable(this.event, flags);
            dest.writeParcelable(this.photo, flags);
            dest.writeParcelable(this.award, flags);
            dest.writeParcelable(this.voucher, flags);
        }

        /**
         * Decodes only what writeToParcel produced; the parcel holds no version or field tags, so
         * it depends entirely on position.
         */
        protected NotificationMode(Parcel in) {
            this.messageId = in.readString();
            this.regionId = in.readInt();
            this.messageTypeId = in.readInt();
            this.deviceTypeId = in.readInt();
            this.destinationTypeId = in.readInt();
            this.destinationUrl = in.readString();
            this.senderName = in.readString();
            this.subject = in.readString();
            this.description = in.readString();
            // readParcelable uses the given class loader to find the class named in the parcel and
            // its CREATOR, and returns null for a slot that was written as null.
            this.descriptionPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
            this.publishTime = in.readString();
            this.iconPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
            this.eventType = in.readInt();
            this.isDelete = in.readInt();
            this.isRead = in.readInt();
            // From here on the reads follow the payload order used in writeToParcel: poi, booking,
            // offer, review, userProfile, event, photo, award, voucher.
            this.poi = in.readParcelable(InboxPoi.class.getClassLoader());
            this.booking = in.readParcelable(InboxBooking.class.getClassLoader());
            this.offer = in.readParcelable(InboxOffer.class.getClassLoader());
            this.review = in.readParcelable(InboxReview.class.getClassLoader());
            this.userProfile = in.readParcelable(InboxUserProfile.class.getClassLoader());
            this.event = in.readParcelable(InboxEvent.class.getClassLoader());
            this.photo = in.readParcelable(InboxPhoto.class.getClassLoader());
            this.award = in.readParcelable(InboxAward.class.getClassLoader());
            this.voucher = in.readParcelable(InboxVoucher.class.getClassLoader());
        }

        /**
         * The root's Parcel constructor passes this to readTypedList; createFromParcel delegates
         * to the protected constructor, and newArray only allocates an array of nulls of the
         * requested size.
         */
        public static final Creator<NotificationMode> CREATOR = new Creator<NotificationMode>() {
            @Override
            public NotificationMode createFromParcel(Parcel source) {
                return new NotificationMode(source);
            }

            @Override
            public NotificationMode[] newArray(int size) {
                return new NotificationMode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Can be both parceled and Java-serialized; the fixed serialVersionUID stops Java
     * serialization from deriving an id from the class shape, so stored copies keep the same id
     * across compatible edits.
     */
    public static class InboxPoi implements Serializable, Parcelable {
        public static final long serialVersionUID = 7382351359868556980L;
        public int poiId;
        public int regionId;
        public String name;
        public String address;
        public boolean isPaidAccount;
        public PhotoModel doorPhoto;
        public DistrictModel district;

        public InboxPoi() {
        }


        public int getPoiId() {
            return poiId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public boolean isPaidAccount() {
            return isPaidAccount;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.poiId);
            dest.writeInt(this.regionId);
            dest.writeString(this.name);
            dest.writeString(this.address);
            // The flag travels as byte 1 or 0, and the constructor treats any non-zero byte as
            // true.
            dest.writeByte(this.isPaidAccount ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.doorPhoto, 0);
            dest.writeParcelable(this.district, flags);
        }

        protected InboxPoi(Parcel in) {
            this.poiId = in.readInt();
            this.regionId = in.readInt();
            this.name = in.readString();
            this.address = in.readString();
            this.isPaidAccount = in.readByte() != 0;
            this.doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
            // district is read last because it was written last; the class loader is needed to
            // resolve DistrictModel's CREATOR.
            this.district = in.readParcelable(DistrictModel.class.getClassLoader());
        }

        public static final Creator<InboxPoi> CREATOR = new Creator<InboxPoi>() {
            @Override
            public InboxPoi createFromParcel(Parcel source) {
                return new InboxPoi(source);
            }

            @Override
            public InboxPoi[] newArray(int size) {
                return new InboxPoi[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Payload of a booking id, a region id and an appeal flag, parceled as two ints and one byte.
     */
    public static class InboxBooking implements Serializable, Parcelable {

        public static final long serialVersionUID = 7382351359868556984L;

        public int bookingId;
        public int regionId;
        public boolean allowAppeal;

        public InboxBooking() {
        }

        public int getBookingId() {
            return bookingId;
        }

        public int getRegionId() {
            return regionId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bookingId);
            dest.writeInt(this.regionId);
            dest.writeByte(this.allowAppeal ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills an existing instance instead of creating one; it reads the same three values in
         * the same order as the Parcel constructor, so a layout change must be made in
         * writeToParcel, here and in the constructor alike.
         */
        public void readFromParcel(Parcel source) {
            this.bookingId = source.readInt();
            this.regionId = source.readInt();
            this.allowAppeal = source.readByte() != 0;
        }

        protected InboxBooking(Parcel in) {
            this.bookingId = in.readInt();
            this.regionId = in.readInt();
            this.allowAppeal = in.readByte() != 0;
        }

        public static final Creator<InboxBooking> CREATOR = new Creator<InboxBooking>() {
            @Override
            public InboxBooking createFromParcel(Parcel source) {
                return new InboxBooking(source);
            }

            @Override
            public InboxBooking[] newArray(int size) {
                return new InboxBooking[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Offer payload whose parcel layout places the nested tmOfferDetail between offerType and
     * discountType.
     */
    public static class InboxOffer implements Serializable, Parcelable {
        public static final long serialVersionUID = 7382351359868556983L;

        public int couponId;
        public int regionId;
        public int offerType;
        public TMOfferModel tmOfferDetail;
        public int discountType;

        public InboxOffer() {
        }

        public int getCouponId() {
            return couponId;
        }

        public int getRegionId() {
            return regionId;
        }

        public int getOfferType() {
            return offerType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.couponId);
            dest.writeInt(this.regionId);
            dest.writeInt(this.offerType);
            // Because the nested detail sits in the middle of the layout, its own read must
            // consume exactly what its write produced, or discountType will be read from the wrong
            // position.
            dest.writeParcelable(this.tmOfferDetail, flags);
            dest.writeInt(this.discountType);
        }

        protected InboxOffer(Parcel in) {
            this.couponId = in.readInt();
            this.regionId = in.readInt();
            this.offerType = in.readInt();
            this.tmOfferDetail = in.readParcelable(TMOfferModel.class.getClassLoader());
            this.discountType = in.readInt();
        }

        public static final Creator<InboxOffer> CREATOR = new Creator<InboxOffer>() {
            @Override
            public InboxOffer createFromParcel(Parcel source) {
                return new InboxOffer(source);
            }

            @Override
            public InboxOffer[] newArray(int size) {
                return new InboxOffer[size];
            }
        };

        public int getDiscountType() {
            return discountType;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Review payload: three ints followed by itemId as a string.
     */
    public static class InboxReview implements Serializable, Parcelable {
        public static final long serialVersionUID = 7382351359868556981L;
        public int reviewId;
        public int regionId;
        public int itemType;
        public String itemId;

        public InboxReview() {
        }


        public int getReviewId() {
            return reviewId;
        }

        public int getRegionId() {
            return regionId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.reviewId);
            dest.writeInt(this.regionId);
            dest.writeInt(this.itemType);
            // itemId is the one String here; a null value is written as a null string and read
            // back as null.
            dest.writeString(this.itemId);
        }

        protected InboxReview(Parcel in) {
            this.reviewId = in.readInt();
            this.regionId = in.readInt();
            this.itemType = in.readInt();
            this.itemId = in.readString();
        }

        public static final Creator<InboxReview> CREATOR = new Creator<InboxReview>() {
            @Override
            public InboxReview createFromParcel(Parcel source) {
                return new InboxReview(source);
            }

            @Override
            public InboxReview[] newArray(int size) {
                return new InboxReview[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * User payload parceled as userId, userGrade, ssoUserId, regionId and the isVIP byte, in that
     * order.
     */
    public static class InboxUserProfile implements Serializable, Parcelable {
        public static final long serialVersionUID = 7382351359868556982L;
        public int userId;
        public int userGrade;
        public String ssoUserId;
        public int regionId;
        public boolean isVIP;

        public InboxUserProfile() {
        }


        public int getUserId() {
            return userId;
        }

        public String getSsoUserId() {
            return ssoUserId;
        }

        public int getRegionId() {
            return regionId;
        }

        public int getUserGrade() {
            return userGrade;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userId);
            dest.writeInt(this.userGrade);
            dest.writeString(this.ssoUserId);
            dest.writeInt(this.regionId);
            // isVIP is stored as byte 1 or 0 and restored as true for any non-zero byte.
            dest.writeByte(this.isVIP ? (byte) 1 : (byte) 0);
        }

        protected InboxUserProfile(Parcel in) {
            this.userId = in.readInt();
            this.userGrade = in.readInt();
            this.ssoUserId = in.readString();
            this.regionId = in.readInt();
            this.isVIP = in.readByte() != 0;
        }

        public static final Creator<InboxUserProfile> CREATOR = new Creator<InboxUserProfile>() {
            @Override
            public InboxUserProfile createFromParcel(Parcel source) {
                return new InboxUserProfile(source);
            }

            @Override
            public InboxUserProfile[] newArray(int size) {
                return new InboxUserProfile[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Parcel-only payload of two ints; unlike the booking, offer and similar payloads it has no
     * Serializable support.
     */
    public static class InboxEvent implements Parcelable {
        public int eventId;
        public int regionId;

        public InboxEvent() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.eventId);
            dest.writeInt(this.regionId);
        }

        protected InboxEvent(Parcel in) {
            this.eventId = in.readInt();
            this.regionId = in.readInt();
        }

        public static final Creator<InboxEvent> CREATOR = new Creator<InboxEvent>() {
            @Override
            public InboxEvent createFromParcel(Parcel source) {
                return new InboxEvent(source);
            }

            @Override
            public InboxEvent[] newArray(int size) {
                return new InboxEvent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Photo payload combining three int ids, a url string, a nested urls object and a boolean.
     */
    public static class InboxPhoto implements Parcelable {
        public int regionId;
        public int photoId;
        public int photoPendingId;
        public String url;
        public Urls urls;
        public boolean allowCallSr2Detail;

        public InboxPhoto() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.regionId);
            dest.writeInt(this.photoId);
            dest.writeInt(this.photoPendingId);
            dest.writeString(this.url);
            // urls is parceled with its class name and restored through Urls' class loader; a null
            // urls round-trips as null.
            dest.writeParcelable(this.urls, flags);
            // The final byte carries allowCallSr2Detail, and the reader treats any non-zero byte
            // as true.
            dest.writeByte(this.allowCallSr2Detail ? (byte) 1 : (byte) 0);
        }

        protected InboxPhoto(Parcel in) {
            this.regionId = in.readInt();
            this.photoId = in.readInt();
            this.photoPendingId = in.readInt();
            this.url = in.readString();
            this.urls = in.readParcelable(Urls.class.getClassLoader());
            this.allowCallSr2Detail = in.readByte() != 0;
        }

        public static final Creator<InboxPhoto> CREATOR = new Creator<InboxPhoto>() {
            @Override
            public InboxPhoto createFromParcel(Parcel source) {
                return new InboxPhoto(source);
            }

            @Override
            public InboxPhoto[] newArray(int size) {
                return new InboxPhoto[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Parcel-only payload of a region id and one string, written int first.
     */
    public static class InboxAward implements Parcelable {
        public int regionId;
        public String url;

        public InboxAward() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.regionId);
            dest.writeString(this.url);
        }

        protected InboxAward(Parcel in) {
            this.regionId = in.readInt();
            this.url = in.readString();
        }

        public static final Creator<InboxAward> CREATOR = new Creator<InboxAward>() {
            @Override
            public InboxAward createFromParcel(Parcel source) {
                return new InboxAward(source);
            }

            @Override
            public InboxAward[] newArray(int size) {
                return new InboxAward[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Serializable and Parcelable payload of three ints written and read in the order couponId,
     * transactionId, entityId.
     */
    public static class InboxVoucher implements Serializable, Parcelable {
        public static final long serialVersionUID = 7382351359868556986L;

        public int couponId;
        public int transactionId;
        public int entityId;

        public InboxVoucher() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.couponId);
            dest.writeInt(this.transactionId);
            dest.writeInt(this.entityId);
        }

        protected InboxVoucher(Parcel in) {
            this.couponId = in.readInt();
            this.transactionId = in.readInt();
            this.entityId = in.readInt();
        }

        public static final Creator<InboxVoucher> CREATOR = new Creator<InboxVoucher>() {
            @Override
            public InboxVoucher createFromParcel(Parcel source) {
                return new InboxVoucher(source);
            }

            @Override
            public InboxVoucher[] newArray(int size) {
                return new InboxVoucher[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size, or -1 for a null list, and then each entry without
        // its class name, which is why the reader must supply NotificationMode.CREATOR itself.
        dest.writeTypedList(this.results);
        dest.writeInt(this.count);
        dest.writeString(this.cachedTime);
    }

    /**
     * Private, so instances are built from a parcel only through CREATOR; it reads results, count
     * and cachedTime in the order writeToParcel wrote them.
     */
    private NotificationModelRoot(Parcel in) {
        // results stays a non-null list even when the parcel held a null list
        in.readTypedList(this.results = new ArrayList<>(), NotificationMode.CREATOR);
        this.count = in.readInt();
        this.cachedTime = in.readString();
    }

    /**
     * Parcel and Bundle readers use this field to rebuild the whole batch, and rebuilding each
     * entry in turn runs every nested CREATOR.
     */
    public static final Creator<NotificationModelRoot> CREATOR = new Creator<NotificationModelRoot>() {
        @Override
        public NotificationModelRoot createFromParcel(Parcel source) {
            return new NotificationModelRoot(source);
        }

        @Override
        public NotificationModelRoot[] newArray(int size) {
            return new NotificationModelRoot[size];
        }
    };
}
