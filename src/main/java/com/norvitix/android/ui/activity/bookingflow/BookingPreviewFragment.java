package com.norvitix.android.ui.activity.bookingflow;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewFragment;
import unnamed.BookingPreviewListeners;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.norvitix.android.ui.activity.sr2.overview.Sr2TmItem;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.AbstractData;
import unnamed.AdsManager;
import unnamed.OfferAdapter;
import unnamed.PaymentOfferAdapter;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import unnamed.StringUtils;
import unnamed.DateTextUtils;
import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.SpanHelper;
import unnamed.SpannableHelper;
import unnamed.UrlOpener;
import unnamed.DialogUtils;
import androidx.core.widget.TextViewCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import com.facebook.FacebookSdk;
import com.facebook.widget.text.span.BetterImageSpan;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingDetailPaymentInfoBottomSheetFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.Sr2TmEnumStatus;
import java.util.Date;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.enums.BookingTypeEnum;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.store.AuthStore;
import java.util.Arrays;
import android.view.LayoutInflater;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingFlowResultActivity;
import com.norvitix.android.ui.activity.webview.PaymentWebViewActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.MyNumberPicker;
import androidx.appcompat.app.AlertDialog;
import unnamed.GenericCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.widget.Toast;
import com.norvitix.android.ui.activity.member.RegisterFragment;
import com.norvitix.android.ui.activity.webview.PaymentWebViewFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.AnalyticsTracker;
import unnamed.SnackbarBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.network.models.ConfirmBookingParamsModel;
import com.norvitix.android.ui.activity.base.BookingFlowErrorDialogFragment;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import java.util.Calendar;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuPaymentMethodsActivity;
import unnamed.AdUnitPaths;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.enums.BookingOfferType;
import java.util.regex.Pattern;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    /**
     * Bundle key shared with the special request screen: onClick sends the current remark text
     * under it, and onActivityResult reads the edited remark back from the result extras under the
     * same key.
     */
    public static String AudioAttributesCompatParcelizer_3 = "special_request";
    /**
     * Intent extra key under which the selected payment offer (R$id) is passed to the payment
     * methods screen in RemoteActionCompatParcelizer(int, String).
     */
    public static String AudioAttributesImplApi21Parcelizer = "USER_SELECTED_PAYMENT_OFFER";
    /**
     * Intent extra key under which the selected booking offer (R$dimen) is passed to the payment
     * methods screen.
     */
    public static String AudioAttributesImplBaseParcelizer = "USER_SELECTED_OFFER_MODEL";
    /**
     * Result extra key holding the refreshed BookingTimeSlotModel that the promo code screen
     * returns for request 1115, read both on RESULT_OK and on result code 2.
     */
    public static String bookingTimeSlotModelResult = "booking_time_slot_model";
    /**
     * Intent extra key for the booking menu listing (MediaBrowserCompat$SearchResultReceiver)
     * passed to the payment methods screen.
     */
    public static String BookingMenuListingModel = "BOOKING_MENU_ROOT_LIST_MODEL";
    /**
     * Same value as the literal 1114 that the phone verification launchers and onActivityResult
     * use; those sites compare the literal, not this field.
     */
    public static int REQUEST_CODE_PHONE_VERIFICATION = 1114;
    /**
     * Same value as the literal 1112 that onActivityResult handles: on RESULT_OK it dismisses the
     * loading dialog, lets a BookingFlowActivity host go back, stores the returned resultModel and
     * leaves the screen.
     */
    public static int REQUEST_CODE_BOOKING_RESULT = 1112;
    private TextView AlertController$RecycleListView;
    private TextView AppCompatActivity;
    public View ComponentActivity$2;
    private View Experimental$Level;
    /**
     * Booking model stored from the 1112 result; write(int offerId) reads its region id for the
     * reward detail screen when it is set.
     */
    BookingModel ImmLeaksCleaner;
    private View InspectableProperty$ValueType;
    private TextView Keep;
    public EditText MediaBrowserCompat$CustomActionResultReceiver;
    public CheckBox MediaBrowserCompat$ItemReceiver;
    public TextView MediaBrowserCompat$MediaItem;
    /**
     * Booking menu listing chosen in the offer sheet; its isSelected flag, totalPrice and menu
     * quantities drive the price text, the terms list, the request JSON and the offer check in
     * Keep(). It may be null, and most readers check that first.
     */
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    public View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    public TextView MediaDescriptionCompat;
    /**
     * Booking date as yyyy-MM-dd: from the booking_date argument, else today in loadData, and
     * replaced by write(Intent) after the time picker returns.
     */
    protected String MediaMetadataCompat;
    public View MediaSessionCompat$QueueItem;
    /**
     * The current preview model from the server. Nearly every section builder reads it, several
     * without a null check, so it must be set (RemoteActionCompatParcelizer(BookingTimeSlotModel)
     * replaces a null response with an empty model) before they run.
     */
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    public CheckOverSizeTextView MediaSessionCompat$Token;
    public EditText ParcelableVolumeInfo;
    public TextView PlaybackStateCompat;
    public View PlaybackStateCompat$CustomAction;
    private NorviTixRecyclerViewAdapter R$anim;
    /**
     * Seat count sent as seat in each request; loadData makes it at least 2, write(Intent) takes
     * it from the picker, and an edit-booking response overwrites it.
     */
    protected int R$attr;
    private View R$bool;
    protected SwipeRefreshLayout R$color;
    /**
     * Payment offer selected in the payment offer list, or null; its id is appended to offerIds in
     * the request JSON, and read(List, String) clears it when the server rejects it.
     */
    protected TMOfferModel R$id;
    /**
     * Time slot as HH:mm, rounded up to a quarter hour in loadData and replaced by the picker or
     * an edit-booking response.
     */
    protected String R$integer;
    private View R$interpolator;
    public View R$layout;
    private View R$string;
    private View R$style;
    public View R$styleable;
    public View RatingCompat;
    private TextView RestrictTo$Scope;
    private View attachBaseContext;
    RecyclerView closeOptionsMenu;
    private View create;
    private TextView dispatchKeyEvent;
    /**
     * LiveData over the payment offers; it is created on the first R$style call together with the
     * adapter, so its being non-null means the adapter is already attached.
     */
    private MutableLiveData<ArrayList<TMOfferModel>> findViewById;
    /**
     * LiveData over the combined campaign offers, created together with its OfferAdapter on the
     * first R$styleable call that has offers.
     */
    private MutableLiveData<ArrayList<TMOfferModel>> getContext;
    /**
     * Host activity, cast in onAttach and set back to null in onDetach, so it is only usable while
     * the fragment is attached.
     */
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    /**
     * Phone areas offered to the user: loaded lazily from RegionManager, then narrowed in values()
     * to the booking's availablePhoneAreaCode ids. Picker indexes refer to this list.
     */
    private List<PhoneAreaModel> getDrawerToggleDelegate;
    /**
     * Adapter for the payment offer list; the payment offer click handler and R$style redraw it
     * after selection changes.
     */
    protected PaymentOfferAdapter getLifecycle;
    private TextView getMenuInflater;
    /**
     * Time slot picker state: a status enum, the selected index mPos and the chosen
     * TmTimeSlotModel. A status of INIT_FAIL keeps the confirm button disabled, and the state is
     * handed to BookingFlowActivity with the widget.
     */
    protected Sr2TmItem.Status getOnBackPressedDispatcher;
    private TextView getResources;
    public NestedScrollView getSavedStateRegistry;
    EditText getSupportActionBar;
    /**
     * phoneAreaCodeId of the selected phone area, sent as dinerPhoneAreaCode and used to find the
     * length limits in setItems and onFocusChange; 1 when the fallback prefix is used.
     */
    protected int getViewModelStore;
    private TextView invalidateOptionsMenu;
    protected VoucherModel.PaymentInfoModel onBackPressed;
    TextView onConfigurationChanged;
    private ImageView onContentChanged;
    private TextView onCreateSupportNavigateUpTaskStack;
    /**
     * Currency sign put in front of every price text; loadData sets it from the region's first
     * price range or keeps its literal default.
     */
    private String onDestroy;
    View onKeyDown;
    private TextView onMenuItemSelected;
    /**
     * Index of the selected time slot, from the select_tmBookingWidget_timeSlot_position argument
     * (0 when absent) or from the slot matched in the last response.
     */
    private int onMenuOpened;
    private TextView onPanelClosed;
    /**
     * Promo code currently applied; sent as promoCode in the request JSON, passed to the promo
     * code screen, and cleared when the code is deleted.
     */
    private String onPostCreate;
    /**
     * Special request tags last returned by the special request screen or carried by the model;
     * sent to that screen and turned into tag ids in R$string().
     */
    private ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> onPrepareSupportNavigateUpTaskStack;
    /**
     * Loading dialog; a non-null value also stops setCancelable from starting a second submission
     * while one is running.
     */
    protected Dialog onRetainCustomNonConfigurationInstance;
    /**
     * Restaurant shown at the top: taken from the host activity in loadData, or built from the
     * response's poi in RemoteActionCompatParcelizer(BookingTimeSlotModel).
     */
    protected PoiModel onRetainNonConfigurationInstance;
    /**
     * Restaurant id from the poi_id argument (-1 when absent), sent as PoiID and poiId and used as
     * a fallback id for the result screen.
     */
    protected int onSaveInstanceState;
    private TextView onStart;
    private TextView onStop;
    private TextView onSupportActionModeFinished;
    TextView onSupportActionModeStarted;
    EditText onSupportContentChanged;
    private View onSupportNavigateUp;
    private TextView onTitleChanged;
    private TextView onWindowStartingSupportActionMode;
    private View performMenuItemShortcut;
    private OfferAdapter setAdapter;
    /**
     * Arguments captured by loadData; a null value ends loadData early.
     */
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
    private View setNegativeButtonIcon;
    private TextView setNeutralButton;
    private TextView setNeutralButtonIcon;
    /**
     * Counts launches of the payment methods screen; the value before each increment is passed as
     * EXTRA_ENTER_COUNT, so the first launch sends 0.
     */
    private int setOnDismissListener;
    /**
     * isNewUser flag returned by phone verification, passed on to the booking result screen.
     */
    private boolean setSingleChoiceItems;
    private LinearLayout valueOf;
    private RecyclerView values;
    /**
     * Region id: starts as the inherited mRegionID, is replaced by the regionId argument and then
     * by each response's regionId, and is sent with every preview request.
     */
    protected int onCreate = mRegionID;
    /**
     * Free text remark from the special request screen or the model's remark, sent as remark when
     * confirming.
     */
    private String onPostResume = "";
    /**
     * Set by ImmLeaksCleaner before a reload; while true the edit confirmation JSON carries
     * isSuppressMessage. write(int, ...) clears it on its normal path.
     */
    protected boolean ComponentActivity$3 = false;
    /**
     * Booking offer chosen in the offer sheet, or null; it drives the deposit texts and, outside
     * the booking menu branch, is the last fallback for offerIds in the request JSON.
     */
    protected TMOfferModel R$dimen = null;
    public int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 20;
    /**
     * Allows the quantity tooltip in setCustomTitle to show once; the first time it shows, the
     * flag is cleared and later taps submit.
     */
    private boolean show = true;
    /**
     * Set when the preview is reloaded after a promo code change or deletion; while true,
     * write(int, ...) does not reopen the offer sheet on a refresh.
     */
    private boolean setView = false;
    /**
     * True when the slot has payment offers; consumed once, by whichever path closes the offer
     * sheet or picker first, to scroll the payment offers into view.
     */
    private boolean addContentView = false;
    /**
     * Lets the edit-booking error dialog in write(int, ...) show once; cleared when the dialog
     * shows and set again by ImmLeaksCleaner.
     */
    private boolean setRecycleOnMeasureEnabled = true;
    /**
     * True when the user chose no booking offer in the offer sheet; Keep() then skips its offer
     * check.
     */
    private boolean setOnKeyListener = false;
    // offer id that is left out of the selected payment offers
    protected int setSupportActionBar = -1;
    protected boolean getLastCustomNonConfigurationInstance = false;
    /**
     * Set by write(Intent) when the date or time chosen in the picker differs from the one held
     * before.
     */
    protected boolean ComponentActivity = false;
    /**
     * Holds request codes whose screen is already open. Adding 1116 blocks any further
     * payment-methods launch while it stays in the set.
     */
    // Request codes of screens currently being opened, to avoid launching the same one twice
    private final Set<Integer> onNightModeChanged = Collections.synchronizedSet(new HashSet<>());
    /**
     * Click listener from another class used as the positive action of the suggested-slot dialog
     * in write(int, ...) and of the 493 promo code dialog.
     */
    protected View.OnClickListener R$drawable = new FullServiceSettleAccountsQRCodePreviewFragment.RemoteActionCompatParcelizer(this);
    /**
     * Click listener handed to both the campaign offer adapter and the payment offer adapter.
     */
    private View.OnClickListener setCustomTitle = new BookingPreviewListeners.RemoteActionCompatParcelizer(this);
    private TextView.OnEditorActionListener setPositiveButton;
    private View.OnClickListener getSupportParentActivityIntent;
    /**
     * One handler instance serves every preview request this fragment sends, so its callbacks
     * always act on this fragment's fields.
     */
    protected IResponseHandler<BookingTimeSlotModel> access$001;
    boolean setOnCancelListener;
    /**
     * True while a guest is sent to phone verification from the promo code button; when
     * verification returns, create() opens the promo code screen instead of submitting.
     */
    private boolean setOnItemSelectedListener;
    /**
     * Set by R$color before a reload so the following read(BookingTimeSlotModel) also refills the
     * contact section through values().
     */
    private boolean setTitle;
    private AbstractData getDelegate;
    /**
     * Set when a booking menu change with an applied promo code forces an extra preview request;
     * the next MediaBrowserCompat$ItemReceiver call consumes it instead of reopening the offer
     * sheet.
     */
    private boolean setPositiveButtonIcon;

    public BookingPreviewFragment() {
        BookingPreviewFragment self = this;
        // The same editor listener is attached to the name and phone fields but acts only for the
        // name field: on IME_ACTION_DONE it makes the phone field focusable, and returning false
        // lets the keyboard's default action run as well.
        setPositiveButton = new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && view.getId() == R.id.user_name) {
                    self.getSupportActionBar.setFocusable(true);
                    self.getSupportActionBar.setFocusableInTouchMode(true);
                }
                return false;
            }
        };
        // Tapping the restaurant block opens its detail screen with arguments built from the
        // current PoiModel, so the PoiModel must be set before this listener can run.
        getSupportParentActivityIntent = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                android.content.Intent intent = new android.content.Intent(self.getActivity(), Sr2Activity.class);
                intent.putExtras(Sr2Activity.buildArguments(self.onRetainNonConfigurationInstance));
                self.startActivity(intent);
            }
        };
        // The handler keeps a reference to this fragment and checks isActive() before touching
        // views in onFailure.
        access$001 = new BookingPreviewFragment$11(this);
        setOnCancelListener = false;
        setOnItemSelectedListener = false;
        setTitle = false;
        // Toggles the tapped payment offer; at most one offer stays selected
        getDelegate = new AbstractData() {
            @Override
            public final void onItemClick(Integer integer) {
                // The tapped offer's state is read before every offer is cleared, so tapping the
                // selected offer deselects it. For example, with offers A and B and B selected,
                // tapping B clears both and sets B to !true, leaving none selected; tapping A
                // instead leaves only A selected.
                boolean isSelected = self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue()).isSelected();
                Iterator<TMOfferModel> iterator = self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSelected(false);
                }
                self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue()).setSelected(!isSelected);
                if (self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue()).isSelected()) {
                    BookingPreviewFragment fragment = self;
                    // The newly selected offer becomes R$id and its id is sent with the next
                    // request; with nothing selected R$id is null.
                    fragment.R$id = fragment.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue());
                } else {
                    self.R$id = null;
                }
                // Redraws the list, then R$integer rebuilds the terms list, which includes terms
                // only for selected payment offers.
                self.getLifecycle.notifyDataSetChanged();
                self.R$integer();
            }
        };
        setPositiveButtonIcon = false;
    }

    /**
     * Clears setOnCancelListener for the response handler's onFailure; the return value is always
     * false.
     */
    static boolean access$5100(BookingPreviewFragment fragment) {
        fragment.setOnCancelListener = false;
        return false;
    }

    /**
     * The static accessors below give the nested handler and listener classes access to private
     * fields.
     */
    static View MediaBrowserCompat$CustomActionResultReceiver(BookingPreviewFragment fragment) {
        return fragment.setNegativeButtonIcon;
    }

    static EditText MediaBrowserCompat$ItemReceiver(BookingPreviewFragment fragment) {
        return fragment.ParcelableVolumeInfo;
    }

    static View MediaBrowserCompat$MediaItem(BookingPreviewFragment fragment) {
        return fragment.performMenuItemShortcut;
    }

    static TextView MediaBrowserCompat$SearchResultReceiver(BookingPreviewFragment fragment) {
        return fragment.onTitleChanged;
    }

    static View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(BookingPreviewFragment fragment) {
        return fragment.ComponentActivity$2;
    }

    /**
     * Read by the time picker dismiss listener in write(int, ...) to decide whether to scroll to
     * the payment offers.
     */
    static boolean MediaSessionCompat$QueueItem(BookingPreviewFragment fragment) {
        return fragment.addContentView;
    }

    /**
     * Clears addContentView so the scroll to payment offers happens only once; always returns
     * false.
     */
    static boolean MediaSessionCompat$ResultReceiverWrapper(BookingPreviewFragment fragment) {
        fragment.addContentView = false;
        return false;
    }

    /**
     * Phone area list that the picker's selected index refers to.
     */
    static List MediaSessionCompat$Token(BookingPreviewFragment fragment) {
        return fragment.getDrawerToggleDelegate;
    }

    static View PlaybackStateCompat$CustomAction(BookingPreviewFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Opens the time picker with only a dismiss listener; the 465 and 482 dialogs use it so that
     * leaving the picker goes back.
     */
    public static void read(BookingPreviewFragment fragment, TimePicker.OnDismissListener listener) {
        fragment.IconCompatParcelizer(listener, null);
    }

    /**
     * Lets the phone area callback recompute the confirm button state.
     */
    static void access$6700(BookingPreviewFragment fragment) {
        fragment.RemoteActionCompatParcelizer();
    }

    @Override
    public void timePickerOnCallback(Object obj) {
        write((android.content.Intent) obj);
    }

    /**
     * Reopens time selection: it clicks the edit_time_slot row when the layout has one, otherwise
     * it opens the picker directly. It does nothing once the fragment is no longer active.
     */
    public final void PlaybackStateCompat$CustomAction() {
        if (isActive()) {
            View goToEditTimeSlot = rootView.findViewById(R.id.edit_time_slot);
            if (goToEditTimeSlot != null) {
                goToEditTimeSlot.performClick();
                return;
            }
            IconCompatParcelizer(null, null);
        }
    }

    @Override
    public void initView() {
        MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = rootView.findViewById(R.id.edit_booking_menu_prompt);
        R$color = rootView.findViewById(R.id.swipe_refresh_layout);
        // The refresh layout is set up before any data arrives; write(int, ...) and the handler's
        // callbacks stop its spinner later.
        setupSwipeRefreshLayout(R$color, false, true);
        getSavedStateRegistry = rootView.findViewById(R.id.scroll_view);
        R$bool = rootView.findViewById(R.id.btn_booking);
        onWindowStartingSupportActionMode = rootView.findViewById(R.id.txt_booking);
        RestrictTo$Scope = rootView.findViewById(R.id.booking_menu_price);
        setNeutralButtonIcon = rootView.findViewById(R.id.deposit_text);
        AlertController$RecycleListView = rootView.findViewById(R.id.booking_privacy);
        onContentChanged = rootView.findViewById(R.id.poi_photo);
        getMenuInflater = rootView.findViewById(R.id.poi_name);
        invalidateOptionsMenu = rootView.findViewById(R.id.poi_address);
        onSupportContentChanged = rootView.findViewById(R.id.user_name);
        // The length filter cuts off names at 100 characters while typing or pasting.
        onSupportContentChanged.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The hint is the label plus " *", and the "*" is passed separately to
        // SpanHelper.markRequired. The same pattern is used for the email and phone
        // hints.
        onSupportContentChanged.setHint(SpanHelper.markRequired(new StringBuilder().append(getString(R.string.tablemap_booking_name)).append(" *").toString(), "*"));
        ParcelableVolumeInfo = rootView.findViewById(R.id.email);
        // Each required field's hint is built the same way as the name hint above it.
        ParcelableVolumeInfo.setHint(SpanHelper.markRequired(new StringBuilder().append(getString(R.string.tablemap_booking_email)).append(" *").toString(), "*"));
        getSupportActionBar = rootView.findViewById(R.id.phono_num);
        getSupportActionBar.setHint(SpanHelper.markRequired(new StringBuilder().append(getString(R.string.tablemap_booking_phone_number)).append(" *").toString(), "*"));
        onStart = rootView.findViewById(R.id.user_sex);
        dispatchKeyEvent = rootView.findViewById(R.id.photo_code);
        onStop = rootView.findViewById(R.id.specail_request_layout);
        //user detail empty layout
        performMenuItemShortcut = rootView.findViewById(R.id.name_empty_layout);
        ComponentActivity$2 = rootView.findViewById(R.id.phone_empty_layout);
        RatingCompat = rootView.findViewById(R.id.msg_booking_form_phone_number_hint);
        setNegativeButtonIcon = rootView.findViewById(R.id.email_empty_layout);
        //offer condition list
        values = rootView.findViewById(R.id.offer_condition_recycleview);
        // The terms list uses a vertical layout manager built on the host activity, so this needs
        // onAttach to have run first.
        LinearLayoutManager offerConditionListLayoutManager = new LinearLayoutManager(getDefaultViewModelProviderFactory);
        offerConditionListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        values.setLayoutManager(offerConditionListLayoutManager);
        // Terms adapter: setNegativeButton clears and refills it on each call and shows the list
        // only when it holds at least one item.
        R$anim = new NorviTixRecyclerViewAdapter();
        values.setAdapter(R$anim);
        values.setVisibility(View.GONE);
        //campaign offer list
        setCursor = rootView.findViewById(R.id.campaign_offer_list);
        // Campaign, payment and used offer lists each get their own vertical layout manager; only
        // the first two get adapters in this class.
        setCursor.setLayoutManager(new LinearLayoutManager(getContext()));
        closeOptionsMenu = rootView.findViewById(R.id.payment_offer_list);
        closeOptionsMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView usedOfferList = rootView.findViewById(R.id.used_offer_list);
        usedOfferList.setLayoutManager(new LinearLayoutManager(getContext()));
        Experimental$Level = rootView.findViewById(R.id.booking_offer_or_menu_layout);
        setNeutralButton = rootView.findViewById(R.id.booking_offer_edit);
        Keep = rootView.findViewById(R.id.booking_offer_title);
        setHasDecor = rootView.findViewById(R.id.booking_offer_type);
        MediaSessionCompat$QueueItem = rootView.findViewById(R.id.booking_or_payment_offer_layout);
        // The form stays invisible until a response or a result makes container_layout visible, so
        // an empty form is never shown before data arrives.
        rootView.findViewById(R.id.container_layout).setVisibility(View.INVISIBLE);
        MediaDescriptionCompat = rootView.findViewById(R.id.date);
        PlaybackStateCompat = rootView.findViewById(R.id.time);
        MediaSessionCompat$Token = rootView.findViewById(R.id.seat_count);
        onCreateSupportNavigateUpTaskStack = rootView.findViewById(R.id.point_text);
        MediaBrowserCompat$CustomActionResultReceiver = rootView.findViewById(R.id.food_allergies);
        MediaBrowserCompat$MediaItem = rootView.findViewById(R.id.food_allergies_count);
        // The promo code block is always shown; setMessage then chooses between the add button and
        // the applied code row.
        rootView.findViewById(R.id.promo_code_layout).setVisibility(View.VISIBLE);
        onKeyDown = rootView.findViewById(R.id.promo_code_error_layout);
        onConfigurationChanged = rootView.findViewById(R.id.promo_code_error_text);
        R$layout = rootView.findViewById(R.id.user_specail_request_layout);
        InspectableProperty$ValueType = rootView.findViewById(R.id.age_warning_layout);
        R$style = rootView.findViewById(R.id.age_warning_check_box_layout);
        MediaBrowserCompat$ItemReceiver = rootView.findViewById(R.id.age_warning_check_box);
        TextView ageWarningText = rootView.findViewById(R.id.age_warning);
        ageWarningText.setText(R.string.booking_form_age_declare);

        onSupportNavigateUp = rootView.findViewById(R.id.tnc_layout);
        R$string = rootView.findViewById(R.id.age_warning_tnc);
        valueOf = rootView.findViewById(R.id.adContainer);

        //promocode view
        R$interpolator = rootView.findViewById(R.id.btnPromoCode);
        attachBaseContext = rootView.findViewById(R.id.layoutPromoCode);
        create = rootView.findViewById(R.id.btEditPromoCode);
        onPanelClosed = rootView.findViewById(R.id.promo_code_forfeit);
        onSupportActionModeStarted = rootView.findViewById(R.id.tvPromoCode);
        onTitleChanged = rootView.findViewById(R.id.tvPromoCodePrice);
        //cancellation policy
        setItems = rootView.findViewById(R.id.cancellation_policy_layout);
        setIcon = rootView.findViewById(R.id.cancellation_no_show_policy_layout);
        setMessage = rootView.findViewById(R.id.cancellation_no_show_policy_check_layout);
        setIconAttribute = rootView.findViewById(R.id.cancellation_no_show_policy_check_box);
        setInverseBackgroundForced = rootView.findViewById(R.id.cancellation_no_show_policy);
        onSupportActionModeFinished = rootView.findViewById(R.id.tabelog_deposit_tnc);
        rootView.findViewById(R.id.txt_booking_layout);
        AppCompatActivity = rootView.findViewById(R.id.name_empty_text);
        onMenuItemSelected = rootView.findViewById(R.id.button_select_booking_offer);
        R$styleable = rootView.findViewById(R.id.user_specail_request_separate_line);
        setNegativeButton = rootView.findViewById(R.id.email_empty_layout);
        setMultiChoiceItems = rootView.findViewById(R.id.email_empty_text);
        getResources = rootView.findViewById(R.id.phone_empty_text);
        PlaybackStateCompat$CustomAction = rootView.findViewById(R.id.food_allergies_separate);
        // The promo tag text auto-sizes between 1 and 18 in steps of 1; the last argument 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(onTitleChanged, 1, 18, 1, 2);
        // The confirm button starts disabled; RemoteActionCompatParcelizer() enables it once the
        // form passes its checks.
        setNegativeButtonIcon();
        // The toolbar lives in the host activity's layout, so this lookup and cast assume that
        // activity supplies toolbar_layout.
        NorviTixToolBar toolBar = (NorviTixToolBar) getActivity().findViewById(R.id.toolbar_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is removed at start so the toolbar is flat while the form sits at its top.
            toolBar.setElevation(0);
        }

        // The scroll listener gets the toolbar so it can change it as the form scrolls.
        // Written from BookingFlowResultFrament's twin: the 4dp shadow shows only while the form is
        // scrolled away from its top.
        getSavedStateRegistry.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                toolBar.setElevation(view.canScrollVertically(-1) ? CommonUtils.dpToPx(getContext(), 4) : 0.0F));
        // This fragment's onClick handles the confirm button, the title picker, the phone prefix
        // and the special request row by view id.
        R$bool.setOnClickListener(this);
        onStart.setOnClickListener(this);
        dispatchKeyEvent.setOnClickListener(this);
        onStop.setOnClickListener(this);
        onStop.setHint(getString(R.string.booking_input_special));
        // Each contact field gets the shared focus listener, which validates on focus loss, and a
        // watcher that copies the text into the model and hides the matching error row.
        onSupportContentChanged.setOnFocusChangeListener(this);
        onSupportContentChanged.addTextChangedListener(new BookingPreviewFragment$5(this));
        ParcelableVolumeInfo.setOnFocusChangeListener(this);
        ParcelableVolumeInfo.addTextChangedListener(new BookingPreviewFragment$2(this));
        getSupportActionBar.setOnFocusChangeListener(this);
        getSupportActionBar.addTextChangedListener(new BookingPreviewFragment$3(this));
        onSupportContentChanged.setOnEditorActionListener(setPositiveButton);
        getSupportActionBar.setOnEditorActionListener(setPositiveButton);
        // The time slot edit row and the time slot info row both open the time picker without
        // listeners.
        rootView.findViewById(R.id.edit_time_slot).setOnClickListener(view -> getLastCustomNonConfigurationInstance());
        rootView.findViewById(R.id.time_slot_info_layout).setOnClickListener(view -> ComponentActivity());
        // As OfferDetailFragment's twin: a summary that does not fit is drawn one step smaller.
        MediaSessionCompat$Token.setOnOverLineChangedListener(isOverSize -> {
            if (isOverSize) {
                MediaSessionCompat$Token.setTextSize(TypedValue.COMPLEX_UNIT_PX, MediaSessionCompat$Token.getTextSize() - 1.0F);
            }
        });
        // Tapping the points line opens the region's points page.
        onCreateSupportNavigateUpTaskStack.setOnClickListener(view -> access$001());
        MediaBrowserCompat$CustomActionResultReceiver.addTextChangedListener(new BookingPreviewFragment$1(this));
        // The allergy counter shows while the field has focus (its text watcher shows it on each edit).
        MediaBrowserCompat$CustomActionResultReceiver.setOnFocusChangeListener((view, hasFocus) -> MediaBrowserCompat$MediaItem.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        // Tapping the applied promo code opens its URL or its reward detail, through
        // MediaDescriptionCompat.
        attachBaseContext.setOnClickListener(view -> MediaDescriptionCompat());
        // The add promo code button goes through create(), which sends guests to phone
        // verification first.
        R$interpolator.setOnClickListener(view -> MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver());
        // A change to the age check box recomputes the confirm button state.
        MediaBrowserCompat$ItemReceiver.setOnCheckedChangeListener((buttonView, isChecked) -> MediaBrowserCompat$SearchResultReceiver());
        // The age row's tap flips its check box, whose own listener then refreshes the button.
        R$style.setOnClickListener(view -> MediaBrowserCompat$ItemReceiver.setChecked(!MediaBrowserCompat$ItemReceiver.isChecked()));
        // Tapping the policy row toggles its check box and recomputes the button, since write()
        // reads that box.
        setMessage.setOnClickListener(view -> MediaSessionCompat$ResultReceiverWrapper());
        // The cancellation policy link opens the policy screen with the model's HTML.
        rootView.findViewById(R.id.cancellation_policy).setOnClickListener(view -> ParcelableVolumeInfo());
        // Tapping the offer row either shows payment details (edit screen) or opens the offer
        // sheet, through MediaSessionCompat$QueueItem.
        Experimental$Level.setOnClickListener(view -> MediaSessionCompat$QueueItem());
        rootView.findViewById(R.id.button_select_booking_offer).setOnClickListener(view -> PlaybackStateCompat());
        // The payment offers' title row opens and folds their list.
        rootView.findViewById(R.id.orther_offer_layout_title_layout).setOnClickListener(view -> closeOptionsMenu.setVisibility(closeOptionsMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The edit button on the applied promo code reopens the promo code screen.
        create.setOnClickListener(view -> onRetainCustomNonConfigurationInstance());
        // Both views run the hint update on every layout pass, so a visibility change of the phone
        // error row made anywhere is reflected on the next layout.
        RatingCompat.getViewTreeObserver().addOnGlobalLayoutListener(this::updatePhoneHint);
        ComponentActivity$2.getViewTreeObserver().addOnGlobalLayoutListener(this::updatePhoneHint);
    }

    /**
     * The phone number hint and the phone error row share one place: the hint shows only while the
     * error row is hidden.
     */
    private void updatePhoneHint() {
        // Only writes when the value differs, so this global layout callback does not trigger
        // another layout each time it runs.
        int hintVisibility = ComponentActivity$2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        if (RatingCompat.getVisibility() != hintVisibility) {
            RatingCompat.setVisibility(hintVisibility);
        }
    }

    /**
     * Brings the contact errors just shown into view: as the checkout form's twin runnable does, the
     * form scrolls back to its top while the fragment is active.
     */
    private void scrollToFormTop() {
        if (isActive()) {
            // Scrolling to the top shows the contact fields where the new error rows appeared.
            getSavedStateRegistry.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Brings the promo code error row just shown into view.
     */
    private void showPromoCodeError() {
        if (isActive()) {
            // The rectangle is the row's own bounds in its own coordinates, which asks the
            // enclosing scroll view to scroll until the whole row is on screen.
            onKeyDown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, onKeyDown.getWidth(), onKeyDown.getHeight()));
        }
    }

    // Links the privacy, terms and deposit terms texts in the booking privacy notice
    private void R$interpolator() {
        // Country of the current region; it may be null, and each link checks it again when
        // clicked.
        final CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(onCreate);

        List<SpannableHelper.SpanItem> links = new ArrayList<>();

        // The privacy link opens the country's privacy page for the current language key, and does
        // nothing when the country, its map or that entry is absent.
        ClickableSpan clickableSpan = new ClickableSpan() {
            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.privacyPolicyUrl != null) {
                    // Each URL map is keyed by the string in name_lang_dict_key, so the URL opened
                    // follows the app's current language. A URL is opened only when
                    // StringUtils.isNullOrEmpty returns false for it.
                    if (!StringUtils.isNullOrEmpty(countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        UrlOpener.openUrl(BookingPreviewFragment.this.getActivity(), countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        // Each SpanItem pairs a click span with the resource string it is meant to cover in the
        // notice, and a colour resource.
        SpannableHelper.SpanItem privacyLink = new SpannableHelper.SpanItem(clickableSpan, getString(R.string.tablemap_booking_tnc_checkbox_privacy), R.color.dgy);
        links.add(privacyLink);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            // The terms link overrides the text colour chosen by the default span styling with a
            // fixed colour.
            public final void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                BookingPreviewFragment.this.getResources();
                textPaint.setColor(-12698050);
            }

            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.tncUrl != null) {
                    if (!StringUtils.isNullOrEmpty(countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        UrlOpener.openUrl(BookingPreviewFragment.this.getActivity(), countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        SpannableHelper.SpanItem tncLink = new SpannableHelper.SpanItem(clickableSpan2, getString(R.string.tablemap_booking_tnc_checkbox_tnc), R.color.dgy);
        links.add(tncLink);

        // The deposit terms link follows the same lookup as the other two, using depositTncUrl.
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.depositTncUrl != null) {
                    if (!StringUtils.isNullOrEmpty(countryModel.depositTncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        UrlOpener.openUrl(BookingPreviewFragment.this.getActivity(), countryModel.depositTncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        SpannableHelper.SpanItem depositTncLink = new SpannableHelper.SpanItem(clickableSpan3, getString(R.string.tablemap_booking_deposit_tnc), R.color.dgy);
        links.add(depositTncLink);
        // The spans are laid over the notice's current text, so callers set the notice text first;
        // setOnItemSelectedListener does so before calling this.
        SpannableHelper.setSpannableText(AlertController$RecycleListView, AlertController$RecycleListView.getText().toString(), links);

        // The no-show policy notice is relinked each time the privacy notice is.
        R$bool();
    }

    // Links the cancellation policy, privacy and terms texts in the no-show policy notice
    private void R$bool() {
        // The country is looked up the same way as in R$interpolator, with the region id held at
        // call time.
        CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(onCreate);

        List<SpannableHelper.SpanItem> links = new ArrayList<>();

        ClickableSpan clickableSpan = new ClickableSpan() {
            public final void onClick(View view) {
                // The cancellation link reuses the cancellation_policy row's click handler, which
                // opens the policy screen.
                BookingPreviewFragment.this.rootView.findViewById(R.id.cancellation_policy).performClick();
            }
        };
        SpannableHelper.SpanItem cancellationLink = new SpannableHelper.SpanItem(clickableSpan, getString(R.string.booking_policy_cancellation), R.color.dgy);
        links.add(cancellationLink);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.privacyPolicyUrl != null) {
                    if (!StringUtils.isNullOrEmpty(countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        UrlOpener.openUrl(BookingPreviewFragment.this.getActivity(), countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        SpannableHelper.SpanItem privacyLink = new SpannableHelper.SpanItem(clickableSpan2, getString(R.string.tablemap_booking_tnc_checkbox_privacy), R.color.dgy);
        links.add(privacyLink);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            public final void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                BookingPreviewFragment.this.getResources();
                textPaint.setColor(-12698050);
            }

            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.tncUrl != null) {
                    if (!StringUtils.isNullOrEmpty(countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        UrlOpener.openUrl(BookingPreviewFragment.this.getActivity(), countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        SpannableHelper.SpanItem tncLink = new SpannableHelper.SpanItem(clickableSpan3, getString(R.string.tablemap_booking_tnc_checkbox_tnc), R.color.dgy);
        links.add(tncLink);
        // These links are laid over the no-show policy text shown in the cancellation section.
        SpannableHelper.setSpannableText(setInverseBackgroundForced, setInverseBackgroundForced.getText().toString(), links);
    }

    /**
     * Opens the time picker without dismiss or cancel listeners.
     */
    public final void getLastCustomNonConfigurationInstance() {
        IconCompatParcelizer(null, null);
    }

    public final void ComponentActivity() {
        IconCompatParcelizer(null, null);
    }
    /**
     * Tapping the applied promo code opens its URL in a viewer when it has one, otherwise the
     * reward detail for a positive offer id; with neither, or with no promo code, nothing happens.
     */
    public final void MediaDescriptionCompat() {
        if (BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper != null) {
            if (BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && !BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty()) {
                TMOfferModel tMOfferModel = BookingPreviewFragment.this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0);
                if (!StringUtils.isNullOrEmpty(tMOfferModel.getUrl())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(tMOfferModel.getUrl()));
                    BookingPreviewFragment.this.startActivity(intent);
                } else if (tMOfferModel.getOfferId() > 0) {
                    // write(int) starts the reward detail screen for this offer id.
                    BookingPreviewFragment.this.write(tMOfferModel.getOfferId());
                }
            }
        }
    }

    // Opens the region's points page in the current language
    public final void access$001() {
        // Opens the points page only when the country, its pointUrl map and the entry for the
        // current language key are all non-null.
        CountryModel country = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext())
                .RemoteActionCompatParcelizer(onCreate);
        if (country != null && country.pointUrl != null
                && country.pointUrl.get(getString(R.string.name_lang_dict_key)) != null) {
            UrlOpener.openUrl(getActivity(),
                    country.pointUrl.get(getString(R.string.name_lang_dict_key)));
        }
    }

    public final void MediaSessionCompat$QueueItem() {
        // The edit screen with a booking menu, or with no offers, shows the prepaid payment
        // details sheet built from the current selection; every other case opens the offer sheet.
        if (this instanceof BookingEditPreviewFragment
                && (!MediaSessionCompat$ResultReceiverWrapper.bookingMenu.isEmpty() || MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty())) {
            BookingModel booking = new BookingModel();
            booking.setPaymentMethod(MediaSessionCompat$ResultReceiverWrapper.paymentMethod);
            booking.setPoi(onRetainNonConfigurationInstance);
            booking.setBookingDate(MediaMetadataCompat);
            booking.setTimeSlot(R$integer);
            booking.setSeat(R$attr);
            booking.setBookingMenu(MediaSessionCompat$ResultReceiverWrapper.bookingMenu);
            booking.setPromoCodes(MediaSessionCompat$ResultReceiverWrapper.promoCodes);

            // The sheet gets the child fragment manager and TYPE_PREPAID, with no second model.
            BookingDetailPaymentInfoBottomSheetFragment.Companion.newInstance(
                    getChildFragmentManager(), booking, null, BookingDetailPaymentInfoBottomSheetFragment.TYPE_PREPAID);
        } else {
            BookingPreviewFragment.this.R$dimen();
        }
    }

    /**
     * Reloads the preview through valueOf, dropping the applied promo code.
     */
    public final void MediaSessionCompat$Token() {
        valueOf();
    }

    public final void MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() {
        create();
    }

    public final void PlaybackStateCompat() {
        R$dimen();
    }

    public final void MediaBrowserCompat$SearchResultReceiver() {
        RemoteActionCompatParcelizer();
    }

    public final void MediaSessionCompat$ResultReceiverWrapper() {
        // Toggles the policy box first, because RemoteActionCompatParcelizer() reads it through
        // write().
        setIconAttribute.setChecked(!setIconAttribute.isChecked());
        RemoteActionCompatParcelizer();
    }

    public final void ParcelableVolumeInfo() {
        // Opens the policy screen, passing the model's cancellation policy HTML as an extra.
        Intent intent = new Intent(getActivity(), TabelogPolicyActivity.class);
        intent.putExtra("cancellationPolicyHtml", MediaSessionCompat$ResultReceiverWrapper.cancellationPolicyHtml);
        startActivity(intent);
    }

    @Override
    public void loadData() {
        // Default currency sign, replaced below by the region's first price range sign when the
        // region has any.
        onDestroy = "HK$";
        // Price ranges are looked up with the region id held before the arguments are read below,
        // so a regionId argument does not affect the currency sign.
        List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(getDefaultViewModelProviderFactory).getPriceRanges(onCreate);
        if (priceRanges != null && priceRanges.size() > 0) {
            onDestroy = priceRanges.get(0).sign;
        }
        // Without arguments nothing else is set up here, including the date, time and seat
        // defaults.
        setCancelable = getArguments();
        if (this.setCancelable == null) {
            return;
        }
        if (this.setCancelable.getString("regionId") != null) {
            // The regionId argument arrives as a string; a value that is not an integer makes
            // Integer.parseInt throw NumberFormatException.
            this.onCreate = Integer.parseInt(this.setCancelable.getString("regionId"));
        }
        Date date = new Date();
        this.onSaveInstanceState = this.setCancelable.getInt("poi_id", -1);
        // The restaurant comes from the host activity at this point; the first response may fill
        // or complete it.
        this.onRetainNonConfigurationInstance = getNorviTixSuperActivity().getPoiModel();
        this.onMenuOpened = this.setCancelable.getInt("select_tmBookingWidget_timeSlot_position", 0);
        // Seat count prefers seat_num, then seat; Bundle.getInt gives 0 when both are absent,
        // which the next step turns into 2.
        this.R$attr = this.setCancelable.getInt("seat_num", this.setCancelable.getInt("seat"));
        // Time prefers time_slot, then timeSlot; both absent gives null, handled by the default
        // time branch below.
        this.R$integer = this.setCancelable.getString("time_slot", this.setCancelable.getString("timeSlot"));
        this.MediaMetadataCompat = this.setCancelable.getString("booking_date");


        // Set default seat number
        int i = this.R$attr;
        // Zero or negative seat counts fall back to 2.
        if (i <= 0) {
            this.R$attr = 2;
        }

        // Set default time
        if (StringUtils.isNullOrEmpty(this.R$integer)) {
            String now = DateTextUtils.formatDate(new Date(), "HH:mm");

            // Hour and minute are extracted by reformatting the HH:mm string into HH and mm and
            // parsing each.
            int hour = Integer.valueOf(CommonUtils.formatDate(now, "HH", "HH:mm", null));
            int minute = Integer.valueOf(CommonUtils.formatDate(now, "mm", "HH:mm", null));
            String formatted;
            // Round the minute up to the next quarter hour
            if (minute != 0) {
                if (minute > 0 && minute <= 15) {
                    minute = 15;
                } else if (minute > 15 && minute <= 30) {
                    minute = 30;
                } else if (minute > 30 && minute <= 45) {
                    minute = 45;
                } else {
                    minute = 0;
                    hour += 1;
                    if (hour >= 24) {
                        hour = 0;
                    }
                }
            }

            // Both parts are zero-padded, so hour 9 and minute 0 give 09:00.
            formatted = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            this.R$integer = formatted;
        } else {
            // A supplied time goes through the same rounding; for example 19:31 becomes 19:45 and
            // 19:45 stays 19:45.
            String selectedTime = this.R$integer;
            int hour = Integer.valueOf(CommonUtils.formatDate(selectedTime, "HH", "HH:mm", null));
            int minute = Integer.valueOf(CommonUtils.formatDate(selectedTime, "mm", "HH:mm", null));
            String formatted;
            // Round the minute up to the next quarter hour
            if (minute != 0) {
                if (minute > 0 && minute <= 15) {
                    minute = 15;
                } else if (minute > 15 && minute <= 30) {
                    minute = 30;
                } else if (minute > 30 && minute <= 45) {
                    minute = 45;
                } else {
                    minute = 0;
                    hour += 1;
                    if (hour >= 24) {
                        hour = 0;
                    }
                }
            }

            formatted = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            this.R$integer = formatted;
        }

        // With no booking_date argument the date defaults to today in yyyy-MM-dd.
        if (StringUtils.isNullOrEmpty(this.MediaMetadataCompat)) {
            this.MediaMetadataCompat = DateTextUtils.formatDate(date, "yyyy-MM-dd");
        }

        // A time slot model in the arguments seeds the picker state, and its offer's id is written
        // back as the offerId argument so the first request's JSON selects that offer.
        if (this.getArguments().getParcelable("time_slot_model") != null) {
            if (this.getOnBackPressedDispatcher == null) {
                this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT);
            }
            this.getOnBackPressedDispatcher.tmTimeSlotModel = (TmTimeSlotModel) this.getArguments().getParcelable("time_slot_model");
            if ((getOnBackPressedDispatcher != null ? getOnBackPressedDispatcher.tmTimeSlotModel : null) != null
                    && (getOnBackPressedDispatcher != null ? getOnBackPressedDispatcher
                    .tmTimeSlotModel : null).offer != null) {
                this.getArguments().putString("offerId",
                        (getOnBackPressedDispatcher != null ? getOnBackPressedDispatcher.tmTimeSlotModel : null).offer.offerId
                                + "");
            }
        }
        // Shows the resolved date, time and seat count in the summary row.
        setAdapter();
    }

    protected final void AudioAttributesImplBaseParcelizer() {
        // Sends the first preview request with the region id and the JSON body; the response
        // arrives in the access$001 handler.
        BookingManager.getInstance().getBookingPreviewData(this.onCreate, setMultiChoiceItems(), this.access$001, this);
    }

    public static SpannableStringBuilder appendSpan(Context context, SpannableStringBuilder spannableStringBuilder, BetterImageSpan imageSpan, String textToApply, String subtextToApply, int styleId) {

        // The image span is placed at the first match of textToApply, and the style span at the
        // first match of subtextToApply from there on (or anywhere when none follows). If a string
        // is absent, indexOf gives -1 and setSpan throws.
        spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.toString().indexOf(textToApply), spannableStringBuilder.toString().indexOf(textToApply) + textToApply.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The subtext search starts at the token's position, so for ' {mile icon}120' the digits
        // right after the icon are styled rather than an equal run earlier in the text; only if
        // none follows does the whole text get searched.
        int subtextStart = spannableStringBuilder.toString().indexOf(subtextToApply, spannableStringBuilder.toString().indexOf(textToApply));
        if (subtextStart < 0) {
            subtextStart = spannableStringBuilder.toString().indexOf(subtextToApply);
        }
        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, styleId), subtextStart, subtextStart + subtextToApply.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * Builds the earn line: the resource string is filled with icon tokens and numbers, then each
     * token is covered by an image span and each number styled. It returns null when no case below
     * matches, which includes both values being 0 and any negative value.
     */
    private static SpannableStringBuilder write(Context context, int miles, int points) {
        String milesString = String.valueOf(miles);
        String pointsString = String.valueOf(points);

        String milePointsText = null;

        // Literal tokens that the image spans cover; their lengths, 11 and 13 characters, are the
        // offsets used to size the base styles in the miles-and-points case.
        String milesSymbol = "{mile icon}";
        String pointsSymbol = "{points icon}";

        SpannableStringBuilder spannableStringBuilder = null;

        Drawable milesDrawable = ContextCompat.getDrawable(context, R.drawable.icon_aml_fullcolor);
        Drawable pointsDrawable = ContextCompat.getDrawable(context, R.drawable.currency_or_s);

        // Each drawable needs bounds before it can be drawn inside a span; its intrinsic size is
        // used.
        milesDrawable.setBounds(0, 0, milesDrawable.getIntrinsicWidth(), milesDrawable.getIntrinsicHeight());
        pointsDrawable.setBounds(0, 0, pointsDrawable.getIntrinsicWidth(), pointsDrawable.getIntrinsicHeight());

        // We got maximum 4 kind of cases
        // Case 1: Have miles but not points
        // Case 2: Have points but not miles
        // Case 3: Have both miles and points
        // Case 4: No miles and Points

        // 1dp in pixels, used to offset the icons
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1,
                FacebookSdk.getApplicationContext().getResources().getDisplayMetrics());
        // Each icon is inset by 1dp on the right and 3 pixels at the bottom, keeping it off the
        // number that follows.
        Drawable milesStyledDrawable = new InsetDrawable(milesDrawable,
                0, 0, margin, 3);
        Drawable pointsStyledDrawable = new InsetDrawable(pointsDrawable,
                0, 0, margin, 3);

        BetterImageSpan milesImageSpan = new BetterImageSpan(milesStyledDrawable, BetterImageSpan.ALIGN_CENTER);
        BetterImageSpan pointsImageSpan = new BetterImageSpan(pointsStyledDrawable, BetterImageSpan.ALIGN_CENTER);

        // Case 1: Have miles but not points
        if (miles > 0 && points == 0) {
            // For example miles 120 and points 0: the placeholder gets ' {mile icon}120', the
            // token becomes the icon and '120' takes the AMLB18B style.
            milePointsText = context.getString(R.string.booking_booknow_aml, " " + milesSymbol + miles);
            spannableStringBuilder = new SpannableStringBuilder(milePointsText);
            spannableStringBuilder = appendSpan(context, spannableStringBuilder, milesImageSpan, milesSymbol, milesString, R.style.AMLB18B);
        }
        // Case 2: Have points but not miles
        else if (miles == 0 && points > 0) {
            // For example miles 0 and points 50: ' {points icon}50', with the points icon and the
            // BGY18B style on '50'.
            milePointsText = context.getString(R.string.booking_booknow_aml, " " + pointsSymbol + points);
            spannableStringBuilder = new SpannableStringBuilder(milePointsText);
            spannableStringBuilder = appendSpan(context, spannableStringBuilder, pointsImageSpan, pointsSymbol, pointsString, R.style.BGY18B);
        }
        // Case 3: Have both miles and points
        else if (miles > 0 && points > 0) {
            // For example miles 120 and points 50 give ' {mile icon}120  / {points icon}50'. Each
            // token-plus-number run first gets AMLB16B over 11 + 3 and 13 + 2 characters, the
            // first slash too, then appendSpan adds each icon and the larger number style.
            milePointsText = context.getString(R.string.booking_booknow_aml, " " + milesSymbol + miles + "  / " + pointsSymbol + points);
            spannableStringBuilder = new SpannableStringBuilder(milePointsText);

            // Apply the base style to the miles, points and slash segments
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.AMLB16B),
                    spannableStringBuilder.toString().indexOf(milesSymbol),
                    spannableStringBuilder.toString().indexOf(milesSymbol) + 11 + String.valueOf(miles).length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.AMLB16B),
                    spannableStringBuilder.toString().indexOf(pointsSymbol),
                    spannableStringBuilder.toString().indexOf(pointsSymbol) + 13 + String.valueOf(points).length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.AMLB16B),
                    spannableStringBuilder.toString().indexOf("/"),
                    spannableStringBuilder.toString().indexOf("/") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder = appendSpan(context, spannableStringBuilder, pointsImageSpan, pointsSymbol, pointsString, R.style.BGY18B);
            spannableStringBuilder = appendSpan(context, spannableStringBuilder, milesImageSpan, milesSymbol, milesString, R.style.AMLB18B);
        }
        // Case 4: No miles and Points
        else {
            // Both values at 0 or any negative value give no text; the caller then leaves the
            // view's text unchanged.
            spannableStringBuilder = null;
        }
        return spannableStringBuilder;
    }

    private void AlertController$RecycleListView() {
        // The earn line shows only when the model exists and miles or points is positive. With one
        // value positive and the other negative, write returns null and the line stays visible
        // with its previous text.
        if ((this.MediaSessionCompat$ResultReceiverWrapper == null) || (this.MediaSessionCompat$ResultReceiverWrapper.baseAsiaMilesPointForMember <= 0 && this.MediaSessionCompat$ResultReceiverWrapper.basePointForMember <= 0)) {
            onCreateSupportNavigateUpTaskStack.setVisibility(View.GONE);
        } else {
            onCreateSupportNavigateUpTaskStack.setVisibility(View.VISIBLE);
            SpannableStringBuilder text = write(getContext(),
                    this.MediaSessionCompat$ResultReceiverWrapper.baseAsiaMilesPointForMember, this.MediaSessionCompat$ResultReceiverWrapper.basePointForMember);
            if (text != null) {
                onCreateSupportNavigateUpTaskStack.setText(text);
            }
        }
    }

    private void InspectableProperty$ValueType() {
        BookingTimeSlotModel bookingTimeSlotModel = this.MediaSessionCompat$ResultReceiverWrapper;
        if (bookingTimeSlotModel != null && bookingTimeSlotModel.bookingWidget != null) {
            // A timeSlotId argument of -1 (the default) means none was passed, and the stored
            // index is used instead.
            int timeSlotId = this.getArguments().getInt("timeSlotId", -1);
            if (timeSlotId >= 0) {
                if (this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots != null && !this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.isEmpty() && !this.MediaSessionCompat$ResultReceiverWrapper.isSuggested) {
                    // When several slots share the id the last match wins, because the loop does
                    // not stop at a match.
                    for (TmTimeSlotModel timeSlot : this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots) {
                        if (timeSlot != null && timeSlot.timeSlotId == timeSlotId) {
                            this.getOnBackPressedDispatcher.tmTimeSlotModel = timeSlot;
                            this.getOnBackPressedDispatcher.mPos = this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.indexOf(timeSlot);
                        }
                    }
                }
            } else {
                // The stored index is used only when it is inside the slot list, no slot model is
                // chosen yet and the response is not a suggestion.
                this.getOnBackPressedDispatcher.mPos = this.onMenuOpened;
                if (this.getOnBackPressedDispatcher.mPos >= 0) {
                    if (this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots != null && this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.size() > 0) {
                        int read = this.getOnBackPressedDispatcher.mPos;
                        int size = this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.size();
                        if (read < size && this.getOnBackPressedDispatcher.tmTimeSlotModel == null && !this.MediaSessionCompat$ResultReceiverWrapper.isSuggested) {
                            this.getOnBackPressedDispatcher.tmTimeSlotModel = this.MediaSessionCompat$ResultReceiverWrapper.bookingWidget.timeSlots.get(this.onMenuOpened);
                        }
                    }
                }
            }
            if (this.getOnBackPressedDispatcher == null) {
                this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT);
            }
            // A suggested or unavailable slot clears the selection whichever branch ran above, so
            // no slot is shown as picked.
            if (this.MediaSessionCompat$ResultReceiverWrapper.isSuggested || !this.MediaSessionCompat$ResultReceiverWrapper.isAvailable) {
                this.getOnBackPressedDispatcher.mPos = -1;
                this.getOnBackPressedDispatcher.tmTimeSlotModel = null;
            }
        } else {
            // Without a model or widget the confirm button is disabled.
            setNegativeButtonIcon();
        }
    }

    private void R$styleable() {
        BookingTimeSlotModel bookingTimeSlotModel = this.MediaSessionCompat$ResultReceiverWrapper;
        // The section shows only when the model has campaign offers; both lists are read without a
        // null check.
        if (bookingTimeSlotModel != null && (bookingTimeSlotModel.promotionCampaignOffers.size() > 0 || this.MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.size() > 0)) {
            this.setCursor.setVisibility(View.VISIBLE);
            ArrayList<TMOfferModel> arrayList = new ArrayList<>();
            // Market campaign offers are listed before promotion campaign offers.
            arrayList.addAll(this.MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers);
            arrayList.addAll(this.MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers);
            // The adapter and LiveData are created once; later calls submit the new list and force
            // a full redraw.
            if (this.getContext == null) {
                this.getContext = new MutableLiveData<>();
                this.getContext.setValue(arrayList);
                this.setAdapter = new OfferAdapter(this.setCustomTitle);
                this.setAdapter.submitList(this.getContext.getValue());
                this.setCursor.setAdapter(this.setAdapter);
                return;
            }
            this.getContext.setValue(arrayList);
            this.setAdapter.submitList(this.getContext.getValue());
            this.setAdapter.notifyDataSetChanged();
            return;
        }
        // No campaign offers hides the list.
        this.setCursor.setVisibility(View.GONE);
    }

    private void R$style() {
        BookingTimeSlotModel bookingTimeSlotModel = MediaSessionCompat$ResultReceiverWrapper;
        if (bookingTimeSlotModel == null || bookingTimeSlotModel.paymentOffers == null
                || MediaSessionCompat$ResultReceiverWrapper.paymentOffers.isEmpty()) {
            rootView.findViewById(R.id.orther_offer_layout_title_layout).setVisibility(View.GONE);
            closeOptionsMenu.setVisibility(View.GONE);
            rootView.findViewById(R.id.payment_offer_separate).setVisibility(View.GONE);
            // With no payment offers the selection is cleared, so no payment offer id is sent with
            // the next request.
            R$id = null;
            return;
        }
        rootView.findViewById(R.id.orther_offer_layout_title_layout).setVisibility(View.VISIBLE);
        closeOptionsMenu.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.payment_offer_separate).setVisibility(View.VISIBLE);
        // Take the first offer already marked selected, or re-mark the previously selected one
        Iterator<TMOfferModel> it = MediaSessionCompat$ResultReceiverWrapper.paymentOffers.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TMOfferModel next = it.next();
            // A previous selection is matched by offer id because each response brings new model
            // objects. For example, the user picked offer 7 and the reload returns offer 7
            // unselected: the loop marks it selected again. An offer already marked selected
            // earlier in the list is taken first.
            if (next.isSelected()) {
                R$id = next;
                break;
            }
            TMOfferModel tMOfferModel = R$id;
            if (tMOfferModel != null && tMOfferModel.getOfferId() == next.getOfferId()) {
                next.setSelected(true);
                break;
            }
        }
        // The adapter is built once around the LiveData and the two listeners; later calls only
        // push the new list and redraw.
        if (findViewById == null) {
            this.findViewById = new MutableLiveData<>();
            this.findViewById.setValue(MediaSessionCompat$ResultReceiverWrapper.paymentOffers);
            this.getLifecycle = new PaymentOfferAdapter(findViewById, setCustomTitle, getDelegate);
            closeOptionsMenu.setAdapter(getLifecycle);
            return;
        }
        findViewById.setValue(MediaSessionCompat$ResultReceiverWrapper.paymentOffers);
        this.getLifecycle.notifyDataSetChanged();
    }

    private void setHasDecor() {
        // The offer row and the select-offer button are hidden only when the slot has no offers
        // and no booking menu and the fragment holds no menu listing.
        if (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() <= 0) {
            BookingMenuRootListingModel bookingMenuRootListingModel = MediaBrowserCompat$SearchResultReceiver;
            if (bookingMenuRootListingModel == null || bookingMenuRootListingModel.bookingMenuModels == null
                    || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() <= 0) {
                R$dimen = null;
                Experimental$Level.setVisibility(View.GONE);
                rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
                return;
            }
        }
        rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.VISIBLE);
        Experimental$Level.setVisibility(View.VISIBLE);
        // The subclass fills the offer row through its AudioAttributesCompatParcelizer()
        // implementation.
        AudioAttributesCompatParcelizer();
    }

    // The empty-field rows of the contact inputs; the inputs' text watchers hide them.
    View getNameErrorView() {
        return performMenuItemShortcut;
    }

    View getEmailErrorView() {
        return setNegativeButton;
    }

    View getPhoneErrorView() {
        return ComponentActivity$2;
    }

    // The promo code tag beside its title; BookingPreviewFragment$7 fits the title's right margin
    // to it.
    View getSidePanel() {
        return onTitleChanged;
    }

    // The inputs' text watchers clear a promo code error that is showing.
    void resetPromoCodeErrorLayout() {
        onKeyDown.setVisibility(View.GONE);
    }

    private void setMessage() {
        // Any earlier promo code error is hidden before the section is rebuilt.
        onKeyDown.setVisibility(View.GONE);
        if (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && !MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty()) {
            // A new layout listener is added on each call; it removes itself after its first pass
            // and sets the title's right margin to the tag's width.
            onTitleChanged.getViewTreeObserver().addOnGlobalLayoutListener(new BookingPreviewFragment$7(this));
            TMOfferModel tMOfferModel = MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0);
            // The first promo code is treated as the applied one, and its code is kept for the
            // next requests.
            onPostCreate = tMOfferModel.getPromoCode();
            R$interpolator.setVisibility(View.GONE);
            attachBaseContext.setVisibility(View.VISIBLE);
            onSupportActionModeStarted.setText(tMOfferModel.getTitle());
            // With a tag, the title is held to one line beside it; without, the title may wrap up
            // to 100 lines.
            if (!TextUtils.isEmpty(tMOfferModel.getTag())) {
                onTitleChanged.setText(tMOfferModel.getTag());
                onSupportActionModeStarted.setMaxLines(1);
                onTitleChanged.setVisibility(View.VISIBLE);
            } else {
                onSupportActionModeStarted.setMaxLines(100);
                onTitleChanged.setVisibility(View.GONE);
            }
            setNeutralButton();
            // The edit screen uses its own styles, and disableEditPromoCode swaps the forfeit text
            // and hides the edit button.
            if (this instanceof BookingEditPreviewFragment) {
                TextViewCompat.setTextAppearance(onTitleChanged, R.style.BGY18N);
                TextViewCompat.setTextAppearance(onPanelClosed, R.style.DGY15N);
                if (MediaSessionCompat$ResultReceiverWrapper.disableEditPromoCode) {
                    onPanelClosed.setText(R.string.voucher_promo_code_forfeit_charged);
                    create.setVisibility(View.GONE);
                } else {
                    onPanelClosed.setText(R.string.voucher_promo_code_forfeit_value);
                    create.setVisibility(View.VISIBLE);
                }
            } else {
                TextViewCompat.setTextAppearance(onTitleChanged, R.style.DR18N);
                onPanelClosed.setText(R.string.voucher_promo_code_forfeit_value);
                TextViewCompat.setTextAppearance(onPanelClosed, R.style.DARK_TAN13N);
                create.setVisibility(View.VISIBLE);
            }
            // The trailing arrow shows only for a positive offer id.
            if (tMOfferModel.getOfferId() > 0) {
                onSupportActionModeStarted.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_next, 0);
                return;
            }
            onSupportActionModeStarted.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (StringUtils.isNullOrEmpty(onPostCreate)) {
            R$interpolator.setVisibility(View.VISIBLE);
            attachBaseContext.setVisibility(View.GONE);
            onPostCreate = null;
        }
    }

    private void setNeutralButton() {
        // The forfeit note is visible only when the first promo code's getShowPromoCodeMsg() is
        // true; otherwise, or with no promo code, it is hidden.
        if (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && !MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty()) {
            if (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0).getShowPromoCodeMsg()) {
                onPanelClosed.setVisibility(View.VISIBLE);
                return;
            } else {
                onPanelClosed.setVisibility(View.GONE);
                return;
            }
        }
        onPanelClosed.setVisibility(View.GONE);
    }

    private void Experimental$Level() {
        // The no-offer message shows when the slot has no offers of any kind and no booking menu.
        // Its wording depends on whether the points line is visible, so
        // AlertController$RecycleListView must run before this.
        if (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.isEmpty()
                && MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.isEmpty()) {
            rootView.findViewById(R.id.no_offer_message).setVisibility(View.VISIBLE);
            if (onCreateSupportNavigateUpTaskStack.getVisibility() == View.VISIBLE) {
                ((TextView) rootView.findViewById(R.id.no_offer_message)).setText(R.string.book_now_point_only_message);
                return;
            } else {
                ((TextView) rootView.findViewById(R.id.no_offer_message)).setText(R.string.book_now_no_offer_message);
                return;
            }
        }
        rootView.findViewById(R.id.no_offer_message).setVisibility(View.GONE);
    }

    private void values() {
        // Phone areas are loaded once and reused, including after values() narrows them.
        if (this.getDrawerToggleDelegate == null) {
            this.getDrawerToggleDelegate = RegionManager.AudioAttributesCompatParcelizer(getDefaultViewModelProviderFactory).getPhoneAreaList();
        }
        RegionManager regionManager = RegionManager.AudioAttributesCompatParcelizer(
                getActivity().getApplicationContext());
        BookingTimeSlotModel bookingTimeSlotModel = MediaSessionCompat$ResultReceiverWrapper;
        if (bookingTimeSlotModel != null) {
            // A null userInfo is replaced with title 1 and the region's default phone area, so the
            // text watchers and validators always have an object to write to.
            if (bookingTimeSlotModel.userInfo == null) {
                MediaSessionCompat$ResultReceiverWrapper.userInfo = new BookingTimeSlotModel.BookingTimeSlotUserInfo();
                MediaSessionCompat$ResultReceiverWrapper.userInfo.isAvailablePhone = false;
                MediaSessionCompat$ResultReceiverWrapper.userInfo.sex = 1;
                MediaSessionCompat$ResultReceiverWrapper.userInfo.title = 1;
                if (regionManager.getPhoneArea(onCreate) != null) {
                    MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = regionManager.getPhoneArea(onCreate).phoneAreaCodeId;
                }
            }
            // When editing a booking, show the diner's details instead
            if (getArguments().getBoolean("is_edit_booking") && MediaSessionCompat$ResultReceiverWrapper.dinerInfo != null) {
                // When editing a booking, the diner's saved details replace the user info shown.
                MediaSessionCompat$ResultReceiverWrapper.userInfo = MediaSessionCompat$ResultReceiverWrapper.dinerInfo;
            }
            BookingTimeSlotModel.BookingTimeSlotUserInfo bookingTimeSlotUserInfo = MediaSessionCompat$ResultReceiverWrapper.userInfo;
            // sex is overwritten with title; later code reads only title.
            bookingTimeSlotUserInfo.sex = bookingTimeSlotUserInfo.title;
            // Each field prefers the model's value and then the profile's. Setting a field fires
            // its text watcher, which copies the text into userInfo, so a profile value reaches
            // the model as well.
            if (!StringUtils.isNullOrEmpty(bookingTimeSlotUserInfo.name)) {
                onSupportContentChanged.setText(bookingTimeSlotUserInfo.name);
            } else if (!StringUtils.isNullOrEmpty(ProfileStore.getUserFullname())) {
                onSupportContentChanged.setText(ProfileStore.getUserFullname());
                MediaSessionCompat$ResultReceiverWrapper.userInfo.name = ProfileStore.getUserFullname();
            }
            // The name-check warning is only ever shown here, never hidden. It appears when the
            // name passes the isNullOrEmpty check test and AudioAttributesCompatParcelizer
            // flags it for the vendor type compared below.
            if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)
                    && AudioAttributesCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.userInfo.name) && MediaSessionCompat$ResultReceiverWrapper != null
                    && MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null
                    && MediaSessionCompat$ResultReceiverWrapper.bookingWidget.vendorType == BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf()) {
                performMenuItemShortcut.setVisibility(View.VISIBLE);
                AppCompatActivity.setText(getString(R.string.booking_name_checking_error));
            }
            if (!StringUtils.isNullOrEmpty(bookingTimeSlotUserInfo.phone)) {
                getSupportActionBar.setText(bookingTimeSlotUserInfo.phone);
            } else if (!StringUtils.isNullOrEmpty(ProfileStore.getPhone())) {
                getSupportActionBar.setText(ProfileStore.getPhone());
            }
            if (!StringUtils.isNullOrEmpty(bookingTimeSlotUserInfo.email)) {
                ParcelableVolumeInfo.setText(bookingTimeSlotUserInfo.email);
            } else if (!StringUtils.isNullOrEmpty(ProfileStore.getEmail())) {
                ParcelableVolumeInfo.setText(ProfileStore.getEmail());
            }
            // The booking allows only some phone areas: the list is rebuilt in the order of
            // availablePhoneAreaCode, and an id listed twice adds its area twice.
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
                // From here on the picker offers only these areas; an id with no match in the full
                // list adds nothing, so the list can end up empty.
                getDrawerToggleDelegate = arrayList;
                // On the edit screen with a saved diner area, that area is selected when it is
                // among the allowed ones.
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
                } else if (!StringUtils.isNullOrEmpty(ProfileStore.getOrUserId())
                        && ProfileStore.getPhoneAreaCode() > 0
                        && ProfileStore.getPhoneAreaCodeId() > 0) {
                    // A signed-in user with a saved area gets that area preselected before it is
                    // checked against the allowed ids.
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
                        ComponentActivity$2.setVisibility(View.VISIBLE);
                        getResources.setText(string);
                        getActivity().runOnUiThread(this::scrollToFormTop);
                    }
                } else {
                    // With one allowed area it is selected; with several, the prefix falls back to
                    // the literal +852 with id 1, then to the id of an allowed area whose code is
                    // 852 if the list has one.
                    List<PhoneAreaModel> list = getDrawerToggleDelegate;
                    if (list != null) {
                        if (list.size() == 1) {
                            PhoneAreaModel phoneAreaModel = getDrawerToggleDelegate.get(0);
                            dispatchKeyEvent.setText("+" + phoneAreaModel.phoneAreaCode);
                            getViewModelStore = phoneAreaModel.phoneAreaCodeId;
                            MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode = phoneAreaModel.phoneAreaCodeId;
                            MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode = phoneAreaModel.phoneAreaCode;
                        } else {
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
                // Without restrictions the user's saved area is shown; when it is not in the list,
                // the same literal +852 and id 1 are used.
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
            // A title of 0 becomes 1; titles other than 1 and 2 leave the label as it was.
            if (bookingTimeSlotUserInfo.title == 0) {
                bookingTimeSlotUserInfo.title = 1;
            }
            int i = bookingTimeSlotUserInfo.title;
            if (i == 1) {
                onStart.setText(getString(R.string.mr));
            } else if (i == 2) {
                onStart.setText(getString(R.string.ms));
            }
            // For example selected tags 'Window' and 'Quiet' with remark 'Birthday' give
            // 'Window,Quiet, Birthday': tags are joined by a bare comma and the remark by a comma
            // and space.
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
            if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.remark)) {
                // The model's remark also becomes the remark sent on confirmation.
                this.onPostResume = MediaSessionCompat$ResultReceiverWrapper.remark;
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                sb.append(MediaSessionCompat$ResultReceiverWrapper.remark);
            }
            // An empty summary leaves the row's hint showing.
            if (sb.length() > 0) {
                onStop.setText(sb.toString());
            }
            if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.allergies)) {
                MediaBrowserCompat$CustomActionResultReceiver.setText(MediaSessionCompat$ResultReceiverWrapper.allergies);
            }
            // The allergy field follows hideFoodAllergies; a stored allergy text is filled in
            // either way.
            if (MediaSessionCompat$ResultReceiverWrapper.hideFoodAllergies) {
                MediaBrowserCompat$CustomActionResultReceiver.setVisibility(View.GONE);
            } else {
                MediaBrowserCompat$CustomActionResultReceiver.setVisibility(View.VISIBLE);
            }
            // The confirm button is recomputed now that the contact fields are filled.
            RemoteActionCompatParcelizer();
            // When special requests are hidden, the separator above the allergy field shows only
            // while the phone hint is hidden.
            if (MediaSessionCompat$ResultReceiverWrapper.hideSpecialRequest) {
                R$layout.setVisibility(View.GONE);
                if (RatingCompat.getVisibility() == View.VISIBLE) {
                    PlaybackStateCompat$CustomAction.setVisibility(View.GONE);
                    return;
                } else {
                    PlaybackStateCompat$CustomAction.setVisibility(View.VISIBLE);
                    return;
                }
            }
            R$layout.setVisibility(View.VISIBLE);
            PlaybackStateCompat$CustomAction.setVisibility(View.VISIBLE);
        }
    }

    protected final void R$integer() {
        // Public entry for the terms rebuild; the payment offer click handler and the offer
        // display methods call it.
        setNegativeButton();
    }

    // Rebuilds the policy and terms-and-conditions sections for the current time slot
    private void setNegativeButton() {
        // Nothing is rebuilt before a model is set.
        if (MediaSessionCompat$ResultReceiverWrapper == null) {
            return;
        }
        // With cancellation policy HTML the policy rows show, and the button is disabled until the
        // next RemoteActionCompatParcelizer() call finds the policy box checked.
        if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.cancellationPolicyHtml)) {
            setItems.setVisibility(View.VISIBLE);
            setMessage.setVisibility(View.VISIBLE);
            setInverseBackgroundForced.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.shadow_layout).setPadding(0, 0, 0, 0);
            setNegativeButtonIcon();
        } else {
            setItems.setVisibility(View.GONE);
            setMessage.setVisibility(View.GONE);
            setInverseBackgroundForced.setVisibility(View.GONE);
            // Without a policy the section is hidden and the shadow layout gets 10dp of bottom
            // padding.
            rootView.findViewById(R.id.shadow_layout).setPadding(0, 0, 0, CommonUtils.dpToPx(getContext(), 10));
        }

        // Deposit terms text shows only for the vendor type compared here and only when the model
        // has some.
        if (MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null
                && MediaSessionCompat$ResultReceiverWrapper.bookingWidget.vendorType == BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf()
                && !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.depositTnc)) {
            onSupportActionModeFinished.setVisibility(View.VISIBLE);
            // The regex "\\\\n" matches a backslash followed by n, so text sent with escaped line
            // breaks is shown on separate lines; the model field is rewritten, so later calls find
            // nothing left to replace.
            MediaSessionCompat$ResultReceiverWrapper.depositTnc = MediaSessionCompat$ResultReceiverWrapper.depositTnc.replaceAll("\\\\n", "\n");
            onSupportActionModeFinished.setText(MediaSessionCompat$ResultReceiverWrapper.depositTnc);
        } else {
            onSupportActionModeFinished.setVisibility(View.GONE);
        }

        // The outer policy block shows when either the check row or the deposit terms text is
        // visible.
        if (setMessage.getVisibility() == View.VISIBLE
                || onSupportActionModeFinished.getVisibility() == View.VISIBLE) {
            setIcon.setVisibility(View.VISIBLE);

        } else {
            setIcon.setVisibility(View.GONE);
        }

        // The terms list is rebuilt from scratch, in this order: partner terms, restaurant terms,
        // market campaign offers, promotion campaign offers, selected payment offers, booking
        // menus, selected booking offers, then deposit terms.
        R$anim.clearAll();
        R$anim.notifyDataSetChanged();
        if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.partnerTncHtml)) {
            BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.PRECAUTIONS_TNC;
            R$anim.getDataCount();
            // The last argument is true only for the first item added, since it reads whether the
            // list is empty before adding.
            R$anim.add(
                    new BookingPoiConditionItem(getActivity(), getString(R.string.booking_policy_poi_tnc_title), MediaSessionCompat$ResultReceiverWrapper.partnerTncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
        }

        if (MediaSessionCompat$ResultReceiverWrapper.poi != null
                && !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.poi.bookingTncHtml)) {
            String vendorTncTitle = getString(R.string.tablemap_booking_tnc);
            // The restaurant terms take a different title when partner terms are also listed.
            String title = !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.partnerTncHtml) ? getString(R.string.booking_policy_or_tnc_title) : vendorTncTitle;
            BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.POI_TNC;
            R$anim.getDataCount();
            R$anim.add(new BookingPoiConditionItem(getActivity(), title, MediaSessionCompat$ResultReceiverWrapper.poi.bookingTncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
        }


        if (MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers != null && !MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers) {
                if (offer.getMetaData() != null && !StringUtils.isNullOrEmpty(offer.getMetaData().tncHtml)) {
                    BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                    R$anim.getDataCount();
                    R$anim.add(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc), offer.getMetaData().tncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
                }
            }
        }

        if (MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers != null && !MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers) {
                if (offer.getMetaData() != null && !StringUtils.isNullOrEmpty(offer.getMetaData().tncHtml)) {
                    BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                    R$anim.getDataCount();
                    R$anim.add(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc), offer.getMetaData().tncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
                }
            }
        }

        // Only selected payment offers contribute terms, so the payment offer click handler
        // rebuilds this list after each tap.
        if (MediaSessionCompat$ResultReceiverWrapper.paymentOffers != null && !MediaSessionCompat$ResultReceiverWrapper.paymentOffers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.paymentOffers) {
                if (offer.isSelected() && offer.getMetaData() != null && !StringUtils.isNullOrEmpty(offer.getMetaData().tncHtml)) {
                    BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                    R$anim.getDataCount();
                    R$anim.add(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc), offer.getMetaData().tncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
                }
            }
        }

        BookingPoiConditionItem depositConditionItem = null;
        // Only the first menu with a quantity contributes its required terms, under a title; later
        // menus add only their optional terms without a title. For example, menus A and B both
        // ordered give one titled item of A's required plus optional terms, joined with no
        // separator, then an untitled item of B's optional terms.
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected) {
            boolean displayRequiredTc = false;
            for (BookingMenuModel menu : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menu.getQuantity() > 0) {
                    String tnc;
                    if (displayRequiredTc == false && !StringUtils.isNullOrEmpty(menu.getRequiredTc())) {
                        tnc = menu.getRequiredTc();
                    } else {
                        tnc = "";
                    }
                    if (!StringUtils.isNullOrEmpty(menu.getOptionalTc())) {
                        tnc += menu.getOptionalTc();
                    }
                    if (!StringUtils.isNullOrEmpty(tnc)) {
                        BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.MENU_TNC;
                        if (!displayRequiredTc) {
                            String title = getString(R.string.tablemap_booking_include_booking_menu_tnc);
                            R$anim.getDataCount();
                            R$anim.add(new BookingPoiConditionItem(getActivity(), title, tnc, tncType.ordinal(), R$anim.getFullList().isEmpty()));
                        } else {
                            R$anim.getDataCount();
                            R$anim.add(new BookingPoiConditionItem(getActivity(), null, tnc, tncType.ordinal(), R$anim.getFullList().isEmpty()));
                        }
                        displayRequiredTc = true;
                    }
                }
            }
        }

        // Selected booking offers add their own terms, except deposit offers, which are held back
        // and added after the loop.
        if (MediaSessionCompat$ResultReceiverWrapper.offers != null && !MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.offers) {
                if (offer.isSelected() && offer.getMetaData() != null && !StringUtils.isNullOrEmpty(offer.getMetaData().tncHtml)) {
                    // A deposit offer also refreshes the button texts; its item uses
                    // depositTncHtml instead of tncHtml, and with several deposit offers selected
                    // the last one wins.
                    if (offer.getDeposit() > 0) {
                        setOnItemSelectedListener();
                        BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC;
                        String title = getString(R.string.tablemap_booking_deposit_tnc);
                        R$anim.getDataCount();
                        depositConditionItem = new BookingPoiConditionItem(getActivity(), title, offer.getMetaData().depositTncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty());
                    } else {
                        BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                        String title = getString(R.string.tablemap_booking_offer_tnc);
                        R$anim.getDataCount();
                        R$anim.add(new BookingPoiConditionItem(getActivity(), title, offer.getMetaData().tncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
                    }
                }
            }
        }

        // A deposit item from a selected offer takes the place of the restaurant's own deposit terms
        if (depositConditionItem != null) {
            R$anim.add(depositConditionItem);
        } else {
            if (MediaSessionCompat$ResultReceiverWrapper.poi != null && !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.poi.depositTncHtml)) {
                BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC;
                String title = getActivity().getString(R.string.tablemap_booking_deposit_tnc);
                R$anim.getDataCount();
                R$anim.add(new BookingPoiConditionItem(getActivity(), title, MediaSessionCompat$ResultReceiverWrapper.poi.depositTncHtml, tncType.ordinal(), R$anim.getFullList().isEmpty()));
            }
        }

        // The list is redrawn once after all items are added and shown only when it holds any.
        R$anim.notifyDataSetChanged();
        if (!R$anim.getFullList().isEmpty()) {
            values.setVisibility(View.VISIBLE);
        } else {
            values.setVisibility(View.GONE);
        }

        // The alcohol terms row is updated first because its visibility is read in the next check.
        setOnKeyListener();
        if (values.getVisibility() == View.VISIBLE ||
                R$string.getVisibility() == View.VISIBLE) {
            onSupportNavigateUp.setVisibility(View.VISIBLE);
        } else {
            onSupportNavigateUp.setVisibility(View.GONE);
        }
    }


    /**
     * First full build of the screen from a response; later responses use
     * read(BookingTimeSlotModel), which keeps the contact details.
     */
    private void RemoteActionCompatParcelizer(BookingTimeSlotModel slot) {
        // Guests start with the confirm button disabled.
        if (AuthStore.getIsGuest()) {
            setNegativeButtonIcon();
        }
        MediaSessionCompat$ResultReceiverWrapper = slot;
        // A null response is replaced by an empty model, so the section builders below always have
        // an object.
        if (slot == null) {
            MediaSessionCompat$ResultReceiverWrapper = new BookingTimeSlotModel();
            slot = MediaSessionCompat$ResultReceiverWrapper;
        }
        this.onPostResume = slot.remark;
        this.onCreate = slot.regionId;
        // When the host gave no restaurant, a PoiModel is built from the response's name, address
        // and district.
        if (onRetainNonConfigurationInstance == null) {
            onRetainNonConfigurationInstance = new PoiModel();
            if (slot.poi != null) {
                onRetainNonConfigurationInstance.name = slot.poi.name;
                onRetainNonConfigurationInstance.address = slot.poi.address;
                onRetainNonConfigurationInstance.district = slot.poi.district;
            }
        }
        onRetainNonConfigurationInstance.regionId = this.onCreate;
        // countryId is stored in the arguments for the payment result query and the result screen;
        // when the region has no country, the exception is caught and the key is left unset.
        try {
            getArguments().putInt("countryId", RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.onCreate).countryId);
        } catch (Exception e) {
        }

        // Button, price and deposit texts are set before the sections that depend on them.
        setOnItemSelectedListener();

        (rootView.findViewById(R.id.poi_info_layout)).setOnClickListener(getSupportParentActivityIntent);

        if (onRetainNonConfigurationInstance != null || MediaSessionCompat$ResultReceiverWrapper.poi != null) {
            if (onRetainNonConfigurationInstance == null) {
                onRetainNonConfigurationInstance = new PoiModel();
                onRetainNonConfigurationInstance.poiId = MediaSessionCompat$ResultReceiverWrapper.poi.poiId;
                onRetainNonConfigurationInstance.name = MediaSessionCompat$ResultReceiverWrapper.poi.name;
                onRetainNonConfigurationInstance.address = MediaSessionCompat$ResultReceiverWrapper.poi.address;
                onRetainNonConfigurationInstance.district = MediaSessionCompat$ResultReceiverWrapper.poi.district;
            }
            // The response's door photo is copied into a new PhotoModel with all four URL sizes.
            if (MediaSessionCompat$ResultReceiverWrapper.poi != null && MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto != null) {
                PhotoModel doorPhotoModel = new PhotoModel();
                doorPhotoModel.setUrl(MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.getUrl());
                com.norvitix.android.network.models.Urls urls = new com.norvitix.android.network.models.Urls();
                urls.full = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.getUrls().full;
                urls.thumbnail = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.getUrls().thumbnail;
                urls.icon = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.getUrls().icon;
                urls.standard = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.getUrls().standard;
                doorPhotoModel.setUrls(urls);
                onRetainNonConfigurationInstance.doorPhoto = doorPhotoModel;
            }

            // The thumbnail is loaded centre-cropped with the default door photo as placeholder;
            // without one, the default drawable itself is loaded.
            if (onRetainNonConfigurationInstance.doorPhoto != null && onRetainNonConfigurationInstance.doorPhoto.getUrls() != null) {
                RequestBuilder<Drawable> request = Glide.with(this)
                        .load(onRetainNonConfigurationInstance.doorPhoto.getUrls().thumbnail)
                        .placeholder(R.drawable.sr2_doorphoto);
                request.apply(new RequestOptions().transform(new CenterCrop()))
                        .into(onContentChanged);
            } else {
                RequestBuilder<Drawable> request = Glide.with(this)
                        .load(Integer.valueOf(R.drawable.sr2_doorphoto));
                request.apply(new RequestOptions().transform(new CenterCrop()))
                        .into(onContentChanged);
            }

            // An empty restaurant name is filled from the response; the address is filled only
            // when null, so an empty address is kept.
            if (StringUtils.isNullOrEmpty(onRetainNonConfigurationInstance.name) && MediaSessionCompat$ResultReceiverWrapper.poi != null && !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.poi.name)) {
                onRetainNonConfigurationInstance.name = MediaSessionCompat$ResultReceiverWrapper.poi.name;
            }
            if (onRetainNonConfigurationInstance.address == null && MediaSessionCompat$ResultReceiverWrapper.poi != null && !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.poi.address)) {
                onRetainNonConfigurationInstance.address = MediaSessionCompat$ResultReceiverWrapper.poi.address;
            }
            if (!StringUtils.isNullOrEmpty(onRetainNonConfigurationInstance.name)) {
                getMenuInflater.setVisibility(View.VISIBLE);
                getMenuInflater.setText(onRetainNonConfigurationInstance.name);
            } else {
                getMenuInflater.setVisibility(View.GONE);
            }
            // Languages whose address lists the district first.
            List<String> asianLanguageCode = Arrays.asList(new String[]
                    {getString(R.string.language_zh_tw), getString(R.string.language_zh_cn), getString(R.string.language_ja), getString(R.string.language_zh_hk)});
            String currentLanguageCode = NorviTixApplication.getInstance().settings().getLanguage();
            StringBuilder addressText = new StringBuilder();

            // The model's poi falls back to the fragment's PoiModel so the address code below has
            // one to read.
            if( MediaSessionCompat$ResultReceiverWrapper.poi == null ) MediaSessionCompat$ResultReceiverWrapper.poi = onRetainNonConfigurationInstance;

            // Chinese and Japanese put the district before the address
            if (asianLanguageCode.contains(currentLanguageCode)) {
                if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.poi.districtName)) {
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.districtName);
                }
                if (!StringUtils.isNullOrEmpty(onRetainNonConfigurationInstance.address)) {
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.address);
                }
            } else {
                if (!StringUtils.isNullOrEmpty(onRetainNonConfigurationInstance.address)) {
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.address);
                }
                // The district follows the address after ', ' only when both the fragment's and
                // the model's district names are set; for example address 'A' and district 'B'
                // give 'A, B', while the district-first branch gives 'BA' with no separator.
                if (!StringUtils.isNullOrEmpty(onRetainNonConfigurationInstance.districtName) &&
                        !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.poi.districtName)) {
                    if (addressText.length() != 0) {
                        addressText.append(", ");
                    }
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.districtName);
                }
            }

            if (addressText.length() > 0) {
                invalidateOptionsMenu.setVisibility(View.VISIBLE);
                invalidateOptionsMenu.setText(addressText.toString());
            } else {
                invalidateOptionsMenu.setVisibility(View.GONE);
            }
        }

        // Section builders run in this order: Experimental$Level reads the points line set by
        // AlertController$RecycleListView, and setNegativeButton reads payment offer selections
        // that R$style restores.
        InspectableProperty$ValueType();

        values();

        AlertController$RecycleListView();

        Experimental$Level();

        R$styleable();

        setHasDecor();

        setMessage();

        R$style();

        setNegativeButton();

        R$bool();

        // Guests get focus in the name field; for members the scroll view takes focus before its
        // children, so no field opens the keyboard on arrival.
        if (AuthStore.getIsGuest()) {
            onSupportContentChanged.setFocusable(true);
            onSupportContentChanged.setFocusableInTouchMode(true);
            onSupportContentChanged.requestFocus();
        } else {
            getSavedStateRegistry.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            getSavedStateRegistry.setFocusable(true);
            getSavedStateRegistry.setFocusableInTouchMode(true);

            // On Android N and lower, touching the scroll view requests focus from touch;
            // read(View) returns false, so the touch is still handled normally.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                getSavedStateRegistry.setOnTouchListener((view, event) -> read(view));
            }
        }

        setOnKeyListener();

        // addContentView records that payment offers exist for a later scroll; otherwise the offer
        // block gets a white background.
        if (slot.paymentOffers != null && slot.paymentOffers.size() > 0) {
            addContentView = true;
        } else {
            MediaSessionCompat$QueueItem.setBackgroundResource(R.color.w);
        }

        // The offerId argument applies to the first request only; later requests take the
        // selection from the screen.
        getArguments().remove("offerId");

        // The offer title shows when any offer, points line or booking menu selection is present.
        R$anim();
    }

    public static boolean read(View view) {
        view.requestFocusFromTouch();
        return false;
    }

    private void read(BookingTimeSlotModel model) {
        // The user's contact info, diner info and payment method are taken from the old model and
        // put on the new one before it replaces the old, so a reload keeps what the user typed.
        BookingTimeSlotModel.BookingTimeSlotUserInfo localBookingTimeSlotUserInfo = MediaSessionCompat$ResultReceiverWrapper.userInfo;
        BookingTimeSlotModel.BookingTimeSlotUserInfo localBookingTimeSlotUserInfo1 = MediaSessionCompat$ResultReceiverWrapper.dinerInfo;
        model.paymentMethod = MediaSessionCompat$ResultReceiverWrapper.paymentMethod;

        MediaSessionCompat$ResultReceiverWrapper = model;

        model.userInfo = localBookingTimeSlotUserInfo;
        model.dinerInfo = localBookingTimeSlotUserInfo1;
        setOnItemSelectedListener();

        // When R$color triggered this reload, the flag is consumed and values() refills the
        // contact fields from the new model.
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

        // The same section builders as on first load run again, without the restaurant and time
        // slot steps.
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
        // After the first refresh with payment offers, the form scrolls to them once.
        if (addContentView) {
            setCursor();
            addContentView = false;
        }
        R$anim();
    }
    
    
    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.photo_code:
                // The phone prefix row opens the phone area picker.
                RemoteActionCompatParcelizer((TextView) paramView);
                break;

            case R.id.user_sex:
                TextView sexView = (TextView) paramView;
                // The chosen row is 0-based and is stored as title which + 1, so the first
                // appellation is title 1 and the second is title 2.
                String[] appellations = getResources().getStringArray(R.array.login_appellation_array);
                android.content.DialogInterface.OnClickListener listener =
                        (dialog, which) -> write(sexView, appellations, which);
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getDefaultViewModelProviderFactory);
                builder.setItems(appellations, listener);
                builder.show();
                break;
            case R.id.specail_request_layout:
                synchronized (this) {
                    // An entry for 1110 means the special request screen is already open;
                    // onActivityResult removes it.
                    if (onNightModeChanged.contains(1110)) {
                        break;
                    }

                    onNightModeChanged.add(1110);
                    Intent intent = new Intent(getDefaultViewModelProviderFactory, BookingSpecialRequestActivity.class);
                    Bundle bundle = new Bundle();
                    // The current remark and tag list are sent so the screen opens with them
                    // filled in.
                    bundle.putString(BookingPreviewFragment.AudioAttributesCompatParcelizer_3, onPostResume);
                    bundle.putParcelableArrayList(BookingSpecailRequestFragment.specialRequestsKey,
                            onPrepareSupportNavigateUpTaskStack);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1110);
                }
                break;

            case R.id.btn_booking:
                // No break follows, so control falls into default, which only breaks.
                setCustomTitle();

            default:
                break;
        }
    }

    protected final void ComponentActivity$3() {
        int[] quantityLocationOnScreen = new int[2];
        View quantityShowRegion = rootView.findViewById(R.id.quantity_picker);
        if (quantityShowRegion != null) {
            quantityShowRegion.getLocationOnScreen(quantityLocationOnScreen);
            BubbleMaker bubbleMaker = new BubbleMaker(this.getContext(),
                    this.getResources().getString(R.string.booking_menu_quantity_tooltip));
            // The tooltip points down at the quantity picker and closes by itself after 5000 ms.
            bubbleMaker.dismissTime(5000)
                    .make(quantityShowRegion, BubbleStyle.ArrowDirection.Down, 0);
        }
    }

    private void setCustomTitle() {
        // Adds up the quantities of all ordered menus.
        int currentQuantity = 0;
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null) {
            for (BookingMenuModel menuModel : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menuModel != null && menuModel.getQuantity() > 0) {
                    currentQuantity += menuModel.getQuantity();
                }
            }
        }
        // On the first submit with a selected booking menu whose total quantity differs from the
        // seat count, the form scrolls to the offer row and shows the tooltip instead of
        // submitting; for example 3 seats with menus totalling 2. The next tap submits regardless.
        if (show && MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected
                && currentQuantity != R$attr) {
            // the menu quantity changed: point the user at the quantity picker once
            float quantityY = Experimental$Level.getY();
            // The scroll target is the offer row's top plus 21dp.
            float paddingDp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    21,
                    getResources().getDisplayMetrics()
            );
            getSavedStateRegistry.scrollTo(0, (int) (quantityY + paddingDp));
            ComponentActivity$3();
            show = false;
        } else {
            // When editing, the diner info replaces the user info and is marked as having a usable
            // phone before submitting.
            if (getArguments().getBoolean("is_edit_booking")) {
                MediaSessionCompat$ResultReceiverWrapper.userInfo = MediaSessionCompat$ResultReceiverWrapper.dinerInfo;
                MediaSessionCompat$ResultReceiverWrapper.userInfo.isAvailablePhone = true;
            }
            // setCancelable validates the form and then submits.
            setCancelable();
        }
    }

    protected final void read(BookingModel model) {
        // Shows the deposit holding time notice; pressing the button or dismissing the dialog both
        // go to the payment link.
        SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.tablemap_booking_deposit_holding_time));
        bundle.putString("btnString", getString(R.string.button_continue));
        dialog.setArguments(bundle);
        dialog.setCancelable(true);

        // If both callbacks run, the 1113 entry added by IconCompatParcelizer(String) makes the
        // second call return without opening a second payment screen.
        dialog.setOkListener(view -> RemoteActionCompatParcelizer(model));
        dialog.setDismissListener(dismissed -> RemoteActionCompatParcelizer(model));

        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(dialog, SingleButtonConfirmDialogFragment.class.getName());
        transaction.commit();
    }

    public final void RemoteActionCompatParcelizer(BookingModel model) {
        // Opens the booking's payment URL in the payment web view.
        IconCompatParcelizer(model.getUrl());
    }

    /**
     * Name, phone and email are checked with non-short-circuit &, so all three checks run and show
     * their errors in one tap; for example an empty name and a bad email both get error rows.
     * Keep() runs only when those pass, because || stops at the first true operand.
     */
    private void setCancelable() {
        // form is not valid
        if (!(setIcon() & setItems() & setInverseBackgroundForced() & (ComponentActivity$2.getVisibility() != View.VISIBLE)) || Keep()) {
            getActivity().runOnUiThread(this::scrollToFormTop);
            return;
        }
        // The age check and the policy box must also pass; then an open loading dialog means a
        // submission is already running, and nothing more happens.
        if (!setIconAttribute() && !write()) {
            if (onRetainCustomNonConfigurationInstance != null) {
                return;
            }

            // Shows a non-cancellable loading dialog and lets the subclass submit through
            // IconCompatParcelizer().
            onRetainCustomNonConfigurationInstance = DialogUtils.showLoadingDialog(getActivity(), false);
            IconCompatParcelizer();
        }
    }

    protected final void AudioAttributesCompatParcelizer(String resultMessage, BookingModel booking) {
        // The form is made visible before the result screen opens.
        rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
        // A poi id of 0 falls back to the poi_id argument.
        if (onRetainNonConfigurationInstance.poiId == 0) {
            onRetainNonConfigurationInstance.poiId = onSaveInstanceState;
        }
        BookingFlowResultActivity.launch(this, onRetainNonConfigurationInstance,
                booking.getBookingId(),
                getArguments().getInt("countryId"), setSingleChoiceItems, false,
                resultMessage, booking.getShowAsiaMilesBanner(),
                booking);
        // After starting the result screen this screen is closed.
        getActivity().onBackPressed();
    }

    public void IconCompatParcelizer(String paymentLink) {
        synchronized (this) {
            // An entry for 1113 means the payment web view is already open; onActivityResult
            // removes it.
            if (onNightModeChanged.contains(1113)) {
                return;
            }
            onNightModeChanged.add(1113);
            // The loading dialog stays up while the payment page runs and is dismissed by the
            // result handling.
            onRetainCustomNonConfigurationInstance = DialogUtils.showLoadingDialog(getActivity(), false);
            Intent intent = new Intent(getDefaultViewModelProviderFactory, PaymentWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("booking_payment_url", paymentLink);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1113);
        }
    }

    private void RemoteActionCompatParcelizer(final TextView code) {
        // Phone areas are loaded here too, in case values() has not run yet.
        if (getDrawerToggleDelegate == null) {
            getDrawerToggleDelegate = RegionManager.AudioAttributesCompatParcelizer(this.getDefaultViewModelProviderFactory.getApplicationContext()).getPhoneAreaList();
        }

        if (getDrawerToggleDelegate == null || getDrawerToggleDelegate.size() <= 0) {
            return;
        }

        // With a single area that is already selected there is nothing to choose, so no picker
        // opens.
        if (getDrawerToggleDelegate.size() == 1
                && MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneCode == getDrawerToggleDelegate.get(0).phoneAreaCode) {
            return;
        }

        List<String> list = new ArrayList<>();
        boolean found = false;
        // selectedPhoneCode starts as an area id, not an index; it becomes an index when a match
        // is found and is reset to 0 when none is.
        int selectedPhoneCode = MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode;
        for (PhoneAreaModel area : getDrawerToggleDelegate) {
            if (MediaSessionCompat$ResultReceiverWrapper != null && MediaSessionCompat$ResultReceiverWrapper.userInfo != null
                    && MediaSessionCompat$ResultReceiverWrapper.userInfo.phoneAreaCode == area.phoneAreaCodeId) {
                selectedPhoneCode = getDrawerToggleDelegate.indexOf(area);
                found = true;
            }
            StringBuilder builder = new StringBuilder();
            if (area.names != null) {
                // Each row is the area's name for the current language, a space and the code; for
                // example an area named X with code 81 gives 'X +81'.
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
        // The callback hides the phone error row, shows the new prefix, stores both the area id
        // and code on the model, and recomputes the button.
        final GenericCallback onAreaSelected = new GenericCallback() {
            @Override
            public final void onCallback(Object result) {
                Integer index = (Integer) result;
                BookingPreviewFragment fragment = BookingPreviewFragment.this;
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

        // The picker's range is 0 to the last row index.
        int maxSize = phoneAreaNames.length - 1;

        if (phoneAreaNames != null && phoneAreaNames.length > 0) {
            numberPicker.setDisplayedValues(phoneAreaNames);
            maxSize = phoneAreaNames.length - 1;
        }

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(maxSize);
        // The picker opens on the current area, or on the first row when none matched.
        numberPicker.setValue(selectedPhoneCode);
        numberPicker.setFocusable(true);
        numberPicker.setFocusableInTouchMode(true);

        DialogUtils.setPickerDividerColor(numberPicker, context.getResources().getColor(R.color.o));

        // Only the positive button applies the choice; cancel closes with no change.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(pickerView).setTitle("")
                .setPositiveButton(context.getString(R.string.ok), (dialogInterface, which) -> onAreaSelected.onCallback(Integer.valueOf(numberPicker.getValue())))
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        TextView positiveButton = alertDialog.getButton(-1);
        if (positiveButton != null) {
            positiveButton.setTextAppearance(context, R.style.O14M);
        }
        TextView negativeButton = alertDialog.getButton(-2);
        if (negativeButton != null) {
            negativeButton.setTextAppearance(context, R.style.O14M);
        }

        // The dialog title view is restyled through its internal alertTitle id.
        TextView view = (TextView) alertDialog.getWindow().findViewById(R.id.alertTitle);
        view.setTextAppearance(context, R.style.DE20M);
    }

    public final void write(TextView paramTextView, String[] paramVarArgs, int paramInt) {
        paramTextView.setText(paramVarArgs[paramInt]);
        // The 0-based row maps to title row + 1.
        this.MediaSessionCompat$ResultReceiverWrapper.userInfo.title = (paramInt + 1);
    }

    private boolean setItems() {
        // Returns false right away while an earlier phone error is still shown, for example the
        // restricted-area error from values().
        if (ComponentActivity$2.getVisibility() == View.VISIBLE) {
            return false;
        }
        EditText phoneNumberView = rootView.findViewById(R.id.phono_num);
        if (phoneNumberView != null) {
            // An empty model phone shows the hint as an error.
            if (StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.userInfo.phone)) {
                ComponentActivity$2.setVisibility(View.VISIBLE);
                getResources.setText(R.string.tablemap_booking_phone_number_hint);
                return false;
            } else if (getDrawerToggleDelegate != null) {
                for (PhoneAreaModel area : getDrawerToggleDelegate) {
                    if (area.phoneAreaCodeId == getViewModelStore) {
                        // The length check runs only when the selected area has both bounds
                        // positive, and uses the field's text; for example with min 8 and max 8,
                        // '1234567' fails.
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
        // Shows a server-supplied phone error and scrolls the form to its top on the UI thread.
        ComponentActivity$2.setVisibility(View.VISIBLE);
        getResources.setText(paramString);
        Runnable localObjects$1 = this::scrollToFormTop;
        getActivity().runOnUiThread(localObjects$1);
    }

    private boolean setInverseBackgroundForced() {
        if (setNegativeButton != null) {
            boolean returnVal = true;
            String content = null;
            // An empty email shows the email hint; a non-empty one that fails
            // FormatUtils.isEmailAddress shows the invalid-email message.
            if (StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.userInfo.email)) {
                content = this.getString(R.string.tablemap_booking_email_hint);
                returnVal = false;
            } else if (!FormatUtils.isEmailAddress(MediaSessionCompat$ResultReceiverWrapper.userInfo.email)) {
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

    private boolean RestrictTo$Scope() {
        // regDinerName is used as a regular expression.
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
        // True when there is no pattern or the whole name matches it; for example pattern 'Ab.*'
        // accepts 'Abc' but not 'xAbc', and a null name with a pattern gives false.
        if (regName == null || (userName != null && userName.matches(regName))) {
            return true;
        }
        return false;
    }

    private boolean setIcon() {
        // Without the error text view the name is treated as valid.
        if (AppCompatActivity == null) return true;
        String errMsg;
        boolean valid = true;

        // Rules are checked in order and the first failure sets the message: empty, fewer than 2
        // characters, digits only, consecutive spaces, then the registered name checks.
        if (StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
            errMsg = getString(R.string.tablemap_booking_name_hint);
            valid = false;
        } else if (MediaSessionCompat$ResultReceiverWrapper.userInfo.name.length() < 2) {
            errMsg = getString(R.string.register_hint_length_username);
            valid = false;
        } else if (!RegisterFragment.isNotDigitsOnly(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
            errMsg = getString(R.string.register_hint_pure_numbers_input);
            valid = false;
        } else if (RegisterFragment.hasConsecutiveSpaces(MediaSessionCompat$ResultReceiverWrapper.userInfo.name)) {
            errMsg = getString(R.string.register_hint_two_space_input);
            valid = false;
        } else if (StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.regDinerName) || RestrictTo$Scope()) {
            // With no registered name, or one the name matches, the name is rejected only when it
            // contains a digit; a registered name it does not match gives the name-check error.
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


        // Errors are only shown here; the name field's text watcher hides the row once text is
        // entered.
        if (!valid) {
            performMenuItemShortcut.setVisibility(View.VISIBLE);
            AppCompatActivity.setText(errMsg);
        }

        return valid;

    }

    private boolean setIconAttribute() {
        // A hidden age row never blocks submission.
        if (InspectableProperty$ValueType.getVisibility() != View.VISIBLE) return false;

        // An unchecked age box blocks and explains why in a snackbar; the return value true means
        // blocked.
        if (!MediaBrowserCompat$ItemReceiver.isChecked()) {
            SnackbarBuilder holder = new SnackbarBuilder(getContext(), rootView);
            holder.setBackground(R.color.red_error_bg);
            holder.show(Snackbar.LENGTH_SHORT, getString(R.string.booking_form_check_age), null);
            return true;
        } else {
            return false;
        }

    }

    private boolean write() {
        // Blocks while the policy block is visible and its box is unchecked.
        return setIcon.getVisibility() == View.VISIBLE && !setIconAttribute.isChecked();
    }

    private boolean Keep() {
        // A choice of no booking offer in the sheet skips this check.
        if (setOnKeyListener) {
            return false;
        }

        // When the slot has no booking offers and no selected menu listing with items, there is
        // nothing to choose, so nothing blocks.
        boolean noTimeMenuOffer =
                (MediaSessionCompat$ResultReceiverWrapper.offers == null || MediaSessionCompat$ResultReceiverWrapper.offers.size() <= 0)
                        && (MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected
                        || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels == null
                        || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() <= 0);
        if (noTimeMenuOffer) {
            return false;
        }

        boolean noSelectedOffer = true;

        // Any selected booking offer or any ordered menu counts as a choice.
        if (MediaSessionCompat$ResultReceiverWrapper.offers != null && MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0) {
            for (TMOfferModel model : MediaSessionCompat$ResultReceiverWrapper.offers) {
                if (model.isSelected()) {
                    noSelectedOffer = false;
                    break;
                }
            }
        }

        // check booking menu
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null
                && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0 && MediaBrowserCompat$SearchResultReceiver.isSelected) {
            for (BookingMenuModel model : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (model.getQuantity() > 0) {
                    noSelectedOffer = false;
                    break;
                }
            }
        }

        // nothing picked: scroll to the offer section and highlight it
        if (noSelectedOffer) {
            // With no choice the form scrolls to the offer block and the select button's text
            // turns to a highlight colour; write(ArrayList, ...) restores it.
            getSavedStateRegistry.smoothScrollTo(0, rootView.findViewById(R.id.booking_or_payment_offer_layout).getBottom());
            getResources();
            onMenuItemSelected.setTextColor(-1749466);
        }

        return noSelectedOffer;
    }
    private String setMultiChoiceItems() {
        // Request body for every preview request. For example poi 10, region 1, 2 seats at 19:00
        // with payment offer 7 selected give {PoiID:10, regionId:1, seat:2, timeSlot:'19:00',
        // bookingDate:..., offerIds:[7]}.
        JSONObject body = new JSONObject();
        try {
            JSONArray array;
            body.put("PoiID", onSaveInstanceState);
            body.put("regionId", onCreate);
            body.put("seat", R$attr);
            body.put("timeSlot", R$integer);
            body.put("bookingDate", MediaMetadataCompat);
            // Offer ids from the booking offer source and the payment offer are collected here.
            array = new JSONArray();


            // select booking menu
            if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected
                    && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null
                    && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
                // With a selected menu listing, each ordered menu is sent with its quantity and
                // id, and no booking offer id is added.
                JSONArray bookingMenuArray = new JSONArray();
                if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected) {
                    for (BookingMenuModel model : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                        if (model.getQuantity() > 0) {
                            JSONObject offer = new JSONObject();
                            offer.put("quantity", model.getQuantity());
                            offer.put("bookingMenuId", model.getBookingMenuId());
                            bookingMenuArray.put(offer);
                        }
                    }
                }
                body.put("bookingMenu", bookingMenuArray);
            } else {
                // Otherwise one source is used, in order: a bookingMenuId argument, then an
                // offerId argument, then the selected booking offer R$dimen.
                if (getArguments().getInt("bookingMenuId", -1) != -1) {
                    body.put("bookingMenuId", getArguments().getInt("bookingMenuId"));
                } else if (getArguments().getString("offerId") != null) {
                    array.put(Integer.parseInt(getArguments().getString("offerId")));
                } else if (R$dimen != null) {
                    array.put(R$dimen.getOfferId());
                }

            }

            // select offer
            if (R$id != null) {
                // The selected payment offer is added in either branch.
                array.put(R$id.getOfferId());
            }

            // offerIds is left out when no id was collected.
            if (array.length() > 0) {
                body.put("offerIds", array);
            }
            // Edit requests carry the booking id, and a checksum when the arguments hold a
            // non-empty one.
            if (getArguments().getBoolean("is_edit_booking")) {
                body.put("bookingId", getArguments().getString("bookingId"));
            }
            if (!StringUtils.isNullOrEmpty(getArguments().getString("checkSum"))) {
                body.put("checkSum", getArguments().getString("checkSum"));
            }
            // The applied promo code is sent until it is deleted.
            if (!StringUtils.isNullOrEmpty(onPostCreate)) {
                body.put("promoCode", onPostCreate);
            }
        } catch (Exception e) {
            // A JSON error is printed and the body built so far is still returned.
            e.printStackTrace();
        }
        return body.toString();
    }

    // ============================================================
    // Lifecycle Callbacks
    // ============================================================
    @Override
    public void onAttach(Activity activity) {
        // The attach callback that takes an Activity stores the host for later use as a Context.
        super.onAttach(activity);
        // The host must be an NorviTixSuperActivity; any other activity throws ClassCastException
        // here.
        getDefaultViewModelProviderFactory = (NorviTixSuperActivity) activity;
    }

    @Override
    public void onDetach() {
        // The host is released before the superclass detaches.
        getDefaultViewModelProviderFactory = null;
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is removed first, whatever the result, so the same screen can be opened
        // again.
        onNightModeChanged.remove(requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Special requests come back as the full tag list plus a remark; the row text is
            // rebuilt like values() builds it, and the remark reaches userInfo.remark only when
            // that field already held a non-null value.
            if (requestCode == 1110 && data != null && data.getExtras() != null) {
                StringBuilder req = new StringBuilder();
                onPrepareSupportNavigateUpTaskStack = data.getExtras().getParcelableArrayList(BookingSpecailRequestFragment.specialRequestsKey);
                if (MediaSessionCompat$ResultReceiverWrapper != null) {
                    MediaSessionCompat$ResultReceiverWrapper.specialRequestTags = onPrepareSupportNavigateUpTaskStack;
                }
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest s : onPrepareSupportNavigateUpTaskStack) {
                    if (s.selected) {
                        if (req.length() != 0) {
                            req.append(",");
                        }
                        req.append(s.name);
                    }
                }
                onPostResume = data.getExtras().getString(AudioAttributesCompatParcelizer_3);
                if (!StringUtils.isNullOrEmpty(onPostResume)) {
                    if (MediaSessionCompat$ResultReceiverWrapper != null && MediaSessionCompat$ResultReceiverWrapper.userInfo != null
                            && MediaSessionCompat$ResultReceiverWrapper.userInfo.remark != null) {
                        MediaSessionCompat$ResultReceiverWrapper.userInfo.remark = onPostResume;
                    }
                    if (req.length() != 0) {
                        req.append(", ");
                    }
                    req.append(onPostResume);
                }
                // The row is set even when empty, replacing any earlier summary.
                onStop.setText(req.toString());
            } else if (requestCode == 1111) {
                // Request 1111 succeeding submits again through the subclass.
                IconCompatParcelizer();
            } else if (requestCode == 1112) {
                // The booking result screen returning OK closes the loading dialog and this
                // screen.
                if (onRetainCustomNonConfigurationInstance != null) {
                    onRetainCustomNonConfigurationInstance.dismiss();
                    onRetainCustomNonConfigurationInstance = null;
                }
                if (getActivity() instanceof BookingFlowActivity) {
                    ((BookingFlowActivity) getActivity()).setBackAllowed(true);
                }
                if (data != null) {
                    // The result model is kept for the reward detail screen's region id.
                    ImmLeaksCleaner = data.getParcelableExtra("resultModel");
                }

                getActivity().onBackPressed();
            } else if (requestCode == 1113) {
                // The payment page's final URL is reported to the server together with countryId;
                // the response goes to BookingPreviewFragment$8 with the URL as its key.
                String urlStr = "";
                if (data != null) {
                    urlStr = data.getStringExtra("booking_payment_result_url");
                }
                if (urlStr != null) {
                    Map<String, String> query = new HashMap<>();
                    query.put("booking_payment_result_url", urlStr);
                    query.put("countryId", String.valueOf(getArguments().getInt("countryId")));
                    BookingManager.getInstance().bookingPaymentResult(query, new BookingPreviewFragment$8(this, urlStr), this);
                }
                // A URL containing the cancel marker drops the loading dialog, recomputes the
                // button, flags the host to report a result and shows the deposit-cancelled
                // dialog.
                if (urlStr != null && urlStr.contains(PaymentWebViewFragment.cancelUrl)) {
                    if (onRetainCustomNonConfigurationInstance != null) {
                        onRetainCustomNonConfigurationInstance.dismiss();
                        onRetainCustomNonConfigurationInstance = null;
                    }
                    RemoteActionCompatParcelizer();
                    // A host other than BookingFlowActivity is cast to BookingEditActivity.
                    if (getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                        ((BookingFlowActivity) getDefaultViewModelProviderFactory).setBookingResult(true);
                    } else {
                        ((BookingEditActivity) getDefaultViewModelProviderFactory).setResultRequired(true);
                    }
                    showSingleConfirmButtonDialog(getString(R.string.tablemap_booking_deposit_cancelled),
                            getString(R.string.ok),
                            new BookingPreviewFragment$10(), true);
                    rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);

                } else {
                    // Other results only record an analytics event here; the payment result
                    // callback decides what follows.
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.TMDEPOSIT.getGaTagName());
                }
            } else if (requestCode == 1114) {
                if (data != null) {
                    // Phone verification returns whether the user is new, the verified phone and
                    // the chosen area.
                    setSingleChoiceItems = data.getBooleanExtra("isNewUser", false);
                    if (!StringUtils.isNullOrEmpty(data.getStringExtra("phone"))) {
                        getSupportActionBar.setText(data.getStringExtra("phone"));
                    }
                    PhoneAreaModel model = data.getParcelableExtra("selectPhoneAreaModel");
                    if (model != null) {
                        dispatchKeyEvent.setText("+" + model.phoneAreaCode);
                        getViewModelStore = model.phoneAreaCodeId;
                    }
                }
                // When verification came from the promo code button, the promo code screen opens
                // next; otherwise submission is retried.
                if (setOnItemSelectedListener) {
                    setOnItemSelectedListener = false;
                    create();
                } else {
                    setCancelable();
                }
            } else if (requestCode == 1115) {
                // The promo code screen returned a refreshed model: it becomes the current model
                // and is handled like a preview response, with setView keeping the offer sheet
                // closed.
                if (data != null && data.getParcelableExtra(bookingTimeSlotModelResult) instanceof BookingTimeSlotModel) {
                    setView = true;
                    MediaSessionCompat$ResultReceiverWrapper = data.getParcelableExtra(bookingTimeSlotModelResult);
                    write(data.getIntExtra("code", -1), MediaSessionCompat$ResultReceiverWrapper);
                } else {
                    // With no model in the result the preview is reloaded without a promo code.
                    valueOf();
                }
            } else if (requestCode == 1116) {
                // The payment methods screen succeeded: its booking id is wrapped in a
                // BookingModel and the result screen opens with the new or updated title.
                BookingModel model = new BookingModel();
                model.setBookingId(data.getStringExtra("bookingId"));
                AudioAttributesCompatParcelizer(getArguments().getBoolean("is_edit_booking") ? getString(R.string.tablemap_booking_update_title) : getString(R.string.tablemap_booking_success_title), model);
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1113) {
            // Leaving the payment page without a result is treated like a cancelled deposit.
            if (onRetainCustomNonConfigurationInstance != null) {
                onRetainCustomNonConfigurationInstance.dismiss();
                onRetainCustomNonConfigurationInstance = null;
            }
            rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
            RemoteActionCompatParcelizer();
            if (getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                ((BookingFlowActivity) getDefaultViewModelProviderFactory).setBookingResult(true);
            } else {
                ((BookingEditActivity) getDefaultViewModelProviderFactory).setResultRequired(true);
            }
            showSingleConfirmButtonDialog(getString(R.string.tablemap_booking_deposit_cancelled),
                    getString(R.string.ok),
                    new BookingPreviewFragment$10(), true);
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1111) {
            // Cancelling request 1111 only drops the loading dialog.
            if (onRetainCustomNonConfigurationInstance != null) {
                onRetainCustomNonConfigurationInstance.dismiss();
                onRetainCustomNonConfigurationInstance = null;
            }
        } else {
            // Result code 2 from the promo code screen shows the delete toast, drops the kept code
            // and applies the returned model.
            if (resultCode == 2 && requestCode == 1115 && data != null) {
                Toast.makeText(getContext(), R.string.promo_code_delete_toast, Toast.LENGTH_LONG).show();
                onPostCreate = null;
                MediaSessionCompat$ResultReceiverWrapper = data.getParcelableExtra(bookingTimeSlotModelResult);
                write(data.getIntExtra("code", -1), MediaSessionCompat$ResultReceiverWrapper);
            } else if (requestCode == 1114) {
                // Leaving phone verification without success shows a snackbar and clears the promo
                // code path flag.
                new SnackbarBuilder(getContext(), rootView)
                        .show(Snackbar.LENGTH_SHORT, getString(R.string.promocode_register_error_exit), null);
                setOnItemSelectedListener = false;
            }
        }
    }

    protected final void read(int status) {
        // 460 shows its own message and keeps the dialog open; 461 and any other status show a
        // message and close it automatically.
        boolean shouldClose = true;
        String message = getString(R.string.tablemap_booking_deposit_unknown_error);
        if (status == 460) {
            message = getString(R.string.tablemap_booking_payment_error_460);
            shouldClose = false;
        } else if (status == 461) {
            message = getString(R.string.tablemap_booking_payment_error_461);
        }

        // The dialog is added through the host activity's fragment manager.
        SingleButtonConfirmDialogFragment singleButtonDialog = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("btnString", getString(R.string.ok));
        singleButtonDialog.setArguments(bundle);
        FragmentManager fm = getNorviTixSuperActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(singleButtonDialog, SingleButtonConfirmDialogFragment.class.getName());
        transaction.commit();
        if (shouldClose) {
            // After 2000 ms the dialog is dismissed, but only while this fragment is still active.
            rootView.postDelayed(() -> {
                if (isActive()) {
                    singleButtonDialog.dismissAllowingStateLoss();
                }
            }, 2000);
        }
    }

    // Refreshes the price, deposit, action button and terms texts
    private void setOnItemSelectedListener() {
        // Price, price width copy and deposit texts are hidden first, then shown again by the
        // branch that applies.
        RestrictTo$Scope.setVisibility(View.GONE);
        rootView.findViewById(R.id.booking_menu_price_width_view).setVisibility(View.GONE);

        setNeutralButtonIcon.setVisibility(View.GONE);

        // The vendor type compared here shows deposit and price inside the button text; the other
        // branch below shows a separate deposit line.
        if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null) &&
                (MediaSessionCompat$ResultReceiverWrapper.bookingWidget.vendorType == BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf())) {
            // A booking offer with a deposit amount or a deposit tag.
            if ((R$dimen != null) && ((R$dimen.getDeposit() > 0) || !StringUtils.isNullOrEmpty(R$dimen.getDepositTag()))) {
                String depositTag = "";

                // With a promo code the model's price replaces the deposit; for example price 80
                // gives the currency sign plus formatDecimalAuto(80), and a price of 0 leaves the
                // tag empty, which hides the button text.
                if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null)) {
                    if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                        depositTag = onDestroy + FormatUtils.formatDecimalAuto(MediaSessionCompat$ResultReceiverWrapper.price);
                    }
                } else if (!StringUtils.isNullOrEmpty(R$dimen.getDepositTag())) {
                    // Without a promo code the offer's own tag wins, then its numeric deposit
                    // after the currency sign.
                    depositTag = R$dimen.getDepositTag();
                } else {
                    depositTag = onDestroy + R$dimen.getDeposit();
                }

                if (!StringUtils.isNullOrEmpty(depositTag)){
                    onWindowStartingSupportActionMode.setVisibility(View.VISIBLE);
                    // The edit screen uses its own wording around the same tag.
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
                // With a selected menu listing, the price shows the promo price when a code
                // applies, else the listing's total, and stays hidden when zero.
                if ((MediaBrowserCompat$SearchResultReceiver != null) && (MediaBrowserCompat$SearchResultReceiver.isSelected)) {
                    if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0)) {
                        if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                            RestrictTo$Scope.setVisibility(View.VISIBLE);
                            RestrictTo$Scope.setText(onDestroy + FormatUtils.formatDecimalAuto(MediaSessionCompat$ResultReceiverWrapper.price));
                        } else {
                            RestrictTo$Scope.setVisibility(View.GONE);
                        }
                    } else if (MediaBrowserCompat$SearchResultReceiver.totalPrice > 0) {
                        RestrictTo$Scope.setVisibility(View.VISIBLE);
                        RestrictTo$Scope.setText(onDestroy + FormatUtils.formatDecimalAuto(MediaBrowserCompat$SearchResultReceiver.totalPrice));
                    } else {
                        RestrictTo$Scope.setVisibility(View.GONE);
                    }
                    // The edit screen hides the price and uses its own confirm text.
                    if (this instanceof BookingEditPreviewFragment) {
                        RestrictTo$Scope.setVisibility(View.GONE);
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_book_and_pay);
                    }

                    // With a promo code the terms notice is hidden; otherwise it carries the menu
                    // terms note and is relinked.
                    if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0)) {
                        AlertController$RecycleListView.setVisibility(View.GONE);
                    } else {
                        AlertController$RecycleListView.setVisibility(View.VISIBLE);
                        AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.booking_flow_with_menu_tnc) + ")");
                        R$interpolator();
                    }
                } else if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null) && (MediaSessionCompat$ResultReceiverWrapper.price > 0)) {
                    // A promo code with a positive price puts the raw price into the deposit text.
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_edit_deposit_tabelog, String.valueOf(MediaSessionCompat$ResultReceiverWrapper.price)));
                    } else {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_book_now_deposit_tabelog, String.valueOf(MediaSessionCompat$ResultReceiverWrapper.price)));
                    }
                    AlertController$RecycleListView.setVisibility(View.GONE);
                } else if ((MediaSessionCompat$ResultReceiverWrapper != null) && !StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.depositTag)) {
                    // A model deposit tag is used when no offer or promo code supplied one.
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_edit_deposit_tabelog, MediaSessionCompat$ResultReceiverWrapper.depositTag));
                    } else {
                        onWindowStartingSupportActionMode.setText(getString(R.string.booking_book_now_deposit_tabelog, MediaSessionCompat$ResultReceiverWrapper.depositTag));
                    }
                    AlertController$RecycleListView.setVisibility(View.GONE);
                } else {
                    // Without any deposit the button shows the plain confirm text.
                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                    }
                    AlertController$RecycleListView.setVisibility(View.GONE);
                }
            }
            // Only the no-show notice is relinked in this branch.
            R$bool();
        } else {
            // Outside that vendor type a deposit offer shows a separate deposit line above the
            // button.
            if ((R$dimen != null) && ((R$dimen.getDeposit() > 0) || !StringUtils.isNullOrEmpty(R$dimen.getDepositTag()))) {
                RestrictTo$Scope.setVisibility(View.GONE);
                setNeutralButtonIcon.setVisibility(View.VISIBLE);
                String depositTag = "";

                if ((MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0) != null)) {
                    if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                        // Here the promo price is appended as is, not through formatDecimalAuto as
                        // in the other branch.
                        depositTag = onDestroy + MediaSessionCompat$ResultReceiverWrapper.price;
                    }
                } else if (!StringUtils.isNullOrEmpty(R$dimen.getDepositTag())) {
                    depositTag = R$dimen.getDepositTag();
                } else if (R$dimen.getDeposit() > 0) {
                    depositTag = onDestroy + R$dimen.getDeposit();
                }

                if (!StringUtils.isNullOrEmpty(depositTag)) {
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

                // The notice text gains the deposit terms note; R$interpolator below relinks it.
                AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc) + " (" + getString(R.string.tablemap_booking_include_deposit_tnc) + ")");
            } else {
                // A selected menu listing shows its price beside the button, as in the other
                // branch.
                if ((MediaBrowserCompat$SearchResultReceiver != null) && (MediaBrowserCompat$SearchResultReceiver.isSelected)) {
                    setNeutralButtonIcon.setVisibility(View.GONE);


                    if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0)) {

                        if (MediaSessionCompat$ResultReceiverWrapper.price > 0) {
                            RestrictTo$Scope.setVisibility(View.VISIBLE);
                            RestrictTo$Scope.setText(onDestroy + FormatUtils.formatDecimalAuto(MediaSessionCompat$ResultReceiverWrapper.price));
                        } else {
                            RestrictTo$Scope.setVisibility(View.GONE);
                        }
                    } else if (MediaBrowserCompat$SearchResultReceiver.totalPrice > 0) {
                        RestrictTo$Scope.setVisibility(View.VISIBLE);
                        RestrictTo$Scope.setText(onDestroy + FormatUtils.formatDecimalAuto(MediaBrowserCompat$SearchResultReceiver.totalPrice));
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
                    // A promo code with a positive price still shows the deposit line with that
                    // price.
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
                } else if (!StringUtils.isNullOrEmpty(MediaSessionCompat$ResultReceiverWrapper.depositTag)) {
                    // The model's deposit tag fills the deposit line when no offer or promo
                    // supplied one.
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
                    // With nothing to pay, the notice has only the base terms text.
                    setNeutralButtonIcon.setVisibility(View.GONE);
                    RestrictTo$Scope.setVisibility(View.GONE);

                    if (this instanceof BookingEditPreviewFragment) {
                        onWindowStartingSupportActionMode.setText(R.string.booking_menu_edit_booking_confirm);
                    } else {
                        onWindowStartingSupportActionMode.setText(R.string.tablemap_booking_book_now);
                    }
                    AlertController$RecycleListView.setText(getString(R.string.tablemap_booking_flow_tnc));
                }
            }
            // Relinks the notice, which also relinks the no-show notice.
            R$interpolator();
        }

        // When the price shows beside the book-and-pay text, an invisible copy of the price is
        // laid out in booking_menu_price_width_view, taking up the same width; the button text
        // auto-sizes from 1 to 20 sp either way.
        if ((RestrictTo$Scope.getVisibility() == View.VISIBLE) && (onWindowStartingSupportActionMode.getText().toString().equals(getString(R.string.booking_menu_book_and_pay)))) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(onWindowStartingSupportActionMode, 1, 20, 1, TypedValue.COMPLEX_UNIT_SP);

            rootView.findViewById(R.id.booking_menu_price_width_view).setVisibility(View.INVISIBLE);
            ((TextView)rootView.findViewById(R.id.booking_menu_price_width_view)).setText(RestrictTo$Scope.getText());
        } else {
            rootView.findViewById(R.id.booking_menu_price_width_view).setVisibility(View.GONE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(onWindowStartingSupportActionMode, 1, 20, 1, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    // Builds the booking confirmation request from the current screen state
    private ConfirmBookingParamsModel R$string() {
        ConfirmBookingParamsModel confirmParamsModel = new ConfirmBookingParamsModel();

        // Confirmation parameters are built from the screen state, not from the form fields
        // directly.
        confirmParamsModel.seat = R$attr;

        // Contact details are copied only when the model, its widget and its user info all exist.
        if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null) && (MediaSessionCompat$ResultReceiverWrapper.userInfo != null)) {
            confirmParamsModel.dinerName = MediaSessionCompat$ResultReceiverWrapper.userInfo.name;
            confirmParamsModel.email = MediaSessionCompat$ResultReceiverWrapper.userInfo.email;
            confirmParamsModel.dinerPhone = MediaSessionCompat$ResultReceiverWrapper.userInfo.phone;
            // The title number is sent as a string, for example '1'.
            confirmParamsModel.dinerTitle = String.valueOf(MediaSessionCompat$ResultReceiverWrapper.userInfo.title);
        }

        // The selected phone area id is sent even when no contact details were copied.
        confirmParamsModel.dinerPhoneAreaCode = getViewModelStore;
        confirmParamsModel.bookingDate = MediaMetadataCompat;
        confirmParamsModel.remark = onPostResume;
        confirmParamsModel.regionId = onCreate;
        // Only the ids of selected special request tags are sent.
        if (onPrepareSupportNavigateUpTaskStack != null) {
            ArrayList<Integer> specialRequestTags = new ArrayList<Integer>();
            for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest request : onPrepareSupportNavigateUpTaskStack) {
                if (request.selected) {
                    specialRequestTags.add(request.id);
                }
            }
            confirmParamsModel.specialRequestTags = specialRequestTags;
        }

        // Only the first selected booking offer is sent.
        if ((MediaSessionCompat$ResultReceiverWrapper.offers != null) && (MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0)) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.offers) {
                if (offer.isSelected()) {
                    ConfirmBookingParamsModel.BookingOfferConfirmModel offerModel = new ConfirmBookingParamsModel.BookingOfferConfirmModel();
                    offerModel.offerId = offer.getOfferId();
                    offerModel.offerType = offer.getOfferType();
                    confirmParamsModel.offers.add(offerModel);
                    break;
                }
            }
        }

        if ((MediaSessionCompat$ResultReceiverWrapper.paymentOffers != null) && (MediaSessionCompat$ResultReceiverWrapper.paymentOffers.size() > 0)) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.paymentOffers) {
                // Only the first selected payment offer is sent, skipping one whose id equals
                // setSupportActionBar.
                if (offer.isSelected()  &&  (offer.getOfferId() != setSupportActionBar)) {
                    ConfirmBookingParamsModel.BookingOfferConfirmModel offerModel = new ConfirmBookingParamsModel.BookingOfferConfirmModel();
                    offerModel.offerId = offer.getOfferId();
                    offerModel.offerType = offer.getOfferType();
                    confirmParamsModel.offers.add(offerModel);
                    break;
                }
            }
        }

        // Allergies are read from the field's current text.
        confirmParamsModel.allergies = MediaBrowserCompat$CustomActionResultReceiver.getText().toString();
        // The first promo code's code is sent.
        if ((MediaSessionCompat$ResultReceiverWrapper != null) && (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null) && (!MediaSessionCompat$ResultReceiverWrapper.promoCodes.isEmpty())) {
            confirmParamsModel.promoCode = MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0).getPromoCode();
        }
        //bookingMenu
        if ((MediaBrowserCompat$SearchResultReceiver != null) && (MediaBrowserCompat$SearchResultReceiver.isSelected)) {
            // Each ordered menu is sent with its id, quantity and period.
            for (BookingMenuModel menu : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menu.getQuantity() > 0) {
                    ConfirmBookingParamsModel.BookingMenuConformModel bookingMenu = new ConfirmBookingParamsModel.BookingMenuConformModel();
                    bookingMenu.bookingMenuId = menu.getBookingMenuId();
                    bookingMenu.quantity = menu.getQuantity();
                    bookingMenu.period = menu.getPeriod();
                    confirmParamsModel.bookingMenu.add(bookingMenu);
                }
            }
        }


        return confirmParamsModel;
    }

    protected final String MediaBrowserCompat$CustomActionResultReceiver() {
        // JSON for confirming an edited booking; it needs a numeric bookingId argument, since
        // Integer.parseInt is applied to it.
        ConfirmBookingParamsModel confirmParamsModel = R$string();

        if (getArguments() != null) {
            confirmParamsModel.bookingId = Integer.parseInt(getArguments().getString("bookingId"));

            // The slot id comes from the picker's chosen model, else from the timeSlotId argument
            // (0 when absent).
            if (getOnBackPressedDispatcher != null) {
                if (getOnBackPressedDispatcher.tmTimeSlotModel != null) {
                    confirmParamsModel.timeSlotId = getOnBackPressedDispatcher.tmTimeSlotModel.timeSlotId;
                } else {
                    confirmParamsModel.timeSlotId = getArguments().getInt("timeSlotId");
                }
            }

            // isSuppressMessage is set only while ComponentActivity$3 is true, after a reload
            // started by ImmLeaksCleaner.
            if (ComponentActivity$3) {
                confirmParamsModel.isSuppressMessage = ComponentActivity$3;
            }
        }
        return new Gson().toJson(confirmParamsModel);
    }

    protected final String MediaBrowserCompat$MediaItem() {
        // JSON for a new booking, with the model's slot id and the restaurant id.
        ConfirmBookingParamsModel confirmParamsModel = R$string();

        confirmParamsModel.timeSlotId = MediaSessionCompat$ResultReceiverWrapper.timeSlotId;
        confirmParamsModel.poiId = onSaveInstanceState;

        return new Gson().toJson(confirmParamsModel);
    }

    // Enables the confirm button; texts turn white
    protected final void OnBackPressedDispatcher$LifecycleOnBackPressedCancellable() {
        // Used whenever the form passes the checks in RemoteActionCompatParcelizer().
        R$bool.setEnabled(true);
        R$bool.setBackgroundResource(R.drawable.button_dr_radius_8);

        getResources();
        setNeutralButtonIcon.setTextColor(-1);
        getResources();
        onWindowStartingSupportActionMode.setTextColor(-1);
        getResources();
        RestrictTo$Scope.setTextColor(-1);
    }

    // Disables the confirm button; texts turn gray (0xFF8E8E8E)
    private void setNegativeButtonIcon() {
        // Used while any check fails, and before data arrives.
        R$bool.setEnabled(false);
        R$bool.setBackgroundResource(R.drawable.button_gy_radius_8);
        getResources();
        setNeutralButtonIcon.setTextColor(-7434610);
        getResources();
        onWindowStartingSupportActionMode.setTextColor(-7434610);
        getResources();
        RestrictTo$Scope.setTextColor(-7434610);

    }

    private void setAdapter() {
        // The date is shown through DateTextUtils.getSmartDate; the time is shown as held.
        String date = DateTextUtils.getSmartDate(getContext(), this.MediaMetadataCompat);
        this.MediaDescriptionCompat.setText(date);
        this.PlaybackStateCompat.setText(this.R$integer);
        // For example 2 seats give '2 ' followed by the seat label.
        String sb = this.R$attr + " " +
                this.getString(R.string.tablemap_booking_seat);
        this.MediaSessionCompat$Token.setText(sb);
    }

    private void RemoteActionCompatParcelizer() {
        // The button is enabled only when all three contact fields have text, the policy box is
        // checked or hidden, and the picker state is not INIT_FAIL; a suggested slot sets
        // INIT_FAIL, so the button stays disabled even with a complete form.
        if (!this.read() && !this.write()) {
            Sr2TmItem.Status status = this.getOnBackPressedDispatcher;
            if (status != null && status.mSr2TmEnumStatus == Sr2TmEnumStatus.INIT_FAIL) {
                setNegativeButtonIcon();
            } else {
                this.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable();
            }
        } else {
            setNegativeButtonIcon();
        }
    }

    /**
     * True as soon as any one of the three contact fields passes the isNullOrEmpty check.
     * Evaluation stops at the first match.
     */
    private boolean read() {
        return StringUtils.isNullOrEmpty(this.onSupportContentChanged.getText().toString()) ||
                StringUtils.isNullOrEmpty(this.ParcelableVolumeInfo.getText().toString()) ||
                StringUtils.isNullOrEmpty(this.getSupportActionBar.getText().toString());
    }

    private void IconCompatParcelizer(final TimePicker.OnDismissListener onDismissListener, final TimePicker.OnDismissListener onCancelListener) {
        // The picker is set up with the current date, time, seats, region and restaurant, hides
        // guest offers, and reports back through timePickerOnCallback.
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        builder.setDate(this.MediaMetadataCompat).setHideGuestOffer(true).setTime(this.R$integer).setSeats(this.R$attr).setRegionId(this.onCreate).setPoiId(this.onSaveInstanceState).setCallback(this);
        // An edit booking id is passed when the arguments hold one.
        if (this.getArguments() != null && this.getArguments().getString("bookingId") != null) {
            builder.setBookingId(Integer.parseInt(this.getArguments().getString("bookingId")));
        }
        // The edit screen may lock the seat count.
        if (this instanceof BookingEditPreviewFragment) {
            builder.isSeatDisabled(this.MediaSessionCompat$ResultReceiverWrapper.disableEditSeat);
        }
        // Selected menu ids are joined with commas; for example ordered menus 4 and 9 give '4,9'.
        if (this.MediaBrowserCompat$SearchResultReceiver != null && this.MediaBrowserCompat$SearchResultReceiver.isSelected && this.MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null && this.MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
            StringBuilder result2 = new StringBuilder();
            for (BookingMenuModel menu : this.MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menu != null && menu.getQuantity() > 0) {
                    if (result2.length() > 0) {
                        result2.append(",");
                    }
                    result2.append(menu.getBookingMenuId());
                }
            }
            builder.setBookingMenuId(result2.toString());
        }
        // The picker is created on the host activity; the two listeners may be null.
        TimePicker picker = TimePicker.newInstance(this.getDefaultViewModelProviderFactory, builder.build());
        picker.addOnDismissListener(onDismissListener);
        picker.setOnCancelListener(onCancelListener);
    }

    public void write(final Intent data) {
        final int year = data.getIntExtra("year", 2016);
        final int month = data.getIntExtra("month", 8);
        final int day = data.getIntExtra("day", 1);
        final int hour = data.getIntExtra("hour", -1);
        final int minute = data.getIntExtra("minute", 0);
        final Calendar calendar = Calendar.getInstance();
        // The month is passed straight to Calendar.set, so it is 0-based like Calendar's months;
        // hour -1 means no time was picked, and hour 1 is used only to build the date.
        calendar.set(year, month, day, (hour == -1) ? 1 : hour, minute);
        final String dateStr = DateTextUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        // Without a picked hour the held time string is kept.
        final String timeStr = (hour != -1) ? DateTextUtils.formatDate(calendar.getTime(), "HH:mm") : this.R$integer;
        // ComponentActivity records whether the date changed, and then whether the time changed as
        // well.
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
        // The seat count defaults to 2 when the picker sends none.
        this.R$attr = data.getIntExtra("seat_num", 2);
        this.setAdapter();
        if (this.getOnBackPressedDispatcher == null) {
            this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.AVAILABLE);
        }
        // A picked slot is treated as available, and its model is taken from the result.
        this.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.AVAILABLE;
        this.getOnBackPressedDispatcher.tmTimeSlotModel = (TmTimeSlotModel) data.getParcelableExtra("time_slot_model");
        this.AlertController$RecycleListView();
        // A loading dialog is shown and the preview reloaded with the new selection.
        this.onRetainCustomNonConfigurationInstance = DialogUtils.showLoadingDialog(this.getActivity(), false);
        BookingManager.getInstance().getBookingPreviewData(this.onCreate, this.setMultiChoiceItems(), this.access$001, this);
    }

    protected final void read(final List<Integer> errorOfferIds, final String errorMsg) {
        // Titles of rejected selected offers are collected one per line for the error dialog.
        final StringBuilder sb = new StringBuilder();
        if (this.R$dimen != null) {
            // When the model lists booking offers, those matching a rejected id are deselected and
            // the held booking offer is cleared; otherwise the held offer's title is used
            // directly.
            if (this.MediaSessionCompat$ResultReceiverWrapper.offers != null && this.MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0) {
                for (final TMOfferModel offer : this.MediaSessionCompat$ResultReceiverWrapper.offers) {
                    for (final Integer offerId : errorOfferIds) {
                        if (offerId.intValue() == offer.getOfferId()) {
                            offer.setSelected(false);
                            this.R$dimen = null;
                            sb.append(offer.getTitle());
                            // R$layout switches the offer row back to the no-offer state and
                            // rebuilds the terms.
                            this.R$layout();
                            break;
                        }
                    }
                }
            } else {
                sb.append(this.R$dimen.getTitle());
                this.R$dimen = null;
                this.R$layout();
            }
        }
        // Payment offers are handled the same way, and only the changed row is redrawn.
        if (this.R$id != null) {
            if (this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers != null && this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.size() > 0) {
                for (final TMOfferModel offer : this.MediaSessionCompat$ResultReceiverWrapper.paymentOffers) {
                    for (final Integer offerId : errorOfferIds) {
                        if (offerId.intValue() == offer.getOfferId()) {
                            offer.setSelected(false);
                            this.R$id = null;
                            if (sb.length() > 0) {
                                sb.append("\n");
                            }
                            sb.append(offer.getTitle());
                            final RecyclerView.Adapter<?> adapter = this.getLifecycle;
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
                sb.append(this.R$id.getTitle());
                this.R$id = null;
            }
        }
        // The server's message is shown only when no offer title was collected.
        if (sb.length() == 0 && !StringUtils.isNullOrEmpty(errorMsg)) {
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
        // Closing the dialog reloads the preview without the rejected offers.
        reloadBookingPreviewDialogFragment.setDismissListener(dismissed -> RatingCompat());
        // The dialog is added through the host activity's fragment manager.
        final FragmentManager supportFragmentManager = this.getActivity().getSupportFragmentManager();
        final FragmentTransaction mFragmentManager = supportFragmentManager.beginTransaction();
        mFragmentManager.add(reloadBookingPreviewDialogFragment, BookingFlowErrorDialogFragment.class.getName());
        mFragmentManager.commit();
    }

    private void create() {
        synchronized (this) {
            // Signed-in users go to the promo code screen; guests verify their phone first.
            if (!AuthStore.getIsGuest()) {
                // An entry for 1115 means the promo code screen is already open.
                if (this.onNightModeChanged.contains(1115)) {
                    return;
                }
                this.onNightModeChanged.add(1115);
                final Intent intent = new Intent(this.getActivity(), AddPromoCodeActivity.class);
                final Bundle args = new Bundle();
                // The same JSON as the preview request is passed, so the promo code screen can
                // validate against the current selection.
                args.putString("apiParams", this.setMultiChoiceItems());
                if (this.MediaSessionCompat$ResultReceiverWrapper != null && this.MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0) {
                    args.putString("code", (this.MediaSessionCompat$ResultReceiverWrapper.promoCodes.get(0)).getPromoCode());
                }
                intent.putExtra("EXTRA_TYPE", 6);
                if (this.MediaSessionCompat$ResultReceiverWrapper != null) {
                    // Slot id, date, restaurant, booking id, booking menu and the applied code go
                    // along as extras.
                    intent.putExtra("EXTRA_TIME_SLOT", this.MediaSessionCompat$ResultReceiverWrapper.timeSlotId);
                }
                intent.putExtra("EXTRA_BOOKING_DATE", this.MediaMetadataCompat);
                intent.putExtra("EXTRA_POI_ID", this.onSaveInstanceState);
                if (this.getArguments() != null) {
                    final String id = this.getArguments().getString("bookingId");
                    if (!TextUtils.isEmpty(id)) {
                        intent.putExtra("EXTRA_BOOKING_ID", Integer.parseInt(id));
                    }
                    // A bookingMenuId argument of 0 or below (0 when absent) is not passed.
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
                // The flag makes the phone verification result open the promo code screen
                // afterwards.
                this.AudioAttributesImplApi21Parcelizer();
            }
        }
    }

    protected final void AudioAttributesCompatParcelizer(final int errorCode, final BookingModel errorModel) {
        // Shows the promo code error dialog and the inline error row for a status code and, for
        // 417, the model's reason code.
        final Bundle data = new Bundle();
        final ChooseOperationDialogFragment f = new ChooseOperationDialogFragment();
        String message = "";
        switch (errorCode) {
            // 417 picks its message from the reason code; for example 540 shows the per-user limit
            // taken from the detail or the additional info, and falls back to the quota message.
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
                            // 560 shows the minimum amount with the currency sign when the detail
                            // has it, else the additional info's price tag.
                            message = this.getString(R.string.promo_code_error_invalid_amount, new Object[] { this.onDestroy + FormatUtils.formatDecimalAuto(errorModel.getDetail().promoCode.minimumAmount) });
                            break;
                        }
                        if (errorModel.getAdditionalInfo() != null && !StringUtils.isNullOrEmpty(errorModel.getAdditionalInfo().priceTag)) {
                            message = this.getString(R.string.promo_code_error_invalid_amount, new Object[] { errorModel.getAdditionalInfo().priceTag });
                            break;
                        }
                        // 560 without either leaves the message empty.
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
                // These statuses set their own positive button text and action; each action
                // reopens the promo code screen, except 493, which uses R$drawable.
                message = this.getString(R.string.promo_code_error_invalid);
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.setPositiveClickListener(view -> getOnBackPressedDispatcher());
                break;
            }
            case 491: {
                message = this.getString(R.string.promo_code_error_invalid_poi);
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.setPositiveClickListener(view -> ComponentActivity$2());
                break;
            }
            case 493: {
                message = this.getString(R.string.promo_code_error_invalid_dining_date);
                data.putString("positiveBtnString", this.getString(R.string.tablemap_booking_amend_booking));
                f.setPositiveClickListener(this.R$drawable);
                break;
            }
            case 494: {
                message = this.getString(R.string.promo_code_error_quota_filled);
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.setPositiveClickListener(view -> onRetainNonConfigurationInstance());
                break;
            }
            case 495: {
                // 495 shows the per-head quota from the model's arguments when present.
                if (errorModel != null && errorModel.getArguments() != null) {
                    message = this.getString(R.string.promo_code_error_invalid_peruser_limit, new Object[] { errorModel.getArguments().quotaPerHead });
                }
                else {
                    message = this.getString(R.string.promo_code_error_quota_filled);
                }
                data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
                f.setPositiveClickListener(view -> onCreate());
                break;
            }
            default: {
                message = "";
                break;
            }
        }
        data.putString("message", message);
        // Any status without its own positive button gets the edit button, which reopens the promo
        // code screen.
        if (!data.containsKey("positiveBtnString")) {
            data.putString("positiveBtnString", this.getString(R.string.promo_code_edit_dialog_edit));
            f.setPositiveClickListener(view -> create());
        }
        // The negative button always deletes the code and reloads through valueOf.
        data.putString("negativeBtnString", this.getString(R.string.promo_code_edit_dialog_delete));
        f.setArguments(data);
        f.setNegativeClickListener(view -> onSaveInstanceState());
        final FragmentManager supportFragmentManager = this.getActivity().getSupportFragmentManager();
        final FragmentTransaction mFragmentManager = supportFragmentManager.beginTransaction();
        mFragmentManager.add(f, ChooseOperationDialogFragment.class.getName());
        mFragmentManager.commit();
        final String errMsg = data.getString("message");
        // The same message also shows in the inline error row, which is then scrolled into view.
        this.onKeyDown.setVisibility(View.VISIBLE);
        this.onConfigurationChanged.setText(errMsg);
        this.getActivity().runOnUiThread(this::showPromoCodeError);
    }

    /**
     * These four wrappers are the positive actions of the 490/492, 491, 494 and 495 dialogs; each
     * reopens the promo code screen.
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

    public final void onCreate() {
        this.create();
    }

    public final void onSaveInstanceState() {
        // The delete action of the promo code dialog.
        this.valueOf();
    }

    private void valueOf() {
        // Drops the applied code, shows a loading dialog, and sets setView so the response does
        // not reopen the offer sheet; the request body then has no promoCode.
        this.onPostCreate = null;
        this.onRetainCustomNonConfigurationInstance = DialogUtils.showLoadingDialog(this.getActivity(), false);
        this.setView = true;
        BookingManager.getInstance().getBookingPreviewData(this.onCreate, this.setMultiChoiceItems(), this.access$001, this);
    }

    protected final void AudioAttributesImplApi21Parcelizer() {
        synchronized (this) {
            // An entry for 1114 means phone verification is already open.
            if (!this.onNightModeChanged.contains(1114)) {
                this.onNightModeChanged.add(1114);
                final Bundle args = new Bundle();
                args.putInt("phoneAreaCodeId", this.getViewModelStore);
                // The prefix is sent without '+' or '+ '; for example '+ 65' and '+65' both give
                // '65'.
                args.putString("phoneCode", this.dispatchKeyEvent.getText().toString().replace("+ ", "").replace("+", ""));
                args.putString("phoneNum", this.MediaSessionCompat$ResultReceiverWrapper.userInfo.phone);
                args.putParcelableArrayList("phoneAreaList", (ArrayList) this.getDrawerToggleDelegate);
                // A typed number outside the promo code path goes to PhoneNoVerifyActivity; an
                // empty field or the promo code path goes to PhoneVerificationActivity.
                if (this.getSupportActionBar.getText().length() != 0 && !this.setOnItemSelectedListener) {
                    AudioAttributesImplApi21Parcelizer(PhoneNoVerifyActivity.class, args);
                }
                else {
                    AudioAttributesImplApi21Parcelizer(PhoneVerificationActivity.class, args);
                }
            }
        }
    }

    /**
     * The same phone check with the screen chosen by the caller (the edit preview picks it from the
     * server's reason code).
     */
    protected final void AudioAttributesImplApi21Parcelizer(final Class<?> verificationActivity) {
        // Same guard and arguments as above, with the screen chosen by the caller.
        synchronized (this) {
            if (!this.onNightModeChanged.contains(1114)) {
                this.onNightModeChanged.add(1114);
                final Bundle args = new Bundle();
                args.putInt("phoneAreaCodeId", this.getViewModelStore);
                args.putString("phoneCode", this.dispatchKeyEvent.getText().toString().replace("+ ", "").replace("+", ""));
                args.putString("phoneNum", this.MediaSessionCompat$ResultReceiverWrapper.userInfo.phone);
                args.putParcelableArrayList("phoneAreaList", (ArrayList) this.getDrawerToggleDelegate);
                AudioAttributesImplApi21Parcelizer(verificationActivity, args);
            }
        }
    }

    private void AudioAttributesImplApi21Parcelizer(final Class<?> verificationActivity, final Bundle args) {
        Intent intent = new Intent(this.getActivity(), verificationActivity);
        intent.putExtras(args);
        // Each verification screen reports back under request code 1114.
        this.startActivityForResult(intent, 1114);
    }

    // Shows the alcohol terms row when any selected offer or ordered menu item requires it.
    private void setOnKeyListener() {
        boolean checkoutOffer = false;
        boolean paymentOffer = false;
        boolean campaignoffer = false;
        boolean campaignmarket = false;
        boolean itemmenu = false;
        // The selected payment offer, the selected booking offer, any campaign offer or any
        // ordered menu item flagged for alcohol terms is enough.
        if (R$id != null && R$id.getShowAlcoholTnc()) {
            checkoutOffer = true;
        }
        if (R$dimen != null && R$dimen.getShowAlcoholTnc()) {
            paymentOffer = true;
        }
        if (MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers != null
                && MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.size() > 0) {
            for (TMOfferModel offerModel : MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers) {
                if (offerModel.getShowAlcoholTnc()) {
                    campaignoffer = true;
                    break;
                }
            }
        }
        if (MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers != null
                && MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.size() > 0) {
            for (TMOfferModel offerModel : MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers) {
                if (offerModel.getShowAlcoholTnc()) {
                    campaignmarket = true;
                    break;
                }
            }
        }
        if (MediaBrowserCompat$SearchResultReceiver != null
                && MediaBrowserCompat$SearchResultReceiver.isSelected
                && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null
                && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
            for (BookingMenuModel bookingMenuModel : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (bookingMenuModel != null && bookingMenuModel.getQuantity() > 0 && bookingMenuModel.getShowAlcoholTnc()) {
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

        // The terms block shows when either the terms list or the alcohol terms row is visible;
        // setNegativeButton repeats the same check after calling this.
        if(values.getVisibility() == View.VISIBLE || R$string.getVisibility() == View.VISIBLE) {
            onSupportNavigateUp.setVisibility(View.VISIBLE);
        } else {
            onSupportNavigateUp.setVisibility(View.GONE);
        }
    }

    /**
     * Builds search conditions from the POI for the ad request below.
     * onRetainNonConfigurationInstance must be non-null. A null list leaves its field unset. An
     * empty list is still passed to StringUtils.join.
     */
    private SearchConditionObject setNeutralButtonIcon() {
        PoiModel poi = this.onRetainNonConfigurationInstance;
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        // Ids are sent as strings; for example amenities with category ids 3 and 5 give AmtID from
        // joining '3' and '5' with ','.
        searchConditionObject.PoiID = poi.poiId + "";
        searchConditionObject.PriceRangeID = poi.priceRangeId + "";
        if (poi.amenities != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.AmenityModel data : poi.amenities) {
                array.add(data.categoryId + "");
            }
            searchConditionObject.AmtID = StringUtils.join(array, ',');
        }
        if (poi.dishes != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.DishModel data : poi.dishes) {
                array.add(data.categoryId + "");
            }
            searchConditionObject.DishID = StringUtils.join(array, ',');
        }
        // The district id is set only when the restaurant has a district.
        if (poi.district != null) {
            searchConditionObject.DistID = poi.district.getDistrictId() + "";
        }
        if (poi.cuisines != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.CuisinesModel data : poi.cuisines) {
                array.add(data.categoryId + "");
            }
            searchConditionObject.CsnID = StringUtils.join(array, ',');
        }
        if (poi.promotions != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.PromotionModel data : poi.promotions) {
                array.add(data.promotionId + "");
            }
            searchConditionObject.PromotionId = StringUtils.join(array, ',');
        }
        if (poi.conditions != null) {
            ArrayList<String> array = new ArrayList<>();
            for (PoiModel.ConditionModel data : poi.conditions) {
                array.add(data.conditionId + "");
            }
            searchConditionObject.ConditionId = StringUtils.join(array, ',');
        }
        return searchConditionObject;
    }

    protected final void RemoteActionCompatParcelizer(final int bookingId, final String checkSum) {
        synchronized (this) {
            // Guards against starting the payment methods screen twice
            if (!onNightModeChanged.contains(1116)) {
                // Marking 1116 here keeps a double tap from opening two payment methods screens.
                onNightModeChanged.add(1116);
                android.content.Intent intent = new android.content.Intent(getActivity(), BookingMenuPaymentMethodsActivity.class);
                // All arguments are copied first, so the extras put after them replace equal keys,
                // such as bookingId.
                Bundle bundle = getArguments();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }

                intent.putExtra("EXTRA_BOOKING_ID", bookingId);
                intent.putExtra("bookingId", bookingId);
                intent.putExtra("checkSum", checkSum);
                // The count before increment is sent, so the first launch sends 0 and the next 1.
                intent.putExtra("EXTRA_ENTER_COUNT", setOnDismissListener);
                setOnDismissListener++;
                intent.putExtra("checkout_type", "booking");
                // The restaurant goes along both on its own and as a one-item list.
                if(MediaSessionCompat$ResultReceiverWrapper != null && MediaSessionCompat$ResultReceiverWrapper.poi != null) {
                    intent.putExtra("poiModel", MediaSessionCompat$ResultReceiverWrapper.poi);
                    List<PoiModel> poiModelList = new ArrayList<PoiModel>();
                    poiModelList.add(MediaSessionCompat$ResultReceiverWrapper.poi);
                    intent.putParcelableArrayListExtra("POI_LIST", (ArrayList) poiModelList);
                }
                // The current menu listing, booking offer, payment offer and date go along when
                // set.
                if (MediaBrowserCompat$SearchResultReceiver != null) {
                    intent.putExtra(BookingMenuListingModel, MediaBrowserCompat$SearchResultReceiver);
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

    final void write(int requestCode, final BookingTimeSlotModel response) {
        // Handles every preview response: the status code passed in decides between the edit error
        // dialog and building or refreshing the screen.
        NorviTixSuperActivity mNorviTixSuperActivity = getNorviTixSuperActivity();
        // Nothing happens once the fragment has no host.
        if (mNorviTixSuperActivity == null)
            return;
        else if (response != null) {
            boolean isBookingFlow = false;
            View.OnClickListener settleAccountsDialog = null;
            // A BookingFlowActivity host is flagged to report a result and later receives the
            // widget.
            if (mNorviTixSuperActivity instanceof BookingFlowActivity) {
                ((BookingFlowActivity) mNorviTixSuperActivity).setBookingResult(true);
                isBookingFlow = true;
            }

            // In edit mode a status other than 200 shows the edit error dialog once: 475 offers a
            // reload and a back action, any other status only goes back.
            if (getArguments().getBoolean("is_edit_booking") && setRecycleOnMeasureEnabled && requestCode != 200) {
                setRecycleOnMeasureEnabled = false;
                View.OnClickListener onClickListener;
                if (requestCode == 475) {
                    onClickListener = view -> ImmLeaksCleaner();
                    settleAccountsDialog = view -> IconCompatParcelizer(mNorviTixSuperActivity);
                } else {
                    onClickListener = view -> RemoteActionCompatParcelizer(mNorviTixSuperActivity);
                }
                DialogUtils.showBookingEditErrorFragmentDialog(this, requestCode, onClickListener, settleAccountsDialog, response.arguments, onCreate);
                // 499 also follows the reason code: open the URL, show the message in a dialog,
                // show a toast, or show the network-unavailable message when none fits.
                if(requestCode == 499 && response != null) {
                    if (response.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && response.additionalInfo != null && response.additionalInfo.url != null) {
                        UrlOpener.openUrl(mNorviTixSuperActivity, response.additionalInfo.url);
                    } else if (response.message != null && response.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        mNorviTixSuperActivity.showPromptDialog(-1, null, response.message, null, null, null, null, null, false);
                    } else if (response.message != null && response.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(mNorviTixSuperActivity, response.message, Toast.LENGTH_LONG).show();
                    } else {
                        mNorviTixSuperActivity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null, null, null, null, false);
                    }
                }

            } else {
                // The normal path clears the suppress flag and shows the form.
                ComponentActivity$3 = false;
                rootView.findViewById(R.id.container_layout).setVisibility(View.VISIBLE);
                int selectedTimeSlotIndex = -1;
                if ((response != null) && (response.bookingWidget != null)) {
                    // An unavailable widget marks the picker INIT_FAIL with no slot, which keeps
                    // the button disabled.
                    if (!response.bookingWidget.isAvailable) {
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT_FAIL);
                        } else {
                            this.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.INIT_FAIL;
                        }
                        this.getOnBackPressedDispatcher.tmTimeSlotModel = null;
                        setNegativeButtonIcon();
                    } else if (response.isSuggested) {
                        // A suggested slot shows a dialog offering to amend, disables the button
                        // and marks INIT_FAIL, then selects the widget's slot by its time string.
                        this.showSingleConfirmButtonDialog(
                                getString(R.string.tablemap_booking_confirm_error_465_na),
                                getString(R.string.tablemap_booking_amend_booking), this.R$drawable, true);
                        setNegativeButtonIcon();
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT_FAIL);
                        } else {
                            this.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.INIT_FAIL;
                        }

                        if (response.bookingWidget.timeSlots != null && response.timeSlot != null) {
                            int index = 0;
                            for (TmTimeSlotModel model : response.bookingWidget.timeSlots) {
                                if (model != null && model.timeSlot != null && model.timeSlot
                                        .equals(response.bookingWidget.timeSlot)) {
                                    selectedTimeSlotIndex = index;
                                    this.onMenuOpened = selectedTimeSlotIndex;
                                    this.getOnBackPressedDispatcher.mPos = selectedTimeSlotIndex;
                                    this.getOnBackPressedDispatcher.tmTimeSlotModel = model;
                                    break;
                                }
                                index++;
                            }
                        }
                    } else {
                        // An available slot recomputes the button before its status is set below.
                        this.RemoteActionCompatParcelizer();
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT);
                        } else {
                            this.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.AVAILABLE;
                        }
                        this.getOnBackPressedDispatcher.mPos = selectedTimeSlotIndex;
                        // Editing takes seat, date and time from the response and finds the slot
                        // by id.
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
                                        this.getOnBackPressedDispatcher.mPos = selectedTimeSlotIndex;
                                        this.onMenuOpened = this.getOnBackPressedDispatcher.mPos;
                                        this.getOnBackPressedDispatcher.tmTimeSlotModel = timeSlotModel;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A new booking finds the slot whose time equals the held time string.
                            if (response.bookingWidget != null && response.bookingWidget.timeSlots != null) {
                                for (TmTimeSlotModel timeSlotModel : response.bookingWidget.timeSlots) {
                                    if (timeSlotModel != null && timeSlotModel.timeSlot.equals(this.R$integer)) {
                                        selectedTimeSlotIndex = response.bookingWidget.timeSlots
                                                .indexOf(timeSlotModel);
                                        this.getOnBackPressedDispatcher.mPos = selectedTimeSlotIndex;
                                        this.onMenuOpened = this.getOnBackPressedDispatcher.mPos;
                                        this.getOnBackPressedDispatcher.tmTimeSlotModel = timeSlotModel;
                                        break;
                                    }
                                }
                            }
                        }
                        // If no slot matched, the first slot becomes the picker model while mPos
                        // stays -1.
                        if (this.getOnBackPressedDispatcher.mPos == -1 && response.bookingWidget != null
                                && this.getOnBackPressedDispatcher.tmTimeSlotModel == null) {
                            this.getOnBackPressedDispatcher.tmTimeSlotModel = response.bookingWidget.timeSlots.get(0);
                        }
                    }
                }
                // Seat count is checked against the restaurant's limits; for example with min 2
                // and max 8, 0 seats become 2 and 10 seats mark INIT_FAIL.
                if (response != null && response.bookingWidget != null && response.bookingWidget.poiBookingInfo != null) {
                    if (this.R$attr <= 0) {
                        this.R$attr = response.bookingWidget.poiBookingInfo.minSeatPerBook;
                    }
                    if (this.R$attr < response.bookingWidget.poiBookingInfo.minSeatPerBook || this.R$attr > response.bookingWidget.poiBookingInfo.maxSeatPerBook) {
                        if (this.getOnBackPressedDispatcher == null) {
                            this.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT_FAIL);
                        } else {
                            this.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.INIT_FAIL;
                        }
                    }
                }
                if (isBookingFlow) {

                    // The widget is handed to BookingFlowActivity with the current date, time,
                    // seat and picker state; mStatusOrdinal stores the status enum's ordinal
                    // alongside it.
                    if(response.bookingWidget != null) {
                        response.bookingWidget.selectedBookingDate = MediaMetadataCompat;
                        response.bookingWidget.selectedTimeSlot = R$integer;
                        response.bookingWidget.selectedSeat = R$attr;
                        response.bookingWidget.status = getOnBackPressedDispatcher;
                        getOnBackPressedDispatcher.mStatusOrdinal = this.getOnBackPressedDispatcher.mSr2TmEnumStatus.ordinal();
                        response.bookingWidget.isSuggested = response.isSuggested;

                    }
                    ((BookingFlowActivity) mNorviTixSuperActivity).setBookingWidget(response.bookingWidget);
                }
                boolean isNewBooking = false;
                // A response with a widget refreshes an existing screen; otherwise the screen is
                // built fresh and counted as a new booking.
                if (MediaSessionCompat$ResultReceiverWrapper != null && response.bookingWidget != null) {
                    read(response);
                } else {
                    RemoteActionCompatParcelizer(response);
                    isNewBooking = true;
                }
                // The ad uses AdUnitPaths.MediaBrowserCompat$SearchResultReceiver, with targeting
                // from setNeutralButtonIcon(), which needs the PoiModel set above.
                AdsManager adLoader = AdsManager.getInstance();
                LinearLayout adContainer = this.valueOf;
                List<Object> adKeys = new ArrayList<>();
                getResources();
                adKeys.add(AdUnitPaths.MediaBrowserCompat$SearchResultReceiver);
                String adKey;
                if (adKeys.size() > 0) {
                    List<Object> firstKeys = new ArrayList<>();
                    getResources();
                    firstKeys.add(AdUnitPaths.MediaBrowserCompat$SearchResultReceiver);
                    adKey = (String) firstKeys.get(0);
                } else {
                    adKey = "";
                }
                adLoader.showResolved(mNorviTixSuperActivity,
                        adContainer, adKey,
                        setNeutralButtonIcon(), this.mRegionID, ProfileStore.disabledPersonalAds(),
                        null, GaAppLifecycleObserver.getInstance());

                // The model's special request tags become the list sent to the special request
                // screen and turned into tag ids on confirmation.
                this.onPrepareSupportNavigateUpTaskStack = MediaSessionCompat$ResultReceiverWrapper.specialRequestTags;

                // Selected offers the server disabled are reported in the error dialog, which
                // reloads on close.
                if (response.isSelectedOfferDisabled && response.disabledSelectedOfferIds != null && response.disabledSelectedOfferIds.size() > 0) {
                    read(response.disabledSelectedOfferIds, response.selectedOfferTitle);
                } else if (isNewBooking) {
                    // A new edit screen opens the time picker, whose cancel scrolls to payment
                    // offers once; a new booking screen opens the offer sheet.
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
                    // A refresh opens the offer sheet unless setView was set by a promo code
                    // change.
                    this.MediaBrowserCompat$ItemReceiver();
                }

            }
        }
    }

	public final void ImmLeaksCleaner()
	{
		// Reload for the 475 edit error: re-arms the edit error dialog, marks the next edit
		// confirmation to carry isSuppressMessage, shows the spinner and loading view, and re-runs
		// loadData.
		setRecycleOnMeasureEnabled = true;
		ComponentActivity$3 = true;
		R$color.setRefreshing(true);
		showLoadingView(View.VISIBLE);
		loadData();
	}

	public static void RemoteActionCompatParcelizer(final NorviTixSuperActivity activity)
	{
		// Both static helpers only go back in the given activity.
		activity.onBackPressed();
	}

	public static void IconCompatParcelizer(final NorviTixSuperActivity activity)
	{
		activity.onBackPressed();
	}

	protected final void R$drawable()
	{
		// The edit menu prompt shows when seat editing is locked and the booking has a menu.
		if (MediaSessionCompat$ResultReceiverWrapper.disableEditSeat && MediaSessionCompat$ResultReceiverWrapper.bookingMenu != null && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() > 0)
		{
			MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.setVisibility(View.VISIBLE);
		}
		else
		{
			MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.setVisibility(View.GONE);
		}
	}

	protected final void RemoteActionCompatParcelizer(final BookingModel response, final int requestCode)
	{
		if (response == null)
		{
			return;
		}

		// 30000 opens the payment methods screen with the response's booking id and checksum when
		// arguments are present.
		if (response.getReasonCode() == 30000)
		{
			if (response.getArguments() != null)
			{
				RemoteActionCompatParcelizer(response.getArguments().bookingId, response.getChecksum());
			}
		}
		else if (response.getReasonCode() == 31000 || response.getReasonCode() == 31001
				|| response.getReasonCode() == 31002 || response.getReasonCode() == 31003)
		{
			// 31000 to 31003 each show a booking menu message; both the OK button and dismissal
			// reload the preview through R$color.
			String name = getString(R.string.booking_menu_invalid);
			if (response != null)
			{
				switch (response.getReasonCode())
				{
					case 31001:
						name = getString(R.string.booking_menu_sold_out);
						break;
					case 31002:
						name = getString(R.string.booking_menu_quantity_not_match_seat);
						break;
					case 31003:
						name = getString(R.string.booking_menu_not_enough_quota);
						break;
					case 31000:
						name = getString(R.string.booking_menu_invalid);
						break;
				}
			}
			showSingleConfirmButtonDialog(name, getString(R.string.ok), view -> R$color(), dismissed -> R$color(), true);
		}
		else if (response.getReasonCode() >= 500 && response.getReasonCode() <= 560)
		{
			// 500 to 560 go to the promo code error dialog, using the status code passed in to
			// pick its branch.
			AudioAttributesCompatParcelizer(requestCode, response);
		}
	}

	public final void R$color()
	{
		// setTitle makes the next refresh also refill the contact fields.
		setTitle = true;
		showLoadingView(View.VISIBLE);
		BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
	}

	public final void R$attr()
	{
		// When some menus have no quota and the offer row is visible, the form scrolls down by the
		// row's bottom offset.
		if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.noQuotaBookingMenuModels.size() > 0 && Experimental$Level.getVisibility() == View.VISIBLE)
		{
			getSavedStateRegistry.scrollBy(0, Experimental$Level.getBottom());
		}
	}

	protected final void IconCompatParcelizer(boolean setListener)
	{
		if (MediaBrowserCompat$SearchResultReceiver == null)
		{
			return;
		}
		// The total is recomputed only for a selected listing; for example quantities 2 and 1 at
		// prices 300 and 150 give 750.
		if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected)
		{
			MediaBrowserCompat$SearchResultReceiver.totalPrice = 0;
			for (final BookingMenuModel menu : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels)
			{
				if (menu.getQuantity() > 0)
				{
					MediaBrowserCompat$SearchResultReceiver.totalPrice += menu.getQuantity() * menu.getPrice();
				}
			}
		}
		// Passing true skips the price and button text refresh; the button state is recomputed
		// either way.
		if (!setListener)
		{
			setOnItemSelectedListener();
		}
		RemoteActionCompatParcelizer();
	}

	private static boolean AudioAttributesCompatParcelizer(final String str)
	{
		// find, not matches, so a single digit anywhere counts; for example 'Amy2' is flagged and
		// 'Amy' is not.
		final Pattern pattern = Pattern.compile("\\d+");
		return pattern.matcher(str).find();
	}

	/**
	 * The booking form's indirect calls: the sum of the key pair selects the member (7: whether
	 * args[0] holds a digit).
	 */
	public static Object dispatch(Object[] args, int first, int second, int seed)
	{
		// Any other sum throws; for example 3 and 4 give 7, while 5 and 5 give an
		// IllegalArgumentException naming selector 10.
		switch (first + second) {
			case 7:
				return AudioAttributesCompatParcelizer((String) args[0]);
			default:
				throw new IllegalArgumentException("selector " + (first + second));
		}
	}

	/**
	 * Whether the name matches the registered diner name pattern (the check RestrictTo$Scope makes
	 * on the preview's model).
	 */
	public static boolean matchesNamePattern(String pattern, String name)
	{
		// Unlike RestrictTo$Scope, there is no case for an absent pattern here, and a null name
		// gives false.
		return name != null && name.matches(pattern);
	}

	protected final void R$id()
	{
		// A selected booking offer shows in the offer row with its title, and the row's tags carry
		// the offers, the menu listing and the General offer type.
		if (R$dimen != null && R$dimen.isSelected())
		{
			rootView.findViewById(R.id.offer_layout_title).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
			Experimental$Level.setVisibility(View.VISIBLE);
			Experimental$Level.setTag(R.id.bookingGeneralOffer, MediaSessionCompat$ResultReceiverWrapper.offers);
			Experimental$Level.setTag(R.id.bookingWithMenu, MediaBrowserCompat$SearchResultReceiver);
			Experimental$Level.setTag(R.id.bookingOfferType, BookingOfferType.General.ordinal());
			setHasDecor.setText(R.string.tablemap_booking_offer);
			Keep.setText(R$dimen.getTitle());

			// A deposit offer refreshes the deposit and button texts before the terms are rebuilt.
			if (R$dimen.getDeposit() > 0)
			{
				setOnItemSelectedListener();
			}
			setNegativeButton();
		}
		else
		{
			R$layout();
		}
	}

	protected final void read(boolean setListener)
	{
		// Choosing a booking menu clears the booking offer first.
		R$dimen = null;

		// Without a selected listing that has menus, the row returns to its no-offer state.
		if (MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels == null || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() == 0)
		{
			R$layout();
			return;
		}

		rootView.findViewById(R.id.offer_layout_title).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
		Experimental$Level.setVisibility(View.VISIBLE);

		// BookingFlowFragment shows the editable prepaid description and tags the row; other
		// subclasses show the paid description with a details button.
		if ((this instanceof BookingFlowFragment))
		{
			Keep.setText(getString(R.string.booking_form_prepaid_menu_offer_desc, onDestroy + FormatUtils.formatDecimalAuto(MediaBrowserCompat$SearchResultReceiver.totalPrice)));
			setNeutralButton.setText(R.string.edit);

			Experimental$Level.setTag(R.id.bookingGeneralOffer, MediaSessionCompat$ResultReceiverWrapper.offers);
			Experimental$Level.setTag(R.id.bookingWithMenu, MediaBrowserCompat$SearchResultReceiver);
			Experimental$Level.setTag(R.id.bookingOfferType, BookingOfferType.BookingMenu.ordinal());
		}
		else
		{
			Keep.setText(getString(R.string.booking_form_prepaid_menu_offer_paid_desc, onDestroy + FormatUtils.formatDecimalAuto(MediaBrowserCompat$SearchResultReceiver.totalPrice)));
			setNeutralButton.setText(R.string.booking_detail_payment_record_detail_button);
		}

		setHasDecor.setText(R.string.booking_form_offer_layer_prepaid_menu_title);

		// The total is recomputed and the button updated, then the terms list is rebuilt.
		IconCompatParcelizer(setListener);
		R$integer();
	}

	protected final void R$layout()
	{
		// The select-offer button shows when the slot has offers or a booking menu, or the
		// fragment holds a menu listing with menus.
		if (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() <= 0)
		{
			if (MediaBrowserCompat$SearchResultReceiver == null || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels == null || MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() <= 0)
			{
				rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.GONE);
			}
			else
			{
				rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.VISIBLE);
			}
		}
		else
		{
			rootView.findViewById(R.id.select_booking_offer_layout).setVisibility(View.VISIBLE);
		}

		// The offer row itself is hidden, and the offer title and terms are refreshed.
		Experimental$Level.setVisibility(View.GONE);

		R$anim();

		setNegativeButton();
	}

	private void R$anim()
	{
		// The offer title is hidden only when the points line is hidden, there are no campaign
		// offers, no booking offer is chosen, and no menu listing is selected.
		if (onCreateSupportNavigateUpTaskStack.getVisibility() == View.GONE && MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.isEmpty() && MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.isEmpty() && (MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty() || R$dimen == null) && (MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected))
		{
			rootView.findViewById(R.id.offer_layout_title).setVisibility(View.GONE);
		}
		else
		{
			rootView.findViewById(R.id.offer_layout_title).setVisibility(View.VISIBLE);
		}
	}

	private void setCursor()
	{
		// Members are scrolled to the payment offers; after 1000 ms, R$attr may scroll further
		// down to menus without quota.
		if (!AuthStore.getIsGuest())
		{
			getSavedStateRegistry.smoothScrollTo(0, rootView.findViewById(R.id.orther_offer_layout_title_layout).getBottom());
		}
		rootView.postDelayed(this::R$attr, 1000L);
	}

	final void R$dimen()
	{
		// The booking menu is passed only from BookingFlowFragment. The result listener is
		// attached only when the factory returns a fragment.
		// The sheet reads these keys in its setupArguments().
		final Bundle args = new Bundle();
		// The sheet receives the offers, the menu listing (only from BookingFlowFragment), the
		// seat check flag and the current selection.
		args.putParcelableArrayList(BookingOfferLayerBottomSheetFragment.BOOKING_OFFER_LIST, MediaSessionCompat$ResultReceiverWrapper.offers);
		args.putParcelable(BookingOfferLayerBottomSheetFragment.BOOKING_MENU_LIST, (this instanceof BookingFlowFragment) ? MediaBrowserCompat$SearchResultReceiver : null);
		args.putBoolean(BookingOfferLayerBottomSheetFragment.IS_ENABLE_BOOKING_MENU_SEAT_CHECK, MediaSessionCompat$ResultReceiverWrapper.isEnableBookingMenuSeatCheck);
		args.putInt("regionId", MediaSessionCompat$ResultReceiverWrapper.regionId);
		args.putString("bookingDate", MediaMetadataCompat);
		args.putString("time", R$integer);
		args.putInt("seat", R$attr);
		args.putParcelable("poiModel", onRetainNonConfigurationInstance);
		final BookingOfferLayerBottomSheetFragment fragment = BookingOfferLayerBottomSheetFragment.Companion.show(this, args);
		if (fragment != null)
		{
			// The listener is set only when the sheet's factory returned a fragment.
			fragment.setSelectionListener((offers, menu, noBookingOffer, isBookingMenu) -> write(offers, menu, noBookingOffer, isBookingMenu));
		}
	}

	public final void write(ArrayList<TMOfferModel> offers, BookingMenuRootListingModel bookingMenu, final boolean noBookingOffer, final boolean isBookingMenu)
	{
		final TextView offerTypeView = onMenuItemSelected;
		getResources();
		// Restores the select button's text colour after Keep()'s highlight.
		offerTypeView.setTextColor(0xFF3E3E3E);
		setOnKeyListener = noBookingOffer;

		if (noBookingOffer)
		{
			R$dimen = null;
			R$layout();
		}
		else
		{
			R$dimen = null;
			if (offers != null && offers.size() > 0)
			{
				// The last selected offer in the returned list wins.
				for (final TMOfferModel offer : offers)
				{
					if (offer.isSelected())
					{
						R$dimen = offer;
					}
				}
			}
			// The returned offers and menu listing replace the current ones.
			MediaSessionCompat$ResultReceiverWrapper.offers = offers;
			MediaBrowserCompat$SearchResultReceiver = bookingMenu;

			// A booking offer, then a menu listing with a positive total, then the no-offer state.
			if (R$dimen != null)
			{
				R$id();
			}
			else if (bookingMenu != null && bookingMenu.totalPrice > 0)
			{
				read(false);
			}
			else
			{
				R$layout();
			}
		}

		if (addContentView)
		{
			setCursor();
			addContentView = false;
		}

		// The bookingMenuId argument is dropped so later requests take the menu from the screen.
		getArguments().remove("bookingMenuId");
		getLastCustomNonConfigurationInstance = false;

		// With a promo code and a menu choice the preview is requested again, and
		// setPositiveButtonIcon keeps the response from reopening the sheet.
		if (MediaSessionCompat$ResultReceiverWrapper.promoCodes != null && MediaSessionCompat$ResultReceiverWrapper.promoCodes.size() > 0 && isBookingMenu)
		{
			setPositiveButtonIcon = true;
			BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
		}
		else
		{
			setPositiveButtonIcon = false;
		}
	}

	public final void MediaBrowserCompat$ItemReceiver()
	{
		// Consumes the flag set for the extra request after a menu change.
		if (setPositiveButtonIcon)
		{
			setPositiveButtonIcon = false;
			return;
		}

		// The edit screen opens the sheet when it has offers; a new booking also opens it for a
		// booking menu.
		if (this instanceof BookingEditPreviewFragment && MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0)
		{
			R$dimen();
		}
		else if (!(this instanceof BookingEditPreviewFragment) && (MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0 || MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() > 0))
		{
			R$dimen();
		}
		else
		{
			// With nothing to show, the form scrolls to the payment offers once instead.
			if (addContentView)
			{
				setCursor();
				addContentView = false;
			}
		}
	}

	public final void write(final int offerId)
	{
		// Opens the reward detail for the offer, with the booking id and the stored result's
		// region when available.
		final Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
		intent.putExtra("offerId", offerId);

		final Bundle bundle = getArguments();
		if (bundle != null)
		{
			intent.putExtra("bookingId", bundle.getString("bookingId"));
		}
		if (ImmLeaksCleaner != null)
		{
			intent.putExtra("regionId", ImmLeaksCleaner.getRegionId());
		}

		startActivity(intent);
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus)
	{
		// Fields are checked when they lose focus; errors are only shown here, never hidden.
		if (hasFocus)
		{
			return;
		}

		if (v == onSupportContentChanged)
		{
			final String name = onSupportContentChanged.getText().toString();
			if (StringUtils.isNullOrEmpty(name))
			{
				performMenuItemShortcut.setVisibility(View.VISIBLE);
				AppCompatActivity.setText(getString(R.string.tablemap_booking_name_hint));
			}
		}
		else if (v == getSupportActionBar)
		{
			// Fewer characters than the selected area's minimum (8 when it has none) counts as
			// invalid and shows the hint.
			int minLength = 8;
			if (getDrawerToggleDelegate != null)
			{
				for (PhoneAreaModel area : getDrawerToggleDelegate)
				{
					if (area.phoneAreaCodeId == getViewModelStore && area.minLenPhone > 0)
					{
						minLength = area.minLenPhone;
					}
				}
			}
			if (getSupportActionBar.getText().toString().length() < minLength)
			{
				ComponentActivity$2.setVisibility(View.VISIBLE);
				getResources.setText(R.string.tablemap_booking_phone_number_hint);
			}
		}
		else if (v == ParcelableVolumeInfo)
		{
			// An empty or invalid email shows the email hint in the error row.
			final String email = ParcelableVolumeInfo.getText().toString();
			if (StringUtils.isNullOrEmpty(email) || !FormatUtils.isEmailAddress(email))
			{
				setMultiChoiceItems.setText(getString(R.string.tablemap_booking_email_hint));
				setNegativeButton.setVisibility(View.VISIBLE);
			}
		}
	}

	static void access$6800(final BookingPreviewFragment fragment, final int reasonCode, final APIControlledModel.AdditionalInfoModel additionalInfo)
	{
		// Wraps the reason code and extra info in a BookingModel so the 417 branch of the promo
		// code dialog can read them.
		final BookingModel bookingModel = new BookingModel();
		bookingModel.setAdditionalInfo(additionalInfo);
		bookingModel.setReasonCode(reasonCode);
		fragment.AudioAttributesCompatParcelizer(417, bookingModel);
	}

	static void access$6900(final BookingPreviewFragment fragment, final String message)
	{
		// Shows a promo code error inline and scrolls it into view on the UI thread.
		fragment.onKeyDown.setVisibility(View.VISIBLE);
		fragment.onConfigurationChanged.setText(message);
		fragment.getActivity().runOnUiThread(fragment::showPromoCodeError);
	}

	public final void RatingCompat()
	{
		// Both reload methods send the current selection again without touching the contact
		// fields.
		showLoadingView(View.VISIBLE);
		BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
	}

	public final void MediaMetadataCompat()
	{
		showLoadingView(View.VISIBLE);
		BookingManager.getInstance().getBookingPreviewData(onCreate, setMultiChoiceItems(), access$001, this);
	}

	public final void onRetainCustomNonConfigurationInstance()
	{
		// Reopens the promo code screen.
		create();
	}

	/**
	 * Called by setHasDecor to fill the offer row.
	 */
	protected abstract void AudioAttributesCompatParcelizer();

	/**
	 * Called by setCancelable and by the 1111 result to submit the booking.
	 */
	protected abstract void IconCompatParcelizer();

	@Override
	public int getRootViewLayoutId()
	{
		return R.layout.fragment_booking_preview;
	}

    static final class BookingPreviewFragment$1 implements TextWatcher {
        private BookingPreviewFragment fragment;

        BookingPreviewFragment$1(BookingPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter shows the allergy text's length out of 100, for example '12/100', and
            // becomes visible on every edit.
            if (this.fragment.MediaBrowserCompat$CustomActionResultReceiver.getText().length() > 0) {
                this.fragment.MediaBrowserCompat$MediaItem.setText(this.fragment.MediaBrowserCompat$CustomActionResultReceiver.getText().length() + "/100");
            } else {
                this.fragment.MediaBrowserCompat$MediaItem.setText("0/100");
            }
            this.fragment.MediaBrowserCompat$MediaItem.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    static final class BookingPreviewFragment$10 implements View.OnClickListener {
        /**
         * Used as the OK action of the deposit-cancelled dialog, which only closes it.
         */
        @Override
        public void onClick(View view) {
            // do nothing
        }
    }

    static final class BookingPreviewFragment$11$5 implements View.OnClickListener {
        private BookingPreviewFragment$11 parent;

        BookingPreviewFragment$11$5(BookingPreviewFragment$11 parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View view) {
            // Retry hides the error page, shows the spinner and runs loadData again.
            this.parent.bookingFragment.rootView.findViewById(R.id.api_error_layout).setVisibility(View.GONE);
            this.parent.bookingFragment.R$color.setRefreshing(true);
            this.parent.bookingFragment.loadData();
        }
    }


    public static final class BookingPreviewFragment$11
    implements IResponseHandler {
        public final BookingPreviewFragment bookingFragment;

        BookingPreviewFragment$11(BookingPreviewFragment bookingPreviewFragment) {
            this.bookingFragment = bookingPreviewFragment;
        }

        @Override
        public void onFailure(int statusCode, int extraCode, Exception exception, Object object) {
            // The failure callback receives the parsed model, which may be null.
            BookingTimeSlotModel bookingTimeSlotModel = (BookingTimeSlotModel)object;
            // Responses arriving after the fragment is inactive are ignored.
            if (!this.bookingFragment.isActive()) return;
            BookingPreviewFragment.access$5100(this.bookingFragment);
            // The host is flagged to report a result; a host other than BookingFlowActivity is
            // cast to BookingEditActivity.
            if (this.bookingFragment.getActivity() instanceof BookingFlowActivity) {
                ((BookingFlowActivity)this.bookingFragment.getActivity()).setBookingResult(true);
            } else {
                ((BookingEditActivity)this.bookingFragment.getActivity()).setResultRequired(true);
            }
            if (this.bookingFragment.onRetainCustomNonConfigurationInstance != null) {
                this.bookingFragment.onRetainCustomNonConfigurationInstance.dismiss();
                this.bookingFragment.onRetainCustomNonConfigurationInstance = null;
            }
            // The spinner is stopped on a later UI pass, and only while the fragment is still
            // active.
            this.bookingFragment.rootView.post(this::stopRefreshingOnCancel);
            this.bookingFragment.showLoadingView(View.GONE);
            // No model yet means the first load failed, so the form cannot be shown.
            if (this.bookingFragment.MediaSessionCompat$ResultReceiverWrapper == null) {
                this.bookingFragment.rootView.findViewById(R.id.connection_error_content).setVisibility(View.GONE);
                // 480 shows a message whose button and dismissal both go back.
                if (statusCode == 480) {
                    BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                    bookingPreviewFragment.showSingleConfirmButtonDialog(bookingPreviewFragment.getString(R.string.tablemap_booking_confirm_error_480), this.bookingFragment.getString(R.string.ok), view -> this.bookingFragment.getActivity().onBackPressed(), dismissed -> this.bookingFragment.getActivity().onBackPressed(), true);
                    return;
                }
                // Other statuses, except 465 and 482, show the error page with a title chosen by
                // status; for example -1 and 9999 use network titles, 0 the unavailable message,
                // 504 the timeout text, and any other status is put into the generic message.
                if (statusCode != 465 && statusCode != 482) {
                    this.bookingFragment.rootView.findViewById(R.id.api_error_layout).setVisibility(View.VISIBLE);
                    ((ImageView)this.bookingFragment.rootView.findViewById(R.id.connection_error_image)).setImageResource(R.drawable.common_emptypage_error);
                    String errorTitle = this.bookingFragment.getString(R.string.empty_api_error_message, statusCode);
                    if (statusCode == -1) {
                        errorTitle = this.bookingFragment.getString(R.string.empty_network_unavailable_title);
                    } else if (statusCode == 0) {
                        errorTitle = this.bookingFragment.getString(R.string.empty_network_unavailable_message);
                    } else if (statusCode == 504) {
                        errorTitle = this.bookingFragment.getString(R.string.alert_request_timeout);
                    } else if (statusCode == 9999) {
                        errorTitle = this.bookingFragment.getString(R.string.empty_wifi_no_connection_title);
                    }
                    ((TextView)this.bookingFragment.rootView.findViewById(R.id.connection_error_title)).setText(errorTitle);
                    this.bookingFragment.rootView.findViewById(R.id.button_retry).setOnClickListener(new BookingPreviewFragment$11$5(this));
                    return;
                }
                // 465 and 482 show the slot message with the date and time from the arguments; the
                // server timestamp is cut to its yyyy-MM-dd part.
                String defaultMessage = this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465_na);
                String message = bookingTimeSlotModel != null && bookingTimeSlotModel.arguments != null && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.bookingDate) && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.timeSlot) ? this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465, CommonUtils.formatDate(bookingTimeSlotModel.arguments.bookingDate, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", null), bookingTimeSlotModel.arguments.timeSlot) : defaultMessage;
                // With do_not_back_press, amending opens time selection; otherwise amending opens
                // the picker, whose dismissal goes back, and dismissing the dialog goes back.
                if (this.bookingFragment.getArguments() != null && this.bookingFragment.getArguments().getBoolean("do_not_back_press", false)) {
                    BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                    bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), view -> this.bookingFragment.PlaybackStateCompat$CustomAction(), dismissed -> this.bookingFragment.PlaybackStateCompat$CustomAction(), true);
                    return;
                }
                BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), view -> BookingPreviewFragment.read(this.bookingFragment, () -> this.bookingFragment.getActivity().onBackPressed()), dismissed -> this.bookingFragment.getActivity().onBackPressed(), true);
                return;
            }
            // A later failure keeps the form but clears the promo error and marks the picker FAIL
            // with no slot.
            this.bookingFragment.resetPromoCodeErrorLayout();
            if (this.bookingFragment.getOnBackPressedDispatcher == null) {
                this.bookingFragment.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.FAIL);
            } else {
                this.bookingFragment.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
            }
            this.bookingFragment.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
            this.bookingFragment.getOnBackPressedDispatcher.mPos = -1;
            this.bookingFragment.getOnBackPressedDispatcher.tmTimeSlotModel = null;
            String errorMessage;
            if (statusCode != -1) {
                // 417 goes to the promo code dialog with the model's reason code and extra info.
                if (statusCode == 417) {
                    BookingPreviewFragment.access$6800(this.bookingFragment, bookingTimeSlotModel.reasonCode, bookingTimeSlotModel.additionalInfo);
                    return;
                }
                // 465 and 482 get the same slot dialogs as on first load.
                if (statusCode == 465 || statusCode == 482) {
                    String defaultMessage = this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465_na);
                    String message = bookingTimeSlotModel != null && bookingTimeSlotModel.arguments != null && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.bookingDate) && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.timeSlot) ? this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465, CommonUtils.formatDate(bookingTimeSlotModel.arguments.bookingDate, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", null), bookingTimeSlotModel.arguments.timeSlot) : defaultMessage;
                    if (this.bookingFragment.getArguments() != null && this.bookingFragment.getArguments().getBoolean("do_not_back_press", false)) {
                        BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                        bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), view -> this.bookingFragment.PlaybackStateCompat$CustomAction(), dismissed -> this.bookingFragment.PlaybackStateCompat$CustomAction(), true);
                        return;
                    }
                    BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                    bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), view -> BookingPreviewFragment.read(this.bookingFragment, () -> this.bookingFragment.getActivity().onBackPressed()), dismissed -> this.bookingFragment.getActivity().onBackPressed(), true);
                    return;
                }
                // The message is chosen by status: promo code messages for 490 to 495, the timeout
                // text for 504, and the generic message otherwise.
                if (statusCode != 504) {
                    switch (statusCode) {
                        case 490:
                        case 492:
                            errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid);
                            break;
                        case 491:
                            errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid_poi);
                            break;
                        case 493:
                            errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid_dining_date);
                            break;
                        case 494:
                            errorMessage = this.bookingFragment.getString(R.string.promo_code_error_quota_filled);
                            break;
                        case 495:
                            if (bookingTimeSlotModel != null && bookingTimeSlotModel.arguments != null) {
                                errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid_peruser_limit, bookingTimeSlotModel.arguments.quotaPerHead);
                                break;
                            }
                            errorMessage = this.bookingFragment.getString(R.string.promo_code_error_quota_filled);
                            break;
                        default:
                            errorMessage = this.bookingFragment.getString(R.string.empty_api_error_message, statusCode);
                            break;
                    }
                } else {
                    errorMessage = this.bookingFragment.getString(R.string.alert_request_timeout);
                }
            } else {
                errorMessage = this.bookingFragment.getString(R.string.empty_network_unavailable_message);
            }
            // promo code errors are shown next to the promo code field
            if (statusCode >= 490 && statusCode <= 495) {
                BookingPreviewFragment.access$6900(this.bookingFragment, errorMessage);
                return;
            }
            this.bookingFragment.rootView.findViewById(R.id.promo_code_error_layout).setVisibility(View.GONE);
            this.bookingFragment.showApiErrorMsg(errorMessage);
        }

        @Override
        public void onSuccess(int statusCode, int extraCode, byte[] bytes, Object object) {
            BookingTimeSlotModel bookingTimeSlotModel = (BookingTimeSlotModel)object;
            // Success drops the loading dialog, stops the spinner and hides the loading view
            // before the response is handled.
            if (this.bookingFragment.onRetainCustomNonConfigurationInstance != null) {
                this.bookingFragment.onRetainCustomNonConfigurationInstance.dismiss();
                this.bookingFragment.onRetainCustomNonConfigurationInstance = null;
            }
            this.bookingFragment.rootView.post(this::stopRefreshingOnComplete);
            this.bookingFragment.showLoadingView(View.GONE);
            // write(int, ...) decides between the edit error dialog and building or refreshing the
            // screen.
            this.bookingFragment.write(statusCode, bookingTimeSlotModel);
        }

        public final void stopRefreshingOnCancel() {
            if (!this.bookingFragment.isActive()) return;
            this.bookingFragment.R$color.setRefreshing(false);
        }

        public final void stopRefreshingOnComplete() {
            if (!this.bookingFragment.isActive()) return;
            this.bookingFragment.R$color.setRefreshing(false);
        }

    }

    static final class BookingPreviewFragment$2 implements TextWatcher {
        private BookingPreviewFragment fragment;

        BookingPreviewFragment$2(BookingPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The email error row hides once the field has text, and the text is copied into
            // userInfo.email.
            if (!StringUtils.isNullOrEmpty(this.fragment.ParcelableVolumeInfo.getText().toString())) {
                this.fragment.getEmailErrorView().setVisibility(View.GONE);
            }
            if (this.fragment.MediaSessionCompat$ResultReceiverWrapper != null && this.fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo != null) {
                this.fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo.email = this.fragment.ParcelableVolumeInfo.getText().toString();
            }
            // Any edit of a contact field also hides the promo code error.
            this.fragment.resetPromoCodeErrorLayout();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    static final class BookingPreviewFragment$3 implements TextWatcher {
        private BookingPreviewFragment fragment;

        BookingPreviewFragment$3(BookingPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same as the email watcher, for the phone field and userInfo.phone.
            if (!StringUtils.isNullOrEmpty(this.fragment.getSupportActionBar.getText().toString())) {
                this.fragment.getPhoneErrorView().setVisibility(View.GONE);
            }
            if (this.fragment.MediaSessionCompat$ResultReceiverWrapper != null && this.fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo != null) {
                this.fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo.phone = this.fragment.getSupportActionBar.getText().toString();
            }
            this.fragment.resetPromoCodeErrorLayout();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    static final class BookingPreviewFragment$5 implements TextWatcher {
        private BookingPreviewFragment fragment;

        BookingPreviewFragment$5(BookingPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same as the email watcher, for the name field and userInfo.name.
            if (!StringUtils.isNullOrEmpty(this.fragment.onSupportContentChanged.getText().toString())) {
                this.fragment.getNameErrorView().setVisibility(View.GONE);
            }
            if (this.fragment.MediaSessionCompat$ResultReceiverWrapper != null && this.fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo != null) {
                this.fragment.MediaSessionCompat$ResultReceiverWrapper.userInfo.name = this.fragment.onSupportContentChanged.getText().toString();
            }
            this.fragment.resetPromoCodeErrorLayout();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    static final class BookingPreviewFragment$7 implements ViewTreeObserver.OnGlobalLayoutListener {
        private BookingPreviewFragment fragment;

        BookingPreviewFragment$7(BookingPreviewFragment fragment) {
            this.fragment = fragment;
        }

        public void onGlobalLayout() {
            // The listener removes itself first, so it runs once per registration; the older
            // method is used below Jelly Bean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.fragment.getSidePanel().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.fragment.getSidePanel().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // The title's layout params are cast to RelativeLayout's, so the title must sit in a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.fragment.onSupportActionModeStarted.getLayoutParams();
            if (this.fragment.getSidePanel().getVisibility() == View.VISIBLE) {
                // A visible tag sets the title's right margin to the tag's width, for example
                // 120px, so the title stops before the tag; a hidden tag sets it to 0.
                layoutParams.rightMargin = this.fragment.getSidePanel().getWidth();
            } else {
                layoutParams.rightMargin = 0;
            }
            this.fragment.onSupportActionModeStarted.requestLayout();
        }
    }

    static final class BookingPreviewFragment$8 implements IResponseHandler {
        /**
         * Handles the payment result query; requestKey is the payment page's final URL.
         */
        private BookingPreviewFragment fragment;
        private String requestKey;

        BookingPreviewFragment$8(BookingPreviewFragment bookingPreviewFragment, String requestKey) {
            this.fragment = bookingPreviewFragment;
            this.requestKey = requestKey;
        }

        @Override
        public void onFailure(int statusCode, int extraCode, Exception exception, Object object) {
            if (!this.fragment.isActive()) return;
            if (this.fragment.onRetainCustomNonConfigurationInstance != null) {
                this.fragment.onRetainCustomNonConfigurationInstance.dismiss();
                this.fragment.onRetainCustomNonConfigurationInstance = null;
            }
            // The message is chosen by status: -1 gives the network message, 504 the timeout text,
            // any other status the generic message.
            String message = statusCode == -1 ? this.fragment.getString(R.string.empty_network_unavailable_message) : (statusCode == 504 ? this.fragment.getString(R.string.alert_request_timeout) : this.fragment.getString(R.string.empty_api_error_message, statusCode));
            this.fragment.showApiErrorMsg(message);
        }

        @Override
        public void onSuccess(int statusCode, int extraCode, byte[] bytes, Object object) {
            BookingModel bookingModel = (BookingModel)object;
            // Responses after the fragment is inactive are ignored, then the loading dialog is
            // dismissed.
            if (!this.fragment.isActive()) return;
            if (this.fragment.onRetainCustomNonConfigurationInstance != null) {
                this.fragment.onRetainCustomNonConfigurationInstance.dismiss();
                this.fragment.onRetainCustomNonConfigurationInstance = null;
            }
            // No model shows the payment error dialog for the status.
            if (bookingModel == null) {
                this.fragment.read(statusCode);
                return;
            }
            // Keys without PaymentWebViewFragment.successUrl stop here, after only
            // dismissing the dialog.
            if (!this.requestKey.contains(PaymentWebViewFragment.successUrl)) {
                return;
            }
            // A successful 200 flags the host and opens the result screen with the new or updated
            // title.
            if (statusCode == 200 && bookingModel.getSuccess()) {
                if (this.fragment.getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                    ((BookingFlowActivity)this.fragment.getDefaultViewModelProviderFactory).setBookingResult(true);
                } else {
                    ((BookingEditActivity)this.fragment.getDefaultViewModelProviderFactory).setResultRequired(true);
                    ((BookingEditActivity)this.fragment.getActivity()).setResultRequired(true);
                }
                BookingPreviewFragment bookingPreviewFragment = this.fragment;
                String title = this.fragment.getArguments().getBoolean("is_edit_booking") ? this.fragment.getString(R.string.tablemap_booking_update_title) : this.fragment.getString(R.string.tablemap_booking_success_title);
                bookingPreviewFragment.AudioAttributesCompatParcelizer(title, bookingModel);
                return;
            }
            // Any other outcome clears the promo error, flags the host and shows the payment error
            // dialog for the status.
            this.fragment.resetPromoCodeErrorLayout();
            if (this.fragment.getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                ((BookingFlowActivity)this.fragment.getDefaultViewModelProviderFactory).setBookingResult(true);
            } else {
                ((BookingEditActivity)this.fragment.getDefaultViewModelProviderFactory).setResultRequired(true);
            }
            this.fragment.read(statusCode);
        }
    }
}
