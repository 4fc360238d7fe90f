/*
 * Holds the views of one review row in a recycler list. The constructor looks up every child view,
 * gives the one click listener it receives to the door image, avatar, like count, comment view,
 * share icon, place name and more link, and sets up a horizontal thumbnail list. Callers stage the
 * door and avatar URLs through setters, then call bind, which loads those images and refreshes the
 * thumbnail adapter. The photos and imageUrl fields are only stored and returned.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

public final class ReviewViewHolder extends NorviTixRecyclerViewHolder implements Bindable {

    // region Public properties

    public final NetworkImageView doorImage;
    public final NetworkImageView avatarImage;
    public final RecyclerView thumbnailList;
    public final ThumbnailAdapter thumbnailAdapter;
    public final TextView nameView;
    public final TextView subjectView;
    public final TextView timeView;
    public final TextView likeCountView;
    public final TextView commentView;
    public final ImageView shareImage;
    public final TextView priceView;
    public final RatingBar rateBar;
    public final TextView poiNameView;
    public final TextView districtView;
    /**
     * Three name and comment slots, filled in pairs at indexes 0 to 2 by the constructor.
     */
    public final TextView[] userNameViews = new TextView[3];
    public final TextView[] commentViews = new TextView[3];
    public final ImageView userLevelImage;
    public final TextView captionView;
    public final TextView moreView;
    public final TextView statusView;

    public final RelativeLayout snsLayout;
    public final View divider1;
    public final View divider2;

    // endregion
    // region Properties

    private List<PhotoModel> photos;
    private String imageUrl;
    private String doorImageUrl;
    private String avatarUrl;

    // endregion Properties
    // region Init

    public static ReviewViewHolder create(View view, View.OnClickListener clickListener) {
        return new ReviewViewHolder(view, clickListener);
    }

    /**
     * Instances come from create. One listener serves every clickable view, so it has to tell
     * clicks apart by the view it receives.
     */
    private ReviewViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        doorImage = itemView.findViewById(R.id.door_img);
        doorImage.setOnClickListener(clickListener);

        avatarImage = itemView.findViewById(R.id.user_avatar_img);
        // One drawable serves as the placeholder while loading and as the image shown when loading
        // fails.
        Drawable avatarDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.myor_avatar);
        avatarImage.setPlaceholderDrawable(avatarDrawable);
        avatarImage.setErrorDrawable(avatarDrawable);
        avatarImage.setOnClickListener(clickListener);

        thumbnailList = itemView.findViewById(R.id.thumbnails);
        // No offscreen thumbnail views are cached, so items scrolled out go straight to the
        // recycled pool.
        thumbnailList.setItemViewCacheSize(0);
        thumbnailList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Tells the list that adapter changes do not alter its own dimensions.
        thumbnailList.setHasFixedSize(true);
        thumbnailAdapter = new ThumbnailAdapter();
        // Must run before setAdapter, because RecyclerView rejects changing stable ids once the
        // adapter has observers.
        thumbnailAdapter.setHasStableIds(true);
        thumbnailList.setAdapter(thumbnailAdapter);

        nameView = itemView.findViewById(R.id.name);
        subjectView = itemView.findViewById(R.id.subject);
        // This id resolves through another package's R class, unlike the other ids.
        timeView = itemView.findViewById(com.lihang.R.id.time);
        likeCountView = itemView.findViewById(R.id.like_count);
        likeCountView.setOnClickListener(clickListener);

        commentView = itemView.findViewById(R.id.comment_cont);
        commentView.setOnClickListener(clickListener);

        shareImage = itemView.findViewById(R.id.share);
        shareImage.setOnClickListener(clickListener);

        priceView = itemView.findViewById(R.id.price);
        rateBar = itemView.findViewById(R.id.rate);

        poiNameView = itemView.findViewById(R.id.poi_name);
        poiNameView.setOnClickListener(clickListener);

        districtView = itemView.findViewById(R.id.district);

        userNameViews[0] = itemView.findViewById(R.id.user_name1);
        commentViews[0] = itemView.findViewById(R.id.comment1);
        userNameViews[1] = itemView.findViewById(R.id.user_name2);
        commentViews[1] = itemView.findViewById(R.id.comment2);
        userNameViews[2] = itemView.findViewById(R.id.user_name3);
        commentViews[2] = itemView.findViewById(R.id.comment3);

        userLevelImage = itemView.findViewById(R.id.user_level_img);

        captionView = itemView.findViewById(R.id.caption);
        moreView = itemView.findViewById(R.id.more);
        moreView.setOnClickListener(clickListener);

        statusView = itemView.findViewById(R.id.status);

        snsLayout = itemView.findViewById(R.id.layout_sns);

        divider1 = itemView.findViewById(R.id.divider1);
        divider2 = itemView.findViewById(R.id.divider2);
    }

    // endregion
    // region getter & setter


    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Setting a URL loads nothing; the image changes only on the next bind.
     */
    public void setDoorImageUrl(String url) {
        doorImageUrl = url;
    }

    public void setAvatarUrl(String url) {
        avatarUrl = url;
    }


    // endregion
    // region Public methods

    @Override
    public void bind() {
        // A URL that StringUtils.isEmpty reports empty skips loading and leaves the view as it is.
        // Otherwise the door image is center-cropped before loading.
        if (!StringUtils.isEmpty(doorImageUrl)) {
            doorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            doorImage.loadImageUrl(doorImageUrl);
        }
        if (!StringUtils.isEmpty(avatarUrl)) {
            avatarImage.loadImageUrl(avatarUrl);
        }
        // The thumbnail adapter is refreshed on every bind, even when neither URL was set.
        thumbnailAdapter.notifyDataSetChanged();
    }

    // endregion
}
