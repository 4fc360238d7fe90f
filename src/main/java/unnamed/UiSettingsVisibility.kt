/*
 * Exposes a Google Maps UiSettings object through the VisibilityState interface. Every getter
 * reads and every setter writes the matching UiSettings property directly, so no state is kept
 * here and reads reflect whatever was last set on the map, by this class or elsewhere.
 */
package unnamed

import com.google.android.gms.maps.UiSettings

/**
 * The wrapper holds the reference it is given, so several wrappers on one UiSettings share its
 * state.
 */
class UiSettingsVisibility(private val uiSettings: UiSettings) : VisibilityState {
    override fun isZoomControlsEnabled(): Boolean = uiSettings.isZoomControlsEnabled
    override fun setZoomControlsEnabled(enabled: Boolean) = uiSettings.setZoomControlsEnabled(enabled)

    override fun isCompassEnabled(): Boolean = uiSettings.isCompassEnabled
    override fun setCompassEnabled(enabled: Boolean) = uiSettings.setCompassEnabled(enabled)

    override fun isMyLocationButtonEnabled(): Boolean = uiSettings.isMyLocationButtonEnabled
    override fun setMyLocationButtonEnabled(enabled: Boolean) = uiSettings.setMyLocationButtonEnabled(enabled)

    override fun isIndoorLevelPickerEnabled(): Boolean = uiSettings.isIndoorLevelPickerEnabled
    override fun setIndoorLevelPickerEnabled(enabled: Boolean) = uiSettings.setIndoorLevelPickerEnabled(enabled)

    override fun isScrollGesturesEnabled(): Boolean = uiSettings.isScrollGesturesEnabled
    override fun setScrollGesturesEnabled(enabled: Boolean) = uiSettings.setScrollGesturesEnabled(enabled)

    override fun isZoomGesturesEnabled(): Boolean = uiSettings.isZoomGesturesEnabled
    override fun setZoomGesturesEnabled(enabled: Boolean) = uiSettings.setZoomGesturesEnabled(enabled)

    override fun isTiltGesturesEnabled(): Boolean = uiSettings.isTiltGesturesEnabled
    override fun setTiltGesturesEnabled(enabled: Boolean) = uiSettings.setTiltGesturesEnabled(enabled)

    override fun isRotateGesturesEnabled(): Boolean = uiSettings.isRotateGesturesEnabled
    override fun setRotateGesturesEnabled(enabled: Boolean) = uiSettings.setRotateGesturesEnabled(enabled)

    /**
     * Separate from isScrollGesturesEnabled: this flag covers panning only while a rotate or zoom
     * gesture is in progress.
     */
    override fun isScrollGesturesEnabledDuringRotateOrZoom(): Boolean = uiSettings.isScrollGesturesEnabledDuringRotateOrZoom
    override fun setScrollGesturesEnabledDuringRotateOrZoom(enabled: Boolean) = uiSettings.setScrollGesturesEnabledDuringRotateOrZoom(enabled)

    /**
     * This switches the gesture groups together in one call; there is no matching getter, so the
     * combined state has to be read through the individual gesture getters.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) = uiSettings.setAllGesturesEnabled(enabled)

    override fun isMapToolbarEnabled(): Boolean = uiSettings.isMapToolbarEnabled
    override fun setMapToolbarEnabled(enabled: Boolean) = uiSettings.setMapToolbarEnabled(enabled)
}
