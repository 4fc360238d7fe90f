/*
 * Builds a TitleSegControl and works out its slot duration by passing the control's dstDuration
 * and a URL to TimeSlotModel.
 */
package unnamed

import java.net.URISyntaxException
import java.net.URL

object TitleSegControlHelper {
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun computeDuration(control: TitleSegControl, url: URL): SlotDuration {
        val dstDuration = control.dstDuration()

        return TimeSlotModel.computeDuration(dstDuration, url)
    }

    @JvmStatic
    @Throws(URISyntaxException::class)
    fun createControl(callback: TitleSegControl.Callback, url: URL): TitleSegControl {
        val control = TitleSegControl()
        // A URISyntaxException thrown here propagates out, so no control is returned.
        computeDuration(control, url)

        return control
    }
}
