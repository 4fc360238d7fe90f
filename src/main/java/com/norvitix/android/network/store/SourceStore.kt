/*
 * Holds one string value with an optional expiry measured on SystemClock.elapsedRealtime, which
 * keeps counting through device sleep. setSource stores a non-null value, fixes its expiry time
 * and logs it after a text prefix that decode rebuilds from packed ints. getSource returns that
 * value only while it is unexpired and non-empty. Both methods lock the same class object, so a
 * reader never sees a new value paired with an old expiry. decode depends on initKeyTable having
 * filled keyTable, which the init block does first.
 */
package com.norvitix.android.network.store

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent

import com.norvitix.android.ui.activity.widget.advanceBlock
import com.belritec.util.Log
import unnamed.AVMDLTaskEventID

import kotlin.jvm.JvmStatic

import unnamed.BlockCipherState
import unnamed.CipherRound

object SourceStore {

  private var decodeParity: Int = 0
  private var decodeSeed: Int = 1
  private var expiryAtCpuClock: Long = 0L
  private var initSeed: Int = 1
  /**
   * Eighteen key words; decode reads them but never writes them, and it fails if this is still
   * null.
   */
  private var keyTable: IntArray? = null
  private var source: String? = null
  private var initParity: Int = 0

  init {
    // Runs before any other step so decode always finds keys.
    initKeyTable()
    val step = initSeed + 15
    initParity = step % 128
    if (step % 2 != 0) {
      val unused = 19 / 0
    }
  }

  @JvmStatic
  fun setSource(source: String?, expiryInMin: Long?) {
    synchronized(SourceStore::class.java) {
      // A null source is ignored, so the previous value and its expiry stay in place.
      if (source != null) {
        this.source = source
        if (expiryInMin == null) {
          // With no expiry given, the getSource time check can never pass, so the value stays
          // valid until it is replaced.
          expiryAtCpuClock = Long.MAX_VALUE
          val length = KeyEvent.getModifierMetaStateMask().toByte() + 27
          val out = arrayOfNulls<Any?>(1)
          decode(
              length,
              intArrayOf(-1748329984, -1415734806, 1610954706, -1792010529, -1718104070, 1756190691, -33704396, 75109093, -1344412571, 238727194, -309847863, 1461404663, 1902132709, -1177942609),
              out,
          )
          val prefix = (out[0] as String).intern()
          Log.d(StringBuilder(prefix).append(source).toString())
        } else {
          // Minutes become milliseconds on the boot clock, e.g. 5 gives 5 * 60 * 1000 = 300000 ms
          // from now.
          expiryAtCpuClock = SystemClock.elapsedRealtime() + expiryInMin * 60L * 1000
          val length = Color.alpha(0) + 25
          val out = arrayOfNulls<Any?>(1)
          // Fourteen ints decode to 28 chars; only the first length chars are kept.
          decode(
              length,
              intArrayOf(-1748329984, -1415734806, 1641147209, 561479346, -1204520751, 1426266528, 1312045354, -1306075186, -1899236645, 2083851651, 1741998471, 93800382, 635865305, -1097928079),
              out,
          )
          val prefix = (out[0] as String).intern()
          val builder = StringBuilder(prefix).append(expiryInMin)
          val maxVolume = AudioTrack.getMaxVolume()
          val separatorLength = 8 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
          val separatorOut = arrayOfNulls<Any?>(1)
          // Four ints decode to 8 chars, trimmed to separatorLength.
          decode(
              separatorLength,
              intArrayOf(-707568296, -365327983, 1835093969, 143577257),
              separatorOut,
          )
          Log.d(builder.append((separatorOut[0] as String).intern()).append(source).toString())
        }
      }
    }
  }

  @JvmStatic
  fun getSource(): String? {
    var result: String? = null
    synchronized(SourceStore::class.java) {
      // Yields null when the value has expired, was never set or is empty.
      result = source.takeUnless {
        SystemClock.elapsedRealtime() > expiryAtCpuClock || it == null || it.length <= 0
      }
    }
    return result
  }

