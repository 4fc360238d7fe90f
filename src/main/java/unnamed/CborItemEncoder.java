/*
 * Writes CBOR major type 7 items (the break marker, simple values, and half, single and double
 * precision floats) to the output stream. encode casts its argument to SpecialItem, and encodeItem
 * switches on the special type. Simple values are written directly. Each float is handed to the
 * encoder that the constructor built for that width, and all of these share the same stream and
 * parent encoder. When the item's runtime class does not match its declared special type, a
 * CborException is raised.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class CborItemEncoder extends ItemEncoderBase {

    private final HalfPrecisionFloatEncoder halfFloatEncoder;
    private final SinglePrecisionFloatEncoder singleFloatEncoder;
    private final ItemSnapshotList doubleFloatEncoder;

    @Override
    public void encode(Object dataItem) throws CborException {
        encodeItem((SpecialItem) dataItem);
    }

    public CborItemEncoder(CborStreamEncoder cbEncoder, OutputStream os) {
        super(cbEncoder, os);
        halfFloatEncoder = new HalfPrecisionFloatEncoder(cbEncoder, os);
        singleFloatEncoder = new SinglePrecisionFloatEncoder(cbEncoder, os);
        doubleFloatEncoder = new ItemSnapshotList(cbEncoder, os);
    }

    public void encodeItem(SpecialItem dataItem) throws CborException {
        switch (dataItem.getSpecialType()) {
            case BREAK:
                // 0xff is the single byte that closes an indefinite-length array, map or string.
                write(0xff);
                break;
            case SIMPLE_VALUE:
                SimpleValueItem sv = (SimpleValueItem) dataItem;
                switch (sv.getSimpleValueType()) {
                    case FALSE:
                    case TRUE:
                    case NULL:
                    case UNDEFINED:
                        // 0xe0 puts major type 7 in the top three bits and the simple value in the
                        // low five, so the value must be below 24 to fit in this one byte.
                        write(0xe0 | sv.getSimpleValueType().getValue());
                        break;
                    case UNALLOCATED:
                        write(0xe0 | sv.getValue());
                        break;
                    default:
                        break;
                }
                break;
            case SIMPLE_VALUE_NEXT_BYTE:
                if (!(dataItem instanceof SimpleValueItem)) {
                    throw new CborException("Wrong data item type");
                }
                SimpleValueItem svb = (SimpleValueItem) dataItem;
                // 0xf8 says the simple value follows in its own byte, which holds values that do
                // not fit in the five low bits.
                write(0xf8);
                write(svb.getValue());
                break;
            case UNALLOCATED:
                // An unallocated special type has no encoding, so it is rejected instead of
                // written.
                throw new CborException("Unallocated special type");
            case IEEE_754_HALF_PRECISION_FLOAT:
                if (!(dataItem instanceof HalfFloatItem)) {
                    throw new CborException("Wrong data item type");
                }
                halfFloatEncoder.encodeFloat((HalfFloatItem) dataItem);
                break;
            case IEEE_754_SINGLE_PRECISION_FLOAT:
                if (!(dataItem instanceof SingleFloatItem)) {
                    throw new CborException("Wrong data item type");
                }
                singleFloatEncoder.encodeFloat((SingleFloatItem) dataItem);
                break;
            case IEEE_754_DOUBLE_PRECISION_FLOAT:
                if (!(dataItem instanceof DoubleFloatItem)) {
                    throw new CborException("Wrong data item type");
                }
                doubleFloatEncoder.encodeFloat((DoubleFloatItem) dataItem);
                break;
        }
    }
}
