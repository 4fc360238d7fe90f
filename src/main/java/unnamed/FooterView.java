/*
 * Wraps an encoded value so that its primitive form is the octet data it holds. wrap passes
 * existing instances through, converts any other non-null object with OctetData.of, and returns
 * null for null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class FooterView extends EncodableObject {

    private OctetData delegate;

    @Override
    public PrimitiveObject toPrimitive() {
        return delegate;
    }

    @Nullable
    public static FooterView wrap(@Nullable Object obj){
        if (obj instanceof FooterView){
            return (FooterView) obj;
        }
        if (obj != null){
            return new FooterView(OctetData.of(obj));
        }
        return null;
    }

    public FooterView(EncodableValue value) {
        this.delegate = new EncodedOctetData(EncodingHelper.encode(value));
    }

    private FooterView(OctetData delegate) {
        this.delegate = delegate;
    }
}
