/*
 * Builds a composite node holding exactly one BytePart, made from raw bytes, from a type code with
 * data, or from an integer written as text.
 */
package unnamed;

import java.math.BigInteger;

public class ByteKeyNode extends CompositeNode {
    public ByteKeyNode(byte[] bytes) {
        super(new Part[]{new BytePart(bytes)});
    }

    /**
     * The text goes through BigInteger, so malformed digits or a bad radix throw
     * NumberFormatException; the one-argument form uses base 10.
     */
    public ByteKeyNode(String s, int radix) {
        super(new Part[]{new BytePart(BigIntegerUtil.toByteArray(new BigInteger(s, radix)))});
    }

    public ByteKeyNode(String s) {
        this(s, 10);
    }

    public ByteKeyNode(int termType, byte[] termData) {
        super(new Part[]{new BytePart(termType, termData)});
    }
}
