/*
 * Holds one menu category and, as nested types, the items, combo sets, combo items, modifier
 * groups, modifier choices and prices beneath it, all carried between Android components through
 * Parcel. Each type writes its fields in writeToParcel and reads them back in a Parcel constructor
 * in exactly the same order. A static CREATOR ties the two together, so nested lists are rebuilt
 * through the CREATOR of their element type. Cloneable types give the copy new child lists of
 * cloned elements, while their other references are carried over as Object.clone copies them. An
 * item refers back to its category and a category lists its items, so parceling one can write the
 * other inside it.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.SelectedModifierItemModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Category record: itemCategoryId and name identify it, items holds its menu items, and menuIds is
 * parceled as a plain list of Integer values.
 */
public class MenuCateGoryModel implements Parcelable {

    public int itemCategoryId;
    public String name;
    public AvailableTimeInfoModel availableTimeInfo;
    public List<MenuItemModel> items = new ArrayList<>();
    public List<Integer> menuIds = new ArrayList<>();
    /**
     * Stored and parceled on its own; nothing here keeps it in step with items.size().
     */
    public int itemSize;

    /**
     * Builds an item that carries only this category's id as itemId and its name, e.g. category 12
     * named "Drinks" gives itemId 12 and name "Drinks"; every other field keeps its default, such
     * as isSuspended true and an empty comboSet.
     */
    public MenuItemModel toMenuItemModel() {
        MenuItemModel menuItemModel = new MenuItemModel();
        menuItemModel.itemId = this.itemCategoryId;
        menuItemModel.name = this.name;
        return menuItemModel;
    }

