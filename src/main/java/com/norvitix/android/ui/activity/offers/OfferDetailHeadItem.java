/*
 * Binds the header row of an offer detail list: title, description, view count, validity periods,
 * redemption instructions and a retention-offer source note, all read from one CouponModel given
 * at construction. onBindViewHolder runs four setup steps in a fixed order, and each step only
 * sets the visibility and text of views the holder looked up once. Period display depends on the
 * redeem method: limited offers get formatted date and time text, while other offers fill two
 * nested lists of redemption and excluded periods from the offer detail, or fall back to the
 * coupon's own start and expiry. The holder keeps its nested adapters across binds, so each fill
 * clears them first.
 */
package com.norvitix.android.ui.activity.offers;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.DuringTime;
import com.norvitix.android.network.models.LimitOfferValidDateModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherExcludedPeriodItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherRedemptionPeriodItem;

import com.belritec.util.Log;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferSourceType;
import unnamed.StringUtils;

public class OfferDetailHeadItem extends NorviTixRecyclerViewItem<OfferDetailHeadItem.OfferDetailHeadViewHolder> {
    private static final String TAG = OfferDetailHeadItem.class.getSimpleName();
    /**
     * Only source of the data shown; it is read on every bind and never replaced, so it must be
     * non-null before binding.
     */
    private CouponModel coupon;
    /**
     * Used only to resolve strings for the retention-offer source label.
     */
    private OfferDetailFragment mFragment;

    public OfferDetailHeadItem(OfferDetailFragment fragment, CouponModel coupon) {
        mFragment = fragment;
        this.coupon = coupon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_offer_detail_header;
    }

