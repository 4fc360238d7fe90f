/*
 * Wraps a user's saved credit cards so the whole list can travel in a Parcel, with each element
 * handled by CreditCardModel.CREATOR.
 */
package com.norvitix.android.network.models.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CreditCardListModel implements Parcelable {

    public ArrayList<CreditCardModel> userCreditCards;

    protected CreditCardListModel(Parcel in) {
        // The field is assigned a new empty list before readTypedList fills it, so userCreditCards
        // is never null after unparcelling.
        in.readTypedList(userCreditCards = new ArrayList<CreditCardModel>(), CreditCardModel.CREATOR);
    }

    public static final Creator<CreditCardListModel> CREATOR = new Creator<CreditCardListModel>() {
        @Override
        public CreditCardListModel createFromParcel(Parcel in) {
            return new CreditCardListModel(in);
        }

        @Override
        public CreditCardListModel[] newArray(int size) {
            return new CreditCardListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userCreditCards);
    }
}
