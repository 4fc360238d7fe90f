/*
 * Flattens an order-result record into a Parcel and rebuilds it, including optional payloads for
 * several payment channels. writeToParcel writes the superclass data first, then identifiers, the
 * channel payloads, flags, pricing, dates, billing and contact data, and the Parcel constructor
 * consumes them in the identical sequence. That sequence is not the field declaration order, so
 * the writer and the Parcel constructor, not the field list, define the layout. The types nested
 * under PaypalDataModel form a tree, and each node's writeToParcel calls writeParcelable or
 * writeTypedList on its children, so the whole tree is written depth-first.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The payload references alipayData, wechatPayData, paypalData, urlPayment and unionPayAppData are
 * independent and nullable. writeParcelable records a null marker for any that are unset, so any
 * subset of them can be present after a round trip.
 */
public class VoucherOrderResultModel extends APIControlledModel {

    /**
     * Found by the framework under the name CREATOR; createFromParcel delegates to the protected
     * Parcel constructor, and newArray sizes typed arrays.
     */
    public static final Creator<VoucherOrderResultModel> CREATOR = new Creator<VoucherOrderResultModel>() {
        @Override
        public VoucherOrderResultModel createFromParcel(Parcel in) {
            return new VoucherOrderResultModel(in);
        }

        @Override
        public VoucherOrderResultModel[] newArray(int size) {
            return new VoucherOrderResultModel[size];
        }
    };
    /**
     * transactionId is this class's only long field and goes through writeLong and readLong, so it
     * keeps its full 64-bit range.
     */
    public long transactionId;
    public int gateway;
    public int regionId;
    public String clientId;
    public String referenceNo;
    public AliDataModel alipayData;
    public WechatPayData wechatPayData;
    public PaypalDataModel paypalData;
    public String url;
    public String internalReferenceId;
    /**
     * Unlike the lists in the preview model, pois and validDate have no initializer, so a
     * default-constructed instance holds null for both. writeTypedList stores that null, and
     * createTypedArrayList returns null again.
     */
    public List<PoiModel> pois;
    public boolean isSelectedPoi;
    public boolean isSelectedDate;
    public String priceTag;
    public String pointTag;
    public List<DuringDate> validDate;
    public double price;
    public String remark;
    public String paymentDate;
    public TakeAwayCheckOutModel.BillingModel billing;
    public String specialRequest;
    public ContactInfoModel contactInfo;
    public PointInfoModel pointInfo;
    public int entityId;
    public int couponId;
    public boolean skipPayment;
    public UrlPayment urlPayment;
    public UnionPayAppData unionPayAppData;
    public boolean isPartnerPromotion;
    public VoucherModel.PaymentDetailModel paymentDetail;

    /**
     * These two fields are declared last but sit in the middle of the layout: quantity follows
     * validDate, and isForfeitCharged follows isPartnerPromotion.
     */
    public boolean isForfeitCharged;
    public int quantity;

    /**
     * Leaves every field declared here at its Java default (0, false or null) until it is
     * assigned.
     */
    public VoucherOrderResultModel() {
    }

