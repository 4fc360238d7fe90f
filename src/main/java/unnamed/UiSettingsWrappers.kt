/*
 * Wraps Google Maps UiSettings as a VisibilityState via UiSettingsVisibility.
 */
package unnamed

import com.google.android.gms.maps.UiSettings

fun wrapUiSettings(
    uiSettings: UiSettings
): VisibilityState = UiSettingsVisibility(uiSettings)
