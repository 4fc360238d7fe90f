/*
 * Animator update callback that holds two margin layout params together with integer values
 * captured at construction. On every animation frame it passes all of them, plus the animator, to
 * LayoutBridge.forwardNarrowFrame. Its only state is these final fields, so each frame sees the
 * same values and only the animator's progress changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LayoutBridge bridge;
    public final ViewGroup.MarginLayoutParams frameA;
    public final int leftA;
    public final int topA;
    public final int rightA;
    public final int bottomA;
    public final int leftB;
    public final int topB;
    public final int rightB;
    public final ViewGroup.MarginLayoutParams frameB;
    public final int bottomB;
    public final int extraB1;
    public final int extraB2;
    public final int extraB3;

    public MarginAnimationListener(
            LayoutBridge bridge,
            ViewGroup.MarginLayoutParams frameA,
            int leftA, int topA, int rightA, int bottomA,
            int leftB, int topB, int rightB,
            ViewGroup.MarginLayoutParams frameB,
            int bottomB, int extraB1, int extraB2, int extraB3) {
        this.bridge = bridge;
        this.frameA = frameA;
        this.leftA = leftA;
        this.topA = topA;
        this.rightA = rightA;
        this.bottomA = bottomA;
        this.leftB = leftB;
        this.topB = topB;
        this.rightB = rightB;
        this.frameB = frameB;
        this.bottomB = bottomB;
        this.extraB1 = extraB1;
        this.extraB2 = extraB2;
        this.extraB3 = extraB3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The argument order must match forwardNarrowFrame's parameters: frameA and its four ints,
        // then leftB, topB and rightB, then frameB, bottomB and the three extras. Swapping two
        // ints would still compile.
        LayoutBridge.forwardNarrowFrame(
                bridge, frameA, leftA, topA, rightA, bottomA,
                leftB, topB, rightB, frameB, bottomB,
                extraB1, extraB2, extraB3,
                animation
        );
    }
}
