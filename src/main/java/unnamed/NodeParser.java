/*
 * Single-method contract that parses one ParsedNode from a ScopedInput.
 */
package unnamed;

import java.io.IOException;

public interface NodeParser {
    ParsedNode parse(ScopedInput scopes) throws IOException;
}
