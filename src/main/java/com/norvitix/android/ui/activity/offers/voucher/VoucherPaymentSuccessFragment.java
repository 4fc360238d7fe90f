/*
 * Shows the outcome of a voucher purchase, either paid or still being verified, and keeps it up to
 * date while the screen is visible. loadData takes the order result from the OrderResultHolder
 * singleton and the purchase details from the argument bundle. loadVoucherDetail then fetches the
 * voucher detail, merges its points, billing, payment and POI data into orderResult, and calls
 * bindSuccessState, which fills every section in a fixed order. The fields voucher, orderResult,
 * tmOffer and isCashVoucher are written only in that fetch callback or in loadData, and the
 * binders only read them, so binding is valid only after a fetch has returned. The fetch runs
 * again on resume, after membership binding, after partner layers ask for it, and after some child
 * screens return, so every binder must tolerate running many times.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.UsedOffer;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferCodeServiceTypeEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AnalyticsTracker;
import unnamed.AppReviewManager;
import unnamed.AppReviewCallback;
import unnamed.CalendarEventHelper;
import unnamed.BiometricSetupHelper;
import unnamed.FragmentVoucherPaidSuccessBinding;
import unnamed.CountFormatter;
import unnamed.MultiTypeAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.MembershipPointAdapter;
import unnamed.ThirdPartyListener;
import unnamed.ThirdPartyHelper;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import unnamed.PartnerPromotionHelper;
import unnamed.PaymentResourceResolver;
import unnamed.ResetPasswordFlow;
import unnamed.AccountAction;
import unnamed.PermissionDialogHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.SnackbarBuilder;
import unnamed.StringUtils;
import unnamed.OrderResultHolder;

/**
 * Several handlers cast getActivity() to VoucherPaymentSuccessActivity, so this fragment relies on
 * being hosted by that activity for bookmark sync, header icon updates and error display.
 */
public class VoucherPaymentSuccessFragment extends NorviTixSuperFragment {
    private TextView paidStatusText;
    private TextView successPromptText;
    private View orderBannerLayout;
    private View bookmarkPoiSwitchLayout;
    private SwitchCompat bookmarkPoiSwitch;
    private View viewOtherVoucherLayout;
    /**
     * Read from the "PoiID" argument, together with regionId from "regionId". Both are used for
     * the detail request and the bookmark calls, while intents and analytics use the inherited
     * mRegionID.
     */
    private int poiId;
    private int regionId;
    private VoucherModel voucher;
    /**
     * Makes sure the partner promotion URL opens by itself at most once, even though
     * loadPartnerPromotion runs again on every successful detail refresh.
     */
    private boolean partnerUrlLoaded = false;
    private CouponModel couponModel;
    private View myVoucherLayout;
    private View viewVoucherLayout;
    private View paymentInfoLayout;
    private View orderInfoLayout;
    private TextView quantityText;
    private TextView voucherTitleText;
    private TextView discountPriceText;
    private RecyclerView offerListView;
    private MultiTypeAdapter offerListAdapter;
    private TextView finalPriceText;
    private View offerSeparator;
    private ImageView paymentMethodIcon;
    private TextView paymentMethodText;
    private View paymentMethodLayout;
    private TextView customerNameText;
    private TextView userEmailText;
    private TextView orderRefText;
    private TextView tipsAmountText;
    private TextView specialRequestText;
    private View redemptionDateLayout;
    private TextView validDateText;
    private View applicableServiceGroup;
    private View applicablePoiGroup;
    private TextView applicableServiceText;
    private TextView applicablePoiText;
    private View applicableServiceDivider;
    private View addToCalendarLayout;
    private ImageView partnerOfferImage;
    private boolean isBizRegister;
    private boolean isNewUser;
    private View poiBlock;
    private ImageView poiImage;
    private TextView poiNameText;
    private TextView poiAddressText;
    private View redemptionLocationLayout;
    /**
     * Set once in loadData from the holder. It is then mutated by each fetch, which overwrites
     * pointInfo, billing and paymentDetail and may replace pois. While it stays null, nothing is
     * fetched or bound.
     */
    private VoucherOrderResultModel orderResult;
    private FragmentVoucherPaidSuccessBinding binding;
    private View discountOfferContainer;
    private ViewGroup merchantDiscountOfferContainer;
    private ViewGroup norvitixDiscountOfferContainer;
    private View merchantDiscountOfferTitle;
    private TextView remarkText;
    private View norvitixDiscountOfferTitle;
    /**
     * Set only when couponModel is non-null. Otherwise it keeps its previous value, or null, and
     * the binders treat null as "no offer data".
     */
    private TMOfferModel tmOffer;
    /**
     * True only when the coupon's offer type equals the cash voucher type. It decides between the
     * two branches of bindPoiSection and bindValidDate, and whether the bookmark switch is
     * offered.
     */
    private boolean isCashVoucher;
    /**
     * Set when a membership binding completes. onResume consumes it to refresh the host's header
     * icon once.
     */
    private boolean needsRefreshOnResume = false;
    /**
     * Limits the app review prompt to one per fragment instance, although bindSuccessState runs on
     * every refresh.
     */
    private boolean appReviewAsked = false;
    /**
     * Limits the automatic bookmark in bindStatusText to the first successful bind, so refreshes
     * do not send repeated bookmark requests.
     */
    private boolean poiBookmarked = false;

    /**
     * Makes sure a failed detail request surfaces the host's error only once, however many
     * refreshes fail.
     */
    private boolean norviTixOfferErrorShown = false;

