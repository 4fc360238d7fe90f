/*
 * Holds the result of a take-away checkout and passes it between Android components as a
 * Parcelable. The outer model and each nested model follow one pattern. A no-argument constructor
 * builds an empty instance. A protected Parcel constructor reads the fields back, writeToParcel
 * writes them, and a static CREATOR lets the platform rebuild instances. Nested models are written
 * through their own writeToParcel by writeParcelable or writeTypedList, so a single parcel carries
 * the whole tree: items, billing with codes, offers and line details, exception detail and payment
 * fields. A Parcel stores values without names, so every read sequence must match its write
 * sequence field for field.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.MpgsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and mutable. They are filled by direct assignment or by JSON mapping, and
 * read directly by callers with no accessors or validation.
 */
public class TakeAwayCheckOutModel implements Parcelable {
	
	/**
	 * The item lists start empty, so an instance built with the no-argument constructor never
	 * holds null lists. A JSON null, or a parcel whose list was written as null, still replaces
	 * them with null, so readers cannot assume they are non-null.
	 */
	public ArrayList<MenuCateGoryModel.MenuItemModel> successfulItems = new ArrayList<>();
    public ArrayList<MenuCateGoryModel.MenuItemModel> failedItems = new ArrayList<>();
    public String pickupDate;
    public String pickupTime;
    public int poiId;
    public BillingModel billing;
    public int reasonCode;
    public String message;
    public String orderRefId;
    public String paymentTransactionId;
    public PoiModel poi;
    public String pickupTimeText;
    public ArrayList<VoucherOrderPreviewModel.PaymentMethodModel> gateways = new ArrayList<>();
    public VoucherOrderResultModel.AliDataModel alipayData;
    public String orderSearchId;
    public ExceptionDetailModel detail;
    public APIControlledModel.AdditionalInfoModel additionalInfo;
    public boolean showAlcoholTnc;
    /**
     * Gson fills this field from either the "submittedOrders" key or the "relatedOrders" key. It
     * has no default, so it stays null when neither key is present.
     */
    @SerializedName(value = "submittedOrders",alternate = {"relatedOrders"})
    public ArrayList<DineInFullServiceOrderModel> submittedOrders;

	public VoucherPreviewOrderErrorModel.ArgumentsModel arguments;
	/**
	 * Boxed so that an absent status stays null instead of 0. It is parcelled with writeValue and
	 * readValue, which keep the null.
	 */
	public Integer status;

	public boolean showDeliveryCode = false;
	public boolean showDeliveryCodeDialog = false;
	public boolean isForfeitCharged;

	public String url = null;
	public boolean skipPayment = false;
	public UrlPayment urlPayment = null;

	public UrgentOrderOption urgentOrderOption = null;
	public UnionPayAppData unionPayAppData = null;
	
	public WechatPayData wechatPayData = null;

	public String paymentUrl;
	public String paymentTradeNo;
	public String paymentParent;

    /**
     * Leaves every reference field at its declared default and every primitive at zero or false,
     * so a caller or the JSON mapper can fill fields one by one.
     */
    public TakeAwayCheckOutModel() {
    }
	
    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to only one of
     * the two methods, or at a different position, makes every later read take the bytes of the
     * wrong field.
     */
    protected TakeAwayCheckOutModel(Parcel in) {
        successfulItems = in.createTypedArrayList(MenuCateGoryModel.MenuItemModel.CREATOR);
        failedItems = in.createTypedArrayList(MenuCateGoryModel.MenuItemModel.CREATOR);
        pickupDate = in.readString();
        pickupTime = in.readString();
        poiId = in.readInt();
        // The class loader passed here resolves the class name that writeParcelable stored. A null
        // written on the other side comes back as null.
        billing = in.readParcelable(BillingModel.class.getClassLoader());
        reasonCode = in.readInt();
        message = in.readString();
        orderRefId = in.readString();
        paymentTransactionId = in.readString();
        poi = in.readParcelable(PoiModel.class.getClassLoader());
        pickupTimeText = in.readString();
        gateways = in.createTypedArrayList(VoucherOrderPreviewModel.PaymentMethodModel.CREATOR);
        alipayData = in.readParcelable(VoucherOrderResultModel.AliDataModel.class.getClassLoader());
        orderSearchId = in.readString();
        detail = in.readParcelable(ExceptionDetailModel.class.getClassLoader());
        additionalInfo = in.readParcelable(APIControlledModel.AdditionalInfoModel.class.getClassLoader());
        // Booleans travel as a single byte, 1 or 0. Any nonzero byte reads back as true.
        showAlcoholTnc = in.readByte() != 0;
		submittedOrders = in.createTypedArrayList(DineInFullServiceOrderModel.CREATOR);
		arguments = in.readParcelable(VoucherPreviewOrderErrorModel.ArgumentsModel.class.getClassLoader());
		// readValue returns an Object that is null when null was written. The cast therefore keeps
		// the null or returns the boxed int.
		status = (Integer) in.readValue(Integer.class.getClassLoader());
		showDeliveryCode = in.readByte() != 0;
		showDeliveryCodeDialog = in.readByte() != 0;
		isForfeitCharged = in.readByte() != 0;
		url = in.readString();
		skipPayment = in.readByte() != 0;
		urlPayment = in.readParcelable(UrlPayment.class.getClassLoader());
		urgentOrderOption = in.readParcelable(UrgentOrderOption.class.getClassLoader());
		unionPayAppData = in.readParcelable(UnionPayAppData.class.getClassLoader());
		wechatPayData = in.readParcelable(WechatPayData.class.getClassLoader());
		paymentUrl = in.readString();
		paymentTradeNo = in.readString();
		paymentParent = in.readString();
	}


