package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RecommendedDishRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.util.ArrayList;

/**
 * Picker screen of the review editor (CreateReviewFragment requests 3 to 6): hosts ReviewItemFragment
 * with the intent extras ("itemDataList" or "dishData", "multiple", "title") and, on leaving,
 * returns the adapter's list with its selections as "selectResult".
 */
public class ReviewitemActivity extends NorviTixSuperActivity {
    private static final String TAG_FRAGMENT_REVIEW_ITEM = "fragment_tag_review_editor_item";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_review_rating);

        if (savedInstanceState == null) {
            ReviewItemFragment fragment = new ReviewItemFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, TAG_FRAGMENT_REVIEW_ITEM).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        if (getIntent().getExtras() != null) {
            setTitle(getIntent().getExtras().getString("title"));
        }
    }

    @Override
    public void onBackPressed() {
        ReviewItemFragment fragment = (ReviewItemFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_REVIEW_ITEM);
        if (fragment != null && fragment.getAdapter() != null) {
            ReviewItemAdapter adapter = fragment.getAdapter();
            ArrayList result;
            if (adapter.getmRecommendedDishList() != null) {
                // The fragment put a type -1 header row at index 0 of the dish list: not a dish.
                ArrayList<RecommendedDishRoot.RecommendedDish> dishes = new ArrayList<>(adapter.getmRecommendedDishList());
                if (!dishes.isEmpty() && dishes.get(0).getType() == -1) {
                    dishes.remove(0);
                }
                result = dishes;
            } else {
                result = adapter.getmData();
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra("selectResult", result);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }
}
