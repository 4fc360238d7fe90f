package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.FeatureBits
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.processing.options.ProcessingOptions
import com.talrolio.mpos.sdk.transaction.processing.payload.ProcessingPayload
import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingConfig
import java.util.Date

/** A card date (YYMMDD, tags 5F24/5F25) as read; date is null when the digits are not a date. */
class CardDate(val tlv: Tlv) {
    val date: Date? = tlv.content?.takeIf { it.size == 3 }?.let { bytes ->
        val digits = bytes.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }
        runCatching {
            java.text.SimpleDateFormat("yyMMdd", java.util.Locale.US).apply { isLenient = false }.parse(digits)
        }.getOrNull()
    }
}

/** The card's hash as the kernel computed it. */
class CardHash(private val bytes: ByteArray) {
    fun value(): ByteArray = bytes
}

/**
 * Terminal Verification Results (95) or Transaction Status Information (9B) as bytes of bits;
 * update writes the bytes back into the transaction's TLVs under the tag.
 */
class BitFields(private val tag: String, size: Int, private val owner: ProcessingData) {
    private val bytes = List(size) { ByteInfo() }
    val byte1 get() = bytes[0]
    val byte2 get() = bytes[1]
    val byte3 get() = bytes.getOrNull(2) ?: ByteInfo()
    val byte4 get() = bytes.getOrNull(3) ?: ByteInfo()
    val byte5 get() = bytes.getOrNull(4) ?: ByteInfo()

    /** TVR byte 2 b5: requested service not allowed for card product. */
    fun setServiceNotAllowed(value: Boolean) = byte2.setBitValue(ByteInfo.BitIndex.FIFTH, value)

    fun toByteArray(): ByteArray = ByteArray(bytes.size) { bytes[it].toByte() }

    /** TVR byte 1: b8 offline data authentication not performed, b5 card on exception file, b3 CDA failed. */
    fun offlineDataAuthenticationNotPerformed(): Boolean = byte1.getBitValue(ByteInfo.BitIndex.EIGHTH)

    fun cardOnExceptionFile(): Boolean = byte1.getBitValue(ByteInfo.BitIndex.FIFTH)

    fun cdaFailed(): Boolean = byte1.getBitValue(ByteInfo.BitIndex.THIRD)

    fun update() {
        owner.tlvs.removeAll { it.tag == tag }
        owner.tlvs.add(Tlv(tag, toByteArray()))
    }
}

/** The card's Cryptogram Information Data (9F27): b8-b7 00 AAC, 01 TC, 10 ARQC. */
class CryptogramInfo(cid: Byte?) {
    private val type = ((cid?.toInt() ?: 0) shr 6) and 3
    val isAac: Boolean = type == 0
    val isTc: Boolean = type == 1
    val isArqc: Boolean = type == 2
}

/** The kernel's configuration byte and whether the PID limit was reached in this transaction. */
class KernelConfiguration(val configByte: ByteInfo = ByteInfo(), private val pidLimitReached: Boolean = false) {
    fun isPidLimitReached(): Boolean = pidLimitReached
}

/** What the kernel has read and decided so far in one transaction: card TLVs, TVR, TSI, options. */
class ProcessingData(
    val tlvs: MutableList<Tlv> = mutableListOf(),
    private val knownHashes: List<ByteArray> = emptyList(),
    private val cardHash: CardHash = CardHash(ByteArray(0)),
    val options: ProcessingOptions = ProcessingOptions(),
    private val kernelConfiguration: KernelConfiguration = KernelConfiguration()
) {
    private val tvr = BitFields("95", 5, this)
    private val tsi = BitFields("9B", 2, this)
    var restrictionDataMissing: Boolean = false
    var outcomeParameters: OutcomeParameters? = null

    /** The entry-point selection the kernel runs on. */
    internal val entryPoint = EntryPointData()

    /** The optional features (data storage, extended logging, tearing recovery) requested of the card. */
    var dataStorageRequested: Boolean = false
    var loggingRequested: Boolean = false
    var tearingRecoveryRequested: Boolean = false

    /** The reader's qualifiers (TTQ) as this transaction uses them. */
    var qualifiers: TerminalTransactionQualifiers = TerminalTransactionQualifiers()

    /** The CVMs the configuration requires, and the CVM payload (ProcessingContext). */
    var config: ProcessingConfig = ProcessingConfig()
    val payload: ProcessingPayload = ProcessingPayload()

    fun findTlv(tag: String): Tlv? = tlvs.find { it.tag == tag }

    /** The card's feature descriptor (DF3A) as feature bits, null when the card gave none. */
    fun featureBits(): FeatureBits? = findTlv(Tag.CARD_FEATURE_DESCRIPTOR.tag)?.content?.let { FeatureBits(it) }

    fun terminalVerificationResults(): BitFields = tvr

    fun transactionStatusInformation(): BitFields = tsi

    val applicationEffectiveDate: CardDate? get() = findTlv("5F25")?.let { CardDate(it) }

    val applicationExpirationDate: CardDate? get() = findTlv("5F24")?.let { CardDate(it) }

    fun cryptogramInfo(): CryptogramInfo = CryptogramInfo(findTlv("9F27")?.content?.firstOrNull())

    fun kernelConfiguration(): KernelConfiguration = kernelConfiguration

    fun processingOptions(): ProcessingOptions = options

    fun cardHash(): CardHash = cardHash

    fun knownHashes(): List<ByteArray> = knownHashes
}
