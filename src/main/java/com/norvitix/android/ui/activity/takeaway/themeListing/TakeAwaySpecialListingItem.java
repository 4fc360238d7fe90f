/*
 * Renders one venue card in a take-away or dine-in theme listing. Binding fills four parts of the
 * card. First the bookmark toggle and count. Then the name, scores and door photo, plus a
 * description line built from distance, district, cuisines and the virtual-venue label. Last, a
 * status area chosen by the theme and the venue's ordering info. The rounded-corner transformation
 * is built lazily and shared by the shadow overlay and the door photo. The fragment is held
 * weakly, and bookmark category taps are forwarded to it only while it is still alive and is a
 * TakeawayListFragment.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.newsfeed.NewsfeedOfferInfoItem;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import com.norvitix.android.ui.enums.CategoryTypeEnum;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import unnamed.SpanTextHelper;
import com.norvitix.android.network.models.CategoryModel;

public class TakeAwaySpecialListingItem extends NorviTixRecyclerViewItem<TakeAwaySpecialListingItem.TakeAwaySpecialListViewHolder> {
    private TakeAwayTheme mTakeAwayTheme;
    private PoiModel mPoiModel;
    private static final float UNIT_TEXT_SIZE_DISTANCE = 14f;
    private static final float UNIT_TEXT_SIZE_TIME = 10f;
    private static final float UNIT_TEXT_VIEW_MENU_SIZE = 15f;
    private ListItemClickListener mItemOnClickListener;
    /**
     * Built on first use, from either createViewHolder or setupPoiInfo. The radius comes from the
     * door photo width dimension, and the margin is 0.
     */
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * Weak, so a list item kept by the adapter does not stop the fragment from being garbage
     * collected. Check get() for null before each use.
     */
    private WeakReference<NorviTixSuperFragment> mFragment;
    private BookmarkWidgetHelper mBookmarkWidgetHelper = null;

    private final ImageLoader picasso = ImageLoader.getInstance();

    public TakeAwaySpecialListingItem(NorviTixSuperFragment fragment, PoiModel poiModel,
                                      TakeAwayTheme takeAwayTheme, ListItemClickListener
                                      itemOnClickListener) {
        this.mPoiModel = poiModel;
        this.mTakeAwayTheme = takeAwayTheme;
        this.mItemOnClickListener = itemOnClickListener;
        this.mFragment = new WeakReference<>(fragment);
    }

    @Override
    public TakeAwaySpecialListViewHolder createViewHolder(final ViewGroup parent) {
        // The base class inflates the layout and calls onCreateViewHolder. The overlay image is
        // then loaded once per holder, not on every bind.
        final TakeAwaySpecialListViewHolder holder = super.createViewHolder(parent);

        if (roundedCornersTransformation == null) {
            Resources resources = parent.getResources();
            float radius = resources.getDimension(R.dimen.poi_list_item_door_photo_width);
            roundedCornersTransformation = new RoundedCornersTransformation((int) radius, 0);
        }
        // The shadow drawable gets the same rounded corners as the door photo so the two line up.
        // setupPoiInfo hides this overlay and shows it again only after the photo loads.
        picasso.load(R.drawable.banner_product_shadow)
                .transform(roundedCornersTransformation)
                .into(holder.gradientOverlay);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.take_away_home_list_special_second_poi_item_1;
    }

    @Override
    protected TakeAwaySpecialListViewHolder onCreateViewHolder(final View itemView) {
        return new TakeAwaySpecialListViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(TakeAwaySpecialListViewHolder viewHolder) {
        // With no model, nothing is bound, and a recycled holder keeps whatever it showed before.
        if (this.mPoiModel == null) {
            return;
        }
        // Both colours are written onto the shared model before setupBookmarkWidget, so the
        // bookmark helper built from this model sees white text in either state.
        this.mPoiModel.bookmarkedTextColor = R.color.response_open_color_white;
        this.mPoiModel.unBookmarkedTextColor = R.color.response_open_color_white;

        setupBookmarkWidget();
        setupPoiInfo();
        setupPoiStatus();
    }

    @Override
    public long getItemId() {
        // Stable id for the adapter. It falls back to -1 when there is no model.
        return (this.mPoiModel == null) ? -1 : this.mPoiModel.poiId;
    }

    /**
     * Any theme other than Dinein, including null, takes the take-away path.
     */
    private void setupPoiStatus() {
        if (mTakeAwayTheme == TakeAwayTheme.Dinein) {
            setupDineInStatus();
        } else {
            setupTakeAwayStatus();
        }
    }

    private void setupTakeAwayStatus() {
        // Returns without touching the status views, so they keep their previous state.
        if (mPoiModel.takeAwayInfo == null) {
            return;
        }

        SpannableStringBuilder ssv = new SpannableStringBuilder();
        final Locale sysLocale = NorviTixApplication.getInstance().getSystemLocale();
        List<SpanTextHelper.SpanInfo> spanItems = new ArrayList<>();

        viewHolder.statusImage.setVisibility(View.GONE);
        if (mPoiModel.takeAwayInfo.canOrderNow) {
            // Times above 60 are split into hours and minutes, e.g. 90 becomes "1:30". Exactly 60
            // stays "60".
            if (mPoiModel.takeAwayInfo.preparationTime > 60) {
                ssv.append(String.valueOf(mPoiModel.takeAwayInfo.preparationTime / 60));
                ssv.append(":");
                ssv.append(String.valueOf(mPoiModel.takeAwayInfo.preparationTime % 60));
            } else {
                ssv.append(String.valueOf(mPoiModel.takeAwayInfo.preparationTime));
            }
            // This suffix string is the only span, so it is drawn at the small time size in black
            // while the number before it keeps the default style.
            String s = viewHolder.status.getContext().getString(R.string.takeaway_special_listing_time);
            spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_black), 0, CommonUtils.spToPx(viewHolder.itemView.getContext(), UNIT_TEXT_SIZE_TIME), s));
            viewHolder.setStatusVisibility(View.VISIBLE);
            viewHolder.poiDate.setVisibility(View.GONE);
            ssv.append(s);
            viewHolder.status.setText(SpanTextHelper.buildSpannable(ssv.toString(), spanItems));
        } else if (mPoiModel.takeAwayInfo.nextAvailableTimeSlot != null) {
            viewHolder.setStatusVisibility(View.VISIBLE);
            setTimeAsPoiStatus(sysLocale, mPoiModel.takeAwayInfo.nextAvailableTimeSlot);
        } else if (mPoiModel.takeAwayInfo.status != 10) {
            ssv.append(viewHolder.itemView.getContext().getString(R.string.takeaway_sr1_service_view_menu));
            spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_black), Typeface.BOLD, CommonUtils.spToPx(viewHolder.itemView.getContext(), UNIT_TEXT_VIEW_MENU_SIZE), viewHolder.itemView.getContext().getString(R.string.takeaway_sr1_service_view_menu)));
            viewHolder.setStatusVisibility(View.VISIBLE);
            viewHolder.statusImage.setVisibility(View.GONE);
            viewHolder.poiDate.setVisibility(View.GONE);
            viewHolder.status.setText(SpanTextHelper.buildSpannable(ssv.toString(), spanItems));
        } else {
            viewHolder.setStatusVisibility(View.GONE);
        }
    }

    /**
     * Builds the slot's calendar date by copying today's Calendar and replacing only year, month
     * and day. The current time of day is kept, so only the date is compared. The displayed times
     * themselves are parsed from the full timestamp using the pattern below.
     */
    private void setTimeAsPoiStatus(Locale sysLocale, String nextTimeSlotDate) {
        Calendar nowCalendar = Calendar.getInstance();
        Date dateNow = nowCalendar.getTime();

        String normalizeNextTimeSlotDateStr = CommonUtils.normalizeDate(nextTimeSlotDate);
        // normalizeDate's result is expected to split on "-" into year, month and day in that
        // order. A shorter array or a non-numeric part throws.
        String nextTimeSlotDateArr[] = normalizeNextTimeSlotDateStr.split("-");
        nowCalendar.set(Calendar.YEAR, Integer.valueOf(nextTimeSlotDateArr[0]));
        // Calendar months are zero-based, so a slot in month 3 is set as 2.
        nowCalendar.set(Calendar.MONTH, Integer.valueOf(nextTimeSlotDateArr[1]) - 1);
        nowCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(nextTimeSlotDateArr[2]));
        Date dateNextTimeSlot = nowCalendar.getTime();

        // Check if it is today
        if (DateUtils.isToday(dateNextTimeSlot.getTime())) {
            viewHolder.poiDate.setVisibility(View.GONE);
            viewHolder.status.setText(CommonUtils.formatDate(nextTimeSlotDate, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", sysLocale));
        }
        // Check if it is tomorrow
        else if (CommonUtils.isTomorrow(dateNow, dateNextTimeSlot)) {
            viewHolder.poiDate.setVisibility(View.VISIBLE);
            viewHolder.poiDate.setText(viewHolder.itemView.getContext().getString(R.string.tomorrow));
            viewHolder.status.setText(CommonUtils.formatDate(nextTimeSlotDate, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", sysLocale));
        }
        // Otherwise it is another day
        else {
            String sysDateFormat;
            // Chinese locales get a month-day pattern with the day character. Day-first locales
            // get, e.g., "05 Mar". Others get, e.g., "Mar 5".
            if (DateTextFormatter.isChineseLocale()) {
                sysDateFormat = "MMMd日";
            } else if (CommonUtils.usesDayFirst()) {
                sysDateFormat = "dd MMM";
            } else {
                sysDateFormat = "MMM d";
            }

            final String nextAvailDate = CommonUtils.formatDate(nextTimeSlotDate, sysDateFormat, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", sysLocale);
            final String nextAvailTime = CommonUtils.formatDate(nextTimeSlotDate, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", sysLocale);
            viewHolder.poiDate.setVisibility(View.VISIBLE);
            viewHolder.poiDate.setText(nextAvailDate);
            viewHolder.status.setText(nextAvailTime);
        }
    }

    private void setupDineInStatus() {
        SpannableStringBuilder ssv = new SpannableStringBuilder();
        List<SpanTextHelper.SpanInfo> spanItems = new ArrayList<>();
        final Locale sysLocale = NorviTixApplication.getInstance().getSystemLocale();

        // Status area starts visible with image and date hidden, and each branch below only
        // adjusts the text. The last branch hides the area again.
        viewHolder.setStatusVisibility(View.VISIBLE);
        viewHolder.statusImage.setVisibility(View.GONE);
        viewHolder.poiDate.setVisibility(View.GONE);

        // A venue with no dine-in info is shown as closed, in bold red-style closed colour at
        // 16sp.
        if (mPoiModel.dineInInfo == null) {
            spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.response_closed_color), Typeface.BOLD, CommonUtils.spToPx(viewHolder.itemView.getContext(), 16f), viewHolder.itemView.getContext().getString(R.string.sr2_close_now)));
            ssv.append(viewHolder.itemView.getContext().getString(R.string.sr2_close_now));
            viewHolder.status.setText(SpanTextHelper.buildSpannable(ssv.toString(), spanItems));
            return;
        }

        if (mPoiModel.dineInInfo.canOrderNow) {
            spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.response_open_color_contrast), Typeface.BOLD, CommonUtils.spToPx(viewHolder.itemView.getContext(), 16f), viewHolder.itemView.getContext().getString(R.string.sr2_open_now)));
            ssv.append(viewHolder.itemView.getContext().getString(R.string.sr2_open_now));
            viewHolder.status.setText(SpanTextHelper.buildSpannable(ssv.toString(), spanItems));
        } else if (mPoiModel.dineInInfo.nextAvailableTimeSlot != null) {
            setTimeAsPoiStatus(sysLocale, mPoiModel.dineInInfo.nextAvailableTimeSlot);
        } else if (mPoiModel.dineInInfo.status != 10) {
            spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.response_closed_color), Typeface.BOLD, CommonUtils.spToPx(viewHolder.itemView.getContext(), 16f), viewHolder.itemView.getContext().getString(R.string.sr2_close_now)));
            ssv.append(viewHolder.itemView.getContext().getString(R.string.sr2_close_now));
            viewHolder.status.setText(SpanTextHelper.buildSpannable(ssv.toString(), spanItems));
        } else {
            viewHolder.setStatusVisibility(View.GONE);
        }
    }

    private void setupPoiInfo() {
        SpannableStringBuilder ssv = new SpannableStringBuilder();
        List<SpanTextHelper.SpanInfo> spanItems = new ArrayList<>();
        // Tracks whether anything has been written to the description, so that only entries after
        // the first are prefixed with " / ".
        boolean appended = false;

        viewHolder.itemView.setTag(mPoiModel);
        // The click passes the model itself to the listener. The model is also set as the view tag
        // for code that reads it from the view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemOnClickListener.onItemClicked(mPoiModel);
            }
        });

        viewHolder.smileCount.setText(String.valueOf(mPoiModel.scoreSmile));
        viewHolder.cryCount.setText(String.valueOf(mPoiModel.scoreCry));

        viewHolder.poiName.setText(this.mPoiModel.name);
        final Context ctx = viewHolder.itemView.getContext();

        // Covers binds where createViewHolder's lazy setup has not run yet.
        if (roundedCornersTransformation == null) {
            Resources resources = ctx.getResources();
            float radius = resources.getDimension(R.dimen.poi_list_item_door_photo_width);
            roundedCornersTransformation = new RoundedCornersTransformation((int) radius, 0);
        }

        // Hidden until the photo succeeds, so the shadow never sits over the default placeholder.
        viewHolder.gradientOverlay.setVisibility(View.GONE);

        //Setup door photo
        if (mPoiModel.themeListingDoorPhoto != null && mPoiModel.themeListingDoorPhoto.urls != null &&
                mPoiModel.themeListingDoorPhoto.urls.full != null) {

            viewHolder.doorPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The photo is loaded only when the full-size URL and every object leading to it are
            // non-null. Otherwise the placeholder is loaded with CENTER_INSIDE.
            picasso.load(this.mPoiModel.themeListingDoorPhoto.urls.full)
                    .fit().centerCrop()
                    .transform(roundedCornersTransformation)
                    .into(viewHolder.doorPhoto, new ImageLoadListener() {
                        @Override
                        public void onSuccess() {
                            viewHolder.gradientOverlay.setVisibility(View.VISIBLE);
                        }

                        // On a failed download the scale type is switched back and the default
                        // background is shown without the rounded corners.
                        @Override
                        public void onError(Exception e) {
                            viewHolder.doorPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            picasso.load(R.drawable.background_default).fit().centerInside()
                                    .into(viewHolder.doorPhoto);
                        }
                    });

        } else {
            viewHolder.doorPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            picasso.load(R.drawable.background_default).fit().centerInside()
                    .into(viewHolder.doorPhoto);
        }

        // Distance 0 is treated as unknown and adds nothing. Otherwise it is read as kilometres
        // and the span covers only the distance text, not the two spaces appended after it.
        if (this.mPoiModel.distance != 0) {
            DecimalFormat df = new DecimalFormat("#.#");
            // Worked cases: 2.37 becomes "2.4km" via the "#.#" format, 0.05 becomes "<100m", and
            // 0.5 becomes "500m" (truncated to whole metres). A value of exactly 0.999 km lands in
            // the metre branch as "999m".
            if (this.mPoiModel.distance * 1000 > 999) {
                ssv.append(df.format(this.mPoiModel.distance));
                ssv.append("km");
                String s = ssv.toString();
                spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(ctx, R.color.color_black), Typeface.BOLD, CommonUtils.spToPx(ctx, UNIT_TEXT_SIZE_DISTANCE), s));
            } else if (this.mPoiModel.distance * 1000 < 100) {
                ssv.append("<100");
                ssv.append("m");
                String s = ssv.toString();
                spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(ctx, R.color.color_black), Typeface.BOLD, CommonUtils.spToPx(ctx, UNIT_TEXT_SIZE_DISTANCE), s));
            } else {
                ssv.append(String.valueOf((int) (this.mPoiModel.distance * 1000)));
                ssv.append("m");
                String s = ssv.toString();
                spanItems.add(new SpanTextHelper.SpanInfo(ContextCompat.getColor(ctx, R.color.color_black), Typeface.BOLD, CommonUtils.spToPx(ctx, UNIT_TEXT_SIZE_DISTANCE), s));
            }
            ssv.append("  ");
        }

        // The district follows the distance spacing directly with no separator, and it sets
        // appended so that later parts are joined with " / ".
        if (this.mPoiModel.district != null) {
            ssv.append(this.mPoiModel.district.name);
            appended = true;
        }

        // Cuisines are added first, then cuisine-type categories. A name present in both lists
        // appears twice.
        if (this.mPoiModel.cuisines != null && !this.mPoiModel.cuisines.isEmpty()) {
            for (PoiModel.CuisinesModel cuisines : this.mPoiModel.cuisines) {
                ssv.append(appended ? " / " + cuisines.name : cuisines.name);
                appended = true;
            }
        }

        for (CategoryModel category : this.mPoiModel.categories) {
            // Categories without a name are skipped entirely.
            if (category.name == null) {
                continue;
            }
            // Only cuisine-type categories are added. This compares against the enum ordinal, so
            // categoryTypeId depends on the declaration order of CategoryTypeEnum.
            if (category.categoryTypeId == CategoryTypeEnum.Cuisine.ordinal()) {
                ssv.append(appended ? " / " + category.name : category
                        .name);
                appended = true;
            }
        }

        // Only the value 1 counts as virtual. The label is appended last, with a separator if
        // anything came before it.
        if (this.mPoiModel.isVirtualPoi == 1) {
            ssv.append(appended ? " / " + viewHolder.itemView.getContext().getString(R.string.restaurant_info_virtual_poi) :
                    viewHolder.itemView.getContext().getString(R.string.restaurant_info_virtual_poi));
        }

        // The spans mark only the distance text, so the district and cuisine text that follows
        // uses the TextView's default style.
        viewHolder.poiDesc.setText(SpanTextHelper.buildSpannable(ssv.toString(), spanItems));
    }

    private void setupBookmarkWidget() {
        // The toggle state and count are set from the model before the helper is created, so the
        // card shows the right state even before any interaction.
        viewHolder.poiBookmarkImg.setSelected(mPoiModel.isBookmarked);
        NewsfeedOfferInfoItem.setMyBookMarkCount(viewHolder.poiBookmarkCount, mPoiModel.bookmarkedUserCount);
        // A new helper is created on every bind, replacing the previous one. Bookmark changes need
        // no refresh here, so that callback is empty.
        mBookmarkWidgetHelper = new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {
            @Override
            public void bookmark(boolean isPoiChanged) {
                //do nothing
            }

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryModel, View clickView) {

                // The model is tagged on the tapped view under the listing-position id so the
                // fragment can tell which venue the tap came from.
                if (clickView != null) {
                    clickView.setTag(R.id.take_away_listing_position, mPoiModel);
                }
                // Forwarded only while the weakly held fragment still exists and is a
                // TakeawayListFragment. Otherwise the tap is dropped.
                if (mFragment.get() != null && mFragment.get() instanceof TakeawayListFragment) {
                    ((TakeawayListFragment) mFragment.get()).gotoSr2Category(poiBookmarkCategoryModel, clickView);
                }

            }
        }, viewHolder.poiBookmarkImg, mPoiModel, mPoiModel.regionId);
    }

    public static class TakeAwaySpecialListViewHolder extends NorviTixRecyclerViewHolder {

        ImageView doorPhoto;
        TextView poiName;
        TextView poiDesc;
        TextView poiDate;
        TextView status;
        TextView smileCount;
        TextView cryCount;
        ImageView statusImage;
        ImageView gradientOverlay;
        ViewGroup statusLayout;
        AnimationSwitch poiBookmarkImg;
        TextView poiBookmarkCount;

        public TakeAwaySpecialListViewHolder(View itemView) {
            super(itemView);
            this.doorPhoto = itemView.findViewById(R.id.door_photo);
            this.poiName = itemView.findViewById(R.id.poi_name);
            this.poiDesc = itemView.findViewById(R.id.poi_desc);
            this.poiDate = itemView.findViewById(R.id.poi_date);
            this.status = itemView.findViewById(R.id.status);
            this.smileCount = itemView.findViewById(R.id.smile_count);
            this.cryCount = itemView.findViewById(R.id.cry_count);
            this.statusImage = itemView.findViewById(R.id.status_image);
            this.gradientOverlay = itemView.findViewById(R.id.gradientOverlay);
            this.statusLayout = itemView.findViewById(R.id.status_layout);
            this.poiBookmarkImg = itemView.findViewById(R.id.poi_bookmark_img);
            this.poiBookmarkCount = itemView.findViewById(R.id.poi_bookmark_count);
        }

        /**
         * Status text, icon and date are switched together, and the surrounding layout then
         * follows the status text.
         */
        void setStatusVisibility(int state) {
            this.status.setVisibility(state);
            this.statusImage.setVisibility(state);
            this.poiDate.setVisibility(state);

            updateStatusLayoutVisibility();
        }

        /**
         * The layout is hidden only when the status text is GONE. INVISIBLE text keeps the layout
         * visible.
         */
        private void updateStatusLayoutVisibility() {
            if (this.status.getVisibility() == View.GONE) {
                this.statusLayout.setVisibility(View.GONE);
            } else {
                this.statusLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
