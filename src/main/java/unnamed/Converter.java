/*
 * Turns a Source into an Element, given another Element, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Converter<T, I> {

    Element convert(Source<T> toConverted, Element utility) throws IOException;

}
