/*
 * Binds one PoiModel into a RecyclerView row showing the POI's name, smile and cry scores, door
 * photo, badge, bookmark state, listing tags and a one-line description. In the photo and rating
 * modes it also fills a strip of photo thumbnails plus takeaway and table-booking panels. bindItem
 * runs every step in a fixed order. Helpers that take no holder argument read the base class's
 * viewHolder field cast to ViewHolder, so they act on the same row. The booking button opens a
 * time picker whose chosen slot goes to openBookingFlow with the offer id captured at bind time.
 * Public static span helpers build the "+ icon points" reward suffixes used in the booking title.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.Counter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.sr1.list.items.RestaurantViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailPoiListActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.offers.voucher.ApplicablePoiBranchesActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.VerticalCenterAbsoluteSizeSpan;
import com.norvitix.android.ui.activity.widget.VerticalImageSpanV2;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePickerListener;
import com.norvitix.android.ui.enums.BizWidgetStyleEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One list row per POI. ImpressionTrackable lets a shared ImpHelper be injected so impressions are
 * logged; Counter exposes the row's list position to the list code.
 */
public class VoucherPoiItem extends NorviTixRecyclerViewItem
        implements ImpressionTrackable, Counter {

    /**
     * Display modes passed to the constructor. bindItem shows the thumbnails and the takeaway and
     * booking panels for MODE_PHOTOS and MODE_RATING. Any other value, MODE_COMPACT included,
     * hides them.
     */
    public static final int MODE_COMPACT = 2;
    public static final int MODE_PHOTOS = 1;
    public static final int MODE_RATING = 3;

    /**
     * Number of thumbnail slots in the photo strip. It also divides the usable screen width when
     * thumbnailSize is computed, so changing it changes both the slot count and each slot's size.
     */
    private static final int MAX_PHOTO_THUMBNAILS = 5;
    /**
     * The model every bind step reads. bindBookmark also writes unBookmarkedTextColor back into
     * it, so the row changes the shared model, not just the views.
     */
    private PoiModel poi;
    /**
     * Installed on the row's itemView in bindItem, with the poi as the view tag, so one listener
     * can serve many rows by reading the tag.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Index of the row in the list. getCount returns it and currentPage turns it into a page
     * number for the booking analytics label.
     */
    private int position;
    private NorviTixSuperFragment fragment;
    /**
     * City id used for the country lookup in bindBooking and in the takeaway click label.
     * Impression events use poi.regionId instead.
     */
    private int cityId;
    /**
     * Optional and null until setImpressionTracker is called; trackImpression does nothing while
     * it is null.
     */
    private ImpHelper impressionTracker;
    /**
     * Static, so all instances share one value. Each constructor call recomputes it from the
     * screen width, and bindPhotoThumbnails reads it when it builds new thumbnail views.
     */
    private static int thumbnailSize;
    /**
     * One of the MODE_ constants. It is fixed at construction and decides which panels bindItem
     * fills.
     */
    private int mode;

    /**
     * The cast assumes the holder came from onCreateViewHolder, which builds it through
     * newViewHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View createView) {
        return newViewHolder(createView);
    }

    /**
     * Stores the arguments and then sets the shared thumbnail size. The fragment must already be
     * attached because its context is read here.
     */
    public VoucherPoiItem(NorviTixSuperFragment fragment, PoiModel poi,
                          View.OnClickListener itemClickListener, int position, int cityId,
                          int mode) {
        this.poi = poi;
        this.itemClickListener = itemClickListener;
        this.position = position;
        this.fragment = fragment;
        this.cityId = cityId;
        this.mode = mode;
        // Screen width minus 48dp, split into MAX_PHOTO_THUMBNAILS slots with integer division.
        // For example, 1080px at density 3 gives (1080 - 144) / 5 = 187px per square thumbnail.
        thumbnailSize = (CommonUtils.getScreenWidth(this.fragment.getContext())
                - CommonUtils.dpToPx(this.fragment.getContext(), 16 * 3)) / MAX_PHOTO_THUMBNAILS;
    }

    /**
     * Pool shared by all rows of one list (BookingMenuPoiBranchesFragment). This version lays its
     * thumbnails out in a plain LinearLayout, so nothing of the row takes views from it yet.
     */
    private androidx.recyclerview.widget.RecyclerView.RecycledViewPool viewPool;

    public void bindPool(androidx.recyclerview.widget.RecyclerView.RecycledViewPool pool) {
        this.viewPool = pool;
    }

    /**
     * Protected and not final, so a subclass can return a subclass of ViewHolder; bindItem still
     * needs an instance of ViewHolder.
     */
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Rebinds every part of a possibly recycled row. Each step either sets or resets its views, so
     * nothing from the previous POI survives the bind.
     */
    protected void bindItem(ViewHolder viewHolder) {
        // Runs before the views are touched, so an impression is logged on each bind whose poi id
        // is still listed in the tracker.
        trackImpression();

        // Bound in order: name and scores, door photo and badge, bookmark, then the listing tags.
        bindNameAndScores(viewHolder);
        bindDoorPhoto();
        bindBookmark();
        bindListings(viewHolder);

        // Builds the grey "location / categories / price" line from the poi.
        setDescriptionText(viewHolder.contentView, poi);

        // Only these two modes fill the photo strip and the takeaway and booking panels.
        // bindTakeawayVisibility decides which of those panels and dividers end up visible.
        if (mode == MODE_PHOTOS || mode == MODE_RATING) {
            bindPhotos();
            bindTakeawayVisibility();
        } else {
            // Compact rows hide all five optional areas explicitly, because a recycled holder may
            // have shown them for another item.
            viewHolder.photoWidget.setVisibility(View.GONE);
            viewHolder.takeawayDivider.setVisibility(View.GONE);
            viewHolder.takeawayContainer.setVisibility(View.GONE);
            viewHolder.bizDivider.setVisibility(View.GONE);
            viewHolder.bizContainer.setVisibility(View.GONE);
        }

        // The tag lets the shared itemClickListener find which POI was tapped.
        viewHolder.itemView.setTag(poi);
        viewHolder.itemView.setOnClickListener(itemClickListener);

        // The bottom padding is 10dp when neither the booking nor the takeaway panel is visible,
        // and 0 when either is, so panel-less rows keep some spacing. It reads the visibilities
        // set above, so it must run after bindTakeawayVisibility.
        viewHolder.itemView.setPadding(
                viewHolder.itemView.getPaddingLeft(),
                viewHolder.itemView.getPaddingTop(),
                viewHolder.itemView.getPaddingRight(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        viewHolder.bizContainer.getVisibility() != View.VISIBLE && viewHolder.takeawayContainer.getVisibility() != View.VISIBLE ? 10 : 0,
                        viewHolder.context.getResources().getDisplayMetrics()));
    }

    /**
     * Sets the bookmark count, the unbookmarked icon and background (with boosted variants), the
     * click wiring through BookmarkWidgetHelper, the selected state, and the count colour.
     */
    private void bindBookmark() {
        // Chain entries hide the count with INVISIBLE rather than GONE, so the layout keeps its
        // space. Other POIs show bookmarkedUserCount formatted by CountFormatter.
        if (poi.chain != null && poi.chain.chainId > 0) {
            ((ViewHolder) viewHolder).bookmarkCountView.setVisibility(View.INVISIBLE);
        } else {
            ((ViewHolder) viewHolder).bookmarkCountView.setText(CountFormatter.format(poi.bookmarkedUserCount));
            ((ViewHolder) viewHolder).bookmarkCountView.setVisibility(View.VISIBLE);
        }
        // Boosted POIs (boostId above 0) get the boost icon and the animated background, and br as
        // their unbookmarked text colour. The others get the plain icon, the circle background and
        // dgy.
        if (poi.boostId > 0) {
            ((ViewHolder) viewHolder).bookmarkView.setNegativeViewResource(R.drawable.bookmark_off_boost);
            ((ViewHolder) viewHolder).bookmarkView.setNegativeViewBgResource(R.drawable.bookmark_boosted_animation);
            // Written into the model, not the view, so later readers of poi.unBookmarkedTextColor
            // see the colour chosen here.
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.br;
        } else {
            ((ViewHolder) viewHolder).bookmarkView.setNegativeViewResource(R.drawable.bookmark_off);
            ((ViewHolder) viewHolder).bookmarkView.setNegativeViewBgResource(R.drawable.common_checkbox_cir);
            poi.unBookmarkedTextColor = com.norvitix.mpsdk.R.color.dgy;
        }
        // The bookmark callback is empty. Only the jump to a bookmark category is handled.
        BookmarkWidgetHelper.BookmarkListener bookmarkListener = new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isBookmark) {
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel rootModel, View v) {
                // Tags the tapped view with the poi before handing it to the fragment, so the
                // fragment can tell which POI's category was opened.
                if (v != null) {
                    v.setTag(R.id.poi_model, poi);
                }
                fragment.gotoSr2Category(rootModel, v);
            }
        };
        // A new helper is built on every bind and is given the listener, the toggle view, the poi
        // and its region.
        new BookmarkWidgetHelper(bookmarkListener, ((ViewHolder) viewHolder).bookmarkView, poi, poi.regionId);
        ((ViewHolder) viewHolder).bookmarkView.setOnLongClickListener(null);
        ((ViewHolder) viewHolder).bookmarkView.setSelected(poi.isBookmarked);

        // For boosted POIs the count is dgy once bookmarked and br while not, matching the icon
        // state. Unboosted POIs always use dgy.
        if (poi.boostId > 0) {
            ((ViewHolder) viewHolder).bookmarkCountView.setTextColor(((ViewHolder) viewHolder).itemView.getResources().getColor(poi.isBookmarked ? com.norvitix.mpsdk.R.color.dgy : com.norvitix.mpsdk.R.color.br));
            // The cast relies on the background being the animation set above for boosted POIs.
            // The animation runs only while the boosted POI is not bookmarked and is stopped once
            // it is.
            if (!poi.isBookmarked) {
                ((AnimationDrawable) ((ViewHolder) viewHolder).bookmarkView.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) ((ViewHolder) viewHolder).bookmarkView.getNegativeViewBackground()).stop();
            }
        } else {
            ((ViewHolder) viewHolder).bookmarkCountView.setTextColor(((ViewHolder) viewHolder).itemView.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
        }
    }

    /**
     * Loads the door photo or shows a tinted placeholder, then picks at most one badge.
     */
    private void bindDoorPhoto() {
        // With URLs, the rounded placeholder background stays visible until NetworkImageView has
        // loaded the image.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            ((ViewHolder) viewHolder).doorImage.setBackgroundResource(R.drawable.placeholder_bg_radius6);
            ((ViewHolder) viewHolder).doorImage.load(poi.doorPhoto.getUrls(),
                    NetworkImageView.ORImageType.POI_SR1_POI);
        } else {
            // mutate() gives this row its own copy before tinting, so the lrg tint does not leak
            // to other users of the same placeholder resource.
            Drawable drawable = ContextCompat.getDrawable(fragment.getContext(), R.drawable.placeholder_bg_radius6).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.lrg));
            ((ViewHolder) viewHolder).doorImage.setBackgroundDrawable(drawable);
            ((ViewHolder) viewHolder).doorImage.loadImageUrl(null);
        }
        // True only in MODE_RATING, where the "new" badge is suppressed.
        boolean isPhotoMode = mode == MODE_RATING;
        // Badge priority: "new" (outside rating mode), then awardStatus 20 (award image), then
        // awardStatus 10 (vote image). Otherwise the badge is hidden with INVISIBLE so its space
        // is kept.
        if (poi.isNewPoi && !isPhotoMode) {
            ((ViewHolder) viewHolder).badgeView.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).badgeView
                    .setImageResource(R.drawable.sr2_badge_new);
        } else if (poi.awardStatus == 20) {
            ((ViewHolder) viewHolder).badgeView.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).badgeView
                    .setImageResource(R.drawable.sr2_badge_award);
        } else if (poi.awardStatus == 10) {
            ((ViewHolder) viewHolder).badgeView.setVisibility(View.VISIBLE);
            // The vote badge has two images chosen by locale, one when StringUtils reports a
            // Chinese locale and one otherwise.
            if (StringUtils.isChineseLocale(fragment.getContext())) {
                ((ViewHolder) viewHolder).badgeView
                        .setImageResource(R.drawable.sr2_badge_awards_vote_tc);
            } else {
                ((ViewHolder) viewHolder).badgeView
                        .setImageResource(R.drawable.sr2_badge_awards_vote_en);
            }
        } else {
            ((ViewHolder) viewHolder).badgeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the name line and the smile and cry counts. The name gets a suffix for chain entries.
     */
    private void bindNameAndScores(ViewHolder viewHolder) {
        // Clearing and re-adding leaves nameView as the container's only child before setName
        // runs, whatever earlier binds added.
        viewHolder.nameContainer.removeAllViews();
        viewHolder.nameContainer.addView(viewHolder.nameView);
        if (mode == MODE_RATING) {
            // In rating mode the score row is shown only when at least one count is above zero.
            // For example, 0 smiles and 0 cries hide it, while 3 and 0 show "3" and "0".
            if (poi.scoreSmile + poi.scoreCry > 0) {
                viewHolder.smileCountView.setText(String.valueOf(poi.scoreSmile));
                viewHolder.cryCountView.setText(String.valueOf(poi.scoreCry));
                ((View) viewHolder.smileCountView.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) viewHolder.smileCountView.getParent()).setVisibility(View.GONE);
            }
        } else {
            // Outside rating mode the counts are set but the parent's visibility is left as it is.
            viewHolder.smileCountView.setText(String.valueOf(poi.scoreSmile));
            viewHolder.cryCountView.setText(String.valueOf(poi.scoreCry));
        }
        // Uses name, falls back to nameOtherLang, and stays empty if both are empty.
        StringBuilder name = new StringBuilder();
        if (!StringUtils.isEmpty(poi.name)) {
            name.append(poi.name);
        } else if (!StringUtils.isEmpty(poi.nameOtherLang)) {
            name.append(poi.nameOtherLang);
        }
        // Chain entries get " (<all branches text>)" appended, so "Cafe" becomes "Cafe (<all
        // branches text>)".
        if (poi.chain != null && poi.chain.chainId > 0) {
            name.append(" (");
            name.append(viewHolder.itemView.getResources().getString(com.daltelor.R.string.quick_search_all_branches));
            name.append(")");
        }
        // Hands the finished text and the poi to RestaurantViewItem.setName with both int
        // arguments 0.
        RestaurantViewItem.setName(viewHolder.nameView, name.toString(), 0, 0, poi);
    }

    /**
     * Shows tags from the POI's first listing only: either one inflated row per sub-listing price
     * entry or one text tag per condition. Otherwise the layout stays hidden.
     */
    private void bindListings(ViewHolder sr1ItemViewHolder) {
        // Hidden first, so a row whose POI has no listing does not keep the previous POI's tags.
        sr1ItemViewHolder.subListingLayout.setVisibility(View.GONE);
        if (poi.listings != null && !poi.listings.isEmpty()) {
            // Only index 0 is read. Any further listings are ignored.
            SpModel specialListing = poi.listings.get(0);
            if (specialListing != null && specialListing.subListingPriceInfo != null
                    && !specialListing.subListingPriceInfo.isEmpty()) {
                sr1ItemViewHolder.subListingLayout.removeAllViews();
                LayoutInflater from = LayoutInflater.from(fragment.getContext());
                // Price entries take priority over conditions. Each entry gets its own inflated
                // row with a 4dp top margin.
                for (int i = 0; i < specialListing.subListingPriceInfo.size(); i++) {
                    SpModel.SubModel subModel = specialListing.subListingPriceInfo.get(i);
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, CommonUtils.dpToPx(fragment.getContext(), 4), 0, 0);
                    // Inflated without a parent, so the layout params are supplied when the view
                    // is added to the FlowLayout.
                    View view = from.inflate(R.layout.special_listing_offer, null);
                    final View buyButton = view.findViewById(R.id.btn);
                    // The buy button inside the reused layout is always hidden in this row.
                    buyButton.setVisibility(View.GONE);
                    ((TextView) view.findViewById(com.lihang.R.id.content)).setText(subModel.timePriceDesc);
                    // Sub-listing categories 3 and 4 get the pm icon and every other category gets
                    // the am icon.
                    if (subModel.subListingCategoryId == 3 || subModel.subListingCategoryId == 4) {
                        ((ImageView) view.findViewById(R.id.img)).setImageResource(R.drawable.icon_pm);
                    } else {
                        ((ImageView) view.findViewById(R.id.img)).setImageResource(R.drawable.icon_am);
                    }
                    sr1ItemViewHolder.subListingLayout.addView(view, layoutParams);
                }
                // The loop adds one view per entry, so a non-empty list always passes this check.
                if (sr1ItemViewHolder.subListingLayout.getChildCount() > 0) {
                    sr1ItemViewHolder.subListingLayout.setVisibility(View.VISIBLE);
                }
            } else if (specialListing != null && specialListing.conditions != null
                    && !specialListing.conditions.isEmpty()) {
                // Dimensions for the condition tags: 3dp vertical padding, 4dp horizontal padding
                // and a 5dp top and right margin, converted to pixels once before the loop.
                int paddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, sr1ItemViewHolder.itemView.getResources().getDisplayMetrics());
                int paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, sr1ItemViewHolder.itemView.getResources().getDisplayMetrics());
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, sr1ItemViewHolder.itemView.getResources().getDisplayMetrics());
                sr1ItemViewHolder.subListingLayout.removeAllViews();
                for (BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition : specialListing.conditions) {
                    // Null conditions and conditions with empty names are skipped without a
                    // placeholder.
                    if (condition != null && !TextUtils.isEmpty(condition.name)) {
                        TextView conditionTagView = new TextView(fragment.getContext());
                        conditionTagView.setText(condition.name);
                        TextViewCompat.setTextAppearance(conditionTagView, com.norvitix.mpsdk.R.style.DGY12N);
                        conditionTagView.setBackground(ContextCompat.getDrawable(fragment.getContext(), R.drawable.condition_tag_bg));
                        conditionTagView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, margin, margin, 0);
                        sr1ItemViewHolder.subListingLayout.addView(conditionTagView, layoutParams);
                    }
                }
                // Shown even if every condition was skipped, in which case the layout is visible
                // but has no children.
                sr1ItemViewHolder.subListingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds "location[ / distance][ / cat1][ / cat2] / price" and sets it on view. Strings and
     * the region lookup use the context of the holder in the viewHolder field, not view's context.
     */
    public void setDescriptionText(TextView view, PoiModel poiModel) {
        // Kilometre distances get at most one decimal digit; for example 2.34 prints as "2.3".
        DecimalFormat f = new DecimalFormat("#.#");
        String kilometer = "";
        String location = "";
        // Location priority: the all-branches text for chains, the virtual-POI text when
        // isVirtualPoi is 1, otherwise the district name plus an optional distance.
        if (poiModel.chain != null && poiModel.chain.chainId > 0) {
            location = ((ViewHolder) viewHolder).context.getString(com.daltelor.R.string.quick_search_all_branches);
        } else if (poiModel.isVirtualPoi == 1) {
            location = ((ViewHolder) viewHolder).context.getString(com.daltelor.R.string.restaurant_info_virtual_poi);
        } else {
            if (poiModel.district != null) {
                location = poiModel.district.getName();
            }
            // distance is in kilometres and times 1000 gives metres. For example 0.05 gives
            // "<100m", 1.26 gives "1.3km" and 150 gives ">100km". Zero or negative distance adds
            // nothing.
            if (poiModel.distance > 0.0f) {
                if (poiModel.distance * 1000 < 100) {
                    kilometer = "<100m";
                } else if (poiModel.distance * 1000 > 100000) {
                    kilometer = ">100km";
                } else if (poiModel.distance * 1000 > 999) {
                    kilometer = f.format(poiModel.distance) + "km";
                } else {
                    // Rounds down to 10m steps: 0.456km gives (int)45.6 = 45, times 10 = "450m".
                    kilometer = ((int) (poiModel.distance * 100) * 10) + "m";
                }
                if (!TextUtils.isEmpty(kilometer)) {
                    location += " / " + kilometer;
                }
            }
        }
        // Each category name is prefixed with " / ", so the pieces join straight onto the
        // location.
        StringBuilder cat = new StringBuilder();
        if (poiModel.categories != null && poiModel.categories.size() > 0) {
            int i = 0;
            for (CategoryModel category : poiModel.categories) {
                if (category != null && !TextUtils.isEmpty(category.getName())) {
                    // i counts only non-empty names, so at most the first two valid categories are
                    // shown even when null or blank ones come first.
                    if (i < 2) {
                        cat.append(" / ");
                        cat.append(category.getName());
                    }
                    i++;
                }
            }
        }
        String price = "";
        // The price range is looked up by region and priceRangeId, and its name is read from
        // nameLangDict under the key in the name_lang_dict_key string.
        CountryModel.PriceRange priceRange = RegionManager
                .getInstance(((ViewHolder) viewHolder).context.getApplicationContext()).getPriceRange(poiModel.regionId,
                        poiModel.priceRangeId);
        if (priceRange != null && priceRange.nameLangDict != null) {
            String langkey = ((ViewHolder) viewHolder).context.getString(R.string.name_lang_dict_key);
            price = priceRange.nameLangDict.get(langkey);
        }
        // The " / " before the price is added unconditionally, while the category part may be
        // empty.
        view.setText(location + cat.toString() + " / " + price);
    }

    /**
     * Logs a promotion impression for this POI once per listed id. The tracker's poiIds says which
     * ids still need logging.
     */
    @Override
    public void trackImpression() {
        // Returns without logging when there is no tracker or its id list is empty.
        if (impressionTracker != null && impressionTracker.poiIds.size() > 0) {
            if (impressionTracker.poiIds.contains(poi.poiId)) {
                // The Sr value depends on the host activity: "10" under JobDetailPoiListActivity,
                // "11" under ApplicablePoiBranchesActivity, and empty otherwise.
                String sr = "";
                if (fragment.getActivity() instanceof JobDetailPoiListActivity) {
                    sr = "10";
                } else if (fragment.getActivity() instanceof ApplicablePoiBranchesActivity) {
                    sr = "11";
                }
                // Label format: "CityID:<regionId>; POIID:<poiId>; Type:General; Sr:<sr>".
                AnalyticsTracker.getInstance().trackEvent(fragment.getContext(),
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPPOI.getGaTagName(), "CityID:" + poi.regionId + "; " + "POIID:" + poi.poiId + "; " + "Type:General" + "; " + "Sr:" + sr);
                // Removing after the event means a rebind of the same row does not log it again
                // while the id stays out of the list.
                impressionTracker.poiIds.remove(poi.poiId);
            }
        }
    }

    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    /**
     * Returns the list position given at construction, not a count of anything.
     */
    @Override
    public int getCount() {
        return position;
    }

    /**
     * Thumbnails are rebound only when rmsPhotos is non-empty. The strip is hidden for a null or
     * empty list, so old thumbnails left in it are not seen.
     */
    private void bindPhotos() {
        if (poi.rmsPhotos != null && !poi.rmsPhotos.isEmpty()) {
            bindPhotoThumbnails(((ViewHolder) viewHolder).photoWidget, poi.rmsPhotos);
        }
        ((ViewHolder) viewHolder).photoWidget.setVisibility(poi.rmsPhotos != null && poi.rmsPhotos.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills exactly MAX_PHOTO_THUMBNAILS image slots: the first min(photos, 5) get photos and the
     * rest are cleared. It reuses the existing children when there are exactly five and rebuilds
     * them otherwise.
     */
    private void bindPhotoThumbnails(ViewGroup thumbnailWidget, List<PhotoModel> photos) {
        // Reuse path for a recycled strip. A child count of exactly five is taken to mean the
        // children are NetworkImageViews built by the other branch.
        if (thumbnailWidget.getChildCount() == MAX_PHOTO_THUMBNAILS) {
            // For example, 3 photos gives handledPhotoCount 3: slots 0 to 2 load photos and slots
            // 3 and 4 are cleared. A photo with no URLs leaves its slot as it was.
            int handledPhotoCount = Math.min(photos.size(), MAX_PHOTO_THUMBNAILS);
            for (int i = 0; i < handledPhotoCount; i++) {
                if (photos.get(i) != null && photos.get(i).getUrls() != null) {
                    NetworkImageView thumbnailImageView = (NetworkImageView) thumbnailWidget.getChildAt(i);
                    thumbnailImageView.load(photos.get(i).getUrls(), NetworkImageView.ORImageType.RMS_SR1_Photo);
                }
            }
            // Clearing the trailing slots stops a recycled strip from showing the previous POI's
            // extra photos.
            for (int i = handledPhotoCount; i < MAX_PHOTO_THUMBNAILS; i++) {
                NetworkImageView thumbnailImageView = (NetworkImageView) thumbnailWidget.getChildAt(i);
                thumbnailImageView.loadImageUrl(null);
            }
        } else {
            // Build path: any other child count, including zero on first bind, discards the
            // children and creates five fresh views.
            thumbnailWidget.removeAllViews();
            int spacing = CommonUtils.dpToPx(fragment.getContext(), 5);
            int handledPhotoCount = Math.min(photos.size(), MAX_PHOTO_THUMBNAILS);
            // Five views are always created even with fewer photos, so the strip keeps a fixed
            // width of square slots.
            for (int i = 0; i < MAX_PHOTO_THUMBNAILS; i++) {
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
                // Every slot but the last gets a 5dp right gap.
                if (i < MAX_PHOTO_THUMBNAILS - 1) {
                    lp.setMargins(0, 0, spacing, 0);
                }

                NetworkImageView thumbnailImageView = new NetworkImageView(fragment.getContext());
                // The same drawable serves as placeholder and error image, so empty and failed
                // slots look alike.
                Drawable placeholder = ContextCompat.getDrawable(thumbnailImageView.getContext(), R.drawable.sr1_item_thumbnail_bg);
                thumbnailImageView.setPlaceholderDrawable(placeholder);
                thumbnailImageView.setErrorDrawable(placeholder);
                // 6dp corner radius converted to pixels for the image hierarchy's rounding.
                RoundingParams rp = RoundingParams.fromCornersRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, fragment.getResources().getDisplayMetrics()));
                thumbnailImageView.getHierarchy().setRoundingParams(rp);
                thumbnailImageView.setLayoutParams(lp);
                thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Slots past the photo count get a null URL so they show only the placeholder.
                if (i < handledPhotoCount) {
                    if (photos.get(i) != null && photos.get(i).getUrls() != null) {
                        thumbnailImageView.load(photos.get(i).getUrls(), NetworkImageView.ORImageType.RMS_SR1_Photo);
                    }
                } else {
                    thumbnailImageView.loadImageUrl(null);
                }

                thumbnailWidget.addView(thumbnailImageView);
            }
        }
    }

    /**
     * The layout whose ids ViewHolder looks up in its constructor.
     */
    @Override
    public int getLayoutId() {
        return R.layout.voucher_poi_item;
    }

    /**
     * Decides which of the takeaway and booking panels and their two dividers are visible for this
     * POI.
     */
    private void bindTakeawayVisibility() {
        ((ViewHolder) viewHolder).bizDivider.setVisibility(View.GONE);
        ((ViewHolder) viewHolder).takeawayContainer.setVisibility(View.GONE);
        ((ViewHolder) viewHolder).bizContainer.setVisibility(View.GONE);
        ((ViewHolder) viewHolder).takeawayDivider.setVisibility(View.GONE);
        // All four views are reset to GONE first. Each bind method makes its own container visible
        // only when it has content, so a recycled row cannot keep a panel from an earlier POI.
        bindTakeaway(((ViewHolder) viewHolder).takeawayContainer, ((ViewHolder) viewHolder).takeawayTitle, ((ViewHolder) viewHolder).takeawayButton);
        bindBooking();

        // bizDivider separates the panels from the rest of the row and is needed when either panel
        // is shown.
        if (((ViewHolder) viewHolder).takeawayContainer.getVisibility() == View.VISIBLE
                || ((ViewHolder) viewHolder).bizContainer.getVisibility() == View.VISIBLE) {
            ((ViewHolder) viewHolder).bizDivider.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).bizDivider.setVisibility(View.GONE);
        }

        // takeawayDivider sits between the two panels and is shown only when both are visible.
        if (((ViewHolder) viewHolder).takeawayContainer.getVisibility() == View.VISIBLE
                && ((ViewHolder) viewHolder).bizContainer.getVisibility() == View.VISIBLE) {
            ((ViewHolder) viewHolder).takeawayDivider.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).takeawayDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the takeaway panel when poi.takeAwayInfo exists, in one of two ways: the info text
     * when there are no e-menu offers, or the first offer's two texts. Both ways set the order
     * button and a click that opens Scan2OrderActivity.
     */
    private void bindTakeaway(final View containerView, TextView titleView, TextView buttonView) {
        if (poi.takeAwayInfo != null) {
            // Cleared first so a branch that builds no title does not leave the previous POI's
            // text.
            titleView.setText("");
            // Without e-menu offers the title comes from infoDisplay and the button falls back to
            // the takeaway report string.
            if (poi.takeAwayInfo.emenuOrderOffers == null || poi.takeAwayInfo.emenuOrderOffers.isEmpty()) {
                if (!TextUtils.isEmpty(poi.takeAwayInfo.infoDisplay)) {
                    // The leading "$" is a placeholder character that the image span below draws
                    // as the pickup badge.
                    SpannableStringBuilder ssb = new SpannableStringBuilder("$ ");
                    ssb.append(poi.takeAwayInfo.infoDisplay);
                    final Drawable drawable = ContextCompat.getDrawable(fragment.getContext(), R.drawable.sr_1_badge_pickup);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The span covers only index 0, the "$", replacing it with the badge centred
                    // on the text.
                    ssb.setSpan(new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // status 10 selects the BGY17B appearance and any other status DGY17B. The
                    // span covers the whole string.
                    ssb.setSpan(new TextAppearanceSpan(fragment.getContext(), poi.takeAwayInfo.status == 10 ? com.norvitix.mpsdk.R.style.BGY17B : com.norvitix.mpsdk.R.style.DGY17B), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The size is chosen from the display length minus one. For example, "$ " plus
                    // "Order ahead" is 13 narrow characters, 13 - 1 = 12, which gets 17sp.
                    float textSize = getTitleTextSize(getDisplayLength(ssb.toString()) - 1);
                    ssb.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, fragment.getResources().getDisplayMetrics())), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(ssb);
                }

                // Server text wins; the resource string is used only when btnInfoDisplay is empty.
                if (!TextUtils.isEmpty(poi.takeAwayInfo.btnInfoDisplay)) {
                    buttonView.setText(poi.takeAwayInfo.btnInfoDisplay);
                } else {
                    buttonView.setText(com.daltelor.R.string.poi_report_bizservice_takeaway);
                }
                buttonView.setVisibility(View.VISIBLE);
                TextViewCompat.setTextAppearance(buttonView, BizWidgetStyleEnum.TAKEAWAY.getBtnStyle());
                // The button text shrinks uniformly between 1sp and 17sp in 1sp steps to fit its
                // bounds.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(buttonView, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
                buttonView.setBackgroundResource(BizWidgetStyleEnum.TAKEAWAY.getBtnBg());
                // The click logs the takeaway event first and then opens ordering with
                // createArguments(poi, 1).
                containerView.setOnClickListener(view -> {
                    trackTakeawayClick(view, GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName());
                    Intent intent = new Intent(view.getContext(), Scan2OrderActivity.class);
                    intent.putExtras(Scan2OrderActivity.createArguments(poi, 1));
                    view.getContext().startActivity(intent);
                });
            } else {
                // Only the first e-menu offer is shown. Its title is text1 and text2 joined by a
                // space after the badge placeholder.
                MenuOfferModel offer = poi.takeAwayInfo.emenuOrderOffers.get(0);
                // A null first offer skips the title, the button and the click, but the container
                // is still made visible below.
                if (offer != null) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("$ ");
                    ssb.append(offer.text1).append(' ').append(offer.text2);
                    final Drawable drawable = ContextCompat.getDrawable(fragment.getContext(), R.drawable.sr_1_badge_pickup);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ssb.setSpan(new BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new TextAppearanceSpan(fragment.getContext(), com.norvitix.mpsdk.R.style.G17B), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    float textSize = getTitleTextSize(getDisplayLength(ssb.toString()) - 1);
                    ssb.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, fragment.getResources().getDisplayMetrics())), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(ssb);

                    if (!TextUtils.isEmpty(poi.takeAwayInfo.btnInfoDisplay)) {
                        buttonView.setText(poi.takeAwayInfo.btnInfoDisplay);
                    } else {
                        buttonView.setText(com.daltelor.R.string.takeaway_sr1_order_button);
                    }
                    buttonView.setVisibility(View.VISIBLE);
                    TextViewCompat.setTextAppearance(buttonView, BizWidgetStyleEnum.TAKEAWAY.getBtnStyle());
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(buttonView, 1, 17, 1, TypedValue.COMPLEX_UNIT_SP);
                    buttonView.setBackgroundResource(BizWidgetStyleEnum.TAKEAWAY.getBtnBg());
                    containerView.setOnClickListener(view -> {
                        trackTakeawayClick(view, GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName());
                        Intent intent = new Intent(view.getContext(), Scan2OrderActivity.class);
                        intent.putExtras(Scan2OrderActivity.createArguments(poi, 1));
                        view.getContext().startActivity(intent);
                    });
                }
            }
            // Reached whenever takeAwayInfo is non-null, whichever branch ran.
            containerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Label format: "poiid:<poiId>;cityId:<cityId>;sr:sr1", using this item's cityId.
     */
    private void trackTakeawayClick(View view, String category, String action) {
        AnalyticsTracker.getInstance().trackEvent(
                view.getContext(),
                category,
                action,
                "poiid:" + poi.poiId
                        + ";cityId:" + cityId
                        + ";sr:sr1");
    }

    /**
     * Sums a width of 1 per narrow character and 2 per other character. For example "ab" plus one
     * CJK ideograph gives 1 + 1 + 2 = 4; null gives 0.
     */
    private int getDisplayLength(String str) {
        int sumLen = 0;
        if (str != null) {
            for (char c : str.toCharArray()) {
                sumLen += isNarrowChar(c) ? 1 : 2;
            }
        }
        return sumLen;
    }

    /**
     * The ranges are Latin-1 (up to 0x00ff) and the halfwidth parts of the Halfwidth and Fullwidth
     * Forms block.
     */
    private boolean isNarrowChar(char ch) {
        // 半角は 1、全角は 2 の幅で文字列の長さを測ります
        return ch <= 0x00ff || 0xff61 <= ch && ch <= 0xffdc || 0xffe8 <= ch && ch <= 0xffee;
    }

    /**
     * Maps a display length to a title size in sp: 1 to 22 gives 17, 23 to 25 gives 16, 26 gives
     * 15, 27 and 28 give 14, 29 gives 13, above 29 gives 12.
     */
    private int getTitleTextSize(int len) {
        // Negative lengths also get 17, for example an empty string, whose length 0 minus one is
        // -1.
        if ((len > 0 && len <= 22) || len < 0){
            return 17;
        } else if (len > 22 && len <= 25) {
            return 16;
        } else if (len == 26) {
            return 15;
        } else if (len > 26 && len <= 28) {
            return 14;
        } else if (len == 29) {
            return 13;
        } else if (len > 29) {
            return 12;
        }
        // Only a length of exactly 0 reaches here, and it gets the default 17.
        return 17;
    }

    /**
     * Builds the booking panel title from poi.tmBookingWidget, sets up the Book button, and opens
     * a time picker on tap. The first available offer's id is carried into the booking flow.
     */
    private void bindBooking() {
        // With no widget the method returns early, so bizContainer keeps the GONE set in
        // bindTakeawayVisibility.
        if (poi.tmBookingWidget == null) {
            return;
        }
        // The title is cleared first, so a recycled row that builds no title does not show the
        // previous POI's text.
        ((ViewHolder) viewHolder).bizTitle.setText("");
        SpannableStringBuilder title = null;
        // A non-empty promotion tag replaces all of the offer and points logic below with a
        // server-built HTML title.
        String sr1PromotionTag = poi.tmBookingWidget.sr1PromotionTag;
        int offerId = -1;
        if (StringUtils.isEmpty(sr1PromotionTag)) {
            int maxGardenPoint = poi.tmBookingWidget.maxLeeGardenPoint;
            int maxLubud = poi.tmBookingWidget.maxLubudsPoint;
            float maxRiceDollar = 0;
            // Any parse failure, a null value included, leaves maxRiceDollar at 0, which turns off
            // the rice dollar branch.
            try {
                maxRiceDollar = Float.valueOf(poi.tmBookingWidget.maxRiceDollar);
            } catch (Exception e) {
            }
            // When offers exist, the title comes from the first offer's discount type. When none
            // exist, a fixed priority runs: miles, then maxGardenPoint, the cash tag, maxLubud,
            // rice dollars, and finally tableMapDesc.
            if (poi.tmBookingWidget.availableOffers != null && !poi.tmBookingWidget.availableOffers.isEmpty()) {
                TMOfferModel offer = poi.tmBookingWidget.availableOffers.get(0);
                if (offer != null) {
                    // Types 1 and 2 use region templates, 100 and 255 use fixed strings, and any
                    // other type shows miles or tableMapDesc.
                    switch (offer.getDiscountType()) {
                        case 1:
                            // A type-1 offer whose value is exactly 100 uses the "free" string,
                            // picked by whether miles are offered, instead of a template.
                            if (Double.compare(offer.getDiscountValue(), 100) == 0) {
                                title = new SpannableStringBuilder(
                                        ((ViewHolder) viewHolder).itemView.getResources().getString(poi.tmBookingWidget.maxAsiaMilesPoint > 0
                                                ? com.daltelor.R.string.sr1_book_miles_free : com.daltelor.R.string.sr1_book_offer_free));
                                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                // A template title needs descTag, a country for cityId, and its
                                // offer config. If any is missing, title stays null and the title
                                // is left empty.
                                if (offer.getDescTag() != null) {
                                    CountryModel countryModel = RegionManager.getInstance(fragment.getContext()).getCountry(cityId);
                                    if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                                        String discountString = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(fragment.getContext(), offer.getDiscountType());
                                        if (!StringUtils.isEmpty(discountString)) {
                                            // "%@" in the region string is replaced by the offer's
                                            // descTag, and the result is formatted into the
                                            // percent resource string. The same discount text is
                                            // then highlighted inside it.
                                            discountString = discountString.replace("%@", offer.getDescTag());
                                            String match = String.format(((ViewHolder) viewHolder).itemView.getResources().getString(
                                                    poi.tmBookingWidget.maxAsiaMilesPoint > 0
                                                            ? com.daltelor.R.string.sr1_book_miles_percent : com.daltelor.R.string.sr1_book_offer_percent), discountString);
                                            // With miles the discount is styled through
                                            // highlightMatch (large match, 17 style after it).
                                            // Without miles buildLargeHighlight enlarges the match
                                            // to 24sp and bolds everything.
                                            if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                                title = highlightMatch(fragment, match, discountString);
                                            } else {
                                                title = buildLargeHighlight(fragment.getContext(), match, discountString);
                                            }
                                        }
                                    }
                                }
                            }
                            // Extras are appended in a fixed order: miles, maxGardenPoint, the
                            // cash tag, then maxLubud. Each adds " + icon value".
                            if (title != null && title.length() > 0) {
                                if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                    appendMilesPoints(fragment, poi, title);
                                }
                                if (maxGardenPoint > 0) {
                                    appendLeeGardenPoints(fragment, maxGardenPoint, title);
                                }
                                if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                                    appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                                }
                                if (maxLubud > 0) {
                                    appendLubudsPoints(fragment, maxLubud, title);
                                }
                                ((ViewHolder) viewHolder).bizTitle.setText(title);
                            }
                            // The offer id is kept even when no title was built, so the booking
                            // flow still receives it.
                            offerId = offer.getOfferId();
                            TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                            break;
                        // Same flow as the non-free type-1 branch, but with the value templates in
                        // place of the percent templates.
                        case 2:
                            if (offer.getDescTag() != null) {
                                CountryModel countryModel = RegionManager.getInstance(fragment.getContext()).getCountry(cityId);
                                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                                    String discountString = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(fragment.getContext(), offer.getDiscountType());
                                    if (!StringUtils.isEmpty(discountString)) {
                                        discountString = discountString.replace("%@", offer.getDescTag());
                                        String match = String.format(((ViewHolder) viewHolder).itemView.getResources().getString(
                                                poi.tmBookingWidget.maxAsiaMilesPoint > 0
                                                        ? com.daltelor.R.string.sr1_book_miles_value : com.daltelor.R.string.sr1_book_offer_value), discountString);
                                        if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                            title = highlightMatch(fragment, match, discountString);
                                        } else {
                                            title = buildLargeHighlight(fragment.getContext(), match, discountString);
                                        }
                                    }
                                }
                            }
                            if (title != null && title.length() > 0) {
                                if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                    appendMilesPoints(fragment, poi, title);
                                }
                                if (maxGardenPoint > 0) {
                                    appendLeeGardenPoints(fragment, maxGardenPoint, title);
                                }
                                if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                                    appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                                }
                                if (maxLubud > 0) {
                                    appendLubudsPoints(fragment, maxLubud, title);
                                }
                                ((ViewHolder) viewHolder).bizTitle.setText(title);
                            }
                            offerId = offer.getOfferId();
                            TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                            break;
                        // Always uses the "free" string, picked by whether miles are offered, and
                        // then appends the same extras in the same order.
                        case 100:
                            title = new SpannableStringBuilder(
                                    ((ViewHolder) viewHolder).itemView.getResources().getString(poi.tmBookingWidget.maxAsiaMilesPoint > 0
                                            ? com.daltelor.R.string.sr1_book_miles_free : com.daltelor.R.string.sr1_book_offer_free));
                            title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                appendMilesPoints(fragment, poi, title);
                            }
                            if (maxGardenPoint > 0) {
                                appendLeeGardenPoints(fragment, maxGardenPoint, title);
                            }
                            if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                                appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                            }
                            if (maxLubud > 0) {
                                appendLubudsPoints(fragment, maxLubud, title);
                            }
                            ((ViewHolder) viewHolder).bizTitle.setText(title);
                            offerId = offer.getOfferId();
                            TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                            break;
                        // Uses the "special" string and the same extras; the title is always
                        // non-empty here.
                        case 255:
                            title = new SpannableStringBuilder(
                                    ((ViewHolder) viewHolder).itemView.getResources().getString(poi.tmBookingWidget.maxAsiaMilesPoint > 0
                                            ? com.daltelor.R.string.sr1_book_miles_special : com.daltelor.R.string.sr1_book_offer_special));
                            title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                appendMilesPoints(fragment, poi, title);
                            }
                            if (maxGardenPoint > 0) {
                                appendLeeGardenPoints(fragment, maxGardenPoint, title);
                            }
                            if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                                appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                            }
                            if (maxLubud > 0) {
                                appendLubudsPoints(fragment, maxLubud, title);
                            }
                            ((ViewHolder) viewHolder).bizTitle.setText(title);
                            offerId = offer.getOfferId();
                            TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                            break;
                        // For other types with miles, the title is built from miles as the lead
                        // and offerId stays -1. Without miles, tableMapDesc is used when present
                        // and the offer's id is kept.
                        default:
                            if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                                // Miles are drawn smaller when other rewards will follow them in
                                // the title.
                                boolean largeMiles = maxGardenPoint > 0
                                        || !TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)
                                        || maxLubud > 0;
                                title = new SpannableStringBuilder();
                                title.append(((ViewHolder) viewHolder).itemView.getResources().getString(com.daltelor.R.string.sr1_book_miles));
                                title.append(' ');
                                int startPoints = title.length();
                                // The "@" is a placeholder that the icon span replaces.
                                // startPoints marks its index, so the number follows at
                                // startPoints + 1.
                                title.append('@');
                                title.append(String.valueOf(poi.tmBookingWidget.maxAsiaMilesPoint));

                                // The icon is 14dp when other rewards follow and 16dp otherwise.
                                // It is decoded and scaled from the resource on every bind.
                                int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largeMiles ? 14 : 16, fragment.getResources().getDisplayMetrics());
                                Bitmap b = Bitmap.createScaledBitmap(
                                        BitmapFactory.decodeResource(fragment.getResources(),
                                                R.drawable.icon_aml_fullcolor), iconSize, iconSize, true);
                                Drawable icon = new BitmapDrawable (fragment.getResources(),b);
                                Drawable paddingIcon = DrawableUtil.insetDrawable(icon,
                                        0,0,
                                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, fragment.getResources().getDisplayMetrics()),
                                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, fragment.getResources().getDisplayMetrics()));
                                VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
                                title.setSpan(iconSpan, startPoints, startPoints + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                // The points number is 17sp when other rewards follow and 20sp
                                // otherwise. Bold and the amlb colour then cover the whole title.
                                float pointTextSize = largeMiles ? 17 : 20;
                                title.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pointTextSize, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.amlb)), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());

                                if (maxGardenPoint > 0) {
                                    appendLeeGardenPoints(fragment, maxGardenPoint, title);
                                }
                                if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                                    appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                                }
                                if (maxLubud > 0) {
                                    appendLubudsPoints(fragment, maxLubud, title);
                                }
                                ((ViewHolder) viewHolder).bizTitle.setText(title);
                            } else {
                                // Shows the bold tableMapDesc only when it is non-empty; otherwise
                                // the title stays cleared.
                                if (!TextUtils.isEmpty(poi.tableMapDesc)) {
                                    title = new SpannableStringBuilder(poi.tableMapDesc);
                                    title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    ((ViewHolder) viewHolder).bizTitle.setText(title);
                                }
                                offerId = offer.getOfferId();
                                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
                            }
                            break;
                    }
                }
            } else if (poi.tmBookingWidget.maxAsiaMilesPoint > 0) {
                // No offers but miles: other rewards make the miles part "large", which drops the
                // leading label and uses a smaller icon and 17sp number.
                boolean largeMiles = maxGardenPoint > 0
                        || !TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)
                        || maxLubud > 0;
                title = new SpannableStringBuilder();
                // For example, 500 miles with no other rewards gives "<label> @500"; with any
                // other reward it is just "@500", followed by the appended rewards.
                if (!largeMiles) {
                    title.append(((ViewHolder) viewHolder).itemView.getResources().getString(com.daltelor.R.string.sr1_book_miles));
                    title.append(' ');
                }
                int startPoints = title.length();
                title.append('@');
                title.append(String.valueOf(poi.tmBookingWidget.maxAsiaMilesPoint));

                // The icon is 11 by 13dp in large mode and 13 by 15dp otherwise, the same
                // proportion as in appendMilesPoints.
                int iconWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largeMiles ? 11 : 13, fragment.getResources().getDisplayMetrics());
                int iconHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largeMiles ? 13 : 15, fragment.getResources().getDisplayMetrics());
                Bitmap b = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(fragment.getResources(),
                                R.drawable.icon_aml_fullcolor), iconWidth, iconHeight, true);
                Drawable icon = new BitmapDrawable (fragment.getResources(),b);
                Drawable paddingIcon = DrawableUtil.insetDrawable(icon,
                        0,0,
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, fragment.getResources().getDisplayMetrics()),
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, fragment.getResources().getDisplayMetrics()));
                VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
                title.setSpan(iconSpan, startPoints, startPoints + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // A lone reward uses VerticalCenterAbsoluteSizeSpan at 20sp; when followed by
                // others it uses a plain AbsoluteSizeSpan at 17sp.
                if (largeMiles) {
                    title.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    title.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.amlb)), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());

                if (maxGardenPoint > 0) {
                    appendLeeGardenPoints(fragment, maxGardenPoint, title);
                }
                if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                    appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                }
                if (maxLubud > 0) {
                    appendLubudsPoints(fragment, maxLubud, title);
                }
                ((ViewHolder) viewHolder).bizTitle.setText(title);
            } else if (maxGardenPoint > 0) {
                // Garden points lead when there are no miles. They are "large" only if the cash
                // tag or maxLubud follows, and the leading text is the same sr1_book_miles label.
                boolean largeLuckyGarden = !TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag) || maxLubud > 0;
                title = new SpannableStringBuilder();
                if (!largeLuckyGarden) {
                    title.append(((ViewHolder) viewHolder).itemView.getResources().getString(com.daltelor.R.string.sr1_book_miles));
                    title.append(' ');
                }
                int startPoints = title.length();
                title.append('@');
                title.append(String.valueOf(maxGardenPoint));

                int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largeLuckyGarden ? 14 : 16, fragment.getResources().getDisplayMetrics());
                Bitmap b = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(fragment.getResources(),
                                R.drawable.lgp), iconSize, iconSize, true);
                Drawable icon = new BitmapDrawable (fragment.getResources(),b);
                Drawable paddingIcon = DrawableUtil.insetDrawable(icon,
                        0,0,
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, fragment.getResources().getDisplayMetrics()),
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, fragment.getResources().getDisplayMetrics()));
                VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
                title.setSpan(iconSpan, startPoints, startPoints + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                if (largeLuckyGarden) {
                    title.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    title.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.amlb)), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());

                if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                    appendCashDollarTag(fragment, poi.tmBookingWidget.maxCashDollarTag, title);
                }
                if (maxLubud > 0) {
                    appendLubudsPoints(fragment, maxLubud, title);
                }
                ((ViewHolder) viewHolder).bizTitle.setText(title);
            } else if (!TextUtils.isEmpty(poi.tmBookingWidget.maxCashDollarTag)) {
                // The cash tag leads when there are no miles or garden points. Its text is
                // appended as given, not parsed, and only maxLubud can follow it.
                boolean largeCashDollarTag = maxLubud > 0;
                title = new SpannableStringBuilder();
                if (!largeCashDollarTag) {
                    title.append(((ViewHolder) viewHolder).itemView.getResources().getString(com.daltelor.R.string.sr1_book_miles));
                    title.append(' ');
                }
                int startPoints = title.length();
                title.append('@');
                title.append(poi.tmBookingWidget.maxCashDollarTag);

                int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largeCashDollarTag ? 14 : 16, fragment.getResources().getDisplayMetrics());
                // The icon comes from FormatUtils' cached bitmap for the cash placeholder rather
                // than a drawable resource.
                Bitmap b = Bitmap.createScaledBitmap(
                        FormatUtils.getCachedBitmap(FormatUtils.CASH_DOLLAR_PLACEHOLDER),
                        iconSize, iconSize, true);
                Drawable icon = new BitmapDrawable (fragment.getResources(),b);
                Drawable paddingIcon = DrawableUtil.insetDrawable(icon,
                        0,0,
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, fragment.getResources().getDisplayMetrics()),
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, fragment.getResources().getDisplayMetrics()));
                VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
                title.setSpan(iconSpan, startPoints, startPoints + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                if (largeCashDollarTag) {
                    title.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    title.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.amlb)), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());

                if (maxLubud > 0) {
                    appendLubudsPoints(fragment, maxLubud, title);
                }
                ((ViewHolder) viewHolder).bizTitle.setText(title);
            } else if (maxLubud > 0) {
                // maxLubud leads only when no other reward exists, so it always has the label, a
                // 16dp icon and a 20sp number.
                title = new SpannableStringBuilder();
                title.append(((ViewHolder) viewHolder).itemView.getResources().getString(com.daltelor.R.string.sr1_book_miles));
                title.append(' ');
                int startPoints = title.length();
                title.append('@');
                title.append(String.valueOf(maxLubud));

                int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, fragment.getResources().getDisplayMetrics());
                Bitmap b = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(fragment.getResources(),
                                R.drawable.icon_lubuds), iconSize, iconSize, true);
                Drawable icon = new BitmapDrawable (fragment.getResources(),b);
                Drawable paddingIcon = DrawableUtil.insetDrawable(icon,
                        0,0,
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, fragment.getResources().getDisplayMetrics()),
                        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, fragment.getResources().getDisplayMetrics()));
                VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
                title.setSpan(iconSpan, startPoints, startPoints + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                title.setSpan(new VerticalCenterAbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, fragment.getResources().getDisplayMetrics())), startPoints + 1, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.getContext(), com.norvitix.mpsdk.R.color.amlb)), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.ASIA_MILES.getTitleStyle());

                ((ViewHolder) viewHolder).bizTitle.setText(title);
            } else if (maxRiceDollar > 0) {
                // %d is switched to %s because maxRiceDollar is a float. A parsed "12" therefore
                // shows as "12.0", and the highlight looks for that same float text inside it.
                String points = ((ViewHolder) viewHolder).itemView.getResources().getString(com.daltelor.R.string.sr1_book_point)
                        .replace("%d", "%s");
                points = String.format(points, maxRiceDollar);
                ((ViewHolder) viewHolder).bizTitle.setText(
                        buildLargeHighlight(fragment.getContext(), points, String.valueOf(maxRiceDollar)));
                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
            } else if (!StringUtils.isEmpty(poi.tableMapDesc)) {
                // The last fallback is a bold tableMapDesc. If it is empty too, the title stays
                // cleared but the panel is still shown below.
                SpannableString t = new SpannableString(poi.tableMapDesc);
                t.setSpan(new StyleSpan(Typeface.BOLD), 0, t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((ViewHolder) viewHolder).bizTitle.setText(t);
                TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizTitle, BizWidgetStyleEnum.BOOKING.getTitleStyle());
            }
        } else {
            // With a promotion tag the offer id still comes from the first offer when there is
            // one.
            if (poi.tmBookingWidget.availableOffers != null && !poi.tmBookingWidget.availableOffers.isEmpty()) {
                offerId = poi.tmBookingWidget.availableOffers.get(0).getOfferId();
            }
            // PriceSpanner turns the tag's HTML into spans at a 14f base size.
            title = PriceSpanner.Companion.buildSpannedHtml(sr1PromotionTag, fragment.getContext(), 14f);
            ((ViewHolder) viewHolder).bizTitle.setText(title);
        }

        ((ViewHolder) viewHolder).bizButton.setBackgroundResource(BizWidgetStyleEnum.BOOKING.getBtnBg());
        ((ViewHolder) viewHolder).bizButton.setText(com.daltelor.R.string.button_book);
        ((ViewHolder) viewHolder).bizContainer.setVisibility(View.VISIBLE);
        // The button text, background and style are reset on every bind, and the container is made
        // visible whichever title branch ran.
        TextViewCompat.setTextAppearance(((ViewHolder) viewHolder).bizButton, BizWidgetStyleEnum.BOOKING.getBtnStyle());
        // Copied into an effectively final local so the click lambda can capture it.
        final int finalOfferId = offerId;
        ((ViewHolder) viewHolder).bizButton.setOnClickListener(view -> {
            TimePickerListener listener = new TimePickerListener() {
                @Override
                public void onTimeSlotSelected(TmTimeSlotModel timeSlotModel, String bookingDate, String bookingTime, int seat,
                                               String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
                    openBookingFlow(timeSlotModel, bookingDate, bookingTime, seat,
                            finalOfferId, seatZoneId, specialOccasionIds, remark);
                }
            };
            // The boost id is passed only for boosted POIs; otherwise the picker gets -1.
            int boostId = poi != null && poi.isBoosted ? poi.boostId : -1;
            ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
            builder.setRegionId(poi.regionId)
                    .setBoostId(boostId)
                    .setPoiId(poi.poiId)
                    .setCallback(listener);

            // When the widget already lists time slots, the picker opens at the widget's date,
            // time and seat count instead of its defaults.
            if (poi.tmBookingWidget != null && poi.tmBookingWidget.timeSlots != null && !poi.tmBookingWidget.timeSlots.isEmpty()) {
                builder.setDate(poi.tmBookingWidget.bookingDate)
                        .setTime(poi.tmBookingWidget.timeSlot)
                        .setSeats(poi.tmBookingWidget.seat);
            }
            ApiTimePickerStrategy strategy = builder.build();
            // The cast requires the fragment's host activity to be a NorviTixSuperActivity. The
            // listener's slot choice goes to openBookingFlow.
            TimePicker.newInstance((NorviTixSuperActivity) fragment.getActivity(), strategy);
        });
    }

    /**
     * Fragment overload that only forwards the fragment's context.
     */
    public static SpannableStringBuilder highlightMatch(Fragment fragment, String raw, String match) {
        return highlightMatch(fragment.getContext(), raw, match);
    }

    /**
     * Returns raw with the match in DGR20B and the text after it in DGR17B; text before the match
     * is unstyled. For example, raw "Get 20% off" and match "20%": index 4, spans 4 to 7 and 7 to
     * 11.
     */
    public static SpannableStringBuilder highlightMatch(Context context, String raw, String match) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("");
        // An empty raw gives an empty builder, and an empty match gives raw without spans.
        if (TextUtils.isEmpty(raw)) {
            return spannable;
        }
        spannable.append(raw);
        if (TextUtils.isEmpty(match)) {
            return spannable;
        }
        // match must occur in raw. indexOf returns -1 otherwise, and setSpan throws for a negative
        // start.
        int indexMatch = raw.indexOf(match);
        spannable.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.DGR20B), indexMatch, indexMatch + match.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.DGR17B), indexMatch + match.length(), raw.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Returns raw fully bold with the first occurrence of match at 24sp. As in highlightMatch,
     * match must be found in raw.
     */
    public static SpannableStringBuilder buildLargeHighlight(Context context, String raw, String match) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("");
        if (TextUtils.isEmpty(raw)) {
            return spannable;
        }
        spannable.append(raw);
        if (TextUtils.isEmpty(match)) {
            return spannable;
        }
        int indexMatch = raw.indexOf(match);
        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, context.getResources().getDisplayMetrics())), indexMatch, indexMatch + match.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Returns the builder unchanged when the fragment has no context. Otherwise it appends
     * poi.tmBookingWidget.maxAsiaMilesPoint, so the widget must be non-null.
     */
    public static SpannableStringBuilder appendMilesPoints(Fragment fragment, PoiModel poi, SpannableStringBuilder spannable) {
        if (fragment.getContext() == null) {
            return spannable;
        }
        return appendMilesPoints(fragment.getContext(), poi.tmBookingWidget.maxAsiaMilesPoint, spannable);
    }

    /**
     * Appends " + #points", styles the plus, and draws the "#" as the miles icon. For example,
     * "Free" (4 chars) plus 300 gives "Free + #300" with plusPoint 7: the plus at index 5, "#" at
     * 7, and the number from 8 to 11.
     */
    public static SpannableStringBuilder appendMilesPoints(Context context, int points, SpannableStringBuilder spannable) {
        spannable.append(" + ");
        int plusPoint = spannable.length();
        // plusPoint - 2 .. plusPoint - 1 covers exactly the "+" of " + ", so only the plus sign
        // gets the AMLB17N style.
        spannable.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.AMLB17N), plusPoint - 2, plusPoint - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // "#" is a placeholder character that the icon span below replaces.
        spannable.append('#');
        spannable.append(String.valueOf(points));

        // The size span here is in dp, not sp, so it does not follow the user's font scale. Bold
        // and the amlb colour cover the same range.
        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, context.getResources().getDisplayMetrics())), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.amlb)), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int iconWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, context.getResources().getDisplayMetrics());
        int iconHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources().getDisplayMetrics());
        // The 11 by 13dp icon is decoded and scaled from the resource on every call.
        Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_aml_fullcolor), iconWidth, iconHeight, true);
        Drawable icon = new BitmapDrawable (context.getResources(), b);
        Drawable paddingIcon = DrawableUtil.insetDrawable(icon, 0, 0,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
        spannable.setSpan(iconSpan, plusPoint, plusPoint + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannable;
    }

    /**
     * Fragment overload: a detached fragment returns the builder unchanged.
     */
    public static SpannableStringBuilder appendLeeGardenPoints(Fragment fragment, int points, SpannableStringBuilder spannable) {
        if (fragment.getContext() == null) {
            return spannable;
        }
        return appendLeeGardenPoints(fragment.getContext(), points, spannable);
    }

    /**
     * Same pattern as appendMilesPoints, with the lgp drawable as a 14dp square icon.
     */
    public static SpannableStringBuilder appendLeeGardenPoints(Context context, int points, SpannableStringBuilder spannable) {
        spannable.append(" + ");
        int plusPoint = spannable.length();
        spannable.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.AMLB17N), plusPoint - 2, plusPoint - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append('#');
        spannable.append(String.valueOf(points));

        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, context.getResources().getDisplayMetrics())), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.amlb)), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lgp), iconSize, iconSize, true);
        Drawable icon = new BitmapDrawable (context.getResources(), b);
        Drawable paddingIcon = DrawableUtil.insetDrawable(icon, 0, 0,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
        spannable.setSpan(iconSpan, plusPoint, plusPoint + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannable;
    }

    /**
     * Fragment overload: a detached fragment returns the builder unchanged.
     */
    public static SpannableStringBuilder appendCashDollarTag(Fragment fragment, String point, SpannableStringBuilder spannable) {
        if (fragment.getContext() == null) {
            return spannable;
        }
        return appendCashDollarTag(fragment.getContext(), point, spannable);
    }

    /**
     * Same pattern, but the value is appended as the given string and the icon is FormatUtils'
     * cached cash bitmap scaled to 14dp.
     */
    public static SpannableStringBuilder appendCashDollarTag(Context context, String point, SpannableStringBuilder spannable) {
        spannable.append(" + ");
        int plusPoint = spannable.length();
        spannable.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.AMLB17N), plusPoint - 2, plusPoint - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append('#');
        spannable.append(point);

        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, context.getResources().getDisplayMetrics())), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.amlb)), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        Bitmap b = Bitmap.createScaledBitmap(
                FormatUtils.getCachedBitmap(FormatUtils.CASH_DOLLAR_PLACEHOLDER),
                iconSize, iconSize, true);
        Drawable icon = new BitmapDrawable (context.getResources(),b);
        Drawable paddingIcon = DrawableUtil.insetDrawable(icon,
                0,0,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
        spannable.setSpan(iconSpan, plusPoint, plusPoint + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannable;
    }

    /**
     * Fragment overload: a detached fragment returns the builder unchanged.
     */
    public static SpannableStringBuilder appendLubudsPoints(Fragment fragment, int point, SpannableStringBuilder spannable) {
        if (fragment.getContext() == null) {
            return spannable;
        }
        return appendLubudsPoints(fragment.getContext(), point, spannable);
    }

    /**
     * Same pattern with the icon_lubuds drawable as a 14dp square icon.
     */
    public static SpannableStringBuilder appendLubudsPoints(Context context, int point, SpannableStringBuilder spannable) {
        spannable.append(" + ");
        int plusPoint = spannable.length();
        spannable.setSpan(new TextAppearanceSpan(context, com.norvitix.mpsdk.R.style.AMLB17N), plusPoint - 2, plusPoint - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append('#');
        spannable.append(String.valueOf(point));

        spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, context.getResources().getDisplayMetrics())), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.amlb)), plusPoint, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int iconSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_lubuds), iconSize, iconSize, true);
        Drawable icon = new BitmapDrawable (context.getResources(), b);
        Drawable paddingIcon = DrawableUtil.insetDrawable(icon, 0, 0,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()),
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        VerticalImageSpanV2 iconSpan = new VerticalImageSpanV2(paddingIcon);
        spannable.setSpan(iconSpan, plusPoint, plusPoint + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannable;
    }
    /**
     * Called from the time picker callback. It packs the chosen slot, the poi and the offer data
     * into a Bundle and starts BookingFlowActivity from the fragment.
     */
    final void openBookingFlow(TmTimeSlotModel model, String date, String time, int seat, int offerId, String sectionId, ArrayList<Integer> specialOccasionIds, String remarks) {
        String label = "";
        // If building the label throws, it stays empty and the booking still opens.
        try {
            label = "Page:" + currentPage() + "; Sr:" + "sr1" + "; BizSr:" + "booking";
        } catch (Exception ignore) {}
        Intent intent = new Intent(fragment.getActivity(), BookingFlowActivity.class);
        Bundle bundle = new Bundle();
        if (poi.doorPhoto != null) {
            bundle.putString("photo_url", poi.doorPhoto.getUrl());
        }
        // The offer title and member points are added only when the chosen slot carries an offer;
        // the title is left out for offer type 5.
        if (model != null && model.offer != null) {
            if (model.offer.getOfferType() != 5) {
                bundle.putString("offerTitle", model.offer.getTitle());
            }
            bundle.putString("points", model.basePointForMember);
            bundle.putString("asiaMilesPoints", model.baseAsiaMilesPointForMember);
        }
        // -1 means no offer was picked at bind time, and then the offerId key is left out.
        if (offerId != -1) {
            bundle.putString("offerId", String.valueOf(offerId));
        }

        bundle.putInt("seat", seat);
        bundle.putString("timeSlot", time);
        // The poi and the slot model travel as Parcelables; the other values are strings or ints.
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poi);
        bundle.putString("booking_date", date);
        bundle.putString("regionId", String.valueOf(poi.regionId));
        bundle.putInt("poi_id", poi.poiId);
        bundle.putString("gaTagLabelName", label);
        bundle.putParcelable("time_slot_model", model);
        bundle.putString("seatZoneId", sectionId);
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds);
        bundle.putString("remark", remarks);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Treats the list as pages of 20 rows. For example, position 0 or 19 gives page 1, 20 gives
     * page 2 and 45 gives page 3.
     */
    private int currentPage() {
        int result = 1;
        try {
            result = 1 + (position / 20);
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Looks up every row view once, so binding does no findViewById except inside inflated listing
     * rows.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView nameView;
        private final TextView cryCountView;
        private final TextView smileCountView;
        private final NetworkImageView doorImage;
        private final TextView bookmarkCountView;
        private final AnimationSwitch bookmarkView;
        private final ImageView badgeView;
        private final LinearLayout contentContainer;
        private final TextView contentView;
        private final FlowLayout subListingLayout;
        private final Context context;
        private final FlowLayout nameContainer;
        private final LinearLayout photoWidget;
        private final View takeawayContainer;
        private final TextView takeawayTitle;
        private final AppCompatTextView takeawayButton;
        private final View takeawayDivider;
        private final View bizDivider;
        private final View bizContainer;
        private final TextView bizTitle;
        private final AppCompatTextView bizButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.restaurant_name);
            cryCountView = (TextView) itemView.findViewById(R.id.cry_count);
            smileCountView = (TextView) itemView.findViewById(R.id.smile_count);
            doorImage = (NetworkImageView) itemView.findViewById(R.id.door_img);
            // The cast requires sr_1_placeholder_doorphoto to load as a BitmapDrawable.
            doorImage.setErrorDrawable((BitmapDrawable)itemView.getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto));
            bookmarkCountView = (TextView)itemView.findViewById(R.id.bookmark_user_count);
            bookmarkView = (AnimationSwitch)itemView.findViewById(R.id.bookmark_img);
            badgeView = (ImageView)itemView.findViewById(R.id.image_badge);
            contentContainer = (LinearLayout)itemView.findViewById(R.id.content_container);
            contentView = (TextView)itemView.findViewById(R.id.restaurant_content);
            subListingLayout = (FlowLayout)itemView.findViewById(R.id.sub_listing_layout);
            // This context is used for the description strings and the region lookup in
            // setDescriptionText.
            context = itemView.getContext();
            nameContainer = (FlowLayout)itemView.findViewById(R.id.restaurant_name_container);

            photoWidget = (LinearLayout) itemView.findViewById(R.id.rms_photo_widget);
            takeawayContainer = itemView.findViewById(R.id.tas_container);
            takeawayTitle = (TextView) itemView.findViewById(R.id.tas_title);
            takeawayButton = (AppCompatTextView) itemView.findViewById(R.id.tas_btn);
            takeawayDivider = itemView.findViewById(R.id.tas_divider);
            bizDivider = itemView.findViewById(R.id.biz_divider);
            bizContainer = itemView.findViewById(R.id.biz_container);
            bizTitle = (TextView) itemView.findViewById(R.id.biz_title);
            bizButton = (AppCompatTextView) itemView.findViewById(R.id.biz_btn);
        }

        /**
         * Drops the row's click listener and clears the name_poi_id tag on nameView when the
         * holder is recycled.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            nameView.setTag(R.id.name_poi_id, null);
        }

    }
}
