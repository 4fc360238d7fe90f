/*
 * Hosts the region picker fragment, passing along every launch extra, and builds the action bar.
 * The search view sends query text to the fragment, and one of two menus is chosen by first-launch
 * state. Choosing the language item opens SettingLanguageActivity for a result, and RESULT_OK
 * clears the initialised flag and restarts the home activity. When the intent carries
 * selectTempRegion as true, both menu methods fall back to the base behaviour.
 */
package com.norvitix.android.ui.activity.settings.region;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.settings.language.SettingLanguageActivity;
import com.belritec.util.Log;

import java.lang.reflect.Field;

import unnamed.CommonUtils;

public class RegionPickerActivity extends NorviTixSuperActivity {

    //key
    public static final String RESULT_KEY = "REGION_ID_SELECTION_RESULT_KEY";
    public static final String AUTO_SELECT_SINGLE_REGION_OR_EXPAND_GROUP_KEY = "AUTO_SELECT_SINGLE_REGION_OR_EXPAND_GROUP";
    public static final String AUTO_SELECT_SINGLE_REGION_KEY = "AUTO_SELECT_SINGLE_REGION";
    public static final String REQUEST_KEY = "REGION_ID_SELECTION_REQUEST_KEY";

    //code
    public static final int FIRST_LAUNCH_REGION_ID = 2346;
    public static final int PICKER_REQUEST_CODE_2345 = 2345;
    /**
     * Must match the code checked in onActivityResult for the language screen's result.
     */
    private static final int LANGUAGE_REQUEST_CODE = 1;
    private static final String TAG = RegionPickerActivity.class.getSimpleName();

    private RegionPickerFragment regionPickerFragment;

    /**
     * Stays -1 when the launching intent has no REQUEST_KEY extra.
     */
    private int requestedRegionId = -1;


    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.region_picker_activity);
        this.requestedRegionId = getIntent().getIntExtra(REQUEST_KEY, -1);
        regionPickerFragment = RegionPickerFragment.newInstance();
        // The fragment gets the launch extras unchanged, REQUEST_KEY included.
        regionPickerFragment.setArguments(this.getIntent().getExtras());
        // commitAllowingStateLoss does not throw if the activity state is already saved, at the
        // cost of the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, regionPickerFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A temporary region selection shows no search or language menu.
        if (getIntent().getBooleanExtra("selectTempRegion", false)) {
            return super.onCreateOptionsMenu(menu);
        }
        MenuInflater inflater = getMenuInflater();
        if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().isFirstLaunch() || this.requestedRegionId == FIRST_LAUNCH_REGION_ID) {
            inflater.inflate(R.menu.menu_region_first_launch, menu);
        } else {
            inflater.inflate(R.menu.menu_region, menu);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search_region);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                // All styling sits in one try, so any failure, such as a missing view or field,
                // logs once and skips the remaining styling while search keeps working.
                try {
                    ImageView searchBackground = searchView.findViewById(R.id.search_button);
                    searchBackground.setImageResource(R.drawable.common_search);
                    searchBackground.setPadding(0, 0, ((Integer) CommonUtils.dispatch(new Object[]{this, Integer.valueOf(-20)}, -1099337556, 1099337559, -20)).intValue(), 0);
                    // Disable and hide the close button, which SearchView keeps private
                    Field searchField = SearchView.class.getDeclaredField("mCloseButton");
                    searchField.setAccessible(true);
                    ImageView closeButton = (ImageView) searchField.get(searchView);
                    // The private field may hold null, in which case the button is left as it is.
                    if (closeButton != null) {
                        closeButton.setEnabled(false);
                        // Swapping in a transparent drawable hides the disabled button without
                        // removing it from the layout.
                        closeButton.setImageDrawable(getResources().getDrawable(R.drawable.transparent_background));
                    }
                    final View searchPlate = searchView.findViewById(R.id.search_plate);
                    // MULTIPLY tints the plate's existing background with the bgy colour rather
                    // than replacing it.
                    searchPlate.getBackground().setColorFilter(getResources().getColor(R.color.bgy), PorterDuff.Mode.MULTIPLY);
                    searchPlate.setPadding(((Integer) CommonUtils.dispatch(new Object[]{this, Integer.valueOf(-8)}, -1099337556, 1099337559, -8)).intValue(), 0, 0, 0);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)searchPlate.getLayoutParams();
                    layoutParams.setMargins(0, 0, ((Integer) CommonUtils.dispatch(new Object[]{this, Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue(),0);
                    searchPlate.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    LogManager.error(TAG , "Can't update the search icon");
                }

                // Kept in its own try so a failure here does not stop the query listener below
                // from being attached.
                try {
                    final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                    if (null != searchManager) {
                        // Looks up the search configuration declared for this activity's
                        // component; the system returns null when none is declared.
                        SearchableInfo info = searchManager.getSearchableInfo(getComponentName());

                        searchView.setSearchableInfo(info);
                    }
                } catch (Exception ex) {
                    Log.e("Error on set search view searchable info", ex);
                }

                // The fragment handles query text directly, so it must stay a
                // SearchView.OnQueryTextListener.
                searchView.setOnQueryTextListener(regionPickerFragment);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same guard as in onCreateOptionsMenu, so the language item is never handled for a
        // temporary region selection.
        if (getIntent().getBooleanExtra("selectTempRegion", false)) {
            return super.onOptionsItemSelected(item);
        }

        if (item.getItemId() == R.id.action_language) {
            Intent languageActivityIntent = new Intent(this, SettingLanguageActivity.class);
            startActivityForResult(languageActivityIntent, LANGUAGE_REQUEST_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SettingLanguageActivity sets RESULT_OK only during first launch when the language
        // actually changed.
        if (requestCode == LANGUAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Cleared before restarting, as the language fragment does, so the home activity
            // starts from an uninitialised state.
            NorviTixApplication.isInitialized = false;
            restartHomeActivity();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.setting_select_location);
    }
}
