/*
 * Builds the header of an offer detail screen inside the host activity's collapsing app bar. It
 * shows the coupon's photo, status labels, a countdown and a discount tag, and runs the bookmark
 * and share toolbar actions. initView looks up views and sizes the app bar, and the binding
 * methods depend on those views. After that, loadData reads the coupon from the arguments and
 * calls bindCouponViews, which setCoupon also calls for later updates. An offset listener,
 * attached in onResume and removed in onPause, reports color changes as the bar collapses, and
 * applyToolbarTint then retints the toolbar icons. Bookmark changes update the coupon at once, are
 * rolled back if the request fails, and record success in bookmarkUpdated.
 */
package com.norvitix.android.ui.activity.offers.offerDetail;

import unnamed.DensityUtils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.CountdownTimer;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferSourceType;
import com.norvitix.android.ui.enums.TMOfferWalletStatusEnum;
import com.belritec.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.CountFormatter;
import unnamed.DrawableUtil;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.OfferDetailHeadAdapter;
import unnamed.StringUtils;
import unnamed.UiUtil;
import unnamed.CommonUtils;

/**
 * Expects the host to be an OfferDetailActivity, because initView casts getActivity() to it to get
 * the toolbar drawables, the back button and the status bar height.
 */
public class OfferDetailHeadFragment extends NorviTixSuperFragment {
    private TextView toolbarTitleView;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private View gradientBackground, blackBackground;
    /**
     * Stopped before every rebind that shows the countdown, and again in onDestroy, so it does not
     * keep ticking against an old coupon or a destroyed view.
     */
    private CountdownTimer expireTimer;

    /**
     * Set from the "COUPON_MODEL" argument in loadData or by setCoupon. The bookmark methods
     * change its isBookmarked and bookmarkedUserCount directly instead of working on a copy.
     */
    private CouponModel coupon;
    private BlurImageView couponIconView;
    private TextView claimedStatusView;
    private TextView redeemedStatusView;
    private TextView promoMessageView;
    private TextView fewLeftView;
    private TextView redeemTimeView;
    private View validTimeLayout;
    private TextView offerDiscountView, offerDiscountAltView;
    private View offerDiscountLayout;

    // Toolbar
    private AnimationSwitch bookmarkSwitch;
    private ImageButton toolbarBackButton;
    private ImageView shareIconView;
    /**
     * The last title color reported by the offset listener, or color w when that title color is
     * fully transparent. applyToolbarTint compares it against w and br to choose an icon set.
     */
    private int toolbarTextColor;

    // Toolbar icon drawables.
    private Drawable bookmarkDrawable;
    private Drawable bookmarkPositiveDrawable;
    private Drawable bookmarkNegativeDrawable;
    private Drawable shareDrawable;
    private Drawable backButtonDrawable;

