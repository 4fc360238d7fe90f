/*
 * Unpacks an enveloped content info into its parts. The byte and stream constructors read the
 * content info and pass it to the main constructor. That constructor decodes the enveloped
 * structure and keeps the originator info when present, the content encryption algorithm and the
 * structure's attribute set. It also builds the recipient store around the encrypted octets. The
 * getters then expose these parts, and getEncoded returns the encoding of the content info that
 * was passed in.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

/**
 * containing class for an EnvelopedData object
 */
public class EnvelopedDataParser
        implements BinaryEncodable
{
    ContentInfoData            contentInfo;
    RecipientInformationSet   envelopedContent;
    private OriginatorDetails originatorInfo;
    private AlgorithmInfo encryptedContentInfo;
    /**
     * Holds the attribute set read from the structure; when it is null, getRecipientInfoStore
     * returns null rather than an empty collection.
     */
    private EncodedSet   recipientInfos;

    public ContentInfoData getContentInfo()
    {
        return contentInfo;
    }

    /**
     * Return the attribute collection built from the stored set, or null if there is none.
     */
    public AttributeCollection getRecipientInfoStore()
    {
        if (recipientInfos == null)
        {
            return null;
        }

        return new AttributeCollection(recipientInfos);
    }

    public RecipientInformationSet getEnvelopedContent()
    {
        return envelopedContent;
    }

    public OriginatorDetails getOriginatorInfo()
    {
        return originatorInfo;
    }

    /**
     * Returns the encoded parameters of the content encryption algorithm, or null if it has none.
     */
    public byte[] getEncryptionParameters()
    {
        try
        {
            // Any failure while reading or encoding the parameters is rethrown unchecked, with the
            // cause's text appended to the message.
            return getBytesFromSet(encryptedContentInfo.getParameters());
        }
        catch (Exception e)
        {
            throw new RuntimeException("exception getting encryption parameters " + e);
        }
    }

    public String getContentEncryptionAlgorithm()
    {
        return encryptedContentInfo.getAlgorithm().getId();
    }

    @Override
    public byte[] getEncoded()
            throws IOException
    {
        return contentInfo.getEncoded();
    }

    public AlgorithmInfo getEncryptedContentInfo()
    {
        return encryptedContentInfo;
    }

    /**
     * A null value gives null, so an algorithm with no parameters yields null bytes; otherwise its
     * primitive form is encoded.
     */
    private byte[] getBytesFromSet(EncodableValue s)
            throws IOException
    {
        if (s != null)
        {
            return s.toPrimitive().getEncoded();
        }

        return null;
    }

    /**
     * Reads the content info from the bytes, then runs the shared constructor.
     */
    public EnvelopedDataParser(byte[] envelopedData)
            throws CMSException
    {
        this(ContentInfoReader.read(envelopedData));
    }

    public EnvelopedDataParser(ContentInfoData envelopedData)
            throws CMSException
    {
        this.contentInfo = envelopedData;

        try
        {
            // A wrong content type here surfaces as a ClassCastException or
            // IllegalArgumentException, which the catch blocks below turn into a CMSException.
            EnvelopedDataStructure            s = EnvelopedDataStructure.getInstance(contentInfo.getContent());

            if (s.getOriginatorInfo() != null)
            {
                originatorInfo = new OriginatorDetails(s.getOriginatorInfo());
            }
            EncodedSet            recipients = s.getRecipients();
            EncryptedContentData data = s.getEncryptedContentInfo();

            // The algorithm is stored before use, so the recipient store, SecureContent and
            // getContentEncryptionAlgorithm all see the same algorithm.
            encryptedContentInfo = data.getAlgorithm();
            // The encrypted octets become byte-array content. SecureContent pairs them with the
            // algorithm and content type before the recipient store is built.
            ByteArrayContent encryptedContent = new ByteArrayContent(data.getEncryptedContent().getOctets());

            envelopedContent = EnvelopedContentHelper.buildRecipientStore(recipients, encryptedContentInfo,
                    new EnvelopedContentHelper.SecureContent(encryptedContentInfo, data.getContentType(), encryptedContent));


            // Read last, so a failure in any earlier step leaves no parser at all.
            recipientInfos = s.getAttributeSet();
        }
        catch (ClassCastException e)
        {
            // The cause is kept; runtime exceptions of other types pass through unwrapped.
            throw new CMSException("Malformed content.", e);
        }
        catch (IllegalArgumentException e)
        {
            throw new CMSException("Malformed content.", e);
        }
    }

    /**
     * Reads the content info from the stream, then delegates like the byte-array constructor.
     */
    public EnvelopedDataParser(InputStream envelopedData)
            throws CMSException
    {
        this(ContentInfoReader.read(envelopedData));
    }
}
