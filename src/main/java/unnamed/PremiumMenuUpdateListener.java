/*
 * Forwards each frame of a ValueAnimator to PremiumMenuDetailFragment.dispatch, together with the
 * four values and the fragment fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailFragment;

public final class PremiumMenuUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public  PremiumMenuUpdateListener(float f, float f2, int i, float f3, PremiumMenuDetailFragment premiumMenuDetailFragment) {
        startX = f;
        startY = f2;
        index = i;
        scale = f3;
        fragment = premiumMenuDetailFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The array order is startX, startY, index, scale, fragment, animator; on every frame the
        // two integer constants and index are passed along with it unchanged.
        Object[] objArr = new Object[]{Float.valueOf(this.startX), Float.valueOf(this.startY), Integer.valueOf(this.index), Float.valueOf(this.scale), this.fragment, valueAnimator};
        PremiumMenuDetailFragment.dispatch(objArr, -1228250303, 1228250315, index);
    }

    public final float startX;
    public final float startY;
    public final int index;
    public final float scale;
    public final PremiumMenuDetailFragment fragment;
}
