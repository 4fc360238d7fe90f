/*
 * Builds the collapsing header of the booking-result screen. initView sizes the app bar from the
 * screen width and finds the toolbar views in the host activity, which must be a
 * BookingFlowResultActivity. loadBookingResult picks a POI and a booking to fill the blurred
 * background, status icon and title. The scrim listener recolours the toolbar as the bar collapses
 * and is attached only between onResume and onPause. loadData, onResume and onPause use the views
 * and heights that initView sets.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.BookingStatusEnum;

import unnamed.StringUtils;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;

public class BookingResultHeadFragment extends NorviTixSuperFragment {
    private NetworkImageView successImage;
    private BlurImageView backgroundImage;
    private TextView titleText;
    private PoiModel poi;
    private ImageButton closeButton;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    /**
     * Built once in initScrimListener; the same instance is added in onResume and removed in
     * onPause, so the removal matches.
     */
    private ProfileOnOffsetChangedListener scrimListener;
    private Drawable[] placeholderDrawables;
    /**
     * Set in initView and read when the scrim offsets are computed.
     */
    private int appBarHeight;
    private int toolbarLayoutHeight;
    private int screenWidth;

    /**
     * The bundle becomes the fragment arguments that loadBookingResult reads.
     */
    public static BookingResultHeadFragment newInstance(Bundle args) {
        BookingResultHeadFragment headFragment = new BookingResultHeadFragment();
        headFragment.setArguments(args);
        return headFragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_paid_success_head;
    }

    @Override
    public void initView() {
        // The collapsing toolbar, toolbar layout, app bar and title are looked up in the activity
        // layout, not rootView; a missing view throws NullPointerException.
        collapsingToolbar = getActivity().findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        // Half the screen width plus the value CommonUtils.dispatch returns for the context and
        // 40. For example, a width of 1080 gives 540 plus that value.
        appBarHeight = screenWidth / 2 + ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 40}, -1099337556, 1099337559, 40)).intValue();
        // Taken from the layout params, so this is the declared height, not a measured one.
        toolbarLayoutHeight = getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;
        appBarLayout = getActivity().findViewById(R.id.appbar);
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = appBarHeight;
        layoutParams.width = screenWidth;
        // Setting the params again is what applies the new height and width.
        appBarLayout.setLayoutParams(layoutParams);
        backgroundImage = rootView.findViewById(R.id.voucher_image);
        // Blur stays on unless the image load fails.
        backgroundImage.setDisplayBlur(true);
        successImage = rootView.findViewById(R.id.success_image);
        successImage.setPlaceholderDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cricle_placeholder));
        rootView.findViewById(R.id.background).setBackgroundColor(getResources().getColor(R.color.black_40_transparent));
        // set topbar info
        titleText = getActivity().findViewById(R.id.toolbar_text);

        // The host must be a BookingFlowResultActivity, or this cast throws ClassCastException.
        closeButton = (((BookingFlowResultActivity) getActivity()).getCloseButton());
        placeholderDrawables = (((BookingFlowResultActivity) getActivity()).getPlaceholderDrawables());
        // Called last because it needs appBarHeight, toolbarLayoutHeight, titleText, closeButton
        // and placeholderDrawables.
        initScrimListener();
    }

    @Override
    public void loadData() {
        loadBookingResult();
    }

    public void loadBookingResult() {
        // Present only if the bundle given to newInstance held "confirm_booking_result".
        BookingModel bookingModel = getArguments().getParcelable("confirm_booking_result");
        poi = getArguments().getParcelable("PARAM_POI_MODEL_KEY");

        // The booking's own POI wins over the argument POI; the host activity's POI is used only
        // when both are null.
        if (bookingModel != null && bookingModel.getPoi() != null) {
            poi = bookingModel.getPoi();
        }

        if (poi == null) {
            poi = getNorviTixSuperActivity().getPoiModel();
        }

        // Stays empty when the POI, its door photo or its URLs are null.
        String photoUrl = "";
        if (poi != null && poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            photoUrl = poi.doorPhoto.getUrls().getFull();
        }

        // The callback is set before loading starts so a failed load is caught. On failure the
        // background turns grey and the blur is switched off.
        backgroundImage.setCallback(result -> {
            if (result == false) {
                backgroundImage.setImageResource(R.color.gy);
                backgroundImage.setDisplayBlur(false);
            }
        });

        backgroundImage.loadImageUrl(photoUrl);
        // Set even without a booking; openSr2Page then just returns.
        backgroundImage.setOnClickListener(v -> openSr2Page(bookingModel));

        // Without a booking, the title and icon keep their layout defaults.
        if (bookingModel != null) {
            int status = bookingModel.getStatus();
            // WaitingDeposit shows the wait icon and text. Cancel shows the failed icon, with
            // failure text if payment is still pending and cancelled text otherwise. Any other
            // status shows the tick.
            if (status == BookingStatusEnum.WaitingDeposit.value()) {
                titleText.setText(R.string.my_booking_waiting_deposit);
                successImage.loadImageRes(R.drawable.common_wait_y);
            } else if (status == BookingStatusEnum.Cancel.value()) {
                if (bookingModel.isPendingPayment()) {
                    titleText.setText(R.string.booking_menu_booking_failure);
                } else {
                    titleText.setText(R.string.booking_menu_booking_cancelled);
                }
                successImage.loadImageRes(R.drawable.common_failed_g);
            } else {
                successImage.loadImageRes(R.drawable.common_tick_g);
                // The title is replaced only when the launch title is non-empty.
                if (!StringUtils.isEmpty(getArguments().getString("booking_result_title"))) {
                    titleText.setText(getArguments().getString("booking_result_title"));
                }
            }
        }
    }

    private void openSr2Page(BookingModel bookingModel) {
        if (bookingModel == null) {
            return;
        }
        // Opens Sr2Activity with the chosen POI's arguments plus the booking's time slot id, seat
        // count and time slot text.
        Intent intentSr2Activity = new Intent(getActivity(), Sr2Activity.class);
        Bundle bundle = Sr2Activity.buildArguments(poi);
        bundle.putInt("timeSlotId", bookingModel.getTimeSlotId());
        bundle.putInt("seat", bookingModel.getSeat());
        bundle.putString("timeSlot", bookingModel.getTimeSlot());

        intentSr2Activity.putExtras(bundle);
        startActivity(intentSr2Activity);
    }

    // Updates toolbar scrim, title colour and elevation as the app bar collapses
    private void initScrimListener() {
        // The negative of appBarHeight minus 135 dp in pixels. For example, 700 px with a density
        // of 2 gives 700 - 270 = 430, so the offset is -430.
        final int appBarOffset = (int) (appBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112 + 23, getResources().getDisplayMetrics())) * -1;
        int statusBarHeight = ((BookingFlowResultActivity) getActivity()).getStatusBarHeight();
        // With 700, a toolbar of 112, a status bar of 48 and -430, this gives 700 - 112 - 48 - 430
        // = 110.
        int endOffset = appBarHeight - toolbarLayoutHeight - statusBarHeight + appBarOffset;

        scrimListener = ProfileOnOffsetChangedListener.newInstance(getResources(), placeholderDrawables, appBarOffset,
                endOffset, (drawables, contentScrimColor, statusBarScrimColor, titleColor) -> {
            collapsingToolbar.setContentScrimColor(contentScrimColor);
            collapsingToolbar.setStatusBarScrimColor(statusBarScrimColor);
            titleText.setTextColor(titleColor);
            // The bar is raised by the value dispatch returns for 4 only when the title colour
            // equals R.color.br; otherwise it lies flat.
            if (titleColor == getResources().getColor(R.color.br)) {
                appBarLayout.setElevation(((Integer) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556, 1099337559, 4)).intValue());
            } else {
                appBarLayout.setElevation(0);
            }
            // Only index 0 matters: a non-null first drawable makes the close button redraw, and
            // other slots do nothing.
            if (drawables != null) {
                for (int i = 0; i < drawables.length; i++) {
                    if (drawables[i] != null && i == 0) {
                        if (closeButton != null) {
                            closeButton.invalidate();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the removal in onPause, so offset changes are handled only while the fragment
        // is resumed.
        appBarLayout.addOnOffsetChangedListener(scrimListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(scrimListener);
    }
}
