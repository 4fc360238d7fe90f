/*
 * Contract for building value nodes from Java values: scalars, text, binary data, raw JSON and
 * arbitrary objects, plus two kinds of empty container.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface ValueFactory {
    JsonNodeSerializerBase createNull();

    JsonNodeSerializerBase createNumber(int i);

    JsonNodeSerializerBase createNumber(byte b);

    /**
     * Takes the length bytes starting at offset rather than the whole array.
     */
    JsonNodeSerializerBase createBinary(byte[] data, int offset, int length);

    JsonNodeSerializerBase createNumber(double d);

    JsonNodeSerializerBase createNumber(float f);

    JsonNodeSerializerBase createNumber(long value);

    JsonNodeSerializerBase createBoolean(boolean value);

    JsonNodeSerializerBase createText(String str);

    JsonNodeSerializerBase createBinary(byte[] data);

    JsonNodeSerializerBase createNumber(short s);

    /**
     * Raw JSON has its own entry point, though the implementation in this code wraps it the same
     * way as createPojo.
     */
    JsonNodeSerializerBase createRawJson(RawJson rawJson);

    JsonNodeSerializerBase createNumber(BigDecimal bigDecimal);

    JsonNodeSerializerBase createNumber(BigInteger bigInteger);

    /**
     * Boxed overloads may receive null; the implementation in this code maps null to the null
     * value instead of a number.
     */
    JsonNodeSerializerBase createNumber(Long l);

    JsonNodeSerializerBase createNumber(Short value);

    JsonNodeSerializerBase createNumber(Integer value);

    JsonNodeSerializerBase createNumber(Byte b);

    JsonNodeSerializerBase createNumber(Float f);

    JsonNodeSerializerBase createNumber(Double d);

    JsonNodeSerializerBase createPojo(Object obj);

    ListNode createListNode();

    ListNode createListNode(int i);

    ArrayNodeType createArrayNode();
}
