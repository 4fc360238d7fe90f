/*
 * Abstract base for animators: subclasses supply duration, start delay, interpolator and running
 * state. This class keeps an optional list of Listener callbacks and gives empty default bodies
 * for start, end, cancel, setTarget and the value-setup hooks. Both clone and duplicate return a
 * copy whose listener list is separate from the original's.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public abstract class BaseAnimator implements Cloneable {
    /**
     * Null means no listeners: addListener creates the list on first use, and removeListener and
     * removeAllListeners set it back to null once it is empty, so getListeners can return null.
     */
    ArrayList<Listener> listeners = null;

    public void cancel() {
    }

    /**
     * Unless a subclass overrides this, being started means the same as being running.
     */
    public boolean isStarted() {
        return isRunning();
    }

    public void addListener(Listener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    public void end() {
    }

    public abstract long getDuration();

    public ArrayList<Listener> getListeners() {
        return this.listeners;
    }

    public abstract long getStartDelay();

    public interface Listener {
        void onAnimationCancel(BaseAnimator animator);

        void onAnimationRepeat(BaseAnimator animator);

        void onAnimationEnd(BaseAnimator animator);

        void onAnimationStart(BaseAnimator animator);
    }

    public void setTarget(Object obj) {
    }

    public abstract BaseAnimator setDuration(long duration);

    public void removeListener(Listener listener) {
        ArrayList<Listener> arrayList = this.listeners;
        if (arrayList == null) {
            return;
        }
        arrayList.remove(listener);
        // Dropping the emptied list keeps the rule that an animator without listeners holds null,
        // not an empty list.
        if (this.listeners.size() == 0) {
            this.listeners = null;
        }
    }

    public void start() {
    }

    public void setupEndValues() {
    }

    public abstract void setInterpolator(Interpolator interpolator);

    /**
     * Copies the fields shallowly via Object.clone, then gives the copy a new list holding the
     * same listener objects. Adding or removing listeners on the copy therefore leaves the
     * original's list unchanged. The catch can only hit the AssertionError if Cloneable were
     * dropped from the class.
     */
    public BaseAnimator duplicate() {
        BaseAnimator result;
        try {
            BaseAnimator animator = (BaseAnimator) super.clone();
            ArrayList<Listener> list = this.listeners;
            if (list != null) {
                animator.listeners = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    animator.listeners.add(list.get(i));
                }
            }
            result = animator;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
        return result;
    }

    public abstract void setStartDelay(long startDelay);

    public void setupStartValues() {
    }

    public void removeAllListeners() {
        ArrayList<Listener> arrayList = this.listeners;
        if (arrayList != null) {
            arrayList.clear();
            this.listeners = null;
        }
    }

    public abstract boolean isRunning();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return duplicate();
    }
}