    public MenuCateGoryModel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side alone shifts every
     * later read onto the wrong field.
     */
    protected MenuCateGoryModel(Parcel in) {
        itemCategoryId = in.readInt();
        name = in.readString();
        availableTimeInfo = in.readParcelable(AvailableTimeInfoModel.class.getClassLoader());
        // createTypedArrayList replaces the empty initial list, and a list written as null comes
        // back as null rather than empty.
        items = in.createTypedArrayList(MenuItemModel.CREATOR);
        // readList appends into menuIds, which is already the empty list from its field
        // initializer, so the result holds only the parceled values.
        in.readList(menuIds, Integer.class.getClassLoader());
        itemSize = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemCategoryId);
        dest.writeString(name);
        dest.writeParcelable(availableTimeInfo, flags);
        dest.writeTypedList(items);
        dest.writeList(menuIds);
        dest.writeInt(itemSize);
    }

    /**
     * Android looks this field up by name when rebuilding the object; createFromParcel hands the
     * Parcel to the protected constructor and newArray only allocates.
     */
    public static final Creator<MenuCateGoryModel> CREATOR = new Creator<MenuCateGoryModel>() {
        @Override
        public MenuCateGoryModel createFromParcel(Parcel in) {
            return new MenuCateGoryModel(in);
        }

        @Override
        public MenuCateGoryModel[] newArray(int size) {
            return new MenuCateGoryModel[size];
        }
    };

    /**
     * A group of combo choices in comboItems, bounded by minQuantity and maxQuantity, with its own
     * modifier groups.
     */
    public static class ComboSetModel implements Parcelable, Cloneable {
        public int comboSetId;
        public String name;
        public int maxQuantity;
        public int minQuantity;
        public List<ComboItemModel> comboItems = new ArrayList<>();
        public String referenceId;
        public List<MenuItemModel.ModifierModel> modifiers;

        public ComboSetModel() {

        }

        /**
         * Object.clone copies every field, then the copy gets a new comboItems list of cloned
         * entries; modifiers, name and referenceId are the same references as in the original, and
         * a null comboItems stays null.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            ComboSetModel comboSetModel = (ComboSetModel) super.clone();
            if (this.comboItems != null) {
                List<ComboItemModel> items = new ArrayList<>();
                for (ComboItemModel item : this.comboItems) {
                    items.add((ComboItemModel) item.clone());
                }
                comboSetModel.comboItems = items;
            }
            return comboSetModel;
        }

        /**
         * Same order as writeToParcel below, so both must be edited together.
         */
        protected ComboSetModel(Parcel in) {
            comboSetId = in.readInt();
            name = in.readString();
            maxQuantity = in.readInt();
            minQuantity = in.readInt();
            comboItems = in.createTypedArrayList(ComboItemModel.CREATOR);
            referenceId = in.readString();
            modifiers = in.createTypedArrayList(MenuItemModel.ModifierModel.CREATOR);
        }

        /**
         * Turns the set into a ComboItemModel: comboSetId becomes comboItemId, maxQuantity also
         * fills maxAllowQuantity, and desc shows the range, so minQuantity 1 and maxQuantity 3
         * give "1-3". Price stays null, selectedModifiers stays null, and the lists and selections
         * map stay empty.
         */
        public ComboItemModel toComboItemModel() {
            ComboItemModel comboItemModel = new ComboItemModel();
            comboItemModel.name = this.name;
            comboItemModel.comboItemId = comboSetId;
            comboItemModel.maxAllowQuantity = this.maxQuantity;
            comboItemModel.desc = minQuantity+"-"+maxQuantity;
            comboItemModel.referenceId = referenceId;
            return  comboItemModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(comboSetId);
            dest.writeString(name);
            dest.writeInt(maxQuantity);
            dest.writeInt(minQuantity);
            dest.writeTypedList(comboItems);
            dest.writeString(referenceId);
            dest.writeTypedList(modifiers);
        }

        public static final Creator<ComboSetModel> CREATOR = new Creator<ComboSetModel>() {
            @Override
            public ComboSetModel createFromParcel(Parcel in) {
                return new ComboSetModel(in);
            }

            @Override
            public ComboSetModel[] newArray(int size) {
                return new ComboSetModel[size];
            }
        };
    }

    /**
     * One orderable item with pricing, quantity limits, combo sets, modifier groups and cart
     * modifier properties, plus a back-reference to its category.
     */
    public static class MenuItemModel implements Parcelable, Cloneable {

        /**
         * A modifier group with quantity bounds and its choices in modifierItems; equality takes
         * the choices into account.
         */
        public static class ModifierModel implements Parcelable, Cloneable {
            /**
             * One choice within a modifier group, with its prices, limits, default flag and chosen
             * quantity.
             */
            public static class ModifierItemModel implements Parcelable, Cloneable {
                public int modifierItemId;
                public String name;
                public int maxQuantity;
                public int maxAllowQuantity;
                public double originalUnitPrice;
                public double unitPrice;
                public String referenceId;
                public int status;
                public boolean isDefault;
                public int quantity;

                public boolean applyStrikethrough;

                public ModifierItemModel() {

                }

                /**
                 * Reads in writeToParcel's order; the two booleans travel as bytes, 1 for true and
                 * 0 for false.
                 */
                protected ModifierItemModel(Parcel in) {
                    modifierItemId = in.readInt();
                    name = in.readString();
                    maxQuantity = in.readInt();
                    maxAllowQuantity = in.readInt();
                    originalUnitPrice = in.readDouble();
                    unitPrice = in.readDouble();
                    referenceId = in.readString();
                    status = in.readInt();
                    isDefault = in.readByte() != 0;
                    quantity = in.readInt();
                    applyStrikethrough = in.readByte() != 0;

                }

                /**
                 * Two choices are equal only when modifierItemId, referenceId and quantity all
                 * match, so the same choice at quantity 1 and at quantity 2 differs; name, prices
                 * and flags are ignored. referenceId on this object must be non-null. Null or any
                 * other type compares unequal, since Object.equals tests identity.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (obj instanceof ModifierItemModel) {
                        ModifierItemModel model = (ModifierItemModel) obj;
                        return modifierItemId == model.modifierItemId && referenceId.equals(model.referenceId) && quantity == model.quantity;
                    } else {
                        return super.equals(obj);
                    }
                }

                /**
                 * The shallow copy from Object.clone is complete because every field is a
                 * primitive or an immutable String.
                 */
                @Override
                protected Object clone() throws CloneNotSupportedException {
                    return super.clone();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(modifierItemId);
                    dest.writeString(name);
                    dest.writeInt(maxQuantity);
                    dest.writeInt(maxAllowQuantity);
                    dest.writeDouble(originalUnitPrice);
                    dest.writeDouble(unitPrice);
                    dest.writeString(referenceId);
                    dest.writeInt(status);
                    dest.writeByte((byte) (isDefault ? 1 : 0));
                    dest.writeInt(quantity);
                    dest.writeByte((byte) (applyStrikethrough ? 1 : 0));

                }

                public static final Creator<ModifierItemModel> CREATOR = new Creator<ModifierItemModel>() {
                    @Override
                    public ModifierItemModel createFromParcel(Parcel in) {
                        return new ModifierItemModel(in);
                    }

                    @Override
                    public ModifierItemModel[] newArray(int size) {
                        return new ModifierItemModel[size];
                    }
                };
            }

            public int modifierId;
            public String name;
            public int maxQuantity;
            public int minQuantity;
            public String referenceId;
            public String syncId;
            /**
             * May be null; equals and writeToParcel read it as it stands, while clone leaves null
             * as null.
             */
            public List<ModifierItemModel> modifierItems;

            public ModifierModel() {

            }

            /**
             * Equal when modifierId and referenceId match and modifierItems are equal as lists,
             * meaning the same size with pairs equal in the same order by
             * ModifierItemModel.equals; choices that differ only in order or quantity make the
             * groups unequal. referenceId and modifierItems on this object must be non-null.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof ModifierModel) {
                    ModifierModel model = (ModifierModel) obj;
                    return modifierId == model.modifierId && referenceId.equals(model.referenceId) && modifierItems.equals(model.modifierItems);
                } else {
                    return super.equals(obj);
                }
            }

            /**
             * Public so item and combo item clones can call it; the copy gets a new modifierItems
             * list of cloned choices, so changing a choice's quantity on the copy leaves the
             * original untouched.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                ModifierModel modifierModel = (ModifierModel) super.clone();
                if (this.modifierItems != null) {
                    List<ModifierItemModel> items = new ArrayList<>();
                    for (ModifierItemModel modifierItemModel : this.modifierItems) {
                        items.add((ModifierItemModel) modifierItemModel.clone());
                    }
                    modifierModel.modifierItems = items;
                }
                return modifierModel;
            }

            /**
             * Same order as writeToParcel, including syncId between referenceId and the choices.
             */
            protected ModifierModel(Parcel in) {
                modifierId = in.readInt();
                name = in.readString();
                maxQuantity = in.readInt();
                minQuantity = in.readInt();
                referenceId = in.readString();
                syncId = in.readString();
                modifierItems = in.createTypedArrayList(ModifierItemModel.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(modifierId);
                dest.writeString(name);
                dest.writeInt(maxQuantity);
                dest.writeInt(minQuantity);
                dest.writeString(referenceId);
                dest.writeString(syncId);
                dest.writeTypedList(modifierItems);
            }

            public static final Creator<ModifierModel> CREATOR = new Creator<ModifierModel>() {
                @Override
                public ModifierModel createFromParcel(Parcel in) {
                    return new ModifierModel(in);
                }

                @Override
                public ModifierModel[] newArray(int size) {
                    return new ModifierModel[size];
                }
            };
        }

        public int itemId;
        public PhotoModel photo;
        public String name;
        public boolean isRecommended;
        public String desc;
        public PriceModel price;
        public int quantity;
        public List<ComboSetModel> comboSet = new ArrayList<>();
        /**
         * Written in full by writeParcelable, so parceling an item also writes its category and
         * that category's items list.
         */
        public MenuCateGoryModel category;
        public double originalUnitPrice;
        public double unitPrice;
        public int maxAllowQuantity;
        public String referenceId;
        public int status;
        public String remark;
        public int currentQuantity;
        /**
         * New items built in code start suspended; parceled items take whatever value was written.
         */
        public boolean isSuspended = true;
        public boolean showAlcoholTnc;
        public List<ModifierModel> modifiers;
        public boolean isEnforcedToModify;
        public String itemMatchKey;

        public boolean applyStrikethrough;

        /**
         * Starts as an empty list, but the Parcel constructor replaces it with whatever list was
         * written, null included.
         */
        public List<TakeAwayCartModifierProperties> modifierItems = new ArrayList<>();

        public MenuItemModel() {

        }

        public MenuItemModel(String nameIn) {
            name = nameIn;
        }

        /**
         * Reads in writeToParcel's order, which differs from the field declaration order, e.g.
         * isSuspended comes before currentQuantity.
         */
        protected MenuItemModel(Parcel in) {
            itemId = in.readInt();
            photo = in.readParcelable(PhotoModel.class.getClassLoader());
            name = in.readString();
            isRecommended = in.readByte() != 0;
            desc = in.readString();
            price = in.readParcelable(PriceModel.class.getClassLoader());
            quantity = in.readInt();
            comboSet = in.createTypedArrayList(ComboSetModel.CREATOR);
            // A nested category is rebuilt through its own CREATOR, including its list of items.
            category = in.readParcelable(MenuCateGoryModel.class.getClassLoader());
            originalUnitPrice = in.readDouble();
            unitPrice = in.readDouble();
            maxAllowQuantity = in.readInt();
            referenceId = in.readString();
            status = in.readInt();
            remark = in.readString();
            isSuspended = in.readByte() != 0;
            currentQuantity = in.readInt();
            showAlcoholTnc = in.readByte() != 0;
            modifiers = in.createTypedArrayList(ModifierModel.CREATOR);
            isEnforcedToModify = in.readByte() != 0;
            modifierItems = in.createTypedArrayList(TakeAwayCartModifierProperties.CREATOR);
            itemMatchKey = in.readString();
            applyStrikethrough = in.readByte() != 0;
        }

        /**
         * Overwrites this item's fields from item, which must be non-null; lists and object fields
         * are assigned by reference, so afterwards both items share comboSet, modifiers,
         * modifierItems, photo, price and category.
         */
        public void copy(MenuItemModel item) {
            this.itemId = item.itemId;
            this.photo = item.photo;
            this.name = item.name;
            this.isRecommended = item.isRecommended;
            this.desc = item.desc;
            this.price = item.price;
            this.quantity = item.quantity;
            this.comboSet = item.comboSet;
            this.category = item.category;
            this.originalUnitPrice = item.originalUnitPrice;
            this.unitPrice = item.unitPrice;
            this.maxAllowQuantity = item.maxAllowQuantity;
            this.referenceId = item.referenceId;
            this.status = item.status;
            this.remark = item.remark;
            this.currentQuantity = item.currentQuantity;
            this.showAlcoholTnc = item.showAlcoholTnc;
            this.modifiers = item.modifiers;
            this.isEnforcedToModify = item.isEnforcedToModify;
            this.modifierItems = item.modifierItems;
            this.itemMatchKey = item.itemMatchKey;
            this.applyStrikethrough = item.applyStrikethrough;
        }

        /**
         * Object.clone copies every field, then comboSet and modifiers are replaced by new lists
         * of cloned entries, so editing the copy's combo items or modifier choices leaves the
         * original alone; modifierItems, price, photo and category stay shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            MenuItemModel menuItemModel = (MenuItemModel) super.clone();
            if (this.comboSet != null) {
                List<ComboSetModel> items = new ArrayList<>();
                for (ComboSetModel item : this.comboSet) {
                    items.add((ComboSetModel) item.clone());
                }
                menuItemModel.comboSet = items;
            }

            if (this.modifiers != null) {
                List<ModifierModel> items = new ArrayList<>();
                for (ModifierModel modifier : this.modifiers) {
                    items.add((ModifierModel) modifier.clone());
                }
                menuItemModel.modifiers = items;
            }
            return menuItemModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the wire format read back by the Parcel constructor; both must
         * change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(itemId);
            dest.writeParcelable(photo, flags);
            dest.writeString(name);
            dest.writeByte((byte) (isRecommended ? 1 : 0));
            dest.writeString(desc);
            dest.writeParcelable(price, flags);
            dest.writeInt(quantity);
            dest.writeTypedList(comboSet);
            dest.writeParcelable(category, flags);
            dest.writeDouble(originalUnitPrice);
            dest.writeDouble(unitPrice);
            dest.writeInt(maxAllowQuantity);
            dest.writeString(referenceId);
            dest.writeInt(status);
            dest.writeString(remark);
            dest.writeByte((byte) (isSuspended ? 1 : 0));
            dest.writeInt(currentQuantity);
            dest.writeByte((byte) (showAlcoholTnc ? 1 : 0));
            dest.writeTypedList(modifiers);
            dest.writeByte((byte) (isEnforcedToModify ? 1 : 0));
            dest.writeTypedList(modifierItems);
            dest.writeString(itemMatchKey);
            dest.writeByte((byte) (applyStrikethrough ? 1 : 0));
        }

        public static final Creator<MenuItemModel> CREATOR = new Creator<MenuItemModel>() {
            @Override
            public MenuItemModel createFromParcel(Parcel in) {
                return new MenuItemModel(in);
            }

            @Override
            public MenuItemModel[] newArray(int size) {
                return new MenuItemModel[size];
            }
        };


    }

    /**
     * One choice inside a combo set, with its pricing, modifier groups, properties, the picked
     * modifiers keyed by integer and a selections map keyed by string sets.
     */
    public static class ComboItemModel implements Parcelable, Cloneable {
        public int comboItemId;
        public String name;
        public String desc;
        public PriceModel price;
        public int quantity;
        public int maxQuantity;
        /**
         * Keys are HashSets hashed by their contents, so a key set must not be changed after
         * insertion or lookups will miss it.
         */
        public HashMap<HashSet<String>, Integer> selections = new HashMap<>();
        public int maxAllowQuantity;
        public double originalUnitPrice;
        public double unitPrice;
        public String referenceId;
        public boolean showAlcoholTnc;
        public List<MenuItemModel.ModifierModel> modifiers = new ArrayList<>();
        public boolean isEnforcedToModify;
        public int currentQuantity;
        public double currentPrice;
        /**
         * Null until assigned; clone and cloneSelectedItemModel both keep null as null.
         */
        public HashMap<Integer, List<SelectedModifierItemModel>> selectedModifiers;
        public ArrayList<TakeAwayCartModifierProperties> properties = new ArrayList<>();
        public boolean applyStrikethrough;

        public ComboItemModel() {

        }

        /**
         * Reads in writeToParcel's order; the two maps come last through Java serialization and
         * are cast back without a type check.
         */
        protected ComboItemModel(Parcel in) {
            comboItemId = in.readInt();
            name = in.readString();
            desc = in.readString();
            price = in.readParcelable(PriceModel.class.getClassLoader());
            quantity = in.readInt();
            maxQuantity = in.readInt();
            maxAllowQuantity = in.readInt();
            originalUnitPrice = in.readDouble();
            unitPrice = in.readDouble();
            referenceId = in.readString();
            showAlcoholTnc = in.readByte() != 0;
            modifiers = in.createTypedArrayList(MenuItemModel.ModifierModel.CREATOR);
            isEnforcedToModify = in.readByte() != 0;
            currentQuantity = in.readInt();
            currentPrice = in.readDouble();
            properties = in.createTypedArrayList(TakeAwayCartModifierProperties.CREATOR);
            // A map written as null reads back as null.
            selectedModifiers = (HashMap<Integer, List<SelectedModifierItemModel>>) in.readSerializable();
            selections = (HashMap<HashSet<String>, Integer>) in.readSerializable();
            applyStrikethrough = in.readByte() != 0;
        }

        /**
         * price is cloned without a null check, so it must be set before cloning. modifiers,
         * properties and selectedModifiers get new containers holding cloned elements, while
         * selections still refers to the original's map. A CloneNotSupportedException from any
         * element propagates to the caller.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            ComboItemModel model = (ComboItemModel) super.clone();
            model.price = (PriceModel) price.clone();
            if (this.modifiers != null) {
                List<MenuItemModel.ModifierModel> items = new ArrayList<>();
                for (MenuItemModel.ModifierModel modifier : modifiers) {
                    items.add((MenuItemModel.ModifierModel) modifier.clone());
                }
                model.modifiers = items;
            }

            if (this.properties != null) {
                ArrayList<TakeAwayCartModifierProperties> items = new ArrayList<>();
                for (TakeAwayCartModifierProperties property : this.properties) {
                    items.add((TakeAwayCartModifierProperties) property.clone());
                }
                model.properties = items;
            }

            if (this.selectedModifiers != null) {
                HashMap<Integer, List<SelectedModifierItemModel>> items = new HashMap<>();
                // Integer keys are reused as they are; only each list and its elements are copied.
                for (Map.Entry<Integer, List<SelectedModifierItemModel>> selectedProperty : this.selectedModifiers.entrySet()) {
                    final List<SelectedModifierItemModel> selectedItems = selectedProperty.getValue();
                    List<SelectedModifierItemModel> internItems = new ArrayList<>();
                    for (SelectedModifierItemModel selectedItem : selectedItems) {
                        internItems.add((SelectedModifierItemModel) selectedItem.clone());
                    }
                    items.put(selectedProperty.getKey(), internItems);

                }
                model.selectedModifiers = items;
            }
            return model;
        }

        /**
         * Builds the same deep copy of selectedModifiers that clone does, but returns it instead
         * of assigning it and never throws. An element whose clone fails is logged and left out,
         * so that list can come back shorter. Returns null when selectedModifiers is null, and an
         * empty map for an empty one.
         */
        public Map<Integer, List<SelectedModifierItemModel>> cloneSelectedItemModel() {
            if (selectedModifiers != null) {
                Map<Integer, List<SelectedModifierItemModel>> clone = new HashMap<>();
                for (Map.Entry<Integer, List<SelectedModifierItemModel>> selectedModifierItemModelEntry : selectedModifiers.entrySet()) {
                    final List<SelectedModifierItemModel> value = selectedModifierItemModelEntry.getValue();
                    List<SelectedModifierItemModel> items = new ArrayList<>();
                    for (SelectedModifierItemModel item : value) {
                        try {
                            items.add((SelectedModifierItemModel) item.clone());
                        } catch (CloneNotSupportedException e) {
                            // The failed element is skipped and copying goes on with the next one.
                            Log.e("Error", e);
                        }
                    }
                    clone.put(selectedModifierItemModelEntry.getKey(), items);
                }
                return clone;
            } else {
                return null;
            }

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(comboItemId);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeParcelable(price, flags);
            dest.writeInt(quantity);
            dest.writeInt(maxQuantity);
            dest.writeInt(maxAllowQuantity);
            dest.writeDouble(originalUnitPrice);
            dest.writeDouble(unitPrice);
            dest.writeString(referenceId);
            dest.writeByte((byte) (showAlcoholTnc ? 1 : 0));
            dest.writeTypedList(modifiers);
            dest.writeByte((byte) (isEnforcedToModify ? 1 : 0));
            dest.writeInt(currentQuantity);
            dest.writeDouble(currentPrice);
            dest.writeTypedList(properties);
            // The two maps go through Java serialization after the typed lists; the constructor
            // reads selectedModifiers and then selections in this same order.
            dest.writeSerializable(selectedModifiers);
            dest.writeSerializable(selections);
            dest.writeByte((byte) (applyStrikethrough ? 1 : 0));
        }

        public static final Creator<ComboItemModel> CREATOR = new Creator<ComboItemModel>() {
            @Override
            public ComboItemModel createFromParcel(Parcel in) {
                return new ComboItemModel(in);
            }

            @Override
            public ComboItemModel[] newArray(int size) {
                return new ComboItemModel[size];
            }
        };
    }

    /**
     * Price holder with a single dine-in amount.
     */
    public static class PriceModel implements Parcelable, Cloneable {
        public double dineIn;

        public PriceModel() {
        }

        /**
         * Object.clone is a full copy here because the only field is a double.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        protected PriceModel(Parcel in) {
            dineIn = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(dineIn);
        }

        public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
            @Override
            public PriceModel createFromParcel(Parcel in) {
                return new PriceModel(in);
            }

            @Override
            public PriceModel[] newArray(int size) {
                return new PriceModel[size];
            }
        };
    }
}