    @Override
    protected OfferDetailHeadViewHolder onCreateViewHolder(View itemView) {
        return new OfferDetailHeadViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(OfferDetailHeadViewHolder holder) {
        // Order matters: setupCouponPeriod sets the period section before the later steps, and the
        // later steps touch only their own views.
        setupOfferContent(holder);
        setupCouponPeriod(holder);
        setupRedeemMethod(holder);
        setupCouponStatus(holder);
    }

    private void setupOfferContent(OfferDetailHeadViewHolder holder) {
        // title must be non-null here because trim is called on it directly.
        holder.offerTitle.setText(coupon.title.trim());
        holder.offerDesct.setText(coupon.desc);

        // A zero or negative hit count hides the counter instead of showing a zero value.
        if (coupon.hitCount > 0) {
            holder.viewNum.setVisibility(View.VISIBLE);
            holder.viewNum.setText(holder.viewNum.getContext().getString(R.string.coupon_viewed_count, OfferVoucherItem.formatBookMarkCount(coupon.hitCount)));
        } else {
            holder.viewNum.setVisibility(View.GONE);
        }
    }

    private void setupCouponPeriod(OfferDetailHeadViewHolder holder) {
        // Limited offers use their own date and time text block, so both nested period lists are
        // hidden before that text is built.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LIMITED_OFFER.value()) {
            holder.excludedPeriodLayout.setVisibility(View.GONE);
            holder.redemptionPeriodLayout.setVisibility(View.GONE);
            setupLimitOfferPeriodDate(holder);

        } else {
            // Every non-limited offer hides the limited-offer block, then chooses between
            // offer-detail periods, the coupon's own dates, or no period at all.
            holder.limitOfferValidDateLayout.setVisibility(View.GONE);

            if (coupon.tmOfferDetail != null) {
                // A positive month count shows a "valid for N months" line; zero or less hides it.
                if (coupon.tmOfferDetail.getValidInMonth() > 0) {
                    holder.voucherValidPromat1.setVisibility(View.VISIBLE);
                    holder.voucherValidPromat1.setText(holder.itemView.getContext().getString(R.string.voucher_valid_for, coupon.tmOfferDetail.getValidInMonth()));
                } else {
                    holder.voucherValidPromat1.setVisibility(View.GONE);
                }


                // Redemption period
                if (coupon.tmOfferDetail.getValidDate() != null && !coupon.tmOfferDetail.getValidDate().isEmpty()) {
                    holder.redemptionPeriodRecycleView.setVisibility(View.VISIBLE);
                    // The adapter lives on the holder and survives recycling, so earlier items are
                    // removed before this coupon's periods are added.
                    holder.redemptionPeriodAdapter.clearAll();
                    holder.redemptionPeriodAdapter.notifyDataSetChanged();
                    for (DuringDate item : coupon.tmOfferDetail.getValidDate()) {
                        holder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(item));
                    }
                    holder.redemptionPeriodAdapter.notifyDataSetChanged();
                } else {
                    holder.redemptionPeriodRecycleView.setVisibility(View.GONE);
                }

                // Stays empty when the pre-sale hours fit none of the ranges below, which hides
                // the pre-sale line.
                String maxPreSalesTime = "";
                // Hours map to a unit, with days from integer division: 1 gives the hour form with
                // 1; 5 gives the hours form with 5; 24 to 47 gives the day form with 1 (30 hours
                // shows 1 day); 48 gives the days form with 2; 0 or less gives an empty string.
                if (coupon.tmOfferDetail.getPreSalesPeriodInHour() == 1) {
                    maxPreSalesTime = holder.itemView.getContext().getString(R.string.voucher_hour, coupon.tmOfferDetail.getPreSalesPeriodInHour());

                } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() > 1 && coupon.tmOfferDetail.getPreSalesPeriodInHour() < 24) {
                    maxPreSalesTime = holder.itemView.getContext().getString(R.string.voucher_hours, coupon.tmOfferDetail.getPreSalesPeriodInHour());

                } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24 == 1) {
                    maxPreSalesTime = holder.itemView.getContext().getString(R.string.voucher_day, coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24);

                } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24 > 1) {
                    maxPreSalesTime = holder.itemView.getContext().getString(R.string.voucher_days, coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24);

                }

                if (StringUtils.isEmpty(maxPreSalesTime)) {
                    holder.voucherValidPromat2.setVisibility(View.GONE);
                } else {
                    holder.voucherValidPromat2.setVisibility(View.VISIBLE);
                    // The leading asterisk marks the pre-sale limit as a footnote to the
                    // redemption period.
                    holder.voucherValidPromat2.setText("*" + holder.itemView.getContext().getString(R.string.voucher_sr2_max_pre_sale_time, maxPreSalesTime));
                }

                // The redemption section is hidden only when there is no month count, no valid
                // dates and no pre-sale hours, because each of these fills part of that section.
                if (coupon.tmOfferDetail.getValidInMonth() == 0
                        && (coupon.tmOfferDetail.getValidDate() == null || coupon.tmOfferDetail.getValidDate().isEmpty())
                        && coupon.tmOfferDetail.getPreSalesPeriodInHour() == 0) {
                    holder.redemptionPeriodLayout.setVisibility(View.GONE);
                } else {
                    holder.redemptionPeriodLayout.setVisibility(View.VISIBLE);
                }

                // Excluded period
                if (coupon.tmOfferDetail.getExcludeDate() != null && !coupon.tmOfferDetail.getExcludeDate().isEmpty()) {
                    holder.excludedPeriodLayout.setVisibility(View.VISIBLE);
                    holder.excludedPeriodAdapter.clearAll();
                    holder.excludedPeriodAdapter.notifyDataSetChanged();
                    for (DuringDate duringDate : coupon.tmOfferDetail.getExcludeDate()) {
                        holder.excludedPeriodAdapter.add(new VoucherExcludedPeriodItem(duringDate));
                    }
                    holder.excludedPeriodAdapter.notifyDataSetChanged();
                } else {
                    holder.excludedPeriodLayout.setVisibility(View.GONE);
                }

            } else if (coupon != null && coupon.startTime != null && coupon.expireTime != null) {
                // Without offer detail, the coupon's own start and expiry form one redemption row,
                // and the detail-only lines and excluded list are hidden.
                holder.excludedPeriodLayout.setVisibility(View.GONE);
                holder.redemptionPeriodLayout.setVisibility(View.VISIBLE);
                holder.periodLayout.setVisibility(View.VISIBLE);
                holder.voucherValidPromat1.setVisibility(View.GONE);
                holder.voucherValidPromat2.setVisibility(View.GONE);
                holder.redemptionPeriodRecycleView.setVisibility(View.VISIBLE);
                holder.redemptionPeriodAdapter.clearAll();
                // One DuringDate is built from startTime and expireTime through
                // CommonUtils.convertDateFormat with the date-only and ISO timestamp patterns, so
                // the list shows a single period row.
                DuringDate date = new DuringDate();
                date.setReadable_StartDate(CommonUtils.convertDateFormat(coupon.startTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", null));
                date.setReadable_ExpireDate(CommonUtils.convertDateFormat(coupon.expireTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", null));
                holder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(date));
                holder.redemptionPeriodAdapter.notifyDataSetChanged();
            } else {
                holder.excludedPeriodLayout.setVisibility(View.GONE);
                holder.redemptionPeriodLayout.setVisibility(View.GONE);
                holder.periodLayout.setVisibility(View.GONE);
            }

            // The outer period layout is set last from its two child sections, so it ends up
            // visible only when at least one of them is visible, whatever the branches above set.
            if (holder.excludedPeriodLayout.getVisibility() == View.VISIBLE
                    || holder.redemptionPeriodLayout.getVisibility() == View.VISIBLE) {
                holder.periodLayout.setVisibility(View.VISIBLE);
            } else {
                holder.periodLayout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Only the first valid-date group is shown. Dates go into the date text view and times into
     * the time text view, and each entry is one line.
     */
    private void setupLimitOfferPeriodDate(OfferDetailHeadViewHolder holder) {
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getValidDateGroup() != null
                && !coupon.tmOfferDetail.getValidDateGroup().isEmpty()) {
            LimitOfferValidDateModel validDateGroup = coupon.tmOfferDetail.getValidDateGroup().get(0);

            StringBuilder sb = new StringBuilder();

            if (validDateGroup.getDates() != null && !validDateGroup.getDates().isEmpty()) {
                String startDate;
                String endDate;
                for (DuringDate date : validDateGroup.getDates()) {
                    // Entries missing either end are skipped rather than shown half-filled.
                    if (StringUtils.isEmpty(date.getReadable_StartDate()) || StringUtils.isEmpty(date.getReadable_ExpireDate())) {
                        continue;
                    }
                    // A newline is added only between entries, so the text has no leading or
                    // trailing blank line.
                    if (sb.length() != 0) {
                        sb.append("\n");
                    }

                    // A same-day entry shows one formatted date; otherwise both ends go through
                    // the coupon_period pattern.
                    if (!date.getReadable_StartDate().equals(date.getReadable_ExpireDate())) {
                        startDate = DateTextFormatter.formatDateText(holder.context, date.getReadable_StartDate(), "yyyy-MM-dd");
                        endDate = DateTextFormatter.formatDateText(holder.context, date.getReadable_ExpireDate(), "yyyy-MM-dd");
                        sb.append(holder.context.getString(R.string.coupon_period, startDate, endDate));
                    } else {
                        sb.append(DateTextFormatter.formatDateText(holder.context, date.getReadable_StartDate(), "yyyy-MM-dd"));
                    }
                }

                // The date view is shown even when every entry was skipped, and in that case its
                // text is empty.
                holder.limitOfferValidDate.setVisibility(View.VISIBLE);
                holder.limitOfferValidDate.setText(sb.toString());
            } else {
                holder.limitOfferValidDate.setVisibility(View.GONE);
            }

            if (validDateGroup.getTime() != null && !validDateGroup.getTime().isEmpty()) {
                // The builder is reused, so the date text is cleared before the time text is
                // built.
                sb.delete(0, sb.length());

                for (DuringTime time : validDateGroup.getTime()) {
                    if (StringUtils.isEmpty(time.getReadable_StartTime()) || StringUtils.isEmpty(time.getReadable_EndTime())) {
                        continue;
                    }
                    if (sb.length() != 0) {
                        sb.append("\n");
                    }

                    // Times are shown as given, with no reformatting; equal start and end collapse
                    // to one value.
                    if (!time.getReadable_StartTime().equals(time.getReadable_EndTime())) {
                        sb.append(holder.context.getString(R.string.coupon_period, time.getReadable_StartTime(), time.getReadable_EndTime()));
                    } else {
                        sb.append(time.getReadable_StartTime());
                    }
                }

                holder.limiOfferValidTime.setText(sb.toString());
            } else {
                holder.limiOfferValidTime.setVisibility(View.GONE);
            }

            // sb holds the time text when a time list exists and the date text otherwise. Only a
            // non-empty result shows the period layouts.
            if (sb.length() > 0) {
                holder.periodLayout.setVisibility(View.VISIBLE);
                holder.limitOfferValidDateLayout.setVisibility(View.VISIBLE);

            } else {
                holder.periodLayout.setVisibility(View.GONE);
            }
        } else {
            holder.periodLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each redeem method selects its own instruction string, and card redemption hides the line. A
     * non-TM offer that matches no method leaves the view's visibility and text unchanged.
     */
    private void setupRedeemMethod(OfferDetailHeadViewHolder holder) {
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_PRINT.value()) {
            holder.userDescript.setVisibility(View.VISIBLE);
            holder.userDescript.setText(holder.itemView.getContext().getString(R.string.coupon_print_coupon));
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_QRINAPP.value()) {
            holder.userDescript.setVisibility(View.VISIBLE);
            holder.userDescript.setText(holder.itemView.getContext().getString(R.string.coupon_qr_coupon));
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_Mobile.value() ||
                coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_WALKIN.value()) {
            holder.userDescript.setVisibility(View.VISIBLE);
            holder.userDescript.setText(holder.itemView.getContext().getString(R.string.coupon_present_coupon));
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_CARD.value()) {
            holder.userDescript.setVisibility(View.GONE);
        } else if (coupon.isTMOffer) {
            holder.userDescript.setVisibility(View.VISIBLE);
            if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
                holder.userDescript.setText(holder.itemView.getContext().getString(R.string.coupon_standalone_coupon));
            } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_AML_TEXT_OFFER.value()) {
                holder.userDescript.setText(holder.itemView.getContext().getString(R.string.aml_text_offer_redemption));
            } else {
                holder.userDescript.setText(holder.itemView.getContext().getString(R.string.coupon_booking_coupon));
            }
        }
    }

    private void setupCouponStatus(OfferDetailHeadViewHolder holder) {
        // Hidden by default, so only retention offers with offer detail show a source label.
        holder.offerSource.setVisibility(View.GONE);

        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value() &&
                coupon.tmOfferDetail != null) {

            holder.offerSource.setVisibility(View.VISIBLE);

            // A restaurant source type gets the "from POI" label; any other source type is treated
            // as coming from a friend.
            if (coupon.tmOfferDetail.getSourceType() == OfferSourceType.Restaurant.value()) {
                holder.offerSource.setText(mFragment.getString(R.string.tablemap_booking_retention_offer_from_poi));
            } else {
                holder.offerSource.setText(mFragment.getString(R.string.tablemap_booking_retention_offer_from_friend));
            }


        }
    }

    /**
     * Looks up every view once and creates one adapter per nested list. The adapters stay attached
     * for the holder's lifetime and are refilled on each bind.
     */
    public class OfferDetailHeadViewHolder extends NorviTixRecyclerViewHolder {
        private final View limitOfferValidDateLayout;
        private final View redemptionPeriodLayout;
        private final View excludedPeriodLayout;
        private final TextView limitOfferValidDate;
        private final TextView limiOfferValidTime;
        private TextView offerTitle;
        private TextView offerDesct;
        private TextView userDescript;
        private TextView offerSource;
        private TextView viewNum;
        private final TextView voucherValidPromat1;
        private final RecyclerView redemptionPeriodRecycleView;
        private final TextView voucherValidPromat2;
        private final NorviTixRecyclerViewAdapter redemptionPeriodAdapter;
        private final RecyclerView excludedPeriodRecyclerView;
        private final NorviTixRecyclerViewAdapter excludedPeriodAdapter;
        private final View periodLayout;
        private final Context context;

        public OfferDetailHeadViewHolder(View itemView) {
            super(itemView);
            offerTitle = (TextView) itemView.findViewById(R.id.offerTitle);
            offerDesct = (TextView) itemView.findViewById(R.id.offerDesct);
            userDescript = (TextView) itemView.findViewById(R.id.txt_book_description);
            offerSource = (TextView) itemView.findViewById(R.id.offer_source);
            viewNum = (TextView) itemView.findViewById(R.id.viewNum);

            voucherValidPromat1 = (TextView) itemView.findViewById(R.id.voucher_valid_promat_1);
            redemptionPeriodRecycleView = (RecyclerView) itemView.findViewById(R.id.redemption_period_recycle_view);
            redemptionPeriodRecycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Both nested lists get the same item decoration so redemption and excluded rows are
            // spaced alike.
            redemptionPeriodRecycleView.addItemDecoration(new CommonItemDecoration(0, 8, 0, 0, true, itemView.getContext()));
            redemptionPeriodAdapter = new NorviTixRecyclerViewAdapter();
            redemptionPeriodRecycleView.setAdapter(redemptionPeriodAdapter);

            voucherValidPromat2 = (TextView) itemView.findViewById(R.id.voucher_valid_promat_2);
            excludedPeriodRecyclerView = (RecyclerView) itemView.findViewById(R.id.excluded_period_recycle_view);
            excludedPeriodRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            excludedPeriodRecyclerView.addItemDecoration(new CommonItemDecoration(0, 8, 0, 0, true, itemView.getContext()));
            excludedPeriodAdapter = new NorviTixRecyclerViewAdapter();
            excludedPeriodRecyclerView.setAdapter(excludedPeriodAdapter);

            // Cached for the date formatting and string lookups in setupLimitOfferPeriodDate.
            context = itemView.getContext();
            limitOfferValidDateLayout = itemView.findViewById(R.id.offer_limit_offer_valid_date_layout);
            limitOfferValidDate = (TextView) itemView.findViewById(R.id.offer_limit_offer_valid_date);
            limiOfferValidTime = (TextView) itemView.findViewById(R.id.offer_limit_offer_valid_time);
            redemptionPeriodLayout = itemView.findViewById(R.id.redemption_period_layout);
            excludedPeriodLayout = itemView.findViewById(R.id.excluded_period_layout);
            periodLayout = itemView.findViewById(R.id.offer_validity_period_layout);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

        }
    }

    /**
     * Sizes a header image to the full screen width at a 2:1 ratio. For example, a 1080-pixel-wide
     * screen gives 1080 by 540.
     */
    public static void zoomInViewSize(Context context, View headerPic, View defalutPic) {
        ViewGroup.LayoutParams params = headerPic.getLayoutParams();
        Log.d("Before Header width:" + headerPic.getMeasuredWidth()
                + "---- Header height:" + headerPic.getMeasuredHeight());
        int screenWidth = CommonUtils.getScreenWidth(context);

        params.width = screenWidth;
        params.height = screenWidth / 2;
        headerPic.setLayoutParams(params);
        // The same LayoutParams object is given to both views, so the default picture takes the
        // same size as the header.
        defalutPic.setLayoutParams(params);
        Log.d("Header width:" + params.width
                + "---- Header height:" + params.height);
        // invalidate is called only on headerPic.
        headerPic.invalidate();
    }
}
