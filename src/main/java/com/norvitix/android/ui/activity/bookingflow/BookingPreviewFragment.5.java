package com.norvitix.android.ui.activity.bookingflow;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.TMWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingTypeEnum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityChooserView$InnerLayout;
import unnamed.Fn;
import unnamed.badPositionIndexes;
import unnamed.getContentInsetEndWithActions;
import unnamed.getSuggestionRowLayout;
import unnamed.setLayoutResource;
import unnamed.setWebEventProxy;
import unnamed.value;

/**
 * 预览页
 */
public abstract class BookingPreviewFragment extends NorviTixSuperFragment implements
        View.OnClickListener, TimePicker.TimePickerCallback, View.OnFocusChangeListener {

    /**
     * Key string for the booking menu root listing model.
     */
    public static String RemoteActionCompatParcelizer = "BOOKING_MENU_ROOT_LIST_MODEL";

    private TextView AlertController$RecycleListView;

    private View Experimental$Level;

    private View InspectableProperty$ValueType;

    protected BookingMenuRootListingModel MediaBrowserCompat$SearchResultReceiver;

    public View MediaSessionCompat$QueueItem;

    protected BookingTimeSlotModel MediaSessionCompat$ResultReceiverWrapper;

    private value R$anim;

    private View R$bool;

    private View R$string;

    private View R$style;

    public View R$styleable;

    private ActivityChooserView$InnerLayout<ArrayList<TMOfferModel>> getContext;

    private TextView getMenuInflater;

    public NestedScrollView getSavedStateRegistry;

    private TextView invalidateOptionsMenu;

    private ImageView onContentChanged;

    protected PoiModel onRetainNonConfigurationInstance;

    private TextView onSupportActionModeFinished;

    EditText onSupportContentChanged;

    private View onSupportNavigateUp;

    private TextView setHasDecor;

    private View setIcon;

    private TextView setInverseBackgroundForced;

    private View setItems;

    private View setMessage;

    private View setNegativeButton;

    private View setNegativeButtonIcon;

    private RecyclerView values;

    /**
     * Starts from the inherited region id until a slot supplies its own.
     */
    protected int onCreate = mRegionID;

    private String onPostResume = "";

    private boolean addContentView = false;

    private boolean setOnKeyListener = false;

    private View.OnClickListener getSupportParentActivityIntent;

    private boolean setOnItemSelectedListener;

    // Rebuilds the policy and terms-and-conditions sections for the current time slot
    private void setNegativeButton() {
        // Never true when reached through RemoteActionCompatParcelizer(slot), which swaps a null
        // slot for an empty model first.
        if (MediaSessionCompat$ResultReceiverWrapper == null) {
            return;
        }
        // Bottom padding follows the policy section: it is cleared while the policy shows and set
        // back while the policy is hidden, so calling this again for a new slot resets it either
        // way.
        if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.cancellationPolicyHtml)) {
            setItems.setVisibility(View.VISIBLE);
            setMessage.setVisibility(View.VISIBLE);
            setInverseBackgroundForced.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.shadow_layout).setPadding(0, 0, 0, 0);
            setNegativeButtonIcon();
        } else {
            setItems.setVisibility(View.GONE);
            setMessage.setVisibility(View.GONE);
            setInverseBackgroundForced.setVisibility(View.GONE);
            rootView.findViewById(R.id.shadow_layout).setPadding(0, 0, 0, Fn.write(getContext(), 10));
        }

        // Deposit text in this view is shown only for the Tabelog vendor type, and only when the
        // slot carries it.
        if (MediaSessionCompat$ResultReceiverWrapper.bookingWidget != null
                && MediaSessionCompat$ResultReceiverWrapper.bookingWidget.vendorType == BookingTypeEnum.TMBookingVendorTypeTabelog.valueOf()
                && !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.depositTnc)) {
            onSupportActionModeFinished.setVisibility(View.VISIBLE);
            // The text is written back into the slot model, turning each literal backslash-n pair
            // into a real line break; a second pass over the same text finds nothing left to
            // replace.
            MediaSessionCompat$ResultReceiverWrapper.depositTnc = MediaSessionCompat$ResultReceiverWrapper.depositTnc.replaceAll("\\\\n", "\n");
            onSupportActionModeFinished.setText(MediaSessionCompat$ResultReceiverWrapper.depositTnc);
        } else {
            onSupportActionModeFinished.setVisibility(View.GONE);
        }

        // Must run after both the policy and deposit-text visibility is settled, since the divider
        // follows either of them.
        if (setMessage.getVisibility() == View.VISIBLE
                || onSupportActionModeFinished.getVisibility() == View.VISIBLE) {
            setIcon.setVisibility(View.VISIBLE);

        } else {
            setIcon.setVisibility(View.GONE);
        }

        R$anim.read();
        R$anim.notifyDataSetChanged();
        if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.partnerTncHtml)) {
            BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.PRECAUTIONS_TNC;
            R$anim.IconCompatParcelizer();
            R$anim.read(
                    new BookingPoiConditionItem(getActivity(), getString(R.string.booking_policy_poi_tnc_title), MediaSessionCompat$ResultReceiverWrapper.partnerTncHtml));
        }

        if (MediaSessionCompat$ResultReceiverWrapper.poi != null
                && !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.poi.bookingTncHtml)) {
            String vendorTncTitle = getString(R.string.tablemap_booking_tnc);
            // The title changes when partner terms are also shown, so the two sections read as
            // alternatives.
            String title = !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.partnerTncHtml) ? getString(R.string.booking_policy_or_tnc_title) : vendorTncTitle;
            BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.POI_TNC;
            R$anim.IconCompatParcelizer();
            R$anim.read(new BookingPoiConditionItem(getActivity(), title, MediaSessionCompat$ResultReceiverWrapper.poi.bookingTncHtml));
        }


        // Market and promotion offers list their terms whether or not they are selected. Payment
        // offers and regular offers below are listed only when selected.
        if (MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers != null && !MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.marketCampaignOffers) {
                if (offer.metaData != null && !badPositionIndexes.RemoteActionCompatParcelizer(offer.metaData.tncHtml)) {
                    BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                    R$anim.IconCompatParcelizer();
                    R$anim.read(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc), offer.metaData.tncHtml));
                }
            }
        }

        if (MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers != null && !MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.promotionCampaignOffers) {
                if (offer.metaData != null && !badPositionIndexes.RemoteActionCompatParcelizer(offer.metaData.tncHtml)) {
                    BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                    R$anim.IconCompatParcelizer();
                    R$anim.read(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc), offer.metaData.tncHtml));
                }
            }
        }

        if (MediaSessionCompat$ResultReceiverWrapper.paymentOffers != null && !MediaSessionCompat$ResultReceiverWrapper.paymentOffers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.paymentOffers) {
                if (offer.isSelected && offer.metaData != null && !badPositionIndexes.RemoteActionCompatParcelizer(offer.metaData.tncHtml)) {
                    BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                    R$anim.IconCompatParcelizer();
                    R$anim.read(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc), offer.metaData.tncHtml));
                }
            }
        }

        BookingPoiConditionItem depositConditionItem = null;
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected) {
            boolean displayRequiredTc = false;
            for (BookingMenuModel menu : MediaBrowserCompat$SearchResultReceiver.bookingMenuModels) {
                if (menu.quantity > 0) {
                    String tnc;
                    // Required terms come only from the first menu with quantity above zero that
                    // yields any text; that first item gets the section title, and later menus add
                    // only their optional text, untitled. Required and optional text are joined
                    // with no separator. Example: menus A (required R, optional O1) and B
                    // (required R, optional O2) give a titled "RO1" followed by an untitled "O2".
                    if (displayRequiredTc == false && !badPositionIndexes.RemoteActionCompatParcelizer(menu.requiredTc)) {
                        tnc = menu.requiredTc;
                    } else {
                        tnc = "";
                    }
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(menu.optionalTc)) {
                        tnc += menu.optionalTc;
                    }
                    if (!badPositionIndexes.RemoteActionCompatParcelizer(tnc)) {
                        BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.MENU_TNC;
                        if (!displayRequiredTc) {
                            String title = getString(R.string.tablemap_booking_include_booking_menu_tnc);
                            R$anim.IconCompatParcelizer();
                            R$anim.read(new BookingPoiConditionItem(getActivity(), title, tnc));
                        } else {
                            R$anim.IconCompatParcelizer();
                            R$anim.read(new BookingPoiConditionItem(getActivity(), null, tnc));
                        }
                        displayRequiredTc = true;
                    }
                }
            }
        }

        if (MediaSessionCompat$ResultReceiverWrapper.offers != null && !MediaSessionCompat$ResultReceiverWrapper.offers.isEmpty()) {
            for (TMOfferModel offer : MediaSessionCompat$ResultReceiverWrapper.offers) {
                if (offer.isSelected && offer.metaData != null && !badPositionIndexes.RemoteActionCompatParcelizer(offer.metaData.tncHtml)) {
                    // A deposit offer is held back rather than added here, so it lands after every
                    // other condition item; with several selected deposit offers, the last one in
                    // the list is the one kept.
                    if (offer.deposit > 0) {
                        setOnItemSelectedListener();
                        BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC;
                        String title = getString(R.string.tablemap_booking_deposit_tnc);
                        R$anim.IconCompatParcelizer();
                        depositConditionItem = new BookingPoiConditionItem(getActivity(), title, offer.metaData.depositTncHtml);
                    } else {
                        BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.OFFER_TNC;
                        String title = getString(R.string.tablemap_booking_offer_tnc);
                        R$anim.IconCompatParcelizer();
                        R$anim.read(new BookingPoiConditionItem(getActivity(), title, offer.metaData.tncHtml));
                    }
                }
            }
        }

        // A deposit item from a selected offer takes the place of the restaurant's own deposit terms
        if (depositConditionItem != null) {
            R$anim.read(depositConditionItem);
        } else {
            if (MediaSessionCompat$ResultReceiverWrapper.poi != null && !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.poi.depositTncHtml)) {
                BookingPoiConditionItem.BookingTncEnum tncType = BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC;
                String title = getActivity().getString(R.string.tablemap_booking_deposit_tnc);
                R$anim.IconCompatParcelizer();
                R$anim.read(new BookingPoiConditionItem(getActivity(), title, MediaSessionCompat$ResultReceiverWrapper.poi.depositTncHtml));
            }
        }

        R$anim.notifyDataSetChanged();
        // The list shows only when at least one condition item was added above.
        if (!R$anim.IconCompatParcelizer.isEmpty()) {
            values.setVisibility(View.VISIBLE);
        } else {
            values.setVisibility(View.GONE);
        }

        setOnKeyListener();
        // The outer section stays visible if either the condition list or R$string is showing.
        if (values.getVisibility() == View.VISIBLE ||
                R$string.getVisibility() == View.VISIBLE) {
            onSupportNavigateUp.setVisibility(View.VISIBLE);
        } else {
            onSupportNavigateUp.setVisibility(View.GONE);
        }
    }


    private void RemoteActionCompatParcelizer(BookingTimeSlotModel slot) {
        if (AuthStore.getIsGuest()) {
            setNegativeButtonIcon();
        }
        MediaSessionCompat$ResultReceiverWrapper = slot;
        // A null slot is replaced by an empty model and stored, so every later step, including
        // setNegativeButton(), can read slot fields without null checks.
        if (slot == null) {
            MediaSessionCompat$ResultReceiverWrapper = new BookingTimeSlotModel();
            slot = MediaSessionCompat$ResultReceiverWrapper;
        }
        this.onPostResume = slot.remark;
        // The slot's region id replaces the one inherited at construction and is then copied onto
        // the preview poi.
        this.onCreate = slot.regionId;
        // The preview poi is created once and copies only name, address and district from the
        // slot; an existing one is kept and only its region id is refreshed.
        if (onRetainNonConfigurationInstance == null) {
            onRetainNonConfigurationInstance = new PoiModel();
            if (slot.poi != null) {
                onRetainNonConfigurationInstance.name = slot.poi.name;
                onRetainNonConfigurationInstance.address = slot.poi.address;
                onRetainNonConfigurationInstance.district = slot.poi.district;
            }
        }
        onRetainNonConfigurationInstance.regionId = this.onCreate;
        // Any exception here, including missing arguments or an unknown region, is swallowed, and
        // "countryId" is then left unset or at its earlier value.
        try {
            getArguments().putInt("countryId", RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.onCreate).countryId);
        } catch (Exception e) {
        }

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
            // The door photo is copied field by field into a new PhotoModel rather than sharing
            // the slot's object.
            if (MediaSessionCompat$ResultReceiverWrapper.poi != null && MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto != null) {
                PhotoModel doorPhotoModel = new PhotoModel();
                doorPhotoModel.url = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.url;
                PhotoModel.Urls urls = new PhotoModel.Urls();
                urls.full = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.urls.full;
                urls.thumbnail = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.urls.thumbnail;
                urls.icon = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.urls.icon;
                urls.standard = MediaSessionCompat$ResultReceiverWrapper.poi.doorPhoto.urls.standard;
                doorPhotoModel.urls = urls;
                onRetainNonConfigurationInstance.doorPhoto = doorPhotoModel;
            }

            // With a thumbnail URL the placeholder is shown while loading; without one the
            // placeholder drawable itself is loaded, through the same request options.
            if (onRetainNonConfigurationInstance.doorPhoto != null && onRetainNonConfigurationInstance.doorPhoto.urls != null) {
                getSuggestionRowLayout<Drawable> request = (getSuggestionRowLayout) Glide.RemoteActionCompatParcelizer(this)
                        .write(onRetainNonConfigurationInstance.doorPhoto.urls.thumbnail)
                        .AudioAttributesCompatParcelizer(R.drawable.sr2_doorphoto);
                request.read((setLayoutResource) new setLayoutResource().write(new getContentInsetEndWithActions(), true))
                        .write(onContentChanged);
            } else {
                getSuggestionRowLayout<Drawable> request = Glide.RemoteActionCompatParcelizer(this)
                        .IconCompatParcelizer(Integer.valueOf(R.drawable.sr2_doorphoto));
                request.read((setLayoutResource) new setLayoutResource().write(new getContentInsetEndWithActions(), true))
                        .write(onContentChanged);
            }

            // The slot's name fills in only when the preview poi has none; an existing name wins.
            if (badPositionIndexes.RemoteActionCompatParcelizer(onRetainNonConfigurationInstance.name) && !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.poi.name)) {
                onRetainNonConfigurationInstance.name = MediaSessionCompat$ResultReceiverWrapper.poi.name;
            }
            if (onRetainNonConfigurationInstance.address == null && !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.poi.address)) {
                onRetainNonConfigurationInstance.address = MediaSessionCompat$ResultReceiverWrapper.poi.address;
            }
            // An empty name hides the view rather than showing a blank line.
            if (!badPositionIndexes.RemoteActionCompatParcelizer(onRetainNonConfigurationInstance.name)) {
                getMenuInflater.setVisibility(View.VISIBLE);
                getMenuInflater.setText(onRetainNonConfigurationInstance.name);
            } else {
                getMenuInflater.setVisibility(View.GONE);
            }
            List<String> asianLanguageCode = Arrays.asList(new String[]
                    {getString(R.string.language_zh_tw), getString(R.string.language_zh_cn), getString(R.string.language_ja), getString(R.string.language_zh_hk)});
            String currentLanguageCode = NorviTixApplication.read().IconCompatParcelizer().MediaBrowserCompat$SearchResultReceiver;
            StringBuilder addressText = new StringBuilder();

            // From here on the slot's poi is never null, so the address code below can read its
            // fields.
            if( MediaSessionCompat$ResultReceiverWrapper.poi == null ) MediaSessionCompat$ResultReceiverWrapper.poi = onRetainNonConfigurationInstance;

            // Chinese and Japanese put the district before the address
            if (asianLanguageCode.contains(currentLanguageCode)) {
                if (!badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.poi.districtName)) {
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.districtName);
                }
                if (!badPositionIndexes.RemoteActionCompatParcelizer(onRetainNonConfigurationInstance.address)) {
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.address);
                }
            } else {
                if (!badPositionIndexes.RemoteActionCompatParcelizer(onRetainNonConfigurationInstance.address)) {
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.address);
                }
                if (!badPositionIndexes.RemoteActionCompatParcelizer(onRetainNonConfigurationInstance.districtName) &&
                        !badPositionIndexes.RemoteActionCompatParcelizer(MediaSessionCompat$ResultReceiverWrapper.poi.districtName)) {
                    if (addressText.length() != 0) {
                        addressText.append(", ");
                    }
                    addressText.append(MediaSessionCompat$ResultReceiverWrapper.poi.districtName);
                }
            }

            // An empty address hides the view rather than showing a blank line.
            if (addressText.length() > 0) {
                invalidateOptionsMenu.setVisibility(View.VISIBLE);
                invalidateOptionsMenu.setText(addressText.toString());
            } else {
                invalidateOptionsMenu.setVisibility(View.GONE);
            }
        }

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

        // Guests get the cursor in the input field. Signed-in users get a scroll view that takes
        // focus before its children, so no field grabs focus when the page opens.
        if (AuthStore.getIsGuest()) {
            onSupportContentChanged.setFocusable(true);
            onSupportContentChanged.setFocusableInTouchMode(true);
            onSupportContentChanged.requestFocus();
        } else {
            getSavedStateRegistry.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            getSavedStateRegistry.setFocusable(true);
            getSavedStateRegistry.setFocusableInTouchMode(true);

            // Applies only up to API 24 (Build.VERSION_CODES.N).
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                getSavedStateRegistry.setOnTouchListener(setWebEventProxy.read);
            }
        }

        setOnKeyListener();

        // The flag is only ever set to true here, never cleared, so a later slot without payment
        // offers leaves it true.
        if (slot.paymentOffers != null && slot.paymentOffers.size() > 0) {
            addContentView = true;
        } else {
            MediaSessionCompat$QueueItem.setBackgroundResource(R.color.w);
        }

        // Fragment arguments survive recreation, so removing the key keeps a recreated fragment
        // from seeing the same offer id again.
        getArguments().remove("offerId");

        R$anim();
    }

}
