package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Counts bytes only through read() and skip(). Inherited bulk read() loops over read(), so it is
 * counted too. Mark and reset keep InputStream defaults.
 */
public class ByteCountingInputStream extends InputStream {
  private final InputStream in;
  private long bytesRead = 0;
  public ByteCountingInputStream(final InputStream in) {
    this.in = in;
  }
  @Override
  public int read() throws IOException {
    final int ch = this.in.read();
    this.bytesRead++;
    return ch;
  }

  @Override
  public long skip(final long n) throws IOException {
    final long len = this.in.skip(n);
    this.bytesRead += n;
    return len;
  }
  /** {@inheritDoc} */
  @Override
  public int available() throws IOException {
    return this.in.available();
  }
  /** {@inheritDoc} */
  @Override
  public void close() throws IOException{
    this.in.close();
  }
  public long getBytesRead() {
    return this.bytesRead;
  }
}
