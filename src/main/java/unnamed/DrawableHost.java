/*
 * Contract for a view-backed image target that takes a drawable, size and margins and reports
 * placeholder and loading state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableHost {
    boolean hasImage();
    void setImageDrawable(final Drawable img);
    void setSize(int width, int height);
    void setMargins(int l, int t, int r, int b);
    Drawable getPlaceholderDrawable();
    View getImageView();
    boolean isLoading();
}
