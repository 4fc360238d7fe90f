/*
 * Interface that combines two parent types and adds a readObject method that may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataSource
    extends ViewOscillatorElevationSet, Http2ExchangeCodec
{
    ViewOscillatorElevationSet readObject() throws IOException;
}
