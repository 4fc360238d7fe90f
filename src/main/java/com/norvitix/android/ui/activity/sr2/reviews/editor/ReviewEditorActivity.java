/*
 * Hosts the review editor fragment and decides what the back button does while a review is being
 * written. initView builds the fragment from the intent's review detail and registers it under a
 * fixed tag. onBackPressed and handleReviewEditorGoBack use that tag to find the fragment again.
 * Back is blocked while photos have failed to upload; otherwise the review is saved before the
 * default back handling runs.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.viewmodel.ReviewDetail;
import com.belritec.util.Log;

public class ReviewEditorActivity extends NorviTixSuperActivity {
    private static final String REVIEW_EDITOR_FRAGMENT_TAG = "fragment_tag_review_editor";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_review_editor);

        ReviewDetail reviewDetail = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            reviewDetail = getIntent().getExtras().getParcelable("review_detail_intent_key");
        }
        ReviewEditorFragment frag = ReviewEditorFragment.newInstance(reviewDetail);
        // This reads getIntent() without the null check used just above it.
        frag.setArguments(getIntent().getExtras());
        // After recreation the fragment manager restores the earlier fragment under the same tag,
        // so a new one is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, frag, REVIEW_EDITOR_FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(REVIEW_EDITOR_FRAGMENT_TAG);
        if (fragment instanceof ReviewEditorFragment) {
            ReviewEditorFragment fs = (ReviewEditorFragment) fragment;
            int pendingStep = fs.getFailedPhotoCount();
            // With at least one failed photo, the dialog gets the count and back is consumed.
            // Nothing is saved and the activity is not closed.
            if (fs.getFailedPhotoCount() > 0) {
                fs.showDeleteFailedPhotosDialog(pendingStep);

                return;
            }
        }

        handleReviewEditorGoBack();
        super.onBackPressed();
    }

    private void handleReviewEditorGoBack() {
        // Save errors are only logged, so the back navigation that follows still happens.
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(REVIEW_EDITOR_FRAGMENT_TAG);
            if (fragment instanceof ReviewEditorFragment) {
                ReviewEditorFragment fs = (ReviewEditorFragment) fragment;
                fs.saveReview();
            }
        } catch (Exception e) {
            Log.e("Error on handleReviewEditorGoBack", e);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        this.setTitle(getString(R.string.write_review_content));
    }
}
