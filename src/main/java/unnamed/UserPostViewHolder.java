/*
 * Holds the views of one user post row and loads its avatar and thumbnail images on request. The
 * constructor looks up each child view once and attaches the one click listener to the row and to
 * the avatar, poi name, district and more pois views. It also applies fixed styling. Callers store
 * the avatar URL with setImageUrl and add thumbnail URLs to the list from getImageUrls. loadImages
 * then starts the downloads, pairing list entries with the thumbnail container's children by
 * position.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public final class UserPostViewHolder extends NorviTixRecyclerViewHolder implements ImageLoadingHolder {

    private String imageUrl;
    /**
     * Mutable list handed out by getImageUrls for callers to fill; entry i goes to the thumbnails
     * child at index i.
     */
    private final List<String> imageUrls;

    public final NetworkImageView avatarImage;
    public final LinearLayout thumbnails;
    public final TextView nameText;
    public final TextView subjectText;
    public final TextView timeText;
    public final TextView poiNameText;
    public final TextView districtText;
    public final TextView topicText;
    public final EllipsizingTextView contentText;
    public final ImageView userLevelImage;
    public final TextView morePoisText;
    public final View divider;
    public final View imageDivider;

    /**
     * The same listener serves the row and four child views, so it receives the clicked view to
     * tell them apart.
     */
    private UserPostViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        imageUrls = new ArrayList<>();

        itemView.setOnClickListener(listener);

        avatarImage = (NetworkImageView) itemView.findViewById(R.id.user_avatar_img);
        // One default avatar drawable is shown both while the image loads and when loading fails.
        Drawable userDefaultAvatar = ContextCompat.getDrawable(itemView.getContext(), R.drawable.myor_avatar);
        avatarImage.setPlaceholderDrawable(userDefaultAvatar);
        avatarImage.setErrorDrawable(userDefaultAvatar);
        avatarImage.setOnClickListener(listener);

        thumbnails = (LinearLayout) itemView.findViewById(R.id.thumbnails);

        nameText = (TextView) itemView.findViewById(R.id.name);

        subjectText = (TextView) itemView.findViewById(R.id.subject);

        timeText = (TextView) itemView.findViewById(com.lihang.R.id.time);

        poiNameText = (TextView) itemView.findViewById(R.id.poi_name);
        poiNameText.setOnClickListener(listener);

        districtText = (TextView) itemView.findViewById(R.id.district);
        districtText.setOnClickListener(listener);

        topicText = (TextView) itemView.findViewById(R.id.topic);
        topicText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_face_icon, 0, 0, 0);

        contentText = (EllipsizingTextView) itemView.findViewById(com.lihang.R.id.content);
        // Content is limited to two lines.
        contentText.setMaxLines(2);

        userLevelImage = (ImageView) itemView.findViewById(R.id.user_level_img);

        morePoisText = (TextView) itemView.findViewById(R.id.more_pois);
        morePoisText.setOnClickListener(listener);

        divider = itemView.findViewById(R.id.divider);

        imageDivider = itemView.findViewById(R.id.img_divider);
    }

    /**
     * Static factory, since the constructor is private.
     */
    public static UserPostViewHolder create(View itemView, View.OnClickListener listener) {
        return new UserPostViewHolder(itemView, listener);
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void loadImages() {
        // The avatar is requested only when StringUtils.isEmpty reports the URL as not empty.
        if (!StringUtils.isEmpty(this.imageUrl)) {
            this.avatarImage.loadImageUrl(imageUrl);
        }

        if (this.imageUrls != null) {
            int imagesSize = this.imageUrls.size();
            for (int i = 0; i < imagesSize; i++) {
                String imageUrl = this.imageUrls.get(i);
                // Every child of thumbnails must be a NetworkImageView, or this cast throws
                // ClassCastException.
                NetworkImageView thumbnail = (NetworkImageView) this.thumbnails.getChildAt(i);
                // Empty URLs are skipped, and so are URLs past the last child. With three URLs and
                // two children, getChildAt(2) returns null and the third URL is ignored.
                if (StringUtils.isEmpty(imageUrl) || thumbnail == null) {
                    continue;
                }
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbnail.loadImageUrl(imageUrl);
            }
        }
    }
}
