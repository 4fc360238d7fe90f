/*
 * Builds the head section of a voucher detail row. It shows the coupon description as styled HTML
 * in a WebView, a terms link, a redemption limit, valid and excluded date ranges, a pre-sale
 * notice, up to three dish photos, and redemption instructions with optional pay and tutorial
 * buttons. The item keeps the coupon, the voucher, and the click listeners and WebViewClient it
 * was given. Each bind reads those models to show, hide or fill views held by
 * DetailHeadViewHolder. The holder looks up its views once and owns two nested adapters for date
 * ranges, and recycling clears the listeners on a few of its views.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.OfferCodeServiceTypeEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;

/**
 * List item whose layout is my_voucher_detail_head. All of its state comes from the constructor,
 * and every bind step reaches views through getViewHolder().
 */
public class VoucherDetailHead extends NorviTixRecyclerViewItem {


    /**
     * Per-user data read here: isSelectedPoi and pois for spacing, validDate and excludeDate for
     * the date lists, and currentStatus for the pay buttons.
     */
    private VoucherModel voucher;
    /**
     * Offer content: desc, tc and tmOfferDetail. Most sections are hidden or fall back to default
     * text when tmOfferDetail is null.
     */
    private CouponModel coupon;
    /**
     * Attached to the terms title only when coupon.tc is non-empty.
     */
    private OnClickListener onTncClickListener;
    /**
     * Shared by every dish photo image and by the view-all text.
     */
    private OnClickListener onDishPhotoClickListener;
    private OnClickListener onOfferClickListener;
    private OnClickListener onDetailClickListener;
    private OnClickListener onOpenOrpayClickListener;
    private OnClickListener onViewTutorialClickListener;
    /**
     * Set on the description WebView each time a description is loaded.
     */
    private WebViewClient webViewClient;

    /**
     * Only stores references. Nothing touches views until the adapter binds this item.
     */
    public VoucherDetailHead(CouponModel coupon, final VoucherModel voucher, OnClickListener onTncClickListener, OnClickListener onDishPhotoClickListener, OnClickListener onOfferClickListener, OnClickListener onDetailClickListener, OnClickListener onOpenOrpayClickListener, OnClickListener onViewTutorialClickListener, WebViewClient webViewClient) {
        this.coupon = coupon;
        this.voucher = voucher;
        this.onTncClickListener = onTncClickListener;
        this.onDishPhotoClickListener = onDishPhotoClickListener;
        this.onOfferClickListener = onOfferClickListener;
        this.onDetailClickListener = onDetailClickListener;
        this.onOpenOrpayClickListener = onOpenOrpayClickListener;
        this.onViewTutorialClickListener = onViewTutorialClickListener;
        this.webViewClient = webViewClient;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bind((DetailHeadViewHolder) holder);
    }

    /**
     * Overridable factory. Whatever it returns must be a DetailHeadViewHolder, because
     * onBindViewHolder and getViewHolder() both cast to that type.
     */
    protected DetailHeadViewHolder createHolder(View view) {
        return new DetailHeadViewHolder(view);
    }

    /**
     * The argument is not read. Each step goes through getViewHolder(), which casts the item's
     * viewHolder field, so that field must already hold the holder being bound.
     */
    protected void bind(DetailHeadViewHolder viewHolder) {
        bindRedemptionLimit();
        bindValidDates();
        bindDishPhotos();
        bindDescription();
        bindRedeemMethod();
    }

