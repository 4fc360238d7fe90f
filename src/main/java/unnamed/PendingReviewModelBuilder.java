/*
 * Collects the fields of a pending short review entry through chainable setters and copies them
 * into a new PendingShortReviewListModel.PendingShortReviewModel when build is called.
 * Point-of-interest data arrives either as a coupon's Poi, which is copied field by field into the
 * internal PoiModel, or as a ready PoiModel that replaces it. A door photo set separately then
 * overrides the poi's photo at build time. Null arguments to the poi, door photo and appeal
 * setters are ignored, so earlier values remain.
 */
package unnamed;

import android.text.TextUtils;

import com.norvitix.android.network.models.AppealModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;

public class PendingReviewModelBuilder {

    private String itemId;
    private int typeId;
    private String createTime;
    private int poiId;
    /**
     * Starts as an empty PoiModel so the coupon setPoi can fill its fields in place; build hands
     * this same instance to the result.
     */
    private PoiModel poiModel = new PoiModel();
    private PhotoModel doorPhoto;
    private int numOfUsedVoucher;
    private int numOfSeat;

    private String appealUrl;
    private int appealCurrentStatus;
    private int rating;
    private OrderChannelEnum channelId;

    public PendingReviewModelBuilder setChannelId(OrderChannelEnum channelId) {
        this.channelId = channelId;
        return this;
    }

    public PendingShortReviewListModel.PendingShortReviewModel build() {

        PendingShortReviewListModel.PendingShortReviewModel res = new PendingShortReviewListModel.PendingShortReviewModel();
        res.itemId = itemId;
        res.typeId = typeId;
        res.createTime = createTime;
        res.poi = poiModel;
        res.poiId = poiId;
        // A photo set through setDoorPhoto wins over the one the poi carried, and it is written
        // into the shared poiModel instance itself.
        if (doorPhoto != null) {
            res.poi.doorPhoto = doorPhoto;
        }
        res.numOfUsedVoucher = numOfUsedVoucher;
        res.numOfSeat = numOfSeat;
        res.channelId = channelId;
        res.appealUrl = appealUrl;
        res.appealCurrentStatus = appealCurrentStatus;
        res.rating = rating;

        return res;
    }

    /**
     * Stores the numeric id as its decimal string, so 42 becomes "42".
     */
    public PendingReviewModelBuilder setItemId(int itemId) {
        this.itemId = String.valueOf(itemId);
        return this;
    }

    public PendingReviewModelBuilder setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public PendingReviewModelBuilder setTypeId(int typeId) {
        this.typeId = typeId;
        return this;
    }

    public PendingReviewModelBuilder setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Copies the id, name, photo and district name into the current poiModel; if a PoiModel was
     * passed earlier, that object is the one changed.
     */
    public PendingReviewModelBuilder setPoi(FeatureItemCouponsModel.CouponModel.Poi poi) {

        if (poi != null) {
            this.poiId = poi.poiId;
            this.poiModel.poiId = poi.poiId;
            this.poiModel.name = poi.name;
            this.poiModel.doorPhoto = poi.doorPhoto;
            if (poi.district != null) {
                this.poiModel.district = new DistrictModel(poi.district.name);
            }
        }

        return this;
    }

    /**
     * Replaces the internal PoiModel outright, discarding any fields copied in by the other
     * setPoi.
     */
    public PendingReviewModelBuilder setPoi(PoiModel poiModel) {

        if (poiModel != null) {
            this.poiModel = poiModel;
            this.poiId = poiModel.poiId;
        }

        return this;
    }

    public PendingReviewModelBuilder setDoorPhoto(DoorPhoto doorPhoto) {
        if (doorPhoto != null) {
            this.doorPhoto = doorPhoto.asPhotoModel();
        }
        return this;

    }

    public PendingReviewModelBuilder setNumOfUsedVoucher(int numOfUsedVoucher) {
        this.numOfUsedVoucher = numOfUsedVoucher;
        return this;
    }

    public PendingReviewModelBuilder setNumOfSeat(int numOfSeat) {
        this.numOfSeat = numOfSeat;
        return this;
    }

    /**
     * An empty appeal URL leaves any earlier URL in place, but the current status is always taken
     * from a non-null model.
     */
    public PendingReviewModelBuilder setAppeal(AppealModel appealModel) {

        if (appealModel != null) {
            if (!TextUtils.isEmpty(appealModel.getAppealUrl())) {
                this.appealUrl = appealModel.getAppealUrl();
            }
            this.appealCurrentStatus = appealModel.getCurrentStatus();
        }
        return this;
    }

    public PendingReviewModelBuilder setRating(int rating) {
        this.rating = rating;
        return this;
    }

}
