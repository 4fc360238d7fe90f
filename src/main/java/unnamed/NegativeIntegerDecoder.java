/*
 * Decodes negative integer items of a CBOR stream, turning the argument read by the parent into a
 * BigInteger result.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;
import java.math.BigInteger;

public class NegativeIntegerDecoder extends ItemDecoder {

    private static final BigInteger MINUS_ONE = BigInteger.valueOf(-1);

    public NegativeIntegerDecoder(StreamDecoder decoder, InputStream inputStream) {
        super(decoder, inputStream);
    }

    // The encoded argument n stands for the value -1 - n.
    public NegativeIntegerItem readNegative(int i) throws CborException {
        // BigInteger keeps the result exact even for the largest arguments: argument 0 gives -1,
        // and argument 9 gives -10.
        return new NegativeIntegerItem(MINUS_ONE.subtract(readArgument(i)));
    }

    @Override // unnamed.ItemDecoder
    public Object decode(int i) throws CborException {
        return readNegative(i);
    }
}
