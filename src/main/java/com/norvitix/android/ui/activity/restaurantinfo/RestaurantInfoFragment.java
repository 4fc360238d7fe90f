/*
 * Drives a form for reporting a new restaurant or correcting an existing one: it prefills fields
 * from the PoiModel passed in the "mPoiModel" argument and from server lookups, lets the user edit
 * them, and posts the result as JSON. Rows open picker activities with request codes, and
 * onActivityResult writes each picker's answer back into the views and into shared lists such as
 * features, paymentMethods and the cuisine and dish conditions. FieldTextWatcher copies typed
 * contact and owner data into fields and clears error markers as the user types. Cuisine and dish
 * choices are also kept as selected flags on SearchCondition objects in the AdvancedSearchManager
 * maps, and buildSubmitJson reads those flags. initView must bind the views before loadData runs,
 * because every load callback writes into them.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.manager.ReportManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CuisineDishModel;
import com.norvitix.android.network.models.FeatureModel;
import com.norvitix.android.network.models.FeaturesRoot;
import com.norvitix.android.network.models.PaymentMethodModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReportPoiInfo;
import com.norvitix.android.network.models.RestaurantOwnerOptModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.uploadPhoto.UploadSinglePhotoListActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GpsOpener;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.MultiTypeAdapter;
import unnamed.GpsCallbackDefaults;
import unnamed.UploadPhotoManager;
import unnamed.LoadingCallbackDefaults;
import unnamed.GpsPermissionCallback;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import unnamed.PhoneAreaCodeAdapter;
import unnamed.CommonUtils;
import unnamed.SnackbarBuilder;

/**
 * Acts as the click listener for the tappable rows bound in bindViews; onClick maps each view id
 * to its picker and request code.
 */
public class RestaurantInfoFragment extends NorviTixSuperFragment implements View.OnClickListener {

    private TextInputEditText chineseNameEdit;
    private TextInputEditText englishNameEdit;
    private TextInputEditText addressEdit;
    private AppCompatSpinner spendingSpinner;
    private TextView iconDescription;
    private TextView addressArrow;
    private TextInputLayout nameLayout;
    private TextInputLayout emailLayout;
    private NetworkImageView restaurantIcon;
    private TextInputLayout addressLayout;
    private NetworkImageView businessCardImage;
    private ImageView addressPhoto;
    private TextInputLayout phoneLayout;
    private TextView cuisineHint;
    private TextView cuisineContent;
    private TextView restaurantTypeHint;
    private TextView restaurantTypeContent;
    private TextView operatingHoursHint;
    private TextView operatingHoursContent;
    private TextView paymentMethodHint;
    private TextView paymentMethodContent;
    private TextView otherInfoHint;
    private TextView otherInfoContent;
    private TextView featureHint;
    private TextView featureContent;
    private LinearLayout errAddressLayout;
    private LinearLayout errSpendingLayout;
    private RelativeLayout cuisineLayout;
    private RelativeLayout paymentMethodLayout;
    private RelativeLayout restaurantLayout;
    private RelativeLayout operatingHoursLayout;
    private RelativeLayout featureLayout;
    private RelativeLayout otherInfoLayout;
    private LinearLayout errCuisineLayout;
    private LinearLayout errPaymentMethodLayout;
    /**
     * Set when a post starts and reset on failure or when there is no network;
     * onOptionsItemSelected ignores the submit action while it is true. It stays true after a
     * successful post, because the success dialog finishes the activity.
     */
    private boolean submitting = false;
    /**
     * Set by fillPoiDetails when the loaded payments include id 255; buildSubmitJson then sends id
     * 255 and OtherPayments even if the payment list does not mark it as supported.
     */
    private boolean hasOtherPayment = false;

    private PoiModel poi;
    /**
     * Server-side detail for the POI; it stays null when there is no POI or the info request
     * fails, and fillPoiDetails and hasChanges then fall back to the PoiModel fields or report no
     * change.
     */
    private ReportPoiInfo poiInfo;
    private ArrayList<FeatureModel> features;
    private ArrayList<PaymentMethodModel> paymentMethods;
    private Address selectedAddress;
    /**
     * Photo names returned by the upload activity for request codes 10 and 9; buildSubmitJson
     * sends them as the BusinessCard and DoorPhoto objects.
     */
    private String businessCardFileName;
    private String doorPhotoFileName;
    /**
     * Cuisine categories selected for this POI, seeded by fillPoiDetails and replaced by
     * setCuisineConditions; hasChanges compares its size and ids against poi.cuisines.
     */
    private List<SearchCondition> cuisineConditions;
    /**
     * Dish and amenity categories selected for this POI, seeded by markSelectedDishes and replaced
     * by setDishConditions; hasChanges compares it against poi.dishes plus poi.amenities.
     */
    private List<SearchCondition> selectedDishConditions;
    private AppCompatSpinner phoneCodeSpinner;
    private List<PhoneAreaModel> phoneAreas;
    private List<CountryModel.PriceRange> priceRanges;
    private List<RestaurantOwnerOptModel> ownerOptions;
    private RangeBar rangeBar;
    private LinearLayout priceLayout;
    private TextView selectedPriceView;
    private int priceRangeLastIndex;
    private CountryModel.PriceRange selectedPriceRange;
    private TextInputLayout chineseLayout;
    private TextInputLayout englishLayout;
    private CheckedTextView ownerCheckBox;
    private TextInputLayout ownerNameLayout;
    private TextInputLayout ownerEmailLayout;
    private TextInputEditText phoneNumberEdit;
    private LinearLayout errOwnerPhoneLayout;
    private MultiTypeAdapter ownerOptionAdapter;
    private PhoneAreaCodeAdapter phoneCodeAdapter;
    private TextInputLayout phoneInputLayout;
    private PhoneAreaModel selectedPhoneArea;
    private TextInputLayout ownerEnquiryLayout;
    private int selectedPhoneAreaCode;
    /**
     * -1 means no phone area has been chosen yet; selectPhoneArea treats -1, other non-positive
     * values and positive ids as three separate cases.
     */
    private int selectedPhoneAreaId = -1;
    private String contactName;
    private String contactEmail;
    private String contactPhone;
    private String ownerEnquiry;
    private String otherPayment;
    /**
     * Owner service types the user has ticked; created only when more than one owner option
     * arrives, and sent as InterestedServiceId.
     */
    private List<Integer> interestedServiceIds;
    private LinearLayout infoLayout;
    private RelativeLayout businessCardLayout;
    /**
     * Snapshot of the payment text as first filled from the server; hasChanges compares the shown
     * text with it. The empty default means that any payment text shown for a POI with no loaded
     * payments counts as a change.
     */
    private String paymentText = "";
    /**
     * Snapshot of the feature text first shown, used by hasChanges in the same way as paymentText.
     */
    private String featureText = "";
    private String cuisinesText;
    private String dishesText;

