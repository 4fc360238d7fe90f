package com.norvitix.android.ui.activity.emenu.fragment;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.ThirdPartyPaymentModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.SecureSuperFragment;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;
import com.belritec.util.Log;
import java.util.HashMap;
import java.util.List;
import unnamed.SpacingItemDecoration;
import unnamed.BillItemAdapter;
import unnamed.PaymentResultHolder;
import unnamed.RewardSelectionListener;
import unnamed.TapGestureHandler;
import unnamed.PaymentTransport;
import unnamed.PaymentSelectionListener;
import unnamed.PaymentRefreshState;
import unnamed.CardTypeFilter;
import unnamed.PaymentMethodsBinding;
import unnamed.ScreenUtils;
import unnamed.Marker2;
import unnamed.DensityUtils;

public abstract class PaymentMethodsFragment extends SecureSuperFragment implements Gateway3DSecureCallback,
        RewardSelectionListener, PaymentSelectionListener {

  /**
   * This tag is used to look up the wait dialog on resume.
   */
  private static final String WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG = "WaitForPaymentResultDialog";
  public static final String LOYALTY_POINT_EARN_POINT_TYPES = "loyaltyPointEarnPointTypes";
  public static final int TYPE_BOOKING = 6;

  public String orderId;
  public boolean isCheckoutPending = false;
  protected boolean isDepositMode = false;
  public CheckoutPaymentInfoModel checkoutPaymentInfo;
  public GatewayModel gatewayModel;
  private ImageView popupBackButton;
  protected TextView titleText;
  protected TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel deliveryCode;
  public String promoCode = null;

  private LinearLayout promoCodeLayout;
  private ImageView promoCodeImage;
  private TextView messageView;
  private FragmentManager.OnBackStackChangedListener backStackListener;
  private BillItemAdapter billDetailAdapter;
  private RecyclerView billDetailList;

  protected String pendingAction = null;
  private Fragment currentFragment = null;

  private List<PaymentAdModel.AdModel> adModels = null;
  private PaymentTransport paymentApiClient = null
          ;
  protected boolean filterSuggestionShown = false;
  protected String emptyText = "", extraInfo = "";
  private boolean isProcessingPayment = false;
  private PaymentGateway selectedGateway = null;
  private boolean gatewaySelected = false;

  public PaymentMethodsBinding paymentViewModel = null;
  public CardTypeFilter cardTypeFilter = null;

  GatewayModel pendingGateway = null;

  private final View.OnClickListener cancelClickListener = view -> resetPaymentSelection(null,
          false,
          false);
  private final View.OnClickListener popupClickListener = view -> {
    showPaymentList();
  };

  private final View.OnClickListener onCheckoutClickListener = view -> {
    showPromoCodePopup();
  };

  private final View.OnClickListener paymentMethodClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
    }
  };

  private boolean isRewardPayable = false;

  protected View contentView;
  private View payLayout;

  protected Button payButton;

  private RMSSr2HeadViewPager bannerPager;

  private View bottomSheetView;

  private InfiniteCirclePageIndicator bannerIndicator;
  private TextView billingPriceText;
  protected TextView originalPriceText;
  protected View contentView2;

  public TapGestureHandler tapGestureDetector;

  private View promoCodeLabel;
  private View dimView, dimViewTwo;

  private int retryCount;
  private RelativeLayout bannerLayout;
  private NorviTixToolBar toolbar;
  BillItemAdapter secondaryAdapter;

  public Boolean enabled;

  @Override
  public void initView() {
    // The window's system UI visibility flags are saved here so the collapse handler below can put
    // them back after the popup sheet closes.
    retryCount = getActivity().getWindow().getDecorView().getSystemUiVisibility();
    promoCodeLabel = rootView.findViewById(R.id.add_promocode_label);
    contentView = rootView.findViewById(R.id.add_promocode_btn);
    payLayout = rootView.findViewById(R.id.pay_layout);
    bannerLayout = rootView.findViewById(R.id.banner_layout);
    // The banner height is one fifth of the screen width after subtracting the value that
    // ScreenUtils returns for 32, so the banner keeps a fixed width-to-height ratio across screen
    // sizes.
    bannerLayout.getLayoutParams().height = (ScreenUtils.getScreenWidth(getContext())
            - ((Integer) ScreenUtils.invoke(new Object[]{getContext(), 32}, -1099337556, 1099337559, 32)).intValue()) / 5;
    bannerLayout.requestLayout();
    bannerPager = rootView.findViewById(R.id.view_pager_banners);
    bannerIndicator = rootView.findViewById(R.id.indicator);
    billingPriceText = rootView.findViewById(R.id.billing_price);
    originalPriceText = rootView.findViewById(R.id.original_price);
    // setFlags replaces the whole flag set, so any other paint flags on this text are cleared and
    // only strike-through and anti-aliasing remain.
    originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    titleText = rootView.findViewById(R.id.btn_promo_code);
    bottomSheetView = rootView.findViewById(R.id.popupContainer);
    popupBackButton = rootView.findViewById(R.id.popupBackButton);
    promoCodeLayout = rootView.findViewById(R.id.linear_layout_add_promo_code);
    promoCodeImage = rootView.findViewById(R.id.image_view_add_promo_code);
    messageView = rootView.findViewById(R.id.popupAddPromoCode);
    dimView = rootView.findViewById(R.id.dimView);
    dimView.setAlpha(0f);

    dimViewTwo = rootView.findViewById(R.id.dimView2);
    // This listener absorbs taps so they do not reach the views under the second dim layer.
    dimViewTwo.setOnClickListener(v -> {
      // consume the click, do nothing
    });

    billDetailList = rootView.findViewById(R.id.billDetailList);

    rootView.findViewById(R.id.mToolbar).setElevation(0f);
    setPopupVisible(false);
    // When the child back stack empties, the sheet collapses. The icon shows close when at most
    // one entry is left, and back when there are more.
    backStackListener = () -> {
      if (getChildFragmentManager().getBackStackEntryCount() == 0) {
        if (bottomSheetView != null) {
          BottomSheetBehavior.from(bottomSheetView).setState(BottomSheetBehavior.STATE_COLLAPSED);

          if (getActivity() != null) {
            setSheetExpanded(false);
          }
        }
      }
      popupBackButton.setImageResource(getChildFragmentManager().getBackStackEntryCount() <= 1 ? R.drawable.ic_popup_close : R.drawable.ic_popup_back);
    };
    getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
    // currentFragment tracks the resumed Marker2 popup fragment and is cleared when that fragment
    // pauses. The false flag means only direct child fragments are reported, not nested ones.
    getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        if (f instanceof Marker2 && !f.isDetached()) {
          currentFragment = f;
          updatePopupState();
        }
        // This runs on every child resume, not only for Marker2 fragments.
        refreshCheckoutState();
      }

      @Override
      public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        if (f instanceof Marker2 && !f.isDetached()) {
          currentFragment = null;
          updatePopupState();
        }
      }
    }, false);

    toolbar = rootView.findViewById(R.id.mToolbar);
    if (getActivity() instanceof NorviTixSuperActivity) {
      ((NorviTixSuperActivity) getActivity()).getToolbar().setVisibility(View.GONE);
      ((NorviTixSuperActivity) getActivity()).setSupportActionBar(toolbar);
      toolbar.setNavigationIcon(R.drawable.common_back_layer_list);
      toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
    behavior.setDraggable(false);
    // With a peek height of zero and dragging disabled, the collapsed sheet is fully hidden and
    // can only be opened or closed from code.
    behavior.setPeekHeight(0);
    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        // State changes that arrive after the fragment is inactive or detached are ignored, so
        // they never touch views or the window.
        if (!isActive() || isDetached()) {
          return;
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
          dimView.setAlpha(0f);
          if (getActivity() != null) {
            // On collapse, the translucent status bar is cleared and the saved visibility flags
            // are restored before the popup state is reset.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(retryCount);
          }
          clearPopupState(null);
        }
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          dimView.setAlpha(1f);
        }

        updatePopupState();
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
        // Do Nothing
      }
    });

    // 7 dp is converted to pixels for the spacing above and below each bill item. For example, at
    // density 3.0 this gives 21 px.
    int verticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
    billDetailAdapter = new BillItemAdapter();
    billDetailAdapter.setHasStableIds(true);
    billDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
    billDetailList.addItemDecoration(new SpacingItemDecoration(0, verticalSpace, 0, verticalSpace));
    billDetailList.setAdapter(billDetailAdapter);

    secondaryAdapter = new BillItemAdapter();
    secondaryAdapter.setHasStableIds(true);

    payButton = rootView.findViewById(R.id.btn_pay);
    contentView2 = rootView.findViewById(R.id.btn_pay_dimmed);
    initPayButton();

    // on pay button clicked
    payButton.setOnClickListener(v -> {
      // The popup is hidden first and only shown again when a filter suggestion is displayed.
      setPopupVisible(false);
      if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
              && currentFragment instanceof PopupPaymentMethodsFragment) {

        if (isFilterSuggestionValid()) {
          setPopupVisible(true);
          showFilterSuggestion();
        } else {
          behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Leaving the payment list through the pay button always switches to deposit mode. Leaving
        // the reward or loyalty layers switches it off.
        isDepositMode = true;
      } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && currentFragment instanceof RewardListFragment) {
        isDepositMode = false;
        clearPaymentState();
        onRewardSelected();
        RewardListFragment nonPayableLayerFragment = (RewardListFragment) currentFragment;
        nonPayableLayerFragment.applySelectedRewards();
      } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && currentFragment instanceof LoyaltyRedeemLayerFragment) {
        isDepositMode = false;
        clearPaymentState();
        LoyaltyRedeemLayerFragment nonPayableLayerFragment = (LoyaltyRedeemLayerFragment) currentFragment;
        nonPayableLayerFragment.applyRedeem();
      } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
        // With a collapsed sheet, authorisation starts only when a checkout is pending in deposit
        // mode. Otherwise the payment page opens only when nothing is left to pay.
        if (isCheckoutPending && isDepositMode) {
          startPaymentAuth();
        } else if (getPayableAmount() == 0) {
          showPaymentPage(true);
        }
      } else {
        getChildFragmentManager().popBackStack("PopupPaymentMethodsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    });

    // For Dimmed Pay Button
    contentView2.setOnClickListener(v -> {
      // The dimmed pay button only reacts while no Marker2 popup fragment is resumed.
      if (currentFragment == null) {
        handleDimmedPayClick();
      }
    });

    popupBackButton.setOnClickListener(v -> {
      if (getActivity() != null) {
        getActivity().onBackPressed();
      }
    });

    if (getActivity() != null) {
      messageView.setTextColor(ContextCompat.getColor(getActivity(), getPromoTextColor()));
      promoCodeImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), getPromoIconRes()));
    }
    promoCodeLayout.setOnClickListener(onCheckoutClickListener);

    if (paymentViewModel != null && paymentViewModel.getViewModel() != null) {
      paymentViewModel.getViewModel().getCreditCardMetaData().observe(this, metaData -> {
        try {
          Boolean filterEnabled = (Boolean) paymentViewModel.getViewModel().getCardTypeFilterEnabled().getValue();
          // When card filtering is on, a non-empty card type from the metadata narrows the filter
          // to that one parsed type. Otherwise the filter falls back to the gateway's supported
          // types.
          if (filterEnabled != null && filterEnabled && cardTypeFilter != null) {
            if (metaData != null && metaData.cardType != null && !metaData.cardType.isEmpty()) {
              cardTypeFilter.setCardTypes(new int[]{Integer.parseInt(metaData.cardType)});
            } else {
              cardTypeFilter.setCardTypes(gatewayModel.supportCardTypes);
            }
          }
        } catch (NullPointerException e) {
          Log.d("CreditCardMetaData: databinding cant be null");
        }
      });

      paymentViewModel.getViewModel().setOnConfirmClickListener(v -> {
        if (isDepositMode) {
          refreshPaymentMethods();
        } else {
          submitPayment();
        }
      });

      paymentViewModel.getViewModel().setOnDetailClickListener(v -> {
        showCheckoutDetails();
      });
      paymentViewModel.getViewModel().getRewardSelectable().observe(this, value -> {
        // Nothing happens until the reward response has loaded.
        if (getRewardResponseLiveData() == null || getRewardResponseLiveData().getValue() == null) {
          return;
        }

        boolean isSelectable = value != null && value;
        boolean isRewardAvailable = false;
        if (isSelectable) {
          isRewardAvailable = hasEligibleRewards(getRewardResponseLiveData().getValue());
        }

        if (isDepositMode) {
          if (isRewardAvailable) {
            refreshCardTypeView();
          } else {
            refreshPaymentMethods();
          }
        } else {
          if (isRewardAvailable) {
            refreshCardTypeView();
          } else {
            // When no reward qualifies outside deposit mode, the sheet toggles: it collapses if
            // expanded and expands otherwise.
            setSheetExpanded(behavior.getState() != BottomSheetBehavior.STATE_EXPANDED);
          }
        }
      });
    }

    paymentViewModel.getViewModel().getPromotionLabel().observe(getViewLifecycleOwner(), label -> {
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) paymentViewModel.endIconView.getLayoutParams();
      if (label != null && (Boolean) paymentViewModel.getViewModel().getShowPromotionLabel().getValue()) {
        lp.setMargins(0, 0, DensityUtils.dpToPx(getResources(), 3.0F), 0);
      } else {
        lp.setMargins(0, 0, 0, 0);
      }
      paymentViewModel.endIconView.setLayoutParams(lp);
    });

    paymentViewModel.getViewModel().getPromoCodeVisible().observe(getViewLifecycleOwner(), isPromoCodeVisible -> {
      if (isPromoCodeVisible) {
        promoCodeLayout.setVisibility(View.VISIBLE);
      } else {
        promoCodeLayout.setVisibility(View.GONE);
      }

    });

    paymentViewModel.getViewModel().getOrderSearchId().setValue(optArguments().getString("orderSearchId", null));
  }

  /**
   * This returns true as soon as one of the four lists, checked in order, holds a selected reward
   * whose type is outside the allowed offer types. A null response or an empty allow list gives
   * false.
   */
  private boolean hasEligibleRewards(RewardListRewardResponse rewards) {

    if (rewards == null) {
      return false;
    }

    List<Integer> allowOffer = rewards.getAsiaMilesAllowOfferType();

    if (allowOffer == null || allowOffer.isEmpty()) {
      return false;
    }
    boolean isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getCashVouchers());
    if (!isEligibleCount) {
      isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getExtraOffers());
    }

    if (!isEligibleCount) {
      isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getRevisitOffers());
    }

    if (!isEligibleCount) {
      isEligibleCount = !isRewardTypeMatched(allowOffer, rewards.getPromoCodes());
    }

    return isEligibleCount;
  }

  // true unless a selected reward has a type outside the allowed offer types
  private boolean isRewardTypeMatched(List<Integer> allowOffer, List<RewardListRewardResponse.RewardModel> rewards) {
    // Null or empty lists count as matched, so they never make hasEligibleRewards true.
    if (rewards == null || rewards.isEmpty() || allowOffer == null || allowOffer.isEmpty()) {
      return true;
    }
    for (RewardListRewardResponse.RewardModel model : rewards) {
      if (model != null && model.isSelected()) {
        if (!allowOffer.contains(model.getType())) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public void loadData() {
    getContext();

    Bundle arguments = this.getArguments();
    if (arguments != null) {
      // A promo code passed as "code" takes precedence over any promoCode entry in searchParams.
      TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = arguments.getParcelable("code");
      if(code != null) {
        promoCode = code.code;
      } else {
        HashMap<String, String> searchParametersHashMap = null;
        // If the value is not a HashMap, the exception is logged and the promo code stays unset.
        try {
          searchParametersHashMap = (HashMap<String, String>) arguments.getSerializable("searchParams");
        } catch (Exception e) {
          Log.e("Error on pass searchParams", e);
        }
        if (searchParametersHashMap != null && searchParametersHashMap.containsKey("promoCode")) {
          promoCode = searchParametersHashMap.get("promoCode");
        }
      }
      deliveryCode = arguments.getParcelable("deliveryCode");
    }
  }

  class GatewayClickListener implements View.OnClickListener {
    private final List<GatewayModel> gatewayModels;
    private int selectedIndex = -1;

    private GatewayClickListener(List<GatewayModel> gatewayModels) {
      this.gatewayModels = gatewayModels;
    }

    @Override
    public void onClick(View v) {
      List<Integer> cardTypes = getSelectedPaymentTypes();
      // When both MPGS and UnionPay types are selected, the user is asked about a new card.
      // Otherwise the flow opens with a flag that tells it whether UnionPay is among the selected
      // types.
      if(cardTypes.contains(PaymentGateway.MPGS.getCode()) && cardTypes.contains(PaymentGateway.UnionPay.getCode())) {
        showNewCardDialog();
      } else {
        openPaymentFlow(cardTypes.contains(PaymentGateway.UnionPay.getCode()));
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A gateway chosen before the fragment paused is started again on resume.
    if (gatewaySelected && selectedGateway != null) {
      startGatewayPayment(selectedGateway);
    }

    if (PaymentRefreshState.INSTANCE.needsRefresh()) {
      refreshPaymentMethods();
    }

    FragmentManager manager = getChildFragmentManager();
    // A pending result is only handled while the wait dialog is still attached. Its presence marks
    // a payment that is waiting for an outside result.
    Fragment fragment = manager.findFragmentByTag(WAIT_FOR_PAYMENT_RESULT_DIALOG_TAG);
    if (fragment instanceof CommonConfirmDialogFragment) {
      // getAndSet(null) consumes the stored result, so a later resume cannot apply it a second
      // time.
      Uri resultUri = (Uri) PaymentResultHolder.getPendingResult().getAndSet(null);
      // The result is parsed only when a gateway code above zero is known.
      if (resultUri != null && gatewayModel != null && gatewayModel.gateway > 0) {
        ThirdPartyPaymentModel model = PaymentResultHolder.parseThirdPartyPayment(gatewayModel.gateway, resultUri);
        if (model != null) {
          CommonConfirmDialogFragment dialog = (CommonConfirmDialogFragment) fragment;
          dialog.dismiss();
          // A cancelled payment is reported apart from a success or failure.
          if (model.isCanceled()) {
            onPaymentCancelled();
          } else {
            onPaymentResult(model.isSuccess());
          }
        }
      }

    }


  }
}
