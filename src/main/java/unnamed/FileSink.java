/*
 * Declares a single callback that takes a file, a string and an int.
 */
package unnamed;

import java.io.File;

public interface FileSink {
    void write(File file, String str, int i);
}
