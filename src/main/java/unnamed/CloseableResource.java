/*
 * Attachable resource whose open method yields a Resource or throws IOException.
 */
package unnamed;

import java.io.IOException;

public interface CloseableResource extends Resource, Attachable {

    Resource open() throws IOException;
}
