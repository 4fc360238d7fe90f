package com.talrolio.mpos.sdk.transaction

/** Transaction Type (9C, EMV Book 4, Annex A): the first two digits of the ISO 8583 processing code. */
enum class TransactionType(val emvValue: ByteArray) {
    PURCHASE(byteArrayOf(0x00)),
    CASH(byteArrayOf(0x01)),
    PURCHASE_WITH_CASHBACK(byteArrayOf(0x09)),
    REFUND(byteArrayOf(0x20));
}
