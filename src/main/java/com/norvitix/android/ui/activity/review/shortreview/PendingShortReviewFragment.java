/*
 * Shows a user's pending short reviews as swipeable pages inside a full-height bottom sheet, with
 * the current restaurant's door photo behind the sheet and previous/next buttons for moving
 * between pages. initView must run before loadData, because loadData reads the review list and the
 * expanded flag from the arguments and then builds the pager from views that initView found. Each
 * page change refreshes the photo and the buttons. Submitting posts the current page's review as
 * JSON; on success the review is removed from the shared list, and a 5-star rating first goes
 * through an app-review prompt. When the last review is removed, the sheet animates away and the
 * hosting activity gets a result carrying that review.
 */
package com.norvitix.android.ui.activity.review.shortreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReviewManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment;
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;
import com.belritec.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import unnamed.AppReviewCallback;
import unnamed.AppReviewManager;
import unnamed.UrlOpener;
import unnamed.SnackbarBuilder;
import unnamed.ImageBindingAdapter;
import unnamed.PendingShortReviewAdapter;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UploadPhotoManager;

/**
 * Receives the adapter's skip, submit and edit-comment actions, and always resolves them against
 * the pager's current page.
 */
public class PendingShortReviewFragment extends NorviTixSuperFragment implements PendingShortReviewAdapter.OnReviewActionListener {
    /**
     * The same key sends the current body to the comment editor and reads the edited text back in
     * onActivityResult.
     */
    public static final String REVIEW_COMMENT_EXTRA = "reviewComment";
    /**
     * Request code 2 is the other code handled in onActivityResult; the adapter's link click
     * listener starts that request.
     */
    public static final int REQUEST_EDIT_COMMENT = 1;

    /**
     * loadData expects the arguments to hold "pending_review_list" and "expandedBehavior"; without
     * arguments the pager is never built.
     */
    public static PendingShortReviewFragment newInstance(Bundle args) {
        PendingShortReviewFragment fragment = new PendingShortReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until setupPager runs, so updateNavigationButtons and the removal paths rely on
     * loadData having built it.
     */
    PendingShortReviewAdapter adapter;
    private ConstraintLayout bottomSheetContainer;
    private FrameLayout bottomGradientMask;
    private FrameLayout backgroundLayout;
    private FrameLayout loadingBackground;
    private View coordinatorLayout;
    private ImageView poiPhoto;
    public View previousButton;
    public View nextButton;
    private ViewPager2 viewPager;
    /**
     * The same list is passed to the adapter, and pager indexes from getCurrentItem() index into
     * it, so removals here are followed by notifyItemRemoved to keep the pages aligned.
     */
    private List<PendingShortReviewListModel.PendingShortReviewModel> pendingReviews;
    /**
     * Read from the arguments; setupPager uses it to open the sheet either expanded or collapsed.
     */
    private boolean expandedBehavior = false;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_pending_short_review;
    }

    @Override
    public void initView() {
        bottomSheetContainer = rootView.findViewById(R.id.constraint_layout_container);
        bottomGradientMask = rootView.findViewById(R.id.frame_layout_pending_short_review_bottom_gradient_mask);

        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only state 4 shows the bottom gradient mask; every other state hides it.
                if (newState == 4) {
                    bottomGradientMask.setVisibility(View.VISIBLE);
                } else {
                    bottomGradientMask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The peek height is the screen height minus the status bar height, for example 2400 - 80
        // = 2320 px.
        bottomSheetBehavior.setPeekHeight(CommonUtils.getScreenHeight(getContext()) - DateTextUtils.getStatusBarHeight(getContext()));

        // The container is made exactly as tall as the peek height, so the collapsed sheet already
        // shows all of its content.
        ViewGroup.LayoutParams layoutParams = bottomSheetContainer.getLayoutParams();
        layoutParams.height = bottomSheetBehavior.getPeekHeight();
        bottomSheetContainer.requestLayout();

        backgroundLayout = rootView.findViewById(R.id.frame_layout_background);
        backgroundLayout.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        loadingBackground = rootView.findViewById(R.id.frame_layout_loading_background);
        // The empty listener makes the loading overlay consume taps while a submission is in
        // flight, so the page beneath can't be used.
        loadingBackground.setOnClickListener(v -> {
        });
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        // Taps on the area around the sheet close the screen through the shared back listener.
        coordinatorLayout.setOnClickListener(backClickListener);

        previousButton = rootView.findViewById(R.id.previous);
        nextButton = rootView.findViewById(R.id.next);

        poiPhoto = rootView.findViewById(R.id.poi_photo);
        viewPager = rootView.findViewById(R.id.view_pager_2_pending_short_review);

        // Taps that reach the container itself, rather than one of its children, also go back.
        bottomSheetContainer.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // The empty listener keeps taps on the photo from falling through to the views beneath it.
        poiPhoto.setOnClickListener(v -> {
        });

        View closeBtn = rootView.findViewById(R.id.close);
        closeBtn.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().onBackPressed();
        }
    };

