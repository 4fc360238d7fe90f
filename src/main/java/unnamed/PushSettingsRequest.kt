/*
 * Turns UserPrefManager's push-setting callback for the current region into a suspend call. The
 * request's last argument is built at call time by decodeString, which mixes each character after
 * the first four with one of those four and a running offset.
 */
package unnamed

import android.view.ViewConfiguration
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.SettingManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.models.ShareSettingListModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.KClasses

private const val DECODE_KEY = -7359765089061690065L

// Decodes an obfuscated string literal; the first four chars of the result are dropped.
private fun decodeString(seed: Int, chars: CharArray): String {
    val state = DecodeState()
    // prepare gets DECODE_KEY xored with a second constant, while the mix below uses DECODE_KEY
    // itself.
    val decoded = DecodeState.prepare(DECODE_KEY xor 0x54430540fa96a16L, chars, seed)
    state.index = 4
    while (state.index < decoded.size) {
        // offset starts at zero for the first output character, e.g. index 5 gives offset 1.
        state.offset = state.index - 4
        decoded[state.index] = PremiumMenuSubPoiFragment.CharMixer.mix(
            decoded[state.index].code xor decoded[state.index % 4].code,
            state.offset,
            DECODE_KEY
        )
        KClasses.x(state, state)
    }
    return String(decoded, 4, decoded.size - 4)
}

// Loads the push settings; both success and failure resume with the handler's result.
internal suspend fun fetchPushSettings(): List<ShareSettingListModel>? =
    suspendCoroutine { continuation ->
        val userPrefManager = UserPrefManager.getInstance()
        val regionId = SettingManager(
            NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
        ).regionId
        val handler = object : IResponseHandler<List<ShareSettingListModel>> {
            override fun onSuccess(
                code: Int,
                status: Int,
                response: ByteArray?,
                result: List<ShareSettingListModel>?
            ) {
                // The status codes and the error are dropped, so a caller gets only the list or
                // null.
                continuation.resume(result)
            }

            override fun onFailure(
                code: Int,
                status: Int,
                error: Exception?,
                result: List<ShareSettingListModel>?
            ) {
                continuation.resume(result)
            }
        }
        // A 500 ms long-press timeout gives 500 shr 16 = 0, so seed is 1.
        val seed = (ViewConfiguration.getLongPressTimeout() shr 16) + 1
        val chars = charArrayOf('\u97b3', '\u97fe', '\u6dc3', '\u22aa', '\u4b5c', '\ud8a1', '\ud57d', '\u354e', '\uab1c')
        userPrefManager.listPushSetting(
            regionId,
            handler,
            decodeString(seed, chars).intern()
        )
    }
