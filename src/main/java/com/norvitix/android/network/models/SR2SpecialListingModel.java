/*
 * Holds one listing together with its nested district, category, sub-listing and extension
 * records, and lets the whole tree be written to and rebuilt from an Android Parcel. Each
 * Parcelable type writes its fields in a fixed sequence in writeToParcel and reads them back in
 * the same sequence in a private Parcel constructor that its CREATOR calls, so the two methods of
 * any one type must change together. Nested objects go through writeParcelable or writeTypedList
 * and are rebuilt by their own class loaders or CREATORs, while the two photo lists go through
 * Java serialization. Apart from the bookmark flag and the public categories and coupons lists,
 * state is reached only through getters.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A listing record whose only shown mutators are setBookmarked and the two public lists; every
 * other field is filled only by the Parcel constructor.
 */
public class SR2SpecialListingModel implements Parcelable {

    /**
     * Primitive ids stay 0 when the object is built with the public constructor, since nothing
     * else shown assigns them.
     */
    private int listingId;
    private int channelId;
    private int poiId;

    /**
     * Returns the nested poi object, which is carried apart from poiId and is the last value in
     * the parcel; it is null if never set or if null was parcelled.
     */
    public PoiModel getPoi() {
        return poi;
    }

    private PoiModel poi;
    private int priority;
    private String name;
    private String address;
    private String regionId;
    private int districtId;
    private String phone;
    private String fax;
    private PhotoModel logoPhoto;
    private PhotoModel doorPhoto;
    private double mapLongitude;
    private double mapLatitude;
    private String mapZoom;
    private String data;
    private int status;
    /**
     * The Parcel constructor fills this list in place with readTypedList, so the initializer must
     * stay non-null.
     */
    private List<Category> listingCategories = new ArrayList<>();
    private int templateId;
    private int preTemplateId;
    private List<SubListing> subListing = new ArrayList<>();
    /**
     * Replaced outright on unparcelling because it travels through writeSerializable and
     * readSerializable, so this empty initializer only matters for objects built with the public
     * constructor.
     */
    private ArrayList<PhotoModel> listingPhotos = new ArrayList<>();
    private ArrayList<PhotoModel> premiumArticlePhotos = new ArrayList<>();
    private District district;
    private ExtensionData extensionData;
    private int mobilePhotoCount;
    private String premiumArticleBody;
    private String premiumArticleTitle;
    private int isPremium;
    private int cmsContentid;
    /**
     * The one field with a setter, so it can change after construction; it travels through the
     * Parcel as a single byte.
     */
    private boolean isBookmarked;


    /**
     * Public and mutable; it holds CategoryModel entries, a different type from the Category
     * entries in listingCategories, and is parcelled right after the bookmark flag.
     */
    public List<CategoryModel> categories = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this model and
     * in any later writeToParcel; the other list getters behave the same way.
     */
    public ArrayList<PhotoModel> getPremiumArticlePhotos() {
        return premiumArticlePhotos;
    }

