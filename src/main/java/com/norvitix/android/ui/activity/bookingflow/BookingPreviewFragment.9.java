package com.norvitix.android.ui.activity.bookingflow;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.BookingFlowErrorDialogFragment;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeActivity;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewFragment;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.TMWidget.Sr2TmEnumStatus;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.util.DeviceUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.Fn;
import unnamed.OnDeviceProcessingManager$2;
import unnamed.ViewIndexer;
import unnamed.badPositionIndexes;
import unnamed.checkElementIndex;
import unnamed.copy;
import unnamed.createRootDirectoryIfNecessary;
import unnamed.h5Pay;
import unnamed.readFile;
import unnamed.readFully;
import unnamed.setShowingForActionMode;
import unnamed.setTabContainer;
import unnamed.setTitleOptional;
import unnamed.setWebClientProxy;
import unnamed.showLoading;
import unnamed.writeSkuDetailsToCache;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {

    public static String AudioAttributesImplApi21Parcelizer = "USER_SELECTED_PAYMENT_OFFER";
    public static String IconCompatParcelizer = "booking_time_slot_model";
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    /**
     * Same value as the phone verification request code used at 451 and 466.
     */
    public static int read = 1114;
    private TextView AlertController$RecycleListView;
    public View ComponentActivity$2;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    public TextView MediaDescriptionCompat;
    protected String MediaMetadataCompat;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    public CheckOverSizeTextView MediaSessionCompat$Token;
    public EditText ParcelableVolumeInfo;
    public TextView PlaybackStateCompat;
    protected int R$attr;
    protected TMOfferModel R$id;
    protected String R$integer;
    public View R$layout;
    private View create;
    private TextView dispatchKeyEvent;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> getContext;
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    private List<PhoneAreaModel> getDrawerToggleDelegate;
    protected setWebClientProxy getLifecycle;
    protected writeSkuDetailsToCache.IconCompatParcelizer getOnBackPressedDispatcher;
    EditText getSupportActionBar;
    protected int getViewModelStore;
    TextView onConfigurationChanged;
    private String onDestroy;
    View onKeyDown;
    private String onPostCreate;
    protected Dialog onRetainCustomNonConfigurationInstance;
    protected PoiModel onRetainNonConfigurationInstance;
    protected int onSaveInstanceState;
    EditText onSupportContentChanged;
    private showLoading setAdapter;
    private TextView setMultiChoiceItems;
    private View setNegativeButtonIcon;
    private LinearLayout valueOf;
    protected int onCreate = mRegionID;
    protected TMOfferModel R$dimen = null;
    public int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 20;
    private boolean setView = false;
    protected boolean ComponentActivity = false;
    // Request codes of screens currently being opened, to avoid launching the same one twice
    private final Set<Integer> onNightModeChanged = Collections.synchronizedSet(new HashSet<>());
    protected View.OnClickListener R$drawable = new FullServiceSettleAccountsQRCodePreviewFragment.RemoteActionCompatParcelizer(this);
    protected IResponseHandler<BookingTimeSlotModel> access$001;
    private boolean setOnItemSelectedListener;

    /**
     * Fills the summary row. With 4 seats the seat text is "4 " followed by the localized seat
     * label.
     */
    private void setAdapter() {
        String date = Fn.AudioAttributesCompatParcelizer(getContext(), this.MediaMetadataCompat);
        this.MediaDescriptionCompat.setText(date);
        this.PlaybackStateCompat.setText(this.R$integer);
        String sb = this.R$attr + " " +
                this.getString(R.string.tablemap_booking_seat);
        this.MediaSessionCompat$Token.setText(sb);
    }

    /**
     * Takes the setNegativeButtonIcon branch when a contact field fails the check in read(), when
     * write() returns true, or when the time slot status is INIT_FAIL. Otherwise it takes the
     * other branch.
     */
    private void RemoteActionCompatParcelizer() {
        if (!this.read() && !this.write()) {
            writeSkuDetailsToCache.IconCompatParcelizer status = this.getOnBackPressedDispatcher;
            if (status != null && status.write == Sr2TmEnumStatus.INIT_FAIL) {
                setNegativeButtonIcon();
            } else {
                this.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable();
            }
        } else {
            setNegativeButtonIcon();
        }
    }

    /**
     * True as soon as any one of the three contact fields passes the badPositionIndexes check.
     * Evaluation stops at the first match.
     */
    private boolean read() {
        return badPositionIndexes.RemoteActionCompatParcelizer(this.onSupportContentChanged.getText().toString()) ||
                badPositionIndexes.RemoteActionCompatParcelizer(this.ParcelableVolumeInfo.getText().toString()) ||
                badPositionIndexes.RemoteActionCompatParcelizer(this.getSupportActionBar.getText().toString());
    }

    /**
     * Opens the time picker preset with the current date, time, seats, region and POI. Guest
     * offers are hidden.
     */
    private void IconCompatParcelizer(final TimePicker.OnDismissListener onDismissListener, final TimePicker.OnDismissListener onCancelListener) {
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        builder.setDate(this.MediaMetadataCompat).setHideGuestOffer(true).setTime(this.R$integer).setSeats(this.R$attr).setRegionId(this.onCreate).setPoiId(this.onSaveInstanceState).setCallback(this);
        if (this.getArguments() != null && this.getArguments().getString("bookingId") != null) {
            // Integer.parseInt throws when the bookingId argument is not numeric. A null argument
            // is skipped.
            builder.setBookingId(Integer.parseInt(this.getArguments().getString("bookingId")));
        }
        if (this instanceof BookingEditPreviewFragment) {
            // Only the edit flow can lock the seat count. It needs
            // MediaSessionCompat$ResultReceiverWrapper to be non-null.
            builder.isSeatDisabled(this.MediaSessionCompat$ResultReceiverWrapper.disableEditSeat);
        }
        if (this.MediaBrowserCompat$SearchResultReceiver != null && this.MediaBrowserCompat$SearchResultReceiver.isSelected && this.MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null && this.MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
            // Joins the ids of selected menus that have a positive quantity. Menus 11 (qty 2), 12
            // (qty 0) and 13 (qty 1) give "11,13". Null entries are skipped.
            StringBuilder result2 = new StringBuilder();
            for (BookingMenuModel menu : this.MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menu != null && menu.quantity > 0) {
                    if (result2.length() > 0) {
                        result2.append(",");
                    }
                    result2.append(menu.bookingMenuId);
                }
            }
            builder.setBookingMenuId(result2.toString());
        }
        TimePicker picker = TimePicker.newInstance(this.getDefaultViewModelProviderFactory, builder.build());
        picker.addOnDismissListener(onDismissListener);
        picker.setOnCancelListener(onCancelListener);
    }

    /**
     * Applies the date, time and seat count returned by the time picker, then reloads the preview.
     * Month goes straight into Calendar.set, so it is zero-based: the fallback 8 means September.
     * An hour of -1 means no time was picked. The calendar then gets hour 1 only so the date can
     * be built, and the current time string stays as it is.
     */
    public void write(final Intent data) {
        final int year = data.getIntExtra("year", 2016);
        final int month = data.getIntExtra("month", 8);
        final int day = data.getIntExtra("day", 1);
        final int hour = data.getIntExtra("hour", -1);
        final int minute = data.getIntExtra("minute", 0);
        final Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds keep the current clock values. They do not matter because only
        // the date and minutes are formatted.
        calendar.set(year, month, day, (hour == -1) ? 1 : hour, minute);
        final String dateStr = Fn.IconCompatParcelizer(calendar.getTime(), "yyyy-MM-dd");
        final String timeStr = (hour != -1) ? Fn.IconCompatParcelizer(calendar.getTime(), "HH:mm") : this.R$integer;
        // This comparison must run before the time comparison, because it is the only place that
        // resets the change flag. A changed time can only raise the flag again, never clear it.
        // MediaMetadataCompat must be non-null here.
        if (!this.MediaMetadataCompat.equals(dateStr)) {
            this.ComponentActivity = true;
        } else {
            this.ComponentActivity = false;
        }
        this.MediaMetadataCompat = dateStr;
        if (hour != -1) {
            if (!this.R$integer.equals(timeStr)) {
                this.ComponentActivity = true;
            }
            this.R$integer = timeStr;
        }
        // Two seats are used when the result carries no seat count.
        this.R$attr = data.getIntExtra("seat_num", 2);
        this.setAdapter();
        if (this.getOnBackPressedDispatcher == null) {
            this.getOnBackPressedDispatcher = new writeSkuDetailsToCache.IconCompatParcelizer(Sr2TmEnumStatus.AVAILABLE);
        }
        // Status is forced to AVAILABLE even when an earlier status existed. The slot model is
        // replaced as a whole and becomes null when the extra is missing.
        this.getOnBackPressedDispatcher.write = Sr2TmEnumStatus.AVAILABLE;
        this.getOnBackPressedDispatcher.RemoteActionCompatParcelizer = (TmTimeSlotModel) data.getParcelableExtra("time_slot_model");
        this.AlertController$RecycleListView();
        this.onRetainCustomNonConfigurationInstance = readFile.AudioAttributesCompatParcelizer(this.getActivity());
        // The preview is fetched again after every picker result, even when nothing changed.
        BookingManager.getInstance().getBookingPreviewData(this.onCreate, this.setMultiChoiceItems(), this.access$001, this);
    }

    /**
     * Clears the offers named in errorOfferIds and lists their titles in an error dialog. When the
     * matching offer list is empty, the selected offer itself is reported whatever ids were
     * passed. When no id matches, R$dimen or R$id stays set.
     */
    protected final void read(final List<Integer> errorOfferIds, final String errorMsg) {
        final StringBuilder sb = new StringBuilder();
        if (this.R$dimen != null) {
            if (this.MediaSessionCompat$ResultReceiverWrapper.offers != null && this.MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0) {
                for (final TMOfferModel offer : this.MediaSessionCompat$ResultReceiverWrapper.offers) {
                    for (final Integer offerId : errorOfferIds) {
                        if (offerId.intValue() == offer.offerId) {
                            offer.isSelected = false;
                            this.R$dimen = null;
                            sb.append(offer.title);
                            this.R$layout();
                            break;
                        }
                    }
                }
            } else {
                sb.append(this.R$dimen.title);
                this.R$dimen = null;
                this.R$layout();
            }
        }
        if (this.R$id != null) {
            if (this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers != null && this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.size() > 0) {
                for (final TMOfferModel offer : this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers) {
                    for (final Integer offerId : errorOfferIds) {
                        if (offerId.intValue() == offer.offerId) {
                            offer.isSelected = false;
                            this.R$id = null;
                            // Payment offer titles go on separate lines. For example, a rejected
                            // offer "A" and payment offer "B" give the sub message "A\nB".
                            if (sb.length() > 0) {
                                sb.append("\n");
                            }
                            sb.append(offer.title);
                            final RecyclerView.write adapter = this.getLifecycle;
                            if (adapter != null) {
                                adapter.notifyItemChanged(this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.indexOf(offer));
                            }
                            break;
                        }
                    }
                }
            } else {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(this.R$id.title);
                this.R$id = null;
            }
        }
        // The server message is only a fallback, used when no offer title was collected.
        if (sb.length() == 0 && !badPositionIndexes.RemoteActionCompatParcelizer(errorMsg)) {
            sb.append(errorMsg);
        }
        final String message = this.getString(R.string.tablemap_booking_confirm_error_467);
        final String subMessage = sb.toString();
        final BookingFlowErrorDialogFragment reloadBookingPreviewDialogFragment = new BookingFlowErrorDialogFragment();
        final Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("subMessage", subMessage);
        args.putBoolean("isOfferTitle", true);
        args.putString("btnString", this.getString(R.string.close));
        reloadBookingPreviewDialogFragment.setArguments(args);
        reloadBookingPreviewDialogFragment.IconCompatParcelizer = new h5Pay(this);
        final setTitleOptional supportFragmentManager = this.getActivity().getSupportFragmentManager();
        final setShowingForActionMode mFragmentManager = new setTabContainer(supportFragmentManager);
        mFragmentManager.IconCompatParcelizer(0, reloadBookingPreviewDialogFragment, BookingFlowErrorDialogFragment.class.getName(), 1);
        mFragmentManager.AudioAttributesCompatParcelizer();
    }

    /**
     * Opens the promo code screen for members, or the phone verification flow for guests. Request
     * code 1115 acts as a lock: while it stays in the set, later calls return without launching a
     * second screen.
     */
    private void create() {
        synchronized (this) {
            if (!AuthStore.getIsGuest()) {
                if (this.onNightModeChanged.contains(1115)) {
                    return;
                }
                this.onNightModeChanged.add(1115);
                final Intent intent = new Intent(this.getActivity(), AddPromoCodeActivity.class);
                final Bundle args = new Bundle();
                args.putString("apiParams", this.setMultiChoiceItems());
                if (this.MediaSessionCompat$ResultReceiverWrapper != null && this.MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) {
                    // Only the first applied promo code is handed on, even when several are
                    // present.
                    args.putString("code", (this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0)).promoCode);
                }
                intent.putExtra("EXTRA_TYPE", 6);
                if (this.MediaSessionCompat$ResultReceiverWrapper != null) {
                    intent.putExtra("EXTRA_TIME_SLOT", this.MediaSessionCompat$ResultReceiverWrapper.timeSlotId);
                }
                intent.putExtra("EXTRA_BOOKING_DATE", this.MediaMetadataCompat);
                intent.putExtra("EXTRA_POI_ID", this.onSaveInstanceState);
                if (this.getArguments() != null) {
                    final String id = this.getArguments().getString("bookingId");
                    if (!TextUtils.isEmpty(id)) {
                        // Integer.parseInt throws when bookingId is not numeric. Only an empty or
                        // missing id is skipped.
                        intent.putExtra("EXTRA_BOOKING_ID", Integer.parseInt(id));
                    }
                    // getInt returns 0 when the key is absent, so only a positive id is sent.
                    final int menuId = this.getArguments().getInt("bookingMenuId");
                    if (menuId > 0) {
                        intent.putExtra("EXTRA_BOOKING_MENU", String.valueOf(menuId));
                    }
                }
                intent.putExtra("EXTRA_PROMO_CODE", this.onPostCreate);
                intent.putExtra("EXTRA_IS_FROM_BOOKING_PREVIEW", true);
                intent.putExtras(args);
                this.startActivityForResult(intent, 1115);
            }
            else {
                // Guests have to verify their phone number before using a promo code
                this.setOnItemSelectedListener = true;
                this.AudioAttributesImplApi21Parcelizer();
            }
        }
    }

    /**
     * Shows the promo code error dialog and also writes the same message into the inline error
     * view. For 417, errorModel must be non-null because getReasonCode is called without a check.
     * Code 495 does check for null.
     */
    protected final void AudioAttributesCompatParcelizer(final int errorCode, final BookingModel errorModel) {
        final Bundle data = new Bundle();
        final ChooseOperationDialogFragment f = new ChooseOperationDialogFragment();
        String message = "";
        switch (errorCode) {
            case 417: {
                final int reasonCode = errorModel.getReasonCode();
                switch (reasonCode) {
                    case 500:
                    case 510: {
                        message = this.getString(R.string.promo_code_error_invalid);
                        break;
                    }
                    case 520: {
                        message = this.getString(R.string.promo_code_error_invalid_service);
                        break;
                    }
                    case 530: {
                        message = this.getString(R.string.promo_code_error_quota_filled);
                        break;
                    }
                    case 540: {
                        if (errorModel.getDetail() != null && errorModel.getDetail().promoCode != null) {
                            message = this.getString(R.string.promo_code_error_invalid_peruser_limit, new Object[] { errorModel.getDetail().promoCode.maxPerUserQuota });
                            break;
                        }
                        if (errorModel.getAdditionalInfo() != null) {
                            message = this.getString(R.string.promo_code_error_invalid_peruser_limit, new Object[] { errorModel.getAdditionalInfo().maxPerUserQuota });
                            break;
                        }
                        message = this.getString(R.string.promo_code_error_quota_filled);
                        break;
                    }
                    case 550: {
                        message = this.getString(R.string.promo_code_error_invalid_poi);
                        break;
                    }
                    case 560: {
                        if (errorModel.getDetail() != null && errorModel.getDetail().promoCode != null) {
                            // The prefix is onDestroy, followed by the minimum amount as formatted
                            // by Fn.read.
                            message = this.getString(R.string.promo_code_error_invalid_amount, new Object[] { this.onDestroy + Fn.read(errorModel.getDetail().promoCode.minimumAmount) });
                            break;
                        }
                        if (errorModel.getAdditionalInfo() != null && !badPositionIndexes.RemoteActionCompatParcelizer(errorModel.getAdditionalInfo().priceTag)) {
                            message = this.getString(R.string.promo_code_error_invalid_amount, new Object[] { errorModel.getAdditionalInfo().priceTag });
                            break;
                        }
                        // With neither a detail promo code nor a price tag, the message stays
                        // empty.
                        break;
                    }
                    default: {
                        message = "";
                        break;
                    }
                }
                break;
            }
            case 490:
            case 492: {
                message = this.getString(R.string.promo_code_error_invalid);
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.write = new readFully(this);
                break;
            }
            case 491: {
                message = this.getString(R.string.promo_code_error_invalid_poi);
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.write = new OnDeviceProcessingManager$2(this);
                break;
            }
            case 493: {
                message = this.getString(R.string.promo_code_error_invalid_dining_date);
                data.putString("positiveBtnString", this.getString(R.string.tablemap_booking_amend_booking));
                f.write = this.R$drawable;
                break;
            }
            case 494: {
                message = this.getString(R.string.promo_code_error_quota_filled);
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.write = new ViewIndexer(this);
                break;
            }
            case 495: {
                if (errorModel != null && errorModel.getArguments() != null) {
                    message = this.getString(R.string.promo_code_error_invalid_peruser_limit, new Object[] { errorModel.getArguments().quotaPerHead });
                }
                else {
                    message = this.getString(R.string.promo_code_error_quota_filled);
                }
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.write = new DeviceUtil(this);
                break;
            }
            default: {
                message = "";
                break;
            }
        }
        data.putString("message", message);
        data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
        data.putString("negativeBtnString", this.getString(R.string.promo_code_edit_dialog_delete));
        f.setArguments(data);
        f.write = new createRootDirectoryIfNecessary(this);
        f.read = new checkElementIndex(this);
        final setTitleOptional supportFragmentManager = this.getActivity().getSupportFragmentManager();
        final setShowingForActionMode mFragmentManager = new setTabContainer(supportFragmentManager);
        mFragmentManager.IconCompatParcelizer(0, f, ChooseOperationDialogFragment.class.getName(), 1);
        mFragmentManager.AudioAttributesCompatParcelizer();
        // The message is read back from the bundle, so the inline view shows exactly what the
        // dialog shows.
        final String errMsg = data.getString("message");
        this.onKeyDown.setVisibility(View.VISIBLE);
        this.onConfigurationChanged.setText(errMsg);
        this.getActivity().runOnUiThread(new copy.AudioAttributesCompatParcelizer(this));
    }

    /**
     * This method and the next three all lead to the same promo code flow, so the 1115 lock covers
     * every entry point.
     */
    public final void getOnBackPressedDispatcher() {
        this.create();
    }

    public final void ComponentActivity$2() {
        this.create();
    }

    public final void onRetainNonConfigurationInstance() {
        this.create();
    }

    /**
     * This overload takes no arguments, so it is not the Fragment lifecycle onCreate.
     */
    public final void onCreate() {
        this.create();
    }

    /**
     * This overload takes no arguments, so it is not the Fragment lifecycle callback that takes a
     * Bundle.
     */
    public final void onSaveInstanceState() {
        this.valueOf();
    }

    /**
     * Drops the entered promo code, shows the loading dialog and requests the preview again.
     * setView marks that this reload came from removing the code.
     */
    private void valueOf() {
        this.onPostCreate = null;
        this.onRetainCustomNonConfigurationInstance = readFile.AudioAttributesCompatParcelizer(this.getActivity());
        this.setView = true;
        BookingManager.getInstance().getBookingPreviewData(this.onCreate, this.setMultiChoiceItems(), this.access$001, this);
    }

    /**
     * Opens phone verification once per pending request. The value 1114 in the set blocks repeat
     * launches, and it equals the static field read. The current bookings userInfo must be
     * non-null.
     */
    protected final void AudioAttributesImplApi21Parcelizer() {
        synchronized (this) {
            if (!this.onNightModeChanged.contains(1114)) {
                this.onNightModeChanged.add(1114);
                final Bundle args = new Bundle();
                args.putInt("phoneAreaCodeId", this.getViewModelStore);
                // Strips "+ " first, then any remaining "+". For example, "+ 44" and "+44" both
                // become "44".
                args.putString("phoneCode", this.dispatchKeyEvent.getText().toString().replace("+ ", "").replace("+", ""));
                args.putString("phoneNum", this.MediaSessionCompat$ResultReceiverWrapper.userInfo.phone);
                args.putParcelableArrayList("phoneAreaList", (ArrayList) this.getDrawerToggleDelegate);
                Intent intent;
                // The no-verify screen is used only when a phone number is typed and the call did
                // not come from the guest promo path.
                if (this.getSupportActionBar.getText().length() != 0 && !this.setOnItemSelectedListener) {
                    intent = new Intent(this.getActivity(), PhoneNoVerifyActivity.class);
                }
                else {
                    intent = new Intent(this.getActivity(), PhoneVerificationActivity.class);
                }
                intent.putExtras(args);
                this.startActivityForResult(intent, 1114);
            }
        }
    }

}
