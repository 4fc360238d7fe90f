/*
 * Wraps a request input stream and reports a StreamAccess value through access().
 */
package unnamed;

import java.io.InputStream;

public interface StreamWrapper {
  StreamAccess access();

  InputStream wrap(InputStream requestStream);
}
