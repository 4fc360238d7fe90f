/*
 * Wraps a list of recommended dishes so it can be passed as one Parcelable. The root writes the
 * list with writeTypedList and rebuilds it through RecommendedDish.CREATOR. Each dish reads and
 * writes its nine fields in one fixed order. Each dish holds two ids, a name with three further
 * name variants, a position, a selected flag and a type, all reached through getters and setters.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecommendedDishRoot implements Parcelable {
    /**
     * Starts as an empty list rather than null, so a new root can be iterated at once. The setter
     * and the Parcel constructor can replace it, including with null.
     */
    private ArrayList<RecommendedDish> recommendDishes = new ArrayList();

    public RecommendedDishRoot() {
    }

    /**
     * Replaces the initial empty list with the list read from the parcel; a list written as null
     * reads back as null.
     */
    protected RecommendedDishRoot(Parcel in) {
        this.recommendDishes = in.createTypedArrayList(RecommendedDish.CREATOR);
    }

    /**
     * Returns the held list itself, so any changes the caller makes show in this root.
     */
    public ArrayList<RecommendedDish> getRecommendDishes() {
        return this.recommendDishes;
    }

    public void setRecommendDishes(ArrayList<RecommendedDish> recommendDishes) {
        this.recommendDishes = recommendDishes;
    }

    public static final Creator<RecommendedDishRoot> CREATOR = new Creator<RecommendedDishRoot>() {
        @Override
        public RecommendedDishRoot createFromParcel(Parcel in) {
            return new RecommendedDishRoot(in);
        }

        @Override
        public RecommendedDishRoot[] newArray(int size) {
            return new RecommendedDishRoot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each dish is written through its own writeToParcel, so the field order inside
        // RecommendedDish decides the layout.
        dest.writeTypedList(this.recommendDishes);
    }

    /**
     * One dish entry; its state is private and reached only through the accessors below.
     */
    public static class RecommendedDish implements Parcelable {
        private int tagPoiId;
        private int poiId;
        private String name;
        private String nameLang1;
        private String nameLang2;
        private String nameLang3;
        private int pos;
        private boolean selected;
        private int type;

        public RecommendedDish() {
        }

        /**
         * Reads two ints, four strings, an int, one byte for selected, and then type, mirroring
         * writeToParcel.
         */
        protected RecommendedDish(Parcel in) {
            this.tagPoiId = in.readInt();
            this.poiId = in.readInt();
            this.name = in.readString();
            this.nameLang1 = in.readString();
            this.nameLang2 = in.readString();
            this.nameLang3 = in.readString();
            this.pos = in.readInt();
            // Any non-zero byte reads as true.
            this.selected = in.readByte() != 0;
            this.type = in.readInt();
        }

        public static final Creator<RecommendedDish> CREATOR = new Creator<RecommendedDish>() {
            @Override
            public RecommendedDish createFromParcel(Parcel in) {
                return new RecommendedDish(in);
            }

            @Override
            public RecommendedDish[] newArray(int size) {
                return new RecommendedDish[size];
            }
        };

        public int getTagPoiId() {
            return this.tagPoiId;
        }

        public void setTagPoiId(int tagPoiId) {
            this.tagPoiId = tagPoiId;
        }

        public int getPoiId() {
            return this.poiId;
        }

        public void setPoiId(int poiId) {
            this.poiId = poiId;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameLang1() {
            return this.nameLang1;
        }

        public void setNameLang1(String nameLang1) {
            this.nameLang1 = nameLang1;
        }

        public String getNameLang2() {
            return this.nameLang2;
        }

        public void setNameLang2(String nameLang2) {
            this.nameLang2 = nameLang2;
        }

        public String getNameLang3() {
            return this.nameLang3;
        }

        public void setNameLang3(String nameLang3) {
            this.nameLang3 = nameLang3;
        }

        public int getPos() {
            return this.pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here and in the Parcel constructor must stay identical. Inserting a field on
         * only one side shifts every later read, and fields of the same type would swap values
         * without any error.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.tagPoiId);
            dest.writeInt(this.poiId);
            dest.writeString(this.name);
            dest.writeString(this.nameLang1);
            dest.writeString(this.nameLang2);
            dest.writeString(this.nameLang3);
            dest.writeInt(this.pos);
            // Encodes selected as 1 or 0.
            dest.writeByte((byte) (this.selected ? 1 : 0));
            dest.writeInt(this.type);
        }
    }
}
