/*
 * Represents content that carries only a setOnTouchImageViewListener value and no data: the stream
 * and object accessors return null, and the write method leaves the given stream untouched.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

public class _doRefreshCpu implements CmsTypedContent, TEVideoUtils {

    private final setOnTouchImageViewListener getAuthRequestContext;

    @Override
    public setOnTouchImageViewListener getJSHierarchy() {
        return this.getAuthRequestContext;
    }

    public _doRefreshCpu(setOnTouchImageViewListener setontouchimageviewlistener) {
        this.getAuthRequestContext = setontouchimageviewlistener;
    }

    /**
     * Uses the value held in isOnTTPlayer.getAuthRequestContext as the default.
     */
    public _doRefreshCpu() {
        this(isOnTTPlayer.getAuthRequestContext);
    }

    @Override
    public InputStream isCompatVectorFromResourcesEnabled() {
        return null;
    }

    /**
     * Writes nothing, so callers receive zero bytes.
     */
    @Override
    public void setCustomHttpHeaders(OutputStream outputStream) throws IOException, CMSException {
    }

    @Override
    public Object setCustomHttpHeaders() {
        return null;
    }
}
