/*
 * Renders one bookmarked coupon as a list row and handles its clicks, multi-select state and
 * bookmark toggle. onBindViewHolder fills the image, the title with its sold count, the prices,
 * the discount tag, a place line with distance, the last-minute badge and the bookmark count.
 * Title and place line are laid out against a static text width that is read from the text view's
 * parent once, after the first layout pass, and then reused by every item. In private mode, a tap
 * on the bookmark icon passes the coupon to the caller's un-bookmark listener. Otherwise the
 * switch sends a bookmark or un-bookmark request through BookmarkManager and updates the coupon
 * when the reply arrives. The inner view holder dims or resets the row as the shared MultiSelector
 * enters or leaves selection mode.
 */
package com.norvitix.android.ui.activity.bookmarks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.norvitix.android.ui.activity.offers.OfferVoucherItem;
import com.norvitix.android.ui.activity.profile.Util;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.GoogleGpsManager;
import unnamed.MultiSelector;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.util.DeviceUtil;
import unnamed.SelectableHolder;
import unnamed.StringUtils;

/**
 * Each instance wraps one coupon; its fields belong to that row, while txtWidth is static and
 * shared by all rows.
 */
public class BookmarkVoucherItem extends NorviTixRecyclerViewItem<BookmarkVoucherItem.OfferViewHolder> {

    /**
     * The bookmark callbacks change this object (isBookmarked, bookmarkedUserCount), so a later
     * bind shows the new values; it is also stored as the view tag and compared by identity to see
     * whether a holder still shows it.
     */
    private CouponModel coupon;
    private ListItemClickListener<CouponModel> listItemClickListener;
    /**
     * Passed with the adapter position to every MultiSelector call made by this item.
     */
    private int mItemNum;
    private MultiSelector mMultiSelector;
    private int regionId;
    /**
     * Compared as a string with the RetentionOffer value during every bind, so it must not be
     * null.
     */
    private String mCouponType;
    /**
     * Snapshot of bookmarkedUserCount taken at bind time and again before each request; callbacks
     * write snapshot plus or minus one, so 12 becomes 13 after a successful bookmark.
     */
    private int mSourceCount;
    private View.OnClickListener onUnBookClickListener;
    private View.OnLongClickListener onLongClickListener;
    private boolean isPrivate = true;
    /**
     * Set before a bookmark request and cleared in its callbacks; while it is true, further switch
     * changes are dropped.
     */
    private boolean isRunning = false;
    private View.OnClickListener editCartClickListener;

    /**
     * multiSelector must not be null: the bind code and the view holder call it without checks.
     */
    public BookmarkVoucherItem(CouponModel coupon, int itemNum, int regionId, String couponType, ListItemClickListener<CouponModel> listItemClickListener, View.OnClickListener onUnBookClickListener, View.OnLongClickListener longClickListener, MultiSelector multiSelector, boolean isPrivate) {
        this.coupon = coupon;
        this.listItemClickListener = listItemClickListener;
        this.mCouponType = couponType;
        this.regionId = regionId;
        this.mItemNum = itemNum;
        this.mMultiSelector = multiSelector;
        this.onUnBookClickListener = onUnBookClickListener;
        this.onLongClickListener = longClickListener;
        this.isPrivate = isPrivate;
    }

    /**
     * The fragment also hands over its edit-cart action (VoucherEditCartActivity); this item's
     * layout has no view for it, so it is only kept.
     */
    public BookmarkVoucherItem(CouponModel coupon, int itemNum, int regionId, String couponType, ListItemClickListener<CouponModel> listItemClickListener, View.OnClickListener onUnBookClickListener, View.OnLongClickListener longClickListener, MultiSelector multiSelector, boolean isPrivate, View.OnClickListener editCartClickListener) {
        // Delegates so that all shared fields are assigned in one place.
        this(coupon, itemNum, regionId, couponType, listItemClickListener, onUnBookClickListener, longClickListener, multiSelector, isPrivate);
        this.editCartClickListener = editCartClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookmarks_offer_viewer;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View view) {
        // The holder keeps the same selector so that setSelectable can read the selection mode.
        return new OfferViewHolder(view, mMultiSelector);
    }

