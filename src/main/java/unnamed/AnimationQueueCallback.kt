/*
 * Builds coach mark views. One method creates the RelativeLayout container for a model, and the
 * other builds a mark's view from the model, a model list, an Int list and the hosting activity.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import com.norvitix.android.ui.activity.coachmark.CoachMarkActivity
import java.util.ArrayList

interface AnimationQueueCallback {
    fun createContainer(context: CoachMarkModel) : RelativeLayout

    fun createCoachMark(context: CoachMarkModel,
                        array: ArrayList<CoachMarkModel>,
                        newBindingAction: ArrayList<Int>,
                        coachMarkActivity: CoachMarkActivity
    ): View
}
