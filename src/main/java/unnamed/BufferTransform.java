/*
 * Declares a named byte-buffer transform that is initialized, applied and reset.
 */
package unnamed;

public interface BufferTransform
{
    int getSize();

    void init(boolean owner, TransformParameters value);

    String getName();

    int transform(byte[] buffer, int offset, byte[] bogus, int first);

    void reset();

}
