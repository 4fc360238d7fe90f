/*
 * Holds the full state of a take-away order and serializes it through Android Parcel: its items,
 * billing, pickup and delivery details, timestamps, payment-gateway data and action flags.
 * writeToParcel and the Parcel constructor walk the same fixed sequence of values, which does not
 * follow the field declaration order, so a field added to one must be added at the same position
 * in the other. Nested objects go through writeParcelable/readParcelable with the declared type's
 * class loader, and lists go through writeTypedList/createTypedArrayList. Booleans travel as
 * single bytes and the channel enum as its ordinal.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TakeawayOrderDetailModel implements Parcelable {

    public String clientOrderId;
    public String url;
    /**
     * This empty list survives only on instances built with the no-arg constructor; the Parcel
     * constructor replaces it with createTypedArrayList's result, which is null when a null list
     * was written.
     */
    public ArrayList<MenuCateGoryModel.MenuItemModel> items = new ArrayList<>();
    public TakeAwayCheckOutModel.BillingModel.DetailModel detail;
    public TakeAwayCheckOutModel.BillingModel billing;
    public WechatPayData wechatPayData;

    public OrderChannelEnum channelId;

    public int status;
    public String pickupTimeText;

    public int typeId;


    public String pickupNumber;

    public String statusRemark;
    public String pickupTime;
    public boolean allowResumePayment;
    public boolean allowCancelOrder;
    public boolean allowContinuePayment;

    public String createTime;

    public String orderRefId;

    public String paymentTime;
    public String completedTime;

    public String readyPickupTime;

    public String acceptedTime;

    public PointInfoModel pointInfo;

    public VoucherOrderResultModel.AliDataModel alipayData;

    public UnionPayAppData unionPayAppData;

    public int pollingTimeIntervalInSecond;

    public String pickupDate;

    public boolean isForfeitCharged;
    public PoiModel poi;
    public String vendorOrderNumber;
    public String vendorPickupCounter;
    /**
     * As with items, unparceling overwrites this initializer with whatever list, or null, was
     * written.
     */
    public ArrayList<VoucherOrderPreviewModel.PaymentMethodModel> gateways = new ArrayList<>();
    public boolean showAsiaMilesBanner;
    public String deliveryLocation;
    public String deliveryAddressLine1;
    public String deliveryAddressLine2;
    public String deliveryAddressLine3;
    public String deliveryRiderLocation;
    public List<PhotoModel> banners;
    public int bannerRotationTime;
    public VoucherModel.PaymentInfoModel paymentMethod;
    public String tableName;
    public String tableOrderReferenceId;
    public int tableOrderReferenceIdType;

    /**
     * Builds an instance field by field; every field starts at its Java default except items and
     * gateways, which start as empty lists.
     */
    public TakeawayOrderDetailModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes, from pickupDate to unionPayAppData; since
     * Parcel values carry no names, a mismatch shifts every later read onto the wrong field
     * instead of failing cleanly.
     */
    protected TakeawayOrderDetailModel(Parcel in) {
        pickupDate = in.readString();
        pickupTime = in.readString();
        orderRefId = in.readString();
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        billing = in.readParcelable(TakeAwayCheckOutModel.BillingModel.class.getClassLoader());
        status = in.readInt();
        createTime = in.readString();
        paymentTime = in.readString();
        acceptedTime = in.readString();
        readyPickupTime = in.readString();
        completedTime = in.readString();
        items = in.createTypedArrayList(MenuCateGoryModel.MenuItemModel.CREATOR);
        detail = in.readParcelable(TakeAwayCheckOutModel.BillingModel.DetailModel.class.getClassLoader());
        alipayData = in.readParcelable(VoucherOrderResultModel.AliDataModel.class.getClassLoader());
        wechatPayData = in.readParcelable(WechatPayData.class.getClassLoader());
        statusRemark = in.readString();
        vendorPickupCounter = in.readString();
        pickupNumber = in.readString();
        tableName = in.readString();
        vendorOrderNumber = in.readString();
        tableOrderReferenceId = in.readString();
        tableOrderReferenceIdType = in.readInt();
        pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
        // -1 marks a null channel
        int tmpChannelId = in.readInt();
        // The stored int is an index into OrderChannelEnum.values(): the second constant is
        // written as 1 and read back as values()[1]. Reordering or removing enum constants
        // therefore changes what a parcel decodes to, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        channelId = tmpChannelId == -1 ? null : OrderChannelEnum.values()[tmpChannelId];
        typeId = in.readInt();
        gateways = in.createTypedArrayList(VoucherOrderPreviewModel.PaymentMethodModel.CREATOR);
        isForfeitCharged = in.readByte() != 0;
        showAsiaMilesBanner = in.readByte() != 0;
        paymentMethod = in.readParcelable(VoucherModel.PaymentInfoModel.class.getClassLoader());
        deliveryLocation = in.readString();
        deliveryAddressLine1 = in.readString();
        deliveryAddressLine2 = in.readString();
        deliveryAddressLine3 = in.readString();
        deliveryRiderLocation = in.readString();
        pickupTimeText = in.readString();
        banners = in.createTypedArrayList(PhotoModel.CREATOR);
        bannerRotationTime = in.readInt();
        url = in.readString();
        allowResumePayment = in.readByte() != 0;
        allowCancelOrder = in.readByte() != 0;
        allowContinuePayment = in.readByte() != 0;
        pollingTimeIntervalInSecond = in.readInt();
        clientOrderId = in.readString();
        unionPayAppData = in.readParcelable(UnionPayAppData.class.getClassLoader());
    }

    public static final Creator<TakeawayOrderDetailModel> CREATOR = new Creator<TakeawayOrderDetailModel>() {
        @Override
        public TakeawayOrderDetailModel createFromParcel(Parcel in) {
            return new TakeawayOrderDetailModel(in);
        }

        @Override
        public TakeawayOrderDetailModel[] newArray(int size) {
            return new TakeawayOrderDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay the mirror image of the Parcel constructor; flags is passed on to each nested
     * writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickupDate);
        dest.writeString(pickupTime);
        dest.writeString(orderRefId);
        dest.writeParcelable(poi, flags);
        dest.writeParcelable(billing, flags);
        dest.writeInt(status);
        dest.writeString(createTime);
        dest.writeString(paymentTime);
        dest.writeString(acceptedTime);
        dest.writeString(readyPickupTime);
        dest.writeString(completedTime);
        dest.writeTypedList(items);
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(alipayData, flags);
        dest.writeParcelable(wechatPayData, flags);
        dest.writeString(statusRemark);
        dest.writeString(vendorPickupCounter);
        dest.writeString(pickupNumber);
        dest.writeString(tableName);
        dest.writeString(vendorOrderNumber);
        dest.writeString(tableOrderReferenceId);
        dest.writeInt(tableOrderReferenceIdType);
        dest.writeParcelable(pointInfo, flags);
        // ordinal() is never negative, so -1 cannot collide with a real constant.
        dest.writeInt(channelId == null ? -1 : channelId.ordinal());
        dest.writeInt(typeId);
        dest.writeTypedList(gateways);
        // Each boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte) (isForfeitCharged ? 1 : 0));
        dest.writeByte((byte) (showAsiaMilesBanner ? 1 : 0));
        dest.writeParcelable(paymentMethod, flags);
        dest.writeString(deliveryLocation);
        dest.writeString(deliveryAddressLine1);
        dest.writeString(deliveryAddressLine2);
        dest.writeString(deliveryAddressLine3);
        dest.writeString(deliveryRiderLocation);
        dest.writeString(pickupTimeText);
        dest.writeTypedList(banners);
        dest.writeInt(bannerRotationTime);
        dest.writeString(url);
        dest.writeByte((byte) (allowResumePayment ? 1 : 0));
        dest.writeByte((byte) (allowCancelOrder ? 1 : 0));
        dest.writeByte((byte) (allowContinuePayment ? 1 : 0));
        dest.writeInt(pollingTimeIntervalInSecond);
        dest.writeString(clientOrderId);
        // Last value written; any new field appended here needs a matching read after
        // unionPayAppData in the constructor.
        dest.writeParcelable(unionPayAppData,flags);
    }
}
