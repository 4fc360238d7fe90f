/*
 * Tag container built either from a raw byte array or from a tag input stream, with a parse
 * context made from a registry and a config.
 */
package unnamed;

import java.io.IOException;

public class StackElementTag extends TagContainer
{
    public StackElementTag(byte[] data, TagTypeRegistry tagTypeRegistry, TagConfig config)
    {
        super(data, new TagParseContext(tagTypeRegistry, config));
    }

    public StackElementTag(TagInputStream in) throws IOException
    {
        // Both the registry and the config come from the stream's own config.
        super(in, new TagParseContext(in.getConfig().getTagTypeRegistry(), in.getConfig()));
    }
}
