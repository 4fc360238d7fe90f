/*
 * Likes and unlikes newsfeed posts and renders the "liked by" line under a post as clickable text.
 * likePost and unlikePost switch the button at once and send the request through NewsfeedManager.
 * A failure switches the button back; a success updates the model's isLiked and likeCount and
 * redraws through bindLikeCount. bindLikeCount picks a string resource from the number of followed
 * likers and the total count, and either fills the view itself or delegates to one of three bind
 * methods. Each bind method builds a list of ColoredSpan entries for SpannableHelper.applySpans.
 * Tapping a name opens that user's profile; tapping the count opens the liker list through
 * IntentHelper.
 */
package unnamed;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NewsfeedManager;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFbSr2Fragment;
import com.norvitix.android.ui.activity.widget.LikeButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsFeedLikeHelper {
    /**
     * Source of strings, region ID, activity, profile navigation and the isActive check; it is
     * also passed as the last argument of each NewsfeedManager call.
     */
    private final NewsFeedFbSr2Fragment fragment;

    public NewsFeedLikeHelper(final NewsFeedFbSr2Fragment fragment2) {
        this.fragment = fragment2;
    }

    /**
     * Fills the line for one followed user plus n others. n is the total minus one, and n2 is
     * passed through to openLikeUserList. The name falls back from fullname to username to an
     * empty string.
     */
    void bindFirstUserAndOthers(final int stringId, final TextView textView, final User user, final int n, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final int n2) {
        final List<SpannableHelper.ColoredSpan> list = new ArrayList<SpannableHelper.ColoredSpan>();
        String fullname;
        if (!StringUtils.isEmpty(user.getFullname())) {
            fullname = user.getFullname();
        }
        else if (!StringUtils.isEmpty(user.getUsername())) {
            fullname = user.getUsername();
        }
        else {
            fullname = "";
        }
        list.add(new SpannableHelper.ColoredSpan(fullname, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                NewsFeedLikeHelper.this.fragment.openUserProfile(user);
            }
        }, 1));
        // The resource is formatted with the name and the count; the count span and the trailing
        // span below come from this formatted text.
        final String string = this.fragment.getString(stringId, new Object[] { fullname, n });
        list.add(new SpannableHelper.ColoredSpan(String.valueOf(n), com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                IntentHelper.openLikeUserList(NewsFeedLikeHelper.this.fragment.getActivity(), newsFeedModel, NewsFeedLikeHelper.this.fragment.getmRegionID(), n2);
            }
        }, 1));
        // the text after the count stays clickable but is not highlighted
        final int lastIndex = string.lastIndexOf(String.valueOf(n));
        final int length = String.valueOf(n).length();
        list.add(new SpannableHelper.ColoredSpan(string.substring(lastIndex + length), com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                IntentHelper.openLikeUserList(NewsFeedLikeHelper.this.fragment.getActivity(), newsFeedModel, NewsFeedLikeHelper.this.fragment.getmRegionID(), n2);
            }
        }, 0));
        SpannableHelper.applySpans(textView, string, list);
    }

    /**
     * Fills the line for exactly two named followed users with no count. The list needs at least
     * two entries, or get(1) throws IndexOutOfBoundsException. Unlike bindFirstUserAndOthers, a
     * user with neither a fullname nor a username yields null here.
     */
    void bindTwoUsers(final int stringId, final TextView textView, final List<User> list) {
        final List<SpannableHelper.ColoredSpan> list2 = new ArrayList<SpannableHelper.ColoredSpan>();
        final User user = list.get(0);
        String fullname2;
        if (!StringUtils.isEmpty(user.getFullname())) {
            fullname2 = user.getFullname();
        }
        else {
            String fullname;
            if (!StringUtils.isEmpty(user.getUsername())) {
                fullname = user.getUsername();
            }
            else {
                fullname = null;
            }
            fullname2 = fullname;
        }
        list2.add(new SpannableHelper.ColoredSpan(fullname2, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                NewsFeedLikeHelper.this.fragment.openUserProfile(user);
            }
        }, 1));
        final User user2 = list.get(1);
        String fullname4;
        if (!StringUtils.isEmpty(user2.getFullname())) {
            fullname4 = user2.getFullname();
        }
        else {
            String fullname3;
            if (!StringUtils.isEmpty(user2.getUsername())) {
                fullname3 = user2.getUsername();
            }
            else {
                fullname3 = null;
            }
            fullname4 = fullname3;
        }
        list2.add(new SpannableHelper.ColoredSpan(fullname4, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                NewsFeedLikeHelper.this.fragment.openUserProfile(user2);
            }
        }, 1));
        // Format arguments are the first name and then the second, so the resource must order its
        // placeholders the same way.
        SpannableHelper.applySpans(textView, this.fragment.getString(stringId, new Object[] { fullname2, fullname4 }), list2);
    }

    /**
     * Combines the two-name spans of bindTwoUsers with the count handling of
     * bindFirstUserAndOthers; n is the total minus two. Entries beyond the second in list are
     * ignored.
     */
    void bindTwoUsersAndOthers(final int stringId, final TextView textView, final List<User> list, final int n, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final int n2) {
        final List<SpannableHelper.ColoredSpan> list2 = new ArrayList<SpannableHelper.ColoredSpan>();
        final User user = list.get(0);
        String fullname2;
        if (!StringUtils.isEmpty(user.getFullname())) {
            fullname2 = user.getFullname();
        }
        else {
            String fullname;
            if (!StringUtils.isEmpty(user.getUsername())) {
                fullname = user.getUsername();
            }
            else {
                fullname = null;
            }
            fullname2 = fullname;
        }
        list2.add(new SpannableHelper.ColoredSpan(fullname2, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                NewsFeedLikeHelper.this.fragment.openUserProfile(user);
            }
        }, 1));
        final User user2 = list.get(1);
        String fullname4;
        if (!StringUtils.isEmpty(user2.getFullname())) {
            fullname4 = user2.getFullname();
        }
        else {
            String fullname3;
            if (!StringUtils.isEmpty(user2.getUsername())) {
                fullname3 = user2.getUsername();
            }
            else {
                fullname3 = null;
            }
            fullname4 = fullname3;
        }
        list2.add(new SpannableHelper.ColoredSpan(fullname4, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                NewsFeedLikeHelper.this.fragment.openUserProfile(user2);
            }
        }, 1));
        // The count is the third format argument, after both names.
        final String string = this.fragment.getString(stringId, new Object[] { fullname2, fullname4, n });
        list2.add(new SpannableHelper.ColoredSpan(String.valueOf(n), com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                IntentHelper.openLikeUserList(NewsFeedLikeHelper.this.fragment.getActivity(), newsFeedModel, NewsFeedLikeHelper.this.fragment.getmRegionID(), n2);
            }
        }, 1));
        // As in bindFirstUserAndOthers, the trailing text starts right after the last match of the
        // count.
        final int lastIndex = string.lastIndexOf(String.valueOf(n));
        final int length = String.valueOf(n).length();
        list2.add(new SpannableHelper.ColoredSpan(string.substring(lastIndex + length), com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                IntentHelper.openLikeUserList(NewsFeedLikeHelper.this.fragment.getActivity(), newsFeedModel, NewsFeedLikeHelper.this.fragment.getmRegionID(), n2);
            }
        }, 0));
        SpannableHelper.applySpans(textView, string, list2);
    }

    /**
     * Sends only postId and regionId, without the item fields that likePost may add.
     */
    public void unlikePost(final ImageView imageView, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final TextView textView) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("postId", String.valueOf(newsFeedModel.newsfeedPostId));
        hashMap.put("regionId", String.valueOf(this.fragment.getmRegionID()));
        // The button is switched to unliked before the request so the tap shows at once;
        // handleUnlikeFailure switches it back.
        if (imageView instanceof LikeButton) {
            ((LikeButton)imageView).unlike();
        }
        else {
            imageView.setImageResource(com.norvitix.android.R.drawable.sr_2_sub_like);
        }
        // The anonymous handler keeps imageView, newsFeedModel and textView for use when the
        // response arrives.
        NewsfeedManager.getInstance().unlikeNewsfeed(hashMap, new IResponseHandler() {
            @Override
            public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                this.handleUnlikeFailure(n, n2, ex, (java.lang.Boolean)o);
            }

            @Override
            public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                this.handleUnlikeSuccess(n, n2, array, (java.lang.Boolean)o);
            }

            public void handleUnlikeFailure(final int n, final int n2, final Exception ex, final java.lang.Boolean b) {
                // restore the liked state shown before the request
                if (NewsFeedLikeHelper.this.fragment.isActive()) {
                    if (imageView instanceof LikeButton) {
                        ((LikeButton)imageView).like(false);
                    }
                    else {
                        imageView.setImageResource(com.norvitix.android.R.drawable.sr_2_sub_like_o);
                    }
                }
            }

            // The model changes only after the server confirms, and only while the fragment is
            // active.
            public void handleUnlikeSuccess(final int n, final int n2, final byte[] array, final java.lang.Boolean b) {
                if (NewsFeedLikeHelper.this.fragment.isActive()) {
                    newsFeedModel.isLiked = false;
                    // Example: likeCount 1 becomes 0, and bindLikeCount then hides the view
                    // through its zero check.
                    --newsFeedModel.likeCount;
                    // followingLikedUsers is passed unchanged, so the names come from the list the
                    // model already holds; the final 0 becomes the n2 given to openLikeUserList.
                    NewsFeedLikeHelper.this.bindLikeCount(newsFeedModel.followingLikedUsers, newsFeedModel.likeCount, newsFeedModel, NewsFeedLikeHelper.this.fragment.getContext(), textView, 0);
                }
            }
        }, this.fragment);
    }

    /**
     * Always sends postId and regionId. For post types 11, 20 and 50 it also sends the first
     * item's itemId and itemType.
     */
    public void likePost(final ImageView imageView, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final TextView textView) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("postId", String.valueOf(newsFeedModel.newsfeedPostId));
        // The checks run in this order so that a null or empty item list is caught before get(0)
        // is called.
        if ((newsFeedModel.type == 11 || newsFeedModel.type == 20 || newsFeedModel.type == 50) && newsFeedModel.newsfeedPostItems != null && !newsFeedModel.newsfeedPostItems.isEmpty() && newsFeedModel.newsfeedPostItems.get(0) != null) {
            hashMap.put("itemId", String.valueOf(newsFeedModel.newsfeedPostItems.get(0).itemId));
            hashMap.put("itemType", String.valueOf(newsFeedModel.newsfeedPostItems.get(0).typeId));
        }
        hashMap.put("regionId", String.valueOf(this.fragment.getmRegionID()));
        // Shown as liked before the request; handleLikeFailure switches it back to unliked.
        if (imageView instanceof LikeButton) {
            ((LikeButton)imageView).like(true);
        }
        else {
            imageView.setImageResource(com.norvitix.android.R.drawable.sr_2_sub_like_o);
        }
        NewsfeedManager.getInstance().likeNewsfeed(hashMap, new IResponseHandler() {
            @Override
            public void onFailure(final int n, final int n2, final Exception ex, final Object o) {
                this.handleLikeFailure(n, n2, ex, (java.lang.Boolean)o);
            }

            @Override
            public void onSuccess(final int n, final int n2, final byte[] array, final Object o) {
                this.handleLikeSuccess(n, n2, array, (java.lang.Boolean)o);
            }

            public void handleLikeFailure(final int n, final int n2, final Exception ex, final java.lang.Boolean b) {
                // restore the unliked state shown before the request
                if (NewsFeedLikeHelper.this.fragment.isActive()) {
                    if (imageView instanceof LikeButton) {
                        ((LikeButton)imageView).unlike();
                    }
                    else {
                        imageView.setImageResource(com.norvitix.android.R.drawable.sr_2_sub_like);
                    }
                }
            }

            public void handleLikeSuccess(final int n, final int n2, final byte[] array, final java.lang.Boolean b) {
                if (NewsFeedLikeHelper.this.fragment.isActive()) {
                    newsFeedModel.isLiked = true;
                    // Example: likeCount 2 becomes 3. With one followed liker, bindLikeCount then
                    // shows that name and 2 others.
                    ++newsFeedModel.likeCount;
                    NewsFeedLikeHelper.this.bindLikeCount(newsFeedModel.followingLikedUsers, newsFeedModel.likeCount, newsFeedModel, NewsFeedLikeHelper.this.fragment.getContext(), textView, 0);
                }
            }
        }, this.fragment);
    }

    /**
     * Shows who liked the post: up to two followed users by name plus the remaining count,
     * or only the total count when no followed user liked it.
     */
    public void bindLikeCount(final List<User> list, final int i, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final Context context, final TextView textView, final int n) {
        // The parameters are the followed users who liked (list), the total like count (i), and n,
        // which is passed through to openLikeUserList. A negative total passes this check and is
        // hidden further down.
        if (i == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        final List<SpannableHelper.ColoredSpan> list2 = new ArrayList<SpannableHelper.ColoredSpan>();
        // Without followed likers only the total is shown: "newsfeed_like" for exactly 1,
        // "newsfeed_likes" for any other positive count.
        if (list == null || list.isEmpty()) {
            if (i > 0) {
                String s;
                if (i == 1) {
                    s = this.fragment.getString(com.daltelor.R.string.newsfeed_like, new Object[] { i });
                }
                else {
                    s = this.fragment.getString(com.daltelor.R.string.newsfeed_likes, new Object[] { i });
                }
                // Example: for i = 12 and text "12 likes", lastIndex is 0, so the span covers "12
                // likes" and the length argument is 2.
                final int lastIndex = s.lastIndexOf(String.valueOf(i));
                list2.add(new SpannableHelper.ColoredSpan(s.substring(lastIndex), com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
                    @Override
                    public void onClick(final View view) {
                        IntentHelper.openLikeUserList(NewsFeedLikeHelper.this.fragment.getActivity(), newsFeedModel, NewsFeedLikeHelper.this.fragment.getmRegionID(), n);
                    }
                }, 1, 0, String.valueOf(i).length()));
                SpannableHelper.applySpans(textView, s, list2);
                textView.setVisibility(View.VISIBLE);
            }
            else {
                textView.setVisibility(View.GONE);
            }
            return;
        }
        // Set visible before matching the cases, because the fallthrough at the end hides the view
        // again.
        textView.setVisibility(View.VISIBLE);
        final User user = list.get(0);
        // Each case below tests list size and total together, so a pair must match exactly.
        if (list.size() == 1 && i == 1) {
            String fullname;
            if (!StringUtils.isEmpty(user.getFullname())) {
                fullname = user.getFullname();
            }
            else if (!StringUtils.isEmpty(user.getUsername())) {
                fullname = user.getUsername();
            }
            else {
                fullname = "";
            }
            list2.add(new SpannableHelper.ColoredSpan(fullname, com.norvitix.mpsdk.R.color.br, new ClickableSpan() {
                @Override
                public void onClick(final View view) {
                    NewsFeedLikeHelper.this.fragment.openUserProfile(user);
                }
            }, 1));
            SpannableHelper.applySpans(textView, context.getString(com.daltelor.R.string.newsfeed_like_1following, new Object[] { fullname }), list2);
            // Any combination not matched below, such as two followed users with a total of 1,
            // hides the view.
            return;
        }
        if (list.size() == 1 && i == 2) {
            // Example: one followed liker and a total of 2 gives "1 other"; the next case handles
            // totals such as 5, giving 4 others.
            this.bindFirstUserAndOthers(com.daltelor.R.string.newsfeed_like_1followingandother, textView, user, i - 1, newsFeedModel, n);
            return;
        }
        if (list.size() == 1 && i > 2) {
            this.bindFirstUserAndOthers(com.daltelor.R.string.newsfeed_like_1followingandothers, textView, user, i - 1, newsFeedModel, n);
            return;
        }
        // Two followed likers and a total of 2 show both names with no count.
        if (list.size() == 2 && i == 2) {
            this.bindTwoUsers(com.daltelor.R.string.newsfeed_like_2following, textView, list);
            return;
        }
        // From here more than two followed likers are allowed, but only the first two are named.
        // For example, a total of 3 gives 1 other and a total of 10 gives 8.
        if (list.size() >= 2 && i == 3) {
            this.bindTwoUsersAndOthers(com.daltelor.R.string.newsfeed_like_2followingandother, textView, list, i - 2, newsFeedModel, n);
            return;
        }
        if (list.size() >= 2 && i > 3) {
            this.bindTwoUsersAndOthers(com.daltelor.R.string.newsfeed_like_2followingandothers, textView, list, i - 2, newsFeedModel, n);
            return;
        }
        // Reached for combinations no case covers, such as three followed likers with a total of
        // 2, or a negative total with followed likers present.
        textView.setVisibility(View.GONE);
    }
}
