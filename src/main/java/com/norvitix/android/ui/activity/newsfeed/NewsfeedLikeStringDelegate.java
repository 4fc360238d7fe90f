/*
 * Builds the clickable "liked by" line under a newsfeed post and sends like and unlike requests
 * for that post. setupLikeString picks a string template from how many followed users are in the
 * list and the total like count. It then either builds the text itself or hands off to
 * setup1FollowerLike, setup2FollowerLike or setupMoreThan2FollowerLike, each of which collects
 * ColoredSpan entries and passes them with the formatted text to SpannableHelper.applySpans.
 * likeNewsfeed and unlikeNewsfeed flip the button at once and send the request through
 * NewsfeedManager. On success they change isLiked and likeCount on the shared model and rebuild
 * the line; on failure they only flip the button back.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NewsfeedManager;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.widget.LikeButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FormatUtils;
import unnamed.SpannableHelper;
import unnamed.SpannableHelper.ColoredSpan;
import unnamed.StringUtils;

public class NewsfeedLikeStringDelegate {
    
    /**
     * Source of string lookups, the region id, profile and liked-list navigation, and the isActive
     * check that every network callback here consults before touching views or the model.
     */
    private final NewsFeedFbSr2Fragment newsFeedFbSr2Fragment;
    public NewsfeedLikeStringDelegate(NewsFeedFbSr2Fragment newsFeedFbSr2Fragment) {
        this.newsFeedFbSr2Fragment = newsFeedFbSr2Fragment;
    }
    
    /**
     * Renders "name and N other(s)": the name span opens that user's profile, while the count and
     * the text after it both open the full liked-users list for the post at pos. setupLikeString
     * calls this with plurals equal to likeCount - 1, so 5 likes with one followed user gives
     * plurals 4.
     */
    void setup1FollowerLike(int stringID, TextView textView, final User user,
                                    int plurals, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final int pos) {
        List<ColoredSpan> clickableSpans = new ArrayList<>();
        // Display name prefers the full name, falls back to the username, and stays empty if both
        // are empty.
        String username = "";
        if (!StringUtils.isEmpty(user.getFullname())) {
            username = user.getFullname();
        } else if (!StringUtils.isEmpty(user.getUsername())) {
            username = user.getUsername();
        }
        clickableSpans.add(new ColoredSpan(username, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                newsFeedFbSr2Fragment.openUserProfile(user);
            }
        }, 1));

        int end;
        String text = newsFeedFbSr2Fragment.getString(stringID, username, plurals);
        clickableSpans.add(new ColoredSpan(String.valueOf(plurals), R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewsFeedActivityHelper.gotoLikedUserList(newsFeedFbSr2Fragment.getActivity(), newsFeedModel, newsFeedFbSr2Fragment.getmRegionID(), pos);
            }
        }, 1));

        // lastIndexOf picks the last occurrence of the count, so a digit inside the name earlier
        // in the text is not taken. For example, "Ann and 4 others" with plurals 4 gives start 8
        // and end 9, and the tail is " others".
        int start = text.lastIndexOf(String.valueOf(plurals));
        end = start + String.valueOf(plurals).length();

        // The tail after the number is made clickable too, so the whole "N others" phrase leads to
        // the liked list.
        clickableSpans.add(new ColoredSpan(text.substring(end), R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewsFeedActivityHelper.gotoLikedUserList(newsFeedFbSr2Fragment.getActivity(), newsFeedModel, newsFeedFbSr2Fragment.getmRegionID(), pos);
            }
        }, 0));

        SpannableHelper.applySpans(textView, text, clickableSpans);
    }

    /**
     * Renders two names with no count; each name opens its own user's profile and nothing links to
     * the liked list. The list must hold at least two users, because indexes 0 and 1 are read
     * without a check.
     */
    void setup2FollowerLike(int stringID, TextView textView,
                                    final List<User> users) {
        List<ColoredSpan> clickableSpans = new ArrayList<>();
        final User user1 = users.get(0);
        // Unlike setup1FollowerLike, the fallback here is null when both the full name and the
        // username are empty.
        String username1 = null;
        if (!StringUtils.isEmpty(user1.getFullname())) {
            username1 = user1.getFullname();
        } else if (!StringUtils.isEmpty(user1.getUsername())) {
            username1 = user1.getUsername();
        }
        clickableSpans.add(new ColoredSpan(username1, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                newsFeedFbSr2Fragment.openUserProfile(user1);
            }
        }, 1));

        final User user2 = users.get(1);
        String username2 = null;
        if (!StringUtils.isEmpty(user2.getFullname())) {
            username2 = user2.getFullname();
        } else if (!StringUtils.isEmpty(user2.getUsername())) {
            username2 = user2.getUsername();
        }

        clickableSpans.add(new ColoredSpan(username2, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                newsFeedFbSr2Fragment.openUserProfile(user2);
            }
        }, 1));

        // The template gets exactly the two names, matching the two spans added above.
        String text = newsFeedFbSr2Fragment.getString(stringID, username1, username2);

        SpannableHelper.applySpans(textView, text, clickableSpans);
    }

    /**
     * Renders "name1, name2 and N other(s)": the names open profiles and the count plus the
     * following text open the liked list. Only the first two users are shown even if more are
     * passed; setupLikeString supplies plurals as likeCount - 2, so 6 likes gives 4.
     */
    void setupMoreThan2FollowerLike(int stringID, TextView textView,
                                            final List<User> users, int plurals,
                                            final NewsfeedRootModel.NewsFeedModel newsFeedModel, final int pos) {
        List<ColoredSpan> clickableSpans = new ArrayList<>();
        final User user1 = users.get(0);
        String username1 = null;
        if (!StringUtils.isEmpty(user1.getFullname())) {
            username1 = user1.getFullname();
        } else if (!StringUtils.isEmpty(user1.getUsername())) {
            username1 = user1.getUsername();
        }
        clickableSpans.add(new ColoredSpan(username1, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                newsFeedFbSr2Fragment.openUserProfile(user1);
            }
        }, 1));

        final User user2 = users.get(1);
        String username2 = null;
        if (!StringUtils.isEmpty(user2.getFullname())) {
            username2 = user2.getFullname();
        } else if (!StringUtils.isEmpty(user2.getUsername())) {
            username2 = user2.getUsername();
        }
        clickableSpans.add(new ColoredSpan(username2, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                newsFeedFbSr2Fragment.openUserProfile(user2);
            }
        }, 1));

        int end;
        String text = newsFeedFbSr2Fragment.getString(stringID, username1, username2, plurals);

        clickableSpans.add(new ColoredSpan(String.valueOf(plurals), R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewsFeedActivityHelper.gotoLikedUserList(newsFeedFbSr2Fragment.getActivity(), newsFeedModel, newsFeedFbSr2Fragment.getmRegionID(), pos);
            }
        }, 1));

        // Same tail split as in setup1FollowerLike; searching from the end keeps a digit inside
        // either name from being matched.
        int start = text.lastIndexOf(String.valueOf(plurals));
        end = start + String.valueOf(plurals).length();

        clickableSpans.add(new ColoredSpan(text.substring(end), R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewsFeedActivityHelper.gotoLikedUserList(newsFeedFbSr2Fragment.getActivity(), newsFeedModel,
                        newsFeedFbSr2Fragment.getmRegionID(), pos);
            }
        }, 0));

        SpannableHelper.applySpans(textView, text, clickableSpans);
    }
    
    /**
     * Optimistic unlike: the button shows the unliked state before the request is sent, and the
     * model is only changed once the server confirms.
     */
    void unlikeNewsfeed(final ImageView likebutton, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final TextView numberOfLikes) {
        Map<String, String> params = new HashMap<>();
        params.put("postId", String.valueOf(newsFeedModel.newsfeedPostId));
        params.put("regionId", String.valueOf(newsFeedFbSr2Fragment.getmRegionID()));

        // A LikeButton is driven through its own unlike method; any other ImageView just gets the
        // unliked drawable swapped in.
        if (likebutton instanceof LikeButton) {
            ((LikeButton) likebutton).unlike();
        } else {
            likebutton.setImageResource(R.drawable.likebutton_image_0874);
        }

        NewsfeedManager.getInstance().unlikeNewsfeed(params, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int status, int requestCode, byte[] responseBytes, Boolean object) {
                // Callbacks can arrive after the fragment is no longer active; in that case
                // neither the model nor the views are touched.
                if (newsFeedFbSr2Fragment.isActive()) {
                    newsFeedModel.isLiked = false;
                    newsFeedModel.likeCount--;
                    // The line is rebuilt from the updated count with pos 0, whatever position the
                    // post was first drawn with.
                    setupLikeString(newsFeedModel.followingLikedUsers, newsFeedModel.likeCount, newsFeedModel, newsFeedFbSr2Fragment.getContext(), numberOfLikes, 0);

                }
            }

            @Override
            public void onFailure(int status, int requestCode, Exception requestFailException, Boolean object) {
                // Failure only restores the liked appearance; the model needs no rollback because
                // it is only changed on success.
                if (newsFeedFbSr2Fragment.isActive()) {
                    if (likebutton instanceof LikeButton) {
                        ((LikeButton) likebutton).like(false);
                    } else {
                        likebutton.setImageResource(R.drawable.likebutton_image_0875);
                    }
                }
            }
        }, newsFeedFbSr2Fragment);
    }

    /**
     * Mirror of unlikeNewsfeed: the button switches to liked at once, and the model is updated
     * only on success.
     */
    void likeNewsfeed(final ImageView likebutton, final NewsfeedRootModel.NewsFeedModel newsFeedModel, final TextView numberOfLikes) {
        Map<String, String> params = new HashMap<>();
        params.put("postId", String.valueOf(newsFeedModel.newsfeedPostId));
        // For post types 11, 20 and 50 with a non-null first post item, that item's id and type
        // are added to the request; other types send only the post and region ids.
        if ((newsFeedModel.type == 11 || newsFeedModel.type == 20 || newsFeedModel.type == 50)
                && newsFeedModel.newsfeedPostItems != null
                && !newsFeedModel.newsfeedPostItems.isEmpty()
                && newsFeedModel.newsfeedPostItems.get(0) != null) {
            params.put("itemId", String.valueOf(newsFeedModel.newsfeedPostItems.get(0).itemId));
            params.put("itemType", String.valueOf(newsFeedModel.newsfeedPostItems.get(0).typeId));
        }
        params.put("regionId", String.valueOf(newsFeedFbSr2Fragment.getmRegionID()));

        if (likebutton instanceof LikeButton) {
            ((LikeButton) likebutton).like(true);
        } else {
            likebutton.setImageResource(R.drawable.likebutton_image_0875);
        }

        NewsfeedManager.getInstance().likeNewsfeed(params, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int status, int requestCode, byte[] responseBytes, Boolean object) {
                if (newsFeedFbSr2Fragment.isActive()) {
                    newsFeedModel.isLiked = true;
                    // The count rises only after the server accepts, so a failed request leaves
                    // likeCount and isLiked as they were.
                    newsFeedModel.likeCount++;

                    setupLikeString(newsFeedModel.followingLikedUsers, newsFeedModel.likeCount, newsFeedModel, newsFeedFbSr2Fragment.getContext(), numberOfLikes, 0);
                }
            }

            @Override
            public void onFailure(int status, int requestCode, Exception requestFailException, Boolean object) {
                if (newsFeedFbSr2Fragment.isActive()) {
                    // Reverts the optimistic liked state when the request fails.
                    if (likebutton instanceof LikeButton) {
                        ((LikeButton) likebutton).unlike();
                    } else {
                        likebutton.setImageResource(R.drawable.likebutton_image_0874);
                    }
                }
            }
        }, newsFeedFbSr2Fragment);

    }
    /**
     * Chooses the wording from the size of the followed-likers list and likeCount. For example, 1
     * user and 1 like gives a single name; 1 user and 5 likes calls setup1FollowerLike with 4; 2
     * users and 2 likes calls setup2FollowerLike; 3 users and 3 likes calls
     * setupMoreThan2FollowerLike with 1. Without followed users it shows only the count.
     */
    public void setupLikeString(List<User> list, int likeCount, final NewsfeedRootModel.NewsFeedModel newsFeedModel,
                                                Context context, TextView numberOfLikes, final int pos) {
        // Zero likes hides the line and skips building any text; negative counts fall through to
        // the checks below.
        if (likeCount == 0) {
            numberOfLikes.setVisibility(View.GONE);
            return;
        }
        List<ColoredSpan> clickableSpans = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            numberOfLikes.setVisibility(View.VISIBLE);
            // Only the single-follower branches use this first user; the two-name branches read
            // the list themselves.
            final User user = list.get(0);
            if (list.size() == 1 && likeCount == 1) {
                String username = "";
                if (!StringUtils.isEmpty(user.getFullname())) {
                    username = user.getFullname();
                } else if (!StringUtils.isEmpty(user.getUsername())) {
                    username = user.getUsername();
                }
                clickableSpans.add(new ColoredSpan(username, R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        newsFeedFbSr2Fragment.openUserProfile(user);
                    }
                }, 1));

                // One like from the one followed user: the name alone links to that user's
                // profile, with no link to the liked list.
                SpannableHelper.applySpans(numberOfLikes, context.getString(R.string.newsfeed_like_1following, username), clickableSpans);

            } else if (list.size() == 1 && likeCount == 2) {
                setup1FollowerLike(R.string.newsfeed_like_1followingAndOther, numberOfLikes, user, likeCount - 1, newsFeedModel, pos);
            } else if (list.size() == 1 && likeCount > 2) {
                setup1FollowerLike(R.string.newsfeed_like_1followingAndOthers, numberOfLikes, user, likeCount - 1, newsFeedModel, pos);
            } else if (list.size() == 2 && likeCount == 2) {
                setup2FollowerLike(R.string.newsfeed_like_2following, numberOfLikes, list);
            } else if (list.size() >= 2 && likeCount == 3) {
                setupMoreThan2FollowerLike(R.string.newsfeed_like_2followingAndOther, numberOfLikes, list, likeCount - 2, newsFeedModel, pos);
            } else if (list.size() >= 2 && likeCount > 3) {
                setupMoreThan2FollowerLike(R.string.newsfeed_like_2followingAndOthers, numberOfLikes, list, likeCount - 2, newsFeedModel, pos);
            } else {
                // Combinations the templates cannot express end here and hide the line, for
                // example two followed users with likeCount 1.
                numberOfLikes.setVisibility(View.GONE);
            }

        } else if (likeCount > 0) {
            // With no followed likers, the singular template is used only for exactly one like and
            // the plural one for every larger count.
            int resId = likeCount == 1 ? R.string.newsfeed_like : R.string.newsfeed_likes;
            String text = newsFeedFbSr2Fragment.getString(resId, likeCount);
            // The span starts at the last occurrence of the count, so the number and everything
            // after it lead to the liked list.
            int start = text.lastIndexOf(String.valueOf(likeCount));
            clickableSpans.add(new ColoredSpan(text.substring(start), R.color.newsfeed_like_string_delegate_color, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NewsFeedActivityHelper.gotoLikedUserList(newsFeedFbSr2Fragment.getActivity(), newsFeedModel, newsFeedFbSr2Fragment.getmRegionID(), pos);
                }
            }, 1, 0, FormatUtils.formatDecimalAuto(likeCount).length()));

            SpannableHelper.applySpans(numberOfLikes, text, clickableSpans);
            numberOfLikes.setVisibility(View.VISIBLE);
        } else {
            numberOfLikes.setVisibility(View.GONE);
        }
    }

}
