package unnamed

import android.view.View
import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum
import com.norvitix.android.ui.activity.coachmark.CoachMarkTask

/**
 * A coach mark on a view inside a list row (CoachMarkPoster's bookmark mark on the first row's
 * bookmark count), queued on the screen's CoachMarkScheduler: it can show while its view is there,
 * after the filter bar (0) and time picker (1) marks of Sr1FilterBarBaseFragment. The highlight
 * flag and style are the row mark's own settings.
 */
abstract class CoachMarkViewItem(coachMark: CoachMarkEnum, target: View?) : CoachMarkTask(coachMark, target) {

    open fun isHighlightEnabled(): Boolean = false

    open fun getHighlightStyle(): Int = 0

    override fun canExecute(): Boolean = target != null

    override fun getPriority(): Int = 2
}
