/*
 * Sizes and drives the collapsing header of the voucher payment result screen. initView resizes
 * the host activity's app bar and this fragment's voucher and status images relative to the screen
 * width, then builds a ProfileOnOffsetChangedListener from those sizes and the activity's
 * navigation icons. The listener is attached in onResume and detached in onPause; its callbacks
 * recolor the scrim, title, elevation, back icon and refresh icon. currentColor and the captured
 * icon drawables are shared by that callback, updateNavigationIcon and onPrepareOptionsMenu.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.DrawableUtil;
import unnamed.ScreenUtil;
import unnamed.CommonUtils;

public class VoucherPaymentResultHeadFragment extends NorviTixSuperFragment {
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Icon drawables taken from VoucherPaymentResultActivity and handed to the offset listener,
     * which passes recolored arrays back through onChanged.
     */
    private Drawable[] navigationIconHolder;
    private ImageButton navigationButton;
    /**
     * Current frame of the refresh item's icon, captured in onPrepareOptionsMenu and tinted in
     * place when the header color is neither w nor br.
     */
    private Drawable menuIconDrawable;
    private Drawable navigationIconDrawable;
    private int screenWidth;
    private int toolbarLayoutHeight;
    private NetworkImageView successImage;
    private AppBarLayout appBarLayout;
    private BlurImageView voucherImage;
    private TextView toolbarText;
    /**
     * Last title color reported by the offset listener, with a fully transparent color replaced by
     * w; it decides which back and refresh icons are shown.
     */
    private int currentColor;
    private int appBarHeight;
    private ProfileOnOffsetChangedListener appBarOffsetListener;
    private MenuItem refreshMenuItem;
    /**
     * Requested visibility of the refresh item, kept so that an item inflated later in
     * onPrepareOptionsMenu starts in the requested state.
     */
    private boolean refreshMenuVisible;

    public static VoucherPaymentResultHeadFragment newInstance(Bundle bundle) {
        VoucherPaymentResultHeadFragment fragment = new VoucherPaymentResultHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_paid_success_head;
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        // The collapsing toolbar, toolbar layout, app bar and title view are looked up in the host
        // activity's layout, not in rootView, and the casts below require the host to be
        // VoucherPaymentResultActivity.
        collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");

        screenWidth = CommonUtils.getScreenWidth(getActivity());
        // The app bar is half the screen width plus a value returned by CommonUtils.dispatch; on a
        // 1080-pixel-wide screen the half-width part is 540 pixels.
        appBarHeight = screenWidth / 2 + ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 40}, -1099337556, 1099337559, 40)).intValue();
        toolbarLayoutHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;
        appBarLayout = getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = appBarHeight;
        layoutParams.width = screenWidth;
        appBarLayout.setLayoutParams(layoutParams);
        voucherImage = rootView.findViewById(R.id.voucher_image);
        // The voucher image matches the half-width part of the app bar; the cast floors odd
        // widths, so 1081 gives 540.
        voucherImage.getLayoutParams().height = (int) ((double) screenWidth / 2);
        voucherImage.requestLayout();

        rootView.findViewById(R.id.success_image_layout).getLayoutParams().height = (int) ((double) screenWidth / 2);
        rootView.findViewById(R.id.success_image_layout).requestLayout();

        RelativeLayout.LayoutParams successImageLayoutParam = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.success_image_layout).getLayoutParams();
        // The height set just above is replaced on the next lines; the top margin is half the
        // screen width minus a dispatch result, which moves the status image up from the bottom
        // edge of the voucher image area by that amount.
        successImageLayoutParam.topMargin = (int) ((double) screenWidth / 2) -
                ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 68}, -1099337556, 1099337559, 68)).intValue();
        successImageLayoutParam.height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 108}, -1099337556, 1099337559, 108)).intValue();
        successImageLayoutParam.width = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 108}, -1099337556, 1099337559, 108)).intValue();

        successImage = rootView.findViewById(R.id.success_image);

        toolbarText = getActivity().findViewById(R.id.toolbar_text);
        navigationIconHolder = ((VoucherPaymentResultActivity) getActivity()).getNavigationIconHolder();
        navigationButton = ((VoucherPaymentResultActivity) getActivity()).getNavigationButton();
        // This call must come after appBarHeight, toolbarLayoutHeight and navigationIconHolder are
        // set, because the listener is built from them.
        setupAppBarScrollListener();
    }

    @Override
    public void loadData() {
        // When success is false, the title shows the verification text and the status icon uses
        // the waiting drawable. When it is true, the tick drawable is used and the title is left
        // unchanged.
        if (!getArguments().getBoolean("success")) {
            toolbarText.setText(R.string.voucher_payment_verification);
        }

        if (getArguments() != null && getArguments().getBoolean("success")) {
            successImage.loadImageRes(R.drawable.common_tick_g);
        } else {
            successImage.loadImageRes(R.drawable.common_wait_y);
        }
        //Voucher image
        String imageUrl = getArguments().getString("photo_url");
        // If the image fails to load, the view falls back to the gy color with blur turned off.
        voucherImage.setCallback(hasImageLoaded -> {
            if (!hasImageLoaded) {
                voucherImage.setImageResource(R.color.gy);
                voucherImage.setDisplayBlur(false);
            }
        });
        voucherImage.loadImageUrl(imageUrl);
    }

    // Recolors the toolbar, title and icons while the app bar collapses
    private void setupAppBarScrollListener() {
        // validMovement is the negative of the app bar height minus 135 dp. For example, a
        // 600-pixel app bar on a density-2 screen gives (600 - 270) * -1 = -330.
        int validMovement = (int) (appBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, getResources().getDisplayMetrics())) * -1;
        // This subtracts the toolbar and status bar heights and adds validMovement. With a
        // 112-pixel toolbar and a 48-pixel status bar in the same example, the result is 600 - 112
        // - 48 - 330 = 110.
        int appBarHeightForTitle = (appBarHeight - toolbarLayoutHeight - ((VoucherPaymentResultActivity) getActivity()).getStatusBarHeight()) + validMovement;
        appBarOffsetListener = ProfileOnOffsetChangedListener.newInstance(getResources(), navigationIconHolder, validMovement, appBarHeightForTitle, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
            @Override
            public void onChanged(Drawable[] arr, int contextScrimColor, int statusBarScrimColor, int titleTextColor) {
                collapsingToolbar.setContentScrimColor(contextScrimColor);
                collapsingToolbar.setStatusBarScrimColor(statusBarScrimColor);
                currentColor = titleTextColor;

                if (toolbarText != null) {
                    toolbarText.setTextColor(titleTextColor);
                }
                // A fully transparent title color removes the elevation and is treated as w when
                // choosing icons; only the br color gets an elevation, taken from
                // CommonUtils.dispatch.
                if (Color.alpha(titleTextColor) == 0) {
                    appBarLayout.setElevation(0);
                    currentColor = getResources().getColor(R.color.w);
                } else if (titleTextColor == getResources().getColor(R.color.br)) {
                    appBarLayout.setElevation(((Integer) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556, 1099337559, 4)).intValue());
                } else {
                    appBarLayout.setElevation(0);
                }

                // The icon is captured on each change so updateNavigationIcon can reuse it. White
                // and br swap in prebuilt drawables, and any other color tints the current icons;
                // mutate keeps that tint from spreading through shared drawable state.
                navigationIconDrawable = navigationButton.getDrawable().getCurrent();
                if (currentColor == getResources().getColor(R.color.w)) {
                    if (refreshMenuItem != null) {
                        refreshMenuItem.setIcon(R.drawable.refresh_w);
                    }
                    getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
                } else if (currentColor == getResources().getColor(R.color.br)) {
                    if (refreshMenuItem != null) {
                        refreshMenuItem.setIcon(R.drawable.menu_refresh);
                    }
                    getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
                } else {
                    if (navigationIconDrawable != null) {
                        DrawableUtil.tintDrawable(navigationIconDrawable.mutate(), currentColor);
                    }

                    if (menuIconDrawable != null) {
                        DrawableUtil.tintDrawable(menuIconDrawable.mutate(), currentColor);
                    }
                }
            }
        });
    }

    public void updateNavigationIcon() {
        // This uses the same three-way choice as the listener and does nothing until the listener
        // has run once and stored navigationIconDrawable.
        if (navigationButton != null && navigationIconDrawable != null) {
            if (currentColor == getResources().getColor(R.color.w)) {
                getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
            } else if (currentColor == getResources().getColor(R.color.br)) {
                getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
            } else {
                DrawableUtil.tintDrawable(navigationIconDrawable.mutate(), currentColor);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offsets are only received while the fragment is resumed; onPause removes this same
        // instance, so the field must not be reassigned in between.
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        refreshMenuItem = menu.findItem(R.id.menu_refresh);
        // The refresh item is inflated only when the menu lacks it, so repeated calls do not add
        // duplicates.
        if (refreshMenuItem == null) {
            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.menu_refresh, menu);
            refreshMenuItem = menu.findItem(R.id.menu_refresh);
            // The icon matches the current header color, white while expanded. The item stays
            // hidden until setRefreshMenuVisible(true).
            refreshMenuItem.setIcon(currentColor == getResources().getColor(R.color.br) ? R.drawable.menu_refresh : R.drawable.refresh_w);
            refreshMenuItem.setVisible(refreshMenuVisible);
        }
        // Captured on every call so that the listener tints the icon currently shown in the menu.
        menuIconDrawable = refreshMenuItem.getIcon().getCurrent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item cancels queued requests tagged with this fragment's toString and asks
        // the host activity to reload its content.
        ApiManager.getRequestQueue().cancelAll(this.toString());
        if (getActivity() instanceof VoucherPaymentResultActivity) {
            ((VoucherPaymentResultActivity) getActivity()).refreshContent();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setRefreshMenuVisible(boolean isVisible) {
        // Stores the flag for a later inflation, turns this fragment's options menu on or off, and
        // updates an existing item directly.
        refreshMenuVisible = isVisible;
        setHasOptionsMenu(isVisible);
        if (refreshMenuItem != null) {
            refreshMenuItem.setVisible(isVisible);
        }
    }

    /**
     * Requires initView to have run, because it uses the status image and title views found there.
     */
    public void setHeaderContent(int successImageId, String toolbarTitle) {
        successImage.loadImageRes(successImageId);
        toolbarText.setText(toolbarTitle);
    }
}
