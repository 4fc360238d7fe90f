/*
 * Shows a voucher detail screen made of fragments inside one activity: a detail fragment in
 * R.id.content, a head fragment in R.id.header and, on request, a content-detail overlay in
 * R.id.content_detail. Guest users are sent to ORLoginActivity first, and the detail fragment is
 * added only after a RESULT_OK login, or straight away for other users. The detail fragment
 * reports its loaded voucher and coupon through onVoucherLoaded, which caches them, updates any
 * open overlay and then creates or refreshes the head fragment. Back presses close the overlay
 * first; otherwise the activity finishes with a result code picked from the pending flags set
 * through the public setters.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherContentDetailFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailHeadFragment;
import com.belritec.util.Log;

import unnamed.CountFormatter;

public class MyVoucherDetailActivity extends NorviTixSuperActivity implements MyVoucherDetailFragment.OnVoucherLoadedListener {

    private MyVoucherDetailFragment detailFragment;
    private MyVoucherDetailHeadFragment headFragment;

    private VoucherContentDetailFragment contentDetailFragment;

    /**
     * Holds two slots, but only index 1 is written here, in initTitleBar. The same array instance
     * is handed out by getNavigationIcons, so writes by callers are seen here too.
     */
    private final Drawable[] navigationIcons = new Drawable[2];
    private ImageButton navigationButton;

    private VoucherModel mVoucherModel;
    private CouponModel mCouponModel;

    /**
     * Read only by onBackPressed, where the refund flag is checked first, so when both flags are
     * true the refund result wins.
     */
    private boolean isRefundResultPending = false;
    private boolean isUpdateResultPending = false;

    public static final int RESULT_UPDATED = 5;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. A cancelled or failed login leaves R.id.content empty, because
     * only RESULT_OK loads the detail fragment.
     */
    private ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        loadDetailFragment();
                    }
                }
            });

    /**
     * Package-private accessors that return the live button and array, not copies, so code in this
     * package can change the toolbar's navigation button and icons directly.
     */
    ImageButton getNavigationButton() {
        return navigationButton;
    }

    Drawable[] getNavigationIcons() {
        return navigationIcons;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);
        //Removing the window background
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_my_voucher_detail);

        // Guests must log in before any voucher data is requested; the detail fragment is loaded
        // from the login callback instead.
        if (AuthStore.getIsGuest()) {
            loginLauncher.launch(new Intent(this, ORLoginActivity.class));
        } else {
            loadDetailFragment();
        }
    }

    private void loadDetailFragment(){
        // The fragment receives the launching intent's extras unchanged. Because the transaction
        // uses replace, a later call swaps the fragment rather than stacking a second one.
        detailFragment = MyVoucherDetailFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, detailFragment)
                .commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The toolbar comes from the superclass and may be null; in that case navigationButton
        // stays null and navigationIcons[1] stays empty.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.profile_back_arrow_wt);

            // getNavigationIcon() may return null, so check it before use
            final Drawable drawable = toolbar.getNavigationIcon();
            // This lookup still runs when the drawable is null, so the button can be found even
            // without an icon.
            navigationButton = CountFormatter.findToolbarImageButton(toolbar, drawable);
            if (drawable != null) {
                // mutate() gives this toolbar its own drawable state, so later tinting through the
                // wrapped copy does not change other users of the same resource.
                navigationIcons[1] = DrawableCompat.wrap(drawable.mutate());
            }

            setTitle("");
        }
    }

    private void loadHeadFragment(){
        // The first call builds the head fragment from the intent extras, seeds it with the cached
        // models and adds it under R.id.header. Later calls only push the new models into the
        // existing instance. Committing with state loss allowed keeps a load that finishes after
        // onSaveInstanceState from throwing.
        if (headFragment == null) {
            headFragment = (MyVoucherDetailHeadFragment)MyVoucherDetailHeadFragment.dispatch(new Object[]{getIntent().getExtras()}, -383411342, 383411343, (int)System.currentTimeMillis());
            headFragment.setVoucher(mVoucherModel);
            headFragment.setCoupon(mCouponModel);
            getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment, VoucherDetailHeadFragment.class.getName()).commitAllowingStateLoss();
        } else {
            headFragment.showVoucherDetail(mVoucherModel,mCouponModel);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("saveState", "saveState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        try {
            // When the overlay fragment is present, back removes it and restores the main views.
            // The bottom button bar is shown again only if the detail fragment still allows the
            // redeem action.
            if (getSupportFragmentManager().findFragmentById(R.id.content_detail) != null) {
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.content_detail)).commitAllowingStateLoss();
                contentDetailFragment = null;
                findViewById(R.id.content_detail_layout).setVisibility(View.GONE);
                findViewById(R.id.appbar).setVisibility(View.VISIBLE);
                findViewById(R.id.content).setVisibility(View.VISIBLE);


                if(detailFragment.isRedeemActionEnabled()){
                    findViewById(R.id.bottom_btn_layout).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                }

            } else if (isRefundResultPending) {
                setResult(1112);
                super.onBackPressed();
            } else if(isUpdateResultPending) {
                setResult(RESULT_UPDATED);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception here is logged and swallowed, so a failing back press leaves the
            // screen as it was.
            Log.e("Error on back pressed", e);
        }
    }

    @Override
    public void onVoucherLoaded(VoucherModel voucherModel, CouponModel couponModel) {
        mVoucherModel = voucherModel;
        mCouponModel = couponModel;

        // The overlay's own arguments bundle is changed in place, so reload() sees the new
        // VOUCHER_MODEL. Only the voucher is written; the coupon reaches just the head fragment.
        Bundle bundle = null;
        if (contentDetailFragment != null) {
            bundle = contentDetailFragment.getArguments();

            if (bundle != null) {
                bundle.putParcelable("VOUCHER_MODEL", mVoucherModel);
                // Update fragment
                contentDetailFragment.reload();
            }
        }
        loadHeadFragment();
    }



    public void setRefundResultPending(boolean isRefundResultPending) {
        this.isRefundResultPending = isRefundResultPending;
    }

    public void setUpdateResultPending(boolean updateResultPending) {
        isUpdateResultPending = updateResultPending;
    }

    public void showErrorAndRefresh(int resId) {
        // The retry action refreshes data only while the detail fragment exists and reports itself
        // active.
        showConnectionError(resId, view -> {
            if (detailFragment != null && detailFragment.isActive()) {
                detailFragment.refreshData();
            }
        });
    }

    /**
     * Hides the bottom bar, app bar and main content, then shows the overlay container and adds a
     * new VoucherContentDetailFragment built from the given bundle. The overlay toolbar's back
     * icon calls onBackPressed, so it closes the overlay the same way the system back does.
     */
    public void showContentDetail(Bundle bundle){
        findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
        findViewById(R.id.appbar).setVisibility(View.GONE);
        findViewById(R.id.content).setVisibility(View.GONE);
        findViewById(R.id.content_detail_layout).setVisibility(View.VISIBLE);
        contentDetailFragment = VoucherContentDetailFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.content_detail,contentDetailFragment).commitAllowingStateLoss();

        Toolbar toolbar = findViewById(R.id.content_toolbar_layout);
        toolbar.setNavigationIcon(R.drawable.common_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setTitle(R.string.voucher_sr2_voucher_detail);
    }

    /**
     * Does nothing until onVoucherLoaded has created the head fragment;
     * MyVoucherDetailFragmentListener calls it after a short delay.
     */
    public void refreshHeadFragment(){
        if(headFragment != null){
            headFragment.loadData();
        }

    }
}
