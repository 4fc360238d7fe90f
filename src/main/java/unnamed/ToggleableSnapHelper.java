/*
 * A LinearSnapHelper whose snapping can be switched off at runtime through the public snapDisabled
 * flag.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ToggleableSnapHelper extends LinearSnapHelper {
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (snapDisabled) {
            // A distance of {0, 0} means no snap scroll is needed, so the list stays where
            // scrolling stopped.
            int[] out = new int[2];
            out[0]=0;
            out[1]=0;
            return out;
        } else {
            // Otherwise, normal linear snapping centres the target view.
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }
}
