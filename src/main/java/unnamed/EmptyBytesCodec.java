package unnamed;

import java.io.IOException;

public class EmptyBytesCodec extends ValueCodec {

    /**
     * An instance which you can use instead of instantiating a new object.
     */
    public static final EmptyBytesCodec INSTANCE = new EmptyBytesCodec();
    private static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    void write(WireOutput output) throws IOException {
        // Writes a zero-length byte array under id 5. The shared empty array is never modified.
        output.writeBytes(5, EMPTY_BYTES);
    }

    @Override
    int wireType() {
        return 2;
    }

    @Override
    boolean isEmpty() {
        return false;
    }

}
