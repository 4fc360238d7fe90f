/*
 * Closeable reader contract: read by table, UUID and identifier into a builder; flush; set tag.
 */
package unnamed;

import java.io.Closeable;
import java.util.UUID;

public interface ByteArrayReader extends Closeable
{
    ReadResult read(String tableName, UUID uuid, IntBuffer identifier, BytesValueBuilder bytesInOutputStream) throws IllegalArgumentException;

    void flush();

    void setTag(String tag);
}