    private void bindDescription() {
        // The section shows only when desc is non-blank both as raw text and after Html.fromHtml
        // strips its markup, so a description made only of tags is hidden too.
        if (!StringUtils.isEmpty(coupon.desc.trim()) && !StringUtils.isEmpty(Html.fromHtml(coupon.desc.trim()).toString())) {
            getViewHolder().descriptionLayout.setVisibility(View.VISIBLE);
            getViewHolder().descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Newlines become <br> so line breaks survive HTML rendering; "a\r\nb", for example,
            // becomes "a<br><br>b". The result is written back into coupon.desc, so the model
            // itself changes and a later bind finds no line breaks left to replace.
            coupon.desc = coupon.desc.replaceAll("\\n", "<br>").replaceAll("\\r", "<br>");
            // Wraps the trimmed description in a page whose inline CSS gives body, list, link,
            // italic and bold text a 16px size and a 1.6em line height.
            String data = "<html><body><style type=\"text/css\"> <!--body {color: #3e3e3e; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular'; word-break:break-word;}ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}a:link {color:#009342;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}i {font-size:16px; font-weight:normal; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}b {font-size:16px; font-weight:bold; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}--></style>" + coupon.desc.trim() + "</body></html>";
            // Loaded with a null base URL and history URL, as UTF-8 text/html.
            getViewHolder().descriptionWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            getViewHolder().descriptionWebView.getSettings().setJavaScriptEnabled(false);
            getViewHolder().descriptionWebView.setWebViewClient(webViewClient);
        } else {
            getViewHolder().descriptionLayout.setVisibility(View.GONE);
        }
        // When tc is empty the title is hidden, so a recycled row never shows a terms link for a
        // coupon without terms.
        if (!StringUtils.isEmpty(coupon.tc)) {
            getViewHolder().tncTitle.setVisibility(View.VISIBLE);
            getViewHolder().tncTitle.setOnClickListener(onTncClickListener);
        } else {
            getViewHolder().tncTitle.setVisibility(View.GONE);
        }
    }

