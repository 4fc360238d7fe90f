package com.norvitix.android.ui.activity.bookingflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingTypeEnum;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.Objects$1;
import unnamed.OperationType;
import unnamed.badPositionIndexes;
import unnamed.getPreviousDigest;
import unnamed.removeItem;
import unnamed.setWebClientProxy;

/**
 * Visibility values passed to setVisibility are 0 for VISIBLE and 8 for GONE.
 * BookingEditPreviewFragment is checked with instanceof to switch styles and the phone-area
 * choice.
 */
public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    private TextView AppCompatActivity;
    public View ComponentActivity$2;
    private View Experimental$Level;
    public EditText MediaBrowserCompat$CustomActionResultReceiver;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    public EditText ParcelableVolumeInfo;
    public View PlaybackStateCompat$CustomAction;
    protected TMOfferModel R$id;
    protected String R$integer;
    private View R$interpolator;
    public View R$layout;
    private View R$style;
    public View RatingCompat;
    private View attachBaseContext;
    RecyclerView closeOptionsMenu;
    private View create;
    private TextView dispatchKeyEvent;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> findViewById;
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    private List<PhoneAreaModel> getDrawerToggleDelegate;
    protected setWebClientProxy getLifecycle;
    private TextView getResources;
    EditText getSupportActionBar;
    protected int getViewModelStore;
    private TextView onCreateSupportNavigateUpTaskStack;
    View onKeyDown;
    private TextView onPanelClosed;
    private String onPostCreate;
    private TextView onStart;
    private TextView onStop;
    TextView onSupportActionModeStarted;
    EditText onSupportContentChanged;
    private TextView onTitleChanged;
    private View performMenuItemShortcut;
    private TextView setHasDecor;
    private View setMessage;
    private View setNegativeButton;
    private TextView setNeutralButton;
    private RecyclerView values;
    /**
     * Captures mRegionID when the fragment is constructed. It is later used to choose the default
     * phone area.
     */
    protected int onCreate = mRegionID;
    private String onPostResume = "";
    protected TMOfferModel R$dimen = null;
    private View.OnClickListener setCustomTitle = new getPreviousDigest.RemoteActionCompatParcelizer(this);
    private OperationType getDelegate;

    private void R$style() {
        BookingTimeSlotModel bookingTimeSlotModel = MediaSessionCompat$ResultReceiverWrapper;
        // A null model, null list or empty list hides the payment-offer section and drops the
        // selected offer.
        if (bookingTimeSlotModel == null || bookingTimeSlotModel.paymentOffers == null
                || MediaSessionCompat$ResultReceiverWrapper.paymentOffers.isEmpty()) {
            rootView.findViewById(R.id.orther_offer_layout_title_layout).setVisibility(8);
            closeOptionsMenu.setVisibility(8);
            rootView.findViewById(R.id.payment_offer_separate).setVisibility(8);
            R$id = null;
            return;
        }
        rootView.findViewById(R.id.orther_offer_layout_title_layout).setVisibility(0);
        closeOptionsMenu.setVisibility(0);
        rootView.findViewById(R.id.payment_offer_separate).setVisibility(0);
        // Take the first offer already marked selected, or re-mark the previously selected one
        Iterator<TMOfferModel> it = MediaSessionCompat$ResultReceiverWrapper.paymentOffers.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TMOfferModel next = it.next();
            if (next.isSelected) {
                R$id = next;
                break;
            }
            TMOfferModel tMOfferModel = R$id;
            if (tMOfferModel != null && tMOfferModel.offerId == next.offerId) {
                next.isSelected = true;
                break;
            }
        }
        // The adapter is built on the first call only. Later calls reload the same holder and
        // notify it.
        if (findViewById == null) {
            this.findViewById = new ActivityChooserView$InnerLayout<>();
            this.findViewById.AudioAttributesCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.paymentOffers);
            this.getLifecycle = new setWebClientProxy(findViewById, setCustomTitle, getDelegate);
            closeOptionsMenu.setAdapter(getLifecycle);
            return;
        }
        findViewById.AudioAttributesCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.paymentOffers);
        this.getLifecycle.notifyDataSetChanged();
    }

    private void setHasDecor() {
        // The section hides only when offers, bookingMenu and the root menu list are all empty or
        // missing. offers and bookingMenu must be non-null. Hiding also clears the chosen offer
        // R$dimen.
        if (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() <= 0) {
            BookingMenuRootListingModel bookingMenuRootListingModel = MediaBrowserCompat$SearchResultReceiver;
            if (bookingMenuRootListingModel == null || bookingMenuRootListingModel.bookingMenuModels == null
                    || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() <= 0) {
                R$dimen = null;
                Experimental$Level.setVisibility(8);
                rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(8);
                return;
            }
        }
        rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(0);
        Experimental$Level.setVisibility(0);
        AudioAttributesCompatParcelizer();
    }

    private void setMessage() {
        // onKeyDown is hidden on every call, whatever the promo-code state.
        onKeyDown.setVisibility(8);
        if (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && !MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty()) {
            // A new layout listener is added on each call that finds promo codes.
            onTitleChanged.getViewTreeObserver().addOnGlobalLayoutListener(new BookingPreviewFragment$7(this));
            // Only the first promo code is used. Its promoCode is kept in onPostCreate.
            TMOfferModel tMOfferModel = MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0);
            onPostCreate = tMOfferModel.promoCode;
            R$interpolator.setVisibility(8);
            attachBaseContext.setVisibility(0);
            onSupportActionModeStarted.setText(tMOfferModel.title);
            // With a tag, the title is limited to one line beside it. Without one, it may use up
            // to 100 lines.
            if (!TextUtils.isEmpty(tMOfferModel.tag)) {
                onTitleChanged.setText(tMOfferModel.tag);
                onSupportActionModeStarted.setMaxLines(1);
                onTitleChanged.setVisibility(0);
            } else {
                onSupportActionModeStarted.setMaxLines(100);
                onTitleChanged.setVisibility(8);
            }
            setNeutralButton();
            if (this instanceof BookingEditPreviewFragment) {
                removeItem.write(onTitleChanged, R.style.BGY18N);
                removeItem.write(onPanelClosed, R.style.DGY15N);
                // A null disableEditPromoCode counts as false.
                if (MediaSessionCompat$ResultReceiverWrapper.disableEditPromoCode != null && MediaSessionCompat$ResultReceiverWrapper.disableEditPromoCode) {
                    onPanelClosed.setText(R.string.voucher_promo_code_forfeit_charged);
                    create.setVisibility(8);
                } else {
                    onPanelClosed.setText(R.string.voucher_promo_code_forfeit_value);
                    create.setVisibility(0);
                }
            } else {
                removeItem.write(onTitleChanged, R.style.DR18N);
                onPanelClosed.setText(R.string.voucher_promo_code_forfeit_value);
                removeItem.write(onPanelClosed, R.style.DARK_TAN13N);
                create.setVisibility(0);
            }
            // Only codes with a positive offerId get the trailing arrow.
            if (tMOfferModel.offerId > 0) {
                onSupportActionModeStarted.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_next, 0);
                return;
            }
            onSupportActionModeStarted.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (badPositionIndexes.RemoteActionCompatParcelizer(onPostCreate)) {
            R$interpolator.setVisibility(0);
            attachBaseContext.setVisibility(8);
            onPostCreate = null;
        }
    }

    private void setNeutralButton() {
        // Message visibility follows the first promo code's showPromoCodeMsg. It is hidden when
        // there are none.
        if (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && !MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty()) {
            if (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0).showPromoCodeMsg) {
                onPanelClosed.setVisibility(0);
                return;
            } else {
                onPanelClosed.setVisibility(8);
                return;
            }
        }
        onPanelClosed.setVisibility(8);
    }

    private void Experimental$Level() {
        // The no-offer message shows only when all four lists are empty. Each list must be
        // non-null.
        if (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.isEmpty()
                && MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.isEmpty()) {
            rootView.findViewById(R.id.no_offer_message).setVisibility(0);
            // The message text depends on onCreateSupportNavigateUpTaskStack's current visibility,
            // so that view must be updated before this method runs.
            if (onCreateSupportNavigateUpTaskStack.getVisibility() == 0) {
                ((TextView) rootView.findViewById(R.id.no_offer_message)).setText(R.string.book_now_point_only_message);
                return;
            } else {
                ((TextView) rootView.findViewById(R.id.no_offer_message)).setText(R.string.book_now_no_offer_message);
                return;
            }
        }
        rootView.findViewById(R.id.no_offer_message).setVisibility(8);
    }

    private void values() {
        // The phone-area list is loaded once, using getDefaultViewModelProviderFactory, which must
        // already be set.
        if (this.getDrawerToggleDelegate == null) {
            this.getDrawerToggleDelegate = RegionManager.AudioAttributesCompatParcelizer(getDefaultViewModelProviderFactory).IconCompatParcelizer;
        }
        RegionManager regionManager = RegionManager.AudioAttributesCompatParcelizer(
                getActivity().getApplicationContext());
        BookingTimeSlotModel bookingTimeSlotModel = MediaSessionCompat$ResultReceiverWrapper;
        if (bookingTimeSlotModel != null) {
            if (bookingTimeSlotModel.userInfo == null) {
                // A booking with no user info gets a default one. Title and sex are 1, and the
                // phone area comes from the region in onCreate when RegionManager knows it.
                MediaSessionCompat$ResultReceiverWrapper.userInfo = new BookingTimeSlotModel.BookingTimeSlotUserInfo();
                MediaSessionCompat$ResultReceiverWrapper.userInfo.isAvailablePhone = false;
                MediaSessionCompat$ResultReceiverWrapper.userInfo.sex = 1;
                MediaSessionCompat$ResultReceiverWrapper.userInfo.title = 1;
                if (regionManager.read(onCreate) != null) {
                    MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = regionManager.read(onCreate).phoneAreaCodeId;
                }
            }
            // When editing a booking, show the diner's details instead
            if (getArguments().getBoolean("is_edit_booking") && MediaSessionCompat$ResultReceiverWrapper.dinerInfo != null) {
                MediaSessionCompat$ResultReceiverWrapper.userInfo = MediaSessionCompat$ResultReceiverWrapper.dinerInfo;
            }
            // Read after the edit-booking swap, so everything below uses the diner's details when
            // they were applied.
            BookingTimeSlotModel.BookingTimeSlotUserInfo bookingTimeSlotUserInfo = MediaSessionCompat$ResultReceiverWrapper.userInfo;
            // sex is copied from title before title is defaulted below, so a title of 0 leaves sex
            // at 0 while title becomes 1.
            bookingTimeSlotUserInfo.sex = bookingTimeSlotUserInfo.title;
            if (!badPositionIndexes.RemoteActionCompatParcelizer(bookingTimeSlotUserInfo.name)) {
                onSupportContentChanged.setText(bookingTimeSlotUserInfo.name);
            } else if (!badPositionIndexes.RemoteActionCompatParcelizer(ProfileStore.getUserFullname())) {
                onSupportContentChanged.setText(ProfileStore.getUserFullname());
                MediaSessionCompat$ResultReceiverWrapper.userInfo.name = ProfileStore.getUserFullname();
            }
            // The name-check warning is only ever shown here, never hidden. It appears when the
            // name passes the badPositionIndexes check test and AudioAttributesCompatParcelizer
            // flags it for the vendor type compared below.
            if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)
                    && AudioAttributesCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.name) && MediaSessionCompat$ResultReceiverWrapper != null
                    && MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null
                    && MediaSessionCompat$ResultReceiverWrapper.bookingWidget.vendorType == BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf()) {
                performMenuItemShortcut.setVisibility(0);
                AppCompatActivity.setText(getString(R.string.booking_name_checking_error));
            }
            if (!badPositionIndexes.RemoteActionCompatParcelizer(bookingTimeSlotUserInfo.phone)) {
                getSupportActionBar.setText(bookingTimeSlotUserInfo.phone);
            } else if (!badPositionIndexes.RemoteActionCompatParcelizer(ProfileStore.getPhone())) {
                getSupportActionBar.setText(ProfileStore.getPhone());
            }
            if (!badPositionIndexes.RemoteActionCompatParcelizer(bookingTimeSlotUserInfo.email)) {
                ParcelableVolumeInfo.setText(bookingTimeSlotUserInfo.email);
            } else if (!badPositionIndexes.RemoteActionCompatParcelizer(ProfileStore.getEmail())) {
                ParcelableVolumeInfo.setText(ProfileStore.getEmail());
            }
            if (MediaSessionCompat$ResultReceiverWrapper.availablePhoneAreaCode != null && MediaSessionCompat$ResultReceiverWrapper.availablePhoneAreaCode.size() > 0) {
                // Restrict the selectable phone areas to the ones the booking allows
                ArrayList arrayList = new ArrayList();
                for (Integer num : MediaSessionCompat$ResultReceiverWrapper.availablePhoneAreaCode) {
                    int intValue = num.intValue();
                    Iterator<PhoneAreaModel> it = getDrawerToggleDelegate.iterator();
                    while (it.hasNext()) {
                        PhoneAreaModel next = it.next();
                        if (intValue == next.phoneAreaCodeId) {
                            arrayList.add(next);
                        }
                    }
                }
                // The narrowed list replaces the cached one and is not reloaded. A later call
                // filters the already narrowed list. The result follows the order of
                // availablePhoneAreaCode, drops ids with no PhoneAreaModel, and repeats an entry
                // for a repeated id.
                getDrawerToggleDelegate = arrayList;
                if ((this instanceof BookingEditPreviewFragment) && MediaSessionCompat$ResultReceiverWrapper.dinerInfo != null
                        && MediaSessionCompat$ResultReceiverWrapper.dinerInfo.phoneAreaCode != 0) {
                    Iterator<PhoneAreaModel> it2 = getDrawerToggleDelegate.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        PhoneAreaModel next2 = it2.next();
                        if (MediaSessionCompat$ResultReceiverWrapper.dinerInfo.phoneAreaCode == next2.phoneAreaCodeId) {
                            dispatchKeyEvent.setText("+" + next2.phoneAreaCode);
                            getViewModelStore = next2.phoneAreaCodeId;
                            MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = next2.phoneAreaCodeId;
                            MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode = next2.phoneAreaCode;
                            break;
                        }
                    }
                } else if (!badPositionIndexes.RemoteActionCompatParcelizer(ProfileStore.getOrUserId())
                        && ProfileStore.getPhoneAreaCode() > 0
                        && ProfileStore.getPhoneAreaCodeId() > 0) {
                    dispatchKeyEvent.setText("+" + ProfileStore.getPhoneAreaCode());
                    getViewModelStore = ProfileStore.getPhoneAreaCodeId();
                    MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = ProfileStore.getPhoneAreaCodeId();
                    MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode = ProfileStore.getPhoneAreaCode();
                    Iterator<Integer> it3 = MediaSessionCompat$ResultReceiverWrapper.availablePhoneAreaCode.iterator();
                    boolean z = false;
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        if (ProfileStore.getPhoneAreaCodeId() == it3.next().intValue()) {
                            z = true;
                            break;
                        }
                    }
                    // The profile's phone area is not allowed for this booking
                    if (!z) {
                        String string = getString(R.string.booking_restrict_country_code_error);
                        ComponentActivity$2.setVisibility(0);
                        getResources.setText(string);
                        getActivity().runOnUiThread(new Objects$1(this));
                    }
                } else {
                    // A single allowed area is preselected.
                    List<PhoneAreaModel> list = getDrawerToggleDelegate;
                    if (list != null) {
                        if (list.size() == 1) {
                            PhoneAreaModel phoneAreaModel = getDrawerToggleDelegate.get(0);
                            dispatchKeyEvent.setText("+" + phoneAreaModel.phoneAreaCode);
                            getViewModelStore = phoneAreaModel.phoneAreaCodeId;
                            MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = phoneAreaModel.phoneAreaCodeId;
                            MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode = phoneAreaModel.phoneAreaCode;
                        } else {
                            // With zero or several allowed areas, the label and getViewModelStore
                            // fall back to "+852" and 1. userInfo changes only if an allowed entry
                            // has code 852. Otherwise userInfo keeps its earlier area.
                            dispatchKeyEvent.setText("+852");
                            getViewModelStore = 1;
                            Iterator<PhoneAreaModel> it4 = getDrawerToggleDelegate.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    break;
                                }
                                PhoneAreaModel next3 = it4.next();
                                if (next3.phoneAreaCode == 852) {
                                    MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = next3.phoneAreaCodeId;
                                    MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode = next3.phoneAreaCode;
                                    getViewModelStore = next3.phoneAreaCodeId;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Without an allowed-area list, the existing userInfo area is shown from the full
                // list. The "+852"/1 fallback updates only the label and getViewModelStore, not
                // userInfo.
                List<PhoneAreaModel> list2 = getDrawerToggleDelegate;
                boolean z2 = true;
                if (list2 != null) {
                    Iterator<PhoneAreaModel> it5 = list2.iterator();
                    while (true) {
                        if (!it5.hasNext()) {
                            break;
                        }
                        PhoneAreaModel next4 = it5.next();
                        if (next4.phoneAreaCodeId == bookingTimeSlotUserInfo.phoneAreaCode) {
                            dispatchKeyEvent.setText("+" + next4.phoneAreaCode);
                            getViewModelStore = next4.phoneAreaCodeId;
                            z2 = false;
                            break;
                        }
                    }
                }
                if (z2) {
                    dispatchKeyEvent.setText("+852");
                    getViewModelStore = 1;
                }
            }
            // A title of 0 is treated as 1. Values other than 1 and 2 leave onStart's text
            // unchanged.
            if (bookingTimeSlotUserInfo.title == 0) {
                bookingTimeSlotUserInfo.title = 1;
            }
            int i = bookingTimeSlotUserInfo.title;
            if (i == 1) {
                onStart.setText(getString(R.string.mr));
            } else if (i == 2) {
                onStart.setText(getString(R.string.ms));
            }
            // Selected tags are joined with "," and the remark follows after ", ". For example,
            // tags A and B plus remark "late" give "A,B, late".
            StringBuilder sb = new StringBuilder();
            if (!(MediaSessionCompat$ResultReceiverWrapper.specialRequestTags == null || MediaSessionCompat$ResultReceiverWrapper.specialRequestTags.isEmpty())) {
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest bookingTimeSlotSpecialRequest : MediaSessionCompat$ResultReceiverWrapper.specialRequestTags) {
                    if (bookingTimeSlotSpecialRequest.selected) {
                        if (sb.length() != 0) {
                            sb.append(",");
                        }
                        sb.append(bookingTimeSlotSpecialRequest.name);
                    }
                }
            }
            if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.remark)) {
                // onPostResume holds the remark alone, without the tag names.
                this.onPostResume = MediaSessionCompat$ResultReceiverWrapper.remark;
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                sb.append(MediaSessionCompat$ResultReceiverWrapper.remark);
            }
            // The summary is written only when non-empty, so earlier text stays when nothing is
            // selected and there is no remark.
            if (sb.length() > 0) {
                onStop.setText(sb.toString());
            }
            if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.allergies)) {
                MediaBrowserCompat$CustomActionResultReceiver.setText(MediaSessionCompat$ResultReceiverWrapper.allergies);
            }
            // The allergy field is hidden or shown on every call, so its visibility always follows
            // hideFoodAllergies.
            if (MediaSessionCompat$ResultReceiverWrapper.hideFoodAllergies) {
                MediaBrowserCompat$CustomActionResultReceiver.setVisibility(8);
            } else {
                MediaBrowserCompat$CustomActionResultReceiver.setVisibility(0);
            }
            RemoteActionCompatParcelizer();
            if (MediaSessionCompat$ResultReceiverWrapper.hideSpecialRequest) {
                R$layout.setVisibility(8);
                // RatingCompat's visibility must be settled before this runs.
                // PlaybackStateCompat$CustomAction is hidden only when both this section and
                // RatingCompat hide.
                if (RatingCompat.getVisibility() == 0) {
                    PlaybackStateCompat$CustomAction.setVisibility(8);
                    return;
                } else {
                    PlaybackStateCompat$CustomAction.setVisibility(0);
                    return;
                }
            }
            R$layout.setVisibility(0);
            PlaybackStateCompat$CustomAction.setVisibility(0);
        }
    }

    protected final void R$integer() {
        setNegativeButton();
    }
}
