/*
 * Collects what is shown for a mall landmark page: map position, descriptive text, link URLs, ids,
 * district, photos, the linked landmark, campaigns, about and banner media, and bookmark and
 * promotion flags. It is Parcelable, and its parcel order differs from the order the fields are
 * declared in. Ids come first, then strings, map coordinates, nested parcelables and the three
 * typed lists, and last the bookmark, zoom and flag values. The constructor and writeToParcel must
 * be edited together to keep that sequence identical.
 */
package com.norvitix.android.network.models.mms;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.LandmarkModel;

import java.util.List;

public class MMSLandmarkModel implements Parcelable {
    /**
     * Rebuilds instances through the protected constructor; newArray gives an array whose slots
     * are all null.
     */
    public static final Creator<MMSLandmarkModel> CREATOR = new Creator<MMSLandmarkModel>() {
        @Override
        public MMSLandmarkModel createFromParcel(Parcel in) {
            return new MMSLandmarkModel(in);
        }

        @Override
        public MMSLandmarkModel[] newArray(int size) {
            return new MMSLandmarkModel[size];
        }
    };
    // basic Info
    public String backgroundColor;
    /**
     * mapLatitue and mapLongtitue are parcelled as doubles right after location, while mapZoom
     * travels near the end, after bookmarkedUserCount.
     */
    public double mapLatitue;
    public double mapLongtitue;
    public int mapZoom;
    public String location;
    public String title;
    public String body;
    public String name;

    // urls
    public String website; // 網站
    public String shopDirectoryUrl; // 商戶資訊
    public String parkInfo;
    public String parkInfoUrl;
    public String serviceUrl; // 禮賓服務
    public String contactUrl;
    public String mallLocationUrl; // 商場位置
    public String facebookUrl;
    // id
    public int landmarkId;
    public int corpAccountLandmarkId;

    public DistrictModel district;

    /**
     * Three DoorPhoto fields are written and read in the order coverPhotoUrls, logoPhotoUrls,
     * logo. Because they share a type, swapping two in only one method raises no error at runtime
     * and simply exchanges the images.
     */
    public DoorPhoto coverPhotoUrls;
    public DoorPhoto logoPhotoUrls;
    public DoorPhoto logo;
    public LandmarkModel landmark;

    // news
    public List<CampaignModel> corpAccountCampaigns;

    public List<MediaModel> aboutMedias;
    /**
     * aboutMedias and bannerMedias both use MediaModel.CREATOR and are parcelled with the about
     * list first, then the banner list.
     */
    public List<MediaModel> bannerMedias;

    // isBookMark
    public boolean isBookmarked;
    public int bookmarkedUserCount;

    public boolean hasNewsfeed;
    // boolean hasPromotion
    public boolean hasPromotion;
    // boolean hasNewPromotion
    public boolean hasNewPromotion;

    public MMSLandmarkModel() {
    }

    protected MMSLandmarkModel(Parcel in) {
        // Ids are read first because writeToParcel writes them first; this sequence, not the
        // declaration order above, is the one that matters.
        this.landmarkId = in.readInt();
        this.corpAccountLandmarkId = in.readInt();
        this.title = in.readString();
        this.name = in.readString();
        this.body = in.readString();
        this.facebookUrl = in.readString();
        this.website = in.readString();
        this.shopDirectoryUrl = in.readString();
        this.parkInfo = in.readString();
        this.parkInfoUrl = in.readString();
        this.serviceUrl = in.readString();
        this.contactUrl = in.readString();
        this.mallLocationUrl = in.readString();
        this.backgroundColor = in.readString();
        this.location = in.readString();
        this.mapLatitue = in.readDouble();
        this.mapLongtitue = in.readDouble();
        this.district = in.readParcelable(DistrictModel.class.getClassLoader());
        this.coverPhotoUrls = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.logoPhotoUrls = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.logo = in.readParcelable(DoorPhoto.class.getClassLoader());
        this.landmark = in.readParcelable(LandmarkModel.class.getClassLoader());
        // Each list comes back as an ArrayList built with the element type's CREATOR, or as null
        // if a null list was written.
        this.corpAccountCampaigns = in.createTypedArrayList(CampaignModel.CREATOR);
        this.aboutMedias = in.createTypedArrayList(MediaModel.CREATOR);
        this.bannerMedias = in.createTypedArrayList(MediaModel.CREATOR);
        // Booleans travel as single bytes: any nonzero byte reads as true, and writeToParcel only
        // ever writes 1 or 0.
        this.isBookmarked = in.readByte() != 0;
        this.bookmarkedUserCount = in.readInt();
        this.mapZoom = in.readInt();
        this.hasNewsfeed = in.readByte() != 0;
        this.hasPromotion = in.readByte() != 0;
        this.hasNewPromotion = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here at the same position where the constructor reads it;
        // otherwise every value after it is read from the wrong offset.
        dest.writeInt(this.landmarkId);
        dest.writeInt(this.corpAccountLandmarkId);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.body);
        dest.writeString(this.facebookUrl);
        dest.writeString(this.website);
        dest.writeString(this.shopDirectoryUrl);
        dest.writeString(this.parkInfo);
        dest.writeString(this.parkInfoUrl);
        dest.writeString(this.serviceUrl);
        dest.writeString(this.contactUrl);
        dest.writeString(this.mallLocationUrl);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.location);
        dest.writeDouble(this.mapLatitue);
        dest.writeDouble(this.mapLongtitue);
        dest.writeParcelable(this.district, flags);
        dest.writeParcelable(this.coverPhotoUrls, flags);
        dest.writeParcelable(this.logoPhotoUrls, flags);
        dest.writeParcelable(this.logo, flags);
        dest.writeParcelable(this.landmark, flags);
        dest.writeTypedList(this.corpAccountCampaigns);
        dest.writeTypedList(this.aboutMedias);
        dest.writeTypedList(this.bannerMedias);
        dest.writeByte(this.isBookmarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bookmarkedUserCount);
        dest.writeInt(this.mapZoom);
        dest.writeByte(this.hasNewsfeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNewPromotion ? (byte) 1 : (byte) 0);
    }
}
