/*
 * Makes a floating actions menu that slides down out of view when a RecyclerView scrolls one way
 * and slides back when it scrolls the other. attachToRecyclerView registers a
 * RecyclerViewScrollDetectorImpl, whose onScrolled forwards the event and then lets the base
 * detector compare the vertical delta with a threshold. The detector's callbacks call hide or
 * show, and both go through toggle. toggle tracks visibility in mVisible and moves translationY by
 * the view height plus its bottom margin. If the view has not been laid out yet, toggle waits for
 * a pre-draw pass.
 */
package com.norvitix.android.ui.activity.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;


public class ORFAButton extends FloatingActionsMenu {

    public interface ScrollDirectionListener {
        void onScrollDown();

        void onScrollUp();
    }

    /**
     * Turns each onScrolled delta into a direction callback. A delta counts only when its absolute
     * value exceeds mScrollThreshold, so dy of 0 never triggers anything.
     */
    abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {

        private int mScrollThreshold;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
            if (isSignificantDelta) {
                // A positive dy calls onScrollUp and any other significant dy calls onScrollDown.
                // With a threshold of 5, dy 8 gives onScrollUp, dy -8 gives onScrollDown, and dy 3
                // gives nothing.
                if (dy > 0) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
        }

        public void setScrollThreshold(int scrollThreshold) {
            mScrollThreshold = scrollThreshold;
        }

        abstract void onScrollUp();

        abstract void onScrollDown();
    }

    class RecyclerViewScrollDetectorImpl extends RecyclerViewScrollDetector {

        private RecyclerView.OnScrollListener mOnScrollListener;
        /**
         * Optional extra receiver of direction changes. It is called after the menu has been shown
         * or hidden.
         */
        private ORFAButton.ScrollDirectionListener mScrollDirectionListener;

        private RecyclerViewScrollDetectorImpl() {
            super();
        }

        private void setScrollDirectionListener(ORFAButton.ScrollDirectionListener scrollDirectionListener) {
            mScrollDirectionListener = scrollDirectionListener;
        }

        public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
            mOnScrollListener = listener;
        }

        @Override
        public void onScrollDown() {
            ORFAButton.this.show(true);
            if (mScrollDirectionListener != null) {
                mScrollDirectionListener.onScrollDown();
            }
        }

        @Override
        public void onScrollUp() {
            // onScrollUp hides the menu and onScrollDown shows it.
            ORFAButton.this.hide(true);
            if (mScrollDirectionListener != null) {
                mScrollDirectionListener.onScrollUp();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mOnScrollListener != null) {
                // The optional listener is called before the base detection runs, so it sees the
                // event before any hide or show happens.
                mOnScrollListener.onScrolled(recyclerView, dx, dy);
            }

            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(recyclerView, newState);
            }

            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    private static final int TRANSLATE_DURATION_MILLIS = 200;

    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private ObjectAnimator translateY;
    /**
     * Starts true, matching an untranslated menu.
     */
    private boolean mVisible = true;

    public ORFAButton(Context context) {
        super(context);
    }

    public ORFAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ORFAButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void attachToRecyclerView(RecyclerView view) {
        // Each call registers a further detector. No threshold or listeners are set on it, so the
        // threshold stays 0 and any non-zero vertical delta toggles the menu.
        ORFAButton.RecyclerViewScrollDetectorImpl rvsd = new ORFAButton.RecyclerViewScrollDetectorImpl();
        view.addOnScrollListener(rvsd);
    }

    public void show(boolean animate) {
        toggle(true, animate, false);
    }

    public void hide(boolean animate) {
        toggle(false, animate, false);
    }

    private void toggle(final boolean visible, final boolean animate, boolean force) {
        // Repeated calls for the state already recorded do nothing unless force is set. The
        // pre-draw retry sets force to get past this check.
        if (mVisible != visible || force) {
            // mVisible is updated before any deferral, so a second request for the same state made
            // before layout is ignored.
            mVisible = visible;
            int height = getHeight();
            if (height == 0 && !force) {
                // Not laid out yet: retry once the view is about to be drawn
                ViewTreeObserver vto = getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewTreeObserver currentVto = getViewTreeObserver();
                            if (currentVto.isAlive()) {
                                // The listener removes itself so the deferred toggle runs only
                                // once.
                                currentVto.removeOnPreDrawListener(this);
                            }
                            toggle(visible, animate, true);
                            return true;
                        }
                    });
                    return;
                }
            }
            // Distance that moves the menu fully below its resting place. For example, a height of
            // 56 px and a bottom margin of 16 px give 72 px.
            int translationY = height + this.getMarginBottom();
            if (animate) {
                if (!visible) {
                    // Each animated hide builds a new animator from the current translation, so a
                    // hide that interrupts a running show starts from where the menu is.
                    translateY = null;
                    translateY = ObjectAnimator.ofFloat(this, "translationY", this.getTranslationY(), translationY);
                    translateY.setInterpolator(mInterpolator);
                    translateY.setDuration(TRANSLATE_DURATION_MILLIS);
                    translateY.start();
                } else if (translateY != null) {
                    // An animated show reverses the animator created by the last animated hide,
                    // when one exists.
                    translateY.reverse();
                } else {
                    translateY = ObjectAnimator.ofFloat(this, "translationY", this.getTranslationY(), 0f);
                    translateY.setInterpolator(mInterpolator);
                    translateY.setDuration(TRANSLATE_DURATION_MILLIS);
                    translateY.start();
                    // Clearing the reference after start means a later animated show will not
                    // reverse this show animator.
                    translateY = null;
                }
            } else {
                // Without animation this sets translationY directly, the same property the
                // animated path drives.
                translateY = null;
                setTranslationY(visible ? 0 : translationY);
            }
        }
    }

    /**
     * Returns 0 when the layout params carry no margins.
     */
    private int getMarginBottom() {
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof MarginLayoutParams) {
            marginBottom = ((MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }
}
