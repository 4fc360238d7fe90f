package com.norvitix.android.ui.activity.bookingflow;

import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.ConfirmBookingParamsModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingTypeEnum;
import java.util.ArrayList;
import unnamed.Fn;
import unnamed.badPositionIndexes;
import unnamed.removeItem;
import unnamed.writeSkuDetailsToCache;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    private TextView AlertController$RecycleListView;
    public EditText MediaBrowserCompat$CustomActionResultReceiver;
    public TextView MediaBrowserCompat$MediaItem;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    protected String MediaMetadataCompat;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    protected int R$attr;
    private View R$bool;
    private View R$interpolator;
    private View R$string;
    private TextView RestrictTo$Scope;
    protected writeSkuDetailsToCache.IconCompatParcelizer getOnBackPressedDispatcher;
    private TextView getResources;
    protected int getViewModelStore;
    private String onDestroy;
    private ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> onPrepareSupportNavigateUpTaskStack;
    protected int onSaveInstanceState;
    private TextView onWindowStartingSupportActionMode;
    private View setNegativeButtonIcon;
    private TextView setNeutralButtonIcon;
    protected int onCreate = mRegionID;
    private String onPostResume = "";
    protected boolean ComponentActivity$3 = false;
    protected TMOfferModel R$dimen = null;
    public int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 20;
    // offer id that is left out of the selected payment offers
    private int setSupportActionBar = -1;
    private boolean setOnItemSelectedListener;

    // Refreshes the price, deposit, action button and terms texts
    private void setOnItemSelectedListener() {
        // Every label that only some branches show is hidden first, so each branch below needs to
        // make visible only what it uses.
        RestrictTo$Scope.setVisibility(View.GONE);
        rootView.findViewById(R.id.booking_menu_price_width_view).setVisibility(View.GONE);

        setNeutralButtonIcon.setVisibility(View.GONE);

        // Tabelog bookings put the deposit into the action button's text. All other vendors show
        // it in setNeutralButtonIcon and keep the button text plain.
        if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null) &&
                (MediaSessionCompat$ResultReceiverWrapper.bookingWidget.vendorType == BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf())) {
            // Deposit path: the selected offer has deposit > 0, or a depositTag that
            // RemoteActionCompatParcelizer does not flag.
            if ((R$dimen != null) && ((R$dimen.deposit > 0) || !badPositionIndexes.RemoteActionCompatParcelizer(R$dimen.depositTag))) {
                String depositTag = "";

                // A first promo code wins over the offer's depositTag and deposit. If a promo code
                // exists but price is 0, depositTag keeps its empty start value.
                if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null)) {
                    if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                        // This path formats the price through Fn.read. The non-Tabelog deposit
                        // path below concatenates the raw price instead.
                        depositTag = onDestroy + Fn.read(MediaSessionCompat$ResultReceiverWrapper.price);
                    }
                } else if (!badPositionIndexes.RemoteActionCompatParcelizer(R$dimen.depositTag)) {
                    depositTag = R$dimen.depositTag;
                } else {
                    // Only reached with deposit > 0, because the outer condition needs either that
                    // or a depositTag, and the depositTag check just failed.
                    depositTag = onDestroy + R$dimen.deposit;
                }

                if (!badPositionIndexes.RemoteActionCompatParcelizer(depositTag)){
                    onWindowStartingSupportActionMode.setVisibility(View.VISIBLE);
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_edit_deposit_tabelog, depositTag));
                    } else {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_book_now_deposit_tabelog, depositTag));
                    }
                }else {
                    onWindowStartingSupportActionMode.setVisibility(View.GONE);
                }
                AlertController$RecycleListView.setVisibility(View.VISIBLE);
            } else {
                // A selected booking menu shows the total price. A promo code's price replaces the
                // menu totalPrice.
                if ((MediaBrowserCompat$SearchResultReceiver != null) && (MediaBrowserCompat$SearchResultReceiver.isSelected)) {
                    if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0)) {
                        if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                            RestrictTo$Scope.setVisibility(View.VISIBLE);
                            RestrictTo$Scope.setText(onDestroy + Fn.read(MediaSessionCompat$ResultReceiverWrapper.price));
                        } else {
                            RestrictTo$Scope.setVisibility(View.GONE);
                        }
                    } else if (MediaBrowserCompat$SearchResultReceiver.totalPrice > 0) {
                        RestrictTo$Scope.setVisibility(View.VISIBLE);
                        RestrictTo$Scope.setText(onDestroy + Fn.read(MediaBrowserCompat$SearchResultReceiver.totalPrice));
                    } else {
                        RestrictTo$Scope.setVisibility(View.GONE);
                    }
                    // The edit flow never shows the price label, whatever the lines above decided.
                    if (this instanceof BookingEditPreviewFragment) {
                        RestrictTo$Scope.setVisibility(View.GONE);
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_book_and_pay);
                    }

                    // Promo codes hide the terms label. Without them the menu terms are added to
                    // it.
                    if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0)) {
                        AlertController$RecycleListView.setVisibility(View.GONE);
                    } else {
                        AlertController$RecycleListView.setVisibility(View.VISIBLE);
                        AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.booking_flow_with_menu_tnc) + ")");
                        R$interpolator();
                    }
                } else if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null) && (MediaSessionCompat$ResultReceiverWrapper.price > 0)) {
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_edit_deposit_tabelog, String.valueOf(MediaSessionCompat$ResultReceiverWrapper.price)));
                    } else {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_book_now_deposit_tabelog, String.valueOf(MediaSessionCompat$ResultReceiverWrapper.price)));
                    }
                    AlertController$RecycleListView.setVisibility(View.GONE);
                } else if ((MediaSessionCompat$ResultReceiverWrapper != null) && !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.depositTag)) {
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_edit_deposit_tabelog, MediaSessionCompat$ResultReceiverWrapper.depositTag));
                    } else {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_book_now_deposit_tabelog, MediaSessionCompat$ResultReceiverWrapper.depositTag));
                    }
                    AlertController$RecycleListView.setVisibility(View.GONE);
                } else {
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                    }
                    AlertController$RecycleListView.setVisibility(View.GONE);
                }
            }
            R$bool();
        } else {
            // Same source order as the Tabelog path (promo code price, then depositTag, then
            // deposit), but shown in setNeutralButtonIcon.
            if ((R$dimen != null) && ((R$dimen.deposit > 0) || !badPositionIndexes.RemoteActionCompatParcelizer(R$dimen.depositTag))) {
                RestrictTo$Scope.setVisibility(View.GONE);
                setNeutralButtonIcon.setVisibility(View.VISIBLE);
                String depositTag = "";

                if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null)) {
                    if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                        depositTag = onDestroy + MediaSessionCompat$ResultReceiverWrapper.price;
                    }
                } else if (!badPositionIndexes.RemoteActionCompatParcelizer(R$dimen.depositTag)) {
                    depositTag = R$dimen.depositTag;
                } else if (R$dimen.deposit > 0) {
                    depositTag = onDestroy + R$dimen.deposit;
                }

                if (!badPositionIndexes.RemoteActionCompatParcelizer(depositTag)) {
                    setNeutralButtonIcon.setVisibility(View.VISIBLE);
                    setNeutralButtonIcon.setText(getString(R.string.tablemap_booking_deposit_required, depositTag));
                } else {
                    setNeutralButtonIcon.setVisibility(View.GONE);
                }

                if (this instanceof BookingEditPreviewFragment) {
                    onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                } else {
                    onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                }

                // The terms text names the deposit whenever a deposit path was taken, even if
                // depositTag ended up empty.
                AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.tablemap_booking_include_deposit_tnc) + ")");
            } else {
                // Menu path for other vendors: the price logic matches the Tabelog one, but the
                // terms label keeps its previous visibility rather than being set here.
                if ((MediaBrowserCompat$SearchResultReceiver != null) && (MediaBrowserCompat$SearchResultReceiver.isSelected)) {
                    setNeutralButtonIcon.setVisibility(View.GONE);


                    if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0)) {

                        if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                            RestrictTo$Scope.setVisibility(View.VISIBLE);
                            RestrictTo$Scope.setText(onDestroy + Fn.read(MediaSessionCompat$ResultReceiverWrapper.price));
                        } else {
                            RestrictTo$Scope.setVisibility(View.GONE);
                        }
                    } else if (MediaBrowserCompat$SearchResultReceiver.totalPrice > 0) {
                        RestrictTo$Scope.setVisibility(View.VISIBLE);
                        RestrictTo$Scope.setText(onDestroy + Fn.read(MediaBrowserCompat$SearchResultReceiver.totalPrice));
                    } else {
                        RestrictTo$Scope.setVisibility(View.GONE);
                    }

                    if (this instanceof BookingEditPreviewFragment) {
                        RestrictTo$Scope.setVisibility(View.GONE);
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_book_and_pay);
                    }

                    AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.booking_flow_with_menu_tnc) + ")");
                } else if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null) && (MediaSessionCompat$ResultReceiverWrapper.price > 0)) {
                    RestrictTo$Scope.setVisibility(View.GONE);
                    setNeutralButtonIcon.setVisibility(View.VISIBLE);
                    String depositTag = onDestroy + MediaSessionCompat$ResultReceiverWrapper.price;
                    setNeutralButtonIcon.setText(getString(R.string.tablemap_booking_deposit_required, depositTag));
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                    }
                    AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.tablemap_booking_include_deposit_tnc) + ")");
                } else if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.depositTag)) {
                    RestrictTo$Scope.setVisibility(View.GONE);
                    setNeutralButtonIcon.setVisibility(View.VISIBLE);

                    setNeutralButtonIcon.setText(getString(R.string.tablemap_booking_deposit_required, MediaSessionCompat$ResultReceiverWrapper.depositTag));
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                    }
                    AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.tablemap_booking_include_deposit_tnc) + ")");
                } else {
                    setNeutralButtonIcon.setVisibility(View.GONE);
                    RestrictTo$Scope.setVisibility(View.GONE);

                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                    }
                    // Plain booking: terms without any suffix.
                    AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc));
                }
            }
            R$interpolator();
        }

        // This compares against the localized string, so it holds only while the menu branches set
        // booking_menu_book_and_pay and nothing else does. The check runs after all branches so it
        // sees the final texts.
        if ((RestrictTo$Scope.getVisibility() == View.VISIBLE) && (onWindowStartingSupportActionMode.getText().toString().equals(getString(R.string.booking_menu_book_and_pay)))) {
            // Both branches call this with the same arguments (1, 20, 1, SP). Only the width
            // view's state differs.
            removeItem.IconCompatParcelizer(onWindowStartingSupportActionMode, 1, 20, 1, TypedValue.COMPLEX_UNIT_SP);

            // INVISIBLE keeps the view's layout space while GONE drops it. Copying the price text
            // here reserves the width of the price beside the button.
            rootView.findViewById(R.id.booking_menu_price_width_view).setVisibility(View.INVISIBLE);
            ((TextView)rootView.findViewById(R.id.booking_menu_price_width_view)).setText(RestrictTo$Scope.getText());
        } else {
            rootView.findViewById(R.id.booking_menu_price_width_view).setVisibility(View.GONE);
            removeItem.IconCompatParcelizer(onWindowStartingSupportActionMode, 1, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    // Builds the booking confirmation request from the current screen state
    private ConfirmBookingParamsModel R$string() {
        // Fields that are never assigned below keep the model's defaults in the JSON.
        ConfirmBookingParamsModel confirmParamsModel = new ConfirmBookingParamsModel();

        confirmParamsModel.seat = R$attr;

        // Diner name, email, phone and title are filled only when bookingWidget and userInfo are
        // both present.
        if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null) && (MediaSessionCompat$ResultReceiverWrapper.userInfo != null)) {
            confirmParamsModel.dinerName = MediaSessionCompat$ResultReceiverWrapper.userInfo.name;
            confirmParamsModel.email = MediaSessionCompat$ResultReceiverWrapper.userInfo.email;
            confirmParamsModel.dinerPhone = MediaSessionCompat$ResultReceiverWrapper.userInfo.phone;
            confirmParamsModel.dinerTitle = String.valueOf(MediaSessionCompat$ResultReceiverWrapper.userInfo.title);
        }

        confirmParamsModel.dinerPhoneAreaCode = getViewModelStore;
        confirmParamsModel.bookingDate = MediaMetadataCompat;
        confirmParamsModel.remark = onPostResume;
        confirmParamsModel.regionId = onCreate;
        // When the request list is null, specialRequestTags is left unset. When nothing is
        // selected, an empty list is sent.
        if (onPrepareSupportNavigateUpTaskStack != null) {
            ArrayList<Integer> specialRequestTags = new ArrayList<Integer>();
            for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest request : onPrepareSupportNavigateUpTaskStack) {
                if (request.selected) {
                    specialRequestTags.add(request.id);
                }
            }
            confirmParamsModel.specialRequestTags = specialRequestTags;
        }

        // At most one entry comes from offers and at most one from paymentOffers, because each
        // loop stops at its first selected match.
        if ((MediaSessionCompat$ResultReceiverWrapper.offers != null) && (MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0)) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.offers) {
                if (offer.isSelected) {
                    ConfirmBookingParamsModel.BookingOfferConfirmModel offerModel = new ConfirmBookingParamsModel.BookingOfferConfirmModel();
                    offerModel.offerId = offer.offerId;
                    offerModel.offerType = offer.offerType;
                    confirmParamsModel.offers.add(offerModel);
                    break;
                }
            }
        }

        if ((MediaSessionCompat$ResultReceiverWrapper.paymentOffers != null) && (MediaSessionCompat$ResultReceiverWrapper.paymentOffers.size() > 0)) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.paymentOffers) {
                // A selected payment offer whose id equals setSupportActionBar is passed over, and
                // the next selected one is taken instead. At the starting value of -1 only an id
                // of -1 is skipped.
                if (offer.isSelected  &&  (offer.offerId != setSupportActionBar)) {
                    ConfirmBookingParamsModel.BookingOfferConfirmModel offerModel = new ConfirmBookingParamsModel.BookingOfferConfirmModel();
                    offerModel.offerId = offer.offerId;
                    offerModel.offerType = offer.offerType;
                    confirmParamsModel.offers.add(offerModel);
                    break;
                }
            }
        }

        // The allergies text is sent as typed, so a blank field gives an empty string.
        confirmParamsModel.allergies = MediaBrowserCompat$CustomActionResultReceiver.getText().toString();
        if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (!MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty())) {
            // Only the first promo code is sent, even when the list holds more.
            confirmParamsModel.promoCode = MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0).promoCode;
        }
        //bookingMenu
        if ((MediaBrowserCompat$SearchResultReceiver != null) && (MediaBrowserCompat$SearchResultReceiver.isSelected)) {
            for (BookingMenuModel menu : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                // Menus with quantity 0 or less are left out of the request.
                if (menu.quantity > 0) {
                    ConfirmBookingParamsModel.BookingMenuConformModel bookingMenu = new ConfirmBookingParamsModel.BookingMenuConformModel();
                    bookingMenu.bookingMenuId = menu.bookingMenuId;
                    bookingMenu.quantity = menu.quantity;
                    bookingMenu.period = menu.period;
                    confirmParamsModel.bookingMenu.add(bookingMenu);
                }
            }
        }


        return confirmParamsModel;
    }

    /**
     * Request JSON for an existing booking. Without arguments, neither bookingId nor timeSlotId is
     * set.
     */
    protected final String MediaBrowserCompat$CustomActionResultReceiver() {
        ConfirmBookingParamsModel confirmParamsModel = R$string();

        if (getArguments() != null) {
            // Precondition: the arguments hold "bookingId" as a decimal string. If it is absent or
            // not numeric, Integer.parseInt throws NumberFormatException.
            confirmParamsModel.bookingId = Integer.parseInt(getArguments().getString("bookingId"));

            if (getOnBackPressedDispatcher != null) {
                // A newly picked slot wins. Otherwise the "timeSlotId" argument is used, and
                // getInt gives 0 when it is absent. With getOnBackPressedDispatcher null,
                // timeSlotId is not set at all.
                if (getOnBackPressedDispatcher.RemoteActionCompatParcelizer != null) {
                    confirmParamsModel.timeSlotId = getOnBackPressedDispatcher.RemoteActionCompatParcelizer.timeSlotId;
                } else {
                    confirmParamsModel.timeSlotId = getArguments().getInt("timeSlotId");
                }
            }

            // Only true is written, so a false flag leaves the model default in place.
            if (ComponentActivity$3) {
                confirmParamsModel.isSuppressMessage = ComponentActivity$3;
            }
        }
        return new Gson().toJson(confirmParamsModel);
    }

    /**
     * Request JSON for a new booking: it adds the current slot's timeSlotId and poiId, and has no
     * bookingId.
     */
    protected final String MediaBrowserCompat$MediaItem() {
        ConfirmBookingParamsModel confirmParamsModel = R$string();

        // MediaSessionCompat$ResultReceiverWrapper is used here without a null check, so it must
        // be set before this is called.
        confirmParamsModel.timeSlotId = MediaSessionCompat$ResultReceiverWrapper.timeSlotId;
        confirmParamsModel.poiId = onSaveInstanceState;

        return new Gson().toJson(confirmParamsModel);
    }

    // Enables the confirm button; texts turn white
    protected final void OnBackPressedDispatcher$LifecycleOnBackPressedCancellable() {
        R$bool.setEnabled(true);
        R$bool.setBackgroundResource(R.drawable.button_dr_radius_8);

        getResources();
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        setNeutralButtonIcon.setTextColor(-1);
        getResources();
        onWindowStartingSupportActionMode.setTextColor(-1);
        getResources();
        RestrictTo$Scope.setTextColor(-1);
    }

    // Disables the confirm button; texts turn gray (0xFF8E8E8E)
    private void setNegativeButtonIcon() {
        // This must stay the mirror of OnBackPressedDispatcher$LifecycleOnBackPressedCancellable:
        // the same three labels and the same button, with the gray drawable.
        R$bool.setEnabled(false);
        R$bool.setBackgroundResource(R.drawable.button_gy_radius_8);
        getResources();
        setNeutralButtonIcon.setTextColor(-7434610);
        getResources();
        onWindowStartingSupportActionMode.setTextColor(-7434610);
        getResources();
        RestrictTo$Scope.setTextColor(-7434610);

    }
}
