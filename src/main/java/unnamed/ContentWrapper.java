/*
 * Adapts an EncodedContent to WritableContent. writeTo writes its getEncoded() bytes unchanged,
 * and the type identifier is always Identifiers.CONTENT_TYPE. The ContentSource constructor wraps
 * that source's getContent() in a new EncodedContent.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

public class ContentWrapper
        implements WritableContent {
    private final EncodedContent content;

    @Override
    public void writeTo(OutputStream outStream)
            throws IOException, CMSException {
        outStream.write(content.getEncoded());
    }

    @Override
    public TypeIdentifier getAlgorithmIdentifier() {
        return Identifiers.CONTENT_TYPE;
    }

    @Override
    public Object getContent() {
        return content;
    }

    public ContentWrapper(ContentSource contentInfo) {
        this(new EncodedContent(contentInfo.getContent()));
    }

    public ContentWrapper(EncodedContent content) {
        this.content = content;
    }
}
