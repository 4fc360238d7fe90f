/*
 * Abstract two-way conversion between a TagContextModel and bytes, with each direction reporting
 * failure through its own OpenCensus exception.
 */
package unnamed;

import io.opencensus.tags.propagation.TagContextDeserializationException;
import io.opencensus.tags.propagation.TagContextSerializationException;

public abstract class TagContextCodec
{
    public abstract TagContextModel fromBytes(byte[] bytes) throws TagContextDeserializationException;

    public abstract byte[] toBytes(TagContextModel tags) throws TagContextSerializationException;
}
