/*
 * Writes CBOR negative-integer items as a major-type-1 header whose argument is derived from the
 * item's value.
 */
package unnamed;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.MajorType;

import java.io.OutputStream;
import java.math.BigInteger;

public class NegativeIntegerEncoder extends ItemEncoder {
    @Override
    public void encode(Object obj) throws CborException {
        // Any object that is not a NegativeIntegerItem makes this cast throw ClassCastException.
        encodeNegative((NegativeIntegerItem) obj);
    }
    private static final BigInteger MINUS_ONE = BigInteger.valueOf(-1);

    public NegativeIntegerEncoder(RootEncoder cacheDataSerializer, OutputStream entrySerializer) {
        super(cacheDataSerializer, entrySerializer);
    }

    // A negative value n is written as the magnitude of -1 - n.
    public void encodeNegative(NegativeIntegerItem v) throws CborException {
        // For example, -1 gives -1 - (-1) = 0, and -500 gives 499.
        writeHeader(MajorType.NEGATIVE_INTEGER, (MINUS_ONE.subtract(v.getValue())).abs());
    }
}
