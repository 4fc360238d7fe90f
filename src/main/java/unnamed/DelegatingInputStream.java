/*
 * Base for input streams that wrap another stream and keep an integer state fixed at construction,
 * able to pass a boolean flag down the chain.
 */
package unnamed;

import java.io.InputStream;

abstract class DelegatingInputStream extends InputStream {
    protected final InputStream wrapped;
    private int state;

    /**
     * For any wrapped stream that is not a FlaggedInputStream, the flag is silently dropped.
     */
    protected void forwardFlag(boolean flag) {
        InputStream inputStream = this.wrapped;
        if (inputStream instanceof FlaggedInputStream) {
            ((FlaggedInputStream) inputStream).setFlag(flag);
        }
    }

    int getState() {
        return this.state;
    }

    DelegatingInputStream(InputStream wrapped, int state) {
        this.wrapped = wrapped;
        this.state = state;
    }
}
