/*
 * Wraps a string element as typed content whose content type is always ContentTypes.TEXT.
 */
package unnamed;

public class TextContent implements TypedContent {
    private final static ElementIdentifier CONTENT_TYPE = ContentTypes.TEXT;
    private final StringElement content;

    @Override
    public DataElement getContent() {
        return content;
    }

    @Override
    public ElementIdentifier getContentType() {
        return CONTENT_TYPE;
    }

    public TextContent(StringElement content) {
        this.content = content;
    }

    /**
     * Builds the wrapped element from a plain Java string through DefaultStringElement.
     */
    public TextContent(String s) {
        content = new DefaultStringElement(s);
    }
}
