/*
 * Checked exception that either wraps another exception as its cause or carries none.
 */
package unnamed;

public class DefaultHttpClientConnection extends Exception {
    public DefaultHttpClientConnection(Exception exception) {
        super(exception);
    }

    public DefaultHttpClientConnection() {
    }
}
