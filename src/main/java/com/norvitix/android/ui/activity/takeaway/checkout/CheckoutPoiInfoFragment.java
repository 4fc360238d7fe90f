/*
 * Shows the selected restaurant's door photo, name, address and a walking-distance pill at the top
 * of a checkout screen, inside an app bar owned by the host CheckoutFormActivity. loadData fills
 * the views from the fragment arguments and chooses one distance state: hidden, an overseas
 * notice, a precomputed walking distance, a live location lookup, or a clickable prompt to enable
 * location. requestLocation and updateWalkingDistance update that pill later. After each of these
 * changes, setupLayoutListener waits for the next layout pass, sizes the app bar and map
 * background from the measured views, and rebuilds the scrim and elevation listeners. onResume and
 * onPause attach and detach those listeners.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.app.ActivityCompat;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.WalkingDistanceDialog;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.GpsCallbackDefaults;
import unnamed.LoadingCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.SpannableHelper;
import unnamed.CountFormatter;

public class CheckoutPoiInfoFragment extends NorviTixSuperFragment {

    // constants
    private static final String KEY_POI_MODEL = "poiModel";
    /**
     * When this argument is true, initView clears the toolbar title and loadData hides the
     * distance pill before any region or location check.
     */
    private static final String KEY_IS_SHOW_TOP_POI_LAYOUT_AND_HIDE_DISTANCE = "is_show_top_poi_layout_and_hide_distance";
    /**
     * Optional precomputed PoiDistanceModel argument; when present, loadData uses it and does not
     * request a location.
     */
    private static final String KEY_WALKING_DISTANCE_MODEL = "walking_distance_model";
    /**
     * Only the value "dinein" changes behaviour: it selects the red colour for the clickable
     * location prompt instead of the default colour.
     */
    private static final String KEY_CHECKOUT_TYPE = "checkout_type";

    /**
     * Size inputs passed to CommonUtils.dispatch for the pill height and the app bar height sums.
     */
    private static final int DP22 = 22;
    private static final int DP16 = 16;
    private static final int DP11 = 11;
    /**
     * Converted with TypedValue.applyDimension in COMPLEX_UNIT_DIP, so on a display with density 3
     * it becomes 405 pixels.
     */
    private static final int PIXEL135 = 135;
    /**
     * Request code for the system location settings screen, matched again in onActivityResult.
     */
    private static final int RC_LOCATION_SETTINGS = 32534;

    private NetworkImageView doorPhotoView;
    private TextView nameText;
    private TextView addressText;
    private TextView distanceText;
    private TextView gpsOffStatusText;
    private TextView toolbarText;
    private View poiLayout;
    private View containerView;
    private View mapBackground;
    private AppBarLayout appBarLayout;
    private ProfileOnOffsetChangedListener scrimColorListener;
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;
    private CollapsingToolbarLayout collapsingToolbar;
    private FrameLayout doorPhotoLayout;

    /**
     * Heights in pixels, read in initView and setupLayoutListener and combined there into the
     * scrim trigger offsets.
     */
    private int statusBarHeight;
    private int toolbarHeight;
    private int appBarHeight;

    private PoiModel poiModel;
    /**
     * Set to true when a location fetch starts, and back to false on a distance response or on a
     * failed permission request.
     */
    private boolean isLocationRequesting;


    /**
     * The bundle must contain the poi model under KEY_POI_MODEL; loadData calls getArguments()
     * without a null check.
     */
    public static CheckoutPoiInfoFragment newInstance(Bundle arguments) {
        CheckoutPoiInfoFragment fragment = new CheckoutPoiInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        // The toolbar, app bar and title view belong to the host activity rather than to rootView,
        // and the cast below requires that host to be a CheckoutFormActivity.
        collapsingToolbar = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");

        statusBarHeight = ((CheckoutFormActivity) getActivity()).getStatusBarHeight();
        // Taken from layout params rather than a measured height, so the value is available before
        // the first layout pass.
        toolbarHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;
        containerView = rootView.findViewById(R.id.container);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        mapBackground = rootView.findViewById(R.id.bg_map);
        doorPhotoView = (NetworkImageView) rootView.findViewById(R.id.poi_door_photo);
        nameText = (TextView) rootView.findViewById(R.id.poi_name);
        addressText = (TextView) rootView.findViewById(R.id.poi_address);
        gpsOffStatusText = (TextView) rootView.findViewById(R.id.gps_off_status);
        distanceText = (TextView) rootView.findViewById(R.id.distance);

        toolbarText = (TextView) getActivity().findViewById(R.id.toolbar_text);
        Bundle bundle = getArguments();
        // With the flag set the title is blank; otherwise it shows the checkout title string.
        if (bundle != null && bundle.getBoolean(KEY_IS_SHOW_TOP_POI_LAYOUT_AND_HIDE_DISTANCE, false)) {
            toolbarText.setText("");
        } else {
            final String chekoutTitle = getString(R.string.takeaway_order_checkout);
            toolbarText.setText(chekoutTitle);
        }
        poiLayout = rootView.findViewById(R.id.poi_layout);
        doorPhotoLayout = (FrameLayout) rootView.findViewById(R.id.poi_door_photo_layout);
        setContainerClickListener();

    }

    private void setContainerClickListener() {
        // Tapping anywhere in the container opens the map for the current poiModel.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listeners are attached only while the fragment is resumed; setupLayoutListener also
        // attaches new instances after each layout.
        appBarLayout.addOnOffsetChangedListener(scrimColorListener);
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the same instances that onResume attached, so pause and resume cycles do not
        // stack duplicates.
        appBarLayout.removeOnOffsetChangedListener(scrimColorListener);
        appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_checkout_poi_info;
    }

    @Override
    public void loadData() {
        // Registered first, so the one-shot layout callback runs after the texts and visibilities
        // set below have been laid out.
        setupLayoutListener();


        // When no poi model is present, every view keeps its layout defaults and no distance state
        // is chosen.
        this.poiModel = getArguments().getParcelable(KEY_POI_MODEL);

        // The cast requires the placeholder resource to be a bitmap drawable.
        BitmapDrawable placeHolderDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto);
        doorPhotoView.setPlaceholderDrawable(placeHolderDrawable);

        if (this.poiModel != null) {
            // Without a door photo, the placeholder resource is loaded as the image itself.
            if (this.poiModel.doorPhoto != null) {
                doorPhotoView.load(this.poiModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR1_POI);
            } else {
                doorPhotoView.loadImageRes(R.drawable.sr_1_placeholder_doorphoto);
            }

            nameText.setText(this.poiModel.name);
            // Prefer displayAddress, fall back to address.
            if (!StringUtils.isNullOrEmpty(this.poiModel.displayAddress)) {
                addressText.setText(this.poiModel.displayAddress);
            } else if (!StringUtils.isNullOrEmpty(this.poiModel.address)) {
                addressText.setText(this.poiModel.address);
            } else {
                // The address line is removed entirely when both address fields are empty, so it
                // takes no height in the app bar sums.
                addressText.setVisibility(View.GONE);
            }

            // Precedence: hide flag, then a region mismatch, then a precomputed distance, then a
            // live fetch when GPS and permission are available, and otherwise the location prompt.
            if (getArguments().getBoolean(KEY_IS_SHOW_TOP_POI_LAYOUT_AND_HIDE_DISTANCE, false)) {
                distanceText.setVisibility(View.GONE);
            } else if (mRegionID != this.poiModel.regionId) {
                distanceText.setVisibility(View.VISIBLE);
                // Fixed pill height; the same DP22 value is added into appBarHeight when the pill
                // is visible.
                distanceText.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                        Integer.valueOf(DP22)}, -1099337556, 1099337559, DP22)).intValue();
                distanceText.requestLayout();
                distanceText.setBackgroundResource(R.drawable.shape_ellipse_r);

                CountryModel countryModel = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                        .getCountryByRegionId(this.poiModel.regionId);
                // The country name is looked up in nameLangDict under the name_lang_dict_key
                // string; without that entry the pill is hidden rather than shown with no name.
                if (countryModel != null && countryModel.nameLangDict != null && countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key)) != null) {
                    distanceText.setTextColor(getResources().getColor(R.color.or_cancel));
                    distanceText.setText(getString(R.string.phone_layer_overseas_message, countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key))));
                    // Clears any walking icon, because the overseas notice shows text only.
                    distanceText.setCompoundDrawablesWithIntrinsicBounds(/*left*/0, /*top*/0, /*right*/0, /*bottom*/0);
                } else {
                    distanceText.setVisibility(View.GONE);
                }
            } else if (getArguments().getParcelable(KEY_WALKING_DISTANCE_MODEL) != null) {
                updateWalkingDistance((PoiDistanceModel) getArguments().getParcelable(KEY_WALKING_DISTANCE_MODEL));
            } else if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()
                    && ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                requestLocation();
            } else {
                // The toast shows both message parts; only the first part becomes the clickable
                // span in the status text below.
                String title;
                title = getString(R.string.takeaway_checkout_location_message) + " " + getString(R.string.takeaway_checkout_location_message_2);
                Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
                gpsOffStatusText.setVisibility(View.VISIBLE);
                distanceText.setVisibility(View.GONE);

                List<SpannableHelper.SpanItem> actionItemList = new ArrayList<>();
                // State is checked again at click time: GPS off opens settings, a missing
                // permission asks the activity to request it, and otherwise the location is
                // fetched.
                final ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (!GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                            openLocationSettings();
                        } else if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                            ((CheckoutFormActivity) getActivity()).requestLocationPermission();
                        } else {
                            requestLocation();
                        }
                    }
                };
                final String itemString = getString(R.string.takeaway_checkout_location_message);
                final int itemColor;
                if ("dinein".equals(getArguments().getString(KEY_CHECKOUT_TYPE))) {
                    itemColor = R.color.red_error_bg;
                } else {
                    itemColor = R.color.or;
                }
                // The span covers the text itemString within title.
                actionItemList.add(new SpannableHelper.SpanItem(clickSpan, itemString, itemColor));
                SpannableHelper.setSpannableText(gpsOffStatusText, title, actionItemList);
            }
            // Forces a new layout so the listener registered at the start of loadData measures the
            // final state.
            poiLayout.requestLayout();
        }
    }

    private void openLocationSettings() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // The result returns through onActivityResult with RC_LOCATION_SETTINGS.
        startActivityForResult(intent, RC_LOCATION_SETTINGS);
    }

    private void openMap() {
        Sr2MapActivity.start(getNorviTixSuperActivity(), poiModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the user returns from settings, the location is fetched only if GPS is now on and
        // the fine location permission is granted.
        if (requestCode == RC_LOCATION_SETTINGS) {
            if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()
                    && ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                requestLocation();
            }
        }

        // Called for every request code, so results meant for other handlers still reach the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chain: GpsOpener obtains a location, RestaurantManager asks for the walking distance from
     * that point to this poi, and a success updates the pill.
     */
    public void requestLocation() {
        this.isLocationRequesting = true;
        GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {

            @Override
            public void onGpsAndPermissionSuccess(final NorviTixLocation location) {
                // The location is sent as the string produced by CountFormatter.getLocationString,
                // together with mRegionID and the poi id.
                RestaurantManager.getInstance().getPoiDistance(
                        mRegionID,
                        poiModel.poiId,
                        CountFormatter.getLocationString(location),
                        new IResponseHandler() {
                            @Override
                            public void onFailure(int requestCode, int responseCode, Exception error, Object payload) {
                                // The payload is cast to PoiDistanceModel on both paths; the error
                                // path ignores it.
                                handleDistanceError(requestCode, responseCode, error, (PoiDistanceModel) payload);
                            }

                            @Override
                            public void onSuccess(int requestCode, int responseCode, byte[] responseBody, Object payload) {
                                handleDistanceSuccess(requestCode, responseCode, responseBody, (PoiDistanceModel) payload);
                            }

                            public void handleDistanceSuccess(int requestCode, int responseCode, byte[] responseBody,
                                                              PoiDistanceModel poiDistance) {
                                // isActive guards against touching views after the fragment is no
                                // longer active; when it is false, isLocationRequesting stays
                                // true.
                                if (isActive()) {
                                    isLocationRequesting = false;
                                    updateWalkingDistance(poiDistance);
                                }
                            }

                            public void handleDistanceError(int requestCode, int responseCode, Exception e, PoiDistanceModel failObj) {
                                if (isActive()) {
                                    isLocationRequesting = false;
                                }
                            }
                        }, this);
            }

            @Override
            public void onPermissionRequestFailed() {
                // No distance request is made, so the pill and prompt keep their current state.
                isLocationRequesting = false;
            }

            @Override
            public void onLoadingShowing() {
                // Showing and dismissing the loading indicator, and a failed GPS enable, go to the
                // shared default handlers.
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
    }

    /**
     * Sets the pill from a distance model, from the arguments or from the network, then
     * re-measures the app bar and hides the GPS prompt.
     */
    private void updateWalkingDistance(final PoiDistanceModel poiDistance) {
        Context context = getContext();
        // A null context means the fragment is detached, and nothing is changed.
        if (context == null) {
            return;
        }
        if (poiDistance.walking != null) {
                // Integer.MAX_VALUE in distanceInMeters means the same overseas notice as a region
                // mismatch in loadData.
                if (poiDistance.walking.distanceInMeters == Integer.MAX_VALUE) {
                    distanceText.setVisibility(View.VISIBLE);
                    distanceText.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{context,
                            Integer.valueOf(DP22)}, -1099337556, 1099337559, DP22)).intValue();
                    distanceText.requestLayout();
                    distanceText.setBackgroundResource(R.drawable.shape_ellipse_r);

                    CountryModel countryModel = RegionManager.getInstance(FacebookSdk.getApplicationContext())
                            .getCountryByRegionId(this.poiModel.regionId);
                    if (countryModel != null && countryModel.nameLangDict != null && countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key)) != null) {
                        distanceText.setTextColor(context.getResources().getColor(R.color.or_cancel));
                        distanceText.setText(getString(R.string.phone_layer_overseas_message, countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key))));
                        distanceText.setCompoundDrawablesWithIntrinsicBounds(/*left*/0, /*top*/0, /*right*/0, /*bottom*/0);
                    } else {
                        distanceText.setVisibility(View.GONE);
                    }
                } else if (poiDistance.walking.distanceInMeters != -1 && poiDistance.walking.timeInSeconds != -1) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{context,
                        Integer.valueOf(DP22)}, -1099337556, 1099337559, DP22)).intValue();
                distanceText.requestLayout();

                // The threshold is 900 seconds: 900 keeps the yellow style and walking icon, while
                // 901 switches to the red style and red icon.
                if (poiDistance.walking.timeInSeconds > 60 * 15) {
                    distanceText.setTextColor(context.getResources().getColor(R.color.or_cancel));
                    distanceText.setBackground(context.getResources().getDrawable(R.drawable.shape_ellipse_r));
                    distanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walking_r, 0, 0, 0);
                } else {
                    distanceText.setTextColor(context.getResources().getColor(R.color.bgy));
                    distanceText.setBackground(context.getResources().getDrawable(R.drawable.shape_ellipse_y));
                    distanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_walking, 0, 0, 0);
                }

                // Above 100 metres the text is the formatted distance followed by the time in
                // parentheses, for example 350 m shown with its walking time.
                if (poiDistance.walking.distanceInMeters > 100) {
                    distanceText.setText(WalkingDistanceDialog.formatDistance(FacebookSdk.getApplicationContext(), poiDistance.walking) + "(" + WalkingDistanceDialog.formatTime(FacebookSdk.getApplicationContext(),
                            poiDistance.walking) + ")");
                } else {
                    // At 100 metres or less the exact value is replaced by a "<" followed by the
                    // 100-metre string.
                    distanceText.setText(
                            getString(
                                    R.string.phone_layer_walking_distance_a,
                                    "<" + getString(R.string.phone_layer_walking_distance_m, 100)
                            )
                    );
                }
            } else {
                distanceText.setVisibility(View.GONE);
            }
        } else {
            distanceText.setVisibility(View.GONE);
        }

        // Registered before the prompt is hidden below, so the next layout pass measures the
        // updated pill without the prompt.
        setupLayoutListener();

        poiLayout.requestLayout();
        gpsOffStatusText.setVisibility(View.GONE);
    }

    /**
     * Sizes the app bar for whichever status line is visible, then replaces the scrim and
     * elevation listeners using offsets derived from that height.
     */
    private void setupLayoutListener() {
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so each registration handles exactly one layout pass.
                containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Context context = getContext();
                if (context == null) {
                    return;
                }
                // The pill takes precedence; the GPS prompt is checked only when the pill is not
                // visible.
                if (distanceText.getVisibility() == View.VISIBLE) {
                    // Sums the poi layout's top padding, the measured name and address heights,
                    // the DP22 pill height and a further 12-unit gap; the map background is then
                    // shortened by the DP11 value.
                    appBarHeight = poiLayout.getPaddingTop() +
                            nameText.getMeasuredHeight() +
                            addressText.getMeasuredHeight() +
                            ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(DP22)}, -1099337556, 1099337559, DP22)).intValue() +
                            ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(12)}, -1099337556, 1099337559, 12)).intValue();
                    mapBackground.getLayoutParams().height = appBarHeight
                            - ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(DP11)}, -1099337556, 1099337559, DP11)).intValue();
                    mapBackground.requestLayout();
                    ((RelativeLayout.LayoutParams) doorPhotoLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.poi_address);
                } else if (gpsOffStatusText.getVisibility() == View.VISIBLE) {
                    ((RelativeLayout.LayoutParams) doorPhotoLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.gps_off_status);
                    // The door photo aligns with the bottom of the prompt, and the app bar uses
                    // the whole measured poi layout plus the DP16 value.
                    appBarHeight = poiLayout.getMeasuredHeight() +
                            ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(DP16)}, -1099337556, 1099337559, DP16)).intValue();
                    mapBackground.getLayoutParams().height = appBarHeight;
                    mapBackground.requestLayout();
                } else {
                    ((RelativeLayout.LayoutParams) doorPhotoLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.poi_address);
                    appBarHeight = poiLayout.getMeasuredHeight() +
                            ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(DP16)}, -1099337556, 1099337559, DP16)).intValue();
                    mapBackground.getLayoutParams().height = appBarHeight;
                    mapBackground.requestLayout();
                }
                Log.d("mAppBarHeight=", String.valueOf(appBarHeight));

                // setLayoutParams applies the new height and triggers another layout of the app
                // bar.
                ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                params.height = appBarHeight;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                appBarLayout.setLayoutParams(params);

                final int startAlpha;
                final int endAlpha;
                final int initScrimsShownTriggerOffset;
                final int keepScrimsShownTriggerOffset;
                // Example: appBarHeight 600 and 135 dip at density 3 gives 405 pixels, so the
                // result is (600 - 405) * -1 = -195.
                initScrimsShownTriggerOffset = (int) (appBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PIXEL135, context.getResources().getDisplayMetrics())) * -1;
                // Continuing the example with statusBarHeight 72 and toolbarHeight 168: 600 - 72 -
                // 168 - 195 = 165.
                keepScrimsShownTriggerOffset = appBarHeight - statusBarHeight - toolbarHeight + initScrimsShownTriggerOffset;
                startAlpha = initScrimsShownTriggerOffset;
                endAlpha = keepScrimsShownTriggerOffset;
                // The previous instances are removed before new ones are built, because this
                // method runs again after each distance update.
                appBarLayout.removeOnOffsetChangedListener(scrimColorListener);
                appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
                // Receives the two offsets as start and end values and reports colours that are
                // applied to the scrims and the title.
                scrimColorListener = ProfileOnOffsetChangedListener.newInstance(context.getResources(), null, startAlpha, endAlpha, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
                    @Override
                    public void onChanged(Drawable[] drawables, @ColorInt int contentScrimColor, @ColorInt int statusBarScrimColor, @ColorInt int offsetTitleColor) {
                        collapsingToolbar.setContentScrimColor(contentScrimColor);
                        collapsingToolbar.setStatusBarScrimColor(statusBarScrimColor);
                        toolbarText.setTextColor(offsetTitleColor);
                    }
                });

                appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        // Only when the bar is fully collapsed, meaning the offset magnitude
                        // equals the total scroll range, does it get the raised elevation; at any
                        // other offset the elevation is 0.
                        if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                            appBarLayout.setElevation(((Integer) CommonUtils.dispatch(new Object[]{context,
                                    Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue());
                        } else {
                            appBarLayout.setElevation(0f);
                        }
                    }
                };

                appBarLayout.addOnOffsetChangedListener(scrimColorListener);
                appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
            }
        });
    }
}
