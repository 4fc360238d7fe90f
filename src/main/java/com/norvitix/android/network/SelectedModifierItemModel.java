/*
 * Holds one chosen modifier option: its reference id, modifier and item ids, owning item reference
 * and unit price. It can travel by `Parcel` or Java serialization, and `clone()` gives a
 * field-by-field copy. `isEqualsModifierItemModel` matches it against a menu `ModifierItemModel`
 * by item id and reference.
 */
package com.norvitix.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.MenuCateGoryModel;

import java.io.Serializable;

public class SelectedModifierItemModel implements Parcelable,Cloneable,Serializable {

    public String referenceId;
    public int modifierId;
    public int modifierItemId;
    public String itemReferenceId;
    public double unitPrice;


    /**
     * Reads referenceId, modifierId, modifierItemId, itemReferenceId and unitPrice in this order.
     * writeToParcel must keep the same order.
     */
    protected SelectedModifierItemModel(Parcel in) {
        referenceId = in.readString();
        modifierId = in.readInt();
        modifierItemId = in.readInt();
        itemReferenceId = in.readString();
        unitPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referenceId);
        dest.writeInt(modifierId);
        dest.writeInt(modifierItemId);
        dest.writeString(itemReferenceId);
        dest.writeDouble(unitPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances through the protected `Parcel`
     * constructor.
     */
    public static final Creator<SelectedModifierItemModel> CREATOR = new Creator<SelectedModifierItemModel>() {
        @Override
        public SelectedModifierItemModel createFromParcel(Parcel in) {
            return new SelectedModifierItemModel(in);
        }

        @Override
        public SelectedModifierItemModel[] newArray(int size) {
            return new SelectedModifierItemModel[size];
        }
    };

    /**
     * Leaves both strings null, both ids 0 and the price 0.0 until the caller sets them.
     */
    public SelectedModifierItemModel(){

    }

    /**
     * `super.clone()` copies each field; the fields here are primitives or immutable strings, so
     * changing the copy's fields does not touch the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The argument's `referenceId` must be non-null when the argument itself is non-null, since
     * `equals` is called on it.
     */
    public boolean isEqualsModifierItemModel(MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItemModel){
       if(modifierItemModel == null){
           return false;
       }
       // Compares against `itemReferenceId`, not `referenceId`. For example, `modifierItemId` 7
       // with `itemReferenceId` "A" matches an item with id 7 and `referenceId` "A".
       return modifierItemModel.modifierItemId == modifierItemId && modifierItemModel.referenceId.equals(itemReferenceId);
    }
}
