/*
 * Turns a Double, double[] or Double[] into bytes in the given byte order by converting it to
 * primitives and passing it to the inherited writers; any other value is rejected with
 * ImageWriteException.
 */
package unnamed;

import org.apache.sanselan.ImageWriteException;

public class DoubleParamWriter extends NumberParamWriter {
    public DoubleParamWriter() {
        super(12, 8, "Double");
    }

    @Override
    public byte[] getBytes(Object o, int byteOrder)
            throws ImageWriteException {
        if (o instanceof Double) {
            Double d = (Double) o;
            double D = d.doubleValue();
            return writeDouble(D, byteOrder);
        } else if (o instanceof double[]) {
            double[] d = (double[]) o;
            return writeDoubleArray(d, byteOrder);
        } else if (o instanceof Double[]) {
            // Boxed arrays are unboxed one element at a time; a null element fails with
            // NullPointerException, not ImageWriteException.
            Double[] d = (Double[]) o;
            double[] D = new double[d.length];
            for (int i = 0; i < D.length; i++)
                D[i] = d[i].doubleValue();
            return writeDoubleArray(D, byteOrder);
        } else {
            throw new ImageWriteException("Invalid data: " + o + " ("
                    + ValueDescriber.describe(o) + ")");
        }
    }

    @Override
    public Object readValue(FieldEntry entry) {
        return "?";
    }
}
