/*
 * Holds one chosen item within a combo set of a take-away cart: reference ids, quantity, unit
 * price, name, modifiers and a map of selections. It is Parcelable and Cloneable. clone gives the
 * copy its own modifier list, while the selections map stays shared. Gson sees only the @Expose
 * fields, and selections is excluded in both directions, so it travels only through the Parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TakeAwayCartComboItem implements Parcelable, Cloneable {

    @Expose
    public String comboSetRefId;

    @Expose
    public String comboItemRefId;

    @Expose
    public int quantity;

    public double unitPrice;

    public String itemName;

    @Expose
    public ArrayList<TakeAwayCartModifierProperties> modifierItems = new ArrayList<>();

    /**
     * Excluded from Gson in both directions but parceled through Java serialization. HashMap and
     * HashSet are Serializable when their contents are.
     */
    @Expose(deserialize = false, serialize = false)
    public HashMap<HashSet<String>, Integer> selections;

    public TakeAwayCartComboItem() {

    }

    protected TakeAwayCartComboItem(Parcel in) {
        this.comboSetRefId = in.readString();
        this.comboItemRefId = in.readString();
        this.quantity = in.readInt();
        this.unitPrice = in.readDouble();
        this.itemName = in.readString();
        this.modifierItems = in.createTypedArrayList(TakeAwayCartModifierProperties.CREATOR);
        // An unchecked cast: the Serializable read back is treated as the map type that
        // writeToParcel stored.
        this.selections = (HashMap<HashSet<String>, Integer>) in.readSerializable();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        TakeAwayCartComboItem item = (TakeAwayCartComboItem) super.clone();
        if (modifierItems != null) {
            ArrayList<TakeAwayCartModifierProperties> properties = new ArrayList<>();
            for (TakeAwayCartModifierProperties modifierItem : modifierItems) {
                properties.add((TakeAwayCartModifierProperties) modifierItem.clone());
            }
            item.modifierItems = properties;
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comboSetRefId);
        dest.writeString(this.comboItemRefId);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.unitPrice);
        dest.writeString(this.itemName);
        dest.writeTypedList(this.modifierItems);
        dest.writeSerializable(this.selections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.comboItemRefId.hashCode();
    }

    public static final Creator<TakeAwayCartComboItem> CREATOR = new Creator<TakeAwayCartComboItem>() {
        @Override
        public TakeAwayCartComboItem createFromParcel(Parcel source) {
            return new TakeAwayCartComboItem(source);
        }

        @Override
        public TakeAwayCartComboItem[] newArray(int size) {
            return new TakeAwayCartComboItem[size];
        }
    };
}
