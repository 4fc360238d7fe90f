/*
 * Supplies parsed content as a collection of items or as a single value.
 */
package unnamed;

import java.util.Collection;

import org.bouncycastle.util.StreamParsingException;

public interface ParsingSource
{
    Collection getItems()
        throws StreamParsingException;

    Object getValue()
        throws StreamParsingException;
}
