/*
 * Builds the cover header of a voucher detail screen from a CouponModel passed in the fragment
 * arguments. It loads a cover photo, marks expired or sold-out coupons with a label and a blurred
 * image, formats discount and points tags, and puts bookmark and share action views into the
 * activity's toolbar. initView sizes the activity's app bar and builds the offset listener,
 * loadData reads the coupon, and onResume and onPause attach and detach that listener. The
 * listener's colour callback stores toolbarTextColor, which updateIconColors reads to swap or tint
 * the toolbar icons. Bookmark toggles change the coupon in place, hand it to the activity's cache
 * and send a request through BookmarkManager, with guests sent to login under request code 2
 * first.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.DensityUtils;
import unnamed.CountFormatter;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;
import unnamed.DateTextFormatter;
import unnamed.CommonUtils;

/**
 * Header of the voucher detail screen. It sizes the activity's app bar to the cover image and, as
 * the app bar scrolls, recolours the toolbar title, scrim and menu icons through an
 * ProfileOnOffsetChangedListener.
 */
public class VoucherDetailHeadFragment extends NorviTixSuperFragment {
    private TextView statusText;
    private TextView discountText;
    private TextView pointsText;


    /**
     * Height taken from the layout params of the activity's toolbar_layout; used both to work out
     * the scroll range in setupScrim and as the height of the two menu action views.
     */
    private int toolbarLayoutHeight;
    /**
     * Built once in setupScrim during initView; onResume and onPause add and remove it, so
     * initView has to run before the fragment resumes.
     */
    private ProfileOnOffsetChangedListener offsetListener;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    private BlurImageView headerImage;

    private AnimationSwitch bookmarkIcon;
    private ImageButton navigationButton;

    private TextView titleText;
    /**
     * Last text colour from the scroll callback, except that a fully transparent colour is stored
     * as R.color.w so icons and the count stay visible; it is zero until the first callback
     * arrives.
     */
    private int toolbarTextColor;

    private CouponModel coupon;
    private int screenWidth;
    private int imageHeight;

    /**
     * Array obtained from the activity and also handed to the offset listener, so writing a slot
     * here changes what the listener works on: slot 0 holds the bookmark drawable, slot 1 the
     * wrapped share drawable.
     */
    private Drawable[] menuDrawables;
    /**
     * Index 0 is the bookmark item and index 1 the share item; both are filled in
     * onCreateOptionsMenu.
     */
    private final MenuItem[] menuItems = new MenuItem[2];

    private View imageLayout;
    private TextView bookmarkCountText;
    private int statusBarHeight;
    private View tagLayout;

    /**
     * These drawables are refreshed by the intermediate-colour branch of updateIconColors before
     * each tint; bookmarkBackground is instead set once in onCreateOptionsMenu.
     */
    private Drawable negativeDrawable;
    private Drawable positiveDrawable;
    private Drawable bookmarkBackground;
    private ImageView shareIcon;
    private Drawable shareIconDrawable;
    private Drawable navigationDrawable;

    @Override
    public void initView() {
        // Header views come from this fragment's own layout, while the collapsing toolbar, app bar
        // and toolbar text are looked up in the activity, which must be a VoucherDetailActivity
        // whose layout already contains them.
        imageLayout = rootView.findViewById(R.id.voucher_image_layout);
        headerImage = (BlurImageView) rootView.findViewById(R.id.voucher_image);
        statusText = (TextView) rootView.findViewById(R.id.voucher_status);
        tagLayout = rootView.findViewById(R.id.voucher_tag_layout);
        discountText = (TextView) rootView.findViewById(R.id.voucher_discount);
        pointsText = (TextView) rootView.findViewById(R.id.voucher_points);
        collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
        // The collapsing title is cleared so that only toolbar_text shows a title.
        collapsingToolbar.setTitle("");
        menuDrawables = ((VoucherDetailActivity) getActivity()).getDrawables();
        navigationButton = ((VoucherDetailActivity) getActivity()).getNavigationButton();
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        // Cover height is half the screen width plus 18.5 dp; for example a 1080 px wide screen at
        // density 3.0 gives 540 plus about 55.5 px, roughly 595 px depending on how DensityUtils
        // rounds.
        imageHeight = (screenWidth / 2) +
                DensityUtils.dpToPx(getResources(), 18.5f);

        getContext();
        statusBarHeight = ((VoucherDetailActivity) getActivity()).getStatusBarHeight();

        toolbarLayoutHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;

        navigationButton = ((VoucherDetailActivity) getActivity()).getNavigationButton();
        appBar = getActivity().findViewById(R.id.appbar);
        // The app bar takes the full screen width and the cover height, so its collapsible range
        // is set by imageHeight rather than by its content.
        ViewGroup.LayoutParams appbarParams = appBar.getLayoutParams();
        appbarParams.height = imageHeight;
        appbarParams.width = screenWidth;
        appBar.setLayoutParams(appbarParams);
        titleText = getActivity().findViewById(R.id.toolbar_text);
        titleText.setText(R.string.voucher_sr2_voucher_detail);

        // Deferred with post so the behavior is read from the CoordinatorLayout params after the
        // app bar has been laid out, not while initView is still running.
        appBar.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                // A drag callback that always returns true lets the user drag the app bar itself
                // to scroll it.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        // setupScrim reads imageHeight, statusBarHeight, toolbarLayoutHeight and menuDrawables,
        // all set above, so it has to stay at the end of initView.
        setupScrim();
    }

