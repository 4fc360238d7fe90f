/*
 * Declares a getter and setter pair for each UI switch, so callers can query and change each
 * control or gesture on its own; implementations decide how the values are kept.
 */
package unnamed

/**
 * The map's UI settings: ten switches, each read and written on its own, plus setAllGesturesEnabled
 * (UiSettingsVisibility).
 */
interface VisibilityState {

    fun isZoomControlsEnabled(): Boolean
    fun setZoomControlsEnabled(enabled: Boolean)
    fun isCompassEnabled(): Boolean
    fun setCompassEnabled(enabled: Boolean)
    fun isMyLocationButtonEnabled(): Boolean
    fun setMyLocationButtonEnabled(enabled: Boolean)
    fun isIndoorLevelPickerEnabled(): Boolean
    fun setIndoorLevelPickerEnabled(enabled: Boolean)
    fun isScrollGesturesEnabled(): Boolean
    fun setScrollGesturesEnabled(enabled: Boolean)
    fun isZoomGesturesEnabled(): Boolean
    fun setZoomGesturesEnabled(enabled: Boolean)
    fun isTiltGesturesEnabled(): Boolean
    fun setTiltGesturesEnabled(enabled: Boolean)
    fun isRotateGesturesEnabled(): Boolean
    fun setRotateGesturesEnabled(enabled: Boolean)
    fun isScrollGesturesEnabledDuringRotateOrZoom(): Boolean
    fun setScrollGesturesEnabledDuringRotateOrZoom(enabled: Boolean)
    /**
     * This is the only member with no matching getter, so the combined gesture state has to be
     * read one switch at a time.
     */
    fun setAllGesturesEnabled(enabled: Boolean)
    fun isMapToolbarEnabled(): Boolean
    fun setMapToolbarEnabled(enabled: Boolean)
}