    /**
     * The bundle supplies the keys read later: isNewUser, isBizRegister, regionId, PoiID,
     * COUPON_MODEL, poiSize, success and voucher_title.
     */
    public static VoucherPaymentSuccessFragment newInstance(Bundle bundle) {
        VoucherPaymentSuccessFragment fragment = new VoucherPaymentSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup viewGroup, boolean shouldAttach) {
        // Uses data binding so the layout's bound listeners, reward adapter and title can be set
        // through the binding object later. Setting the view lifecycle owner ties bound
        // observables to the view's lifetime rather than the fragment's.
        binding = DataBindingUtil
                .inflate(inflater, getRootViewLayoutId(), viewGroup, shouldAttach);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The thumb and track tints are applied right after lookup, before any listener exists, so
        // the switch's first drawn state already uses the custom colors.
        bookmarkPoiSwitch = rootView.findViewById(R.id.bookmark_poi_switch);
        tintSwitch(bookmarkPoiSwitch);
        bookmarkPoiSwitchLayout = rootView.findViewById(R.id.bookmark_poi_switch_layout);
        viewOtherVoucherLayout = rootView.findViewById(R.id.view_other_voucher);
        paidStatusText = rootView.findViewById(R.id.paid_status);
        addToCalendarLayout = rootView.findViewById(R.id.add_to_calendar);
        redemptionDateLayout = rootView.findViewById(R.id.redemption_date_layout);
        validDateText = rootView.findViewById(R.id.tvApplyDate);
        myVoucherLayout = rootView.findViewById(R.id.view_my_voucher);
        viewVoucherLayout = rootView.findViewById(R.id.view_voucher);
        redemptionLocationLayout = rootView.findViewById(R.id.redemption_location_layout);

        poiBlock = rootView.findViewById(R.id.poi_block);
        poiImage = rootView.findViewById(R.id.door_img);
        poiNameText = rootView.findViewById(R.id.poi_name);
        poiAddressText = rootView.findViewById(R.id.address);

        paymentInfoLayout = rootView.findViewById(R.id.payment_info_layout);
        quantityText = rootView.findViewById(R.id.tvMyVoucherDetailQuantity);
        discountPriceText = rootView.findViewById(R.id.tvMyVoucherDetailDiscountPrice);
        voucherTitleText = rootView.findViewById(R.id.tvMyVoucherDetailVoucherTitle);
        offerListView = rootView.findViewById(R.id.rvMyVoucherDetailOfferList);
        offerListView.setLayoutManager(new LinearLayoutManager(getContext()));
        offerListAdapter = new MultiTypeAdapter();
        offerListView.setAdapter(offerListAdapter);
        offerSeparator = rootView.findViewById(R.id.vMyVoucherDetailOfferSeparate);
        finalPriceText = rootView.findViewById(R.id.tvMyVoucherDetailFinalPrice);
        paymentMethodText = rootView.findViewById(R.id.tvMyVoucherDetailPaymentMethod);
        paymentMethodLayout = rootView.findViewById(R.id.layoutMyVoucherDetailPaymentMethod);
        paymentMethodIcon = rootView.findViewById(R.id.imMyVoucherDetailPaymentMethodIcon);
        remarkText = rootView.findViewById(R.id.tvRemark);

        orderInfoLayout = rootView.findViewById(R.id.order_info);
        customerNameText = rootView.findViewById(R.id.user_name);
        userEmailText = rootView.findViewById(R.id.user_email);
        specialRequestText = rootView.findViewById(R.id.user_sepcail_request);
        orderRefText = rootView.findViewById(R.id.order_ref);
        applicableServiceGroup = rootView.findViewById(R.id.voucher_applicable_service_group);
        applicablePoiGroup = rootView.findViewById(R.id.voucher_applicable_poi_group);
        applicableServiceDivider = rootView.findViewById(R.id.voucher_applicable_service_divider);
        applicableServiceText = rootView.findViewById(R.id.voucher_applicable_service_content);
        applicablePoiText = rootView.findViewById(R.id.view_applicable_poi);
        discountOfferContainer = rootView.findViewById(R.id.discount_offer_container);
        merchantDiscountOfferTitle = rootView.findViewById(R.id.merchant_discount_offer_title);
        merchantDiscountOfferContainer = rootView
                .findViewById(R.id.merchant_discount_offer_container);
        norvitixDiscountOfferTitle = rootView.findViewById(R.id.norvitix_discount_offer_title);
        norvitixDiscountOfferContainer = rootView
                .findViewById(R.id.norvitix_discount_offer_container);
        tipsAmountText = rootView.findViewById(R.id.tips);

        partnerOfferImage = rootView.findViewById(R.id.partner_offer_template);
        orderBannerLayout = rootView.findViewById(R.id.order_one_banner_layout);
        successPromptText = rootView.findViewById(R.id.success_prompt);

        // Gives the earn-point image a fixed 0.245 aspect ratio at full screen width. For example,
        // a width of 1080 px gives (int) 264.6 = 264 px of height. requestLayout is needed because
        // the existing params are changed in place.
        View img = rootView.findViewById(R.id.ui_icon_earnpoint);
        int width = CommonUtils.getScreenWidth(getContext());
        int height = (int) (width * 0.245);
        img.getLayoutParams().height = height;
        img.getLayoutParams().width = width;
        img.requestLayout();

        // Listeners are attached before any data arrives. The handlers read fields such as poiId
        // and regionId only when they fire.
        bindListeners();
        // After a payment, signed-in users who have not chosen payment authentication yet are offered it.
        BiometricSetupHelper.suggestBiometricSetup(this);
    }

