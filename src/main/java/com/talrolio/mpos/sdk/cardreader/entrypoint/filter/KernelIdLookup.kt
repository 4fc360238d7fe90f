package com.talrolio.mpos.sdk.cardreader.entrypoint.filter

/**
 * The default kernel identifier for an application whose card gives none (or one that can't be
 * used), by the application's RID (EMV Contactless Book B): Mastercard 2, Visa 3, American Express
 * 4, JCB 5, Discover 6, UnionPay 7. Any other RID gets 00.
 */
internal enum class KernelIdLookup(private val rid: String, kernelId: Int) {
    MASTERCARD("A000000004", 0x02),
    VISA("A000000003", 0x03),
    AMERICAN_EXPRESS("A000000025", 0x04),
    JCB("A000000065", 0x05),
    DISCOVER("A000000152", 0x06),
    UNIONPAY("A000000333", 0x07),
    OTHER("", 0x00);

    val kernelIdBytes: ByteArray = byteArrayOf(kernelId.toByte())
        get() = field.copyOf()

    companion object {
        fun find(aid: String): KernelIdLookup =
            values().firstOrNull { it.rid.isNotEmpty() && aid.startsWith(it.rid, ignoreCase = true) } ?: OTHER
    }
}
