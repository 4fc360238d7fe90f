package com.norvitix.android.ui.activity.bookingflow;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuPaymentMethodsActivity;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsDialog;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewFragment;
import com.norvitix.android.ui.activity.widget.TMWidget.Sr2TmEnumStatus;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.badPositionIndexes;
import unnamed.format;
import unnamed.newConstrainedExecutor;
import unnamed.onEdgeDragStarted;
import unnamed.onVirtualViewKeyboardFocusChanged;
import unnamed.readFile;
import unnamed.setDiskTrimmableRegistry;
import unnamed.writeSkuDetailsToCache;

/**
 * Abstract booking preview screen. It listens for clicks, focus changes and time picker callbacks,
 * and turns each booking response into the selected date, time slot, seat count and widget status.
 */
public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener,
        TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    /**
     * These four keys name the Intent extras used when starting the payment methods screen.
     * Changing a value changes the key that the receiving screen must read.
     */
    public static String AudioAttributesImplApi21Parcelizer = "USER_SELECTED_PAYMENT_OFFER";
    public static String AudioAttributesImplBaseParcelizer = "USER_SELECTED_OFFER_MODEL";
    public static String IconCompatParcelizer = "booking_time_slot_model";
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    private LinearLayout valueOf;
    protected PoiModel onRetainNonConfigurationInstance;
    public View MediaSessionCompat$QueueItem;
    private TextView getResources;
    private TextView setNeutralButtonIcon;
    private View onSupportNavigateUp;
    private View InspectableProperty$ValueType;
    private View R$string;
    private RecyclerView values;
    private RecyclerView setCursor;
    private View setNegativeButtonIcon;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> findViewById;
    private ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> onPrepareSupportNavigateUpTaskStack;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    /**
     * Copied from mRegionID when the fragment is built, and passed with error responses in the
     * edit-booking branch of write.
     */
    protected int onCreate = mRegionID;
    protected boolean ComponentActivity$3 = false;
    protected writeSkuDetailsToCache.IconCompatParcelizer getOnBackPressedDispatcher;
    private boolean show = true;
    protected TMOfferModel R$id;
    protected TMOfferModel R$dimen = null;
    public static int read = 1114;
    protected String R$integer;
    protected int R$attr;
    private int onMenuOpened;
    protected String MediaMetadataCompat;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    private boolean setView = false;
    private boolean setRecycleOnMeasureEnabled = true;
    public CheckBox MediaBrowserCompat$ItemReceiver;
    private boolean setOnKeyListener = false;
    /**
     * Holds request codes whose screen is already open. Adding 1116 blocks any further
     * payment-methods launch while it stays in the set.
     */
    private final Set<Integer> onNightModeChanged = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Launch counter sent as EXTRA_ENTER_COUNT. The value is sent before it is increased, so the
     * first launch sends 0 and the second sends 1.
     */
    private int setOnDismissListener;
    protected View.OnClickListener R$drawable = new FullServiceSettleAccountsQRCodePreviewFragment.RemoteActionCompatParcelizer(this);

    // Shows the alcohol terms row when any selected offer or ordered menu item requires it.
    private void setOnKeyListener() {
        boolean checkoutOffer = false;
        boolean paymentOffer = false;
        boolean campaignoffer = false;
        boolean campaignmarket = false;
        boolean itemmenu = false;
        if (R$id != null && R$id.showAlcoholTnc) {
            checkoutOffer = true;
        }
        if (R$dimen != null && R$dimen.showAlcoholTnc) {
            paymentOffer = true;
        }
        // MediaSessionCompat$ResultReceiverWrapper is read without a null check, so it must be set
        // before this method runs.
        if (MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers != null
                && MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.size() > 0) {
            for (TMOfferModel offerModel : MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers) {
                if (offerModel.showAlcoholTnc) {
                    campaignoffer = true;
                    break;
                }
            }
        }
        if (MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers != null
                && MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.size() > 0) {
            for (TMOfferModel offerModel : MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers) {
                if (offerModel.showAlcoholTnc) {
                    campaignmarket = true;
                    break;
                }
            }
        }
        // Menu items count only when the menu listing is selected and the item's quantity is above
        // zero.
        if (MediaBrowserCompat$SearchResultReceiver != null
                && MediaBrowserCompat$SearchResultReceiver.isSelected
                && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null
                && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
            for (BookingMenuModel bookingMenuModel : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (bookingMenuModel != null && bookingMenuModel.quantity > 0 && bookingMenuModel.showAlcoholTnc) {
                    itemmenu = true;
                    break;
                }
            }
        }

        if(paymentOffer || campaignmarket || itemmenu || campaignoffer || checkoutOffer){
            InspectableProperty$ValueType.setVisibility(View.VISIBLE);
            R$string.setVisibility(View.VISIBLE);
        } else {
            InspectableProperty$ValueType.setVisibility(View.GONE);
            R$string.setVisibility(View.GONE);
        }

        // The wrapper row stays visible while either child is visible. This must run after
        // R$string has been updated above, or it reads the old state.
        if(values.getVisibility() == View.VISIBLE || R$string.getVisibility() == View.VISIBLE) {
            onSupportNavigateUp.setVisibility(View.VISIBLE);
        } else {
            onSupportNavigateUp.setVisibility(View.GONE);
        }
    }

    /**
     * Builds search conditions from the POI for the ad request below.
     * onRetainNonConfigurationInstance must be non-null. A null list leaves its field unset. An
     * empty list is still passed to badPositionIndexes.write.
     */
    private SearchConditionObject setNeutralButtonIcon() {
        PoiModel poi = this.onRetainNonConfigurationInstance;
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        searchConditionObject.PoiID = poi.poiId + "";
        searchConditionObject.PriceRangeID = poi.priceRangeId + "";
        if (poi.amenities != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.AmenityModel data : poi.amenities) {
                array.add(data.categoryId + "");
            }
            searchConditionObject.AmtID = badPositionIndexes.write(array);
        }
        if (poi.dishes != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.DishModel data : poi.dishes) {
                array.add(data.categoryId + "");
            }
            searchConditionObject.DishID = badPositionIndexes.write(array);
        }
        if (poi.district != null) {
            searchConditionObject.DistID = poi.district.districtId + "";
        }
        if (poi.cuisines != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.CuisinesModel data : poi.cuisines) {
                array.add(data.categoryId + "");
            }
            searchConditionObject.CsnID = badPositionIndexes.write(array);
        }
        if (poi.promotions != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.PromotionModel data : poi.promotions) {
                array.add(data.promotionId + "");
            }
            searchConditionObject.PromotionId = badPositionIndexes.write(array);
        }
        if (poi.conditions != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.ConditionModel data : poi.conditions) {
                array.add(data.conditionId + "");
            }
            searchConditionObject.ConditionId = badPositionIndexes.write(array);
        }
        return searchConditionObject;
    }

    /**
     * Starts the payment methods screen at most once while 1116 is in the guard set. Both the lock
     * and the set guard against double taps and concurrent calls.
     */
    protected final void RemoteActionCompatParcelizer(final int bookingId, final String checkSum) {
        synchronized (this) {
            // Guards against starting the payment methods screen twice
            if (!onNightModeChanged.contains(1116)) {
                onNightModeChanged.add(1116);
                android.content.Intent intent = new android.content.Intent(getActivity(), BookingMenuPaymentMethodsActivity.class);
                // Fragment arguments are copied first, so the explicit extras put below replace
                // any argument that has the same key.
                Bundle bundle = getArguments();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }

                // The booking id is sent under two keys, and the receiver may read either one.
                intent.putExtra("EXTRA_BOOKING_ID", bookingId);
                intent.putExtra("bookingId", bookingId);
                intent.putExtra("checkSum", checkSum);
                intent.putExtra("EXTRA_ENTER_COUNT", setOnDismissListener);
                setOnDismissListener++;
                intent.putExtra("checkout_type", "booking");
                // The POI is sent both on its own and as a one-element POI_LIST.
                if(MediaSessionCompat$ResultReceiverWrapper != null && MediaSessionCompat$ResultReceiverWrapper.poi != null) {
                    intent.putExtra("poiModel", MediaSessionCompat$ResultReceiverWrapper.poi);
                    List<PoiModel> poiModelList = new ArrayList<PoiModel>();
                    poiModelList.add(MediaSessionCompat$ResultReceiverWrapper.poi);
                    intent.putParcelableArrayListExtra("POI_LIST", (ArrayList) poiModelList);
                }
                if (MediaBrowserCompat$SearchResultReceiver != null) {
                    intent.putExtra(RemoteActionCompatParcelizer, MediaBrowserCompat$SearchResultReceiver);
                }
                if (R$dimen != null) {
                    intent.putExtra(AudioAttributesImplBaseParcelizer, R$dimen);
                }
                if (R$id != null) {
                    intent.putExtra(AudioAttributesImplApi21Parcelizer, R$id);
                }
                intent.putExtra("date", MediaMetadataCompat);
                startActivityForResult(intent, 1116);
            }
        }
    }

    /**
     * Applies a booking response. Nothing happens if the activity is gone or the response is null.
     * getArguments() must be non-null here.
     */
    final void write(int requestCode, final BookingTimeSlotModel response) {
        NorviTixSuperActivity mNorviTixSuperActivity = getNorviTixSuperActivity();
        if (mNorviTixSuperActivity == null)
            return;
        else if (response != null) {
            boolean isBookingFlow = false;
            FullServiceSettleAccountsDialog.write settleAccountsDialog = null;
            if (mNorviTixSuperActivity instanceof BookingFlowActivity) {
                ((BookingFlowActivity) mNorviTixSuperActivity).read = true;
                isBookingFlow = true;
            }

            // The edit-booking error branch runs only once per fragment, because the flag is
            // cleared here. Request code 200 always takes the normal path.
            if (getArguments().getBoolean("is_edit_booking") && setRecycleOnMeasureEnabled && requestCode != 200) {
                setRecycleOnMeasureEnabled = false;
                View.OnClickListener onClickListener;
                // Only code 475 builds the settle-accounts dialog. Other codes get a listener and
                // a null dialog.
                if (requestCode == 475) {
                    onClickListener = new format(this);
                    settleAccountsDialog = new FullServiceSettleAccountsDialog.write(mNorviTixSuperActivity);
                } else {
                    onClickListener = new setDiskTrimmableRegistry(mNorviTixSuperActivity);
                }
                readFile.AudioAttributesCompatParcelizer(this, requestCode, onClickListener, settleAccountsDialog, response.arguments, onCreate);
                if(requestCode == 499 && response != null) {
                    // For code 499 the reason code chooses how the error is shown: open a URL,
                    // show a dialog, or show a toast. Any other case shows the generic
                    // network-unavailable message.
                    if (response.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && response.additionalInfo != null && response.additionalInfo.url != null) {
                        newConstrainedExecutor.RemoteActionCompatParcelizer(mNorviTixSuperActivity, response.additionalInfo.url);
                    } else if (response.message != null && response.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        mNorviTixSuperActivity.showPromptDialog(-1, null, response.message, null, null, null, null, null, false);
                    } else if (response.message != null && response.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(mNorviTixSuperActivity, response.message, Toast.LENGTH_LONG).show();
                    } else {
                        mNorviTixSuperActivity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, null, null, null, false);
                    }
                }

            } else {
                ComponentActivity$3 = false;
                rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
                int selectedTimeSlotIndex = -1;
                if ((response != null) && (response.bookingWidget != null)) {
                    // When booking is unavailable, the status becomes INIT_FAIL and any selected
                    // slot is cleared.
                    if (!response.bookingWidget.isAvailable) {
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.INIT_FAIL);
                        } else {
                            this.getOnBackPressedDispatcher.write = Sr2TmEnumStatus.INIT_FAIL;
                        }
                        this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = null;
                        setNegativeButtonIcon();
                    } else if (response.isSuggested) {
                        this.showSingleConfirmButtonDialog(
                                getString(R.string.tablemap_booking_confirm_error_465_na),
                                getString(R.string.tablemap_booking_amend_booking), this.R$drawable, true);
                        setNegativeButtonIcon();
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.INIT_FAIL);
                        } else {
                            this.getOnBackPressedDispatcher.write = Sr2TmEnumStatus.INIT_FAIL;
                        }

                        if (response.bookingWidget.timeSlots != null && response.timeSlot != null) {
                            int index = 0;
                            for (TmTimeSlotModel model : response.bookingWidget.timeSlots) {
                                if (model != null && model.timeSlot != null && model.timeSlot
                                        .equals(response.bookingWidget.timeSlot)) {
                                    selectedTimeSlotIndex = index;
                                    this.onMenuOpened = selectedTimeSlotIndex;
                                    this.getOnBackPressedDispatcher.read = selectedTimeSlotIndex;
                                    this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = model;
                                    break;
                                }
                                index++;
                            }
                        }
                    } else {
                        // A new status object starts as INIT, while an existing one becomes
                        // AVAILABLE. The selected index is reset to -1 before the search.
                        this.RemoteActionCompatParcelizer();
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.INIT);
                        } else {
                            this.getOnBackPressedDispatcher.write = Sr2TmEnumStatus.AVAILABLE;
                        }
                        this.getOnBackPressedDispatcher.read = selectedTimeSlotIndex;
                        // When editing, the slot is matched by timeSlotId, and the seat count,
                        // date and time are taken from the response.
                        if (this.getArguments().getBoolean("is_edit_booking")) {
                            int timeSlotId = response.timeSlotId;
                            this.R$attr = response.seat;
                            this.MediaMetadataCompat = response.bookingDate;
                            this.R$integer = response.timeSlot;
                            if (response.bookingWidget != null && response.bookingWidget.timeSlots != null) {
                                for (TmTimeSlotModel timeSlotModel : response.bookingWidget.timeSlots) {
                                    if ((timeSlotModel != null) && (timeSlotModel.timeSlotId == timeSlotId)) {
                                        selectedTimeSlotIndex = response.bookingWidget.timeSlots
                                                .indexOf(timeSlotModel);
                                        this.getOnBackPressedDispatcher.read = selectedTimeSlotIndex;
                                        this.onMenuOpened = this.getOnBackPressedDispatcher.read;
                                        this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = timeSlotModel;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // For a new booking, the slot is matched by the time string already
                            // held in R$integer.
                            if (response.bookingWidget != null && response.bookingWidget.timeSlots != null) {
                                for (TmTimeSlotModel timeSlotModel : response.bookingWidget.timeSlots) {
                                    if (timeSlotModel != null && timeSlotModel.timeSlot.equals(this.R$integer)) {
                                        selectedTimeSlotIndex = response.bookingWidget.timeSlots
                                                .indexOf(timeSlotModel);
                                        this.getOnBackPressedDispatcher.read = selectedTimeSlotIndex;
                                        this.onMenuOpened = this.getOnBackPressedDispatcher.read;
                                        this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = timeSlotModel;
                                        break;
                                    }
                                }
                            }
                        }
                        // If no slot matched, the first slot is used while the index stays -1.
                        if (this.getOnBackPressedDispatcher.read == -1 && response.bookingWidget != null
                                && this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer == null) {
                            this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = response.bookingWidget.timeSlots.get(0);
                        }
                    }
                }
                if (response != null && response.bookingWidget != null && response.bookingWidget.poiBookingInfo != null) {
                    // A seat count of zero or less takes the minimum. Any value outside min to max
                    // marks the status INIT_FAIL. Example: with min 2 and max 8, a count of 0
                    // becomes 2, and a count of 10 gives INIT_FAIL.
                    if (this.R$attr <= 0) {
                        this.R$attr = response.bookingWidget.poiBookingInfo.minSeatPerBook;
                    }
                    if (this.R$attr < response.bookingWidget.poiBookingInfo.minSeatPerBook || this.R$attr > response.bookingWidget.poiBookingInfo.maxSeatPerBook) {
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.INIT_FAIL);
                        } else {
                            this.getOnBackPressedDispatcher.write = Sr2TmEnumStatus.INIT_FAIL;
                        }
                    }
                }
                // Copies the current selection and status into the widget and hands it to the
                // booking flow activity. getOnBackPressedDispatcher must be non-null when the
                // widget exists.
                if (isBookingFlow) {

                    if(response.bookingWidget != null) {
                        response.bookingWidget.selectedBookingDate = MediaMetadataCompat;
                        response.bookingWidget.selectedTimeSlot = R$integer;
                        response.bookingWidget.selectedSeat = R$attr;
                        response.bookingWidget.status = getOnBackPressedDispatcher;
                        // Stores the status as its enum ordinal, so reordering Sr2TmEnumStatus
                        // changes this value.
                        getOnBackPressedDispatcher.IconCompatParcelizer = this.getOnBackPressedDispatcher.write.ordinal();
                        response.bookingWidget.isSuggested = response.isSuggested;

                    }
                    ((BookingFlowActivity) mNorviTixSuperActivity).RemoteActionCompatParcelizer = response.bookingWidget;
                }
                boolean isNewBooking = false;
                // An existing model with a widget is refreshed through read. Otherwise the
                // response is applied as a new booking.
                if (MediaSessionCompat$ResultReceiverWrapper != null && response.bookingWidget != null) {
                    read(response);
                } else {
                    RemoteActionCompatParcelizer(response);
                    isNewBooking = true;
                }
                onEdgeDragStarted adLoader = onEdgeDragStarted.RemoteActionCompatParcelizer();
                LinearLayout adContainer = this.valueOf;
                List<Object> adKeys = new ArrayList<>();
                getResources();
                // The ad key is the first entry added here, and the ad request uses the POI search
                // conditions and the personal-ads setting.
                adKeys.add(onVirtualViewKeyboardFocusChanged.MediaBrowserCompat$SearchResultReceiver);
                String adKey;
                if (adKeys.size() > 0) {
                    List<Object> firstKeys = new ArrayList<>();
                    getResources();
                    firstKeys.add(onVirtualViewKeyboardFocusChanged.MediaBrowserCompat$SearchResultReceiver);
                    adKey = (String) firstKeys.get(0);
                } else {
                    adKey = "";
                }
                adLoader.IconCompatParcelizer(mNorviTixSuperActivity,
                        adContainer, adKey,
                        setNeutralButtonIcon(), this.mRegionID, ProfileStore.disabledPersonalAds(),
                        null, GaAppLifecycleObserver.RemoteActionCompatParcelizer());

                // MediaSessionCompat$ResultReceiverWrapper is read without a null check at this
                // point.
                this.onPrepareSupportNavigateUpTaskStack = MediaSessionCompat$ResultReceiverWrapper.specialRequestTags;

                // Disabled offers take priority, and when they are present the new-booking and
                // refresh follow-ups are skipped.
                if (response.isSelectedOfferDisabled && response.disabledSelectedOfferIds != null && response.disabledSelectedOfferIds.size() > 0) {
                    read(response.disabledSelectedOfferIds, response.selectedOfferTitle);
                } else if (isNewBooking) {
                    // The edit preview opens the time picker first. Its follow-up runs on dismiss,
                    // and only if the check passes then.
                    if(this instanceof BookingEditPreviewFragment) {
                        final BookingPreviewFragment fragment = this;
                        IconCompatParcelizer(null, new TimePicker.OnDismissListener() {
                            @Override
                            public final void onDismiss() {
                                if(BookingPreviewFragment.MediaSessionCompat$QueueItem(fragment)) {
                                    fragment.setCursor();
                                    BookingPreviewFragment.MediaSessionCompat$ResultReceiverWrapper(fragment);
                                }
                            }
                        });
                    } else {
                        MediaBrowserCompat$ItemReceiver();
                    }
                } else if (!setView){
                    this.MediaBrowserCompat$ItemReceiver();
                }

            }
        }
    }
}
