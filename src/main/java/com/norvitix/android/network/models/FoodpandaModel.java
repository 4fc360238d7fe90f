/*
 * Holds a set of service settings and lets Android pass them between components as a Parcelable:
 * an endpoint URL, a key, two string-to-string maps, a city id, a guest token, a public-key string
 * and a list of accepted payment ids. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR is the entry point Android
 * uses to rebuild an instance.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodpandaModel implements Parcelable {
    public String                    apiUrl;
    public String                    apiKey;
    public HashMap<String, String>   acceptLanguage; //ACCEPT_LANGUAGE
    public HashMap<String, String>   languageId;
    public int                       cityId;
    public String                    guestToken;
    public String                    adyenPublicKey;
    public ArrayList<Integer>        supportedPaymentIds;

    public static final Creator<FoodpandaModel> CREATOR = new Creator<FoodpandaModel>() {
        @Override
        public FoodpandaModel createFromParcel(Parcel in) {
            return new FoodpandaModel(in);
        }

        @Override
        public FoodpandaModel[] newArray(int size) {
            return new FoodpandaModel[size];
        }
    };

    public FoodpandaModel() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, two serialized
     * maps, the int, two strings, then the list. The map casts are unchecked, so a parcel holding
     * a different Serializable type would fail here with a ClassCastException.
     */
    protected FoodpandaModel(Parcel in) {
        this.apiUrl = in.readString();
        this.apiKey = in.readString();
        this.acceptLanguage = (HashMap<String, String>) in.readSerializable();
        this.languageId = (HashMap<String, String>) in.readSerializable();
        this.cityId = in.readInt();
        this.guestToken = in.readString();
        this.adyenPublicKey = in.readString();
        // The list is created before readList fills it, so a null list written by writeToParcel
        // comes back as an empty list rather than null. Elements are read with Integer's class
        // loader.
        this.supportedPaymentIds = new ArrayList<>();
        in.readList(this.supportedPaymentIds, Integer.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "FoodpandaModel{" +
                "apiUrl='" + apiUrl + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", ACCEPT_LANGUAGE=" + acceptLanguage +
                ", languageId=" + languageId +
                ", cityId=" + cityId +
                ", guestToken='" + guestToken + '\'' +
                ", adyenPublicKey='" + adyenPublicKey + '\'' +
                ", supportedPaymentIds=" + supportedPaymentIds +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apiUrl);
        dest.writeString(this.apiKey);
        // Both maps go through Java serialization, which stores each HashMap whole. A null map is
        // written and read back as null.
        dest.writeSerializable(this.acceptLanguage);
        dest.writeSerializable(this.languageId);
        dest.writeInt(this.cityId);
        dest.writeString(this.guestToken);
        dest.writeString(this.adyenPublicKey);
        dest.writeList(this.supportedPaymentIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
