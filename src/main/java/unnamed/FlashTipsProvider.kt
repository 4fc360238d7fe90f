/*
 * Exposes a LiveData list of FlashTip plus a refresh() request.
 */
package unnamed

import androidx.lifecycle.LiveData

interface FlashTipsProvider {
    val flashTips: LiveData<List<FlashTip>>

    fun refresh()
}
