package com.norvitix.android.ui.activity.sr1.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CategoryModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import unnamed.BaseListFragment;
import unnamed.DeliveryAddressListener;
import unnamed.DeliveryCartManager;
import unnamed.DeliveryRequestBody;
import unnamed.GaTagUtils;
import unnamed.GpsManager;
import unnamed.ListActionListener;
import unnamed.OrderNavigator;
import unnamed.PickupCartManager;
import unnamed.ResumeOrderBarBinding;
import unnamed.SearchKeyUtils;
import unnamed.TakeawayCartManager;

/**
 * List screen fragment that also reacts to ad events, list actions and delivery-address changes;
 * the search keys it edits come from getSearchKeyInfos and are written back with
 * setSearchKeyInfos.
 */
public class Sr1ListFragment extends BaseListFragment implements ADManager.AdListener, ListActionListener,
        DeliveryAddressListener {
    // shared state for the guarded branches below
    static int flowCounter = 1;
    private static final int FIXED_VALUE = 14;
    static int flowIndex;
    private GAScreenNameEnum screenName;
    private boolean stateFlag;
    private int stateValue;
    private boolean modeFlag;
    private boolean optionFlag;
    private DeliveryRequestBody requestBody;
    private AddressModel deliveryAddress;
    protected RecyclerView recyclerView;
    private GAActionNameEnum actionName;
    protected ResumeOrderBarBinding resumeOrderBinding;
    private int modeIndex;
    private GAActionGroupEnum actionGroup;
    protected int currentIndex = 0;
    private boolean enabledFlag = true;
    private Sr1ModeEnum sr1Mode = Sr1ModeEnum.Default;
    public boolean requestFlag = false;

    /**
     * Applies a delivery-location change to the list. Nothing happens unless the fragment is
     * active; a null mode returns before the search keys are saved or GA tags and the screen view
     * are updated.
     */
    @Override
    public void onDeliveryLocationChanged(AddressModel addressModel, DeliveryLocationChangedMode addressChangedMode, int code) {
        int step = flowIndex + 79;
        flowCounter = step % 128;
        if (isActive()) {
            int guard = flowCounter + 123;
            flowIndex = guard % 128;
            if (guard % 2 != 0) {
                SearchKeyUtils.hasValue(getSearchKeyInfos(), "fpDeliverable", "true");
                ((Object) null).hashCode();
                throw null;
            }
            // delivery related
            List<SearchKeyInfo> searchKeyInfos = getSearchKeyInfos();

            // With the deliverable filter on, the no-result GA tag is cleared and any pending
            // delivery request body is disabled before the mode is handled, for every mode,
            // including null.
            if (SearchKeyUtils.hasValue(searchKeyInfos, "fpDeliverable", "true")) {
                setNoResultGaTag(false);
                DeliveryRequestBody body = requestBody;
                if (body != null) {
                    body.setEnabled(false);
                }
            }
            if (addressChangedMode == null) {
                return;
            }
            switch (addressChangedMode) {
                case AddressDeliverable:
                    // delivery location changed
                    if (addressModel != null) {
                        // A null address leaves the stored address and the "geo" key unchanged and
                        // skips the refresh.
                        deliveryAddress = addressModel;
                        // Stored as "latitude,longitude", for example "22.28,114.15", replacing
                        // the previous "geo" value.
                        SearchKeyUtils.putValue(searchKeyInfos, "geo", deliveryAddress.latitude + "," + deliveryAddress.longitude, false, "");
                        refresh();
                    }
                    break;
                case NormalSr1:
                case NoGPS:
                    // normal sr1 api call, after location changed
                    refresh();
                    break;
                case AddressUndeliverable:
                    //if delivery is selected, and delivery address is undeliverable
                    resetListState();
                    handleLoggingExtras();
                    showEmptyResult(NoResultType.DELIVERY_NO_RESULT_TYPE, null);
                    break;
                case NetWorkError:
                case NoNetwork:
                    // if call api fail as no network
                    resetListState();
                    handleLoggingExtras();
                    // The error view and its retry action appear only for a non-200 code; with 200
                    // the list stays reset and empty.
                    if (code != 200) {
                        showConnectionError(code, v -> {
                            int retryStep = flowIndex + 113;
                            flowCounter = retryStep % 128;
                            reloadList();
                            int retryGuard = flowIndex + 121;
                            flowCounter = retryGuard % 128;
                            if (retryGuard % 2 == 0) {
                                int failure = 1 / 0;
                            }
                        });
                    }
                    break;
                case CityOutOfRange:
                    resetListState();
                    handleLoggingExtras();
                    // Only code 400 shows the no-result view; any other code leaves the reset list
                    // with nothing shown.
                    if (code == 400) {
                        int outOfRangeStep = flowCounter + 77;
                        flowIndex = outOfRangeStep % 128;
                        if (outOfRangeStep % 2 != 0) {
                            showNoResult();
                            throw null;
                        }
                        showNoResult();
                        int outOfRangeDone = flowIndex + 91;
                        flowCounter = outOfRangeDone % 128;
                    }
                    break;
            }
            // The edited key list is saved for every handled mode, then GA tags are resolved again
            // before the screen view is tracked.
            setSearchKeyInfos(searchKeyInfos);
            updateGaTags();
            trackScreenView();
        }
    }

    /**
     * Recomputes the screen name, action group and action name from the fragment arguments,
     * passing whether the host activity is an MmsActivity.
     */
    private void updateGaTags() {
        int step = flowCounter + 103;
        flowIndex = step % 128;
        // Without arguments, the current GA values are left unchanged.
        if (getArguments() == null) {
            int exitStep = flowIndex + 33;
            flowCounter = exitStep % 128;
            return;
        }
        // GA tags
        Triple<GAScreenNameEnum, GAActionGroupEnum, GAActionNameEnum> gaTriple =
                GaTagUtils.resolveListingGaTags(getArguments(), screenName, getActivity() instanceof MmsActivity);
        // Each of the three values is replaced only when resolved to non-null, so a partial result
        // keeps the earlier values for the rest.
        if (gaTriple.getFirst() != null) {
            int firstStep = flowIndex + 27;
            flowCounter = firstStep % 128;
            if (firstStep % 2 == 0) {
                screenName = gaTriple.getFirst();
                int failure = 5 / 0;
            } else {
                screenName = gaTriple.getFirst();
            }
        }
        if (gaTriple.getSecond() != null) {
            int secondStep = flowCounter + 77;
            flowIndex = secondStep % 128;
            actionGroup = gaTriple.getSecond();
            if (secondStep % 2 != 0) {
                throw null;
            }
        }
        if (gaTriple.getThird() != null) {
            actionName = gaTriple.getThird();
        }
    }

    public void setActionName(GAActionNameEnum actionName) {
        int step = flowCounter + 53;
        int index = step % 128;
        flowIndex = index;
        this.actionName = actionName;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        index += 99;
        flowCounter = index % 128;
    }

    /**
     * Builds the grey info line under a POI: location part, then up to a few categories, then the
     * price range, each joined by " / ".
     */
    public void bindPoiInfo(TextView labelTextView, PoiModel poi) {
        DecimalFormat df = new DecimalFormat("#.#");
        int categoryCount = 0;
        String priceRange = "";
        String poiInfo;
        // Chain POIs (chainId > 0) and virtual POIs show a fixed label in place of district and
        // distance.
        if (poi.chain != null && poi.chain.chainId > 0) {
            poiInfo = getString(R.string.quick_search_all_branches);
        } else if (poi.isVirtualPoi == 1) {
            poiInfo = getString(R.string.restaurant_info_virtual_poi);
        } else {
            boolean showDistance;
            // Distance is shown only when fine location is granted and the GPS manager already has
            // a fix; otherwise that part stays blank.
            if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (GpsManager.getInstance(FacebookSdk.getApplicationContext()).hasLocation()) {
                    showDistance = true;
                } else {
                    int locationStep = flowIndex + 21;
                    flowCounter = locationStep % 128;
                    showDistance = false;
                }
            } else {
                showDistance = false;
            }
            if (showDistance) {
                // poi.distance is in km and is compared in metres. Zero or negative shows nothing;
                // under 0.1 km shows "<100m"; above 100 km shows ">100km"; above 999 m shows one
                // decimal, e.g. 2.34 becomes "2.3km".
                if (!(poi.distance <= 0.0F)) {
                    if (poi.distance * 1000.0F < 100.0F) {
                        int nearStep = flowIndex + 49;
                        flowCounter = nearStep % 128;
                        poiInfo = "<100m";
                    } else if (poi.distance * 1000.0F > 100000.0F) {
                        // 100km or more
                        int farStep = flowCounter + 1;
                        flowIndex = farStep % 128;
                        // The test is strictly greater, so exactly 100 km (100000 m) falls through
                        // to the km branch and reads "100km".
                        poiInfo = ">100km";
                    } else if (poi.distance * 1000.0F > 999.0F) {
                        poiInfo = df.format(poi.distance) + "km";
                    } else {
                        // Truncates down to whole tens of metres: 0.456 km gives (int) 45.6 = 45,
                        // times 10 = "450m"; exactly 0.1 km gives "100m".
                        poiInfo = (int) (poi.distance * 100.0F) * 10 + "m";
                    }
                } else {
                    // distance is nil --> leave blank
                    int blankStep = flowIndex + 109;
                    flowCounter = blankStep % 128;
                    poiInfo = "";
                }
            } else {
                // no permission / no location --> leave blank
                poiInfo = "";
            }

            String districtInfo;
            if (poi.district != null) {
                int districtStep = flowCounter + 17;
                flowIndex = districtStep % 128;
                if (districtStep % 2 != 0) {
                    poi.district.getName();
                    ((Object) null).hashCode();
                    throw null;
                }
                districtInfo = poi.district.getName();
            } else {
                districtInfo = "";
            }

            // Joins district and distance: "District / 450m" when both are present, either one
            // alone, or "" when both are empty.
            poiInfo = TextUtils.isEmpty(districtInfo) ?
                    (TextUtils.isEmpty(poiInfo) ? "" : poiInfo) :
                    (TextUtils.isEmpty(poiInfo) ? districtInfo : districtInfo + " / " + poiInfo);
        }


        // Every category is prefixed with " / ", so when the location part is empty the line
        // starts with " / ".
        StringBuilder poiCats = new StringBuilder();
        if (poi.categories != null) {
            int categoriesStep = flowCounter + 57;
            flowIndex = categoriesStep % 128;
            if (categoriesStep % 2 != 0) {
                poi.categories.size();
                ((Object) null).hashCode();
                throw null;
            }
            if (poi.categories.size() > 0) {
                for (CategoryModel cat : poi.categories) {
                    // Null categories and categories with empty names are skipped and do not count
                    // toward the limit.
                    if (cat != null) {
                        int catStep = flowCounter + 7;
                        flowIndex = catStep % 128;
                        if (!TextUtils.isEmpty(cat.getName())) {
                            int limitStep = flowCounter + 13;
                            flowIndex = limitStep % 128;
                            if (limitStep % 2 != 0 ? categoryCount < 5 : categoryCount < 2) {
                                poiCats.append(" / ").append(cat.getName());
                                int appendStep = flowIndex + 33;
                                flowCounter = appendStep % 128;
                                if (appendStep % 2 == 0) {
                                    int ratio = 2 / 5;
                                }
                            }
                            // The count rises for every named category, including those past the
                            // limit, so once the limit is reached no later category is appended.
                            categoryCount++;
                        }
                    }
                }
            }
        }

        // The price range is looked up by region and price range id, and its name is picked from
        // the language dictionary with the key stored in a string resource, so it follows the app
        // language.
        final CountryModel.PriceRange priceRangePoi = RegionManager.getInstance(requireContext()).getPriceRange(poi.regionId,
                poi.priceRangeId);
        if (priceRangePoi != null && priceRangePoi.nameLangDict != null) {
            priceRange = priceRangePoi.nameLangDict.get(getString(R.string.name_lang_dict_key));
        }

        // An empty or missing price range adds no trailing separator.
        if (TextUtils.isEmpty(priceRange)) {
            labelTextView.setText(poiInfo + poiCats);
        } else {
            labelTextView.setText(poiInfo + poiCats + " / " + priceRange);
        }
    }

    /**
     * Shows or hides the resume-order bar for the current order mode's cart. It does nothing when
     * the binding is null and returns early when the fragment is inactive.
     */
    public void updateResumeOrderBar() {
        int step = flowIndex + 67;
        int index = step % 128;
        flowCounter = index;
        if (resumeOrderBinding != null) {
            index += 25;
            flowIndex = index % 128;
            if (index % 2 != 0) {
                boolean active = isActive();
                int failure = 66 / 0;
                if (!active) {
                    int exitStep = flowCounter + 39;
                    flowIndex = exitStep % 128;
                    return;
                }
            } else if (!isActive()) {
                int exitStep = flowCounter + 39;
                flowIndex = exitStep % 128;
                return;
            }
            // show resume order bar

            String poiInfo = "";
            // Modes are checked in the order takeaway, pickup, delivery; only the first matching
            // mode's cart is considered.
            if (isTakeawayMode()) {
                int takeawayStep = flowIndex + 5;
                flowCounter = takeawayStep % 128;
                PoiModel poi = TakeawayCartManager.getInstance().getPoi();
                if (poi != null) {
                    if (!TextUtils.isEmpty(poi.name)) {
                        poiInfo += poi.name;
                    }
                    if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
                        poiInfo += " (" + poi.district.getName() + ")";
                        int districtStep = flowIndex + 53;
                        flowCounter = districtStep % 128;
                    }
                    String resumeOrderText = getString(R.string.takeaway_listing_resume_order_bar, poiInfo);
                    SpannableString spannableString = new SpannableString(resumeOrderText);
                    // The POI text is found with indexOf to bold it. With an empty poiInfo,
                    // indexOf returns 0 and the span covers no characters.
                    int start = resumeOrderText.indexOf(poiInfo);
                    spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), start, start + poiInfo.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                    resumeOrderBinding.resumeLabel.setTextColor(getResources().getColor(R.color.or));
                    resumeOrderBinding.messageText.setText(spannableString);
                    resumeOrderBinding.container.setVisibility(View.VISIBLE);
                    resumeOrderBinding.container.setOnClickListener(v -> {
                        // The POI is fetched asynchronously on click, so activity is checked again
                        // in the callback before navigating; a null result opens nothing.
                        TakeawayCartManager.getInstance().fetchPoi(resumePoi -> {
                            int callbackStep = flowIndex + 57;
                            flowCounter = callbackStep % 128;
                            if (callbackStep % 2 == 0) {
                                isActive();
                                throw null;
                            }
                            if (isActive() && resumePoi != null) {
                                OrderNavigator.resumeOrder(requireContext(), resumePoi, mRegionID, 1, getSourceTag());
                                int openedStep = flowCounter + 71;
                                flowIndex = openedStep % 128;
                            }
                        });
                        int clickStep = flowIndex + 7;
                        flowCounter = clickStep % 128;
                    });
                } else {
                    // nothing to resume, hide resume order bar
                    resumeOrderBinding.container.setVisibility(View.GONE);
                }
            } else if (isPickupMode()) {
                int pickupStep = flowIndex + 101;
                flowCounter = pickupStep % 128;
                PoiModel poi = PickupCartManager.getInstance().getPoi();
                if (poi != null) {
                    if (!TextUtils.isEmpty(poi.name)) {
                        poiInfo += poi.name;
                    }
                    if (poi.district != null) {
                        int districtStep = flowCounter + 103;
                        flowIndex = districtStep % 128;
                        if (districtStep % 2 != 0) {
                            TextUtils.isEmpty(poi.district.getName());
                            throw null;
                        }
                        if (!TextUtils.isEmpty(poi.district.getName())) {
                            poiInfo += " (" + poi.district.getName() + ")";
                        }
                    }
                    String resumeOrderText = getString(R.string.takeaway_listing_resume_order_bar, poiInfo);
                    SpannableString spannableString = new SpannableString(resumeOrderText);
                    int start = resumeOrderText.indexOf(poiInfo);
                    spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), start, start + poiInfo.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    resumeOrderBinding.resumeLabel.setTextColor(getResources().getColor(R.color.o));
                    resumeOrderBinding.messageText.setText(spannableString);
                    resumeOrderBinding.container.setVisibility(View.VISIBLE);
                    resumeOrderBinding.container.setOnClickListener(v -> {
                        PickupCartManager.getInstance().fetchPoi(resumePoi -> {
                            if (isActive()) {
                                int activeStep = flowCounter + 3;
                                flowIndex = activeStep % 128;
                                if (resumePoi != null) {
                                    OrderNavigator.resumeOrder(requireContext(), resumePoi, mRegionID, 3, getSourceTag());
                                }
                            }
                            int callbackStep = flowCounter + 71;
                            flowIndex = callbackStep % 128;
                        });
                        int clickStep = flowCounter + 105;
                        flowIndex = clickStep % 128;
                    });
                } else {
                    // nothing to resume, hide resume order bar
                    resumeOrderBinding.container.setVisibility(View.GONE);
                }
            } else if (isDeliveryMode()) {
                // The delivery bar needs an order request, a non-null product list and a total
                // quantity above zero; otherwise it is hidden.
                PlaceOrderRequestModel orderRequestModel = DeliveryCartManager.getInstance().getOrderRequest();
                ArrayList<PlaceOrderRequestModel.Product> orderItems = DeliveryCartManager.getInstance().getProducts();
                if (orderRequestModel != null) {
                    int deliveryStep = flowCounter + 101;
                    flowIndex = deliveryStep % 128;
                    if (deliveryStep % 2 != 0) {
                        int failure = 42 / 0;
                        if (orderItems == null) {
                            resumeOrderBinding.container.setVisibility(View.GONE);
                            int exitStep = flowCounter + 39;
                            flowIndex = exitStep % 128;
                            return;
                        }
                    } else if (orderItems == null) {
                        resumeOrderBinding.container.setVisibility(View.GONE);
                        int exitStep = flowCounter + 39;
                        flowIndex = exitStep % 128;
                        return;
                    }
                    // Null product entries are skipped; quantities are summed, so a cart of two
                    // items with quantities 1 and 2 gives 3.
                    int totalQuantity = 0;
                    for (PlaceOrderRequestModel.Product item : orderItems) {
                        if (item != null) {
                            totalQuantity += item.quantity;
                        }
                    }
                    if (totalQuantity > 0) {
                        PoiModel poi = DeliveryCartManager.getInstance().getPoi();
                        // A missing POI still shows the bar, just with empty POI text.
                        if (poi != null) {
                            if (!TextUtils.isEmpty(poi.name)) {
                                poiInfo += poi.name;
                            }
                            if (poi.district != null && !TextUtils.isEmpty(poi.district.getName())) {
                                poiInfo += " (" + poi.district.getName() + ")";
                            }
                        }
                        String resumeOrderText = getString(R.string.takeaway_listing_resume_order_bar, poiInfo);
                        SpannableString spannableString = new SpannableString(resumeOrderText);
                        int start = resumeOrderText.indexOf(poiInfo);
                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), start, start + poiInfo.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        resumeOrderBinding.resumeLabel.setTextColor(getResources().getColor(R.color.delivery_theme));
                        resumeOrderBinding.messageText.setText(spannableString);
                        resumeOrderBinding.container.setVisibility(View.VISIBLE);
                        resumeOrderBinding.container.setOnClickListener(v -> {
                            int clickStep = flowCounter + 37;
                            flowIndex = clickStep % 128;
                            // The cart POI is read again at click time, not captured when the bar
                            // was built.
                            OrderNavigator.resumeOrder(requireContext(), DeliveryCartManager.getInstance().getPoi(), mRegionID, 2, getSourceTag());
                            int openedStep = flowIndex + 67;
                            flowCounter = openedStep % 128;
                            if (openedStep % 2 == 0) {
                                throw null;
                            }
                        });
                    } else {
                        // nothing to resume, hide resume order bar
                        resumeOrderBinding.container.setVisibility(View.GONE);
                    }
                } else {
                    // nothing to resume, hide resume order bar
                    resumeOrderBinding.container.setVisibility(View.GONE);
                }
            } else {
                // hide resume order bar
                resumeOrderBinding.container.setVisibility(View.GONE);
            }
        }
        int exitStep = flowCounter + 39;
        flowIndex = exitStep % 128;
    }

    /**
     * Switches the list to distance order when takeaway or dine-in filtering is on. It requires an
     * existing location fix and does nothing otherwise.
     */
    public void updateFilterSuggestion() {
        if (GpsManager.getInstance(FacebookSdk.getApplicationContext()).hasLocation()) {
            int step = flowIndex + 33;
            flowCounter = step % 128;
            // The current index resets to 0 before the list is rebuilt.
            currentIndex = 0;
            List<SearchKeyInfo> keyList = getSearchKeyInfos();
            boolean isTakeAwayOn = SearchKeyUtils.hasValue(keyList, "takeAway", "true");
            boolean isDineInOn = SearchKeyUtils.hasValue(keyList, "dineIn", "true");
            // Continues only if at least one of takeaway or dine-in is on; with both off it
            // returns before any key or view changes.
            if (!isTakeAwayOn) {
                int filterStep = flowCounter + 101;
                flowIndex = filterStep % 128;
                if (filterStep % 2 != 0) {
                    int failure = 76 / 0;
                    if (!isDineInOn) {
                        return;
                    }
                } else if (!isDineInOn) {
                    return;
                }
            }
            // Filtering is disabled and the sort key is overwritten with distance before the keys
            // are saved, so the reload uses distance order.
            setFilterEnabled(false);
            SearchKeyUtils.putValue(keyList, "sortBy", SearchSortModeEnum.Distance.toString(), false, "");
            setSearchKeyInfos(keyList);

            // The bar is hidden first, then updateResumeOrderBar decides again and may show it for
            // an active cart.
            ResumeOrderBarBinding binding = resumeOrderBinding;
            if (binding != null) {
                int bindingStep = flowIndex + 3;
                flowCounter = bindingStep % 128;
                if (bindingStep % 2 == 0) {
                    binding.container.setVisibility(35);
                } else {
                    binding.container.setVisibility(View.GONE);
                }
            }
            updateResumeOrderBar();

            // The list is cleared and shown as loading before the location request, so old results
            // are not displayed while waiting.
            resetListState();
            setLoading(true);

            // Requests a fresh location with 1000 and true as the request arguments; the list
            // reloads only from the success callback.
            GpsManager.getInstance(FacebookSdk.getApplicationContext()).requestLocationWithCode(new GpsManagerBase.LocationCallback() {
                @Override
                public void onLocationReceived(GpsManagerBase locationManager, NorviTixLocation location) {
                    // The location can arrive after the fragment is no longer active, so reloading
                    // is skipped then.
                    if (isActive()) {
                        reloadWithLocation();
                    }
                }

                @Override
                public void onLocationFailed(GpsManagerBase locationManager) {
                }
            }, 1000, true);
        }
    }
}