    /**
     * A ColorStateList picks the first state set that matches. The checked set is listed first,
     * and the empty set matches every other state. The thumb gets fully opaque colors, and the
     * track gets the same checked hue or a grey at alpha 0x80, which is half transparent.
     */
    private void tintSwitch(SwitchCompat switchCompat) {
        Drawable drawable = switchCompat.getThumbDrawable();
        DrawableCompat.setTintList(drawable, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{0xff009688,
                        0xffffffff}
        ));
        Drawable drawableTrack = switchCompat.getTrackDrawable();
        DrawableCompat.setTintList(drawableTrack, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{0x80009688,
                        0x808e8e8e}
        ));
    }

    @Override
    public void loadData() {
        // Without arguments nothing is read or fetched, and the screen stays in its inflated,
        // unbound state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The holder is read and cleared immediately, so from here on this fragment's field is
            // the copy it keeps using and mutating.
            orderResult = OrderResultHolder.getInstance().getResult();
            OrderResultHolder.getInstance().clear();
            isNewUser = bundle.getBoolean("isNewUser", false);
            isBizRegister = bundle.getBoolean("isBizRegister", false);
            // A business registration is treated as a new user, so updateRenameLayout shows the
            // rename prompt for it too.
            if (isBizRegister) {
                isNewUser = true;
            }
            regionId = bundle.getInt("regionId");
            poiId = bundle.getInt("PoiID");
            couponModel = bundle.getParcelable("COUPON_MODEL");
            // The detail request needs the ids in orderResult. Without them, there is no fetch and
            // no binding.
            if (orderResult != null) {
                loadVoucherDetail();
            }
        }
    }

    /**
     * The order matters. bindApplicableServices must run before bindPoiSection, because
     * bindPoiSection and bindPoi copy applicableServiceGroup's visibility onto the divider and use
     * it to decide whether the redemption location block is shown. bindStatusText relies on
     * isCashVoucher, which the fetch has already set.
     */
    private void bindSuccessState(Bundle bundle) {
        bindStatusText(bundle);
        updateRenameLayout();
        loadPartnerPromotion();
        bindApplicableServices();
        bindPoiSection();
        bindPaymentDetail();
        bindRewardPoints();
        bindOrderContact();
        bindValidDate();
        // The flag is checked here and set inside promptAppReview, so later refreshes skip the
        // prompt.
        if (!appReviewAsked) {
            promptAppReview();
        }
    }

    private void promptAppReview() {
        // The flag is set before the activity check, so a call made while detached uses up the
        // single attempt without prompting.
        appReviewAsked = true;
        Log.d("Successfully purchase voucher. Ask for app review.");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The manager asks this callback to show a confirmation dialog. onComplete is invoked only
        // on the positive button, so a negative answer ends the flow without a review request.
        AppReviewManager.getInstance().requestReview(activity, new AppReviewCallback(null) {
            @Override
            public void showConfirmDialog(final Function0<Unit> onComplete) {
                // Show confirm dialog.
                ConfirmRateUsDialogFragment confirmDialog = ConfirmRateUsDialogFragment
                        .newInstance(new ConfirmDialogFragment.ConfirmDialogListener() {
                            @Override
                            public void onPositive() {
                                onComplete.invoke();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });

                // DialogFragment.show commits a fragment transaction, which throws once the state
                // has been saved. The exception is logged so a late callback does not crash the
                // screen.
                try {
                    confirmDialog.show(getChildFragmentManager(), null);
                } catch (Exception e) {
                    Log.e("Error on show confirm rate us dialog.", e);
                }
            }
        });
    }

    private void loadVoucherDetail() {
        // The loading view is hidden again in both callbacks, and only while the fragment is still
        // active.
        showLoadingView(View.VISIBLE);
        Map<String, String> extraBodyParameters = new HashMap<>();
        // The three order identifiers are sent as string body parameters. For example, a couponId
        // of 42 is sent as "42".
        extraBodyParameters.put("couponId", String.valueOf(orderResult.couponId));
        extraBodyParameters.put("transactionId", String.valueOf(orderResult.transactionId));
        extraBodyParameters.put("entityId", String.valueOf(orderResult.entityId));
        CouponManager.getInstance().getMyVoucherDetail(regionId, extraBodyParameters,
                new IResponseHandler<VoucherModel>() {

                    @Override
                    public void onSuccess(int statusCode, int tag, byte[] headers, VoucherModel model) {
                        // Responses that arrive after the fragment stops being active are dropped
                        // entirely, including the binding.
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            if (model != null) {
                                voucher = model;
                                // Points, billing and payment detail from the fetched model
                                // replace those in orderResult. This is why the binders read them
                                // from orderResult instead of from voucher.
                                orderResult.pointInfo = voucher.pointInfo;
                                orderResult.billing = voucher.billing;
                                orderResult.paymentDetail = voucher.paymentDetail;
                                if (couponModel != null) {
                                    tmOffer = couponModel.tmOfferDetail;
                                    // If the user did not pick a particular POI during checkout,
                                    // the coupon's full POI list becomes the order's POIs.
                                    if (!orderResult.isSelectedPoi) {
                                        orderResult.pois = couponModel.pois;
                                    }
                                    isCashVoucher = tmOffer != null && tmOffer.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value();
                                }
                                // A cash voucher that still has no POIs after the coupon merge
                                // falls back to the POIs from the fetched model.
                                if (isCashVoucher && (orderResult.pois == null || orderResult.pois.size() == 0)) {
                                    orderResult.pois = model.pois;
                                }
                            }
                            // The screen switches to the paid state only when the host is the
                            // success activity and the fetched voucher's status is currently
                            // active. Writing "success" into the existing arguments bundle makes
                            // later getArguments().getBoolean("success") checks see true, which
                            // also covers later refreshes.
                            if (getActivity() instanceof VoucherPaymentSuccessActivity && model != null && model.isCurrentStatusActive()) {
                                Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
                                bundle.putBoolean("success", true);
                                ((VoucherPaymentSuccessActivity) getActivity()).loadHeaderFragment(bundle);
                                bindSuccessState(bundle);
                            } else {
                                // A null model, or a non-active status, still binds the sections
                                // with whatever orderResult already holds, using the original
                                // "success" flag.
                                bindSuccessState(getArguments());
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, int tag, Exception e,
                                          VoucherModel model) {
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            // Only the first failure per fragment is reported to the host. Later
                            // failures just hide the loading view.
                            if (!norviTixOfferErrorShown) {
                                norviTixOfferErrorShown = true;
                                ((VoucherPaymentSuccessActivity) getActivity()).showError(statusCode);
                            }
                        }
                    }
                }, this);
    }

    /**
     * A public entry point for the host to re-run the fetch-and-bind cycle.
     */
    public void refreshVoucher() {
        loadVoucherDetail();
    }

    private void bindListeners() {
        // This listener also fires when setChecked is called from code, such as the row click
        // below. Each change sends a bookmark or unbookmark request and tells the host the new
        // state.
        bookmarkPoiSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked)
                bookmarkPoi();
            else
                unbookmarkPoi();
            ((VoucherPaymentSuccessActivity) getActivity()).setBookmarkPoi(isChecked);
        });
        // Clicking anywhere on the row toggles the switch, and that goes through the change
        // listener above.
        bookmarkPoiSwitchLayout.setOnClickListener((View v) -> {
            bookmarkPoiSwitch.setChecked(!bookmarkPoiSwitch.isChecked());
        });
        viewOtherVoucherLayout.setOnClickListener((View v) -> {
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(),
                            GAActionNameEnum.VOUCHERSUCCESSMORE.getGaTagName(), "CityID:" + mRegionID);
            // The voucher list is started and then this screen is closed with a back press, so
            // returning from the list does not land here.
            startActivity(new Intent(getActivity(), VoucherListActivity.class));
            getActivity().onBackPressed();
        });
        rootView.findViewById(R.id.btn_rename).setOnClickListener(editProfileClickListener);
    }

    private void bindStatusText(Bundle bundle) {
        // "success" can come from the original arguments or be written by the fetch callback.
        if (bundle.getBoolean("success")) {
            trackScreen(GAScreenNameEnum.VoucherPaymentSuccess);
            paidStatusText.setText(R.string.voucher_payment_successful);
            successPromptText.setText(R.string.voucher_thanks_purchase);
            // The bookmark switch is offered only for non-cash vouchers bought for at most one
            // POI. A missing "poiSize" counts as 0. On the first successful bind, the POI is
            // bookmarked at once without changing the switch.
            if (!isCashVoucher && getArguments().getInt("poiSize", 0) <= 1) {
                bookmarkPoiSwitchLayout.setVisibility(View.VISIBLE);
                if (!poiBookmarked) {
                    poiBookmarked = true;
                    bookmarkPoi();
                }
            } else {
                bookmarkPoiSwitchLayout.setVisibility(View.GONE);
            }
            rootView.findViewById(R.id.success_prompt).setVisibility(View.VISIBLE);
        } else {
            // The pending path records a different screen name and hides the bookmark row. It
            // leaves success_prompt's visibility as it is and only changes its text.
            trackScreen(GAScreenNameEnum.VoucherPaymentPending);
            successPromptText.setText(R.string.voucher_payment_verification_message);
            rootView.findViewById(R.id.bookmark_poi_switch_layout).setVisibility(View.GONE);
            paidStatusText.setText(R.string.voucher_payment_verification);
        }
    }

    private void trackScreen(GAScreenNameEnum screen) {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), screen.getGaTagName());
    }

    private void updateRenameLayout() {
        // Shown for new users and business registrations. A successful edit-profile result hides
        // it again in onActivityResult.
        if (isNewUser) {
            rootView.findViewById(R.id.rename_layout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.rename_layout).setVisibility(View.GONE);
        }
    }

    private void loadPartnerPromotion() {
        // Partner promotions are loaded only for a paid order, and they are keyed by the order's
        // internal reference id and the current region.
        if (getArguments().getBoolean("success")) {
            PartnerPromotionHelper.Companion.
                    loadPartnerPromotion(orderResult.internalReferenceId, String.valueOf(mRegionID),
                            PartnerPromotionServiceEnum.Voucher.toString(), this,
                            orderBannerLayout,
                            new ImageLoadingTimeControllerListener<PartnerPromotionModel>() {
                                @Override
                                public void onCallback(PartnerPromotionModel partnerPromotionModel) {
                                    if (isActive()) {
                                        // A non-null binding status other than 10 removes the
                                        // settings layout's bottom margin. Any other case,
                                        // including a null model, restores 20 dp.
                                        if (partnerPromotionModel != null && partnerPromotionModel.bindingStatus != null && partnerPromotionModel.bindingStatus != 10) {
                                            ((LinearLayout.LayoutParams) rootView.findViewById(R.id.voucher_setting_layout).getLayoutParams()).bottomMargin = 0;
                                        } else {
                                            ((LinearLayout.LayoutParams) rootView.findViewById(R.id.voucher_setting_layout).getLayoutParams()).bottomMargin = CommonUtils.dpToPx(getContext(), 20);
                                        }
                                        rootView.findViewById(R.id.voucher_setting_layout).requestLayout();
                                        // The promotion URL opens by itself only the first time a
                                        // non-empty URL arrives.
                                        if (partnerPromotionModel != null && !TextUtils.isEmpty(partnerPromotionModel.url) && !partnerUrlLoaded) {
                                            openPartnerUrl(partnerPromotionModel.url, partnerPromotionModel.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
                                            partnerUrlLoaded = true;
                                        }
                                        // The banner click is wired only when the first banner
                                        // exists and has a non-empty action URL. Otherwise any
                                        // earlier listener stays in place.
                                        if (partnerPromotionModel != null && partnerPromotionModel.banners != null && partnerPromotionModel.banners.size() > 0 && partnerPromotionModel.banners.get(0) != null && !TextUtils.isEmpty(partnerPromotionModel.banners.get(0).actionUrl)) {
                                            partnerOfferImage.setOnClickListener(v -> openPartnerUrl(partnerPromotionModel.banners.get(0).actionUrl, partnerPromotionModel.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()));
                                        }
                                        // The connect button text depends on the binding status.
                                        // The inactive status gets the join label, and every other
                                        // qualifying status gets the verify label.
                                        if (partnerPromotionModel != null && partnerPromotionModel.bindingStatus != null && partnerPromotionModel.bindingStatus != 10) {
                                            if (partnerPromotionModel.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
                                                ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.mypoint_aia_join_button);
                                            } else {
                                                ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.aia_verify_button);

                                            }
                                        }
                                        // A non-empty action URL takes precedence. Without one, a
                                        // qualifying binding status opens the bind-card sheet, and
                                        // otherwise the click does nothing.
                                        orderBannerLayout.findViewById(R.id.membership_connect_layout).setOnClickListener(v -> {
                                            if (partnerPromotionModel != null && partnerPromotionModel.action != null && !TextUtils.isEmpty(partnerPromotionModel.action.actionUrl)) {
                                                openPartnerUrl(partnerPromotionModel.action.actionUrl, partnerPromotionModel.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
                                            } else if (partnerPromotionModel != null && partnerPromotionModel.bindingStatus != null && partnerPromotionModel.bindingStatus != 10) {
                                                connectMembership(partnerPromotionModel);
                                            }
                                        });
                                        rootView.findViewById(R.id.member_ship_point_connect_button).setOnClickListener(v -> {
                                            // This button starts the binding only for one specific
                                            // partner template type. For other templates it has no
                                            // effect.
                                            if (partnerPromotionModel != null && partnerPromotionModel.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                                                connectMembership(partnerPromotionModel);
                                            }
                                        });
                                    }
                                }
                            });

        }
    }

    private void connectMembership(PartnerPromotionModel partnerPromotion) {
        // Whether the sheet opens in join or verify mode is decided by comparing the binding
        // status with the inactive constant. The POI id is passed along with it.
        ThirdPartyHelper.INSTANCE.
                showBindCardSheet(getContext(), partnerPromotion.membershipPointType, null,
                        getNorviTixSuperActivity(), partnerPromotion.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE, new ThirdPartyListener() {
                            @Override
                            public void onComplete() {
                                // On completion the voucher is fetched again so the points are
                                // rebound. The header icon is refreshed 30 ms later, and once more
                                // on the next resume.
                                needsRefreshOnResume = true;
                                loadVoucherDetail();
                                rootView.postDelayed(() -> ((VoucherPaymentSuccessActivity) getActivity()).updateHeaderIcon(), 30);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicks inside the sheet report the screen name that matches the
                                // current paid or pending state.
                                GAScreenNameEnum screenName = getArguments().getBoolean("success") ?
                                        GAScreenNameEnum.VoucherPaymentSuccess :
                                        GAScreenNameEnum.VoucherPaymentPending;
                                trackScreen(screenName);
                            }
                        }, poiId);
    }

    private void openMyPoint(int cash) {
        Intent intent = new Intent(getContext(), MyPointActivity.class);
        intent.putExtra("preopen_partner", cash);
        // Request code 10 is handled in onActivityResult, where an OK result shows a snackbar and
        // fetches the voucher again.
        startActivityForResult(intent, 10);
    }

    private void openPartnerUrl(String url, boolean isDBS) {
        // The app bar is deactivated and both toolbar titles are made transparent while the
        // partner layer is shown, so the layer's header is not covered.
        AppBarLayout appBarLayout = getActivity().findViewById(R.id.appbar);
        appBarLayout.setActivated(false);
        PartnerPromotionHelper.Companion
                .showLayer(url, this, new ImageLoadingTimeControllerListener<Boolean>() {
                    @Override
                    public void onCallback(Boolean needUpdate) {
                        // If the layer reports that an update is needed, the voucher is fetched
                        // again. The header icon is refreshed 30 ms later either way.
                        onPartnerUrlResult(needUpdate);
                    }

                    private void onPartnerUrlResult(Boolean needUpdate) {
                        if (isActive()) {
                            if (needUpdate) {
                                loadVoucherDetail();
                            }
                            rootView.postDelayed(() -> ((VoucherPaymentSuccessActivity) getActivity()).updateHeaderIcon(), 30);
                        }
                    }
                }, isDBS);
        CollapsingToolbarLayout collapsingToolbarLayout = getActivity()
                .findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.transparent));
        // On the next frame the app bar is reactivated and fixed at 256 dp high, and the header
        // icon is updated 3 ms after that. Each posted step checks isActive first, because the
        // fragment may have gone in between.
        rootView.post(() -> {
            if (isActive()) {
                appBarLayout.setActivated(true);
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).height = CommonUtils.dpToPx(getContext(), 256);
                rootView.postDelayed(() -> {
                    if (isActive()) {
                        ((VoucherPaymentSuccessActivity) getActivity()).updateHeaderIcon();
                    }
                }, 3);
            }
        });
    }

    private View.OnClickListener rewardInfoClickListener = v -> {
        // A non-empty pop-up message from the server takes precedence over the built-in reward
        // info text.
        if (voucher.pointInfo != null && !TextUtils.isEmpty(voucher.pointInfo.popUpMessage)) {
            showPromptDialog(voucher.pointInfo.popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        }
    };

    private View.OnClickListener tagPromptClickListener = v -> {
        // Shows the String stored as the clicked view's tag. Views without a String tag are
        // ignored.
        if ((v.getTag() != null) && v.getTag() instanceof String) {
            showPromptDialog((String) v.getTag(),
                    getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        }
    };

    private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener = (LoyaltyPoint model, View view) -> {
        // Partner history opens only when earning loyalty points is active for this voucher. The
        // intent marks the partner as already bound and carries its membership type.
        if (voucher != null && !voucher.pointInfo.isLoyaltyPointEarnInactive) {
            Intent intent = PartnerHistoryActivity.Companion
                    .createIntent(getContext(),
                            ThirdPartyPartnerEnum.Companion
                                    .idFor(model.getMembershipPointType())
                    );
            intent.putExtra("isBinded", true);
            intent.putExtra("membershipPointType", model.getMembershipPointType());
            startActivity(intent);
        }
    };
    private View.OnClickListener settingsClickListener = view -> {
        // Starts the reset-password flow for the signed-in user. Its success callback hides the
        // reset-password block, which is the same effect as the request-code-19101 result.
        new ResetPasswordFlow
                (getNorviTixSuperActivity(), mCountryId,
                        AuthStore.getOAuthSSOUserID(),
                        successModel -> binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).
                                setVisibility(View.GONE)).
                fetchUserProfile(null, mRegionID, false,
                        false, true, AccountAction.EmptyAction.INSTANCE);
    };

    private View.OnClickListener editProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), EditProfileActivity.class);
            // Request code 11 is handled in onActivityResult, where an OK result hides the rename
            // prompt and shows a confirmation toast.
            startActivityForResult(intent, 11);

        }
    };

    private View.OnClickListener usedOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The offer model is read from the view's tag under the offerModel id. A non-empty
            // action URL is opened with ACTION_VIEW. Otherwise only a positive offer id with type
            // 3 opens the offer detail.
            if (v.getTag(R.id.offerModel) != null && v.getTag(R.id.offerModel) instanceof UsedOffer) {
                UsedOffer model = (UsedOffer) v.getTag(R.id.offerModel);
                if (!StringUtils.isNullOrEmpty(model.actionUrl)) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(model.actionUrl));
                    startActivity(intent);
                } else if (model.offerId > 0) {

                    if (model.type == 3) {
                        openOfferDetail(model.offerId);
                    }
                }
            }
        }
    };

    private View.OnClickListener ssoLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delegate is given onPartnerEvent as its callback, which leads on to the points
            // screen.
            new CheckEmailVerificationStatusDelegate(mCountryId,
                    ProfileStore.getSsoUserId(),
                    getNorviTixSuperActivity(), VoucherPaymentSuccessFragment.this::onPartnerEvent);
        }
    };

    private void showDiscountOffers() {
        // With no used offers the method returns before touching the containers or the outer
        // block's visibility.
        if (orderResult.paymentDetail == null || orderResult.paymentDetail.usedOffers == null || orderResult.paymentDetail.usedOffers.isEmpty()) {
            return;
        }
        // Both containers are cleared first, because binding repeats on every refresh and would
        // otherwise add duplicate rows.
        norvitixDiscountOfferContainer.removeAllViews();
        merchantDiscountOfferContainer.removeAllViews();

        UsedOffer offer;
        Iterator<UsedOffer> iterator = orderResult.paymentDetail.usedOffers.iterator();
        while (iterator.hasNext()) {
            offer = iterator.next();
            if (offer == null) {
                continue;
            }
            // Each row is inflated against the merchant container only to get its layout params,
            // with attach set to false. It is then added to whichever container fits, or dropped.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_payment_detail_discount_offer, merchantDiscountOfferContainer, false);
            TextView quantity_textview = rootView.findViewById(R.id.quantity);
            quantity_textview.setText(offer.quantity + "x");
            // A quantity of 0 or less hides the "Nx" label. For example, quantity 2 shows "2x".
            quantity_textview.setVisibility(offer.quantity > 0 ? View.VISIBLE : View.GONE);
            ((TextView) rootView.findViewById(R.id.title)).setText(offer.title);
            ((TextView) rootView.findViewById(R.id.discount)).setText(offer.amountTag);
            // Only offers with a negative amount are listed
            if (offer.amountTag != null && offer.amountTag.contains("-")) {
                // Sponsored offers go to the platform section and the rest to the merchant
                // section. An amount tag such as "-$10" is listed, while one with no minus sign,
                // or a null tag, is skipped.
                if (offer.isORSponsor) {
                    norvitixDiscountOfferContainer.addView(rootView);
                } else {
                    merchantDiscountOfferContainer.addView(rootView);
                }
            }
        }
        // Each section title is shown only if its container received at least one row. The outer
        // block is made visible even if both end up empty.
        norvitixDiscountOfferTitle.setVisibility(norvitixDiscountOfferContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        merchantDiscountOfferTitle.setVisibility(merchantDiscountOfferContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        discountOfferContainer.setVisibility(View.VISIBLE);
    }

    private void bindPaymentDetail() {
        if (orderResult.paymentDetail != null) {
            showDiscountOffers();
            paymentInfoLayout.setVisibility(View.VISIBLE);
            // The quantity is shown as "Nx". For example, 3 gives "3x".
            quantityText.setText(orderResult.paymentDetail.quantity + "x");

            discountPriceText.setText(orderResult.paymentDetail.totalPriceTag);
            // The title comes from the launch arguments, not from the fetched voucher.
            voucherTitleText.setText(getArguments().getString("voucher_title"));
            finalPriceText.setText(orderResult.paymentDetail.userPaidAmountTag);
            if (orderResult.billing != null && !StringUtils.isNullOrEmpty(orderResult.billing.remark)) {
                remarkText.setVisibility(View.VISIBLE);
                remarkText.setText(orderResult.billing.remark);
            } else {
                remarkText.setVisibility(View.GONE);
            }
            // The tips line is only ever made visible here. If it has no tips text, it keeps its
            // previous visibility.
            if (orderResult.billing != null && orderResult.billing.tipsAmount != null && !TextUtils.isEmpty(orderResult.billing.tipsAmount)) {
                tipsAmountText.setText(orderResult.billing.tipsAmount);
                tipsAmountText.setVisibility(View.VISIBLE);
            }

            // The gateway and card type are read only when a payment method exists. The resolver
            // maps them to a label and an icon resource, and a null result becomes 0.
            Integer gateway = null;
            Integer creditCardType = null;
            if (orderResult != null && orderResult.paymentDetail != null && orderResult.paymentDetail.paymentMethod != null) {
                gateway = orderResult.paymentDetail.paymentMethod.gateway;
            }
            if (orderResult != null && orderResult.paymentDetail != null && orderResult.paymentDetail.paymentMethod != null) {
                creditCardType = orderResult.paymentDetail.paymentMethod.cardType;
            }
            Integer resId = PaymentResourceResolver.getInstance().labelRes(gateway, creditCardType, null);
            Integer iconId = PaymentResourceResolver.getInstance().getIconRes(gateway, creditCardType, null);
            int textResId = resId == null ? 0 : resId;
            int iconResId = iconId == null ? 0 : iconId;

            if (orderResult.paymentDetail.paymentMethod != null) {
                paymentMethodLayout.setVisibility(View.VISIBLE);
                paymentMethodIcon.setImageResource(iconResId);
                // For a fixed set of seven gateways the resolved label is shown. Other gateways
                // show their method info in parentheses, so "abc" becomes "(abc)". With neither,
                // the row is hidden.
                if (orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.BoCPay.value() ||
                        orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.UnionPay.value() ||
                        orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.UnionPayApp.value() ||
                        orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.PayMe.value() ||
                        orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.OctopusApp.value() ||
                        orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.GooglePay.value() ||
                        orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.ApplePay.value()) {
                    paymentMethodText.setText(textResId);
                } else if (!StringUtils.isNullOrEmpty(orderResult.paymentDetail.paymentMethod.paymentMethodInfo)) {
                    paymentMethodText.setText(String.format("(%s)", orderResult.paymentDetail.paymentMethod.paymentMethodInfo));
                } else {
                    paymentMethodLayout.setVisibility(View.GONE);
                }
            } else {
                paymentMethodLayout.setVisibility(View.GONE);
            }
            // The settings listener is bound only in the paid state.
            if (getArguments().getBoolean("success")) {
                binding.setSettingsClickListener(settingsClickListener);
            }
        } else {
            paymentInfoLayout.setVisibility(View.GONE);
        }
    }

    private void bindRewardPoints() {
        // The points block appears only when the fetched voucher has at least one loyalty point
        // entry.
        if (voucher != null && voucher.pointInfo != null && voucher.pointInfo.loyaltyPoint != null && voucher.pointInfo.loyaltyPoint.size() > 0) {
            int topMargin = CommonUtils.dpToPx(getContext(), 10);
            int innerTopMargin = CommonUtils.dpToPx(getContext(), 2);
            RecyclerView pointsList = rootView.findViewById(R.id.reward_point_list);
            // With several entries, a spacing decoration is added, but only if the list has none
            // yet, since decorations would stack on each refresh. The padding is 2 dp. A single
            // entry gets 10 dp padding and no spacing.
            if (voucher.pointInfo.loyaltyPoint.size() > 1) {
                if (pointsList.getItemDecorationCount() == 0) {
                    pointsList.addItemDecoration(new SpacingItemDecoration(0, 8, 0, 8, true, getContext()));
                }
                pointsList.setPadding(0, innerTopMargin, 0, innerTopMargin);
            } else {
                pointsList.setPadding(0, topMargin, 0, topMargin);
            }
            rootView.findViewById(R.id.membership_points_layout).setVisibility(View.VISIBLE);

            // A new adapter is built on every bind, one MembershipPointAdapter item per loyalty
            // point, all sharing the same click listeners and region.
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            for (LoyaltyPoint point : voucher.pointInfo.loyaltyPoint) {
                adapter.addItem(new MembershipPointAdapter(
                        voucher.pointInfo.isLoyaltyPointEarnInactive, voucher.pointInfo.dollarSign,
                        point, loyaltyPointClickListener, tagPromptClickListener, mRegionID, ""));
            }
            binding.setRewardInfoClickListener(rewardInfoClickListener);
            binding.setRewardAdapter(adapter);
            // The title switches to the invalid-reward string when earning is inactive. Otherwise
            // it uses the regular reward title.
            binding.setRewardTitle(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(voucher != null && voucher.pointInfo.isLoyaltyPointEarnInactive ? R.string.orpay_reward_invalid_title : R.string.takeaway_reward_title));
        } else {
            rootView.findViewById(R.id.membership_points_layout).setVisibility(View.GONE);
        }
    }

    private void bindOrderContact() {
        // The contact block is hidden when there is no reference number, no contact info and no
        // special request.
        if (StringUtils.isNullOrEmpty(orderResult.
                referenceNo) && orderResult.contactInfo == null && StringUtils.isNullOrEmpty
                (orderResult.specialRequest)) {
            orderInfoLayout.setVisibility(View.GONE);
        } else {
            orderInfoLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isNullOrEmpty(orderResult.referenceNo)) {
                orderRefText.setVisibility(View.VISIBLE);
                orderRefText.setText(getString(R.string.coupon_reference, orderResult.referenceNo));
            } else {
                orderRefText.setVisibility(View.GONE);
            }
            if (orderResult.contactInfo != null) {
                // The name line needs both a name and a phone number. Title 1 uses the "mr"
                // format, and any other value uses "ms".
                if (StringUtils.isNullOrEmpty(orderResult.contactInfo.name) || StringUtils.isNullOrEmpty(orderResult.contactInfo.phone)) {
                    customerNameText.setVisibility(View.GONE);
                } else {
                    StringBuilder phoneBuilder = new StringBuilder();
                    if (orderResult.contactInfo.title == 1) {
                        phoneBuilder.append(getString(R.string.mr_name, orderResult.contactInfo.name));
                    } else {
                        phoneBuilder.append(getString(R.string.ms_name, orderResult.contactInfo.name));
                    }
                    List<PhoneAreaModel> phoneAreas = RegionManager.getInstance(getContext()).getPhoneAreaList();
                    // The area code defaults to "852" and is replaced by the code of every area
                    // entry whose id matches. If several match, the last one wins. For example,
                    // with no match the line ends in " (+852 91234567)".
                    String regionCode = "852";
                    if (phoneAreas != null) {
                        for (PhoneAreaModel phoneArea : phoneAreas) {
                            if (orderResult.contactInfo.phoneAreaCode == phoneArea.phoneAreaCodeId) {
                                regionCode = String.valueOf(phoneArea.phoneAreaCode);
                            }
                        }
                    }
                    phoneBuilder.append(" (+").append(regionCode).append(" ").append(orderResult.contactInfo.phone).append(")");
                    customerNameText.setText(phoneBuilder.toString());
                }
                if (!StringUtils.isNullOrEmpty(orderResult.contactInfo.email)) {
                    userEmailText.setVisibility(View.VISIBLE);
                    userEmailText.setText(getString(R.string.voucher_detail_contact_email, orderResult.contactInfo.email));
                } else {
                    userEmailText.setVisibility(View.GONE);
                }
            } else {
                customerNameText.setVisibility(View.GONE);
                userEmailText.setVisibility(View.GONE);
            }
            if (!StringUtils.isNullOrEmpty(orderResult.specialRequest)) {
                specialRequestText.setText(getString(R.string.voucher_detail_special_request, orderResult.specialRequest));
                specialRequestText.setVisibility(View.VISIBLE);
            } else {
                specialRequestText.setVisibility(View.GONE);
            }
        }
        // The block's visibility is recomputed from its four lines, so a contact record whose
        // lines are all hidden still leaves the block hidden.
        if (orderRefText.getVisibility() == View.GONE && customerNameText.getVisibility() == View.GONE && userEmailText.getVisibility() == View.GONE && specialRequestText.getVisibility() == View.GONE) {
            orderInfoLayout.setVisibility(View.GONE);
        } else {
            orderInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindValidDate() {
        // The redemption date and the calendar button are only used for a paid order where the
        // buyer chose a date.
        if (getArguments().getBoolean("success") && orderResult != null && orderResult.isSelectedDate) {
            addToCalendarLayout.setOnClickListener(v -> {
                if (getActivity() == null) {
                    return;
                }
                // The write permission is requested first with code 1000, then the read permission
                // with code 1001. onRequestPermissionsResult continues the same chain, and the
                // event is added only once both are granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR}, 1000);
                } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, 1001);
                } else {
                    addCalendarEvent();
                }
            });
            // The order's own first valid date takes precedence over the fetched voucher's.
            if (orderResult.validDate != null && !orderResult.validDate.isEmpty() && orderResult.validDate.get(0) != null) {
                validDateText.setText(orderResult.validDate.get(0).getReadable_StartDate());
            } else if (voucher != null && voucher.validDate != null && !voucher.validDate.isEmpty() && voucher.validDate.get(0) != null) {
                validDateText.setText(voucher.validDate.get(0).getReadable_StartDate());
            }
            redemptionDateLayout.setVisibility(View.VISIBLE);
        } else {
            redemptionDateLayout.setVisibility(View.GONE);
        }
        // A cash voucher mapped to an offer shows a direct "view voucher" link to that reward.
        // Everything else links to the general voucher list.
        if (isCashVoucher && voucher.mappedOfferId > 0) {
            myVoucherLayout.setVisibility(View.GONE);
            viewVoucherLayout.setVisibility(View.VISIBLE);
            viewVoucherLayout.setOnClickListener((View v) -> {
                if (voucher != null) {
                    openRewardDetail(voucher.mappedOfferId, voucher.offerCodeWalletId, voucher.offerId);
                }
            });
        } else {
            myVoucherLayout.setVisibility(View.VISIBLE);
            viewVoucherLayout.setVisibility(View.GONE);
            myVoucherLayout.setOnClickListener((View v) -> {
                ActivityHelper.goToVoucher(this, mCountryId);
            });

        }
    }

    private void openRewardDetail(long rewardId, long itemDetailId, int offerId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, RewardDetailActivity.class);
        intent.putExtra("regionId", mRegionID);
        // The long reward id is narrowed to int for the extra.
        intent.putExtra("offerId", (int) rewardId);
        // The tutorial layer flag is set when any of the coupon's applicable services is the
        // in-app payment service type.
        if (couponModel.tmOfferDetail != null && couponModel.tmOfferDetail.getApplicableServices() != null && couponModel.tmOfferDetail.getApplicableServices().size() > 0) {
            for (Integer serviceType : couponModel.tmOfferDetail.getApplicableServices()) {
                if (serviceType == OfferCodeServiceTypeEnum.ORPay.value()) {
                    intent.putExtra("SHOW_TUTORIAL_LAYER", true);
                    break;
                }
            }
        }
        // An item detail id of 0 is treated as absent, so no entityId is sent.
        if (itemDetailId != 0) {
            intent.putExtra("entityId", String.valueOf(itemDetailId));
        }
        // Request code 1 is handled in onActivityResult, where a result code of 10 fetches the
        // voucher again.
        startActivityForResult(intent, 1);
    }

    private void bindApplicableServices() {
        // Builds a comma-separated list of labels in the order the services appear. For example,
        // Booking then Delivery gives "<booking label>, <delivery label>". Unknown service types
        // are skipped.
        StringBuilder serviceText = new StringBuilder();
        if (tmOffer != null && tmOffer.getApplicableServices() != null) {
            for (Integer serviceType : tmOffer.getApplicableServices()) {
                if (serviceType == OfferCodeServiceTypeEnum.Booking.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(getString(
                            R.string.promocode_sr1_booking));
                } else if (serviceType == OfferCodeServiceTypeEnum.TakeAway.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(getString(
                            R.string.promocode_sr1_takeaway));
                } else if (serviceType == OfferCodeServiceTypeEnum.Voucher.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(
                            getString(R.string.promocode_sr1_voucher));
                } else if (serviceType == OfferCodeServiceTypeEnum.DineIn.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(
                            getString(R.string.promocode_sr1_dinein));
                } else if (serviceType == OfferCodeServiceTypeEnum.BookingMenu.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(
                            getString(R.string.promocode_sr1_bookingmenu));
                } else if (serviceType == OfferCodeServiceTypeEnum.Delivery.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(
                            getString(R.string.promocode_sr1_delivery));
                } else if (serviceType == OfferCodeServiceTypeEnum.ORPay.value()) {
                    if (serviceText.length() > 0) {
                        serviceText.append(", ");
                    }
                    serviceText.append(
                            getString(R.string.promocode_sr1_openricepayment));
                }
            }
        }
        // The group is hidden when no label was added. bindPoiSection reads this visibility
        // afterwards for the divider and the location block.
        applicableServiceText.setText(serviceText);
        applicableServiceGroup.setVisibility(serviceText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindPoiSection() {
        if (isCashVoucher) {
            // For cash vouchers an all-POI offer shows a plain label, more than one POI shows a
            // link to the branch list, and otherwise the single first POI is shown as a block.
            int multiplePoiCount = couponModel != null ? couponModel.multiplePoiCount : 0;
            if (tmOffer != null && tmOffer.isAllPoi()) {
                applicablePoiGroup.setVisibility(View.VISIBLE);
                poiBlock.setVisibility(View.GONE);
                applicablePoiText.setVisibility(View.VISIBLE);
                applicableServiceDivider.setVisibility(applicableServiceGroup.getVisibility());
                // The all-POI label gets its own color and no click listener, which clears any
                // listener left by a previous bind in the multi-POI branch.
                applicablePoiText.setTextColor(getResources().getColor(R.color.bgy));
                applicablePoiText.setText(R.string.voucher_applyto_all_poi);
                applicablePoiText.setOnClickListener(null);
            } else if (multiplePoiCount > 1 || tmOffer.isMultiPoi()) {
                applicablePoiGroup.setVisibility(View.VISIBLE);
                poiBlock.setVisibility(View.GONE);
                applicablePoiText.setVisibility(View.VISIBLE);
                applicableServiceDivider.setVisibility(applicableServiceGroup.getVisibility());
                applicablePoiText.setTextColor(getResources().getColor(R.color.g));
                applicablePoiText.setText(getString(R.string.voucher_view_all_poi));
                applicablePoiText.setOnClickListener(v -> {
                    openApplicablePoiBranches(tmOffer.getCouponId());
                });
            } else {
                PoiModel singlePoi = orderResult != null && orderResult.pois != null && !orderResult.pois.isEmpty() ? orderResult.pois.get(0) : null;
                if (singlePoi != null && getActivity() != null) {
                    bindPoi(singlePoi);
                } else {
                    applicablePoiGroup.setVisibility(View.GONE);
                    applicableServiceDivider.setVisibility(View.GONE);
                }
            }
        } else {
            // For ordinary vouchers a POI is shown only when the buyer selected one, and the
            // divider stays hidden.
            if (orderResult.isSelectedPoi) {
                PoiModel singlePoi = orderResult != null && orderResult.pois != null && !orderResult.pois.isEmpty() ? orderResult.pois.get(0) : null;
                if (singlePoi != null) {
                    bindPoi(singlePoi);
                } else {
                    applicablePoiGroup.setVisibility(View.GONE);
                }
                applicableServiceDivider.setVisibility(View.GONE);
            } else {
                applicablePoiGroup.setVisibility(View.GONE);
                applicableServiceDivider.setVisibility(View.GONE);
            }
        }
        // && binds tighter than ||, so the block is hidden when both groups are gone, or when a
        // cash voucher is not in the paid state. For example, a paid ordinary voucher with service
        // labels and no selected POI stays visible.
        redemptionLocationLayout.setVisibility(applicableServiceGroup.getVisibility() == View.GONE && applicablePoiGroup.getVisibility() == View.GONE || (isCashVoucher && !getArguments().getBoolean("success")) ? View.GONE : View.VISIBLE);
    }

    private void bindPoi(PoiModel poi) {
        // The door photo thumbnail loads through Glide with a placeholder and a circle crop.
        // Without a thumbnail URL, the image view keeps whatever it showed before.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null && poi.doorPhoto.getUrls().getThumbnail() != null) {
            RequestBuilder<Drawable> request = Glide.with(getActivity())
                    .load(poi.doorPhoto.getUrls().getThumbnail())
                    .placeholder(R.drawable.placeholder_bg);
            request.transform(new CircleCrop())
                    .into(poiImage);
        }
        // The title becomes "Name(District)" when the district has a name, and just the name
        // otherwise.
        StringBuilder poiTitle = new StringBuilder(poi.name);
        if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
            poiTitle.append('(').append(poi.district.getName()).append(')');
        }
        poiNameText.setText(poiTitle);
        poiAddressText.setText(poi.address);
        rootView.findViewById(R.id.map_img).setOnClickListener(v -> {
            openPoiMap(poi);
        });
        poiBlock.setOnClickListener(v -> {
            openSr2Poi(poi);
        });
        // Showing the block hides the text link. The divider mirrors the services group, so it
        // only appears when there is something above it.
        applicablePoiGroup.setVisibility(View.VISIBLE);
        applicablePoiText.setVisibility(View.GONE);
        poiBlock.setVisibility(View.VISIBLE);
        applicableServiceDivider.setVisibility(applicableServiceGroup.getVisibility());
    }

    private void openApplicablePoiBranches(int couponId) {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, ApplicablePoiBranchesActivity.class);
        Bundle args = new Bundle();
        args.putInt("couponId", couponId);
        // The geo string is obtained from the activity through CountFormatter.dispatch and is
        // added to the arguments only when it is non-empty.
        String geo = (String) CountFormatter.dispatch(new Object[]{activity}, 1562908703, -1562908700, (int) System.currentTimeMillis());
        args.putBoolean("isCashVoucherEntry", isCashVoucher);
        if (!StringUtils.isNullOrEmpty(geo)) {
            args.putString("geo", geo);
        }
        intent.putExtras(args);
        startActivity(intent);
    }

    private void openSr2Poi(PoiModel poi) {
        // An analytics event with region and POI ids is sent before the POI screen opens. The POI
        // arguments come from Sr2Activity.buildArguments.
        AnalyticsTracker.getInstance().
                trackEvent(getActivity(),
                        GAActionGroupEnum.SR2source.getGaTagName(),
                        GAActionNameEnum.VOUCHERGETPOI.getGaTagName(),
                        "CityID:" + mRegionID + "; POIID:" + poi.poiId);

        Intent intent = new Intent(getActivity(), Sr2Activity.class);
        intent.putExtra("TEMP_REGION_ID_KEY", mRegionID);
        Bundle poiBundle = Sr2Activity.buildArguments(poi);
        intent.putExtras(poiBundle);
        startActivity(intent);
    }

    private void addCalendarEvent() {
        DuringDate date = null;
        // The event needs the first POI with a name and an address, and a valid date with a
        // readable start, taken from the order or else from the voucher. Otherwise it returns
        // silently.
        PoiModel poi = orderResult != null && orderResult.pois != null && !orderResult.pois.isEmpty() ? orderResult.pois.get(0) : null;
        if (getActivity() == null || poi == null || TextUtils.isEmpty(poi.name) || TextUtils.isEmpty(poi.address)) {
            return;
        }
        if (orderResult.validDate != null && orderResult.validDate.size() > 0 && orderResult.validDate.get(0) != null && !TextUtils.isEmpty(orderResult.validDate.get(0).getReadable_StartDate())) {
            date = orderResult.validDate.get(0);
        }
        if (date == null && voucher != null && voucher.validDate != null && voucher.validDate.size() > 0 && voucher.validDate.get(0) != null && !TextUtils.isEmpty(voucher.validDate.get(0).getReadable_StartDate())) {
            date = voucher.validDate.get(0);
        }
        if (date == null) {
            return;
        }
        String startDate = date.getReadable_StartDate();
        // The event starts at 00:00 on the start date and ends at "<expire date> 00:00". The order
        // remark is the description, and the attendee is the profile email or "" when there is
        // none.
        String endDate = date.getReadable_ExpireDate() + " 00:00";
        CalendarEventHelper.addEvent(
                getActivity(),
                getString(R.string.voucher_success_calendar_title, poi.name),
                startDate, "00:00", endDate,
                poi.address, orderResult.remark,
                ProfileStore.getEmail() != null ? ProfileStore.getEmail() : "");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1000 is the write-permission step. When granted, it either asks for read permission
        // (1001) or adds the event straight away. Any denial shows the permission-denied dialog.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, 1001);
                } else {
                    addCalendarEvent();
                }
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, -1);
            }
        } else if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addCalendarEvent();
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, -1);
            }
        }
    }

    private void openPoiMap(PoiModel poi) {
        if (poi != null && getActivity() != null) {
            Sr2MapActivity.start(getNorviTixSuperActivity(), poi);
        }
    }

    public void bookmarkPoi() {
        // Analytics errors are swallowed so that the bookmark request is still sent.
        try {
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                    "POIID:" + poiId + "; CityID:" + regionId + ";Sr:buyVoucher");
        } catch (Exception e) {
        }
        // Both outcomes of the bookmark request are ignored, so the switch is not reverted if the
        // server call fails.
        BookmarkManager.getInstance().implicitbookmark(regionId, poiId, String.valueOf(0), false, true,
                new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int statusCode, int tag, byte[] headers, Boolean target) {
                    }

                    @Override
                    public void onFailure(int statusCode, int tag, Exception error,
                                          Boolean target) {
                    }
                });
    }

    public void unbookmarkPoi() {
        // Like bookmarkPoi, the result is ignored and the switch keeps the user's choice.
        BookmarkManager.getInstance().unBookmark(regionId, poiId, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int statusCode, int tag, byte[] headers, Boolean target) {
            }

            @Override
            public void onFailure(int statusCode, int tag, Exception error,
                                  Boolean target) {
            }
        });
    }

    private void openOfferDetail(int offerId) {
        // Unlike openRewardDetail, this is not started for a result, so returning from it does not
        // trigger a refetch here.
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("regionId", mRegionID);
        intent.putExtra("offerId", offerId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // After the superclass has written its state, the entry under this key is replaced with
        // null, so no saved state is carried under that key.
        outState.putSerializable("android:support:fragments", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume with an order result fetches and binds again, so data changed on other
        // screens shows up on return.
        if (orderResult != null) {
            loadVoucherDetail();
        }
        // A completed membership binding triggers one delayed header icon refresh on the next
        // resume.
        if (needsRefreshOnResume) {
            needsRefreshOnResume = false;
            rootView.postDelayed(() -> ((VoucherPaymentSuccessActivity) getActivity()).updateHeaderIcon(), 30);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Both arguments are ignored. Any partner event opens the points screen preselected on one
     * fixed partner.
     */
    public void onPartnerEvent(String url, int event) {
        openAsiaMiles();
    }

    private void openAsiaMiles() {
        openMyPoint(ThirdPartyPartnerEnum.AsiaMiles.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is edit profile, 10 is the points screen, and 1 is reward detail, whose custom result
        // code 10 asks for a refetch. 19101 hides the reset-password block on success.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                rootView.findViewById(R.id.rename_layout).setVisibility(View.GONE);

                Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                new SnackbarBuilder(getContext(), rootView).show(Snackbar.LENGTH_LONG, getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), R.drawable.success_toast_icon);
                loadVoucherDetail();
            }
        } else if (requestCode == 1 && resultCode == 10) {
            loadVoucherDetail();
        } else if (requestCode == 19101
                && resultCode == Activity.RESULT_OK) {
            binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding when the view is destroyed means the fragment no longer refers to
        // the old view hierarchy.
        if (binding != null) {
            binding.unbind();
        }
        binding = null;
    }

    /**
     * inflateView inflates this layout through data binding.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_paid_success;
    }
}
