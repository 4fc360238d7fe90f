/*
 * Builds one list item for an offer's detail screen, filling a view holder with the applicable
 * services, a place's photo, its title and address, and either a view-all link or a note about
 * which places the voucher covers. The host list calls onCreateViewHolder to wrap the inflated
 * layout, then onBindViewHolder, which does all the work in bindPoi using the coupon, optional
 * voucher, place and count given to a constructor. Binding reads fields set at construction but
 * also overwrites the poi field with the voucher's first place, so that place is what later binds,
 * the click tag and the visibility checks see.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferCodeServiceTypeEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;

/**
 * Holds the data for one row; coupon must be non-null because bindPoi reads its fields directly,
 * while poi and voucher may each be null.
 */
public class TextToolbar extends NorviTixRecyclerViewItem {

    private CouponModel coupon;
    private PoiModel poi;
    private boolean compact;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener viewAllClickListener;
    private int poiCount;
    private VoucherModel voucher;
    private String sr;


    /**
     * Leaves voucher null, so every voucher-based photo, place and title choice in bindPoi is
     * skipped.
     */
    public TextToolbar(CouponModel coupon, boolean compact, View.OnClickListener itemClickListener, View.OnClickListener viewAllClickListener, PoiModel poi, int poiCount, String sr) {
        this.compact = compact;
        this.itemClickListener = itemClickListener;
        this.viewAllClickListener = viewAllClickListener;
        this.poi = poi;
        this.poiCount = poiCount;
        this.coupon = coupon;
        this.sr = sr;
    }

