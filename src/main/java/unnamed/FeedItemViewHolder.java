/*
 * Binds the child views of one feed item layout to fields once, at construction, so later binding
 * code can reach them without repeated lookups. The constructor attaches one caller-supplied click
 * listener to seven of those views and gives the avatar view a shared placeholder and error
 * drawable. Image addresses are only stored by the two setters; nothing is fetched until
 * loadImages runs, so callers set both addresses first and then call it.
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

import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public final class FeedItemViewHolder extends NorviTixRecyclerViewHolder implements ImageLoadable {
    /**
     * Address of the avatar image, held until loadImages; if left unset or empty, no avatar load
     * is started.
     */
    private String avatarUrl;
    public final TextView caption;
    public final TextView commentContent;
    /**
     * Address of the door image, consumed the same way as avatarUrl but for doorImage.
     */
    private String doorImageUrl;
    public final NetworkImageView doorImage;
    public final TextView likeCount;
    public final View divider1;
    public final View divider2;
    public final TextView district;
    public final TextView status;
    public final RelativeLayout layoutSns;
    public final TextView more;
    public final TextView name;
    public final TextView poiName;
    public final TextView price;
    public final RatingBar rate;
    public final ImageView share;
    public final TextView time;
    public final TextView subject;
    public final NetworkImageView userAvatar;
    public final EllipsizingTextView userComment;
    public final ImageView userLevel;
    /**
     * Three parallel slots: commentViews[i] and userNameViews[i] come from the matching numbered
     * layout ids, comment1 with user_name1 and so on, so index i pairs one name with one comment.
     */
    public final TextView[] commentViews = new TextView[3];
    public final TextView[] userNameViews = new TextView[3];

    /**
     * Every field is final and assigned here, so a given holder stays bound to the views found in
     * the layout it was built from.
     */
    private FeedItemViewHolder(View view, View.OnClickListener onclick) {
        super(view);
        this.doorImage = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.door_img);
        // The same listener instance serves doorImage, userAvatar, likeCount, commentContent,
        // share, poiName and more, so it must tell clicks apart by the view it receives.
        this.doorImage.setOnClickListener(onclick);
        this.userAvatar = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.user_avatar_img);
        // One drawable object is used for both the placeholder and the error state, so a failed
        // avatar load looks the same as one still pending.
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), com.norvitix.android.R.drawable.myor_avatar);
        this.userAvatar.setPlaceholderDrawable(drawable);
        this.userAvatar.setErrorDrawable(drawable);
        this.userAvatar.setOnClickListener(onclick);
        this.name = (TextView) view.findViewById(com.norvitix.android.R.id.name);
        this.subject = (TextView) view.findViewById(com.norvitix.android.R.id.subject);
        this.time = (TextView) view.findViewById(com.lihang.R.id.time);
        this.likeCount = (TextView) view.findViewById(com.norvitix.android.R.id.like_count);
        this.likeCount.setOnClickListener(onclick);
        this.commentContent = (TextView) view.findViewById(com.norvitix.android.R.id.comment_cont);
        this.commentContent.setOnClickListener(onclick);
        this.share = (ImageView) view.findViewById(com.norvitix.android.R.id.share);
        this.share.setOnClickListener(onclick);
        this.price = (TextView) view.findViewById(com.norvitix.android.R.id.price);
        this.rate = (RatingBar) view.findViewById(com.norvitix.android.R.id.rate);
        this.poiName = (TextView) view.findViewById(com.norvitix.android.R.id.poi_name);
        this.poiName.setOnClickListener(onclick);
        this.district = (TextView) view.findViewById(com.norvitix.android.R.id.district);
        this.userNameViews[0] = (TextView) view.findViewById(com.norvitix.android.R.id.user_name1);
        this.commentViews[0] = (TextView) view.findViewById(com.norvitix.android.R.id.comment1);
        this.userNameViews[1] = (TextView) view.findViewById(com.norvitix.android.R.id.user_name2);
        this.commentViews[1] = (TextView) view.findViewById(com.norvitix.android.R.id.comment2);
        this.userNameViews[2] = (TextView) view.findViewById(com.norvitix.android.R.id.user_name3);
        this.commentViews[2] = (TextView) view.findViewById(com.norvitix.android.R.id.comment3);
        this.userLevel = (ImageView) view.findViewById(com.norvitix.android.R.id.user_level_img);
        this.caption = (TextView) view.findViewById(com.norvitix.android.R.id.caption);
        this.more = (TextView) view.findViewById(com.norvitix.android.R.id.more);
        this.more.setOnClickListener(onclick);
        this.userComment = (EllipsizingTextView) view.findViewById(com.norvitix.android.R.id.user_comment);
        // Limits the user comment to two lines before the ellipsizing view shortens it.
        this.userComment.setMaxLines(2);
        this.status = (TextView) view.findViewById(com.norvitix.android.R.id.status);
        this.layoutSns = (RelativeLayout) view.findViewById(com.norvitix.android.R.id.layout_sns);
        this.divider1 = view.findViewById(com.norvitix.android.R.id.divider1);
        this.divider2 = view.findViewById(com.norvitix.android.R.id.divider2);
    }

    /**
     * Only way to build a holder, since the constructor is private.
     */
    public static FeedItemViewHolder create(View view, View.OnClickListener onclick) {
        return new FeedItemViewHolder(view, onclick);
    }

    public void setDoorImageUrl(String str) {
        this.doorImageUrl = str;
    }

    public void setAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    @Override
    public void loadImages() {
        if (!StringUtils.isEmpty(this.avatarUrl)) {
            this.userAvatar.loadImageUrl(this.avatarUrl);
        }
        if (!StringUtils.isEmpty(this.doorImageUrl)) {
            // The scale type is set only when a door image will load, just before the request
            // starts.
            this.doorImage.setScaleType(ImageView.ScaleType.CENTER);
            this.doorImage.loadImageUrl(this.doorImageUrl);
        }
    }
}
