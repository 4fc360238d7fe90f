/*
 * Holds a media source, header, footer and length, and turns them into packet messages.
 * buildMessage allocates a buffer sized by the media source and fills it from a fresh session. It
 * then writes the header, length, a fixed short and the buffer into a new sink, in that order.
 */
package unnamed;

class PacketBuilder {
    private final EditMedia mediaSource;
    private final byte[] header;
    private final int length;
    private final byte[] footer;

    PacketMessage buildMessage(PacketEvent i, byte[][] datas) {
        byte[] buffer = new byte[mediaSource.getBufferSize()];
        // createSession returns a session whose length is already set to this builder's length, so
        // only the position needs setting here.
        PacketSession dec = createSession();
        dec.setPosition(-3);
        dec.fill(buffer, false);

        DataSink s = DataSinks.create(mediaSource);
        SinkWriter.writeBytes(getHeader(), s);
        SinkWriter.writeInt(getLength(), s);
        // 0x8181 is 33153, which does not fit in a signed short, so the cast wraps it to -32383
        // while the written bits stay the same.
        SinkWriter.writeShort((short) 0x8181, s);
        SinkWriter.writeBytes(buffer, s);

        // The message keeps the builder, the filled sink and the raw buffer together.
        return new PacketMessage(this, i, s, buffer, datas);
    }

    public int getLength() {
        return length;
    }

    public EditMedia getMediaSource() {
        return mediaSource;
    }

    public byte[] getFooter() {
        return footer;
    }

    public byte[] getHeader() {
        return header;
    }

    PacketSession createSession() {
        PacketSession dec = new PacketSession(header, footer,
                DataSinks.create(mediaSource));
        dec.setLength(length);
        return dec;
    }

    public PacketBuilder(EditMedia mediaSource, byte[] header, int length, byte[] footer) {
        this.mediaSource = mediaSource;
        this.header = header;
        this.length = length;
        this.footer = footer;
    }
}
