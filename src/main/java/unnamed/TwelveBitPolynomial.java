/*
 * Serializes polynomial coefficients as packed 12-bit values, two coefficients to three bytes, and
 * unpacks them the same way.
 */
package unnamed;

public class TwelveBitPolynomial extends Polynomial {
    @Override
    public byte[] toByteArray(int s) {
        byte[] bin = new byte[s];
        int j = engine.getModulus();

        // every two 12-bit coefficients are packed into three bytes
        for (int i = 0; i < engine.getN() / 2; i++) {
            // Byte 0 takes the even coefficient's low 8 bits, byte 1 its high 4 bits plus the odd
            // coefficient's low 4 bits, and byte 2 the odd coefficient's high 8 bits. For example,
            // 0xABC and 0x123 give 0xBC, 0x3A and 0x12.
            bin[i * 3] = (byte) (reduce(coeffs[i * 2] & 0xffff, j) & 0xff);
            bin[i * 3 + 1] = (byte) (reduce(coeffs[i * 2] & 0xffff, j) >>> 8 | (reduce(coeffs[i * 2 + 1] & 0xffff, j) & 0xf) << 4);
            bin[i * 3 + 2] = (byte) (reduce(coeffs[i * 2 + 1] & 0xffff, j) >>> 4);
        }

        return bin;
    }

    @Override
    public void fromByteArray(byte[] bytes) {
        for (int i = 0; i < engine.getN() / 2; i++) {
            coeffs[i * 2] = (short) ((short) (bytes[i * 3] & 0xff) | ((short) (bytes[i * 3 + 1] & 0xff) & 0xf) << 8);
            coeffs[i * 2 + 1] = (short) (((short) (bytes[i * 3 + 1] & 0xff) & 0xff) >>> 4 | ((short) (bytes[i * 3 + 2] & 0xff) & 0xff) << 4);
        }

        // The last coefficient is cleared after unpacking, which overrides any value read into it.
        coeffs[engine.getCoefficientCount() - 1] = 0;
    }

    public TwelveBitPolynomial(PolynomialEngine source) {
        super(source);
    }
}
