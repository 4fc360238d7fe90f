/*
 * Renders one recommended point of interest as a row in the home recommendation list and turns
 * taps on its booking strip into a time-picker and booking-flow launch. A bind first styles the
 * bookmark switch, then fills the name and info text, the thumbnail and badges, the recommendation
 * tag, the booking strip and the offer rows, and finally anchors the content beside whichever
 * right-hand element is showing. Offer rows come from a view pool shared with other items; they go
 * back to it on every rebind and when the holder is recycled. Each bind step reads visibilities
 * set by earlier steps, so the call order in onBindViewHolder matters. Impression tracking is
 * separate: onIMP reports the row once it lies on screen and its id is still listed in the
 * impression helper.
 */
package com.norvitix.android.ui.activity.home;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.VerticalCenterAbsoluteSizeSpan;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.text.DecimalFormat;
import java.util.Calendar;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.BizWidgetStyleEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;
import unnamed.StringUtils;
import androidx.core.util.Pools;
import unnamed.SelectableHolder;
import unnamed.MultiSelector;
import unnamed.DrawableUtil;

/**
 * List item holding one PoiModel plus the context needed to draw it; the nested holder keeps the
 * view references and the multi-select state.
 */
public class HomeRecommendaionPoiItem extends NorviTixRecyclerViewItem<HomeRecommendaionPoiItem.RestaurantViewHolder> {
    /**
     * Recommendation model label copied into the bookmark analytics event as "model:<aiModel>".
     */
    private String aiModel = "";
    private ListItemClickListener<PoiModel> mOnClickListener;
    private PoiModel mPoiModel;
    /**
     * Region id sent in analytics labels and used to look up the country's offer configuration.
     */
    private int mRegionId;
    /**
     * Supplies the context, activity, resources and navigation calls; every setup step and the
     * booking launch go through it.
     */
    private HomeRecommendationFragment mFragment;
    /**
     * When true, the distance part of the info line is left out.
     */
    private boolean mIsGpsClosed;
    /**
     * Gates the promotion badge in setupImageView; without it the badge is always hidden.
     */
    private boolean mIsBea;
    /**
     * Pool of offer-row views shared with other items; rows are released here before a rebind and
     * on recycle, and acquired again when rows are built.
     */
    private Pools.Pool<View> mViewPool;


    /**
     * Stores its arguments only; all view work is deferred to onBindViewHolder.
     */
    public HomeRecommendaionPoiItem(String aiModel, Pools.Pool<View> viewPool, int regionId, boolean isGpsClosed, boolean isBea,
                         PoiModel poiModel, ListItemClickListener<PoiModel> listener, HomeRecommendationFragment fragment) {
        this.aiModel = aiModel;
        mRegionId = regionId;
        mPoiModel = poiModel;
        mOnClickListener = listener;
        mIsGpsClosed = isGpsClosed;
        mIsBea = isBea;
        mFragment = fragment;
        mViewPool = viewPool;
    }

    public PoiModel getPoiModel() {
        return mPoiModel;
    }

