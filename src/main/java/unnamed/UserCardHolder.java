/*
 * Holds the child views of one user card row and loads its avatar when asked. The constructor also
 * resolves a view from the hosting Activity, so the item view's context must be an Activity or the
 * cast throws. setImageUrl only stores the URL; nothing is fetched until loadImages runs.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public final class UserCardHolder extends ItemViewHolder implements ImageLoadable {
    public final NetworkImageView avatarImage;
    public final ImageView levelImage;
    public final TextView nameText;
    public final TextView subjectText;
    public final TextView timeText;
    public final View space;
    public final View appBarRecyclerView;
    private String imageUrl;

    /**
     * Factory over the private constructor; the listener is attached only to the avatar.
     */
    public static UserCardHolder create(View view, View.OnClickListener onClickListener) {
        return new UserCardHolder(view, onClickListener);
    }

    private UserCardHolder(View itemView, View.OnClickListener headerClickListener) {
        super(itemView);
        space = itemView.findViewById(com.norvitix.android.R.id.space);
        // Looked up on the whole Activity, not inside this row.
        appBarRecyclerView = ((Activity) itemView.getContext()).findViewById(com.norvitix.android.R.id.appbar_recycler_view);
        avatarImage = itemView.findViewById(com.norvitix.android.R.id.user_avatar_img);
        // The same drawable serves as both the placeholder and the error image.
        Drawable avatarPlaceholder = ContextCompat.getDrawable(itemView.getContext(),com.norvitix.android.R.drawable.myor_avatar);
        avatarImage.setPlaceholderDrawable(avatarPlaceholder);
        avatarImage.setErrorDrawable(avatarPlaceholder);
        avatarImage.setOnClickListener(headerClickListener);
        nameText = itemView.findViewById(com.norvitix.android.R.id.name);
        subjectText = itemView.findViewById(com.norvitix.android.R.id.subject);
        // This id comes from the com.lihang R class, unlike the other views.
        timeText = itemView.findViewById(com.lihang.R.id.time);
        levelImage = itemView.findViewById(com.norvitix.android.R.id.user_level_img);
    }

    /**
     * Takes effect only at the next loadImages call.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void loadImages() {
        // When StringUtils.isEmpty reports the URL empty, no load is requested.
        if (!StringUtils.isEmpty(imageUrl)) {
            avatarImage.loadImageUrl(imageUrl);
        }
    }
}
