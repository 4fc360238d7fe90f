package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import unnamed.GZipEncoding;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingDepositRecordInfoModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingDepositRecordBottomSheet;
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.dialog.AmlPromptDialog;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferSubTypeEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import unnamed.AccountAction;
import unnamed.AnalyticsTracker;
import unnamed.BookingLoader;
import unnamed.IndexStepper;
import unnamed.IntPair;
import unnamed.LinkOpener;
import unnamed.PaymentSetupHelper;

public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdListener, TimePicker.TimePickerCallback {
    private static int dispatchSeedA;
    private static int dispatchSeedB = 1;
    private static long decryptKey = -1829356598426049462L;

    public static final int REQUEST_CODE_11 = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_5 = 5;
    public static final int REQUEST_CODE_10 = 10;
    public static final int REQUEST_CODE_3 = 3;
    public static final int REQUEST_CODE_4 = 4;
    /**
     * Shared static step counters. Each update takes a sum of non-negative values modulo 128, so
     * they stay within 0..127 across all instances.
     */
    static int cursorA;
    static int cursorB = 1;
    public boolean shouldRefresh = true;
    private BookingLoader bookingLoader;
    private boolean isActionEnabled = false;
    private BookingModel bookingModel = null;
    private Dialog currentDialog = null;
    private boolean isLayoutReady = false;
    private Bundle pendingBundle = null;
    private boolean isRequesting = false;
    private int pendingOffset = 0;
    /**
     * Delay in milliseconds, 2000 until dispatch case 9 replaces it.
     */
    private long delayMillis = 2000L;
    private String statusText = null;
    private ItemClickListener<LoyaltyPoint> onPointClickListener = (LoyaltyPoint item, View view) -> {
        int feck = 2 % 2;
        if (bookingModel != null) {
            cursorB = (cursorA + 117) % 128;
            // Nothing happens when there is no booking model or when point earning is inactive.
            if (!bookingModel.getPointInfo().isLoyaltyPointEarnInactive) {
                cursorA = (cursorB + 109) % 128;
                if ((cursorB + 109) % 2 != 0) {
                    getContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                // A detached fragment has no context, so the click is dropped instead of starting
                // an activity.
                if (getContext() == null) {
                    cursorB = (cursorA + 93) % 128;
                    return;
                }
                String label = "regionId:" + mRegionID + "; Sr:bookingDetail";
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIAHISTORY.getGaTagName(), label);
                Intent intent = PartnerHistoryActivity.Companion.createIntent(getContext(), ThirdPartyPartnerEnum.Companion.fromValue(item.getMembershipPointType()));
                // The history screen is opened as already bound, with the same point type used to
                // pick the partner.
                intent.putExtra("isBinded", true);
                intent.putExtra("membershipPointType", item.getMembershipPointType());
                startActivity(intent);
            }
        }
    };
    private View.OnClickListener onPaymentClickListener = (View v) -> {
        int feck = 2 % 2;
        // Payment setup runs for the signed-in SSO user in the current country and region.
        // Completion goes to onPaymentSetupDone.
        new PaymentSetupHelper(getNorviTixSuperActivity(), mCountryId, AuthStore.getOAuthSSOUserID(), model -> {
            int feck2 = 2 % 2;
            cursorA = (cursorB + 23) % 128;
            int odd = (cursorB + 23) % 2;
            onPaymentSetupDone();
            if (odd != 0) {
                throw null;
            }
        }).start(null, mRegionID, false, false, true, AccountAction.Source.BOOKING_RESULT);
        cursorB = (cursorA + 97) % 128;
        int i = (cursorA + 97) % 2;
    };
    private boolean isLoading = false;
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Refreshes through the static helper so the anonymous class can reach the fragment's
            // members.
            refreshBooking(BookingFlowResultFrament.this);
        }
    };
    private boolean isAuto = false;
    private boolean isPendingCallback = false;
    private BubbleMaker bubbleMaker = null;
    private View.OnClickListener actionButtonClickListener = (View v) -> {
        int feck = 2 % 2;
        cursorB = (cursorA + 11) % 128;
        onActionButtonClicked();
        cursorB = (cursorA + 95) % 128;
        if ((cursorA + 95) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    private ItemClickListener<TMOfferModel> onOfferClickListener = new ItemClickListener() {
        @Override
        public void onItemClicked(Object item, View view) {
            onOfferClicked((TMOfferModel) item, view);
        }

        public void onOfferClicked(TMOfferModel offer, View view) {
            // Offers that are neither of the special point type nor campaign-partner offers open
            // their detail page by id. Only those two kinds reach the URL and binding branches.
            if (!"AIA".equals(offer.getMembershipPointType()) && offer.getOfferSubType() != OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                openOfferDetail(BookingFlowResultFrament.this, offer.getOfferId());
            } else if (TextUtils.isEmpty(offer.getUrl())) {
                // Binding status 10 is skipped, and every other status is handed to
                // handleBindingStatus.
                if (offer.getBindingStatus() != 10) {
                    handleBindingStatus(BookingFlowResultFrament.this, offer.getBindingStatus());
                }
            } else {
                String str = "RegionID:" + getRegionIdText(BookingFlowResultFrament.this) + "; Sr:bookingdetail";
                // PoiId is logged as 0 when there is no booking model or POI.
                int bodyObjectPoiId = 0;
                if (getBookingModel(BookingFlowResultFrament.this) != null && getBookingModel(BookingFlowResultFrament.this).getPoi() != null) {
                    bodyObjectPoiId = getBookingModel(BookingFlowResultFrament.this).getPoi().poiId;
                }
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIACAMPAIGN.getGaTagName(), str + "; PoiId:" + bodyObjectPoiId + "; url:" + offer.getUrl());
                // The two constants sum to 1, so this always reaches case 1 in dispatch. The time
                // value only fills the unused third selector argument.
                dispatch(new Object[]{BookingFlowResultFrament.this, offer.getUrl(), Boolean.valueOf(false)}, -1165515597, 1165515598, (int) System.currentTimeMillis());
            }
        }
    };
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        int reversed = 2 % 2;
        int step = cursorA + 59;
        cursorB = step % 128;
        layout:
        {
            // Layout callbacks can arrive after the fragment is detached or before its view
            // exists. Both cases skip onGlobalLayoutChanged.
            if (step % 2 == 0) {
                Context context = getContext();
                int i2 = 3 / 0;
                if (context == null) {
                    break layout;
                }
            } else if (getContext() == null) {
                break layout;
            }
            if (getView() != null) {
                onGlobalLayoutChanged();
            }
        }
        cursorB = (cursorA + 119) % 128;
        if ((cursorA + 119) % 2 == 0) {
            int i = 44 / 0;
        }
    };

    private ClickableSpan contactSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            // This needs a loaded booking model with a non-null partner menu list. A non-empty
            // menu takes priority over calling the venue.
            if (getBookingModel(BookingFlowResultFrament.this).getPartnerBookingMenu().size() > 0) {
                showPartnerBookingMenu(BookingFlowResultFrament.this);
            } else {
                PoiModel poiModel = getBookingModel(BookingFlowResultFrament.this).getPoi();
                // The restaurant page is opened only if the POI has at least one phone. Otherwise
                // the plain contact listener handles the click.
                if (poiModel != null && poiModel.phones != null && poiModel.phones.size() > 0) {
                    Sr2Activity.launch(poiModel, getNorviTixSuperActivity(), getSearchSource(BookingFlowResultFrament.this), poiModel.toSearchConditionObject(""), true);
                } else {
                    getContactClickListener(BookingFlowResultFrament.this).onClick(v);
                }
            }
        }
    };
    private View.OnClickListener depositRecordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The deposit record is passed as a Parcelable, so the bottom sheet receives it
            // through its arguments.
            BookingDepositRecordInfoModel parcelable = getBookingModel(BookingFlowResultFrament.this).getDepositRecord();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bookingDepositInfoModel", parcelable);
            // The sheet is a child fragment under a fixed tag. State-loss commit allows clicks
            // that arrive after onSaveInstanceState.
            getChildFragmentManager().beginTransaction().add(BookingDepositRecordBottomSheet.Companion.newInstance(bundle), "BookingDepositRecordBottomSheet").commitAllowingStateLoss();
        }
    };
    private View.OnClickListener linkButtonClickListener = (View v) -> {
        int reversed = 2 % 2;
        cursorA = (cursorB + 97) % 128;
        onLinkButtonClicked();
        cursorA = (cursorB + 121) % 128;
        int i = (cursorB + 121) % 2;
    };

    private ClickableSpan upgradeLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            CountryModel countryModel = RegionManager.getInstance(getContext().getApplicationContext()).getCountry(getRegionId(BookingFlowResultFrament.this));
            // The upgrade URL map is keyed by the localized language key. The link opens only when
            // that language has a non-empty URL, and otherwise the click does nothing.
            if (countryModel != null && countryModel.bookingStandingUpgradeUrl != null && !TextUtils.isEmpty(countryModel.bookingStandingUpgradeUrl.get(getString(com.norvitix.android.R.string.name_lang_dict_key)))) {
                LinkOpener.open(getActivity(), countryModel.bookingStandingUpgradeUrl.get(getString(com.norvitix.android.R.string.name_lang_dict_key)));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the base link styling, then overrides only the colour.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(com.norvitix.android.R.color.bgy));
        }
    };

    // Routes a call to one of the bridged members; the case is derived from the three int arguments.
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        int notI = ~i;
        Object obj = null;
        // The selector works out to i + i2 and i3 has no effect on it. For example, i = 0, i2 = 1
        // gives 1 and i = 1, i2 = 1 gives 2. A pair that sums to a value outside 1..13 falls
        // through to bridgeDefault.
        switch (i * -380 + i2 * 382 + (i2 | i3 | notI) * -381 + (~(i | i2) | (~(~i3 | i2) | ~(~i2 | notI))) * 381 + ~(notI | i2) * 381) {
            case 1:
                obj = bridgeCase1(args);
                break;
            case 2:
                // Cancels any running booking load. The loader may never have been created, so
                // null is tolerated. Clearing isPendingCallback keeps a late result from being
                // acted on.
                BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) args[0];
                int feck = 2 % 2;
                cursorA = (cursorB + 99) % 128;
                BookingLoader loader = bookingFlowResultFrament.bookingLoader;
                if (loader != null) {
                    cursorB = (cursorA + 125) % 128;
                    loader.cancel();
                }
                bookingFlowResultFrament.isPendingCallback = false;
                break;
            case 3:
                obj = bridgeCase3(args);
                break;
            case 4:
                obj = bridgeCase4(args);
                break;
            case 5:
                BookingFlowResultFrament bookingFlowResultFrament2 = (BookingFlowResultFrament) args[0];
                int feck2 = 2 % 2;
                cursorB = (cursorA + 5) % 128;
                // Returns the raw statusText field, which may still be null.
                obj = bookingFlowResultFrament2.statusText;
                cursorB = (cursorA + 13) % 128;
                int i4 = (cursorA + 13) % 2;
                break;
            case 6:
                obj = bridgeCase6(args);
                break;
            case 7:
                obj = bridgeCase7(args);
                break;
            case 8:
                obj = bridgeCase8(args);
                break;
            case 9:
                BookingFlowResultFrament bookingFlowResultFrament3 = (BookingFlowResultFrament) args[0];
                // Any Number is accepted and widened to long. The stored value is returned boxed.
                long longValue = ((Number) args[1]).longValue();
                int feck3 = 2 % 2;
                cursorB = (cursorA + 55) % 128;
                bookingFlowResultFrament3.delayMillis = longValue;
                cursorB = (cursorA + 113) % 128;
                int i5 = (cursorA + 113) % 2;
                obj = Long.valueOf(longValue);
                break;
            case 10:
                obj = bridgeCase10(args);
                break;
            case 11:
                obj = bridgeCase11(args);
                break;
            case 12:
                BookingFlowResultFrament bookingFlowResultFrament4 = (BookingFlowResultFrament) args[0];
                int feck4 = 2 % 2;
                // Title, message and button text come from string resources under the keys the
                // dialog reads.
                AmlPromptDialog dialog = new AmlPromptDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", bookingFlowResultFrament4.getString(com.norvitix.android.R.string.aml_truebind_prompt_title));
                bundle.putString("message", bookingFlowResultFrament4.getString(com.norvitix.android.R.string.aml_truebind_prompt_desc));
                bundle.putString("button_text", bookingFlowResultFrament4.getString(com.norvitix.android.R.string.aml_truebind_prompt_button));
                dialog.setArguments(bundle);
                // The dialog's dismiss result is routed back to this fragment.
                dialog.setDismissClickListener(result -> bookingFlowResultFrament4.onAmlPromptDismissed(result));
                // The dialog is added as a child fragment. commitAllowingStateLoss lets this run
                // after state is saved, at the cost of the dialog not being restored.
                bookingFlowResultFrament4.getChildFragmentManager().beginTransaction().add(dialog, "AmlPromptDialog").commitAllowingStateLoss();
                cursorA = (cursorB + 107) % 128;
                int i6 = (cursorB + 107) % 2;
                break;
            case 13:
                BookingFlowResultFrament bookingFlowResultFrament5 = (BookingFlowResultFrament) args[0];
                // args[1] must be a Boolean. Any other type fails the cast.
                boolean zBooleanValue = ((Boolean) args[1]).booleanValue();
                int feck5 = 2 % 2;
                cursorA = (cursorB + 65) % 128;
                bookingFlowResultFrament5.isAuto = zBooleanValue;
                cursorB = (cursorA + 119) % 128;
                int i7 = (cursorA + 119) % 2;
                obj = Boolean.valueOf(zBooleanValue);
                break;
            default:
                obj = bridgeDefault(args);
                break;
        }
        return obj;
    }

    // Decodes the given characters with the seed and stores the resulting string in result[0].
    private static void decryptString(int seed, char[] chars, Object[] result) {
        int reversed = 2 % 2;
        IntPair intPair = new IntPair();
        intPair.first = seed;
        // The caller must pass a result array with at least one slot, because the string is
        // written to result[0].
        int length = chars.length;
        long[] longs = new long[length];
        intPair.second = 0;
        // First pass: intPair.second is the loop index, and IndexStepper advances it.
        // intPair.first carries the seed into the transform, so the whole pair must be passed, not
        // just the character.
        while (intPair.second < chars.length) {
            dispatchSeedB = (dispatchSeedA + 59) % 128;
            longs[intPair.second] = GZipEncoding.t(chars[intPair.second], intPair, intPair) ^ (decryptKey ^ 0xe542919d462fd653L);
            IndexStepper.advance(intPair, intPair);
        }
        char[] decoded = new char[length];
        intPair.second = 0;
        // Second pass: each long is narrowed to a char, so only its low 16 bits survive. An empty
        // input array gives an empty string.
        while (intPair.second < chars.length) {
            decoded[intPair.second] = (char) (int) longs[intPair.second];
            IndexStepper.advance(intPair, intPair);
        }
        String s = new String(decoded);
        dispatchSeedB = (dispatchSeedA + 63) % 128;
        if ((dispatchSeedA + 63) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        result[0] = s;
    }

    /**
     * Static helpers like this take the fragment explicitly so that nested listeners and other
     * classes can reach its private members.
     */
    static void invokeInitData(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 87) % 128;
        fragment.initData();
        cursorB = (cursorA + 67) % 128;
    }

    static void invokeRefreshContent(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorA = (cursorB + 79) % 128;
        fragment.refreshContent();
        cursorB = (cursorA + 15) % 128;
        if ((cursorA + 15) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static int getPendingOffset(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorA = (cursorB + 125) % 128;
        int odd = (cursorB + 125) % 2;
        int offset = fragment.pendingOffset;
        if (odd != 0) {
            throw null;
        }
        return offset;
    }

    static void invokeUpdateViews(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 81) % 128;
        fragment.updateViews();
        cursorB = (cursorA + 11) % 128;
    }

    /**
     * Returns the same dialog it stores, so a call can assign and use it in one expression.
     */
    static Dialog setCurrentDialog(BookingFlowResultFrament fragment, Dialog dialog) {
        int feck = 2 % 2;
        cursorB = (cursorA + 79) % 128;
        fragment.currentDialog = dialog;
        cursorA = (cursorB + 35) % 128;
        if ((cursorB + 35) % 2 != 0) {
            int i = 36 / 0;
        }
        return dialog;
    }

    static View.OnClickListener getLinkButtonClickListener(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 107) % 128;
        View.OnClickListener listener = fragment.linkButtonClickListener;
        if ((cursorA + 107) % 2 == 0) {
            int i = 72 / 0;
        }
        return listener;
    }

    static View.OnClickListener getContactClickListener(BookingFlowResultFrament fragment) {
        int feck = 2 % 2;
        cursorB = (cursorA + 17) % 128;
        View.OnClickListener listener = fragment.contactClickListener;
        cursorB = (cursorA + 123) % 128;
        if ((cursorA + 123) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }
}
