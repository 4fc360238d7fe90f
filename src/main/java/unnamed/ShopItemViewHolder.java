/*
 * Recycler view holder for one shop row that looks up its child views once and wires their clicks.
 * One click listener is attached to the row, the avatar, the place name and the district, so that
 * listener has to tell them apart by the clicked view. Image URLs are stored through the setters
 * and fetched only when loadImages is called, so setting and loading are two separate steps.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RatioNetWorkImageView;

public final class ShopItemViewHolder extends NorviTixRecyclerViewHolder implements ImageLoadable
{
    public final RatioNetWorkImageView doorImage;
    public final NetworkImageView avatarImage;
    public final TextView nameText;
    public final TextView subjectText;
    public final TextView timeText;
    public final TextView poiNameText;
    public final TextView districtText;
    public final TextView topicText;
    public final EllipsizingTextView contentText;
    public final ImageView userLevelImage;
    public final ImageView badgeImage;
    public final View dividerView;
    public final View imgDividerView;
    private String doorUrl;
    private String avatarUrl;

    private ShopItemViewHolder(View view , View.OnClickListener onClickListener)
    {
        super(view);

        view.setOnClickListener(onClickListener);
        doorImage = view.findViewById(R.id.door_img);
        avatarImage = view.findViewById(R.id.user_avatar_img);
        // The same drawable serves as the placeholder while loading and as the image shown when
        // loading fails.
        Drawable avatarDrawable = ContextCompat.getDrawable(view.getContext() , R.drawable.myor_avatar);
        avatarImage.setPlaceholderDrawable(avatarDrawable);
        avatarImage.setErrorDrawable(avatarDrawable);
        avatarImage.setOnClickListener(onClickListener);
        nameText = view.findViewById(R.id.name);
        subjectText = view.findViewById(R.id.subject);
        timeText = view.findViewById(com.lihang.R.id.time);
        poiNameText = view.findViewById(R.id.poi_name);
        poiNameText.setOnClickListener(onClickListener);
        districtText = view.findViewById(R.id.district);
        districtText.setOnClickListener(onClickListener);
        topicText = view.findViewById(R.id.topic);
        // Puts the icon at the left of the topic text; the zeros mean no drawable on the other
        // three sides.
        topicText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_face_icon, 0, 0, 0);
        contentText = view.findViewById(com.lihang.R.id.content);
        contentText.setMaxLines(2);
        userLevelImage = view.findViewById(R.id.user_level_img);
        badgeImage = view.findViewById(R.id.badge);
        dividerView = view.findViewById(R.id.divider);
        imgDividerView = view.findViewById(R.id.img_divider);
    }

    /**
     * The constructor is private, so rows can be built only through this factory.
     */
    public static ShopItemViewHolder create(View view , View.OnClickListener onClickListener)
    {
        return new ShopItemViewHolder(view , onClickListener);
    }

    public void setDoorUrl(String doorUrl)
    {
        this.doorUrl = doorUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void loadImages()
    {
        // Null or empty URLs are skipped, and the fields are not cleared after loading, so a
        // recycled holder keeps its previous URL unless the setter is called again.
        if (!StringUtils.isEmpty(avatarUrl)) {
            avatarImage.loadImageUrl(avatarUrl);
        }

        if (!StringUtils.isEmpty(doorUrl)) {
            // The scale type is set on every load, before the request starts.
            doorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            doorImage.loadImageUrl(doorUrl);
        }
    }
}