    /**
     * super.writeToParcel must run first, because the Parcel constructor begins with super(in),
     * which reads the inherited portion before any field of this class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.transactionId);
        dest.writeInt(this.gateway);
        dest.writeInt(this.regionId);
        dest.writeString(this.clientId);
        dest.writeString(this.referenceNo);
        dest.writeParcelable(this.alipayData, flags);
        dest.writeParcelable(this.wechatPayData, flags);
        dest.writeParcelable(this.paypalData, flags);
        dest.writeString(this.url);
        dest.writeString(this.internalReferenceId);
        dest.writeTypedList(this.pois);
        dest.writeByte(this.isSelectedPoi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectedDate ? (byte) 1 : (byte) 0);
        // From here the order departs from the declarations: priceTag, price, remark, pointTag,
        // validDate, quantity, paymentDate, isPartnerPromotion, isForfeitCharged, paymentDetail,
        // billing. Swapping, say, price and remark on one side only would make readDouble read
        // bytes belonging to a string and misread every value after it.
        dest.writeString(priceTag);
        dest.writeDouble(this.price);
        dest.writeString(this.remark);
        dest.writeString(this.pointTag);
        dest.writeTypedList(this.validDate);
        dest.writeInt(quantity);
        dest.writeString(paymentDate);
        dest.writeByte(isPartnerPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForfeitCharged ? (byte) 1 : (byte) 0);
        // writeParcelable also records the concrete class name, which lets readParcelable locate
        // the matching CREATOR through the supplied class loader, or return null where null was
        // written.
        dest.writeParcelable(paymentDetail, flags);
        dest.writeParcelable(billing, flags);
        dest.writeString(specialRequest);
        dest.writeParcelable(contactInfo, flags);
        dest.writeParcelable(pointInfo, flags);
        dest.writeInt(this.entityId);
        dest.writeInt(this.couponId);
        dest.writeByte(this.skipPayment ? (byte) 1 : (byte) 0);
        dest.writeParcelable(urlPayment, flags);
        dest.writeParcelable(unionPayAppData, flags);
    }

    /**
     * Reads the inherited state through super(in), then each field in the writer's order. Booleans
     * return true for any non-zero byte, and nested objects return null where null was written.
     */
    protected VoucherOrderResultModel(Parcel in) {
        super(in);
        this.transactionId = in.readLong();
        this.gateway = in.readInt();
        this.regionId = in.readInt();
        this.clientId = in.readString();
        this.referenceNo = in.readString();
        this.alipayData = in.readParcelable(AliDataModel.class.getClassLoader());
        this.wechatPayData = in.readParcelable(WechatPayData.class.getClassLoader());
        this.paypalData = in.readParcelable(PaypalDataModel.class.getClassLoader());
        this.url = in.readString();
        this.internalReferenceId = in.readString();
        this.pois = in.createTypedArrayList(PoiModel.CREATOR);
        this.isSelectedPoi = in.readByte() != 0;
        this.isSelectedDate = in.readByte() != 0;
        this.priceTag = in.readString();
        this.price = in.readDouble();
        this.remark = in.readString();
        this.pointTag = in.readString();
        this.validDate = in.createTypedArrayList(DuringDate.CREATOR);
        this.quantity = in.readInt();
        this.paymentDate = in.readString();
        this.isPartnerPromotion = in.readByte() != 0;
        this.isForfeitCharged = in.readByte() != 0;
        this.paymentDetail = in.readParcelable(VoucherModel.PaymentDetailModel.class.getClassLoader());
        this.billing = in.readParcelable(TakeAwayCheckOutModel.BillingModel.class.getClassLoader());
        this.specialRequest = in.readString();
        this.contactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        this.pointInfo = in.readParcelable(PointInfoModel.class.getClassLoader());
        this.entityId = in.readInt();
        this.couponId = in.readInt();
        this.skipPayment = in.readByte() != 0;
        // urlPayment and unionPayAppData are the last entries in the layout, so a field appended
        // later must be written after unionPayAppData and read after this line.
        this.urlPayment = in.readParcelable(UrlPayment.class.getClassLoader());
        this.unionPayAppData = in.readParcelable(UnionPayAppData.class.getClassLoader());
    }

    /**
     * Returning 0 reports that no file descriptors are in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four strings are written and read in the order domain, parameters, path, fullUrl; any of
     * them may be null, since writeString accepts null.
     */
    public static class AliDataModel implements Parcelable {
        public static final Creator<AliDataModel> CREATOR = new Creator<AliDataModel>() {
            @Override
            public AliDataModel createFromParcel(Parcel in) {
                return new AliDataModel(in);
            }

            @Override
            public AliDataModel[] newArray(int size) {
                return new AliDataModel[size];
            }
        };
        public String domain;
        public String parameters;
        public String path;
        public String fullUrl;