    public int getListingId() {
        return listingId;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getPoiId() {
        return poiId;
    }

    public int getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Kept as a String here while District.regionId is an int, so comparing the two needs a
     * conversion.
     */
    public String getRegionId() {
        return regionId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public PhotoModel getLogoPhoto() {
        return logoPhoto;
    }

    public double getMapLongitude() {
        return mapLongitude;
    }

    public double getMapLatitude() {
        return mapLatitude;
    }

    /**
     * A String here, while District.mapZoom is an int.
     */
    public String getMapZoom() {
        return mapZoom;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public List<Category> getListingCategories() {
        return listingCategories;
    }

    public int getTemplateId() {
        return templateId;
    }

    public int getPreTemplateId() {
        return preTemplateId;
    }

    public List<SubListing> getSubListing() {
        return subListing;
    }

    public ArrayList<PhotoModel> getListingPhotos() {
        return listingPhotos;
    }

    public District getDistrict() {
        return district;
    }

    public ExtensionData getExtensionData() {
        return extensionData;
    }

    public int getMobilePhotoCount() {
        return mobilePhotoCount;
    }

    public String getPremiumArticleBody() {
        return premiumArticleBody;
    }

    public String getPremiumArticleTitle() {
        return premiumArticleTitle;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public int getCmsContentid() {
        return cmsContentid;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    /**
     * The new value is included the next time the object is written to a Parcel.
     */
    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public PhotoModel getDoorPhoto() {
        return doorPhoto;
    }

    /**
     * Android looks up this static field by name when unparcelling; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<SR2SpecialListingModel> CREATOR = new Creator<SR2SpecialListingModel>() {
        @Override
        public SR2SpecialListingModel createFromParcel(Parcel source) {
            // Delegates to the private constructor, the only code here that reads a Parcel into
            // this class.
            return new SR2SpecialListingModel(source);
        }

        @Override
        public SR2SpecialListingModel[] newArray(int size) {
            return new SR2SpecialListingModel[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, dropping or moving one read without the matching write shifts every later
     * value, e.g. swapping the channelId and poiId reads would silently exchange those two ids.
     */
    private SR2SpecialListingModel(Parcel in) {
        listingId = in.readInt();
        channelId = in.readInt();
        poiId = in.readInt();
        priority = in.readInt();
        name = in.readString();
        address = in.readString();
        regionId = in.readString();
        districtId = in.readInt();
        phone = in.readString();
        fax = in.readString();
        // doorPhoto is read before logoPhoto, matching the write order rather than the order the
        // fields are declared in.
        doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        logoPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
        mapLongitude = in.readDouble();
        mapLatitude = in.readDouble();
        mapZoom = in.readString();
        data = in.readString();
        status = in.readInt();
        // Fills the list created by the field initializer instead of assigning a new one, so it
        // relies on listingCategories being non-null at this point.
        in.readTypedList(listingCategories, Category.CREATOR);
        templateId = in.readInt();
        preTemplateId = in.readInt();
        in.readTypedList(subListing, SubListing.CREATOR);
        // The photo list comes back through Java deserialization as a plain Serializable, so the
        // cast is unchecked and the element type is not verified here.
        listingPhotos = (ArrayList<PhotoModel>) in.readSerializable();
        district = in.readParcelable(District.class.getClassLoader());
        extensionData = in.readParcelable(ExtensionData.class.getClassLoader());
        mobilePhotoCount = in.readInt();
        premiumArticleBody = in.readString();
        premiumArticleTitle = in.readString();
        premiumArticlePhotos = (ArrayList<PhotoModel>) in.readSerializable();
        isPremium = in.readInt();
        cmsContentid = in.readInt();
        // Decodes the byte written as 1 or 0; any non-zero byte counts as true.
        isBookmarked = in.readByte() != 0;
        // categories and coupons each hold a different element type, so each read needs that
        // type's CREATOR.
        in.readTypedList(categories, CategoryModel.CREATOR);
        // coupons is declared at the end of the class, but its initializer runs before this
        // constructor body, so the list exists when it is filled.
        in.readTypedList(coupons, CouponModel.CREATOR);
        // Read last with PoiModel's class loader, mirroring the final write; a null poi comes back
        // as null.
        poi = in.readParcelable(PoiModel.class.getClassLoader());
    }

    /**
     * Leaves primitives at zero, objects and photos null and the lists empty.
     */
    public SR2SpecialListingModel() {

    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this value can
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(listingId);
        dest.writeInt(channelId);
        dest.writeInt(poiId);
        dest.writeInt(priority);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(regionId);
        dest.writeInt(districtId);
        dest.writeString(phone);
        dest.writeString(fax);
        // writeParcelable records the class name ahead of the object, which lets readParcelable
        // rebuild the right type, or null when the field is null.
        dest.writeParcelable(doorPhoto, 0);
        dest.writeParcelable(logoPhoto, 0);
        dest.writeDouble(mapLongitude);
        dest.writeDouble(mapLatitude);
        dest.writeString(mapZoom);
        dest.writeString(data);
        dest.writeInt(status);
        // writeTypedList writes the element count and then each element's fields without class
        // names, which is why the reader must supply Category.CREATOR.
        dest.writeTypedList(listingCategories);
        dest.writeInt(templateId);
        dest.writeInt(preTemplateId);
        dest.writeTypedList(subListing);
        // Java serialization is used here rather than a typed list, so writing succeeds only if
        // every element in the list can be serialized.
        dest.writeSerializable(listingPhotos);
        dest.writeParcelable(district, 0);
        dest.writeParcelable(extensionData, 0);
        dest.writeInt(mobilePhotoCount);
        dest.writeString(premiumArticleBody);
        dest.writeString(premiumArticleTitle);
        dest.writeSerializable(premiumArticlePhotos);
        dest.writeInt(isPremium);
        dest.writeInt(cmsContentid);
        // The flag is stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (isBookmarked ? 1 : 0));
        dest.writeTypedList(categories);
        dest.writeTypedList(coupons);
        // Must stay the last write, matching the last read in the constructor.
        dest.writeParcelable(poi, 0);
    }

    /**
     * Nine per-platform status, priority and content-id strings, any of which may be null,
     * parcelled as nine consecutive strings in the same order by the constructor and
     * writeToParcel.
     */
    public static class ExtensionData implements Parcelable {
        private String wapStatus;
        private String wapPriority;
        private String iPhoneStatus;
        private String iPhonePriority;
        private String androidStatus;
        private String androidPriority;
        private String creditCardPromotion;
        private String iPhoneCMSContentId;
        private String androidCMSContentId;

        public static final Creator<ExtensionData> CREATOR = new Creator<ExtensionData>() {
            @Override
            public ExtensionData createFromParcel(Parcel source) {
                return new ExtensionData(source);
            }

            @Override
            public ExtensionData[] newArray(int size) {
                return new ExtensionData[size];
            }
        };

        /**
         * Reads the nine strings in the same order writeToParcel writes them.
         */
        private ExtensionData(Parcel in) {
            wapStatus = in.readString();
            wapPriority = in.readString();
            iPhoneStatus = in.readString();
            iPhonePriority = in.readString();
            androidStatus = in.readString();
            androidPriority = in.readString();
            creditCardPromotion = in.readString();
            iPhoneCMSContentId = in.readString();
            androidCMSContentId = in.readString();
        }

        public ExtensionData() {
        }

        public String getWapStatus() {
            return wapStatus;
        }

        public String getWapPriority() {
            return wapPriority;
        }

        public String getiPhoneStatus() {
            return iPhoneStatus;
        }

        public String getiPhonePriority() {
            return iPhonePriority;
        }

        public String getAndroidStatus() {
            return androidStatus;
        }

        public String getAndroidPriority() {
            return androidPriority;
        }

        public String getCreditCardPromotion() {
            return creditCardPromotion;
        }

        public String getiPhoneCMSContentId() {
            return iPhoneCMSContentId;
        }

        public String getAndroidCMSContentId() {
            return androidCMSContentId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(wapStatus);
            dest.writeString(wapPriority);
            dest.writeString(iPhoneStatus);
            dest.writeString(iPhonePriority);
            dest.writeString(androidStatus);
            dest.writeString(androidPriority);
            dest.writeString(creditCardPromotion);
            dest.writeString(iPhoneCMSContentId);
            dest.writeString(androidCMSContentId);
        }
    }

    /**
     * A district record with thirteen parcelled values; its regionId and mapZoom are ints, unlike
     * the String fields of the same names on the outer listing.
     */
    public static class District implements Parcelable {
        private String searchKey;
        private int districtId;
        private int regionId;
        private String name;
        private double mapLatitude;
        private double mapLongitude;
        private int mapZoom;
        private int status;
        private int searchStart;
        private int searchEnd;
        private int sortOrder;
        private String callName;
        private int districtGroupId;

        public static final Creator<District> CREATOR = new Creator<District>() {
            @Override
            public District createFromParcel(Parcel source) {
                return new District(source);
            }

            @Override
            public District[] newArray(int size) {
                return new District[size];
            }
        };

        private District(Parcel in) {
            searchKey = in.readString();
            districtId = in.readInt();
            regionId = in.readInt();
            name = in.readString();
            // Latitude is read before longitude here, the reverse of the outer class, which writes
            // mapLongitude first; each class only has to agree with itself.
            mapLatitude = in.readDouble();
            mapLongitude = in.readDouble();
            mapZoom = in.readInt();
            status = in.readInt();
            searchStart = in.readInt();
            searchEnd = in.readInt();
            sortOrder = in.readInt();
            callName = in.readString();
            districtGroupId = in.readInt();
        }

        public District() {
        }

        public String getSearchKey() {
            return searchKey;
        }

        public int getDistrictId() {
            return districtId;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getName() {
            return name;
        }

        public double getMapLatitude() {
            return mapLatitude;
        }

        public double getMapLongitude() {
            return mapLongitude;
        }

        public int getMapZoom() {
            return mapZoom;
        }

        public int getStatus() {
            return status;
        }

        public int getSearchStart() {
            return searchStart;
        }

        public int getSearchEnd() {
            return searchEnd;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public String getCallName() {
            return callName;
        }

        public int getDistrictGroupId() {
            return districtGroupId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(searchKey);
            dest.writeInt(districtId);
            dest.writeInt(regionId);
            dest.writeString(name);
            dest.writeDouble(mapLatitude);
            dest.writeDouble(mapLongitude);
            dest.writeInt(mapZoom);
            dest.writeInt(status);
            dest.writeInt(searchStart);
            dest.writeInt(searchEnd);
            dest.writeInt(sortOrder);
            dest.writeString(callName);
            dest.writeInt(districtGroupId);
        }
    }

    /**
     * Id, channel and name record used for listingCategories, with its three values parcelled as
     * two ints and a string.
     */
    public static class Category implements Parcelable {
        private int listingCategoryId;
        private int channelId;
        private String name;

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        private Category(Parcel in) {
            listingCategoryId = in.readInt();
            channelId = in.readInt();
            name = in.readString();
        }

        public Category() {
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
        }

        public int getListingCategoryId() {
            return listingCategoryId;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Inside this class the name ExtensionData resolves to SubListing.ExtensionData, which shadows
     * the outer one, so extensionData here holds the seven-string variant.
     */
    public static class SubListing implements Parcelable {
        private int subListingId;
        private int status;
        private int channelId;
        private int listingId;
        private SubListingCategory subListingCategory;
        private int subListingCategoryId;
        private String tag;
        private int weight;
        private int chainId;
        private int regionId;
        private int count;
        private String createTime;
        private String remark;
        private int minPrice;
        private String priceDescription;
        private String timeDescription;
        private int maxPrice;
        private ExtensionData extensionData;
        /**
         * themeFood, themeTitle and description share names with fields in extensionData; the two
         * sets are parcelled separately and nothing here copies one into the other.
         */
        private String themeFood;
        private String themeTitle;
        private String description;

        public String getDescription() {
            return description;
        }

        public String getThemeFood() {
            return themeFood;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public static final Creator<SubListing> CREATOR = new Creator<SubListing>() {
            @Override
            public SubListing createFromParcel(Parcel source) {
                return new SubListing(source);
            }

            @Override
            public SubListing[] newArray(int size) {
                return new SubListing[size];
            }
        };

        /**
         * The Parcel order differs from the declaration order: maxPrice follows minPrice, then
         * extensionData, then the description strings with themeTitle before themeFood;
         * writeToParcel follows the same sequence.
         */
        private SubListing(Parcel in) {
            subListingId = in.readInt();
            status = in.readInt();
            channelId = in.readInt();
            listingId = in.readInt();
            // Reads the nested category, or null, with its own class loader, mirroring the
            // writeParcelable call in writeToParcel.
            subListingCategory = in.readParcelable(SubListingCategory.class.getClassLoader());
            subListingCategoryId = in.readInt();
            tag = in.readString();
            weight = in.readInt();
            chainId = in.readInt();
            regionId = in.readInt();
            count = in.readInt();
            createTime = in.readString();
            remark = in.readString();
            minPrice = in.readInt();
            maxPrice = in.readInt();
            // Uses SubListing.ExtensionData's class loader, matching the type that writeToParcel
            // writes.
            extensionData = in.readParcelable(ExtensionData.class.getClassLoader());
            priceDescription = in.readString();
            timeDescription = in.readString();
            themeTitle = in.readString();
            themeFood = in.readString();
            description = in.readString();
        }

        public SubListing() {
        }

        public String getPriceDescription() {
            return priceDescription;
        }

        public String getTimeDescription() {
            return timeDescription;
        }

        public ExtensionData getExtensionData() {
            return extensionData;
        }

        public int getSubListingId() {
            return subListingId;
        }

        public int getStatus() {
            return status;
        }

        public int getChannelId() {
            return channelId;
        }

        public int getListingId() {
            return listingId;
        }

        public SubListingCategory getSubListingCategory() {
            return subListingCategory;
        }

        public int getSubListingCategoryId() {
            return subListingCategoryId;
        }

        public String getTag() {
            return tag;
        }

        public int getWeight() {
            return weight;
        }

        public int getChainId() {
            return chainId;
        }

        public int getRegionId() {
            return regionId;
        }

        public int getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * An int here, while extensionData.getMinPrice returns a String.
         */
        public int getMinPrice() {
            return minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(subListingId);
            dest.writeInt(status);
            dest.writeInt(channelId);
            dest.writeInt(listingId);
            dest.writeParcelable(subListingCategory, 0);
            dest.writeInt(subListingCategoryId);
            dest.writeString(tag);
            dest.writeInt(weight);
            dest.writeInt(chainId);
            dest.writeInt(regionId);
            dest.writeInt(count);
            dest.writeString(createTime);
            dest.writeString(remark);
            dest.writeInt(minPrice);
            dest.writeInt(maxPrice);
            dest.writeParcelable(extensionData, 0);
            dest.writeString(priceDescription);
            dest.writeString(timeDescription);
            dest.writeString(themeTitle);
            dest.writeString(themeFood);
            dest.writeString(description);
        }

        /**
         * Category of a sub-listing, parcelled as four ints followed by the name.
         */
        public static class SubListingCategory implements Parcelable {
            private int subListingCategoryId;
            private int channelId;
            private int searchPriority;
            private int sortOrder;
            private String name;

            public static final Creator<SubListingCategory> CREATOR = new Creator<SubListingCategory>() {
                @Override
                public SubListingCategory createFromParcel(Parcel source) {
                    return new SubListingCategory(source);
                }

                @Override
                public SubListingCategory[] newArray(int size) {
                    return new SubListingCategory[size];
                }
            };

            private SubListingCategory(Parcel in) {
                subListingCategoryId = in.readInt();
                channelId = in.readInt();
                searchPriority = in.readInt();
                sortOrder = in.readInt();
                name = in.readString();
            }

            public SubListingCategory() {
            }

            public String getName() {
                return name;
            }

            public int getSubListingCategoryId() {
                return subListingCategoryId;
            }

            public int getChannelId() {
                return channelId;
            }

            public int getSearchPriority() {
                return searchPriority;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(subListingCategoryId);
                dest.writeInt(channelId);
                dest.writeInt(searchPriority);
                dest.writeInt(sortOrder);
                dest.writeString(name);
            }
        }

        /**
         * Seven strings, any of which may be null, in the same order in both directions; its
         * prices are Strings, unlike the int minPrice and maxPrice of the enclosing SubListing, so
         * numeric use needs parsing by the caller.
         */
        public static class ExtensionData implements Parcelable {
            private String themeTitle;
            private String themeFood;
            private String description;
            private String minPrice;
            private String maxPrice;
            private String priceDescription;
            private String timeDescription;

            public static final Creator<ExtensionData> CREATOR = new Creator<ExtensionData>() {
                @Override
                public ExtensionData createFromParcel(Parcel source) {
                    return new ExtensionData(source);
                }

                @Override
                public ExtensionData[] newArray(int size) {
                    return new ExtensionData[size];
                }
            };

            private ExtensionData(Parcel in) {
                themeTitle = in.readString();
                themeFood = in.readString();
                description = in.readString();
                minPrice = in.readString();
                maxPrice = in.readString();
                priceDescription = in.readString();
                timeDescription = in.readString();
            }

            public ExtensionData() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(themeTitle);
                dest.writeString(themeFood);
                dest.writeString(description);
                dest.writeString(minPrice);
                dest.writeString(maxPrice);
                dest.writeString(priceDescription);
                dest.writeString(timeDescription);
            }

            public String getThemeTitle() {
                return themeTitle;
            }

            public String getThemeFood() {
                return themeFood;
            }

            public String getDescription() {
                return description;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getPriceDescription() {
                return priceDescription;
            }

            public String getTimeDescription() {
                return timeDescription;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * Declared after the nested classes but still set up before any constructor body runs, so the
     * Parcel constructor can fill it; written and read just before poi.
     */
    public List<CouponModel> coupons = new ArrayList<>();


}
