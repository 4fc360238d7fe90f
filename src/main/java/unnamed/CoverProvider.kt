/*
 * Exposes an ItemTouchHelper.Callback for list touch handling and a CoverEvent source through
 * events().
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper

interface CoverProvider {
    fun touchCallback(): ItemTouchHelper.Callback

    fun events(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<CoverEvent>
}
