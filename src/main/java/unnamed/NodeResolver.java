/*
 * Declares a single way to produce a ClockNode from the two given inputs, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface NodeResolver {
    ClockNode resolve(FirstPartyScopes firstPartyScopes, CalculateDistanceAPI calculateDistanceAPI) throws IOException;
}
