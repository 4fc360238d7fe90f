/*
 * Holds the views of one follow row, found by id once when the holder is built, and sends clicks
 * on the row and on its follow button to a single listener. The avatar gets its loading and error
 * images, and the image switcher gets its child-view factory, in the constructor before any use.
 * isFollowTextFitting reads the laid-out widths of the button and the switcher and measures the
 * "following" label. From these it decides whether that label fills the room left in the button.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public final class FollowViewHolder extends NorviTixRecyclerViewHolder {
    public final ConstraintLayout followButton;
    public final NetworkImageView avatarImage;
    public final AppCompatTextView followText;
    public final TextView nameText;
    public final ImageView levelImage;
    public final TextView contentText;
    public final ImageSwitcher imageSwitcher;
    public final TextView decText;
    public final TextView facebookNameText;

    /**
     * Private, so create is the only way to get an instance.
     */
    private FollowViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.followButton = (ConstraintLayout) view.findViewById(com.norvitix.android.R.id.follow_btn);
        this.followText = (AppCompatTextView) view.findViewById(com.norvitix.android.R.id.follow_text);
        this.nameText = (TextView) view.findViewById(com.norvitix.android.R.id.name);
        this.contentText = (TextView) view.findViewById(com.lihang.R.id.content);
        this.avatarImage = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.user_avatar_img);
        // Placeholder and error drawable are the same resource, so an avatar still loading and one
        // that failed look alike.
        this.avatarImage.setPlaceholderDrawable(this.itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
        this.avatarImage.setErrorDrawable(this.itemView.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.myor_avatar));
        this.levelImage = (ImageView) view.findViewById(com.norvitix.android.R.id.user_level_img);
        this.imageSwitcher = (ImageSwitcher) view.findViewById(com.norvitix.android.R.id.img_sw);
        // ImageSwitcher needs this factory to build the child views it flips between; each child
        // is a plain ImageView made from the row's context.
        this.imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return new ImageView(view.getContext());
            }
        });
        // The row and the button share one listener, so that listener must tell them apart by the
        // View it receives.
        this.followButton.setOnClickListener(onClickListener);
        view.setOnClickListener(onClickListener);
        TextPaint paint = this.followText.getPaint();
        paint.measureText(view.getContext().getString(com.daltelor.R.string.button_following));
        paint.measureText(view.getContext().getString(com.daltelor.R.string.button_follow));
        this.decText = (TextView) view.findViewById(com.norvitix.android.R.id.dec);
        this.facebookNameText = (TextView) view.findViewById(com.norvitix.android.R.id.facebook_name);
    }

    public static FollowViewHolder create(View view, View.OnClickListener onClickListener) {
        return new FollowViewHolder(view, onClickListener);
    }

    // True when the "following" label is at least as wide as the space left in the follow button.
    public boolean isFollowTextFitting(FollowViewHolder followViewHolder) {
        // Widths are zero before layout; then the room left is negative and the method returns
        // true for any label width.
        int width = followViewHolder.followButton.getWidth();
        int paddingLeft = followViewHolder.followButton.getPaddingLeft();
        int paddingRight = followViewHolder.followButton.getPaddingRight();
        int width2 = followViewHolder.imageSwitcher.getWidth();
        int spacing = CommonUtils.dpToPx(followViewHolder.followButton.getContext(), 4);
        String string = followViewHolder.followButton.getContext().getString(com.daltelor.R.string.button_following);
        TextPaint paint = followViewHolder.followText.getPaint();
        // Sets the text size on the label's paint before measuring, so the measurement uses this
        // size and not whatever size the label had before.
        paint.setTextSize(((Integer) CommonUtils.dispatch(new Object[]{followViewHolder.followButton.getContext(), Float.valueOf(15.0f)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
        // Example: button 300 px with paddings 16 and 16, switcher 24 and spacing 8 leaves 300 -
        // 32 - 32 = 236; a label measuring 240 gives true, one measuring 200 gives false.
        return width - paddingLeft - paddingRight - (width2 + spacing) <= ((int) paint.measureText(string));
    }
}
