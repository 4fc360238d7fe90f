/*
 * Holds one command APDU as header, data and expected length, parsed from bytes with two-byte
 * length fields or built from parts, and turns it back into bytes with one-byte length fields.
 */
package com.peltero.calvitec.nfc;

public class APDU_SEND {

    private String APDU_TAG = "APDU";

    public byte[] Command = null; // 4-byte [CLA INS P1 P2]
    public short Lc;
    public byte[] DataIn = null; // Lc length
    public short Le;

    public APDU_SEND(byte[] APDUBytes) {
        System.arraycopy(APDUBytes, 0, Command = new byte[4], 0, 4);
        // Lc is big-endian from bytes 4 and 5, and Le from the two bytes after the data; e.g. 80
        // CA 9F 36 00 02 D1 D2 00 00 gives Lc 2, data D1 D2, Le 0.
        Lc = (short) (((APDUBytes[4] & 0xFF) * 256) + (APDUBytes[5] & 0xFF));
        System.arraycopy(APDUBytes, 6, DataIn = new byte[Lc], 0, Lc);
        Le = (short) (((APDUBytes[Lc + 6] & 0xFF) * 256) + (APDUBytes[Lc + 7] & 0xFF));
    }

    public APDU_SEND(byte[] cmd, short lc, byte[] datain, short le) {
        Command = new byte[cmd.length];
        DataIn = new byte[datain.length];
        Command = cmd;
        Lc = lc;
        DataIn = datain;
        Le = le;
    }

    /**
     * Writes the short form, keeping only the low byte of Lc and Le and leaving out Lc when there
     * is no data, so the example above becomes 80 CA 9F 36 02 D1 D2 00.
     */
    public byte[] getBytes() {
        int length = 0, index = 0;

        if (DataIn == null || DataIn.length == 0) {
            // 4bytes CLA+INS+P1+P2 ,1 byte LE
            length = 4 + 1;
        } else {
            // 4bytes CLA+INS+P1+P2 , 1byte Lc, LC bytes datain, 1 byte LE
            length = 4 + 1 + DataIn.length + 1;
        }

        byte[] apduBytes = new byte[length];

        System.arraycopy(Command, 0, apduBytes, 0, Command.length);

        if (DataIn != null && DataIn.length != 0) {
            apduBytes[4] = (byte) (Lc & 0x00FF);
            System.arraycopy(DataIn, 0, apduBytes, 5, DataIn.length);
            index = 5 + DataIn.length;
        } else {
            index = 4;
        }

        apduBytes[index] = (byte) (0x00FF & Le);
        return apduBytes;
    }
}
