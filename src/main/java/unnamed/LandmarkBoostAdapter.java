/*
 * Renders one landmark as a recycler row and lets the user bookmark it from that row. bind loads a
 * rounded, center-cropped thumbnail over a placeholder, then fills the name, a district and
 * distance line, a pluralised POI count and the bookmark switch and count. Flipping the switch
 * posts toggleBookmark, which sends an add or remove request. On a true success it flips the
 * shared landmark model's flag, moves the count by one and passes the changed landmark to the
 * fragment in an Intent; otherwise it resets the switch to the model's state.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookmarks.BookmarkLandmarkFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LandmarkBoostAdapter extends NorviTixRecyclerViewItem implements ItemListAware {
    private ItemList itemList;
    private View.OnClickListener itemClickListener;
    /**
     * Built once, on the first bind, from the dimensions of the bound view's context, then reused
     * for every later bind and for the placeholder request.
     */
    private RequestOptions requestOptions;
    private LandmarkModel landmark;
    private BookmarkWidgetHelper widgetHelper = null;
    private NorviTixSuperFragment fragment;

    /**
     * When fragment is null the switch has no effect, because the posted check skips
     * toggleBookmark.
     */
    public LandmarkBoostAdapter(LandmarkModel landmark, NorviTixSuperFragment fragment, View.OnClickListener itemClickListener) {
        this.landmark = landmark;
        this.fragment = fragment;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds every holder through createHolder.
        bind((LandmarkViewHolder) holder);
    }

    /**
     * bind casts whatever this returns to LandmarkViewHolder, so an override must return that type
     * or a subclass of it.
     */
    protected LandmarkViewHolder createHolder(View view) {
        return new LandmarkViewHolder(view);
    }

    protected void bind(LandmarkViewHolder holder) {
        Context context = holder.image.getContext();
        if (this.requestOptions == null) {
            // Both dimensions are cut to int pixels for the corner transformation, so a radius of
            // 7.8 becomes 7.
            float cornerRadius = context.getResources().getDimension(com.norvitix.android.R.dimen.landmark_thumbnail_image_corner);
            float margin = context.getResources().getDimension(com.norvitix.android.R.dimen.landmark_thumbnail_image_margin);
            this.requestOptions = new RequestOptions().transform(new CenterCrop(),
                    new RoundedCornersTransformation((int) cornerRadius, (int) margin));
        }
        String imageUrl = null;
        // imageUrl stays null when the landmark has no photo or the photo has no URLs.
        if (landmark.photo != null && landmark.photo.getUrls() != null)
            imageUrl = landmark.photo.getUrls().getThumbnail();

        // The placeholder gets the same crop and corner options, so it has the final image's shape
        // while the URL loads.
        RequestBuilder<Drawable> thumbnailBuilder = Glide
                .with(context)
                .load(ContextCompat.getDrawable(context,
                        com.norvitix.android.R.drawable.img_suggested_placeholder))
                .apply(requestOptions);

        Glide.with(holder.image).load(imageUrl).apply(requestOptions).thumbnail(thumbnailBuilder).into(holder.image);

        holder.name.setText(landmark.name);
        if (landmark.district != null) {
            // One decimal at most, with trailing zeros dropped: 12.46 gives "12.5" and 3.0 gives
            // "3".
            DecimalFormat df = new DecimalFormat("#.#");
            final String District = landmark.district.getName();
            String distance = "";
            // distance is read as kilometres, since it is scaled by 1000 before being compared
            // with metre limits.
            if (landmark.distance > 0) {
                // Examples: 0.05 gives "<100m", 150 gives ">100km", 2.34 gives "2.3km", and 0.456
                // falls to the last branch.
                if (landmark.distance*1000 < 100) {
                    distance = "<100m";
                } else if (landmark.distance*1000 > 100000) {
                    distance = ">100km";
                } else if (landmark.distance*1000 > 999) {
                    distance = df.format(landmark.distance) + "km";
                } else {
                    // Rounds down to whole tens of metres: 0.456 becomes (int)45.6 = 45, times 10,
                    // so "450m".
                    distance = ((int)(landmark.distance*100))*10 + "m";
                }

                if (!TextUtils.isEmpty(distance)) {
                    distance = District + " / " + distance;
                } else
                    distance = District;
            } else
                distance = District;
            holder.region.setVisibility(View.VISIBLE);
            holder.region.setText(distance);
        } else
            holder.region.setVisibility(View.GONE);


        holder.poiBranch.setVisibility(View.VISIBLE);
        List<SpannableHelper.ColoredSpan> list = new ArrayList<>();
        // The colored span covers only the digits of poiCount inside the formatted text.
        list.add(new SpannableHelper.ColoredSpan(String.valueOf(landmark.poiCount), com.norvitix.mpsdk.R.color.y, null, 0));
        // The plural string is used only above 1, so a count of 0 or 1 takes the singular string.
        String poiCount = context.getString(landmark.poiCount > 1 ? com.daltelor.R.string.landmark_number_of_pois : com.daltelor.R.string.landmark_number_of_poi,landmark.poiCount);
        SpannableHelper.applySpans(holder.poiBranch, poiCount, list);
        holder.bookmarkSwitch.setSelected(landmark.isBookmarked);
        holder.bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AnimationSwitch switchView, boolean isChecked) {
                // The toggle runs later from the view's message queue, and the fragment is checked
                // at that time, so a fragment that became inactive in between sends no request.
                switchView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (LandmarkBoostAdapter.this.fragment != null && LandmarkBoostAdapter.this.fragment.isActive())
                            toggleBookmark();
                    }
                });
            }
        });
        NewsFeedOfferInfoAdapter.setCountText(holder.bookmarkCount, landmark.getBookmarkedUserCount());

        // The untagged slot holds the landmark for itemClickListener to read, and the keyed tag
        // marks the row with the same source name that goes into the analytics label.
        holder.itemView.setTag(landmark);
        holder.itemView.setTag(com.norvitix.android.R.id.tag, "bookmarkSugg");
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private void toggleBookmark() {
        // The analytics event is sent only when adding a bookmark, not when removing one.
        if (!landmark.isBookmarked) {
            GAEventTracker.getInstance().trackEvent(FacebookSdk.getApplicationContext(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.MMSBOOKMARK.getGaTagName(), "CityID:" + landmark.regionId + "; LndID:" + landmark.landmarkId + "; Sr:bookmarkSugg");
        }

        // 3 removes the bookmark, 2 adds it
        BookmarkManager.getInstance().bookmarkLandmark(this.fragment.getmRegionID(), this.landmark.landmarkId, landmark.isBookmarked ? 3 : 2, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(final int mStartID, final int what, byte[] responseBody, final Boolean suggestionBookmarkResponseModel) {
                onBookmarkSuccess(mStartID, what, responseBody, suggestionBookmarkResponseModel);
            }

            public void onBookmarkSuccess(final int mStartID, final int what, byte[] responseBody, final Boolean suggestionBookmarkResponseModel) {
                // The model changes only if the fragment is active, implements
                // ImageLoadingTimeControllerListener and the server answered true; in every other
                // case the else branch puts the switch back to the unchanged flag.
                if (LandmarkBoostAdapter.this.fragment.isActive() && LandmarkBoostAdapter.this.fragment instanceof ImageLoadingTimeControllerListener && suggestionBookmarkResponseModel) {
                    landmark.isBookmarked = !landmark.isBookmarked;
                    if (landmark.isBookmarked) {
                        // The count moves by one in the same direction as the flag: adding to 7
                        // shows 8.
                        landmark.setBookmarkedUserCount(landmark.getBookmarkedUserCount()+1);
                    } else
                        landmark.setBookmarkedUserCount(landmark.getBookmarkedUserCount()-1);
                    // The count view is reached through viewHolder, the holder bound to this item
                    // at response time, not the holder captured in bind.
                    NewsFeedOfferInfoAdapter.setCountText(((LandmarkViewHolder)viewHolder).bookmarkCount, landmark.getBookmarkedUserCount());

                    // The fragment gets a changed flag and the updated landmark, so it can refresh
                    // other views.
                    Intent intent = new Intent();
                    intent.putExtra(BookmarkLandmarkFragment.EXTRA_BOOKMARK_CHANGED, true);
                    intent.putExtra(BookmarkLandmarkFragment.EXTRA_LANDMARK, landmark);
                    ((ImageLoadingTimeControllerListener) LandmarkBoostAdapter.this.fragment).onCallback(intent);
                } else {
                    ((LandmarkViewHolder) viewHolder).bookmarkSwitch.setSelected(landmark.isBookmarked);
                }
            }

            @Override
            public void onFailure(final int mStartID, final int what, final Exception e, final Boolean suggestionBookmarkResponseModel) {
                onBookmarkFailure(mStartID, what, e, suggestionBookmarkResponseModel);
            }

            public void onBookmarkFailure(final int mStartID, final int what, final Exception e, final Boolean suggestionBookmarkResponseModel) {
                // The model is left as it was, and the switch goes back to its state only while
                // the fragment is still active.
                if (LandmarkBoostAdapter.this.fragment != null && LandmarkBoostAdapter.this.fragment.isActive()) {
                    ((LandmarkViewHolder) viewHolder).bookmarkSwitch.setSelected(landmark.isBookmarked);
                }
            }
        });
    }

	@Override
	public void onItemsUpdated() {
		if (this.itemList != null)
			this.itemList.items.size();
	}

	@Override
	public void setItemList(ItemList list) {
		this.itemList = list;
	}

	@Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_landmark_boost;
    }

    /**
     * Inner holder that caches the row's child views once, so bind does not look them up again on
     * each bind.
     */
    public class LandmarkViewHolder extends NorviTixRecyclerViewHolder {
        ImageView image;
        TextView name;
        TextView region;
        AnimationSwitch bookmarkSwitch;

        TextView bookmarkCount;

        TextView poiBranch;

        public LandmarkViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(com.lihang.R.id.image);
            this.name = (TextView) itemView.findViewById(com.norvitix.android.R.id.name);
            this.region = (TextView) itemView.findViewById(com.norvitix.android.R.id.region);
            bookmarkSwitch = (AnimationSwitch) itemView.findViewById(com.norvitix.android.R.id.bookmark_img);
            this.bookmarkCount = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_bookmark_count);
            this.poiBranch = itemView.findViewById(com.norvitix.android.R.id.poi_branch);
        }

        /**
         * Removes this item's click listener so a recycled row has none until bind sets it again.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
