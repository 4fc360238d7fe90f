package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Application Usage Control (9F07, EMV Book 3, Annex C2) as flags. Byte 1: b8 domestic cash, b7
 * international cash, b6 domestic goods, b5 international goods, b4 domestic services, b3
 * international services, b2 valid at ATMs, b1 valid at terminals other than ATMs. Byte 2: b8
 * domestic cashback, b7 international cashback. Without the tag every flag is false.
 */
class UsageControlFlags(private val tlv: Tlv?) {
    private val first = tlv?.content?.getOrNull(0)?.toInt() ?: 0
    private val second = tlv?.content?.getOrNull(1)?.toInt() ?: 0

    fun isEmpty(): Boolean = tlv?.content?.isNotEmpty() != true

    val domesticCash = first and 0x80 != 0
    val internationalCash = first and 0x40 != 0
    val domesticGoods = first and 0x20 != 0
    val internationalGoods = first and 0x10 != 0
    val domesticServices = first and 0x08 != 0
    val internationalServices = first and 0x04 != 0
    val validAtAtms = first and 0x02 != 0
    val validAtTerminals = first and 0x01 != 0
    val domesticCashback = second and 0x80 != 0
    val internationalCashback = second and 0x40 != 0
}
