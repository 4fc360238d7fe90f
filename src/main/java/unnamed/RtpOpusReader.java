/*
 * Opens a file output stream after passing File and String targets through the shared helper's
 * getJSHierarchy, which may throw IllegalPathException. A FileDescriptor is used directly.
 */
package unnamed;

import bytedance.io.exception.IllegalPathException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class RtpOpusReader extends FileOutputStream {
  private static final tweendefault helper = tweendefault.getJSHierarchy();

  public RtpOpusReader(File file) throws FileNotFoundException, IllegalPathException {
    this(helper.getJSHierarchy(file), false);
  }

  public RtpOpusReader(File file, boolean append) throws FileNotFoundException, IllegalPathException {
    super(helper.getJSHierarchy(file), append);
  }

  public RtpOpusReader(String str) throws FileNotFoundException, IllegalPathException {
    this(str, false);
  }

  public RtpOpusReader(String str, boolean append) throws FileNotFoundException, IllegalPathException {
    // A null path is passed on as null rather than wrapped, so the File constructor chain handles
    // it.
    this(str != null ? new defaultonFlushComplete(str) : null, append);
  }

  /**
   * This is the only constructor that does not go through the helper.
   */
  public RtpOpusReader(FileDescriptor descriptor) {
    super(descriptor);
  }
}
