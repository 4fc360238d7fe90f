/*
 * Lets the user pick a region from grouped lists of CountryModel entries, which a search box can
 * filter, and ends the host activity with that choice. initView reads the launch arguments, may
 * auto-select a preselected region, then builds the adapter and the click listeners. Search text
 * goes to the adapter's filter, and filtered groups come back through onPublishResults. Every
 * selection path ends in selectRegion. It first writes the country's value through
 * setCountryField, then either returns the region id as the activity result or saves it in the
 * setting manager, and finishes the activity.
 */
package com.norvitix.android.ui.activity.settings.region;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AdsManager;
import unnamed.ClassResolver;
import unnamed.RegionChangeHandler;
import unnamed.StringUtils;

/**
 * Acts as its own search listener and as the RegionFilter publish callback, so filtering the
 * adapter loops back into this fragment.
 */
public class RegionPickerFragment extends NorviTixSuperFragment implements SearchView.OnQueryTextListener, RegionFilter.OnPublishResultsListener{

    /**
     * onPublishResults has a parameter with the same name, so that method reaches this field
     * through RegionPickerFragment.this.
     */
    private ExpandableListView regionList;
    private TextView currentLocationText;
    private View currentRegionContainer;
    /**
     * Stays -1 unless the arguments supply one. Only the value 2346 makes selectRegion return the
     * id in the result Intent instead of saving it.
     */
    private int requestCode = -1;
    /**
     * -1 means nothing was preselected. initView later replaces -1 with the inherited mRegionID,
     * so the list opens on the current region.
     */
    private int selectedRegionId = -1;
    /**
     * True when no region was preselected in the arguments.
     */
    private boolean noRegionPreselected = true;
    private RegionListAdapter adapter;
    /**
     * Goes into the "Sr:" part of each CHANGELOCATION analytics label. It stays empty when the
     * arguments omit "GASource".
     */
    private String gaSource = "";
    private static final String TAG = "RegionPickerFragment";

    /**
     * Sets no arguments, so initView finds getArguments() null and every field keeps its default.
     */
    public static RegionPickerFragment newInstance() {
        return new RegionPickerFragment();
    }

    // Writes the region's value into field "x" of a class resolved at runtime, then reloads the config.
    public static void setCountryField(String code) {
        // Any reflection failure in a case, such as a missing field "x", is caught below and
        // logged. The reload after the switch is then skipped.
        try{
            Class<?> targetClass;
            // A null code makes this string switch throw a NullPointerException. The catch below
            // logs it, and the reload does not run.
            switch (code){
                case "jp": {
                    int first = ImageFormat.getBitsPerPixel(0) + 13;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    targetClass = (Class<?>) ClassResolver.resolve(first,
                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (AndroidCharacter.getMirror('0') + 13441));
                    // Passing null as the target means "x" is written as a static field of the
                    // resolved class.
                    targetClass.getField("x").set(null, "1012872");
                    break;
                }

                // "in" and "id" each write their own value. Every other listed code writes
                // "1012872".
                case "in":
                    targetClass = (Class<?>) ClassResolver.resolve(TextUtils.indexOf("", "") + 12,
                            ViewConfiguration.getTapTimeout() >> 16,
                            (char) (13488 - TextUtils.indexOf("", '0', 0)));
                    targetClass.getField("x").set(null, "32775800");
                    break;

                // "mo" falls through to "hk", so both codes share the same resolution and value.
                case "mo":
                case "hk":
                    targetClass = (Class<?>) ClassResolver.resolve(12 - (android.os.Process.myTid() >> 22),
                            ViewConfiguration.getMinimumFlingVelocity() >> 16,
                            (char) (13489 - ExpandableListView.getPackedPositionGroup(0L)));
                    targetClass.getField("x").set(null, "1012872");
                    break;

                case "cn":
                    targetClass = (Class<?>) ClassResolver.resolve(12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            Gravity.getAbsoluteGravity(0, 0),
                            (char) (13489 - Color.argb(0, 0, 0, 0)));
                    targetClass.getField("x").set(null, "1012872");
                    break;

                case "ph": {
                    int first = 12 - TextUtils.getTrimmedLength("");
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    targetClass = (Class<?>) ClassResolver.resolve(first,
                            1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13489));
                    targetClass.getField("x").set(null, "1012872");
                    break;
                }

                case "sg": {
                    int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
                    float minVolume = AudioTrack.getMinVolume();
                    targetClass = (Class<?>) ClassResolver.resolve(first,
                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13489));
                    targetClass.getField("x").set(null, "1012872");
                    break;
                }

                case "my":
                    targetClass = (Class<?>) ClassResolver.resolve(12 - Color.alpha(0),
                            -1 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (13488 - MotionEvent.axisFromString("")));
                    targetClass.getField("x").set(null, "1012872");
                    break;

                case "th": {
                    int first = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    targetClass = (Class<?>) ClassResolver.resolve(first,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13489));
                    targetClass.getField("x").set(null, "1012872");
                    break;
                }

