/*
 * Adapts a ByteSink to OutputStream, passing every write straight to the sink's update methods
 * without buffering.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {

    protected ByteSink target;

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        target.update(buffer, offset, length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        // The cast keeps the low eight bits, so 0x1FF arrives as (byte) 0xFF.
        target.update((byte) oneByte);
    }

    public ByteSink getTarget() {
        return target;
    }

    public BufferOutputStream(ByteSink tgt) {
        target = tgt;
    }
}
