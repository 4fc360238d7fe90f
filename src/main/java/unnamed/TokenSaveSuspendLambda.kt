/*
 * Suspends until a user-setting save finishes and reports the result as a Boolean?. The invoke
 * call takes the region id from SettingManager and the ordinal of
 * ShareEnum.ORAPITypeUserSettingUpdate, builds a string argument through the companion's decode,
 * and hands a TokenSaveResponseHandler to UserPrefManager.save. The network callback then resumes
 * the coroutine. The companion's fields are shared static state that every decode call reads and
 * rewrites without synchronization.
 */
package unnamed

import android.graphics.Color
import unnamed.ToastBridgeExtension
import unnamed.DecoderCharMap
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.SettingManager
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.ui.enums.ShareEnum
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

class TokenSaveSuspendLambda : suspend (CoroutineScope) -> Boolean? {
    /**
     * Static state used by decode: the two counters are overwritten as it runs, the two flags
     * choose which input array is read, updatePopupMenuTheme is the lookup table and
     * getAuthRequestContext seeds the subtracted offset.
     */
    companion object {
        private var decodeCounter: Int = 0
        private var changeSign: Int = 1
        private var isCompatVectorFromResourcesEnabled: Boolean = true
        private var isTintBitmapCacheHit: Boolean = true
        private var updatePopupMenuTheme: CharArray? = CharArray(0)
        private var getAuthRequestContext: Int = -188615731

        // Decodes an encoded string into objArr[0]; the source array is read from its last element backwards
        private fun decode(intArr: IntArray?, i: Int, bArr: ByteArray?, cArr: CharArray?, objArr: Array<Any?>) {
            val locals = DecoderCursor()
            // A non-null table is first copied char by char through DecoderCharMap.z into a new
            // array of the same length, and the stored field itself is left unchanged.
            var table: CharArray? = updatePopupMenuTheme
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val step = changeSign + 53
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        mapped[index] = DecoderCharMap.z(table[index])
                        continue
                    }
                    mapped[index] = DecoderCharMap.z(table[index])
                    index++
                }
                table = mapped
            }
            // The offset subtracted from every looked-up char is derived once per call from
            // getAuthRequestContext.
            val i42: Int = ObfuscatorKeyShift.newForSerialization.deriveOffset(getAuthRequestContext)
            // Flags pick the source: with isTintBitmapCacheHit set the byte array is read,
            // otherwise with isCompatVectorFromResourcesEnabled cleared the int array, otherwise
            // the char array. Only the chosen array is dereferenced, so the others may be null.
            if (isTintBitmapCacheHit) {
                val step = decodeCounter + 105
                changeSign = step % 128
                locals.setCustomHttpHeaders = bArr!!.size
                val updatePopupMenuTheme2 = CharArray(locals.setCustomHttpHeaders)
                locals.isCompatVectorFromResourcesEnabled = 0
                while (locals.isCompatVectorFromResourcesEnabled < locals.setCustomHttpHeaders) {
                    val length: Int = (locals.setCustomHttpHeaders - 1) - locals.isCompatVectorFromResourcesEnabled
                    // Each output char is the table entry at the source value plus i, minus the
                    // offset; for example, with i = 127 a source byte of -120 indexes table[7].
                    updatePopupMenuTheme2[locals.isCompatVectorFromResourcesEnabled] =
                        (table!![bArr[length] + i].code - i42).toChar()
                    ToastBridgeExtension.H(locals, locals)
                }
                val str = String(updatePopupMenuTheme2)
                val step2 = decodeCounter + 27
                changeSign = step2 % 128
                if (step2 % 2 == 0) {
                    throw NullPointerException()
                }
                objArr[0] = str
                return
            }
            if (!isCompatVectorFromResourcesEnabled) {
                locals.setCustomHttpHeaders = intArr!!.size
                val updatePopupMenuTheme2 = CharArray(locals.setCustomHttpHeaders)
                locals.isCompatVectorFromResourcesEnabled = 0
                while (locals.isCompatVectorFromResourcesEnabled < locals.setCustomHttpHeaders) {
                    val step = decodeCounter + 105
                    changeSign = step % 128
                    val length: Int = (locals.setCustomHttpHeaders - 1) - locals.isCompatVectorFromResourcesEnabled
                    // In this branch i is subtracted from the source value instead of added before
                    // indexing the table.
                    updatePopupMenuTheme2[locals.isCompatVectorFromResourcesEnabled] =
                        (table!![intArr[length] - i].code - i42).toChar()
                    locals.isCompatVectorFromResourcesEnabled++
                }
                objArr[0] = String(updatePopupMenuTheme2)
                return
            }
            locals.setCustomHttpHeaders = cArr!!.size
            val updatePopupMenuTheme2 = CharArray(locals.setCustomHttpHeaders)
            locals.isCompatVectorFromResourcesEnabled = 0
            while (locals.isCompatVectorFromResourcesEnabled < locals.setCustomHttpHeaders) {
                val length: Int = (locals.setCustomHttpHeaders - 1) - locals.isCompatVectorFromResourcesEnabled
                updatePopupMenuTheme2[locals.isCompatVectorFromResourcesEnabled] =
                    (table!![cArr[length].code - i].code - i42).toChar()
                ToastBridgeExtension.H(locals, locals)
                val step = decodeCounter + 83
                changeSign = step % 128
            }
            objArr[0] = String(updatePopupMenuTheme2)
        }
    }

    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        val returnedValue: String? = suspendCoroutine { cont ->
            val mPDataSyncUtil: UserPrefManager = UserPrefManager.getInstance()
            val application = NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            val preparedContext: Int = SettingManager(application).regionId
            val percentDownloaded: Int = ShareEnum.ORAPITypeUserSettingUpdate.ordinal
            val handler = TokenSaveResponseHandler(cont)
            // Color.blue(0) takes the low eight bits of 0, so i is 127 - 0 = 127, the amount
            // decode adds to each source byte.
            val i = 127 - Color.blue(0)
            val objArr: Array<Any?> = arrayOfNulls(1)
            decode(null, i, byteArrayOf(), null, objArr)
            // decode leaves its result in objArr[0], and the interned string becomes the final
            // argument to save.
            val token = (objArr[0] as String).intern()
            mPDataSyncUtil.save(preparedContext, percentDownloaded, true, handler, token)
        }
        // Failure resumes with null, which is returned as is. Success resumes with "true", which
        // is not blank, so the result is true and false never comes back through this handler.
        return if (returnedValue == null) {
            null
        } else {
            !returnedValue.isBlank()
        }
    }
}
