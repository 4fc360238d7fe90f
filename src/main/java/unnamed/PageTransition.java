package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norvitix.android.R;

/**
 * The page transition run right after a screen is started (BasketFragment.openOrderRecord): the
 * fade pair, as the only other transition helper of this package (ViewFitCalculator's
 * applyFadeTransition) applies it.
 */
public final class PageTransition {
    private PageTransition() {
    }

    public static void apply(Context context) {
        // Only an activity can override its pending transition; any other context is ignored.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