	/**
	 * Writes each field in the same order the Parcel constructor reads it. The flags are passed
	 * down unchanged to every nested Parcelable.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length marker before the elements and a negative marker for a
        // null list. This lets createTypedArrayList on the reading side return null or a list of
        // the same size.
        dest.writeTypedList(successfulItems);
        dest.writeTypedList(failedItems);
        dest.writeString(pickupDate);
        dest.writeString(pickupTime);
        dest.writeInt(poiId);
        dest.writeParcelable(billing, flags);
        dest.writeInt(reasonCode);
        dest.writeString(message);
        dest.writeString(orderRefId);
        dest.writeString(paymentTransactionId);
        dest.writeParcelable(poi, flags);
        dest.writeString(pickupTimeText);
        dest.writeTypedList(gateways);
        dest.writeParcelable(alipayData, flags);
        dest.writeString(orderSearchId);
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(additionalInfo, flags);
        // Encodes the flag as 1 for true and 0 for false, matching the `!= 0` test on the reading
        // side.
        dest.writeByte((byte) (showAlcoholTnc ? 1 : 0));
		dest.writeTypedList(submittedOrders);
		dest.writeParcelable(arguments, flags);
		// writeValue writes a type tag before the value, which is how a null status survives the
		// round trip while a primitive int could not.
		dest.writeValue(status);
		dest.writeByte((byte) (showDeliveryCode ? 1 : 0));
		dest.writeByte((byte) (showDeliveryCodeDialog ? 1 : 0));
		dest.writeByte((byte) (isForfeitCharged ? 1 : 0));
		dest.writeString(url);
		dest.writeByte((byte) (skipPayment ? 1 : 0));
		dest.writeParcelable(urlPayment, flags);
		dest.writeParcelable(urgentOrderOption, flags);
		dest.writeParcelable(unionPayAppData, flags);
		dest.writeParcelable(wechatPayData, flags);
		dest.writeString(paymentUrl);
		dest.writeString(paymentTradeNo);
		dest.writeString(paymentParent);
	}

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static field by name to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray serves typed array reads.
     */
    public static final Creator<TakeAwayCheckOutModel> CREATOR = new Creator<TakeAwayCheckOutModel>() {
        @Override
        public TakeAwayCheckOutModel createFromParcel(Parcel in) {
            return new TakeAwayCheckOutModel(in);
        }

        @Override
        public TakeAwayCheckOutModel[] newArray(int size) {
            return new TakeAwayCheckOutModel[size];
        }
    };

    /**
     * Extra detail attached to the checkout result. It repeats the item lists and order search id
     * of the outer model and adds promo code, contact person, offer fields and a nullable status.
     */
    public static class ExceptionDetailModel implements Parcelable {

        public ArrayList<MenuCateGoryModel.MenuItemModel> successfulItems = new ArrayList<>();
        public ArrayList<MenuCateGoryModel.MenuItemModel> failedItems = new ArrayList<>();
        public String orderSearchId;


        public BillingModel.CheckoutCodeModel promoCode;

        public BillingModel.DetailModel.ContactPersonModel contactPerson;
        public int offerId;
        public String nameLang1;
        public String nameLang2;
        public String nameLang3;
        public int offerType;
        public int discountValue;
        public int discountType;
        public String tag;
        public boolean excludePromoCode;

        public Integer status;
        public boolean isScannedPaymentQR;

