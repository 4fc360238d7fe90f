package com.norvitix.android.ui.activity.bookingflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingFlowResultActivity;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FSRedeemPromoCodeFragment;
import com.norvitix.android.ui.activity.webview.PaymentWebViewActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.MyNumberPicker;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.util.analytics.ThirdPartyAnalyticsHelperBase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.Fn;
import unnamed.MediaSessionCompat$Token;
import unnamed.Objects$1;
import unnamed.badPositionIndexes;
import unnamed.fetchTradeToken;
import unnamed.getPreviousDigest;
import unnamed.onViewCaptured;
import unnamed.readFile;
import unnamed.readFile$3;
import unnamed.setShowingForActionMode;
import unnamed.setTabContainer;
import unnamed.setTitleOptional;
import unnamed.value;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment
        implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {

    /**
     * Bundle key under which the current special-request text is passed to the special-request
     * screen.
     */
    public static String AudioAttributesCompatParcelizer_3 = "special_request";
    public static String IconCompatParcelizer = "booking_time_slot_model";
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    protected int R$attr;

    /**
     * Pulls focus to the view on touch. Returning false leaves the event unconsumed, so the view's
     * normal touch handling still runs.
     */
    public static boolean read(View view) {
        view.requestFocusFromTouch();
        return false;
    }

    /**
     * Swaps in a fresh time-slot model but keeps the user, diner and payment choices already
     * entered. The old values must be read before the field is reassigned on the next lines, or
     * they would be lost.
     */
    private void read(BookingTimeSlotModel model) {
        BookingTimeSlotModel.BookingTimeSlotUserInfo localBookingTimeSlotUserInfo = MediaSessionCompat$ResultReceiverWrapper.userInfo;
        BookingTimeSlotModel.BookingTimeSlotUserInfo localBookingTimeSlotUserInfo1 = MediaSessionCompat$ResultReceiverWrapper.dinerInfo;
        model.paymentMethod = MediaSessionCompat$ResultReceiverWrapper.paymentMethod;

        MediaSessionCompat$ResultReceiverWrapper = model;

        model.userInfo = localBookingTimeSlotUserInfo;
        model.dinerInfo = localBookingTimeSlotUserInfo1;
        setOnItemSelectedListener();

        // One-shot flag: the contact and request fields are copied across only on the first model
        // applied after it is set.
        if (setTitle) {
            setTitle = false;
            MediaSessionCompat$ResultReceiverWrapper.userInfo = model.userInfo;
            MediaSessionCompat$ResultReceiverWrapper.dinerInfo = model.dinerInfo;
            MediaSessionCompat$ResultReceiverWrapper.specialRequestTags = model.specialRequestTags;
            MediaSessionCompat$ResultReceiverWrapper.allergies = model.allergies;
            MediaSessionCompat$ResultReceiverWrapper.hideFoodAllergies = model.hideFoodAllergies;
            MediaSessionCompat$ResultReceiverWrapper.hideSpecialRequest = model.hideSpecialRequest;
            MediaSessionCompat$ResultReceiverWrapper.remark = model.remark;
            values();
        }

        AlertController$RecycleListView();
        Experimental$Level();
        R$styleable();
        setHasDecor();
        setMessage();
        R$style();
        setNegativeButton();
        RemoteActionCompatParcelizer();
        setOnKeyListener();
        R$bool();
        // The list is set up only once, and the flag is cleared right after.
        if (addContentView) {
            setCursor();
            addContentView = false;
        }
        R$anim();
    }
    
    
    /**
     * The btn_booking case has no break and falls into default, which does nothing.
     */
    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.photo_code:
                RemoteActionCompatParcelizer((TextView) paramView);
                break;

            case R.id.user_sex:
                TextView sexView = (TextView) paramView;
                String[] appellations = getResources().getStringArray(R.array.login_appellation_array);
                FSRedeemPromoCodeFragment.AudioAttributesCompatParcelizer listener =
                        new FSRedeemPromoCodeFragment.AudioAttributesCompatParcelizer(this, sexView, appellations);
                MediaSessionCompat$Token.AudioAttributesCompatParcelizer builder =
                        new MediaSessionCompat$Token.AudioAttributesCompatParcelizer(getDefaultViewModelProviderFactory);
                builder.setItems(appellations, listener);
                builder.show();
                break;
            case R.id.specail_request_layout:
                // The request code in the synchronized set blocks a second launch. While 1110 is
                // in the set, repeated taps do not open the special-request screen again.
                synchronized (this) {
                    if (onNightModeChanged.contains(1110)) {
                        break;
                    }

                    onNightModeChanged.add(1110);
                    Intent intent = new Intent(getDefaultViewModelProviderFactory, BookingSpecialRequestActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(BookingPreviewFragment.AudioAttributesCompatParcelizer_3, onPostResume);
                    bundle.putParcelableArrayList(BookingSpecailRequestFragment.AudioAttributesCompatParcelizer,
                            onPrepareSupportNavigateUpTaskStack);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1110);
                }
                break;

            case R.id.btn_booking:
                setCustomTitle();

            default:
                break;
        }
    }

    /**
     * Shows a tooltip pointing down at the quantity picker for 5000 ms. Nothing is shown if the
     * picker is not in the layout.
     */
    protected final void ComponentActivity$3() {
        int[] quantityLocationOnScreen = new int[2];
        View quantityShowRegion = rootView.findViewById(R.id.quantity_picker);
        if (quantityShowRegion != null) {
            quantityShowRegion.getLocationOnScreen(quantityLocationOnScreen);
            BubbleMaker bubbleMaker = new BubbleMaker(this.getContext(),
                    this.getResources().getString(R.string.booking_menu_quantity_tooltip));
            bubbleMaker.dismissTime(5000)
                    .make(quantityShowRegion, BubbleStyle.ArrowDirection.Down, 0);
        }
    }

    /**
     * Adds up the quantities of the selected menus, skipping null entries and quantities of zero
     * or less. With quantities 2 and 3 the total is 5.
     */
    private void setCustomTitle() {
        int currentQuantity = 0;
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null) {
            for (BookingMenuModel menuModel : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menuModel != null && menuModel.quantity > 0) {
                    currentQuantity += menuModel.quantity;
                }
            }
        }
        // If the total differs from R$attr, the first tap only scrolls to the picker and shows the
        // tooltip. Clearing show makes the next tap go on to submit. For example, with R$attr = 4
        // and a total of 5, one extra tap is needed.
        if (show && MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected
                && currentQuantity != R$attr) {
            // the menu quantity changed: point the user at the quantity picker once
            float quantityY = Experimental$Level.getY();
            // Adds a 21dp margin, converted to pixels for the current screen density, to the
            // scroll target.
            float paddingDp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    21,
                    getResources().getDisplayMetrics()
            );
            getSavedStateRegistry.scrollTo(0, (int) (quantityY + paddingDp));
            ComponentActivity$3();
            show = false;
        } else {
            // When editing a booking, the diner's details replace the user's details, and the
            // phone is marked as available before submitting.
            if (getArguments().getBoolean("is_edit_booking")) {
                MediaSessionCompat$ResultReceiverWrapper.userInfo = MediaSessionCompat$ResultReceiverWrapper.dinerInfo;
                MediaSessionCompat$ResultReceiverWrapper.userInfo.isAvailablePhone = true;
            }
            setCancelable();
        }
    }

    protected final void read(BookingModel model) {
        SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.tablemap_booking_deposit_holding_time));
        bundle.putString("btnString", getString(R.string.button_continue));
        dialog.setArguments(bundle);
        dialog.setCancelable(true);

        dialog.AudioAttributesCompatParcelizer = new ThirdPartyAnalyticsHelperBase.IconCompatParcelizer(this, model);
        dialog.write = new fetchTradeToken(this, model);

        setTitleOptional supportFragmentManager = getActivity().getSupportFragmentManager();
        setShowingForActionMode transaction = new setTabContainer(supportFragmentManager);
        transaction.IconCompatParcelizer(0,
                dialog, SingleButtonConfirmDialogFragment.class.getName(), 1);
        transaction.AudioAttributesCompatParcelizer();
    }

    public final void RemoteActionCompatParcelizer(BookingModel model) {
        IconCompatParcelizer(model.getUrl());
    }

    /**
     * Single & is used, not &&, so every validator runs and each one can show its own error in one
     * pass. Keep() forces the invalid path even when all checks pass.
     */
    private void setCancelable() {
        // form is not valid
        if (!(setIcon() & setItems() & setInverseBackgroundForced() & (ComponentActivity$2.getVisibility() != View.VISIBLE)) || Keep()) {
            getActivity().runOnUiThread(new Objects$1(this));
            return;
        }
        if (!setIconAttribute() && !write()) {
            // A dialog that is already showing means a submit is in progress. A second call
            // returns without starting another.
            if (onRetainCustomNonConfigurationInstance != null) {
                return;
            }

            onRetainCustomNonConfigurationInstance = readFile.AudioAttributesCompatParcelizer(getActivity());
            IconCompatParcelizer();
        }
    }

    /**
     * A poiId of 0 is treated as unset and replaced with onSaveInstanceState before the result
     * screen is opened. This screen is then closed with a back press.
     */
    protected final void AudioAttributesCompatParcelizer(String resultMessage, BookingModel booking) {
        rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
        if (onRetainNonConfigurationInstance.poiId == 0) {
            onRetainNonConfigurationInstance.poiId = onSaveInstanceState;
        }
        BookingFlowResultActivity.AudioAttributesCompatParcelizer(this, onRetainNonConfigurationInstance,
                booking.getBookingId(),
                getArguments().getInt("countryId"), setSingleChoiceItems,
                resultMessage, booking.getShowAsiaMilesBanner(),
                booking);
        getActivity().onBackPressed();
    }

    /**
     * Request code 1113 guards the payment page the same way 1110 guards the special-request
     * screen: only the first call shows the dialog and starts the activity.
     */
    public void IconCompatParcelizer(String paymentLink) {
        synchronized (this) {
            if (onNightModeChanged.contains(1113)) {
                return;
            }
            onNightModeChanged.add(1113);
            onRetainCustomNonConfigurationInstance = readFile.AudioAttributesCompatParcelizer(getActivity());
            Intent intent = new Intent(getDefaultViewModelProviderFactory, PaymentWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("booking_payment_url", paymentLink);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1113);
        }
    }

    /**
     * The phone area list is loaded lazily from RegionManager. No picker is shown when the list is
     * empty. No picker is shown either when there is only one area and its code already matches
     * the user's.
     */
    private void RemoteActionCompatParcelizer(final TextView code) {
        if (getDrawerToggleDelegate == null) {
            getDrawerToggleDelegate = RegionManager.AudioAttributesCompatParcelizer(this.getDefaultViewModelProviderFactory.getApplicationContext()).IconCompatParcelizer;
        }

        if (getDrawerToggleDelegate == null || getDrawerToggleDelegate.size() <= 0) {
            return;
        }

        if (getDrawerToggleDelegate.size() == 1
                && MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode == getDrawerToggleDelegate.get(0).phoneAreaCode) {
            return;
        }

        List<String> list = new ArrayList<>();
        boolean found = false;
        // Starts as the user's area id. It is replaced by the list index of the matching area, or
        // by 0 when no area matches, because the picker works with indexes.
        int selectedPhoneCode = MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode;
        for (PhoneAreaModel area : getDrawerToggleDelegate) {
            if (MediaSessionCompat$ResultReceiverWrapper != null && MediaSessionCompat$ResultReceiverWrapper.userInfo != null
                    && MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode == area.phoneAreaCodeId) {
                selectedPhoneCode = getDrawerToggleDelegate.indexOf(area);
                found = true;
            }
            // Each label is the localized name, if any, then " +" and the code. For example, name
            // X with code 852 gives "X +852".
            StringBuilder builder = new StringBuilder();
            if (area.names != null) {
                builder.append(area.names.get(getString(R.string.name_lang_dict_key))).append(" ");
            }
            builder.append("+").append(area.phoneAreaCode);
            list.add(builder.toString());
        }
        // No phone code for this person was found, lets select the first one as default.
        if (!found && getDrawerToggleDelegate.size() > 0 && getDrawerToggleDelegate.get(0) != null) {
            selectedPhoneCode = 0;
        }

        String[] phoneAreaNames = list.toArray(new String[list.size()]);
        final onViewCaptured onAreaSelected = new onViewCaptured() {
            @Override
            public final void onCallback(Object result) {
                Integer index = (Integer) result;
                BookingPreviewFragment fragment = BookingPreviewFragment.this;
                // On OK the phone error is hidden and both the area id and the dialling code are
                // stored. getViewModelStore is kept equal to the chosen id because the length
                // check in setItems looks the area up by it.
                BookingPreviewFragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(fragment).setVisibility(View.GONE);
                PhoneAreaModel area = (PhoneAreaModel) BookingPreviewFragment.MediaSessionCompat$Token(fragment).get(index.intValue());
                code.setText(new StringBuilder("+").append(area.phoneAreaCode).toString());
                fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = area.phoneAreaCodeId;
                fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode = area.phoneAreaCode;
                fragment.getViewModelStore = area.phoneAreaCodeId;
                BookingPreviewFragment.access$6700(fragment);
            }
        };
        Context context = getDefaultViewModelProviderFactory;
        View pickerView = LayoutInflater.from(context).inflate(R.layout.number_picker_layout, null);
        final MyNumberPicker numberPicker = pickerView.findViewById(R.id.numberPicker);

        int maxSize = phoneAreaNames.length - 1;

        if (phoneAreaNames != null && phoneAreaNames.length > 0) {
            numberPicker.setDisplayedValues(phoneAreaNames);
            maxSize = phoneAreaNames.length - 1;
        }

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(maxSize);
        numberPicker.setValue(selectedPhoneCode);
        numberPicker.setFocusable(true);
        numberPicker.setFocusableInTouchMode(true);

        readFile.write(numberPicker);

        MediaSessionCompat$Token alertDialog = new MediaSessionCompat$Token.AudioAttributesCompatParcelizer(context)
                .setView(pickerView).setTitle("")
                .setPositiveButton(context.getString(R.string.ok), new readFile$3(onAreaSelected, numberPicker))
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
        // -1 and -2 are the standard dialog ids for the positive and negative buttons.
        TextView positiveButton = alertDialog.RemoteActionCompatParcelizer(-1);
        if (positiveButton != null) {
            positiveButton.setTextAppearance(context, R.style.O14M);
        }
        TextView negativeButton = alertDialog.RemoteActionCompatParcelizer(-2);
        if (negativeButton != null) {
            negativeButton.setTextAppearance(context, R.style.O14M);
        }

        TextView view = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        view.setTextAppearance(context, R.style.DE20M);
    }

    /**
     * The title is stored 1-based, so the first appellation (index 0) is saved as 1.
     */
    public final void write(TextView paramTextView, String[] paramVarArgs, int paramInt) {
        paramTextView.setText(paramVarArgs[paramInt]);
        this.MediaSessionCompat$ResultReceiverWrapper.userInfo.title = (paramInt + 1);
    }

    /**
     * An error that is already visible keeps this check failing until something hides it.
     */
    private boolean setItems() {
        if (ComponentActivity$2.getVisibility() == View.VISIBLE) {
            return false;
        }
        EditText phoneNumberView = rootView.findViewById(R.id.phono_num);
        if (phoneNumberView != null) {
            if (badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.phone)) {
                ComponentActivity$2.setVisibility(View.VISIBLE);
                getResources.setText(R.string.tablemap_booking_phone_number_hint);
                return false;
            } else if (getDrawerToggleDelegate != null) {
                for (PhoneAreaModel area : getDrawerToggleDelegate) {
                    if (area.phoneAreaCodeId == getViewModelStore) {
                        // Length is checked only when both bounds are positive. With min and max
                        // both 8, a 7-digit number shows the hint and fails.
                        if (area.maxLenPhone > 0 && area.minLenPhone > 0 &&
                                (phoneNumberView.getText().toString().length() > area.maxLenPhone
                                        || phoneNumberView.getText().toString().length() < area.minLenPhone)) {
                            ComponentActivity$2.setVisibility(View.VISIBLE);
                            getResources.setText(R.string.tablemap_booking_phone_number_hint);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    protected final void read(String paramString) {
        ComponentActivity$2.setVisibility(View.VISIBLE);
        getResources.setText(paramString);
        Objects$1 localObjects$1 = new Objects$1(this);
        getActivity().runOnUiThread(localObjects$1);
    }

    /**
     * The email is checked only when its error view exists. An empty email gets the hint text, and
     * a non-empty but badly formed one gets the invalid-email text.
     */
    private boolean setInverseBackgroundForced() {
        if (setNegativeButton != null) {
            boolean returnVal = true;
            String content = null;
            if (badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.email)) {
                content = this.getString(R.string.tablemap_booking_email_hint);
                returnVal = false;
            } else if (!Fn.MediaBrowserCompat$MediaItem(MediaSessionCompat$ResultReceiverWrapper.userInfo.email)) {
                content = this.getString(R.string.register_alert_invalid_email);
                returnVal = false;
            }
            if (!returnVal) {
                setMultiChoiceItems.setText(content);
                setNegativeButton.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return true;
    }

    /**
     * The registered diner name is used as a regular expression that must match the whole user
     * name. No registered name means the check passes. A null user name fails whenever a
     * registered name is set.
     */
    private boolean RestrictTo$Scope() {
        String regName = null;
        BookingTimeSlotModel model = MediaSessionCompat$ResultReceiverWrapper;
        if (model != null) {
            regName = model.regDinerName;
        }
        String userName = null;
        BookingTimeSlotModel.BookingTimeSlotUserInfo info = model != null ? model.userInfo : null;
        if (info != null) {
            userName = info.name;
        }
        if (regName == null || (userName != null && userName.matches(regName))) {
            return true;
        }
        return false;
    }

    protected int getViewModelStore;
    protected int onSaveInstanceState;
    public static int read = 1114;

    private TextView AlertController$RecycleListView;
    public View ComponentActivity$2;
    private View Experimental$Level;
    private TextView Keep;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    public View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    public CheckOverSizeTextView MediaSessionCompat$Token;
    private value R$anim;
    private View R$bool;
    private View R$style;
    public View R$styleable;
    private TextView RestrictTo$Scope;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> findViewById;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> getContext;
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    private List<PhoneAreaModel> getDrawerToggleDelegate;
    private TextView getResources;
    public NestedScrollView getSavedStateRegistry;
    private ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> onPrepareSupportNavigateUpTaskStack;
    protected Dialog onRetainCustomNonConfigurationInstance;
    protected PoiModel onRetainNonConfigurationInstance;
    private Bundle setCancelable;
    private RecyclerView setCursor;
    private TextView setHasDecor;
    private View setIcon;
    private CheckBox setIconAttribute;
    private TextView setInverseBackgroundForced;
    private View setItems;
    private View setMessage;
    private TextView setMultiChoiceItems;
    private View setNegativeButton;
    private boolean setSingleChoiceItems;
    private RecyclerView values;
    private String onPostResume = "";
    protected boolean ComponentActivity$3 = false;
    /**
     * Lets the quantity scroll and tooltip happen only once per fragment.
     */
    private boolean show = true;
    private boolean setView = false;
    private boolean addContentView = false;
    private boolean setOnKeyListener = false;
    /**
     * Holds the request codes of activities already launched. It is synchronized because it is
     * checked and updated inside synchronized blocks on this fragment.
     */
    private final Set<Integer> onNightModeChanged = Collections.synchronizedSet(new HashSet<>());

    private View.OnClickListener setCustomTitle = new getPreviousDigest.RemoteActionCompatParcelizer(this);

    private TextView.OnEditorActionListener setPositiveButton;
    private boolean setOnItemSelectedListener;
    private boolean setTitle;

}