                case "tw": {
                    int first = (android.os.Process.myPid() >> 22) + 12;
                    int argb = Color.argb(0, 0, 0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    targetClass = (Class<?>) ClassResolver.resolve(first, argb,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13488));
                    targetClass.getField("x").set(null, "1012872");
                    break;
                }

                case "id":
                    targetClass = (Class<?>) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 12,
                            View.MeasureSpec.getMode(0),
                            (char) (13488 - MotionEvent.axisFromString("")));
                    targetClass.getField("x").set(null, "55756893");
                    break;

                // An unlisted code changes no field, but the reload below still runs.
                default:
                    break;
            }
            // This runs after the field write so the reload sees the new value: the ad unit paths
            // are rebuilt under the country's ad network code.
            AdsManager.getInstance().resetFields();
        }catch (Exception ex){
            // Errors are only logged, so a failed write never stops selectRegion from setting the
            // result and finishing.
            Log.e("error", ex);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default handling. Filtering already
        // happens on each text change.
        Log.d("onQueryTextSubmit=" + query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("onQueryTextChange=" + newText);
        // The filter runs asynchronously, and its result reaches onPublishResults rather than this
        // method.
        adapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        // Both flags default to false, so with no arguments the auto-selection block below never
        // runs.
        boolean autoSelectSingleRegion = false;
        boolean autoSelectSingleRegionOrExpandGroup = false;
        if (getArguments() != null) {
            requestCode = getArguments().getInt("REGION_ID_SELECTION_REQUEST_KEY", -1);
            selectedRegionId = getArguments().getInt("REGION_ID_SELECTION_RESULT_KEY", -1);
            gaSource = getArguments().getString("GASource", "");
            autoSelectSingleRegion = getArguments().getBoolean("AUTO_SELECT_SINGLE_REGION", false);
            autoSelectSingleRegionOrExpandGroup = getArguments().getBoolean("AUTO_SELECT_SINGLE_REGION_OR_EXPAND_GROUP", false);
        }
        // This is computed before the -1 fallback to mRegionID further down, so it reflects only
        // what the arguments supplied.
        noRegionPreselected = selectedRegionId == -1;

        // Auto-selection needs a preselected id and at least one of the two flags.
        if(getActivity() != null && selectedRegionId != -1 && (autoSelectSingleRegion || autoSelectSingleRegionOrExpandGroup)){

            List<CountryModel> parentList = null;
            CountryModel selectedRegion = null;
            // The break only leaves the inner loop. The search keeps scanning later groups and
            // keeps the last match it finds.
            for(List<CountryModel> regionCountry : RegionManager.getInstance(getActivity()).getRegionGroups()){
                for(CountryModel region : regionCountry){
                    if(region.regionId == selectedRegionId){
                        parentList = regionCountry;
                        selectedRegion = region;
                        break;
                    }
                }
            }

            // A region alone in its group is chosen even under the "or expand group" flag alone.
            // For example, with group [A], preselecting A selects it at once. If A sits in a group
            // of three, selection happens only when AUTO_SELECT_SINGLE_REGION is set; otherwise
            // its group is expanded below.
            boolean singleRegionInParent = (parentList != null && parentList.size() == 1);
            if(autoSelectSingleRegion || singleRegionInParent){
                if(selectedRegion != null){
                    // The label records the previous region and the new one. For example,
                    // mRegionID 3, source "home" and pick 7 give "CityID:3; Sr:home; Lang:…;
                    // Ver:…; RegionId:7".
                    AnalyticsTracker.getInstance()
                            .trackEvent(getActivity(),
                                    GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.CHANGELOCATION.getGaTagName(),
                                    "CityID:" + mRegionID + "; Sr:" + gaSource + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + "; RegionId:" + selectedRegion.regionId);
                    RegionChangeHandler.getInstance().onRegionChanged();
                    selectRegion(selectedRegion.regionId);
                }
            }
        }

        // If no region was preselected, the adapter highlight and the group expansion below use
        // the current region.
        if (selectedRegionId == -1) {
            selectedRegionId = mRegionID;
        }

        regionList = rootView.findViewById(R.id.expandable_list_view_region);
        currentLocationText = rootView.findViewById(R.id.textview_current_location);
        // The label shows "<current city text>: <name>", or the unknown-city text when the name is
        // empty.
        String location = RegionManager.getInstance(getActivity()).getCurrentCityName();
        if(!StringUtils.isEmpty(location)){
            location = getString(R.string.setting_select_location_current_city)
                    + ": " + location;
            currentLocationText.setText(location);
        }else{
            location = getString(R.string.setting_select_location_unknow_city);
            currentLocationText.setText(location);
        }
        currentRegionContainer = rootView.findViewById(R.id.current_region_container);
        currentRegionContainer.setOnClickListener(view -> {
            // The tap either refreshes an unknown location or selects the known current region. It
            // treats an empty label, the unknown-city label, or an empty current city name all as
            // unknown.
            if(StringUtils.isEmpty(currentLocationText.getText().toString())
                    || currentLocationText.getText().toString().equals(getString(R.string.setting_select_location_unknow_city))
                    || StringUtils.isEmpty(RegionManager.getInstance(getActivity()).getCurrentCityName())){
                // The lookup is asynchronous and only updates the label. The user must tap again
                // to select the region it finds.
                RegionManager.getInstance(getActivity().getApplicationContext()).getRegion(new RegionManager.RegionCallback() {
                    @Override
                    public void onRegion(String cityName, int regionId) {
                        // The callback may arrive after the fragment has gone, so the label is
                        // written only while isActive() holds.
                        if (RegionPickerFragment.this.isActive()) {
                            String text = !StringUtils.isEmpty(cityName)
                                    ? RegionPickerFragment.this.getString(R.string.setting_select_location_current_city) + ": " + cityName
                                    : RegionPickerFragment.this.getString(R.string.setting_select_location_unknow_city);
                            currentLocationText.setText(text);
                        }
                    }
                });
            }else{
                // The same selectRegion path sets the activity result and finishes the activity.
                selectRegion(RegionManager.getInstance(getActivity()).getCurrentRegionId());
            }
        });

        // The adapter gets selectedRegionId, already replaced by mRegionID when none was
        // preselected, and this fragment as its listener.
        adapter = new RegionListAdapter(getActivity(), selectedRegionId, this);
        regionList.setAdapter(adapter);
        regionList.setFastScrollEnabled(true);
        regionList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // This branch selects directly and consumes the click, and only when the adapter
            // reports no children yet still returns a child at index 0.
            if(adapter.getChildrenCount(groupPosition) == 0
                    && adapter.getChild(groupPosition, 0) != null){
                CountryModel region = adapter.getChild(groupPosition, 0);
                AnalyticsTracker.getInstance()
                        .trackEvent(getActivity(),
                                GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.CHANGELOCATION.getGaTagName(),
                                "CityID:" + mRegionID + "; Sr:" + gaSource + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + "; RegionId:" + region.regionId);
                RegionChangeHandler.getInstance().onRegionChanged();
                selectRegion(region.regionId);
                // Returning true stops the list from expanding or collapsing the group.
                return true;
            }else{
                TextView textView = v.findViewById(R.id.text_view_title);
                if(textView != null){
                    // The icon is chosen from the state before the default toggle runs. An
                    // expanded group, which is about to collapse, gets the "hide" drawable.
                    int drawable = parent.isGroupExpanded(groupPosition) ? R.drawable.sr1_closed_restaurant_hide : R.drawable.sr1_closed_restaurant_show;
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(drawable), null);
                }
            }

            // Returning false lets ExpandableListView toggle the group after the icon change.
            return false;
        });

        // A tapped child is logged, announced to RegionChangeHandler and then selected. The click
        // is consumed even when getChild returns null.
        regionList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            CountryModel region = adapter.getChild(groupPosition, childPosition);
            if(region != null) {
                AnalyticsTracker.getInstance()
                        .trackEvent(getActivity(),
                                GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.CHANGELOCATION.getGaTagName(),
                                "CityID:" + mRegionID + "; Sr:" + gaSource + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION + "; RegionId:" + region.regionId);
                RegionChangeHandler.getInstance().onRegionChanged();

                selectRegion(region.regionId);
            }
            return true;
        });

        // Expands each group that contains selectedRegionId, so the preselected or current region
        // is visible on open.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                if (selectedRegionId == adapter.getChild(i, j).regionId) {
                    regionList.expandGroup(i);
                    break;
                }
            }
        }

    }

    /**
     * This is the single exit point for every selection path; it always finishes the host activity
     * unless the fragment is already detached.
     */
    private void selectRegion(int regionId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        RegionManager regionManager = RegionManager.getInstance(activity);
        String countryCode = regionManager.getCountryCode(regionId);
        // The country field must be written before the result is set, because the activity
        // finishes right after.
        setCountryField(countryCode);

        // The result is RESULT_CANCELED only if the pick equals the current region, it is not the
        // first launch, and nothing was preselected. For example, opening with no arguments while
        // in region 5 and tapping 5 cancels. Picking 5 on the first launch returns RESULT_OK
        // instead.
        if (mRegionID == regionId && !((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().isFirstLaunch() && noRegionPreselected) {
            activity.setResult(Activity.RESULT_CANCELED, new Intent());
        } else {
            Intent data = new Intent();
            // With request code 2346 the caller receives the id under
            // REGION_ID_SELECTION_RESULT_KEY and nothing is saved here. Any other code saves the
            // region id and the inherited mCountryId in the setting manager instead.
            if (requestCode == 2346) {
                data.putExtra("REGION_ID_SELECTION_RESULT_KEY", regionId);
            } else {
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().setRegionId(regionId);
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().setCountryId(mCountryId);
            }
            // In the saving branch the Intent carries no extras, so callers learn the new region
            // from the setting manager.
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }

    @Override
    public int getRootViewLayoutId() {
        // initView looks up the list, the location label and the current-region container through
        // rootView from this layout.
        return R.layout.region_select_fragment;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPublishResults(String location, List<List<CountryModel>> regionList) {
        // This replaces the adapter's data with the filtered groups, so the list shows only what
        // matched the query.
        adapter.setAllCountryModels(regionList);
        // Expands every non-empty group so matches are visible without tapping. Empty groups keep
        // their current state.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (adapter.getChildrenCount(i) > 0)
                RegionPickerFragment.this.regionList.expandGroup(i);
        }
    }
}
