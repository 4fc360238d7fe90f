/*
 * Reads an object identifier and then a content object from an ObjectReader, in that order, and
 * parses the content on request with a version chosen by the caller.
 */
package unnamed;

import java.io.IOException;

public class IdentifiedContent {
    private ObjectId identifier;
    private ContentData content;

    public IdentifiedContent(ObjectReader data) throws IOException {
        identifier = (ObjectId) data.readObject();
        content = (ContentData) data.readObject();
    }

    public ObjectId getIdentifier() {
        return identifier;
    }

    public ParsedContent getContent(int version) throws IOException {
        // Content that was read as null yields null instead of being parsed.
        if (content != null) {
            return ContentParser.parse(content, version);
        }

        return null;
    }
}
