/*
 * Encodes a view by passing this stream to the encoder of the object the view wraps. Any failure,
 * including an IOException, leaves as an unchecked throw.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class EncodingStream extends BaseEncodingStream {

    public EncodingStream(OutputStream outputStream) {
        super(outputStream);
    }


    @Override
    public void encode(Encodable view) {
        try {
            // A null view becomes an IOException, so it takes the same rethrow path as encoder
            // failures.
            if (view == null) {
                throw new IOException("null object detected");
            }
            view.getObject().getEncoder().encode(this);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
