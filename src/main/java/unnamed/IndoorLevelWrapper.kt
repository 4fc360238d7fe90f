/*
 * Adapts a Maps SDK IndoorLevel to IndoorLevelInfo by forwarding every call to the wrapped
 * instance.
 */
package unnamed

import com.google.android.gms.maps.model.IndoorLevel

class IndoorLevelWrapper(private val indoorLevel: IndoorLevel) : IndoorLevelInfo {

    override fun getName(): String = indoorLevel.name

    override fun getShortName(): String = indoorLevel.shortName

    override fun activate() {
        indoorLevel.activate()
    }
}