    /**
     * Every item of this type inflates the shared search-result row layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_sr1_item;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(View view) {
        return new RestaurantViewHolder(view);
    }

    /**
     * Binds every part of the row, in this order because later steps read what earlier ones set:
     * setupRecommendTag reads the face layout from setupImageView, the divider copies the offer
     * widget's visibility, and the layout rules read the sponsor badge.
     */
    @Override
    public void onBindViewHolder(RestaurantViewHolder holder) {
        // Both the row and the bookmark switch carry the model as a tag, so code that only holds
        // one of these views can recover the POI.
        holder.itemView.setTag(R.id.ITEM_POI_MODEL, mPoiModel);
        holder.mAnimationSwitch.setTag(R.id.ITEM_POI_MODEL, mPoiModel);
        // bookmark

        if (mPoiModel != null && mPoiModel.boostId > 0) {
            // Boosted POIs get the boost bookmark art; the rotation background set here is what
            // setupImageView later casts to AnimationDrawable and starts or stops. The
            // unbookmarked text colour is written into the model itself, so it persists with the
            // data.
            holder.mAnimationSwitch.setNegativeViewResource(R.drawable.bookmark_boost);
            holder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.bookmark_rotation_boost);
            mPoiModel.unBookmarkedTextColor = R.color.boost_red;
        } else {
            // Non-boosted POIs switch back to the plain art, which matters because a recycled
            // holder may still carry the boost resources.
            holder.mAnimationSwitch.setNegativeViewResource(R.drawable.bookmark);
            holder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.bookmark_rotation);
            mPoiModel.unBookmarkedTextColor = R.color.bookmark_count;
        }
        // Text first, then images; setupImageView decides the face layout and sponsor badge that
        // the following steps depend on.
        setupTextView(holder);
        setupImageView(holder);
        setupRecommendTag(holder);

        // The booking strip is hidden first and may be shown again inside setupBizWidget.
        setupBizWidget(holder);
        setupOfferWidget(holder);
        // The divider under the booking strip shows exactly when at least one offer row was added.
        holder.mBizBottomDivider.setVisibility(holder.mOfferWidget.getVisibility());

        // Row taps hand the model to the listener; offer rows and the booking strip in selection
        // mode forward here through performClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemClicked(mPoiModel);
            }
        });

        // Guarded because the casts assume RelativeLayout params and a View parent for the
        // bookmark count; on failure the previous rules stay.
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mContentContainer.getLayoutParams();
            // addRule overwrites the anchor for the same verb, so rebinding a recycled row
            // replaces the old LEFT_OF/START_OF target rather than piling up rules.
            if (holder.mSponsorBadge.getVisibility() == View.VISIBLE) {
                // keep the content beside the sponsor badge
                layoutParams.addRule(RelativeLayout.LEFT_OF, holder.mSponsorBadge.getId());
                layoutParams.addRule(RelativeLayout.START_OF, holder.mSponsorBadge.getId());
            } else {
                // keep the content beside the bookmark count container
                layoutParams.addRule(RelativeLayout.LEFT_OF, ((View) holder.mBookmarkUserCount.getParent()).getId());
                layoutParams.addRule(RelativeLayout.START_OF, ((View) holder.mBookmarkUserCount.getParent()).getId());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The layout params were changed in place, so a new layout pass is requested for the rules
        // to take effect.
        holder.mContentContainer.requestLayout();
    }

    /**
     * Rebuilds the offer rows under the row from three lists in fixed order: booking offers,
     * vouchers, then coupons. Each entry needs a non-null model with a non-empty title; others are
     * skipped. With no qualifying entries the widget ends up GONE.
     */
    private void setupOfferWidget(final RestaurantViewHolder viewHolder) {
        // recycle the views before adding the views
        final int count = viewHolder.mOfferWidget.getChildCount();
        // Children are released to the pool before removeAllViews, and afterwards the widget is
        // empty, so the recycle hook cannot release the same views a second time.
        for (int i = 0; i < count; i++) {
            final View childView = viewHolder.mOfferWidget.getChildAt(i);
            if (childView != null) {
                mViewPool.release(childView);
            }
        }
        viewHolder.mOfferWidget.removeAllViews();

        // One shared listener: tapping any offer row acts like tapping the whole item.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.itemView.performClick();
            }
        };

        // offer
        if (mPoiModel.bookingOffers != null && !mPoiModel.bookingOffers.isEmpty()) {
            // The inflater is only needed when the pool runs dry; Pools.Pool.acquire returns null
            // when empty.
            LayoutInflater mInflater = LayoutInflater.from(mFragment.getContext());
            for (CouponModel couponModel : mPoiModel.bookingOffers) {
                if (couponModel != null && !TextUtils.isEmpty(couponModel.title)) {
                    // An acquired view may have been used by another item, so every attribute
                    // below is set again instead of relying on inflated defaults.
                    View view = mViewPool.acquire();
                    if (view == null) {
                        view = mInflater.inflate(R.layout.view_sr2_offer_item, viewHolder.mOfferWidget, false);
                    }
                    // The nested rootView part of the offer layout is hidden in this compact list
                    // form.
                    view.findViewById(R.id.rootView).setVisibility(View.GONE);
                    view.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.card_bg));
                    // bind the view
                    TextView offerTitle = (TextView)view.findViewById(R.id.offerTitle);
                    // Text appearance is reset before the spans are applied so styling from a
                    // previous use does not carry over.
                    TextViewCompat.setTextAppearance(offerTitle, R.style.textview_content_bold_12);
                    // With a discount tag the title becomes "<tag> <title>" with only the tag
                    // bold; for a tag "20% OFF" and title "Lunch" the bold span covers indices 0
                    // to 7 of "20% OFF Lunch".
                    if (!TextUtils.isEmpty(couponModel.discountTag)) {
                        final SpannableStringBuilder sb = new SpannableStringBuilder(couponModel.discountTag);
                        final StyleSpan bss = new StyleSpan(Typeface.BOLD);
                        sb.setSpan(bss, 0, couponModel.discountTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(' ').append(couponModel.title);
                        offerTitle.setText(sb);
                    } else {
                        offerTitle.setText(couponModel.title);
                    }
                    // Each offer row is kept to one line.
                    offerTitle.setMaxLines(1);
                    ((ImageView)view.findViewById(R.id.offerImageView)).setImageResource(R.drawable.ic_sr2_offer_m);
                    ((NetworkImageView)view.findViewById(R.id.offerImageView)).setVisibility(View.VISIBLE);
                    ((NetworkImageView)view.findViewById(R.id.offerIconImageView)).setVisibility(View.GONE);
                    // Set on every reuse, since a pooled view may hold a listener bound to another
                    // item.
                    view.setOnClickListener(onClickListener);

                    // Inflation used attachToRoot false, so the view is attached only here; pooled
                    // views were detached by removeAllViews.
                    viewHolder.mOfferWidget.addView(view);
                }
            }
        }

        // voucher
        if (mPoiModel.vouchers != null && !mPoiModel.vouchers.isEmpty()) {
            // Voucher rows repeat the booking-offer binding and differ only in the voucher icon.
            LayoutInflater mInflater = LayoutInflater.from(mFragment.getContext());
            for (CouponModel couponModel : mPoiModel.vouchers) {
                if (couponModel != null && !TextUtils.isEmpty(couponModel.title)) {
                    View view = mViewPool.acquire();
                    if (view == null) {
                        view = mInflater.inflate(R.layout.view_sr2_offer_item, viewHolder.mOfferWidget, false);
                    }
                    view.findViewById(R.id.rootView).setVisibility(View.GONE);
                    view.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.card_bg));
                    // bind the view
                    TextView offerTitle = (TextView)view.findViewById(R.id.offerTitle);
                    TextViewCompat.setTextAppearance(offerTitle, R.style.textview_content_bold_12);
                    if (!TextUtils.isEmpty(couponModel.discountTag)) {
                        final SpannableStringBuilder sb = new SpannableStringBuilder(couponModel.discountTag);
                        final StyleSpan bss = new StyleSpan(Typeface.BOLD);
                        sb.setSpan(bss, 0, couponModel.discountTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(' ').append(couponModel.title);
                        offerTitle.setText(sb);
                    } else {
                        offerTitle.setText(couponModel.title);
                    }
                    offerTitle.setMaxLines(1);
                    ((ImageView)view.findViewById(R.id.offerImageView)).setImageResource(R.drawable.ic_sr2_voucher_m);
                    ((NetworkImageView)view.findViewById(R.id.offerImageView)).setVisibility(View.VISIBLE);
                    ((NetworkImageView)view.findViewById(R.id.offerIconImageView)).setVisibility(View.GONE);

                    view.setOnClickListener(onClickListener);
                    viewHolder.mOfferWidget.addView(view);
                }
            }
        }

        // deals
        if (mPoiModel.coupons != null && !mPoiModel.coupons.isEmpty()) {
            // Coupon rows repeat the same binding with the deal icon.
            LayoutInflater mInflater = LayoutInflater.from(mFragment.getContext());
            for (CouponModel couponModel : mPoiModel.coupons) {
                if (couponModel != null && !TextUtils.isEmpty(couponModel.title)) {
                    View view = mViewPool.acquire();
                    if (view == null) {
                        view = mInflater.inflate(R.layout.view_sr2_offer_item, viewHolder.mOfferWidget, false);
                    }
                    view.findViewById(R.id.rootView).setVisibility(View.GONE);
                    view.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.card_bg));

                    // bind the view
                    TextView offerTitle = (TextView)view.findViewById(R.id.offerTitle);
                    TextViewCompat.setTextAppearance(offerTitle, R.style.textview_content_bold_12);
                    if (!TextUtils.isEmpty(couponModel.discountTag)) {
                        final SpannableStringBuilder sb = new SpannableStringBuilder(couponModel.discountTag);
                        final StyleSpan bss = new StyleSpan(Typeface.BOLD);
                        sb.setSpan(bss, 0, couponModel.discountTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(' ').append(couponModel.title);
                        offerTitle.setText(sb);
                    } else {
                        offerTitle.setText(couponModel.title);
                    }
                    offerTitle.setMaxLines(1);

                    ((ImageView)view.findViewById(R.id.offerImageView)).setImageResource(R.drawable.ic_sr2_deal_m);
                    ((NetworkImageView)view.findViewById(R.id.offerImageView)).setVisibility(View.VISIBLE);
                    ((NetworkImageView)view.findViewById(R.id.offerIconImageView)).setVisibility(View.GONE);
                    view.setOnClickListener(onClickListener);

                    viewHolder.mOfferWidget.addView(view);
                }
            }
        }

        // Visibility comes from the final child count, so an item whose lists are all empty or all
        // untitled shows no offer area.
        viewHolder.mOfferWidget.setVisibility(viewHolder.mOfferWidget.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a line explaining why the POI is suggested; type 0 hides it.
     */
    private void setupRecommendTag(RestaurantViewHolder holder) {
        if (mPoiModel.poiSuggestionType != 0) {
            holder.mRecommendTag.setVisibility(View.VISIBLE);
            // Type 1 selects the frequent-location string; any other non-zero type falls to the
            // current-location string.
            holder.mRecommendTag.setText(
                    mPoiModel.poiSuggestionType == 1 ?
                            holder.itemView.getContext().getString(R.string.index_recommendation_frequent_location) :
                            holder.itemView.getContext().getString(R.string.index_recommendation_current_location)
            );

            // More top padding (4dp rather than 2dp) when the face score row is showing; this
            // reads the visibility set earlier in setupImageView.
            int topPadding = CommonUtils.dpToPx(holder.itemView.getContext(), (holder.mFaceLayout.getVisibility() == View.VISIBLE ? 4 : 2));
            holder.mRecommendTag.setPadding(0, topPadding, 0, 0);
        } else {
            holder.mRecommendTag.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the score counts, the title line, the bookmark counter and the info line.
     */
    private void setupTextView(RestaurantViewHolder holder) {
        holder.mSmileCount.setText(String.valueOf(mPoiModel.scoreSmile));
        holder.mCryCount.setText(String.valueOf(mPoiModel.scoreCry));

        // The title prefers the main name and falls back to the other-language name; if both are
        // empty the builder starts empty.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(mPoiModel.name)) {
            builder.append(mPoiModel.name);
        } else if (!StringUtils.isEmpty(mPoiModel.nameOtherLang)) {
            builder.append(mPoiModel.nameOtherLang);
        }
        // Chains get a " (<all branches>)" suffix after the name.
        if(mPoiModel.chain != null && mPoiModel.chain.chainId > 0) {
            builder.append(" (").
                    append(holder.itemView.getResources().getString(R.string.quick_search_all_branches)).
                    append(")");
        }

        // A prepared spannable name takes priority over everything built above and ignores the
        // status text.
        if(mPoiModel.spannableName != null) {
            holder.mRestaurantName.setText(mPoiModel.spannableName);
        }else if(!StringUtils.isEmpty(mPoiModel.statusText)) {
            // The index where the status suffix starts is passed on; for "Cafe A" with status
            // "Closed" the text is "Cafe A (Closed)" and the index is 6.
            int satartIndex = builder.length();
            builder.append(" ").append("(").append(mPoiModel.statusText).append(")");
            // Name rendering is delegated to the shared list-item helper together with the model.
            RestaurantViewItem.setName(holder.mRestaurantName, builder.toString(), 0, satartIndex, mPoiModel);
        }else {
            RestaurantViewItem.setName(holder.mRestaurantName, builder.toString(), 0, 0, mPoiModel);
        }

        // Chains hide the counter with INVISIBLE, not GONE, so it still takes space and the
        // content anchored beside its parent keeps its place.
        if (mPoiModel.chain != null && mPoiModel.chain.chainId > 0) {
            holder.mBookmarkUserCount.setVisibility(View.INVISIBLE);
        } else {
            holder.mBookmarkUserCount.setText(Util.covCountFormat(mPoiModel.bookmarkedUserCount));
            holder.mBookmarkUserCount.setVisibility(View.VISIBLE);
        }

        setupPoiInfo(holder.mRestaurantContent, mPoiModel);
    }

    /**
     * Builds "<location part> / <up to two categories> / <price range>". Chains show the
     * all-branches string and virtual POIs a fixed string in place of district and distance.
     */
    private void setupPoiInfo(TextView restaurantInfo, PoiModel poiModel) {
        String distance = "";
        String district = "";
        String others = "";
        String priceRange = "";
        StringBuilder builder = new StringBuilder();
        // "#.#" keeps at most one decimal for the km form.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        // The chain check comes first, so a chain marked virtual still shows the all-branches
        // text.
        if (poiModel.chain != null && poiModel.chain.chainId > 0) {
            others = restaurantInfo.getContext().getString(R.string.quick_search_all_branches);
        } else if(poiModel.isVirtualPoi == 1) {
            others = restaurantInfo.getContext().getString(R.string.restaurant_info_virtual_poi);
        }else {
            // The model distance is in kilometres, judged by the metre thresholds below after
            // multiplying by 1000.
            if (mIsGpsClosed) {
                distance = "";
            } else if (poiModel.distance * 1000 < 100) {
                distance = "<100m";
            } else if (poiModel.distance * 1000 > 100000) {
                distance = ">100km";
            } else if (poiModel.distance * 1000 > 999) {
                distance = decimalFormat.format(poiModel.distance) + "km";
            } else {
                // Below 1 km the value is cut down to tens of metres: 0.4567 km becomes (int)45.67
                // = 45, times 10, so "450m".
                distance = ((int) (poiModel.distance * 100)) * 10 + "m";
            }

            // Without a district the name stays empty, so the line can start with " / ".
            if (poiModel.district != null) {
                district = poiModel.district.getName();
            }
            // The distance joins the district only when one was produced; with GPS closed only the
            // district remains.
            others = district;
            if (!TextUtils.isEmpty(distance)) {
                others = district + " / " + distance;
            }
        }

        // category
        int i = 0;
        // Null or unnamed categories are skipped and do not count, so the two slots go to the
        // first two named categories.
        if (poiModel.categories != null && poiModel.categories.size() > 0) {
            for (CategoryModel cat : poiModel.categories) {
                if (cat == null || TextUtils.isEmpty(cat.getName())) {
                    continue;
                }
                // Only the first two names are appended; i keeps counting past them but adds
                // nothing.
                if (i < 2) {
                    // append
                    builder.append(" / ").append(cat.getName());
                }
                i++;
            }
        }
        // price range
        CountryModel.PriceRange range = RegionManager.getInstance(restaurantInfo.getContext()).getPriceRange(poiModel.regionId, poiModel.priceRangeId);
        // The price label is picked from the range's language map using a key from string
        // resources; with no range or map the line ends with an empty " / " part.
        if (range != null && range.nameLangDict != null) {
            priceRange = range.nameLangDict.get(restaurantInfo.getContext().getString(R.string.name_lang_dict_key));
        }
        // The separator before the price is always added, so even with no price the line ends in "
        // / ".
        restaurantInfo.setText(others + builder.toString() + " / " + priceRange);
    }

    /**
     * Static, so the size is computed once and then shared by every instance in the process.
     */
    private static int mThumbnailSize = 0;

    /**
     * Sets up the bookmark switch, thumbnail, thumbnail badge, face scores, sponsor badge and
     * promotion badge. The sponsor badge and face layout visibilities set here are read later in
     * the bind.
     */
    private void setupImageView(RestaurantViewHolder holder) {
        // One fifth of the screen width after 48dp of padding; at 1080px width and density 3 that
        // is (1080 - 144) / 5 = 187px.
        if (mThumbnailSize == 0) {
            int screenWidth = CommonUtils.getScreenWidth(mFragment.getContext());
            int padding = (int) CommonUtils.dpToPxFloat(mFragment.getContext(), 48);
            mThumbnailSize = (screenWidth - padding) / 5;
        }
        // The helper is created on each bind with this listener, the switch, the model and the
        // region; only the category callback carries logic here.
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(final boolean active) {
            }

            @Override
            public void gotoSr2Category(final PoiBookmarkCategoryRootModel rootModel, View view) {
                try {
                    String boostformat = "";
                    if(mPoiModel.isBoosted){
                        boostformat ="; Type:Boost; BoostID:"+mPoiModel.boostId;
                    }
                    // The model's flag is flipped here before the fragment is asked to open the
                    // category screen, and the analytics event is sent only when the flip results
                    // in bookmarked.
                    mPoiModel.isBookmarked = !mPoiModel.isBookmarked;
                    // Label example: region 1, model "m", POI 42, boosted with id 7 gives
                    // "CityID:1; Sr:recsys; model:m; POIID:42; Type:Boost; BoostID:7".
                    if(mPoiModel.isBookmarked){
                        AnalyticsTracker.getInstance().trackEvent(
                                mFragment.getContext(),
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                                "CityID:" + mRegionId + "; Sr:recsys; model:"+aiModel+"; POIID:" +
                                        mPoiModel.poiId + boostformat);
                    }
                }catch (Exception e){
                }
                // Runs even if tracking threw, since the catch above is empty.
                mFragment.gotoSr2Category(rootModel, view);
            }
        },holder.mAnimationSwitch,mPoiModel,mRegionId);
        // bookmark
        holder.mAnimationSwitch.setSelected(mPoiModel.isBookmarked);
        // Boosted rows: the counter turns red and the rotation animation runs while unbookmarked,
        // and both stop once bookmarked. The cast relies on the boost background set at the start
        // of onBindViewHolder.
        if (mPoiModel != null && mPoiModel.boostId > 0) {
            holder.mBookmarkUserCount.setTextColor(holder.itemView.getResources().getColor(mPoiModel.isBookmarked? R.color.bookmark_count : R.color.boost_red));
            if (!mPoiModel.isBookmarked) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.mAnimationSwitch.getNegativeViewBackground();
                animationDrawable.start();
            } else {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.mAnimationSwitch.getNegativeViewBackground();
                animationDrawable.stop();
            }
        } else {
            // Non-boosted rows always use the normal counter colour, overriding any boost colour
            // left on a recycled view.
            holder.mBookmarkUserCount.setTextColor(holder.itemView.getResources().getColor(R.color.bookmark_count));
        }

        // Both a photo and its URL list are needed to load the image; the plain background sits
        // behind it.
        if(mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
            holder.mDoorImg.setBackgroundResource(R.drawable.ic_thumbnail_background);
            holder.mDoorImg.load(mPoiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
        } else {
            // mutate() gives this row its own drawable, so the tint does not spread to other users
            // of the same thumbnail background resource.
            Drawable drawable = ContextCompat.getDrawable(mFragment.getContext(), R.drawable.ic_thumbnail_background).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(mFragment.getContext(), R.color.selected_category));
            holder.mDoorImg.setBackgroundDrawable(drawable);
            holder.mDoorImg.loadImageUrl(null);
        }

        // Badge priority: the new badge, then award status 20, then award status 10 with a Chinese
        // or English image by locale.
        if (mPoiModel.isNewPoi) {
            holder.mDoorImgBadge.setVisibility(View.VISIBLE);
            holder.mDoorImgBadge.setImageResource(R.drawable.ic_sr1_new_badge);
        } else if (mPoiModel.awardStatus == 20) {
            holder.mDoorImgBadge.setVisibility(View.VISIBLE);
            holder.mDoorImgBadge.setImageResource(R.drawable.ic_hall_of_fame_badge);
        } else if (mPoiModel.awardStatus == 10) {
            holder.mDoorImgBadge.setVisibility(View.VISIBLE);
            if (StringUtils.isChinese(mFragment.getContext())) {
                holder.mDoorImgBadge.setImageResource(R.drawable.ic_sr1_award_badge_tc);
            } else {
                holder.mDoorImgBadge.setImageResource(R.drawable.ic_sr1_award_badge_eng);
            }
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail layout stable when there is no badge.
            holder.mDoorImgBadge.setVisibility(View.INVISIBLE);
        }

        // The face layout starts hidden and is only shown for non-sponsored POIs with a positive
        // smile or cry score.
        holder.mFaceLayout.setVisibility(View.GONE);
        // The sponsor badge and the face scores never show together.
        if (mPoiModel.isSponsored) {
            holder.mSponsorBadge.setVisibility(View.VISIBLE);
        } else {
            holder.mSponsorBadge.setVisibility(View.GONE);
            if (mPoiModel.scoreSmile > 0 || mPoiModel.scoreCry > 0) {
                holder.mFaceLayout.setVisibility(View.VISIBLE);
            }
        }
        // The promotion badge needs the flag from the constructor and a first promotion whose type
        // is not 2 and which has an icon; only the first promotion is checked.
        if (mIsBea && mPoiModel.promotions != null &&
                mPoiModel.promotions.size() > 0 &&
                mPoiModel.promotions.get(0).type != 2 &&
                mPoiModel.promotions.get(0).icon != null) {
            holder.mBeaBadge.loadImageUrl(mPoiModel.promotions.get(0).icon);
            holder.mBeaBadge.setVisibility(View.VISIBLE);
        } else {
            holder.mBeaBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Thin wrapper that resets the booking strip to hidden before the content decides whether to
     * show it.
     */
    private void setupBizWidget(RestaurantViewHolder holder) {
        // 1. set the default
        holder.mBizWidget.setVisibility(View.GONE);

        // 2. setup the offer and default biz modules
        setupOfferAndDefaultBizWidget(holder);
    }

    /**
     * Fills the booking strip with the first match of: first available offer, Asia Miles only,
     * points only, then the table-map description. With none of these, or no booking widget, the
     * strip stays hidden and gets no click listener.
     */
    private void setupOfferAndDefaultBizWidget(final RestaurantViewHolder viewHolder) {
        // Returns before any listener is set, so a recycled row keeps whatever click listener it
        // had, while the strip itself stays hidden.
        if (mPoiModel.tmBookingWidget == null) {
            return;
        }

        // -1 means "no offer"; gotoBookingFlow leaves out the offerId extra for it.
        int offerId = -1;
        // offer
        if(mPoiModel.tmBookingWidget.availableOffers != null && !mPoiModel.tmBookingWidget.availableOffers.isEmpty()) {
            // Only the first offer is shown; a null first entry leaves the strip hidden even if
            // later entries exist.
            TMOfferModel offer = mPoiModel.tmBookingWidget.availableOffers.get(0);
            if(offer != null) {
                SpannableStringBuilder sb = null;
                // The title string depends on the discount type code; the miles variant of each
                // string is chosen whenever maxAsiaMilesPoint is positive.
                switch (offer.getDiscountType()) {
                    // Type 1 is the percent-style title; a value of exactly 100 takes the free
                    // string instead of the templated one.
                    case 1:
                        if (Double.compare(offer.getDiscountValue(), 100f) == 0) {
                            // 100% off is shown as free
                            sb = new SpannableStringBuilder(viewHolder.itemView.getResources().getString(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0 ? R.string.sr1_book_miles_free : R.string.sr1_book_offer_free));
                            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // The templated title needs a description tag, a country config for
                            // the region and a non-empty type string; if any is missing sb stays
                            // null and the title is not set.
                            if (offer.getDescTag() != null) {
                                final CountryModel countryModel = RegionManager.getInstance(mFragment.getContext()).getCountry(mRegionId);
                                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                                    String discountType = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(mFragment.getContext(), offer.getDiscountType());
                                    if (!StringUtils.isEmpty(discountType)) {
                                        // The config string's "%@" is replaced with the tag; with
                                        // "%@ off" and tag "30%" the tag becomes "30% off", which
                                        // is then formatted into the resource string and
                                        // highlighted by the span helper.
                                        String tag = discountType.replace("%@", offer.getDescTag());
                                        String tempTitle = String.format(viewHolder.itemView.getResources().getString(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0 ? R.string.sr1_book_miles_percent : R.string.sr1_book_offer_percent), tag);

                                        if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                            sb = RestaurantViewItem.getAsiaMilesSpanString(mFragment, tempTitle, tag);
                                        } else {
                                            sb = RestaurantViewItem.getSpanString(mFragment.getContext(), tempTitle, tag);
                                        }
                                    }
                                }
                            }
                        }

                        // Miles points are appended only to a title that was actually built.
                        if (sb != null && sb.length() > 0) {
                            if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                RestaurantViewItem.appendAsiaMilePoints(mFragment, mPoiModel, sb);
                            }
                            viewHolder.mBizTitle.setText(sb);
                        }

                        break;
                    // Type 2 follows the same template path as type 1 but uses the value-style
                    // strings and has no free case.
                    case 2:
                        if (offer.getDescTag() != null) {
                            final CountryModel countryModel = RegionManager.getInstance(mFragment.getContext()).getCountry(mRegionId);
                            if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                                String discountType = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(mFragment.getContext(), offer.getDiscountType());
                                if (!StringUtils.isEmpty(discountType)) {
                                    String tag = discountType.replace("%@", offer.getDescTag());
                                    String tempTitle = String.format(viewHolder.itemView.getResources().getString(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0 ? R.string.sr1_book_miles_value : R.string.sr1_book_offer_value), tag);

                                    if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                        sb = RestaurantViewItem.getAsiaMilesSpanString(mFragment, tempTitle, tag);
                                    } else {
                                        sb = RestaurantViewItem.getSpanString(mFragment.getContext(), tempTitle, tag);
                                    }
                                }
                            }
                        }

                        if (sb != null && sb.length() > 0) {
                            if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                RestaurantViewItem.appendAsiaMilePoints(mFragment, mPoiModel, sb);
                            }
                            viewHolder.mBizTitle.setText(sb);
                        }

                        break;
                    // Type 100 always shows the bold free string, with miles points appended when
                    // present.
                    case 100:
                        sb = new SpannableStringBuilder(viewHolder.itemView.getResources().getString(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0 ? R.string.sr1_book_miles_free : R.string.sr1_book_offer_free));
                        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                            RestaurantViewItem.appendAsiaMilePoints(mFragment, mPoiModel, sb);
                        }
                        viewHolder.mBizTitle.setText(sb);

                        break;
                    // Type 255 shows the bold special string, with the same miles handling.
                    case 255:
                        sb = new SpannableStringBuilder(viewHolder.itemView.getResources().getString(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0 ? R.string.sr1_book_miles_special : R.string.sr1_book_offer_special));
                        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {
                            RestaurantViewItem.appendAsiaMilePoints(mFragment, mPoiModel, sb);
                        }
                        viewHolder.mBizTitle.setText(sb);

                        break;
                    // Other types fall back to the table-map description; with none the title text
                    // is left unchanged.
                    default:
                        if (!TextUtils.isEmpty(mPoiModel.tableMapDesc)) {
                            sb = new SpannableStringBuilder(mPoiModel.tableMapDesc);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            viewHolder.mBizTitle.setText(sb);
                        }
                        break;
                }
                // The offer id is kept for every offer type, and the strip is shown even when no
                // title was set above.
                offerId = offer.getOfferId();
                // Text appearance comes after setText here; spans already on the text keep their
                // styling.
                TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                viewHolder.mBizWidget.setVisibility(View.VISIBLE);
            }

        } else if(mPoiModel.tmBookingWidget.maxAsiaMilesPoint > 0) {    // only ASIA MILES
            // Builds "<miles label> @<points>", then covers the '@' with the Asia Miles badge
            // image.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(viewHolder.itemView.getResources().getString(R.string.sr1_book_miles));
            sb.append(' ');
            // start is the index of '@'; for a 10-character label and 500 points the text is 15
            // characters, the image spans 11 to 12 and the size span 12 to 15.
            int start = sb.length();
            sb.append('@');
            sb.append(String.valueOf(mPoiModel.tmBookingWidget.maxAsiaMilesPoint));
            // The badge is inset by small dp amounts so it lines up with the enlarged digits.
            Drawable drawable = ContextCompat.getDrawable(mFragment.getContext(), R.drawable.ic_asia_miles_badge);
            drawable = DrawableUtil.insetDrawable(drawable,
                    0,
                    0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mFragment.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, mFragment.getResources().getDisplayMetrics()));
            // The image span replaces the single '@' character, so the '@' itself never shows.
            VerticalImageSpanV2 verticalImageSpanV2 = new VerticalImageSpanV2(drawable);
            sb.setSpan(verticalImageSpanV2, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the digits after the badge get the 20sp size.
            final VerticalCenterAbsoluteSizeSpan sizeSpan = new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, mFragment.getResources().getDisplayMetrics()));
            sb.setSpan(sizeSpan, start + 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold and the Asia Miles colour cover the whole text, label included.
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mFragment.getContext(), R.color.asia_miles)), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // This branch uses the Asia Miles title style; every other branch uses the booking
            // style.
            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());
            viewHolder.mBizTitle.setText(sb);
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        } else if (mPoiModel.tmBookingWidget.maxPoint > 0) { // only POINTS
            // The point count is formatted into the string and passed again as the part to
            // highlight.
            String pointStr = String.format(viewHolder.itemView.getResources().getString(R.string.sr1_book_point), mPoiModel.tmBookingWidget.maxPoint);
            viewHolder.mBizTitle.setText(RestaurantViewItem.getSpanString(mFragment.getContext(), pointStr, String.valueOf(mPoiModel.tmBookingWidget.maxPoint)));

            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(mPoiModel.tableMapDesc)) { // no points, no offer, it's possible there will be a tag
            // No offer, miles or points: the description alone is shown in bold.
            SpannableString str = new SpannableString(mPoiModel.tableMapDesc);
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mBizTitle.setText(str);

            TextViewCompat.setTextAppearance(viewHolder.mBizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
            viewHolder.mBizWidget.setVisibility(View.VISIBLE);
        }

        // The button style and click handler are set only when a branch above showed the strip.
        if(viewHolder.mBizWidget.getVisibility() == View.VISIBLE) {
            viewHolder.mBizBtn.setBackgroundResource(BizWidgetStyleEnum.BOOKING.getBtnBg());
            TextViewCompat.setTextAppearance(viewHolder.mBizBtn, BizWidgetStyleEnum.BOOKING.getBtnStyle());

            // Copied to a final local for use inside the anonymous listener.
            final int offerIdFinal = offerId;
            // In selection mode a tap acts as a row tap; otherwise it opens the time picker, whose
            // result leads to gotoBookingFlow.
            viewHolder.mBizWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(viewHolder.isSelectable()) {
                        viewHolder.itemView.performClick();
                        return;
                    }

                    // Turns the picker's result intent into booking-flow arguments.
                    TimePicker.TimePickerCallback<Intent> intentTimePickerCallback = new TimePicker.TimePickerCallback<Intent>() {
                        @Override
                        public void timePickerOnCallback(Intent t) {

                            // Missing extras fall back to defaults; 2 seats is the default party
                            // size.
                            final int seatNum = t.getIntExtra("seat_num", 2);
                            final int year = t.getIntExtra("year", 2016);
                            final int month = t.getIntExtra("month", 8);
                            final int date = t.getIntExtra("day", 1);
                            // hour -1 means no time was chosen: the calendar still needs an hour
                            // to build the date, and the slot string becomes null.
                            final int hour = t.getIntExtra("hour", -1);
                            final int minute = t.getIntExtra("minute", 0);

                            Calendar cal = Calendar.getInstance();
                            // Calendar.set takes the month as given, so the picker's month extra
                            // goes straight into Calendar's month field.
                            cal.set(year, month, date, hour == -1 ? 1 : hour, minute);

                            String bookingDate = DateTextUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
                            // "HH:mm" gives a 24-hour slot such as "19:30".
                            String timeSlotStr = hour == -1 ? null : DateTextUtils.formatDate(cal.getTime(), "HH:mm");

                            // A time-slot model from the picker is passed on; without one the flow
                            // gets only the date, time and seats.
                            if (t.getParcelableExtra("time_slot_model") != null) {
                                final TmTimeSlotModel timeslot = t.getParcelableExtra("time_slot_model");
                                gotoBookingFlow(timeslot, bookingDate, timeSlotStr, seatNum, offerIdFinal);
                            } else {
                                // goto booking flow
                                gotoBookingFlow(null, bookingDate, timeSlotStr, seatNum, offerIdFinal);
                            }

                        }
                    };

                    // handle the offer id & time slot
                    ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
                    // The picker is always scoped to this POI's region and id; the preset below is
                    // optional.
                    builder.setRegionId(mPoiModel.regionId).setPoiId(mPoiModel.poiId).setCallback(intentTimePickerCallback);
                    // The date, time and seats are preset from the booking widget only when it
                    // lists time slots.
                    if (mPoiModel.tmBookingWidget != null && mPoiModel.tmBookingWidget.timeSlots != null &&
                            !mPoiModel.tmBookingWidget.timeSlots.isEmpty()) {
                        builder.setDate(mPoiModel.tmBookingWidget.bookingDate).
                                setTime(mPoiModel.tmBookingWidget.timeSlot).
                                setSeats(mPoiModel.tmBookingWidget.seat);
                    }
                    // Building the strategy freezes the settings before the picker is opened.
                    ApiTimePickerStrategy strategy = builder.build();
                    // The hosting activity must be an NorviTixSuperActivity, or this cast throws.
                    TimePicker.newInstance((NorviTixSuperActivity) mFragment.getActivity(), strategy);
                }
            });
        }
    }

    /**
     * Opens the booking flow activity with this POI and the chosen date, time, seats and offer.
     * Extras are keyed by string; the slot data and offer id are only added when present.
     */
    private void gotoBookingFlow(TmTimeSlotModel timeslot, String bookingDate, String timeSlotStr, int seatNum, int offerIdFinal) {
        // goto booking flow
        final Intent intent = new Intent(mFragment.getActivity(), BookingFlowActivity.class);
        // All values travel in one bundle attached with putExtras.
        final Bundle bundle = new Bundle();
        // add the item info
        if(mPoiModel.doorPhoto != null) {
            bundle.putString("photo_url", mPoiModel.doorPhoto.getUrl());
        }
        // Offer title and point fields come only from a time slot carrying an offer.
        if (timeslot != null && timeslot.offer != null) {
            // Offers of type 5 pass their points but no offer title.
            if (timeslot.offer.getOfferType() != 5) {
                bundle.putString("offerTitle", timeslot.offer.getTitle());
            }

            bundle.putString("points", timeslot.basePointForMember);
            bundle.putString("asiaMilesPoints", timeslot.baseAsiaMilesPointForMember);
        }
        // Skips the sentinel -1 set when no offer was shown.
        if (offerIdFinal != -1) {
            bundle.putString("offerId", String.valueOf(offerIdFinal));
        }
        // time_slot may be null when no hour was picked.
        bundle.putInt("seat_num", seatNum);
        bundle.putString("time_slot", timeSlotStr);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", mPoiModel);
        bundle.putString("booking_date", bookingDate);
        bundle.putString("regionId", String.valueOf(mPoiModel.regionId));
        bundle.putInt("poi_id", mPoiModel.poiId);
        // Fixed label telling the booking flow which list the user came from.
        bundle.putString("gaTagLabelName", "Sr:recsys");

        // time slot
        bundle.putParcelable("time_slot_model", timeslot);

        // Started from the fragment, so the fragment's activity hosts the new screen.
        intent.putExtras(bundle);
        mFragment.startActivity(intent);
    }

    /**
     * Set from outside; onIMP does nothing until it is present.
     */
    private ImpHelper mIMPHelper;

    public void setIMPHelper(ImpHelper helper) {
        mIMPHelper = helper;
    }

    /**
     * Starts impression tracking for this row. A window Y of 0 is taken to mean the row has not
     * been laid out, so tracking waits for the next global layout.
     */
    public void onIMP() {
        // Returns quietly when the row is not bound or no helper is set.
        if (viewHolder == null || viewHolder.mContentContainer == null || mIMPHelper == null) {
            return;
        }

        int[] point = new int[2];
        viewHolder.mContentContainer.getLocationInWindow(point);
        // retrieve the Y position
        if (point[1] == 0) {
            // The listener removes itself after the first callback, so the row is checked once per
            // onIMP call.
            viewHolder.mContentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    trackIMP();
                    viewHolder.mContentContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        } else {
            // Already positioned, so the visibility check can run now.
            trackIMP();
        }
    }

    /**
     * Sends one impression event when the row's top is on screen and the POI id is still in the
     * helper's set. Any exception is swallowed, so tracking cannot break the list.
     */
    private void trackIMP() {
        try {
            int[] point = new int[2];
            viewHolder.mContentContainer.getLocationInWindow(point);

            WindowManager wm = mFragment.getActivity().getWindowManager();
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The bound allows 120dp below the display height; at 1920px height and density 3 a
            // row starting above 2280px counts.
            int maxHeight = size.y + CommonUtils.dpToPx(mFragment.getActivity(), 120);

            // retrieve the Y position and poi still in IMP list
            if (point[1] > 0 && point[1] < maxHeight && mIMPHelper.poiIds.contains(mPoiModel.poiId)) {

                // The label reads "Type:General", or for boosted POIs "Type:Boost; BoostID:<id>".
                String boostType = "General";
                if(mPoiModel.isBoosted == true){
                    boostType ="Boost";
                    boostType += "; BoostID:"+ mPoiModel.boostId;
                }

                // Example label: region 1, POI 42, not boosted gives "CityID:1; POIID:42;
                // Type:General; Sr:1".
                AnalyticsTracker.getInstance().trackEvent(
                        mFragment.getContext(),
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPPOI.getGaTagName(),
                        "CityID:" + mRegionId + "; POIID:" + mPoiModel.poiId + "; Type:" + boostType + "; Sr:1");

                // remove poi id from IMP list to prevent reporting again
                mIMPHelper.poiIds.remove(mPoiModel.poiId);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holds the row's view references and the multi-select state used by the selection framework.
     */
    public class RestaurantViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {

        TextView mRestaurantName;
        TextView mRestaurantContent;
        TextView mSmileCount;
        TextView mCryCount;
        NetworkImageView mDoorImg;
        ImageView mDoorImgBadge;
        /**
         * Error image for the thumbnail, loaded as a BitmapDrawable; the cast fails if the
         * resource is not a bitmap.
         */
        BitmapDrawable mErrorDrawable;
        TextView mBookmarkUserCount;
        LinearLayout mFaceLayout;
        NetworkImageView mBeaBadge;
        /**
         * Public so code outside the item can reach the container used for layout rules and
         * impression positioning.
         */
        public LinearLayout mContentContainer;
        public AnimationSwitch mAnimationSwitch;
        public TextView mSponsorBadge;
        FlowLayout mBookmarkCategoryLayout;
        TextView mRecommendTag;

        View mBizWidget;
        TextView mBizTitle;
        TextView mBizBtn;
        View mBizBottomDivider;

        LinearLayout mOfferWidget;

        /**
         * Looks up every child view once, so binds never search the tree again.
         */
        public RestaurantViewHolder(View itemView) {
            super(itemView);
            mRestaurantName = (TextView) itemView.findViewById(R.id.restaurantName);
            mRestaurantContent = (TextView) itemView.findViewById(R.id.restaurantContent);
            mSmileCount = (TextView) itemView.findViewById(R.id.smileCount);
            mCryCount = (TextView) itemView.findViewById(R.id.cryCount);
            mDoorImg = (NetworkImageView) itemView.findViewById(R.id.doorImg);
            // The error drawable is attached once here and applies to every later load into this
            // thumbnail.
            mErrorDrawable = (BitmapDrawable) itemView.getResources().getDrawable(R.drawable.ic_thumbnail_48);
            mDoorImg.setErrorDrawable(mErrorDrawable);
            mSponsorBadge = (TextView) itemView.findViewById(R.id.sponsorBadge);
            mDoorImgBadge = (ImageView) itemView.findViewById(R.id.badgeImage);
            mBookmarkUserCount = (TextView) itemView.findViewById(R.id.bookmarkUserCount);
            mFaceLayout = (LinearLayout) itemView.findViewById(R.id.faceLayout);
            mBeaBadge = (NetworkImageView) itemView.findViewById(R.id.beaBadge);
            mAnimationSwitch = (AnimationSwitch) itemView.findViewById(R.id.animationSwitch);
            mContentContainer = (LinearLayout) itemView.findViewById(R.id.contentContainer);
            mBookmarkCategoryLayout = (FlowLayout) itemView.findViewById(R.id.bookmarkCategoryLayout);
            mRecommendTag = (TextView) itemView.findViewById(R.id.itemRecommendTag);

            mBizWidget = itemView.findViewById(R.id.bizWidget);
            mBizTitle = (TextView) itemView.findViewById(R.id.bizTitle);
            mBizBtn = (TextView) itemView.findViewById(R.id.bizBtn);
            mBizBottomDivider = itemView.findViewById(R.id.bizBottomDivider);

            mOfferWidget = (LinearLayout) itemView.findViewById(R.id.sr2OfferWidget);
        }

        /**
         * Clears per-item state when the row leaves the screen: the click listener, the pooled
         * offer rows and the image URL tag.
         */
        @Override
        public void onViewRecycled() {
            // Dropped so the recycled row keeps no link to the old item's listener.
            this.itemView.setOnClickListener(null);

            // recycle the views
            final int count = mOfferWidget.getChildCount();
            // Same release-then-remove order as setupOfferWidget, so pooled views are returned
            // once and the widget is empty for the next bind.
            for (int i = 0; i < count; i++) {
                View view = mOfferWidget.getChildAt(i);
                if (view != null) {
                    mViewPool.release(view);
                }
            }
            mOfferWidget.removeAllViews();

            // The cached image URL tag is cleared so the next bind does not match it against the
            // old POI.
            mRestaurantName.setTag(R.id.ITEM_IMAGE_URL, null);
            super.onViewRecycled();
        }

        /**
         * Returns true if this view item is activated. Activated items are
         * considered to be selected by the user.
         *
         * @return true if the view item is activated
         */
        public boolean isActivated() {
            return this.itemView.isActivated();
        }

        /**
         * Sets the activated state of this view item. Activated items are
         * considered to be selected by the user.
         *
         * @param activated true to mark the view item as activated
         */
        @Override
        public void setActivated(boolean activated) {
            this.itemView.setActivated(activated);
        }

        /**
         * Set by setSelectable; the booking strip's click handler checks it.
         */
        boolean mIsSelectable;

        /**
         * Source of the selection-mode state read in setSelectable.
         */
        MultiSelector mMultiSelector;

        public CheckBox mCheckBox;

        /**
         * Gets the current selectable mode for this view item.
         *
         * @return the current selectable mode for the view item
         */
        public boolean isSelectable() {
            return mIsSelectable;
        }

        /**
         * Sets the selectable state mode for this view item.
         *
         * @param selectable The new seletable mode for the view item.
         */
        @Override
        public void setSelectable(boolean selectable) {
            // The flag is stored before the mode check so updateMode reads the new value.
            mIsSelectable = selectable;

            // Edit mode changes only on transitions, so repeated calls in the same mode do not
            // touch the switch or alpha again.
            if (mMultiSelector.isSelectionMode()) {
                if (!mIsEditMode) {
                    mIsEditMode = true;
                    // The bookmark switch is disabled during selection so taps reach the selection
                    // logic, and re-enabled when selection ends.
                    mAnimationSwitch.setClickable(false);
                    updateMode();
                }
            } else {
                if (mIsEditMode) {
                    mIsEditMode = false;
                    mAnimationSwitch.setClickable(true);
                    updateMode();
                }
            }
        }


        /**
         * Tracks whether this row last applied selection-mode styling; it guards the transitions
         * in setSelectable.
         */
        boolean mIsEditMode;

        /**
         * Applies the visual state for the current mode: a selectable checked row is dimmed to
         * half alpha, and a non-selectable row is restored to full alpha and unchecked.
         */
        private void updateMode() {
            // A selectable but unchecked row keeps its current alpha.
            if (mIsSelectable) {
                if (mCheckBox.isChecked()) {
                    itemView.setAlpha(0.5f);
                }
            } else {
                itemView.setAlpha(1.0f);
                mCheckBox.setChecked(false);
            }
        }
    }
}
