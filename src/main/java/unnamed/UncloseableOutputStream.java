package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that forwards writes to the wrapped stream but refuses to be closed:
 * {@link #close()} always throws, so the wrapped stream has to be closed by its owner.
 */
public class UncloseableOutputStream extends FilterOutputStream {

  public UncloseableOutputStream(OutputStream out) {
    super(out);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    // Passes the whole range to the wrapped stream in one call, instead of FilterOutputStream's
    // default of writing byte by byte.
    out.write(b, off, len);
  }

  @Override
  public void close() {
    throw new RuntimeException("close() called on UncloseableOutputStream");
  }
}
