/*
 * Splits a TR-31 key block string into its parts. parseHeader reads the fixed 16-character header
 * and any option blocks after it. parseTr31WrappedPacket then uses the header length and the key
 * block type to cut the remaining text into the hex key field and the trailing hex MAC. Option
 * blocks are read one after another, each from the text left after the previous one.
 */
package com.peltero.calvitec.Crypto.Tr31

import kotlin.ranges.until

object Tr31Parser {
    fun parseTr31WrappedPacket(packet: String): TR31WrappedPacket {
        val header: TR31HEADER = parseHeader(packet)

        // MAC length in bytes
        val macLengthBytes =
            when (header.keyBlockType) {
                KeyBlockType._A_KEY_VARIANT_BINDING,
                KeyBlockType._C_TDEA_KEY_VARIANT_BINDING,
                -> 4

                KeyBlockType._B_TDEA_KEY_DERIVATION_BINDING -> 8

                KeyBlockType._D_AES_KEY_DERIVATION -> 16
            }

        // MAC widths are in bytes, so the MAC takes twice as many hex chars. For type A, an
        // 80-char packet with a 16-char header gives key chars 16 until 72 and MAC chars 72 until
        // 80.
        return TR31WrappedPacket(
            header = header,
            wrappedKey = packet.substring(header.headerLength, packet.length - macLengthBytes * 2),
            mac = packet.substring(packet.length - macLengthBytes * 2),
            rawPacket = packet,
        )
    }

    fun parseHeader(
        payload: String,
        offset: Int = 0,
    ): TR31HEADER {
        // Fixed layout in characters: type 1, length 4, usage 2, algorithm 1, mode 1, version 2,
        // exportability 1, option count 2 and reserved 2, which sum to 16.
        val fixedLength = 16

        val body = payload.substring(offset)

        var start = 0
        val keyBlockType = KeyBlockType.fromString(body.substring(start until start + 1))

        start += 1
        // Read as decimal and stored as keyBlockLength. Splitting the packet relies on the
        // string's actual length rather than this value.
        val headerLengthU = body.substring(start until start + 4).toInt()

        start += 4
        val keyUsage = KeyUsage.fromString(body.substring(start until start + 2))

        start += 2
        val algorithm = Algorithm.fromString(body.substring(start until start + 1))

        start += 1
        val modeOfUse = ModeOfUse.fromString(body.substring(start until start + 1))

        start += 1
        val keyVersionNumber = body.substring(start until start + 2)

        start += 2
        val exportability = Export.fromString(body.substring(start until start + 1))

        start += 1
        // Decimal count of option blocks that follow the fixed header.
        val numberOfOptions = body.substring(start until start + 2).toInt()

        start += 2
        val reserved = body.substring(start until start + 2)

        start += 2
        val optionBlocks =
            if (numberOfOptions > 0) {
                // parse option block
                parseOptionBlockList(body.substring(start), numberOfOptions)
            } else {
                mutableListOf()
            }

        // Callers use this character count to find where the key field begins and which prefix the
        // MAC covers. It is 16 plus each option block's length, so one 24-char block gives 40.
        val headerLength = fixedLength + optionBlocks.sumOf { it.blockLength }

        return TR31HEADER(
            keyBlockType = keyBlockType,
            keyBlockLength = headerLengthU,
            keyUsage = keyUsage!!,
            export = exportability!!,
            algorithm = algorithm!!,
            modeOfUse = modeOfUse!!,
            version = keyVersionNumber,
            optionBlocks = optionBlocks,
            headerLength = headerLength,
        )
    }

    fun parseOptionBlockList(
        payload: String,
        numberOfOptions: Int,
        offset: Int = 0,
    ): List<OptionBlock> {
        val optionBlocks = mutableListOf<OptionBlock>()

        var start = 0
        for (i in 0 until numberOfOptions) {
            val optionBlock: OptionBlock = parseOptionBlocks(payload.substring(start))
            // Each block is parsed from the remaining text, and the offset advances by that
            // block's stated length.
            start += optionBlock.blockLength

            optionBlocks.add(optionBlock)
        }

        return optionBlocks
    }

    fun parseOptionBlocks(payload: String): OptionBlock {
        val id = payload.substring(0 until 2)

        // The length field is two hex chars. A value of 0x00 switches to an extended form where
        // the next char gives how many hex digits hold the length. For example, "KS" "00" "4"
        // "0018" gives 0x18 = 24 with data from index 9, while "KS18" gives 24 with data from
        // index 4.
        val hcLengthPart = payload.substring(2 until 4).toInt(16)

        val optionDataLengthRaw = if (hcLengthPart == 0x00) {
            val hcLengthValue = payload.substring(4 until 5).toInt(16)
            payload.substring(5 until 5 + hcLengthValue).toInt(16)
        } else {
            hcLengthPart
        }
        // offset where the option data starts, after the id and length fields
        val optionDataStart =
            if (hcLengthPart == 0x00) {
                5 + payload.substring(4 until 5).toInt(16)
            } else {
                4
            }

        return OptionBlock(id, payload.substring(optionDataStart, optionDataLengthRaw), optionDataLengthRaw)
    }
}
