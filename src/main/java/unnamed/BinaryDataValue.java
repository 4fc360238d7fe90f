/*
 * Thin subclass of BinaryData that passes both constructors' arguments unchanged to the
 * superclass.
 */
package unnamed;

public class BinaryDataValue extends BinaryData {
    BinaryDataValue(byte[] bytes, boolean flag) {
        super(bytes, flag);
    }

    public BinaryDataValue(String text) {
        super(text);
    }
}
