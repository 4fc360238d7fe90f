/*
 * Implements ValueFactory by mapping each Java value to a matching value node, using two shared
 * instances that differ only in how BigDecimal values are treated: the normalizing one strips
 * trailing zeros and the exact one keeps the scale. The primitive, boolean, text, binary and null
 * creators delegate to typed helpers such as numberValue, and each boxed overload first turns null
 * into the null value. Containers are built with this factory passed in, and POJOs and raw JSON
 * are both wrapped in a PojoValue.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public class ValueFactoryImpl
        implements Serializable, ValueFactory {
    private static final long serialVersionUID = 1L;

    /**
     * Same value that getMaxIndex returns as a literal.
     */
    protected static final int MAX_INDEX = 9999;

    private static final ValueFactoryImpl NORMALIZING_INSTANCE = new ValueFactoryImpl(false);

    private static final ValueFactoryImpl EXACT_INSTANCE = new ValueFactoryImpl(true);

    /**
     * The default is the normalizing instance, so BigDecimal values lose trailing zeros unless
     * getInstance(true) is used.
     */
    public static final ValueFactoryImpl DEFAULT = NORMALIZING_INSTANCE;

    // When set, BigDecimal values are kept as given instead of having trailing zeros stripped
    private final boolean exactBigDecimals;

    /**
     * Round-trips the value through an int cast: 2147483648L becomes -2147483648, which differs,
     * so the result is false, while 42L survives the cast and gives true.
     */
    protected boolean fitsInInt(long value) {
        return ((long) ((int) value)) == value;
    }

    public int getMaxIndex() {
        return 9999;
    }

    /**
     * Returns one of the two shared instances rather than allocating; their only instance state is
     * a final flag.
     */
    public static ValueFactoryImpl getInstance(boolean exact) {
        return exact ? EXACT_INSTANCE : NORMALIZING_INSTANCE;
    }

    public BooleanValue booleanValue(boolean value) {
        return value ? BooleanValue.trueValue() : BooleanValue.falseValue();
    }

    public NullValue nullValue() {
        return NullValue.getInstance();
    }

    public JsonNode absentNode() {
        return AbsentJsonNode.getInstance();
    }

    /**
     * No byte-specific node is used: a byte widens to an IntValue, as does a boxed Byte below,
     * unlike short, which keeps a ShortValue.
     */
    public NumericValue numberValue(byte b) {
        return IntValue.valueOf(b);
    }

    @Override
    public JsonNodeSerializerBase createNumber(Byte b) {
        if (b == null) {
            return nullValue();
        }
        return IntValue.valueOf(b.intValue());
    }

    public NumericValue numberValue(short s) {
        return ShortValue.valueOf(s);
    }

    @Override
    public JsonNodeSerializerBase createNumber(Short value) {
        if (value == null) {
            return nullValue();
        }
        return ShortValue.valueOf(value.shortValue());
    }

    public NumericValue numberValue(int i) {
        return IntValue.valueOf(i);
    }

    @Override
    public JsonNodeSerializerBase createNumber(Integer value) {
        if (value == null) {
            return nullValue();
        }
        return IntValue.valueOf(value.intValue());
    }

    public NumericValue numberValue(long value) {
        return LongValue.valueOf(value);
    }

    @Override
    public JsonNodeSerializerBase createNumber(Long l) {
        if (l == null) {
            return nullValue();
        }
        return LongValue.valueOf(l.longValue());
    }

    @Override // unnamed.ValueFactory
    public JsonNodeSerializerBase createNumber(BigInteger valueBigInteger) {
        if (valueBigInteger == null) {
            return nullValue();
        }
        return BigIntegerValue.valueOf(valueBigInteger);
    }

    public NumericValue numberValue(float f) {
        return FloatValue.valueOf(f);
    }

    @Override // unnamed.ValueFactory
    public JsonNodeSerializerBase createNumber(Float valueFloat) {
        if (valueFloat == null) {
            return nullValue();
        }
        return FloatValue.valueOf(valueFloat.floatValue());
    }

    public NumericValue numberValue(double d) {
        return DoubleValue.valueOf(d);
    }

    @Override
    public JsonNodeSerializerBase createNumber(Double d) {
        if (d == null) {
            return nullValue();
        }
        return DoubleValue.valueOf(d.doubleValue());
    }

    @Override
    public JsonNodeSerializerBase createNumber(BigDecimal valueBigDecimal) {
        if (valueBigDecimal == null) {
            return nullValue();
        }
        // In exact mode the value passes through untouched, keeping its scale, so 1.50 stays 1.50.
        if (this.exactBigDecimals) {
            return DecimalValue.valueOf(valueBigDecimal);
        }
        // Any zero, whatever its scale, such as 0.000, maps to the shared DecimalValue.ZERO before
        // stripping is tried.
        if (valueBigDecimal.signum() == 0) {
            return DecimalValue.ZERO;
        }
        try {
            valueBigDecimal = valueBigDecimal.stripTrailingZeros();
        } catch (ArithmeticException ignored) {
            // keep the value as given
        }
        // Stripping turns 1.500 into 1.5 and 1200 into 1.2E+3, so numerically equal inputs tend to
        // yield the same node.
        return DecimalValue.valueOf(valueBigDecimal);
    }

    public TextValue textValue(String str) {
        return TextValue.valueOf(str);
    }

    public BinaryValue binaryValue(byte[] data) {
        return BinaryValue.valueOf(data);
    }

    public BinaryValue binaryValue(byte[] data, int offset, int length) {
        return BinaryValue.valueOf(data, offset, length);
    }

    /**
     * The object is wrapped as is, with no conversion to nodes and no null check here.
     */
    @Override
    public JsonNodeSerializerBase createPojo(Object obj) {
        return new PojoValue(obj);
    }

    /**
     * Raw JSON takes the same PojoValue wrapper as any other object.
     */
    @Override
    public JsonNodeSerializerBase createRawJson(RawJson rawJson) {
        return new PojoValue(rawJson);
    }

    /**
     * Passes this factory into the new container, so a container made by the exact instance
     * receives the exact instance.
     */
    @Override
    public ListNode createListNode() {
        return new ListNode(this);
    }

    @Override
    public ListNode createListNode(int i) {
        // The int is handed to the ListNode constructor unchanged.
        return new ListNode(this, i);
    }

    @Override
    public ArrayNodeType createArrayNode() {
        return new ArrayNodeType(this);
    }

    public ValueFactoryImpl(boolean exactBigDecimals) {
        this.exactBigDecimals = exactBigDecimals;
    }

    /**
     * Subclasses calling this get the normalizing behaviour.
     */
    protected ValueFactoryImpl() {
        this(false);
    }

    @Override
    public JsonNodeSerializerBase createNull() {
        return nullValue();
    }

    /**
     * Delegating through numberValue means a subclass overriding a typed helper changes both entry
     * points.
     */
    @Override
    public JsonNodeSerializerBase createNumber(int i) {
        return numberValue(i);
    }

    @Override
    public JsonNodeSerializerBase createNumber(byte b) {
        return numberValue(b);
    }

    @Override
    public JsonNodeSerializerBase createBinary(byte[] data, int offset, int length) {
        return binaryValue(data, offset, length);
    }

    @Override
    public JsonNodeSerializerBase createNumber(double d) {
        return numberValue(d);
    }

    @Override
    public JsonNodeSerializerBase createNumber(float f) {
        return numberValue(f);
    }

    @Override
    public JsonNodeSerializerBase createNumber(long value) {
        return numberValue(value);
    }

    @Override
    public JsonNodeSerializerBase createBoolean(boolean value) {
        return booleanValue(value);
    }

    @Override
    public JsonNodeSerializerBase createText(String str) {
        return textValue(str);
    }

    @Override
    public JsonNodeSerializerBase createBinary(byte[] data) {
        return binaryValue(data);
    }

    @Override
    public JsonNodeSerializerBase createNumber(short s) {
        return numberValue(s);
    }
}
