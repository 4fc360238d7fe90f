/*
 * Holds three groups of search conditions (features, offers and business services) and passes them
 * between components as a Parcelable. Each list is written with writeTypedList and read back with
 * readTypedList into the lists already created by the field initializers, in the order features,
 * offers, bizServices. Both sides must keep that order. Each BizModel entry parcels its own
 * fields, and its localized name map goes through Java serialization.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdvanceSearchConditionModel implements Parcelable {

    public List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> features = new ArrayList<>();
    public List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> offers = new ArrayList<>();
    public List<AdvanceSearchConditionModel.BizModel> bizServices = new ArrayList<>();

    public static class BizModel implements Parcelable {

        public int type;

        public HashMap<String, String> nameLangDict;

        public String searchKey;

        public boolean selected;

        public boolean showAlways;

        public boolean isEnabled;

        public String icon;

        protected BizModel(Parcel in) {
            type = in.readInt();
            // The map passes through Java serialization, so its keys and values must stay
            // serializable; the cast is unchecked.
            nameLangDict = (HashMap<String, String>) in.readSerializable();
            searchKey = in.readString();
            // The three flags are each stored as one byte and read in the order selected,
            // showAlways, isEnabled, matching writeToParcel.
            selected = in.readByte() != 0;
            showAlways = in.readByte() != 0;
            isEnabled = in.readByte() != 0;
            icon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeSerializable(nameLangDict);
            dest.writeString(searchKey);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (showAlways ? 1 : 0));
            dest.writeByte((byte) (isEnabled ? 1 : 0));
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BizModel> CREATOR = new Creator<BizModel>() {
            @Override
            public BizModel createFromParcel(Parcel in) {
                return new BizModel(in);
            }

            @Override
            public BizModel[] newArray(int size) {
                return new BizModel[size];
            }
        };
    }

    public static final Creator<AdvanceSearchConditionModel> CREATOR = new Creator<AdvanceSearchConditionModel>() {
        @Override
        public AdvanceSearchConditionModel createFromParcel(Parcel in) {
            return new AdvanceSearchConditionModel(in);
        }

        @Override
        public AdvanceSearchConditionModel[] newArray(int size) {
            return new AdvanceSearchConditionModel[size];
        }
    };

    public AdvanceSearchConditionModel(){}

    public AdvanceSearchConditionModel(Parcel in){
        // The lists already exist because the field initializers ran before this body, so
        // readTypedList fills them in place and they are never null after unparceling.
        in.readTypedList(features,BuffetFilterMetaData.SpecialistingFilterFeature.Condition.CREATOR);
        in.readTypedList(offers,BuffetFilterMetaData.SpecialistingFilterFeature.Condition.CREATOR);
        in.readTypedList(bizServices,AdvanceSearchConditionModel.BizModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(features);
        dest.writeTypedList(offers);
        dest.writeTypedList(bizServices);
    }
}
