/*
 * Bundles the condition list and the payment method list and moves both through an Android Parcel,
 * conditions first and payments second. Each is written as a typed list and rebuilt with its
 * element type's CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeaturesRoot implements Parcelable {

    public ArrayList<FeatureModel> conditions;
    public ArrayList<PaymentMethodModel> payments;

    public FeaturesRoot() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.conditions);
        dest.writeTypedList(this.payments);
    }

    protected FeaturesRoot(Parcel in) {
        // A list written as null comes back as null, since createTypedArrayList returns null for
        // the -1 count that writeTypedList uses for null.
        this.conditions = in.createTypedArrayList(FeatureModel.CREATOR);
        this.payments = in.createTypedArrayList(PaymentMethodModel.CREATOR);
    }

    public static final Parcelable.Creator<FeaturesRoot> CREATOR = new Parcelable.Creator<FeaturesRoot>() {
        @Override
        public FeaturesRoot createFromParcel(Parcel source) {
            return new FeaturesRoot(source);
        }

        @Override
        public FeaturesRoot[] newArray(int size) {
            return new FeaturesRoot[size];
        }
    };
}
