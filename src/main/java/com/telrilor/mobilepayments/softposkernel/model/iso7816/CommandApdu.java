package com.telrilor.mobilepayments.softposkernel.model.iso7816;

import java.io.ByteArrayOutputStream;

/** An ISO 7816-4 command APDU in short form: CLA INS P1 P2 [Lc data] [Le]; Ne 256 is sent as Le 00. */
public class CommandApdu {
    private final byte[] bytes;

    public CommandApdu(int cla, int ins, int p1, int p2, byte[] data, int ne) {
        this(cla, ins, p1, p2, data, 0, data == null ? 0 : data.length, ne);
    }

    public CommandApdu(int cla, int ins, int p1, int p2, byte[] data, int dataOffset, int dataLength, int ne) {
        if (dataLength > 255 || ne > 256 || ne < 0) {
            throw new IllegalArgumentException("only short APDUs are supported");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cla);
        out.write(ins);
        out.write(p1);
        out.write(p2);
        if (data != null && dataLength > 0) {
            out.write(dataLength);
            out.write(data, dataOffset, dataLength);
        }
        if (ne > 0) {
            out.write(ne == 256 ? 0 : ne);
        }
        bytes = out.toByteArray();
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
