/*
 * Fills an item's offset rectangle with the view's left, top, right and bottom margins, or with
 * zeros when its layout params carry no margins.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ItemOffsets {

    public void getItemOffsets(Rect rect, View view) {
        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof android.view.ViewGroup.MarginLayoutParams) {
            applyMargins(rect, (android.view.ViewGroup.MarginLayoutParams) layoutParams);
        } else {
            // All four sides are set, so no value left in the caller's rect survives.
            rect.set(0, 0, 0, 0);
        }
    }

    private void applyMargins(Rect rect, android.view.ViewGroup.MarginLayoutParams marginlayoutparams) {
        rect.set(marginlayoutparams.leftMargin, marginlayoutparams.topMargin, marginlayoutparams.rightMargin, marginlayoutparams.bottomMargin);
    }
}
