/*
 * Supplies circular-reveal strategies by index while itself also being one.
 */
package unnamed;

import java.io.IOException;

public interface RevealStrategyProvider extends CircularRevealHelperStrategy {
    CircularRevealHelperStrategy get(int index) throws IOException;
}
