/*
 * Collects the fields for a PendingShortReviewModel through chained setters from coupon POIs,
 * booking POIs, plain POIs and door photos, then assembles the model in build(). The POI object is
 * held by reference and handed to the built item. The door photo is applied to that POI only
 * inside build(), so it wins over any photo a poi(...) call brought, whatever the call order.
 */
package com.norvitix.android.ui.activity.voucher;

import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.DistrictModel;

public class PendingShortReviewModelBuilder {
    private String itemId;
    private int typeId;
    private String createTime;
    /**
     * Starts as an empty PoiModel so build() always has a POI; the poi(...) overloads either fill
     * this object or replace it.
     */
    private PoiModel poi = new PoiModel();
    private PhotoModel doorPhoto;
    private int poiId;

    private int numOfUsedVoucher;
    private int numOfSeat;
    private int rating;

    public PendingShortReviewListModel.PendingShortReviewModel build() {
        PendingShortReviewListModel.PendingShortReviewModel item = new PendingShortReviewListModel.PendingShortReviewModel();
        item.itemId = itemId;
        item.typeId = typeId;
        item.createTime = createTime;
        // The item shares the builder's POI object, so setting the door photo below also changes
        // that object, including a PoiModel the caller passed to poi(PoiModel).
        item.poi = poi;
        item.poiId = poiId;
        if (doorPhoto != null) {
            item.poi.doorPhoto = doorPhoto;
        }
        item.numOfUsedVoucher = numOfUsedVoucher;
        item.numOfSeat = numOfSeat;
        item.rating = rating;

        return item;
    }

    public PendingShortReviewModelBuilder itemId(int itemId) {
        // The int id is stored as its decimal string, e.g. 42 becomes "42".
        this.itemId = String.valueOf(itemId);
        return this;
    }

    public PendingShortReviewModelBuilder itemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public PendingShortReviewModelBuilder typeId(int typeId) {
        this.typeId = typeId;
        return this;
    }

    public PendingShortReviewModelBuilder createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Fields are copied into the current POI object rather than replacing it, and only the
     * district name is carried over, into a fresh DistrictModel. A null district keeps the
     * previous one. If poi(PoiModel) ran earlier, these writes land in the caller's object.
     */
    public PendingShortReviewModelBuilder poi(FeatureItemCouponsModel.CouponModel.Poi poi) {
        if (poi != null) {
            this.poiId = poi.poiId;
            this.poi.poiId = poi.poiId;
            this.poi.name = poi.name;
            this.poi.doorPhoto = poi.doorPhoto;
            if (poi.district != null) {
                this.poi.district = new DistrictModel();
                this.poi.district.name = poi.district.name;
            }
        }
        return this;
    }

    public PendingShortReviewModelBuilder poi(BookingModel.BookingPoiModel poi) {
        if (poi != null) {
            // Replaces the whole POI, and poiId is read back from the converted model so the two
            // stay equal.
            this.poi = poi.asPoiModel();
            this.poiId = this.poi.poiId;
        }
        return this;
    }

    public PendingShortReviewModelBuilder poi(PoiModel poi) {
        if (poi != null) {
            this.poi = poi;
            this.poiId = poi.poiId;
        }
        return this;
    }

    /**
     * A null photo is ignored, keeping any photo set earlier.
     */
    public PendingShortReviewModelBuilder doorPhoto(DoorPhoto photo) {
        if (photo != null) {
            doorPhoto = photo.asPhotoModel();
        }
        return this;
    }

    public PendingShortReviewModelBuilder numOfUsedVoucher(int numOfUsedVoucher) {
        this.numOfUsedVoucher = numOfUsedVoucher;
        return this;
    }

    public PendingShortReviewModelBuilder numOfSeat(int numOfSeat) {
        this.numOfSeat = numOfSeat;
        return this;
    }

    /**
     * The rating already given (0 = not rated yet).
     */
    public PendingShortReviewModelBuilder rating(int rating) {
        this.rating = rating;
        return this;
    }
}
