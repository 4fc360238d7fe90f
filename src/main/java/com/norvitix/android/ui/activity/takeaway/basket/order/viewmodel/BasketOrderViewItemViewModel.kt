/*
 * Wraps one dine-in order for a basket row and exposes the order, a BasketOrderItemAdapter built
 * from it with the region, and a creation date string. The date is formatted lazily on first
 * request, using the app locale and two format arguments that the companion's decode rebuilds at
 * runtime from character tables and a seed.
 */
package com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel

import android.graphics.Color
import android.view.ViewConfiguration

import androidx.lifecycle.ViewModel

import unnamed.GZipEncoding
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.DineInFullServiceOrderModel

import java.util.Locale

import unnamed.CipherState
import unnamed.CipherStep
import unnamed.CommonUtils
import unnamed.BasketOrderItemAdapter

class BasketOrderViewItemViewModel(data: DineInFullServiceOrderModel, regionId: Int) : ViewModel() {
    private val orderModel = data
    fun getOrder(): DineInFullServiceOrderModel {
        return orderModel
    }

    /**
     * by lazy runs the formatting once, on the first getCreatedDate call, and then reuses the
     * result, including a null left by a failure.
     */
    private val formattedDate by lazy {
        computeCreatedDate()
    }
    fun getCreatedDate(): String? {
        return formattedDate
    }
    private fun computeCreatedDate(): String? {
        return formatCreatedDate()
    }

    private fun formatCreatedDate(): String? {
        // The locale comes from the object that NorviTixApplication.dispatch returns. The cast
        // throws if that object is of another type, and it runs outside the try below.
        val locale: Locale = (NorviTixApplication.dispatch(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication).getAppLocale()
        // Any exception while the arguments are built or the date is formatted makes the result
        // null instead of reaching the caller.
        try {
            val date = getOrder().createTime
            val firstFormatArg = decode(
                61129 - Color.green(0),
                charArrayOf('\u6340', '\u8d89', '\ubea0', '\uaf3e', '\ud841')
            ).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The seed is 23168 minus the sign of the scroll friction, so a positive friction
            // gives 23167 and a zero friction gives 23168.
            val secondSeed = 23168 - when {
                scrollFriction > 0.0f -> 1
                scrollFriction == 0.0f -> 0
                else -> -1
            }
            val secondFormatArg = decode(
                secondSeed,
                charArrayOf(
                    '\u6371', '\u390e', '\ud78f', '\u6c0c', '\u0ad9', '\ua73e', '\u7dbf', '\u1a5c',
                    '\ub094', '\u4d1b', '\uebd9', '\u8029', '\u5edb', '\ufb33', '\u91b2', '\u2e43', '\uc495',
                    '\u610a', '\u3fdc', '\ud416', '\u7297', '\u0f4d', '\ua5b1', '\u4232', '\u18b3', '\ub535'
                )
            ).intern()
            return CommonUtils.formatDate(date, firstFormatArg, secondFormatArg, locale)
        } catch (e: Exception) {
            return null
        }
    }

    private val state = BasketOrderItemAdapter(data, regionId)
    fun getState(): BasketOrderItemAdapter {
        return state
    }

    companion object {
        private const val CIPHER_KEY = 309115677566350683L

        // Decodes an obfuscated string literal from its encoded characters and seed.
        private fun decode(seed: Int, chars: CharArray): String {
            // Works in two passes over one shared CipherState. The first pass fills values from
            // GZipEncoding.t and a fixed xor mask, and the second narrows each value to a Char.
            val cipherState = CipherState()
            cipherState.key = seed
            val length = chars.size
            val values = LongArray(length)
            cipherState.index = 0
            // Nothing in this loop but CipherStep.advance changes index, so the loop ends only
            // once advance has moved it to chars.size.
            while (cipherState.index < chars.size) {
                values[cipherState.index] = GZipEncoding.t(chars[cipherState.index], cipherState, cipherState).toLong() xor
                    (CIPHER_KEY xor 0xe542919d462fd653UL.toLong())
                CipherStep.advance(cipherState, cipherState)
            }
            val result = CharArray(length)
            // index must return to 0 because the first loop leaves it at the end, and the second
            // loop walks it the same way.
            cipherState.index = 0
            while (cipherState.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long value.
                result[cipherState.index] = values[cipherState.index].toInt().toChar()
                CipherStep.advance(cipherState, cipherState)
            }
            return String(result)
        }
    }
}
