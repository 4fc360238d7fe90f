/*
 * Renders one bookmarked coupon as a recycler-list row and handles its selection and bookmark
 * toggling. onBindViewHolder fills the row from the CouponModel (photo, title, offer tag,
 * redeem-method badges, distance subtitle, bookmark count) and wires the click, long-click and
 * bookmark listeners. Selection state lives in the shared MultiSelector, keyed by adapter position
 * plus mItemNum, and is mirrored by the holder's checkbox and a dimmed detail container. In
 * private mode the bookmark icon only forwards to onUnBookClickListener. Otherwise BookmarkCoupon
 * and unBookmarkCoupon call BookmarkManager and update the model in their callbacks, with
 * isRunning and mSourceCount holding per-item state between the request and its response.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.util.DeviceUtil;
import unnamed.StringUtils;
import unnamed.SelectableHolder;
import unnamed.MultiSelector;
import unnamed.GoogleGpsManager;

public class BookmarkCouponItem extends NorviTixRecyclerViewItem<BookmarkCouponItem.OfferViewHolder> {

    /**
     * Shared by every instance. It is advanced only through generateViewId's compare-and-set loop,
     * so ids stay distinct across threads.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private ListItemClickListener<CouponModel> mOnClickListener;

    private CouponModel couponModel;
    private int regionId;
    /**
     * Passed with the adapter position as the second key to every MultiSelector call, so rows from
     * different sources with the same position keep separate selection state.
     */
    private int mItemNum;
    private View.OnClickListener onUnBookClickListener;
    private View.OnLongClickListener onLongClickListener;
    private MultiSelector mMultiSelector;
    /**
     * Bookmark count captured when a request starts. Success callbacks compute the new count from
     * it rather than from the model, which may change meanwhile.
     */
    private int mSourceCount;
    private boolean isPrivate = true;
    /**
     * True while a bookmark or unbookmark request is in flight. A second toggle is ignored until a
     * callback clears it.
     */
    private boolean isRunning = false;

    public BookmarkCouponItem(CouponModel couponModel, int regionId, int itemNum, ListItemClickListener<CouponModel> onClickListener, View.OnClickListener onUnBookClickListener, View.OnLongClickListener onLongClickListener,
                              MultiSelector multiSelector, boolean isPrivate) {
        this.couponModel = couponModel;
        this.regionId = regionId;
        this.mItemNum = itemNum;
        this.mOnClickListener = onClickListener;
        this.mMultiSelector = multiSelector;
        this.onUnBookClickListener = onUnBookClickListener;
        this.onLongClickListener = onLongClickListener;
        this.isPrivate = isPrivate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_bookmark_offer_item_layout;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View view) {
        return new OfferViewHolder(view, mMultiSelector);
    }

    @Override
    protected void onBindViewHolder(final OfferViewHolder viewHolder) {
        // A null model leaves the row unbound: no listeners, text or image are set.
        if (couponModel != null) {
            // Selection is bound before the checkbox state is read below, so isSelected reflects
            // this position and mItemNum.
            mMultiSelector.bindSelection(viewHolder, viewHolder.getAdapterPosition(), mItemNum);
            // The tag marks which coupon the recycled view currently shows. The network callbacks
            // compare it by identity before touching the row.
            viewHolder.itemView.setTag(couponModel);
            mSourceCount = couponModel.bookmarkedUserCount;

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox and dimming follow the new selection state only when
                    // toggleSelection reports it handled the tap. The item listener is called in
                    // both cases, so mOnClickListener must not be null.
                    if (mMultiSelector.toggleSelection(viewHolder)) {
                        if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum)) {
                            viewHolder.checkBox.setChecked(true);
                            viewHolder.detailContainer.setAlpha(0.5f);
                        } else {
                            viewHolder.checkBox.setChecked(false);
                            viewHolder.detailContainer.setAlpha(1f);
                        }
                    }
                    mOnClickListener.onItemClicked(couponModel);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press starts selection with this row selected. It does nothing while
                    // selection mode is already on, and returning true consumes the event so no
                    // click follows.
                    if (mMultiSelector.isSelectionMode() == false) {
                        mMultiSelector.setSelected(viewHolder.getAdapterPosition(), mItemNum, true);
                        viewHolder.checkBox.setChecked(true);
                        if (onLongClickListener != null)
                            onLongClickListener.onLongClick(v);
                    }
                    return true;
                }
            });

            viewHolder.checkBox.setChecked(mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum));
            // Outside selection mode the row is never dimmed, even if the checkbox was left
            // checked.
            if (mMultiSelector.isSelectionMode()) {
                if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum) || viewHolder.checkBox.isChecked()) {
                    viewHolder.detailContainer.setAlpha(0.5f);
                } else {
                    viewHolder.detailContainer.setAlpha(1f);
                }
            } else {
                viewHolder.detailContainer.setAlpha(1f);
            }

            // Only the first door photo is shown. A missing list, an empty list or null urls clear
            // the image instead.
            if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0 && couponModel.doorPhotos.get(0).urls != null)
                viewHolder.offerIcon.load(couponModel.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
            else
                viewHolder.offerIcon.loadImageUrl(null);

            viewHolder.isExclusive.setVisibility(couponModel.isExclusive ? View.VISIBLE : View.GONE);

            viewHolder.offerTitle.setText(couponModel.title);

            //增加 TM 的標籤
            String tag = couponModel.tmOfferDetail != null ? couponModel.tmOfferDetail.getTag() : null;
            // The tag text defaults to the raw tag. When the region's config supplies a
            // discount-type template, its "%@" placeholder is replaced by the tag; for example, a
            // template "%@ OFF" with tag "20%" yields "20% OFF". A missing config or empty
            // template keeps the raw tag.
            if (couponModel.isTMOffer && couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.getTag() != null) {

                CountryModel countryModel = RegionManager.getInstance(viewHolder.itemView.getContext()).getCountry(regionId);
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String tmType = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(viewHolder.itemView.getContext(), couponModel.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(tmType)) {
                        tag = tmType.replace("%@", couponModel.tmOfferDetail.getTag());
                    }
                }
                viewHolder.offerTag.setVisibility(View.VISIBLE);
                viewHolder.offerTag.setText(tag);
            } else {
                viewHolder.offerTag.setVisibility(View.GONE);
            }


            if (couponModel.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) { // Last Minute Only
                viewHolder.lmoView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lmoView.setVisibility(View.GONE);
            }

            if (couponModel.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_PRINT.value()) { // Print
                viewHolder.offerPrintIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.offerPrintIcon.setVisibility(View.GONE);
            }

            // The distance is left empty, and so left out of the subtitle, unless a POI exists,
            // GPS is available with a known location, and the first POI's distance is positive.
            String distance = "";
            DecimalFormat df = new DecimalFormat("#.#");
            if (couponModel.pois != null && couponModel.pois.size() > 0) {
                if (GoogleGpsManager.getInstance(viewHolder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(viewHolder.itemView.getContext()).getBestLocation() != null) {
                    if (couponModel.pois.get(0).distance > 0) {
                        // The distance is treated as kilometres and multiplied by 1000 for the
                        // thresholds. 0.456 gives 456 m, which falls to the last branch as
                        // (int)45.6 = 45, times 10, so "450m" (rounded down to tens). 2.34 gives
                        // 2340 > 999, so "2.3km". 150 gives ">100km".
                        if (couponModel.pois.get(0).distance * 1000 < 100)
                            distance = "<100m";
                        else if (couponModel.pois.get(0).distance * 1000 > 100000)
                            distance = ">100km";
                        else if (couponModel.pois.get(0).distance * 1000 > 999)
                            distance = df.format(couponModel.pois.get(0).distance) + "km";
                        else {
                            distance = (((int) (couponModel.pois.get(0).distance * 100)) * 10) + "m";
                        }
                    }
                }
            }

            // A distance alone never produces a subtitle: a name or a district must be present.
            if (couponModel.multiplePoiDisplayName != null || couponModel.multiplePoiDistrictName != null) {
                SpannableStringBuilder subtitle = formatPoiInfo(couponModel.multiplePoiDisplayName, couponModel.multiplePoiDistrictName, distance);
                viewHolder.offerSubTitle.setText(subtitle);
            } else {
                viewHolder.offerSubTitle.setText("");
            }
            // Counts above 999 are shown in thousands with one decimal, so 1234 gives "1.2K" and
            // 999 stays "999". The network callbacks later reformat with Util.covCountFormat
            // instead.
            String bookCount = couponModel.bookmarkedUserCount > 999 ? new DecimalFormat("#.#").format((float) couponModel.bookmarkedUserCount / 1000) + "K" : String.valueOf(couponModel.bookmarkedUserCount);
            viewHolder.bookCount.setText(bookCount);
            viewHolder.bookmarkImg.setSelected(couponModel.isBookmarked);

            // In private mode the icon only forwards to onUnBookClickListener, with the coupon set
            // as the view's tag. No request is made here.
            if (isPrivate) {
                viewHolder.bookmarkImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Clicks are blocked until the posted runnable runs on a later pass of the
                        // main loop, so a second tap delivered in the same pass is dropped.
                        v.setClickable(false);
                        if (onUnBookClickListener != null) {
                            v.setTag(couponModel);
                            onUnBookClickListener.onClick(v);
                        }

                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                v.setClickable(true);
                            }
                        });
                    }
                });
            } else {
                viewHolder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final AnimationSwitch animationSwitch, boolean isChecked) {
                        // Posted so the work runs after the switch finishes its own state change.
                        animationSwitch.post(new Runnable() {
                            @Override
                            public void run() {
                                // Guests get the icon reset through the helper and are sent to
                                // login with request code 1118. The item view's context must be an
                                // Activity for this cast.
                                if (AuthStore.getIsGuest()) {
                                    BookmarkWidgetHelper.setBookmarkIcon(animationSwitch);

                                    Intent intent = new Intent(viewHolder.itemView.getContext(), ORLoginActivity.class);
                                    intent.putExtra("registerPhoneOnly", true);

                                    ((Activity) viewHolder.itemView.getContext()).startActivityForResult(intent, 1118);
                                } else {
                                    if (isPrivate) {
                                        if (couponModel.isBookmarked && onUnBookClickListener != null) {
                                            viewHolder.bookmarkImg.setTag(couponModel);
                                            onUnBookClickListener.onClick(viewHolder.bookmarkImg);
                                        }
                                    } else if (isRunning == false) {
                                        // The flag and the disabled switch block re-entry until a
                                        // callback restores both. mSourceCount is refreshed from
                                        // the model so the callback's ±1 starts from the current
                                        // count.
                                        isRunning = true;
                                        mSourceCount = couponModel.bookmarkedUserCount;
                                        viewHolder.bookmarkImg.setEnabled(false);
                                        // The request direction comes from the model's current
                                        // state, not from isChecked.
                                        if (couponModel.isBookmarked) {
                                            unBookmarkCoupon(viewHolder);
                                        } else {
                                            BookmarkCoupon(viewHolder);
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Joins name, district in parentheses and distance, bolding only the distance. ("Central",
     * "Wan Chai", "450m") gives "Central (Wan Chai) 450m" with "450m" bold. The span starts at
     * length minus distance length, so it covers exactly the appended distance text.
     */
    private SpannableStringBuilder formatPoiInfo(String poiName, String district, String distance) {
        SpannableStringBuilder subtitle = new SpannableStringBuilder();
        if (!StringUtils.isNullOrEmpty(poiName)) {
            subtitle.append(poiName);
        }

        if (!StringUtils.isNullOrEmpty(district)) {
            subtitle.append(" (" + district + ")");
        }

        if (!StringUtils.isNullOrEmpty(distance)) {
            subtitle.append(" " + distance);
            subtitle.setSpan(new StyleSpan(Typeface.BOLD), subtitle.length() - distance.length(), subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return subtitle;
    }

    /**
     * Sends couponId and regionId to the bookmark endpoint. The model changes only when the
     * response arrives.
     */
    private void BookmarkCoupon(final BookmarkCouponItem.OfferViewHolder holder) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("couponId", String.valueOf(couponModel.couponId));
        paramMap.put("regionId", String.valueOf(regionId));

        BookmarkManager.getInstance().bookmarkCoupon(holder.itemView.getContext(), paramMap, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int i, int i1, byte[] responseBody, Boolean aBoolean) {
                // Callbacks may arrive after the screen closes. Nothing is updated once the
                // Activity is finishing, so isRunning and the disabled switch then stay as they
                // were.
                if (holder.itemView.getContext() == null || ((Activity)holder.itemView.getContext()).isFinishing())
                    return;
                couponModel.isBookmarked = true;
                // Count becomes the value captured at toggle time plus one; 41 bookmarks before
                // gives 42.
                couponModel.bookmarkedUserCount = mSourceCount + 1;
                isRunning = false;
                holder.bookmarkImg.setEnabled(true);
                // Identity check against the view's tag. If the holder was recycled for another
                // coupon meanwhile, the model is still updated but the row's text is left alone.
                if (holder.itemView.getTag() == couponModel) {
                    holder.bookCount.setText(Util.covCountFormat(couponModel.bookmarkedUserCount));
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception error, Boolean aBoolean) {
                if (holder.itemView.getContext() == null || ((Activity)holder.itemView.getContext()).isFinishing())
                    return;
                // On failure the model and icon return to not bookmarked. The count is never
                // changed on this path.
                couponModel.isBookmarked = false;
                isRunning = false;
                holder.bookmarkImg.setEnabled(true);
                if (holder.itemView.getTag() == couponModel) {
                    holder.bookmarkImg.setSelected(false);
                }
            }
        });
    }

    /**
     * Mirror of BookmarkCoupon: same parameters, sent to the unbookmark endpoint.
     */
    private void unBookmarkCoupon(final BookmarkCouponItem.OfferViewHolder holder) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("couponId", String.valueOf(couponModel.couponId));
        paramMap.put("regionId", String.valueOf(regionId));

        BookmarkManager.getInstance().unBookmarkCoupon(holder.itemView.getContext(), paramMap, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int i, int i1, byte[] responseBody, Boolean aBoolean) {
                if (holder.itemView.getContext() == null || ((Activity)holder.itemView.getContext()).isFinishing())
                    return;
                couponModel.isBookmarked = false;
                // Count becomes the captured value minus one; 42 before gives 41.
                couponModel.bookmarkedUserCount = mSourceCount - 1;
                isRunning = false;
                holder.bookmarkImg.setEnabled(true);
                if (holder.itemView.getTag() == couponModel) {
                    holder.bookCount.setText(Util.covCountFormat(couponModel.bookmarkedUserCount));
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception error, Boolean aBoolean) {
                if (holder.itemView.getContext() == null || ((Activity)holder.itemView.getContext()).isFinishing())
                    return;
                // On failure the coupon is restored as bookmarked and, if the row still shows it,
                // the icon is reselected.
                couponModel.isBookmarked = true;
                isRunning = false;
                holder.bookmarkImg.setEnabled(true);
                if (holder.itemView.getTag() == couponModel) {
                    holder.bookmarkImg.setSelected(true);
                }
            }
        });
    }

    // 產生唯一的 view id，超過 0xFFFFFF 時從 1 重新開始
    private int generateViewId() {
        // Compare-and-set retries when another thread advanced the counter between get and set.
        // The returned value is the pre-increment one, so the first id is 1 and none is ever 0.
        int current;
        int next;
        do {
            current = sNextGeneratedId.get();
            next = current + 1;
            if (next > 16777215) {
                next = 1;
            }
        } while (!sNextGeneratedId.compareAndSet(current, next));
        return current;
    }

    /**
     * Holds the row's views and reacts to MultiSelector's selectable and activated callbacks.
     * isEditMode tracks the last mode seen so the view state changes only on transitions.
     */
    public static class OfferViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {

        private NetworkImageView offerIcon;
        private TextView isExclusive, offerTitle, offerSubTitle, isTMOffer, offerAddress, distance, offerTag;
        private ImageView offerPrintIcon;
        private View lmoView;
        private TextView offValidTill;
        private AnimationSwitch bookmarkImg;
        private TextView bookCount;
        private View detailContainer;
        /**
         * The same MultiSelector as the item. setSelectable reads its selection mode.
         */
        private MultiSelector multiSelector;
        private boolean mIsSelectable = false;
        private boolean isEditMode;
        private CheckBox checkBox;

        public OfferViewHolder(View itemView, MultiSelector selector) {
            super(itemView);

            multiSelector = selector;
            detailContainer = itemView.findViewById(R.id.offer_detail);
            checkBox = (CheckBox) itemView.findViewById(R.id.offer_checkbox);
            offerIcon = (NetworkImageView) itemView.findViewById(R.id.offer_icon);
            offerTitle = (TextView) itemView.findViewById(R.id.offer_title);
            offerSubTitle = (TextView) itemView.findViewById(R.id.offer_sub_title);
            isExclusive = (TextView) itemView.findViewById(R.id.item_exclusive);
            isTMOffer = (TextView) itemView.findViewById(R.id.item_tm);
            offerTag = (TextView) itemView.findViewById(R.id.offer_tag);
            lmoView = itemView.findViewById(R.id.lmo_text);
            offerPrintIcon = (ImageView) itemView.findViewById(R.id.offer_print_icon);
            bookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.item_book_icon);
            bookCount = (TextView) itemView.findViewById(R.id.item_book_count);

            //圖片高度設為螢幕寬度的一半
            int width = DeviceUtil.getScreenWidth(itemView.getContext()) / 2;
            ViewGroup.LayoutParams params = offerIcon.getLayoutParams();
            params.height = width;
            offerIcon.setLayoutParams(params);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Listeners capture the bound coupon and holder. Clearing them keeps a recycled view
            // from acting on its old coupon before it is bound again.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            bookmarkImg.setOnClickListener(null);
            bookmarkImg.setOnCheckedChangeListener(null);
        }

        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean isSelectable) {
            itemView.setActivated(isSelectable);
        }

        public boolean isSelectable() {
            return mIsSelectable;
        }

        @Override
        public void setSelectable(boolean isSelectable) {

            mIsSelectable = isSelectable;
            // updateMode runs only when selection mode differs from isEditMode, so repeated calls
            // in the same mode do not reset the checkbox or alpha.
            if (multiSelector.isSelectionMode()) {
                if (!isEditMode) {
                    isEditMode = true;
                    updateMode();
                }
            } else {
                if (isEditMode) {
                    isEditMode = false;
                    updateMode();
                }
            }

        }

        private void updateMode() {
            // Entering selectable mode dims only rows already checked. Leaving it restores full
            // opacity and unchecks the box.
            if (mIsSelectable) {

                if (checkBox.isChecked())
                    detailContainer.setAlpha(0.5f);
            } else {
                detailContainer.setAlpha(1f);
                checkBox.setChecked(false);
            }
        }
    }
}
