/*
 * Wraps one View's ViewPropertyAnimator behind the ViewAnimationBase API. The animator is fetched
 * once at construction and held only through a weak reference. Each method reads the reference
 * first and forwards the call only while the animator is still reachable. Once the reference is
 * cleared, the setters, start and cancel do nothing, and the two getters report NO_VALUE. Every
 * setter and property method returns this, so calls chain as they do on the Android animator, and
 * setListener adapts the caller's listener to Animator.AnimatorListener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

class ViewPropertyAnimatorWrapper extends ViewAnimationBase {
    /**
     * Sentinel that getDuration and getStartDelay return once the weak reference has been cleared.
     */
    private static final long NO_VALUE = -1L;
    /**
     * Weak, so this wrapper does not keep the animator reachable by itself; the field is final, so
     * once the reference is cleared it stays cleared for this wrapper's lifetime.
     */
    private final WeakReference<ViewPropertyAnimator> animatorRef;

    ViewPropertyAnimatorWrapper(View view) {
        // A View hands out the same animator on every animate() call, so this wrapper shares its
        // settings with any other caller that animates the same view.
        animatorRef = new WeakReference<>(view.animate());
    }

    @Override
    public ViewAnimationBase setDuration(long duration) {
        // Reading the reference into a local once makes the null check and the call act on the
        // same object, even if the reference is cleared in between.
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.setDuration(duration);
        }
        return this;
    }

    @Override
    public long getDuration() {
        ViewPropertyAnimator animator = animatorRef.get();
        // Example: with a live animator set to 300 ms this returns 300; after the reference is
        // cleared it returns -1.
        return animator != null ? animator.getDuration() : NO_VALUE;
    }

    @Override
    public ViewAnimationBase setStartDelay(long startDelay) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.setStartDelay(startDelay);
        }
        return this;
    }

    @Override
    public long getStartDelay() {
        ViewPropertyAnimator animator = animatorRef.get();
        // Reports the delay held by the shared animator, which another caller of view.animate()
        // may have set.
        return animator != null ? animator.getStartDelay() : NO_VALUE;
    }

    @Override
    public ViewAnimationBase setInterpolator(Interpolator interpolator) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.setInterpolator(interpolator);
        }
        return this;
    }

    @Override
    public ViewAnimationBase setListener(final BaseAnimator.AnimationListener listener) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Passing null removes any adapter set earlier, so the old listener gets no more
            // callbacks.
            if (listener == null) {
                animator.setListener(null);
            } else {
                // Each call installs a new adapter that replaces the previous one, since the
                // Android animator keeps a single listener.
                animator.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The Animator argument is dropped; every callback in this adapter passes
                        // null, so listeners must not rely on their argument.
                        listener.onStart(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        listener.onRepeat(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onEnd(null);
                    }

                    // Android reports a cancel and then an end, so a cancelled run reaches
                    // onCancel here and then onEnd.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        listener.onCancel(null);
                    }
                });
            }
        }
        // Returns this even when the animator is gone, so a chained call never gets null.
        return this;
    }

    @Override
    public void start() {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Starts the queued property changes now, using whatever duration, delay and listener
            // were set before this call.
            animator.start();
        }
    }

    @Override
    public void cancel() {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Stops running and pending changes on the shared animator, including those queued by
            // other callers.
            animator.cancel();
        }
    }

    @Override
    public ViewAnimationBase x(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // x and y take an absolute target, while the By variants add to the current value; if
            // x is 40, x(100) ends at 100 and xBy(100) ends at 140.
            animator.x(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase xBy(float byValue) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.xBy(byValue);
        }
        return this;
    }

    @Override
    public ViewAnimationBase y(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.y(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase yBy(float byValue) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.yBy(byValue);
        }
        return this;
    }

    @Override
    public ViewAnimationBase rotation(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Values are in degrees; rotation turns within the screen plane, while rotationX and
            // rotationY tilt about the horizontal and vertical axes.
            animator.rotation(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase rotationBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.rotationBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase rotationX(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.rotationX(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase rotationXBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.rotationXBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase rotationY(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.rotationY(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase rotationYBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.rotationYBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase translationX(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Translation is an offset from the layout position, and x equals left plus
            // translationX, so both pairs move the same visible placement.
            animator.translationX(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase translationXBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.translationXBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase translationY(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.translationY(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase translationYBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.translationYBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase scaleX(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Scale multiplies the view's size around its pivot, with 1 meaning unscaled;
            // scaleXBy(0.5f) starting from 1 ends at 1.5.
            animator.scaleX(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase scaleXBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.scaleXBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase scaleY(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.scaleY(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase scaleYBy(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.scaleYBy(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase alpha(float value) {
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            // Alpha runs from 0, fully transparent, to 1, fully opaque; alphaBy(-0.5f) starting
            // from 1 ends at 0.5.
            animator.alpha(value);
        }
        return this;
    }

    @Override
    public ViewAnimationBase alphaBy(float value) {
        // As in every method here, a cleared reference turns the call into a no-op that still
        // returns this.
        ViewPropertyAnimator animator = animatorRef.get();
        if (animator != null) {
            animator.alphaBy(value);
        }
        return this;
    }
}