    private void bindRedemptionLimit() {
        // Any non-zero limit shows the row, with the limit formatted into the max-redemption
        // string.
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getRedemptionLimit() != 0) {
            getViewHolder().redemptionQuantityLayout.setVisibility(View.VISIBLE);
            getViewHolder().redemptionQuantityText.setText(getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_sr2_max_redemption_quantity, coupon.tmOfferDetail.getRedemptionLimit()));
            // The top margin is zero when the voucher has a selected poi and at least one poi.
            // Otherwise it is set from CommonUtils.dispatch, called with the context and 20.
            if (voucher.isSelectedPoi && voucher.pois != null && voucher.pois.size() > 0) {
                ((LinearLayout.LayoutParams) getViewHolder().redemptionQuantityLayout.getLayoutParams()).topMargin = 0;
            } else {
                ((LinearLayout.LayoutParams) getViewHolder().redemptionQuantityLayout.getLayoutParams()).topMargin = (Integer) CommonUtils.dispatch(new Object[]{getViewHolder().itemView.getContext(), 20}, -1099337556, 1099337559, 20);
            }
        } else {
            getViewHolder().redemptionQuantityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the redemption period block: valid ranges or a month count, a pre-sale notice,
     * separator and padding, and the excluded periods.
     */
    private void bindValidDates() {
        // With no offer detail the valid-date, pre-sale and excluded-period views are hidden, so
        // nothing from a previous bind stays visible.
        if (coupon.tmOfferDetail != null) {
            // Explicit validDate ranges take precedence. The month count is used only when there
            // are no ranges and it is above zero; otherwise both views are hidden.
            if (voucher.validDate != null && !voucher.validDate.isEmpty()) {
                getViewHolder().validForText.setVisibility(View.GONE);
                getViewHolder().validDateRecycler.setVisibility(View.VISIBLE);
                // Clearing and notifying before refilling drops rows left by an earlier bind, so
                // ranges are not shown twice.
                getViewHolder().validDateAdapter.clearAll();
                getViewHolder().validDateAdapter.notifyDataSetChanged();
                for (DuringDate duringDate : voucher.validDate) {
                    getViewHolder().validDateAdapter.add(new VoucherRedemptionPeriodItem(duringDate));
                }
                getViewHolder().validDateAdapter.notifyDataSetChanged();
            } else if (coupon.tmOfferDetail.getValidInMonth() > 0) {
                getViewHolder().validDateRecycler.setVisibility(View.GONE);
                getViewHolder().validForText.setVisibility(View.VISIBLE);
                getViewHolder().validForText.setText(getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_valid_for, coupon.tmOfferDetail.getValidInMonth()));
            } else {
                getViewHolder().validDateRecycler.setVisibility(View.GONE);
                getViewHolder().validForText.setVisibility(View.GONE);
            }

            // Picks a unit from the pre-sale hours. 1 uses the single-hour string; 2 to 23 use the
            // hours string; 24 to 47 give 47/24 = 1 and use the single-day string with 1; 72 gives
            // 3 with the days string. 0 or less matches no branch and leaves the string empty.
            String preSalesHour = "";
            if (coupon.tmOfferDetail.getPreSalesPeriodInHour() == 1) {
                preSalesHour = getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_hour, coupon.tmOfferDetail.getPreSalesPeriodInHour());
            } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() > 1 && coupon.tmOfferDetail.getPreSalesPeriodInHour() < 24) {
                preSalesHour = getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_hours, coupon.tmOfferDetail.getPreSalesPeriodInHour());
            } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24 == 1) {
                preSalesHour = getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_day, coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24);
            } else if (coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24 > 1) {
                preSalesHour = getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_days, coupon.tmOfferDetail.getPreSalesPeriodInHour() / 24);
            }

            // An empty result hides the notice. Otherwise the formatted text is shown with a
            // leading "*".
            if (StringUtils.isEmpty(preSalesHour)) {
                getViewHolder().validPresaleText.setVisibility(View.GONE);
            } else {
                getViewHolder().validPresaleText.setVisibility(View.VISIBLE);
                getViewHolder().validPresaleText.setText("*" + getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_sr2_max_pre_sale_time, preSalesHour));
            }
            // A positive limit shows the separator. Without one, the separator is hidden and the
            // top padding is zero for a selected poi or the CommonUtils.dispatch value otherwise.
            if (coupon.tmOfferDetail.getRedemptionLimit() > 0) {
                getViewHolder().redemptionPeriodSeparator.setVisibility(View.VISIBLE);
            } else {
                if (voucher.isSelectedPoi) {
                    getViewHolder().redemptionPeriodLayout.setPadding(0, 0, 0, 0);
                } else {
                    getViewHolder().redemptionPeriodLayout.setPadding(0, (Integer) CommonUtils.dispatch(new Object[]{getViewHolder().context, 20}, -1099337556, 1099337559, 20), 0, 0);
                }
                getViewHolder().redemptionPeriodSeparator.setVisibility(View.GONE);
            }
            getViewHolder().redemptionPeriodLayout.requestLayout();
            // A null or empty exclusion list hides the whole excluded-period layout.
            if (voucher.excludeDate == null || voucher.excludeDate.isEmpty()) {
                getViewHolder().itemView.findViewById(R.id.excluded_period_layout).setVisibility(View.GONE);
            } else {
                // The margin depends on validForText's visibility, which this method set above, so
                // this check must stay after the valid-date branch.
                if (getViewHolder().validForText.getVisibility() == View.VISIBLE) {
                    ((LinearLayout.LayoutParams) getViewHolder().itemView.findViewById(R.id.excluded_period_layout).getLayoutParams()).topMargin = (Integer) CommonUtils.dispatch(new Object[]{getViewHolder().itemView.getContext(), 20}, -1099337556, 1099337559, 20);
                } else {
                    ((LinearLayout.LayoutParams) getViewHolder().itemView.findViewById(R.id.excluded_period_layout).getLayoutParams()).topMargin = 0;
                }
                getViewHolder().itemView.findViewById(R.id.excluded_period_layout).requestLayout();
                getViewHolder().itemView.findViewById(R.id.excluded_period_layout).setVisibility(View.VISIBLE);
                // Cleared and refilled like the valid-date adapter, with each range wrapped in an
                // ExcludedPeriodAdapter item.
                getViewHolder().excludedDateAdapter.clearAll();
                getViewHolder().excludedDateAdapter.notifyDataSetChanged();
                for (DuringDate duringDate : voucher.excludeDate) {
                    getViewHolder().excludedDateAdapter.add(new ExcludedPeriodAdapter(duringDate));
                }
                getViewHolder().excludedDateAdapter.notifyDataSetChanged();
            }
        } else {
            getViewHolder().validDateRecycler.setVisibility(View.GONE);
            getViewHolder().validForText.setVisibility(View.GONE);
            getViewHolder().validPresaleText.setVisibility(View.GONE);
            getViewHolder().itemView.findViewById(R.id.excluded_period_layout).setVisibility(View.GONE);
        }
    }

    private void bindRedeemMethod() {
        // The redeem section is always visible. Its text is howToRedeem when present, else the
        // cash-voucher default for that offer type, else the general how-to-redeem string.
        getViewHolder().itemView.findViewById(R.id.redeem_method_layout).setVisibility(View.VISIBLE);
        if (coupon.tmOfferDetail != null && !StringUtils.isEmpty(coupon.tmOfferDetail.getHowToRedeem())) {
            getViewHolder().redeemDescription.setText(coupon.tmOfferDetail.getHowToRedeem());
        } else if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
            getViewHolder().redeemDescription.setText(getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_cashvoucher_howtouse));
        } else {
            getViewHolder().redeemDescription.setText(getViewHolder().itemView.getContext().getString(com.daltelor.R.string.voucher_how_to_redeem_detail));
        }

        // ORPay
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value()) {
            // Becomes true when any applicable service equals the OfferCodeServiceTypeEnum value
            // checked below. A null or empty list leaves it false.
            boolean isOrPay = false;
            if (coupon.tmOfferDetail.getApplicableServices() != null && coupon.tmOfferDetail.getApplicableServices().size() > 0) {
                for (Integer service : coupon.tmOfferDetail.getApplicableServices()) {
                    if (service.intValue() == OfferCodeServiceTypeEnum.ORPay.value()) {
                        isOrPay = true;
                        break;
                    }
                }
            }

            // Both buttons need an active status and a matching service. Every other path hides
            // both, so a recycled row never keeps them.
            if (voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() && isOrPay) {
                getViewHolder().openOrpayButton.setVisibility(View.VISIBLE);
                getViewHolder().openOrpayButton.setOnClickListener(onOpenOrpayClickListener);
                getViewHolder().viewTutorialButton.setVisibility(View.VISIBLE);
                getViewHolder().viewTutorialButton.setOnClickListener(onViewTutorialClickListener);
            } else {
                getViewHolder().openOrpayButton.setVisibility(View.GONE);
                getViewHolder().viewTutorialButton.setVisibility(View.GONE);
            }
        } else {
            getViewHolder().openOrpayButton.setVisibility(View.GONE);
            getViewHolder().viewTutorialButton.setVisibility(View.GONE);
        }

    }

    private void bindDishPhotos() {

        // Removing the old images first keeps photos from earlier binds from piling up in the
        // container.
        getViewHolder().dishPhotoContainer.removeAllViews();
        // When photos exist, the top separator is hidden and the photo layout shown; with none,
        // the reverse.
        if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getDishPhotos() != null && coupon.tmOfferDetail.getDishPhotos().size() > 0) {
            getViewHolder().itemView.findViewById(R.id.voucher_dec_top_separate).setVisibility(View.GONE);
            getViewHolder().dishPhotoLayout.setVisibility(View.VISIBLE);

            // The corner radius comes from a dimension resource and is applied by Glide after
            // CenterCrop.
            float radius = getViewHolder().context.getResources().getDimension(R.dimen.image_corner_8dp);
            RoundedCorners roundedCorners = new RoundedCorners((int) radius);

            float dishPhotoWeight = 1f / coupon.tmOfferDetail.getDishPhotos().size();
            // At most three photos are shown; five photos, for example, give three images.
            int toView = coupon.tmOfferDetail.getDishPhotos().size() > 3 ? 3 : coupon.tmOfferDetail.getDishPhotos().size();
            for (int i = 0; i < toView; i++) {
                // A photo with no urls loads an empty string instead of a full-size URL.
                String photoUrl = coupon.tmOfferDetail.getDishPhotos().get(i).urls != null ? coupon.tmOfferDetail.getDishPhotos().get(i).urls.getFull() : "";
                // A width of 0 with a weight lets the images share the container width.
                LinearLayout.LayoutParams layoutParamsPhoto = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, dishPhotoWeight);
                ImageView dishPhoto = new ImageView(getViewHolder().context);
                dishPhoto.setLayoutParams(layoutParamsPhoto);
                // Every image after the first gets 2dp of left padding as a gap.
                if (i > 0) {
                    dishPhoto.setPadding(DensityUtils.dpToPx(getViewHolder().context.getResources(), 2f), 0, 0, 0);
                }
                Glide.with(dishPhoto)
                        .load(photoUrl)
                        .placeholder(R.drawable.placeholder_bg)
                        .transform(new CenterCrop(), roundedCorners)
                        .into(dishPhoto);
                getViewHolder().dishPhotoContainer.addView(dishPhoto);
                dishPhoto.setOnClickListener(onDishPhotoClickListener);
            }
            // Opens the same handler as tapping any single photo.
            getViewHolder().viewAllText.setOnClickListener(onDishPhotoClickListener);
        } else {
            getViewHolder().dishPhotoLayout.setVisibility(View.GONE);
            getViewHolder().itemView.findViewById(R.id.voucher_dec_top_separate).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_voucher_detail_head;
    }

    /**
     * Casts the base class's viewHolder field; a holder of another type would throw
     * ClassCastException.
     */
    public DetailHeadViewHolder getViewHolder() {
        return ((DetailHeadViewHolder) this.viewHolder);
    }

    /**
     * Looks up views once per inflated row. Each date RecyclerView gets a fixed size, a
     * LinearLayoutManager, a SpacingItemDecoration and its own adapter, which bindValidDates
     * clears and refills.
     */
    public static class DetailHeadViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView viewAllText;
        private Context context;
        private View container;
        private View descriptionLayout;
        private WebView descriptionWebView;
        private View redemptionQuantityLayout;
        private TextView redemptionQuantityText;
        private View redemptionPeriodLayout;
        private View redemptionPeriodSeparator;
        private TextView validForText;
        private TextView validPresaleText;
        private RecyclerView validDateRecycler;
        private NorviTixRecyclerViewAdapter validDateAdapter;
        private RecyclerView excludedDateRecycler;
        private NorviTixRecyclerViewAdapter excludedDateAdapter;
        private TextView tncTitle;
        private View dishPhotoSection;
        private ConstraintLayout dishPhotoLayout;
        private NetworkImageView dishPhoto;
        private TextView dishPhotoCaption;
        private TextView viewAllDishPhoto;
        private TextView redeemDescription;
        private View openOrpayButton;
        private View viewTutorialButton;
        /**
         * Receives the ImageViews that bindDishPhotos creates at runtime.
         */
        private LinearLayout dishPhotoContainer;

        public DetailHeadViewHolder(View itemView) {
            super(itemView);
            dishPhotoContainer = itemView.findViewById(R.id.linear_layout_voucher_detail_head_item_dish_photo_container);
            dishPhotoLayout = itemView.findViewById(R.id.relative_layout_voucher_detail_head_item_dish_photo_container);
            viewAllText = itemView.findViewById(R.id.text_view_voucher_detail_head_item_view_all);
            // Cached for creating dish photo views and reading dimensions during binds.
            context = itemView.getContext();
            container = itemView.findViewById(com.talnenor.ui.R.id.container);
            descriptionLayout = itemView.findViewById(R.id.voucher_dec_layout);
            descriptionWebView = itemView.findViewById(R.id.voucher_discription);
            redemptionQuantityLayout = itemView.findViewById(R.id.redemption_quanity_limit_layout);
            redemptionQuantityText = itemView.findViewById(R.id.redemption_quanity_limit_discription);
            redemptionPeriodLayout = itemView.findViewById(R.id.redemption_period_layout);
            redemptionPeriodSeparator = itemView.findViewById(R.id.redemption_period_separate);
            validForText = itemView.findViewById(R.id.voucher_valid_promat1);
            validPresaleText = itemView.findViewById(R.id.voucher_valid_promat2);
            validDateRecycler = itemView.findViewById(R.id.redemption_period_recycler_view);
            validDateRecycler.setHasFixedSize(true);
            validDateRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            validDateRecycler.addItemDecoration(new SpacingItemDecoration(0, 8, 0, 0, true, itemView.getContext()));
            validDateAdapter = new NorviTixRecyclerViewAdapter();
            validDateRecycler.setAdapter(validDateAdapter);
            excludedDateRecycler = itemView.findViewById(R.id.voucher_excluded_period_recycler_view);
            excludedDateRecycler.setHasFixedSize(true);
            excludedDateRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            excludedDateRecycler.addItemDecoration(new SpacingItemDecoration(0, 8, 0, 0, true, itemView.getContext()));
            excludedDateAdapter = new NorviTixRecyclerViewAdapter();
            excludedDateRecycler.setAdapter(excludedDateAdapter);
            tncTitle = itemView.findViewById(R.id.voucher_tnc_title);
            dishPhotoSection = itemView.findViewById(R.id.voucher_dish_photo_layout);
            dishPhoto = itemView.findViewById(R.id.dish_photo);
            dishPhotoCaption = itemView.findViewById(R.id.dish_photo_caption);
            viewAllDishPhoto = itemView.findViewById(R.id.view_all_dish_photo);
            redeemDescription = itemView.findViewById(R.id.redeem_description);
            openOrpayButton = itemView.findViewById(R.id.open_orpay_page);
            viewTutorialButton = itemView.findViewById(R.id.view_orpay_viewtutorial);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            tncTitle.setOnClickListener(null);
            dishPhoto.setOnClickListener(null);
            openOrpayButton.setOnClickListener(null);
            viewTutorialButton.setOnClickListener(null);
        }
    }
}