        public AliDataModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.domain);
            dest.writeString(this.parameters);
            dest.writeString(this.path);
            dest.writeString(this.fullUrl);
        }

        protected AliDataModel(Parcel in) {
            this.domain = in.readString();
            this.parameters = in.readString();
            this.path = in.readString();
            this.fullUrl = in.readString();
        }
    }

    /**
     * The fields are written in the order intent, payer, transactions list, redirect_urls. The
     * children are written recursively, so parcelling this object parcels the whole subtree, and a
     * null payer or redirect_urls comes back as null.
     */
    public static class PaypalDataModel implements Parcelable {
        public static final Creator<PaypalDataModel> CREATOR = new Creator<PaypalDataModel>() {
            @Override
            public PaypalDataModel createFromParcel(Parcel in) {
                return new PaypalDataModel(in);
            }

            @Override
            public PaypalDataModel[] newArray(int size) {
                return new PaypalDataModel[size];
            }
        };
        public String intent;
        public PayerModel payer;
        /**
         * The Parcel constructor replaces this initial list with the createTypedArrayList result,
         * which is null if the list was null when written.
         */
        public ArrayList<TransactionModel> transactions = new ArrayList<>();
        public RedirectUrlsModel redirect_urls;

        public PaypalDataModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.intent);
            dest.writeParcelable(this.payer, flags);
            dest.writeTypedList(this.transactions);
            dest.writeParcelable(this.redirect_urls, flags);
        }

        protected PaypalDataModel(Parcel in) {
            this.intent = in.readString();
            this.payer = in.readParcelable(PayerModel.class.getClassLoader());
            this.transactions = in.createTypedArrayList(TransactionModel.CREATOR);
            this.redirect_urls = in.readParcelable(RedirectUrlsModel.class.getClassLoader());
        }

        /**
         * A leaf holding one string that may be null.
         */
        public static class PayerModel implements Parcelable {
            public static final Creator<PayerModel> CREATOR = new Creator<PayerModel>() {
                @Override
                public PayerModel createFromParcel(Parcel in) {
                    return new PayerModel(in);
                }

                @Override
                public PayerModel[] newArray(int size) {
                    return new PayerModel[size];
                }
            };
            public String payment_method;

            public PayerModel() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.payment_method);
            }

            protected PayerModel(Parcel in) {
                this.payment_method = in.readString();
            }
        }

        /**
         * Two strings followed by two nested objects; amount and item_list are each read with
         * their own class loader and may be null.
         */
        public static class TransactionModel implements Parcelable {
            public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
                @Override
                public TransactionModel createFromParcel(Parcel in) {
                    return new TransactionModel(in);
                }

                @Override
                public TransactionModel[] newArray(int size) {
                    return new TransactionModel[size];
                }
            };
            public String description;
            public String invoice_number;
            public AmountModel amount;
            public ItemListModel item_list;

            public TransactionModel() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.description);
                dest.writeString(this.invoice_number);
                dest.writeParcelable(this.amount, flags);
                dest.writeParcelable(this.item_list, flags);
            }

            protected TransactionModel(Parcel in) {
                this.description = in.readString();
                this.invoice_number = in.readString();
                this.amount = in.readParcelable(AmountModel.class.getClassLoader());
                this.item_list = in.readParcelable(ItemListModel.class.getClassLoader());
            }

            /**
             * currency and total are carried as strings, so the round trip does no parsing or
             * rounding. details is an optional nested object written after them.
             */
            public static class AmountModel implements Parcelable {
                public static final Creator<AmountModel> CREATOR = new Creator<AmountModel>() {
                    @Override
                    public AmountModel createFromParcel(Parcel in) {
                        return new AmountModel(in);
                    }

                    @Override
                    public AmountModel[] newArray(int size) {
                        return new AmountModel[size];
                    }
                };
                public String currency;
                public String total;
                public DetailModel details;

                public AmountModel() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.currency);
                    dest.writeString(this.total);
                    dest.writeParcelable(this.details, flags);
                }

                protected AmountModel(Parcel in) {
                    this.currency = in.readString();
                    this.total = in.readString();
                    this.details = in.readParcelable(DetailModel.class.getClassLoader());
                }

                /**
                 * Three strings in the fixed order subtotal, shipping, tax, each of which may be
                 * null.
                 */
                public static class DetailModel implements Parcelable {
                    public static final Creator<DetailModel> CREATOR = new Creator<DetailModel>() {
                        @Override
                        public DetailModel createFromParcel(Parcel in) {
                            return new DetailModel(in);
                        }

                        @Override
                        public DetailModel[] newArray(int size) {
                            return new DetailModel[size];
                        }
                    };
                    public String subtotal;
                    public String shipping;
                    public String tax;

                    public DetailModel() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.subtotal);
                        dest.writeString(this.shipping);
                        dest.writeString(this.tax);
                    }

                    protected DetailModel(Parcel in) {
                        this.subtotal = in.readString();
                        this.shipping = in.readString();
                        this.tax = in.readString();
                    }
                }
            }

            /**
             * The only content is the items list, written with writeTypedList; each ItemModel is
             * flattened in list order and rebuilt through ItemModel.CREATOR in the same order.
             */
            public static class ItemListModel implements Parcelable {
                public static final Creator<ItemListModel> CREATOR = new Creator<ItemListModel>() {
                    @Override
                    public ItemListModel createFromParcel(Parcel in) {
                        return new ItemListModel(in);
                    }

                    @Override
                    public ItemListModel[] newArray(int size) {
                        return new ItemListModel[size];
                    }
                };
                public ArrayList<ItemModel> items = new ArrayList<>();

                public ItemListModel() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(this.items);
                }

                protected ItemListModel(Parcel in) {
                    this.items = in.createTypedArrayList(ItemModel.CREATOR);
                }

                /**
                 * quantity and price are strings here, unlike the numeric quantity and price of
                 * the outer model, so a caller doing arithmetic must parse them first.
                 */
                public static class ItemModel implements Parcelable {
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
                    public String quantity;
                    public String name;
                    public String price;
                    public String currency;
                    public String sku;

                    public ItemModel() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.quantity);
                        dest.writeString(this.name);
                        dest.writeString(this.price);
                        dest.writeString(this.currency);
                        dest.writeString(this.sku);
                    }

                    protected ItemModel(Parcel in) {
                        this.quantity = in.readString();
                        this.name = in.readString();
                        this.price = in.readString();
                        this.currency = in.readString();
                        this.sku = in.readString();
                    }
                }
            }
        }

        /**
         * Writes return_url and then cancel_url. Because both are strings, reading them in swapped
         * order would raise no error but would silently exchange the two values, so the
         * constructor has to keep this exact order.
         */
        public static class RedirectUrlsModel implements Parcelable {
            public static final Creator<RedirectUrlsModel> CREATOR = new Creator<RedirectUrlsModel>() {
                @Override
                public RedirectUrlsModel createFromParcel(Parcel in) {
                    return new RedirectUrlsModel(in);
                }

                @Override
                public RedirectUrlsModel[] newArray(int size) {
                    return new RedirectUrlsModel[size];
                }
            };
            public String return_url;
            public String cancel_url;

            public RedirectUrlsModel() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.return_url);
                dest.writeString(this.cancel_url);
            }

            protected RedirectUrlsModel(Parcel in) {
                this.return_url = in.readString();
                this.cancel_url = in.readString();
            }
        }
    }
}
