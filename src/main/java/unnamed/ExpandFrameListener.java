/*
 * Animator update callback that captures a start frame (margins, four edges, width, height and a
 * delay value) and an end frame (margins and four edges) when it is built. On every animation tick
 * it passes all of these, plus the running animator, to FrameExpander.forwardExpandFrame, which
 * does the actual work. All fields are final, so the listener holds no state that changes between
 * ticks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ExpandFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final int endBottom;

    public final int endRight;

    public final int endTop;

    /**
     * The delay is an int and is passed on unchanged, like every other value.
     */
    public final int endLeft;

    public final ViewGroup.MarginLayoutParams endMargins;

    public final int startDelay;

    public final int startHeight;

    public final int startWidth;

    public final int startBottom;

    public final int startRight;

    public final int startTop;

    public final int startLeft;

    public final ViewGroup.MarginLayoutParams startMargins;

    public final FrameExpander expander;

    public ExpandFrameListener(
        FrameExpander expander,
        ViewGroup.MarginLayoutParams startMargins,
        int startLeft,
        int startTop,
        int startRight,
        int startBottom,
        int startWidth,
        int startHeight,
        int startDelay,
        ViewGroup.MarginLayoutParams endMargins,
        int endLeft,
        int endTop,
        int endRight,
        int endBottom) {
        this.expander = expander;
        this.startMargins = startMargins;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.startRight = startRight;
        this.startBottom = startBottom;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.startDelay = startDelay;
        this.endMargins = endMargins;
        this.endLeft = endLeft;
        this.endTop = endTop;
        this.endRight = endRight;
        this.endBottom = endBottom;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The arguments follow the constructor's parameter order exactly, and most are plain ints.
        // Swapping two of them would still compile but would mix up edges or sizes.
        FrameExpander.forwardExpandFrame(this.expander, this.startMargins, this.startLeft, this.startTop, this.startRight, this.startBottom, this.startWidth, this.startHeight, this.startDelay, this.endMargins, this.endLeft, this.endTop, this.endRight, this.endBottom, valueAnimator);
    }
}
