/*
 * Exposes the underlying EncodedPrimitive that an implementing object wraps and represents.
 */
package unnamed;

public interface Encodable
{
    EncodedPrimitive getDelegate();
}
