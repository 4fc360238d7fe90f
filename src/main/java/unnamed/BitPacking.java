/*
 * Converts bit data between arrays of 64-bit longs, bytes, 32-bit ints and 16-bit values held one
 * per int, and sizes those arrays. Multi-unit conversions place the lowest-order part first. Byte
 * reads zero-pad short input in a private copy, so the caller's array is never changed.
 */
package unnamed;

class BitPacking {

    /**
     * XORs the four 16-bit chunks of the long into four consecutive slots starting at aStartIndex,
     * lowest chunk first.
     */
    static void xorPackedLong(int[] data, long aDownloadId, int aStartIndex) {
        data[aStartIndex] ^= (int) aDownloadId & 0xFFFF;
        data[aStartIndex + 1] ^= ((int) (aDownloadId >>> 16)) & 0xFFFF;
        data[aStartIndex + 2] ^= ((int) (aDownloadId >>> 32)) & 0xFFFF;
        data[aStartIndex + 3] ^= ((int) (aDownloadId >>> 48)) & 0xFFFF;
    }

    static void copyAndTrim(long[] dst, int aExPower, long[] src, int aViewIndex, int aAuxiliaryIn, int aNodeIndex) {
        // When aExPower is below aViewIndex, aAuxiliaryIn words are copied and the top bits of
        // word aNodeIndex - 1 are cleared; otherwise enough words for aViewIndex bits are copied.
        if (aExPower < aViewIndex) {
            int aIncomingValue = aExPower % Long.SIZE;
            int paddingLength = (aIncomingValue != 0) ? (Long.SIZE - aIncomingValue) : 0;
            System.arraycopy(src, 0, dst, 0, aAuxiliaryIn);
            // Clear the unused high bits of the last word
            for (int aIndex = 0; aIndex < paddingLength; aIndex++) {
                dst[aNodeIndex - 1] &= (0x7fffffffffffffffL >> aIndex);
            }
        } else {
            System.arraycopy(src, 0, dst, 0, toLongLength(aViewIndex));
        }
    }

    /**
     * Rounds up, e.g. 9 bits gives 2 bytes.
     */
    static int toByteLength(int aSize) {
        return (aSize + 7) / 8;
    }

    /**
     * Rounds up, e.g. 65 bits gives 2 longs.
     */
    static int toLongLength(int aSize) {
        return (aSize + 63) / 64;
    }

    static void longsToBytes(byte[] aIndex, long[] newIndex) {
        int aIncomingValue = aIndex.length / 8;
        for (int aMappingId = 0; aMappingId != aIncomingValue; aMappingId++) {
            ByteConversions.longToBytes(newIndex[aMappingId], aIndex, aMappingId * 8);
        }
        // A partial tail takes bytes from the next long, low byte first; e.g. length 10 takes bits
        // 0-7 and 8-15 of newIndex[1].
        if (aIndex.length % 8 != 0) {
            int newIsCompat = aIncomingValue * 8;
            for (int filename = 0; newIsCompat < aIndex.length; newIsCompat++, filename++) {
                aIndex[newIsCompat] = (byte) (newIndex[aIncomingValue] >>> (filename * 8));
            }
        }
    }

    /**
     * Each long fills two ints, low half first, so newIndex needs twice the length.
     */
    static void longsToInts(int[] newIndex, long[] aTransportId) {
        for (int aNotificationClickAction = 0; aNotificationClickAction != aTransportId.length; aNotificationClickAction++) {
            int isLightPresent = aNotificationClickAction * 2;
            newIndex[isLightPresent] = (int) aTransportId[aNotificationClickAction];
            newIndex[isLightPresent + 1] = (int) (aTransportId[aNotificationClickAction] >> 32);
        }
    }

    /**
     * Reads newCount.length longs, 8 bytes each, so the padded input must hold at least that many.
     */
    static void bytesToLongs(long[] newCount, byte[] syntheticEventLabel) {
        if (syntheticEventLabel.length % 8 != 0) {
            byte[] aConfiguration = new byte[((syntheticEventLabel.length + 7) / 8) * 8];
            System.arraycopy(syntheticEventLabel, 0, aConfiguration, 0, syntheticEventLabel.length);
            syntheticEventLabel = aConfiguration;
        }
        int syntheticEventAnchor = 0;
        for (int aKeyvenPreferencesActual = 0; aKeyvenPreferencesActual < newCount.length; aKeyvenPreferencesActual++) {
            newCount[aKeyvenPreferencesActual] = ByteConversions.bytesToLong(syntheticEventLabel, syntheticEventAnchor);
            syntheticEventAnchor += 8;
        }
    }

    static void bytesToInts(int[] newIndex, byte[] aOperationNameLine) {
        // An odd-length input gains one zero byte so the last 16-bit read stays in bounds.
        if (aOperationNameLine.length % 2 != 0) {
            byte[] aIncomingValue = new byte[((aOperationNameLine.length + 1) / 2) * 2];
            System.arraycopy(aOperationNameLine, 0, aIncomingValue, 0, aOperationNameLine.length);
            aOperationNameLine = aIncomingValue;
        }
        int aCustomConfig = 0;
        for (int aMappingId = 0; aMappingId < newIndex.length; aMappingId++) {
            // The mask keeps each value in 0..0xFFFF instead of letting it be sign-extended.
            newIndex[aMappingId] = ByteConversions.bytesToShort(aOperationNameLine, aCustomConfig) & 0xFFFF;
            aCustomConfig += 2;
        }
    }

    /**
     * The input length must be even; the low int is masked so its sign bits do not overwrite the
     * high half.
     */
    static void intsToLongs(long[] aPrefer, int[] aIncludedHandle) {
        for (int aMappingId = 0; aMappingId != aIncludedHandle.length; aMappingId += 2) {
            aPrefer[(aMappingId / 2)] = ((long) aIncludedHandle[aMappingId] & 0xFFFFffffL) | ((long) aIncludedHandle[aMappingId + 1] << 32);
        }
    }

    /**
     * Only the first of each four values is masked, so the others must already be in 0..0xFFFF, as
     * bytesToInts produces.
     */
    static void shortsToLongs(long[] newIndex, int[] aDelegateCode) {
        for (int aNotificationClickAction = 0; aNotificationClickAction != aDelegateCode.length; aNotificationClickAction += 4) {
            newIndex[aNotificationClickAction / 4] = (((long) aDelegateCode[aNotificationClickAction] & 0xFFFF)) | ((long) aDelegateCode[aNotificationClickAction + 1] << 16) | ((long) aDelegateCode[aNotificationClickAction + 2] << 32) | ((long) aDelegateCode[aNotificationClickAction + 3] << 48);
        }
    }

    static void copyInts(int[] aAccount, int aNewTransactionIndex, int[] haveActiveOrConfigure, int anAutoName, int anApiVersion) {
        // Copies half of anApiVersion ints, e.g. 8 gives 4.
        System.arraycopy(aAccount, aNewTransactionIndex, haveActiveOrConfigure, anAutoName, anApiVersion / 2);
    }

    /**
     * Sets the low (aDate % aMappingId) bits, e.g. 70 and 64 give 0x3F; a remainder of 0 gives 0.
     */
    static long bitMask(long aDate, long aMappingId) {
        return (1L << (int) (aDate % aMappingId)) - 1L;
    }

    /**
     * Keeps the low 16 bits, e.g. -1 gives 65535.
     */
    static int toUnsignedShort(int aSize) {
        return aSize & 0xFFFF;
    }

    static int toUnsignedByte(int aSize) {
        return aSize & 0xFF;
    }

}
