/*
 * Wraps a parsed content-info record whose content must parse as compressed data. Its encapsulated
 * payload is decompressed through an ExpanderProvider chosen by the compression algorithm. Byte
 * and stream input are first parsed by ContentReader, and every constructor funnels into the one
 * that takes a record. Malformed content fails in the constructor, not later.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

public class CmsSignedDataHolder
    implements ByteEncodable
{
    ContentInfoRecord contentInfo;

    CompressedContent signedData;

    public ContentInfoRecord getContentInfo()
    {
        return contentInfo;
    }

    @Override
    public byte[] getEncoded()
        throws IOException
    {
        return contentInfo.getEncoded();
    }

    public ObjectIdentifier getContentType()
    {
        return contentInfo.getContentType();
    }

    public CmsSignedDataHolder(byte[] input)
        throws CMSException
    {
        // Parses the bytes into a record, then validates it in the record constructor.
        this(ContentReader.readFromBytes(input));
    }
    public CmsSignedDataHolder(InputStream input)
        throws CMSException
    {
        this(ContentReader.readFromStream(input));
    }

    /**
     * @param contentInfo the parsed content info
     * @throws CMSException if the content is not correctly encoded.
     */
    public CmsSignedDataHolder(ContentInfoRecord contentInfo)
        throws CMSException
    {
        this.contentInfo = contentInfo;

        try
        {
            // A cast or argument exception here means the content is not compressed data, and it
            // is reported as CMSException.
            signedData = CompressedContent.getInstance(contentInfo.getContent());
        }
        catch (ClassCastException e)
        {
            throw new CMSException("Malformed content.", e);
        }
        catch (IllegalArgumentException e)
        {
            throw new CMSException("Malformed content.", e);
        }
    }

    public TypedContentStream getDigestAlgorithmAndStream(ExpanderProvider digProvider)
    {
        ContentInfoRecord digestOidb = signedData.getEncapsulatedContent();
        // The encapsulated content must be an octet string, or this cast throws
        // ClassCastException.
        OctetStringData algOid = (OctetStringData)digestOidb.getContent();

        // Returns the stream without reading it, so decompression happens as the caller reads.
        InputStream dOut = digProvider.get(signedData.getCompressionAlgorithm()).getInputStream(algOid.getOctetStream());

        return new TypedContentStream(digestOidb.getContentType(), dOut);
    }

    public byte[] getContentBytes(ExpanderProvider digProvider)
        throws CMSException
    {

        OctetStringData algOid = (OctetStringData)signedData.getEncapsulatedContent().getContent();
        InputStream dIn = digProvider.get(signedData.getCompressionAlgorithm()).getInputStream(algOid.getOctetStream());

        try
        {
            // Reads the whole decompressed payload into memory. A read failure is wrapped in
            // CMSException.
            return ContentReader.streamToBytes(dIn);
        }
        catch (IOException e)
        {
            throw new CMSException("exception reading compressed stream.", e);
        }
    }

    public ObjectIdentifier getSignerInfos()
    {
        // Returns the content type of the encapsulated content.
        return signedData.getEncapsulatedContent().getContentType();
    }
}
