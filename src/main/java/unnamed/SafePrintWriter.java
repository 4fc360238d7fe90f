/*
 * PrintWriter whose Writer and OutputStream constructors pass straight to the superclass. Its path
 * and File constructors first go through a PathOpener shared by all instances. Those constructors
 * declare IllegalPathException on top of PrintWriter's own exceptions.
 */
package unnamed;

import bytedance.io.exception.IllegalPathException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class SafePrintWriter extends PrintWriter {
    private static final PathOpener opener = PathOpener.getInstance();

    public SafePrintWriter(Writer out) {
        super(out);
    }

    public SafePrintWriter(Writer out, boolean autoFlush) {
        super(out, autoFlush);
    }

    public SafePrintWriter(OutputStream out) {
        super(out);
    }

    public SafePrintWriter(OutputStream out, boolean autoFlush) {
        super(out, autoFlush);
    }

    public SafePrintWriter(String path) throws FileNotFoundException, IllegalPathException {
        super(opener.open(path));
    }

    public SafePrintWriter(String path, String csn)
            throws FileNotFoundException, UnsupportedEncodingException, IllegalPathException {
        // csn names the charset. An unknown name raises UnsupportedEncodingException from
        // PrintWriter, after the opener has already been called.
        super(opener.open(path), csn);
    }

    public SafePrintWriter(File openFile) throws FileNotFoundException, IllegalPathException {
        super(opener.open(openFile));
    }

    public SafePrintWriter(File openFile, String csn)
            throws FileNotFoundException, UnsupportedEncodingException, IllegalPathException {
        super(opener.open(openFile), csn);
    }
}
