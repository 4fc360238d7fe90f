package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.AccessPattern;

import java.io.IOException;

/**
 * 一部分 实现 通用 标量 解析器
 */
public abstract class ScalarDeserializerBase<T> extends StandardDeserializer<T> {
    private static final long serialVersionUID = 1L;

    /*
    /**********************************************************
    /* Life-cycle, construction
    /**********************************************************
     */

    /**
     * @param vc Nominal type supported, usually declared type of
     *  property
     */
    protected ScalarDeserializerBase(Class<?> vc) {
        super(vc);
    }

    protected ScalarDeserializerBase(JavaType valueType) {
        super(valueType);
    }

    protected ScalarDeserializerBase(ScalarDeserializerBase<?> src) {
        super(src);
    }

    @Override
    public LogicalType logicalType() { return LogicalType.OtherScalar; }

    /**
     * 标量 固定 返回 FALSE
     */
    @Override
    public java.lang.Boolean supportsUpdate(DeserializationSettings config) {
        // Scalars cannot be updated in place, so merging into an existing value is never offered.
        return java.lang.Boolean.FALSE;
    }

    /**
     * An explicit null maps to null, and empty input maps to one constant value.
     */
    @Override
    public AccessPattern getNullAccessPattern() { return AccessPattern.ALWAYS_NULL; }
    @Override
    public AccessPattern getEmptyAccessPattern() { return AccessPattern.CONSTANT; }

    @Override
    public Object deserializeWithType(JsonParser p, ReadContext ctxt,
                                 TypedValueReader typeDeserializer)
            throws IOException {
        // Let's re-route calls to the type deserializer
        return typeDeserializer.readTypedScalar(p, ctxt);
    }

    @Override
    public T deserializeInto(JsonParser p, ReadContext ctxt, T intoValue)
            throws IOException {
        // By default will do trivial no-nonsense delegation; can be overridden
        ctxt.handleUnsupportedUpdate(this);
        // intoValue is never touched. The context is told the update is unsupported, then a new
        // value is read and returned.
        return deserialize(p, ctxt);
    }
}