    public TextToolbar(CouponModel coupon, VoucherModel voucher, boolean compact, View.OnClickListener itemClickListener, View.OnClickListener viewAllClickListener, PoiModel poi, int poiCount, String sr) {
        this.compact = compact;
        this.itemClickListener = itemClickListener;
        this.viewAllClickListener = viewAllClickListener;
        this.poi = poi;
        this.poiCount = poiCount;
        this.coupon = coupon;
        this.voucher = voucher;
        this.sr = sr;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * Separate factory so a subclass can return its own PoiViewHolder.
     */
    protected PoiViewHolder newViewHolder(View view) {
        return new PoiViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindPoi((PoiViewHolder) viewHolder);
    }


    /**
     * Runs in a fixed order: analytics, service list, place photo and text, then the cash-voucher
     * or view-all link, which may hide the place layout that was just shown.
     */
    protected void bindPoi(PoiViewHolder viewHolder) {

        Context context = viewHolder.itemView.getContext();

        if (poi != null) {
            // Logs one impression per bind, so a rebind after scrolling logs it again; the label
            // joins the region id, place id, the fixed type General and sr.
            AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(),
                    GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:" + poi.regionId + "; POIID:" + poi.poiId + "; Type:" + "General" + "; Sr:" + this.sr);
        }

        // The service list is shown only for a cash-voucher offer with at least one applicable
        // service; any other case hides the whole row.
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getApplicableServices() != null
                && coupon.tmOfferDetail.getApplicableServices().size() > 0 && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
            viewHolder.voucherServiceLayout.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (Integer service : coupon.tmOfferDetail.getApplicableServices()) {
                // Records where this entry starts so a separator added for an unknown service code
                // can be removed.
                int mark = sb.length();
                if (sb.length() > 0)
                    sb.append(", ");
                if (service == OfferCodeServiceTypeEnum.ORPay.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_openricepayment));
                } else if (service == OfferCodeServiceTypeEnum.Voucher.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_voucher));
                } else if (service == OfferCodeServiceTypeEnum.Booking.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_booking));
                } else if (service == OfferCodeServiceTypeEnum.Delivery.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_delivery));
                } else if (service == OfferCodeServiceTypeEnum.TakeAway.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_takeaway));
                } else if (service == OfferCodeServiceTypeEnum.DineIn.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_dinein));
                } else if (service == OfferCodeServiceTypeEnum.BookingMenu.value()) {
                    sb.append(context.getString(com.daltelor.R.string.promocode_sr1_bookingmenu));
                }
                // An unknown code adds only the separator, so the text is cut back to mark; for
                // example after "Booking" (length 7), an unknown code makes it "Booking, " (length
                // 9 = 7 + 2) and it is cut back to 7. The first entry never gets a separator, so
                // mark 0 needs no trimming.
                if (mark > 0 && sb.length() == mark + 2)
                    sb.setLength(mark);
            }
            viewHolder.voucherService.setText(sb.toString());
        } else {
            viewHolder.voucherServiceLayout.setVisibility(View.GONE);
        }

        if (poi != null) {
            // Photo source order is the coupon's redeem branch door photo, then the voucher's
            // first place door photo, then this place's door photo; each loads the thumbnail with
            // center crop.
            if (coupon != null && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getRedeemBranch() != null && coupon.tmOfferDetail.getRedeemBranch().doorPhoto != null
                    && coupon.tmOfferDetail.getRedeemBranch().doorPhoto.urls != null) {
                viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.poiPhoto.loadImageUrl(coupon.tmOfferDetail.getRedeemBranch().doorPhoto.urls.getThumbnail());
            } else if (voucher != null && voucher.pois != null && voucher.pois.size() > 0 && voucher.pois.get(0) != null && voucher.pois.get(0).doorPhoto != null
                    && voucher.pois.get(0).doorPhoto.getUrls() != null) {
                viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.poiPhoto.loadImageUrl(voucher.pois.get(0).doorPhoto.getUrls().getThumbnail());
            } else if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.poiPhoto.loadImageUrl(poi.doorPhoto.getUrls().getThumbnail());
            } else {
                ((FrameLayout) viewHolder.poiPhoto.getParent()).setBackgroundResource(com.norvitix.android.R.drawable.no_stroke_oval);
                viewHolder.poiPhoto.loadImageUrl("");
            }

            // The voucher's first POI takes over for the address and title
            if (voucher != null && voucher.pois != null && voucher.pois.size() > 0
                    && voucher.pois.get(0) != null) {
                // This replaces the field, not a local, so the address, title, click tag and the
                // visibility check further down all use the voucher's place from now on.
                poi = voucher.pois.get(0);
            }

            // Empty or missing text hides the view rather than showing a blank line.
            if (!StringUtils.isEmpty(poi.address)) {
                viewHolder.poiAddress.setVisibility(View.VISIBLE);
                viewHolder.poiAddress.setText(poi.address);
            } else {
                viewHolder.poiAddress.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(poi.name)) {
                viewHolder.poiTitle.setVisibility(View.VISIBLE);
                StringBuilder strBuilder = new StringBuilder(poi.name);
                // The district is appended only when there is no redeem branch and the voucher, if
                // any, has markRedeem or enableMarkRedeem set. For example, name Cafe with
                // district Central becomes Cafe(Central).
                if ((coupon != null && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getRedeemBranch() != null)
                        || (voucher != null && !voucher.markRedeem && !voucher.enableMarkRedeem)) {
                } else {
                    if (poi.district != null && !StringUtils.isEmpty(poi.district.getName())) {
                        strBuilder.append("(").append(poi.district.getName()).append(")");
                    }
                }

                viewHolder.poiTitle.setText(strBuilder.toString());
            } else {
                viewHolder.poiTitle.setVisibility(View.GONE);
            }



            viewHolder.poiLayout.setVisibility(View.VISIBLE);
            // The click listener receives the place through this tag.
            viewHolder.poiLayout.setTag(this.poi);
            viewHolder.poiLayout.setOnClickListener(this.itemClickListener);
        } else {
            viewHolder.poiLayout.setVisibility(View.GONE);
        }
        // For cash vouchers the count-based view-all link is always hidden, and one of three
        // layouts is chosen: the all-places note, a clickable view-all, or the single place.
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
            viewHolder.viewAllPoi.setVisibility(View.GONE);
            // An offer valid at every place shows fixed text with no click handler and hides the
            // single place.
            if (coupon.tmOfferDetail.isAllPoi()) {
                viewHolder.poiLayout.setVisibility(View.GONE);
                viewHolder.viewVoucherPois.setVisibility(View.VISIBLE);
                viewHolder.viewVoucherPois.setOnClickListener(null);
                viewHolder.viewVoucherPois.setText(com.daltelor.R.string.voucher_applyto_all_poi);
                viewHolder.viewVoucherPois.setTextAppearance(viewHolder.itemView.getContext(), com.norvitix.mpsdk.R.style.BGY16N);
            } else if (this.poiCount > 1 || coupon.tmOfferDetail.isMultiPoi()) {
                viewHolder.poiLayout.setVisibility(View.GONE);
                viewHolder.viewVoucherPois.setVisibility(View.VISIBLE);
                viewHolder.viewVoucherPois.setOnClickListener(viewAllClickListener);
                viewHolder.viewVoucherPois.setText(com.daltelor.R.string.voucher_view_all_poi);
                viewHolder.viewVoucherPois.setTextAppearance(viewHolder.itemView.getContext(), com.norvitix.mpsdk.R.style.G16N);
            } else {
                // Needed because the layout may have been hidden on an earlier bind of a reused
                // holder.
                viewHolder.poiLayout.setVisibility(poi != null ? View.VISIBLE : View.GONE);
                viewHolder.viewVoucherPois.setVisibility(View.GONE);
            }
        } else {
            viewHolder.viewVoucherPois.setVisibility(View.GONE);
            // Text is the label plus the count in brackets, for example (3); the link is shown
            // only when the count is above 1 and no coupon place has a paid account.
            viewHolder.viewAllPoi.setText(viewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_view_all_applicable_branches) + " (" + this.poiCount + ")");
            viewHolder.viewAllPoi.setOnClickListener(this.viewAllClickListener);
            viewHolder.viewAllPoi.setVisibility(this.poiCount > 1 && hasNoPaidPoi() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in PoiViewHolder.
        return com.norvitix.android.R.layout.voucher_detail_poi_item;
    }

    /**
     * Returns false at the first coupon place with a paid account; a null coupon or null or empty
     * place list gives true.
     */
    private boolean hasNoPaidPoi() {
        if (coupon != null && coupon.pois != null) {
            for (PoiModel poiModel : coupon.pois) {
                if (poiModel.isPaidAccount) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks up each child view once per inflated row so bindPoi can reuse them across binds.
     */
    public static class PoiViewHolder extends NorviTixRecyclerViewHolder {

        private final View poiLayout;
        private final View poiPhotoLayout;
        private final NetworkImageView poiPhoto;
        private final TextView nearText;
        private final TextView poiTitle;
        private final TextView poiAddress;
        private final TextView viewAllPoi;
        private final View voucherServiceLayout;
        private final TextView voucherService;
        private final TextView viewVoucherPois;

        public PoiViewHolder(final View view) {
            super(view);

            this.poiLayout = view.findViewById(com.norvitix.android.R.id.poi_layout);
            this.poiPhotoLayout = view.findViewById(com.norvitix.android.R.id.poi_photo_layout);
            this.poiPhoto = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.poi_photo);
            // Any failed image load, including the empty URL used when no photo exists, shows the
            // door placeholder.
            this.poiPhoto.setErrorDrawable(view.getResources().getDrawable(com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto));
            this.nearText = (TextView) view.findViewById(com.norvitix.android.R.id.near_text);
            this.poiTitle = (TextView) view.findViewById(com.norvitix.android.R.id.poi_title);
            this.poiAddress = (TextView) view.findViewById(com.norvitix.android.R.id.poi_address);
            this.viewAllPoi = (TextView) view.findViewById(com.norvitix.android.R.id.view_all_poi);
            this.voucherServiceLayout = view.findViewById(com.norvitix.android.R.id.voucher_available_service_layout);
            this.voucherService = (TextView) view.findViewById(com.norvitix.android.R.id.voucher_available_service);
            this.viewVoucherPois = (TextView) view.findViewById(com.norvitix.android.R.id.view_voucher_available_pois);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the listener on the row's root view when it is recycled.
            this.itemView.setOnClickListener(null);
        }
    }
}
