/*
 * Supplies a map of string header names to values on request.
 */
package unnamed;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders();
}
