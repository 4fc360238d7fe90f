/*
 * Wraps an InputStream as CMS content that can be used exactly once. getContent, getInputStream
 * and write all pass through markConsumed, so a second call to any of them throws
 * IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

class CmsProcessableInputStream
        implements CmsProcessable, CmsReadable {
    private boolean consumed = false;
    private InputStream inputStream;

    public CmsProcessableInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public Object getContent() {
        return getInputStream();
    }

    @Override
    public InputStream getInputStream() {
        markConsumed();
        return this.inputStream;
    }

    @Override
    public void write(final OutputStream outputStream) throws IOException, CMSException {
        markConsumed();
        try {
            StreamUtil.pipeAll(this.inputStream, outputStream);
        } finally {
            // The stream is closed even when piping fails.
            this.inputStream.close();
        }
    }

    private void markConsumed() {
        // Synchronized so two threads cannot both see consumed as false and read the stream
        // together.
        synchronized (this) {
            if (this.consumed) {
                throw new IllegalStateException("CMSProcessableInputStream can only be used once");
            }
            this.consumed = true;
        }
    }
}
