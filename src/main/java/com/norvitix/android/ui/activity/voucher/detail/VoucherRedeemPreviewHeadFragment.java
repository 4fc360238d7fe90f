/*
 * Builds the collapsing header of the voucher redemption preview. It sizes the host activity's app
 * bar to the full screen width and half that in height, loads a blurred photo from the "photo_url"
 * argument, and puts a close action in the toolbar. setupScrim creates a
 * ProfileOnOffsetChangedListener over an offset range derived from those sizes. Its callback sets
 * the toolbar scrim color, redraws the close icon and toggles app bar elevation. The listener is
 * attached in onResume and removed in onPause, and it reaches the close icon's drawable through
 * closeDrawables, which is filled when the options menu is created.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.BlurImageView;

import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ScreenUtils;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;

public class VoucherRedeemPreviewHeadFragment extends NorviTixSuperFragment {
    private int screenSize, halfSize;
    private ImageView closeIcon;
    /**
     * A one-slot array handed to the offset listener, so the drawable stored later in
     * onCreateOptionsMenu becomes visible to it.
     */
    private Drawable[] closeDrawables = new Drawable[1];
    private CollapsingToolbarLayout collapsingToolbar;
    private BlurImageView blurImage;
    private AppBarLayout appBar;
    private ProfileOnOffsetChangedListener offsetListener;
    private int toolbarHeight;
    private int statusBarHeight;

    public static VoucherRedeemPreviewHeadFragment newInstance(Bundle bundle) {
        VoucherRedeemPreviewHeadFragment fragment = new VoucherRedeemPreviewHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_redeem_preview_head;
    }

    @Override
    public void initView() {
        this.collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
        this.collapsingToolbar.setTitle("");
        this.screenSize = ScreenUtils.getScreenWidth(getActivity());
        this.halfSize = this.screenSize / 2;
        this.toolbarHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;

        this.appBar = getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams params = this.appBar.getLayoutParams();
        params.height = this.halfSize;
        params.width = this.screenSize;
        this.appBar.setLayoutParams(params);

        this.blurImage = rootView.findViewById(R.id.voucher_image);
        // The cast requires the host to be a NorviTixSuperActivity.
        this.statusBarHeight = ((NorviTixSuperActivity) getActivity()).getStatusBarHeight();

        setHasOptionsMenu(true);
        setupScrim();
    }

    private void setupScrim() {
        // appBarMax is the negated result of half the width minus 135 dp; the transition range is
        // what half the width leaves after the status bar and toolbar. At width 1080 and density
        // 3, halfSize is 540 and 135 dp is 405 px, so appBarMax is -135. With a 72 px status bar
        // and a 168 px toolbar, the range is 300, and the second bound is 165.
        int appBarMax = (int) (this.halfSize - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, getResources().getDisplayMetrics())) * -1;
        int transitionRange = this.halfSize - this.statusBarHeight - this.toolbarHeight;
        this.offsetListener = ProfileOnOffsetChangedListener.newInstance(getResources(), closeDrawables,  appBarMax, transitionRange + appBarMax, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
            @Override
            public void onChanged(Drawable[] closeDrawables, int scrimColor, int appBarVerticalOffset, int rangeEnd) {
                collapsingToolbar.setContentScrimColor(scrimColor);
                if (closeDrawables != null) {
                    if (closeDrawables[0] != null) {
                        closeIcon.invalidate();
                    }
                    // Elevation from CommonUtils.dispatch with 4 is applied only when rangeEnd
                    // equals the br color resource; otherwise the app bar stays flat.
                    if (rangeEnd == VoucherRedeemPreviewHeadFragment.this.getResources().getColor(R.color.br)) {
                        appBar.setElevation((Integer) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556, 1099337559, 4));
                    } else {
                        appBar.setElevation(0);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Arguments must be present here, or this line throws.
        String imageUrl = getArguments().getString("photo_url");
        this.blurImage.setCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object obj) {
                applyImageState((Boolean) obj);
            }

            public void applyImageState(Boolean isSuccess) {
                // On a failed load, the image becomes the gy color with blur turned off; a
                // successful load is left alone.
                if (!isSuccess) {
                    blurImage.setImageResource(R.color.gy);
                    blurImage.setDisplayBlur(false);
                }
            }
        });
        this.blurImage.loadImageUrl(imageUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_close, menu);
        MenuItem item = menu.findItem(R.id.men_close);
        this.closeIcon = createCloseButton(item);
        if (this.closeIcon != null) {
            // mutate gives this icon its own drawable state, so changes made through
            // closeDrawables do not spread to other users of the same resource.
            Drawable d = DrawableCompat.wrap(this.closeIcon.getDrawable().mutate());
            this.closeDrawables[0] = d;
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    private ImageView createCloseButton(MenuItem item) {
        if (item == null) {
            return null;
        }
        // Inflating against the toolbar without attaching gives the view layout params, which the
        // sizing below relies on.
        View actionView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_close, ((NorviTixSuperActivity) getActivity()).getToolbar(), false);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        ViewGroup.LayoutParams params = actionView.getLayoutParams();
        // The close action is a square with the toolbar's height on each side.
        params.height = this.toolbarHeight;
        params.width = this.toolbarHeight;
        actionView.setLayoutParams(params);

        MenuItemCompat.setActionView(item, actionView);
        return (ImageView) actionView.findViewById(R.id.menu_close);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handles the close item by going back, the same way the action view's click does.
        if(id == R.id.men_close){
            getActivity().onBackPressed();
        }
        return super.onContextItemSelected(item);
    }
}
