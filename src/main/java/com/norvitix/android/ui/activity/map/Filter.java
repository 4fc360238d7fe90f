/*
 * Holds a map search filter (sort order, district, landmarks, cuisines, conditions, promotions,
 * price range, star rating and keyword) and passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep. First comes a six-flag presence
 * array, then only the non-null references in that same order, then the four scalars, which are
 * always written. getFilterDescription turns a filter into one comma-separated, readable summary
 * for display.
 */
package com.norvitix.android.ui.activity.map;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.PoiModel;

import java.util.ArrayList;

import unnamed.StringUtils;

public class Filter implements Parcelable {

    public SortBy sortBy;
    /**
     * 0 means no star filter; any other value is added to the description.
     */
    public int starRating;
    /**
     * -1 marks a price bound as unset; the description shows a price range only when neither bound
     * is -1.
     */
    public int priceMin = -1;
    public int priceMax = -1;
    public DistrictModel district;
    public ArrayList<LandmarkModel> landmarks;
    public ArrayList<PoiModel.CuisinesModel> cuisines;
    public ArrayList<PoiModel.ConditionModel> conditions;
    public ArrayList<PoiModel.PromotionModel> promotions;
    public String keyword;

    /**
     * Parcelled by ordinal, so reordering or inserting constants changes how parcels that were
     * already written decode.
     */
    public enum SortBy {
        LikeCount,
        PublishTime,
        Distance,
        TopRated,
        MostBooked,
    }

    public Filter() {
    }

    public Filter(Parcel in) {
        // Flags are read in the order writeToParcel writes them: district, landmarks, cuisines,
        // conditions, promotions, sortBy; a false flag leaves that field null.
        boolean[] array = new boolean[6];
        in.readBooleanArray(array);
        if (array[0]) {
            district = in.readParcelable(DistrictModel.class.getClassLoader());
        }
        if (array[1]) {
            landmarks = new ArrayList<>();
            in.readTypedList(landmarks, LandmarkModel.CREATOR);
        }
        if (array[2]) {
            cuisines = new ArrayList<>();
            in.readTypedList(cuisines, PoiModel.CuisinesModel.CREATOR);
        }
        if (array[3]) {
            conditions = new ArrayList<>();
            in.readTypedList(conditions, PoiModel.ConditionModel.CREATOR);
        }
        if (array[4]) {
            promotions = new ArrayList<>();
            in.readTypedList(promotions, PoiModel.PromotionModel.CREATOR);
        }
        if (array[5]) {
            // Turns the stored ordinal back into a constant; an ordinal beyond the current
            // constants throws ArrayIndexOutOfBoundsException.
            sortBy = SortBy.values()[in.readInt()];
        }
        // Read unconditionally after the optional blocks, matching the tail of writeToParcel.
        starRating = in.readInt();
        priceMin = in.readInt();
        priceMax = in.readInt();
        keyword = in.readString();
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    /**
     * Appends one entry per set criterion, each followed by a comma, in a fixed order: sort label,
     * district, landmarks, cuisines, conditions, promotions, price, stars; keyword is never
     * included. For example sortBy Distance with priceMin 100 and priceMax 300 builds "<distance
     * label>,<price text>," and the last comma is then trimmed.
     */
    public static String getFilterDescription(Context context, Filter filter) {
        String description = "";

        if (filter.sortBy == SortBy.Distance) {
            description += context.getString(R.string.distance) + ",";
        } else if (filter.sortBy == SortBy.TopRated) {
            description += context.getString(R.string.top_rated) + ",";
        } else if (filter.sortBy == SortBy.PublishTime) {
            description += context.getString(R.string.latest) + ",";
        } else if (filter.sortBy == SortBy.LikeCount) {
            description += context.getString(R.string.most_liked) + ",";
        } else if (filter.sortBy == SortBy.MostBooked) {
            description += context.getString(R.string.most_bookmarked) + ",";
        }

        if (filter.district != null) {
            description += filter.district.getName() + ",";
        }

        if (filter.landmarks != null && filter.landmarks.size() > 0) {
            for (int i = 0; i < filter.landmarks.size(); i++) {
                // Each landmark name is looked up in its language map under the key held in the
                // name_lang_dict_key string resource, so the name shown follows the app's locale
                // resources.
                description += filter.landmarks.get(i).nameLangDict
                        .get(context.getString(R.string.name_lang_dict_key))
                        + ",";
            }
        }

        if (filter.cuisines != null && filter.cuisines.size() > 0) {
            for (int i = 0; i < filter.cuisines.size(); i++) {
                description += filter.cuisines.get(i).name + ",";
            }
        }

        if (filter.conditions != null && filter.conditions.size() > 0) {
            for (int i = 0; i < filter.conditions.size(); i++) {
                description += filter.conditions.get(i).name + ",";
            }
        }

        if (filter.promotions != null && filter.promotions.size() > 0) {
            for (int i = 0; i < filter.promotions.size(); i++) {
                description += filter.promotions.get(i).name + ",";
            }
            
        }

        // Both bounds are required; if only one bound is set, price is left out of the summary.
        if (filter.priceMin != -1 && filter.priceMax != -1) {
            description +=
                    String.format(context.getString(R.string.filter_price), filter.priceMin, filter.priceMax) + ",";
        }

        if (filter.starRating != 0) {
            description += String.format(context.getString(R.string.filter_star), filter.starRating) + ",";
        }

        // drop the trailing separator
        if (!StringUtils.isEmpty(description)) {
            // Removes only the final comma, so the separators between entries stay.
            description = description.substring(0, description.length() - 1);
        }
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // One flag per nullable field; the reading constructor uses these to know which optional
        // blocks follow.
        boolean[] array = new boolean[]{
                district != null,
                landmarks != null,
                cuisines != null,
                conditions != null,
                promotions != null,
                sortBy != null
        };
        parcel.writeBooleanArray(array);
        if (array[0]) {
            parcel.writeParcelable(district, i);
        }
        if (array[1]) {
            parcel.writeTypedList(landmarks);
        }
        if (array[2]) {
            parcel.writeTypedList(cuisines);
        }
        if (array[3]) {
            parcel.writeTypedList(conditions);
        }
        if (array[4]) {
            parcel.writeTypedList(promotions);
        }
        if (array[5]) {
            // sortBy comes after the lists and is stored as its ordinal.
            parcel.writeInt(sortBy.ordinal());
        }
        // Written whatever their value, so the -1 and 0 markers survive the round trip.
        parcel.writeInt(starRating);
        parcel.writeInt(priceMin);
        parcel.writeInt(priceMax);
        parcel.writeString(keyword);
    }
}
