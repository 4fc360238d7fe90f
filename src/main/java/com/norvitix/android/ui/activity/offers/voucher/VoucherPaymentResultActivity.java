/*
 * Shows the result of a voucher payment in an activity drawn under a transparent status bar. It
 * holds two fragments, content in R.id.content and a header in R.id.header, both built from the
 * launching intent's extras. initTitleBar keeps the toolbar's navigation button and a wrapped copy
 * of its icon, which are exposed through package-private getters. Public methods let callers
 * refresh the content, change the header and set the bookmark flag. onBackPressed returns that
 * flag to the caller as isBookmarkPoi with RESULT_OK.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.CountFormatter;

public class VoucherPaymentResultActivity extends NorviTixSuperActivity {

    private VoucherPaymentResultFragment contentFragment;
    private VoucherPaymentResultHeadFragment headerFragment;
    /**
     * Single slot filled in initTitleBar with a wrapped, mutated navigation icon; it stays null
     * when the toolbar has no icon.
     */
    private final Drawable[] navigationIconHolder = new Drawable[1];
    private ImageButton navigationButton;

    /**
     * Defaults to true, so backing out before any setBookmarkPoi call reports true.
     */
    private boolean bookmarkPoi = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // Lays content out behind the status bar; with the translucent flag cleared and bar
        // backgrounds drawn by the window, the transparent colour set next lets the layout show
        // through.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);//set an transparent status bar
        // Removes the window background so only the layout draws.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_voucher_detail);
        initContentFragment();
        initHeaderFragment();
    }

    private void initContentFragment() {
        // Built by a dispatch call that takes the intent extras; the returned object is cast to
        // the fragment type.
        contentFragment = (VoucherPaymentResultFragment) VoucherPaymentResultFragment.dispatch(new Object[]{getIntent().getExtras()}, -2136280813, 2136280814, (int) System.currentTimeMillis());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, contentFragment).commit();
    }

    private void initHeaderFragment() {
        headerFragment = VoucherPaymentResultHeadFragment.newInstance(getIntent().getExtras());
        // Unlike the content transaction, this one may commit after state is saved, accepting that
        // the change can be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.header, headerFragment).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.profile_back_arrow_wt);
            Drawable navigationIcon = toolbar.getNavigationIcon();
            navigationButton = CountFormatter.findToolbarImageButton(toolbar, navigationIcon);
            if (navigationIcon != null) {
                // mutate() keeps later tinting from affecting other users of the same drawable,
                // and wrap makes the icon tintable through DrawableCompat.
                navigationIconHolder[0] = DrawableCompat.wrap(navigationIcon.mutate());
            }
        }
        setTitle("");
    }

    public void refreshHeader() {
        if (headerFragment != null) {
            headerFragment.updateNavigationIcon();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isBookmarkPoi", bookmarkPoi);
        setResult(RESULT_OK, intent);
        finish();
    }

    ImageButton getNavigationButton() {
        return navigationButton;
    }

    Drawable[] getNavigationIconHolder() {
        return navigationIconHolder;
    }

    public void setBookmarkPoi(boolean bookmarkPoi) {
        this.bookmarkPoi = bookmarkPoi;
    }

    public void handleConnectionError(int tag) {
        // The retry action refreshes the voucher only if the content fragment exists and is still
        // active.
        showConnectionError(tag, view -> {
            if (contentFragment != null && contentFragment.isActive()) {
                contentFragment.refreshVoucher();
            }
        });
    }

    public void refreshContent() {
        contentFragment.refreshVoucher();
        // The refresh item shows only while polling, so this restarts the poll timer.
        contentFragment.startPolling();
    }

    public void updateHeaderBookmark(boolean isBookmark) {
        // Needs initHeaderFragment to have run first; the bookmark flag sets whether the header's
        // refresh menu is visible.
        headerFragment.setRefreshMenuVisible(isBookmark);
    }

    public void updateHeader(int placeId, String placeName){
        headerFragment.setHeaderContent(placeId, placeName);
    }

}