    /**
     * Decodes a bitmap from a file and returns null for a null file or a missing file.
     * BitmapFactory also returns null when the data cannot be decoded. The stream is closed in
     * finally on every path, and a failed close is only logged.
     */
    public static Bitmap loadBitmap(File file) {
        if (file == null) {
            return null;
        }
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            Bitmap decodeStream = BitmapFactory.decodeStream(bufferedInputStream);
            return decodeStream;
        } catch (FileNotFoundException e) {
            Log.e("Error", e);
            return null;
        } finally {
            if (null != bufferedInputStream) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    Log.e("Error", e);
                }
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_restaurant_info;
    }

    /**
     * A null argument bundle leaves poi null, which makes the form create a new restaurant in
     * mRegionID. The lists are created here so that the load callbacks and onActivityResult can
     * add to them without null checks.
     */
    @Override
    public void initView() {
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            poi = getArguments().getParcelable("mPoiModel");
        }
        features = new ArrayList<>();
        paymentMethods = new ArrayList<>();
        cuisineConditions = new ArrayList<>();
        selectedDishConditions = new ArrayList<>();
        bindViews();
    }

    /**
     * Starts three requests that can finish in any order: the POI detail, the report metadata
     * (features and payment methods) and the owner options. None depends on another's result,
     * because the support flags are copied from the PoiModel argument and not from poiInfo.
     */
    @Override
    public void loadData() {
        loadRestaurantInfo();
        ReportManager.getInstance().getReportAdditionalData(mRegionID,
                new IResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, int errorCode, byte[] responseBody, Object result) {
                        // The result is cast before the isActive check; the early return keeps a
                        // callback that arrives after the fragment has gone from touching its
                        // views.
                        final FeaturesRoot featuresRoot = (FeaturesRoot) result;
                        if (!isActive()) {
                            return;
                        }
                        if (featuresRoot != null) {
                            if (featuresRoot.conditions != null) {
                                // Features are appended rather than replaced, and
                                // applyConditionSupport then copies this POI's enabled flags onto
                                // the matching entries.
                                features.addAll(featuresRoot.conditions);
                                applyConditionSupport();
                            }
                            if (featuresRoot.payments != null) {
                                // applyPaymentSupport marks the methods this POI already accepts,
                                // so the payment picker opens with them ticked.
                                paymentMethods.addAll(featuresRoot.payments);
                                applyPaymentSupport();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, int errorCode, Exception ex, Object result) {

                    }
                }, this);

        // The owner section is offered only when the server returns more than one option. For
        // example, three options add three grid items and show the owner checkbox, while one
        // option or a failed request hides it.
        MetaDataManager.getInstance().getRestaurantInfoOwnerOptions(mRegionID, new IResponseHandler() {
            @Override
            public void onSuccess(int httpCode, int errorCode, byte[] data, Object response) {
                List<RestaurantOwnerOptModel> result = (List<RestaurantOwnerOptModel>) response;
                if (!isActive()) {
                    return;
                }
                if (result != null) {
                    ownerOptions = result;
                    if (ownerOptions.size() > 1) {
                        interestedServiceIds = new ArrayList<>(ownerOptions.size());
                        ownerCheckBox.setVisibility(View.VISIBLE);
                        for (RestaurantOwnerOptModel option : ownerOptions) {
                            ownerOptionAdapter.addItem(new InfoOwnerOptionItem(option, new ListItemClickListener() {
                                @Override
                                public void onItemClicked(Object item) {
                                    // Each click toggles the option's type: tapping type 4 adds 4
                                    // if it is absent and removes it if present. Integer.valueOf
                                    // makes remove() match by value instead of treating the int as
                                    // a list index.
                                    if (item != null && item instanceof RestaurantOwnerOptModel) {
                                        RestaurantOwnerOptModel restaurantOwnerOptModel = (RestaurantOwnerOptModel) item;
                                        if (!interestedServiceIds.contains(restaurantOwnerOptModel.type)) {
                                            interestedServiceIds.add(restaurantOwnerOptModel.type);
                                        } else {
                                            interestedServiceIds.remove(Integer.valueOf(restaurantOwnerOptModel.type));
                                        }
                                    }
                                }
                            }));
                        }
                        // The adapter is told about the new items once, after all options have
                        // been added.
                        ownerOptionAdapter.notifyDataSetChanged();
                    } else {
                        ownerCheckBox.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception e, Object response) {
                if (isActive()) {
                    ownerCheckBox.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing for a new restaurant. On success it stores poiInfo and prefills the form. On
     * failure it still prefills from the PoiModel argument alone, so the form is never left empty
     * just because the detail call failed.
     */
    private void loadRestaurantInfo() {
        if (poi == null) {
            return;
        }
        getNorviTixSuperActivity().showLoadingView(View.VISIBLE);
        ReportManager.getInstance().getRestaurantInfo(poi.regionId, poi.poiId,
                new IResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, int errorCode, byte[] responseBody, Object result) {
                        final ReportPoiInfo poiInfo = (ReportPoiInfo) result;
                        if (!isActive()) {
                            return;
                        }
                        getNorviTixSuperActivity().showLoadingView(View.GONE);
                        if (poiInfo != null) {
                            RestaurantInfoFragment.this.poiInfo = poiInfo;
                            fillPoiDetails(poi);
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, int errorCode, Exception ex, Object result) {
                        if (!isActive()) {
                            return;
                        }
                        getNorviTixSuperActivity().showLoadingView(View.GONE);
                        fillPoiDetails(poi);
                    }
                }, this);
    }

    /**
     * Binds every view, wires click and text listeners, sets country-specific name hints and
     * required markers, and splits the contact section by login state. Guests see and fill name
     * and email themselves. Logged-in users have the section hidden and their contact details
     * taken from ProfileStore.
     */
    private void bindViews() {
        chineseNameEdit = rootView.findViewById(R.id.chinese_value);
        englishNameEdit = rootView.findViewById(R.id.english_value);
        addressEdit = rootView.findViewById(R.id.address_edit);
        spendingSpinner = rootView.findViewById(R.id.spending_value);
        iconDescription = rootView.findViewById(R.id.restaurant_icon_des);
        addressArrow = rootView.findViewById(R.id.address_arrow);
        nameLayout = rootView.findViewById(R.id.name_value);
        emailLayout = rootView.findViewById(R.id.email_value);
        restaurantIcon = rootView.findViewById(R.id.restaurant_icon);
        addressLayout = rootView.findViewById(R.id.address_value);
        businessCardImage = rootView.findViewById(R.id.restaurant_businesscard);
        addressPhoto = rootView.findViewById(R.id.address_photo);
        phoneLayout = rootView.findViewById(R.id.phone_value);
        cuisineHint = rootView.findViewById(R.id.cuisine_hint);
        cuisineContent = rootView.findViewById(R.id.cuisine_content);
        restaurantTypeHint = rootView.findViewById(R.id.restaurant_type_hint);
        restaurantTypeContent = rootView.findViewById(R.id.restaurant_type_content);
        operatingHoursHint = rootView.findViewById(R.id.operating_hours_hint);
        operatingHoursContent = rootView.findViewById(R.id.operating_hours_content);
        paymentMethodHint = rootView.findViewById(R.id.payment_method_hint);
        paymentMethodContent = rootView.findViewById(R.id.payment_method_content);
        otherInfoHint = rootView.findViewById(R.id.other_info_hint);
        otherInfoContent = rootView.findViewById(R.id.other_info_content);
        featureHint = rootView.findViewById(R.id.feature_hint);
        featureContent = rootView.findViewById(R.id.feature_content);
        errAddressLayout = rootView.findViewById(R.id.err_address);
        errSpendingLayout = rootView.findViewById(R.id.err_spending);
        cuisineLayout = rootView.findViewById(R.id.linear_cuisine);
        paymentMethodLayout = rootView.findViewById(R.id.linear_payment_method);
        restaurantLayout = rootView.findViewById(R.id.linear_restaurant);
        operatingHoursLayout = rootView.findViewById(R.id.linear_operating_hours);
        featureLayout = rootView.findViewById(R.id.linear_feature);
        otherInfoLayout = rootView.findViewById(R.id.linear_other_info);
        errCuisineLayout = rootView.findViewById(R.id.err_cuisine);
        errPaymentMethodLayout = rootView.findViewById(R.id.err_payment_method);
        rangeBar = rootView.findViewById(R.id.rangebar);
        priceLayout = rootView.findViewById(R.id.linear_prices);
        chineseLayout = rootView.findViewById(R.id.layout_chinese);
        englishLayout = rootView.findViewById(R.id.layout_english);
        infoLayout = rootView.findViewById(R.id.linear_info);
        businessCardLayout = rootView.findViewById(R.id.layout_restaurant_businesscard);

        businessCardLayout.setOnClickListener(this);
        iconDescription.setOnClickListener(this);
        addressEdit.setOnClickListener(this);
        cuisineLayout.setOnClickListener(this);
        restaurantLayout.setOnClickListener(this);
        paymentMethodLayout.setOnClickListener(this);
        operatingHoursLayout.setOnClickListener(this);
        otherInfoLayout.setOnClickListener(this);
        featureLayout.setOnClickListener(this);
        restaurantIcon.setOnClickListener(this);
        addressLayout.setOnClickListener(this);

        // Each watcher is keyed by the view it is given, and its afterTextChanged copies the text
        // into contactName, contactEmail and the other fields that buildSubmitJson reads.
        chineseLayout.getEditText().addTextChangedListener(new FieldTextWatcher(chineseLayout));
        englishLayout.getEditText().addTextChangedListener(new FieldTextWatcher(englishLayout));
        addressLayout.getEditText().addTextChangedListener(new FieldTextWatcher(addressLayout));
        cuisineContent.addTextChangedListener(new FieldTextWatcher(cuisineContent));
        paymentMethodContent.addTextChangedListener(new FieldTextWatcher(paymentMethodContent));
        nameLayout.getEditText().addTextChangedListener(new FieldTextWatcher(nameLayout));
        emailLayout.getEditText().addTextChangedListener(new FieldTextWatcher(emailLayout));

        // The two name fields get country-dependent hints from getLangHint before the required
        // markers are appended to them.
        chineseLayout.setHint(getLangHint(true));
        englishLayout.setHint(getLangHint(false));

        // At least one name, the address, the cuisine and the payment method are required;
        // markRequired appends " *" to their hints.
        markLayoutRequired(chineseLayout);
        markLayoutRequired(englishLayout);
        markLayoutRequired(addressLayout);
        cuisineHint.setText(markRequired(cuisineHint.getText().toString()));
        paymentMethodHint.setText(markRequired(paymentMethodHint.getText().toString()));
        if (!AuthStore.getIsGuest()) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            markLayoutRequired(nameLayout);
            markLayoutRequired(emailLayout);
        }
        setupSpending();
        // Logged-in users start with contactName and contactEmail taken from their profile, so
        // validateForm and the JSON have values even though the fields are hidden.
        if (!AuthStore.getIsGuest()) {
            contactName = ProfileStore.getUsername();
            contactEmail = ProfileStore.getEmail();
            nameLayout.getEditText().setText(ProfileStore.getUsername());
            emailLayout.getEditText().setText(ProfileStore.getEmail());
        }

        final ScrollView root_sv = rootView.findViewById(R.id.root_sv);
        ownerCheckBox = rootView.findViewById(R.id.check_owner);
        TextView info_contact = rootView.findViewById(R.id.info_contact);
        final LinearLayout ownerCheckedLayout = rootView.findViewById(R.id.linear_owner_checked);
        ownerCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is derived from the owner panel's visibility instead of being
                // flipped, so the box and the panel cannot drift apart: a visible panel means this
                // click unchecks.
                ownerCheckBox.setChecked(!(ownerCheckedLayout.getVisibility() == View.VISIBLE));
                // Whatever contact values were typed in one panel are copied into the fields of
                // the panel about to be shown, so switching between owner and non-owner keeps the
                // name and email.
                if (ownerCheckBox.isChecked()) {
                    if (!TextUtils.isEmpty(contactName)) {
                        ownerNameLayout.getEditText().setText(contactName);
                    } else {
                        ownerNameLayout.getEditText().getText().clear();
                    }

                    if (!TextUtils.isEmpty(contactEmail)) {
                        ownerEmailLayout.getEditText().setText(contactEmail);
                    } else {
                        ownerEmailLayout.getEditText().getText().clear();
                    }
                } else {
                    if (!TextUtils.isEmpty(contactName)) {
                        nameLayout.getEditText().setText(contactName);
                    } else {
                        nameLayout.getEditText().getText().clear();
                    }
                    if (!TextUtils.isEmpty(contactEmail)) {
                        emailLayout.getEditText().setText(contactEmail);
                    } else {
                        emailLayout.getEditText().getText().clear();
                    }
                }
                // Collapsing waits 200 ms, fades the panel out over 200 ms and only then hides it,
                // showing the guest contact section again for guests. The listener is cleared at
                // the end because a ViewPropertyAnimator keeps its listener, and the next expand
                // animation would otherwise hide the panel again.
                if (ownerCheckedLayout.getVisibility() == View.VISIBLE) {
                    ownerCheckedLayout.setAlpha(1.0f);
                    root_sv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ownerCheckedLayout.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    ownerCheckedLayout.animate().setListener(null);
                                    ownerCheckedLayout.setVisibility(View.GONE);
                                    if (AuthStore.getIsGuest()) {
                                        infoLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            root_sv.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 200);

                } else {
                    // Expanding shows the panel at alpha 0, marks the owner name and email as
                    // required and hides the general contact section so that only one set of
                    // contact fields is visible; after 200 ms it scrolls to the checkbox and fades
                    // the panel in over 400 ms.
                    ownerCheckedLayout.setVisibility(View.VISIBLE);
                    ownerCheckedLayout.setAlpha(0.0f);
                    markLayoutRequired(ownerNameLayout);
                    markLayoutRequired(ownerEmailLayout);
                    infoLayout.setVisibility(View.GONE);
                    root_sv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            root_sv.smoothScrollTo(0, ownerCheckBox.getTop());
                            ownerCheckedLayout.animate().alpha(1.0f).setDuration(400);
                        }
                    }, 200);
                }
            }
        });
        setupOwnerViews(true);
    }

    /**
     * With true, sets up the owner panel: a two-column option grid, watchers on the owner name,
     * email, phone and enquiry fields, profile prefill for logged-in users and the phone area
     * spinner. With false it does nothing.
     */
    private void setupOwnerViews(boolean isActive) {
        if (isActive) {
            RecyclerView ownerOptionRecyclerView = rootView.findViewById(R.id.expand_owner_recycler);
            // The grid sits inside the outer ScrollView, so its own nested scrolling is turned off
            // and the outer view scrolls everything.
            ownerOptionRecyclerView.setHasFixedSize(true);
            ownerOptionRecyclerView.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            ownerOptionRecyclerView.setLayoutManager(gridLayoutManager);
            ownerOptionAdapter = new MultiTypeAdapter();
            ownerOptionRecyclerView.setAdapter(ownerOptionAdapter);

            ownerNameLayout = rootView.findViewById(R.id.name_value1);
            ownerEmailLayout = rootView.findViewById(R.id.email_value1);
            ownerNameLayout.getEditText().addTextChangedListener(new FieldTextWatcher(ownerNameLayout));
            ownerEmailLayout.getEditText().addTextChangedListener(new FieldTextWatcher(ownerEmailLayout));
            phoneInputLayout = rootView.findViewById(R.id.phone_input_layout);
            errOwnerPhoneLayout = rootView.findViewById(R.id.err_owner_phone);
            phoneInputLayout.getEditText().addTextChangedListener(new FieldTextWatcher(phoneInputLayout));
            phoneCodeSpinner = rootView.findViewById(R.id.phono_code);
            // drop-down spans the screen width minus a 16dp margin on each side
            phoneCodeSpinner.setDropDownWidth(CommonUtils.getScreenWidth(getContext()) - (Integer) CommonUtils.dispatch(new Object[]{getContext(), 16}, -1099337556, 1099337559, 16) * 2);
            phoneNumberEdit = rootView.findViewById(R.id.phono_num);
            ownerEnquiryLayout = rootView.findViewById(R.id.additional_value);
            ownerEnquiryLayout.getEditText().addTextChangedListener(new FieldTextWatcher(ownerEnquiryLayout));
            // Logged-in users get their profile name, email and phone; a positive profile area id
            // becomes selectedPhoneAreaId, which selectPhoneArea later matches by id.
            if (!AuthStore.getIsGuest()) {
                ownerNameLayout.getEditText().setText(ProfileStore.getUsername());
                if (!TextUtils.isEmpty(ProfileStore.getEmail())) {
                    ownerEmailLayout.getEditText().setText(ProfileStore.getEmail());
                }
                if (!TextUtils.isEmpty(ProfileStore.getPhone())) {
                    phoneInputLayout.getEditText().setText(ProfileStore.getPhone());
                }
                if (ProfileStore.getPhoneAreaCodeId() > 0) {
                    selectedPhoneAreaId = ProfileStore.getPhoneAreaCodeId();
                }
            }

            // The cached phone area list may be null, in which case loadPhoneAreas fetches it; the
            // region's default area is the fallback when no id has been chosen.
            phoneAreas = RegionManager.getInstance(getActivity().getApplicationContext()).getPhoneAreas();
            selectedPhoneArea = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionPhoneArea(mRegionID);

            phoneCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    phoneCodeSpinner.setSelection(position);
                    // The adapter maps the spinner position back to its area, and both the code
                    // and the id are kept: the id is sent as PhoneCountryId and the area's length
                    // limits are used by validateForm.
                    selectedPhoneArea = phoneCodeAdapter.getPhoneArea(position);
                    selectedPhoneAreaCode = selectedPhoneArea.phoneAreaCode;
                    selectedPhoneAreaId = selectedPhoneArea.phoneAreaCodeId;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            loadPhoneAreas();
        }
    }

    /**
     * Uses the cached list if there is one; otherwise fetches the list, keeps only entries with
     * isORActive set and then selects one. On failure the spinner is left without an adapter.
     */
    private void loadPhoneAreas() {
        if (phoneAreas == null) {
            showLoadingDialog(false);
            MetaDataManager.getInstance().getPhoneAreaCode(new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int errorCode, byte[] responseBody, Object result) {
                    final List<PhoneAreaModel> mPhoneAreaCodeEntities = (List<PhoneAreaModel>) result;
                    // The loading dialog is dismissed before the isActive check, so it is closed
                    // even when the fragment has gone.
                    dismissLoadingDialog();
                    if (!isActive()) {
                        return;
                    }
                    phoneAreas = new ArrayList<>();
                    for (int i = 0; i < mPhoneAreaCodeEntities.size(); i++) {
                        if (mPhoneAreaCodeEntities.get(i).isORActive) {
                            phoneAreas.add(mPhoneAreaCodeEntities.get(i));
                        }
                    }
                    selectPhoneArea();
                }

                @Override
                public void onFailure(int httpCode, int errorCode, Exception ex, Object result) {
                    dismissLoadingDialog();
                    Log.v("RegionManger", "updatePhoneCountry API Fail");
                }
            });
        } else {
            selectPhoneArea();
        }
    }

    /**
     * Picks the spinner index in three ways. If an id is set and positive, the first area with
     * that id wins and its code is copied. If the id is 0 or another negative value, the last area
     * with the same code wins. If the id is -1, the region default (or the first entry) supplies
     * id and code, but no index is chosen. Whenever no index was found, the phone number field is
     * cleared and the last area whose country code matches the region is used. For example,
     * profile id 12 found at index 3 selects index 3.
     */
    private void selectPhoneArea() {
        if (phoneAreas != null && phoneAreas.size() > 0) {
            int selectIndex = -1;
            if (selectedPhoneAreaId != -1) {
                if (selectedPhoneAreaId <= 0) {
                    selectIndex = -1;
                    for (int i = 0; i < phoneAreas.size(); i++) {
                        if (selectedPhoneAreaCode == phoneAreas.get(i).phoneAreaCode) {
                            selectedPhoneArea = phoneAreas.get(i);
                            selectedPhoneAreaId = phoneAreas.get(i).phoneAreaCodeId;
                            selectIndex = i;
                        }
                    }
                } else {
                    for (int i = 0, j = phoneAreas.size(); i < j; i++) {
                        if (selectedPhoneAreaId == phoneAreas.get(i).phoneAreaCodeId) {
                            selectedPhoneArea = phoneAreas.get(i);
                            selectedPhoneAreaCode = phoneAreas.get(i).phoneAreaCode;
                            selectIndex = i;
                            break;
                        }
                    }
                }
            } else {
                if (selectedPhoneArea != null) {
                    selectedPhoneAreaId = selectedPhoneArea.phoneAreaCodeId;
                    selectedPhoneAreaCode = selectedPhoneArea.phoneAreaCode;
                } else {
                    selectedPhoneAreaId = phoneAreas.get(0).phoneAreaCodeId;
                    selectedPhoneAreaCode = phoneAreas.get(0).phoneAreaCode;
                }
            }
            if (selectIndex == -1) {
                phoneNumberEdit.setText("");
                for (int i = 0, j = phoneAreas.size(); i < j; i++) {
                    if (RegionManager.getInstance(getActivity()).getCountryCode(mRegionID).equals(phoneAreas.get(i).countryCode)) {
                        selectedPhoneArea = phoneAreas.get(i);
                        selectedPhoneAreaId = phoneAreas.get(i).phoneAreaCodeId;
                        selectIndex = i;
                    }
                }
            }
            // A fresh adapter is built on every call, so the spinner always reflects the current
            // phoneAreas list.
            phoneCodeAdapter = new PhoneAreaCodeAdapter(getContext(), phoneAreas);
            phoneCodeSpinner.setAdapter(phoneCodeAdapter);
            phoneCodeSpinner.setSelection(selectIndex);
        }
    }

    /**
     * Prefills the form from the PoiModel and, where present, poiInfo, which takes priority for
     * the names and phone. It also records the text snapshots that hasChanges compares against,
     * and marks the POI's cuisines and dishes as selected in the shared condition maps.
     */
    private void fillPoiDetails(PoiModel poi) {
        if (poi == null) {
            return;
        }

        // The door photo is loaded only while the icon is still hidden, so it is not reloaded once
        // the icon is shown.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null && !TextUtils.isEmpty(poi.doorPhoto.getUrls().getStandard())) {
            iconDescription.setVisibility(View.GONE);
            if (restaurantIcon.getVisibility() != View.VISIBLE) {
                restaurantIcon.setVisibility(View.VISIBLE);
                restaurantIcon.loadImageUrl(poi.doorPhoto.getUrls().getStandard());
            }
        }

        // A known address hides the arrow, shows the photo icon and builds an Address with the
        // POI's map coordinates, so buildSubmitJson sends geo even if the user never reopens the
        // picker.
        if (!TextUtils.isEmpty(poi.address)) {
            addressArrow.setVisibility(View.GONE);
            addressPhoto.setVisibility(View.VISIBLE);
            addressLayout.getEditText().setText(poi.address);
            selectedAddress = new Address(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())).getLocale());
            selectedAddress.setAddressLine(0, poi.address);
            selectedAddress.setLatitude(poi.mapLatitude);
            selectedAddress.setLongitude(poi.mapLongitude);
        } else {
            addressPhoto.setVisibility(View.GONE);
        }

        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.nameLang1)) {
            chineseNameEdit.setText(poiInfo.nameLang1);
        } else {
            if (!TextUtils.isEmpty(poi.name)) {
                chineseNameEdit.setText(poi.name);
            }
        }

        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.nameLang2)) {
            englishNameEdit.setText(poiInfo.nameLang2);
        } else {
            if (!TextUtils.isEmpty(poi.nameOtherLang)) {
                englishNameEdit.setText(poi.nameOtherLang);
            }
        }

        // Operating hours come only from poiInfo; if the detail call failed the row keeps its
        // empty hint.
        if (poiInfo != null && poiInfo.poiDetail != null && !TextUtils.isEmpty(poiInfo.poiDetail.hourInfo)) {
            setOptionalText(operatingHoursContent, operatingHoursHint, poiInfo.poiDetail.hourInfo);
        }

        if (!TextUtils.isEmpty(poi.otherInfo)) {
            setOptionalText(otherInfoContent, otherInfoHint, poi.otherInfo);
        }

        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.phone)) {
            phoneLayout.getEditText().setText(poiInfo.phone);
        }

        // Cuisine names are joined with ", ": ["Thai", "Cafe"] gives "Thai, Cafe". Each cuisine is
        // then matched by category id against the shared cuisine map; a match is flagged selected
        // and added to cuisineConditions once. If the map has not been loaded, nothing is flagged.
        if (poi.cuisines != null && poi.cuisines.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < poi.cuisines.size(); i++) {
                String cuisine = poi.cuisines.get(i).name;
                if (i == poi.cuisines.size() - 1) {
                    builder.append(cuisine);
                } else {
                    builder.append(cuisine);
                    builder.append(", ");
                }
            }
            cuisinesText = builder.toString();
            setOptionalText(cuisineContent, cuisineHint, builder.toString());
            Map<SearchCondition, List<SearchCondition>> cuisineConditions = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
            if (cuisineConditions != null) {
                for (PoiModel.CuisinesModel cuisinesModel : poi.cuisines) {
                    checkCondition:
                    for (SearchCondition key : cuisineConditions.keySet()) {
                        List<SearchCondition> categories = cuisineConditions.get(key);
                        for (SearchCondition categoryModel : categories) {
                            if (categoryModel != null && cuisinesModel != null && cuisinesModel.categoryId == categoryModel.id) {
                                categoryModel.selected = true;
                                for (SearchCondition oldParams : this.cuisineConditions) {
                                    if (categoryModel.id == oldParams.id) {
                                        // The labelled continue moves on to the next group when
                                        // this id was already collected, so a category listed
                                        // under several groups is flagged in each but stored only
                                        // once.
                                        continue checkCondition;
                                    }
                                }
                                this.cuisineConditions.add(categoryModel);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Dishes and amenities share one row, and appendItem skips empty names. If the dish map is
        // not loaded yet, loadDishCategories fetches it and marks the selections when it arrives.
        if ((poi.dishes != null && poi.dishes.size() > 0) || (poi.amenities != null && poi.amenities.size() > 0)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; poi.dishes != null && i < poi.dishes.size(); i++) {
                String dish = poi.dishes.get(i).name;
                appendItem(builder, dish);
            }
            for (int i = 0; poi.amenities != null && i < poi.amenities.size(); i++) {
                String amenitie = poi.amenities.get(i).name;
                appendItem(builder, amenitie);
            }
            dishesText = builder.toString();
            setOptionalText(restaurantTypeContent, restaurantTypeHint, builder.toString());
            Map<SearchCondition, List<SearchCondition>> dishConditions = AdvancedSearchManager.getInstance().getSimpleDishMap();
            if (dishConditions != null) {
                markSelectedDishes(dishConditions);
            } else {
                loadDishCategories();
            }
        }

        if (poi.conditions != null && poi.conditions.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < poi.conditions.size(); i++) {
                // Only enabled conditions with id 1005 or 1006 appear in the feature text;
                // featureText keeps this first version for hasChanges.
                if (poi.conditions.get(i).isThisPoiEnabled) {
                    if (poi.conditions.get(i).conditionId == 1005 || poi.conditions.get(i).conditionId == 1006) {
                        String condition = poi.conditions.get(i).name;
                        appendItem(builder, condition);
                    }
                }
            }
            featureText = builder.toString();
            setOptionalText(featureContent, featureHint, builder.toString());
        }

        // Payment names are joined as shown. An entry with id 255 also turns on hasOtherPayment
        // and stores its name as the free-text otherPayment.
        if (poiInfo != null && poiInfo.payments != null && poiInfo.payments.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < poiInfo.payments.size(); i++) {
                // payment id 255 carries the free-text "other" payment
                if (poiInfo.payments.get(i).paymentId == 255) {
                    hasOtherPayment = true;
                    otherPayment = poiInfo.payments.get(i).name;
                }
                String condition = poiInfo.payments.get(i).name;
                appendItem(builder, condition);
            }
            paymentText = builder.toString();
            setOptionalText(paymentMethodContent, paymentMethodHint, builder.toString());
        }

        // Finds the spinner position whose priceRangeId matches the POI and selects it, shrinking
        // the label to 13 dp as a floating hint. The selection lets the listener set up in
        // setupSpending record selectedPriceRange.
        if (poi.priceRangeId > 0) {
            priceRanges = RegionManager.getInstance(getActivity().getApplication()).getPriceRanges(mRegionID);
            if (priceRanges != null) {
                int size = priceRanges.size();
                for (int i = 0; i < size; i++) {
                    if (poi.priceRangeId == priceRanges.get(i).priceRangeId) {
                        spendingLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        spendingSpinner.setVisibility(View.VISIBLE);
                        spendingSpinner.setSelection(i);
                    }
                }
            }
        }
    }

    /**
     * For each of this POI's conditions, the first feature with the same conditionId takes the
     * POI's enabled flag. For example, POI condition 1006 enabled sets isSupport on feature 1006.
     * Features the POI does not list keep their server flag.
     */
    private void applyConditionSupport() {
        if (poi != null && poi.conditions != null && poi.conditions.size() > 0) {
            for (int i = 0; i < poi.conditions.size(); i++) {
                for (int j = 0; j < features.size(); j++) {
                    if (poi.conditions.get(i).conditionId == features.get(j).conditionId) {
                        features.get(j).isSupport = poi.conditions.get(i).isThisPoiEnabled;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Marks as supported each payment method whose id appears in the POI's payments. It only ever
     * sets the flag, so methods already marked stay marked.
     */
    private void applyPaymentSupport() {
        if (poi != null && poi.payments != null && poi.payments.size() > 0) {
            for (PoiModel.PaymentModel oldPayment : poi.payments) {
                for (PaymentMethodModel newPayment : paymentMethods) {
                    if (oldPayment.paymentId == newPayment.paymentId) {
                        newPayment.isSupport = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Submits only when the form validates and no post is in flight. A new restaurant (poi null)
     * always posts; an existing one posts only if hasChanges finds an edit, otherwise the
     * no-change dialog appears. The item is consumed either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            if (validateForm()) {
                if (!submitting) {
                    if (poi == null || hasChanges()) {
                        submit();
                    } else {
                        showNoChangeDialog();
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each request code started in onClick or showAddressChoice has a branch here, and most read
     * their payload from the extra keyed by the same code as a string. Results without extras are
     * ignored, and super runs for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getExtras() != null) {
            // Request 1 returns a picked Address. It hides the business card, because card and
            // typed address are alternatives, and concatenates all address lines with no
            // separator: lines "1 Main St" and "Central" become "1 Main StCentral".
            if (requestCode == 1) {
                businessCardLayout.setVisibility(View.GONE);
                selectedAddress = data.getExtras().getParcelable(Integer.toString(1));
                String addString = "";
                if (selectedAddress != null) {
                    for (int i = 0; i <= selectedAddress.getMaxAddressLineIndex(); i++) {
                        addString = addString + selectedAddress.getAddressLine(i);
                    }
                }
                addressLayout.getEditText().setText(addString);
                if (!"".equals(addString)) {
                    addressArrow.setVisibility(View.GONE);
                    addressPhoto.setVisibility(View.VISIBLE);
                }
                // The address error is cleared once either a card is visible or the address text
                // is not empty, which is the same rule validateForm applies.
                if (businessCardLayout.getVisibility() == View.VISIBLE || addressLayout.getEditText().getText().toString().length() > 0) {
                    errAddressLayout.setVisibility(View.GONE);
                }
            } else if (requestCode == 10) {
                addressPhoto.setVisibility(View.GONE);
                addressLayout.getEditText().setText("");
                if (addressArrow.getVisibility() == View.VISIBLE) {
                    addressArrow.setVisibility(View.GONE);
                }
                businessCardFileName = data.getExtras().getString("mPhotoName");
                if (resultCode == Activity.RESULT_OK) {
                    String businessCardPath = data.getExtras().getString("mPhotoUrl");
                    if (!TextUtils.isEmpty(businessCardPath)) {
                        businessCardLayout.setVisibility(View.VISIBLE);
                        try {
                            businessCardImage.loadImageUrl(Uri.fromFile(new File(data.getExtras().getString("mPhotoUrl"))).toString());
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        if (businessCardLayout.getVisibility() == View.VISIBLE || addressLayout.getEditText().getText().toString().length() > 0) {
                            errAddressLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (requestCode == 3) {
                phoneLayout.getEditText().setText(data.getExtras().getString(Integer.toString(3)));
            } else if (requestCode == 6) {
                // Requests 6 and 8 return operating hours and other info as plain strings; an
                // empty string hides the content and restores the large hint.
                setOptionalText(operatingHoursContent, operatingHoursHint, data.getExtras().getString(Integer.toString(6)));
            } else if (requestCode == 8) {
                setOptionalText(otherInfoContent, otherInfoHint, data.getExtras().getString(Integer.toString(8)));
            } else if (requestCode == 9) {
                // Request 9 is the door photo: the name is stored for the JSON and the icon
                // replaces the description, but the image is loaded only on RESULT_OK with a path.
                doorPhotoFileName = data.getExtras().getString("mPhotoName");
                if (restaurantIcon.getVisibility() != View.VISIBLE) {
                    iconDescription.setVisibility(View.GONE);
                    restaurantIcon.setVisibility(View.VISIBLE);
                }
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getExtras().getString("mPhotoUrl");
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            restaurantIcon.loadImageUrl(Uri.fromFile(new File(data.getExtras().getString("mPhotoUrl"))).toString());
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                }
            } else if (requestCode == 2) {
                // Request 2 replaces the feature list when one is returned, then rebuilds the text
                // from the supported features, using the name stored under the app's language key.
                ArrayList<FeatureModel> fList = data.getExtras().<FeatureModel>getParcelableArrayList(String.valueOf(2));
                if (fList != null) {
                    features.clear();
                    features.addAll(fList);
                }
                if (features != null && features.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < features.size(); i++) {
                        if (features.get(i).isSupport) {
                            String feature = features.get(i).nameLangDict.get(getActivity().getString(R.string.name_lang_dict_key));
                            appendItem(builder, feature);
                        }
                    }
                    setOptionalText(featureContent, featureHint, builder.toString());
                }
            } else if (requestCode == 4) {
                // Requests 4 and 5 refresh the cuisine or dish text only when the setter reports
                // that the selection differs from the stored one.
                if (data.getExtras() != null && setCuisineConditions(data.<SearchCondition>getParcelableArrayListExtra("select_contents"))) {
                    setOptionalText(cuisineContent, cuisineHint, getSelectedCuisineText());
                }
            } else if (requestCode == 5) {
                if (data.getExtras() != null && setDishConditions(data.<SearchCondition>getParcelableArrayListExtra("select_contents"))) {
                    setOptionalText(restaurantTypeContent, restaurantTypeHint, getSelectedDishText());
                }
            } else if (requestCode == 7) {
                // Request 7 replaces the payment list. A supported id 255 shows the returned free
                // text otherPayment instead of its name, so a blank free text leaves it out of the
                // row.
                ArrayList<PaymentMethodModel> pList = data.getExtras().<PaymentMethodModel>getParcelableArrayList(String.valueOf(7));
                if (pList != null) {
                    paymentMethods.clear();
                    paymentMethods.addAll(pList);
                }
                otherPayment = data.getExtras().getString("otherPayment");
                if (paymentMethods != null && paymentMethods.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < paymentMethods.size(); i++) {
                        PaymentMethodModel payment = paymentMethods.get(i);
                        if (payment.isSupport) {
                            String paymentName = payment.nameLangDict.get(getActivity().getString(R.string.name_lang_dict_key));
                            if (payment.paymentId == 255) {
                                appendItem(builder, otherPayment);
                            } else {
                                appendItem(builder, paymentName);
                            }
                        }
                    }
                    setOptionalText(paymentMethodContent, paymentMethodHint, builder.toString());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Treats the hint as a floating label: with no text, the content is cleared and hidden and the
     * hint is set to 16 dp; with text, the hint shrinks to 13 dp in grey and the content is shown.
     */
    private void setOptionalText(TextView tv, TextView hint, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
            tv.setVisibility(View.GONE);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            hint.setTextColor(ContextCompat.getColor(getActivity(), R.color.dgy));
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * Adds ", " before every item after the first and skips null or empty items: appending "A", ""
     * and "B" gives "A, B".
     */
    private void appendItem(StringBuilder builder, String item) {
        if (builder != null && !TextUtils.isEmpty(item)) {
            if (builder.toString().length() >= 1) {
                builder.append(", ");
                builder.append(item);
            } else {
                builder.append(item);
            }
        }

    }

    private TextView spendingLabel;

    /**
     * Adds a grey " *" to the spending label; the span starts at the label's original length, so
     * it covers just the marker. Tapping the price row reveals the spinner and opens it. Without
     * price ranges for the region the spinner gets no adapter and no selection can be made.
     */
    private void setupSpending() {
        spendingLabel = rootView.findViewById(R.id.spending);
        String spendingText = String.valueOf(spendingLabel.getText());
        SpannableString str = new SpannableString((spendingText + " *"));
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#8e8e8e")), spendingLabel.getText().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spendingLabel.setText(str);
        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spendingSpinner.getVisibility() != View.VISIBLE) {
                    spendingSpinner.setVisibility(View.VISIBLE);
                }
                spendingSpinner.performClick();
            }
        });
        priceRanges = RegionManager.getInstance(getActivity().getApplication()).getPriceRanges(mRegionID);
        if (priceRanges == null || priceRanges.size() <= 0) {
            return;
        }
        PriceRangeAdapter priceAdapter;
        int size = priceRanges.size();
        if (priceRanges.get(0).sign != null) {
            priceRanges.get(0).sign.toString();
        }
        priceRangeLastIndex = priceRanges.size() - 1;
        priceAdapter = new RestaurantInfoFragment.PriceRangeAdapter(
                getContext(), priceRanges);
        spendingSpinner.setAdapter(priceAdapter);
        // Records the chosen range and hides the spending error. The label shrinks only once the
        // spinner is visible, since it doubles as the spinner's hint.
        spendingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPriceRange = (CountryModel.PriceRange) priceAdapter.getItem(position);
                if (selectedPriceRange != null) {
                    if (spendingSpinner.getVisibility() == View.VISIBLE) {
                        spendingLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    }
                }
                if (errSpendingLayout.getVisibility() == View.VISIBLE) {
                    errSpendingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Minimal spinner adapter over a fixed list: observers are ignored, so the list must not
     * change after it is set. getView publishes its label as selectedPriceView, and validateForm
     * reads that label's text to decide whether a price was chosen.
     */
    class PriceRangeAdapter implements SpinnerAdapter {
        private Context context;
        private List<CountryModel.PriceRange> priceRanges;
        public TextView textView;
        private TextView pop_tv;

        public PriceRangeAdapter(Context context,
                                 List<CountryModel.PriceRange> priceRanges) {
            this.context = context;
            this.priceRanges = priceRanges;
        }


        @Override
        public View getDropDownView(final int position, final View convertView,
                                    ViewGroup parent) {
            // Drop-down rows are inflated fresh for every position and show the name stored under
            // the app's language key.
            final View inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_single_pop_ctv, null);
            pop_tv = inflate.findViewById(R.id.price_des);
            pop_tv.setText(priceRanges
                    .get(position).nameLangDict.get((context.getString(R.string.name_lang_dict_key))));
            return inflate;
        }

        @Override
        public int getCount() {
            return priceRanges.size();
        }

        @Override
        public Object getItem(int position) {
            return priceRanges.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, final View convertView,
                            ViewGroup parent) {
            final View view;
            // Closed-state views are reused through convertView; the textView field is assigned
            // only when a row is inflated.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_single_ctv, null);
                textView = view.findViewById(R.id.price_des);
            } else {
                view = convertView;
            }
            selectedPriceView = textView;
            textView.setText(priceRanges.get(position).nameLangDict.get((context.getString(R.string.name_lang_dict_key))));

            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

    }

    /**
     * Shows a two-choice dialog. Edit address first makes sure GPS and permission are available,
     * then opens the address picker (request 1) with the current Address and text. Upload photo
     * opens the single-photo upload for a business card (request 10). The dialog is dismissed
     * after either choice, and it is added with commitAllowingStateLoss so that adding it after
     * state is saved does not throw.
     */
    private void showAddressChoice() {
        final AddressChoiceDialog pickDialog = new AddressChoiceDialog();
        pickDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.edit_address:
                        GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                            @Override
                            public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                                InfoSelectActivity.startForResult(RestaurantInfoFragment.this, 1, poi, selectedAddress, addressLayout.getEditText().getText().toString(), null);
                            }

                            @Override
                            public void onPermissionRequestFailed() {
                                GpsCallbackDefaults.onPermissionRequestFailed(this);
                            }

                            @Override
                            public void onLoadingShowing() {
                                LoadingCallbackDefaults.onLoadingShowing(this);
                            }

                            @Override
                            public void onLoadingDissmiss() {
                                LoadingCallbackDefaults.onLoadingDismiss(this);
                            }

                            @Override
                            public void onEnableGpsFailed() {
                                GpsCallbackDefaults.onEnableGpsFailed(this);
                            }
                        });
                        break;
                    case R.id.upload_photo:
                        // The upload manager is reset and given an empty restaurant model before
                        // each upload, so no earlier selection leaks into this one.
                        UploadPhotoManager.getInstance().reset();
                        UploadPhotoManager.getInstance().setRestaurant(new RestaurantTipsWithKeywordModelRoot.RestaurantModel());
                        Intent intent = new Intent(getActivity(), UploadSinglePhotoListActivity.class);
                        intent.putExtra("useType", 10);
                        intent.putExtra("no_exit", true);
                        startActivityForResult(intent, 10);
                        break;

                }
                pickDialog.dismiss();
            }
        });
        getActivity().getSupportFragmentManager().beginTransaction().add(pickDialog, ThanksDialog.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Hides the soft keyboard only when one of the five text fields listed is the active input; it
     * returns true whether or not anything was hidden.
     */
    public boolean hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            if (inputMethodManager.isActive()) {
                if (inputMethodManager.isActive(chineseNameEdit) || inputMethodManager.isActive(englishNameEdit) ||
                        inputMethodManager.isActive(phoneLayout.getEditText()) ||
                        inputMethodManager.isActive(nameLayout.getEditText()) ||
                        inputMethodManager.isActive(emailLayout.getEditText())) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return true;
    }

    /**
     * Both the OK button and dismissing the dialog finish the activity, so the user leaves the
     * form after a successful post.
     */
    private void showSuccessDialog() {
        showSingleConfirmButtonDialog(getString(R.string.reportpoi_common_thankyoumessage), getString(R.string.ok),
                (view) -> getActivity().finish(), (dialog) -> getActivity().finish(), true, R.drawable.a_common_tick);
    }

    private void showNoChangeDialog() {
        final ThanksDialog dialog = new ThanksDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.reportpoi_update_restaurant_info_no_change_error));
        dialog.setArguments(bundle);
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        getActivity().getSupportFragmentManager().beginTransaction().add(dialog, ThanksDialog.class.getName()).commit();
    }

    /**
     * Replaces the stored cuisine selection and returns whether it changed; a null list returns
     * false and changes nothing. With equal sizes, old entries whose searchKey matches a new one
     * are removed, and any left over mean a difference: old {a, b} and new {a, c} leave b, giving
     * true. Different sizes give true directly.
     */
    private boolean setCuisineConditions(ArrayList<SearchCondition> params) {
        if (params == null) {
            return false;
        }
        if (this.cuisineConditions != null && this.cuisineConditions.size() == params.size()) {
            Iterator<SearchCondition> iterator = this.cuisineConditions.iterator();
            while (iterator.hasNext()) {
                SearchCondition old = iterator.next();
                for (SearchCondition newParam : params) {
                    if (newParam == null || old == null) {
                        continue;
                    }
                    if (old.searchKey.equals(newParam.searchKey)) {
                        iterator.remove();
                    }
                }
            }
            boolean isDiff = this.cuisineConditions.size() != 0;
            this.cuisineConditions.clear();
            this.cuisineConditions.addAll(params);
            return isDiff;
        } else if (this.cuisineConditions != null) {
            this.cuisineConditions.clear();
            this.cuisineConditions.addAll(params);
            return true;
        }
        return true;
    }

    /**
     * Same comparison and replacement as setCuisineConditions, applied to selectedDishConditions.
     */
    private boolean setDishConditions(ArrayList<SearchCondition> params) {
        if (params == null) {
            return false;
        }
        if (this.selectedDishConditions != null && this.selectedDishConditions.size() == params.size()) {
            Iterator<SearchCondition> iterator = this.selectedDishConditions.iterator();
            while (iterator.hasNext()) {
                SearchCondition old = iterator.next();
                for (SearchCondition newParam : params) {
                    if (newParam == null || old == null) {
                        continue;
                    }
                    if (old.searchKey.equals(newParam.searchKey)) {
                        iterator.remove();
                    }
                }
            }
            boolean isDiff = this.selectedDishConditions.size() != 0;
            this.selectedDishConditions.clear();
            this.selectedDishConditions.addAll(params);
            return isDiff;
        } else if (this.selectedDishConditions != null) {
            this.selectedDishConditions.clear();
            this.selectedDishConditions.addAll(params);
            return true;
        }
        return true;
    }

    /**
     * Builds the cuisine text from the shared map's selected flags, not from cuisineConditions.
     * Categories are deduplicated by searchKey, and a missing name adds an empty entry. Each entry
     * is prefixed with ", " and the leading one is stripped: "Thai" and "Cafe" give "Thai, Cafe".
     */
    private String getSelectedCuisineText() {
        Map<SearchCondition, List<SearchCondition>> map = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
        if (map != null) {
            Set<String> searchKey = new HashSet<>();
            StringBuilder builder = new StringBuilder();
            for (SearchCondition group : map.keySet()) {
                List<SearchCondition> categories = map.get(group);
                for (SearchCondition category : categories) {
                    if (category != null && category.selected && !searchKey.contains(category.searchKey)) {
                        searchKey.add(category.searchKey);
                        builder.append(", ");
                        builder.append(category.name != null && category.name.get(getString(R.string.name_lang_dict_key)) != null ? category.name.get(getString(R.string.name_lang_dict_key)) : "");
                    }
                }
            }
            String result = builder.toString();
            if (result.startsWith(", ")) {
                result = result.substring(2, builder.length());
            }
            return result;
        }
        return "";
    }

    /**
     * Like the cuisine text, but selected groups are listed as well, before their categories. A
     * group name is skipped when the text already contains it as a substring.
     */
    private String getSelectedDishText() {
        Map<SearchCondition, List<SearchCondition>> map = AdvancedSearchManager.getInstance().getSimpleDishMap();
        if (map != null) {
            Set<String> searchKey = new HashSet<>();
            StringBuilder builder = new StringBuilder();
            for (SearchCondition group : map.keySet()) {
                if (group != null && group.selected && !builder.toString().contains(group.name.get(getString(R.string.name_lang_dict_key)))) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(group.name.get(getString(R.string.name_lang_dict_key)));
                }
                List<SearchCondition> categories = map.get(group);
                for (SearchCondition category : categories) {
                    if (category != null && category.selected && !searchKey.contains(category.searchKey)) {
                        searchKey.add(category.searchKey);
                        builder.append(", ");
                        builder.append(category.name != null && category.name.get(getString(R.string.name_lang_dict_key)) != null ? category.name.get(getString(R.string.name_lang_dict_key)) : "");
                    }
                }
            }
            String result = builder.toString();
            if (result.startsWith(", ")) {
                result = result.substring(2, builder.length());
            }
            return result;
        }
        return "";
    }

    /**
     * Shows an error on every missing or invalid field, then separately decides the result. It
     * returns true only when a name, an address or card, a cuisine, a payment and a price are
     * present and the contact rules for the user's case hold. Showing an error does not by itself
     * return false.
     */
    private boolean validateForm() {
        if (chineseNameEdit.getText().length() <= 0 && englishNameEdit.getText().length() <= 0) {
            showError(chineseLayout, getString(R.string.reportpoi_nopoinameerror));
        }
        // Runs when either the general or the owner name field is empty, but shows an error only
        // if contactName is empty too: on the owner field when owner is checked, otherwise on the
        // general field for guests.
        if (nameLayout.getEditText().getText().length() <= 0 || ownerNameLayout.getEditText().getText().length() <= 0) {
            if (!TextUtils.isEmpty(contactName)) {
            } else {
                if (ownerCheckBox.isChecked()) {
                    showError(ownerNameLayout, getString(R.string.reportpoi_nousernameerror));
                } else if (AuthStore.getIsGuest()) {
                    showError(nameLayout, getString(R.string.reportpoi_nousernameerror));
                }
            }
        }
        if (emailLayout.getEditText().getText().length() <= 0 || ownerEmailLayout.getEditText().getText().length() <= 0) {
            if (!TextUtils.isEmpty(contactEmail)) {
            } else {
                if (ownerCheckBox.isChecked()) {
                    showError(ownerEmailLayout, getString(R.string.reportpoi_noemailerror));
                } else if (AuthStore.getIsGuest()) {
                    showError(emailLayout, getString(R.string.reportpoi_noemailerror));
                }
            }
        }
        if (cuisineContent.getText().length() <= 0) {
            errCuisineLayout.setVisibility(View.VISIBLE);
        }
        if (paymentMethodContent.getText().length() <= 0) {
            errPaymentMethodLayout.setVisibility(View.VISIBLE);
        }
        if (selectedPriceView == null || selectedPriceView.getText().length() <= 0) {
            errSpendingLayout.setVisibility(View.VISIBLE);
        } else {
            if (errSpendingLayout.getVisibility() == View.VISIBLE) {
                errSpendingLayout.setVisibility(View.GONE);
            }
        }
        if (addressLayout.getEditText().getText().length() <= 0 && businessCardLayout.getVisibility() == View.GONE) {
            errAddressLayout.setVisibility(View.VISIBLE);
        } else {
            if (errAddressLayout.getVisibility() == View.VISIBLE) {
                errAddressLayout.setVisibility(View.GONE);
            }
        }
        // A logged-in user who is not the owner submits with the profile name and email,
        // overriding anything typed.
        if (!AuthStore.getIsGuest()) {
            if (!ownerCheckBox.isChecked()) {
                contactName = ProfileStore.getUsername();
                contactEmail = ProfileStore.getEmail();
            }
        }
        // The owner's phone is checked only if one was typed; its digit count must lie within the
        // selected area's limits. For example, with min 8 and max 8, seven digits show the phone
        // error.
        if (ownerCheckBox.isChecked()) {
            if (!StringUtils.isEmpty(contactEmail) && !FormatUtils.isEmailAddress(contactEmail)) {
                showError(ownerEmailLayout, getString(R.string.register_alert_invalid_email));
            }
            if (!TextUtils.isEmpty(contactPhone)) {
                if (selectedPhoneArea != null) {
                    if (phoneNumberEdit.getText().toString().length() < selectedPhoneArea.minLenPhone || phoneNumberEdit.getText().toString().length() > selectedPhoneArea.maxLenPhone) {
                        if (errOwnerPhoneLayout != null && errOwnerPhoneLayout.getVisibility() == View.GONE) {
                            errOwnerPhoneLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (errOwnerPhoneLayout != null && errOwnerPhoneLayout.getVisibility() == View.VISIBLE) {
                            errOwnerPhoneLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                contactPhone = "";
                if (errOwnerPhoneLayout != null && errOwnerPhoneLayout.getVisibility() == View.VISIBLE) {
                    errOwnerPhoneLayout.setVisibility(View.GONE);
                }
            }
        } else if (AuthStore.getIsGuest()) {
            if (!StringUtils.isEmpty(contactEmail) && !FormatUtils.isEmailAddress(contactEmail)) {
                showError(emailLayout, getString(R.string.register_alert_invalid_email));
            }
        }
        // All required fields must be present before contact rules are checked. A logged-in
        // non-owner passes at once. A logged-in owner needs a valid email, a name and no visible
        // phone error. A guest needs a valid email and a name, plus no phone error when acting as
        // owner.
        if ((chineseNameEdit.getText().length() > 0 || englishNameEdit.getText().length() > 0) &&
                (addressLayout.getEditText().getText().length() > 0 || businessCardLayout.getVisibility() == View.VISIBLE) &&
                cuisineContent.getText().length() > 0 &&
                paymentMethodContent.getText().length() > 0 &&
                selectedPriceView != null && selectedPriceView.getText().length() > 0) {
            boolean isGuest = AuthStore.getIsGuest();
            boolean isValid = true;
            if (!isGuest) {
                if (!ownerCheckBox.isChecked()) {
                    return true;
                }
                if (StringUtils.isEmpty(contactEmail) || !FormatUtils.isEmailAddress(contactEmail) || TextUtils.isEmpty(contactName)) {
                    isValid = false;
                }
                if (errOwnerPhoneLayout != null && errOwnerPhoneLayout.getVisibility() == View.VISIBLE) {
                    return false;
                }
            } else {
                if (StringUtils.isEmpty(contactEmail) || !FormatUtils.isEmailAddress(contactEmail) || TextUtils.isEmpty(contactName)) {
                    isValid = false;
                }
                if (ownerCheckBox.isChecked()) {
                    if (errOwnerPhoneLayout != null && errOwnerPhoneLayout.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                }
            }
            return isValid;
        }
        return false;
    }

    /**
     * Opens the picker for the tapped row with its request code, which onActivityResult uses to
     * route the answer back. Both the icon and its description start the door photo upload, and
     * the card and both address views open the address choice.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.restaurant_icon_des:
            case R.id.restaurant_icon:
                UploadPhotoManager.getInstance().reset();
                UploadPhotoManager.getInstance().setRestaurant(new RestaurantTipsWithKeywordModelRoot.RestaurantModel());
                Intent intent = new Intent(v.getContext(), UploadSinglePhotoListActivity.class);
                intent.putExtra("useType", 9);
                startActivityForResult(intent, 9);
                break;
            case R.id.layout_restaurant_businesscard:
            case R.id.address_value:
            case R.id.address_edit:
                showAddressChoice();
                break;
            case R.id.linear_cuisine:
                AdvancedSearchExpandableListModeEnum cuControlMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                Intent intent2 = new Intent(getActivity(), SimpleSelectsActivity.class);
                // Cuisine and dish use the same selection activity, told which list to show by the
                // mode ordinal.
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent2.putExtra("fromadv", true);
                intent2.putExtra("mode", cuControlMode.ordinal());
                startActivityForResult(intent2, 4);
                break;
            case R.id.linear_restaurant:
                AdvancedSearchExpandableListModeEnum diControlMode = AdvancedSearchExpandableListModeEnum.Dish;
                Intent intent3 = new Intent(getActivity(), SimpleSelectsActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent3.putExtra("fromadv", true);
                intent3.putExtra("mode", diControlMode.ordinal());
                startActivityForResult(intent3, 5);
                break;
            case R.id.linear_payment_method:
                // The payment picker receives the current methods and the free-text other payment,
                // so it opens with the existing choices.
                InfoSelectActivity.startForResult(this, 7, poi, selectedAddress, otherPayment, paymentMethods);

                break;
            case R.id.linear_operating_hours:
                InfoSelectActivity.startForResult(this, 6, poi, selectedAddress, operatingHoursContent.getText().toString(), null);
                break;
            case R.id.linear_feature:
                InfoSelectActivity.startForResult(this, 2, poi, selectedAddress, null, features);
                break;
            case R.id.linear_other_info:
                InfoSelectActivity.startForResult(this, 8, poi, selectedAddress, otherInfoContent.getText().toString(), null);
                break;
        }
    }

    /**
     * Skips layouts with no hint. markRequired leaves text already containing "*" unchanged, so
     * calling this repeatedly does not stack markers: "Name" becomes "Name *" once.
     */
    private void markLayoutRequired(TextInputLayout layout) {
        if (layout == null) {
            return;
        }
        if (layout.getHint().toString().length() > 0) {
            layout.setHint(markRequired(layout.getHint().toString()));
        }
    }

    private String markRequired(String text) {
        if (text.length() > 0 && !text.contains("*")) {
            SpannableString str = new SpannableString(text + " *");
            str.setSpan(new ForegroundColorSpan(Color.parseColor("#e54e26")),
                    str.length() - 2, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return str.toString();
        } else {
            return text;
        }
    }

    /**
     * Chooses the two name hints by the country mapped from mCountryId. CN, HK, TW and MO share
     * one pair. PH and any unlisted country use the lang2 hint for both fields.
     */
    private String getLangHint(boolean lang11) {
        CountryEnum countryEnum = CountryUrlMapping.mappingByCountryId(mCountryId);
        switch (countryEnum) {
            case CN:
                return lang11 ? getString(R.string.reportpoi_lang1) : getString(R.string.reportpoi_lang2);
            case HK:
                return lang11 ? getString(R.string.reportpoi_lang1) : getString(R.string.reportpoi_lang2);
            case TW:
                return lang11 ? getString(R.string.reportpoi_lang1) : getString(R.string.reportpoi_lang2);
            case MO:
                return lang11 ? getString(R.string.reportpoi_lang1) : getString(R.string.reportpoi_lang2);
            case JP:
                return lang11 ? getString(R.string.reportpoi_lang1_jp) : getString(R.string.reportpoi_lang2_jp);
            case TH:
                return lang11 ? getString(R.string.reportpoi_lang1_th) : getString(R.string.reportpoi_lang2_th);
            case PH:
                return getString(R.string.reportpoi_lang2);
            case ID:
                return lang11 ? getString(R.string.reportpoi_lang1_id) : getString(R.string.reportpoi_lang2_id);
            case MY:
                return lang11 ? getString(R.string.reportpoi_lang1_my) : getString(R.string.reportpoi_lang2_my);
            case SG:
                return lang11 ? getString(R.string.reportpoi_lang1_sg) : getString(R.string.reportpoi_lang2_sg);
            default:
                return getString(R.string.reportpoi_lang2);
        }
    }

    /**
     * Sets the error style and text on the layout; FieldTextWatcher turns the error off again on
     * the next edit.
     */
    private void showError(TextInputLayout tv, String msg) {
        tv.setErrorTextAppearance(R.style.O14N);
        tv.setError(msg);
    }

    /**
     * Compares the form with the values loaded for an existing POI, returning true at the first
     * difference. With no POI or no poiInfo (for example after a failed detail request), it
     * reports no change.
     */
    public boolean hasChanges() {
        if (poi != null && poiInfo != null) {
            if (poiInfo.nameLang1 != null && !poiInfo.nameLang1.equals(chineseNameEdit.getText().toString())) {
                return true;
            }
            if (poiInfo.nameLang2 != null && !poiInfo.nameLang2.equals(englishNameEdit.getText().toString())) {
                return true;
            }
            if (poiInfo.phone != null && !poiInfo.phone.equals(phoneLayout.getEditText().getText().toString())) {
                return true;
            }
            if (poi.address != null && !poi.address.equals(addressLayout.getEditText().getText().toString())) {
                return true;
            }
            // Any size difference means a change. Otherwise the count starts at the number of
            // selected entries and drops once for each old cuisine that has a selected entry with
            // its id. With two old and two new but only one shared id, the count ends at 1 and the
            // result is true.
            if (poi.cuisines != null && cuisineConditions != null) {
                if (poi.cuisines.size() != cuisineConditions.size()) {
                    return true;
                }
                int count = cuisineConditions.size();
                for (PoiModel.CuisinesModel old : poi.cuisines) {
                    for (SearchCondition newParam : cuisineConditions) {
                        if (old != null && newParam != null && newParam.selected && old.categoryId == newParam.id) {
                            count--;
                            break;
                        }
                    }
                }
                if (count != 0) {
                    return true;
                }
            }
            // Dishes and amenities are counted together against selectedDishConditions, and only
            // when the POI has both lists.
            if (poi.dishes != null && poi.amenities != null) {
                if (poi.dishes.size() + poi.amenities.size() != selectedDishConditions.size()) {
                    return true;
                }
                int count = selectedDishConditions.size();
                for (PoiModel.DishModel old : poi.dishes) {
                    for (SearchCondition newParam : selectedDishConditions) {
                        if (newParam != null && old != null && newParam.selected && old.categoryId == newParam.id) {
                            count--;
                            break;
                        }
                    }
                }
                for (PoiModel.AmenityModel old : poi.amenities) {
                    for (SearchCondition newParam : selectedDishConditions) {
                        if (newParam != null && old != null && newParam.selected && old.categoryId == newParam.id) {
                            count--;
                            break;
                        }
                    }
                }
                if (count != 0) {
                    return true;
                }
            }
            if (paymentText != null && !paymentText.equals(paymentMethodContent.getText().toString())) {
                return true;
            }
            if (featureText != null && !featureText.equals(featureContent.getText().toString())) {
                return true;
            }
            // Hours and other info count as changed only when they differ and at least one side is
            // non-empty.
            if (poiInfo.poiDetail != null && poiInfo.poiDetail.hourInfo != null && !poiInfo.poiDetail.hourInfo.equals(operatingHoursContent.getText().toString())) {
                if (!TextUtils.isEmpty(poiInfo.poiDetail.hourInfo) || operatingHoursContent.getText().toString().length() > 0) {
                    return true;
                }
            }
            if (poi.otherInfo != null && !poi.otherInfo.equals(otherInfoContent.getText().toString())) {
                if (!TextUtils.isEmpty(poi.otherInfo) || otherInfoContent.getText().toString().length() > 0) {
                    return true;
                }
            }
            // The price counts as changed only when both the POI and the selection have positive
            // ids that differ.
            if (poi.priceRangeId > 0 && selectedPriceRange != null) {
                if (selectedPriceRange.priceRangeId > 0 && poi.priceRangeId != selectedPriceRange.priceRangeId) {
                    return true;
                }
            }
            // A door photo counts as changed only when the POI had one and a new photo name
            // exists, compared case-insensitively with the old URL.
            if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                if (!StringUtils.isEmpty(poi.doorPhoto.getUrls().getStandard())) {
                    if (!StringUtils.isEmpty(doorPhotoFileName)) {
                        if (!poi.doorPhoto.getUrls().getStandard().equalsIgnoreCase(doorPhotoFileName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Posts the form for the POI's region, or mRegionID for a new restaurant. Success shows the
     * thank-you dialog and broadcasts "snackbar_action" locally. Failure re-enables submitting;
     * HTTP 492 shows the owner phone error, and any other code shows a snackbar with the code.
     * Without a network the request is not sent.
     */
    private void submit() {
        if (DeviceUtil.isNetworkAvailable(getActivity())) {
            submitting = true;
            getNorviTixSuperActivity().showLoadingView(View.VISIBLE);
            ReportManager.getInstance().postRestaurantInfo(poi == null ? mRegionID : poi.regionId, buildSubmitJson(), new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int errorCode, byte[] responseBody, Object result) {
                    if (!isActive()) {
                        return;
                    }
                    getNorviTixSuperActivity().showLoadingView(View.GONE);
                    showSuccessDialog();
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("snackbar_action"));
                }

                @Override
                public void onFailure(int httpCode, int errorCode, Exception ex, Object result) {
                    if (!isActive()) {
                        return;
                    }
                    submitting = false;
                    getNorviTixSuperActivity().showLoadingView(View.GONE);
                    if (httpCode == 492) {
                        if (errOwnerPhoneLayout != null) {
                            errOwnerPhoneLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, httpCode), R.drawable.common_toast_error);
                    }
                }
            }, this);
        } else {
            submitting = false;
            SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
        }
    }

    /**
     * Returns null if building the JSON throws.
     */
    private String buildSubmitJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (poi != null) {
                jsonObject.put("poiId", poi.poiId);
            }
            jsonObject.put("poiNameLang1", chineseNameEdit.getText().toString());
            jsonObject.put("poiNameLang2", englishNameEdit.getText().toString());
            jsonObject.put("regionId", poi == null ? mRegionID : poi.regionId);

            // A visible business card is sent instead of the typed address, and a card without a
            // photo name sends neither.
            if (businessCardLayout.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(businessCardFileName)) {
                    JSONObject object = new JSONObject();
                    object.put("filename", businessCardFileName);
                    jsonObject.put("BusinessCard", object);
                }
            } else {
                jsonObject.put("address", addressLayout.getEditText().getText().toString());
            }

            // Coordinates go out as "lat,lng", for example "22.3,114.1", with a fixed zoom of 16.
            if (selectedAddress != null) {
                jsonObject.put("geo", selectedAddress.getLatitude() + "," + selectedAddress.getLongitude());
                jsonObject.put("mapZoom", 16);
            }

            if (!TextUtils.isEmpty(doorPhotoFileName)) {
                JSONObject object = new JSONObject();
                object.put("fileName", doorPhotoFileName);
                jsonObject.put("DoorPhoto", object);
            }

            jsonObject.put("phone", phoneLayout.getEditText().getText().toString());
            jsonObject.put("otherInfo", otherInfoContent.getText().toString());
            jsonObject.put("hourInfo", operatingHoursContent.getText().toString());
            jsonObject.put("ContactInfoName", contactName);
            jsonObject.put("ContactInfoEmail", contactEmail);

            // Cuisine ids are collected from the selected flags in the shared map, so they reflect
            // every selection made in this session.
            Map<SearchCondition, List<SearchCondition>> cuisineConditions = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
            if (cuisineConditions != null) {
                JSONArray array = new JSONArray();
                for (SearchCondition key : cuisineConditions.keySet()) {
                    List<SearchCondition> categories = cuisineConditions.get(key);
                    for (SearchCondition conditionModel : categories) {
                        if (conditionModel != null && conditionModel.selected) {
                            array.put(conditionModel.id);
                        }
                    }
                }
                jsonObject.put("cuisineId", array);
            }

            Map<SearchCondition, List<SearchCondition>> dishConditions = AdvancedSearchManager.getInstance().getSimpleDishMap();
            if (dishConditions != null) {
                JSONArray dishArray = new JSONArray();
                JSONArray amenitieArray = new JSONArray();
                // A group with no categories is checked for selection itself. Any selected entry
                // with category type "3" goes to amenityId and the rest to dishId; amenityId is
                // sent only if it is not empty.
                for (SearchCondition key : dishConditions.keySet()) {
                    if (dishConditions.get(key).size() > 0) {
                        for (SearchCondition conditionModel : dishConditions.get(key)) {
                            if (conditionModel != null && conditionModel.selected) {
                                // category type 3 marks an amenity
                                if ((conditionModel.categoryTypeId).equals(String.valueOf(3))) {
                                    amenitieArray.put(conditionModel.id);
                                } else {
                                    dishArray.put(conditionModel.id);
                                }
                            }
                        }
                    } else {
                        SearchCondition model = key;
                        if (model != null && model.selected) {
                            if ((model.categoryTypeId).equals(String.valueOf(3))) {
                                amenitieArray.put(model.id);
                            } else {
                                dishArray.put(model.id);
                            }
                        }
                    }
                }
                jsonObject.put("dishId", dishArray);
                if (amenitieArray.length() > 0) {
                    jsonObject.put("amenityId", amenitieArray);
                }
            }

            // Sent only when the feature row shows text. A feature with id 1006 sets
            // HavePhoneReservation and any other sets HaveServiceCharge, as 1 or 0; a later
            // feature overwrites an earlier one for the same key.
            if (features != null && features.size() > 0 && featureContent.getText().length() > 0) {
                for (FeatureModel item : features) {
                    if (item.conditionId == 1006) {
                        jsonObject.put("HavePhoneReservation", item.isSupport ? 1 : 0);
                    } else {
                        jsonObject.put("HaveServiceCharge", item.isSupport ? 1 : 0);
                    }
                }
            }

            // Sends the ids of supported methods, plus 255 when the loaded POI had an other
            // payment. OtherPayments is sent when its text is not empty or, when hasOtherPayment
            // is set, even if it is empty.
            if (paymentMethods != null && paymentMethods.size() > 0 && paymentMethodContent.getText().length() > 0) {
                JSONArray paymentArray = new JSONArray();
                for (int i = 0; i < paymentMethods.size(); i++) {
                    if (paymentMethods.get(i).isSupport) {
                        paymentArray.put(paymentMethods.get(i).paymentId);
                    } else if (paymentMethods.get(i).paymentId == 255 && hasOtherPayment) {
                        paymentArray.put(paymentMethods.get(i).paymentId);
                    }
                }
                jsonObject.put("PaymentId", paymentArray);
                if (!TextUtils.isEmpty(otherPayment)) {
                    jsonObject.put("OtherPayments", otherPayment);
                } else if (hasOtherPayment) {
                    jsonObject.put("OtherPayments", otherPayment);
                }
            }

            // priceRangeId is an array with the chosen id, or empty when nothing was chosen, and
            // is sent whenever the region has price ranges.
            priceRanges = RegionManager.getInstance(getActivity().getApplication()).getPriceRanges(mRegionID);
            if (priceRanges != null && priceRanges.size() > 0) {
                JSONArray priceRange = new JSONArray();
                if (selectedPriceRange != null) {
                    priceRange.put(selectedPriceRange.priceRangeId);
                }
                jsonObject.put("priceRangeId", priceRange);
            }

            // Owner data is included only when the owner box is checked; PhoneCountryId is sent
            // even if it is still -1.
            if (ownerCheckBox.isChecked()) {
                jsonObject.put("IsOwner", true);
                jsonObject.put("PhoneCountryId", selectedPhoneAreaId);
                if (!TextUtils.isEmpty(ownerEnquiry)) {
                    jsonObject.put("OwnerEnquiry", ownerEnquiry);
                }
                if (!TextUtils.isEmpty(contactPhone)) {
                    jsonObject.put("ContactPhone", contactPhone);
                }
                if (interestedServiceIds != null && interestedServiceIds.size() > 0) {
                    JSONArray servicesArray = new JSONArray();
                    for (int i : interestedServiceIds) {
                        servicesArray.put(i);
                    }
                    jsonObject.put("InterestedServiceId", servicesArray);
                }
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            Log.e("Error", e);
        }
        return null;
    }

    /**
     * Watches one view. onTextChanged clears errors and moves the required marker between the two
     * name fields. afterTextChanged copies the text into the shared contact fields and hides the
     * error rows for the address, cuisine and payment.
     */
    class FieldTextWatcher implements TextWatcher {
        private View view;

        private FieldTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setErrorEnabled(false);
                // Only one of the two names is required. Clearing one while the other has text
                // leaves the filled one starred and gives the cleared one a plain hint; clearing
                // both stars both.
                if (view.getId() == R.id.layout_chinese || view.getId() == R.id.layout_english) {
                    if (view.getId() == R.id.layout_chinese) {
                        if (s.length() == 0) {
                            if (englishLayout.getEditText().getText().length() == 0) {
                                markLayoutRequired(chineseLayout);
                                markLayoutRequired(englishLayout);
                            } else {
                                markLayoutRequired(englishLayout);
                                chineseLayout.setHint(getString(R.string.reportpoi_lang1));
                            }
                        }
                    } else if (view.getId() == R.id.layout_english) {
                        if (s.length() == 0) {
                            if (chineseLayout.getEditText().getText().length() == 0) {
                                markLayoutRequired(chineseLayout);
                                markLayoutRequired(englishLayout);
                            } else {
                                markLayoutRequired(chineseLayout);
                                englishLayout.setHint(getString(R.string.reportpoi_lang2));
                            }
                        }
                    }
                } else if (view.getId() == R.id.phone_input_layout) {
                    if (errOwnerPhoneLayout.getVisibility() == View.VISIBLE) {
                        errOwnerPhoneLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view instanceof TextInputLayout) {
                // A filled layout gets the smaller hint appearance, matching the floating-label
                // style used elsewhere.
                if (((TextInputLayout) view).getEditText().getText().length() > 0) {
                    ((TextInputLayout) view).setHintTextAppearance(R.style.DGY13N);
                }
                if (view.getId() == R.id.layout_chinese) {
                    if (s.length() > 0) {
                        englishLayout.setHint(getString(R.string.reportpoi_lang2));
                        if (!chineseLayout.getHint().toString().contains("*")) {
                            markLayoutRequired(chineseLayout);
                        }
                    }
                } else if (view.getId() == R.id.layout_english) {
                    if (s.length() > 0) {
                        chineseLayout.setHint(getString(R.string.reportpoi_lang1));
                        if (!englishLayout.getHint().toString().contains("*")) {
                            markLayoutRequired(englishLayout);
                        }
                    }
                }
            }
            // The general and owner name fields both write contactName, and both email fields
            // write contactEmail, so the field edited last supplies the value that is validated
            // and sent.
            switch (view.getId()) {
                case R.id.additional_value:
                    if (s.toString().length() > 0) {
                        ownerEnquiry = s.toString();
                    } else {
                        ownerEnquiry = "";
                    }
                    break;
                case R.id.email_value1:
                    if (s.toString().length() > 0) {
                        contactEmail = s.toString();
                    } else {
                        contactEmail = "";
                    }
                    break;
                case R.id.name_value1:
                    if (s.toString().length() > 0) {
                        contactName = s.toString();
                    } else {
                        contactName = "";
                    }
                    break;
                case R.id.email_value:
                    contactEmail = s.toString();
                    break;
                case R.id.name_value:
                    if (s.toString().length() > 0) {
                        contactName = s.toString();
                    } else {
                        contactName = "";
                    }
                    break;
                case R.id.phone_input_layout:
                    if (s.toString().length() > 0) {
                        contactPhone = s.toString();
                    } else {
                        contactPhone = "";
                    }
                    break;
                case R.id.layout_chinese:
                case R.id.layout_english:
                    // Typing either name clears the error on the first name layout, which is where
                    // validateForm puts the missing-name error.
                    if (s.toString().length() > 0) {
                        if (chineseLayout.isErrorEnabled()) {
                            chineseLayout.setErrorEnabled(false);
                        }
                    }
                    break;
                case R.id.address_value:
                    if (s.toString().length() > 0 && errAddressLayout.getVisibility() == View.VISIBLE) {
                        errAddressLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.cuisine_content:
                    if (s.toString().length() > 0 && errCuisineLayout.getVisibility() == View.VISIBLE) {
                        errCuisineLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.payment_method_content:
                    if (s.toString().length() > 0 && errPaymentMethodLayout.getVisibility() == View.VISIBLE) {
                        errPaymentMethodLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the upload manager's lists so photos picked here do not carry over to the next
        // screen that uses it.
        UploadPhotoManager.getInstance().clearAllLists();
    }

    /**
     * Fetches dish categories for the POI's region and rebuilds the shared dish map, keeping the
     * server's group order with a LinkedHashMap; a group without categories is left out. The new
     * map is stored in AdvancedSearchManager and this POI's dishes are marked in it. It is called
     * from fillPoiDetails only, after poi has been checked for null.
     */
    private void loadDishCategories() {
        IResponseHandler responseHandler = new IResponseHandler() {
            @Override
            public void onSuccess(int i, int errorcode, byte[] bytes, Object result) {
                List<CuisineDishModel> cuisineDishModels = (List<CuisineDishModel>) result;
                if (isActive() && cuisineDishModels != null && cuisineDishModels.size() > 0) {
                    Map<SearchCondition, List<SearchCondition>> dishCondition = new LinkedHashMap<>();
                    for (CuisineDishModel item : cuisineDishModels) {
                        if (item.categories != null) {
                            List<SearchCondition> list = new ArrayList<>();
                            for (CuisineDishModel.CategoriesModel category : item.categories) {
                                list.add(new SearchCondition(category.categoryId, category.nameLangDict, category.searchKey, category.categoryTypeId, category.sortOrder, list, false, category.status));
                            }
                            dishCondition.put(new SearchCondition(item.categoryGroupId, item.nameLangDict, item.searchKey, item.type, item.sortOrder, list, false, item.status), list);
                        }
                    }
                    AdvancedSearchManager.getInstance().setSimpleDishMap(dishCondition);
                    markSelectedDishes(dishCondition);
                }
            }

            @Override
            public void onFailure(int i, int errorcode, Exception e, Object result) {

            }
        };
        MetaDataManager.getInstance().updateDishesInPoiForm(poi.regionId, responseHandler);
    }

    /**
     * Flags each of the POI's dishes and amenities as selected where both the category type
     * (compared as a string) and the id match, and adds each matched category to
     * selectedDishConditions once. For example, a dish with type 1 and id 40 matches the condition
     * with type "1" and id 40.
     */
    private void markSelectedDishes(Map<SearchCondition, List<SearchCondition>> aDishConditions) {
        if (aDishConditions != null) {
            for (PoiModel.DishModel old : poi.dishes != null ? poi.dishes : new ArrayList<PoiModel.DishModel>()) {
                checkdish:
                for (SearchCondition key : aDishConditions.keySet()) {
                    List<SearchCondition> categories = aDishConditions.get(key);
                    if (categories != null) {
                        for (SearchCondition category : categories) {
                            if (category != null && old != null && String.valueOf(old.categoryTypeId).equals(category.categoryTypeId) && old.categoryId == category.id) {
                                category.selected = true;
                                for (SearchCondition oldParams : selectedDishConditions) {
                                    if (category.id == oldParams.id) {
                                        // The labelled continue moves on to the next group when
                                        // this category is already stored, so duplicates are
                                        // flagged but not added twice.
                                        continue checkdish;
                                    }
                                }
                                selectedDishConditions.add(category);
                                break;
                            }
                        }
                    }
                }
            }
            if (poi.amenities != null && poi.amenities.size() > 0) {
                for (PoiModel.AmenityModel amenity : poi.amenities) {
                    checkdish:
                    for (SearchCondition key : aDishConditions.keySet()) {
                        List<SearchCondition> categories = aDishConditions.get(key);
                        if (categories != null) {
                            for (SearchCondition category : categories) {
                                if (category != null && amenity != null && String.valueOf(amenity.categoryTypeId).equals(category.categoryTypeId) && amenity.categoryId == category.id) {
                                    category.selected = true;
                                    for (SearchCondition oldParams : selectedDishConditions) {
                                        if (category.id == oldParams.id) {
                                            continue checkdish;
                                        }
                                    }
                                    selectedDishConditions.add(category);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
