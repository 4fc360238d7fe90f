/*
 * Fills the header row of a voucher detail list from one CouponModel, showing or hiding each block
 * of the row's layout according to which offer fields are present. The list framework calls
 * onCreateViewHolder, which builds a VoucherDetailHeadViewHolder that looks up every view once and
 * sets up two nested lists. It then calls onBindViewHolder, which runs bindViews. bindViews fills
 * the blocks in a fixed order: description, summary, dish photos, price, validity, redeem method
 * (through dispatch) and the cash voucher badge. Some binders take the holder as a parameter,
 * while others read the inherited viewHolder field. Static counters are shared by every instance
 * and change on most calls.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherExcludedPeriodItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherRedemptionPeriodItem;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Position;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.AuxEffectInfo;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;

import unnamed.YieldKt;

public class VoucherDetailHeadItemBinder extends NorviTixRecyclerViewItem {
    /**
     * Static counters used by decodeChars; each update adds a constant and takes the result modulo
     * 128, so both stay within 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeCounterNext = 1;
    /**
     * Source table for decodeChars; each char is passed through YieldKt.s before use.
     */
    private static char[] encodedChars = {};
    /**
     * Passed through YieldKt.s in decodeChars, and the result serves as the row width of the
     * lookup table.
     */
    private static char keyChar = 11564;
    /**
     * Static counters shared by every instance and updated by most methods here; each update adds
     * a constant and takes the result modulo 128, keeping both within 0..127.
     */
    private static int branchCounter = 0;
    private static int branchCounterNext = 1;
    /**
     * Offer data for this row; every bind method reads it, and bindDescription also rewrites its
     * desc field in place.
     */
    private CouponModel coupon;
    private View.OnClickListener primaryClickListener;
    /**
     * Attached to each dish photo view and to the "view all" text; the photo views carry their
     * index as a tag, so the listener can tell which one was tapped.
     */
    private View.OnClickListener dishPhotoClickListener;
    private View.OnClickListener secondaryClickListener;
    private int position;
    /**
     * Installed on the description WebView each time a description is shown.
     */
    private WebViewClient webViewClient;

    /**
     * Ignores its three int arguments and forwards args to showRedeemMethodMethod, which expects
     * args[0] to be this binder.
     */
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        return showRedeemMethodMethod(args);
    }

    /**
     * Only stores the arguments; no view work happens until a holder is bound.
     */
    public VoucherDetailHeadItemBinder(CouponModel couponModel, int position, View.OnClickListener primaryClickListener, View.OnClickListener dishPhotoClickListener, View.OnClickListener secondaryClickListener, WebViewClient webViewClient) {
        this.coupon = couponModel;
        this.position = position;
        this.primaryClickListener = primaryClickListener;
        this.dishPhotoClickListener = dishPhotoClickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.webViewClient = webViewClient;
    }

    /**
     * Builds the holder whose constructor performs every findViewById lookup, so binding never
     * repeats them.
     */
    protected VoucherDetailHeadViewHolder createHolder(View view) {
        int i = 2 % 2;
        VoucherDetailHeadViewHolder voucherDetailHeadViewHolder = new VoucherDetailHeadViewHolder(view);
        int i2 = branchCounterNext + 119;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 93 / 0;
        }
        return voucherDetailHeadViewHolder;
    }

    /**
     * The order matters, because bindSummary calls bindRedeemArea, and it needs cashDollarLayout's
     * visibility to be final before it decides whether limitInfoLayout stays visible.
     */
    protected void bindViews(VoucherDetailHeadViewHolder voucherDetailHeadViewHolder) {
        int i = 2 % 2;
        int i2 = branchCounterNext + 105;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        bindDescription(voucherDetailHeadViewHolder);
        bindSummary();
        bindDishPhotos(voucherDetailHeadViewHolder);
        bindPrice(voucherDetailHeadViewHolder);
        bindValidity(voucherDetailHeadViewHolder);
        // Fills the redeem method block through dispatch and showRedeemMethodMethod, passing this
        // binder as args[0].
        dispatch(new Object[]{this}, 142642037, -142642037, System.identityHashCode(this));
        // The badge is shown only when offer details exist and the offer type equals the cash
        // voucher enum value; a null tmOfferDetail hides it.
        if (this.coupon.tmOfferDetail == null || this.coupon.tmOfferDetail.getOfferType() != TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
            voucherDetailHeadViewHolder.cashVoucherBadge.setVisibility(View.GONE);
            int i4 = branchCounterNext + 39;
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 4 / 3;
            }
        } else {
            voucherDetailHeadViewHolder.cashVoucherBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the validity block: the month validity line, the redemption period list, the pre-sale
     * time line, the excluded period list and the visibility of both period layouts. A null
     * tmOfferDetail hides both layouts and nothing else is touched.
     */
    private void bindValidity(VoucherDetailHeadViewHolder voucherDetailHeadViewHolder) {
        String str;
        int i = 2 % 2;
        if (this.coupon.tmOfferDetail != null) {
            int i2 = branchCounterNext + 73;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.coupon.tmOfferDetail.getValidInMonth();
                ((Object) null).hashCode();
                throw null;
            }
            // Zero or negative month validity hides the first prompt; for example, 6 is formatted
            // into voucher_valid_for.
            if (this.coupon.tmOfferDetail.getValidInMonth() > 0) {
                voucherDetailHeadViewHolder.validPromptView1.setVisibility(View.VISIBLE);
                voucherDetailHeadViewHolder.validPromptView1.setText(voucherDetailHeadViewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_valid_for, new Object[]{Integer.valueOf(this.coupon.tmOfferDetail.getValidInMonth())}));
            } else {
                voucherDetailHeadViewHolder.validPromptView1.setVisibility(View.GONE);
            }
            if (this.coupon.tmOfferDetail.getValidDate() != null) {
                int i3 = branchCounterNext + 89;
                branchCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    this.coupon.tmOfferDetail.getValidDate().isEmpty();
                    ((Object) null).hashCode();
                    throw null;
                }
                // The same nested adapter lives for the whole life of the holder, so it is cleared
                // before the new periods are added; without clearAll a rebind would append to the
                // previous coupon's rows.
                if (!this.coupon.tmOfferDetail.getValidDate().isEmpty()) {
                    voucherDetailHeadViewHolder.redemptionPeriodList.setVisibility(View.VISIBLE);
                    voucherDetailHeadViewHolder.redemptionPeriodAdapter.clearAll();
                    voucherDetailHeadViewHolder.redemptionPeriodAdapter.notifyDataSetChanged();
                    for (DuringDate duringDate : this.coupon.tmOfferDetail.getValidDate()) {
                        voucherDetailHeadViewHolder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(duringDate));
                    }
                    voucherDetailHeadViewHolder.redemptionPeriodAdapter.notifyDataSetChanged();
                } else {
                    voucherDetailHeadViewHolder.redemptionPeriodList.setVisibility(View.GONE);
                }
            } else {
                voucherDetailHeadViewHolder.redemptionPeriodList.setVisibility(View.GONE);
            }
            // Chooses a unit from the pre-sale hours. 1 gives voucher_hour, and 2..23 give
            // voucher_hours with the raw count. Otherwise hours/24 is used: 24..47 give
            // voucher_day with 1, and 48 or more give voucher_days (72 gives 3). Any other value,
            // such as 0 or a negative count, leaves str empty. Integer division drops leftover
            // hours, so 30 shows as 1 day.
            if (this.coupon.tmOfferDetail.getPreSalesPeriodInHour() == 1) {
                str = voucherDetailHeadViewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_hour, new Object[]{Integer.valueOf(this.coupon.tmOfferDetail.getPreSalesPeriodInHour())});
            } else if (this.coupon.tmOfferDetail.getPreSalesPeriodInHour() <= 1 || this.coupon.tmOfferDetail.getPreSalesPeriodInHour() >= 24) {
                if (this.coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24 == 1) {
                    str = voucherDetailHeadViewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_day, new Object[]{Integer.valueOf(this.coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24)});
                } else if (this.coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24 > 1) {
                    str = voucherDetailHeadViewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_days, new Object[]{Integer.valueOf(this.coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24)});
                } else {
                    int i4 = branchCounterNext + 37;
                    branchCounter = i4 % 128;
                    int i5 = i4 % 2;
                    str = "";
                }
            } else {
                str = voucherDetailHeadViewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_hours, new Object[]{Integer.valueOf(this.coupon.tmOfferDetail.getPreSalesPeriodInHour())});
            }
            // An empty str hides the second prompt; otherwise the unit text is put into
            // voucher_sr2_max_pre_sale_time and prefixed with an asterisk.
            if (StringUtils.isBlank(str)) {
                voucherDetailHeadViewHolder.validPromptView2.setVisibility(View.GONE);
            } else {
                voucherDetailHeadViewHolder.validPromptView2.setVisibility(View.VISIBLE);
                TextView textView = voucherDetailHeadViewHolder.validPromptView2;
                textView.setText("*" + voucherDetailHeadViewHolder.itemView.getContext().getString(com.daltelor.R.string.voucher_sr2_max_pre_sale_time, new Object[]{str}));
            }
            // The whole redemption period layout is hidden only when all three sources are empty:
            // validInMonth is 0, validDate is null or empty, and pre-sale hours are 0.
            if (this.coupon.tmOfferDetail.getValidInMonth() == 0 && (this.coupon.tmOfferDetail.getValidDate() == null || this.coupon.tmOfferDetail.getValidDate().isEmpty()) && this.coupon.tmOfferDetail.getPreSalesPeriodInHour() == 0) {
                voucherDetailHeadViewHolder.itemView.findViewById(R.id.redemption_period_layout).setVisibility(View.GONE);
                int i6 = branchCounterNext + 7;
                branchCounter = i6 % 128;
                int i7 = i6 % 2;
            } else {
                voucherDetailHeadViewHolder.itemView.findViewById(R.id.redemption_period_layout).setVisibility(View.VISIBLE);
            }
            // A non-empty exclude list fills the excluded period adapter and returns early,
            // skipping the GONE line below; a null or empty list falls through to hide the layout.
            if (this.coupon.tmOfferDetail.getExcludeDate() != null) {
                int i8 = branchCounter + 25;
                branchCounterNext = i8 % 128;
                int i9 = i8 % 2;
                if (!this.coupon.tmOfferDetail.getExcludeDate().isEmpty()) {
                    voucherDetailHeadViewHolder.itemView.findViewById(R.id.excluded_period_layout).setVisibility(View.VISIBLE);
                    voucherDetailHeadViewHolder.excludedPeriodAdapter.clearAll();
                    voucherDetailHeadViewHolder.excludedPeriodAdapter.notifyDataSetChanged();
                    for (DuringDate duringDate : this.coupon.tmOfferDetail.getExcludeDate()) {
                        voucherDetailHeadViewHolder.excludedPeriodAdapter.add(new VoucherExcludedPeriodItem(duringDate));
                    }
                    voucherDetailHeadViewHolder.excludedPeriodAdapter.notifyDataSetChanged();
                    return;
                }
            }
            voucherDetailHeadViewHolder.itemView.findViewById(R.id.excluded_period_layout).setVisibility(View.GONE);
        } else {
            voucherDetailHeadViewHolder.itemView.findViewById(R.id.redemption_period_layout).setVisibility(View.GONE);
            voucherDetailHeadViewHolder.itemView.findViewById(R.id.excluded_period_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Picks the redeem method text. A non-blank howToRedeem from the offer is shown as is.
     * Otherwise a cash voucher offer type gets voucher_cashvoucher_howtouse, and every other case,
     * including a null tmOfferDetail, gets voucher_how_to_redeem_detail_2. In every path, the
     * title and the method views are made visible.
     */
    private static Object showRedeemMethodMethod(Object[] args) {
        VoucherDetailHeadItemBinder voucherDetailHeadItemBinder = (VoucherDetailHeadItemBinder) args[0];
        int i = 2 % 2;
        // The null check comes first, so getHowToRedeem is only read when tmOfferDetail exists.
        if (voucherDetailHeadItemBinder.coupon.tmOfferDetail == null || StringUtils.isBlank(voucherDetailHeadItemBinder.coupon.tmOfferDetail.getHowToRedeem())) {
            if (voucherDetailHeadItemBinder.coupon.tmOfferDetail != null) {
                int i2 = branchCounterNext + 101;
                branchCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int offerType = voucherDetailHeadItemBinder.coupon.tmOfferDetail.getOfferType();
                    int value = TMOfferTypeEnum.TMOfferTypeCashVoucher.value();
                    int i3 = 68 / 0;
                    if (offerType == value) {
                        ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method_title).setVisibility(View.VISIBLE);
                        ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method).setVisibility(View.VISIBLE);
                        ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).redeemMethodText.setText(((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.getContext().getString(com.daltelor.R.string.voucher_cashvoucher_howtouse));
                        return null;
                    }
                } else if (voucherDetailHeadItemBinder.coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
                    ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method_title).setVisibility(View.VISIBLE);
                    ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method).setVisibility(View.VISIBLE);
                    ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).redeemMethodText.setText(((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.getContext().getString(com.daltelor.R.string.voucher_cashvoucher_howtouse));
                    return null;
                }
            }
            ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method_title).setVisibility(View.VISIBLE);
            ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method).setVisibility(View.VISIBLE);
            ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).redeemMethodText.setText(((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.getContext().getString(com.daltelor.R.string.voucher_how_to_redeem_detail_2));
        } else {
            int i3 = branchCounterNext + 9;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method_title).setVisibility(View.VISIBLE);
            ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).itemView.findViewById(R.id.redeem_method).setVisibility(View.VISIBLE);
            ((VoucherDetailHeadViewHolder) voucherDetailHeadItemBinder.viewHolder).redeemMethodText.setText(voucherDetailHeadItemBinder.coupon.tmOfferDetail.getHowToRedeem());
        }
        return null;
    }

    /**
     * Shows the cash dollar block only when tmOfferDetail, its point info and a non-blank
     * promotionTag all exist; it loads the tag into the block's WebView and then updates the
     * staycation icon. Any missing piece hides the block.
     */
    private void bindRedeemArea() {
        int i = 2 % 2;
        if (this.coupon.tmOfferDetail != null) {
            int i2 = branchCounter + 81;
            branchCounterNext = i2 % 128;
            int i3 = i2 % 2;
            if (this.coupon.tmOfferDetail.getPointInfo() != null) {
                int i4 = branchCounter + 113;
                branchCounterNext = i4 % 128;
                if (i4 % 2 == 0) {
                    StringUtils.isBlank(this.coupon.tmOfferDetail.getPointInfo().promotionTag);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!StringUtils.isBlank(this.coupon.tmOfferDetail.getPointInfo().promotionTag)) {
                    int i5 = branchCounter + 93;
                    branchCounterNext = i5 % 128;
                    int i6 = i5 % 2;
                    MembershipPointHtmlHelper.loadHtml(((VoucherDetailHeadViewHolder) this.viewHolder).cashDollarPromoTag, this.coupon.tmOfferDetail.getPointInfo().promotionTag);
                    ((VoucherDetailHeadViewHolder) this.viewHolder).cashDollarLayout.setVisibility(View.VISIBLE);
                    // bindImage is reached only when the cash dollar block is shown.
                    bindImage();
                    return;
                }
            }
        }
        ((VoucherDetailHeadViewHolder) this.viewHolder).cashDollarLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the summary lines and decides whether the limit info layout is shown at all; a null
     * tmOfferDetail hides it directly.
     */
    private void bindSummary() {
        int i = 2 % 2;
        if (this.coupon.tmOfferDetail != null) {
            TMOfferModel offerDetail = this.coupon.tmOfferDetail;
            if (offerDetail.isValidToday()) {
                int i2 = branchCounterNext + 61;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryToday.setVisibility(View.VISIBLE);
            } else {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryToday.setVisibility(View.GONE);
            }
            // The specific date line appears only when the exclude list is non-empty; bindValidity
            // lists those same dates.
            if (offerDetail.getExcludeDate() == null || offerDetail.getExcludeDate().isEmpty()) {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summarySpecificDate.setVisibility(View.GONE);
            } else {
                int i4 = branchCounterNext + 77;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                ((VoucherDetailHeadViewHolder) this.viewHolder).summarySpecificDate.setVisibility(View.VISIBLE);
            }
            // The end date line prefers the end redeem time. If that is empty it falls back to the
            // month count in voucher_sr2_summary_purchase_date, and if that is 0 or less the line
            // is hidden.
            if (!TextUtils.isEmpty(offerDetail.getEndRedeemTime())) {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryEndDate.setVisibility(View.VISIBLE);
                TextView textView = ((VoucherDetailHeadViewHolder) this.viewHolder).summaryEndDate;
                String string = ((VoucherDetailHeadViewHolder) this.viewHolder).context.getString(com.daltelor.R.string.voucher_sr2_summary_end_date);
                Context itemContext = ((VoucherDetailHeadViewHolder) this.viewHolder).itemView.getContext();
                String endRedeemTime = offerDetail.getEndRedeemTime();
                char[] encoded = {};
                // The length given to decodeChars is 10 minus the maximum fling velocity shifted
                // right by 16 bits.
                int maximumFlingVelocity = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                // The offset is 125 minus the sign (-1, 0 or 1) of the packed position for group
                // 0.
                byte offset = (byte) (125 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                // decodeChars writes its String into decoded[0], which is then passed to
                // DateTextFormatter.formatDateText along with the end redeem time.
                decodeChars(encoded, maximumFlingVelocity, offset, decoded);
                textView.setText(string + ": " + DateTextFormatter.formatDateText(itemContext, endRedeemTime, ((String) decoded[0]).intern()));
            } else if (offerDetail.getValidInMonth() > 0) {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryEndDate.setText(((VoucherDetailHeadViewHolder) this.viewHolder).itemView.getContext().getString(com.daltelor.R.string.voucher_sr2_summary_purchase_date, new Object[]{String.valueOf(offerDetail.getValidInMonth())}));
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryEndDate.setVisibility(View.VISIBLE);
                int i6 = branchCounterNext + 81;
                branchCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 4 / 4;
                }
            } else {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryEndDate.setVisibility(View.GONE);
            }
            // The labelled block lets the positive min spend case break out and skip the GONE
            // line; a null value or one of 0.0 or less falls through and hides the line.
            minAmount:
            {
                if (offerDetail.getMinSpendPerVoucher() != null) {
                    int i8 = branchCounterNext + 55;
                    branchCounter = i8 % 128;
                    if (offerDetail.getMinSpendPerVoucher().doubleValue() > 0.0d) {
                        ((VoucherDetailHeadViewHolder) this.viewHolder).summaryMinAmt.setText(((VoucherDetailHeadViewHolder) this.viewHolder).context.getString(com.daltelor.R.string.voucher_sr2_summary_min_amt, new Object[]{String.valueOf(FormatUtils.formatDecimalAuto(offerDetail.getMinSpendPerVoucher().doubleValue()))}));
                        ((VoucherDetailHeadViewHolder) this.viewHolder).summaryMinAmt.setVisibility(View.VISIBLE);
                        break minAmount;
                    }
                }
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryMinAmt.setVisibility(View.GONE);
                int i9 = branchCounter + 89;
                branchCounterNext = i9 % 128;
                int i10 = i9 % 2;
            }
            // Any non-zero limit is shown twice, as the summary quota line and in the redeem quota
            // layout, using the same voucher_sr2_summary_quota text.
            if (offerDetail.getRedemptionLimit() != 0) {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryQuota.setVisibility(View.VISIBLE);
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryQuota.setText(((VoucherDetailHeadViewHolder) this.viewHolder).context.getString(com.daltelor.R.string.voucher_sr2_summary_quota, new Object[]{String.valueOf(offerDetail.getRedemptionLimit())}));
                ((VoucherDetailHeadViewHolder) this.viewHolder).redeemQuotaLayout.setVisibility(View.VISIBLE);
                ((VoucherDetailHeadViewHolder) this.viewHolder).redemptionQuantity.setText(((VoucherDetailHeadViewHolder) this.viewHolder).context.getString(com.daltelor.R.string.voucher_sr2_summary_quota, new Object[]{String.valueOf(offerDetail.getRedemptionLimit())}));
            } else {
                ((VoucherDetailHeadViewHolder) this.viewHolder).summaryQuota.setVisibility(View.GONE);
                ((VoucherDetailHeadViewHolder) this.viewHolder).redeemQuotaLayout.setVisibility(View.GONE);
            }
            // Must run before the check below, because cashDollarLayout's visibility is one of its
            // inputs.
            bindRedeemArea();
            // The limit info layout is hidden only when none of the six blocks is visible: today,
            // specific date, end date, min amount, quota and cash dollar. If any one is visible,
            // it reaches the VISIBLE line.
            if (((VoucherDetailHeadViewHolder) this.viewHolder).summaryToday.getVisibility() != View.VISIBLE && ((VoucherDetailHeadViewHolder) this.viewHolder).summarySpecificDate.getVisibility() != View.VISIBLE) {
                int i11 = branchCounter + 123;
                branchCounterNext = i11 % 128;
                int i12 = i11 % 2;
                if (((VoucherDetailHeadViewHolder) this.viewHolder).summaryEndDate.getVisibility() != View.VISIBLE && ((VoucherDetailHeadViewHolder) this.viewHolder).summaryMinAmt.getVisibility() != View.VISIBLE && ((VoucherDetailHeadViewHolder) this.viewHolder).summaryQuota.getVisibility() != View.VISIBLE && ((VoucherDetailHeadViewHolder) this.viewHolder).cashDollarLayout.getVisibility() != View.VISIBLE) {
                    ((VoucherDetailHeadViewHolder) this.viewHolder).limitInfoLayout.setVisibility(View.GONE);
                    return;
                }
            }
            ((VoucherDetailHeadViewHolder) this.viewHolder).limitInfoLayout.setVisibility(View.VISIBLE);
            return;
        }
        ((VoucherDetailHeadViewHolder) this.viewHolder).limitInfoLayout.setVisibility(View.GONE);
    }

    /**
     * The price block is shown only when the coupon status equals the expired value or the
     * sold-out value; any other status hides the layout and both price views and returns.
     */
    private void bindPrice(VoucherDetailHeadViewHolder voucherDetailHeadViewHolder) {
        int i = 2 % 2;
        if (this.coupon.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()) {
            if (this.coupon.currentStatus != OfferCurrentStatusEnum.COUPON_SLOD_OUT.value()) {
                voucherDetailHeadViewHolder.priceLayout.setVisibility(View.GONE);
                voucherDetailHeadViewHolder.currentPriceView.setVisibility(View.GONE);
                voucherDetailHeadViewHolder.originalPriceView.setVisibility(View.GONE);
                int i2 = branchCounter + 123;
                branchCounterNext = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            int i4 = branchCounterNext + 71;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        voucherDetailHeadViewHolder.priceLayout.setVisibility(View.VISIBLE);
        voucherDetailHeadViewHolder.currentPriceView.setVisibility(View.VISIBLE);
        voucherDetailHeadViewHolder.originalPriceView.setVisibility(View.VISIBLE);
        // Visibility is set even without offer details; in that case the price views keep whatever
        // text they already had.
        if (this.coupon.tmOfferDetail != null) {
            voucherDetailHeadViewHolder.currentPriceView.setText(String.valueOf(this.coupon.tmOfferDetail.getDiscountPriceTag()));
        }
        // setFlags replaces the paint's flags with just strike-through and anti-alias, so the
        // original price appears struck out.
        voucherDetailHeadViewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (this.coupon.tmOfferDetail != null) {
            voucherDetailHeadViewHolder.originalPriceView.setText(String.valueOf(this.coupon.tmOfferDetail.getOriginalPriceTag()));
        }
        int i6 = branchCounter + 123;
        branchCounterNext = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Builds a String of the given length from encoded and stores it in result[0]. It first maps
     * encodedChars through YieldKt.s into a table and takes s from keyChar as the table's row
     * width. Characters are then handled in pairs, and finally every character is XORed with
     * 0x359a.
     */
    private static void decodeChars(char[] encoded, int length, byte offset, Object[] result) {
        int i2 = 2 % 2;
        char[] table = null;
        DecodeState state = new DecodeState();
        if (encodedChars != null) {
            int i3 = decodeCounter + 83;
            decodeCounterNext = i3 % 128;
            int i4 = i3 % 2;
            table = new char[encodedChars.length];
            int tableLength = encodedChars.length;
            for (int i5 = 0; i5 < tableLength; i5++) {
                table[i5] = YieldKt.s(encodedChars[i5]);
            }
        }
        char s = YieldKt.s(keyChar);
        char[] decoded = new char[length];
        int pairLength = length;
        // For an odd length, the last character is handled alone by subtracting offset, and only
        // the even-length prefix goes through the pair loop; for example, a length of 7 leaves 6
        // for the pairs.
        if (length % 2 != 0) {
            int last = length - 1;
            decoded[last] = (char) (encoded[last] - offset);
            pairLength = last;
        }
        if (pairLength > 1) {
            int i7 = decodeCounterNext + 73;
            decodeCounter = i7 % 128;
            int i8 = i7 % 2;
            state.index = 0;
            while (state.index < pairLength) {
                state.charA = encoded[state.index];
                state.charB = encoded[state.index + 1];
                // Two equal characters in a pair are each shifted down by offset, with no table
                // lookup.
                if (state.charA == state.charB) {
                    decoded[state.index] = (char) (state.charA - offset);
                    decoded[state.index + 1] = (char) (state.charB - offset);
                } else {
                    // The value returned by Position.r, compared with state.rowB, selects the
                    // first case; there the index from AuxEffectInfo.v and colA*s+rowB pick the
                    // two table entries.
                    if (Position.r(state, state, s, state, state, s, state, state, s, state, state, s, state) == state.rowB) {
                        int v = AuxEffectInfo.v(state, state, s, s, state, state, s, s, state, s, state);
                        int i9 = (state.colA * s) + state.rowB;
                        decoded[state.index] = table[v];
                        decoded[state.index + 1] = table[i9];
                    } else if (state.colB == state.colA) {
                        state.rowA = ((state.rowA + s) - 1) % s;
                        state.rowB = ((state.rowB + s) - 1) % s;
                        int i10 = (state.colB * s) + state.rowA;
                        int i11 = (state.colA * s) + state.rowB;
                        decoded[state.index] = table[i10];
                        decoded[state.index + 1] = table[i11];
                    } else {
                        // Otherwise each output takes its column from one character and its row
                        // from the same character, at colB*s+rowB and colA*s+rowA.
                        int i12 = (state.colB * s) + state.rowB;
                        int i13 = (state.colA * s) + state.rowA;
                        decoded[state.index] = table[i12];
                        decoded[state.index + 1] = table[i13];
                    }
                }
                state.index += 2;
                int i14 = decodeCounterNext + 35;
                decodeCounter = i14 % 128;
                int i15 = i14 % 2;
            }
        }
        int i16 = decodeCounter + 11;
        decodeCounterNext = i16 % 128;
        int i18 = i16 % 2;
        // The XOR runs over every position, including the odd trailing character handled before
        // the loop.
        for (int i17 = 0; i17 < length; i17++) {
            decoded[i17] = (char) (decoded[i17] ^ 0x359a);
        }
        result[0] = new String(decoded);
    }

    @Override
    public int getLayoutId() {
        int i = 2 % 2;
        int i2 = branchCounterNext + 69;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = branchCounter + 59;
        branchCounterNext = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return R.layout.voucher_detail_head_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        int i = 2 % 2;
        int i2 = branchCounterNext + 13;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        bindViews((VoucherDetailHeadViewHolder) holder);
        int i4 = branchCounter + 63;
        branchCounterNext = i4 % 128;
        if (i4 % 2 == 0) {
            String str = null;
            str.hashCode();
            throw null;
        }
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        int i = 2 % 2;
        int i2 = branchCounterNext + 97;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return createHolder(view);
        }
        createHolder(view);
        throw null;
    }

    /**
     * Does the same as the dispatch call in bindViews: it fills the redeem method block for this
     * binder.
     */
    private void triggerDispatch() {
        dispatch(new Object[]{this}, 142642037, -142642037, System.identityHashCode(this));
    }

    /**
     * Sets the title and shows the description WebView only when the trimmed description has
     * visible text. The first check tests the raw trimmed string; the second tests it after HTML
     * is parsed by Html.fromHtml, so markup with no text, such as an empty paragraph, still hides
     * the layout.
     */
    private void bindDescription(VoucherDetailHeadViewHolder voucherDetailHeadViewHolder) {
        int i = 2 % 2;
        int i2 = branchCounter + 71;
        branchCounterNext = i2 % 128;
        int i3 = i2 % 2;
        // title and desc are dereferenced without a null check, so both must be non-null before
        // binding.
        voucherDetailHeadViewHolder.titleView.setText(this.coupon.title.trim());
        this.coupon.desc = this.coupon.desc.replaceAll("", "").replaceAll("", "");
        if (!StringUtils.isBlank(this.coupon.desc.trim())) {
            int i4 = branchCounterNext + 13;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            if (!StringUtils.isBlank(Html.fromHtml(this.coupon.desc.trim()).toString())) {
                voucherDetailHeadViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
                voucherDetailHeadViewHolder.descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                // Wraps the trimmed description in an html/body shell with an inline stylesheet
                // that sets font, size, colour and line height for body, lists, links, italics and
                // bold, and then appends the closing tags.
                String concat = "<html><body><style type=\"text/css\"> <!--body {color: #3e3e3e; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular'; word-break:break-word;}ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}a:link {color:#009342;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}i {font-size:16px; font-weight:normal; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}b {font-size:16px; font-weight:bold; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}--></style>".concat(String.valueOf(this.coupon.desc.trim()));
                // A null base URL and explicit utf-8 encoding are passed, and the page is loaded
                // from the string rather than from a URL.
                voucherDetailHeadViewHolder.descriptionWebView.loadDataWithBaseURL((String) null, concat.concat(String.valueOf("</body></html>")), "text/html", "utf-8", (String) null);
                voucherDetailHeadViewHolder.descriptionWebView.getSettings().setJavaScriptEnabled(true);
                voucherDetailHeadViewHolder.descriptionWebView.setWebViewClient(this.webViewClient);
            } else {
                voucherDetailHeadViewHolder.descriptionLayout.setVisibility(View.GONE);
            }
        } else {
            voucherDetailHeadViewHolder.descriptionLayout.setVisibility(View.GONE);
        }
        int i6 = branchCounterNext + 25;
        branchCounter = i6 % 128;
        if (i6 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Picks the English staycation drawable unless DateTextFormatter reports a Chinese locale, and
     * shows the icon when the offer's package number is 1.
     */
    private void bindImage() {
        int i = 2 % 2;
        int i2 = branchCounterNext + 13;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            DateTextFormatter.isChineseLocale();
            ((Object) null).hashCode();
            throw null;
        }
        if (!DateTextFormatter.isChineseLocale()) {
            int i3 = branchCounter + 77;
            branchCounterNext = i3 % 128;
            if (i3 % 2 == 0) {
                ((VoucherDetailHeadViewHolder) this.viewHolder).staycationIcon.setImageDrawable(ContextCompat.getDrawable(((VoucherDetailHeadViewHolder) this.viewHolder).itemView.getContext(), R.drawable.staycation_24_en));
                throw null;
            }
            ((VoucherDetailHeadViewHolder) this.viewHolder).staycationIcon.setImageDrawable(ContextCompat.getDrawable(((VoucherDetailHeadViewHolder) this.viewHolder).itemView.getContext(), R.drawable.staycation_24_en));
        }
        if (this.coupon.tmOfferDetail != null && this.coupon.tmOfferDetail.getPackageNo() == 1) {
            ((VoucherDetailHeadViewHolder) this.viewHolder).staycationIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the dish photo strip from scratch on each bind: it removes old views, then adds an
     * ImageView for each of the first three photos. When there are no photos, the strip is hidden
     * and the top separator is shown instead.
     */
    private void bindDishPhotos(VoucherDetailHeadViewHolder voucherDetailHeadViewHolder) {
        String str;
        int i = 2 % 2;
        // Clearing first keeps a reused holder from showing the previous coupon's photos alongside
        // the new ones.
        voucherDetailHeadViewHolder.dishPhotoContainer.removeAllViews();
        if (this.coupon.tmOfferDetail != null && this.coupon.tmOfferDetail.getDishPhotos() != null) {
            int i4 = branchCounter + 79;
            branchCounterNext = i4 % 128;
            int i5 = i4 % 2;
            if (this.coupon.tmOfferDetail.getDishPhotos().size() > 0) {
                voucherDetailHeadViewHolder.itemView.findViewById(R.id.voucher_dec_top_separate).setVisibility(View.GONE);
                voucherDetailHeadViewHolder.dishPhotoLayout.setVisibility(View.VISIBLE);
                float dimension = voucherDetailHeadViewHolder.context.getResources().getDimension(R.dimen.image_corner_8dp);
                RoundedCorners roundedCorners = new RoundedCorners((int) dimension);
                // The weight is one over the full list size, not over the number shown; with 5
                // photos each of the 3 views gets 0.2. They still split the width equally, because
                // LinearLayout divides by the sum of its children's weights.
                float size = 1.0f / ((float) this.coupon.tmOfferDetail.getDishPhotos().size());
                int size2 = this.coupon.tmOfferDetail.getDishPhotos().size();
                String str2 = "";
                // At most 3 photos are shown; with 2 photos, photoCount is 2.
                int photoCount = 3;
                if (size2 <= 3) {
                    photoCount = this.coupon.tmOfferDetail.getDishPhotos().size();
                }
                for (int i6 = 0; i6 < photoCount; i6++) {
                    if (this.coupon.tmOfferDetail.getDishPhotos().get(i6).urls != null) {
                        int i7 = branchCounterNext + 111;
                        branchCounter = i7 % 128;
                        if (i7 % 2 != 0) {
                            str = this.coupon.tmOfferDetail.getDishPhotos().get(i6).urls.getFull();
                            int i8 = 75 / 0;
                        } else {
                            str = this.coupon.tmOfferDetail.getDishPhotos().get(i6).urls.getFull();
                        }
                    } else {
                        // A photo without urls loads an empty path, so Glide shows only the
                        // placeholder.
                        str = str2;
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, size);
                    ImageView imageView = new ImageView(voucherDetailHeadViewHolder.context);
                    imageView.setLayoutParams(layoutParams);
                    // Every photo but the first gets a 2dp start padding as a gap between
                    // neighbours.
                    if (i6 > 0) {
                        imageView.setPadding(DensityUtils.dpToPx(voucherDetailHeadViewHolder.context.getResources(), 2.0f), 0, 0, 0);
                    }
                    Glide.with(imageView).load(str).placeholder(R.drawable.placeholder_bg).transform(new CenterCrop(), roundedCorners).into(imageView);
                    voucherDetailHeadViewHolder.dishPhotoContainer.addView(imageView);
                    // The tag holds the photo index, so the shared click listener can tell which
                    // photo was tapped.
                    imageView.setTag(Integer.valueOf(i6));
                    imageView.setOnClickListener(this.dishPhotoClickListener);
                }
                voucherDetailHeadViewHolder.viewAllText.setOnClickListener(this.dishPhotoClickListener);
                return;
            }
        }
        voucherDetailHeadViewHolder.dishPhotoLayout.setVisibility(View.GONE);
        voucherDetailHeadViewHolder.itemView.findViewById(R.id.voucher_dec_top_separate).setVisibility(View.VISIBLE);
    }

    /**
     * Holds every view of the header row, looked up once, and the two nested lists of redemption
     * and excluded periods, each with its own adapter that bindValidity refills.
     */
    public static class VoucherDetailHeadViewHolder extends NorviTixRecyclerViewHolder {
        private final View cashDollarLayout;
        private final WebView cashDollarPromoTag;
        private final TextView cashVoucherBadge;
        private final TextView currentPriceView;
        private final Context context;
        private final View descriptionLayout;
        private final WebView descriptionWebView;
        private final LinearLayout dishPhotoContainer;
        private final ConstraintLayout dishPhotoLayout;
        private final NorviTixRecyclerViewAdapter excludedPeriodAdapter;
        private final RecyclerView excludedPeriodList;
        private final View limitInfoLayout;
        private final TextView originalPriceView;
        private final View priceLayout;
        private final TextView redeemMethodText;
        private final View redeemQuotaLayout;
        private final NorviTixRecyclerViewAdapter redemptionPeriodAdapter;
        private final RecyclerView redemptionPeriodList;
        private final TextView redemptionQuantity;
        private final ImageView staycationIcon;
        private final TextView summaryEndDate;
        private final TextView summaryMinAmt;
        private final TextView summaryQuota;
        private final TextView summarySpecificDate;
        private final TextView summaryToday;
        private final TextView tncTitle;
        private final TextView titleView;
        private final TextView validPromptView1;
        private final TextView validPromptView2;
        private final TextView viewAllText;

        /**
         * All lookups and nested list setup happen here once, so the bind methods only change
         * text, visibility and adapter content.
         */
        public VoucherDetailHeadViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.titleView = (TextView) view.findViewById(R.id.voucher_title);
            this.priceLayout = view.findViewById(R.id.expiry_voucher_price_layout);
            this.currentPriceView = (TextView) view.findViewById(R.id.expiry_voucher_current_price);
            this.originalPriceView = (TextView) view.findViewById(R.id.expiry_voucher_original_price);
            this.descriptionLayout = view.findViewById(R.id.voucher_dec_layout);
            this.descriptionWebView = (WebView) view.findViewById(R.id.voucher_discription);
            this.validPromptView1 = (TextView) view.findViewById(R.id.voucher_valid_promat1);
            this.validPromptView2 = (TextView) view.findViewById(R.id.voucher_valid_promat2);
            this.redemptionPeriodList = (RecyclerView) view.findViewById(R.id.redemption_period_recycler_view);
            // Both nested lists stack vertically using the same spacing decoration.
            this.redemptionPeriodList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            this.redemptionPeriodList.addItemDecoration(new SpacingItemDecoration(0, 8, 0, 0, true, view.getContext()));
            this.redemptionPeriodAdapter = new NorviTixRecyclerViewAdapter();
            this.redemptionPeriodList.setAdapter(this.redemptionPeriodAdapter);
            this.excludedPeriodList = (RecyclerView) view.findViewById(R.id.voucher_excluded_period_recycler_view);
            this.excludedPeriodList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            this.excludedPeriodList.addItemDecoration(new SpacingItemDecoration(0, 8, 0, 0, true, view.getContext()));
            this.excludedPeriodAdapter = new NorviTixRecyclerViewAdapter();
            this.excludedPeriodList.setAdapter(this.excludedPeriodAdapter);
            this.tncTitle = (TextView) view.findViewById(R.id.voucher_tnc_title);
            this.dishPhotoContainer = (LinearLayout) view.findViewById(R.id.linear_layout_voucher_detail_head_item_dish_photo_container);
            this.dishPhotoLayout = (ConstraintLayout) view.findViewById(R.id.relative_layout_voucher_detail_head_item_dish_photo_container);
            this.viewAllText = (TextView) view.findViewById(R.id.text_view_voucher_detail_head_item_view_all);
            this.redeemMethodText = (TextView) view.findViewById(R.id.redeem_method);
            this.staycationIcon = (ImageView) view.findViewById(R.id.iv_voucher_sr2_staycation);
            this.cashDollarLayout = view.findViewById(R.id.hs_cash_dollar_layout);
            this.cashDollarPromoTag = (WebView) view.findViewById(R.id.hase_cash_dollar_promo_tag);
            this.limitInfoLayout = view.findViewById(R.id.voucher_limit_info_layout);
            this.summaryToday = (TextView) view.findViewById(R.id.summary_today);
            this.summarySpecificDate = (TextView) view.findViewById(R.id.summary_specific_date);
            this.summaryEndDate = (TextView) view.findViewById(R.id.summary_end_date);
            this.summaryMinAmt = (TextView) view.findViewById(R.id.summary_min_amt);
            this.summaryQuota = (TextView) view.findViewById(R.id.summary_quota);
            this.redeemQuotaLayout = view.findViewById(R.id.redeem_quato_layout);
            this.redemptionQuantity = (TextView) view.findViewById(R.id.redemption_quantity);
            this.cashVoucherBadge = (TextView) view.findViewById(R.id.cash_voucher_badge);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            this.tncTitle.setOnClickListener((View.OnClickListener) null);
            this.viewAllText.setOnClickListener((View.OnClickListener) null);
        }
    }
}
