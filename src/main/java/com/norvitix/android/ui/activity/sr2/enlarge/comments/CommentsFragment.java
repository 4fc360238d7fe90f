/*
 * Shows a list of comments for a photo, review or media item, lets a signed-in user write and post
 * a new comment, and sends row taps on to a comment detail screen or a user profile. initView
 * reads the arguments, builds the RecyclerView and adapter, and calls setupListeners to wire up
 * the text field and post button. loadData then fills the adapter, either from comments passed in
 * the arguments or from a network request keyed by photoId. The three post methods share the
 * isPosting flag and all end in addComment, which appends to commentList, postedComments and the
 * adapter together. Guests are sent to the login screen when the text field gains focus or is
 * tapped while focused.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.services.MediaService;
import com.norvitix.android.network.services.module.RetrofitModule;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentItem;
import com.norvitix.android.ui.activity.profile.ActivityHelper;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.CommentPoster;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class CommentsFragment extends NorviTixSuperFragment {

    private RecyclerView recyclerView;

    /**
     * Mirrors the CommentItem rows in the adapter in the same order, so its indexes double as
     * adapter positions for scrolling and insert notifications. While it is empty, the adapter
     * instead holds a single NoResultItem at position 0.
     */
    private ArrayList commentList;
    /**
     * Holds only the comments this screen posted successfully; getPostedComments hands this list
     * out.
     */
    private ArrayList postedComments;
    private ListItemClickListener<CommentModel> itemListener;

    private NorviTixRecyclerViewAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ImageView postButton;
    private EditText commentEditText;
    private View.OnClickListener rowClickListener;


    /**
     * These four ids come from the arguments, and commentType decides which one a post uses. A
     * missing key reads as 0, because Bundle.getInt returns 0 by default.
     */
    private int photoId;
    private int poiId;
    private int reviewId;
    private int mediaId;

    /**
     * Selects the post path in the post button listener: 1 posts a review comment, 2 a photo
     * comment and 3 a media comment. Together with photoId, a value of 1 also gates the local load
     * path in loadData.
     */
    private int commentType;

    /**
     * Records the row last opened in the detail screen, so that addReplies can update that same
     * row later.
     */
    private CommentModel selectedComment;

    /**
     * The position of selectedComment in commentList, which is also its adapter position. It is -1
     * if the tapped model is not in the list.
     */
    public int selectedIndex;

    /**
     * Set while a post request is outstanding, and the post button ignores taps while it is true.
     * The load and post callbacks reset it, but only when the fragment is still active.
     */
    private boolean isPosting = false;

    /**
     * Counts successful responses from the review and photo post paths; the media path does not
     * increment it.
     */
    public int postedCount;
    /**
     * Id of the comment to bring into view after loading; 0 means no target. pendingScrollPosition
     * holds the matched list index, or -1 when nothing matched.
     */
    private int scrollToCommentId;
    private int pendingScrollPosition = -1;

    /**
     * Comments passed in the arguments, or null when none were passed. Whether it is null also
     * decides which post path the button may take.
     */
    private ArrayList<CommentModel> initialComments;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            commentType = getArguments().getInt("commentType");
            mediaId = getArguments().getInt("mediaId");
            photoId = getArguments().getInt("photoId");
            reviewId = getArguments().getInt("reviewId");
            poiId = getArguments().getInt("poiId");
            scrollToCommentId = getArguments().getInt("scrollToCommentId");
            initialComments = getArguments().getParcelableArrayList("commentsModel");
        }

        this.commentList = new ArrayList<>();
        postedComments = new ArrayList<>();
        postButton = rootView.findViewById(R.id.btn_post_comment);
        commentEditText = rootView.findViewById(R.id.ed_write_comment);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new NorviTixRecyclerViewAdapter();
        adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                boolean posting = isPosting;
            }
        }));
        recyclerView.setAdapter(adapter);
        // Must run after postButton and commentEditText are looked up above, because it uses both
        // immediately.
        setupListeners();


    }


    private void setupListeners() {
        // The button starts dimmed and unclickable; the TextWatcher below enables it once text is
        // entered.
        setPostButtonEnabled(false);
        if (AuthStore.getIsGuest() && commentEditText.hasFocus()) {
            setKeyboardVisible(false);
        }
        // The focus listener fires only on a change of focus. The click listener below covers taps
        // on a field that already has focus, so a guest reaches the login screen either way.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (AuthStore.getIsGuest() && hasFocus) {
                    Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.hasFocus() && AuthStore.getIsGuest()) {
                    Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text enables the button, spaces included. Trimming happens only
                // when the comment is posted.
                if (s.toString().length() > 0) {
                    setPostButtonEnabled(true);
                } else {
                    setPostButtonEnabled(false);
                }
            }
        });
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setPostButtonEnabled only changes clickability, so this check repeats the guest,
                // empty-text and in-flight conditions before any request is sent.
                if (!AuthStore.getIsGuest() && commentEditText.getText().toString().length() >= 1 && !isPosting) {
                    // The photo path runs only when no comments were passed in, while the review
                    // and media paths need them. Any other combination of type and arguments makes
                    // the tap do nothing.
                    if (commentType == 2 && initialComments == null) {
                        // The message is trimmed here, so a whitespace-only entry becomes empty.
                        // Each post path then returns without posting. A commentId of 0
                        // is passed for every post from this screen.
                        postPhotoComment(photoId, poiId, commentEditText.getText().toString().trim(), 0);
                    } else if (commentType == 1 && initialComments != null) {
                        postReviewComment(reviewId, poiId, commentEditText.getText().toString().trim(), 0);
                    } else if (commentType == 3 && initialComments != null) {
                        postMediaComment(mediaId, poiId, commentEditText.getText().toString().trim(), 0);
                    }
                }
            }
        });
        // Profile image views carry a user id string as their tag and open that profile. Other
        // tagged views carry their CommentModel, which is recorded and opened in the detail
        // screen.
        rowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.user_img) {
                    if (!StringUtils.isEmpty((String) view.getTag())) {
                        ActivityHelper.goToProfile(getActivity(), (String) view.getTag(), "EnlargedPhoto");
                    }
                } else {
                    if (view.getTag() != null) {
                        selectedComment = (CommentModel) view.getTag();
                        selectedIndex = commentList.indexOf(selectedComment);
                        CommentDetailActivity.start(getActivity(), commentType, selectedIndex, selectedComment);
                    }
                }
            }
        };

    }

    /**
     * setClickable(false) blocks taps, and the alpha values give visual feedback: 255 is fully
     * opaque, while 76 is 76/255, about 30% opacity.
     */
    private void setPostButtonEnabled(boolean enable) {
        postButton.setClickable(enable);
        if (enable) {
            postButton.setImageAlpha(255);
        } else {
            postButton.setImageAlpha(76);
        }
    }

    /**
     * Appends the replies to the selected comment's own reply list and redraws that row at
     * selectedIndex. It does nothing until a row has been opened, or when replyComments is null.
     */
    public void addReplies(ArrayList replyComments) {
        if (selectedComment != null && replyComments != null) {
            this.selectedComment.replyComments.addAll(replyComments);
            adapter.notifyItemChanged(selectedIndex);
        }
    }


    @Override
    public void loadData() {
        // The local path is used only for type 1 with photoId -1 and comments passed in. Since a
        // missing photoId reads as 0, the caller must pass -1 explicitly; every other case fetches
        // comments over the network by photoId.
        if (commentType == 1 && photoId == -1 && initialComments != null) {
            commentList.addAll(initialComments);
            if (initialComments.size() > 0) {
                for (int i = 0; i < initialComments.size(); i++) {
                    CommentModel comment = initialComments.get(i);
                    // Records the index of the last comment whose id matches. For example, with
                    // ids [5, 9, 12] and scrollToCommentId 9, pendingScrollPosition becomes 1,
                    // which is also that row's adapter position.
                    if(scrollToCommentId != 0 && scrollToCommentId == comment.commentId){
                        pendingScrollPosition = i;
                    }
                    adapter.add(new CommentItem(comment, itemListener, rowClickListener));
                }
            } else {
                // This placeholder takes position 0 while there are no comments; addComment
                // removes it before adding the first real row.
                adapter.add(new NoResultItem(R.drawable.emptypage_comment, getString(R.string.empty_comment_message), ""));
            }

            adapter.notifyDataSetChanged();

            // Scrolling and keyboard changes run 500 ms later on the refresh layout. The local
            // path places a matched row at the top with offset 0, while the network path below
            // uses scrollToPosition, which only brings the row into view. Any exception thrown
            // inside is caught and dropped.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        if(pendingScrollPosition != -1){
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(pendingScrollPosition,0);
                            // Clearing the target means a later reload falls back to scrolling to
                            // the last comment instead of jumping to the matched one again.
                            scrollToCommentId = 0;
                            pendingScrollPosition = -1;
                        } else {
                            recyclerView.scrollToPosition(commentList.size() - 1);
                        }
                        // An empty list calls setKeyboardVisible(true) so the user can start
                        // writing; otherwise the keyboard is hidden so the list stays visible.
                        if (commentList.size() == 0) {
                            setKeyboardVisible(true);
                        } else {
                            setKeyboardVisible(false);
                        }
                    } catch (Exception e) {

                    }
                }
            }, 500);
            adapter.setShowLoadMore(false);
            isPosting = false;
        } else {
            // Both handlers below forward to named methods. Each one checks isActive() before
            // touching views, so a response that arrives late changes nothing on screen.
            NotificationManager.getInstance().getComments(mRegionID, photoId, new IResponseHandler<List<CommentModel>>() {

                @Override
                public void onSuccess(int statusCode, int requestCode, byte[] response, List<CommentModel> tag) {
                    onCommentsLoaded(statusCode, requestCode, response, tag);
                }

                public void onCommentsLoaded(int statusCode, int requestCode, byte[] response, List<CommentModel> tag) {
                    if (isActive()) {
                        if (tag != null && tag.size() > 0) {
                            commentList.addAll(tag);
                            // Same matching as the local path, so pendingScrollPosition is the
                            // index within tag. That index equals the adapter position because the
                            // list starts empty on first load.
                            for (int i = 0; i < tag.size(); i++) {
                                CommentModel comment = tag.get(i);
                                if(scrollToCommentId != 0 && scrollToCommentId == comment.commentId){
                                    pendingScrollPosition = i;
                                }
                                adapter.add(new CommentItem(comment, itemListener, rowClickListener));
                            }
                        } else {
                            adapter.add(new NoResultItem(R.drawable.emptypage_comment, getString(R.string.empty_comment_message), ""));
                        }

                        adapter.notifyDataSetChanged();

                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                try {
                                    if(pendingScrollPosition != -1){
                                        recyclerView.scrollToPosition(pendingScrollPosition);
                                        scrollToCommentId = 0;
                                        pendingScrollPosition = -1;
                                    } else {
                                        recyclerView.scrollToPosition(commentList.size() - 1);
                                    }
                                    if (commentList.size() == 0) {
                                        setKeyboardVisible(true);
                                    } else {
                                        setKeyboardVisible(false);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }, 600);
                        adapter.setShowLoadMore(false);
                        isPosting = false;
                    }
                }

                @Override
                public void onFailure(int statusCode, int requestCode, Exception e, List<CommentModel> tag) {
                    onCommentsError(statusCode, requestCode, e, tag);
                }

                public void onCommentsError(int statusCode, int requestCode, Exception e, List<CommentModel> tag) {
                    // When active, a connection error with a retry action is shown, and the retry
                    // re-runs loadData with the refresh spinner on. Otherwise the adapter is only
                    // switched to its retry state.
                    if (isActive()) {
                        showConnectionError(statusCode, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                    }
                                });
                                loadData();
                            }
                        });
                    } else {
                        adapter.setShowRetry(true);
                    }
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    isPosting = false;
                }

            }, CommentsFragment.class);
        }
    }

    /**
     * An empty message returns before any state changes, so isPosting stays false and no loading
     * view appears. On success the returned comment is appended when it is non-null, and clearing
     * the text disables the button through the TextWatcher.
     */
    private void postReviewComment(int reviewId, int poiId, String message, int commentId) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showLoadingView(View.VISIBLE);
        isPosting = true;
        IResponseHandler<CommentModel> asyncHttpResponse = new IResponseHandler<CommentModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] response, CommentModel tag) {
                onPostSucceeded(statusCode, requestCode, response, tag);
            }

            public void onPostSucceeded(int statusCode, int requestCode, byte[] response, CommentModel tag) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    toggleKeyboard();
                    if (tag != null) {
                        addComment(tag);
                    }
                    postedCount++;
                    commentEditText.setText("");
                    isPosting = false;
                }
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, CommentModel tag) {
                onPostFailed(statusCode, requestCode, e, tag);
            }

            public void onPostFailed(int statusCode, int requestCode, Exception e, CommentModel tag) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    isPosting = false;
                }
            }
        };
        RestaurantManager.getInstance().postReviewComment(getActivity(), mRegionID, reviewId, message, poiId, commentId, asyncHttpResponse, this.toString());
    }

    /**
     * Builds a new Retrofit MediaService on each post and sends the comment through CommentPoster.
     * Its callback receives the created comment, or null, which is handled like a failure. Unlike
     * the other two paths, this one does not update postedCount.
     */
    private void postMediaComment(int mediaId, int poiId, String message, int commentId) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        showLoadingView(View.VISIBLE);
        isPosting = true;

        RetrofitModule module = new RetrofitModule();
        MediaService mediaService = module.createApiService(getContext(),MediaService.class,false);
        if(mediaService != null){
            CommentPoster mediaServiceRepository = new CommentPoster(mediaService);
            mediaServiceRepository.postComment(poiId, mediaId, null, message, (response)->{
                if(isActive()){
                    if(response != null){
                        showLoadingView(View.GONE);
                        toggleKeyboard();
                        addComment(response);
                        commentEditText.setText("");
                        isPosting = false;
                    } else {
                        showLoadingView(View.GONE);
                        isPosting = false;
                    }
                }
            });
        }

    }

    /**
     * Follows the same flow as postReviewComment, but sends the comment through
     * NotificationManager keyed by photoId.
     */
    private void postPhotoComment(int photoId, int poiId, String message, int commentId) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showLoadingView(View.VISIBLE);
        isPosting = true;
        IResponseHandler<CommentModel> asyncHttpResponse = new IResponseHandler<CommentModel>() {

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] response, CommentModel tag) {
                onPostSucceeded(statusCode, requestCode, response, tag);
            }

            public void onPostSucceeded(int statusCode, int requestCode, byte[] response, CommentModel tag) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    toggleKeyboard();
                    if (tag != null) {
                        addComment(tag);
                    }
                    postedCount++;
                    commentEditText.setText("");
                    isPosting = false;
                }
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, CommentModel tag) {
                onPostFailed(statusCode, requestCode, e, tag);
            }

            public void onPostFailed(int statusCode, int requestCode, Exception e, CommentModel tag) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    isPosting = false;
                }
            }
        };

        NotificationManager.getInstance().postAnComment(mRegionID, photoId, message, poiId, commentId, asyncHttpResponse, CommentsFragment.class);
    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than forcing it hidden, so the
     * outcome depends on whether the keyboard was showing when a post finished.
     */
    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * InputMethodManager.isActive() reports whether some view is currently active in the input
     * method. Showing toggles the soft input only in that case, and hiding uses the comment
     * field's window token.
     */
    private void setKeyboardVisible(boolean visible) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isKeyboardActive = inputMethodManager.isActive();
        if (visible) {
            if (isKeyboardActive) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else if (!visible && isKeyboardActive) {
            inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers see comments posted after the call.
     */
    public ArrayList<CommentModel> getPostedComments() {
        return postedComments;
    }

    /**
     * On the first comment, position 0 holds the NoResultItem, which is removed first. With three
     * existing comments, the new one lands at index 3, triggering notifyItemInserted(3), a range
     * change starting at 3 and a scroll to 3.
     */
    private void addComment(Object comment) {
        if (commentList != null && commentList.size() == 0) {
            adapter.remove(0);
            adapter.notifyDataSetChanged();
            adapter.add(new CommentItem(comment, itemListener, rowClickListener));
        } else {
            adapter.add(new CommentItem(comment, itemListener, rowClickListener));
        }
        postedComments.add(comment);
        if (commentList != null) {
            commentList.add(comment);
            adapter.notifyItemInserted(commentList.size() - 1);
            adapter.notifyItemRangeChanged(commentList.size() - 1, adapter.getItemCount());
            recyclerView.scrollToPosition(commentList.size() - 1);
        }

    }

    /**
     * Only delegates to the superclass; the load and post callbacks above guard their view work
     * with isActive().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
