/*
 * Binds one coupon to a row of a voucher list: photo, bold title, price tags, sold count, discount
 * and points tags, an optional subtitle with the first POI's name, district and distance, a
 * last-minute marker, and a bookmark toggle with its count. onBindViewHolder fills the
 * OfferViewHolder views and wires the row click and the bookmark switch. The switch calls
 * bookmarkCoupon or unBookmarkCoupon, whose callbacks update the CouponModel and the count label.
 * Title and subtitle are laid out by hand. setGlobalLayoutListener and setInfoLayoutListener wait
 * until the row width is known, keep it in the static txtWidth shared by every item, and then call
 * setVoucherSubTitle or setVoucherInfo to split the text into lines and append a gray trailing
 * part.
 */
package com.norvitix.android.ui.activity.offers;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

public class OfferVoucherItem extends NorviTixRecyclerViewItem<OfferVoucherItem.OfferViewHolder> {
    /**
     * The coupon shown by this item; the bookmark callbacks change its isBookmarked and
     * bookmarkedUserCount, so the new state is still there when the row is bound again.
     */
    private CouponModel coupon;
    /**
     * Region used to look up the country's offer config, to format the points tag and to fill the
     * bookmark request parameters.
     */
    private int regionId;
    private ItemClickListener<CouponModel> listItemClickListener;
    /**
     * Compared as text with the numeric RetentionOffer value in onBindViewHolder, so it must not
     * be null.
     */
    private String mCouponType;
    /**
     * Supplies string resources and, through getActivity, the check that the screen is still alive
     * before a bookmark callback touches the views.
     */
    private OffersVoucherFragment mFragment;
    private boolean isShowSubTitle;
    /**
     * Width in pixels of the text's parent view. It is measured once after the first layout and
     * then reused by every item because it is static; 0 means it has not been measured yet.
     */
    private static int txtWidth;