    @Override
    public void loadData() {
        // The argument must be present, because updateViews and the helpers it calls read coupon
        // fields without a null check.
        coupon = getArguments().getParcelable("COUPON_MODEL");
        updateViews();
    }

    /**
     * Order matters: in the no-image case loadHeaderImage shows the gradient and removes blur, and
     * updateStatusViews runs afterwards so an expired or sold-out status still wins with blur and
     * the dark background.
     */
    private void updateViews() {
        loadHeaderImage();
        updateStatusViews();
        updateDiscountViews();
    }

    /**
     * Expired and sold-out differ only in the label text: both blur the image, swap the gradient
     * for the dark background and turn the options menu off, which removes the bookmark and share
     * actions. Every other status shows the gradient and turns the menu on, which leads to
     * onCreateOptionsMenu.
     */
    private void updateStatusViews() {
        if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()) {
            statusText.setText(R.string.voucher_expired_2);
            statusText.setVisibility(View.VISIBLE);
            headerImage.setDisplayBlur(true);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            setHasOptionsMenu(false);
        } else if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_SLOD_OUT.value()) {
            statusText.setText(R.string.voucher_sold_out);
            statusText.setVisibility(View.VISIBLE);
            setHasOptionsMenu(false);
            headerImage.setDisplayBlur(true);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
            setHasOptionsMenu(true);
            headerImage.setDisplayBlur(false);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
        }
    }

    /**
     * Called by the activity when the coupon changes. Slot 0 of the shared drawable array is
     * refreshed so the scrim listener tints the bookmark icon now on screen. A null coupon is
     * ignored, and the header keeps the coupon it shows.
     */
    public void setCoupon(CouponModel couponModel) {
        if (couponModel != null) {
            this.coupon = couponModel;
            if (bookmarkIcon != null) {
                bookmarkIcon.setSelected(coupon.isBookmarked);
                // mutate() gives this drawable its own state, so a tint applied through the shared
                // array does not spread to other drawables built from the same resource.
                Drawable d = DrawableCompat.wrap(bookmarkIcon.getCurrentDrawable().mutate());
                menuDrawables[0] = d;
            }
            // Re-runs image, status and tag updates so the whole header follows the new coupon.
            updateViews();
        }
    }

    private void setupScrim() {
        int gradientheight  ;

        // Start offset for the listener: the negated difference between the cover height and 135
        // dp. For example, with imageHeight 595 px and density 3.0, 135 dp is 405 px, giving -(595
        // - 405) = -190.
        gradientheight = (int) (imageHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, getResources().getDisplayMetrics()))*-1;
        // The integer returned by CommonUtils.dispatch for this context and 19 is added to that
        // start offset.
        gradientheight = gradientheight + ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 19}, -1099337556, 1099337559, 19)).intValue();

        Resources resources = getResources();
        // Example: imageHeight 595, status bar 72 and toolbar 168 give 355, so the listener gets
        // gradientheight as one bound and gradientheight + 355 as the other.
        int toolbarDistance = imageHeight - statusBarHeight - toolbarLayoutHeight;
        offsetListener = ProfileOnOffsetChangedListener.newInstance(resources, menuDrawables, gradientheight,
                gradientheight + toolbarDistance, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
                    @Override
                    public void onChanged(Drawable[] drawables, int scrimColor, int statusBarScrimColor, int textColor) {
                        collapsingToolbar.setContentScrimColor(scrimColor);
                        collapsingToolbar.setStatusBarScrimColor(statusBarScrimColor);
                        titleText.setTextColor(textColor);
                        toolbarTextColor = textColor;
                        // The title keeps the real textColor, even when transparent, while
                        // toolbarTextColor is replaced so the icons and the bookmark count do not
                        // vanish with it.
                        if (Color.alpha(textColor) == 0) {
                            appBar.setElevation(0);
                            toolbarTextColor = getResources().getColor(R.color.w);
                        } else if (textColor == getResources().getColor(R.color.br)) {
                            appBar.setElevation(((Integer) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556, 1099337559, 4)).intValue());
                        } else {
                            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
                            if (shareIcon != null) {
                                shareIcon.setImageResource(R.drawable.offer_sr_2_share_wt);
                            }

                            // Only the drawable for the current state is replaced: the positive
                            // one when bookmarked, the negative one otherwise.
                            if (bookmarkIcon != null) {
                                if (coupon.isBookmarked) {
                                    bookmarkIcon.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_wt);
                                } else {
                                    bookmarkIcon.setNegativeViewResource(R.drawable.offer_sr2_bookmark_wt);
                                }
                            }
                            appBar.setElevation(0);
                        }
                        updateIconColors();
                        // The count uses toolbarTextColor, not textColor, so it stays readable
                        // while the title is transparent.
                        if (bookmarkCountText != null) {
                            bookmarkCountText.setTextColor(toolbarTextColor);
                        }
                        if (titleText != null) {
                            titleText.setTextColor(textColor);
                        }
                    }
                });
    }

    /**
     * Picks the first door photo of the coupon, otherwise the door photo of the first POI,
     * otherwise no image; the gy colour is shown as a placeholder while a photo loads.
     */
    private void loadHeaderImage() {
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            headerImage.setImageResource(R.color.gy);
            headerImage.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else {
            // A coupon whose first door photo has null urls falls through to the POI photo as
            // well.
            if (coupon.pois != null && coupon.pois.size() > 0 && coupon.pois.get(0).doorPhoto != null) {
                headerImage.setImageResource(R.color.gy);
                headerImage.load(coupon.pois.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
            } else {
                //No image
                headerImage.setBackgroundResource(R.color.photo_bg);
                headerImage.setDisplayBlur(false);
                rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
            }
        }
        // The callback is set in all three cases, including when no image was requested.
        headerImage.setCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object data) {
                handleImageLoaded((Boolean) data);
            }

            public void handleImageLoaded(Boolean isLoaded) {
                // When the callback data is false, blur and both overlays are removed; if this
                // arrives after updateStatusViews it also clears the dark background of an expired
                // or sold-out coupon.
                if (!isLoaded) {
                    headerImage.setDisplayBlur(false);
                    rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
                    rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateDiscountViews() {
        // Without tmOfferDetail the whole tag row is hidden and neither tag text is touched.
        if (coupon.tmOfferDetail != null) {
            if (!StringUtils.isEmpty(coupon.tmOfferDetail.getTag())) {
                discountText.setVisibility(View.VISIBLE);
                // Region id comes from the "regionId" argument, falling back to the inherited
                // mRegionID.
                discountText.setText(DateTextFormatter.getOfferText(getContext(),
                        getArguments().getInt("regionId", mRegionID), coupon.tmOfferDetail.getTag(), coupon.tmOfferDetail.getDiscountType()));
            } else {
                discountText.setVisibility(View.GONE);
            }

            // Any exception along the region lookup chain, including a NullPointerException from a
            // missing region or config, hides the points tag instead of breaking the header.
            try {
                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getPointTag())) {
                    pointsText.setVisibility(View.VISIBLE);

                    String pointUnformated = RegionManager.getInstance(getContext()).getRegion(getArguments().getInt("regionId", mRegionID)).tmConfig.offerConfig.getDiscountTypeStringByTypeId(getContext(), 3);
                    String pointString = "";
                    if (!StringUtils.isEmpty(coupon.tmOfferDetail.getPointTag())) {
                        // The template for discount type 3 has its "%@" placeholder replaced by
                        // the point tag; for a template such as "%@ pts" and tag "50" the text
                        // becomes "50 pts".
                        pointString = pointUnformated.replace("%@", coupon.tmOfferDetail.getPointTag());
                    }
                    pointsText.setText(pointString);
                } else {
                    pointsText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                pointsText.setVisibility(View.GONE);
            }
            // The row stays visible while at least one of the two tags is showing.
            if (discountText.getVisibility() == View.VISIBLE || pointsText.getVisibility() == View.VISIBLE) {
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            // Give both tags the same width
            if (discountText.getVisibility() == View.VISIBLE && pointsText.getVisibility() == View.VISIBLE) {
                // Runs once after the next layout, since the listener removes itself first. It
                // compares LayoutParams widths, which hold the values set in the layout (pixel
                // sizes or negative constants such as WRAP_CONTENT), and copies the larger value
                // onto the other tag.
                discountText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        discountText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LinearLayout.LayoutParams discountTextParams = (LinearLayout.LayoutParams) discountText.getLayoutParams();
                        LinearLayout.LayoutParams pointsTextParams = (LinearLayout.LayoutParams) pointsText.getLayoutParams();
                        if (discountTextParams.width > pointsTextParams.width) {
                            pointsTextParams.width = discountTextParams.width;
                            pointsText.requestLayout();
                        } else if (discountTextParams.width < pointsTextParams.width) {
                            discountTextParams.width = pointsTextParams.width;
                            discountText.requestLayout();
                        }
                    }
                });
            }
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    private void shareCoupon() {
        // Sharing needs a non-empty large share message, the same condition that makes the share
        // icon visible in onCreateOptionsMenu; otherwise the tap does nothing.
        if (coupon != null && coupon.shareMessages != null && !StringUtils.isEmpty(coupon.shareMessages.large)) {
            Intent share = ShareManager.createShareIntent(coupon, getActivity());
            startActivity(Intent.createChooser(share, getString(R.string.menu_share)));
        }
    }

    /**
     * The local state, icon, count and activity cache all change before the request is sent, and
     * the response handlers below leave that state as set here.
     */
    public void bookmarkCoupon() {
        if (AuthStore.getIsGuest()) {
            // Guests go to login with request code 2; onActivityResult repeats the bookmark tap
            // when that login returns RESULT_OK.
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, 2);
        } else {
            try {
                // Mirrors the flag onto the first POI; the empty catch covers a null or empty pois
                // list so the coupon-level update below still runs.
                coupon.pois.get(0).isBookmarked = true;
            } catch (Exception e) {

            }

            // updateIconColors runs next and replaces this drawable with the variant for the
            // current toolbarTextColor when that colour is R.color.w or R.color.br.
            bookmarkIcon.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_bgy);
            coupon.isBookmarked = true;
            updateIconColors();

            // Count is raised locally, for example from 9 to 10, and shown through CountFormatter.
            coupon.bookmarkedUserCount = coupon.bookmarkedUserCount + 1;
            ((VoucherDetailActivity) getActivity()).cacheCoupon(coupon);
            bookmarkCountText.setText(CountFormatter.format(coupon.bookmarkedUserCount));

            Map<String, String> param = new HashMap<String, String>();
            param.put("couponId", String.valueOf(coupon.couponId));
            // The request uses mRegionID, not the "regionId" argument that the tag texts read.
            param.put("regionId", "" + mRegionID);

            // Example label: coupon 42 with redeem method 1 in region 3 gives "CpnID:42;CpnTp:1;
            // CityID:3".
            AnalyticsTracker.getInstance().trackEvent(
                    getActivity(),
                    GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(),
                    "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID:" + mRegionID);

            BookmarkManager.getInstance().bookmarkCoupon(getActivity(), param, new IResponseHandler() {
                @Override
                public void onFailure(int httpStatus, int flag, Exception error, Object identifier) {
                    // The identifier is cast to Boolean before being passed on.
                    bookmarkError(httpStatus, flag, error, (Boolean) identifier);
                }

                @Override
                public void onSuccess(int httpStatus, int flag, byte[] body, Object identifier) {
                    bookmarkResponse(httpStatus, flag, body, (Boolean) identifier);
                }

                public void bookmarkResponse(int httpStatus, int flag, byte[] body, Boolean
                        isSave) {
                    VoucherDetailHeadFragment.this.isActive();
                }

                public void bookmarkError(int httpStatus, int flag, Exception error, Boolean
                        isSave) {
                }
            });

        }
    }

    /**
     * No guest check here; from the bookmark switch this is reached only when coupon.isBookmarked
     * is already true.
     */
    public void unbookmarkCoupon() {
        try {
            coupon.pois.get(0).isBookmarked = false;
        } catch (Exception e) {

        }
        coupon.isBookmarked = false;
        updateIconColors();
        // Count is lowered locally, for example from 10 to 9, before the request is sent.
        coupon.bookmarkedUserCount = coupon.bookmarkedUserCount - 1;
        bookmarkCountText.setText(CountFormatter.format(coupon.bookmarkedUserCount));
        ((VoucherDetailActivity) getActivity()).cacheCoupon(coupon);

        Map<String, String> param = new HashMap<>();
        param.put("couponId", String.valueOf(coupon.couponId));
        param.put("regionId", String.valueOf(mRegionID));

        // As with bookmarking, the response handlers leave the local state as set above.
        BookmarkManager.getInstance().unBookmarkCoupon(getActivity(), param, new IResponseHandler() {
            @Override
            public void onFailure(int httpStatus, int flag, Exception error, Object identifier) {
                unbookmarkError(httpStatus, flag, error, (Boolean) identifier);
            }

            @Override
            public void onSuccess(int httpStatus, int flag, byte[] body, Object identifier) {
                unbookmarkResponse(httpStatus, flag, body, (Boolean) identifier);
            }

            public void unbookmarkResponse(int httpStatus, int flag, byte[] body, Boolean
                    isSave) {
                VoucherDetailHeadFragment.this.isActive();
            }

            public void unbookmarkError(int httpStatus, int flag, Exception error, Boolean
                    isSave) {
            }
        });
    }

    private void updateIconColors() {
        // Does nothing until onCreateOptionsMenu has built both action views.
        if (bookmarkIcon == null || shareIcon == null) {
            return;
        }
        // R.color.w selects the _wt resources and R.color.br the _bgy ones; for either, only the
        // drawable of the current bookmark state is replaced.
        if (toolbarTextColor == getResources().getColor(R.color.w)) {
            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
            if (shareIcon != null) {
                shareIcon.setImageResource(R.drawable.offer_sr_2_share_wt);
            }
            if (coupon.isBookmarked) {
                bookmarkIcon.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_wt);
            } else {
                bookmarkIcon.setNegativeViewResource(R.drawable.offer_sr2_bookmark_wt);
            }
        } else if (toolbarTextColor == getResources().getColor(R.color.br)) {
            getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
            if (shareIcon != null) {
                shareIcon.setImageResource(R.drawable.offer_sr_2_share_bgy);
            }
            if (coupon.isBookmarked) {
                bookmarkIcon.setPositiveViewResource(R.drawable.offer_sr2_bookmarked_bgy);
            } else {
                bookmarkIcon.setNegativeViewResource(R.drawable.offer_sr2_bookmark_bgy);
            }
        } else {
            // Intermediate scrim color: tint the current icon drawables directly
            negativeDrawable = bookmarkIcon.getNegativeDrawable().getCurrent();
            positiveDrawable = bookmarkIcon.getPositiveDrawable().getCurrent();
            if (shareIcon != null) {
                shareIconDrawable = shareIcon.getDrawable().getCurrent();
            }
            if (navigationButton != null) {
                navigationDrawable = navigationButton.getDrawable().getCurrent();
            }
            // mutate() keeps each tint on this instance instead of on every drawable built from
            // the same resource.
            if (bookmarkBackground != null) DrawableCompat.setTint(bookmarkBackground.mutate(), toolbarTextColor);
            if (positiveDrawable != null) DrawableCompat.setTint(positiveDrawable.mutate(), toolbarTextColor);
            if (negativeDrawable != null) DrawableCompat.setTint(negativeDrawable.mutate(), toolbarTextColor);
            if (shareIconDrawable != null) DrawableCompat.setTint(shareIconDrawable.mutate(), toolbarTextColor);
            if (navigationDrawable != null) DrawableCompat.setTint(navigationDrawable.mutate(), toolbarTextColor);
        }
    }

    /**
     * Returns the wrapped drawable with the tint list applied; callers must use the returned
     * drawable, not the one passed in.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scroll colour callbacks reach the views only while the fragment is resumed.
        appBar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Called once updateStatusViews has turned the options menu on; both items get custom
        // action views sized to the toolbar.
        menuInflater.inflate(R.menu.menu_offer_detail, menu);
        menuItems[0] = menu.findItem(R.id.action_bookmark);
        menuItems[1] = menu.findItem(R.id.action_share);
        menuItems[0].setVisible(true);
        menuItems[1].setVisible(true);
        bookmarkIcon = createBookmarkActionView(menuItems[0]);
        if (bookmarkIcon != null) {
            // The background's current drawable is kept for tinting and for slot 0 of the shared
            // array.
            bookmarkBackground = bookmarkIcon.getBackground().getCurrent();
        }
        if (coupon != null && bookmarkIcon != null) {
            bookmarkIcon.setSelected(coupon.isBookmarked);
        }
        shareIcon = createShareActionView(menuItems[1]);
        // This local drawable hides the shareIcon field of the same name; the field stays the
        // ImageView, and it must exist, since it is dereferenced here.
        Drawable shareIcon = DrawableCompat.wrap(this.shareIcon.getDrawable().mutate());
        // Slot 0 gets the bookmark background here, whereas setCoupon later puts the wrapped icon
        // drawable there.
        menuDrawables[0] = bookmarkBackground;
        menuDrawables[1] = shareIcon;

        if (coupon != null) {
            if (coupon.shareMessages == null ||
                    StringUtils.isEmpty(coupon.shareMessages.large)) {
                // INVISIBLE keeps the share view's space in the toolbar while hiding it when there
                // is no large share message.
                this.shareIcon.setVisibility(View.INVISIBLE);
            } else {
                this.shareIcon.setVisibility(View.VISIBLE);
            }
            // bookmarkCountText was set while building the bookmark action view above.
            bookmarkCountText.setText(CountFormatter.format(coupon.bookmarkedUserCount));
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    private AnimationSwitch createBookmarkActionView(MenuItem item) {
        if (item == null) {
            return null;
        }
        // Inflated against the toolbar for its layout params but not attached; the height is then
        // forced to the toolbar layout height.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.offer_menu_action_bookmark, ((NorviTixSuperActivity) getActivity()).getToolbar(), false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = toolbarLayoutHeight;
        v.setLayoutParams(params);
        MenuItemCompat.setActionView(item, v);
        bookmarkCountText = (TextView) v.findViewById(R.id.bookmark_count);
        bookmarkIcon = (AnimationSwitch) v.findViewById(R.id.bookmark_icon);
        // The decision uses coupon.isBookmarked, not isChecked: an unbookmarked coupon is
        // bookmarked, or a guest is sent to login, and a bookmarked one is unbookmarked.
        bookmarkIcon.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AnimationSwitch switchView, boolean isChecked) {
                if (coupon == null) {
                    return;
                }

                if (!coupon.isBookmarked) {
                    if (AuthStore.getIsGuest()) {
                        // For guests the switch is handed to BookmarkWidgetHelper before login,
                        // and onActivityResult calls clickBookmarkIcon after a successful login.
                        BookmarkWidgetHelper.setBookmarkIcon(switchView);
                        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                        intent.putExtra("registerPhoneOnly", true);
                        startActivityForResult(intent, 2);
                    } else {
                        bookmarkCoupon();
                    }
                } else {
                    unbookmarkCoupon();
                }
            }
        });
        return bookmarkIcon;
    }

    private ImageView createShareActionView(MenuItem item) {
        if (item == null) {
            return null;
        }
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.offer_menu_share, ((NorviTixSuperActivity) getActivity()).getToolbar(), false);
        // The whole action view takes the click, logs the share event with the "Sr:VoucherSR2"
        // source, then calls shareCoupon.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().trackEvent(
                        getActivity(),
                        GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.USERSHAREOFFER.getGaTagName(),
                        "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID:" + mRegionID + "; Sr:VoucherSR2");
                shareCoupon();
            }
        });
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = toolbarLayoutHeight;
        v.setLayoutParams(params);
        MenuItemCompat.setActionView(item, v);
        // The inner share_icon ImageView is returned; updateIconColors swaps and tints its image.
        return (ImageView) v.findViewById(R.id.share_icon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login started with request code 2 repeats the bookmark tap; other
        // results, including a cancelled login, go to the superclass.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            BookmarkWidgetHelper.clickBookmarkIcon();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.voucher_detail_image_item;
    }
}
