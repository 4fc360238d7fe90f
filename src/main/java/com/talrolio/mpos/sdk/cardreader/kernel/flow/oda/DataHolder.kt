/*
 * Holds one mutable byte array, empty until a caller assigns it.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

class DataHolder {

    var data: ByteArray = byteArrayOf()
}
