/*
 * Shows one point of interest tied to an offer as a row in a recycler list. The row has a door
 * photo, a name line with an optional district and a greyed status suffix, an address, and a tag
 * shown when tableMapPoiId is positive. The fragment, region id, coupon and poi are held from
 * construction, and onBindViewHolder copies them into the views that OfferPOIViewHolder looks up
 * once. Tapping the row logs an analytics event and then opens Sr2Activity for the poi through
 * restaurantDetail, which relies on the fragment still having an activity.
 */
package com.norvitix.android.ui.activity.offers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class OfferDetailPOIItem extends NorviTixRecyclerViewItem<OfferDetailPOIItem.OfferPOIViewHolder> {

    /**
     * Supplies the activity used for both analytics calls and for starting Sr2Activity.
     */
    private OfferDetailFragment mFragment;
    /**
     * Used only as the CityID value in the row-click analytics label.
     */
    private int mRegionID;

    /**
     * Its poiId and couponId go into the row-click analytics label.
     */
    private CouponModel coupon;
    private PoiModel poi;

    public OfferDetailPOIItem(OfferDetailFragment fragment, int regionID, CouponModel coupon, PoiModel poiModel) {
        mFragment = fragment;
        mRegionID = regionID;
        this.coupon = coupon;
        poi = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listcell_offer_detail_poi_view;
    }

    @Override
    protected OfferPOIViewHolder onCreateViewHolder(View itemView) {
        return new OfferPOIViewHolder(itemView);
    }

    /**
     * Builds the name, then an optional " (district)", then an optional " (status)", all from the
     * item's poi field, and greys only the status suffix. A non-empty statusText wins over the
     * numeric status, and a status matching none of the five listed enum values adds nothing.
     * Example: name "Cafe", district "Central" and statusText "Busy" give "Cafe (Central) (Busy)",
     * with districtIndex 14 and the grey span running from 14 to 21.
     */
    private Spannable getPoiNameText(PoiModel poiModel, Context context) {
        int districtIndex;
        // new StringBuilder throws on a null name, so the name must be checked before this is
        // called, as onBindViewHolder does.
        StringBuilder segmentStringBuilder = new StringBuilder(poi.name);
        districtIndex = segmentStringBuilder.length();
        if (poi.district != null && !StringUtils.isEmpty(poi.district.getName())) {
            segmentStringBuilder.append(" (").append(poi.district.getName()).append(")");
            // Moving the index past the district keeps the district in the normal text colour.
            districtIndex = segmentStringBuilder.length();
        }

        if (!StringUtils.isEmpty(poi.statusText)) {
            segmentStringBuilder.append(" (").append(poi.statusText).append(")");
        } else if (poi.status == PoiStatusEnum.Closed.value()) {
            segmentStringBuilder.append(" (").append(context.getString(R.string.closed)).append(")");
        } else if (poi.status == PoiStatusEnum.ChangedHands.value()) {
            segmentStringBuilder.append(" (").append(context.getString(R.string.owner_changed)).append(")");
        } else if (poi.status == PoiStatusEnum.Renovate.value()) {
            segmentStringBuilder.append(" (").append(context.getString(R.string.under_renovation)).append(")");
        } else if (poi.status == PoiStatusEnum.Moved.value()) {
            segmentStringBuilder.append(" (").append(context.getString(R.string.moved)).append(")");
        } else if (poi.status == PoiStatusEnum.Rename.value()) {
            segmentStringBuilder.append(" (").append(context.getString(R.string.renamed)).append(")");
        }
        Spannable spannablePoiName = new SpannableStringBuilder(segmentStringBuilder.toString());
        // With no status suffix the span runs from districtIndex to the same length and colours
        // nothing.
        spannablePoiName.setSpan(new ForegroundColorSpan(
                        context.getResources().getColor(R.color.more_grey_text)),
                districtIndex, spannablePoiName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannablePoiName;
    }

    @Override
    protected void onBindViewHolder(OfferPOIViewHolder holder) {
        // Both branches set the image and the background colour, so a reused view never keeps a
        // photo from an earlier bind.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            holder.poiPhoto.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.cancel_color));
            holder.poiPhoto
                    .load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_RMS_Door_Photo);
        } else {
            holder.poiPhoto.loadImageUrl(null);
            holder.poiPhoto.setBackgroundColor(
                    holder.itemView.getContext().getResources().getColor(R.color.poi_photo_bg));
        }

        // Guards getPoiNameText, which cannot take a null name; an empty name also gives blank
        // text.
        if (poi.name != null && poi.name.length() > 0) {
            holder.poiName.setText(getPoiNameText(poi, holder.poiName.getContext()));
        } else {
            holder.poiName.setText("");
        }
        if (poi.address != null && !StringUtils.isEmpty(poi.address)) {
            holder.poiAddress.setVisibility(View.VISIBLE);
            holder.poiAddress.setText(poi.address);
        } else {
            holder.poiAddress.setVisibility(View.GONE);
        }

        // Looked up on every bind instead of being held in the view holder; the tag shows only for
        // a positive tableMapPoiId.
        holder.itemView.findViewById(R.id.loading_tag).setVisibility(poi.tableMapPoiId > 0 ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This event is logged before restaurantDetail logs its own second event and
                // starts the activity.
                AnalyticsTracker.getInstance()
                        .trackEvent(mFragment.getActivity(),
                                GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                                GAActionNameEnum.SEARCHBUFFETFILTER.getGaTagName(),
                                "CityID:" + mRegionID + "; ChnID:" + coupon.poiId +
                                        "; CpnID:" + coupon.couponId + "; Page:1");
                restaurantDetail(poi);
            }
        });
    }

    private void restaurantDetail(PoiModel poi) {

        // Only id, name, paid flag and address are copied into the model handed to Sr2Activity.
        PoiModel poiModel =
                new PoiModel(poi.poiId, poi.name, poi.isPaidAccount);

        AnalyticsTracker.getInstance()
                .trackEvent(mFragment.getActivity(),
                        GAActionGroupEnum.SR2source.getGaTagName(),
                        GAActionNameEnum.COUPONGETPOI.getGaTagName(),
                        "POIID:" + poiModel.poiId + "; CityID:" + poi.regionId);
        Intent intent = new Intent(mFragment.getActivity(), Sr2Activity.class);
        poiModel.address = poi.address;
        Bundle extra = Sr2Activity.buildArguments(poiModel);
        // The region id is added outside buildArguments under this literal key, so the receiver
        // needs this exact key to read it.
        extra.putInt("TEMP_REGION_ID_KEY", poi.regionId);
        intent.putExtras(extra);
        mFragment.getActivity().startActivity(intent);
    }

    public class OfferPOIViewHolder extends NorviTixRecyclerViewHolder {

        private TextView poiName;
        private TextView poiAddress;
        private NetworkImageView poiPhoto;

        public OfferPOIViewHolder(View itemView) {
            super(itemView);

            poiName = (TextView) itemView.findViewById(R.id.poi_name_textview);
            poiAddress = (TextView) itemView.findViewById(R.id.poi_address_textview);
            poiPhoto = (NetworkImageView) itemView.findViewById(R.id.poi_image);

            Context context = itemView.getContext();
            int imageWidth = CommonUtils.dpToPx(context, 60);
            // Placeholder shown in place of the door photo when loading it fails.
            poiPhoto.setErrorDrawable(
                    (BitmapDrawable) context.getResources().getDrawable(R.drawable.placeholder_menu_box));
        }
    }


}
