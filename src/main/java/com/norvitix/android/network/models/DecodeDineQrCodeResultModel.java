/*
 * Holds a language code, three int ids, a PoiModel and a payment session string, and passes them
 * through a Parcel. It extends I499Model, but its parcel methods cover only its own six fields.
 * toDeeplinkModel turns the object into a DeepLinkModel by way of a Gson JSON round trip.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.belritec.util.Log;

public class DecodeDineQrCodeResultModel extends I499Model implements Parcelable {

    public String lang;
    public int id;
    public int regionId;
    public int requestTypeId;
    public PoiModel poi;
    public String paymentSessionId;

    /**
     * Writes only the six fields declared in this class and makes no super call. The protected
     * constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lang);
        dest.writeInt(this.id);
        dest.writeInt(this.regionId);
        dest.writeInt(this.requestTypeId);
        dest.writeParcelable(this.poi, flags);
        dest.writeString(this.paymentSessionId);
    }

    public DecodeDineQrCodeResultModel() {
    }

    protected DecodeDineQrCodeResultModel(Parcel in) {
        this.lang = in.readString();
        this.id = in.readInt();
        this.regionId = in.readInt();
        this.requestTypeId = in.readInt();
        // PoiModel's class loader lets the parcel resolve the nested CREATOR; a null poi reads
        // back as null.
        this.poi = in.readParcelable(PoiModel.class.getClassLoader());
        this.paymentSessionId = in.readString();
    }

    public static final Creator<DecodeDineQrCodeResultModel> CREATOR = new Creator<DecodeDineQrCodeResultModel>() {
        @Override
        public DecodeDineQrCodeResultModel createFromParcel(Parcel source) {
            return new DecodeDineQrCodeResultModel(source);
        }

        @Override
        public DecodeDineQrCodeResultModel[] newArray(int size) {
            return new DecodeDineQrCodeResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Serializes this object to JSON with Gson, inherited fields included, then parses that JSON
     * as a DeepLinkModel. Only values whose JSON keys match DeepLinkModel fields carry over, and
     * the rest are dropped. On any exception it logs and returns null, so callers must handle
     * null.
     */
    public DeepLinkModel toDeeplinkModel() {
        try {
            Gson gson = new Gson();
            String dataStr = gson.toJson(this);
            DeepLinkModel model = gson.fromJson(dataStr, DeepLinkModel.class);
            return model;
        } catch (Exception e) {
            Log.e("error", e);
        }
        return null;
    }
}
