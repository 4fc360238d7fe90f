package com.talrolio.mpos.sdk.core.emv

import com.talrolio.mpos.sdk.core.data.ByteInfo

/**
 * A fixed-length EMV bit-field value (qualifiers, capabilities, indicators) as one ByteInfo per
 * byte. Missing bytes are zero; bytes beyond [size] are dropped.
 */
open class EmvByteInfoList(byteList: List<ByteInfo>, size: Int) {
    val byteInfoList: List<ByteInfo> = List(size) { i -> byteList.getOrNull(i) ?: ByteInfo() }

    fun toByteArray(): ByteArray = ByteArray(byteInfoList.size) { byteInfoList[it].toByte() }
}
