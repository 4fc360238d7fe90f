/*
 * Base class that keeps an OutputStream for subclasses to work with.
 */
package unnamed;

import java.io.OutputStream;

public abstract class OutputStreamHolder {

    protected OutputStream outputStream;

    public OutputStreamHolder(OutputStream out) {
        this.outputStream = out;
    }

    public abstract OutputStream getOutputStream();
}
