/*
 * Opens the comments screen for a photo, video or review and returns what was posted there. Every
 * static starter builds its intent through createIntent. The ones taking a Fragment use
 * startActivityForResult; the others use plain startActivity. initView passes the extras unchanged
 * to CommentsFragment as its arguments, and finish asks that fragment for the comments it posted
 * to build the result.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.util.ArrayList;

/**
 * Hosts CommentsFragment: the comments of a photo, video or review, with the box to write one.
 * On leaving, the comments posted here go back to the caller ("updateCount", "mNewComments").
 */
public class CommentsActivity extends NorviTixSuperActivity {

    /** The request code a review detail page expects its comments result under. */
    public static final int REQUEST_CODE_REVIEW_COMMENTS = 3;

    /**
     * Kept so that finish can read the posted comments. It stays null until initView runs.
     */
    private CommentsFragment commentsFragment;

    /**
     * Extras are stored under the names CommentsFragment reads. Ids a starter does not take, such
     * as mediaId in startActivity and write, are passed as 0.
     */
    public static Intent createIntent(Context context, int commentType, int mediaId, int photoId, int reviewId,
                                      int poiId, ArrayList<CommentModel> comments) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("commentType", commentType);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("photoId", photoId);
        intent.putExtra("reviewId", reviewId);
        intent.putExtra("poiId", poiId);
        // Without a list the fragment loads the comments itself.
        if (comments != null) {
            intent.putParcelableArrayListExtra("commentsModel", comments);
        }
        return intent;
    }

    /**
     * Starts the screen without a result and without a list, so the fragment loads the comments
     * itself.
     */
    public static void start(int commentType, Activity activity, int mediaId, int photoId, int reviewId, int poiId) {
        activity.startActivity(createIntent(activity, commentType, mediaId, photoId, reviewId, poiId, null));
    }

    public static void startComments(int commentType, Activity activity, int mediaId, int photoId, int reviewId, int poiId) {
        start(commentType, activity, mediaId, photoId, reviewId, poiId);
    }

    public static void startActivity(int commentType, Activity activity, int photoId, int reviewId, int poiId) {
        start(commentType, activity, 0, photoId, reviewId, poiId);
    }

    public static void write(Fragment fragment, int commentType, int photoId, int reviewId, int poiId,
                             ArrayList<CommentModel> comments) {
        // Uses startActivity, so the calling fragment gets no result back even though finish sets
        // one.
        fragment.startActivity(createIntent(fragment.getActivity(), commentType, 0, photoId, reviewId, poiId, comments));
    }

    public static void startForResult(Fragment fragment, int commentType, int mediaId, int photoId, int reviewId,
                                      int poiId, ArrayList<CommentModel> comments) {
        // Passes REQUEST_CODE_REVIEW_COMMENTS, so the calling fragment's onActivityResult receives
        // the result under 3.
        start(REQUEST_CODE_REVIEW_COMMENTS, fragment, commentType, mediaId, photoId, reviewId, poiId, comments);
    }

    public static void start(int requestCode, Fragment fragment, int commentType, int mediaId, int photoId,
                             int reviewId, int poiId, ArrayList<CommentModel> comments) {
        fragment.startActivityForResult(
                createIntent(fragment.getActivity(), commentType, mediaId, photoId, reviewId, poiId, comments), requestCode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        commentsFragment = new CommentsFragment();
        // The fragment reads the same keys that createIntent wrote.
        commentsFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, commentsFragment, CommentsFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.review_cap_title_comment);
    }

    @Override
    public void finish() {
        // If finish runs before initView has created the fragment, no result is set.
        if (commentsFragment != null) {
            ArrayList<CommentModel> posted = commentsFragment.getPostedComments();
            Intent data = new Intent();
            // A null list counts as 0 posted and adds no mNewComments extra.
            data.putExtra("updateCount", posted == null ? 0 : posted.size());
            if (posted != null) {
                data.putParcelableArrayListExtra("mNewComments", posted);
            }
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
