package com.norvitix.android.ui.activity.bookingflow;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordFragment;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.AppLinkData;
import unnamed.CountingOutputStream;
import unnamed.EventDeactivationManager;
import unnamed.ImmutableMap;
import unnamed.Ints;
import unnamed.Preconditions;
import unnamed.True;
import unnamed.badElementIndex;
import unnamed.badPositionIndex;
import unnamed.badPositionIndexes;
import unnamed.checkArgument;
import unnamed.createFromActivity;
import unnamed.newConstrainedExecutor;
import unnamed.of;
import unnamed.pay;
import unnamed.payInterceptorWithUrl;
import unnamed.removeItem;
import unnamed.sendInstallEventAsync;
import unnamed.toStringHelper;
import unnamed.value;

/**
 * Base fragment for the booking preview form. initView binds the form views and attaches their
 * listeners. The fragment itself handles clicks, focus changes and time picker callbacks.
 */
public abstract class BookingPreviewFragment
        extends NorviTixSuperFragment
        implements View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {
    /**
     * Key for the booking time slot model.
     */
    public static String IconCompatParcelizer = "booking_time_slot_model";
    /**
     * Key for the booking menu root list model.
     */
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";
    public static int read = 1114;
    private TextView AlertController$RecycleListView;
    private TextView AppCompatActivity;
    public View ComponentActivity$2;
    private View Experimental$Level;
    private View InspectableProperty$ValueType;
    private TextView Keep;
    public EditText MediaBrowserCompat$CustomActionResultReceiver;
    public CheckBox MediaBrowserCompat$ItemReceiver;
    public TextView MediaBrowserCompat$MediaItem;
    public View MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
    public TextView MediaDescriptionCompat;
    public View MediaSessionCompat$QueueItem;
    public CheckOverSizeTextView MediaSessionCompat$Token;
    public EditText ParcelableVolumeInfo;
    public TextView PlaybackStateCompat;
    public View PlaybackStateCompat$CustomAction;
    private value R$anim;
    private View R$bool;
    protected SwipeRefreshLayout R$color;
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
    private TextView getMenuInflater;
    private TextView getResources;
    public NestedScrollView getSavedStateRegistry;
    EditText getSupportActionBar;
    private TextView invalidateOptionsMenu;
    TextView onConfigurationChanged;
    private ImageView onContentChanged;
    private TextView onCreateSupportNavigateUpTaskStack;
    View onKeyDown;
    private TextView onMenuItemSelected;
    private TextView onPanelClosed;
    private TextView onStart;
    private TextView onStop;
    private TextView onSupportActionModeFinished;
    TextView onSupportActionModeStarted;
    EditText onSupportContentChanged;
    private View onSupportNavigateUp;
    private TextView onTitleChanged;
    private TextView onWindowStartingSupportActionMode;
    private View performMenuItemShortcut;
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
    private LinearLayout valueOf;
    private RecyclerView values;
    /**
     * The region id used by the link builders to find the country model and its policy URLs.
     */
    protected int onCreate = mRegionID;
    /**
     * Both flags start false for every new instance.
     */
    protected boolean getLastCustomNonConfigurationInstance = false;
    protected boolean ComponentActivity = false;
    private TextView.OnEditorActionListener setPositiveButton;

    @Override
    public void initView() {
        MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = rootView.findViewById(R.id.edit_booking_menu_prompt);
        R$color = rootView.findViewById(R.id.swipe_refresh_layout);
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
        // Caps the booking name at 100 characters. Longer typed or pasted input is cut off by the
        // filter.
        onSupportContentChanged.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The hint is the label plus " *", and the "*" is passed separately to
        // checkArgument.IconCompatParcelizer. The same pattern is used for the email and phone
        // hints.
        onSupportContentChanged.setHint(checkArgument.IconCompatParcelizer(new StringBuilder().append(getString(R.string.tablemap_booking_name)).append(" *").toString(), "*"));
        ParcelableVolumeInfo = rootView.findViewById(R.id.email);
        ParcelableVolumeInfo.setHint(checkArgument.IconCompatParcelizer(new StringBuilder().append(getString(R.string.tablemap_booking_email)).append(" *").toString(), "*"));
        getSupportActionBar = rootView.findViewById(R.id.phono_num);
        getSupportActionBar.setHint(checkArgument.IconCompatParcelizer(new StringBuilder().append(getString(R.string.tablemap_booking_phone_number)).append(" *").toString(), "*"));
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
        // Unlike the other lists, this one takes getDefaultViewModelProviderFactory as its
        // context, so that field must be set before initView runs.
        LinearLayoutManager offerConditionListLayoutManager = new LinearLayoutManager(getDefaultViewModelProviderFactory);
        offerConditionListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        values.setLayoutManager(offerConditionListLayoutManager);
        R$anim = new value();
        values.setAdapter(R$anim);
        // The offer condition list starts out GONE and takes no space until it is shown.
        values.setVisibility(View.GONE);
        //campaign offer list
        setCursor = rootView.findViewById(R.id.campaign_offer_list);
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
        // INVISIBLE keeps the container's space in the layout while its content is hidden.
        rootView.findViewById(R.id.container_layout).setVisibility(View.INVISIBLE);
        MediaDescriptionCompat = rootView.findViewById(R.id.date);
        PlaybackStateCompat = rootView.findViewById(R.id.time);
        MediaSessionCompat$Token = rootView.findViewById(R.id.seat_count);
        onCreateSupportNavigateUpTaskStack = rootView.findViewById(R.id.point_text);
        MediaBrowserCompat$CustomActionResultReceiver = rootView.findViewById(R.id.food_allergies);
        MediaBrowserCompat$MediaItem = rootView.findViewById(R.id.food_allergies_count);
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
        removeItem.IconCompatParcelizer(onTitleChanged, 1, 18, 1, 2);
        setNegativeButtonIcon();
        // Reads the toolbar from the host activity. The fragment must be attached, and the
        // activity must contain toolbar_layout, or the elevation call below fails.
        NorviTixToolBar toolBar = (NorviTixToolBar) getActivity().findViewById(R.id.toolbar_layout);

        // setElevation exists only from API 21, so older devices keep the toolbar's default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolBar.setElevation(0);
        }

        // The scroll listener gets the toolbar so it can change it as the form scrolls.
        getSavedStateRegistry.setOnScrollChangeListener(new payInterceptorWithUrl(this, toolBar));
        R$bool.setOnClickListener(this);
        onStart.setOnClickListener(this);
        dispatchKeyEvent.setOnClickListener(this);
        onStop.setOnClickListener(this);
        onStop.setHint(getString(R.string.booking_input_special));
        // The name, email and phone fields share this fragment's focus handler, and each also has
        // its own text watcher.
        onSupportContentChanged.setOnFocusChangeListener(this);
        onSupportContentChanged.addTextChangedListener(new BookingPreviewFragment$5(this));
        ParcelableVolumeInfo.setOnFocusChangeListener(this);
        ParcelableVolumeInfo.addTextChangedListener(new BookingPreviewFragment$2(this));
        getSupportActionBar.setOnFocusChangeListener(this);
        getSupportActionBar.addTextChangedListener(new BookingPreviewFragment$3(this));
        onSupportContentChanged.setOnEditorActionListener(setPositiveButton);
        getSupportActionBar.setOnEditorActionListener(setPositiveButton);
        rootView.findViewById(R.id.edit_time_slot).setOnClickListener(new toStringHelper(this));
        rootView.findViewById(R.id.time_slot_info_layout).setOnClickListener(new FullServiceSettleAccountsQRCodePreviewActivity.read(this));
        MediaSessionCompat$Token.setOnOverLineChangedListener(new pay(this));
        onCreateSupportNavigateUpTaskStack.setOnClickListener(new createFromActivity(this));
        MediaBrowserCompat$CustomActionResultReceiver.addTextChangedListener(new BookingPreviewFragment$1(this));
        MediaBrowserCompat$CustomActionResultReceiver.setOnFocusChangeListener(new Preconditions(this));
        attachBaseContext.setOnClickListener(new ImmutableMap(this));
        R$interpolator.setOnClickListener(new of(this));
        MediaBrowserCompat$ItemReceiver.setOnCheckedChangeListener(new True.AudioAttributesCompatParcelizer(this));
        R$style.setOnClickListener(new FullServiceOrderRecordFragment.write(this));
        setMessage.setOnClickListener(new sendInstallEventAsync(this));
        rootView.findViewById(R.id.cancellation_policy).setOnClickListener(new Ints(this));
        Experimental$Level.setOnClickListener(new ThemeListingActivity.read(this));
        rootView.findViewById(R.id.button_select_booking_offer).setOnClickListener(new badPositionIndex(this));
        rootView.findViewById(R.id.orther_offer_layout_title_layout).setOnClickListener(new badElementIndex(this));
        create.setOnClickListener(new AppLinkData(this));
        // Global layout listeners run on every layout pass, not once. They watch the phone hint
        // and the empty-phone layout.
        RatingCompat.getViewTreeObserver().addOnGlobalLayoutListener(new EventDeactivationManager.write(this));
        ComponentActivity$2.getViewTreeObserver().addOnGlobalLayoutListener(new CountingOutputStream(this));
    }

    // Links the privacy, terms and deposit terms texts in the booking privacy notice
    private void R$interpolator() {
        // Looks up the country for the region held in onCreate. The result may be null, so every
        // span below checks it, and the URL map it reads, before opening anything.
        final CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(onCreate);

        List<checkArgument.read> links = new ArrayList<>();

        ClickableSpan clickableSpan = new ClickableSpan() {
            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.privacyPolicyUrl != null) {
                    // Each URL map is keyed by the string in name_lang_dict_key, so the URL opened
                    // follows the app's current language. A URL is opened only when
                    // badPositionIndexes.RemoteActionCompatParcelizer returns false for it.
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        newConstrainedExecutor.RemoteActionCompatParcelizer(BookingPreviewFragment.this.getActivity(), countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        // The label text must match the string resource the link is built from.
        checkArgument.read privacyLink = new checkArgument.read(clickableSpan, getString(R.string.tablemap_booking_tnc_checkbox_privacy), R.color.dgy);
        links.add(privacyLink);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public final void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                BookingPreviewFragment.this.getResources();
                // This fixed colour replaces the colour applied by super.updateDrawState, so the
                // terms link is drawn in this colour, not the default link colour.
                textPaint.setColor(-12698050);
            }

            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.tncUrl != null) {
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        newConstrainedExecutor.RemoteActionCompatParcelizer(BookingPreviewFragment.this.getActivity(), countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        checkArgument.read tncLink = new checkArgument.read(clickableSpan2, getString(R.string.tablemap_booking_tnc_checkbox_tnc), R.color.dgy);
        links.add(tncLink);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.depositTncUrl != null) {
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(countryModel.depositTncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        newConstrainedExecutor.RemoteActionCompatParcelizer(BookingPreviewFragment.this.getActivity(), countryModel.depositTncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        checkArgument.read depositTncLink = new checkArgument.read(clickableSpan3, getString(R.string.tablemap_booking_deposit_tnc), R.color.dgy);
        links.add(depositTncLink);
        // Builds the links on the text the view holds right now, so the notice text must be set
        // before this runs.
        checkArgument.IconCompatParcelizer(AlertController$RecycleListView, AlertController$RecycleListView.getText().toString(), links);

        // Chains to the no-show notice so both notices get their links in one call. Calling R$bool
        // on its own links only the cancellation notice.
        R$bool();
    }

    // Links the cancellation policy, privacy and terms texts in the no-show policy notice
    private void R$bool() {
        // Loaded again here, not passed in, so this method gives the same result whether it is
        // called alone or from R$interpolator.
        CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(onCreate);

        List<checkArgument.read> links = new ArrayList<>();

        ClickableSpan clickableSpan = new ClickableSpan() {
            public final void onClick(View view) {
                // Reuses the cancellation_policy view's own click handler, set in initView, so the
                // link and the view behave the same. This only works after initView has bound that
                // listener.
                BookingPreviewFragment.this.rootView.findViewById(R.id.cancellation_policy).performClick();
            }
        };
        checkArgument.read cancellationLink = new checkArgument.read(clickableSpan, getString(R.string.booking_policy_cancellation), R.color.dgy);
        links.add(cancellationLink);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public final void onClick(View view) {
                CountryModel countryModel2 = countryModel;
                if (countryModel2 != null && countryModel2.privacyPolicyUrl != null) {
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        newConstrainedExecutor.RemoteActionCompatParcelizer(BookingPreviewFragment.this.getActivity(), countryModel.privacyPolicyUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        checkArgument.read privacyLink = new checkArgument.read(clickableSpan2, getString(R.string.tablemap_booking_tnc_checkbox_privacy), R.color.dgy);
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
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)))) {
                        newConstrainedExecutor.RemoteActionCompatParcelizer(BookingPreviewFragment.this.getActivity(), countryModel.tncUrl.get(BookingPreviewFragment.this.getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        };
        checkArgument.read tncLink = new checkArgument.read(clickableSpan3, getString(R.string.tablemap_booking_tnc_checkbox_tnc), R.color.dgy);
        links.add(tncLink);
        // As with the privacy notice, the links are applied to the text already in the view at
        // this point.
        checkArgument.IconCompatParcelizer(setInverseBackgroundForced, setInverseBackgroundForced.getText().toString(), links);
    }

    /**
     * Both this method and ComponentActivity call IconCompatParcelizer with null for both
     * arguments, so they have the same effect.
     */
    public final void getLastCustomNonConfigurationInstance() {
        IconCompatParcelizer(null, null);
    }

    public final void ComponentActivity() {
        IconCompatParcelizer(null, null);
    }
}
