package com.peltero.calvitec.EMV.EmvReader.utils;

import com.peltero.calvitec.EMV.EmvReader.enums.CommandEnum;

/** A short command APDU (ISO 7816-4): header, then Lc and data when there is data, then Le. */
public class CommandApdu {
    private final CommandEnum command;
    private final byte[] data;
    /** Expected response length; 0 asks for up to 256 bytes. */
    private final int le;

    public CommandApdu(CommandEnum command, byte[] data, int le) {
        this.command = command;
        this.data = data;
        this.le = le;
    }

    public byte[] toBytes() {
        int dataLength = data == null ? 0 : data.length;
        byte[] out = new byte[4 + (dataLength > 0 ? 1 + dataLength : 0) + 1];
        out[0] = (byte) command.getCla();
        out[1] = (byte) command.getIns();
        out[2] = (byte) command.getP1();
        out[3] = (byte) command.getP2();
        int pos = 4;
        if (dataLength > 0) {
            out[pos++] = (byte) dataLength;
            System.arraycopy(data, 0, out, pos, dataLength);
            pos += dataLength;
        }
        out[pos] = (byte) le;
        return out;
    }
}
