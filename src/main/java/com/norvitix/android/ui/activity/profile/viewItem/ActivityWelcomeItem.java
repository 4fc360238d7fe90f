/*
 * Fills one activity-feed row with the posting user's avatar, VIP marker and name, plus the
 * activity subject and time. getLayoutId and onCreateViewHolder supply the row layout and an
 * ActivityWelcomeHolder wired to the click listener, and onBindViewHolder copies the stored
 * ActivityModel into that holder. The avatar comes from the user's icon URL when one exists and
 * Status is not busy; otherwise a bitmap from the shared map is shown. The height of the holder's
 * mView depends on how many items the holder's RecyclerView adapter currently displays.
 */
package com.norvitix.android.ui.activity.profile.viewItem;

import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ActivityModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.Status;
import com.norvitix.android.ui.activity.profile.viewHolder.ActivityWelcomeHolder;

import java.util.List;
import java.util.Map;

import unnamed.StringUtils;

final class ActivityWelcomeItem extends NorviTixRecyclerViewItem<ActivityWelcomeHolder> {

    private final ActivityModel mActivityModel;
    private final View.OnClickListener mOnClickListener;
    private final Map<Integer, Bitmap> mBitmapMap;

    public static ActivityWelcomeItem newInstance(ActivityModel pActivityModel, View.OnClickListener pOnClickListener, final Map<Integer, Bitmap> pBitmapMap) {
        return new ActivityWelcomeItem(pActivityModel, pOnClickListener, pBitmapMap);
    }

    /**
     * The item id comes from the activity id, so a null model leaves the id unset and later binds
     * fill nothing.
     */
    private ActivityWelcomeItem(final ActivityModel pActivityModel, final View.OnClickListener pOnClickListener, final Map<Integer, Bitmap> pBitmapMap) {
        mActivityModel = pActivityModel;
        mOnClickListener = pOnClickListener;
        mBitmapMap = pBitmapMap;
        if (mActivityModel != null) {
            setItemId(mActivityModel.getId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_activity_welcome;
    }

    @Override
    protected ActivityWelcomeHolder onCreateViewHolder(View pView) {
        return ActivityWelcomeHolder.newInstance(pView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(ActivityWelcomeHolder pHolder) {
        // Both tags are cleared before anything else, so a recycled holder bound to a null model
        // does not keep the user id or holder reference from its previous row.
        pHolder.mAvatar.setTag(R.id.activity_tag_avatar_user_id, null);
        pHolder.itemView.setTag(R.id.tag_view, null);


        if (mActivityModel != null) {
            if (pHolder.mRecyclerView != null && pHolder.mRecyclerView instanceof RecyclerView) {
                final RecyclerView.Adapter adapter = ((RecyclerView) pHolder.mRecyclerView).getAdapter();
                if (adapter != null && adapter instanceof NorviTixRecyclerViewAdapter) {
                    List<NorviTixRecyclerViewItem> itemList = ((NorviTixRecyclerViewAdapter) adapter).getDisplayList();
                    // With three or fewer displayed items, mView gets a fixed height of 200dp
                    // converted to pixels, for example 400px at density 2.0. Larger lists restore
                    // WRAP_CONTENT, and setLayoutParams is only called when the height actually
                    // changes back.
                    if (itemList != null && itemList.size() <= 3) {
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pHolder.mView.getLayoutParams();
                        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, pHolder.itemView.getResources().getDisplayMetrics());

                        pHolder.mView.setLayoutParams(layoutParams);
                    } else if (itemList != null) {
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pHolder.mView.getLayoutParams();
                        if (layoutParams.height != RelativeLayout.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            pHolder.mView.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            pHolder.itemView.setTag(R.id.tag_view, pHolder);

            // Tracks whether a URL load was started, so the bitmap-map fallback further down only
            // runs when it was not.
            boolean userImgLoaded = false;
            final ProfileBean user = mActivityModel.getUser();
            if (user != null) {
                pHolder.mAvatar.setTag(R.id.activity_tag_avatar_user_id, user.getSsoUserId());
                final PhotoModel photoModel = user.getPhoto();
                if (photoModel != null) {
                    final com.norvitix.android.network.models.Urls urls = photoModel.urls;
                    if (urls != null) {
                        final String userImgUrl = urls.icon;
                        // The holder gets the URL even when it is empty, so it always holds the
                        // value for the current bind.
                        pHolder.setAvatarUrl(userImgUrl);

                        if (!StringUtils.isEmpty(userImgUrl)) {
                            // While Status reports busy, the network load is skipped and the row
                            // falls back to the bitmap stored under key 2.
                            if (!Status.INSTANCE.isBusy()) {
                                pHolder.mAvatar.loadImageUrl(userImgUrl);
                                userImgLoaded = true;
                            }
                        }
                    }
                }

                if (user.isVIP()) {
                    pHolder.mUserLevel.setVisibility(View.VISIBLE);
                } else {
                    pHolder.mUserLevel.setVisibility(View.GONE);
                }

                final String username = user.getUsername();
                pHolder.mName.setText(username != null ? username : "");
            } else {
                pHolder.mUserLevel.setVisibility(View.GONE);
                pHolder.mName.setText("");
            }

            // If the map has no bitmap under key 2 either, the avatar is left unchanged here.
            if (!userImgLoaded && mBitmapMap != null) {
                final Bitmap userImg = mBitmapMap.get(2);
                if (userImg != null) {
                    pHolder.mAvatar.setImageBitmap(userImg);
                }
            }

            // Null strings become empty text, so a recycled row never keeps the previous subject
            // or time.
            final String subject = mActivityModel.getSubject();
            pHolder.mSubject.setText(subject != null ? subject : "");

            final String dateTime = mActivityModel.getDateTime();
            pHolder.mTime.setText(dateTime != null ? dateTime : "");
        }

    }
}
