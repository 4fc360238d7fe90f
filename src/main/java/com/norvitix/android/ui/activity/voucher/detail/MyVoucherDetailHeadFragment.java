/*
 * Builds the collapsing header of the voucher detail screen: a possibly blurred hero image, a
 * status line, and a share action in the toolbar. initView sizes the app bar from the screen width
 * and creates an offset listener. While the fragment is resumed, that listener recolours the
 * toolbar scrim, title, navigation and share icons as the bar collapses. showVoucherDetail, called
 * directly or through loadData with the voucher and coupon set beforehand, picks the header image
 * source and chooses the status text, blur, backdrop and menu visibility from the voucher's
 * current status. Private helpers and the newInstance factory are reached through the static
 * dispatch method, which picks a branch from the sum of its two selector integers.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import unnamed.DrawableUtil;
import unnamed.DensityUtils;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextPaint;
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import unnamed.DataStoreUtils;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.R;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.CipherState;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;
import com.norvitix.mpsdk.utils.SpanneUtil;
import unnamed.DateTextFormatter;
import unnamed.CommonUtils;

/**
 * Voucher Detail Page
 */

public class MyVoucherDetailHeadFragment extends NorviTixSuperFragment implements MyVoucherDetailFragment.VoucherDetailListener {

    /**
     * Key characters mixed into every round of decodeString; two are XORed with a long constant
     * and narrowed, and two are passed as the last argument to the per-round helper.
     */
    private static char secondShiftKey = '\u884f';
    private static char firstShiftKey = '\u6fc5';
    private static char firstRoundKey = '\u947e';
    private static char secondRoundKey = '\uf68b';

    /**
     * Set through setVoucher/setCoupon before loadData, or replaced by showVoucherDetail; either
     * may be null, and each bind step checks for that.
     */
    private VoucherModel voucher;
    private CouponModel coupon;
    /**
     * Voucher detail header image
     */
    private BlurImageView headerImage;
    /**
     * Voucher status line
     */
    private TextView statusText;
    private ImageView shareIcon;
    /**
     * Single slot holding the share menu item found in onCreateOptionsMenu.
     */
    private final MenuItem[] menuItems = new MenuItem[1];
    private View gradientBackground;
    private View blackBackground;
    /**
     * Both drawables are refreshed on every collapse callback and tinted in place after mutate(),
     * so the tint follows the bar colour without reloading resources.
     */
    private Drawable defaultNavIcon;
    private Drawable yellowNavIcon;
    private CollapsingToolbarLayout collapsingToolbar;
    private ProfileOnOffsetChangedListener offsetListener;
    /**
     * Array obtained from the activity; the same reference is handed to the offset listener, and
     * onCreateOptionsMenu overwrites slot 0 with the wrapped share drawable.
     */
    private Drawable[] navigationIcons;
    /**
     * Pixel heights cached in initView and used both for the app bar size and for the collapse
     * thresholds in setupScrollEffects.
     */
    private int headerHeight;
    private int toolbarHeight;
    private int statusBarHeight;
    private AppBarLayout appBarLayout;
    /**
     * Last colour applied to the toolbar content; a fully transparent colour is replaced with the
     * white resource so that the icon choice below treats it as the expanded state.
     */
    private int currentColor;
    private int screenWidth;
    private TextView centerToolbarTitle;
    private ImageButton navigationButton;

