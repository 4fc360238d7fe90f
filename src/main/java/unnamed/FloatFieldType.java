/*
 * Converts field entries into Float values or float arrays, and turns a Float, float[] or Float[]
 * back into bytes. Both directions use the entry's or caller's byte order.
 */
package unnamed;

import org.apache.sanselan.ImageWriteException;

/**
 * Float field type.
 *
 */
public class FloatFieldType extends BaseFieldType {
    /**
     * Instantiate this type.
     */
    public FloatFieldType() {
        super(11, 4, "Float");
    }

    @Override
    public Object getValue(FieldEntry entry) {
        // Joins this type's name with the entry's tag name in parentheses, and passes that label
        // to the converters.
        String fieldName = (super.name
                    + " (" + entry.tag.name + ")");
        // Only a count of exactly one reads valueBytes as a single Float. Any other count, zero
        // included, reads count floats from getRawBytes starting at offset 0.
        if (entry.count == 1) {
            //single value
            float singleFloat = toFloat(fieldName, entry.valueBytes, entry.byteOrder);
            return new Float(singleFloat);
        } else {
            return toFloatArray(fieldName, getRawBytes(entry), 0,
                    entry.count, entry.byteOrder);
        }
    }

    @Override
    public byte[] toBytes(Object o, int byteOrder) throws ImageWriteException {
        if (o instanceof Float) {
            float float1 = ((Float) o).floatValue();
            return floatToBytes(float1, byteOrder);
        } else if (o instanceof float[]) {
            float[] floats = (float[]) o;
            return floatsToBytes(floats, byteOrder);
        } else if (o instanceof Float[]) {
            Float[] floatObjects = (Float[]) o;
            int length = floatObjects.length;
            float[] floats = new float[length];
            for (int i = 0; i < length; i++) {
                // Unboxing throws NullPointerException if an element of the Float[] is null.
                floats[i] = floatObjects[i];
            }
            return floatsToBytes(floats, byteOrder);
        } else {
            // Any other type, null included, fails the instanceof checks and ends here.
            throw new ImageWriteException("Invalid data: " + o
                    + " (" + ObjectTypes.getTypeName(o) + ")");
        }
    }

}
