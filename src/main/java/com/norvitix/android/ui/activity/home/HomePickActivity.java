/*
 * Hosts one picker screen, chosen by the pick type in the launching intent: a grid fragment for
 * Cuisine or the district fragment for Location. Both fragments are added under fixed tags. The
 * toolbar's save action looks them up by those tags and forwards the save. Static fields here are
 * read and written by the district fragment during taps. A coach mark is placed near the toolbar's
 * right end once the toolbar has a real size.
 */
package com.norvitix.android.ui.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.util.ArrayList;

import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.CommonUtils;

public class HomePickActivity extends NorviTixSuperActivity {
    private int pickType;
    public ArrayList<ChoiceModel> choices;
    /**
     * Upper bound on picks, checked by HomePersonalizeFragment.onItemClicked.
     */
    public static final int MAX_SELECTION = 20;
    public static final int REQUEST_CODE = 3;
    /**
     * Static, so it is shared across instances. HomePersonalizeFragment.onItemClicked sets and
     * clears it.
     */
    public static boolean changed = false;
    /** Set while the pick limit is reached: tiles then keep their border on click. */
    public static boolean LIMIT = false;
    @Override
    public void initView(Bundle savedInstanceState) {
        // These extras use the same keys the fragments read from their arguments. A missing pick
        // type defaults to 0.
        choices = getIntent().getParcelableArrayListExtra("HOME_PERSONALLIZE");
        pickType = getIntent().getIntExtra("Hop Picks", 0);
        setContentView(R.layout.activity_home_personalpick);

        // Any pick type other than Cuisine or Location adds no fragment, so the save action finds
        // nothing.
        if (pickType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            HomeGridFragment fragment = new HomeGridFragment();
            transaction.replace(R.id.container, fragment.newInstance(choices, pickType), "HomeGridFragment").commit();
        }else if(pickType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            HomePersonalizeFragment fragment = new HomePersonalizeFragment();
            transaction.replace(R.id.container, fragment.newInstance(choices, pickType), "HomePersonalizeFragment").commit();

        }
    }

    @Override
    public void initCoachMark(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> callback) {
        // Does nothing without a toolbar, and then the callback is never invoked.
        if (toolbar != null){
            toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Waits for a pass where the toolbar has a non-zero size, so the coach mark
                    // coordinates are meaningful.
                    if (toolbar.getHeight() <= 0 || toolbar.getWidth() <= 0){
                        return;
                    }
                    // Removing the listener makes the rest run once per registration.
                    toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the activity started closing, so it
                            // returns without calling back.
                            if (isFinishing()) {
                                return;
                            }

                            int[] loc = new int[2];
                            toolbar.getLocationOnScreen(loc);
                            int distanceToEdge = CommonUtils.dpToPx(getApplicationContext(), 30);
                            // Only x is overwritten, as the toolbar width minus the 30 dp edge
                            // distance. y stays the on-screen value from getLocationOnScreen.
                            loc[0] = toolbar.getWidth() - distanceToEdge;

                            int titleResId = R.string.coach_mark_personalization_district;
                            if (pickType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                                titleResId = R.string.coach_mark_personalization_cuisine;
                            }

                            ArrayList<ImageCoachMarkModel> items = new ArrayList<>();
                            items.add(new ImageCoachMarkModel(titleResId, loc[0], loc[1], distanceToEdge, toolbar.getHeight()));
                            callback.onCallback(items);
                        }
                    }, 50L);
                }
            });
        }
    }

    @Override
    public String getCoachMarkKey() {
        // Appending the pick type gives each picker its own key, e.g. pickType 1 makes the key end
        // in "_1".
        return super.getCoachMarkKey() + "_" + pickType;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_personalize, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_per_save:
                // The fragment is found by the tag used in initView. The instanceof check also
                // covers a missing fragment.
                if (pickType == HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal()) {
                    Fragment fragment = getSupportFragmentManager()
                            .findFragmentByTag("HomeGridFragment");
                    if (fragment instanceof HomeGridFragment) {
                        ((HomeGridFragment) fragment).confirmSelection();
                    }
                }else if(pickType == HomeAdapter.IndexSectionTypeEnum.Location.ordinal()){
                    Fragment fragment = getSupportFragmentManager()
                            .findFragmentByTag("HomePersonalizeFragment");
                    if (fragment instanceof HomePersonalizeFragment) {
                        ((HomePersonalizeFragment) fragment).onSave();
                    }
                }

                return true;
            default:
                break;
        }
        // Every item, handled or not, reports the event as consumed.
        return true;
    }

    @Override
    public void initTitleBar(){
        super.initTitleBar();

        this.setTitle(getString(R.string.index_personal));
    }
}
