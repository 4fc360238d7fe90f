/*
 * Hosts ReportSpamFragment for reporting a review or photo, titling the screen by report type. The
 * launching intent's extras are passed straight through as the fragment's arguments. The static
 * helpers build those extras: a parcelable model plus the ReportType ordinal under
 * REPORT_TYPE_KEY.
 */
package com.norvitix.android.ui.activity.report;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ReportSpamActivity extends NorviTixSuperActivity {

    public static final int REPORT_CODE_1 = 32542;
    public static final int REPORT_CODE_2 = 22355;

    public static final String REPORT_TYPE_KEY = "PARAM_REPORT_TYPE_KEY";
    public static final String REVIEW_MODEL_KEY = "PARAM_REVIEW_MODEL_KEY";
    public static final String PHOTO_MODEL_KEY = "PARAM_PHOTO_MODEL_KEY";
    public static final String MENU_ITEM_MODEL_KEY = "PARAM_MENU_ITEM_MODEL_KEY";

    /**
     * Review is used when there is no intent; otherwise initTitleBar replaces it from the stored
     * ordinal.
     */
    private ReportSpamHeaderItem.ReportType reportType = ReportSpamHeaderItem.ReportType.Review;

    public static Bundle createPhotoArguments(PhotoModel photoModel) {
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_MODEL_KEY, photoModel);
        // The type is stored as an ordinal, so the readers' values()[index] lookup depends on
        // ReportType keeping its declaration order.
        args.putInt(REPORT_TYPE_KEY, ReportSpamHeaderItem.ReportType.Photo.ordinal());
        return args;
    }

    public static Bundle createReviewArguments(ReviewModel reviewModel) {
        Bundle args = new Bundle();
        args.putParcelable(REVIEW_MODEL_KEY, reviewModel);
        args.putInt(REPORT_TYPE_KEY, ReportSpamHeaderItem.ReportType.Review.ordinal());
        return args;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // Because the extras become the arguments, keys such as poi_id and MENU_ITEM_MODEL_KEY set
        // on the intent reach the fragment unchanged.
        currentFragment = new ReportSpamFragment();
        currentFragment.setArguments(this.getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, currentFragment, currentFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (getIntent() != null) {
            // A missing extra reads as 0, the first ReportType constant.
            reportType = ReportSpamHeaderItem.ReportType.values()[getIntent().getIntExtra(REPORT_TYPE_KEY, 0)];
        }
        switch (reportType) {
            case Review:
                setTitle(R.string.poidetail_subtab_review_report_problematic_review);
                break;
            case Photo:
                setTitle(R.string.poidetail_subtab_photo_report_problematic_photo);
                break;
            // EMenu reports keep whatever title the base initTitleBar set.
            case EMenu:
                break;
        }
    }
}