    @Override
    public void loadData() {
        if (getArguments() != null) {
            pendingReviews = getArguments().getParcelableArrayList("pending_review_list");
            expandedBehavior = getArguments().getBoolean("expandedBehavior");
            setupPager();
        }
    }

    private void setupPager() {
        // Seat limits come from the region's country config; when there is no country or no
        // config, they default to 1 and 20.
        CountryModel.TmConfig tmConfig = null;
        if (RegionManager.getInstance(getContext()).getCountryByRegionId(mRegionID) != null) {
            tmConfig = RegionManager.getInstance(getContext()).getCountryByRegionId(mRegionID).tmConfig;
        }
        // The final listener opens a link stored as a String tag on the clicked view, using
        // request code 2; onActivityResult then marks the current page's appeal as submitted.
        adapter = new PendingShortReviewAdapter(pendingReviews, bottomSheetContainer, this, tmConfig == null ? 1 : tmConfig.minSeat, tmConfig == null ? 20 : tmConfig.maxSeat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof String) {
                    UrlOpener.openUrlForResult(PendingShortReviewFragment.this, v.getTag() + "", "", 2);
                }
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page callbacks can arrive after the fragment stops being active, and the photo
                // load needs a live activity.
                if (isActive()) {
                    updateNavigationButtons(position);
                    loadDoorPhoto(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // ViewPager2 clamps out-of-range items, and updateNavigationButtons hides these buttons at
        // the two ends anyway.
        previousButton.setOnClickListener((v) -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        });
        nextButton.setOnClickListener((v) -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        });
        // This sets the initial sheet state; later changes come from the background tap or from
        // dragging.
        BottomSheetBehavior.from(bottomSheetContainer).setState(expandedBehavior ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * With 3 pages, position 0 hides Previous, position 2 hides Next, and position 1 shows both;
     * with a single page both are hidden.
     */
    private void updateNavigationButtons(int position) {
        if (position == 0) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if (position == adapter.getItemCount() - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a live activity to get the placeholder drawable. When any link in the chain from
     * review to thumbnail is missing, or the position is past the list's end, the URL stays null
     * and only the placeholder is passed along with it.
     */
    private void loadDoorPhoto(int position) {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            String doorPhotoUrl = null;
            if (pendingReviews != null && !pendingReviews.isEmpty()
                    && position < pendingReviews.size()
                    && pendingReviews.get(position) != null
                    && pendingReviews.get(position).poi != null
                    && pendingReviews.get(position).poi.doorPhoto != null
                    && pendingReviews.get(position).poi.doorPhoto.getUrls() != null) {
                doorPhotoUrl = pendingReviews.get(position).poi.doorPhoto.getUrls().getThumbnail();
            }
            ImageBindingAdapter.loadImage(poiPhoto,
                    doorPhotoUrl,
                    ContextCompat.getDrawable(activity, R.drawable.sr_1_placeholder_doorphoto).mutate(),
                    null,
                    0,
                    0,
                    true,
                    ImageView.ScaleType.CENTER_CROP,
                    0,
                    0,
                    null,
                    false);
        }
    }

    /**
     * Sends the current page's body to the editor; the edited text comes back under
     * REQUEST_EDIT_COMMENT and is written into the page that is current at that time.
     */
    private void openCommentEditor() {
        List<PendingShortReviewListModel.PendingShortReviewModel> reviews = pendingReviews;
        PendingShortReviewListModel.PendingShortReviewModel review = reviews.get(viewPager.getCurrentItem());
        Intent intent = new Intent(getActivity(), ShortReviewCommentActivity.class);
        intent.putExtra(REVIEW_COMMENT_EXTRA, review.body);
        startActivityForResult(intent, REQUEST_EDIT_COMMENT);
    }

    private void submitReview(PendingShortReviewListModel.PendingShortReviewModel pendingReview, PendingShortReviewAdapter.ReviewViewHolder holder) {
        // The overlay stays visible until the success, failure or exception path hides it again.
        loadingBackground.setVisibility(View.VISIBLE);
        JSONObject data = new JSONObject();

        try {
            // The rating is captured here, so the success callback checks the value that was
            // actually sent.
            int rating = pendingReview.rating;
            data.put("regionId", this.mRegionID);
            // poiId is left out when the review has no restaurant.
            if (pendingReview.poi != null) {
                data.put("poiId", pendingReview.poi.poiId);
            }
            data.put("typeId", pendingReview.typeId);
            data.put("itemId", pendingReview.itemId);
            data.put("rating", rating);
            // Flags are sent only when true; a false flag is left out of the JSON instead of being
            // sent as false.
            if (pendingReview.isTaste) {
                data.put("isTaste", true);
            }
            if (pendingReview.isService) {
                data.put("isService", true);
            }
            // Booking, Voucher and DineIn reviews can send the decor and hygiene flags, and only
            // Booking adds attendCount. Every other type can send the wait-time and packaging
            // flags instead.
            if (pendingReview.typeId == ShortReviewTypeEnum.Booking.value() || pendingReview.typeId == ShortReviewTypeEnum.Voucher.value() || pendingReview.typeId == ShortReviewTypeEnum.DineIn.value()) {
                if (pendingReview.isDecor) {
                    data.put("isDecor", true);
                }
                if (pendingReview.isHygiene) {
                    data.put("isHygiene", true);
                }
                if (pendingReview.typeId == ShortReviewTypeEnum.Booking.value()) {
                    data.put("attendCount", pendingReview.attendCount);
                }
            } else {
                if (pendingReview.isWaitTime) {
                    data.put("isWaitTime", true);
                }
                if (pendingReview.isPackaging) {
                    data.put("isPackaging", true);
                }
            }
            // An empty or missing body is left out.
            if (!StringUtils.isEmpty(pendingReview.body)) {
                data.put("body", pendingReview.body);
            }
            ReviewManager.getInstance().submitShortReview(data.toString(), String.valueOf(mRegionID), new IResponseHandler() {
                @Override
                public void onSuccess(int totalJSONCount, int statusCode, byte[] headers, Object o) {
                    // A 5-star review waits for the app-review flow before it is removed. Any
                    // other rating is removed at once.
                    if (rating == 5) {
                        Log.d("Got 5 star rating. Ask for app review.");
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The review is removed only when the callback reports that the review
                        // dialog fired.
                        AppReviewManager.getInstance().requestReview(activity, new AppReviewCallback(dialogFired -> {
                            if (dialogFired) {
                                removePendingReview(holder.itemView,pendingReview,true);
                            }
                        }) {
                            @Override
                            public void showConfirmDialog(Function0<Unit> onConfirm) {
                                ConfirmRateUsDialogFragment confirmRateUsDialogFragment = ConfirmRateUsDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogListener() {
                                    @Override
                                    public void onPositive() {
                                        onConfirm.invoke();
                                        Intent intent = new Intent();
                                        intent.putExtra("pending_review",pendingReview);
                                        getActivity().setResult(Activity.RESULT_OK,intent);
                                        getActivity().onBackPressed();
                                    }

                                    @Override
                                    public void onNegative() {
                                        removePendingReview(holder.itemView,pendingReview,true);
                                    }
                                });
                                // A failure to show the dialog is only logged, and the review
                                // stays on its page.
                                try {
                                    confirmRateUsDialogFragment.show(getChildFragmentManager(), null);
                                } catch (Exception e) {
                                    Log.e("Error on show confirm rate us dialog.", e);
                                }
                            }
                        });
                    } else {
                        removePendingReview(bottomSheetContainer,pendingReview,true);
                    }
                    // These run right away in both branches, even while the 5-star prompt is still
                    // pending.
                    showLabel(holder);
                    loadingBackground.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(int statusCode, int errorCode, Exception error, Object o) {
                    if (isActive()) {
                        String errorMsg = getString(R.string.empty_api_error_message, statusCode);
                        int iconID;
                        // Status -1 shows the no-network message and icon, and 504 shows the
                        // timeout text. Any other status puts its code into the generic error
                        // message, for example "500".
                        if (statusCode == -1) {
                            iconID = R.drawable.no_network_toast_icon;
                            errorMsg = getString(R.string.empty_network_unavailable_message);
                        } else {
                            iconID = R.drawable.common_toast_error;
                            if (statusCode == 504) {
                                errorMsg = getString(R.string.alert_request_timeout);
                            } else {
                                errorMsg = getString(R.string.empty_api_error_message, statusCode);
                            }
                        }
                        SnackbarBuilder.showMessage(rootView, errorMsg, iconID);
                    }
                    // Cleanup runs even when the fragment is inactive and no snackbar was shown.
                    showLabel(holder);
                    loadingBackground.setVisibility(View.GONE);
                }
            }, this);
        } catch (Exception e) {
            Log.e("Error", e);
            showLabel(holder);
            loadingBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the submitted page from its image to its label view.
     */
    private void showLabel(PendingShortReviewAdapter.ReviewViewHolder holder) {
        holder.getImageView().setVisibility(View.GONE);
        holder.getLabelView().setVisibility(View.VISIBLE);
    }

    /**
     * With more than one review, it removes the given one, notifies the adapter at the current
     * index and refreshes that page. With exactly one, it slides the view up by the screen height
     * and fades it out over 300 ms, then finishes. An empty list does nothing.
     */
    private void removePendingReview(View view, PendingShortReviewListModel.PendingShortReviewModel pendingReview, boolean shouldSaveResult) {
        if (pendingReviews.size() > 1) {
            pendingReviews.remove(pendingReview);
            // For example, removing page 1 of 3 leaves 2 items, and index 1 now shows what was the
            // third review.
            adapter.notifyItemRemoved(viewPager.getCurrentItem());
            // Photo and buttons are refreshed directly because the index may stay the same, so
            // onPageSelected may not fire.
            viewPager.setCurrentItem(viewPager.getCurrentItem());
            loadDoorPhoto(viewPager.getCurrentItem());
            updateNavigationButtons(viewPager.getCurrentItem());
        } else if (pendingReviews.size() == 1) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0, -CommonUtils.getScreenHeight(getContext())),
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            );
            animatorSet.setDuration(300);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (isActive()) {
                        // shouldSaveResult decides between RESULT_OK carrying the review and
                        // RESULT_CANCELED.
                        if (shouldSaveResult) {
                            Intent intent = new Intent();
                            intent.putExtra("pending_review",pendingReview);
                            getActivity().setResult(Activity.RESULT_OK,intent);
                        } else {
                            getActivity().setResult(Activity.RESULT_CANCELED);
                        }
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both branches write into whichever page is current when the result arrives, which is
        // assumed to be the page that started the request.
        if (requestCode == REQUEST_EDIT_COMMENT && resultCode == Activity.RESULT_OK && data != null) {
            int currentIndex = viewPager.getCurrentItem();
            PendingShortReviewListModel.PendingShortReviewModel target = pendingReviews.get(currentIndex);
            if (target != null) {
                target.body = data.getStringExtra(REVIEW_COMMENT_EXTRA);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            int currentIndex = viewPager.getCurrentItem();
            PendingShortReviewListModel.PendingShortReviewModel target = pendingReviews.get(currentIndex);
            if (target != null) {
                // The status is changed locally only, and the toast confirms the appeal.
                target.appealCurrentStatus = BookingAppealResponseStatusEnum.Submitted.getValue();
                 adapter.notifyDataSetChanged();
            }
            ToastUtils.showToast(getContext(), getString(R.string.my_booking_seat_count_appeal_submitted));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSkipClicked() {
        // openCreateReview runs only if the delegate calls back.
        new CheckEmailVerificationStatusDelegate(mCountryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), (msg, code) -> openCreateReview());
    }

    /**
     * Skipping the short form opens the full review editor for the current page's restaurant once
     * the email check passes, as the SR2 screens start it (PopularDishDetailFragment).
     */
    private void openCreateReview() {
        // The email check answers asynchronously, so the fragment and list may have changed since
        // the tap.
        if (!isActive() || pendingReviews == null || pendingReviews.isEmpty()) {
            return;
        }
        PendingShortReviewListModel.PendingShortReviewModel target = pendingReviews.get(viewPager.getCurrentItem());
        if (target == null || target.poi == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
        // The same model is stored in UploadPhotoManager and also passed in the extras.
        RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(target.poi);
        UploadPhotoManager.getInstance().setRestaurant(model);
        Bundle args = new Bundle();
        args.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "pending_short_review");
        args.putParcelable("PARAM_RESTAURANT_MODEL_KEY", model);
        // The region comes from the restaurant itself, not from the fragment's mRegionID.
        args.putInt("regionId", target.poi.regionId);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Opens the editor for the current page; it reads the body from the list, not from the
     * arguments.
     */
    public void onEditCommentClick(String comment, int take) {
        openCommentEditor();
    }

    /**
     * Submits the current page's review. When the list was never loaded, nothing happens.
     */
    @Override
    public void onSubmitClicked(PendingShortReviewAdapter.ReviewViewHolder holder) {
        int currentIndex = viewPager.getCurrentItem();
        PendingShortReviewListModel.PendingShortReviewModel target = null;
        if (pendingReviews != null) {
            target = pendingReviews.get(currentIndex);
            submitReview(target, holder);
        }
    }
}
