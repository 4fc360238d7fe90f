/*
 * Shows one comment's reply thread and posts new replies to it. initView reads the comment and its
 * type from the intent, fills the list with the comment row and one row per existing reply, and
 * wires the post button. postReply sends the text to the endpoint the type selects, and every
 * route ends in onReplyPosted, which appends the new reply. isPosting is set in postReply and
 * cleared in onReplyPosted, so a second post cannot start while one is pending. finish returns the
 * replies and the number posted here to the caller.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.services.MediaService;
import com.norvitix.android.network.services.module.RetrofitModule;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.util.ArrayList;

import unnamed.CommentPoster;

/**
 * The reply thread of one comment: the comment itself, its replies, and the box to post a reply
 * to it. Comment types as in CommentsFragment: 1 review, 2 photo, 3 media. On leaving, the
 * thread's replies go back to the caller ("mNewComments", "updateCount": replies posted here).
 */
public class CommentDetailActivity extends NorviTixSuperActivity {

    /**
     * createIntent writes these keys, and initView reads the type and the comment back under the
     * same names.
     */
    private static final String EXTRA_COMMENT_TYPE = "commentType";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_COMMENT = "comment";

    private CommentModel comment;
    private int commentType;
    /**
     * Holds every reply of the thread: first the ones the comment arrived with, then each one
     * posted here. finish returns this whole list.
     */
    private final ArrayList<CommentModel> replies = new ArrayList<>();
    /**
     * Counts only replies posted in this screen. For example, a comment that arrived with 4
     * replies and got 1 new post returns 5 replies and an updateCount of 1.
     */
    private int postedCount;
    /**
     * True from the start of postReply until onReplyPosted. While it is true, the post button
     * ignores taps.
     */
    private boolean isPosting;

    private NorviTixRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    private EditText replyEditText;

    public static Intent createIntent(Context context, int commentType, int index, CommentModel comment) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_TYPE, commentType);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_COMMENT, comment);
        return intent;
    }

    public static void start(Activity activity, int commentType, int index, CommentModel comment) {
        activity.startActivity(createIntent(activity, commentType, index, comment));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_comments);
        // A missing type reads as 0. postReply sends type 0 down the NotificationManager route,
        // which serves every type except 1 and 3.
        commentType = getIntent().getIntExtra(EXTRA_COMMENT_TYPE, 0);
        comment = getIntent().getParcelableExtra(EXTRA_COMMENT);
        // If the comment extra is absent, the thread starts with no replies and the post button's
        // guard refuses to post.
        if (comment != null && comment.replyComments != null) {
            replies.addAll(comment.replyComments);
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // The comment row is added first, so reply rows start at position 1.
        adapter.add(new CommentDetailItem(comment));
        for (CommentModel reply : replies) {
            adapter.add(new ReplyCommentItem(comment, reply, null, replyClickListener));
        }
        // The whole thread is already in memory, so no load-more row is shown.
        adapter.setShowLoadMore(false);
        adapter.notifyDataSetChanged();

        replyEditText = findViewById(R.id.ed_write_comment);
        ImageView postButton = findViewById(R.id.btn_post_comment);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = replyEditText.getText().toString().trim();
                // Nothing happens for a guest, blank text, a pending post or a missing comment.
                // Because of the trim, text made only of spaces counts as blank.
                if (!AuthStore.getIsGuest() && !TextUtils.isEmpty(message) && !isPosting && comment != null) {
                    postReply(message);
                }
            }
        });
    }

    /** A row's reply button: focus the box to answer the thread's comment. */
    private final View.OnClickListener replyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            replyEditText.requestFocus();
        }
    };

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.review_cap_title_comment);
    }

    private void postReply(String message) {
        showLoadingView(View.VISIBLE);
        isPosting = true;
        // Type 3 (media) posts through CommentPoster, which reports straight to onReplyPosted. The
        // return below keeps it from also reaching the manager routes.
        if (commentType == 3) {
            MediaService mediaService = new RetrofitModule().createApiService(this, MediaService.class, false);
            if (mediaService != null) {
                new CommentPoster(mediaService).postComment(comment.poiId, comment.mediaId, comment.mediaCommentId,
                        message, this::onReplyPosted);
            } else {
                // Having no service is treated as a failed post, so the loading view is hidden and
                // isPosting is reset.
                onReplyPosted(null);
            }
            return;
        }
        // Both manager routes report through this handler. The posted reply arrives as tag, and a
        // failure becomes null.
        IResponseHandler<CommentModel> handler = new IResponseHandler<CommentModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] response, CommentModel tag) {
                onReplyPosted(tag);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, CommentModel tag) {
                onReplyPosted(null);
            }
        };
        // Type 1 replies to a review through RestaurantManager. Every other type, 2 included, goes
        // to NotificationManager.
        if (commentType == 1) {
            RestaurantManager.getInstance().postReviewComment(this, mRegionID, comment.subjectId, message,
                    comment.poiId, comment.commentId, handler, toString());
        } else {
            NotificationManager.getInstance().postAnComment(mRegionID, comment.subjectId, message, comment.poiId,
                    comment.commentId, handler, CommentDetailActivity.class);
        }
    }

    /** A null reply is a failed post: the text stays and the button is freed. */
    private void onReplyPosted(CommentModel reply) {
        // A result that arrives while the screen is closing is dropped, so no view being torn down
        // is touched.
        if (isFinishing()) {
            return;
        }
        showLoadingView(View.GONE);
        isPosting = false;
        if (reply == null) {
            return;
        }
        // The list and the count are updated together, so the result in finish includes this
        // reply.
        replies.add(reply);
        postedCount++;
        adapter.add(new ReplyCommentItem(comment, reply, null, replyClickListener));
        adapter.notifyDataSetChanged();
        // Scrolls to the last row, which is the reply just added.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // The box is cleared only on success. Every failure returns before this line.
        replyEditText.setText("");
    }

    @Override
    public void finish() {
        // The result is set on every exit, back included, with RESULT_OK even when nothing was
        // posted and the count is 0.
        Intent data = new Intent();
        data.putExtra("updateCount", postedCount);
        data.putParcelableArrayListExtra("mNewComments", replies);
        setResult(RESULT_OK, data);
        super.finish();
    }
}
