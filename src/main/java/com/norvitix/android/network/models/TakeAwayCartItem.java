/*
 * Holds one take-away cart line: the item reference, quantity, combo and modifier sub-lists, and
 * display data such as title, prices, status and change flags. The @Expose fields form the Gson
 * payload, while the rest travel only through Parcel between Android components. clone and
 * cloneSelectedItemModel build deep copies of the nested lists and the modifier map, so an edited
 * copy leaves the original line unchanged.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeAwayCartItem implements Parcelable, Cloneable {

    public static final Creator<TakeAwayCartItem> CREATOR =
            new Creator<TakeAwayCartItem>() {
                @Override
                public TakeAwayCartItem createFromParcel(Parcel source) {
                    return new TakeAwayCartItem(source);
                }

                @Override
                public TakeAwayCartItem[] newArray(int size) {
                    return new TakeAwayCartItem[size];
                }
            };

    @Expose
    public String itemRefId;

    @Expose
    public int quantity;

    @Expose
    public List<TakeAwayCartComboItem> comboItems = new ArrayList<>();

    @Expose
    public List<TakeAwayCartModifierProperties> modifierItems = new ArrayList<>();

    @Expose
    public String itemMatchKey;

    public String title;

    public double basePrice;

    public double setPrice;

    public int status;

    public int maxAllowedQuantity;

    public String remark;

    @Expose(deserialize = false, serialize = false)
    public Map<Integer, List<SelectedModifierItemModel>> selectedModifiers;

    /**
     * These flags and originalQuantity mark a line whose price or quantity changed; the flags are
     * parceled as single bytes.
     */
    public boolean isShowPriceChanged;
    public boolean isShowQuantityChanged;
    public int originalQuantity;

    public MenuCateGoryModel.MenuItemModel menuItemModel;

    public TakeAwayCartItem(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so moving or adding a field on
     * only one side shifts every later read.
     */
    protected TakeAwayCartItem(Parcel in) {
        itemRefId = in.readString();
        quantity = in.readInt();
        // createTypedArrayList replaces the empty list from the field initializer, and a list
        // written as null comes back null.
        comboItems = in.createTypedArrayList(TakeAwayCartComboItem.CREATOR);
        modifierItems =
                in.createTypedArrayList(TakeAwayCartModifierProperties.CREATOR);
        title = in.readString();
        basePrice = in.readDouble();
        setPrice = in.readDouble();
        maxAllowedQuantity = in.readInt();
        remark = in.readString();
        status = in.readInt();
        // A byte of 1 is written for true and 0 for false; any nonzero byte reads back as true.
        isShowPriceChanged = in.readByte() != 0;
        isShowQuantityChanged = in.readByte() != 0;
        originalQuantity = in.readInt();
        // Uses the MenuItemModel class loader so the nested parcelable's class can be resolved
        // while reading.
        menuItemModel = in.readParcelable(MenuCateGoryModel.MenuItemModel.class.getClassLoader());
        itemMatchKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemRefId);
        dest.writeInt(this.quantity);
        dest.writeTypedList(this.comboItems);
        dest.writeTypedList(this.modifierItems);
        dest.writeString(this.title);
        dest.writeDouble(this.basePrice);
        dest.writeDouble(this.setPrice);
        dest.writeInt(this.maxAllowedQuantity);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeByte((byte) (this.isShowPriceChanged ? 1 : 0));
        dest.writeByte((byte) (this.isShowQuantityChanged ? 1 : 0));
        dest.writeInt(this.originalQuantity);
        dest.writeParcelable(this.menuItemModel, flags);
        dest.writeString(this.itemMatchKey);
    }

    /**
     * super.clone copies every field shallowly. The blocks below then replace the three
     * collections with new ones holding cloned elements, so the copy's combo items, modifier items
     * and selected modifiers can change without touching this item. menuItemModel is still shared,
     * and a null collection stays null in the copy.
     */
    @Override
    public TakeAwayCartItem clone() throws CloneNotSupportedException {
        final TakeAwayCartItem item = (TakeAwayCartItem) super.clone();

        if (comboItems != null) {
            ArrayList<TakeAwayCartComboItem> list = new ArrayList<>();
            for (TakeAwayCartComboItem cartComboItem : comboItems) {
                list.add((TakeAwayCartComboItem) cartComboItem.clone());
            }

            item.comboItems = list;
        }

        if (modifierItems != null) {
            ArrayList<TakeAwayCartModifierProperties> list = new ArrayList<>();
            for (TakeAwayCartModifierProperties cartModifierProperties : modifierItems) {
                list.add((TakeAwayCartModifierProperties) cartModifierProperties.clone());
            }

            item.modifierItems = list;
        }

        // Always rebuilt as a HashMap, with the same integer keys and a new list of cloned models
        // for each key.
        if (selectedModifiers != null) {
            HashMap<Integer, List<SelectedModifierItemModel>> map = new HashMap<>();
            for (Map.Entry<Integer, List<SelectedModifierItemModel>> entry : selectedModifiers.entrySet()) {
                ArrayList<SelectedModifierItemModel> list = new ArrayList<>();
                for (SelectedModifierItemModel model : entry.getValue()) {
                    list.add((SelectedModifierItemModel) model.clone());
                }

                map.put(entry.getKey(), list);
            }
            item.selectedModifiers = map;
        }

        return item;
    }

    /**
     * Returns a deep copy of selectedModifiers alone, or null when that map is null. Unlike clone,
     * a model whose clone throws is logged and dropped, so a key with three models where one fails
     * ends up with two.
     */
    public Map<Integer, List<SelectedModifierItemModel>> cloneSelectedItemModel() {
        if (selectedModifiers != null) {
            Map<Integer, List<SelectedModifierItemModel>> newMap = new HashMap<>();
            for (Map.Entry<Integer, List<SelectedModifierItemModel>> integerListEntry : selectedModifiers.entrySet()) {
                List<SelectedModifierItemModel> list = new ArrayList<>();
                for (SelectedModifierItemModel model : integerListEntry.getValue()) {
                    try {
                        list.add((SelectedModifierItemModel) model.clone());
                    } catch (final CloneNotSupportedException e) {
                        Log.e("Error", e);
                    }

                }

                newMap.put(integerListEntry.getKey(), list);
            }

            return newMap;
        }

        return null;
    }

}
