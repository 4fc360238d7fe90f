/*
 * Supplies a source of preference entries and a container view group.
 */
package unnamed

import android.view.ViewGroup

interface PreferenceHost<DATA> {

  fun getPreferences(): PreferenceSource<PreferenceEntry>
  fun getContainer(): ViewGroup
}
