/*
 * Spacer row holder that forces the height of the child view with id space to a given pixel value,
 * leaving a blank gap in the list.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.view.ViewGroup;

public final class SpaceViewHolder extends NorviTixRecyclerViewHolder {

    private SpaceViewHolder(View itemView, int height) {
        super(itemView);
        View space = itemView.findViewById(com.norvitix.android.R.id.space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        params.height = height;
        space.setLayoutParams(params);
    }

    /**
     * The given view becomes the holder's item view itself, so it must contain the space child;
     * otherwise findViewById returns null and getLayoutParams throws.
     */
    public static SpaceViewHolder create(final View parent, int height) {
        return new SpaceViewHolder(parent, height);
    }
}