  /** Decodes an obfuscated string block-wise and stores its first [length] chars in [out][0]. */
  private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
    val unusedParity = 2 % 2
    val state = BlockCipherState()
    val block = CharArray(4)
    val chars = CharArray(encoded.size * 2)
    // Each key is passed through AVMDLTaskEventID.d into a fresh array, so keyTable itself keeps
    // its stored form.
    var keys = keyTable
    if (keys != null) {
      val step = decodeSeed + 97
      decodeParity = step % 128
      val parity = step % 2
      val size = keys.size
      val decoded = IntArray(size)
      var index = 0
      while (index < size) {
        val innerStep = decodeSeed + 55
        decodeParity = innerStep % 128
        if (innerStep % 2 != 0) {
          decoded[index] = AVMDLTaskEventID.d(keys[index])
          index %= 1
          continue
        }
        decoded[index] = AVMDLTaskEventID.d(keys[index])
        index++
      }
      keys = decoded
    }
    // keyCount from the first pass sizes roundKeys; the second pass builds an array of the same
    // size.
    val keyCount = keys!!.size
    val roundKeys = IntArray(keyCount)
    var sourceKeys = keyTable
    if (sourceKeys != null) {
      val size = sourceKeys.size
      val decoded = IntArray(size)
      val step = decodeSeed + 23
      decodeParity = step % 128
      val parity = step % 2
      var index = 0
      while (index < size) {
        val innerStep = decodeParity + 77
        decodeSeed = innerStep % 128
        if (innerStep % 2 == 0) {
          decoded[index] = AVMDLTaskEventID.d(sourceKeys[index])
          continue
        }
        decoded[index] = AVMDLTaskEventID.d(sourceKeys[index])
        index++
      }
      sourceKeys = decoded
    }
    // roundKeys is a separate array, so transformKeys can change it per block without touching
    // keyTable.
    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
    state.index = 0
    while (state.index < encoded.size) {
      // Each int carries two 16-bit chars: the high half, then the low half; toChar keeps only the
      // low 16 bits, so sign extension from shr does not matter.
      block[0] = (encoded[state.index] shr 16).toChar()
      block[1] = (encoded[state.index] and 0xffff).toChar()
      block[2] = (encoded[state.index + 1] shr 16).toChar()
      block[3] = (encoded[state.index + 1] and 0xffff).toChar()
      // The four chars are rejoined into two 32-bit halves for the block rounds.
      state.left = (block[0].code shl 16) + block[1].code
      state.right = (block[2].code shl 16) + block[3].code
      BlockCipherState.transformKeys(roundKeys)
      val step = decodeSeed + 11
      decodeParity = step % 128
      val parity = step % 2
      // Each of the 16 rounds XORs the left half with its key, mixes it and swaps the halves.
      for (round in 0 until 16) {
        state.left = state.left xor roundKeys[round]
        val mixed = CipherRound.apply(state, BlockCipherState.mixWord(state.left), state, state)
        state.left = state.right
        state.right = mixed
      }
      // Undoes the last round's swap, then whitens the halves with the two remaining keys, 16 and
      // 17.
      val swapped = state.left
      state.left = state.right
      state.right = swapped
      state.right = state.right xor roundKeys[16]
      state.left = state.left xor roundKeys[17]
      val finalLeft = state.left
      val finalRight = state.right
      block[0] = (state.left ushr 16).toChar()
      block[1] = (state.left and 0xffff).toChar()
      block[2] = (state.right ushr 16).toChar()
      block[3] = (state.right and 0xffff).toChar()
      BlockCipherState.transformKeys(roundKeys)
      // Output chars sit at twice the int index, so every pair of ints adds four chars.
      chars[state.index * 2] = block[0]
      chars[state.index * 2 + 1] = block[1]
      chars[state.index * 2 + 2] = block[2]
      chars[state.index * 2 + 3] = block[3]
      advanceBlock(state, state)
      val endStep = decodeParity + 71
      decodeSeed = endStep % 128
      val endParity = endStep % 2
    }
    // length must not exceed twice encoded.size, or the String constructor throws.
    out[0] = String(chars, 0, length)
  }

  /**
   * Calling this again only replaces keyTable with the same values.
   */
  internal fun initKeyTable() {
    keyTable = intArrayOf(-506715827, 287156510, 1807777255, -2074780467, -479790662, -1441245216, -753342301,
        2028879640, 940310004, 29248044, 603287936, 1199996331, 1958333988, 2046061400, -1523159568, -590420895,
        -452541867, 1977101915)
  }
}
