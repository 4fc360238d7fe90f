/*
 * Declares a seekable byte source with a length, reads into a caller's buffer, and close; each of
 * these can throw ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface CacheSource {

    long length() throws ProxyCacheException;

    void seek(long offset) throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
