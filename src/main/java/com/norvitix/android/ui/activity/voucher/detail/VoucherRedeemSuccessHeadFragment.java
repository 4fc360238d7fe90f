/*
 * Builds the collapsing header of the redeem success screen. It sizes the app bar, a blurred
 * voucher image and a success tick badge from the screen width, then loads the voucher photo from
 * the "photo_url" argument. initView looks up views in the host activity (collapsing_toolbar,
 * toolbar_layout, appbar) as well as in its own root, so the host must be
 * VoucherRedeemSuccessActivity with that layout already inflated. A ProfileOnOffsetChangedListener
 * built from these sizes changes the toolbar scrim color and the app bar elevation as the bar
 * scrolls, and it is attached only between onResume and onPause.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.CommonUtils;

public class VoucherRedeemSuccessHeadFragment extends NorviTixSuperFragment {

    private BlurImageView voucherImage;

    private NetworkImageView successImage;

    private CollapsingToolbarLayout collapsingToolbar;
    private int appBarHeight;
    private AppBarLayout appBarLayout;
    private int screenWidth;
    private ImageButton closeButton;
    /**
     * initView replaces this array with the activity's own holder, so both share the same slot.
     */
    private Drawable[] navigationIconHolder = new Drawable[1];
    /**
     * Taken from layout params, so this is the height set on the view, not a measured size.
     */
    private int toolbarLayoutHeight;

    private ProfileOnOffsetChangedListener offsetChangedListener;

    public static VoucherRedeemSuccessHeadFragment newInstance(Bundle bundle) {
        VoucherRedeemSuccessHeadFragment fragment = new VoucherRedeemSuccessHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        collapsingToolbar = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");

        screenWidth = CommonUtils.getScreenWidth(getActivity());
        // The image is half as tall as the screen is wide: for example, a 1080 px wide screen
        // gives 540 px.
        int imageHeight = screenWidth / 2;
        // The app bar is the image height plus the value CommonUtils.dispatch returns for 40.
        appBarHeight = imageHeight + ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 40}, -1099337556, 1099337559, 40)).intValue();
        toolbarLayoutHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;

        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams lp = appBarLayout.getLayoutParams();
        // The app bar gets an explicit pixel size instead of whatever the layout declared.
        lp.height = appBarHeight;
        lp.width = screenWidth;
        appBarLayout.setLayoutParams(lp);

        voucherImage = (BlurImageView) rootView.findViewById(R.id.voucher_image);
        // The height is written straight into the existing params, so requestLayout is needed for
        // it to take effect.
        voucherImage.getLayoutParams().height = imageHeight;
        voucherImage.requestLayout();

        rootView.findViewById(R.id.success_image_layout).getLayoutParams().height = imageHeight;
        rootView.findViewById(R.id.success_image_layout).requestLayout();

        RelativeLayout.LayoutParams successImageLp = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.success_image_layout).getLayoutParams();
        // The badge's top margin is the image height minus the value returned for 68, which moves
        // the badge up from the image's bottom edge so it overlaps the image, and its width and
        // height use the value returned for 108.
        successImageLp.topMargin = imageHeight - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 68}, -1099337556, 1099337559, 68)).intValue();
        successImageLp.height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 108}, -1099337556, 1099337559, 108)).intValue();
        successImageLp.width = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 108}, -1099337556, 1099337559, 108)).intValue();
        successImage = (NetworkImageView) rootView.findViewById(R.id.success_image);
        successImage.loadImageRes(R.drawable.common_tick_g);

        // The casts throw ClassCastException in any other host. closeButton is copied once, so it
        // stays null here if the activity has not yet run initTitleBar, and the listener checks
        // for that.
        navigationIconHolder = ((VoucherRedeemSuccessActivity) getActivity()).getNavigationIconHolder();
        closeButton = ((VoucherRedeemSuccessActivity) getActivity()).getCloseButton();
        createOffsetListener();
    }

    @Override
    public void loadData() {
        String iconUrl = getArguments().getString("photo_url");
        voucherImage.loadImageUrl(iconUrl);
    }

    private void createOffsetListener() {
        // The int cast applies to the difference before negating: with density 3 and appBarHeight
        // 660, 135 dp is 405 px, 660 - 405 = 255, so startOffset is -255.
        int startOffset = (int) (this.appBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, getResources().getDisplayMetrics())) * -1;
        // Continuing the example with toolbarLayoutHeight 168: 660 - 168 + (-255) = 237.
        int endOffset = this.appBarHeight - this.toolbarLayoutHeight + startOffset;
        offsetChangedListener = ProfileOnOffsetChangedListener.newInstance(getResources(),
                navigationIconHolder, startOffset, endOffset,
                new ProfileOnOffsetChangedListener.OnColorChangedListener() {

            @Override
            public void onChanged(Drawable[] navigationIconHolder, int titleColor, int translationOffset, int backgroundColor) {
                // The scrim color follows the titleColor value the listener passes in.
                collapsingToolbar.setContentScrimColor(titleColor);

                if(navigationIconHolder != null) {
                    if(navigationIconHolder[0] != null && closeButton != null) {
                        // Redraws the close button so a change to the shared icon becomes visible.
                        closeButton.invalidate();
                    }
                    // Elevation is added only when the reported background exactly equals
                    // R.color.br; any other color leaves the bar flat.
                    if (backgroundColor == getResources().getColor(R.color.br)) {
                        appBarLayout.setElevation(((Integer) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556, 1099337559, 4)).intValue());
                    } else {
                        appBarLayout.setElevation(0);
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the listener is registered once per resume and
        // never fires while the fragment is paused.
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_paid_success_head;
    }
}
