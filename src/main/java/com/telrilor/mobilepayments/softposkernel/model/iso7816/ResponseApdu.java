package com.telrilor.mobilepayments.softposkernel.model.iso7816;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Encapsulation of a ISO 7816-4 response APDU, consisting of data bytes and the two status bytes SW1
 * and SW2.
 *
 * @see CommandApdu
 */
@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal"})
public final class ResponseApdu implements Serializable {

    public byte[] bytes;

    /**
     * Creates a new ResponseApdu from the given bytes (data + trailer).
     *
     * @param bytes the complete response apdu byte sequence (data, sw1, sw2)
     * @throws NullPointerException if apdu is null
     * @throws IllegalArgumentException if bytes is less than 2 elements long
     */
    public ResponseApdu(byte[] bytes) {
        // Cloning before storing means later changes to the caller's array do not alter this
        // response. A null argument throws NullPointerException at the clone.
        bytes = bytes.clone();
        validateLength(bytes);
        this.bytes = bytes;
    }

    public static void validateLength(byte[] bytes) {
        // Every response needs at least SW1 and SW2. A 2-byte response has empty data.
        if (bytes.length < 2) {
            throw new IllegalArgumentException("apdu must be at least 2 bytes long");
        }
    }

    /**
     * Returns The data, without the trailing two status bytes.
     *
     * @return the data, without the trailing two status bytes.
     */
    public byte[] getData() {
        byte[] data = new byte[bytes.length - 2];
        System.arraycopy(bytes, 0, data, 0, data.length);
        return data;
    }

    /**
     * Returns the status word (SW1 and SW2) of this response.
     *
     * @return the status word (SW1 and SW2) of this response.
     */
    public int getStatusWord() {
        int sw1 = bytes[bytes.length - 2] & 0xff;
        int sw2 = bytes[bytes.length - 1] & 0xff;
        // For example, a response ending in 90 00 gives 0x9000, and one ending in 6A 82 gives
        // 0x6A82.
        return (sw1 << 8) | sw2;
    }

    @Override
    public String toString() {
        return "ResponseAPDU: " + bytes.length + " bytes, SW=" + Integer.toHexString(getStatusWord());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseApdu)) {
            return false;
        }
        ResponseApdu other = (ResponseApdu) obj;
        return Arrays.equals(this.bytes, other.bytes);
    }

    /**
     * Returns a copy of the bytes in this APDU.
     *
     * @return a copy of the bytes in this APDU.
     */
    public byte[] getBytes() {
        // Returns a copy, so callers cannot change the stored bytes through it.
        return bytes.clone();
    }

}
