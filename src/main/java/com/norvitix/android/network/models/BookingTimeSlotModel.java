/*
 * Carries one booking time slot and everything the booking form works with around it: venue ids,
 * date and seat count, diner details, offer lists, menus, policy texts and deposit data. It
 * flattens all of this into an Android Parcel. Writing goes through writeToParcel, and reading
 * goes through the Parcel constructor, which CREATOR calls. Both walk the fields in one fixed
 * order after the superclass's own data, so each read must line up with the matching write. The
 * two nested types, diner details and special request tags, follow the same pattern and are
 * written inside the outer parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.BookingMenuFilterOptionModel;

import java.util.ArrayList;
import java.util.List;


/**
 * All state is in public fields with no getters, so callers read and set them directly. The list
 * fields start empty, so a model built with the no-argument constructor has no null lists until a
 * parcel read replaces them.
 */
public class BookingTimeSlotModel extends APIControlledModel implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel and to size arrays of them.
     * createFromParcel simply delegates to the protected Parcel constructor.
     */
    public static final Creator<BookingTimeSlotModel> CREATOR = new Creator<BookingTimeSlotModel>() {
        @Override
        public BookingTimeSlotModel createFromParcel(Parcel in) {
            return new BookingTimeSlotModel(in);
        }

        @Override
        public BookingTimeSlotModel[] newArray(int size) {
            return new BookingTimeSlotModel[size];
        }
    };
    public boolean isAvailable;
    public int tmPoiId;
    public int regionId;
    public int poiId;
    public String point;
    public String bookingDate;
    public int seat;
    public int timeSlotId;
    public String timeSlot;
    public boolean isSuggested;
    public int deposit;
    public BookingTimeSlotUserInfo userInfo;
    public BookingTimeSlotUserInfo dinerInfo;
    /**
     * Offer lists are written with writeTypedList and rebuilt with createTypedArrayList. A list
     * that was null when written therefore comes back null, not as the empty list set here.
     */
    public ArrayList<TMOfferModel> offers = new ArrayList<>();
    public ArrayList<TMOfferModel> marketCampaignOffers = new ArrayList<>();
    public ArrayList<TMOfferModel> promotionCampaignOffers = new ArrayList<>();
    public ArrayList<TMOfferModel> paymentOffers = new ArrayList<>();
    public ArrayList<BookingTimeSlotSpecialRequest> specialRequestTags = new ArrayList<>();
    public PoiModel poi;
    public TmBookingWidgetModel bookingWidget;
    public ConfirmBookingResultModel.BookingPeriodModel arguments;
    public TakeAwayCheckOutModel.ExceptionDetailModel detail;
    public String remark;
    public String asiaMilesPoint;
    public boolean isSelectedOfferDisabled;
    public String selectedOfferTitle;
    public int basePointForMember;
    public int baseAsiaMilesPointForMember;
    public String allergies;
    public ArrayList<TMOfferModel> promoCodes = new ArrayList<>();
    public boolean hideSpecialRequest;
    public boolean hideFoodAllergies;
    public ArrayList<BookingMenuModel> bookingMenu = new ArrayList<>();
    public VoucherModel.PaymentInfoModel paymentMethod;
    public boolean disableEditSeat;
    public boolean isEnableBookingMenuSeatCheck;
    public boolean showCancellationPolicy;
    public String cancellationPolicyHtml;
    public String serviceChargeHtml;
    public String precautionsHtml;
    public String depositTnc;
    public String depositTag;
    public String depositTncHighlight;
    public String partnerTncHtml;
    public String regDinerName;
    public boolean isForfeitCharged;
    public double price;
    public boolean disableEditPromoCode;
    public boolean isRequireBookingMenu;
    public PointInfoModel pointInfo;
    public List<GenericBadgeModel> badges = new ArrayList<>();
    public String poiGroupName;
    public PhotoModel poiGroupPhoto;
    public ArrayList<BookingMenuFilterOptionModel> bookingMenuFilterOptions = new ArrayList<>();
    public ArrayList<MenuOfferAlertModel> bookingMenuOfferAlert = new ArrayList<>();
    public String partnerWebView;
    public ArrayList<PartnerBookingMenuModel> partnerBookingMenu = new ArrayList<>();
    public int partnerMenuType;
    public int adult;
    public int child;
    public String partnerMenuPriceTag;
    public String depositReleaseReminder;
    public UserStarInfoModel userStarInfo;
    public String seatZoneId;
    public String selectedZone;
    /**
     * These integer lists use the untyped writeList and readList pair rather than the typed list
     * calls, and Integer's class loader resolves each element on read.
     */
    public List<Integer> poiGroupId = new ArrayList<>();
    public List<Integer> availablePhoneAreaCode = new ArrayList<>();
    public List<Integer> disabledSelectedOfferIds = new ArrayList<>();

    /**
     * Left empty for code that builds the model in place and fills its public fields directly.
     */
    public BookingTimeSlotModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so reading out of order silently hands one field's bytes to another: swapping the seat and
     * timeSlotId reads would put the slot id into seat.
     */
    protected BookingTimeSlotModel(Parcel in) {
        // The superclass reads its own data first, to match super.writeToParcel being called first
        // on the write side.
        super(in);
        // Booleans travel as single bytes: true is written as 1, and any nonzero byte reads back
        // as true, so isAvailable true gives byte 1, and 1 != 0 yields true again.
        isAvailable = in.readByte() != 0;
        tmPoiId = in.readInt();
        regionId = in.readInt();
        poiId = in.readInt();
        point = in.readString();
        bookingDate = in.readString();
        seat = in.readInt();
        timeSlotId = in.readInt();
        timeSlot = in.readString();
        isSuggested = in.readByte() != 0;
        deposit = in.readInt();
        // Nested objects are read with their own class loader so that their CREATOR can be found.
        // A null written by writeParcelable reads back as null.
        userInfo = in.readParcelable(BookingTimeSlotUserInfo.class.getClassLoader());
        dinerInfo = in.readParcelable(BookingTimeSlotUserInfo.class.getClassLoader());
        offers = in.createTypedArrayList(TMOfferModel.CREATOR);
        marketCampaignOffers = in.createTypedArrayList(TMOfferModel.CREATOR);
        promotionCampaignOffers = in.createTypedArrayList(TMOfferModel.CREATOR);
        paymentOffers = in.createTypedArrayList(TMOfferModel.CREATOR);
        specialRequestTags = in.createTypedArrayList(BookingTimeSlotSpecialRequest.CREATOR);
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        bookingWidget = in.readParcelable(TmBookingWidgetModel.class.getClassLoader());
        arguments = in.readParcelable(ConfirmBookingResultModel.BookingPeriodModel.class.getClassLoader());
        detail = in.readParcelable(TakeAwayCheckOutModel.ExceptionDetailModel.class.getClassLoader());
        remark = in.readString();
        asiaMilesPoint = in.readString();
        isSelectedOfferDisabled = in.readByte() != 0;
        selectedOfferTitle = in.readString();
        basePointForMember = in.readInt();
        baseAsiaMilesPointForMember = in.readInt();
        allergies = in.readString();
        promoCodes = in.createTypedArrayList(TMOfferModel.CREATOR);
        hideSpecialRequest = in.readByte() != 0;
        hideFoodAllergies = in.readByte() != 0;
        bookingMenu = in.createTypedArrayList(BookingMenuModel.CREATOR);
        paymentMethod = in.readParcelable(VoucherModel.PaymentInfoModel.class.getClassLoader());
        disableEditSeat = in.readByte() != 0;
        isEnableBookingMenuSeatCheck = in.readByte() != 0;
        showCancellationPolicy = in.readByte() != 0;
        cancellationPolicyHtml = in.readString();
        serviceChargeHtml = in.readString();
        precautionsHtml = in.readString();
        depositTnc = in.readString();
        depositTag = in.readString();
        depositTncHighlight = in.readString();
        partnerTncHtml = in.readString();
        regDinerName = in.readString();
        isForfeitCharged = in.readByte() != 0;
        // price is the only double in the layout, so this read must stay readDouble to keep the
        // bytes of the following fields aligned.
        price = in.readDouble();
        disableEditPromoCode = in.readByte() != 0;
        isRequireBookingMenu = in.readByte() != 0;
        pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
        badges = in.createTypedArrayList(GenericBadgeModel.CREATOR);
        poiGroupName = in.readString();
        poiGroupPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        bookingMenuFilterOptions = in.createTypedArrayList(BookingMenuFilterOptionModel.CREATOR);
        bookingMenuOfferAlert = in.createTypedArrayList(MenuOfferAlertModel.CREATOR);
        partnerWebView = in.readString();
        partnerBookingMenu = in.createTypedArrayList(PartnerBookingMenuModel.CREATOR);
        partnerMenuType = in.readInt();
        adult = in.readInt();
        child = in.readInt();
        partnerMenuPriceTag = in.readString();
        depositReleaseReminder = in.readString();
        userStarInfo = in.readParcelable(UserStarInfoModel.class.getClassLoader());
        seatZoneId = in.readString();
        selectedZone = in.readString();
        // Each list is replaced with a fresh ArrayList before readList, because readList adds
        // elements into the list it is given rather than returning a new one.
        in.readList((poiGroupId = new ArrayList<>()), Integer.class.getClassLoader());
        in.readList((availablePhoneAreaCode = new ArrayList<>()), Integer.class.getClassLoader());
        in.readList((disabledSelectedOfferIds = new ArrayList<>()), Integer.class.getClassLoader());
    }

    /**
     * Must mirror the Parcel constructor field for field. Adding a field means adding it at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, so that super(in) in the constructor consumes it before the
        // fields below are read.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeInt(tmPoiId);
        dest.writeInt(regionId);
        dest.writeInt(poiId);
        dest.writeString(point);
        dest.writeString(bookingDate);
        dest.writeInt(seat);
        dest.writeInt(timeSlotId);
        dest.writeString(timeSlot);
        dest.writeByte((byte) (isSuggested ? 1 : 0));
        dest.writeInt(deposit);
        // flags are passed through so that nested parcelables see the same write context as this
        // model.
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(dinerInfo, flags);
        dest.writeTypedList(offers);
        dest.writeTypedList(marketCampaignOffers);
        dest.writeTypedList(promotionCampaignOffers);
        dest.writeTypedList(paymentOffers);
        dest.writeTypedList(specialRequestTags);
        dest.writeParcelable(poi, flags);
        dest.writeParcelable(bookingWidget, flags);
        dest.writeParcelable(arguments, flags);
        dest.writeParcelable(detail, flags);
        dest.writeString(remark);
        dest.writeString(asiaMilesPoint);
        dest.writeByte((byte) (isSelectedOfferDisabled ? 1 : 0));
        dest.writeString(selectedOfferTitle);
        dest.writeInt(basePointForMember);
        dest.writeInt(baseAsiaMilesPointForMember);
        dest.writeString(allergies);
        dest.writeTypedList(promoCodes);
        dest.writeByte((byte) (hideSpecialRequest ? 1 : 0));
        dest.writeByte((byte) (hideFoodAllergies ? 1 : 0));
        dest.writeTypedList(bookingMenu);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeByte((byte) (disableEditSeat ? 1 : 0));
        dest.writeByte((byte) (isEnableBookingMenuSeatCheck ? 1 : 0));
        dest.writeByte((byte) (showCancellationPolicy ? 1 : 0));
        dest.writeString(cancellationPolicyHtml);
        dest.writeString(serviceChargeHtml);
        dest.writeString(precautionsHtml);
        dest.writeString(depositTnc);
        dest.writeString(depositTag);
        dest.writeString(depositTncHighlight);
        dest.writeString(partnerTncHtml);
        dest.writeString(regDinerName);
        dest.writeByte((byte) (isForfeitCharged ? 1 : 0));
        dest.writeDouble(price);
        dest.writeByte((byte) (disableEditPromoCode ? 1 : 0));
        dest.writeByte((byte) (isRequireBookingMenu ? 1 : 0));
        dest.writeParcelable(pointInfo, flags);
        dest.writeTypedList(badges);
        dest.writeString(poiGroupName);
        dest.writeParcelable(poiGroupPhoto, flags);
        dest.writeTypedList(bookingMenuFilterOptions);
        dest.writeTypedList(bookingMenuOfferAlert);
        dest.writeString(partnerWebView);
        dest.writeTypedList(partnerBookingMenu);
        dest.writeInt(partnerMenuType);
        dest.writeInt(adult);
        dest.writeInt(child);
        dest.writeString(partnerMenuPriceTag);
        dest.writeString(depositReleaseReminder);
        dest.writeParcelable(userStarInfo, flags);
        dest.writeString(seatZoneId);
        dest.writeString(selectedZone);
        dest.writeList(poiGroupId);
        dest.writeList(availablePhoneAreaCode);
        dest.writeList(disabledSelectedOfferIds);
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Diner contact details, used for both userInfo and dinerInfo. It has no superclass data, so
     * its parcel holds only these ten fields in the order shown.
     */
    public static class BookingTimeSlotUserInfo implements Parcelable {
        public static final Creator<BookingTimeSlotUserInfo> CREATOR = new Creator<BookingTimeSlotUserInfo>() {
            @Override
            public BookingTimeSlotUserInfo createFromParcel(Parcel in) {
                return new BookingTimeSlotUserInfo(in);
            }

            @Override
            public BookingTimeSlotUserInfo[] newArray(int size) {
                return new BookingTimeSlotUserInfo[size];
            }
        };
        public boolean isAvailablePhone;
        public String name;
        public String phone;
        public int genderId;
        public int phoneAreaCode;
        public int phoneCode;
        public int title;
        public String email;
        public int sex;
        /**
         * remark defaults to an empty string for instances built in code. A parcel read replaces
         * it with whatever was written, which may be null.
         */
        public String remark = "";

        public BookingTimeSlotUserInfo() {
        }

        /**
         * Reads the same sequence writeToParcel writes: one byte for isAvailablePhone, then
         * strings and ints in declaration order.
         */
        protected BookingTimeSlotUserInfo(Parcel in) {
            isAvailablePhone = in.readByte() != 0;
            name = in.readString();
            phone = in.readString();
            genderId = in.readInt();
            phoneAreaCode = in.readInt();
            phoneCode = in.readInt();
            title = in.readInt();
            email = in.readString();
            sex = in.readInt();
            remark = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isAvailablePhone ? 1 : 0));
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeInt(genderId);
            dest.writeInt(phoneAreaCode);
            dest.writeInt(phoneCode);
            dest.writeInt(title);
            dest.writeString(email);
            dest.writeInt(sex);
            dest.writeString(remark);
        }
    }

    /**
     * One selectable special-request tag with its id, label, selected state and icon address.
     * Lists of these are carried in specialRequestTags.
     */
    public static class BookingTimeSlotSpecialRequest implements Parcelable {
        public static final Creator<BookingTimeSlotSpecialRequest> CREATOR = new Creator<BookingTimeSlotSpecialRequest>() {
            @Override
            public BookingTimeSlotSpecialRequest createFromParcel(Parcel in) {
                return new BookingTimeSlotSpecialRequest(in);
            }

            @Override
            public BookingTimeSlotSpecialRequest[] newArray(int size) {
                return new BookingTimeSlotSpecialRequest[size];
            }
        };
        public int id;
        public String name;
        public boolean selected;
        public String iconUrl;

        public BookingTimeSlotSpecialRequest() {
        }

        /**
         * The read order here must match writeToParcel below, with selected stored as a 1 or 0
         * byte.
         */
        protected BookingTimeSlotSpecialRequest(Parcel in) {
            id = in.readInt();
            name = in.readString();
            selected = in.readByte() != 0;
            iconUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(iconUrl);
        }
    }
}
