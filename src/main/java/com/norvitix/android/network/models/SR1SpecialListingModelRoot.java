/*
 * Models a special listing's data, a search header and a paged result set plus two offer flags,
 * and carries it all through Android Parcels. Every type here pairs a protected Parcel constructor
 * with a writeToParcel that must read and write the same fields in the same order and types, and
 * exposes a CREATOR that Android calls to rebuild it. The root nests the header and result as
 * parcelables restored with each class's own class loader, while every list is written as a typed
 * list and rebuilt through its element type's CREATOR. FilterModel also bases equality and hashing
 * on its search key alone.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SR1SpecialListingModelRoot implements Parcelable {
    public SearchHeaderModel searchHeader;
    public ResultModel paginationResult;
    /**
     * Two independent flags, each sent as a single byte in the Parcel after the two nested
     * objects.
     */
    public boolean withOffer;
    public boolean offerFilter;

    public SR1SpecialListingModelRoot() {

    }

    /**
     * Reads back in the order writeToParcel writes: header, result, withOffer, offerFilter.
     * Changing one side without the other makes every later read take the wrong bytes.
     */
    protected SR1SpecialListingModelRoot(Parcel in) {
        this.searchHeader = in.readParcelable(SearchHeaderModel.class.getClassLoader());
        this.paginationResult = in.readParcelable(ResultModel.class.getClassLoader());
        // Any non-zero byte counts as true, though writeToParcel only writes 1 or 0.
        this.withOffer = (in.readByte() != 0) ? true : false;
        this.offerFilter = (in.readByte() != 0) ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its data, and a null field is
        // written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.searchHeader, flags);
        dest.writeParcelable(this.paginationResult, flags);
        dest.writeByte((byte)(this.withOffer ? 1 : 0));
        dest.writeByte((byte)(this.offerFilter ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SR1SpecialListingModelRoot> CREATOR = new Creator<SR1SpecialListingModelRoot>() {
        @Override
        public SR1SpecialListingModelRoot createFromParcel(Parcel source) {
            return new SR1SpecialListingModelRoot(source);
        }

        @Override
        public SR1SpecialListingModelRoot[] newArray(int size) {
            return new SR1SpecialListingModelRoot[size];
        }
    };

    /**
     * Header data: heading text, a background image, tags, an int type, criteria and chain
     * details, parcelled in that field order.
     */
    public static class SearchHeaderModel implements Parcelable {
        public String heading;
        public PhotoModel backgroundImage;
        /**
         * Lists start empty for the no-argument constructor, but the Parcel constructor overwrites
         * them with what createTypedArrayList returns, which is null when a null list was written.
         */
        public ArrayList<TagModel> tags = new ArrayList<>();
        public int type;
        public ArrayList<CriterionModel> criteria = new ArrayList<>();
        public ChainModel chainInfo;

        public SearchHeaderModel() {

        }

        /**
         * Field order here must mirror writeToParcel exactly: string, image, tag list, int,
         * criterion list, chain.
         */
        protected SearchHeaderModel (Parcel in){
            this.heading = in.readString();
            this.backgroundImage = in.readParcelable(PhotoModel.class.getClassLoader());
            this.tags = in.createTypedArrayList(TagModel.CREATOR);
            this.type = in.readInt();
            this.criteria = in.createTypedArrayList(CriterionModel.CREATOR);
            this.chainInfo = in.readParcelable(ChainModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.heading);
            dest.writeParcelable(this.backgroundImage, 0);
            dest.writeTypedList(this.tags);
            dest.writeInt(this.type);
            dest.writeTypedList(this.criteria);
            dest.writeParcelable(this.chainInfo, 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchHeaderModel> CREATOR = new Creator<SearchHeaderModel>() {
            @Override
            public SearchHeaderModel createFromParcel(Parcel source) {
                return new SearchHeaderModel(source);
            }

            @Override
            public SearchHeaderModel[] newArray(int size) {
                return new SearchHeaderModel[size];
            }
        };
    }

    /**
     * A tag with its own search key and optional image, parcelled as int type, name, searchKey,
     * then the image.
     */
    public static class TagModel implements Parcelable {
        public int type;
        public String name;
        public String searchKey;
        public PhotoModel backgroundImage;

        public TagModel() {

        }

        protected TagModel(Parcel in) {
            this.type = in.readInt();
            this.name = in.readString();
            this.searchKey = in.readString();
            this.backgroundImage = in.readParcelable(PhotoModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.searchKey);
            dest.writeParcelable(this.backgroundImage, 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
            @Override
            public TagModel createFromParcel(Parcel source) {
                return new TagModel(source);
            }

            @Override
            public TagModel[] newArray(int size) {
                return new TagModel[size];
            }
        };
    }

    /**
     * Parcelled as an int type and three strings. Its CREATOR sits before writeToParcel, but both
     * directions use the order type, name, value, searchKey.
     */
    public static class CriterionModel implements Parcelable {
        public int type;
        public String name;
        public String value;
        public String searchKey;

        public CriterionModel() {

        }

        protected CriterionModel(Parcel in) {
            this.type = in.readInt();
            this.name = in.readString();
            this.value = in.readString();
            this.searchKey = in.readString();
        }

        public static final Creator<CriterionModel> CREATOR = new Creator<CriterionModel>() {
            @Override
            public CriterionModel createFromParcel(Parcel source) {
                return new CriterionModel(source);
            }

            @Override
            public CriterionModel[] newArray(int size) {
                return new CriterionModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.value);
            dest.writeString(this.searchKey);
        }
    }

    /**
     * Two ints, seven strings, then a trailing int count. Because all seven strings share one
     * type, swapping two of them on one side would not fail. It would quietly swap their values,
     * so keep both methods aligned.
     */
    public static class ChainModel implements Parcelable {
        public int chainId;
        public int regionId;
        public String name;
        public String desc;
        public String address;
        public String phone;
        public String fax;
        public String email;
        public String website;
        public int count;

        public ChainModel() {
        }

        protected ChainModel(Parcel in) {
            this.chainId = in.readInt();
            this.regionId = in.readInt();
            this.name = in.readString();
            this.desc = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.fax = in.readString();
            this.email = in.readString();
            this.website = in.readString();
            this.count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.chainId);
            dest.writeInt(this.regionId);
            dest.writeString(this.name);
            dest.writeString(this.desc);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeString(this.fax);
            dest.writeString(this.email);
            dest.writeString(this.website);
            dest.writeInt(this.count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChainModel> CREATOR = new Creator<ChainModel>() {
            @Override
            public ChainModel createFromParcel(Parcel source) {
                return new ChainModel(source);
            }

            @Override
            public ChainModel[] newArray(int size) {
                return new ChainModel[size];
            }
        };
    }

    /**
     * A page of SpModel items with a separate count and a cached-time string. The count is stored
     * as given and is not derived from the list size here.
     */
    public static class ResultModel implements Parcelable {

        public ArrayList<SpModel> results = new ArrayList<>();
        public int count;
        /**
         * Kept as a plain string; nothing here parses it.
         */
        public String cachedTime;

        public ResultModel() {

        }

        protected ResultModel(Parcel in) {
            // Results are read first because writeToParcel writes the list before count and
            // cachedTime.
            this.results = in.createTypedArrayList(SpModel.CREATOR);
            this.count = in.readInt();
            this.cachedTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.results);
            dest.writeInt(this.count);
            dest.writeString(this.cachedTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
            @Override
            public ResultModel createFromParcel(Parcel source) {
                return new ResultModel(source);
            }

            @Override
            public ResultModel[] newArray(int size) {
                return new ResultModel[size];
            }
        };
    }

    /**
     * Filter option; the selected flag comes from SelectableModel and is parcelled with the other
     * fields.
     */
    public static class FilterModel extends SelectableModel implements Parcelable {
        public int type;
        public String name;
        public String searchKey;
        public int count;
        public int id;
        public String icon;

        public FilterModel(){

        }

        protected FilterModel(Parcel in) {
            this.type = in.readInt();
            this.name = in.readString();
            this.searchKey = in.readString();
            this.count = in.readInt();
            // The inherited selected flag travels as one byte between count and id, so its
            // position must stay the same in both methods.
            this.selected = in.readByte()!= 0;
            this.id = in.readInt();
            this.icon = in.readString();
        }

        /**
         * Equality depends on searchKey alone; type, name, count, id, icon and selection are
         * ignored. For example, two filters with key "a" and counts 3 and 5 are equal, and two
         * filters with null keys are equal too.
         */
        @Override
        public boolean equals(Object o) {
            if(o == null){
                return false;
            }
            if(o instanceof FilterModel){
                String otherKey = ((FilterModel) o).searchKey;
                return searchKey == null ? otherKey == null : searchKey.equals(otherKey);
            }else{
                return false;
            }
        }

        /**
         * Hashes searchKey only, matching equals, so equal filters share a hash in a HashSet or
         * HashMap; a null key hashes to 0.
         */
        @Override
        public int hashCode() {
            return searchKey == null ? 0 : searchKey.hashCode();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.searchKey);
            dest.writeInt(this.count);
            dest.writeByte(this.selected ? (byte) 1 : 0);
            dest.writeInt(this.id);
            dest.writeString(this.icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
            @Override
            public FilterModel createFromParcel(Parcel source) {
                return new FilterModel(source);
            }

            @Override
            public FilterModel[] newArray(int size) {
                return new FilterModel[size];
            }
        };
    }

}
