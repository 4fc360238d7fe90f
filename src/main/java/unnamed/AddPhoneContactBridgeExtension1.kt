/*
 * Contract with two no-argument actions and a suspending fetch of PhotoModel items by start and
 * count.
 */
package unnamed

import com.norvitix.android.network.models.PhotoModel

interface AddPhoneContactBridgeExtension1 {
    fun setCustomHttpHeaders()
    suspend fun getAuthRequestContext(start: Int, count: Int): List<PhotoModel>
    fun getAuthRequestContext()
}
