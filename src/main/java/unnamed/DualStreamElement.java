/*
 * Declares a materializable data element that reports a size and offers two ways to open an input
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface DualStreamElement extends DataElement, MaterializableElement {
    int size();
    InputStream openInputStream() throws IOException;
    InputStream openStream() throws IOException;
}
