/*
 * Turns the points API response into cached ProfileStore values, view-model LiveData and rows of
 * the shared MultiTypeAdapter held in pointList. onSuccess and onFailure only forward to
 * handleSuccess and handleFailure. The success path clears the adapter, caches totals in
 * ProfileStore and rebuilds partner rows through MyPointViewModel.bindPartner. It then sends a
 * local broadcast and saves ProfileStore. The failure path shows an empty-page row only when the
 * adapter holds nothing, and both paths end by posting false to isLoading, which loadPoints set to
 * true.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.PointsRoot
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerDetailModelFactory
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt
import unnamed.AVMDLTaskEventID
import unnamed.CipherRound
import unnamed.CipherState
import com.norvitix.android.ui.activity.base.ORRecyclerViewEmptyPageItem

/**
 * Holds its view model for its whole life, so every callback writes straight into that model's
 * LiveData and adapter.
 */
class MyPointResponseHandler internal constructor(private val model: MyPointViewModel) : IResponseHandler<PointsRoot> {

    private companion object {
        // Round keys of the string cipher.
        private val cipherKeys = IntArray(18)

        // Decodes an obfuscated string of the given length from its encrypted blocks.
        private fun decode(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, so 40 ints fill an 80-char buffer that the length
            // argument then trims.
            val chars = CharArray(data.size * 2)
            // Keys are derived into a fresh array on every call, so the permutations below never
            // change cipherKeys itself.
            val keys = IntArray(cipherKeys.size) { AVMDLTaskEventID.d(cipherKeys[it]) }
            state.index = 0
            // Each pass reads two ints as one block split into 32-bit left and right halves.
            // state.index moves on only through the advance call at the end of the pass, so the
            // loop depends on that call.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKeys(keys)
                // Sixteen rounds, each XORing the left half with the next round key, running it
                // through the round function and swapping the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherRound.mix(state, CipherState.roundFunction(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                }
                // Swaps the halves back after the last round, then XORs them with the two keys
                // that follow the sixteen round keys.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                // The keys are permuted before and after every block, so the keys a block uses
                // depend on its position.
                CipherState.permuteKeys(keys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                StickyHeaderItemDecorationKt.advance(state, state)
            }
            // Only the first length chars are kept, dropping the rest of the final block.
            return String(chars, 0, length)
        }
    }

    override fun onSuccess(statusCode: Int, subCode: Int, responseBody: ByteArray?, obj: PointsRoot?) {
        handleSuccess(statusCode, subCode, responseBody, obj)
    }

    override fun onFailure(statusCode: Int, subCode: Int, errors: Exception?, obj: PointsRoot?) {
        handleFailure(statusCode, subCode, errors, obj)
    }

    /**
     * Order matters: the adapter is emptied and the removal announced before any new rows are
     * added, and the insert notice goes out only after every partner has been bound.
     */
    fun handleSuccess(statusCode: Int, subCode: Int, responseBody: ByteArray?, data: PointsRoot?) {
        model.pointRootModel.value = data
        model.pointList.value?.let {
            // The removal is announced with the old count before clearItems, because the count
            // read after clearing would be zero.
            it.notifyItemRangeRemoved(0, it.getItemCount())
            it.clearItems()
        }
        // Each ProfileStore write is skipped when its part of the response is null, so cached
        // values from before survive a partial response.
        data?.userPoint?.let { ProfileStore.setShowDollar(it.isShowDollar) }
        data?.userPoint?.currency?.let { ProfileStore.setOrDollarCurrency(it) }
        data?.userPoint?.let { ProfileStore.setOrDollar(it.totalDollar) }
        data?.userPoint?.totalDollarString?.let { ProfileStore.setTotalDollarString(it) }
        data?.userPoint?.let { ProfileStore.setMyPoint(it.totalPoint) }
        data?.asiaMiles?.let { ProfileStore.setAsiaMilesPoint(it.totalPoint) }
        data?.let {
            it.catagory?.let {
                // Partners of all categories are flattened and the first of type 6 supplies the
                // stored point value. When there is none, the stored value is left as it is.
                it.mapNotNull { it.partner }.flatten().firstOrNull { it.type == 6 }?.let {
                    it.point?.let { ProfileStore.setHasePoint(it) }
                }
            }
        }

        // The adapter is read once, so bound rows and the later insert notice act on the same
        // adapter. If it is null, no rows are added and no notice is sent.
        val responseHandler = model.pointList.value
        data?.let {
            it.catagory?.let {
                it.map { group ->
                    group.partner
                }.forEach {
                    it.forEach {
                        // The type-0 partner gets no row. It sets the title and the detail used by
                        // ownPointClickListener instead, and if there are several, the last one
                        // wins.
                        if (it.type != 0) {
                            model.bindPartner(it, responseHandler)
                        } else {
                            model.selectedTitle = it.membershipPointType
                            model.selectedBoundary = PartnerDetailModelFactory.buildDetailModel(
                                model.getApplication<Application>().applicationContext, it as Parcelable, it.isBind, model.countryModel)
                        }
                    }
                }
            }
        }

        responseHandler?.let {
            it.notifyItemRangeInserted(0, it.getItemCount())
        }
        model.getApplication<Application>().applicationContext?.let { applicationContext ->
            val instance = LocalBroadcastManager.getInstance(applicationContext)
            // The action string is rebuilt by decode on every success. LocalBroadcastManager
            // delivers it only to receivers in this process.
            val action = decode(
                77 - Color.argb(0, 0, 0, 0),
                intArrayOf(
                    -902412748, 781587652, -20426225, -851219442, 1240520618, -1039172499, -118008826, 1521115274,
                    924347301, -2016548160, 1026501669, -180599534, -1959366444, 206687938, 808061586, -1318030396,
                    567375595, -683270697, 1083446099, -27699275, 270994874, -65918657, -1169940621, 1000798295,
                    595386989, -2000153767, -156021034, 931718058, -1229836597, -36961273, -1059462343, 407578079,
                    930838696, -1640825592, -1766596684, -1095641205, 1647194157, -347937831, -1504314780, 857741859
                )
            ).intern()
            instance.sendBroadcast(Intent(action))
            // ProfileStore is persisted only after the broadcast and only when a context exists.
            ProfileStore.save(applicationContext)
        }
        // postValue delivers the false on the main thread, whatever thread runs this callback.
        model.isLoading.postValue(false)
    }

    fun handleFailure(statusCode: Int, subCode: Int, errors: Exception?, data: PointsRoot?) {
        // Publishes the status code together with the response's reason code, which is null when
        // no body object was passed.
        model.errorEvent.value = Pair(statusCode, data?.reasonCode)
        val applicationContext = model.getApplication<Application>().applicationContext
        // The empty page is added only when there are no rows, so a failed refresh keeps rows from
        // an earlier success. A null adapter also skips it, because null never equals 0.
        if (model.pointList.value?.adapterItemsSize == 0) {
            model.pointList.value?.let {
                val title = applicationContext.getString(R.string.empty_booking_point_title)
                val message = applicationContext.getString(R.string.empty_booking_point_message)
                it.addItem(ORRecyclerViewEmptyPageItem(R.drawable.common_emptypage_booking, title, message))
            }
            model.pointList.value?.let {
                it.notifyItemRangeInserted(0, it.getItemCount())
            }
        }
        model.isLoading.postValue(false)
    }
}
