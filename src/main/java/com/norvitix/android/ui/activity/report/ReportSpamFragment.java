/*
 * Builds a single-choice report form and submits it through ReportManager. onCreate reads the
 * report type and the matching model from the arguments. loadData fills the adapter with a header,
 * one selectable option per reason and a detail item, and each option's click stores its reason in
 * the field for that type. The submit menu item dispatches by type to a post method, which returns
 * early on a missing model or a request in flight, then shows the loading view and finishes the
 * host with RESULT_OK on success. Failures hide the loading view and offer a retry that reruns the
 * same post.
 */
package com.norvitix.android.ui.activity.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ReportManager;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ReportSpamFragment extends NorviTixSuperFragment {

    private ReviewModel reviewModel;
    private PhotoModel photoModel;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Decides which model is read, which options are shown and which post method runs.
     */
    private ReportSpamHeaderItem.ReportType reportType = ReportSpamHeaderItem.ReportType.Review;
    /**
     * Despite its name, this is the detail item placed after the options; its getDetail text is
     * sent with every report type.
     */
    private final ReportSpamDetailItem reportHeader = new ReportSpamDetailItem();

    //report reason type
    private ReportManager.ReviewReportType reviewReportType = ReportManager.ReviewReportType.FalseReview;
    /**
     * Each default equals the first option added for its type, which is the row loadData
     * preselects, so submitting without tapping an option sends that first reason.
     */
    private ReportManager.PhotoReportType photoReportType = ReportManager.PhotoReportType.NotBelong;
    private ReportManager.EmenuReportType emenuReportType = ReportManager.EmenuReportType.WrongPrice;
    /**
     * Filled only for EMenu reports, from MENU_ITEM_MODEL_KEY, which neither factory in
     * ReportSpamActivity sets.
     */
    private MenuCateGoryModel.MenuItemModel menuItemModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and adds the submit item.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            reportType = ReportSpamHeaderItem.ReportType.values()[getArguments().getInt(ReportSpamActivity.REPORT_TYPE_KEY, 0)];
        }

        // With no arguments every model stays null, so each setup and post method returns early
        // and the form shows no options.
        if (getArguments() == null) {
            return;
        }

        switch (reportType) {
            case Photo:
                photoModel = getArguments().getParcelable(ReportSpamActivity.PHOTO_MODEL_KEY);
                break;
            case Review:
                reviewModel = getArguments().getParcelable(ReportSpamActivity.REVIEW_MODEL_KEY);
                break;
            case EMenu:
                menuItemModel = getArguments().getParcelable(ReportSpamActivity.MENU_ITEM_MODEL_KEY);
                break;
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_submit) {
            // Returns true for submit even when the chosen post method returns early, so the tap
            // is always treated as handled.
            switch (reportType) {
                case Review:
                    postReviewReport();
                    break;
                case Photo:
                    postPhotoReport();
                    break;
                case EMenu:
                    postEMenuReport();
                    break;
            }

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void postEMenuReport() {

        if (menuItemModel == null) {
            return;
        }

        // While the loading view is showing, a request is in flight; this blocks a second
        // submission from a repeated tap.
        if (isShowingLoadingView()) {
            return;
        }

        showLoadingView(View.VISIBLE);
        // -1 is kept only when there are no arguments; a bundle without poi_id yields getInt's
        // default of 0.
        int poiId = -1;
        if (getArguments() != null) {
            poiId = getArguments().getInt("poi_id");
        }
        ReportManager.getInstance().postReportEMenuSpam(
                mRegionID, poiId, menuItemModel.itemId, 0, emenuReportType,
                reportHeader.getDetail(),
                new IResponseHandler<Object>() {
                    @Override
                    public void onSuccess(int httpCode, int requestId, byte[] body, Object result) {
                        FragmentActivity activity = getActivity();
                        // The host may be gone by the time the response arrives; in that case
                        // nothing is touched.
                        if (activity == null) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        // Replaces the RESULT_CANCELED set in initView, telling the caller the
                        // report was accepted.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int httpCode, int requestId, Exception exception, Object result) {
                        showLoadingView(View.GONE);
                        // The retry reruns the whole post; the loading guard lets it through
                        // because the view was just hidden.
                        showApiErrorDialog(httpCode, view -> postEMenuReport());
                    }
                }, this.toString());
    }

    private void postReviewReport() {

        if (reviewModel == null) {
            return;
        }

        if (isShowingLoadingView()) {
            return;
        }

        showLoadingView(View.VISIBLE);

        ReportManager.getInstance().postReportReviewSpam(reviewModel.reviewId,
                reviewModel.poiId,
                reviewReportType,
                reportHeader.getDetail(),
                mRegionID,
                new IResponseHandler<String>() {
                    @Override
                    public void onSuccess(int httpCode, int requestId, byte[] body, String result) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int httpCode, int requestId, Exception exception, String result) {
                        showLoadingView(View.GONE);
                        // The retry reads the reason field and the detail text again, so changes
                        // made before retrying are what get sent.
                        showApiErrorDialog(httpCode, view -> postReviewReport());
                    }
                }, this.toString());
    }

    private void postPhotoReport() {

        if (photoModel == null) {
            return;
        }

        if (isShowingLoadingView()) {
            return;
        }

        showLoadingView(View.VISIBLE);

        ReportManager.getInstance().postReportPhotoSpam(photoModel.getPhotoId(),
                photoModel.getPoiId(),
                photoReportType,
                reportHeader.getDetail(),
                mRegionID,
                new IResponseHandler<String>() {
                    @Override
                    public void onSuccess(int httpCode, int requestId, byte[] body, String result) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int httpCode, int requestId, Exception exception, String result) {
                        // Skips the loading view and the dialog when the fragment is no longer
                        // attached.
                        if (getActivity() == null) {
                            return;
                        }
                        showLoadingView(View.GONE);
                        showApiErrorDialog(httpCode, view -> postPhotoReport());
                    }
                }, this.toString());
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Default result, so leaving the screen without a successful submit reports cancellation
        // to the caller.
        activity.setResult(Activity.RESULT_CANCELED);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setShowFooter(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag or fling start hides the keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    Context context = getContext();
                    if (context != null) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
        });

        // Returning false leaves the touch to the RecyclerView, so scrolling and clicks still work
        // while the keyboard is dismissed.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            hideInputMethod(view);
            return false;
        });
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    public void loadData() {
        // Clearing first makes repeated loads rebuild the list instead of appending to it.
        adapter.clearItems();
        adapter.addItem(new ReportSpamHeaderItem(reportType));

        switch (reportType) {
            case Review:
                setupReviewOptions();
                break;
            case Photo:
                setupPhotoOptions();
                break;
            case EMenu:
                setupEMenuOptions();
                break;
        }
        adapter.addItem(reportHeader);
        // In the selection below, index 1 is the first option only when options were added; if the
        // model was null, index 1 is the detail item instead.
        adapter.notifyDataSetChanged();
        // preselect the first option, right below the header
        adapter.selectItem(adapter.getItem(1));
    }

    private void setupEMenuOptions() {
        if (menuItemModel == null) {
            return;
        }

        // Stores the tapped reason for postEMenuReport, moves the adapter's single selection to
        // that row and hides the keyboard.
        final NorviTixRecyclerViewItem.OnItemClickListener<ReportSpamItem<ReportManager.EmenuReportType>> itemCheckedListener = option -> {
            emenuReportType = option.getReportType();
            adapter.selectItem(option);
            hideInputMethod(recyclerView);
        };

        // Row order sets positions: WrongPrice lands at index 1, the row loadData preselects.
        adapter.addItem(
                new ReportSpamItem<>(ReportManager.EmenuReportType.WrongPrice,
                        getString(R.string.emenu_report_option_price),
                        itemCheckedListener)
        );

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.EmenuReportType.WrongInfo,
                        getString(R.string.emenu_report_option_info),
                        itemCheckedListener)
        );

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.EmenuReportType.NotAvailable,
                        getString(R.string.emenu_report_option_unavailable),
                        itemCheckedListener)
        );

    }

    private void setupPhotoOptions() {
        if (photoModel == null) {
            return;
        }

        // Same pattern as the e-menu listener, but it writes photoReportType for postPhotoReport.
        final NorviTixRecyclerViewItem.OnItemClickListener<ReportSpamItem<ReportManager.PhotoReportType>> itemCheckedListener = option -> {
            photoReportType = option.getReportType();
            adapter.selectItem(option);
            hideInputMethod(recyclerView);
        };

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.PhotoReportType.NotBelong,
                        getString(R.string.poidetail_subtab_photo_report_type_not_belong),
                        itemCheckedListener)
        );

        // The photo Repeated and Others rows reuse the review screen's strings.
        adapter.addItem(
                new ReportSpamItem<>(ReportManager.PhotoReportType.Repeated,
                        getString(R.string.poidetail_subtab_review_report_type_repeated),
                        itemCheckedListener)
        );

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.PhotoReportType.Others,
                        getString(R.string.poidetail_subtab_review_report_type_others),
                        itemCheckedListener)
        );
    }

    private void setupReviewOptions() {
        if (reviewModel == null) {
            return;
        }

        // Review options carry ReviewReportType values, hence a separately
        // typed listener. The cast likewise relies on it being attached only to review options.
        final NorviTixRecyclerViewItem.OnItemClickListener<ReportSpamItem<ReportManager.ReviewReportType>> itemCheckedListener = option -> {
            reviewReportType = option.getReportType();
            adapter.selectItem(option);
            hideInputMethod(recyclerView);
        };

        // FalseReview is added first, at index 1, so it matches both the preselected row and the
        // field default.
        adapter.addItem(
                new ReportSpamItem<>(ReportManager.ReviewReportType.FalseReview,
                        getString(R.string.poidetail_subtab_review_report_type_false_review),
                        itemCheckedListener)
        );

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.ReviewReportType.FoulLanguages,
                        getString(R.string.poidetail_subtab_review_report_type_foul_languages),
                        itemCheckedListener)
        );

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.ReviewReportType.NotBelong,
                        getString(R.string.poidetail_subtab_review_report_type_not_belong),
                        itemCheckedListener)
        );

        adapter.addItem(
            new ReportSpamItem<>(ReportManager.ReviewReportType.Repeated,
                getString(R.string.poidetail_subtab_review_report_type_repeated),
                    itemCheckedListener)
        );

        adapter.addItem(
                new ReportSpamItem<>(ReportManager.ReviewReportType.Others,
                        getString(R.string.poidetail_subtab_review_report_type_others),
                        itemCheckedListener)
        );


    }
}
