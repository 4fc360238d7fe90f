package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

public class EnvelopedMessageParser extends ContentInfoReader
{
    private AttributeStore certificates = null;
    /**
     * Lets a missing set be remembered, so a parser without it is asked only once rather than on
     * every call.
     */
    private boolean certificatesPending = true;
    EnvelopedDataReader parser;
    private OriginatorDetails originator;
    private AlgorithmSpec envelope;
    RecipientStore recipientStore;

    /**
     * Reads the set from the parser on the first call and caches the result.
     * @return The cached store, or null if the parser had no such set
     * @throws java.io.IOException
     */
    public AttributeStore getCertificates()
        throws IOException {
        if (this.certificates == null && this.certificatesPending) {
            SetReader holders = this.parser.getCertificateSet();
            // Cleared before the elements are read, so later calls never ask the parser again,
            // even if this read fails.
            this.certificatesPending = false;
            if (holders != null) {
                EncodableList builder = new EncodableList();
                Object obj;
                while ((obj = holders.readObject()) != null) {
                    // Every element is expected to be a SequenceReader; any other type throws
                    // ClassCastException here.
                    SequenceReader holder = (SequenceReader)obj;
                    builder.add(holder.getDerObject());
                }
                this.certificates = new AttributeStore(new EncodedSet(builder));
            }
        }
        return (this.certificates);
    }

    /**
     * Return the store of recipients for this message.
     * @return A store of recipients
     */
    public RecipientStore getRecipientStore() {
        return recipientStore;
    }

    /**
     * @return The originator details, or null if none were present.
     */
    public OriginatorDetails getOriginator() {
        return originator;
    }

    /**
     * Return the encoded parameters of the content encryption algorithm.
     * @return The encoded parameters, or null if there are none.
     */
    public byte[] getEncryptionParameters() {
        byte[] b = null;
        try {
            b = extractEncryptionParameters(this.envelope.getParameters());
        } catch (Exception e) {
            // Wraps checked exceptions in an unchecked one, so this getter declares none.
            throw new RuntimeException("exception getting encryption parameters " + e);
        }
        return (b);
    }

    /**
     * Return the identifier of the content encryption algorithm as a string.
     */
    public String getDescription() {
        return (this.envelope.getAlgorithm().toString());
    }

    public AlgorithmSpec getEnvelope() {
        return (this.envelope);
    }

    /*
     * Encodes the given parameters, or returns null when they are absent.
     */
    private byte[] extractEncryptionParameters(Encodable encryptionAlgorithmParams)
        throws IOException { 
        byte[] b = null;
        if (encryptionAlgorithmParams != null) {
            b = encryptionAlgorithmParams.getDerObject().getEncoded();
        }
        return (b);
    }

    /**
     * Constructor. Parses the enveloped content from the given bytes.
     */
    public EnvelopedMessageParser(byte[] envelope)
        throws CMSException, IOException {
        // A null array fails here with a NullPointerException from ByteArrayInputStream.
        this(new ByteArrayInputStream(envelope));
    }

    /**
     * Constructor. Parses the enveloped content from the given stream.
     */
    public EnvelopedMessageParser(InputStream envelopedData)
        throws CMSException, IOException {
        super(envelopedData);
        // The content is cast to SequenceReader; a ContentInfo holding anything else fails with a
        // ClassCastException.
        this.parser = new EnvelopedDataReader((SequenceReader)
                                                  (contentInfo.getContent(16)));
        // originator
        OriginatorInfoEntry originatorInfo = parser.getOriginatorInfo();
        // The originator stays null when the message carries no originator info.
        if (originatorInfo != null) {
            this.originator = new OriginatorDetails(originatorInfo);
        }
        RecipientSet recipientInfos = RecipientSet.getInstance(this.parser.getRecipientInfos().getDerObject());
        EncryptedContentReader p = this.parser.getEncryptedContentInfo();
        // Read before the content stream is wrapped, because both the builder and the
        // SecureContent take this algorithm.
        this.envelope = p.getContentEncryptionAlgorithm();
        ProcessableStream s = new ProcessableStream(
                               (((OctetStringReader)p.getEncryptedContent(4)).getOctetStream()));
        this.recipientStore = RecipientStoreBuilder.build(
                         recipientInfos, this.envelope, new
                         RecipientStoreBuilder.SecureContent(this.envelope, p.getContentType(), s));
    }
}
