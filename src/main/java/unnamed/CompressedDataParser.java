/*
 * Parses compressed content from a byte array or stream, whose shared header parsing is done by
 * the StreamParser base and exposed as contentInfo. getContent then returns the inner content type
 * with a stream over its octets, wrapped by a digest calculator chosen from the wrapper's
 * algorithm.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

public class CompressedDataParser
    extends StreamParser
{
    public CompressedDataParser(
        byte[] data)
        throws CMSException
    {
        this(new ByteArrayInputStream(data));
    }

    public CompressedDataParser(
        InputStream input)
        throws CMSException
    {
        super(input);
    }

    public ContentResult getContent(DigestCalculatorProvider calculatorProvider)
        throws CMSException
    {
        try
        {
            // 16 is the ASN.1 SEQUENCE tag
            ContentSourceWrapper contentSourceWrapper = new ContentSourceWrapper((ContentSource) contentInfo.getContent(16));

            final ContentStream cont = contentSourceWrapper.getContentStream();

            final DigestCalculator digestCalculator = calculatorProvider.get(contentSourceWrapper.getAlgorithm());

            // 4 is the ASN.1 OCTET STRING tag
            AlgorithmIdentifier algorithmIdentifier = (AlgorithmIdentifier) cont.getContent(4);
            // The caller reads through the calculator's stream, not the raw octet stream; any
            // IOException along this path is rethrown as CMSException.
            return new ContentResult(cont.getContentType(), digestCalculator.getInputStream(algorithmIdentifier.getOctetStream()));
        }
        catch (IOException e)
        {
            throw new CMSException("IOException reading compressed content.", e);
        }
    }
}
