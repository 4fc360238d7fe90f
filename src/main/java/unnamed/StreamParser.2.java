/*
 * Abstract parser that takes an InputStream through read(InputStream) and yields one parsed object
 * or a collection of them.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

public abstract class StreamParser {
    public abstract Object read() throws StreamParsingException;

    public abstract void read(InputStream to);

    public  abstract Collection readAll() throws StreamParsingException;
}
