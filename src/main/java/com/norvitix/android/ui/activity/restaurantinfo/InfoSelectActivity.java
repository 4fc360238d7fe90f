/*
 * Lets the user edit one piece of restaurant information, chosen by an integer info type, and
 * hands the edited value back to the calling fragment. startForResult packs the type and any
 * existing content, list or address into the intent extras. initView reads the type back, picks a
 * list, text-input or address fragment, and passes that fragment the same extras. When the
 * continue action fires, submitResult reads the value from that fragment, stores it under the
 * type's decimal string as key, and finishes with RESULT_OK. The info type is also the request
 * code, so the caller can tell which field came back.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;

public class InfoSelectActivity extends NorviTixSuperActivity {

    /**
     * Info type codes. Each one is used as the request code, as the "mInfoType" extra and, as a
     * decimal string, as the result key; for example, payment (7) comes back under "7".
     */
    public static final int INFO_ADDRESS = 1;
    public static final int INFO_SPECIAL = 2;
    public static final int INFO_TELEPHONE = 3;
    public static final int INFO_CUISINE = 4;
    public static final int INFO_DISH_OR_POI_TYPE = 5;
    public static final int INFO_OPENING_HOURS = 6;
    public static final int INFO_PAYMENT = 7;
    public static final int INFO_DETAILS = 8;
    public static final int INFO_TYPE_9 = 9;
    public static final int INFO_TYPE_10 = 10;

    /**
     * Read from the intent in initView, defaulting to INFO_DETAILS; the title and the
     * result-building steps both branch on it.
     */
    private int infoType;

    /**
     * Set in initView and cast back in submitResult to read what the user entered.
     */
    public NorviTixSuperFragment currentFragment;

    /**
     * The caller must be a fragment attached to an activity: the intent is built from its
     * activity, and the result is delivered back to this fragment through startActivityForResult.
     */
    public static void startForResult(Fragment context, int infoType, PoiModel model, Address address, String infoContent, ArrayList outInfoList) {

        Intent intent = new Intent(context.getActivity(), InfoSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mInfoType", infoType);
        // Content is only stored when non-empty, so the receiving fragment finds no "mInfoContent"
        // key rather than an empty string.
        if (!TextUtils.isEmpty(infoContent)) {
            bundle.putString("mInfoContent", infoContent);
        }

        // The list is forwarded only for the special-conditions and payment types; for any other
        // type a non-null list is ignored.
        if (outInfoList != null) {
            if (infoType == INFO_SPECIAL) {
                bundle.putParcelableArrayList("mInfoList", outInfoList);

                if (model != null && model.conditions != null
                        && outInfoList == null) {
                    bundle.putParcelableArrayList("mInfoSupportList",
                            model.conditions);
                }
            } else if (infoType == INFO_PAYMENT) {
                bundle.putParcelableArrayList("mInfoList", outInfoList);

                if (model != null && model.payments != null
                        && outInfoList == null) {
                    bundle.putParcelableArrayList("mInfoSupportList",
                            model.payments);
                }
            }
        }

        // An address is forwarded only for INFO_ADDRESS; other types drop it even when it is
        // non-null.
        if (infoType == INFO_ADDRESS && address != null) {
            bundle.putParcelable("mInfoAddress", address);
        }

        intent.putExtras(bundle);

        // The info type doubles as the request code
        context.startActivityForResult(intent, infoType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_restaurant_info);

        // getExtras is dereferenced directly, so this activity relies on being launched with
        // extras, as startForResult does. A missing "mInfoType" falls back to INFO_DETAILS.
        infoType = getIntent().getExtras().getInt("mInfoType",
                INFO_DETAILS);

        if (infoType == INFO_TELEPHONE || infoType == INFO_PAYMENT
                || infoType == INFO_SPECIAL) {
            currentFragment = new InfoListFragment();
        } else if (infoType == INFO_DETAILS || infoType == INFO_OPENING_HOURS) {
            currentFragment = new InfoInputFragment();
        } else if (infoType == INFO_ADDRESS) {
            currentFragment = new RestaurantRegistrationFragment();
        }

        // The fragment gets the whole extras bundle as arguments, including "mInfoType" and
        // whichever of "mInfoContent", "mInfoList" and "mInfoAddress" were set.
        currentFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, currentFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        // Uses the infoType read in initView; types with no case in getTitle get an empty title.
        setTitle(getTitle(infoType));
    }

    /**
     * Maps a type to its localized title. Unmatched types, such as INFO_TYPE_9 and INFO_TYPE_10,
     * return "".
     */
    private String getTitle(int infoType) {
        String title = "";

        switch (infoType) {
            case InfoSelectActivity.INFO_ADDRESS:
                title = getString(R.string.reportpoi_address);
                break;
            case InfoSelectActivity.INFO_CUISINE:
                title = getString(R.string.reportpoi_common_cuisine);
                break;
            case InfoSelectActivity.INFO_DISH_OR_POI_TYPE:
                title = getString(R.string.reportpoi_common_dishorpoitype);
                break;
            case InfoSelectActivity.INFO_DETAILS:
                title = getString(R.string.reportpoi_details);
                break;
            case InfoSelectActivity.INFO_OPENING_HOURS:
                title = getString(R.string.reportpoi_openinghours);
                break;
            case InfoSelectActivity.INFO_TELEPHONE:
                title = getString(R.string.reportpoi_telephone);
                break;
            case InfoSelectActivity.INFO_SPECIAL:
                title = getString(R.string.reportpoi_filter_special);
                break;
            case InfoSelectActivity.INFO_PAYMENT:
                title = getString(R.string.reportpoi_paymentmethod);
                break;
        }

        return title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_continue, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the continue action submits. The event is still passed to super, so other items
        // keep the base class handling.
        if (item.getItemId() == R.id.action_continue) {
            submitResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the result from the current fragment's state. Each cast is guarded by instanceof, so
     * a fragment of another class leaves that key out instead of throwing. Cuisine and dish types
     * add nothing, yet still finish with RESULT_OK.
     */
    private void submitResult() {
        Bundle bundle = new Bundle();

        switch (infoType) {
            case InfoSelectActivity.INFO_ADDRESS:
                if (currentFragment instanceof RestaurantRegistrationFragment) {
                    RestaurantRegistrationFragment fragment = (RestaurantRegistrationFragment) currentFragment;
                    // For the address type the key is "1", and the value is the fragment's Address
                    // parcelable.
                    bundle.putParcelable(Integer.toString(infoType), fragment.getAddress());
                }

                break;
            case InfoSelectActivity.INFO_CUISINE:
                break;
            case InfoSelectActivity.INFO_DISH_OR_POI_TYPE:

                break;
            case InfoSelectActivity.INFO_DETAILS:
                InfoInputFragment detailsfragment = null;

                if (currentFragment instanceof InfoInputFragment){
                    detailsfragment = (InfoInputFragment) currentFragment;
                    bundle.putString(Integer.toString(infoType),
                            detailsfragment.getInputText());
                }
                break;
            case InfoSelectActivity.INFO_OPENING_HOURS:
                InfoInputFragment openingHourfragment = null;

                if (currentFragment instanceof InfoInputFragment){
                    openingHourfragment = (InfoInputFragment) currentFragment;
                    bundle.putString(Integer.toString(infoType),
                            openingHourfragment.getInputText());
                }
                break;
            case InfoSelectActivity.INFO_TELEPHONE:
                if (currentFragment instanceof InfoListFragment){
                    bundle.putString(Integer.toString(infoType),
                            "55501234, 5550123");
                }
                break;
            case InfoSelectActivity.INFO_SPECIAL:
                InfoListFragment specialFragment = null;

                if (currentFragment instanceof InfoListFragment){
                    specialFragment = (InfoListFragment) currentFragment;
                    // The selected items come back as a parcelable list under "2".
                    bundle.putParcelableArrayList(Integer.toString(infoType),
                            specialFragment.getItems());
                }
                break;
            case InfoSelectActivity.INFO_PAYMENT:
                InfoListFragment paymentFragment = null;

                if (currentFragment instanceof InfoListFragment){
                    paymentFragment = (InfoListFragment) currentFragment;
                    bundle.putParcelableArrayList(Integer.toString(infoType),
                            paymentFragment.getItems());

                    // Free-text payment info goes under the fixed key "otherPayment", and only
                    // when it is non-empty.
                    if(!TextUtils.isEmpty(paymentFragment.getExtraInfo())) {
                        bundle.putString("otherPayment", paymentFragment.getExtraInfo());
                    }
                }
                break;
        }

        // The result bundle is merged into the launching intent, so the caller receives the
        // original extras, such as "mInfoType", alongside the new key.
        setResult(RESULT_OK, getIntent().putExtras(bundle));
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On each touch down, if isShouldHideInput accepts the focused view and the event, the
        // soft keyboard is hidden and focus is cleared. The touch is then dispatched normally
        // either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
