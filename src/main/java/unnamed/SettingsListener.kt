/*
 * Told when settings are updated, with the source and an optional target.
 */
package unnamed

interface SettingsListener {
    fun onSettingsUpdated(settings: SettingsSource<*>, textBold: SettingsTarget<*>?)
}
