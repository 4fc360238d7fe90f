/*
 * Converts a template clip's timing into an editor timeline parameter, applying toInt to the trim
 * points and copying speed.
 */
package unnamed

import com.bytedance.ies.cutsameconsumer.templatemodel.TimeClipParam
import com.ss.android.dalrivio.clipparam.VEClipTimelineParam

fun TimeClipParam.toVEClipTimelineParam(): VEClipTimelineParam {
    return VEClipTimelineParam().also {
        it.trimIn = getTrimIn().toInt()
        it.trimOut = getTrimOut().toInt()
        it.speed = getSpeed()
    }
}
