/*
 * Builds the collapsing header of the booking result screen. The header is a blurred venue door
 * photo with a fixed success image on top, and the app bar is resized to half the screen width
 * plus 40dp. initView resolves the toolbar views from the host activity, which must be a
 * BookingFlowResultActivity, and then builds an offset listener. loadData loads the photo and
 * makes a tap open Sr2Activity with the booked slot. The listener is attached in onResume and
 * detached in onPause, so the scrim, title colour and elevation react to scrolling only while the
 * fragment is visible.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class SuccessHeadFragment extends NorviTixSuperFragment
{
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private int mAppBarHeight, mAppBarWidth, mToolBarHeight;

    private BlurImageView imageView;
    private NetworkImageView successImage;

    private ProfileOnOffsetChangedListener mOnOffsetChangedListener;

    private ImageButton mBackBtn;
    private Drawable[] mDrawables;
    private TextView title;


    public SuccessHeadFragment()
    {
    }

    /**
     * The bundle should carry "booking_result_title" and "confirm_booking_result", which initView
     * and loadData read.
     */
    public static SuccessHeadFragment newInstance(Bundle bundle)
    {
        SuccessHeadFragment fragment = new SuccessHeadFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getRootViewLayoutId()
    {
        return R.layout.success_app_bar;
    }

    @Override
    public void initView()
    {
        // The toolbar, app bar and title live in the activity layout rather than rootView, so they
        // are looked up through getActivity().
        mCollapsingToolbarLayout = (CollapsingToolbarLayout)getActivity().findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setTitle("");

        mAppBarWidth = CommonUtils.getScreenWidth(getActivity());
        // Example: a width of 1080px gives 540, and if 40dp comes back as 120px the app bar
        // becomes 660px tall.
        mAppBarHeight = mAppBarWidth / 2 + CommonUtils.dpToPx(this.getContext(), 40);
        final View viewById = getActivity().findViewById(R.id.toolbar);
        // This is the declared toolbar height from the layout params; initListener subtracts it
        // when computing offset_max.
        mToolBarHeight = viewById.getLayoutParams().height;
        //AppBar
        mAppBarLayout = (AppBarLayout)getActivity().findViewById(R.id.app_bar);
        ViewGroup.LayoutParams params = mAppBarLayout.getLayoutParams();
        params.height = mAppBarHeight;
        params.width = mAppBarWidth;
        mAppBarLayout.setLayoutParams(params);
        imageView = (BlurImageView)rootView.findViewById(R.id.iv_pro_detail_background);
        imageView.setDisplayBlur(true);
        successImage = (NetworkImageView) rootView.findViewById(R.id.iv_success);
        successImage.setPlaceholderDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.default_resto_info));
        successImage.loadImageRes(R.drawable.success_hand);
        rootView.findViewById(R.id.shadow_icons).setBackgroundColor(getResources().getColor(R.color.no_color));
        title = (TextView) getActivity().findViewById(R.id.iv_title);

        // The title is replaced only when the argument is non-empty; otherwise the layout's own
        // text stays.
        if(!StringUtils.isEmpty(getArguments().getString("booking_result_title")))
            title.setText(getArguments().getString("booking_result_title"));

        // Both casts throw ClassCastException if the host is any other activity.
        mBackBtn = ((BookingFlowResultActivity)getActivity()).getBackBtn();
        mDrawables = ((BookingFlowResultActivity)getActivity()).getDrawables();

        // Must stay last, since the listener uses the sizes, drawables, title and back button
        // assigned above.
        initListener();
    }

    @Override
    public void loadData()
    {
        PoiModel poiModel = getNorviTixSuperActivity().getPoiModel();
        // Falls back to an empty URL when the POI, its door photo or its URLs are missing.
        String imgUrl = poiModel != null && poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls()!= null ?poiModel.doorPhoto.getUrls().full : "";

        imageView.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                // A failed load replaces the photo with a plain colour and turns blur off, so the
                // colour is not blurred.
                if(!result)
                {
                    imageView.setImageResource(R.color.basd_default_image);
                    imageView.setDisplayBlur(false);
                }
            }
        });
        imageView.loadImageUrl(imgUrl);

        // Read once here; the click handler takes the time slot id, seat count and slot label from
        // it.
        final BookingModel resultModel = getArguments().getParcelable("confirm_booking_result");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Sr2Activity.class);
                Bundle bundle = Sr2Activity.buildArguments(poiModel);
                bundle.putInt("timeSlotId", resultModel.getTimeSlotId());
                bundle.putInt("seat_num", resultModel.getSeat());
                bundle.putString("time_slot", resultModel.getTimeSlot());

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initListener()
    {
        // offset_min is minus (app bar height − 135dp). Example: 660px high at density 3 gives 660
        // − 405 = 255, so offset_min = −255.
        int offset_min = (int) (mAppBarHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135, this.getResources().getDisplayMetrics()));
        offset_min *= -1;
        // The status bar height is counted only from Lollipop onwards; on older versions it is
        // taken as 0.
        int statusBarHeight = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ((BookingFlowResultActivity)getActivity()).getStatusBarHeight() : 0);
        // Continuing the example with a 168px toolbar and a 72px status bar: 660 − 168 − 72 − 255
        // = 165.
        int offset_max = mAppBarHeight - mToolBarHeight - statusBarHeight + offset_min;
        mOnOffsetChangedListener = ProfileOnOffsetChangedListener.newInstance(getResources(), mDrawables, offset_min, offset_max, new ProfileOnOffsetChangedListener.OnColorChangedListener() {
            @Override
            public void onChanged(Drawable[] drawables, int left, int right, int center) {
                // The left colour drives the toolbar scrim and the centre colour drives the title
                // text.
                mCollapsingToolbarLayout.setContentScrimColor(left);
                title.setTextColor(center);

                // A 4dp shadow is shown only when the title has turned btn_black; otherwise the
                // bar stays flat. setElevation needs Lollipop, hence the version checks.
                if (center == getResources().getColor(R.color.btn_black))
                {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        mAppBarLayout.setElevation(CommonUtils.dpToPx(getContext(),4));
                }
                else
                {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        mAppBarLayout.setElevation(0);
                }
                if (drawables != null)
                {
                    // Only index 0 is handled: the back button is invalidated so it redraws with
                    // its recoloured drawable, and other indices are ignored.
                    for (int i = 0; i < drawables.length; i++)
                    {
                        if (drawables[i] != null)
                        {
                            switch (i)
                            {
                                case 0:
                                    if (mBackBtn != null)
                                    {
                                        mBackBtn.invalidate();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the listener is never registered twice and is not
        // called while paused.
        mAppBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBarLayout.removeOnOffsetChangedListener(mOnOffsetChangedListener);
    }
}
