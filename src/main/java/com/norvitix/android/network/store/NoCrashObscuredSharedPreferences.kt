package com.norvitix.android.network.store

import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import unnamed.GZipEncoding
import com.norvitix.android.ui.activity.widget.advance
import com.belritec.util.Log
import unnamed.AVMDLTaskEventID
import unnamed.BlockState
import unnamed.IntPair
import unnamed.MixRound
import unnamed.PageIdStepper

/**
 * Decorator for the [SharedPreferences] class that catches and logs any exception thrown
 * when reading its entries or (un)registering listeners, falling back to the default value.
 *
 * @param delegate The [SharedPreferences] to delegate calls to.
 */
class NoCrashObscuredSharedPreferences(
    private val delegate: SharedPreferences
) : SharedPreferences {

    companion object {
        private val charKey: Long = 2373076991876371264L
        private val blockKeys: IntArray? = intArrayOf()

        /**
         * Decodes an obscured log message stored as a char array.
         */
        private fun decodeChars(seed: Int, chars: CharArray): String {
            val state = IntPair()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val mixed = GZipEncoding.t(chars[state.index], state, state)
                values[index] = 0xe542919d462fd653uL.toLong() xor charKey xor mixed
                PageIdStepper.step(state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                PageIdStepper.step(state, state)
            }
            return String(decoded)
        }

        /**
         * Decodes an obscured log message stored as an int array of 64-bit blocks,
         * keeping the first [length] chars.
         */
        private fun decodeInts(length: Int, data: IntArray): String {
            val block = BlockState()
            val quad = CharArray(4)
            val decoded = CharArray(data.size * 2)
            var keys = blockKeys
            if (keys != null) {
                val unmasked = IntArray(keys.size)
                var i = 0
                while (i < keys.size) {
                    unmasked[i] = AVMDLTaskEventID.d(keys[i])
                    i++
                }
                keys = unmasked
            }
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            var source = blockKeys
            if (source != null) {
                val unmasked = IntArray(source.size)
                for (i in source.indices) {
                    unmasked[i] = AVMDLTaskEventID.d(source[i])
                }
                source = unmasked
            }
            System.arraycopy(source, 0, schedule, 0, keyCount)
            block.index = 0
            while (block.index < data.size) {
                quad[0] = (data[block.index] shr 16).toChar()
                quad[1] = data[block.index].toChar()
                quad[2] = (data[block.index + 1] shr 16).toChar()
                quad[3] = data[block.index + 1].toChar()
                block.left = (quad[0].code shl 16) + quad[1].code
                block.right = (quad[2].code shl 16) + quad[3].code
                BlockState.swapKeyOrder(schedule)
                for (round in 0 until 16) {
                    block.left = block.left xor schedule[round]
                    val mixed = MixRound.mix(block, BlockState.substitute(block.left), block, block)
                    block.left = block.right
                    block.right = mixed
                }
                val left = block.left
                block.left = block.right
                block.right = left
                block.right = block.right xor schedule[16]
                block.left = block.left xor schedule[17]
                quad[0] = (block.left ushr 16).toChar()
                quad[1] = block.left.toChar()
                quad[2] = (block.right ushr 16).toChar()
                quad[3] = block.right.toChar()
                BlockState.swapKeyOrder(schedule)
                decoded[block.index * 2] = quad[0]
                decoded[block.index * 2 + 1] = quad[1]
                decoded[block.index * 2 + 2] = quad[2]
                decoded[block.index * 2 + 3] = quad[3]
                advance(block, block)
            }
            return String(decoded, 0, length)
        }
    }

    /**
     * Retrieves the stored key-value pairs in this shared preference.
     *
     * @return A map containing all key-value pairs.
     */
    override fun getAll(): Map<String, *> {
        return try {
            delegate.all
        } catch (e: Throwable) {
            Log.e(decodeInts(TextUtils.indexOf("", '0') + 31, intArrayOf()).intern(), e)
            emptyMap<String, String>()
        }
    }
    
    /**
     * Retrieves a string value associated with the given key.
     *
     * @param key The key corresponding to the desired value.
     * @param defValue A default value returned if the key doesn't exist.
     * @return The stored string value or the provided default value.
     */
    override fun getString(key: String?, defValue: String?): String? {
        return try {
            delegate.getString(key, defValue)
        } catch (e: Throwable) {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            Log.e(decodeChars(56009 - packedPositionForGroup.compareTo(0L), charArrayOf()).intern(), e)
            defValue
        }
    }
    
    /**
     * Retrieves a set of strings associated with the given key.
     *
     * @param key The key corresponding to the desired set.
     * @param defValues A default set of strings returned if the key doesn't exist.
     * @return The stored set of strings or the provided default values.
     */
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return try {
            delegate.getStringSet(key, defValues)
        } catch (e: Throwable) {
            Log.e(decodeInts(41 - TextUtils.getCapsMode("", 0, 0), intArrayOf()).intern(), e)
            defValues
        }
    }
    
    /**
     * Retrieves an integer value associated with the given key.
     *
     * @param key The key corresponding to the desired value.
     * @param defValue A default integer value returned if the key doesn't exist.
     * @return The stored integer value or the provided default value.
     */
    override fun getInt(key: String?, defValue: Int): Int {
        return try {
            delegate.getInt(key, defValue)
        } catch (e: Throwable) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val prefix = decodeChars(elapsedCpuTime.compareTo(0L) + 28150, charArrayOf()).intern()
            val suffix = decodeInts(29 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf()).intern()
            Log.e("$prefix$key$suffix", e)
            defValue
        }
    }
    
    /**
     * Retrieves a long integer value associated with the given key.
     *
     * @param key The key corresponding to the desired value.
     * @param defValue A default long value returned if the key doesn't exist.
     * @return The stored long value or the provided default value.
     */
    override fun getLong(key: String?, defValue: Long): Long {
        return try {
            delegate.getLong(key, defValue)
        } catch (e: Throwable) {
            Log.e(decodeInts((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 35, intArrayOf()).intern(), e)
            defValue
        }
    }
    
    /**
     * Retrieves a float value associated with the given key.
     *
     * @param key The key corresponding to the desired value.
     * @param defValue A default float value returned if the key doesn't exist.
     * @return The stored float value or the provided default value.
     */
    override fun getFloat(key: String?, defValue: Float): Float {
        return try {
            delegate.getFloat(key, defValue)
        } catch (e: Throwable) {
            Log.e(decodeChars(ExpandableListView.getPackedPositionType(0L) + 52609, charArrayOf()).intern(), e)
            defValue
        }
    }
    
    /**
     * Retrieves a boolean value associated with the given key.
     *
     * @param key The key corresponding to the desired value.
     * @param defValue A default boolean value returned if the key doesn't exist.
     * @return The stored boolean value or the provided default value.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return try {
            delegate.getBoolean(key, defValue)
        } catch (e: Throwable) {
            val prefix = decodeChars(38711 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern()
            val suffix = decodeInts(29 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf()).intern()
            Log.e("$prefix$key$suffix", e)
            defValue
        }
    }
    
    /**
     * Checks if a key exists in this shared preference.
     *
     * @param key The key to check for existence.
     * @return `true` if the key exists, `false` otherwise.
     */
    override fun contains(key: String?): Boolean {
        return try {
            delegate.contains(key)
        } catch (e: Throwable) {
            val prefix = decodeChars(AndroidCharacter.getMirror('0').code + 23615, charArrayOf()).intern()
            val suffix = decodeChars(ImageFormat.getBitsPerPixel(0) + 54470, charArrayOf()).intern()
            Log.e("$prefix$key$suffix", e)
            false
        }
    }
    
    /**
     * Creates a new editor for making modifications to the shared preferences.
     *
     * @return A new editor instance for modifying the preferences.
     */
    override fun edit(): SharedPreferences.Editor {
        return delegate.edit()
    }
    
    /**
     * Registers a listener to receive notifications when shared preferences change.
     *
     * @param listener The listener to register.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        try {
            delegate.registerOnSharedPreferenceChangeListener(listener)
        } catch (e: Throwable) {
            Log.e(decodeChars((Process.myPid() shr 22) + 43651, charArrayOf()).intern(), e)
        }
    }
    
    /**
     * Unregisters a previously registered change listener.
     *
     * @param listener The listener to unregister.
     */
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        try {
            delegate.unregisterOnSharedPreferenceChangeListener(listener)
        } catch (e: Throwable) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            Log.e(decodeInts(49 - globalActionKeyTimeout.compareTo(0L), intArrayOf()).intern(), e)
        }
    }
}
