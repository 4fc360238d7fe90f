/*
 * Builds the collapsing header of a menu item detail screen. initView takes the host activity's
 * collapsing toolbar, app bar, navigation icon and bar heights. loadData then reads the parceled
 * item, shows its photo or hides the image, sizes the app bar, installs FixAppBarLayoutBehavior
 * and builds scrimHolder from those heights. onResume adds scrimHolder as an offset listener and
 * onPause removes it. scrimHolder is only created when the fragment has arguments.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.activity.EMenuItemDetailActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.takeaway.itemDetail.TakeAwayItemDetailActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;

public class EMenuItemDetailHeadFragment extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * One-slot array holding the wrapped navigation icon. It is handed to
     * ProfileOnOffsetChangedListener, whose callback gets it back as holder; it stays empty if the
     * toolbar has no navigation icon.
     */
    private Drawable[] navIconHolder = new Drawable[1];
    private AppBarLayout appBarLayout;
    private NetworkImageView headImage;
    private CollapsingToolbarLayout collapsingToolbar;

    private int statusBarHeight;
    private int toolbarLayoutHeight;
    private TextView soldOutText;

    private ImageView navIconView;

    private int appBarHeight;

    MenuCateGoryModel.MenuItemModel menuItem;

    @Override
    public void initView() {
        // The collapsing toolbar, app bar and toolbar layout are looked up on the activity, not
        // rootView, so the host layout must contain these ids.
        collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        soldOutText = rootView.findViewById(R.id.item_sold_out);
        headImage = rootView.findViewById(R.id.image);
        headImage.setOnClickListener(this);
        // The host must be a NorviTixSuperActivity. For the navigation icon calls below it must
        // also be an EMenuItemDetailActivity, or the cast throws.
        statusBarHeight = ((NorviTixSuperActivity) getActivity()).getStatusBarHeight();
        toolbarLayoutHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;
        appBarLayout = getActivity().findViewById(R.id.appbar);

        navIconView = ((EMenuItemDetailActivity) getActivity()).getNavIconView();

        Drawable navIconDrawable = ((EMenuItemDetailActivity) getActivity()).getToolbar().getNavigationIcon();
        if (navIconDrawable != null) {
            // mutate() gives this icon its own drawable state, so color changes made through the
            // wrapper don't reach other users of the same drawable.
            navIconHolder[0] = DrawableCompat.wrap(navIconDrawable.mutate());
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_emenu_item_detail_head;
    }

    private void setupScrimColors() {
        // calculate threshold
        float scrollHeightThreshold = headImage.getVisibility() == View.VISIBLE ? 135 : 0;
        // The threshold is 135 dp only while the photo is visible. Example with density 2 and
        // appBarHeight 360 px: 135 dp is 270 px, so scrollRangeMin is -(360 - 270) = -90. The cast
        // truncates before the sign flip.
        int scrollRangeMin = ((int) (appBarHeight - convertDpToPixel(scrollHeightThreshold))) * -1;
        // Continuing the example with statusBarHeight 50 and toolbarLayoutHeight 112: 360 - 50 -
        // 112 - 90 = 108. Without a photo, appBarHeight equals status plus toolbar height and the
        // threshold is 0, so both bounds equal -appBarHeight.
        int scrollRangeMax = appBarHeight - statusBarHeight - toolbarLayoutHeight + scrollRangeMin;

        scrimHolder = ProfileOnOffsetChangedListener.newInstance(this.getResources(), navIconHolder, scrollRangeMin, scrollRangeMax, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
            @Override
            public void onChanged(Drawable[] holder, int contentColorValue, int statusBarValue, int navIconValue) {
                collapsingToolbar.setContentScrimColor(contentColorValue);
                collapsingToolbar.setStatusBarScrimColor(statusBarValue);

                // The navigation icon view is only redrawn while the photo header is shown,
                // because only then can the icon color change.
                if (holder != null && headImage.getVisibility() == View.VISIBLE && holder[0] != null) {
                    navIconView.invalidate();
                }
            }
        });
    }

    private float convertDpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void loadData() {
        // Without arguments there is no item, so the app bar is not set up and scrimHolder stays
        // null.
        if (getArguments() != null) {
            setupAppBarLayout();
        }
    }

    private void setupAppBarLayout() {
        menuItem = getArguments().getParcelable("model");

        // If there is no photo or no URLs, the image is set to GONE. Later steps use that
        // visibility to choose the app bar height, the scroll threshold, the back icon and the
        // elevation rule.
        if (menuItem.photo != null && menuItem.photo.getUrls() != null) {
            headImage.load(menuItem.photo.getUrls(), NetworkImageView.ORImageType.EMenu_SR2_Photo);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
        } else {
            headImage.setVisibility(View.GONE);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Elevation is applied only when the bar is fully collapsed, which is when the
                // absolute offset equals the total scroll range. Any other offset resets it to 0.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange() && canElevateAppBar()) {
                    EMenuItemDetailHeadFragment.this.appBarLayout.setElevation((Integer) CommonUtils.dispatch(new Object[]{EMenuItemDetailHeadFragment.this.getContext(), 4}, -1099337556, 1099337559, 4));

                } else {
                    EMenuItemDetailHeadFragment.this.appBarLayout.setElevation(0);
                }
            }
        });

        // Only status 10 hides the notice. For any other status, getStatusText picks the message.
        if (menuItem.status != 10) {
            soldOutText.setVisibility(View.VISIBLE);
            soldOutText.setText(getStatusText(menuItem.status));
        }

        // With a photo, the height comes from CommonUtils.dispatch given 180. Without one, it is
        // the toolbar height plus the status bar height, so the bar exactly covers the collapsed
        // toolbar.
        appBarHeight = headImage.getVisibility() == View.VISIBLE ? (Integer) CommonUtils.dispatch(new Object[]{getContext(), 180}, -1099337556, 1099337559, 180) : toolbarLayoutHeight + statusBarHeight;

        // The new height and FixAppBarLayoutBehavior go on the existing params, and
        // setLayoutParams then reapplies them. setupScrimColors must run after this, because it
        // reads appBarHeight.
        appBarLayout.getLayoutParams().height = appBarHeight;
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new FixAppBarLayoutBehavior());
        appBarLayout.setLayoutParams(appBarLayout.getLayoutParams());

        if (headImage.getVisibility() != View.VISIBLE) {
            navIconView.setImageResource(R.drawable.common_back);
        }

        setupScrimColors();
    }

    private boolean canElevateAppBar() {
        return getActivity() != null
                && (getActivity() instanceof EMenuItemDetailActivity || getActivity() instanceof TakeAwayItemDetailActivity)
                && (((EMenuItemDetailActivity) getActivity()).isScrolled || headImage.getVisibility() == View.VISIBLE);
    }

    /**
     * Status 0 maps to the suspended text, and 2 or 3 map to the not-supplied-at-this-time text.
     * Every other value, including 1, falls back to the sold-out text.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return getString(R.string.takeaway_temporarily_suspended);
            case 2:
            case 3:
                return getString(R.string.takeaway_order_not_supply_time);
            default:
                return getString(R.string.takeaway_item_sold_out);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scrim listener is attached only while the fragment is resumed, and onPause detaches
        // it, so color callbacks never run while the fragment is paused.
        appBarLayout.addOnOffsetChangedListener(scrimHolder);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(scrimHolder);
    }

    @Override
    public void onClick(final View v) {
        // The list stays empty when the item has no photo URLs. The view still gets tag 0 and the
        // scale screen is still started.
        ArrayList<PhotoModel> params = new ArrayList<>();
        if (menuItem.photo != null && menuItem.photo.getUrls() != null) {
            params.add(menuItem.photo);
        }

        v.setTag(Integer.valueOf(0));
        ImageScaleActivity.startFromActivity(hashCode(), getActivity(), v, params, true, false, 3, false, false, false);
    }

    private ProfileOnOffsetChangedListener scrimHolder;

    /**
     * An AppBarLayout behavior that ends fling-driven nested scrolls once the bar reaches either
     * edge. Both the offset-consuming and pre-scroll callbacks route through
     * stopNestedScrollAtEdge.
     */
    public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

        public FixAppBarLayoutBehavior() {
            super();
        }

        public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            onNestedScrollCompat(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        /**
         * The default handling runs first, so the offset checked afterwards already includes this
         * scroll step.
         */
        public void onNestedScrollCompat(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            stopNestedScrollAtEdge(dyUnconsumed, abl, target, type);
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
            stopNestedScrollAtEdge(dy, abl, target, type);
        }

        private void stopNestedScrollAtEdge(int dy, AppBarLayout abl, View target, int type) {
            // Type 1 is ViewCompat.TYPE_NON_TOUCH, so only flings are stopped. Touch scrolls are
            // left alone.
            if (type == 1) {
                int Offset = getTopAndBottomOffset();
                // A downward fling (dy < 0) stops when the offset is 0, meaning fully expanded. An
                // upward fling stops when the offset equals minus the total scroll range, meaning
                // fully collapsed; with a range of 300 that is an offset of -300.
                if ((dy < 0 && Offset == 0) || (dy > 0 && Offset == -abl.getTotalScrollRange())) {
                    ViewCompat.stopNestedScroll(target, type);
                }
            }
        }

    }

}
