/*
 * Declares the required and optional key sets that an implementer reports.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider {
	Set<String> getRequiredKeys();
	Set<String> getOptionalKeys();
}
