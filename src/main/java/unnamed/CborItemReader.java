/*
 * Decodes CBOR items of major type 7 from an initial byte: break, the named simple values,
 * numbered simple values and the three float widths. Float bytes go to dedicated decoders that
 * share this reader's decoder and input stream, so they read from the same position.
 */
package unnamed;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.SimpleValueType;
import co.nstant.in.cbor.model.SpecialType;

import java.io.InputStream;

public class CborItemReader extends AbstractItemDecoder {

    private final HalfFloatDecoder halfFloatReader;
    private final SingleFloatDecoder singleFloatReader;
    private final DoubleFloatDecoder doubleFloatReader;

    @Override
    public Object decode(int nextByte) throws CborException {
        return this.read(nextByte);
    }


    public CborItemReader(CborStreamDecoder cborDecoder, InputStream inputStream) {
        super(cborDecoder, inputStream);
        this.halfFloatReader = new HalfFloatDecoder(cborDecoder, inputStream);
        this.singleFloatReader = new SingleFloatDecoder(cborDecoder, inputStream);
        this.doubleFloatReader = new DoubleFloatDecoder(cborDecoder, inputStream);
    }

    /**
     * Dispatches on the low bits of the initial byte; any type not listed raises a CborException
     * rather than returning null.
     */
    public SpecialValueItem read(int nextByte) throws CborException {
        switch (SpecialType.ofByte(nextByte)) {
            case BREAK:
                return SpecialValueItem.BREAK;
            case SIMPLE_VALUE:
                switch (SimpleValueType.ofByte(nextByte)) {
                    case FALSE:
                        return SimpleValueItem.FALSE;
                    case TRUE:
                        return SimpleValueItem.TRUE;
                    case NULL:
                        return SimpleValueItem.NULL;
                    case UNDEFINED:
                        return SimpleValueItem.UNDEFINED;
                    case UNALLOCATED:
                        // The low five bits hold the simple value number itself, so an initial
                        // byte of 0xE5 yields 5.
                        return new SimpleValueItem(nextByte & 0x1f);
                    default:
                        throw new CborException("Not implemented");
                }
            case IEEE_754_HALF_PRECISION_FLOAT:
                return halfFloatReader.decodeValue(nextByte);
            case IEEE_754_SINGLE_PRECISION_FLOAT:
                return singleFloatReader.decodeValue(nextByte);
            case IEEE_754_DOUBLE_PRECISION_FLOAT:
                return doubleFloatReader.decodeValue(nextByte);
            case SIMPLE_VALUE_NEXT_BYTE:
                // Here the simple value number follows in the next stream byte, which this call
                // consumes.
                return new SimpleValueItem(this.readNextByte());
            default:
                throw new CborException("Not implemented");
        }
    }

}
