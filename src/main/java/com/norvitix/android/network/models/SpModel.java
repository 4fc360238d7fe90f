/*
 * Holds one listing record (its place, contact data, photos, categories, tags, landmarks and
 * filter conditions) and carries it across Android Parcels through the CREATOR and writeToParcel
 * pair. The private constructor reads values in exactly the sequence writeToParcel writes them, so
 * the two must always change together. Nested types for sub-listing price lines, categories and
 * extension metadata follow the same pattern and are embedded as typed lists or parcelables. The
 * bookmark count is kept on the base model and mirrored into the attached poi.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpModel extends BookmarkableModel implements Parcelable {
	public int			listingId;

	public int			channelId;
	public PoiModel		poi;
	public String		name;
	public String		address;
	public int			regionId;
	public String		phone;
	public String		fax;
	public PhotoModel	doorPhoto;
	public String		url;
	public int			status;
	public String		callName;
	/**
	 * Created up front, like the other lists below, because readTypedList in the parcel
	 * constructor fills an existing list rather than making one; field initializers run before
	 * that constructor body.
	 */
	public ArrayList<SubModel>	subListingPriceInfo	= new ArrayList<SpModel.SubModel>();
	public DistrictModel district;
	public ArrayList<SPCategoryModel> listingCategories = new ArrayList<SPCategoryModel>();
	public List<PoiModel.MainFoodModel> tags = new ArrayList<PoiModel.MainFoodModel>();
	public List<LandmarkModel>landmarks = new ArrayList<LandmarkModel>();
	public List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions = new ArrayList<>();

	public int mobilePhotoCount;
	public int isPremium;
	public int cmsContentid;
	public ExtensionDataModel extensionData;
	public String themeTitle;


	public SpModel()
	{
		super();
	}

	/**
	 * Rebuilds an instance from a Parcel written by writeToParcel; each read consumes the next
	 * value, so one missing or reordered read shifts every later field. poiId and isBookmarked are
	 * not declared in this class and are set on inherited state.
	 */
	private SpModel(Parcel in) {
		listingId = in.readInt();
		channelId = in.readInt();
		poiId = in.readInt();
		poi = in.readParcelable(PoiModel.class.getClassLoader());
		name = in.readString();
		address = in.readString();
		regionId = in.readInt();
		phone = in.readString();
		fax = in.readString();
		doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
		url = in.readString();
		status = in.readInt();
		callName = in.readString();
		in.readTypedList(subListingPriceInfo,SubModel.CREATOR);
		district = in.readParcelable(DistrictModel.class.getClassLoader());
		mobilePhotoCount = in.readInt();
		isPremium = in.readInt();
		cmsContentid = in.readInt();
		// The boolean travels as a byte, 1 for true and 0 for false; any non-zero byte reads back
		// as true.
		isBookmarked = in.readByte() != 0;
		extensionData = in.readParcelable(ExtensionDataModel.class.getClassLoader());
		themeTitle = in.readString();
		// The four lists come last in the stream, after themeTitle, not in declaration order; a
		// new field must be inserted at the same position here and in writeToParcel.
		in.readTypedList(listingCategories,SPCategoryModel.CREATOR);
		in.readTypedList(tags, PoiModel.MainFoodModel.CREATOR);
		in.readTypedList(landmarks, LandmarkModel.CREATOR);
		in.readTypedList(conditions,BuffetFilterMetaData.SpecialistingFilterFeature.Condition.CREATOR);

	}

	/**
	 * Used by the platform and by readParcelable to rebuild SpModel instances; newArray only
	 * allocates an array of nulls.
	 */
	public static final Creator<SpModel> CREATOR = new Creator<SpModel>() {
		@Override
		public SpModel createFromParcel(Parcel in) {
			return new SpModel(in);
		}

		@Override
		public SpModel[] newArray(int size) {
			return new SpModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(listingId);
		dest.writeInt(channelId);
		dest.writeInt(poiId);
		// Nested parcelables are written with flags 0 instead of the received flags; a null poi,
		// doorPhoto, district or extensionData is written as a null marker and reads back as null.
		dest.writeParcelable(poi, 0);
		dest.writeString(name);
		dest.writeString(address);
		dest.writeInt(regionId);
		dest.writeString(phone);
		dest.writeString(fax);
		dest.writeParcelable(doorPhoto, 0);
		dest.writeString(url);
		dest.writeInt(status);
		dest.writeString(callName);
		dest.writeTypedList(subListingPriceInfo);
		dest.writeParcelable(district, 0);
		dest.writeInt(mobilePhotoCount);
		dest.writeInt(isPremium);
		dest.writeInt(cmsContentid);
		dest.writeByte((byte) (isBookmarked ? 1 : 0));
		dest.writeParcelable(extensionData, 0);
		dest.writeString(themeTitle);
		dest.writeTypedList(listingCategories);
		dest.writeTypedList(tags);
		dest.writeTypedList(landmarks);
		dest.writeTypedList(conditions);
	}

	/**
	 * Reads the count from the attached poi rather than from base state, so poi must be non-null
	 * or this throws NullPointerException.
	 */
	@Override
	public int getBookmarkedUserCount() {
		return poi.bookmarkedUserCount;
	}

	/**
	 * Stores the count on the base model and on poi so both report the same value; like the
	 * getter, this needs a non-null poi.
	 */
	@Override
	public void setBookmarkedUserCount(int poiBookmarkedUserCount) {
		super.setBookmarkedUserCount(poiBookmarkedUserCount);
		poi.setBookmarkedUserCount(poiBookmarkedUserCount);
	}

	/**
	 * One sub-listing entry: a category id paired with a free-text time and price description,
	 * parcelled as an int then a string.
	 */
	public static class SubModel implements Parcelable
	{
		public int subListingCategoryId;
		public String timePriceDesc;

		public SubModel()
		{

		}

		public SubModel(Parcel in)
		{
			subListingCategoryId = in.readInt();
			timePriceDesc = in.readString();
		}

		public static final Creator<SubModel> CREATOR = new Creator<SubModel>() {
			@Override
			public SubModel createFromParcel(Parcel in) {
				return new SubModel(in);
			}

			@Override
			public SubModel[] newArray(int size) {
				return new SubModel[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(subListingCategoryId);
			dest.writeString(timePriceDesc);
		}

	}

	/**
	 * A category a listing belongs to; its parcel layout is listingCategoryId, channelId, name,
	 * searchKey, typeId, and the private constructor reads in that same sequence.
	 */
	public static class SPCategoryModel implements Parcelable{
		public int listingCategoryId;
		public int channelId;
		public String name;
		public String searchKey;
		public int typeId;

		public SPCategoryModel()
		{

		}

		private SPCategoryModel(Parcel in)
		{
			listingCategoryId = in.readInt();
			channelId = in.readInt();
			name = in.readString();
			searchKey = in.readString();
			typeId = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(listingCategoryId);
			dest.writeInt(channelId);
			dest.writeString(name);
			dest.writeString(searchKey);
			dest.writeInt(typeId);
		}

		public static final Creator<SPCategoryModel> CREATOR = new Creator<SPCategoryModel>() {
			@Override
			public SPCategoryModel createFromParcel(Parcel in) {
				return new SPCategoryModel(in);
			}

			@Override
			public SPCategoryModel[] newArray(int size) {
				return new SPCategoryModel[size];
			}
		};
	}

    /**
     * Extra listing data tagged by an integer type, with optional sub-listing metadata; unlike the
     * outer class, it forwards the caller's flags when writing the nested object.
     */
    public static class ExtensionDataModel implements Parcelable {
        public int type;
        public SubListingMetaDataInfoModel subListingMetaDataInfo;

        public ExtensionDataModel() {
        }

        public ExtensionDataModel(Parcel in) {
            type = in.readInt();
            subListingMetaDataInfo = in.readParcelable(SubListingMetaDataInfoModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeParcelable(subListingMetaDataInfo,flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExtensionDataModel> CREATOR = new Creator<ExtensionDataModel>() {
            @Override
            public ExtensionDataModel createFromParcel(Parcel in) {
                return new ExtensionDataModel(in);
            }

            @Override
            public ExtensionDataModel[] newArray(int size) {
                return new ExtensionDataModel[size];
            }
        };

        /**
         * Text metadata for a sub-listing: three language variants of a sub-category name, a theme
         * title and price text, with minimum and maximum price kept as strings rather than
         * numbers; all seven strings are parcelled in declaration order.
         */
        public static class SubListingMetaDataInfoModel implements Parcelable {
            public String subCategoryNameLang1;
            public String subCategoryNameLang2;
            public String subCategoryNameLang3;
            public String themeTitle;
            public String priceDescription;
            public String minPrice;
            public String maxPrice;


            public SubListingMetaDataInfoModel(){

            }

            public SubListingMetaDataInfoModel(Parcel in){
                subCategoryNameLang1 = in.readString();
                subCategoryNameLang2 = in.readString();
                subCategoryNameLang3 = in.readString();
                themeTitle = in.readString();
                priceDescription = in.readString();
                minPrice = in.readString();
                maxPrice = in.readString();
            }

            public static final Creator<SubListingMetaDataInfoModel> CREATOR = new Creator<SubListingMetaDataInfoModel>() {
                @Override
                public SubListingMetaDataInfoModel createFromParcel(Parcel in) {
                    return new SubListingMetaDataInfoModel(in);
                }

                @Override
                public SubListingMetaDataInfoModel[] newArray(int size) {
                    return new SubListingMetaDataInfoModel[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(subCategoryNameLang1);
                dest.writeString(subCategoryNameLang2);
                dest.writeString(subCategoryNameLang3);
                dest.writeString(themeTitle);
                dest.writeString(priceDescription);
                dest.writeString(minPrice);
                dest.writeString(maxPrice);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
