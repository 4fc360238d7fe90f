package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Sets a text view's compound drawables again, so the left one is laid out and drawn anew after
 * the view has been placed (e.g. in a popup that was just shown).
 */
public final class DrawableRefresher {
    private DrawableRefresher() {
    }

    public static void refreshLeftDrawable(TextView view) {
        Drawable[] drawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
