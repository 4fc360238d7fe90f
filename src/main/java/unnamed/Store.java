/*
 * An in-memory byte cache. `append` grows the stored array by copying it, `read` serves bytes from
 * a given offset, and `complete` records that no more data is expected. `data` is swapped for a
 * new array on each append and is volatile, so readers see the latest array.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * {@link ByteCache} that stores all bytes in memory.
 */
public class Store implements ByteCache {
    private volatile boolean completed;
    private volatile byte[] data;

    public Store() {
        this(new byte[0]);
    }

    public Store(byte[] data) {
        this.data = NativeAnimatedModule18.checkNotNull(data);
    }

    @Override
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        // An offset at or past the end returns -1 to mean no more data; with 10 bytes stored,
        // offset 10 gives -1.
        if (offset >= data.length) {
            return -1;
        }
        if (offset > 2147483647L) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        // Reads at most `length` bytes, fewer if less remain: with 10 bytes, offset 7 and length 5
        // give 3 bytes.
        return new ByteArrayInputStream(data, (int) offset, data.length - (int) offset).read(buffer, 0, length);
    }

    @Override
    public long available() throws ProxyCacheException {
        // Reports the total number of bytes stored, not what remains after any offset.
        return data.length;
    }

    @Override
    public void append(byte[] newData, int length) throws ProxyCacheException {
        NativeAnimatedModule18.checkNotNull(data);
        // `length` must lie between 0 and `newData.length`.
        NativeAnimatedModule18.checkArgument(length >= 0 && length <= newData.length);
        // `copyOf` pads with zeros and `arraycopy` fills that tail; 4 stored bytes plus length 3
        // give a 7-byte array whose last 3 come from `newData[0..2]`.
        byte[] appended = Arrays.copyOf(data, data.length + length);
        System.arraycopy(newData, 0, appended, data.length, length);
        data = appended;
    }

    @Override
    public void complete() {
        completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void close() throws ProxyCacheException {}
}
