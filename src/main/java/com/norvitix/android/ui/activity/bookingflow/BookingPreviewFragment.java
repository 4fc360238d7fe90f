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
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewFragment;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.OperationType;
import unnamed.getPreviousDigest;
import unnamed.setWebClientProxy;
import unnamed.showLoading;
import unnamed.value;
import unnamed.writeSkuDetailsToCache;

/**
 * Abstract base for the booking preview screen. It handles clicks, time picker callbacks and focus
 * changes, and keeps the chosen time slot, payment offer and special requests.
 */
public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    public static String AudioAttributesCompatParcelizer_3 = "special_request";
    public static String AudioAttributesImplApi21Parcelizer = "USER_SELECTED_PAYMENT_OFFER";
    public static String AudioAttributesImplBaseParcelizer = "USER_SELECTED_OFFER_MODEL";
    public static String IconCompatParcelizer = "booking_time_slot_model";
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    public static int read = 1114;
    public static int write_3 = 1112;
    private TextView AlertController$RecycleListView;
    private TextView AppCompatActivity;
    public View ComponentActivity$2;
    private View Experimental$Level;
    BookingModel ImmLeaksCleaner;
    private View InspectableProperty$ValueType;
    private TextView Keep;
    public EditText MediaBrowserCompat$CustomActionResultReceiver;
    public CheckBox MediaBrowserCompat$ItemReceiver;
    public TextView MediaBrowserCompat$MediaItem;
    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;
    public View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    public TextView MediaDescriptionCompat;
    protected String MediaMetadataCompat;
    public View MediaSessionCompat$QueueItem;
    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;
    public CheckOverSizeTextView MediaSessionCompat$Token;
    public EditText ParcelableVolumeInfo;
    public TextView PlaybackStateCompat;
    public View PlaybackStateCompat$CustomAction;
    private value R$anim;
    protected int R$attr;
    private View R$bool;
    protected SwipeRefreshLayout R$color;
    protected TMOfferModel R$id;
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
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> findViewById;
    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> getContext;
    public NorviTixSuperActivity getDefaultViewModelProviderFactory;
    private List<PhoneAreaModel> getDrawerToggleDelegate;
    protected setWebClientProxy getLifecycle;
    private TextView getMenuInflater;
    protected writeSkuDetailsToCache.IconCompatParcelizer getOnBackPressedDispatcher;
    private TextView getResources;
    public NestedScrollView getSavedStateRegistry;
    EditText getSupportActionBar;
    protected int getViewModelStore;
    private TextView invalidateOptionsMenu;
    protected VoucherModel.PaymentInfoModel onBackPressed;
    TextView onConfigurationChanged;
    private ImageView onContentChanged;
    private TextView onCreateSupportNavigateUpTaskStack;
    private String onDestroy;
    View onKeyDown;
    private TextView onMenuItemSelected;
    private int onMenuOpened;
    private TextView onPanelClosed;
    private String onPostCreate;
    private ArrayList<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> onPrepareSupportNavigateUpTaskStack;
    protected Dialog onRetainCustomNonConfigurationInstance;
    protected PoiModel onRetainNonConfigurationInstance;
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
    private showLoading setAdapter;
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
    private int setOnDismissListener;
    private boolean setSingleChoiceItems;
    private LinearLayout valueOf;
    private RecyclerView values;
    /**
     * Copied from mRegionID once, at construction. Later changes to the region are not picked up.
     */
    protected int onCreate = mRegionID;
    private String onPostResume = "";
    protected boolean ComponentActivity$3 = false;
    protected TMOfferModel R$dimen = null;
    public int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 20;
    private boolean show = true;
    private boolean setView = false;
    private boolean addContentView = false;
    private boolean setRecycleOnMeasureEnabled = true;
    private boolean setOnKeyListener = false;
    private int setSupportActionBar = -1;
    protected boolean getLastCustomNonConfigurationInstance = false;
    protected boolean ComponentActivity = false;
    /**
     * Single calls are synchronized, but iterating this set still needs a synchronized block on
     * the set itself.
     */
    private final Set<Integer> onNightModeChanged = Collections.synchronizedSet(new HashSet<>());
    protected View.OnClickListener R$drawable = new FullServiceSettleAccountsQRCodePreviewFragment.RemoteActionCompatParcelizer(this);
    private View.OnClickListener setCustomTitle = new getPreviousDigest.RemoteActionCompatParcelizer(this);
    private TextView.OnEditorActionListener setPositiveButton;
    private View.OnClickListener getSupportParentActivityIntent;
    protected IResponseHandler<BookingTimeSlotModel> access$001;
    boolean setOnCancelListener;
    private boolean setOnItemSelectedListener;
    private boolean setTitle;
    private OperationType getDelegate;
    private boolean setPositiveButtonIcon;

    public BookingPreviewFragment() {
        BookingPreviewFragment self = this;
        setPositiveButton = new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Acts only on the Done action of the user name field. This lets the next field
                // take focus by touch or navigation.
                if (actionId == EditorInfo.IME_ACTION_DONE && view.getId() == R.id.user_name) {
                    self.getSupportActionBar.setFocusable(true);
                    self.getSupportActionBar.setFocusableInTouchMode(true);
                }
                // Returning false leaves the event unconsumed, so the keyboard's default Done
                // handling still runs.
                return false;
            }
        };
        getSupportParentActivityIntent = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens Sr2Activity with extras built from the current PoiModel.
                android.content.Intent intent = new android.content.Intent(self.getActivity(), Sr2Activity.class);
                intent.putExtras(Sr2Activity.AudioAttributesCompatParcelizer(self.onRetainNonConfigurationInstance));
                self.startActivity(intent);
            }
        };
        access$001 = new BookingPreviewFragment$11(this);
        setOnCancelListener = false;
        setOnItemSelectedListener = false;
        setTitle = false;
        // Toggles the tapped payment offer; at most one offer stays selected
        getDelegate = new OperationType() {
            @Override
            public final void write(Integer integer) {
                // The tapped offer's state must be read before the loop clears every flag.
                // Otherwise the toggle below would always select. For example, offers [A, B] with
                // B selected: tapping B ends with none selected, and tapping A ends with only A
                // selected.
                boolean isSelected = self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue()).isSelected;
                Iterator<TMOfferModel> iterator = self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isSelected = false;
                }
                // A tapped index outside paymentOffers throws IndexOutOfBoundsException before any
                // flag is changed. Reaching this line, all flags are already cleared.
                self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue()).isSelected = !isSelected;
                // R$id always mirrors the single selected offer, or is null when the tap
                // deselected it.
                if (self.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue()).isSelected) {
                    BookingPreviewFragment fragment = self;
                    fragment.R$id = fragment.MediaSessionCompat$ResultReceiverWrapper.paymentOffers.get(integer.intValue());
                } else {
                    self.R$id = null;
                }
                // The adapter is refreshed after the flags change so every row shows the new
                // selection. Only then is R$integer() called, so it sees the updated R$id.
                self.getLifecycle.notifyDataSetChanged();
                self.R$integer();
            }
        };
        setPositiveButtonIcon = false;
    }

    /**
     * Clears setOnCancelListener. Always returns false.
     */
    static boolean access$5100(BookingPreviewFragment fragment) {
        fragment.setOnCancelListener = false;
        return false;
    }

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

    static boolean MediaSessionCompat$QueueItem(BookingPreviewFragment fragment) {
        return fragment.addContentView;
    }

    /**
     * Clears addContentView. Always returns false.
     */
    static boolean MediaSessionCompat$ResultReceiverWrapper(BookingPreviewFragment fragment) {
        fragment.addContentView = false;
        return false;
    }

    static List MediaSessionCompat$Token(BookingPreviewFragment fragment) {
        return fragment.getDrawerToggleDelegate;
    }

    static View PlaybackStateCompat$CustomAction(BookingPreviewFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Forwards the dismiss listener with a null second argument.
     */
    public static void read(BookingPreviewFragment fragment, TimePicker.OnDismissListener listener) {
        fragment.IconCompatParcelizer(listener, null);
    }

    static void access$6700(BookingPreviewFragment fragment) {
        fragment.RemoteActionCompatParcelizer();
    }

    @Override
    public void timePickerOnCallback(Object obj) {
        write((android.content.Intent) obj);
    }

    /**
     * Does nothing unless the fragment is active. When the layout has an edit_time_slot view, its
     * click handler is reused so both paths behave the same. Otherwise it falls back to
     * IconCompatParcelizer(null, null).
     */
    public final void PlaybackStateCompat$CustomAction() {
        if (isActive()) {
            View goToEditTimeSlot = rootView.findViewById(R.id.edit_time_slot);
            if (goToEditTimeSlot != null) {
                goToEditTimeSlot.performClick();
                // The early return keeps both the click and the fallback from running for one
                // request.
                return;
            }
            IconCompatParcelizer(null, null);
        }
    }
}
