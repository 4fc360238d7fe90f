/*
 * Pairs a value source with an encoder, encoding the source's current value into bytes each time
 * getEncoded is called.
 */
package unnamed;

public class EncodableEntry {
    private ValueSource source;
    private ValueEncoder encoder;

    public ValueSource getSource() {
        return this.source;
    }

    public byte[] getEncoded() {
        return this.encoder.encode(this.source.getValue());
    }

    public EncodableEntry(ValueSource source, ValueEncoder encoder) {
        this.source = source;
        this.encoder = encoder;
    }
}
