/*
 * Turns one point-of-interest model into a row of a voucher's point-of-interest list. On each
 * bind, the item first reports an impression if the shared ImpHelper still lists its POI id. It
 * then fills in the name, smile and cry counts, door image and badge, bookmark switch, sub-listing
 * chips, and a district, distance, category and price line. Finally it tags the row with the model
 * and attaches the shared click listener. Most helpers read the inherited viewHolder field rather
 * than the holder parameter, so both must refer to the row being bound. Impressions are only
 * tracked once setIMPHelper has supplied a helper.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailPoiListActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.offers.OfferDetailPoiActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailPoiActivity;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.text.DecimalFormat;

import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.network.models.CategoryModel;

public class VoucherDetailPoiItem extends NorviTixRecyclerViewItem<VoucherDetailPoiItem.PoiViewholder> implements Counter {
    private PoiModel mPoiModel;
    private View.OnClickListener mPoiOnClickLstener;
    /**
     * Only read by getCount, which is how this item satisfies Counter.
     */
    private int mItemNum;
    /**
     * Supplies the Context, the host activity used to pick the impression source, and the category
     * navigation that the bookmark callback forwards to.
     */
    private VoucherDetailPoiFragment mFragment;

    public VoucherDetailPoiItem(VoucherDetailPoiFragment fragment, PoiModel model, View.OnClickListener onClickListener, int itemNum) {
        mPoiModel = model;
        mPoiOnClickLstener = onClickListener;
        mItemNum = itemNum;
        mFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sr1_restaurant;
    }

    @Override
    protected PoiViewholder onCreateViewHolder(View view) {
        return new PoiViewholder(view);
    }

    @Override
    protected void onBindViewHolder(PoiViewholder holder) {
        // Runs before any view is filled, and does nothing until setIMPHelper has been called.
        onIMP();
        setupTextView(holder);
        setupImage();
        setupBookmark();
        setupSubListing(holder);
        // The target TextView is passed in, but setupPoiInfo still reads its strings through
        // viewHolder.context.
        setupPoiInfo(holder.mRestaurantContent, mPoiModel);

        // The model in the tag is what the shared click listener receives with the clicked view.
        holder.itemView.setTag(mPoiModel);
        holder.itemView.setOnClickListener(mPoiOnClickLstener);
    }

    private void setupBookmark() {
        // Chain entries (chainId > 0) hide the count with INVISIBLE, so the row keeps its space
        // and does not reflow.
        if (mPoiModel.chain != null && mPoiModel.chain.chainId > 0) {
            viewHolder.mBookmarkUserCount.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mBookmarkUserCount.setText(Util.covCountFormat(mPoiModel.bookmarkedUserCount));
            viewHolder.mBookmarkUserCount.setVisibility(View.VISIBLE);
        }

        // Boosted POIs (boostId > 0) get the boost icon and animated background, and the matching
        // text colour resource is written back onto the model.
        if (mPoiModel.boostId > 0) {
            viewHolder.mAnimationSwitch.setNegativeViewResource(R.drawable.selector_boost_gigi_icon);
            viewHolder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.selector_boost_gigi_running_man_bg);
            mPoiModel.unBookmarkedTextColor = R.color.theme_boost_boost_with_text;
        } else {
            viewHolder.mAnimationSwitch.setNegativeViewResource(R.drawable.selector_bookmark_icon);
            viewHolder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.bookmark_icon_animation_drawable);
            mPoiModel.unBookmarkedTextColor = R.color.theme_default_page_grey_text_color;
        }

        // The helper is built for the wiring its constructor does and is not stored; its category
        // callback tags the view with this POI, when the view is non-null, before handing off to
        // the fragment.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel category, View v) {
                if (v != null) {
                    v.setTag(R.id.gtm_data_associated_poi, mPoiModel);
                }
                mFragment.gotoSr2Category(category, v);
            }

            @Override
            public void bookmark(boolean bookmarked) {

            }
        }, viewHolder.mAnimationSwitch, mPoiModel, mPoiModel.regionId);

        // Runs after the helper is constructed, so any long-click listener left on the switch is
        // removed.
        viewHolder.mAnimationSwitch.setOnLongClickListener(null);

        viewHolder.mAnimationSwitch.setSelected(mPoiModel.isBookmarked);

        // On boosted rows, a bookmarked POI shows grey text and stops the background animation,
        // while an unbookmarked one shows the boost colour and runs the animation; non-boosted
        // rows are always grey.
        if (mPoiModel.boostId > 0) {
            viewHolder.mBookmarkUserCount.setTextColor(viewHolder.itemView.getResources().getColor(mPoiModel.isBookmarked ? R.color.theme_default_page_grey_text_color : R.color.theme_boost_boost_with_text));
            if (!mPoiModel.isBookmarked) {
                ((AnimationDrawable) viewHolder.mAnimationSwitch.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) viewHolder.mAnimationSwitch.getNegativeViewBackground()).stop();
            }
        } else {
            viewHolder.mBookmarkUserCount.setTextColor(viewHolder.itemView.getResources().getColor(R.color.theme_default_page_grey_text_color));
        }
    }

    private void setupImage() {
        // Both the photo and its urls must be present; otherwise the image gets a grey background
        // and is loaded with a null url.
        if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
            viewHolder.mDoorImg.setBackgroundColor(viewHolder.mDoorImg.getResources().getColor(R.color.light_fill));
            viewHolder.mDoorImg.load(mPoiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
        } else {
            viewHolder.mDoorImg.setBackgroundColor(viewHolder.mDoorImg.getResources().getColor(R.color.separator_grey_2));
            viewHolder.mDoorImg.loadImageUrl(null);
        }

        // The first matching case wins: new POI, then awardStatus 20, then 10, which has separate
        // tablet and phone drawables. For example, a new POI with awardStatus 20 shows the "newly"
        // badge.
        if (mPoiModel.isNewPoi) {
            viewHolder.mDoorImgBadge.setVisibility(View.VISIBLE);
            viewHolder.mDoorImgBadge.setImageResource(R.drawable.poi_list_badge_newly);
        } else if (mPoiModel.awardStatus == 20) {
            viewHolder.mDoorImgBadge.setVisibility(View.VISIBLE);
            viewHolder.mDoorImgBadge.setImageResource(R.drawable.bg_icon_poi_ranking_1);
        } else if (mPoiModel.awardStatus == 10) {
            viewHolder.mDoorImgBadge.setVisibility(View.VISIBLE);
            if (StringUtils.isTablet(mFragment.getContext())) {
                viewHolder.mDoorImgBadge.setImageResource(R.drawable.bg_icon_brr);
            } else {
                viewHolder.mDoorImgBadge.setImageResource(R.drawable.poi_list_badge_brr);
            }
        } else {
            viewHolder.mDoorImgBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void setupTextView(PoiViewholder holder) {
        holder.mSmileCount.setText(String.valueOf(mPoiModel.scoreSmile));
        holder.mCryCount.setText(String.valueOf(mPoiModel.scoreCry));
        // Uses name and falls back to nameOtherLang; if both are empty, only the suffixes remain.
        StringBuilder strBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(mPoiModel.name)) {
            strBuilder.append(mPoiModel.name);
        } else if (!StringUtils.isEmpty(mPoiModel.nameOtherLang)) {
            strBuilder.append(mPoiModel.nameOtherLang);
        }
        if (mPoiModel.chain != null && mPoiModel.chain.chainId > 0) {
            strBuilder.append(" (").append(holder.itemView.getResources().getString(R.string.quick_search_all_branches)).append(")");
        }

        // A precomputed spannableName overrides everything built above, including the all-branches
        // suffix and any status text.
        if (mPoiModel.spannableName != null) {
            holder.mRestaurantName.setText(mPoiModel.spannableName);
        } else if (!StringUtils.isEmpty(mPoiModel.statusText)) {
            // oriLen marks where the name ends, so the 0..oriLen range given to setName excludes
            // the appended status text; the plain branch passes an empty 0..0 range.
            int oriLen = strBuilder.length();
            strBuilder.append(" ").append("(").append(mPoiModel.statusText).append(")");

            RestaurantViewItem.setName(holder.mRestaurantName, strBuilder.toString(), 0, oriLen, mPoiModel);
        } else {
            RestaurantViewItem.setName(holder.mRestaurantName, strBuilder.toString(), 0, 0, mPoiModel);
        }
    }

    private void setupSubListing(PoiViewholder holder) {
        // Starts hidden on every bind; only one of the two branches below makes it visible.
        holder.mSubListingLayout.setVisibility(View.GONE);
        if (mPoiModel.listings != null && !mPoiModel.listings.isEmpty()
                && mPoiModel.listings.get(0) != null) {

            // Only the first listing is shown, and its price info takes precedence over its
            // conditions.
            SpModel spModel = mPoiModel.listings.get(0);

            if (spModel.subListingPriceInfo != null && !spModel.subListingPriceInfo.isEmpty()) {
                // Clearing first keeps a recycled row from keeping chips from a previous POI.
                holder.mSubListingLayout.removeAllViews();
                // inflate views and add to your flowlayout one by one
                LayoutInflater inflater = LayoutInflater.from(mFragment.getContext());
                for (int mstartInfoIndex = 0; mstartInfoIndex < spModel.subListingPriceInfo.size(); mstartInfoIndex++) {
                    SpModel.SubModel subModel = spModel.subListingPriceInfo.get(mstartInfoIndex);
                    FlowLayout.LayoutParams layoutParms = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each entry sits 4dp below the previous one.
                    layoutParms.setMargins(0, CommonUtils.dpToPx(mFragment.getContext(), 4), 0, 0);
                    View v = inflater.inflate(R.layout.item_sp_sub_listing, null);
                    v.findViewById(R.id.price_container).setVisibility(View.GONE);
                    ((TextView) v.findViewById(R.id.time_price_tv)).setText(subModel.timePriceDesc);

                    // Categories 3 and 4 get the "off" clock icon; 1, 2 and any other id get the
                    // "on" icon.
                    switch (subModel.subListingCategoryId) {
                        case 3:
                        case 4:
                            ((ImageView) v.findViewById(R.id.time_iv)).setImageResource(R.drawable.poi_list_time_off);
                            break;
                        case 1:
                        case 2:
                        default:
                            ((ImageView) v.findViewById(R.id.time_iv)).setImageResource(R.drawable.poi_list_time_on);
                            break;
                    }
                    holder.mSubListingLayout.addView(v, layoutParms);
                }
                if (holder.mSubListingLayout.getChildCount() > 0) {
                    holder.mSubListingLayout.setVisibility(View.VISIBLE);
                }
            } else if (spModel != null && spModel.conditions != null && !spModel.conditions.isEmpty()) {
                // Padding and margins are given in dp and converted to pixels with the display
                // metrics: 3dp vertical, 4dp horizontal, 5dp gaps.
                int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, holder.itemView.getResources().getDisplayMetrics());
                int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, holder.itemView.getResources().getDisplayMetrics());
                int dp5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, holder.itemView.getResources().getDisplayMetrics());
                holder.mSubListingLayout.removeAllViews();
                for (BuffetFilterMetaData.SpecialistingFilterFeature.Condition cond : spModel.conditions) {
                    // Null conditions and conditions without a name are skipped.
                    if (cond != null && !TextUtils.isEmpty(cond.name)) {
                        TextView brr = new TextView(mFragment.getContext());
                        brr.setText(cond.name);
                        TextViewCompat.setTextAppearance(brr, R.style.LightText_MicroLight_Scarlet);
                        brr.setBackground(ContextCompat.getDrawable(mFragment.getContext(), R.drawable.border_scarlet_rectangle));
                        brr.setPadding(horizontal, vertical, horizontal, vertical);
                        FlowLayout.LayoutParams layoutParms = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParms.setMargins(0, dp5, dp5, 0);
                        holder.mSubListingLayout.addView(brr, layoutParms);
                    }
                }
                // Shown even if every condition was skipped, which leaves the layout visible but
                // empty.
                holder.mSubListingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setupPoiInfo(TextView tv, PoiModel poiModel) {
        // Formats kilometre values with at most one decimal, e.g. 2.34 becomes "2.3".
        DecimalFormat df = new DecimalFormat("#.#");
        String distrit = "";
        // Precedence is all-branches text for chains, then the virtual-POI text, then district
        // plus distance.
        if (poiModel.chain != null && poiModel.chain.chainId > 0) {
            distrit = viewHolder.context.getString(R.string.quick_search_all_branches);
        } else if (poiModel.isVirtualPoi == 1) {
            distrit = viewHolder.context.getString(R.string.restaurant_info_virtual_poi);
        } else {
            if (poiModel.district != null) {
                distrit = poiModel.district.getName();
            }
            // distance is in kilometres. Examples: 0.05 gives "<100m"; 0.456 gives (int)45.6 = 45,
            // then 45 * 10 = "450m", truncated to 10m steps; 2.34 gives "2.3km"; 150 gives
            // ">100km".
            if (poiModel.distance > 0) {
                String distance = "";
                if (poiModel.distance * 1000 < 100) {
                    distance = "<100m";
                } else if (poiModel.distance * 1000 > 100000) {
                    distance = ">100km";
                } else if (poiModel.distance * 1000 > 999) {
                    distance = df.format(poiModel.distance) + "km";
                } else
                    distance = ((int) (poiModel.distance * 100)) * 10 + "m";
                // distance is never empty at this point. With a null district, the line starts
                // with " / ".
                if (!TextUtils.isEmpty(distance)) {
                    distrit += " / " + distance;
                }

            }
        }

        StringBuilder catBuilder = new StringBuilder();
        int count = 0;
        if (poiModel.categories != null && poiModel.categories.size() > 0) {
            // Each kept name is prefixed with " / " so it follows the district part directly.
            for (CategoryModel cate : poiModel.categories) {
                if (cate != null && !TextUtils.isEmpty(cate.name)) {
                    if (count < 2)
                        catBuilder.append(" / ").append(cate.name);//max to display first 2 cats
                    count++;
                }
            }
        }
        String priceName = "";
        // The price range is looked up by region and price range id, and its name is picked with
        // the key in the name_lang_dict_key string; the name stays empty when the range or its
        // dictionary is missing.
        CountryModel.PriceRange priceRange = RegionManager.getInstance(viewHolder.context.getApplicationContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId);
        if (priceRange != null && priceRange.nameLangDict != null) {
            priceName = priceRange.nameLangDict.get(viewHolder.context.getString(R.string.name_lang_dict_key));
        }
        // Produces "district[ / distance][ / cat1][ / cat2] / " followed by a line break and the
        // price name.
        tv.setText(distrit + catBuilder.toString() + " / \n" + priceName);
    }

    /**
     * Shared across items; its poiIds hold the ids for which an impression may be reported.
     */
    private ImpHelper mIMPHelper;

    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.poiIds.size() > 0 && mIMPHelper.poiIds.contains(mPoiModel.poiId)) {

            String resource = "";
            // The offer check is a separate if, so an offer activity always yields "12"; any other
            // host sends an empty Sr value.
            if (mFragment.getActivity() instanceof JobDetailPoiListActivity) {
                resource = "10";// opened from job detail page
            } else if (mFragment.getActivity() instanceof VoucherDetailPoiActivity) {
                resource = "11";// opened from voucher detail page
            }
            if (mFragment.getActivity() instanceof OfferDetailPoiActivity) {
                resource = "12";// opened from offer detail page
            }
            AnalyticsTracker.getInstance().trackEvent(mFragment.getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPPOI.getGaTagName(),
                    "CityID:" + mPoiModel.regionId +
                            "; POIID:" + mPoiModel.poiId +
                            "; Type:General" +
                            "; Sr:" + resource);
            mIMPHelper.poiIds.remove(mPoiModel.poiId);
        }
    }

    public void setIMPHelper(ImpHelper impHelper) {
        this.mIMPHelper = impHelper;
    }

    /**
     * Returns the number given to the constructor.
     */
    @Override
    public int getCount() {
        return mItemNum;
    }

    /**
     * Caches the row's child views once per inflated row; context is the row's Context, used for
     * string lookups.
     */
    public static class PoiViewholder extends NorviTixRecyclerViewHolder {
        private final TextView mRestaurantName;
        private final TextView mSmileCount;
        private final TextView mCryCount;
        private final NetworkImageView mDoorImg;
        private final AnimationSwitch mAnimationSwitch;
        private final TextView mBookmarkUserCount;
        private final ImageView mDoorImgBadge;
        private final LinearLayout mContentContainer;
        private final TextView mRestaurantContent;
        private final FlowLayout mSubListingLayout;
        private final Context context;

        public PoiViewholder(View itemView) {
            super(itemView);
            mRestaurantName = itemView.findViewById(R.id.tv_restaurant_name);
            mSmileCount = itemView.findViewById(R.id.tv_smile_count);
            mCryCount = itemView.findViewById(R.id.tv_cry_count);
            mDoorImg = itemView.findViewById(R.id.img_door);
            // The error drawable is cast to BitmapDrawable, so it must be a bitmap resource.
            mDoorImg.setErrorDrawable((BitmapDrawable) itemView.getResources().getDrawable(R.drawable.bg_default_image));
            mAnimationSwitch = itemView.findViewById(R.id.booking_bookmark_btn);
            mBookmarkUserCount = itemView.findViewById(R.id.bookmark_tv);
            mDoorImgBadge = itemView.findViewById(R.id.img_door_badge);
            mContentContainer = itemView.findViewById(R.id.ll_content_container);
            mRestaurantContent = itemView.findViewById(R.id.tv_restaurant_content);
            mSubListingLayout = itemView.findViewById(R.id.sub_listing_layout);
            context = itemView.getContext();
        }


        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener and the tag_null tag keeps a recycled row from holding the
            // previous item's state.
            itemView.setOnClickListener(null);
            mRestaurantName.setTag(R.id.tag_null, null);
        }

    }
}
