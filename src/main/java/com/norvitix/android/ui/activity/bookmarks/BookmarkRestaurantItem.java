/*
 * Binds one point of interest (a PoiModel) into a recycled list row and handles taps on the row
 * and on its bookmark switch. onBindViewHolder fills the row from the model, connects click and
 * long-click to an optional MultiSelector for multi-select editing, and picks which switch
 * behaviour the row gets. The text rows and the category tags need a measured width, so they
 * either reuse widths cached in static fields shared by every item or wait for a global layout
 * pass, measure once, and fill in then. RestaurantViewHolder keeps the row's view references and
 * an edit-mode flag that follows the selector's selection mode.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.profile.bookmarkPoi.BookmarkPoiActivity;
import com.norvitix.android.ui.activity.widget.CenteredImageSpan;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import unnamed.AnalyticsTracker;
import unnamed.ImpHelper;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import androidx.appcompat.widget.TintContextWrapper;
import unnamed.SelectableHolder;
import unnamed.MultiSelector;
import unnamed.GoogleGpsManager;

public class BookmarkRestaurantItem extends NorviTixRecyclerViewItem<BookmarkRestaurantItem.RestaurantViewHolder> {
    /**
     * Counter behind generateViewId; it is static, so ids handed to category tags stay distinct
     * across every item and row until the counter wraps.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Optional; when set, onIMP checks it on each bind to decide whether to report an impression
     * for this item.
     */
    private ImpHelper mIMPHelper;

    public void setIMPHelper(ImpHelper helper) {
        mIMPHelper = helper;
    }

    /**
     * Holds the row's child views, found once per inflated view, plus the selection state that
     * MultiSelector reads and writes through SelectableHolder.
     */
    public static class RestaurantViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        private boolean mIsSelectable = false;
        public AnimationSwitch mAnimationSwitch;
        private TextView mRestaurantName;
        private TextView mBookmarkUserCount;

        private TextView mPriceCategory;
        private TextView mDistrictDistance;

        private NetworkImageView mDoorImg;
        private RelativeLayout categoryTagsView;
        private View detailContainer;
        private CheckBox checkBox;
        private MultiSelector multiSelector;
        private ImageView badge;
        private RatingBar mRatingBar;
        private LinearLayout faceLinear;
        private TextView mSmileCount;
        private TextView mCryCount;
        private View mMargin;
        /**
         * True while the selector was last seen in selection mode; setSelectable compares against
         * it so updateMode runs only when the mode actually changes.
         */
        private boolean isEditMode;
        /**
         * Layout listener left pending by the last bind that could not yet lay out tags; kept here
         * so the next bind of this holder can detach it.
         */
        private OnGlobalLayoutListener tagsLayoutListener;

        public RestaurantViewHolder(View view, MultiSelector multiSelector) {
            super(view);
            this.multiSelector = multiSelector;
            detailContainer = view.findViewById(R.id.container_details);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            mRestaurantName = (TextView) view.findViewById(R.id.text_name);
            mBookmarkUserCount = (TextView) view.findViewById(R.id.text_bookmarked_users);
            mDistrictDistance = (TextView) view.findViewById(R.id.text_district_distance);
            mPriceCategory = (TextView) view.findViewById(R.id.text_price_category);
            mDoorImg = (NetworkImageView) view.findViewById(R.id.image_door);
            badge = (ImageView) itemView.findViewById(R.id.badge);
            mRatingBar = (RatingBar) view.findViewById(R.id.ratingbar_discount);
            // The rating bar is hidden for every row; nothing in this class shows it again.
            mRatingBar.setVisibility(View.GONE);
            categoryTagsView = (RelativeLayout) view.findViewById(R.id.category_tags);
            faceLinear = (LinearLayout) view.findViewById(R.id.face_linear);
            mSmileCount = (TextView) view.findViewById(R.id.number1);
            mCryCount = (TextView) view.findViewById(R.id.number2);
            mMargin = view.findViewById(R.id.margin);

            mAnimationSwitch = (AnimationSwitch) view.findViewById(R.id.bookmark_animation_switch);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the handlers set in onBindViewHolder so a recycled view cannot report clicks
            // for the item it showed before.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
        }

        /**
         * Selection is shown through the view's activated state, so the selector's highlight
         * follows the item view itself.
         */
        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
        }

        public boolean isSelectable() {
            return mIsSelectable;
        }

        @Override
        public void setSelectable(boolean selectable) {
            mIsSelectable = selectable;
            if (multiSelector.isSelectionMode()) {
                if (!isEditMode) {
                    isEditMode = true;
                    updateMode();
                }
            } else if (isEditMode) {
                isEditMode = false;
                updateMode();
            }
        }

        private void updateMode() {
            // Entering edit mode dims only rows whose checkbox is already checked; leaving it
            // restores full opacity and unchecks every row.
            if (mIsSelectable) {
                if (checkBox.isChecked()) {
                    detailContainer.setAlpha(0.5f);
                }
            } else {
                detailContainer.setAlpha(1.0f);
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * Model shown by this row; binding also writes unBookmarkedTextColor back into it, and the
     * bookmark callbacks can change isBookmarked.
     */
    private PoiModel mPoiModel;
    /**
     * Shown as the "N. " prefix of the name and passed to the selector alongside the adapter
     * position to identify this row.
     */
    private int mItemNum;
    private ListItemClickListener<PoiModel> mOnClickListener;
    private ListItemClickListener<PoiModel> mOnBookClickListener;

    private MultiSelector mMultiSelector;
    /**
     * Static, so the first TextView width measured by any item is reused by every later item; zero
     * means no width has been measured yet.
     */
    private static int textViewWidth = 0;
    /**
     * Usable tag area width (view width minus side margins), cached the same way as textViewWidth;
     * zero means still unmeasured.
     */
    private static int tagsViewWidth = 0;
    private View.OnLongClickListener onLongClickListener;
    private BookmarkRestaurantsFragment fragment;

    private Context mContext;

    /**
     * Without a selector, long-click listener or fragment, all selection handling is skipped on
     * bind and the bookmark switch always uses setBookmarkListener.
     */
    public BookmarkRestaurantItem(PoiModel poiModel,
                int itemNumber,
                ListItemClickListener<PoiModel> listener,
                ListItemClickListener<PoiModel> bookmarkListener) {
        this.mPoiModel = poiModel;
        mItemNum = itemNumber;
        mOnClickListener = listener;
        mOnBookClickListener = bookmarkListener;
    }

    public BookmarkRestaurantItem(PoiModel poiModel,
                int itemNumber,
                ListItemClickListener<PoiModel> listener,
                ListItemClickListener<PoiModel> bookmarkListener,
                View.OnLongClickListener onLongClickListener,
                MultiSelector multiSelector,
                BookmarkRestaurantsFragment fragment) {
        this.mPoiModel = poiModel;
        mItemNum = itemNumber;
        mOnClickListener = listener;
        mOnBookClickListener = bookmarkListener;
        mMultiSelector = multiSelector;
        this.onLongClickListener = onLongClickListener;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookmark_list;
    }

    @Override
    protected RestaurantViewHolder onCreateViewHolder(View itemView) {
        return new RestaurantViewHolder(itemView, mMultiSelector);
    }

    @Override
    protected void onBindViewHolder(final RestaurantViewHolder viewHolder) {
        // Boosted entries get the "on" plus icon, an animated background and the darker
        // unbookmarked text colour; others get the plain icon and the medium colour.
        if (mPoiModel != null && mPoiModel.boostId > 0) {
            viewHolder.mAnimationSwitch.setNegativeViewResource(R.mipmap.icon_bookmarkplus_on);
            viewHolder.mAnimationSwitch.setNegativeViewBgResource(R.drawable.anim_bookmark);
            mPoiModel.unBookmarkedTextColor = R.color.base_text;
        } else {
            viewHolder.mAnimationSwitch.setNegativeViewResource(R.mipmap.icon_bookmarkplus_off);
            viewHolder.mAnimationSwitch.setNegativeViewBgResource(R.mipmap.wishlistplus);
            mPoiModel.unBookmarkedTextColor = R.color.base_medium_text;
        }

        // Stored because onIMP passes this context to the analytics call; it must be set before
        // onIMP runs.
        mContext = viewHolder.itemView.getContext();
        onIMP();

        if (mMultiSelector != null) {
            // Lets the selector match this holder to its position and item number before the
            // checkbox and alpha are set below.
            mMultiSelector.bindSelection(viewHolder, viewHolder.getAdapterPosition(), mItemNum);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In selection mode a tap toggles the row: checked rows are dimmed to half opacity
                // and unchecked rows restored. The item click listener is still called afterwards
                // in every case.
                if (mMultiSelector != null && mMultiSelector.toggleSelection(viewHolder)) {
                    if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum)) {
                        viewHolder.checkBox.setChecked(true);
                        viewHolder.detailContainer.setAlpha(0.5f);
                    } else {
                        viewHolder.checkBox.setChecked(false);
                        viewHolder.detailContainer.setAlpha(1.0f);
                    }
                }
                mOnClickListener.onItemClicked(mPoiModel);
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press starts selection by selecting this row and forwarding to the outer
                // long-click listener, but only when not already in selection mode; returning true
                // consumes the press so no click follows it.
                if (mMultiSelector != null) {
                    if (!mMultiSelector.isSelectionMode()) {
                        mMultiSelector.setSelected(viewHolder.getAdapterPosition(), mItemNum, true);
                        viewHolder.checkBox.setChecked(true);
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(v);
                        }
                    }
                }
                return true;
            }
        });

        if (mMultiSelector != null) {
            // Views are recycled, so the checkbox is always reset from the selector's state rather
            // than left from a previous item.
            viewHolder.checkBox.setChecked(mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum));
        }

        // Outside selection mode every row is shown at full opacity, whatever its checkbox says.
        if (mMultiSelector != null && mMultiSelector.isSelectionMode()) {
            if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum) || viewHolder.checkBox.isChecked()) {
                viewHolder.detailContainer.setAlpha(0.5f);
            } else {
                viewHolder.detailContainer.setAlpha(1.0f);
            }
        } else {
            viewHolder.detailContainer.setAlpha(1.0f);
        }

        String ordering = (mItemNum) + ". ";
        String name = ordering + (mPoiModel.name);

        // For a status other than 10 with a status text, the name is greyed and the text is
        // appended in brackets at 14dp. For example, item 3 named "Cafe" with status text "Closed"
        // shows "3. Cafe (Closed)", with the span covering " (Closed)".
        if (mPoiModel.status != 10 && !StringUtils.isEmpty(mPoiModel.statusText)) {
            viewHolder.mRestaurantName.setTextColor(viewHolder.itemView.getResources().getColor(R.color.base_medium_text));
            SpannableString spannableString = new SpannableString(name + " (" + mPoiModel.statusText + ")");
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), name.length(), spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mRestaurantName.setText(spannableString);
        } else {
            viewHolder.mRestaurantName.setTextColor(viewHolder.itemView.getResources().getColor(R.color.base_text));
            viewHolder.mRestaurantName.setText(name);
        }

        // One optional decimal; for example 2.34 is formatted as "2.3", and 5.0 as "5".
        final DecimalFormat decimalFormatter = new DecimalFormat("#.#");
        // Entries flagged as virtual show a fixed string in place of district and distance.
        if (mPoiModel.isVirtualPoi == 1) {
            viewHolder.mDistrictDistance.setText(R.string.restaurant_info_virtual_poi);
        } else {

            String distance = "";
            // Distance is shown only when it is non-zero and a location is available; otherwise
            // the district appears alone, because updateText drops an empty second part.
            if (mPoiModel.distance != 0.0f
                        && GoogleGpsManager.getInstance(viewHolder.itemView.getContext()).isGpsAvailable()
                        && GoogleGpsManager.getInstance(viewHolder.itemView.getContext()).getBestLocation() != null) {
                // The distance is treated as kilometres and scaled to metres for the thresholds.
                // Example: 0.456 gives 456 m, below 999, so (int)(45.6) * 10 gives "450m"; 2.34
                // gives 2340 m, so "2.3km"; 0.05 gives "<100m" and 150 gives ">100km".
                if (mPoiModel.distance * 1000.0f < 100f) {
                    distance = "<100m";
                } else if (mPoiModel.distance * 1000.0f > 100000.0f) {
                    distance = ">100km";
                } else {
                    if (mPoiModel.distance * 1000.0f > 999f) {
                        distance = decimalFormatter.format(mPoiModel.distance) + "km";
                    } else {
                        distance = ((int) (mPoiModel.distance * 100.0f)) * 10 + "m";
                    }
                }
            }
            setText(viewHolder.mDistrictDistance, mPoiModel.district != null ? mPoiModel.district.getName() : "", distance, true);
        }
        // The count text is set on every bind, and its colour depends on both the boost and the
        // bookmark state below.
        viewHolder.mBookmarkUserCount.setText(Util.covCountFormat(mPoiModel.bookmarkedUserCount));
        viewHolder.mBookmarkUserCount.setVisibility(View.VISIBLE);
        viewHolder.mAnimationSwitch.setSelected(mPoiModel.isBookmarked);
        if (mPoiModel != null && mPoiModel.boostId > 0) {
            viewHolder.mBookmarkUserCount.setTextColor(viewHolder.itemView.getResources().getColor(mPoiModel.isBookmarked ? R.color.base_medium_text : R.color.base_text));
            // For a boosted entry the animated background runs only while it is not bookmarked;
            // the cast relies on the anim_bookmark background set at the top of this method.
            if (!mPoiModel.isBookmarked) {
                ((AnimationDrawable) viewHolder.mAnimationSwitch.getNegativeViewBackground()).start();
            } else {
                ((AnimationDrawable) viewHolder.mAnimationSwitch.getNegativeViewBackground()).stop();
            }
        } else {
            viewHolder.mBookmarkUserCount.setTextColor(viewHolder.itemView.getResources().getColor(R.color.base_medium_text));
        }
        // When a fragment is present and its arguments have no "sso_user_id", the switch only
        // reports to the outer bookmark listener; otherwise BookmarkWidgetHelper takes over the
        // switch.
        if (fragment != null && fragment.getArguments().getString("sso_user_id") == null) {
            setUnBookListener(viewHolder);
        } else {
            setBookmarkListener(viewHolder);
        }

        StringBuilder priceRangeCuisines = new StringBuilder();
        // Builds up to two names joined by " / ". Type-4 categories are left out of the text, but
        // a named entry at index 1 still ends the loop. Example: [A(type 4), B, C] gives "B".
        if (mPoiModel.categories != null && mPoiModel.categories.size() > 0) {
            for (int i = 0; i < mPoiModel.categories.size(); i++) {
                if (mPoiModel.categories.get(i).getName() != null) {
                    if (mPoiModel.categories.get(i).getCategoryTypeId() != 4) {
                        if (priceRangeCuisines.length() > 0) {
                            priceRangeCuisines.append(" / ");
                        }
                        priceRangeCuisines.append(mPoiModel.categories.get(i).getName());
                    }
                    if (i == 1) {
                        break;
                    }
                }
            }
        }
        String priceRange = "";
        // The price range is looked up by region and range id, and its name is picked from
        // nameLangDict by a key kept in string resources; it stays empty if the range or the
        // dictionary is missing.
        CountryModel.PriceRange range = RegionManager.getInstance(viewHolder.itemView.getContext()).getPriceRange(mPoiModel.regionId, mPoiModel.priceRangeId);
        if (range != null && range.nameLangDict != null) {
            priceRange = range.nameLangDict.get(viewHolder.itemView.getContext().getString(R.string.name_lang_dict_key));
        }
        // fromDistrict is false, so price and cuisines are always kept on one line with the
        // divider between them.
        setText(viewHolder.mPriceCategory, priceRange, priceRangeCuisines.toString(), false);

        // With photo URLs the image fills the frame on white; without them a placeholder is inset
        // by 25dp. Padding and background are reset in both branches because the view may be
        // recycled.
        if (mPoiModel.doorPhoto != null && mPoiModel.doorPhoto.getUrls() != null) {
            viewHolder.mDoorImg.setBackgroundColor(viewHolder.mDoorImg.getResources().getColor(R.color.pureWhite));
            viewHolder.mDoorImg.load(mPoiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            viewHolder.mDoorImg.setPadding(0, 0, 0, 0);
        } else {
            int padding = CommonUtils.dpToPx(viewHolder.mDoorImg.getContext(),
                        25);
            viewHolder.mDoorImg.setBackgroundColor(viewHolder.mDoorImg.getResources().getColor(R.color.bookmark_door_background_color));
            viewHolder.mDoorImg.setPadding(padding, padding, padding, padding);
            viewHolder.mDoorImg.setImageResource(R.mipmap.bookmark_no_picture);
        }
        // The "new" badge takes precedence over any award badge; award status 20 and 10 map to
        // different images, and only 10 has a tablet variant.
        if (mPoiModel.isNewPoi) {
            viewHolder.badge.setVisibility(View.VISIBLE);
            viewHolder.badge.setImageResource(R.mipmap.badge_new_small);
        } else {
            if (mPoiModel.awardStatus == 20) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                viewHolder.badge.setImageResource(R.mipmap.badge_michelin_small);
            } else if (mPoiModel.awardStatus == 10) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                if (StringUtils.isTablet(viewHolder.badge.getContext()))
                    viewHolder.badge.setImageResource(R.mipmap.badge_award_tablet);
                else
                    viewHolder.badge.setImageResource(R.mipmap.badge_award_small);
            } else {
                viewHolder.badge.setVisibility(View.GONE);
            }
        }


        // The score row is hidden only when both counts are zero; a single non-zero count shows
        // both numbers.
        if (mPoiModel.scoreSmile == 0 && mPoiModel.scoreCry == 0) {
            viewHolder.faceLinear.setVisibility(View.GONE);
        } else {
            viewHolder.faceLinear.setVisibility(View.VISIBLE);
            viewHolder.mSmileCount.setText(mPoiModel.scoreSmile + "");
            viewHolder.mCryCount.setText(mPoiModel.scoreCry + "");
        }
        // A pending listener from an earlier bind of this holder would lay out that earlier item's
        // categories here, so it is detached before anything new is added.
        if (viewHolder.tagsLayoutListener != null) {
            viewHolder.categoryTagsView.getViewTreeObserver().removeOnGlobalLayoutListener(viewHolder.tagsLayoutListener);
            viewHolder.tagsLayoutListener = null;
        }
        // Tags appear only for bookmarked entries that have categories; the spacer view is shown
        // in their place otherwise.
        if (mPoiModel.isBookmarked && mPoiModel.bookmarkedCategories != null && mPoiModel.bookmarkedCategories.size() > 0) {
            viewHolder.categoryTagsView.setVisibility(View.VISIBLE);
            viewHolder.mMargin.setVisibility(View.GONE);
            if (tagsViewWidth > 0) {
                setCategories(mPoiModel.bookmarkedCategories, viewHolder.categoryTagsView, tagsViewWidth);
            } else {
                viewHolder.tagsLayoutListener =
                            new OnGlobalLayoutListener() {
                                @SuppressWarnings("deprecation")
                                @SuppressLint("NewApi")
                                @Override
                                public void onGlobalLayout() {
                                    // Runs on each layout pass until the view has a width while
                                    // its Activity is still active; it then detaches itself,
                                    // caches the usable width for all items and lays out the tags
                                    // once.
                                    if (!((Activity) viewHolder.categoryTagsView.getContext()).isFinishing() && viewHolder.categoryTagsView.getWidth() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            viewHolder.categoryTagsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        } else {
                                            viewHolder.categoryTagsView
                                                        .getViewTreeObserver()
                                                        .removeGlobalOnLayoutListener(this);
                                        }
                                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.categoryTagsView.getLayoutParams();
                                        tagsViewWidth = viewHolder.categoryTagsView
                                                    .getWidth()
                                                    - params.leftMargin
                                                    - params.rightMargin;

                                        setCategories(mPoiModel.bookmarkedCategories, viewHolder.categoryTagsView, tagsViewWidth);

                                    }

                                }

                            };
                viewHolder.categoryTagsView.getViewTreeObserver().addOnGlobalLayoutListener(viewHolder.tagsLayoutListener);
            }
        } else {
            viewHolder.mMargin.setVisibility(View.VISIBLE);
            viewHolder.categoryTagsView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the view first so stale text from a recycled row never shows. Uses the cached width
     * right away when there is one, otherwise waits for layout to measure it.
     */
    private void setText(final TextView textView,
                final String tvStart,
                final String tvEnd,
                final boolean fromDistrict) {
        textView.setText("");
        OnGlobalLayoutListener l = new OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                Activity a = null;
                Context t = textView.getContext();
                // AppCompat may wrap the view's context, so it is unwrapped before checking for an
                // Activity.
                if (t instanceof TintContextWrapper) {
                    t = ((TintContextWrapper) t).getBaseContext();
                }

                if (t instanceof Activity) {
                    a = (Activity) t;
                }
                // Text is filled in only once a pass sees a positive width and an Activity that is
                // not finishing; until then the listener stays attached and the view stays empty.
                if (textView.getWidth() > 0 && a != null && !a.isFinishing()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    textViewWidth = textView.getWidth();
                    updateText(textView, tvStart, tvEnd, fromDistrict);
                }

            }

        };
        if (textViewWidth > 0) {
            updateText(textView, tvStart, tvEnd, fromDistrict);
        } else {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(l);
        }
    }

    /**
     * If exactly one side is non-empty, that side is shown alone, and two empty sides show nothing.
     * Otherwise both sides are joined around a divider placed at the "\0" marker. The line
     * estimate uses the shared textViewWidth, not this view's own width.
     */
    public static void updateText(TextView textView,
                String tvStart,
                String tvEnd,
                boolean fromDistrict) {
        if (StringUtils.isEmpty(tvEnd)) {
            textView.setText(tvStart);
        } else if (StringUtils.isEmpty(tvStart) && !StringUtils.isEmpty(tvEnd)) {
            textView.setText(tvEnd);
        } else {
            // The four trailing spaces pad the estimate for the divider and separators added
            // below.
            String text = tvStart + tvEnd + "    ";
            int sw2 = textView.getPaint().breakText(text, 0, text.length(), true, textViewWidth, null);
            // breakText gives how many characters fit on one line of the cached width, so dividing
            // the length by that estimates the line count. Example: 40 characters with 25 fitting
            // gives ceil(1.6) = 2 lines, which puts a district's distance on a new line.
            int measureLine = (int) Math.ceil(text.length() / (double) sw2);
            Drawable mDivider = new BitmapDrawable();
            // Sets the placeholder bounds to 7dp by 1px.
            mDivider.setBounds(0, 0, CommonUtils.dpToPx(textView.getContext(), 7), 1);
            SpannableString ss1;
            // "\0" marks the position that the divider image replaces
            if (measureLine > 1 && fromDistrict) {
                text = tvStart + "\n" + "\0" + " " + tvEnd;
                ss1 = new SpannableString(text);
            } else {
                text = tvStart + "  " + "\0" + "  " + tvEnd;
                ss1 = new SpannableString(text);
            }
            CenteredImageSpan span = new CenteredImageSpan(textView.getContext(), R.mipmap.cellphone_line_divider);
            // The image span covers exactly the one marker character, so it shows in place of that
            // character.
            ss1.setSpan(span, text.indexOf("\0"), text.indexOf("\0") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss1);
        }
    }

    private void bookmark(int poiId,
                String categoryIds,
                boolean publishToUserFeedFlag,
                final AnimationSwitch animationSwitch) {
        final Context context = animationSwitch.getContext();
        IResponseHandler<PoiBookmarkCategoryRootModel> handler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {

            @Override
            public void onSuccess(int responseCode,
                        int statusCode,
                        byte[] rawData,
                        PoiBookmarkCategoryRootModel result) {
                if (animationSwitch.getContext() == null || ((Activity) animationSwitch.getContext()).isFinishing()) {
                    return;
                }
                mPoiModel.isBookmarked = true;
                if (context instanceof BookmarkPoiActivity) {
                    ((BookmarkPoiActivity) context).onPoiLoaded(mPoiModel);
                } else if (fragment != null && fragment.isActive()) {
                    fragment.showChooseCategoriesDialog(mPoiModel);
                }
            }

            @Override
            public void onFailure(int responseCode,
                        int statusCode,
                        Exception error,
                        PoiBookmarkCategoryRootModel result) {
                if (animationSwitch.getContext() == null || ((Activity) animationSwitch.getContext()).isFinishing()) {
                    return;
                }
                animationSwitch.setSelected(false);
            }
        };
        animationSwitch.setSelected(true);
        BookmarkManager.getInstance().bookmark(mPoiModel.regionId, poiId, categoryIds, publishToUserFeedFlag, false, handler);
        AnalyticsTracker.getInstance().trackEvent(animationSwitch.getContext(),
                    GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                    "POIID:" + poiId + "; CityID:" + mPoiModel.regionId + ";Sr:Others");
    }

    private void unBookmark(int poiId, final AnimationSwitch animationSwitch) {
        IResponseHandler<Boolean> handler = new IResponseHandler<Boolean>() {

            @Override
            public void onSuccess(int responseCode,
                        int statusCode,
                        byte[] rawData,
                        Boolean result) {
                if (animationSwitch.getContext() == null || ((Activity) animationSwitch.getContext()).isFinishing()) {
                    return;
                }
                mPoiModel.isBookmarked = false;
            }

            @Override
            public void onFailure(int responseCode,
                        int statusCode,
                        Exception error,
                        Boolean result) {
                if (animationSwitch.getContext() == null || ((Activity) animationSwitch.getContext()).isFinishing()) {
                    return;
                }
                animationSwitch.setSelected(true);
            }
        };
        animationSwitch.setSelected(false);
        BookmarkManager.getInstance().unBookmark(mPoiModel.regionId, poiId, handler);
    }

    /**
     * Passes the switch, the model and its region to BookmarkWidgetHelper. Going to the category
     * screen tags the view with this model, so the fragment can read it back from the tag.
     */
    public void setBookmarkListener(final RestaurantViewHolder holder) {
        new BookmarkWidgetHelper(new BookmarkWidgetHelper.BookmarkListener() {

            @Override
            public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
                if (view != null) {
                    view.setTag(R.id.PoiModel, mPoiModel);
                }
                if (fragment != null) {
                    fragment.gotoSr2Category(poiBookmarkCategoryRootModel, view);
                }
            }

            @Override
            public void bookmark(boolean isFullBookmark) {

            }

        }, holder.mAnimationSwitch, mPoiModel, mPoiModel.regionId);
    }

    public void setUnBookListener(final RestaurantViewHolder holder) {
        holder.mAnimationSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Disables the switch while the click is handled and enables it again from a
                // posted runnable, so a second tap within the same event cycle is ignored.
                v.setClickable(false);
                if (mOnBookClickListener != null) {
                    mOnBookClickListener.onItemClicked(mPoiModel);
                }
                v.post(new Runnable() {
                    public void run() {
                        v.setClickable(true);
                    }
                });
            }
        });
    }

    private void setCategories(List<CategoryModel> categoryList,
                RelativeLayout mCategoryTags,
                int totalWidth) {
        // Old tags are removed first because the container is reused across binds.
        mCategoryTags.removeAllViews();
        if (categoryList != null && categoryList.size() > 0) {
            float tagSpacing = CommonUtils.dpToPx(mCategoryTags.getContext(), 5);
            int dp5 = CommonUtils.dpToPx(mCategoryTags.getContext(), 5);
            // Running width of the current line; each tag adds its text width, the spacing and its
            // left and right padding.
            float sum = 0;
            // id of the previous tag on the current line
            int preLayoutId = -1;
            // id of the last tag on the line above
            int nextLayoutId = -1;
            for (CategoryModel category : categoryList) {
                View v = LayoutInflater.from(mCategoryTags.getContext()).inflate(R.layout.item_bookmark_category_tag, mCategoryTags, false);
                TextView tagsTv = (TextView) v.findViewById(R.id.tv_category_tag);
                Paint paint = tagsTv.getPaint();
                // 获取这个tag的长度
                sum += paint.measureText(category.getName())
                            + tagSpacing
                            + tagsTv.getCompoundPaddingLeft()
                            + tagsTv.getCompoundPaddingRight();
                // A tag that still fits sits right of the previous tag and below the last tag of
                // the line above. Example: width 300 and tags of 120 each: the first two fit (120,
                // 240), and the third would reach 360, so it starts a new line.
                if (sum <= totalWidth) {// <=的时候 显示的还是1行
                    int layoutId = generateViewId();
                    tagsTv.setId(layoutId);
                    tagsTv.setText(category.getName());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                    if (preLayoutId != -1) {
                        params.addRule(RelativeLayout.RIGHT_OF, preLayoutId);
                    }
                    if (nextLayoutId != -1) {
                        params.addRule(RelativeLayout.BELOW, nextLayoutId);
                    }
                    params.setMargins(0, 0, dp5, dp5);
                    tagsTv.setLayoutParams(params);
                    mCategoryTags.addView(tagsTv);
                    preLayoutId = layoutId;
                } else {// 大于的时候
                    // Starting a new line resets the running width to this tag alone, and
                    // remembers the previous tag as the one the new line sits below; having no
                    // RIGHT_OF rule puts this tag at the start of the line.
                    sum = paint.measureText(category.getName()) + tagSpacing
                                + tagsTv.getCompoundPaddingLeft()
                                + tagsTv.getCompoundPaddingRight(); // 记录一行中的宽度
                    nextLayoutId = preLayoutId;
                    preLayoutId = generateViewId();
                    tagsTv.setId(preLayoutId);
                    tagsTv.setText(category.getName());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, nextLayoutId);
                    params.setMargins(0, 0, dp5, dp5);
                    tagsTv.setLayoutParams(params);
                    mCategoryTags.addView(tagsTv);
                }
            }
            mCategoryTags.setVisibility(View.VISIBLE);
        } else {
            mCategoryTags.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the current counter value and advances it. compareAndSet retries if another thread
     * moved the counter in between, so no two callers get the same value.
     */
    private int generateViewId() {
        int elementId, nextElementId;
        do {
            elementId = sNextGeneratedId.get();
            nextElementId = elementId + 1;
            // wrap around so ids stay below the range used by generated resource ids
            if (nextElementId > 0xFFFFFF) {
                nextElementId = 1;
            }
        } while (!sNextGeneratedId.compareAndSet(elementId, nextElementId));
        return elementId;
    }

    /**
     * Reports a promotion impression when this entry's id is among the helper's poiIds, and then
     * calls remove on poiIds with that id.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.poiIds.size() > 0 && mIMPHelper.poiIds.contains(mPoiModel.poiId)) {
            AnalyticsTracker.getInstance().trackEvent(mContext,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPPOI.getGaTagName(),
                        "CityID:" + mPoiModel.regionId + "; POIID:" + mPoiModel.poiId + "; Type:General; Sr:13");
            mIMPHelper.poiIds.remove(mPoiModel.poiId);
        }
    }
}
