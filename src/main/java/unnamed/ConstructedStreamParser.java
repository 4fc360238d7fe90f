/*
 * Reads an element's content from an ElementParser as a segmented stream, either handing that
 * stream out for incremental reading or draining it into a ParsedStreamObject along with the
 * stream's trailing value. getTrailingValue reads from whichever stream was opened last.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class ConstructedStreamParser
    implements StreamBackedParser
{

    ConstructedStreamParser(ElementParser parser)
    {
        source = parser;
    }

    @Override
    public ParsedObject toParsedObject()
    {
        try
        {
            return loadObject();
        }
        catch (IOException e)
        {
            // The IOException is rethrown unchecked, with its message added to the text and the
            // exception kept as the cause.
            throw new ASN1ParsingException((new StringBuilder("IOException converting stream to byte array: ")).append(e.getMessage()).toString(), e);
        }
    }

    @Override
    public int getTrailingValue()
    {
        // currentStream is set only by openRawStream or openContentStream, so calling this before
        // either one dereferences null.
        return currentStream.trailingValue();
    }

    @Override
    public InputStream openRawStream()
        throws IOException
    {
        return currentStream = new SegmentedInputStream(source, true);
    }

    @Override
    public ParsedObject loadObject()
        throws IOException
    {
        return parse(source);
    }

    @Override
    public InputStream openContentStream()
        throws IOException
    {
        return currentStream = new SegmentedInputStream(source, false);
    }

    static ParsedStreamObject parse(ElementParser parser)
        throws IOException
    {
        // The trailing value is read only after readFully has drained the stream.
        SegmentedInputStream stream = new SegmentedInputStream(parser, false);
        return new ParsedStreamObject(StreamUtil.readFully(stream), stream.trailingValue());
    }

    private SegmentedInputStream currentStream;
    private ElementParser source;
}