    @Override
    protected void onBindViewHolder(final OfferViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClicked(coupon);
                }
            }
        });
        // Hands this holder, its adapter position and mItemNum to the selector before the
        // selection state is read below.
        mMultiSelector.bindSelection(holder, holder.getAdapterPosition(), mItemNum);
        // The async bookmark callbacks compare this tag with their coupon and update the count or
        // switch only when the holder was not rebound to another coupon meanwhile.
        holder.itemView.setTag(coupon);
        mSourceCount = coupon.bookmarkedUserCount;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox and the dimming are synced only when toggleSelection returns true;
                // the item click listener is called either way.
                if (mMultiSelector.toggleSelection(holder)) {
                    if (mMultiSelector.isSelected(holder.getAdapterPosition(), mItemNum)) {
                        holder.checkBox.setChecked(true);
                        holder.detailContainer.setAlpha(0.5F);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.detailContainer.setAlpha(1.0F);
                    }
                }
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClicked(coupon);
                }
            }
        });
        // Outside selection mode, a long press marks this row selected; the checkbox is checked
        // and the caller notified only when a long-click listener was given. Returning true
        // consumes the event, so no normal click follows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!mMultiSelector.isSelectionMode()) {
                    mMultiSelector.setSelected(holder.getAdapterPosition(), mItemNum, true);
                    if (onLongClickListener != null) {
                        holder.checkBox.setChecked(true);
                        onLongClickListener.onLongClick(view);
                    }
                }
                return true;
            }
        });
        // Recycled holders keep the old checkbox state, so it is reset from the selector on every
        // bind.
        holder.checkBox.setChecked(mMultiSelector.isSelected(holder.getAdapterPosition(), mItemNum));
        // A row is dimmed to half alpha only in selection mode and only when selected or checked;
        // in all other cases it is fully opaque.
        if (mMultiSelector.isSelectionMode()) {
            if (mMultiSelector.isSelected(holder.getAdapterPosition(), mItemNum) || holder.checkBox.isChecked()) {
                holder.detailContainer.setAlpha(0.5F);
            } else {
                holder.detailContainer.setAlpha(1.0F);
            }
        } else {
            holder.detailContainer.setAlpha(1.0F);
        }
        // Uses the URLs of the first door photo; a null or empty list, or null URLs, shows the
        // default drawable instead.
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            holder.offerIcon.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
        } else {
            holder.offerIcon.setImageResource(R.drawable.default_bg_02);
        }

        // The appended text is the voucher_bought string built from getBoughtCount when soldAmount
        // is positive, and the raw getBoughtCount result otherwise; setVoucherSubTitle appends it
        // only when it is longer than one character.
        setGlobalLayoutListener(holder, holder.offerTitle, coupon.title.trim(),
                coupon.soldAmount > 0 ? holder.itemView.getResources().getString(R.string.voucher_bought, OfferVoucherItem.getBoughtCount(coupon.soldAmount))
                : OfferVoucherItem.getBoughtCount(coupon.soldAmount));
        // Stays empty unless there is a POI, GPS is available with a best location, and the first
        // POI distance is positive.
        String distance = "";
        DecimalFormat formatter = new DecimalFormat("#.#");
        if (coupon.pois != null && coupon.pois.size() > 0) {
            if (GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null) {
                if (coupon.pois.get(0).distance > 0) {
                    // The distance is in kilometres and is compared in metres: 0.05 gives 50 m and
                    // shows "<100m", and 2.34 gives 2340 m and shows "2.3km".
                    if (coupon.pois.get(0).distance * 1000 < 100) {
                        distance = "<100m";
                    } else if (coupon.pois.get(0).distance * 1000 > 999) {
                        distance = formatter.format(coupon.pois.get(0).distance) + "km";
                    } else {
                        // The value is truncated to tens of metres: 0.456 km gives (int) 45.6 =
                        // 45, times 10, so "450m".
                        distance = (int) (coupon.pois.get(0).distance * 100) * 10 + "m";
                    }
                }
            }
        }


        if (coupon != null && coupon.tmOfferDetail != null) {
            if (!StringUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                // A price tag longer than four characters drops from 30sp to 24sp, so "1234" shows
                // at 30sp and "12345" at 24sp.
                if (coupon.tmOfferDetail.getDiscountPriceTag().length() > 4) {
                    holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F);
                } else {
                    holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30F);
                }
                holder.offer_price.setText(String.valueOf(coupon.tmOfferDetail.getDiscountPriceTag()));
            } else {
                holder.offer_price.setText("");
            }

            if (!StringUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                holder.offer_price_original.setText(coupon.tmOfferDetail.getOriginalPriceTag());
            } else {
                holder.offer_price_original.setText("");
            }


            // Starts as the raw tag; for TM offers with a non-blank tag, the region's
            // discount-type template replaces it, with "%@" swapped for the tag, so a template "%@
            // OFF" and tag "30%" give "30% OFF".
            String offerTag = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;
            if (coupon.isTMOffer && coupon.tmOfferDetail != null && !StringUtils.isBlank(coupon.tmOfferDetail.getTag())) {
                // The country is looked up by regionId; if the country, its tmConfig or its
                // offerConfig is missing, or the template is blank, the raw tag is shown.
                CountryModel model = RegionManager.getInstance(holder.itemView.getContext()).getCountry(regionId);
                if (model != null && model.tmConfig != null && model.tmConfig.offerConfig != null) {
                    String tag = model.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isBlank(tag)) {
                        offerTag = tag.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }

                holder.offerTag.setVisibility(View.VISIBLE);
                holder.offerTag.setText(offerTag);
            } else {
                holder.offerTag.setVisibility(View.GONE);
            }
            holder.offerSubTitle.setVisibility(View.VISIBLE);
            // The place line text is set only when the coupon has at least one POI.
            if (coupon.pois != null && coupon.pois.size() > 0) {
                // Multi-POI offers show the voucher_multiple_poi string built from the first POI's
                // name and district name, with an empty district when it is null.
                if (coupon.tmOfferDetail.isMultiPoi() && (coupon.pois.get(0).name != null || (coupon.pois.get(0).district != null && coupon.pois.get(0).district.getName() != null))) {
                    setInfoLayoutListener(holder, holder.offerSubTitle,
                            holder.itemView.getContext().getString(R.string.voucher_multiple_poi, coupon.pois.get(0).name, coupon.pois.get(0).district != null ? coupon.pois.get(0).district.getName() : ""),
                            distance);
                } else {
                    // formatPoiInfo receives a null distance here, so it returns plain "name
                    // (district)"; the distance is passed separately to setInfoLayoutListener.
                    if (coupon.multiplePoiDisplayName != null || coupon.multiplePoiDistrictName != null) {
                        setInfoLayoutListener(holder, holder.offerSubTitle,
                                formatPoiInfo(coupon.multiplePoiDisplayName,
                                        coupon.multiplePoiDistrictName, null).toString().trim(), distance);
                    } else {
                        holder.offerSubTitle.setText("");
                    }
                }
            }
        }

        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) {
            holder.lmoView.setVisibility(View.VISIBLE);
        } else {
            holder.lmoView.setVisibility(View.GONE);
        }
        holder.bookmarkImg.setSelected(coupon.isBookmarked);
        // The count text comes from the coupon's current bookmarkedUserCount and is formatted by
        // Util.covCountFormat.
        holder.bookCount.setText(Util.covCountFormat(coupon.bookmarkedUserCount));
        holder.bookmarkImg.setSelected(coupon.isBookmarked);
        if (isPrivate) {
            holder.bookmarkImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The view stays unclickable until the posted runnable runs on a later
                    // message-loop pass, so repeated taps queued before then are ignored; the
                    // coupon is put in the tag for the listener to read.
                    v.setClickable(false);
                    if (onUnBookClickListener != null) {
                        v.setTag(coupon);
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
            holder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(AnimationSwitch switchView, boolean isChecked) {
                    // The handling is deferred with post, so it runs after the switch's change
                    // dispatch has returned.
                    switchView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guests are sent to the login screen with registerPhoneOnly set, and
                            // no request is sent.
                            if (AuthStore.getIsGuest()) {
                                Intent mIntent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                                mIntent.putExtra("registerPhoneOnly", true);
                                holder.itemView.getContext().startActivity(mIntent);
                            } else {
                                if (isPrivate) {
                                    if (coupon.isBookmarked && onUnBookClickListener != null) {
                                        holder.bookmarkImg.setTag(coupon);
                                        onUnBookClickListener.onClick(holder.bookmarkImg);
                                    }
                                } else {
                                    if (isRunning) {
                                        return;
                                    }
                                    // The flag and the disabled switch both block overlapping
                                    // requests; the snapshot is retaken so the callback adjusts
                                    // the count from its value at this moment.
                                    isRunning = true;
                                    mSourceCount = coupon.bookmarkedUserCount;
                                    holder.bookmarkImg.setEnabled(false);
                                    // The request direction follows coupon.isBookmarked, not the
                                    // isChecked value reported by the switch.
                                    if (coupon.isBookmarked) {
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
        // Retention offers hide both the divider and the item line; every other type shows them.
        if (mCouponType.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))) {
            holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item_line).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds "title (district) distance" and skips each empty part; only the distance characters
     * get the bold and colour spans. For example, "Shop", "Central" and "1.2km" give "Shop
     * (Central) 1.2km", with the spans over the last five characters.
     */
    private SpannableStringBuilder formatPoiInfo(String voucherTitle, String districtName, String distance) {
        SpannableStringBuilder spanable = new SpannableStringBuilder();
        if (!StringUtils.isEmpty(voucherTitle)) {
            spanable.append(voucherTitle);
        }
        if (!StringUtils.isEmpty(districtName)) {
            spanable.append(" (" + districtName + ")");
        }
        if (!StringUtils.isEmpty(distance)) {
            spanable.append(" " + distance);
            spanable.setSpan(new StyleSpan(Typeface.BOLD),
                    spanable.length() - distance.length(), spanable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 粗体
            spanable.setSpan(new ForegroundColorSpan(Color.parseColor("#3e3e3e")),
                    spanable.length() - distance.length(), spanable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字色
        }


        return spanable;
    }

    /**
     * Sends couponId and regionId as strings; when the call succeeds, the coupon becomes
     * bookmarked and its count becomes the snapshot plus one.
     */
    private void BookmarkCoupon(final OfferViewHolder holder) {
        Map<String, String> map = new HashMap<>();
        map.put("couponId", String.valueOf(coupon.couponId));
        map.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().bookmarkCoupon(holder.itemView.getContext(), map, new IResponseHandler<Boolean>() {

            @Override
            public void onSuccess(int code, int method, byte[] data, Boolean result) {
                // The context is cast to Activity, so the row must sit in an Activity; if it is
                // finishing, the callback returns before any state changes.
                if (holder.itemView.getContext() == null || ((Activity) holder.itemView.getContext()).isFinishing()) {
                    return;
                }
                coupon.isBookmarked = true;
                coupon.bookmarkedUserCount = mSourceCount + 1;
                isRunning = false;

                holder.bookmarkImg.setEnabled(true);
                // The count view is updated only if the holder still shows this coupon; otherwise
                // the next bind shows the updated coupon.
                if (holder.itemView.getTag() == coupon) {
                    holder.bookCount.setText(Util.covCountFormat(coupon.bookmarkedUserCount));
                }

            }

            @Override
            public void onFailure(int code, int method, Exception error, Boolean result) {
                if (holder.itemView.getContext() == null || ((Activity) holder.itemView.getContext()).isFinishing()) {
                    return;
                }
                // On failure the count is left unchanged, and the switch is unselected when the
                // holder still shows this coupon.
                coupon.isBookmarked = false;
                isRunning = false;
                holder.bookmarkImg.setEnabled(true);
                if (holder.itemView.getTag() == coupon) {
                    holder.bookmarkImg.setSelected(false);
                }

            }
        });
    }

    /**
     * Mirrors BookmarkCoupon: success clears the flag and sets the count to the snapshot minus
     * one, while failure restores the flag to true and reselects the switch.
     */
    private void unBookmarkCoupon(final OfferViewHolder holder) {

        Map<String, String> map = new HashMap<>();
        map.put("couponId", String.valueOf(coupon.couponId));
        map.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(holder.itemView.getContext(), map, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int code, int method, byte[] data, Boolean result) {
                if (holder.itemView.getContext() == null || ((Activity) holder.itemView.getContext()).isFinishing()) {
                    return;
                }
                coupon.isBookmarked = false;
                coupon.bookmarkedUserCount = mSourceCount - 1;
                isRunning = false;

                holder.bookmarkImg.setEnabled(true);
                if (holder.itemView.getTag() == coupon) {
                    holder.bookCount.setText(Util.covCountFormat(coupon.bookmarkedUserCount));
                }

            }


            @Override
            public void onFailure(int code, int method, Exception error, Boolean result) {
                if (holder.itemView.getContext() == null || ((Activity) holder.itemView.getContext()).isFinishing()) {
                    return;
                }
                coupon.isBookmarked = true;
                isRunning = false;
                holder.bookmarkImg.setEnabled(true);
                if (holder.itemView.getTag() == coupon) {
                    holder.bookmarkImg.setSelected(true);
                }


            }
        });
    }

    /**
     * Clears the text first. If txtWidth is already known, it renders at once; otherwise it posts
     * until after layout, stores the parent's width in the static txtWidth and then renders, and
     * every later item reuses that width.
     */
    private void setInfoLayoutListener(final OfferViewHolder holder, final TextView textView, final String mContent, final String jointContent) {
        textView.setText("");
        if (txtWidth > 0) {
            setVoucherInfo(textView, mContent, jointContent);
        } else {

            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    txtWidth = ((View) textView.getParent()).getWidth();
                    setVoucherInfo(textView, mContent, jointContent);
                }
            });
        }
    }

    /**
     * Sets the POI info text, appending the distance in bold; long text is split over three lines
     *
     * @param textView
     */
    private void setVoucherInfo(TextView textView, String mContent, String jointContent) {
        // Empty content or a null distance returns early and leaves the text that the caller
        // cleared.
        if (textView == null || StringUtils.isEmpty(mContent)) {
            return;
        }
        if (jointContent == null) {
            return;
        }
        SpannableStringBuilder builder;
        // A distance of zero or one character is treated as absent, and only the content is shown.
        if (jointContent.length() > 1) {
            TextPaint paint = textView.getPaint();
            int paddingLeft = textView.getPaddingLeft();
            int paddingRight = textView.getPaddingRight();
            paint.setSubpixelText(true);
            String preJointString = mContent + jointContent;

            int reservedLength = mContent.length() + jointContent.length();
            // Counts how many characters of content plus distance fit in one row of txtWidth minus
            // the horizontal padding.
            int breakTextFirstRow = paint.breakText(preJointString, 0, reservedLength, true, txtWidth - paddingLeft - paddingRight, null);
            int lastSpaceIndexFirstRow;
            // When the whole content fits in the first row, no break point is searched and the
            // index stays -1.
            if (mContent.length() < breakTextFirstRow) {
                lastSpaceIndexFirstRow = -1;
            } else {
                lastSpaceIndexFirstRow = mContent.substring(0, breakTextFirstRow).lastIndexOf(" ");
            }
            // The manual three-row split is used only when the full text is at least three rows
            // wide; shorter text becomes "content distance" and the TextView wraps it.
            if ((txtWidth - paddingLeft - paddingRight) * 3 <= (int) paint.measureText(mContent + jointContent)) {
                String str1;
                String str2;
                int allowedWidth = txtWidth - paddingLeft - paddingRight;
                int joinedStrWidth = (int) paint.measureText(jointContent);
                int strLen = allowedWidth - joinedStrWidth;
                String str3;
                // Breaks row one at its last space, then searches the next breakTextFirstRow minus
                // one characters for a second space. For example, with a break count of 20 and a
                // space at 15, row one is characters 0 to 14; a space 10 into the window ends row
                // two at 26, and row three starts at 27.
                if (lastSpaceIndexFirstRow > -1) {
                    str1 = mContent.substring(0, lastSpaceIndexFirstRow) + "\n";
                    int secondRowSpace = mContent.substring(lastSpaceIndexFirstRow + 1, lastSpaceIndexFirstRow + breakTextFirstRow).lastIndexOf(" ");
                    int secondRowEnd = secondRowSpace > -1 ? lastSpaceIndexFirstRow + 1 + secondRowSpace : lastSpaceIndexFirstRow + breakTextFirstRow;
                    str2 = mContent.substring(lastSpaceIndexFirstRow + 1, secondRowEnd) + "\n";
                    str3 = mContent.substring(secondRowSpace > -1 ? secondRowEnd + 1 : secondRowEnd, mContent.length());
                } else {
                    str1 = mContent.substring(0, breakTextFirstRow) + "\n";
                    str2 = mContent.substring(breakTextFirstRow, breakTextFirstRow + breakTextFirstRow) + "\n";
                    str3 = mContent.substring(breakTextFirstRow * 2, mContent.length());
                }
                // Row three is ellipsized to the row width minus the distance width, so the
                // appended distance still fits on that row.
                str3 = TextUtils.ellipsize(str3, paint, strLen, TextUtils.TruncateAt.END) + " " + jointContent;
                builder = new SpannableStringBuilder(str1 + str2 + str3);
            } else {
                builder = new SpannableStringBuilder();
                builder.append(mContent).append(" ").append(jointContent);
            }

            // Both spans cover exactly the last jointContent.length() characters, which is the
            // appended distance in either branch.
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    builder.length() - jointContent.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 粗体
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3e3e3e")),
                    builder.length() - jointContent.length(), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字色
        } else {
            builder = new SpannableStringBuilder();
            builder.append(mContent);
        }
        textView.setText(builder);
    }


    /**
     * Same deferral as setInfoLayoutListener, but for the title; both fill the same static
     * txtWidth, so whichever parent is measured first sets it.
     */
    private void setGlobalLayoutListener(final OfferViewHolder holder, final TextView textView, final String mContent, final String jointContent) {
        textView.setText("");
        if (txtWidth > 0) {
            setVoucherSubTitle(textView, mContent, jointContent);
        } else {

            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    txtWidth = ((View) textView.getParent()).getWidth();
                    setVoucherSubTitle(textView, mContent, jointContent);
                }
            });
        }
    }

    /**
     * Lays out the title in at most two rows: the title in bold, with the bought text appended in
     * a smaller, coloured style.
     */
    private void setVoucherSubTitle(TextView textView, String mContent, String jointContent) {
        if (textView == null || mContent == null || jointContent == null) {
            return;
        }
        SpannableStringBuilder builder;

        if (jointContent.length() > 1) {
            TextPaint paint = textView.getPaint();
            // Changes the text view's own paint to bold before measuring, so the break count
            // matches the bold title; the typeface is reset to default after measuring.
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            int paddingLeft = textView.getPaddingLeft();
            int paddingRight = textView.getPaddingRight();
            paint.setSubpixelText(true);
            String preJointString = mContent + jointContent;

            int reservedLength = mContent.length() + jointContent.length();
            int breakTextFirstRow = paint.breakText(preJointString, 0, reservedLength, true, txtWidth - paddingLeft - paddingRight, null);
            int lastSpaceIndexFirstRow;
            if (mContent.length() < breakTextFirstRow) {
                lastSpaceIndexFirstRow = -1;
            } else {
                lastSpaceIndexFirstRow = mContent.substring(0, breakTextFirstRow).lastIndexOf(" ");
            }

            String footer = "...";
            String finalContent;
            String line1;
            // measure the appended text at its 13sp span size, then restore the paint's size
            float textSize = paint.getTextSize();
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13F, textView.getResources().getDisplayMetrics()));
            int lastTextWidth = (int) paint.measureText(jointContent);
            paint.setTextSize(textSize);
            int footerWidth = (int) paint.measureText(footer);
            // Width left for the ellipsized second row: for example, txtWidth 320 with padding 10
            // and 10, bought text 60 and "..." 12 leaves 228.
            int lastWidth = txtWidth - paddingLeft - paddingRight - lastTextWidth - footerWidth;
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // A title longer than one row is split at the last space, or hard at the break count,
            // and the remainder is ellipsized to one row, followed by the bought text.
            if (mContent.length() > breakTextFirstRow) {
                String middleContent;
                if (lastSpaceIndexFirstRow > -1) {
                    line1 = mContent.substring(0, lastSpaceIndexFirstRow) + "\n";
                    middleContent = mContent.substring(lastSpaceIndexFirstRow + 1, mContent.length());


                } else {
                    line1 = mContent.substring(0, breakTextFirstRow) + "\n";
                    middleContent = mContent.substring(breakTextFirstRow, mContent.length());

                }
                middleContent = TextUtils.ellipsize(middleContent, paint, lastWidth, TextUtils.TruncateAt.END).toString();
                finalContent = middleContent + " " + jointContent;
            } else {
                // A title that fits stays on one row; the bought text goes to a new row if the
                // combined characters exceed the break count, and otherwise follows after two
                // spaces.
                line1 = mContent;
                if (mContent.length() + jointContent.length() > breakTextFirstRow) {
                    finalContent = "\n" + jointContent;
                } else {
                    finalContent = "  " + jointContent;
                }
            }
            paint.setTypeface(Typeface.DEFAULT);
            builder = new SpannableStringBuilder(line1 + finalContent);
            // The last jointContent.length() characters get the colour and a size of 13 in dip
            // units, and everything before them is bold.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#7b7b7b")),
                    builder.length() - jointContent.length(), builder.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 字色

            builder.setSpan(new AbsoluteSizeSpan(13, true), builder.length() - jointContent.length(), builder.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length() - jointContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 粗体

        } else {
            // Without bought text, the whole title is bold and ends with an ellipsis when it is
            // too long.
            builder = new SpannableStringBuilder(mContent);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, mContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 粗体
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        textView.setText(builder);
    }


    /**
     * Zero until the first posted measurement, and then shared by every instance and by both the
     * title and the place line.
     */
    private static int txtWidth;


    /**
     * Non-static inner class, so each holder keeps a reference to the item that created it.
     */
    public class OfferViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        private NetworkImageView offerIcon;
        private TextView offerTitle;
        private TextView offerSubTitle;
        private TextView offer_price;
        private TextView offer_price_original;
        private TextView offerTag;
        private TextView offer_bought;
        private CheckBox checkBox;
        private View lmoView;
        private AnimationSwitch bookmarkImg;
        private TextView bookCount;
        private View detailContainer;
        private MultiSelector multiSelector;
        private boolean mIsSelectable = false;
        private boolean isEditMode;

        private OfferViewHolder(View itemView, MultiSelector multiSelector) {
            super(itemView);
            this.multiSelector = multiSelector;
            // The container is the whole item view, so dimming fades the entire row, checkbox
            // included.
            this.detailContainer = itemView;
            offerIcon = (NetworkImageView) itemView.findViewById(R.id.offer_icon);
            offerTitle = (TextView) itemView.findViewById(R.id.offer_title);
            offerSubTitle = (TextView) itemView.findViewById(R.id.offer_sub_title);
            offer_price = (TextView) itemView.findViewById(R.id.offer_price);
            offer_price_original = (TextView) itemView.findViewById(R.id.offer_price_original);
            checkBox = (CheckBox) itemView.findViewById(R.id.selected_view);
            offerTag = (TextView) itemView.findViewById(R.id.offer_tag);
            lmoView = itemView.findViewById(R.id.lmo_view);
            bookmarkImg = (AnimationSwitch) itemView.findViewById(R.id.bookmark_img);
            bookCount = (TextView) itemView.findViewById(R.id.book_count);
            // The image height is set to half the screen width.
            final int width = DeviceUtil.getScreenWidth(itemView.getContext()) / 2;
            final ViewGroup.LayoutParams layoutParams = offerIcon.getLayoutParams();
            layoutParams.height = width;
            offerIcon.setLayoutParams(layoutParams);
            // setFlags replaces the paint's flags with strike-through and anti-alias, which gives
            // the original price its crossed-out look.
            offer_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * Removing the listeners stops a recycled holder from acting on its previous coupon until
         * it is bound again.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            bookmarkImg.setOnClickListener(null);
            bookmarkImg.setOnCheckedChangeListener(null);
        }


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

        /**
         * Set the selectable mode of ViewHolder
         */
        @Override
        public void setSelectable(boolean mIsSelectable) {
            // updateMode runs only when the selector's selection mode differs from isEditMode, so
            // repeated calls in the same mode leave the row as it is.
            this.mIsSelectable = mIsSelectable;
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

        /**
         * update the layout depends the mode
         */
        private void updateMode() {
            // When selectable, a checked row is dimmed; when not selectable, the row is made
            // opaque and unchecked.
            if (mIsSelectable) {
                if (checkBox.isChecked()) {
                    detailContainer.setAlpha(0.5F);
                }
            } else {
                detailContainer.setAlpha(1.0F);
                checkBox.setChecked(false);
            }
        }
    }
}