    /**
     * Reads views from both the fragment root and the host activity, so the host must be a
     * MyVoucherDetailActivity and its layout must contain the collapsing toolbar, app bar, toolbar
     * layout and title views. It must run before onResume, which registers the listener created
     * here.
     */
    @Override
    public void initView() {
        setHasOptionsMenu(true);
        // Zero bottom margin applied to the image and both overlay backgrounds so they fill the
        // header to its bottom edge.
        int headerImageBottomMargin = 0;

        headerImage = (BlurImageView) rootView.findViewById(R.id.voucher_image);
        RelativeLayout.LayoutParams headerImageLayoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        headerImageLayoutParams.bottomMargin = headerImageBottomMargin;
        headerImage.setBackgroundResource(R.color.dgy);
        statusText = (TextView) rootView.findViewById(R.id.voucher_status);

        gradientBackground = rootView.findViewById(R.id.gradient_background);
        blackBackground = rootView.findViewById(R.id.black_background);

        RelativeLayout.LayoutParams gradientBackgroundLayoutParams = (RelativeLayout.LayoutParams) gradientBackground.getLayoutParams();
        gradientBackgroundLayoutParams.bottomMargin = headerImageBottomMargin;

        RelativeLayout.LayoutParams blackBackgroundLayoutParams = (RelativeLayout.LayoutParams) blackBackground.getLayoutParams();
        blackBackgroundLayoutParams.bottomMargin = headerImageBottomMargin;

        collapsingToolbar = (CollapsingToolbarLayout) getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        // The activity supplies the navigation drawables and button shared with the scroll
        // listener.
        navigationIcons = ((MyVoucherDetailActivity)getActivity()).getNavigationIcons();
        navigationButton = ((MyVoucherDetailActivity)getActivity()).getNavigationButton();
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        int headerHeightRatio = 2;
        // Half the screen width plus 18.5dp; for example, a 1080px screen at density 2 gives 540 +
        // 37 = 577px.
        headerHeight = screenWidth / headerHeightRatio + DensityUtils.dpToPx(getResources(), 18.5f);
        statusBarHeight = ((MyVoucherDetailActivity)getActivity()).getStatusBarHeight();
        // Uses the declared layout height of the toolbar container, which also sets the share
        // action view's width and height in createShareIconView.
        toolbarHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;
        navigationButton = ((MyVoucherDetailActivity)getActivity()).getNavigationButton();
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = this.headerHeight;
        layoutParams.width = this.screenWidth;
        // Sets both the width and the height explicitly, so the app bar ends up exactly
        // screen-wide and headerHeight tall regardless of its XML size.
        appBarLayout.setLayoutParams(layoutParams);
        centerToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbar_text);
        centerToolbarTitle.setText(R.string.voucher_sr2_voucher_detail);
        // Needs headerHeight, statusBarHeight, toolbarHeight and navigationIcons, so it must come
        // after they are assigned above.
        setupScrollEffects();
    }

    /**
     * Renders whatever voucher and coupon were set through the setters; with both null the header
     * falls back to the plain grey image and status rendering is skipped.
     */
    @Override
    public void loadData() {
        showVoucherDetail(voucher, coupon);
    }

    /**
     * Creates the app bar offset listener only; it is attached in onResume and removed in onPause.
     */
    private void setupScrollEffects() {
        int voucherStatusHeight = 135, argbEvaluatorResId = R.color.br;
        // Collapse distance is the header height minus 135dp; with the example above, 577 - 270 =
        // 307px.
        int scrollRange = (int) (headerHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, voucherStatusHeight, getResources().getDisplayMetrics()));
        // Passes the negated range and the header height minus status bar, toolbar and range as
        // the two thresholds; with a 48px status bar and 112px toolbar, they are -307 and 577 - 48
        // - 112 - 307 = 110.
        offsetListener = ProfileOnOffsetChangedListener.newInstance(getResources(), navigationIcons, -scrollRange, headerHeight - statusBarHeight - toolbarHeight + -scrollRange, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
            @Override
            public void onChanged(Drawable[] navigationButtonDrawable, int finalTitleBarColor, int finalTitleBarStatusBarColor, int finalOpacityColor) {
                collapsingToolbar.setContentScrimColor(finalTitleBarColor);
                collapsingToolbar.setStatusBarScrimColor(finalTitleBarStatusBarColor);
                currentColor = finalOpacityColor;
                if (centerToolbarTitle != null) {
                    centerToolbarTitle.setTextColor(finalOpacityColor);
                }
                // Three states follow: fully transparent (expanded, no shadow, white icons),
                // exactly the R.color.br colour (collapsed, raised app bar), or an in-between
                // colour (no shadow, icons tinted with the blend).
                if (Color.alpha(finalOpacityColor) == 0) {
                    appBarLayout.setElevation(0);
                    // Overwrites the transparent colour only after it has been applied to the
                    // title, so the icon branch below picks the white variants.
                    currentColor = getResources().getColor(R.color.w);
                } else if (finalOpacityColor == getResources().getColor(argbEvaluatorResId)) {
                    // Add shadow to appbar layout when toolbar loses transparency
                    appBarLayout.setElevation(((Integer)CommonUtils.dispatch(new Object[] {
                            getContext(),4}, -1099337556, 1099337559,4)).intValue());
                } else {
                    appBarLayout.setElevation(0);
                }

                // getCurrent() takes the frame actually shown when the button drawable is a
                // state-list or level drawable.
                defaultNavIcon = navigationButton.getDrawable().getCurrent();
                if (shareIcon != null) {
                    Drawable shareIconDrawable = shareIcon.getDrawable().getCurrent();
                    // The helper also stores the drawable into yellowNavIcon, so the assignment
                    // and the field write agree.
                    yellowNavIcon = (Drawable) setNavigationDrawable(new Object[] { MyVoucherDetailHeadFragment.this, shareIconDrawable});
                }

                // Compared against resolved resource colours, so only exact matches select the
                // fixed white or collapsed icons; any blend falls to tinting.
                if (currentColor == getResources().getColor(R.color.w)) {
                    getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_wt);
                    if (shareIcon != null) {
                        shareIcon.setImageResource(R.drawable.common_share_wt);
                    }
                } else if (currentColor == getResources().getColor(argbEvaluatorResId)) {
                    getNorviTixSuperActivity().getToolbar().setNavigationIcon(R.drawable.offer_sr_2_back_bgy);
                    if (yellowNavIcon != null) {
                        DrawableUtil.tintDrawable(yellowNavIcon.mutate(), currentColor);
                    }
                } else {
                    // mutate() keeps the tint from leaking into other users of the same drawable
                    // resource.
                    if (defaultNavIcon != null) {
                        DrawableUtil.tintDrawable(defaultNavIcon.mutate(), currentColor);
                    }
                    if (yellowNavIcon != null) {
                        DrawableUtil.tintDrawable(yellowNavIcon.mutate(), currentColor);
                    }
                }
            }
        });
    }

    /**
     * Forces the collapsed-style share icon regardless of the current bar colour; it does nothing
     * until the menu has created shareIcon.
     */
    public void updateShareIconColor() {
        if (shareIcon != null) {
            shareIcon.setImageResource(R.drawable.common_share_br);
        }
    }

    /**
     * Show single voucher status and image detail
     *
     * @param voucher single voucher info
     * @param coupon  single coupon info
     */
    @Override
    public void showVoucherDetail(VoucherModel voucher, CouponModel coupon) {
        this.voucher = voucher;
        this.coupon = coupon;
        // The image is bound first, then the status, because the status branches switch on blur
        // and swap the backdrops after the image step has set them.
        bindHeaderImage();
        bindVoucherStatus();
    }

    private void bindHeaderImage() {
        // Source priority: the voucher's door photo, then the first coupon door photo with usable
        // URLs, then a grey placeholder.
        if (voucher != null && voucher.doorPhoto != null && voucher.doorPhoto.urls != null) {
            headerImage.setImageResource(R.color.gy);
            headerImage.loadImageUrl(voucher.doorPhoto.urls.getFull());
        } else if (coupon != null && coupon.doorPhotos != null
                && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {

            headerImage.setImageResource(R.color.gy);

            // Uses the image-type variant of load for coupon photos instead of a direct full-size
            // URL.
            headerImage.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else {
            // With no photo at all, blur is turned off and the gradient overlay is shown instead
            // of the black one.
            headerImage.setImageResource(R.color.gy);
            headerImage.setDisplayBlur(false);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
        }
        // Registered in every branch, including the placeholder one.
        headerImage.setCallback(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object object) {
                updateHeaderVisibility((Boolean) object);
            }

            public void updateHeaderVisibility(Boolean isImageChange) {
                // A false callback value resets the header to an unblurred grey placeholder and
                // hides both overlays. The dispatch call with selectors summing to 3 returns
                // headerImage, and the last argument is ignored.
                if (!isImageChange) {
                    ((BlurImageView)dispatch(new Object[]{MyVoucherDetailHeadFragment.this}, 536760936, -536760933, (int) System.currentTimeMillis())).setDisplayBlur(false);
                    ((BlurImageView)dispatch(new Object[]{MyVoucherDetailHeadFragment.this}, 536760936, -536760933, (int) System.currentTimeMillis())).setImageResource(R.color.gy);
                    rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
                    rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Voucher status page logic
     */
    private void bindVoucherStatus() {
        // Without a voucher the status view, blur and menu keep their current state.
        if (voucher == null) {
            return;
        }
        // Expired, redeemed, refunded and payment-failed vouchers all show a blurred image under a
        // black backdrop; of these, only the redeemed branch keeps the share menu.
        if (voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()) {
            statusText.setVisibility(View.VISIBLE);
            statusText.getPaint().setFakeBoldText(true);
            statusText.setText(R.string.voucher_expired_2);
            headerImage.setDisplayBlur(true);
            statusText.setTextAppearance(getActivity(),R.style.W17B);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
            // Hides the share action for expired vouchers; onCreateOptionsMenu is then not used to
            // show it.
            setHasOptionsMenu(false);
        } else if (voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()
                && voucher.redeemedInfo != null && !StringUtils.isEmpty(voucher.redeemedInfo.date)) {
            statusText.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
            // The sign of the clock reading adjusts the string length; for any positive reading
            // formatLength is 23 - 1 = 22.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int formatLength = 23 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
            Object[] dateFormat = new Object[1];
            // The formatted pattern comes back in dateFormat[0] and is interned before being used
            // to format the redeem date.
            decodeString(formatLength, new char[] {}, dateFormat);
            String voucherDetailDate = DateTextFormatter.formatDateText(getActivity(),voucher.redeemedInfo.date,
                    ((String) dateFormat[0]).intern());
            // The plain text joins the label and date with a newline, and the two style models
            // below restyle those parts in order.
            String redeemed = getString(R.string.voucher_redeemed) + "\n" + voucherDetailDate;
            List<SpanneUtil.StyleContentModel> redeemedStatus = new ArrayList<SpanneUtil.StyleContentModel>();
            int htmlColor = Color.parseColor("");
            // The value returned from CommonUtils.dispatch for 17.0f is used as the label span
            // size; the date span below uses the 15.0f result.
            int htmlSize = ((Integer) CommonUtils.dispatch(new Object[] { getContext(),
                    17.0f }, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
            String htmlText = getString(R.string.voucher_redeemed);
            SpanneUtil.StyleContentModel redeemedHtmlA = new SpanneUtil.StyleContentModel(htmlColor, 1,
                    htmlSize, htmlText);
            int htmlColorL = Color.parseColor("");
            int htmlSizeL = ((Integer) CommonUtils.dispatch(new Object[] { getContext(),
                    15.0f }, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
            SpanneUtil.StyleContentModel redeemedHtmlS = new SpanneUtil.StyleContentModel(htmlColorL, 0,
                    htmlSizeL, voucherDetailDate);
            redeemedStatus.add(redeemedHtmlA);
            redeemedStatus.add(redeemedHtmlS);
            // The style list order must match the order of the pieces in the redeemed string:
            // label first, date second.
            CharSequence voucherDetailStatus = SpanneUtil.formatStyleString(redeemed, redeemedStatus);
            statusText.setText(voucherDetailStatus);
            headerImage.setDisplayBlur(true);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
        } else if (voucher.currentStatus == OfferCurrentStatusEnum.COUPON_REFUNDED.value()) {
            statusText.setVisibility(View.VISIBLE);
            setHasOptionsMenu(false);
            statusText.getPaint().setFakeBoldText(true);
            statusText.setText(R.string.voucher_refunded_2);
            statusText.setTextAppearance(getActivity(),R.style.W17B);
            headerImage.setDisplayBlur(true);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
        } else if (voucher.currentStatus == OfferCurrentStatusEnum.COUPON_PAYMENTFAIL.value()) {
            statusText.setVisibility(View.VISIBLE);
            setHasOptionsMenu(false);
            TextPaint textPaint = statusText.getPaint();
            statusText.setTextAppearance(getActivity(),R.style.W17B);
            textPaint.setFakeBoldText(true);
            statusText.setText(R.string.voucher_payment_fail);
            headerImage.setDisplayBlur(true);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.GONE);
            rootView.findViewById(R.id.black_background).setVisibility(View.VISIBLE);
        } else {
            // Any other status, and a redeemed voucher with no redeem date, shows the unblurred
            // image with the gradient and no status line.
            setHasOptionsMenu(true);
            statusText.setVisibility(View.GONE);
            headerImage.setDisplayBlur(false);
            rootView.findViewById(R.id.gradient_background).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.black_background).setVisibility(View.GONE);
        }
    }

    // Decodes the encoded chars pairwise and stores the first "length" chars as a String in result[0]
    private static void decodeString(int length, char[] encoded, Object[] result) {
        // CipherState carries the read position shared with the DataStoreUtils.w call at the end
        // of each pass.
        CipherState state = new CipherState();
        char[] decoded = new char[encoded.length];
        state.index = 0;
        char[] pair = new char[2];
        // Each pass reads encoded[index] and encoded[index + 1], so the input is consumed two
        // chars at a time.
        while (state.index < encoded.length) {
            // Running round value, starting at 58224 and reduced by 40503 after each of the 16
            // rounds.
            int sum = 58224;
            pair[0] = encoded[state.index];
            pair[1] = encoded[state.index + 1];
            // Each round first derives a new right char from the left one, then a new left char
            // from that updated right one, using a different key pair for each half.
            for (int round = 0; round < 16; round++) {
                char right = pair[1];
                char left = pair[0];
                char updated = Interceptor4addFatigueAction.u(right,
                        left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0x9980280e9c6049ffL), left >>> 5,
                        firstRoundKey);
                pair[1] = updated;
                pair[0] = Interceptor4addFatigueAction.u(pair[0],
                        updated + sum ^ (updated << 4) + (char) (int) (secondShiftKey ^ 0x9980280e9c6049ffL), updated >>> 5,
                        secondRoundKey);
                sum -= 40503;
            }
            decoded[state.index] = pair[0];
            decoded[state.index + 1] = pair[1];
            // Nothing else in the loop changes state.index, so this call is what must move it
            // forward for the loop to end.
            DataStoreUtils.w(state, state);
        }
        // length must not exceed encoded.length, or the String constructor throws
        // IndexOutOfBoundsException.
        result[0] = new String(decoded, 0, length);
    }


    /**
     * Attached only while resumed, so collapse updates never reach a paused fragment and the
     * listener is never added twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
    }

    /**
     * Called again whenever setHasOptionsMenu changes the menu, so shareIcon and
     * navigationIcons[0] are refreshed each time the menu is rebuilt.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share_w, menu);
        menuItems[0] = menu.findItem(R.id.action_share);
        menuItems[0].setVisible(true);
        // Creates the custom share action view and returns its image, or null when the item is
        // missing.
        shareIcon = findShareIcon(menuItems[0]);
        if (shareIcon != null) {
            Drawable drawable = shareIcon.getDrawable().mutate();
            drawable = DrawableCompat.wrap(drawable);
            // Wrapping allows DrawableCompat tinting on older platform versions; the wrapped
            // drawable replaces slot 0 of the array shared with the offset listener.
            navigationIcons[0] = drawable;
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Goes through dispatch with selectors summing to 2, which reaches createShareIconView.
     */
    private ImageView findShareIcon(MenuItem menuItem) {
        return (ImageView) dispatch(new Object[] { this,
        menuItem }, 1282328358, -1282328356, System.identityHashCode(this));
    }

    /**
     * Reached directly from the collapse callback and as the default branch of dispatch; it stores
     * the drawable into the given fragment's yellowNavIcon and returns it.
     */
    private static Object setNavigationDrawable(Object[] objArr) {
        MyVoucherDetailHeadFragment myVoucherDetailHeadFragment = (MyVoucherDetailHeadFragment) objArr[0];
        Drawable drawable = (Drawable) objArr[1];
        myVoucherDetailHeadFragment.yellowNavIcon = drawable;
        return drawable;
    }

    /**
     * Expects the fragment and a MenuItem in objArr; a null item yields null, which callers check
     * before using shareIcon.
     */
    private static Object createShareIconView(Object[] objArr) {
        final MyVoucherDetailHeadFragment myVoucherDetailHeadFragment = (MyVoucherDetailHeadFragment) objArr[0];
        MenuItem menuItem = (MenuItem) objArr[1];
        if (menuItem == null) {
            return null;
        }
        // Inflated against the toolbar without attaching, so the XML layout params exist and can
        // be resized before the view becomes the action view.
        View view = LayoutInflater.from(myVoucherDetailHeadFragment.getActivity()).inflate(R.layout.menu_share, ((NorviTixSuperActivity) myVoucherDetailHeadFragment.getActivity()).getToolbar(), false);
        view.setOnClickListener(new MyVoucherDetailHeadFragment$3(myVoucherDetailHeadFragment));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The square toolbar-height size makes the share target as large as the toolbar is tall.
        layoutParams.width = myVoucherDetailHeadFragment.toolbarHeight;
        layoutParams.height = myVoucherDetailHeadFragment.toolbarHeight;
        view.setLayoutParams(layoutParams);
        // The compat call sets the action view, so clicks go to the listener above rather than to
        // onOptionsItemSelected.
        MenuItemCompat.setActionView(menuItem, view);
        ImageView imageView = (ImageView) view.findViewById(R.id.share_icon);
        return imageView;
    }

    /**
     * Opens a chooser only when the coupon has a non-empty large share message; otherwise the tap
     * does nothing.
     */
    final void shareVoucher() {
        if (coupon != null) {
            if (coupon.shareMessages != null) {
                if (!StringUtils.isEmpty(coupon.shareMessages.large)) {
                    startActivity(Intent.createChooser(ShareManager.createShareIntent(coupon, getActivity()), getString(R.string.menu_share)));
                }
            }
        }
    }

    /**
     * Plain setters for data that loadData later renders; they do not refresh the views
     * themselves.
     */
    public void setVoucher(VoucherModel voucher) {
        this.voucher = voucher;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.voucher_detail_image_item;
    }

    /**
     * Selectors -383411342 and 383411343 sum to 1, the branch that creates the fragment and
     * attaches args.
     */
    public static MyVoucherDetailHeadFragment newInstance(Bundle args) {
        return (MyVoucherDetailHeadFragment) dispatch(new Object[]{args}, -383411342, 383411343, (int) System.currentTimeMillis());
    }

    // Picks the helper from the two selector arguments; the seed is not used
    public static Object dispatch(Object[] objArr, int first, int second, int seed) {
        Object ret = null ;
        int inverted = ~first;
        // The mixed-bit expression always reduces to first + second; for example 536760936 +
        // (-536760933) = 3, which returns headerImage.
        int step = first * -623 + second * -623 + inverted * -624 + (inverted | second) * 624 + (first | second) * 624;
        // Branch 1 builds a new fragment, 2 creates the share view, 3 returns the header image,
        // and any other sum stores a navigation drawable.
        switch (step){
            case 1:
                Bundle bundle = (Bundle) objArr[0];
                MyVoucherDetailHeadFragment myVoucherDetailHeadFragment = new MyVoucherDetailHeadFragment();
                myVoucherDetailHeadFragment.setArguments(bundle);
                ret = myVoucherDetailHeadFragment;
                break ;
            case 2:
                ret = createShareIconView(objArr);
                break ;
            case 3:
                ret = ((MyVoucherDetailHeadFragment) objArr[0]).headerImage;
                break;
            // Expects objArr to hold a fragment and a Drawable, as setNavigationDrawable casts
            // both.
            default:
                ret = setNavigationDrawable(objArr);
                break;
        }
        return ret;
    }

    /**
     * Click handler for the share action view; it keeps the fragment reference and forwards every
     * tap to shareVoucher.
     */
    static class MyVoucherDetailHeadFragment$3 implements View.OnClickListener {
        final MyVoucherDetailHeadFragment fragment;

        MyVoucherDetailHeadFragment$3(MyVoucherDetailHeadFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) { fragment.shareVoucher(); }
    }
}
