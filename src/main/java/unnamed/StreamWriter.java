/*
 * Writes encodable items straight to the wrapped output stream. It returns itself for both
 * sub-stream kinds, so nested content goes to the same stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class StreamWriter extends EncodingOutputStream {
    @Override
    public void writeObject(EncodableItem item) {
        try {
            if (item == null) {
                // A null item becomes an IOException, which sneakyThrow rethrows unchecked because
                // writeObject declares no checked exceptions.
                throw new IOException("null object detected");
            } else {
                item.getValue().resolve().encodeTo(this);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StreamWriter(OutputStream stream) {
        super(stream);
    }

    @Override
    EncodingOutputStream getSubStream() {
        return this;
    }

    @Override
    EncodingOutputStream getRawSubStream() {
        return this;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