    public OfferVoucherItem(CouponModel coupon, int regionId, ItemClickListener<CouponModel> listItemClickListener, String couponType, OffersVoucherFragment mFragment,boolean isShowSubTitle) {
        this.coupon = coupon;
        this.listItemClickListener = listItemClickListener;
        this.mCouponType = couponType;
        this.regionId = regionId;
        this.mFragment = mFragment;
        this.isShowSubTitle = isShowSubTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_offer_voucher_item;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View view) {
        return new OfferViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final OfferViewHolder holder) {
        // The click hands the coupon and the clicked view to the listener; onViewRecycled clears
        // this listener again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClicked(coupon, v);
                }
            }
        });
        // Only the first door photo is loaded; with no photo or no URLs the default voucher image
        // is shown.
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            holder.offerIcon.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
        } else {
            holder.offerIcon.setImageResource(R.drawable.voucherlist_default_sr1);
        }
        // The title is passed with an empty gray part, so setVoucherSubTitle takes its short
        // branch and renders it bold with an end ellipsis.
        setGlobalLayoutListener(holder, holder.offerTitle, coupon.title.trim(), "");
        // Stays empty unless there is a POI, GPS is available with a known location, and the first
        // POI's distance is positive.
        String distanceStr = "";
        final DecimalFormat format = new DecimalFormat("#.#");
        if (coupon.pois != null && coupon.pois.size() > 0) {
            if (GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null) {
                if (coupon.pois.get(0).distance > 0) {
                    // The distance is treated as kilometres. 0.05 gives 50 < 100, so "<100m". 2.34
                    // gives 2340 > 999, so "2.3km" with at most one decimal. 0.456 gives (int)45.6
                    // = 45, times 10, so "450m", rounded down to tens of metres.
                    if (coupon.pois.get(0).distance * 1000 < 100) {
                        distanceStr = "<100m";
                    } else if (coupon.pois.get(0).distance * 1000 > 999) {
                        distanceStr = format.format(coupon.pois.get(0).distance) + "km";
                    } else {
                        distanceStr = (int) (coupon.pois.get(0).distance * 100) * 10 + "m";
                    }
                } else {
                    distanceStr = "";
                }
            } else {
                distanceStr = "";
            }
        }
        // Everything in this block depends on tmOfferDetail; without it the price, sold count,
        // tags and subtitle views are not updated in this bind.
        if (coupon != null && coupon.tmOfferDetail != null) {
            if (!StringUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                // Longer price tags get a smaller font: 7 or more characters use 18sp, 5 or 6
                // characters use 20sp, and up to 4 characters use 28sp.
                if (coupon.tmOfferDetail.getDiscountPriceTag().length() > 6) {
                    holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                } else if (coupon.tmOfferDetail.getDiscountPriceTag().length() > 4) {
                    holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                } else {
                    holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                }
                holder.offer_price.setText(String.valueOf(coupon.tmOfferDetail.getDiscountPriceTag()));
            } else {
                holder.offer_price.setText("");
            }
            if (!StringUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                holder.offer_price_original.setVisibility(View.VISIBLE);
                holder.offer_price_original.setText(coupon.tmOfferDetail.getOriginalPriceTag());
            } else {
                holder.offer_price_original.setVisibility(View.GONE);
            }

            // getBoughtCount formats the amount for the voucher_bought string, e.g. 1500 sold
            // shows as "1.5K".
            if (coupon.soldAmount > 0) {
                holder.slodNum.setVisibility(View.VISIBLE);
                holder.slodNum.setText(mFragment.getString(R.string.voucher_bought, getBoughtCount(coupon.soldAmount)));
            } else {
                holder.slodNum.setVisibility(View.GONE);
            }

            // Falls back to the raw tag text when the country has no offer config or no template
            // for this discount type.
            String TM_tagTxt = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;
            if (coupon.isTMOffer && coupon.tmOfferDetail != null && !StringUtils.isNullOrEmpty(coupon.tmOfferDetail.getTag())) {
                CountryModel model = RegionManager.getInstance(holder.itemView.getContext()).getCountry(regionId);
                if (model != null && model.tmConfig != null && model.tmConfig.offerConfig != null) {
                    String discountTypeStr = model.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isNullOrEmpty(discountTypeStr)) {
                        // The template's "%@" placeholder is replaced with the tag, so a template
                        // "%@ OFF" with tag "30%" gives "30% OFF".
                        TM_tagTxt = discountTypeStr.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }
                holder.offerTag.setVisibility(View.VISIBLE);
                holder.offerTag.setText(TM_tagTxt);
            } else {
                holder.offerTag.setVisibility(View.GONE);
            }
            // Runs after the discount tag's visibility is set, because the points tag is shown
            // only next to a visible discount tag.
            if (!StringUtils.isEmpty(coupon.tmOfferDetail.getPointTag()) && holder.offerTag.getVisibility() == View.VISIBLE) {
                holder.offerPointsTag.setVisibility(View.VISIBLE);
                holder.offerPointsTag.setText(DateTextFormatter.getOfferText(holder.itemView.getContext(), regionId, coupon.tmOfferDetail.getPointTag(), 3));
            } else {
                holder.offerPointsTag.setVisibility(View.GONE);
            }
            if(isShowSubTitle){
                holder.offerSubTitle.setVisibility(View.VISIBLE);
                if (coupon.pois != null && coupon.pois.size() > 0) {
                    // For multi-POI offers the subtitle uses the voucher_multiple_poi string with
                    // the first POI's name and district; the district argument is null when only
                    // the name exists. The distance goes in as the gray tail.
                    if (coupon.tmOfferDetail.isMultiPoi() && (coupon.pois.get(0).name != null || (coupon.pois.get(0).district != null && coupon.pois.get(0).district.getName() != null))) {
                        setInfoLayoutListener(holder, holder.offerSubTitle, holder.itemView.getContext().getString(R.string.voucher_multiple_poi, coupon.pois.get(0).name, coupon.pois.get(0).district != null ? coupon.pois.get(0).district.getName() : null), distanceStr);
                    } else if (coupon.multiplePoiDisplayName != null || coupon.multiplePoiDistrictName != null) {
                        setInfoLayoutListener(holder, holder.offerSubTitle, (coupon.multiplePoiDisplayName != null ? coupon.multiplePoiDisplayName : "") + (StringUtils.isEmpty(coupon.multiplePoiDistrictName) ? "" : " (" + coupon.multiplePoiDistrictName + ") "), distanceStr);
                    } else {
                        // With no usable names the subtitle is emptied, so the distance is not
                        // shown on its own.
                        holder.offerSubTitle.setText("");
                    }
                } else {
                    holder.offerSubTitle.setText("");
                }
            } else {
                holder.offerSubTitle.setVisibility(View.GONE);
            }


        }
        // The last-minute marker is shown only for the REDEEM_METHOD_LASTMINS redeem method.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) {
            holder.lmoView.setVisibility(View.VISIBLE);
        } else {
            holder.lmoView.setVisibility(View.GONE);
        }
        // The switch starts from the coupon's stored state, so a reused holder does not show
        // another coupon's bookmark.
        holder.bookmarkImg.setSelected(coupon.isBookmarked);
        updateBookmarkCount(holder.bookCount, coupon.bookmarkedUserCount);
        holder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final AnimationSwitch animationSwitch, boolean b) {
                // Posted to the switch's queue, so it runs after the current check-change dispatch
                // has finished.
                animationSwitch.post(new Runnable() {
                    @Override
                    public void run() {
                        // Guests cannot bookmark. The icon is reset through BookmarkWidgetHelper
                        // and the login screen opens with registerPhoneOnly set. The item's
                        // context must be an Activity for the cast below.
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(animationSwitch);
                            Intent mainIntent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                            mainIntent.putExtra("registerPhoneOnly", true);
                            ((Activity) holder.itemView.getContext()).startActivityForResult(mainIntent, 1118);
                        } else {
                            // isRunning and the disabled switch keep one bookmark request per item
                            // in flight; both are reset in the request callbacks.
                            if (!isRunning) {
                                isRunning = true;
                                holder.bookmarkImg.setEnabled(false);
                                // The direction comes from the coupon's stored state, not from the
                                // switch's new checked value b.
                                if (coupon.isBookmarked) {
                                    unBookmarkCoupon(holder.itemView.getContext(), holder.bookCount, holder.bookmarkImg);
                                } else {
                                    bookmarkCoupon(holder.itemView.getContext(), holder.bookCount, holder.bookmarkImg);
                                }
                            }
                        }
                    }
                });
            }
        });
        // Retention offers hide the offer_martk and offer_share views. All other types show them
        // again, since a previous coupon on this holder may have hidden them.
        if (mCouponType.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))) {
            holder.itemView.findViewById(R.id.offer_martk).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.offer_share).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.offer_martk).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.offer_share).setVisibility(View.VISIBLE);
        }


    }

    /**
     * Per-item flag set when a bookmark request starts and cleared in its callbacks while the
     * activity is alive.
     */
    private boolean isRunning = false;


    /**
     * Builds "name (district) distance" and skips empty parts; only the trailing distance gets a
     * bold span and a fixed text color. For example, "Cafe", "Central" and "450m" give "Cafe
     * (Central) 450m" with "450m" styled.
     */
    private SpannableStringBuilder formatPoiInfo(String poiName, String districtName, String distance) {
        SpannableStringBuilder poiInfoGrayText = new SpannableStringBuilder();
        if (!StringUtils.isEmpty(poiName)) {
            poiInfoGrayText.append(poiName);
        }
        if (!StringUtils.isEmpty(districtName)) {
            poiInfoGrayText.append(" (" + districtName + ")");
        }
        if (!StringUtils.isEmpty(distance)) {
            poiInfoGrayText.append(" " + distance);
            poiInfoGrayText.setSpan(new StyleSpan(Typeface.BOLD), poiInfoGrayText.length() - distance.length(), poiInfoGrayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            poiInfoGrayText.setSpan(new ForegroundColorSpan(Color.parseColor("#3e3e3e")), poiInfoGrayText.length() - distance.length(), poiInfoGrayText.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return poiInfoGrayText;
    }

    /**
     * Counts above 999 are divided by 1000 and shown with at most one decimal plus "K": 1500 gives
     * "1.5K" and 2000 gives "2K". Counts of 999 and below, including 0, are shown as plain
     * numbers.
     */
    public static String formatBookMarkCount(int bookmarkCount) {
        String bookMarkCountStr = "";
        final DecimalFormat decFormat = new DecimalFormat("#.#");
        if (bookmarkCount > 999) {
            bookMarkCountStr = decFormat.format(bookmarkCount / 1000f) + "K";
        } else {
            bookMarkCountStr = String.valueOf(bookmarkCount);
        }
        return bookMarkCountStr;
    }

    /**
     * A null label is ignored; a count of 0 or below hides the label instead of showing "0".
     */
    private void updateBookmarkCount(TextView bookCount, int bookmarkedUserCount) {
        if (bookCount == null) {
            return;
        }
        if (bookmarkedUserCount > 0) {
            bookCount.setVisibility(View.VISIBLE);
            bookCount.setText(formatBookMarkCount(bookmarkedUserCount));
        } else {
            bookCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the coupon id and region id after logging a bookmark analytics event whose label packs
     * the coupon id, redeem method and region.
     */
    private void bookmarkCoupon(final Context context, final TextView bookCount, final AnimationSwitch bookmarkImg) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("couponId", String.valueOf(coupon.couponId));
        parameters.put("regionId", String.valueOf(regionId));
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CpnID:" + coupon.couponId + ";" + "CpnTp:" + coupon.redeemMethodId + "; CityID: " + regionId + ";Sr:voucherList");
        BookmarkManager.getInstance().bookmarkCoupon(context, parameters, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int statusCode, int trackingCode, byte[] responseBody, Boolean data) {
                // Updates apply only while the fragment's activity exists and is not finishing.
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    // The model is updated first so a later rebind shows the new state; the label
                    // refresh is posted to the view's queue.
                    coupon.isBookmarked = true;
                    coupon.bookmarkedUserCount++;
                    isRunning = false;
                    bookmarkImg.setEnabled(true);
                    bookCount.post(new Runnable() {
                        @Override
                        public void run() {
                            updateBookmarkCount(bookCount, coupon.bookmarkedUserCount);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, int trackingCode, Exception error, Boolean data) {
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    // On failure the switch goes back to the unbookmarked state the coupon keeps.
                    coupon.isBookmarked = false;
                    bookmarkImg.setSelected(coupon.isBookmarked);
                    isRunning = false;
                    bookmarkImg.setEnabled(true);
                }
            }
        });
    }

    /**
     * Unlike formatBookMarkCount, an amount of 0 or below gives an empty string. 1 to 999 print as
     * is, and larger values use "K", e.g. 12340 gives "12.3K". onBindViewHolder only calls it for
     * positive amounts.
     */
    public static String getBoughtCount(int soldAmount) {
        String bookMarkCountStr = "";
        final DecimalFormat decFormat = new DecimalFormat("#.#");
        if (soldAmount >= 1 && soldAmount <= 999) {
            bookMarkCountStr = String.valueOf(soldAmount);
        } else if (soldAmount > 999) {
            bookMarkCountStr = decFormat.format(soldAmount / 1000f) + "K";
        }
        return bookMarkCountStr;
    }

    /**
     * Clears the old text first, so a reused row does not show the previous coupon's subtitle
     * while it waits for the width.
     */
    private void setInfoLayoutListener(final OfferViewHolder holder, final TextView voucher_info,  final String mContent,final String jointContent) {
        voucher_info.setText("");
        // Once any item has measured txtWidth, later binds lay out at once without posting.
        if(txtWidth > 0){
            setVoucherInfo(voucher_info, mContent,jointContent);
        }else {
            // width is not known before layout, measure it once the view is laid out
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The parent's width is taken as the line width; setVoucherInfo subtracts the
                    // text view's padding from it later.
                    txtWidth = ((View) voucher_info.getParent()).getWidth();
                    setVoucherInfo(voucher_info, mContent,jointContent);
                }
            });
        }
    }

    /**
     * Fits the content plus a gray tail, such as a distance, into at most three lines by hand. The
     * content before the tail is ellipsized so the tail stays visible. An empty content or a null
     * tail draws nothing.
     */
    private void setVoucherInfo(TextView voucherInfo, String mContent,String  districtGray ) {
        SpannableStringBuilder poiInfoGrayText = null;
        if (voucherInfo == null || StringUtils.isEmpty(mContent)||districtGray == null) {
            return;
        }
        // A tail of 0 or 1 characters is dropped and the content is shown alone.
        if(districtGray.length()>1){
            //设置判断属性
            TextPaint tp = voucherInfo.getPaint();
            int linePadding = voucherInfo.getPaddingLeft()+voucherInfo.getPaddingRight();
            tp.setSubpixelText(true);
            String allTxt =mContent+districtGray;
            int preEllipsizeIndex = mContent.length();//其实text的长度
            int  contentEndIndex = preEllipsizeIndex + districtGray.length(); //总计text的长度
            // breakText returns how many leading characters of content plus tail fit in one line
            // of txtWidth minus padding; that count is used as the characters-per-line estimate
            // for every line.
            int  lineCharCount = tp.breakText(allTxt, 0, contentEndIndex, true,txtWidth-linePadding,null);//第一行所显示最大长度字符
            int emptyIndex;
            // If the content is shorter than one line's worth there is no word break to look for.
            // Otherwise the last space within the first line marks where line one ends.
            if(mContent.length() < lineCharCount){
                emptyIndex = -1;
            }else{
                String preTxt = mContent.substring(0,lineCharCount);
                emptyIndex = preTxt.lastIndexOf(" ");
            }
            int disWidth = (int)tp.measureText(mContent+"..."+districtGray);
            // The text is split by hand when the content with "..." and the tail would need about
            // three full lines, less a 10dp margin. For example, with a 300px line, text measuring
            // at least 900px minus 10dp goes this way.
            if(((txtWidth-linePadding)*3)-CommonUtils.dpToPx(voucherInfo.getContext(),10) <= disWidth){
                // Room left on the third line after "..." and the tail.
                int subWidth = txtWidth-linePadding  - (int)tp.measureText("..."+districtGray);
                String line01 ;
                String line02 ;
                String lastTxt;
                // With a space in line one, lines break at words. Line one ends before that space.
                // Line two ends at the last space within the next lineCharCount characters, or
                // after lineCharCount - 1 characters if there is none. The rest goes to line
                // three.
                if(emptyIndex > -1) {
                    line01 =  mContent.substring(0, emptyIndex) +"\n";
                    int nexEmptyIndex = mContent.substring(emptyIndex+1,emptyIndex+lineCharCount).lastIndexOf(" ");//截去中间
                    if (nexEmptyIndex < 0) {
                        nexEmptyIndex = lineCharCount - 1;
                    }
                    line02 =  mContent.substring(emptyIndex+1,emptyIndex+1+nexEmptyIndex)  +"\n";
                    lastTxt = mContent.substring(emptyIndex + nexEmptyIndex + 1, mContent.length());
                }else {
                    // Without a space the content is cut into two blocks of exactly lineCharCount
                    // characters, and the rest goes to line three.
                    line01 =  mContent.substring(0, lineCharCount)   +"\n";
                    line02 =  mContent.substring(lineCharCount , lineCharCount + lineCharCount )   +"\n";
                    lastTxt =  mContent.substring(lineCharCount*2, mContent.length());
                }
                // The third line is cut with an ellipsis to fit subWidth, then the tail is added
                // after a space.
                CharSequence lastTxtStr = TextUtils.ellipsize(lastTxt, tp, subWidth, TextUtils.TruncateAt.END) + " "+ districtGray;
                poiInfoGrayText = new SpannableStringBuilder(line01+line02+lastTxtStr);
            }else{
                // Short enough to wrap on its own: content, a space, and the tail.
                poiInfoGrayText = new SpannableStringBuilder();
                poiInfoGrayText.append(mContent).append(" ").append(districtGray);
            }
            // In both branches the last districtGray.length() characters are the tail, so these
            // spans cover exactly the tail.
            poiInfoGrayText.setSpan(new StyleSpan(Typeface.NORMAL), poiInfoGrayText.length() - districtGray.length(), poiInfoGrayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            poiInfoGrayText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(voucherInfo.getContext(), R.color.gray_7b)), poiInfoGrayText.length() - districtGray.length(), poiInfoGrayText.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            poiInfoGrayText = new SpannableStringBuilder();
            poiInfoGrayText.append(mContent);
        }
        voucherInfo.setText(poiInfoGrayText);
    }

    /**
     * Same width deferral as setInfoLayoutListener, but the text is drawn by setVoucherSubTitle.
     */
    private void setGlobalLayoutListener(final OfferViewHolder holder, final TextView voucher_info, final String content,final String gray) {
        voucher_info.setText("");
        if(txtWidth > 0){
            setVoucherSubTitle(voucher_info, content,gray);
        }else {
            // width is not known before layout, measure it once the view is laid out
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    txtWidth = ((View) voucher_info.getParent()).getWidth();
                    setVoucherSubTitle(voucher_info, content,gray);
                }
            });
        }
    }

    /**
     * Lays out bold content with an optional gray 13sp tail in up to two lines. The content's
     * second line is ellipsized to leave room for the tail. A null content or null tail draws
     * nothing.
     */
    private void setVoucherSubTitle(TextView voucher_info, String content, String districtGray) {
        SpannableStringBuilder poiInfoGrayText = null;
        if (voucher_info == null || content  == null || districtGray == null) {
            return;
        }
        if(districtGray.length()>1){
            //设置判断属性
            TextPaint tp = voucher_info.getPaint();
            // Measures with the bold typeface because the span below draws the content bold.
            tp.setTypeface(Typeface.DEFAULT_BOLD);
            int linePadding = voucher_info.getPaddingLeft()+voucher_info.getPaddingRight();
            tp.setSubpixelText(true);
            String allTxt =content+districtGray;
            int preEllipsizeIndex = content.length();//其实text的长度
            int  contentEndIndex = preEllipsizeIndex + districtGray.length(); //总计text的长度
            int  lineCharCount = tp.breakText(allTxt, 0, contentEndIndex, true,txtWidth-linePadding,null);//第一行所显示最大长度字符
            int emptyIndex;
            if(content.length() < lineCharCount){
                emptyIndex = -1;
            }else{
                String preTxt = content.substring(0,lineCharCount);
                emptyIndex = preTxt.lastIndexOf(" ");
            }

            //设置text属性
            float initText = tp.getTextSize();
            tp.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, voucher_info.getResources().getDisplayMetrics()));
            int  disTxtWidth = (int)tp.measureText(districtGray);
            tp.setTextSize(initText);

            // Width left on the second line for the content: the line width minus the tail and
            // "...". For example, a 300px line with a 60px tail and 12px for "..." leaves 228px.
            int subWidth = txtWidth-linePadding  - disTxtWidth - (int)tp.measureText("...");
            tp.setTypeface(Typeface.DEFAULT_BOLD);

            String line01,line02;
            // Content longer than one line: line one ends at the last space in it, or at the
            // character count if there is no space. The remainder is ellipsized and followed by a
            // space and the tail.
            if(content.length() > lineCharCount ){
                String lastTxt;
                if (emptyIndex > -1) {
                    line01 = content.substring(0, emptyIndex) + "\n";
                    lastTxt = content.substring(emptyIndex+1, content.length());
                    CharSequence lastTxtStr = TextUtils.ellipsize(lastTxt, tp, subWidth, TextUtils.TruncateAt.END) + " "+ districtGray;
                    line02 = lastTxtStr.toString();
                } else {
                    line01 = content.substring(0, lineCharCount) + "\n";
                    lastTxt = content.substring(lineCharCount, content.length());
                    CharSequence lastTxtStr = TextUtils.ellipsize(lastTxt, tp, subWidth, TextUtils.TruncateAt.END) + " "+ districtGray;
                    line02 = lastTxtStr.toString();
                }
            }else{
                // Content that fits on one line stays whole. The tail follows after two spaces
                // when content plus tail characters fit in lineCharCount, and goes on its own next
                // line otherwise.
                line01 = content;
                int otherCount = content.length()+districtGray.length();
                if (otherCount > lineCharCount) {
                    line02 = "\n" + districtGray;
                } else {
                    line02 = "  " + districtGray;
                }
            }

            // Returns the view's paint to the default typeface once measuring is done.
            tp.setTypeface(Typeface.DEFAULT);

            poiInfoGrayText = new SpannableStringBuilder(line01+line02);
            // The gray color and 13sp size cover the tail; the bold span covers everything before
            // it, including the line break.
            poiInfoGrayText.setSpan(new ForegroundColorSpan(Color.parseColor("#7b7b7b")), poiInfoGrayText.length() - districtGray.length(), poiInfoGrayText.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            poiInfoGrayText.setSpan(new AbsoluteSizeSpan(13, true), poiInfoGrayText.length() - districtGray.length(), poiInfoGrayText.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            poiInfoGrayText.setSpan(new StyleSpan(Typeface.BOLD), 0, poiInfoGrayText.length() - districtGray.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            voucher_info.setText(poiInfoGrayText);
        }else{
            // With no tail the text is simply bold, and the TextView ellipsizes it at the end.
            poiInfoGrayText = new SpannableStringBuilder(content);
            poiInfoGrayText.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            voucher_info.setEllipsize(TextUtils.TruncateAt.END);
            voucher_info.setText(poiInfoGrayText);
        }
    }

    /**
     * Works like bookmarkCoupon but without the analytics event: success clears the flag and
     * decrements the count, and failure restores the bookmarked state on the switch.
     */
    private void unBookmarkCoupon(final Context context, final TextView bookCount, final AnimationSwitch bookmarkImg) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("couponId", String.valueOf(coupon.couponId));
        parameters.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(context, parameters, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int statusCode, int trackingCode, byte[] responseBody, Boolean data) {
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = false;
                    coupon.bookmarkedUserCount--;
                    isRunning = false;
                    bookCount.post(new Runnable() {
                        @Override
                        public void run() {
                            updateBookmarkCount(bookCount, coupon.bookmarkedUserCount);
                        }
                    });
                    bookmarkImg.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int statusCode, int trackingCode, Exception error, Boolean data) {
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = true;
                    bookmarkImg.setSelected(coupon.isBookmarked);
                    isRunning = false;
                    bookmarkImg.setEnabled(true);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout; the click and bookmark listeners are set
     * again on each bind.
     */
    public class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private NetworkImageView offerIcon;
        private TextView offerTitle;
        private TextView offerSubTitle;
        private TextView offer_price;
        private TextView offer_price_original;
        private TextView offerTag;
        private TextView offerPointsTag;
        private TextView offer_bought;
        private View lmoView;
        private AnimationSwitch bookmarkImg;
        private TextView bookCount;
        private TextView slodNum;

        private OfferViewHolder(View itemView) {
            super(itemView);
            offerIcon = itemView.findViewById(R.id.offer_icon);
            offerTitle = itemView.findViewById(R.id.offer_title);
            offerSubTitle = itemView.findViewById(R.id.offer_sub_title);
            offer_price = itemView.findViewById(R.id.offer_price);
            offer_price_original = itemView.findViewById(R.id.offer_price_original);
            offerTag = itemView.findViewById(R.id.offer_tag);
            offerPointsTag = itemView.findViewById(R.id.offer_tag_points);
            lmoView = itemView.findViewById(R.id.icon_lmo);
            bookmarkImg = itemView.findViewById(R.id.book);
            bookCount = itemView.findViewById(R.id.book_count);
            // The photo's height is set to half the screen width.
            int screenHalf = CommonUtils.getScreenWidth(itemView.getContext()) / 2;
            ViewGroup.LayoutParams layoutParams = offerIcon.getLayoutParams();
            layoutParams.height = screenHalf;
            offerIcon.setLayoutParams(layoutParams);
            // The original price is drawn struck through with anti-aliasing; setFlags replaces any
            // other paint flags.
            offer_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            slodNum = itemView.findViewById(R.id.offer_num);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Drops the click listener so a recycled row cannot report its old coupon.
            itemView.setOnClickListener(null);
        }
    }
}
