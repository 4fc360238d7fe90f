package com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel

import android.app.Application
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.AndroidViewModel
import unnamed.ToastBridgeExtension
import unnamed.zzje
import unnamed.GZipEncoding
import com.norvitix.android.R
import com.norvitix.android.network.models.PointsHistoryRoot
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import java.text.DecimalFormat
import unnamed.DecodeState
import unnamed.ExpiryFormatter
import unnamed.IntPair
import unnamed.IntPairStepper
import unnamed.KeyMixer
import unnamed.StringResolver
import unnamed.VideoRotationInfo

class PartnerHistoryViewModel(app: Application) : AndroidViewModel(app) {

    internal object PartnerTypeZeroCheck :
        Function1<PointsHistoryRoot?, Boolean> {
        override fun invoke(root: PointsHistoryRoot?): Boolean {
            return root?.partner?.type == 0
        }
    }

    internal class ExpiryDescription(
        private val appContext: Application,
        private val model: PartnerHistoryViewModel
    ) : Function1<PointsHistoryRoot?, String?> {

        override fun invoke(root: PointsHistoryRoot?): String? {
            val hasExpiringPoints = (root?.userPoint?.expiringPoints?.size ?: 0) >= 1
            return when {
                root?.partner?.type == ThirdPartyPartnerEnum.aia.id -> null
                hasExpiringPoints -> {
                    val prefix = "${appContext.applicationContext.getString(R.string.mypoint_or_history_expiry)}: "
                    val expireTime = root?.userPoint?.expiringPoints?.getOrNull(0)?.expireTime
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val offset = 127 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    prefix + ExpiryFormatter.format(
                        expireTime,
                        decode(null, offset, byteArrayOf(), null).intern()
                    )
                }
                root?.partner?.type == 6 ->
                    StringResolver.shared.getString(model, R.string.mypoint_hase_history_earn_fromor)
                else -> null
            }
        }

        private companion object {
            private const val USE_BYTE_SOURCE = true
            private const val USE_CHAR_SOURCE = true
            private const val SHIFT_SEED = -188615882
            private val table = charArrayOf()

            // Decodes an obfuscated string constant from one of the given index sources.
            private fun decode(ints: IntArray?, offset: Int, bytes: ByteArray?, chars: CharArray?): String {
                val state = DecodeState()
                val source = CharArray(table.size) { zzje.z(table[it]) }
                val shift = KeyMixer.shared.mix(SHIFT_SEED)
                if (USE_BYTE_SOURCE) {
                    state.length = bytes!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        decoded[state.position] =
                            (source[bytes[state.length - 1 - state.position] + offset].code - shift).toChar()
                        ToastBridgeExtension.H(state, state)
                    }
                    return String(decoded)
                }
                if (USE_CHAR_SOURCE) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        decoded[state.position] =
                            (source[chars[state.length - 1 - state.position].code - offset].code - shift).toChar()
                        ToastBridgeExtension.H(state, state)
                    }
                    return String(decoded)
                }
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    decoded[state.position] =
                        (source[ints[state.length - 1 - state.position] - offset].code - shift).toChar()
                    state.position++
                }
                return String(decoded)
            }
        }
    }

    internal object ExpiringPointsText :
        Function1<PointsHistoryRoot?, SpannableStringBuilder?> {
        override fun invoke(root: PointsHistoryRoot?): SpannableStringBuilder? {
            val hasExpiringPoints = (root?.userPoint?.expiringPoints?.size ?: 0) >= 1

            if (hasExpiringPoints) {
                return SpannableStringBuilder().append(
                    DecimalFormat("#,###").format(root?.userPoint?.expiringPoints?.getOrNull(0)?.points)
                )
            }

            return SpannableStringBuilder().takeIf {
                root?.partner?.type == 6
            }?.append(
                "$" + DecimalFormat("#,###")
                    .format(root?.userPoint?.cashDollar?.gain)
            )
        }
    }

    internal class ExpiryLabel(private val app: Application) :
        Function1<PointsHistoryRoot?, String?> {

        override fun invoke(root: PointsHistoryRoot?): String? {
            val hasIdleExpiringPoints = (root?.userPoint?.expiringPointsNonGift?.size ?: 0) >= 1

            return if (hasIdleExpiringPoints) {
                val prefix = "${app.applicationContext.getString(R.string.mypoint_or_history_expiry)}: "
                val expiryTime =
                    root?.userPoint?.expiringPointsNonGift?.getOrNull(0)?.expireTime
                val threadTime = SystemClock.currentThreadTimeMillis()
                val key = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 14878

                prefix + ExpiryFormatter.format(expiryTime, decode(key, charArrayOf()).intern())
            } else {
                null
            }
        }

        private companion object {
            private const val DECODE_KEY = 9002548923043694941L

            // Decodes an obfuscated string constant.
            private fun decode(key: Int, chars: CharArray): String {
                val pair = IntPair()
                pair.key = key
                val length = chars.size
                val mixed = LongArray(length)
                pair.index = 0
                while (pair.index < chars.size) {
                    mixed[pair.index] =
                        GZipEncoding.t(chars[pair.index], pair, pair) xor (DECODE_KEY xor -0x1abd6e62b9d029adL)
                    IntPairStepper.advance(pair, pair)
                }
                val decoded = CharArray(length)
                pair.index = 0
                while (pair.index < chars.size) {
                    decoded[pair.index] = mixed[pair.index].toInt().toChar()
                    IntPairStepper.advance(pair, pair)
                }
                return String(decoded)
            }
        }
    }

    internal object ViewVisibilityMapper :
        Function1<VideoRotationInfo?, Int> {
        override fun invoke(info: VideoRotationInfo?): Int {
            return if (info?.partnerId == ThirdPartyPartnerEnum.NORVITIX.id)
                View.VISIBLE
            else
                View.GONE
        }
    }
}
