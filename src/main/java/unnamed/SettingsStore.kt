/*
 * Writes each setting into the supplied map under the key's name, replacing any earlier value
 * stored for that name.
 */
package unnamed

import com.ss.ugc.android.editor.core.settings.SettingsKey

class SettingsStore constructor(private val settingsMap: HashMap<String, Any?>) : SettingsWriter {

  override fun <T : Any> putSetting(settingKey: SettingsKey, value: T) {
    settingsMap[settingKey.name] = value
  }
}
