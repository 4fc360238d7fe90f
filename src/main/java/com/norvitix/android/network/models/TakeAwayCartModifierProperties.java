/*
 * Describes one modifier choice on a cart line: two reference ids plus a quantity, with unit
 * price, name and numeric ids kept for local use. Only the three @Expose fields belong to the Gson
 * form, while all seven fields go through the Parcel. asSelectedModifierItemModel converts an
 * entry into a SelectedModifierItemModel, the type held in TakeAwayCartItem.selectedModifiers.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.norvitix.android.network.SelectedModifierItemModel;

public class TakeAwayCartModifierProperties implements Parcelable, Cloneable {
    public static final Creator<TakeAwayCartModifierProperties> CREATOR =
            new Creator<TakeAwayCartModifierProperties>() {
                @Override
                public TakeAwayCartModifierProperties createFromParcel(Parcel source) {
                    return new TakeAwayCartModifierProperties(source);
                }

                @Override
                public TakeAwayCartModifierProperties[] newArray(int size) {
                    return new TakeAwayCartModifierProperties[size];
                }
            };
    @Expose
    public String modifierRefId;
    @Expose
    public String modifierItemRefId;
    @Expose
    public int quantity;
    public double unitPrice;
    public String itemName;
    public int modifierId;
    public int modifierItemId;

    public TakeAwayCartModifierProperties() {

    }

    /**
     * Reads in the same order writeToParcel writes, so the two methods must change together.
     */
    protected TakeAwayCartModifierProperties(Parcel in) {
        modifierRefId = in.readString();
        modifierItemRefId = in.readString();
        quantity = in.readInt();
        unitPrice = in.readDouble();
        itemName = in.readString();
        modifierId = in.readInt();
        modifierItemId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modifierRefId);
        dest.writeString(this.modifierItemRefId);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.unitPrice);
        dest.writeString(this.itemName);
        dest.writeInt(this.modifierId);
        dest.writeInt(this.modifierItemId);
    }

    /**
     * Carries over both reference ids, both numeric ids and unitPrice; quantity and itemName are
     * not copied into the model.
     */
    public SelectedModifierItemModel asSelectedModifierItemModel(){
        SelectedModifierItemModel model = new SelectedModifierItemModel();
        model.referenceId = modifierRefId;
        model.itemReferenceId = modifierItemRefId;
        model.modifierId = modifierId;
        model.modifierItemId = modifierItemId;
        model.unitPrice = unitPrice;

        return model;
    }

    /**
     * A shallow copy is enough because every field is a primitive or an immutable String.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two entries are equal when both reference ids and the quantity match; price, name and
     * numeric ids are ignored. An object of another type, or null, falls through to Object
     * identity and compares false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof  TakeAwayCartModifierProperties){
            TakeAwayCartModifierProperties item = (TakeAwayCartModifierProperties) obj;
            return modifierRefId.equals(item.modifierRefId) &&
            modifierItemRefId.equals(item.modifierItemRefId) &&
            quantity == item.quantity;
        }

        return super.equals(obj);
    }
}
