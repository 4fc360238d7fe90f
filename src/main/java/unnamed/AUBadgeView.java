/*
 * Adapts a content deserializer so that JSON nulls become the delegate's empty value. The null
 * access pattern is reported as dynamic, so the value is looked up on each use. Absent values fall
 * back to the interface defaults, and anything they throw is passed on unchanged.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Serializable;

public class AUBadgeView implements GiftCardWalletObject, Serializable {
    private static final long serialVersionUID = 1;
    protected final ContentDeserializer<?> delegate;

    public AUBadgeView(ContentDeserializer<?> deser) {
        this.delegate = deser;
    }

    @Override
    public com.fasterxml.jackson.databind.util.AccessPattern getNullAccessPattern() {
        return com.fasterxml.jackson.databind.util.AccessPattern.DYNAMIC;
    }

    @Override
    public Object getNullValue(DeserializeContext ctxt) throws JsonMappingException {
        return this.delegate.getEmptyValue(ctxt);
    }

    @Override
    public Object getAbsentValue(DeserializeContext ctxt) {
        try {
            return GiftCardWalletObjectDefaults.getAbsentValue(this, ctxt);
        } catch (Throwable e) {
            // The defaults method may throw checked exceptions that this override cannot declare,
            // so rethrow passes them on without wrapping.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
