package com.peltero.calvitec.nfc;

/**
 * A card's response APDU (data followed by SW1 SW2), and its "VAT" form that the kernel reads:
 * 2-byte big-endian data length, the data, then SWA (SW1) and SWB (SW2). It mirrors APDU_SEND's
 * 2-byte Lc/Le layout.
 */
public class APDU_RESP {
    public short LenOut;
    public byte[] DataOut;
    public byte SWA;
    public byte SWB;

    /** A response shorter than the two status bytes is kept as an empty response with status 00 00. */
    public APDU_RESP(byte[] response) {
        if (response == null || response.length < 2) {
            DataOut = new byte[0];
            LenOut = 0;
            return;
        }
        LenOut = (short) (response.length - 2);
        DataOut = new byte[LenOut];
        System.arraycopy(response, 0, DataOut, 0, LenOut);
        SWA = response[response.length - 2];
        SWB = response[response.length - 1];
    }

    public byte[] toVATbytes() {
        byte[] out = new byte[2 + DataOut.length + 2];
        out[0] = (byte) ((LenOut >> 8) & 0xFF);
        out[1] = (byte) (LenOut & 0xFF);
        System.arraycopy(DataOut, 0, out, 2, DataOut.length);
        out[out.length - 2] = SWA;
        out[out.length - 1] = SWB;
        return out;
    }
}