        /**
         * orderSearchId is declared third but travels after excludePromoCode. Both this
         * constructor and writeToParcel use that position, so it must stay there in both.
         */
        protected ExceptionDetailModel(Parcel in) {
            successfulItems = in.createTypedArrayList(MenuCateGoryModel.MenuItemModel.CREATOR);
            failedItems = in.createTypedArrayList(MenuCateGoryModel.MenuItemModel.CREATOR);
            promoCode = in.readParcelable(BillingModel.CheckoutCodeModel.class.getClassLoader());
            contactPerson = in.readParcelable(BillingModel.DetailModel.ContactPersonModel.class.getClassLoader());
            offerId = in.readInt();
            nameLang1 = in.readString();
            nameLang2 = in.readString();
            nameLang3 = in.readString();
            offerType = in.readInt();
            discountValue = in.readInt();
            discountType = in.readInt();
            tag = in.readString();
            excludePromoCode = in.readByte() != 0;
            orderSearchId = in.readString();
			// The same nullable Integer handling as the outer status field. A null here reads back
			// as null, not 0.
			status = (Integer) in.readValue(Integer.class.getClassLoader());
			isScannedPaymentQR = in.readByte() != 0;
		}

        public ExceptionDetailModel() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(successfulItems);
            dest.writeTypedList(failedItems);
            dest.writeParcelable(promoCode, flags);
            dest.writeParcelable(contactPerson, flags);
            dest.writeInt(offerId);
            dest.writeString(nameLang1);
            dest.writeString(nameLang2);
            dest.writeString(nameLang3);
            dest.writeInt(offerType);
            dest.writeInt(discountValue);
            dest.writeInt(discountType);
            dest.writeString(tag);
            dest.writeByte((byte) (excludePromoCode ? 1 : 0));
            dest.writeString(orderSearchId);
			dest.writeValue(status);
            // The last field written, so it must also stay the last field read in the constructor
            // above.
            dest.writeByte((byte) (isScannedPaymentQR ? 1 : 0));
		}



        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExceptionDetailModel> CREATOR = new Creator<ExceptionDetailModel>() {
            @Override
            public ExceptionDetailModel createFromParcel(Parcel in) {
                return new ExceptionDetailModel(in);
            }

            @Override
            public ExceptionDetailModel[] newArray(int size) {
                return new ExceptionDetailModel[size];
            }
        };
    }

    /**
     * Price breakdown of the checkout. The amounts are doubles, while tipsAmount is held as a
     * String. It nests code, detail, offer and line-item models.
     */
    public static class BillingModel implements Parcelable {
        public double subTotalPrice;
        public double finalPrice;
        public double serviceCharge;
        public double surcharge;
        public double  additionalCharge;
        public double  discount;
        public double specialCharge;
        public double surchargeMincharge;
        public String specialChargeRemark;
        public String remark;
        public DetailModel detail;
        public double totalPrice;
        public CheckoutCodeModel promoCode;
        public CheckoutCodeModel deliveryCode;
        public double deliveryCharge;
        public List<OfferModel> offers = new ArrayList<>();
		public List<BillingDetailModel> billingDetails = new ArrayList<>();
		public String currencySymbol;
        /** MPGS Payment info */
        public MpgsModel mpgsData;
        public String tipsAmount;
        
        public BillingModel() {
		}
        
        /**
         * Sets only totalPrice. For example, `new BillingModel(12.5)` yields totalPrice 12.5,
         * every other amount 0.0, empty offers and billingDetails lists, and null references.
         */
        public BillingModel(double price) {
            totalPrice = price;
        }

        /**
         * The eight leading amounts are read as doubles in declaration order. detail sits between
         * remark and totalPrice in the stream, unlike its neighbours, and both methods keep it
         * there.
         */
        protected BillingModel(Parcel in) {
            subTotalPrice = in.readDouble();
            finalPrice = in.readDouble();
            serviceCharge = in.readDouble();
            surcharge = in.readDouble();
            additionalCharge = in.readDouble();
            discount = in.readDouble();
            specialCharge = in.readDouble();
            surchargeMincharge = in.readDouble();
            specialChargeRemark = in.readString();
            remark = in.readString();
            detail = in.readParcelable(DetailModel.class.getClassLoader());
            totalPrice = in.readDouble();
            promoCode = in.readParcelable(CheckoutCodeModel.class.getClassLoader());
            deliveryCode = in.readParcelable(CheckoutCodeModel.class.getClassLoader());
            deliveryCharge = in.readDouble();
            // createTypedArrayList returns an ArrayList, which fits the List-typed field. It
            // yields null when the list was written as null.
            offers = in.createTypedArrayList(OfferModel.CREATOR);
			billingDetails = in.createTypedArrayList(BillingDetailModel.CREATOR);
			currencySymbol = in.readString();
            // MpgsModel is rebuilt through its own creator, found by the class name that
            // writeParcelable stored.
            mpgsData = in.readParcelable(MpgsModel.class.getClassLoader());
            tipsAmount = in.readString();

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(subTotalPrice);
            dest.writeDouble(finalPrice);
            dest.writeDouble(serviceCharge);
            dest.writeDouble(surcharge);
            dest.writeDouble(additionalCharge);
            dest.writeDouble(discount);
            dest.writeDouble(specialCharge);
            dest.writeDouble(surchargeMincharge);
            dest.writeString(specialChargeRemark);
            dest.writeString(remark);
            dest.writeParcelable(detail, flags);
            dest.writeDouble(totalPrice);
            dest.writeParcelable(promoCode, flags);
            dest.writeParcelable(deliveryCode, flags);
            dest.writeDouble(deliveryCharge);
            // The two typed lists are written back to back. Each carries its own length, so the
            // reader knows where the first ends and the second begins.
            dest.writeTypedList(offers);
			dest.writeTypedList(billingDetails);
			dest.writeString(currencySymbol);
            dest.writeParcelable(mpgsData, flags);
            dest.writeString(tipsAmount);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BillingModel> CREATOR = new Creator<BillingModel>() {
            @Override
            public BillingModel createFromParcel(Parcel in) {
                return new BillingModel(in);
            }

            @Override
            public BillingModel[] newArray(int size) {
                return new BillingModel[size];
            }
        };


        /**
         * Shared shape for promoCode and deliveryCode here and for promoCode in
         * ExceptionDetailModel. Its fields are copied through the parcel as doubles, ints and
         * strings.
         */
        public static class CheckoutCodeModel implements Parcelable {


			public double discountValue;
			public int discountType;
			public int quotaType;
			public int offerId;
			public int type;
			public double minimumAmount;

			public int maxPerUserQuota;
			public int maxQuotaPerHead;
			public int reasonCode;
            public String tag;
            public String code;
            public double minSpendingAmount;

            public String minSpendingAmountTag;

            public String displayTime;

			public String name;


            /**
             * name is read fifth, between offerId and type, rather than at its declared position.
             * writeToParcel writes it at the same fifth place, and the two must move together.
             */
            protected CheckoutCodeModel(Parcel in) {
				discountValue = in.readDouble();
				discountType = in.readInt();
				quotaType = in.readInt();
				offerId = in.readInt();
				name = in.readString();
				type = in.readInt();
				minimumAmount = in.readDouble();
                maxPerUserQuota = in.readInt();
                maxQuotaPerHead = in.readInt();
                reasonCode = in.readInt();
                tag = in.readString();
                code = in.readString();
                minSpendingAmount = in.readDouble();
                minSpendingAmountTag = in.readString();
				// displayTime is the last value in the stream, matching the last write in
				// writeToParcel.
				displayTime = in.readString();
			}

			public CheckoutCodeModel() {
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeDouble(discountValue);
				dest.writeInt(discountType);
				dest.writeInt(quotaType);
				dest.writeInt(offerId);
				dest.writeString(name);
				dest.writeInt(type);
				dest.writeDouble(minimumAmount);
                dest.writeInt(maxPerUserQuota);
                dest.writeInt(maxQuotaPerHead);
                dest.writeInt(reasonCode);
                dest.writeString(tag);
                dest.writeString(code);
                dest.writeDouble(minSpendingAmount);
                dest.writeString(minSpendingAmountTag);
				dest.writeString(displayTime);
			}

			@Override
			public int describeContents() {
				return 0;
			}

			public static final Creator<CheckoutCodeModel> CREATOR = new Creator<CheckoutCodeModel>() {
				@Override
				public CheckoutCodeModel createFromParcel(Parcel in) {
					return new CheckoutCodeModel(in);
				}

				@Override
				public CheckoutCodeModel[] newArray(int size) {
					return new CheckoutCodeModel[size];
				}
			};
		}


		/**
		 * Holds a free-text remark and an optional contact person. The contact person is parcelled
		 * through writeParcelable, so null reads back as null.
		 */
		public static class DetailModel implements Parcelable {

            public String remark;

            public ContactPersonModel contactPerson;

            protected DetailModel(Parcel in) {
                remark = in.readString();
                contactPerson = in.readParcelable(ContactPersonModel.class.getClassLoader());
            }

            public DetailModel() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(remark);
                dest.writeParcelable(contactPerson, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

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


            /**
             * Also used directly by ExceptionDetailModel. Its two strings and two ints are
             * parcelled in declaration order.
             */
            public static class ContactPersonModel implements Parcelable {
                public String name;
                public int phoneAreaCodeId;
                public int phoneAreaCode;
                public String phone;

                protected ContactPersonModel(Parcel in) {
                    name = in.readString();
                    phoneAreaCodeId = in.readInt();
                    phoneAreaCode = in.readInt();
                    phone = in.readString();
                }

                public ContactPersonModel() {
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeInt(phoneAreaCodeId);
                    dest.writeInt(phoneAreaCode);
                    dest.writeString(phone);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ContactPersonModel> CREATOR = new Creator<ContactPersonModel>() {
                    @Override
                    public ContactPersonModel createFromParcel(Parcel in) {
                        return new ContactPersonModel(in);
                    }

                    @Override
                    public ContactPersonModel[] newArray(int size) {
                        return new ContactPersonModel[size];
                    }
                };
            }
        }

        /**
         * One offer entry in BillingModel.offers. It carries discount fields, descriptive text, a
         * nested DoorPhoto and UI flags.
         */
        public static class OfferModel implements Parcelable {

            public int offerId;
            public String name;
            public int type;
            public double discountValue;
            public int discountType;
            public String tag;
            public double minSpendingAmount;
            public String desc;
            public String descTag;
            public DoorPhoto doorPhoto;
			/**
			 * Parcelled as a byte, so selection state survives being passed between components.
			 */
			public boolean isSelected;
            public String url;
            public boolean showPromoCodeMsg;
            /**
             * Marked transient, so Gson skips it by default and writeToParcel does not write it.
             * After a parcel round trip it is always null.
             */
            public transient CreditCardModel.CreditCardMetaData metaData;






            protected OfferModel(Parcel in) {
                offerId = in.readInt();
                name = in.readString();
                type = in.readInt();
                discountValue = in.readDouble();
                discountType = in.readInt();
                tag = in.readString();
                minSpendingAmount = in.readDouble();
                desc = in.readString();
                descTag = in.readString();
                doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
				isSelected = in.readByte() != 0;
                url = in.readString();
                showPromoCodeMsg = in.readByte() != 0;
            }

            public OfferModel() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(offerId);
                dest.writeString(name);
                dest.writeInt(type);
                dest.writeDouble(discountValue);
                dest.writeInt(discountType);
                dest.writeString(tag);
                dest.writeDouble(minSpendingAmount);
                dest.writeString(desc);
                dest.writeString(descTag);
                dest.writeParcelable(doorPhoto, flags);
				dest.writeByte((byte) (isSelected ? 1 : 0));
                dest.writeString(url);
                dest.writeByte((byte) (showPromoCodeMsg ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OfferModel> CREATOR = new Creator<OfferModel>() {
                @Override
                public OfferModel createFromParcel(Parcel in) {
                    return new OfferModel(in);
                }

                @Override
                public OfferModel[] newArray(int size) {
                    return new OfferModel[size];
                }
            };
        }

        /**
         * One line of the billing breakdown. Its writeToParcel appears before the Parcel
         * constructor in the source, but both still handle the fields in the same order, from
         * amount to isORSponsor.
         */
        public static class BillingDetailModel implements Parcelable {


            public double amount;

            public String name;

            public int type;

            public int quantity;

            public String tag;

            public String code;
            public String remark;
			/**
			 * Both trailing booleans are written as single bytes after remark, and the constructor
			 * reads them in that same order.
			 */
			public boolean showPromoCodeMsg;
            public boolean isORSponsor;


            public BillingDetailModel() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(amount);
                dest.writeString(name);
                dest.writeInt(type);
                dest.writeInt(quantity);
                dest.writeString(tag);
                dest.writeString(code);
                dest.writeString(remark);
                dest.writeByte((byte) (showPromoCodeMsg ? 1 : 0));
                dest.writeByte((byte) (isORSponsor ? 1 : 0));
			}

            protected BillingDetailModel(Parcel in) {
                amount = in.readDouble();
                name = in.readString();
                type = in.readInt();
                quantity = in.readInt();
                tag = in.readString();
                code = in.readString();
                remark = in.readString();
                showPromoCodeMsg = in.readByte() != 0;
                isORSponsor = in.readByte() != 0;
			}

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<BillingDetailModel> CREATOR = new Creator<BillingDetailModel>() {
                @Override
                public BillingDetailModel createFromParcel(Parcel in) {
                    return new BillingDetailModel(in);
                }

                @Override
                public BillingDetailModel[] newArray(int size) {
                    return new BillingDetailModel[size];
                }
            };
        }
    }

}
