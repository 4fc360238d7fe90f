/*
 * Pairs a coach-mark enum value with the view it points at, and leaves enabled state and priority
 * to subclasses. Ordering uses priority alone, while equality and hash use only the enum value, so
 * two targets for the same mark are equal even with different views.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum;

import java.util.Objects;

public abstract class CoachMarkTarget implements Comparable {
    private View view;
    private CoachMarkEnum coachMark;

    @Override
    public int compareTo(Object another) {
        return compareByOrder((CoachMarkTarget) another);
    }

    public CoachMarkTarget(CoachMarkEnum coachMark, View view) {
        this.coachMark = coachMark;
        this.view = view;
    }

    public String getKey() {
        return coachMark.mKey;
    }

    public View getView() {
        return view;
    }

    public int getMargin() {
        return coachMark.mMargin;
    }

    public abstract boolean isEnabled();

    public abstract int getPriority();

    public int getStringId() {
        return coachMark.mStringId;
    }

    // higher priority sorts first
    public int compareByOrder(CoachMarkTarget another) {
        // For priorities 5 (this) and 2 (another) this gives 2 - 5 = -3, so this comes before
        // another.
        return another.getPriority() - this.getPriority();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoachMarkTarget && ((CoachMarkTarget) o).coachMark == coachMark;
    }

    @Override
    public int hashCode() {
        return Objects.hash(coachMark);
    }
}
