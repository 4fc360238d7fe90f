/*
 * Activity that hosts a ReviewRatingFragment built from the ReviewDetail passed under
 * review_detail_intent_key, and routes the back button through it. Until the isHasValidateScore
 * argument is true, back asks the fragment to validate and submit instead of leaving.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.viewmodel.ReviewDetail;

public class  ReviewRatingActivity extends NorviTixSuperActivity {
    private static final String TAG_FRAGMENT_REVIEW_RATING = "fragment_tag_review_editor_rating";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_review_rating);

        ReviewDetail reviewDetail = null;

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                reviewDetail = extras.getParcelable("review_detail_intent_key");
            }
        }
        ReviewRatingFragment fragment = ReviewRatingFragment.newInstance(reviewDetail);
        // setArguments replaces the fragment's arguments with all the intent extras, which is
        // where onBackPressed later reads isHasValidateScore.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        // On recreation the fragment manager restores the earlier fragment under the same tag, so
        // the newly built instance is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, TAG_FRAGMENT_REVIEW_RATING).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ReviewRatingFragment fragment = (ReviewRatingFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_REVIEW_RATING);
        // A missing isHasValidateScore reads as false, so back stays on the screen and triggers
        // validation.
        if (!fragment.getArguments().getBoolean("isHasValidateScore")) {
            fragment.validateAndSubmit();
        } else {
            submitRating();

            super.onBackPressed();
        }
    }

    private void submitRating() {
        ReviewRatingFragment fragment = (ReviewRatingFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_REVIEW_RATING);

        fragment.submitResult();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        setTitle(getString(R.string.restaurant_review_rating));
    }
}
