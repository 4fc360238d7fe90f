/*
 * Hosts the voucher payment result screen. initView makes the window draw edge to edge, inflates
 * the layout, then puts a content fragment into R.id.content and a header fragment into
 * R.id.header, both built from the launching intent's extras. initTitleBar stores the toolbar's
 * navigation button and a wrapped, mutated copy of its icon. The header fragment reads these back
 * through the package-private getters to recolour the back arrow. The isBookmarkPoi flag, set
 * through setBookmarkPoi, goes back to the caller as a result extra when back is pressed.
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

public class VoucherPaymentSuccessActivity extends NorviTixSuperActivity {

    private ImageButton navigationButton;
    /**
     * Single-slot array handed by reference to the header fragment; slot 0 stays null when the
     * toolbar has no navigation icon.
     */
    private final Drawable[] navigationIcons = new Drawable[1];
    private VoucherPaymentSuccessFragment successFragment;
    private VoucherPaymentSuccessHeadFragment headFragment;
    /**
     * Starts as true, so the back result reports true unless setBookmarkPoi changed it.
     */
    private boolean isBookmarkPoi = true;

    @Override
    public void initView(Bundle savedInstanceState) {

        Window window = getWindow();
        // Lays content out under the status bar; the translucent flag is cleared and system bar
        // backgrounds enabled so the transparent status bar colour below can apply.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);
        // With no window background, only the inflated views paint the screen.
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_voucher_detail);

        // Both fragments get the same intent extras, which may be null if the intent carried none.
        loadContentFragment();
        initHeaderFragment();
    }

    private void loadContentFragment() {
        successFragment = VoucherPaymentSuccessFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, successFragment).commit();
    }

    public void loadHeaderFragment(Bundle bundle) {
        headFragment = VoucherPaymentSuccessHeadFragment.newInstance(bundle);

        // Unlike the plain commit used for the content fragment, commitAllowingStateLoss does not
        // throw when the activity's state is already saved; a header replaced then may be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment).commitAllowingStateLoss();
    }

    private void initHeaderFragment() {
        loadHeaderFragment(getIntent().getExtras());
    }

    @Override
    public void initTitleBar() {

        super.initTitleBar();

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.profile_back_arrow_wt);
            Drawable toolbarDrawable = toolbar.getNavigationIcon();

            // Finds the toolbar's ImageButton that shows this drawable, so the header fragment can
            // later read its current drawable.
            navigationButton = CountFormatter.findToolbarImageButton(toolbar, toolbarDrawable);

            if (toolbarDrawable != null) {
                // mutate() keeps later tinting from changing other users of the same resource, and
                // wrap prepares it for DrawableCompat tinting.
                navigationIcons[0] =
                        DrawableCompat.wrap(toolbarDrawable.mutate());
            }
        }

        setTitle("");
    }

    /**
     * Asks the header to reapply its last icon colour; does nothing before a header has been
     * loaded.
     */
    public void updateHeaderIcon() {
        if (headFragment != null) {
            headFragment.updateToolbarIcon();
        }
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The caller reads this extra under the key "isBookmarkPoi" from the RESULT_OK result.
        returnIntent.putExtra("isBookmarkPoi", isBookmarkPoi);

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Package-private so only classes in this package, such as the header fragment, can reach the
     * shared button and icons.
     */
    ImageButton getNavigationButton() {
        return navigationButton;
    }

    Drawable[] getNavigationIcons() {
        return navigationIcons;
    }

    public void setBookmarkPoi(boolean isBookmarkPoi) {
        this.isBookmarkPoi = isBookmarkPoi;
    }

    public void showError(int resId) {
        // The retry tap reloads the voucher only while the content fragment is active; otherwise
        // it does nothing.
        showConnectionError(resId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (successFragment != null && successFragment.isActive()) {
                    successFragment.refreshVoucher();
                }
            }
        });
    }
}
