package unnamed;

public class BitLengthConverter extends TransformingConverter {
    // Writes the input length in bits into a 4-byte array; null input gives all zeros.
    @Override
    protected byte[] convert(final byte[] data) {
        final byte[] output = new byte[4];
        // Example: a 3-byte input gives 24 bits, written starting at offset 0.
        if (data != null) Bits.writeBitLength(data.length * 8, output, 0);
        return output;
    }

    public BitLengthConverter(final ConverterListener buffer, final ConverterImage image, final ConverterResource pool, final ConverterPadding pads) {
        super(buffer, image, pool, pads);
    }

    public BitLengthConverter(final ConverterListener buffer, final ConverterImage image, final ConverterResource pool) {
        super(buffer, image, pool);
    }
}
