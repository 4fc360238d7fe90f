/*
 * Builds the collapsing header of the voucher payment result screen. initView sizes the host's app
 * bar and the blurred voucher image from the screen width. It picks a tick or wait image from the
 * "success" argument, takes the host's shared navigation button and icons, and creates an offset
 * listener. loadData then loads the "photo_url" image. While the fragment is resumed, the listener
 * is registered on the app bar and, on each offset, applies the colours it receives to the scrims,
 * title text, elevation and back arrow. The host must be a VoucherPaymentSuccessActivity, since it
 * is cast to one.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;
import unnamed.ScreenUtils;
import unnamed.DrawableUtil;

public class VoucherPaymentSuccessHeadFragment extends NorviTixSuperFragment {
    private AppBarLayout appBar;
    private ProfileOnOffsetChangedListener offsetListener;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView toolbarText;
    private NetworkImageView statusImage;
    private BlurImageView voucherImage;
    private int screenWidth;
    private int appBarHeight;
    private int toolbarLayoutHeight;
    private ImageButton navigationButton;
    private Drawable navigationIcon;
    /**
     * Last indicator colour from the offset callback, replaced by R.color.w when that colour is
     * fully transparent; 0 before the first callback.
     */
    private int currentIconColor;
    /**
     * Same array object the activity filled in initTitleBar; it is passed on to the offset
     * listener.
     */
    private Drawable[] navigationIcons;

    public static VoucherPaymentSuccessHeadFragment newInstance(Bundle bundle) {
        VoucherPaymentSuccessHeadFragment fragment = new VoucherPaymentSuccessHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_paid_success_head;
    }

    @Override
    public void initView() {
        collapsingToolbar = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");

        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // The image area is half the screen width, and the app bar adds 40 dp below it, e.g. a
        // 1080 px wide screen gives a 540 px image plus the 40 dp strip.
        appBarHeight = screenWidth / 2 + CommonUtils.dpToPx(getContext(), 40);
        toolbarLayoutHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;

        appBar = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams infoPanelLayoutParams = appBar.getLayoutParams();
        infoPanelLayoutParams.height = appBarHeight;
        infoPanelLayoutParams.width = screenWidth;
        appBar.setLayoutParams(infoPanelLayoutParams);

        voucherImage = (BlurImageView) rootView.findViewById(R.id.voucher_image);
        voucherImage.getLayoutParams().height = screenWidth / 2;
        voucherImage.requestLayout();

        rootView.findViewById(R.id.success_image_layout).getLayoutParams().height = screenWidth / 2;
        rootView.findViewById(R.id.success_image_layout).requestLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.success_image_layout).getLayoutParams();
        // The 108 dp badge starts 68 dp above the image's bottom edge, so it ends 40 dp below it,
        // exactly filling the 40 dp added to the app bar height.
        layoutParams.topMargin = screenWidth / 2 - CommonUtils.dpToPx(getContext(), 68);
        layoutParams.height = CommonUtils.dpToPx(getContext(), 108);
        layoutParams.width = CommonUtils.dpToPx(getContext(), 108);

        statusImage = (NetworkImageView)rootView.findViewById(R.id.success_image);
        // Missing arguments or a missing "success" key count as not successful and show the wait
        // image.
        if (getArguments() != null && getArguments().getBoolean("success")) {
            statusImage.loadImageRes(R.drawable.common_tick_g);
        } else {
            statusImage.loadImageRes(R.drawable.common_wait_y);
        }

        toolbarText = (TextView)getActivity().findViewById(R.id.toolbar_text);
        // Only the pending case replaces the title; on success the layout's own toolbar text is
        // kept.
        if (!getArguments().getBoolean("success")) {
            toolbarText.setText(R.string.voucher_payment_verification);
        }

        navigationIcons = ((VoucherPaymentSuccessActivity) getActivity()).getNavigationIcons();
        navigationButton = ((VoucherPaymentSuccessActivity) getActivity()).getNavigationButton();
        setupOffsetListener();
    }

    @Override
    public void loadData() {
        String url = getArguments().getString("photo_url");
        // On a failed load the view falls back to the plain R.color.gy colour with blur turned
        // off; a successful load is left as it is.
        voucherImage.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                handleLoadResult(result);
            }

            public void handleLoadResult(Boolean status) {
                if (!status) {
                    voucherImage.setImageResource(R.color.gy);
                    voucherImage.setDisplayBlur(false);
                }
            }

        });

        voucherImage.loadImageUrl(url);
    }

    private void setupOffsetListener() {
        // Offsets bounding the header's colour transition while the app bar collapses
        final int offsetMax = ((int) (appBarHeight -
                (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, getResources().getDisplayMetrics())))) * -1;
        // The int cast truncates the dp value before negation; e.g. appBarHeight 660 px, 135 dp =
        // 405 px, toolbar 168 px and status bar 72 px give offsetMax -255 and offsetOpaque 660 -
        // 168 - 72 - 255 = 165.
        final int offsetOpaque = appBarHeight - toolbarLayoutHeight - ((VoucherPaymentSuccessActivity)getActivity()).getStatusBarHeight() + offsetMax;

        offsetListener = ProfileOnOffsetChangedListener
                .newInstance(getResources(), navigationIcons, offsetMax, offsetOpaque, new ProfileOnOffsetChangedListener.OnColorChangedListener() {

                    @Override
                    public void onChanged(Drawable[] icons, int containerColor, int statusColor, int
                            indicatorColor) {
                        collapsingToolbar.setContentScrimColor(containerColor);
                        collapsingToolbar.setStatusBarScrimColor(statusColor);
                        currentIconColor = indicatorColor;
                        if (toolbarText != null) {
                            toolbarText.setTextColor(indicatorColor);
                        }

                        // A fully transparent indicator gives no shadow and forces the icon colour
                        // to R.color.w; only an indicator exactly equal to R.color.br gets the 4
                        // dp elevation.
                        if (Color.alpha(indicatorColor) == 0) {
                            appBar.setElevation(0);
                            currentIconColor = getResources().getColor(R.color.w);
                        } else if (indicatorColor == getResources().getColor(R.color.br)) {
                            appBar.setElevation(CommonUtils.dpToPx(getContext(), 4));
                        } else {
                            appBar.setElevation(0);
                        }

                        // The two fixed colours swap in dedicated back-arrow resources. Any other
                        // colour tints the button's current drawable in place, mutated so the
                        // shared resource is untouched.
                        navigationIcon = navigationButton.getDrawable().getCurrent();
                        if(currentIconColor == getResources().getColor(R.color.w)) {
                            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
                        } else if(currentIconColor == getResources().getColor(R.color.br)) {
                            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
                        } else if(navigationIcon != null) {
                            DrawableUtil.tintDrawable(navigationIcon.mutate(), currentIconColor);
                        }
                    }

                });
    }

    /**
     * Repeats the callback's icon choice with the stored colour; navigationIcon is set only inside
     * the callback, so this does nothing until one offset change has arrived.
     */
    public void updateToolbarIcon() {
        if (navigationButton != null && navigationIcon != null) {
            if(currentIconColor == getResources().getColor(R.color.w)) {
                getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
            } else if(currentIconColor == getResources().getColor(R.color.br)) {
                getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
            } else {
                DrawableUtil.tintDrawable(navigationIcon.mutate(), currentIconColor);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adding in onResume and removing in onPause keeps callbacks to the resumed period and
        // avoids registering the same listener twice across resume cycles.
        appBar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(offsetListener);
    }
}
