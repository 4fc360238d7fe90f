/*
 * Adapts an OutputSource to the Calculator interface: streams pass straight through, and raw bytes
 * are wrapped by EncodedBytesFactory.
 */
package unnamed;

import java.io.IOException;

public class CalculatorAdapter implements Calculator {

    private OutputSource source;

    @Override
    public EncodedBytes getBytesUnchecked() {
        try {
            return getBytes();
        } catch (IOException e) {
            // Only the message is carried over, and the IOException itself is not attached as the
            // cause.
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public CalculatorStream getStream() throws IOException {
        return source.getStream();
    }

    @Override
    public EncodedBytes getBytes() throws IOException {
        return EncodedBytesFactory.create(source.getBytes());
    }

    CalculatorAdapter(OutputSource source) {
        this.source = source;
    }
}
