package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.member.RegisterFragment;
import com.norvitix.android.ui.activity.webview.PaymentWebViewFragment;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.ByteStreams;
import unnamed.Objects$ToStringHelper;
import unnamed.Objects$ToStringHelper$ValueHolder;
import unnamed.badPositionIndexes;
import unnamed.setShowingForActionMode;
import unnamed.setTabContainer;
import unnamed.setTitleOptional;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener,
        TimePicker.TimePickerCallback, View.OnFocusChangeListener {

    public static String AudioAttributesCompatParcelizer_3 = "special_request";
    public static String IconCompatParcelizer = "booking_time_slot_model";
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    /**
     * Matches request code 1114 handled in onActivityResult.
     */
    public static int read = 1114;
    private TextView AppCompatActivity;
    BookingModel ImmLeaksCleaner;
    private View InspectableProperty$ValueType;
    private TextView Keep;
    public CheckBox MediaBrowserCompat$ItemReceiver;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    protected String MediaMetadataCompat;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    protected int R$attr;
    protected TMOfferModel R$id;
    protected String R$integer;
    private TextView RestrictTo$Scope;
    private View create;
    private TextView dispatchKeyEvent;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> getContext;
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    private TextView getResources;
    public NestedScrollView getSavedStateRegistry;
    EditText getSupportActionBar;
    protected int getViewModelStore;
    private TextView onMenuItemSelected;
    private String onPostCreate;
    private ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> onPrepareSupportNavigateUpTaskStack;
    protected Dialog onRetainCustomNonConfigurationInstance;
    protected int onSaveInstanceState;
    private TextView onStop;
    private View performMenuItemShortcut;
    private Bundle setCancelable;
    private View setIcon;
    private CheckBox setIconAttribute;
    private TextView setMultiChoiceItems;
    private boolean setSingleChoiceItems;
    private LinearLayout valueOf;
    protected int onCreate = mRegionID;
    private String onPostResume = "";
    protected TMOfferModel R$dimen = null;
    private boolean setView = false;
    private boolean setOnKeyListener = false;
    /**
     * Synchronized because it can be touched from callbacks outside the main flow; holds request
     * codes still awaiting a result.
     */
    private final Set<Integer> onNightModeChanged = Collections.synchronizedSet(new HashSet<>());
    private boolean setOnItemSelectedListener;

    /**
     * Validates the booking name and returns true when it passes. The first failing rule wins, so
     * only one message is shown. With no error label bound, validation is skipped and the name is
     * treated as valid.
     */
    private boolean setIcon() {
        if (AppCompatActivity == null) return true;
        String errMsg;
        boolean valid = true;

        if (badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
            errMsg = getString(R.string.tablemap_booking_name_hint);
            valid = false;
        } else if (MediaSessionCompat$ResultReceiverWrapper.userInfo.name.length() < 2) {
            errMsg = getString(R.string.register_hint_length_username);
            valid = false;
        } else if (!RegisterFragment.IconCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
            errMsg = getString(R.string.register_hint_pure_numbers_input);
            valid = false;
        } else if (RegisterFragment.read(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
            errMsg = getString(R.string.register_hint_two_space_input);
            valid = false;
        } else if (badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.regDinerName) || RestrictTo$Scope()) {
            if (AudioAttributesCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
                errMsg = getString(R.string.booking_name_checking_error);
                valid = false;
            } else {
                errMsg = "";
            }
        } else {
            errMsg = getString(R.string.booking_name_checking_error);
            valid = false;
        }


        // The error view is only shown on failure; a passing check does not hide it.
        if (!valid) {
            performMenuItemShortcut.setVisibility(View.VISIBLE);
            AppCompatActivity.setText(errMsg);
        }

        return valid;

    }

    /**
     * Returns true (blocking submission) only when the age section is visible and its checkbox is
     * unchecked; a hidden section never blocks.
     */
    private boolean setIconAttribute() {
        if (InspectableProperty$ValueType.getVisibility() != View.VISIBLE) return false;

        if (!MediaBrowserCompat$ItemReceiver.isChecked()) {
            Objects$ToStringHelper$ValueHolder holder = new Objects$ToStringHelper$ValueHolder(getContext(), rootView);
            holder.MediaBrowserCompat$CustomActionResultReceiver = R.color.red_error_bg;
            holder.RemoteActionCompatParcelizer(-1, getString(R.string.booking_form_check_age));
            return true;
        } else {
            return false;
        }

    }

    private boolean write() {
        // True only when that section is shown and its box is unticked.
        return setIcon.getVisibility() == View.VISIBLE && !setIconAttribute.isChecked();
    }

    /**
     * Returns true when offers or menus are available but none is picked, after scrolling to and
     * highlighting the offer section. Returns false when the setOnKeyListener flag is set or when
     * there is nothing to choose from.
     */
    private boolean Keep() {
        if (setOnKeyListener) {
            return false;
        }

        boolean noTimeMenuOffer =
                (MediaSessionCompat$ResultReceiverWrapper.offers == null || MediaSessionCompat$ResultReceiverWrapper.offers.size() <= 0)
                        && (MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected
                        || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels == null
                        || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() <= 0);
        if (noTimeMenuOffer) {
            return false;
        }

        boolean noSelectedOffer = true;

        if (MediaSessionCompat$ResultReceiverWrapper.offers != null && MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0) {
            for (TMOfferModel model : MediaSessionCompat$ResultReceiverWrapper.offers) {
                if (model.isSelected) {
                    noSelectedOffer = false;
                    break;
                }
            }
        }

        // check booking menu
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null
                && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0 && MediaBrowserCompat$SearchResultReceiver.isSelected) {
            for (BookingMenuModel model : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                // A menu counts as picked only when at least one item has a quantity above zero.
                if (model.quantity > 0) {
                    noSelectedOffer = false;
                    break;
                }
            }
        }

        // nothing picked: scroll to the offer section and highlight it
        if (noSelectedOffer) {
            getSavedStateRegistry.smoothScrollTo(0, rootView.findViewById(R.id.booking_or_payment_offer_layout).getBottom());
            getResources();
            // A fixed ARGB colour int for the highlight.
            onMenuItemSelected.setTextColor(-1749466);
        }

        return noSelectedOffer;
    }
    /**
     * Builds the JSON request body for the booking. The menu items and the argument offer are
     * alternatives; the selected offer in R$id is added in either case.
     */
    private String setMultiChoiceItems() {
        JSONObject body = new JSONObject();
        try {
            JSONArray array;
            body.put("PoiID", onSaveInstanceState);
            body.put("regionId", onCreate);
            body.put("seat", R$attr);
            body.put("timeSlot", R$integer);
            body.put("bookingDate", MediaMetadataCompat);
            array = new JSONArray();


            // select booking menu
            if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected
                    && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null
                    && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
                JSONArray bookingMenuArray = new JSONArray();
                if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected) {
                    for (BookingMenuModel model : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                        // Only items with a positive quantity are sent, so a selected menu with
                        // all quantities at 0 yields an empty bookingMenu array.
                        if (model.quantity > 0) {
                            JSONObject offer = new JSONObject();
                            offer.put("quantity", model.quantity);
                            offer.put("bookingMenuId", model.bookingMenuId);
                            bookingMenuArray.put(offer);
                        }
                    }
                }
                body.put("bookingMenu", bookingMenuArray);
            } else {
                // -1 is the "absent" marker, checked before offerId, so a bookingMenuId argument
                // wins over offerId and R$dimen.
                if (getArguments().getInt("bookingMenuId", -1) != -1) {
                    body.put("bookingMenuId", getArguments().getInt("bookingMenuId"));
                } else if (getArguments().getString("offerId") != null) {
                    // A non-numeric offerId argument throws here and the catch below swallows it,
                    // so every later field (the selected offer, bookingId, checkSum, promoCode) is
                    // left out of the body, yet the partly built JSON is still returned.
                    array.put(Integer.parseInt(getArguments().getString("offerId")));
                } else if (R$dimen != null) {
                    array.put(R$dimen.offerId);
                }

            }

            // select offer
            if (R$id != null) {
                // This runs after the menu and argument branches, so offerIds can hold two ids,
                // e.g. an argument offer 12 plus a selected offer 34 gives [12,34].
                array.put(R$id.offerId);
            }

            // offerIds is omitted entirely rather than sent as an empty array.
            if (array.length() > 0) {
                body.put("offerIds", array);
            }
            if (getArguments().getBoolean("is_edit_booking")) {
                body.put("bookingId", getArguments().getString("bookingId"));
            }
            if (!badPositionIndexes.RemoteActionCompatParcelizer(getArguments().getString("checkSum"))) {
                body.put("checkSum", getArguments().getString("checkSum"));
            }
            if (!badPositionIndexes.RemoteActionCompatParcelizer(onPostCreate)) {
                body.put("promoCode", onPostCreate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    // ============================================================
    // Lifecycle Callbacks
    // ============================================================
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an NorviTixSuperActivity; any other activity throws ClassCastException
        // here.
        getDefaultViewModelProviderFactory = (NorviTixSuperActivity) activity;
    }

    @Override
    public void onDetach() {
        // Cleared on detach, so the host reference is null whenever the fragment is not attached.
        getDefaultViewModelProviderFactory = null;
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removed for every result, including cancellations, so a request code never stays in the
        // pending set once its screen returns.
        onNightModeChanged.remove(requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1110 && data != null && data.getExtras() != null) {
                StringBuilder req = new StringBuilder();
                onPrepareSupportNavigateUpTaskStack = data.getExtras().getParcelableArrayList(BookingSpecailRequestFragment.AudioAttributesCompatParcelizer);
                if (MediaSessionCompat$ResultReceiverWrapper != null) {
                    MediaSessionCompat$ResultReceiverWrapper.specialRequestTags = onPrepareSupportNavigateUpTaskStack;
                }
                // Tags and free text are joined with different separators: selected tags "A" and
                // "B" plus the remark "late" display as "A,B, late".
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest s : onPrepareSupportNavigateUpTaskStack) {
                    if (s.selected) {
                        if (req.length() != 0) {
                            req.append(",");
                        }
                        req.append(s.name);
                    }
                }
                onPostResume = data.getExtras().getString(AudioAttributesCompatParcelizer_3);
                if (!badPositionIndexes.RemoteActionCompatParcelizer(onPostResume)) {
                    // The remark is written back only when the model already has a non-null
                    // remark; otherwise the text only updates the label.
                    if (MediaSessionCompat$ResultReceiverWrapper != null && MediaSessionCompat$ResultReceiverWrapper.userInfo != null
                            && MediaSessionCompat$ResultReceiverWrapper.userInfo.remark != null) {
                        MediaSessionCompat$ResultReceiverWrapper.userInfo.remark = onPostResume;
                    }
                    if (req.length() != 0) {
                        req.append(", ");
                    }
                    req.append(onPostResume);
                }
                onStop.setText(req.toString());
            } else if (requestCode == 1111) {
                IconCompatParcelizer();
            } else if (requestCode == 1112) {
                if (onRetainCustomNonConfigurationInstance != null) {
                    // The progress dialog is dismissed and cleared before the back press.
                    onRetainCustomNonConfigurationInstance.dismiss();
                    onRetainCustomNonConfigurationInstance = null;
                }
                if (getActivity() instanceof BookingFlowActivity) {
                    ((BookingFlowActivity) getActivity()).IconCompatParcelizer = true;
                }
                if (data != null) {
                    ImmLeaksCleaner = data.getParcelableExtra("resultModel");
                }

                getActivity().onBackPressed();
            } else if (requestCode == 1113) {
                String urlStr = "";
                if (data != null) {
                    urlStr = data.getStringExtra("booking_payment_result_url");
                }
                if (urlStr != null) {
                    Map<String, String> query = new HashMap<>();
                    query.put("booking_payment_result_url", urlStr);
                    query.put("countryId", String.valueOf(getArguments().getInt("countryId")));
                    // The result URL is reported to the server whenever it is non-null, including
                    // when it turns out to be the cancelled URL handled just below.
                    BookingManager.getInstance().bookingPaymentResult(query, new BookingPreviewFragment$8(this, urlStr), this);
                }
                // A null URL skips both the server call and the cancel path, so it falls through
                // to the deposit tracking event.
                if (urlStr != null && urlStr.contains(PaymentWebViewFragment.read)) {
                    if (onRetainCustomNonConfigurationInstance != null) {
                        onRetainCustomNonConfigurationInstance.dismiss();
                        onRetainCustomNonConfigurationInstance = null;
                    }
                    RemoteActionCompatParcelizer();
                    // Any host that is not a BookingFlowActivity is cast to BookingEditActivity,
                    // so only those two hosts are supported here.
                    if (getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                        ((BookingFlowActivity) getDefaultViewModelProviderFactory).read = true;
                    } else {
                        ((BookingEditActivity) getDefaultViewModelProviderFactory).RemoteActionCompatParcelizer = true;
                    }
                    showSingleConfirmButtonDialog(getString(R.string.tablemap_booking_deposit_cancelled),
                            getString(R.string.ok),
                            new BookingPreviewFragment$10(), true);
                    rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);

                } else {
                    ByteStreams.IconCompatParcelizer().IconCompatParcelizer(getActivity(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.TMDEPOSIT.getGaTagName());
                }
            } else if (requestCode == 1114) {
                if (data != null) {
                    setSingleChoiceItems = data.getBooleanExtra("isNewUser", false);
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(data.getStringExtra("phone"))) {
                        getSupportActionBar.setText(data.getStringExtra("phone"));
                    }
                    PhoneAreaModel model = data.getParcelableExtra("selectPhoneAreaModel");
                    if (model != null) {
                        dispatchKeyEvent.setText("+" + model.phoneAreaCode);
                        getViewModelStore = model.phoneAreaCodeId;
                    }
                }
                // The flag is cleared before create() so a later 1114 result takes the
                // setCancelable() path unless it is set again.
                if (setOnItemSelectedListener) {
                    setOnItemSelectedListener = false;
                    create();
                } else {
                    setCancelable();
                }
            } else if (requestCode == 1115) {
                if (data != null && data.getParcelableExtra(IconCompatParcelizer) instanceof BookingTimeSlotModel) {
                    // Marks that a slot model came back from 1115, which replaces the current one.
                    setView = true;
                    MediaSessionCompat$ResultReceiverWrapper = data.getParcelableExtra(IconCompatParcelizer);
                    write(data.getIntExtra("code", -1), MediaSessionCompat$ResultReceiverWrapper);
                } else {
                    valueOf();
                }
            } else if (requestCode == 1116) {
                BookingModel model = new BookingModel();
                // Assumes 1116 always returns data with a bookingId extra.
                model.setBookingId(data.getStringExtra("bookingId"));
                AudioAttributesCompatParcelizer(getArguments().getBoolean("is_edit_booking") ? getString(R.string.tablemap_booking_update_title) : getString(R.string.tablemap_booking_success_title), model);
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1113) {
            if (onRetainCustomNonConfigurationInstance != null) {
                onRetainCustomNonConfigurationInstance.dismiss();
                onRetainCustomNonConfigurationInstance = null;
            }
            // Same deposit-cancelled handling as the OK branch above.
            rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
            RemoteActionCompatParcelizer();
            if (getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                ((BookingFlowActivity) getDefaultViewModelProviderFactory).read = true;
            } else {
                ((BookingEditActivity) getDefaultViewModelProviderFactory).RemoteActionCompatParcelizer = true;
            }
            showSingleConfirmButtonDialog(getString(R.string.tablemap_booking_deposit_cancelled),
                    getString(R.string.ok),
                    new BookingPreviewFragment$10(), true);
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1111) {
            if (onRetainCustomNonConfigurationInstance != null) {
                onRetainCustomNonConfigurationInstance.dismiss();
                onRetainCustomNonConfigurationInstance = null;
            }
        } else {
            // Result code 2 on 1115 means the promo code was removed: clearing onPostCreate keeps
            // promoCode out of the next request body, and the refreshed slot model is applied as
            // on success.
            if (resultCode == 2 && requestCode == 1115 && data != null) {
                Toast.makeText(getContext(), R.string.promo_code_delete_toast, Toast.LENGTH_LONG).show();
                onPostCreate = null;
                MediaSessionCompat$ResultReceiverWrapper = data.getParcelableExtra(IconCompatParcelizer);
                write(data.getIntExtra("code", -1), MediaSessionCompat$ResultReceiverWrapper);
            } else if (requestCode == 1114) {
                new Objects$ToStringHelper$ValueHolder(getContext(), rootView)
                        .RemoteActionCompatParcelizer(-1, getString(R.string.promocode_register_error_exit));
                setOnItemSelectedListener = false;
            }
        }
    }

    protected final void read(int status) {
        boolean shouldClose = true;
        String message = getString(R.string.tablemap_booking_deposit_unknown_error);
        // Only 460 keeps the dialog open; 461 and every other status get the auto-closing dialog.
        if (status == 460) {
            message = getString(R.string.tablemap_booking_payment_error_460);
            shouldClose = false;
        } else if (status == 461) {
            message = getString(R.string.tablemap_booking_payment_error_461);
        }

        SingleButtonConfirmDialogFragment singleButtonDialog = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("btnString", getString(R.string.ok));
        singleButtonDialog.setArguments(bundle);
        setTitleOptional fm = getNorviTixSuperActivity().getSupportFragmentManager();
        setShowingForActionMode transaction = new setTabContainer(fm);
        transaction.IconCompatParcelizer(0, singleButtonDialog, SingleButtonConfirmDialogFragment.class.getName(), 1);
        transaction.AudioAttributesCompatParcelizer();
        if (shouldClose) {
            // The delayed task is posted 2000 ms after the commit, and only when shouldClose is
            // set.
            rootView.postDelayed(new Objects$ToStringHelper(this, singleButtonDialog), 2000);
        }
    }
}