    /**
     * The declared height from the toolbar layout's params. It becomes the height of both action
     * views and is part of the collapse range in setupCollapsingColors.
     */
    private int toolbarLayoutHeight;
    /**
     * appBarHeight is half the screen width plus 18.5dp in pixels. For example, a 1080 px wide
     * screen gives 540 px plus the pixel value of 18.5dp.
     */
    private int appBarHeight, statusBarHeight, screenWidth;
    private ProfileOnOffsetChangedListener offsetListener;
    /**
     * The activity's array, which is also handed to the offset listener. onCreateOptionsMenu
     * writes slot 0 with the bookmark background and slot 1 with the wrapped share drawable.
     */
    private Drawable[] toolbarDrawables;
    /**
     * Index 0 holds the bookmark item and index 1 holds the share item, as filled in
     * onCreateOptionsMenu.
     */
    private final MenuItem[] menuItems = new MenuItem[2];
    private TextView bookmarkCountView;
    /**
     * Set from the "isBookmark" argument. When it is true, the coupon is bookmarked automatically
     * once the menu exists.
     */
    private boolean isBookmarkRequested;
    /**
     * Becomes true only after a bookmark or unbookmark request succeeds while the fragment is
     * active. Nothing in this class resets it.
     */
    private boolean bookmarkUpdated = false;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_offer_detail_head;
    }

    @Override
    public void initView() {
        // The collapsing toolbar, app bar, title and toolbar layout are found in the activity's
        // view tree, not in rootView, because they belong to the host layout.
        collapsingToolbar = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        toolbarDrawables = ((OfferDetailActivity) getActivity()).getDrawables();
        toolbarBackButton = ((OfferDetailActivity) getActivity()).getBackButton();

        screenWidth = CommonUtils.getScreenWidth(getActivity());
        appBarHeight = screenWidth / 2 + DensityUtils.dpToPx(getResources(), 18.5f);
        statusBarHeight = ((OfferDetailActivity) getActivity()).getStatusBarHeight();
        final View toolbarLayout = getActivity().findViewById(R.id.toolbar_layout);
        // Uses the height declared in the layout params, which can be read before layout has run.
        toolbarLayoutHeight = toolbarLayout.getLayoutParams().height;

        toolbarBackButton = ((OfferDetailActivity) getActivity()).getBackButton();

        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams appbarLayoutParams = appBarLayout.getLayoutParams();
        // Forces the app bar to exactly the screen width and the computed appBarHeight.
        appbarLayoutParams.height = appBarHeight;
        appbarLayoutParams.width = screenWidth;
        appBarLayout.setLayoutParams(appbarLayoutParams);

        toolbarTitleView = (TextView) getActivity().findViewById(R.id.toolbar_text);
        toolbarTitleView.setText(R.string.coupon_restaurant_coupon);
        couponIconView = (BlurImageView) rootView.findViewById(R.id.coupon_icon);
        couponIconView.setDisplayBlur(false);
        gradientBackground = rootView.findViewById(R.id.gradient_background);
        blackBackground = rootView.findViewById(R.id.black_background);
        redeemTimeView = (TextView) rootView.findViewById(R.id.redeem_time);
        validTimeLayout = rootView.findViewById(R.id.valid_time_count_down_layout);
        expireTimer = (CountdownTimer) rootView.findViewById(R.id.expire_timer_count_down);
        fewLeftView = (TextView) rootView.findViewById(R.id.few_left_text);
        // An alpha of 204 out of 255 makes the label background about 80% opaque.
        fewLeftView.getBackground().setAlpha(204);
        claimedStatusView = (TextView) rootView.findViewById(R.id.retention_offer_claimed_status);
        redeemedStatusView = (TextView) rootView.findViewById(R.id.retention_offer_redeemed_status);
        promoMessageView = (TextView) rootView.findViewById(R.id.retention_offer_promat_message);
        ((RelativeLayout.LayoutParams) fewLeftView.getLayoutParams()).topMargin = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 10}, -1099337556,
                1099337559, 10) // the margin
                + ((OfferDetailActivity) getActivity()).getStatusBarHeight(); //The status bar
        // The top margin was changed in the existing params object, so requestLayout is needed for
        // it to apply. The margin is a dispatch value plus the status bar height.
        fewLeftView.requestLayout();

        offerDiscountView = (TextView) rootView.findViewById(R.id.offer_discount);
        offerDiscountAltView = (TextView) rootView.findViewById(R.id.offer_discount1);
        offerDiscountLayout = rootView.findViewById(R.id.offer_discount_layout);

        // Posted so the behavior is read after the app bar has been attached and laid out. A drag
        // callback that always returns true lets the user drag the bar itself, not only scroll
        // content.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                AppBarLayout.Behavior behaviourCollapsing = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                behaviourCollapsing.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        // Has to run after appBarHeight, statusBarHeight and toolbarLayoutHeight are set above,
        // because the collapse range is computed from them.
        setupCollapsingColors();
    }

    private void setupCollapsingColors() {
        // Background color change listener.
        int scrollOffset = -(int) (appBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, getResources().getDisplayMetrics()));

        // Passes the shared toolbar drawables, the start offset, and an end value. The end value
        // is appBarHeight minus the status bar and toolbar heights, plus scrollOffset and a
        // dispatch value.
        offsetListener = ProfileOnOffsetChangedListener.newInstance(
                getResources(),
                toolbarDrawables,
                scrollOffset,
                (appBarHeight - statusBarHeight - toolbarLayoutHeight + scrollOffset + (Integer) CommonUtils.dispatch(new Object[]{getContext(), 19}, -1099337556,
                        1099337559, 19)),
                new ProfileOnOffsetChangedListener.OnColorChangedListener() {
                    @Override
                    public void onChanged(Drawable[] newDrawables, int drawableColor, int statusBarColor, int titleColor) {
                        // The scrim colors come straight from the listener, so the toolbar
                        // background follows the collapse progress.
                        collapsingToolbar.setContentScrimColor(drawableColor);
                        collapsingToolbar.setStatusBarScrimColor(statusBarColor);
                        toolbarTitleView.setTextColor(titleColor);
                        toolbarTextColor = titleColor;

                        // A fully transparent title means the header is expanded. Elevation is
                        // removed, and toolbarTextColor becomes w so applyToolbarTint picks the
                        // white icons and the bookmark count stays readable.
                        if (Color.alpha(titleColor) == 0) {
                            appBarLayout.setElevation(0);
                            toolbarTextColor = getResources().getColor(R.color.w);
                        } else if (titleColor == getResources().getColor(R.color.br)) {// Non transparent
                            appBarLayout.setElevation((Integer) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556,
                                    1099337559, 4));
                        } else {
                            // For any other color, the white icon resources are restored first.
                            // Unless the color equals w, applyToolbarTint then takes its
                            // transitioning branch and tints whatever drawables are current.
                            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
                            if (shareIconView != null) {
                                shareIconView.setImageResource(R.drawable.offer_sr_2_share_wt);
                            }
                            if (bookmarkSwitch != null) {
                                // Only the resource for the current state is replaced: the
                                // positive one when bookmarked, otherwise the negative one.
                                if (coupon.isBookmarked)
                                    bookmarkSwitch.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_wt);
                                else
                                    bookmarkSwitch.setNegativeViewResource(R.drawable.offer_sr2_bookmark_wt);
                            }
                            appBarLayout.setElevation(0);
                        }

                        // Returns at once until onCreateOptionsMenu has created both the bookmark
                        // switch and the share icon.
                        applyToolbarTint();

                        // The count uses toolbarTextColor instead of titleColor, so while expanded
                        // it is drawn in w rather than in a transparent color.
                        if (bookmarkCountView != null)
                            bookmarkCountView.setTextColor(toolbarTextColor);

                        if (toolbarTitleView != null)
                            toolbarTitleView.setTextColor(titleColor);
                    }
                }
        );
    }

    @Override
    public void loadData() {
        // Needed for onCreateOptionsMenu to be called and the bookmark and share action views to
        // be created.
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        // The binding code uses coupon without a null check, so this argument has to be present.
        coupon = bundle.getParcelable("COUPON_MODEL");

        bindCouponViews();
    }

    private void bindCouponViews() {
        // updateStatusViews has to run before updateOfferDiscount, because updateOfferDiscount
        // picks a discount view by whether the countdown layout is visible.
        setupBookmarkAutoOpen();
        updateStatusViews();
        loadHeaderImage();
        updateOfferDiscount();
    }

    private void setupBookmarkAutoOpen() {
        Bundle bundle = getArguments();
        isBookmarkRequested = bundle.getBoolean("isBookmark", false);
        // Auto-bookmarking happens only when it was requested and the coupon is not already
        // bookmarked. A guest user or a missing switch skips it.
        if (isBookmarkRequested && !coupon.isBookmarked) {
            // Posted so it runs after the current pass. By then onCreateOptionsMenu may have
            // created bookmarkSwitch; if not, the request is dropped.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Only trigger the bookmark automatically for logged-in users.
                    if (!AuthStore.getIsGuest() && bookmarkSwitch != null)
                        bookmarkSwitch.performClick();
                }
            });
        }
    }

    private void loadHeaderImage() {
        couponIconView.setDisplayBlur(false);
        OfferDetailHeadAdapter.setHeaderSize(getContext(), couponIconView, blackBackground);
        couponIconView.setErrorDrawable(getResources().getDrawable(R.drawable.sr_1_placeholder_doorphoto));

        // Tries, in order, the coupon's first door photo, then the door photo of its first POI,
        // and otherwise falls back to a plain gray background without either overlay.
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            // Gray is shown in the image view while the network image loads.
            couponIconView.setImageResource(R.color.gy);
            couponIconView.load(
                    coupon.doorPhotos.get(0).urls,
                    NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else if (coupon.pois != null && coupon.pois.size() > 0 && coupon.pois.get(0).doorPhoto != null) {
            couponIconView.setImageResource(R.color.gy);
            couponIconView.load(
                    coupon.pois.get(0).doorPhoto.getUrls(),
                    NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else {
            couponIconView.setBackgroundResource(R.color.gy);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
        }

        // The loader reports success as a Boolean. On false, the header goes back to the same
        // gray, unblurred, overlay-free state as when there is no photo.
        couponIconView.setCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object object) {
                onHeaderLoaded((Boolean) object);
            }

            public void onHeaderLoaded(Boolean result) {
                // Reset the background if load failed.
                if (!result) {
                    couponIconView.setBackgroundResource(R.color.gy);
                    couponIconView.setDisplayBlur(false);
                    rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
                    rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateStatusViews() {
        // Hide the countdown and the status labels first so that a later call through setCoupon
        // starts from a known state. Only the branches below turn them back on.
        validTimeLayout.setVisibility(View.GONE);
        claimedStatusView.setVisibility(View.GONE);
        redeemedStatusView.setVisibility(View.GONE);
        redeemTimeView.setVisibility(View.GONE);
        rootView.findViewById(R.id.expiry_status).setVisibility(View.GONE);
        rootView.findViewById(R.id.notavailable).setVisibility(View.GONE);
        // Checked in order, and the first match wins. Each status branch shows one label, swaps
        // the gradient for the black overlay and blurs the image. This first branch is a retention
        // coupon that is active but whose wallet status is disabled.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()
                && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getOfferWalletStatus() == TMOfferWalletStatusEnum.TMOfferWalletStatusDisabled.value()
                && coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
            claimedStatusView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            couponIconView.setDisplayBlur(true);
        } else if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()
                && coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()) {
            redeemedStatusView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            couponIconView.setDisplayBlur(true);
        } else if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()) {
            rootView.findViewById(R.id.expiry_status).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            couponIconView.setDisplayBlur(true);
        } else if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REACHED_QUOTA.value()) {
            rootView.findViewById(R.id.notavailable).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.notavailable)).setText(R.string.coupon_detail_all_redeemed);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            couponIconView.setDisplayBlur(true);
        } else if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()) {
            redeemTimeView.setVisibility(View.VISIBLE);
            redeemTimeView.setText(R.string.coupon_user_quota_redeem);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            couponIconView.setDisplayBlur(true);
        } else {
            couponIconView.setDisplayBlur(false);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
            // Show the countdown for last-minute offers that expire within 48 hours.
            if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value() &&
                    !StringUtils.isEmpty(coupon.expireTime)) {
                // The expiry string is turned into a Date through UiUtil.dispatch, and the time is
                // reduced to whole seconds to match currentTime.
                long expireTime = ((Date) UiUtil.dispatch(new Object[]{coupon.expireTime}, 904606304,
                        -904606293, (int) System.currentTimeMillis())).getTime() / 1000;
                long currentTime = System.currentTimeMillis() / 1000;
                // Remaining time is clamped to 0 once the expiry has passed, so the countdown
                // shows 0 and is not hidden.
                long lefTimeSecs = expireTime > currentTime ? (expireTime - currentTime) : 0;
                // Integer division rounds down. For example, 48 h 59 min left gives 48, so the
                // countdown shows; 49 h gives 49, so it stays hidden.
                int lefTimeHours = ((int) lefTimeSecs / 3600);
                if (lefTimeHours > 48) {
                    validTimeLayout.setVisibility(View.GONE);
                } else {
                    validTimeLayout.setVisibility(View.VISIBLE);
                    // A running timer is stopped first, without its finish callback, so that a
                    // rebind applies the new coupon's expiry.
                    expireTimer.setOnFinishListener(null);
                    expireTimer.stop();
                    // The timer is set and started only if it is not running after the stop above.
                    if (!expireTimer.isStart()) {
                        expireTimer.setTime(coupon.expireTime);
                        // When the countdown ends, the layout is hidden. If the discount was being
                        // shown in the alternate view beside the countdown, the raw tag moves into
                        // the main discount layout.
                        expireTimer.setOnFinishListener(new CountdownTimer.onFinishListener() {
                            @Override
                            public void onFinish() {
                                validTimeLayout.setVisibility(View.GONE);
                                if (offerDiscountAltView.getVisibility() == View.VISIBLE) {
                                    offerDiscountAltView.setVisibility(View.GONE);
                                    offerDiscountLayout.setVisibility(View.VISIBLE);
                                    offerDiscountView.setText(coupon.tmOfferDetail.getTag());
                                }
                            }
                        });
                        expireTimer.start();
                    }
                    // While the countdown is shown, the main discount layout stays hidden;
                    // updateOfferDiscount then fills offerDiscountAltView.
                    offerDiscountLayout.setVisibility(View.GONE);
                }
            }
            // For these three redeem methods, the few-left label follows isFewStock. With no
            // tmOfferDetail, the label keeps whatever visibility it had before.
            if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_QRINAPP.value()
                    || coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()
                    || coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
                if (coupon.tmOfferDetail != null) {
                    if (coupon.tmOfferDetail.isFewStock()) {
                        fewLeftView.setVisibility(View.VISIBLE);
                    } else {
                        fewLeftView.setVisibility(View.GONE);
                    }
                }
                rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
                couponIconView.setDisplayBlur(false);
            }
        }
        if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()
                || coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
        }
        TMOfferModel tmOfferDetail = null;
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()) {
            tmOfferDetail = coupon.tmOfferDetail;
        }
        // An active retention coupon whose wallet is disabled also matches here, but
        // showRetentionPromo then finds the disabled wallet and shows nothing.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value() &&
                coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
            showRetentionPromo();
        }
    }

    private void showRetentionPromo() {
        // The promo appears only when there is offer detail, the coupon is not expired, and the
        // wallet is neither disabled nor redeemed.
        if (coupon.tmOfferDetail != null
                && coupon.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()
                && coupon.tmOfferDetail.getOfferWalletStatus() != TMOfferWalletStatusEnum.TMOfferWalletStatusDisabled.value()
                && coupon.tmOfferDetail.getOfferWalletStatus() != TMOfferWalletStatusEnum.TMOfferWalletStatusRedeemed.value()
                ) {
            // An alpha of 178 out of 255 makes the promo background about 70% opaque.
            promoMessageView.getBackground().setAlpha(178);
            // The wording depends on whether the offer came from a restaurant or from some other
            // source type.
            if (coupon.tmOfferDetail.getSourceType() == OfferSourceType.Restaurant.value()) {
                promoMessageView.setText(getString(R.string.tablemap_booking_retention_offer_from_poi));
            } else {
                promoMessageView.setText(getString(R.string.tablemap_booking_retention_offer_from_friend));
            }
            // Waits 1000 ms before the promo appears.
            startPromoAnimation(1000);
        }
    }

    private void startPromoAnimation(int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the message down 30 px while fading it in over 500 ms. When that ends, the
        // listener waits 5 s and reverses both moves over 500 ms. With a 1000 ms delay, the whole
        // cycle takes about 7 s.
        Animator fadeIn = ObjectAnimator.ofFloat(promoMessageView, "translationY", 0, 30);
        Animator fadeInAnimator = ObjectAnimator.ofFloat(promoMessageView, "alpha", 0, 1);
        animatorSet.playTogether(fadeIn, fadeInAnimator);
        if (startDelay > 0) {
            animatorSet.setStartDelay(startDelay);
        }
        animatorSet.setDuration(500);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet animatorSet = new AnimatorSet();
                Animator fadeOut = ObjectAnimator.ofFloat(promoMessageView, "alpha", 1, 0);
                Animator fadeOutAnimator = ObjectAnimator.ofFloat(promoMessageView, "translationY", 30, 0);
                animatorSet.playTogether(fadeOut, fadeOutAnimator);
                animatorSet.setStartDelay(5 * 1000);
                animatorSet.setDuration(500);
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void updateOfferDiscount() {
        // With no tag, both discount views are hidden and the bottom margin of the icon layout is
        // set to zero.
        if (coupon.tmOfferDetail == null || StringUtils.isEmpty(coupon.tmOfferDetail.getTag())) {
            offerDiscountLayout.setVisibility(View.GONE);
            offerDiscountAltView.setVisibility(View.GONE);
            View couponIconLayout = rootView.findViewById(R.id.coupon_icon_layout);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) couponIconLayout.getLayoutParams();
            lp.bottomMargin = 0;
            couponIconLayout.setLayoutParams(lp);
        } else {
            // Reads the region from the "regionId" argument and falls back to mRegionID. The
            // country config supplies the discount format.
            CountryModel country = RegionManager.getInstance(getActivity().getApplicationContext()).getCountry(getArguments().getInt("regionId", mRegionID));
            String offerText = "";
            if (country != null
                    && country.tmConfig != null
                    && country.tmConfig.offerConfig != null) {
                String formatString = country.tmConfig.offerConfig.getDiscountTypeStringByTypeId(getContext(), coupon.tmOfferDetail.getDiscountType());
                if (!StringUtils.isEmpty(formatString)) {
                    // Every "%@" in the format is replaced with the tag; for example, "%@ off"
                    // with tag "20%" gives "20% off". If the config or format is missing,
                    // offerText stays empty and an empty label is shown.
                    offerText = formatString.replace("%@", coupon.tmOfferDetail.getTag());
                }
            }
            // If the countdown is visible, the text goes in the alternate view next to it;
            // otherwise it goes in the main discount layout.
            if (validTimeLayout.getVisibility() == View.VISIBLE) {
                offerDiscountAltView.setVisibility(View.VISIBLE);
                offerDiscountAltView.setText(offerText);
            } else {
                offerDiscountLayout.setVisibility(View.VISIBLE);
                offerDiscountView.setVisibility(View.VISIBLE);
                offerDiscountView.setText(offerText);
            }
        }
    }

    /**
     * Rebinds the header views for a new coupon. The options menu and the bookmark count are not
     * refreshed here.
     */
    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
        bindCouponViews();
    }

    private void applyToolbarTint() {
        // Both action views are created in onCreateOptionsMenu, so nothing can be tinted before
        // then.
        if (bookmarkSwitch == null || shareIconView == null)
            return;

        // Color w means the bar is expanded, so the white resources are used for the back, share
        // and bookmark icons.
        if (toolbarTextColor == getResources().getColor(R.color.w)) { // Transparent
            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
            if (shareIconView != null)
                shareIconView.setImageResource(R.drawable.offer_sr_2_share_wt);
            if (coupon.isBookmarked)
                bookmarkSwitch.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_wt);
            else
                bookmarkSwitch.setNegativeViewResource(R.drawable.offer_sr2_bookmark_wt);
        } else if (toolbarTextColor == getResources().getColor(R.color.br)) {// Non transparent
            // Color br means the bar is fully collapsed, so the bgy resources are used.
            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
            if (shareIconView != null)
                shareIconView.setImageResource(R.drawable.offer_sr_2_share_bgy);
            if (coupon.isBookmarked)
                bookmarkSwitch.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_bgy);
            else
                bookmarkSwitch.setNegativeViewResource(R.drawable.offer_sr2_bookmark_bgy);

        } else { //Transitioning state
            // In between, the current drawables are fetched and each is mutated before tinting.
            // Mutating gives each drawable its own state, so the tint does not spread to other
            // users of the same resource.
            bookmarkNegativeDrawable = bookmarkSwitch.getNegativeDrawable().getCurrent();
            bookmarkPositiveDrawable = bookmarkSwitch.getPositiveDrawable().getCurrent();
            if (shareIconView != null)
                shareDrawable = shareIconView.getDrawable().getCurrent();
            if (toolbarBackButton != null)
                backButtonDrawable = toolbarBackButton.getDrawable().getCurrent();

            if (bookmarkDrawable != null) {
                Drawable bookMarkDrawableMutated = bookmarkDrawable.mutate();
                DrawableUtil.tintDrawable(bookMarkDrawableMutated, toolbarTextColor);
            }
            if (bookmarkPositiveDrawable != null) {
                Drawable bookMarkDrawableMutated = bookmarkPositiveDrawable.mutate();
                DrawableUtil.tintDrawable(bookMarkDrawableMutated, toolbarTextColor);
            }
            if (bookmarkNegativeDrawable != null) {
                Drawable bookMarkDrawableMutated = bookmarkNegativeDrawable.mutate();
                DrawableUtil.tintDrawable(bookMarkDrawableMutated, toolbarTextColor);
            }
            if (shareDrawable != null) {
                Drawable shareDrawableMutated = shareDrawable.mutate();
                DrawableUtil.tintDrawable(shareDrawableMutated, toolbarTextColor);
            }
            if (backButtonDrawable != null) {
                Drawable backButtonDrawableMutated = backButtonDrawable.mutate();
                DrawableUtil.tintDrawable(backButtonDrawableMutated, toolbarTextColor);
            }
        }
    }

    /**
     * DrawableCompat.wrap makes the tint list work on every supported API level. Callers have to
     * use the returned wrapper, not the original drawable.
     */
    public Drawable wrapAndTint(Drawable drawable, ColorStateList colorStateList) {
        Drawable drawableWrap = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawableWrap, colorStateList);
        return drawableWrap;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The offset listener is attached only while the fragment is resumed. It was created in
        // initView, which therefore has to run before this.
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed again on pause so a paused fragment does not keep retinting the toolbar.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_offer_detail, menu);
        // Both items have to exist in menu_offer_detail, because the visibility calls below use
        // them without a null check.
        menuItems[0] = menu.findItem(R.id.action_bookmark);
        menuItems[1] = menu.findItem(R.id.action_share);
        menuItems[0].setVisible(true);
        bookmarkSwitch = createBookmarkActionView(menuItems[0]);
        if (bookmarkSwitch != null) {
            // The switch background is saved so that applyToolbarTint can tint it during the
            // collapse.
            bookmarkDrawable = bookmarkSwitch.getBackground().getCurrent();
            if (coupon != null)
                bookmarkSwitch.setSelected(coupon.isBookmarked);
        }

        shareIconView = createShareActionView(menuItems[1]);
        // Writes into the activity's shared drawable array, so the offset listener sees these
        // drawables. Slot 0 may be null when no switch was created.
        toolbarDrawables[0] = bookmarkDrawable;
        if (shareIconView != null) {
            // Mutated before wrapping so tinting this share drawable does not affect other uses of
            // the same resource.
            Drawable shareIconDrawable = shareIconView.getDrawable().mutate();
            shareIconDrawable = DrawableCompat.wrap(shareIconDrawable);
            toolbarDrawables[1] = shareIconDrawable;
        }

        if (coupon != null) {
            bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));
            // Share is shown only when there is a large share message, the status is neither
            // expired nor redeemed, and no "transferCode" argument was passed.
            if (coupon.shareMessages != null && !StringUtils.isEmpty(coupon.shareMessages.large)
                    && coupon.status != OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()
                    && coupon.status != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()
                    && getArguments().getString("transferCode") == null) {
                //This share is not expired, and is not redeemed
                menuItems[1].setVisible(true);
            } else {
                menuItems[1].setVisible(false);
            }
            // Bookmark is shown when share messages exist and the coupon is not a retention offer.
            if (coupon.shareMessages != null
                    && coupon.redeemMethodId != OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()) {
                menuItems[0].setVisible(true);
            } else {
                menuItems[0].setVisible(false);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    private AnimationSwitch createBookmarkActionView(final MenuItem bookmarkMenuItem) {
        if (bookmarkMenuItem == null)
            return null;

        // Inflated against the toolbar so it gets toolbar layout params, but not attached to it;
        // the menu item hosts the view instead.
        View bookmarkActionView = LayoutInflater.from(getActivity()).inflate(R.layout.offer_menu_action_bookmark, (ViewGroup) (((NorviTixSuperActivity) getActivity()).getToolbar()), false);
        ViewGroup.LayoutParams layoutParams = bookmarkActionView.getLayoutParams();
        layoutParams.height = toolbarLayoutHeight;
        bookmarkActionView.setLayoutParams(layoutParams);
        MenuItemCompat.setActionView(bookmarkMenuItem, bookmarkActionView);

        // bookmarkCountView is assigned only here. The bookmark and unbookmark methods write to it
        // later.
        bookmarkCountView = (TextView) bookmarkActionView.findViewById(R.id.bookmark_count);

        bookmarkSwitch = (AnimationSwitch) bookmarkActionView.findViewById(R.id.bookmark_icon);
        // The action taken depends on coupon.isBookmarked, not on isChecked.
        bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AnimationSwitch animationSwitch, boolean isChecked) {
                if (coupon == null)
                    return;
                // Bookmark / unbookmark coupon based on current bookmarked state.
                if (!coupon.isBookmarked) {
                    // If the user is not yet logged in, redirect them to the login activity.
                    if (AuthStore.getIsGuest()) {
                        // A guest's icon is reset, and login starts with request code 1118. On a
                        // RESULT_OK return, onActivityResult clicks the bookmark icon again.
                        BookmarkWidgetHelper.setBookmarkIcon(animationSwitch);

                        final Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                        intent.putExtra("registerPhoneOnly", true);
                        startActivityForResult(intent, 1118);
                    } else {
                        // Bookmark this coupon.
                        bookmarkCoupon();
                    }
                } else {
                    // Unbookmark this coupon.
                    unbookmarkCoupon();
                }
            }
        });
        return bookmarkSwitch;
    }

    private ImageView createShareActionView(MenuItem shareMenuItem) {
        if (shareMenuItem == null)
            return null;

        View shareActionView = LayoutInflater.from(getActivity()).inflate(R.layout.offer_menu_share, (ViewGroup) (((NorviTixSuperActivity) getActivity()).getToolbar()), false);
        // Analytics runs inside try/catch so a tracking error cannot stop the share from starting.
        shareActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(),
                            GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.SHARECOUPON.getGaTagName(),
                            "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID:" + mRegionID);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
                shareCoupon();
            }
        });
        ViewGroup.LayoutParams layoutParams = shareActionView.getLayoutParams();
        layoutParams.height = toolbarLayoutHeight;
        shareActionView.setLayoutParams(layoutParams);
        MenuItemCompat.setActionView(shareMenuItem, shareActionView);
        // Returns only the share icon child, because the tint code works on that ImageView.
        return (ImageView) shareActionView.findViewById(R.id.share_icon);
    }

    private void shareCoupon() {
        // Nothing happens unless a non-empty large share message exists.
        if (coupon != null && coupon.shareMessages != null && !StringUtils.isEmpty(coupon.shareMessages.large)) {

            Intent shareIntent = Intent.createChooser(ShareManager.createShareIntent(coupon, getActivity()), getString(R.string.menu_share));
            startActivity(shareIntent);
        }
    }

    public void bookmarkCoupon() {
        // Make sure that the user is logged in before allowing them to bookmark a coupon.
        if (AuthStore.getIsGuest()) {
            final Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            getActivity().startActivity(intent);
        } else {
            // The flag, count and icons change before the server replies. onFailure restores them.
            coupon.isBookmarked = true;
            // For example, a count of 12 becomes 13 at once. If the request fails, onFailure
            // brings it back to 12.
            coupon.bookmarkedUserCount++;
            applyToolbarTint();
            bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));

            Map<String, String> postParams = new HashMap<>();
            postParams.put("couponId", String.valueOf(coupon.couponId));
            postParams.put("regionId", "" + mRegionID);
            String gaString = "";
            // A "bookingOfferSR1" source adds a suffix to the analytics label.
            if ("bookingOfferSR1".equals(getArguments().getString("GASource"))) {
                gaString = ";Sr:BookingOfferSR2";
            }
            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID:" + mRegionID + gaString);
            BookmarkManager.getInstance().bookmarkCoupon(getActivity(), postParams, new IResponseHandler() {
                @Override
                public void onSuccess(int reqId, int statusCode, byte[] data, Object obj) {
                    // Success is recorded only while the fragment is still active.
                    if (isActive()) {
                        bookmarkUpdated = true;
                    }
                }

                @Override
                public void onFailure(int reqId, int statusCode, Exception err, Object obj) {
                    Log.e("Error", err);
                    // The coupon is rolled back even when the fragment is inactive; the views are
                    // refreshed only if it is still active.
                    coupon.isBookmarked = false;
                    coupon.bookmarkedUserCount--;
                    if (isActive()) {
                        if (bookmarkSwitch != null)
                            bookmarkSwitch.setSelected(coupon.isBookmarked);
                        applyToolbarTint();
                        bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));
                    }
                }
            });
        }
    }

    public void unbookmarkCoupon() {
        // Unlike bookmarkCoupon, there is no guest check here. The flag, icons and count change
        // before the request returns, and onFailure restores them.
        coupon.isBookmarked = false;
        applyToolbarTint();
        coupon.bookmarkedUserCount--;
        bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));

        // Send the unbookmark request.
        Map<String, String> postParams = new HashMap<>();
        postParams.put("couponId", String.valueOf(coupon.couponId));
        postParams.put("regionId", String.valueOf(mRegionID));
        BookmarkManager.getInstance().unBookmarkCoupon(getActivity(), postParams, new IResponseHandler() {
            @Override
            public void onSuccess(int reqId, int statusCode, byte[] data, Object obj) {
                if (isActive()) {
                    bookmarkUpdated = true;
                }
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception err, Object obj) {
                Log.e("Error", err);
                coupon.isBookmarked = true;
                // Restores the earlier state; for example, 12 went to 11 and comes back to 12.
                coupon.bookmarkedUserCount++;
                if (isActive()) {
                    if (bookmarkSwitch != null)
                        bookmarkSwitch.setSelected(coupon.isBookmarked);
                    applyToolbarTint();
                    bookmarkCountView.setText(CountFormatter.format(coupon.bookmarkedUserCount));
                }
            }
        });
    }

    /**
     * Plays the same promo animation as showRetentionPromo, but with no start delay.
     */
    public void setPromoText(String promoText) {
        promoMessageView.setText(promoText);
        startPromoAnimation(0);
    }

    /**
     * Lets the host find out whether any bookmark request succeeded during this fragment's life.
     */
    public boolean isBookmarkUpdated() {
        return bookmarkUpdated;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks after the fragment is destroyed.
        expireTimer.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login started with 1118 by the bookmark switch
        // re-triggers the bookmark.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1118) {
                BookmarkWidgetHelper.clickBookmarkIcon();
            }
        }
    }
}
