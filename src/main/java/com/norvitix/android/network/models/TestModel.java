/*
 * Requests date, time and seat availability for a booking through the legacy API manager, and also
 * serves as the parsed result of that request. getDateTimeSeatLayerInfo stores the caller's
 * listener in mListener, builds query pairs and hands them to requestApi with the region id. The
 * overridden onSuccess and onFailure then forward the outcome to that stored listener, while
 * getApiMethod names the endpoint. The Parcelable side copies only some result fields;
 * availableDate and mListener are not written.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.BookingManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class TestModel extends ModelWithApiManager<TestModel>  implements Parcelable {
    public boolean isAvailable;
    public boolean isSuggested;
    public String message;
    public String bookingDate;
    public int reasonCode;
    public int seat;
    public int regionId;
    public int poiId;
    public List<AvailableDateModel> availableDate;
    public TmBookingWidgetModel bookingWidget;
    public boolean success;
    /**
     * Shared between a request and its callbacks: onSuccess and onFailure read it when they run,
     * so a later getDateTimeSeatLayerInfo call on the same instance sends any result still to
     * arrive to the newer listener.
     */
    public IResponseHandler<TestModel> mListener;


    /**
     * Reads isAvailable, isSuggested, bookingDate, seat, regionId, poiId, bookingWidget, success,
     * reasonCode, then message, the order writeToParcel uses; fields not read keep Java defaults,
     * so availableDate and mListener are null after unparceling.
     */
    protected TestModel(Parcel in) {
        isAvailable = in.readByte() != 0;
        isSuggested = in.readByte() != 0;
        bookingDate = in.readString();
        seat = in.readInt();
        regionId = in.readInt();
        poiId = in.readInt();
        bookingWidget = in.readParcelable(TmBookingWidgetModel.class.getClassLoader());
        success = in.readByte() != 0;
        reasonCode = in.readInt();
        message = in.readString();
    }

    public static final Creator<TestModel> CREATOR = new Creator<TestModel>() {
        @Override
        public TestModel createFromParcel(Parcel in) {
            return new TestModel(in);
        }

        @Override
        public TestModel[] newArray(int size) {
            return new TestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected int getHttpMethod() {
        return 0;
    }
    public TestModel(NorviTixLegacyApiManager norviTixRestfulApiManager) {
        super(norviTixRestfulApiManager);
    }

    public void getDateTimeSeatLayerInfo(String bookingDate, String timeSlot, int peiord, int seat, int poiId, int couponId, int offerId, int regionID, IResponseHandler<TestModel> mListener) {
        this.mListener = mListener;
        List<Pair<String, String>> paramList = new ArrayList<>();
        // regionId is always sent, even when zero, and the same value is also passed to
        // requestApi.
        paramList.add(new Pair<>("regionId", String.valueOf(regionID)));
        // bookingDate and timeSlot are added only when StringUtils.isEmpty
        // returns false for them.
        if (!StringUtils.isEmpty(bookingDate)) {
            paramList.add(new Pair<>("bookingDate", bookingDate));
        }
        if (!StringUtils.isEmpty(timeSlot)) {
            paramList.add(new Pair<>("timeSlot", timeSlot));
        }
        // Numeric filters are included only when positive, so 0 or a negative number drops the
        // key; for example seat 2 adds ("seat", "2") while seat 0 adds nothing.
        if (peiord > 0) {
            paramList.add(new Pair<>("peiord", String.valueOf(peiord)));
        }
        if (seat > 0) {
            paramList.add(new Pair<>("seat", String.valueOf(seat)));
        }
        if (poiId > 0) {
            paramList.add(new Pair<>("poiId", String.valueOf(poiId)));
        }
        if (couponId > 0) {
            paramList.add(new Pair<>("couponId", String.valueOf(couponId)));
        }
        if (offerId > 0) {
            paramList.add(new Pair<>("offerId", String.valueOf(offerId)));
        }
        requestApi(paramList,regionID);
    }

    @Override
    protected void onSuccess(int method, int httpStatus, byte[] bytes, TestModel testModel) {
        mListener.onSuccess(method, httpStatus, bytes, testModel);
    }

    @Override
    protected void onFailure(int method, int retCode, Exception error, TestModel testModel) {
        mListener.onFailure(method, retCode, error, testModel);

    }

    @Override
    protected ApiConstants.ApiMethod getApiMethod() {
        return BookingManager.BookingApiMethod.getDateTimeSeatLayerInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeByte((byte) (isSuggested ? 1 : 0));
        dest.writeString(bookingDate);
        dest.writeInt(seat);
        dest.writeInt(regionId);
        dest.writeInt(poiId);
        dest.writeParcelable(bookingWidget, flags);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(reasonCode);
        dest.writeString(message);
    }
}
