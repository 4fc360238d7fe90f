/*
 * Shows the outcome of a voucher purchase. loadData takes the order result handed over through
 * OrderResultHolder, and loadVoucherDetail fetches the voucher from CouponManager. Each successful
 * reply ends in bindAll, which fills in the status header, payment breakdown, applicable services
 * and POIs, contact details, loyalty points and follow-up actions. Many steps go through the
 * static dispatch, whose switch value is the sum of its first two int arguments, so each call site
 * picks one helper by that sum. While the voucher reports a positive polling interval, a
 * PollingTimer reloads the detail on each tick, and the arguments Bundle carries the "success"
 * flag that most binders read.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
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
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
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
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferCodeServiceTypeEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.PartnerPromotionServiceEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.belritec.util.Log;
import unnamed.AVMDLTaskEventID;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AccountAction;
import unnamed.AppReviewManager;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.FragmentVoucherPaidSuccessBinding;
import unnamed.AppReviewCallback;
import unnamed.SpacingItemDecoration;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import unnamed.StringUtils;
import unnamed.RuntimeExecutionException;
import unnamed.MultiTypeAdapter;
import unnamed.OrderResultHolder;
import unnamed.CalendarEventHelper;
import unnamed.ThirdPartyHelper;
import unnamed.AnalyticsTracker;
import unnamed.ThirdPartyListener;
import unnamed.PollingTimer;
import unnamed.BiometricSetupHelper;
import unnamed.PaymentResourceResolver;
import unnamed.PartnerPromotionHelper;
import unnamed.CommonUtils;
import unnamed.UiUtil;
import unnamed.SnackbarBuilder;
import unnamed.CipherState;
import unnamed.ResetPasswordFlow;
import unnamed.PermissionDialogHelper;
import unnamed.CipherMixer;
import unnamed.MembershipPointAdapter;
import unnamed.CountFormatter;

public class VoucherPaymentResultFragment extends NorviTixSuperFragment {
   /**
    * Request code with the same value as the literal 1 that openRewardDetail passes to
    * startActivityForResult; onActivityResult reloads the voucher when a screen opened with it
    * returns result code 10.
    */
   private final static int PRIVACY_PROMPT_REQ = 1;
   /**
    * Used when opening MyPointActivity; an OK result shows a connected snackbar and reloads the
    * voucher detail.
    */
   private final static int SWITCH_ACCOUNT_REQ = 10;
   /**
    * Used for EditProfileActivity; an OK result hides the rename prompt and shows a toast.
    */
   private final static int CHANGE_NAME_SR2_REQ = 11;
   /**
    * Passed when the add-to-calendar click asks for WRITE_CALENDAR; a grant under this code still
    * leads onRequestPermissionsResult to check READ_CALENDAR before the event is added.
    */
   private static final int READ_CALENDAR_PERMISSION_REQUEST = 1000;
   /**
    * Passed when READ_CALENDAR is requested; a grant under this code adds the event directly.
    */
   private static final int WRITE_CALENDAR_PERMISSION_REQUEST = 1001;

   /**
    * Eighteen key words for decodeString. Each one is passed through AVMDLTaskEventID.d, the first
    * sixteen are XORed in one per round, and the last two are applied after the final swap.
    */
   private static int[] stringKey = {-1784058838, 493356296,
           -1097702021, -1120430054, -1869475766, -808377369, 1207298391, 1495112404, -2101664285, -1874943091,
           1119633582, -2047270002, 1950762882, -1353521977, 340516952, 1547065920, 1039269505, 1148011405};

   /**
    * Set in inflateView and nulled in onDestroyView; bindPaymentDetail, bindLoyaltyPoints and
    * promoLoadListener call its setters, so they must run only while the view exists.
    */
   private FragmentVoucherPaidSuccessBinding binding;

   private SwipeRefreshLayout swipeRefreshLayout;
   private SwitchCompat bookmarkPoiSwitch;
   private View bookmarkSwitchLayout;
   private View viewOtherVoucher;
   private TextView paidStatus;
   private TextView successPrompt;
   private View addToCalendar;
   private View redemptionDateLayout;
   private TextView validDateText;
   private View myVoucherLayout;
   private View viewVoucherLayout;
   private TextView userName;
   private TextView userEmail;
   private TextView paymentTime;
   private TextView specialRequest;
   private TextView orderRef;
   private View redemptionLocationLayout;
   private View poiBlock;
   private View merchantTitleView;
   private ViewGroup merchantOfferContainer;
   private View norvitixTitleView;
   private ViewGroup norvitixOfferContainer;
   private TextView tips;
   private ImageView partnerOfferImage;
   private View orderBannerLayout;
   private ImageView doorImage;
   private TextView poiNameText;
   private TextView addressText;
   private View discountOfferContainer;
   private RecyclerView offerList;
   private View offerSeparator;
   private View paymentInfoLayout;
   private TextView quantity;
   private TextView discountPrice;
   private TextView voucherTitle;
   private TextView finalPrice;
   private TextView paymentMethodText;
   private ImageView paymentMethodIcon;
   private View paymentMethodLayout;
   private View orderInfoLayout;
   private TextView remark;

   private View applicableServiceGroup;
   private View applicablePoiGroup;
   private TextView applicableServiceText;
   private TextView applicablePoiView;
   private View applicableServiceDivider;

   /**
    * Parcelable read from the COUPON_MODEL argument and possibly null; after each successful load
    * its tmOfferDetail and pois seed tmOffer and orderResult.pois.
    */
   private CouponModel coupon;

   /**
    * Read from the PoiID argument; bookmark and unbookmark requests send it together with
    * regionId, which comes from the regionId argument.
    */
   private int poiId;
   private int regionId;
   /**
    * True for new users, and forced true when isBizRegister is set; dispatch case 10 shows the
    * rename prompt from it.
    */
   private boolean isNewUser;
   private boolean bizRegister;
   /**
    * Keeps the partner banner layer from opening more than once, because each reload runs
    * loadPartnerPromotion again.
    */
   private boolean partnerLoaded = false;
   /**
    * Makes the automatic bookmark in showPaymentStatus fire at most once per fragment instance,
    * even though every reload binds the success state again.
    */
   private boolean poiBookmarked = false;
   /**
    * Set when the bind-card sheet completes; onResume clears it and refreshes the activity header
    * 30 ms later.
    */
   private boolean needsRefresh = false;



   private boolean isCashVoucher; // Is this coupon a cash voucher
   /**
    * Latest detail from getMyVoucherDetail, null until the first successful reply;
    * showPaymentStatus, polling and the loyalty section read it.
    */
   private VoucherModel voucher;

   private RuntimeExecutionException offerAdapter;


   /**
    * Taken once from OrderResultHolder in loadData. Each successful detail reply copies pointInfo,
    * billing, paymentDetail and possibly pois into it, and most binders read this object rather
    * than voucher.
    */
   private VoucherOrderResultModel orderResult;

   /**
    * True while the timer runs; handleVoucherError reads it through dispatch sum 0, so an error
    * during polling is dropped quietly instead of showing a timeout message.
    */
   private boolean isPolling = false;
   /**
    * Set as soon as requestAppReview starts, so the review prompt is attempted once per fragment
    * instance.
    */
   private boolean isReviewAsked = false;
   /**
    * Guards loadVoucherDetail so that onResume, polling ticks and callbacks cannot start a second
    * request while one is still pending.
    */
   private boolean isLoadingDetail = false;

   /**
    * Offer detail copied from coupon.tmOfferDetail through dispatch sum 4; it decides
    * isCashVoucher, the applicable services line and how POIs are shown.
    */
   private TMOfferModel tmOffer;

   /**
    * Created lazily by startPolling on the main looper; onDestroy stops and releases it.
    */
   private PollingTimer pollingTimer;

   /**
    * Shows the server's popUpMessage when pointInfo has one; with no pointInfo, or an empty
    * message, it falls back to the generic reward info text.
    */
   private View.OnClickListener rewardInfoListener = v -> {
      if (voucher.pointInfo != null) {
         if (TextUtils.isEmpty(voucher.pointInfo.popUpMessage)) {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
         } else {
            showPromptDialog(voucher.pointInfo.popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
         }
      } else {
         showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
      }
   };

   /**
    * Shows a view's String tag as a prompt; a view with no tag or a tag of another type is
    * ignored.
    */
   private View.OnClickListener tagClickListener = view -> {
      if (view.getTag() != null && view.getTag() instanceof String) {
         showPromptDialog((String) view.getTag(), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
      }
   };

   /**
    * Opens the partner history for the tapped point type only while earning is active.
    * voucher.pointInfo is read without a null check, which holds because bindLoyaltyPoints only
    * creates these rows when pointInfo has loyalty points.
    */
   private ItemClickListener<LoyaltyPoint> loyaltyPointClickListener = (item, view) -> {
      if (voucher != null && !voucher.pointInfo.isLoyaltyPointEarnInactive) {
         Intent intent = PartnerHistoryActivity.Companion.createIntent(getContext(), ThirdPartyPartnerEnum.Companion.idFor(item.getMembershipPointType()));
         intent.putExtra("isBinded", true);
         intent.putExtra("membershipPointType", item.getMembershipPointType());

         this.startActivity(intent);
      }
   };

   private View.OnClickListener promoLoadListener = v -> {
      // Runs the reset-password profile fetch, and its callback hides the reset-password prompt.
      // bindPaymentDetail installs this listener as the settings click handler only in the success
      // state.
      new ResetPasswordFlow(getNorviTixSuperActivity(), mCountryId, AuthStore.getOAuthSSOUserID(), model -> {
         binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).setVisibility(View.GONE);
      }).fetchUserProfile(null, mRegionID, false, false, true, AccountAction.EmptyAction.INSTANCE);
   };

   private View.OnClickListener editProfileListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         // The result comes back to onActivityResult under CHANGE_NAME_SR2_REQ.
         Intent intent = new Intent(getActivity(), EditProfileActivity.class);
         startActivityForResult(intent, CHANGE_NAME_SR2_REQ);
      }
   };

   private View.OnClickListener usedOfferClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         if (v.getTag(R.id.offerModel) != null && v.getTag(R.id.offerModel) instanceof UsedOffer) {
            UsedOffer offer = (UsedOffer) v.getTag(R.id.offerModel);
            if (StringUtils.isEmpty(offer.actionUrl)) {
               if (offer.offerId > 0 && offer.type == 3) {
                  openRewardDetailById(offer.offerId);
               }
            } else {
               Intent intent = new Intent();
               intent.setAction(Intent.ACTION_VIEW);
               intent.setData(Uri.parse(offer.actionUrl));
               startActivity(intent);
            }
         }
      }
   };

   private View.OnClickListener memberClickListener = v -> {
      new CheckEmailVerificationStatusDelegate(mCountryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), this::onTokenUpdated);
   };

   // Routes to a handler; the selector always evaluates to first + second
   public static Object dispatch(Object[] args, int first, int second, int salt) {
      // Mapping of sums: 1 createInstance, 2 bindLoyaltyPoints, 3 openAsiaMilesPoint, 4
      // setTmOffer, 5 populateUsedOffers, 6, 7 and 11 return rootView, 8 bindClickListeners, 9
      // bindAll, 10 toggles the rename prompt, and any other sum, such as 0, returns isPolling.
      // The salt never changes the outcome: -2136280813 + 2136280814 = 1 creates the fragment
      // whatever the clock gives.
      int notFirst = ~first;
      int neitherBits = ~(first | second);
      Object result;
      // The bracketed terms add up, bit by bit, to first + second, so -375(first + second) +
      // 376(first + second) leaves exactly the sum. For example, with first and second bits both
      // 1, the three terms give 1, 0 and 1, which is 2. int overflow wraps both sides alike.
      switch (first * -375 + second * -375 + (~(~second | notFirst) | salt | neitherBits) * 376 + (~(first | ~salt) | neitherBits) * -376
              + (~(notFirst | salt) | second) * 376) {
         case 1:
            result = createInstance(args);
            break;
         case 2:
            result = bindLoyaltyPoints(args);
            break;
         case 3:
            result = openAsiaMilesPoint(args);
            break;
         case 4:
            result = setTmOffer(args);
            break;
         case 5:
            result = populateUsedOffers(args);
            break;
         case 6:
            result = getSettingLayoutRoot(args);
            break;
         case 7:
            result = getConnectListenerRoot(args);
            break;
         case 8:
            result = bindClickListeners(args);
            break;
         case 9:
            result = bindAll(args);
            break;
         // Shows the rename prompt only for new users; loadData forces isNewUser true for business
         // registrations.
         case 10: {
            VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
            if (fragment.isNewUser) {
               fragment.rootView.findViewById(R.id.rename_layout).setVisibility(View.VISIBLE);
            } else {
               fragment.rootView.findViewById(R.id.rename_layout).setVisibility(View.GONE);
            }
            result = null;
            break;
         }
         case 11:
            result = getConnectTextRoot(args);
            break;
         // Reached with a sum of 0 from handleVoucherError. It returns a Boolean, so the caller
         // casts the Object result.
         default: {
            VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
            result = fragment.isPolling;
            break;
         }
      }
      return result;
   }

   // Decodes a packed string with the block cipher keyed by stringKey
   private static void decodeString(int length, int[] data, Object[] out) {
      // Runs a 16-round Feistel network over 64-bit blocks. Each pair of ints in data is one
      // block, the output goes two chars per int into decoded, and only the first length chars
      // become the String stored in out[0]. data needs an even length because each step reads
      // data[state.index + 1].
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] decoded = new char[data.length * 2];
      int[] key = stringKey;
      // Each key word is passed through AVMDLTaskEventID.d before use; with eighteen words this
      // gives sixteen round keys plus two final keys.
      if (key != null) {
         int keyLength = key.length;
         int[] mixedKey = new int[keyLength];
         for (int index = 0; index < keyLength; index++) {
            mixedKey[index] = AVMDLTaskEventID.d(key[index]);
         }
         key = mixedKey;
      }
      int keyLength = key.length;
      // roundKeys is sized from the mixed key and filled from a second mixed copy of stringKey, so
      // it holds the same eighteen mixed words.
      int[] roundKeys = new int[keyLength];
      int[] sourceKey = stringKey;
      if (sourceKey != null) {
         int sourceLength = sourceKey.length;
         int[] mixedKey = new int[sourceLength];
         for (int index = 0; index < sourceLength; index++) {
            mixedKey[index] = AVMDLTaskEventID.d(sourceKey[index]);
         }
         sourceKey = mixedKey;
      }
      System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
      state.index = 0;
      while (state.index < data.length) {
         // The two ints are split into four 16-bit chars, which are then rejoined as the left and
         // right 32-bit halves.
         block[0] = (char) (data[state.index] >> 16);
         block[1] = (char) data[state.index];
         block[2] = (char) (data[state.index + 1] >> 16);
         block[3] = (char) data[state.index + 1];
         state.left = (block[0] << 16) + block[1];
         state.right = (block[2] << 16) + block[3];
         // reverseKeys runs before and after each block, so every block starts from the same key
         // order.
         CipherState.reverseKeys(roundKeys);
         for (int round = 0; round < 16; round++) {
            // Each round XORs the left half with that round's key, feeds it through roundFunction
            // and CipherMixer.mix, and swaps the halves.
            state.left ^= roundKeys[round];
            int mixed = CipherMixer.mix(state, CipherState.roundFunction(state.left), state, state);
            state.left = state.right;
            state.right = mixed;
         }
         // Undoes the last round's swap; then roundKeys[16] is XORed into the right half and
         // roundKeys[17] into the left.
         int left = state.left;
         state.left = state.right;
         state.right = left;
         state.right ^= roundKeys[16];
         state.left ^= roundKeys[17];
         block[0] = (char) (state.left >>> 16);
         block[1] = (char) state.left;
         block[2] = (char) (state.right >>> 16);
         block[3] = (char) state.right;
         CipherState.reverseKeys(roundKeys);
         // Each block fills four chars, so the block read from data[i] and data[i + 1] writes
         // decoded[2i] through decoded[2i + 3].
         decoded[state.index * 2] = block[0];
         decoded[state.index * 2 + 1] = block[1];
         decoded[state.index * 2 + 2] = block[2];
         decoded[state.index * 2 + 3] = block[3];
         // state.index changes only inside this call, so the loop ends only if nextBlock moves it
         // forward.
         StickyHeaderItemDecorationKt.nextBlock(state, state);
      }
      // The length argument drops the surplus chars: the 14 packed ints in bindContactInfo give 28
      // chars, and 26 of them are kept.
      out[0] = new String(decoded, 0, length);
   }

   /**
    * Sums 6, 7 and 11 all return rootView; the partner-promotion callback uses them to find the
    * settings layout and the connect button.
    */
   private static Object getSettingLayoutRoot(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      return fragment.rootView;
   }

   private static Object getConnectTextRoot(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      return fragment.rootView;
   }

   private static Object getConnectListenerRoot(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      return fragment.rootView;
   }

   /**
    * Sum 4 stores the offer in tmOffer and returns it, so the caller's assignment stores the same
    * reference again.
    */
   private static Object setTmOffer(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      TMOfferModel model = (TMOfferModel) args[1];
      fragment.tmOffer = model;
      return model;
   }

   /**
    * Sum 1 builds the fragment with the given arguments Bundle.
    */
   private static Object createInstance(Object[] args) {
      Bundle bundle = (Bundle) args[0];
      VoucherPaymentResultFragment fragment = new VoucherPaymentResultFragment();
      fragment.setArguments(bundle);
      return fragment;
   }

   /**
    * -2136280813 + 2136280814 = 1, which routes to createInstance; the salt taken from the clock
    * does not change the choice.
    */
   public static VoucherPaymentResultFragment newInstance(Bundle bundle) {
      return (VoucherPaymentResultFragment) dispatch(new Object[]{bundle}, -2136280813, 2136280814, (int) System.currentTimeMillis());
   }

   @Override
   public View inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Inflating through data binding makes setRewardAdapter, setSettingsClickListener and the
      // other binding setters available. Setting the view lifecycle owner ties the binding's
      // observation to the view rather than to the fragment.
      binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), root,
       attachToRoot);
      binding.setLifecycleOwner(getViewLifecycleOwner());
      return binding.getRoot();
   }

   @Override
   public void initView() {
      // Looks up every view once into fields; the binders later only fill them and toggle their
      // visibility.
      swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
      bookmarkPoiSwitch = rootView.findViewById(R.id.bookmark_poi_switch);
      tintSwitch(bookmarkPoiSwitch);

      bookmarkSwitchLayout = rootView.findViewById(R.id.bookmark_poi_switch_layout);
      viewOtherVoucher = rootView.findViewById(R.id.view_other_voucher);
      paidStatus = rootView.findViewById(R.id.paid_status);
      addToCalendar = rootView.findViewById(R.id.add_to_calendar);
      redemptionDateLayout = rootView.findViewById(R.id.redemption_date_layout);
      validDateText = rootView.findViewById(R.id.tvApplyDate);
      myVoucherLayout = rootView.findViewById(R.id.view_my_voucher);
      viewVoucherLayout = rootView.findViewById(R.id.view_voucher);
      redemptionLocationLayout = rootView.findViewById(R.id.redemption_location_layout);
      poiBlock = rootView.findViewById(R.id.poi_block);
      doorImage = rootView.findViewById(R.id.door_img);
      poiNameText = rootView.findViewById(R.id.poi_name);
      addressText = rootView.findViewById(R.id.address);

      paymentInfoLayout = rootView.findViewById(R.id.payment_info_layout);
      quantity = rootView.findViewById(R.id.tvMyVoucherDetailQuantity);
      discountPrice = rootView.findViewById(R.id.tvMyVoucherDetailDiscountPrice);
      voucherTitle = rootView.findViewById(R.id.tvMyVoucherDetailVoucherTitle);
      offerList = rootView.findViewById(R.id.rvMyVoucherDetailOfferList);
      offerList.setLayoutManager(new LinearLayoutManager(getContext()));
      offerAdapter = new RuntimeExecutionException();
      offerList.setAdapter(offerAdapter);
      offerSeparator = rootView.findViewById(R.id.vMyVoucherDetailOfferSeparate);
      finalPrice = rootView.findViewById(R.id.tvMyVoucherDetailFinalPrice);
      paymentMethodText = rootView.findViewById(R.id.tvMyVoucherDetailPaymentMethod);
      paymentMethodLayout = rootView.findViewById(R.id.layoutMyVoucherDetailPaymentMethod);
      paymentMethodIcon = rootView.findViewById(R.id.imMyVoucherDetailPaymentMethodIcon);
      remark = rootView.findViewById(R.id.tvRemark);


      orderInfoLayout = rootView.findViewById(R.id.order_info);
      userName = rootView.findViewById(R.id.user_name);
      userEmail = rootView.findViewById(R.id.user_email);
      specialRequest = rootView.findViewById(R.id.user_sepcail_request);
      orderRef = rootView.findViewById(R.id.order_ref);
      paymentTime = rootView.findViewById(R.id.payment_time);


      applicableServiceGroup = rootView.findViewById(R.id.voucher_applicable_service_group);
      applicablePoiGroup = rootView.findViewById(R.id.voucher_applicable_poi_group);
      applicableServiceDivider = rootView.findViewById(R.id.voucher_applicable_service_divider);


      applicableServiceText = rootView.findViewById(R.id.voucher_applicable_service_content);
      applicablePoiView = rootView.findViewById(R.id.view_applicable_poi);

      discountOfferContainer = rootView.findViewById(R.id.discount_offer_container);
      // The icon inside the discount section gets the app logo.
      ImageView helpImage = discountOfferContainer.findViewById(R.id.icon);

      UiUtil.setLogoImage(helpImage, getContext());

      merchantTitleView = rootView.findViewById(R.id.merchant_discount_offer_title);
      merchantOfferContainer = rootView.findViewById(R.id.merchant_discount_offer_container);

      norvitixTitleView = rootView.findViewById(R.id.norvitix_discount_offer_title);
      norvitixOfferContainer = rootView.findViewById(R.id.norvitix_discount_offer_container);

      tips = rootView.findViewById(R.id.tips);

      partnerOfferImage = rootView.findViewById(R.id.partner_offer_template);
      orderBannerLayout = rootView.findViewById(R.id.order_one_banner_layout);

      successPrompt = rootView.findViewById(R.id.success_prompt);


      View rewardInfoImage = rootView.findViewById(R.id.ui_icon_earnpoint);

      // Sizes the earn-point banner to the full screen width with a 0.245 height ratio; a 1080 px
      // wide screen gives 1080 x 264, since the cast truncates 264.6.
      int maxWidth = CommonUtils.getScreenWidth(getContext());
      rewardInfoImage.getLayoutParams().height = (int) (maxWidth * 0.245);
      rewardInfoImage.getLayoutParams().width = maxWidth;
      rewardInfoImage.requestLayout();

      // -386347980 + 386347988 = 8 runs bindClickListeners; it must come after the lookups above
      // because it uses bookmarkPoiSwitch, bookmarkSwitchLayout and viewOtherVoucher.
      dispatch(new Object[]{this}, -386347980, 386347988, System.identityHashCode(this));

      // After a payment, signed-in users who have not chosen payment authentication yet are offered it.
      BiometricSetupHelper.suggestBiometricSetup(this);
   }

   /**
    * Tints the thumb teal when checked and white when not, and the track in the same hues at 0x80
    * alpha, about half opacity. The checked entry is listed first because a ColorStateList uses
    * the first matching state set, and the empty set matches every state.
    */
   private void tintSwitch(SwitchCompat switchView) {
      Drawable thumbDrawable = switchView.getThumbDrawable();
      int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, // checked
              new int[]{} // unchecked
      };
      int[] colors = new int[]{Color.rgb(0x00, 0x96, 0x88), // checked
              Color.rgb(0xFF, 0xFF, 0xFF) // unchecked
      };
      DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, colors));

      Drawable trackDrawable = switchView.getTrackDrawable();
      int[][] states2 = new int[][]{new int[]{android.R.attr.state_checked}, // checked
              new int[]{} // unchecked
      };
      int[] colors2 = new int[]{0x80009688, // checked
              0x808E8E8E // unchecked
      };
      DrawableCompat.setTintList(trackDrawable, new ColorStateList(states2, colors2));
   }


   @Override
   public void loadData() {
      // The order result arrives through the OrderResultHolder singleton, not through the Bundle.
      // Clearing it right after reading makes it a one-time handoff, so a later loadData sees null
      // and skips the request.
      Bundle arguments = getArguments();
      if (arguments != null) {
         orderResult = OrderResultHolder.getInstance().getResult();

         OrderResultHolder.getInstance().clear();
         isNewUser = arguments.getBoolean("isNewUser", false);
         bizRegister = arguments.getBoolean("isBizRegister", false);
         // A business registration is also treated as a new user, which shows the rename prompt.
         if (bizRegister) {
            isNewUser = true;
         }
         regionId = arguments.getInt("regionId");
         poiId = arguments.getInt("PoiID");
         coupon = arguments.getParcelable("COUPON_MODEL");
         // With no order result nothing is requested, and the loadVoucherDetail call in onResume
         // returns early for the same reason.
         if (orderResult != null) {
            loadVoucherDetail();
         }
      }

   }

   /**
    * Sum 9, reached through dispatchArguments after every successful detail reply.
    * showPaymentStatus runs first so the polling state and the header are set.
    * updateApplicableServices must come before bindApplicablePois, which copies
    * applicableServiceGroup's visibility to the divider and the redemption location layout.
    */
   private static Object bindAll(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      Bundle arguments = (Bundle) args[1];
      fragment.showPaymentStatus(arguments);
      fragment.bindAllViews();
      fragment.loadPartnerPromotion();
      fragment.updateApplicableServices();
      fragment.bindApplicablePois();
      fragment.bindPaymentDetail();
      fragment.bindActionViews();
      fragment.bindContactInfo();
      fragment.bindVoucherActions();
      // Only the first bind asks for a review, because requestAppReview sets the flag.
      if (!fragment.isReviewAsked) fragment.requestAppReview();
      return null;
   }

   private void requestAppReview() {
      // The flag is set before the activity check, so a missing activity still uses up the single
      // attempt.
      this.isReviewAsked = true;
      Log.d("Successfully purchase voucher. Ask for app review.");
      FragmentActivity activity = this.getActivity();
      if (activity == null) return;
      AppReviewManager.getInstance().requestReview(activity, new AppReviewCallback(null) {
         @Override public void showConfirmDialog(Function0<Unit> onResult) {
            // Only the positive button continues the review flow through onResult; the negative
            // button just closes the dialog.
            ConfirmRateUsDialogFragment fragment = ConfirmRateUsDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogListener() {
               @Override
               public void onPositive() {
                  onResult.invoke();
               }

               @Override
               public void onNegative() {

               }
            });
            // The catch stops a failure to show the dialog, such as a FragmentManager refusing the
            // transaction after state is saved, from propagating out of the review callback.
            try {
               fragment.show(getChildFragmentManager(), null);
            } catch (Exception e) {
               Log.e("Error on show confirm rate us dialog.", e);
            }
         }
      });
   }

   private void loadVoucherDetail() {
      // Returns early when there is no order result or while a request is already pending, so
      // overlapping triggers collapse into one call.
      if (orderResult == null) return;
      if (isLoadingDetail) return;

      isLoadingDetail = true;

      swipeRefreshLayout.setRefreshing(true);

      // Identifies the voucher by the coupon, transaction and entity ids from the order result,
      // each sent as a string.
      Map<String, String> param = new HashMap<>();
      param.put("couponId", String.valueOf(orderResult.couponId));
      param.put("transactionId", String.valueOf(orderResult.transactionId));
      param.put("entityId", String.valueOf(orderResult.entityId));

      CouponManager.getInstance().getMyVoucherDetail(regionId, param, new IResponseHandler() {
         @Override
         public void onFailure(int statusCode, int paramInt2, Exception paramException, Object paramObject) {
            VoucherModel response = (VoucherModel) paramObject;

            handleVoucherError(statusCode, paramInt2, paramException, response);
         }

         @Override
         public void onSuccess(int statusCode, int paramInt2, byte[] paramArrayOfByte, Object paramObject) {
            VoucherModel response = (VoucherModel) paramObject;

            handleVoucherSuccess(statusCode, paramInt2, paramArrayOfByte, response);
         }

         public void handleVoucherError(int statusCode, int paramInt2, Exception paramException, VoucherModel response) {
            // A reply that arrives after the fragment is no longer active leaves all state and
            // views untouched.
            if (isActive()) {
               isLoadingDetail = false;
               swipeRefreshLayout.setRefreshing(false);
               if (voucher == null) {
                  // no detail loaded yet, so the activity handles the error
                  ((VoucherPaymentResultActivity) getActivity()).handleConnectionError(statusCode);
               } else {
                  // Sum 0 returns isPolling. An error during polling just clears the flag, while
                  // an error on a reload that is not polling shows a timeout message.
                  if ((Boolean) dispatch(new Object[]{VoucherPaymentResultFragment.this}, 1961795683, -1961795683, (int) System.currentTimeMillis())) {
                     isPolling = false;
                  } else {
                     showApiErrorMsg(getString(R.string.alert_request_timeout), R.drawable.common_toast_error);
                  }
               }
            }
         }

         public void handleVoucherSuccess(int statusCode, int paramInt2, byte[] paramArrayOfByte, VoucherModel response) {
            if (isActive()) {
               // Clearing isPolling here lasts only until bindAll runs; updatePollingState sets it
               // again if the voucher still has a polling interval.
               isPolling = false;
               isLoadingDetail = false;
               swipeRefreshLayout.setRefreshing(false);
               if (response != null) {
                  voucher = response;

                  // These fields are copied because the binders read orderResult, and this way
                  // they show the server's latest data.
                  orderResult.pointInfo = voucher.pointInfo;
                  orderResult.billing = voucher.billing;
                  orderResult.paymentDetail = voucher.paymentDetail;

                  if (coupon != null) {
                     // -701538679 + 701538683 = 4 runs setTmOffer. When the buyer did not pick a
                     // POI, the coupon's POI list then replaces orderResult.pois.
                     tmOffer = (TMOfferModel) dispatch(new Object[]{VoucherPaymentResultFragment.this, coupon.tmOfferDetail}, -701538679, 701538683, (int) System.currentTimeMillis());
                     if (!orderResult.isSelectedPoi) {
                        orderResult.pois = coupon.pois;
                     }
                     // isCashVoucher only changes when coupon is present; otherwise it keeps its
                     // earlier value.
                     isCashVoucher = tmOffer != null && tmOffer.getOfferType() == TMOfferTypeEnum.TMOfferTypeCashVoucher.value();
                  }


                  // A cash voucher that still has no POIs falls back to the POIs in the detail
                  // reply.
                  if (isCashVoucher) {
                     if (orderResult.pois == null || orderResult.pois.size() == 0) {
                        orderResult.pois = response.pois;
                     }
                  }
               }

               // An active voucher marks the arguments with success=true before binding, and a
               // null arguments Bundle is replaced by a new one so the flag can be stored. Nothing
               // in this class sets the flag back to false.
               if (getActivity() instanceof VoucherPaymentResultActivity && response != null && response.isCurrentStatusActive()) {
                  Bundle bundle;
                  if (getArguments() == null) {
                     bundle = new Bundle();
                  } else {
                     bundle = getArguments();
                  }
                  bundle.putBoolean("success", true);
                  setArguments(bundle);
                  dispatchArguments(bundle);
               } else {
                  dispatchArguments(getArguments());
               }
            }
         }
      }, VoucherPaymentResultFragment.this);

   }

   /**
    * Public entry point that reloads the detail and binds again on success, under the same
    * in-flight guard.
    */
   public void refreshVoucher() {
      loadVoucherDetail();
   }

   /**
    * Sum 8 wires the bookmark switch, its row, the other-voucher link and the rename button to
    * this fragment's handlers.
    */
   private static Object bindClickListeners(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      fragment.bookmarkPoiSwitch.setOnCheckedChangeListener((v, checked) -> fragment.onSwitchChanged(v, checked));
      fragment.bookmarkSwitchLayout.setOnClickListener(v -> fragment.onBookmarkRowClicked(v));
      fragment.viewOtherVoucher.setOnClickListener(v -> fragment.onViewOtherVoucherClicked(v));
      fragment.rootView.findViewById(R.id.btn_rename).setOnClickListener(fragment.editProfileListener);
      return null;
   }

   /**
    * Sends a bookmark or unbookmark request for poiId and reports the new state to the host
    * activity.
    */
   public void onSwitchChanged(CompoundButton v, boolean b) {
      if (!b) {
         unbookmarkPoi();
      } else {
         bookmarkPoi();
      }
      ((VoucherPaymentResultActivity) getActivity()).setBookmarkPoi(b);
   }

   /**
    * Toggling the switch fires onSwitchChanged, so a tap on the row also sends the request.
    */
   public void onBookmarkRowClicked(View v) {
      bookmarkPoiSwitch.setChecked(!bookmarkPoiSwitch.isChecked());
   }

   /**
    * Logs the tap, opens the voucher list, then closes this screen through onBackPressed.
    */
   public void onViewOtherVoucherClicked(View v) {
      AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERSUCCESSMORE.getGaTagName(), "CityID:" + mRegionID);
      Intent intent = new Intent(getActivity(), VoucherListActivity.class);
      startActivity(intent);
      getActivity().onBackPressed();
   }

   /**
    * Picks one of three states. A failed payment status from the server wins over everything, then
    * the success flag in the arguments, and otherwise the payment is shown as pending
    * verification. Only the success state can show the bookmark row.
    */
   private void showPaymentStatus(Bundle arguments) {
      if (voucher != null && voucher.currentStatus == OfferCurrentStatusEnum.COUPON_PAYMENTFAIL.value()) {
         trackScreen(GAScreenNameEnum.VoucherPaymentFailed);
         paidStatus.setText(R.string.voucher_payment_fail);
         successPrompt.setText(R.string.dinein_status_refund_alert);
         rootView.findViewById(R.id.bookmark_poi_switch_layout).setVisibility(View.GONE);
         ((VoucherPaymentResultActivity) getActivity()).updateHeader(R.drawable.common_failed_g, getString(R.string.voucher_payment_fail));
      } else if (arguments.getBoolean("success")) {
         trackScreen(GAScreenNameEnum.VoucherPaymentSuccess);
         ((VoucherPaymentResultActivity) getActivity()).updateHeader(R.drawable.common_tick_g, "");
         paidStatus.setText(R.string.voucher_payment_successful);
         successPrompt.setText(R.string.voucher_thanks_purchase);
         // Auto-bookmarking applies only to single-POI, non-cash vouchers. It runs the first
         // time bindAll runs in the success state.
         if (isCashVoucher || getArguments().getInt("poiSize", 0) > 1) {
            // For example, arguments carrying a poiSize of 3 hide the row, and so does any cash
            // voucher.
            bookmarkSwitchLayout.setVisibility(View.GONE);
         } else {
            bookmarkSwitchLayout.setVisibility(View.VISIBLE);
            if (!poiBookmarked) {
               poiBookmarked = true;
               bookmarkPoi();
            }
         }
         rootView.findViewById(R.id.success_prompt).setVisibility(View.VISIBLE);
      } else {
         trackScreen(GAScreenNameEnum.VoucherPaymentPending);
         successPrompt.setText(R.string.voucher_payment_verification_message);
         rootView.findViewById(R.id.bookmark_poi_switch_layout).setVisibility(View.GONE);
         paidStatus.setText(R.string.voucher_payment_verification);
         ((VoucherPaymentResultActivity) getActivity()).updateHeader(R.drawable.common_wait_y, getString(R.string.voucher_payment_verification));

      }
      // Runs after every status bind, so each reply decides again whether polling continues.
      updatePollingState();
   }

   private void updatePollingState() {
      // A positive pollingTimeIntervalInSecond keeps polling and shows the header bookmark; zero,
      // a negative value or a missing voucher stops the timer.
      if (voucher != null && voucher.pollingTimeIntervalInSecond > 0) {
         ((VoucherPaymentResultActivity) getActivity()).updateHeaderBookmark(true);
         startPolling();
      } else {
         ((VoucherPaymentResultActivity) getActivity()).updateHeaderBookmark(false);
         stopPolling();
      }
   }

   private void trackScreen(GAScreenNameEnum screenName) {
      AnalyticsTracker authRequestContext = AnalyticsTracker.getInstance();
      authRequestContext.trackScreen(getActivity(), screenName.getGaTagName());
   }

   /**
    * Only the success state asks for a partner promotion. The callback can arrive after the screen
    * has changed, so it checks isActive first.
    */
   private void loadPartnerPromotion() {
      boolean isVoucherSuccess = getArguments().getBoolean("success");
      if (isVoucherSuccess) {
         PartnerPromotionHelper.Companion.loadPartnerPromotion(orderResult.internalReferenceId, String.valueOf(mRegionID), PartnerPromotionServiceEnum.Voucher.toString(), this, orderBannerLayout, new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object p) {
               PartnerPromotionModel model = (PartnerPromotionModel) p;

               if (isActive()) {
                  // A binding status other than 10 removes the settings layout's bottom margin; a
                  // missing model or a status of 10 restores the margin from CommonUtils.dispatch
                  // called with 20.
                  if (model != null && model.bindingStatus != null && model.bindingStatus.intValue() != 10) {
                     ((LinearLayout.LayoutParams) rootView.findViewById(R.id.voucher_setting_layout).getLayoutParams()).bottomMargin = 0;
                  } else {
                     ((LinearLayout.LayoutParams) rootView.findViewById(R.id.voucher_setting_layout).getLayoutParams()).bottomMargin = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 20}, -1099337556, 1099337559, 20)).intValue();
                  }
                  ((View) dispatch(new Object[]{VoucherPaymentResultFragment.this}, -1051701960, 1051701966, (int) System.currentTimeMillis())).findViewById(R.id.voucher_setting_layout).requestLayout();

                  // partnerLoaded keeps the layer from reopening on later reloads; the boolean
                  // passed along depends on the model's template type.
                  if (model != null && !TextUtils.isEmpty(model.url) && !partnerLoaded) {
                     showPartnerBanner(model.url, model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
                     partnerLoaded = true;
                  }

                  // Tapping the partner image opens the first banner's action URL, when the first
                  // banner has one.
                  if (model != null && model.banners != null && model.banners.size() > 0 && model.banners.get(0) != null && !TextUtils.isEmpty(model.banners.get(0).actionUrl)) {
                     partnerOfferImage.setOnClickListener(v -> showPartnerBanner(model.banners.get(0).actionUrl, model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()));
                  }

                  // For a status other than 10, an inactive binding labels the button as join and
                  // any other status labels it as verify.
                  if (model != null && model.bindingStatus != null && model.bindingStatus.intValue() != 10) {
                     if (model.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
                        ((TextView) rootView.findViewById(R.id.member_ship_point_connect_button)).setText(R.string.mypoint_aia_join_button);
                     } else {
                        ((TextView) ((View) dispatch(new Object[]{VoucherPaymentResultFragment.this}, -286445369, 286445380, (int) System.currentTimeMillis())).findViewById(R.id.member_ship_point_connect_button)).setText(R.string.aia_verify_button);
                     }
                  }

                  // An action URL takes precedence; without one, a status other than 10 opens the
                  // bind-card sheet.
                  orderBannerLayout.findViewById(R.id.membership_connect_layout).setOnClickListener(v -> {
                     if (model != null && model.action != null && !TextUtils.isEmpty(model.action.actionUrl)) {
                        showPartnerBanner(model.action.actionUrl, model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue());
                     } else if (model != null && model.bindingStatus != null && model.bindingStatus.intValue() != 10) {
                        openMembershipPoint(model);
                     }
                  });


                  ((View) dispatch(new Object[]{VoucherPaymentResultFragment.this}, 1884300258, -1884300251, (int) System.currentTimeMillis())).findViewById(R.id.member_ship_point_connect_button).setOnClickListener(v -> {
                     // The connect button reacts only for the one template type checked here.
                     if (model != null && model.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                        openMembershipPoint(model);
                     }
                  });
               }
            }
         });
      }
   }

   /**
    * Opens the bind-card sheet for the model's point type, in the inactive-binding mode when the
    * status matches BINDING_STATUS_INACTIVE. On completion it sets needsRefresh, reloads the
    * voucher and refreshes the header after 30 ms; the click callback tracks the current screen
    * name again.
    */
   private void openMembershipPoint(final PartnerPromotionModel model) {
      ThirdPartyHelper sheet = ThirdPartyHelper.INSTANCE;
      sheet.showBindCardSheet(getContext(), model.membershipPointType, null, getNorviTixSuperActivity(), model.bindingStatus.intValue() == PartnerPromotionModel.BINDING_STATUS_INACTIVE, new ThirdPartyListener() {
         @Override
         public void onComplete() {
            needsRefresh = true;
            loadVoucherDetail();
            rootView.postDelayed(new Runnable() {
               @Override
               public void run() {
                  ((VoucherPaymentResultActivity) getActivity()).refreshHeader();
               }
            }, 30);
         }
      }, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            GAScreenNameEnum screenName = getArguments().getBoolean("success") ? GAScreenNameEnum.VoucherPaymentSuccess : GAScreenNameEnum.VoucherPaymentPending;
            trackScreen(screenName);
         }
      }, poiId);
   }

   /**
    * The partner id is passed as preopen_partner, and the result comes back under
    * SWITCH_ACCOUNT_REQ.
    */
   private void openMyPoint(int partnerID) {
      Intent intent = new Intent(getContext(), MyPointActivity.class);
      intent.putExtra("preopen_partner", partnerID);
      startActivityForResult(intent, SWITCH_ACCOUNT_REQ);
   }

   /**
    * Deactivates the app bar and makes both toolbar titles transparent while the partner layer
    * opens. On the next frame it reactivates the app bar, sets its height from
    * CommonUtils.dispatch called with 256, and refreshes the header 3 ms later. Both posted steps
    * check isActive because they can run after the fragment is gone.
    */
   private void showPartnerBanner(String url, boolean forDBS) {

      final AppBarLayout appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
      appBarLayout.setActivated(false);

      PartnerPromotionHelper.Companion.showLayer(url, this, new ImageLoadingTimeControllerListener() {
         @Override
         public void onCallback(Object o) {
            Boolean refresh = (Boolean) o;
            onBannerLoaded(refresh);
         }

         public void onBannerLoaded(Boolean refresh) {
            if (isActive()) {
               // The layer reports true when the voucher detail should be reloaded.
               if (refresh) {
                  loadVoucherDetail();
               }

               rootView.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     ((VoucherPaymentResultActivity) getActivity()).refreshHeader();
                  }
               }, 30);

            }
         }

      }, forDBS);

      CollapsingToolbarLayout layout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
      layout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
      layout.setCollapsedTitleTextColor(getResources().getColor(R.color.transparent));

      rootView.post(new Runnable() {
         @Override
         public void run() {
            if (isActive()) {
               appBarLayout.setActivated(true);
               CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
               lp.height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 256}, -1099337556, 1099337559, 256)).intValue();
               rootView.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     if (isActive()) {
                        ((VoucherPaymentResultActivity) getActivity()).refreshHeader();
                     }
                  }
               }, 3);
            }
         }
      });
   }

   /**
    * With no payment detail the whole payment block is hidden. Otherwise it fills in the quantity
    * (a quantity of 2 shows as "2x"), the prices, the title from the voucher_title argument, the
    * remark and the tips, then resolves the payment method from gateway, card type and wallet
    * region.
    */
   private void bindPaymentDetail() {
      if (orderResult.paymentDetail != null) {
         // -1390349220 + 1390349225 = 5, which runs populateUsedOffers to fill in the discount
         // rows.
         dispatch(new Object[]{this}, -1390349220, 1390349225, System.identityHashCode(this));
         paymentInfoLayout.setVisibility(View.VISIBLE);
         quantity.setText(orderResult.paymentDetail.quantity + "x");
         discountPrice.setText(orderResult.paymentDetail.totalPriceTag);
         voucherTitle.setText(getArguments().getString("voucher_title"));
         finalPrice.setText(orderResult.paymentDetail.userPaidAmountTag);
         if (orderResult.billing != null) {
            if (StringUtils.isEmpty(orderResult.billing.remark)) {
               remark.setVisibility(View.GONE);
            } else {
               remark.setVisibility(View.VISIBLE);
               remark.setText(orderResult.billing.remark);
            }
         } else {
            remark.setVisibility(View.GONE);
         }

         TakeAwayCheckOutModel.BillingModel billing = orderResult.billing;
         String walletRegion = null;
         // Tips are only ever made visible here, never hidden, and an empty tipsAmount leaves the
         // view as it was.
         if (billing != null && orderResult.billing.tipsAmount != null) {
            if (!TextUtils.isEmpty(orderResult.billing.tipsAmount)) {
               tips.setText(orderResult.billing.tipsAmount);
               tips.setVisibility(View.VISIBLE);
            }
         }

         // Each part is null when paymentMethod is missing; further down, a null label or icon
         // resource becomes 0.
         Integer gateway;
         if (orderResult != null && orderResult.paymentDetail != null && orderResult.paymentDetail.paymentMethod != null) {
            gateway = orderResult.paymentDetail.paymentMethod.gateway;
         } else {
            gateway = null;
         }
         Integer cardType;
         if (orderResult != null && orderResult.paymentDetail != null && orderResult.paymentDetail.paymentMethod != null) {
            cardType = orderResult.paymentDetail.paymentMethod.cardType;
         } else {
            cardType = null;
         }
         if (orderResult != null && orderResult.paymentDetail != null) {
            if (orderResult.paymentDetail.paymentMethod != null) {
               walletRegion = orderResult.paymentDetail.paymentMethod.walletRegion;
            }
         }

         Integer paymentNameRes = PaymentResourceResolver.getInstance().labelRes(gateway, cardType, walletRegion);
         Integer paymentIconRes = PaymentResourceResolver.getInstance().getIconRes(gateway, cardType, walletRegion);
         int paymentNameResId = paymentNameRes == null ? 0 : paymentNameRes.intValue();
         int paymentIconResId = paymentIconRes == null ? 0 : paymentIconRes.intValue();

         if (orderResult.paymentDetail.paymentMethod != null) {
            paymentMethodLayout.setVisibility(View.VISIBLE);
            paymentMethodIcon.setImageResource(paymentIconResId);
            // The gateway tested first shows only the icon. Otherwise paymentMethodInfo is shown
            // in parentheses; failing that, the label is shown only when an icon resolves for the
            // voucher's own payment method, and the row is hidden when none does.
            if (orderResult.paymentDetail.paymentMethod.gateway == PaymentGateway.ClickToPay.value()) {
               paymentMethodText.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(orderResult.paymentDetail.paymentMethod.paymentMethodInfo)) {
               paymentMethodText.setText(String.format("(%s)", orderResult.paymentDetail.paymentMethod.paymentMethodInfo));
            } else {
               PaymentResourceResolver paymentResources = PaymentResourceResolver.getInstance();
               int voucherGateway = voucher.paymentMethod.gateway;
               int voucherCardType = voucher.paymentMethod.cardType;
               String voucherWalletRegion = voucher.paymentMethod.walletRegion;
               if (paymentResources.getIconRes(Integer.valueOf(voucherGateway), Integer.valueOf(voucherCardType), voucherWalletRegion) != null) {
                  paymentMethodText.setText(paymentNameResId);
               } else {
                  paymentMethodLayout.setVisibility(View.GONE);
               }
            }
         } else {
            paymentMethodLayout.setVisibility(View.GONE);
         }

         // The settings click runs the reset-password flow only in the success state.
         if (getArguments().getBoolean("success")) {
            binding.setSettingsClickListener(promoLoadListener);
         }
      } else {
         paymentInfoLayout.setVisibility(View.GONE);
      }
   }

   /**
    * Sum 5. With no used offers it returns before touching the views, so earlier rows and
    * visibility stay as they were. Every row is inflated with merchantOfferContainer as the
    * layout-params parent, but only offers whose amountTag contains "-" are added, so a row whose
    * tag has no minus sign is inflated and dropped.
    */
   private static Object populateUsedOffers(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      if (fragment.orderResult.paymentDetail == null || fragment.orderResult.paymentDetail.usedOffers == null || fragment.orderResult.paymentDetail.usedOffers.isEmpty()) {
         return null;
      }
      // Clearing both containers first keeps repeated binds from stacking duplicate rows.
      fragment.norvitixOfferContainer.removeAllViews();
      fragment.merchantOfferContainer.removeAllViews();

      for (UsedOffer offer : fragment.orderResult.paymentDetail.usedOffers) {
         if (offer != null) {
            View childView = LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.layout_payment_detail_discount_offer, fragment.merchantOfferContainer, false);
            TextView quantityView = (TextView) childView.findViewById(R.id.quantity);
            quantityView.setText(offer.quantity + "x");
            quantityView.setVisibility(offer.quantity > 0 ? View.VISIBLE : View.GONE);
            ((TextView) childView.findViewById(R.id.title)).setText(offer.title);
            ((TextView) childView.findViewById(R.id.discount)).setText(offer.amountTag);
            if (offer.amountTag != null && offer.amountTag.contains("-")) {
               // Offers sponsored by NorviTix and by the merchant go into separate sections, each
               // with its own title.
               if (offer.isORSponsor) {
                  fragment.norvitixOfferContainer.addView(childView);
               } else {
                  fragment.merchantOfferContainer.addView(childView);
               }
            }
         }
      }

      // Each section title shows only when its container received at least one row; the outer
      // discount container is shown even when both are empty.
      fragment.norvitixTitleView.setVisibility(fragment.norvitixOfferContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
      fragment.merchantTitleView.setVisibility(fragment.merchantOfferContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
      fragment.discountOfferContainer.setVisibility(View.VISIBLE);
      return null;
   }

   /**
    * Joins the labels of the known service codes with ", " in the offer's order; for example,
    * Booking followed by Delivery gives the booking label, a comma, then the delivery label.
    * Unknown codes are skipped, and an empty result hides the group.
    */
   private void updateApplicableServices() {
      StringBuilder services = new StringBuilder();
      if (tmOffer != null && tmOffer.getApplicableServices() != null) {
         for (Integer service : tmOffer.getApplicableServices()) {
            if (service.intValue() == OfferCodeServiceTypeEnum.Booking.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_booking));
            } else if (service.intValue() == OfferCodeServiceTypeEnum.TakeAway.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_takeaway));
            } else if (service.intValue() == OfferCodeServiceTypeEnum.Voucher.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_voucher));
            } else if (service.intValue() == OfferCodeServiceTypeEnum.DineIn.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_dinein));
            } else if (service.intValue() == OfferCodeServiceTypeEnum.BookingMenu.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_bookingmenu));
            } else if (service.intValue() == OfferCodeServiceTypeEnum.Delivery.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_delivery));
            } else if (service.intValue() == OfferCodeServiceTypeEnum.ORPay.value()) {
               if (services.length() > 0) {
                  services.append(", ");
               }
               services.append(getString(R.string.promocode_sr1_openricepayment));
            }
         }
      }
      // setText takes the StringBuilder directly as a CharSequence.
      applicableServiceText.setText(services);
      applicableServiceGroup.setVisibility(services.length() > 0 ? View.VISIBLE : View.GONE);
   }

   /**
    * For cash vouchers, an all-POI offer shows a text note, several POIs (multiplePoiCount above
    * 1, or a multi-POI offer) show a link to the branch list, and otherwise the first POI is
    * bound. For other vouchers, only a POI the buyer selected is shown.
    */
   private void bindApplicablePois() {
      if (isCashVoucher) {
         int poiSize = coupon == null ? 0 : coupon.multiplePoiCount;
         if (tmOffer != null && tmOffer.isAllPoi()) {
            applicablePoiGroup.setVisibility(View.VISIBLE);
            poiBlock.setVisibility(View.GONE);
            applicablePoiView.setVisibility(View.VISIBLE);

            // The divider follows applicableServiceGroup, so it appears only when a services line
            // sits above it.
            applicableServiceDivider.setVisibility(applicableServiceGroup.getVisibility());
            applicablePoiView.setTextColor(getResources().getColor(R.color.bgy));
            applicablePoiView.setText(R.string.voucher_applyto_all_poi);

            // Clearing the listener removes any click handler left from an earlier multi-POI bind.
            applicablePoiView.setOnClickListener(null);
         } else if (poiSize > 1 || tmOffer.isMultiPoi()) {
            applicablePoiGroup.setVisibility(View.VISIBLE);
            poiBlock.setVisibility(View.GONE);
            applicablePoiView.setVisibility(View.VISIBLE);

            applicableServiceDivider.setVisibility(applicableServiceGroup.getVisibility());
            applicablePoiView.setTextColor(getResources().getColor(R.color.g));
            applicablePoiView.setText(getString(R.string.voucher_view_all_poi));

            // Opens the branch list for the offer's coupon id.
            applicablePoiView.setOnClickListener(v -> {
               openApplicableBranches(tmOffer.getCouponId());
            });
         } else {
            PoiModel poi = null;
            if (orderResult != null && orderResult.pois != null && !orderResult.pois.isEmpty()) {
               poi = orderResult.pois.get(0);
            }
            if (poi != null && getActivity() != null) {
               bindPoi(poi);
            } else {
               applicablePoiGroup.setVisibility(View.GONE);
               applicableServiceDivider.setVisibility(View.GONE);
            }
         }
      } else {
         if (orderResult.isSelectedPoi) {
            PoiModel poi = null;
            if (orderResult != null && orderResult.pois != null && !orderResult.pois.isEmpty()) {
               poi = orderResult.pois.get(0);
            }
            if (poi != null) {
               bindPoi(poi);
            } else {
               applicablePoiGroup.setVisibility(View.GONE);
            }
            // Vouchers that are not cash vouchers never show the divider.
            applicableServiceDivider.setVisibility(View.GONE);
         } else {
            applicablePoiGroup.setVisibility(View.GONE);
            applicableServiceDivider.setVisibility(View.GONE);
         }

      }

      // && binds tighter than ||: the section is hidden when both groups are hidden, or for any
      // cash voucher outside the success state. For example, a pending cash voucher hides it even
      // while POIs are shown.
      redemptionLocationLayout.setVisibility(applicableServiceGroup.getVisibility() == View.GONE &&
              applicablePoiGroup.getVisibility() == View.GONE || isCashVoucher && !getArguments().getBoolean("success") ? View.GONE : View.VISIBLE);
   }

   /**
    * Loads the door thumbnail as a circle when one exists, shows the name with the district in
    * parentheses, as name(district), and the address, then wires the map icon to the map screen
    * and the block to the POI page. It hides the applicable-POI text and shows the POI block
    * instead.
    */
   private void bindPoi(final PoiModel poi) {
      if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null && poi.doorPhoto.getUrls().getThumbnail() != null) {
         Glide.with(getActivity())
                 .load(poi.doorPhoto.getUrls().getThumbnail())
                 .placeholder(R.drawable.placeholder_bg)
                 .transform(new CircleCrop())
                 .into(doorImage);
      }
      StringBuilder nameText = new StringBuilder(poi.name);
      if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
         nameText.append('(');
         nameText.append(poi.district.getName());
         nameText.append(')');
      }
      poiNameText.setText(nameText);
      addressText.setText(poi.address);

      rootView.findViewById(R.id.map_img).setOnClickListener(v -> {
         openPoiMap(poi);
      });

      poiBlock.setOnClickListener(v -> {
         openSr2(poi);
      });

      applicablePoiGroup.setVisibility(View.VISIBLE);
      applicablePoiView.setVisibility(View.GONE);
      poiBlock.setVisibility(View.VISIBLE);
      applicableServiceDivider.setVisibility(applicableServiceGroup.getVisibility());
   }

   /**
    * Passes the coupon id and the cash-voucher flag, plus the string from CountFormatter.dispatch
    * as geo when that string is non-empty.
    */
   private void openApplicableBranches(int couponId) {
      final FragmentActivity activity = getActivity();
      if (activity == null) {
         return;
      }
      Intent intent = new Intent(activity, ApplicablePoiBranchesActivity.class);
      Bundle bundle = new Bundle();
      bundle.putInt("couponId", couponId);
      String currentLocationString = (String) CountFormatter.dispatch(new Object[]{activity}, 1562908703, -1562908700, (int) System.currentTimeMillis());
      bundle.putBoolean("isCashVoucherEntry", isCashVoucher);
      if (!StringUtils.isEmpty(currentLocationString)) {
         bundle.putString("geo", currentLocationString);
      }
      intent.putExtras(bundle);
      startActivity(intent);
   }

   /**
    * Logs the POI tap with city and POI ids, then opens the POI page in the current region.
    */
   private void openSr2(PoiModel poi) {
      AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.VOUCHERGETPOI.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poi.poiId);
      final Intent i = new Intent(getActivity(), Sr2Activity.class);
      i.putExtra("TEMP_REGION_ID_KEY", mRegionID);
      i.putExtras(Sr2Activity.buildArguments(poi));
      startActivity(i);
   }

   /**
    * Needs an activity and a first POI with both a name and an address, then a date whose readable
    * start is non-empty, taken from the order result first and the voucher second; any missing
    * piece returns without adding. The event runs from 00:00 on the start date to 00:00 on the
    * expire date and carries the POI address, the order remark and the profile email, or an empty
    * string.
    */
   private void addVoucherToCalendar() {
      PoiModel mainPoi = null;
      if (orderResult != null) {
         if (orderResult.pois != null && !orderResult.pois.isEmpty()) {
            mainPoi = orderResult.pois.get(0);
         }
      }
      if (getActivity() == null || mainPoi == null || TextUtils.isEmpty(mainPoi.name) || TextUtils.isEmpty(mainPoi.address))
         return;
      DuringDate date = null;
      if (orderResult.validDate != null && orderResult.validDate.size() > 0 && orderResult.validDate.get(0) != null && !TextUtils.isEmpty(orderResult.validDate.get(0).getReadable_StartDate())) {
         date = orderResult.validDate.get(0);
      }
      if (date == null) {
         if (voucher != null && voucher.validDate != null && voucher.validDate.size() > 0 && voucher.validDate.get(0) != null && !TextUtils.isEmpty(voucher.validDate.get(0).getReadable_StartDate())) {
            date = voucher.validDate.get(0);
         }
      }
      if (date == null) return;
      String eventStartDate = date.getReadable_StartDate();
      String eventEndDate = date.getReadable_ExpireDate() + " 00:00";

      CalendarEventHelper.addEvent(getActivity(),
              getString(R.string.voucher_success_calendar_title, mainPoi.name),
              eventStartDate, "00:00", eventEndDate, mainPoi.address, orderResult.remark, ProfileStore.getEmail() != null ? ProfileStore.getEmail() : "");
   }

   /**
    * Finishes the chain started by the add-to-calendar click. A grant under
    * READ_CALENDAR_PERMISSION_REQUEST, which asked for WRITE_CALENDAR, still needs READ_CALENDAR,
    * which is requested under the other code; a grant under WRITE_CALENDAR_PERMISSION_REQUEST adds
    * the event. A denial or an empty result shows the permission-denied dialog.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode == READ_CALENDAR_PERMISSION_REQUEST) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, WRITE_CALENDAR_PERMISSION_REQUEST);
            } else {
               addVoucherToCalendar();
            }
         } else {
            PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, -1);
         }
      } else if (requestCode == WRITE_CALENDAR_PERMISSION_REQUEST) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addVoucherToCalendar();
         } else {
            PermissionDialogHelper.showPermissionDeniedDialog(getActivity(), false, -1);
         }
      }
   }

   /**
    * Opens the map only for a non-null POI while the fragment is attached to an activity.
    */
   private void openPoiMap(PoiModel poi) {
      if (poi == null) return;
      if (getActivity() != null) {
         Sr2MapActivity.start(getNorviTixSuperActivity(), poi);
      }
   }

   //BookmarkManager stuff
   public void bookmarkPoi() {
      // Tracking is wrapped so that an analytics failure cannot stop the bookmark request.
      try {
         AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + regionId + ";Sr:buyVoucher");
      } catch (Exception ignored) {
      }
      // Bookmarks poiId in regionId. Both reply handlers are empty, so the result is not shown and
      // the switch is not reset on failure.
      BookmarkManager.getInstance().implicitbookmark(regionId, poiId, String.valueOf(0), false, true, new IResponseHandler() {
         @Override
         public void onSuccess(int statusCode, int headersSize, byte[] responseBody, Object obj) {
            Boolean mark = (Boolean) obj;
            onBookmarkSuccess(statusCode, headersSize, responseBody, mark);
         }

         @Override
         public void onFailure(int statusCode, int headersSize, Exception exceptionError, Object obj) {
            Boolean mark = (Boolean) obj;
            onBookmarkFailure(statusCode, headersSize, exceptionError, mark);
         }

         public void onBookmarkSuccess(int statusCode, int headersSize, byte[] responseBody, Boolean mark) {
         }

         public void onBookmarkFailure(int statusCode, int headersSize, Exception exceptionError, Boolean mark) {
         }

      });
   }

   public void unbookmarkPoi() {
      // Removes the bookmark; as with bookmarkPoi, its reply handlers do nothing.
      BookmarkManager.getInstance().unBookmark(regionId, poiId, new IResponseHandler() {
         @Override
         public void onSuccess(int statusCode, int headersSize, byte[] responseBody, Object obj) {
            Boolean mark = (Boolean) obj;
            onUnbookmarkSuccess(statusCode, headersSize, responseBody, mark);
         }

         @Override
         public void onFailure(int statusCode, int headersSize, Exception exceptionError, Object obj) {
            Boolean mark = (Boolean) obj;
            onUnbookmarkFailure(statusCode, headersSize, exceptionError, mark);
         }

         public void onUnbookmarkSuccess(int statusCode, int headersSize, byte[] responseBody, Boolean mark) {
         }

         public void onUnbookmarkFailure(int statusCode, int headersSize, Exception exceptionError, Boolean mark) {
         }
      });
   }


   /**
    * Opens the reward detail for the cash voucher's mapped offer, with the id cast to int. A
    * tutorial layer is requested when the coupon's applicable services include the service code
    * tested in the loop, and entityId is sent only when it is non-zero. The result returns under
    * request code 1, the same value as PRIVACY_PROMPT_REQ.
    */
   private void openRewardDetail(long mappedOfferId, long entityId, int offerId) {
      FragmentActivity activity = getActivity();
      if (activity == null) {
         return;
      }
      Intent intent = new Intent(activity, RewardDetailActivity.class);
      intent.putExtra("regionId", mRegionID);
      intent.putExtra("offerId", (int) mappedOfferId);

      if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.getApplicableServices() != null &&
              coupon.tmOfferDetail.getApplicableServices().size() > 0) {
         List<Integer> services = coupon.tmOfferDetail.getApplicableServices();
         for (final Integer service : services) {
            if (service.intValue() == OfferCodeServiceTypeEnum.ORPay.value()) {
               intent.putExtra("SHOW_TUTORIAL_LAYER", true);
               break;
            }
         }
      }

      if (entityId != 0) {
         intent.putExtra("entityId", String.valueOf(entityId));
      }

      startActivityForResult(intent, 1);
   }

   private void openRewardDetailById(int offerId) {
      Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
      intent.putExtra("regionId", mRegionID);
      intent.putExtra("offerId", offerId);
      startActivity(intent);
   }

   /**
    * Hides the order block when there is no reference, contact info or special request. Otherwise
    * each line is set on its own, and the check at the end hides the block again if every line
    * turned out hidden.
    */
   private void bindContactInfo() {
      if (StringUtils.isEmpty(orderResult.referenceNo)
              && null == orderResult.contactInfo
              && StringUtils.isEmpty(orderResult.specialRequest)) {
         orderInfoLayout.setVisibility(View.GONE);
      } else {
         orderInfoLayout.setVisibility(View.VISIBLE);

         if (!StringUtils.isEmpty(orderResult.referenceNo)) {
            orderRef.setVisibility(View.VISIBLE);
            orderRef.setText(getString(R.string.coupon_reference, orderResult.referenceNo));
         } else {
            orderRef.setVisibility(View.GONE);
         }

         // contact info
         if (orderResult.contactInfo != null) {
            // A missing name or phone hides the name line. Otherwise the line is the Mr or Ms form
            // of the name, with title 1 picking Mr, followed by " (+code phone)".
            if (StringUtils.isEmpty(orderResult.contactInfo.name)
                    || StringUtils.isEmpty(orderResult.contactInfo.phone)) {
               userName.setVisibility(View.GONE);
            } else {
               StringBuilder sb = new StringBuilder();

               if (orderResult.contactInfo.title == 1) {
                  sb.append(getString(R.string.mr_name, orderResult.contactInfo.name));
               } else {
                  sb.append(getString(R.string.ms_name, orderResult.contactInfo.name));
               }

               List<PhoneAreaModel> regions = RegionManager.setCustomHttpHeaders(getContext()).getPhoneAreas();
               // The area code defaults to "852" and is replaced by the phone area whose id
               // matches; if several match, the last one wins.
               String areaCode = "852";
               if (regions != null) {
                  for (PhoneAreaModel model : regions) {
                     if (orderResult.contactInfo.phoneAreaCode == model.phoneAreaCodeId) {
                        areaCode = String.valueOf(model.phoneAreaCode);
                     }
                  }
               }
               sb.append(" (+").append(areaCode).append(" ").append(orderResult.contactInfo.phone).append(")");
               userName.setText(sb.toString());
            }

            if (!StringUtils.isEmpty(orderResult.contactInfo.email)) {
               userEmail.setVisibility(View.VISIBLE);
               userEmail.setText(getString(R.string.voucher_detail_contact_email, orderResult.contactInfo.email));
            } else {
               userEmail.setVisibility(View.GONE);
            }
         } else {
            userName.setVisibility(View.GONE);
            userEmail.setVisibility(View.GONE);
         }

         // The purchase time is shown only when the detail reply has a createTime.
         String createTime = "";
         if (voucher != null && voucher.paymentDetail != null && !TextUtils.isEmpty(voucher.paymentDetail.createTime)) {
            createTime = voucher.paymentDetail.createTime;
         }
         if (!TextUtils.isEmpty(createTime)) {
            paymentTime.setVisibility(View.VISIBLE);

            // The locale comes from the application object. The format passed together with
            // "yyyy-MM-dd HH:mm" is decoded on every bind from 14 packed ints into a 26-char
            // string.
            Locale locale = ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).containerColor_0d7_KjUmaterial3_release_2();
            int[] packedFormat = {478712228, 1192921928, 415653697, 1156682281, -1664926661, -514142367, 259695779,
                    -1586731548, -1170650607, -1232471107, 958189042, 1262049006, -465733434, -1050788776};
            Object[] decoded = new Object[1];
            decodeString(26, packedFormat, decoded);
            paymentTime.setText(getString(R.string.voucher_myvoucher_purchase_date, CommonUtils.formatDate(createTime, ((String) decoded[0]).intern(), "yyyy-MM-dd HH:mm", locale)));
         } else {
            paymentTime.setVisibility(View.GONE);
         }

         // special request
         if (!StringUtils.isEmpty(orderResult.specialRequest)) {
            specialRequest.setText(getString(R.string.voucher_detail_special_request, orderResult.specialRequest));
            specialRequest.setVisibility(View.VISIBLE);
         } else {
            specialRequest.setVisibility(View.GONE);
         }
      }
      // The final visibility is worked out from the individual lines, so a contact entry whose
      // lines are all empty still hides the block.
      if (orderRef.getVisibility() == View.GONE) {
         if (userName.getVisibility() == View.GONE
                 && userEmail.getVisibility() == View.GONE
                 && specialRequest.getVisibility() == View.GONE
                 && paymentTime.getVisibility() == View.GONE) {
            orderInfoLayout.setVisibility(View.GONE);
         } else {
            orderInfoLayout.setVisibility(View.VISIBLE);
         }
      } else {
         orderInfoLayout.setVisibility(View.VISIBLE);
      }
   }


   /**
    * Sum 2. Hides the points section when there are no loyalty points. Existing item decorations
    * are removed first so that binding on every reply does not stack spacing. Several points get a
    * spacing decoration with small padding; a single point gets large padding only.
    */
   private static Object bindLoyaltyPoints(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      if (fragment.voucher == null || fragment.voucher.pointInfo == null || fragment.voucher.pointInfo.loyaltyPoint == null || fragment.voucher.pointInfo.loyaltyPoint.size() <= 0) {
         fragment.rootView.findViewById(R.id.membership_points_layout).setVisibility(View.GONE);
         return null;
      }
      //loyaltyPoint present
      {
         // The two padding values come from CommonUtils.dispatch called with 10 and 2.
         int largePadding = ((Integer) CommonUtils.dispatch(new Object[]{fragment.getContext(), 10}, -1099337556, 1099337559, 10)).intValue();
         int smallPadding = ((Integer) CommonUtils.dispatch(new Object[]{fragment.getContext(), 2}, -1099337556, 1099337559, 2)).intValue();
         RecyclerView loyaltyPointsList = (RecyclerView) fragment.rootView.findViewById(R.id.reward_point_list);
         while (loyaltyPointsList.getItemDecorationCount() > 0) {
            loyaltyPointsList.removeItemDecorationAt(0);
         }
         if (fragment.voucher.pointInfo.loyaltyPoint.size() > 1) {
            loyaltyPointsList.addItemDecoration(new SpacingItemDecoration(0, 8, 0, 8, true, fragment.getContext()));
            loyaltyPointsList.setPadding(0, smallPadding, 0, smallPadding);
         } else {
            loyaltyPointsList.setPadding(0, largePadding, 0, largePadding);
         }
         fragment.rootView.findViewById(R.id.membership_points_layout).setVisibility(View.VISIBLE);
         // A fresh adapter on each bind holds one row per loyalty point, each wired to the point
         // and tag click listeners.
         MultiTypeAdapter loyaltyPointsAdapter = new MultiTypeAdapter();
         for (LoyaltyPoint loyaltyPoint : fragment.voucher.pointInfo.loyaltyPoint) {
            loyaltyPointsAdapter.addItem(
                    new MembershipPointAdapter(fragment.voucher.pointInfo.
                            isLoyaltyPointEarnInactive, fragment.voucher.pointInfo.
                            dollarSign, loyaltyPoint, fragment.loyaltyPointClickListener,
                            fragment.tagClickListener, fragment.mRegionID, ""));
         }
         fragment.binding.setRewardInfoClickListener(fragment.rewardInfoListener);
         fragment.binding.setRewardAdapter(loyaltyPointsAdapter);
         // The title switches to the invalid-reward text when earning is inactive.
         int titleStringResId = R.string.takeaway_reward_title;
         if (fragment.voucher != null && fragment.voucher.pointInfo.isLoyaltyPointEarnInactive) {
            titleStringResId = R.string.orpay_reward_invalid_title;
         }
         fragment.binding.setRewardTitle(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(titleStringResId));
      }
      return null;
   }

   /**
    * The redemption-date row with its add-to-calendar action appears only on success when the
    * buyer picked a date; the date comes from the order result first, then from the voucher. Cash
    * vouchers with a mapped offer open that reward detail, and every other voucher links to the
    * user's voucher list.
    */
   private void bindVoucherActions() {
      if (this.getArguments().getBoolean("success") && null != orderResult && orderResult.isSelectedDate) {
         addToCalendar.setOnClickListener(v -> {
            if (getActivity() == null) {
               return;
            }
            // WRITE_CALENDAR is checked first, then READ_CALENDAR; whichever is missing is
            // requested, and onRequestPermissionsResult continues the chain.
            if (ActivityCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CALENDAR}, READ_CALENDAR_PERMISSION_REQUEST);
            } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CALENDAR}, WRITE_CALENDAR_PERMISSION_REQUEST);
            } else {
               addVoucherToCalendar();
            }
         });
         if (orderResult.validDate != null && !orderResult.validDate.isEmpty() && orderResult.validDate.get(0) != null) {
            validDateText.setText(orderResult.validDate.get(0).getReadable_StartDate());
         } else if (voucher != null && voucher.validDate != null && !voucher.validDate.isEmpty() && voucher.validDate.get(0) != null) {
            validDateText.setText(voucher.validDate.get(0).getReadable_StartDate());
         }

         redemptionDateLayout.setVisibility(View.VISIBLE);
      } else {
         redemptionDateLayout.setVisibility(View.GONE);
      }
      if (isCashVoucher && voucher.mappedOfferId > 0) {
         myVoucherLayout.setVisibility(View.GONE);
         viewVoucherLayout.setVisibility(View.VISIBLE);
         viewVoucherLayout.setOnClickListener(view -> {
            if (voucher != null) {
               openRewardDetail(voucher.mappedOfferId, voucher.offerCodeWalletId, voucher.offerId);
            }
         });
      } else {
         myVoucherLayout.setVisibility(View.VISIBLE);
         viewVoucherLayout.setVisibility(View.GONE);
         myVoucherLayout.setOnClickListener(view -> {
            ActivityHelper.goToVoucher(VoucherPaymentResultFragment.this, mCountryId);
         });
      }
   }

   /**
    * Stops and releases the timer so that no tick reloads after the fragment is destroyed.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();

      if (pollingTimer != null) {
         pollingTimer.stop();
         pollingTimer = null;
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // drop the saved child fragment state
      outState.putSerializable("android:support:fragments", null);
   }


   /**
    * Reloads on every resume, for example after coming back from another screen, so the status and
    * points stay current; needsRefresh adds a header refresh 30 ms later.
    */
   @Override
   public void onResume() {
      super.onResume();

      loadVoucherDetail();
      if (needsRefresh) {
         needsRefresh = false;
         rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
               ((VoucherPaymentResultActivity) getActivity()).refreshHeader();
            }
         }, 30);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   /**
    * Dispatch sum 3 runs openAsiaMilesPoint, which opens MyPointActivity preset to that partner's
    * id; both arguments are ignored.
    */
   public void onTokenUpdated(final String token, final int localMemberId) {
      dispatch(new Object[]{this}, 494366474, -494366471, System.identityHashCode(this));
   }

   private static Object openAsiaMilesPoint(Object[] args) {
      VoucherPaymentResultFragment fragment = (VoucherPaymentResultFragment) args[0];
      fragment.openMyPoint(ThirdPartyPartnerEnum.AsiaMiles.getId());
      return null;
   }

   /**
    * A name change hides the rename prompt. A successful partner link shows a snackbar and
    * reloads. Result code 10 under request code 1, which also covers openRewardDetail, reloads. An
    * OK result for request 19101 hides the reset-password prompt, as promoLoadListener does.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == CHANGE_NAME_SR2_REQ) {
         if (resultCode == Activity.RESULT_OK) {
            rootView.findViewById(R.id.rename_layout).setVisibility(View.GONE);
            Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), Toast.LENGTH_LONG).show();
         }
      } else if (requestCode == SWITCH_ACCOUNT_REQ) {
         if (resultCode == Activity.RESULT_OK) {
            SnackbarBuilder toast = new SnackbarBuilder(getContext(), rootView);
            toast.show(Snackbar.LENGTH_LONG,
                    getString(R.string.sdk_third_party_connected_toast, getString(R.string.general_asia_miles)), Integer.valueOf(R.drawable.success_toast_icon));
            loadVoucherDetail();
         }
      } else if (requestCode == PRIVACY_PROMPT_REQ && resultCode == 10) {
         loadVoucherDetail();
      } else if(requestCode == 19101 && resultCode == Activity.RESULT_OK){
         binding.getRoot().findViewById(R.id.service_sr2_reset_password_layout).setVisibility(View.GONE);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();

      // Unbinding and nulling the binding lets go of the view; no binding setter may run after
      // this.
      if (binding != null) {
         binding.unbind();
      }
      binding = null;
   }

   /**
    * Restarts the timer with the voucher's current interval each time. Values under 1000 are
    * multiplied by 1000, so 5 becomes 5000, while 1500 is passed unchanged. voucher must be
    * non-null, which updatePollingState checks before calling.
    */
   public void startPolling() {
      stopPolling();
      if (pollingTimer == null) {
         pollingTimer = new PollingTimer(Looper.getMainLooper(), () -> onPollingTick());
      }
      pollingTimer.start(voucher.pollingTimeIntervalInSecond < 1000 ? voucher.pollingTimeIntervalInSecond * 1000 : voucher.pollingTimeIntervalInSecond);
      isPolling = true;
   }

   public void stopPolling() {
      if (pollingTimer != null) {
         pollingTimer.stop();
      }
      isPolling = false;
   }

   /**
    * Each tick only requests a reload; bindAll on the reply decides whether polling continues.
    */
   public void onPollingTick() {
      loadVoucherDetail();
   }

   @Override
   public int getRootViewLayoutId() {
      return R.layout.fragment_voucher_paid_success;
   }




   /**
    * Sum 9 runs bindAll with these arguments.
    */
   private void dispatchArguments(Bundle arguments) {
      dispatch(new Object[]{this, arguments}, -30240169, 30240178, System.identityHashCode(this));
   }

   /**
    * Sum 10 shows or hides the rename prompt according to isNewUser.
    */
   private void bindAllViews() {
      dispatch(new Object[]{this}, -580954406, 580954416, System.identityHashCode(this));
   }

   private void bindActionViews() {
      // 1519314214 + -1519314212 = 2, which selects bindLoyaltyPoints. That path reads
      // voucher.pointInfo and hides the section while no voucher has loaded.
      dispatch(new Object[]{this}, 1519314214, -1519314212, System.identityHashCode(this));
   }

   private void bindOrderDetailViews() {
      dispatch(new Object[]{this}, -1390349220, 1390349225, System.identityHashCode(this));
   }

   private void bindDiscountViews() {
      dispatch(new Object[]{this}, -386347980, 386347988, System.identityHashCode(this));
   }

   private void bindPaymentViews() {
      dispatch(new Object[]{this}, 494366474, -494366471, System.identityHashCode(this));
   }

}
