/*
 * Mutable holder of Jackson coercion settings whose setters write straight into fields inherited
 * from BaseCoercionConfig and return this so calls can be chained. copy builds a new builder from
 * this one through the base class's copying constructor.
 */
package unnamed;

import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;

import java.io.Serializable;

/**
 * Mutable builder for {@link BaseCoercionConfig} instances
 */
public class CoercionConfigBuilder extends BaseCoercionConfig
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public CoercionConfigBuilder() { }

    protected CoercionConfigBuilder(CoercionConfigBuilder src) { super(src); }

    public CoercionConfigBuilder copy() {
        return new CoercionConfigBuilder(this);
    }

    public CoercionConfigBuilder setCoercion(CoercionInputShape shape, CoercionAction action) {
        // The action is stored at the shape's enum ordinal, so coercionsByShape needs a slot for
        // every CoercionInputShape constant or this throws an index error.
        coercionsByShape[shape.ordinal()] = action;
        return this;
    }

    public CoercionConfigBuilder setAcceptBlankAsEmpty(java.lang.Boolean v) {
        acceptBlankAsEmpty = v;
        return this;
    }
}
