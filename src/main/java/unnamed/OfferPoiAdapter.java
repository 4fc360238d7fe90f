/*
 * Shows one point of interest linked to an offer as a recycler list row, and opens that place's
 * detail screen when the row is tapped. The base item class gets the layout from getLayoutId and
 * makes a PoiViewHolder through onCreateViewHolder. It then calls onBindViewHolder, which fills
 * the holder's photo, name and address from the poi held by this item. The name gets a district
 * and a status label appended, and the part after the district is tinted. A tap logs two analytics
 * events and starts Sr2Activity with a reduced copy of the poi plus its region id.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.offers.OfferDetailFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;

public class OfferPoiAdapter extends NorviTixRecyclerViewItem {

    private OfferDetailFragment fragment;
    /**
     * Used only in the analytics label sent on click.
     */
    private int cityId;
    /**
     * Supplies poiId and couponId for the click analytics label, so it must be non-null by the
     * time a row is tapped.
     */
    private CouponModel coupon;
    private PoiModel poi;

    public OfferPoiAdapter(OfferDetailFragment fragment, int cityId, CouponModel coupon, PoiModel poi) {
        this.fragment = fragment;
        this.cityId = cityId;
        this.coupon = coupon;
        this.poi = poi;
    }

    protected PoiViewHolder createViewHolder(View itemView) {
        return new PoiViewHolder(itemView);
    }

    /**
     * Looks up the three child views once per inflated row, so binding a recycled row needs no
     * further searches.
     */
    public class PoiViewHolder extends NorviTixRecyclerViewHolder {
        private TextView nameView;
        private TextView addressView;
        private NetworkImageView photoView;

        public PoiViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(com.norvitix.android.R.id.offer_poi_name);
            addressView = itemView.findViewById(com.norvitix.android.R.id.poi_address);
            photoView = itemView.findViewById(com.norvitix.android.R.id.poi_photo);

            Context context = itemView.getContext();
            CommonUtils.dpToPx(context, 60);
            // The placeholder resource must be a bitmap, since the cast throws ClassCastException
            // otherwise; it is registered as the photo view's error drawable.
            photoView.setErrorDrawable((BitmapDrawable) context.getResources().getDrawable(com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto));
        }
    }

    /**
     * Builds "name (district) (status)" and tints everything from startIndex to the end.
     * startIndex sits after the district when there is one, else after the name. For example, name
     * "Sun", district "East" and status Closed give "Sun (East) (…)"; startIndex is 10, so only
     * the status part is coloured.
     */
    private Spannable buildPoiName(PoiModel poi, Context context) {
        int startIndex;
        StringBuilder builder = new StringBuilder(poi.name);
        startIndex = builder.length();
        if (poi.district != null &&
                !StringUtils.isEmpty(poi.district.getName())) {
            builder.append(" (");
            builder.append(poi.district.getName());
            builder.append(")");
            startIndex = builder.length();
        }

        // A non-empty statusText wins over the numeric status; if neither applies, nothing is
        // appended and the tinted range is empty.
        if (!StringUtils.isEmpty(poi.statusText)) {
            builder.append(" (");
            builder.append(poi.statusText);
            builder.append(")");
        } else {
            if (this.poi.status == PoiStatusEnum.Closed.value()) {
                builder.append(" (");
                builder.append(context.getString(com.daltelor.R.string.closed));
                builder.append(")");
            } else if (this.poi.status == PoiStatusEnum.ChangedHands.value()) {
                builder.append(" (");
                builder.append(context.getString(com.daltelor.R.string.owner_changed));
                builder.append(")");
            } else if (this.poi.status == PoiStatusEnum.Renovate.value()) {
                builder.append(" (");
                builder.append(context.getString(com.daltelor.R.string.under_renovation));
                builder.append(")");
            } else if (this.poi.status == PoiStatusEnum.Moved.value()) {
                builder.append(" (");
                builder.append(context.getString(com.daltelor.R.string.moved));
                builder.append(")");
            } else if (this.poi.status == PoiStatusEnum.Rename.value()) {
                builder.append(" (");
                builder.append(context.getString(com.daltelor.R.string.renamed));
                builder.append(")");
            }
        }

        Spannable spannable = new SpannableStringBuilder(builder.toString());
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range out of
        // the colour.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.norvitix.mpsdk.R.color.br)), startIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.offer_poi_list_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder tViewHolder) {
        bindPoi((PoiViewHolder) tViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected void bindPoi(PoiViewHolder holder) {
        // With door photo URLs the image loads over the gy colour; without them the image is
        // cleared with a null URL and the lrg colour is used instead. Clearing it keeps a recycled
        // row from showing an old photo.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            holder.photoView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(com.norvitix.mpsdk.R.color.gy));
            holder.photoView.load(poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_RMS_Door_Photo);
        } else {
            holder.photoView.loadImageUrl(null);
            holder.photoView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(com.norvitix.mpsdk.R.color.lrg));
        }

        // A null or empty name sets empty text rather than skipping, so a recycled row never keeps
        // the previous name.
        if (poi.name != null && poi.name.length() > 0) {
            holder.nameView.setText(buildPoiName(poi, holder.nameView.getContext()));
        } else {
            holder.nameView.setText("");
        }

        // GONE rather than INVISIBLE, so a missing address takes no space in the row.
        if (poi.address != null && !StringUtils.isEmpty(poi.address)) {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(poi.address);
        } else {
            holder.addressView.setVisibility(View.GONE);
        }

        // The bookm_online_layout block shows only when tableMapPoiId is positive; zero or
        // negative hides it.
        holder.itemView.findViewById(com.norvitix.android.R.id.bookm_online_layout).setVisibility(poi.tableMapPoiId > 0 ? View.VISIBLE : View.GONE);

        // The listener is replaced on every bind, so it always refers to this item's poi, cityId
        // and coupon.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page in this label is always 1.
                AnalyticsTracker.getInstance()
                        .trackEvent(fragment.getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                                GAActionNameEnum.SEARCHBUFFETFILTER.getGaTagName(),
                                "CityID:" + cityId +
                                        "; ChnID:" + coupon.poiId +
                                        "; CpnID:" + coupon.couponId +
                                        "; Page:" + 1);
                openSr2(poi);
            }
        });
    }

    /**
     * Builds a new PoiModel holding only the id, name, paid flag and address for Sr2Activity's
     * arguments. The region id travels separately under TEMP_REGION_ID_KEY. startActivity is
     * called on fragment.getActivity(), so the fragment must be attached when the row is tapped.
     */
    private void openSr2(PoiModel poi) {
        PoiModel poiModel = new PoiModel(poi.poiId, poi.name, poi.isPaidAccount);
        AnalyticsTracker.getInstance()
                .trackEvent(fragment.getActivity(), GAActionGroupEnum.SR2source.getGaTagName(),
                        GAActionNameEnum.COUPONGETPOI.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + poi.regionId);

        Intent openSR1Intent = new Intent(fragment.getActivity(), Sr2Activity.class);

        poiModel.address = poi.address;
        Bundle extras = Sr2Activity.buildArguments(poiModel);
        extras.putInt("TEMP_REGION_ID_KEY", poi.regionId);
        openSR1Intent.putExtras(extras);
        fragment.getActivity().startActivity(openSR1Intent);
    }
}
