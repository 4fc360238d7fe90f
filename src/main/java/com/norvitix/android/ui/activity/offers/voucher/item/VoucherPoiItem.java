/*
 * Renders one point of interest attached to a coupon as a list row and reports an impression event
 * each time the row is bound. onBindViewHolder picks a tracking number from the coupon's type and
 * sends the event. It then fills the photo, title and address, hiding any field that is empty.
 * Taps on the row and on the view-all-branches link go to listeners passed in by the creator.
 * PoiViewHolder clears both listeners when the row is recycled, so a reused row does not keep the
 * old handlers.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class VoucherPoiItem extends NorviTixRecyclerViewItem<VoucherPoiItem.PoiViewHolder> {

    private boolean isOpenGPS;
    private View.OnClickListener poiClickListener;
    private View.OnClickListener viewAllPoiBrancheClickListener;
    private PoiModel poiModel;
    /**
     * Count of applicable branches. It labels the view-all link and decides whether that link is
     * shown.
     */
    private int poiNumber;
    private CouponModel couponModel;


    public VoucherPoiItem(CouponModel couponModel, boolean isOpenGPS, View.OnClickListener poiClickListener, View.OnClickListener viewAllPoiBrancheClickListener, PoiModel poiModel, int poiNumber) {
        this.isOpenGPS = isOpenGPS;
        this.poiClickListener = poiClickListener;
        this.viewAllPoiBrancheClickListener = viewAllPoiBrancheClickListener;
        this.poiModel = poiModel;
        this.poiNumber = poiNumber;
        this.couponModel = couponModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_poi_item;
    }

    @Override
    protected PoiViewHolder onCreateViewHolder(View view) {
        return new PoiViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(PoiViewHolder viewHolder) {

        String trackingSrNumber = "";

        // The Sr value follows the coupon type: Vouchers gives 11, Restaurant gives 12, and
        // BookingOffer or RetentionOffer gives 16. Any other type leaves it empty.
        if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
            trackingSrNumber = "11";
        } else if (couponModel.couponType == OfferTypeEnum.Restaurant.value()) {
            trackingSrNumber = "12";
        } else if (couponModel.couponType == OfferTypeEnum.BookingOffer.value() || couponModel.couponType == OfferTypeEnum.RetentionOffer.value()) {
            trackingSrNumber = "16";
        }

        // Fires on every bind, including rebinds of a row scrolled back into view. For region 5,
        // POI 9 and a voucher, the label reads CityID:5; POIID:9; Type:General; Sr:11.
        AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(),GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(),"CityID:"+poiModel.regionId+"; POIID:"+poiModel.poiId+"; Type:" + "General" + "; Sr:" + trackingSrNumber);


        // When door photo URLs are present, the thumbnail is loaded center-cropped. Otherwise the
        // parent gets a placeholder background and an empty URL is loaded; the parent must be a
        // FrameLayout for the cast.
        if (poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null) {
            viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.poiPhoto.loadImageUrl(poiModel.doorPhoto.getUrls().thumbnail);
        } else {
            ((FrameLayout) viewHolder.poiPhoto.getParent()).setBackgroundResource(R.drawable.voucher_poi_item_set_background_resource);
            viewHolder.poiPhoto.loadImageUrl("");
        }
        if (StringUtils.isEmpty(poiModel.name)) {
            viewHolder.poiTitle.setVisibility(View.GONE);
        } else {
            viewHolder.poiTitle.setVisibility(View.VISIBLE);
            // A non-empty district name is appended in parentheses, so name Plaza with district
            // Central becomes Plaza(Central).
            StringBuilder poiName = new StringBuilder(poiModel.name);
            if (poiModel.district != null && !StringUtils.isEmpty(poiModel.district.getName())) {
                poiName.append("(").append(poiModel.district.getName()).append(")");
            }
            viewHolder.poiTitle.setText(poiName.toString());
        }
        if (StringUtils.isEmpty(poiModel.address)) {
            viewHolder.poiAddress.setVisibility(View.GONE);
        } else {
            viewHolder.poiAddress.setVisibility(View.VISIBLE);
            viewHolder.poiAddress.setText(poiModel.address);
        }
        // The tag carries the bound PoiModel on the view that is passed to poiClickListener.
        viewHolder.itemView.setTag(poiModel);
        viewHolder.itemView.setOnClickListener(poiClickListener);
        // The label appends the branch count in parentheses. The link appears only when more than
        // one branch applies.
        viewHolder.viewAllPoiBranches.setText(viewHolder.itemView.getContext().getString(R.string.voucher_view_all_applicable_branches) + "(" + poiNumber + ")");
        viewHolder.viewAllPoiBranches.setOnClickListener(viewAllPoiBrancheClickListener);
        viewHolder.viewAllPoiBranches.setVisibility(poiNumber > 1 ? View.VISIBLE : View.GONE);
    }

    public static class PoiViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView poiPhoto;
        private final TextView nearText;
        private final TextView poiTitle;
        private final TextView poiAddress;
        private final TextView viewAllPoiBranches;
        private final View space;

        public PoiViewHolder(View itemView) {
            super(itemView);
            poiPhoto = (NetworkImageView) itemView.findViewById(R.id.poiPhoto);
            // Set once here, the error drawable applies to every image this holder loads.
            poiPhoto.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.chart_common_item_get_drawable));
            nearText = (TextView) itemView.findViewById(R.id.nearText);
            poiTitle = (TextView) itemView.findViewById(R.id.poiTitle);
            poiAddress = (TextView) itemView.findViewById(R.id.poiAddress);
            viewAllPoiBranches = (TextView) itemView.findViewById(R.id.viewAllPoiBranches);
            space = itemView.findViewById(R.id.space);
        }

        @Override
        public void onViewRecycled() {
            // Dropping both listeners releases the handlers held from the last bind. The next bind
            // sets them again.
            super.onViewRecycled();
            viewAllPoiBranches.setOnClickListener(null);
            itemView.setOnClickListener(null);
        }
    }
}
