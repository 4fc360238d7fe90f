/*
 * Decodes a field entry's bytes into an Integer or an int array, and encodes Integer, int[] or
 * Integer[] values back into bytes in a given byte order, through the conversion helpers it
 * inherits.
 */
package unnamed;

import org.apache.sanselan.ImageWriteException;

public class EnumValueTagInfo extends BaseFieldType {
    public EnumValueTagInfo(int tag, String name) {
        super(tag, 4, name);
    }

    @Override
    public Object getValue(FieldEntry path) {
        // A single value is decoded from valueBytes and boxed; the label joining this type's name
        // with the tag's name goes to the converter.
        if (path.count == 1) {
            return Integer.valueOf(toInt(name + " ("
                    + path.tag.name + ")",
                    path.valueBytes, path.byteOrder));
        }
        // For any other count, count values are decoded from readBytes' result, starting at offset
        // 0.
        return toIntArray(name + " ("
                    + path.tag.name + ")",
                readBytes(path), 0,
                path.count, path.byteOrder);
    }

    @Override
    public byte[] encodeValue(Object object, int byteOrder)
        throws ImageWriteException {
        if (object instanceof Integer) {
            Integer integer = (Integer) object;
            int[] data;
            data = new int[1];
            data[0] = integer.intValue();
            return toBytes(data, byteOrder);
        } else if (object instanceof int[]) {
            int[] data = (int[]) object;
            return toBytes(data, byteOrder);
        } else if (object instanceof Integer[]) {
            Integer[] array = (Integer[]) object;
            int length = array.length;
            int[] data;
            data = new int[length];
            int j = 0;
            while (j < length) {
                // A null element throws NullPointerException here.
                data[j] = array[j].intValue();
                ++j;
            }
            return toBytes(data, byteOrder);
        }
        // Null and every other type end here.
        throw new ImageWriteException("Invalid data: " + object + " ("
                + TypeDescriber.describe(object) + ")");
    }
}
