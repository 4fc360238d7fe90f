/*
 * Streams a CMS enveloped-data structure. The open methods build one recipient info per registered
 * recipient generator, write the header sequences and return an EnvelopingStream that sends writes
 * through the encryptor into an octet string. The caller writes plaintext to that stream and must
 * close it, because close writes the trailing MAC, the unprotected attributes and the ends of the
 * three nested sequences. originatorInfo, unprotectedAttributeGenerator and
 * recipientInfoGenerators are inherited from the base class.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;

import org.bouncycastle.cms.CMSException;

public class EnvelopedDataGenerator
    extends EnvelopedGeneratorBase
{
    /**
     * Passed to the octet stream as its buffer size; it stays 0 unless set.
     */
    private int                 bufferSize;
    /**
     * Chooses BER or DER encoding for the recipient info set; it is false by default.
     */
    private boolean             berEncoding;

    public void setBufferSize(
        int bufferSize)
    {
        this.bufferSize = bufferSize;
    }

    public void setBerEncoding(
        boolean berEncoding)
    {
        this.berEncoding = berEncoding;
    }

    public OutputStream open(
        ObjectIdentifier     out,
        OutputStream outputStream,
        OutputEncryptor                  encryptor)
        throws CMSException, IOException
    {
        return prepareOpen(out, outputStream, encryptor);
    }

    /**
     * Writes the fields in this order: the outer sequence with the enveloped-data type, an
     * explicit [0] sequence holding the version, the optional implicit [0] originator info, the
     * recipient set, and an inner sequence with the content type in out and the encryptor's
     * algorithm identifier. The ciphertext then goes into an implicit [0] octet string inside that
     * inner sequence.
     */
    protected OutputStream openInternal(
        ObjectIdentifier                                    out,
        OutputStream                                          outputStream,
        EncodableVector                                   recipientInfos,
        OutputEncryptor                                      encryptor)
        throws IOException
    {
        SequenceGenerator pkcs7Generator = new SequenceGenerator(outputStream);

        pkcs7Generator.addObject(ContentTypes.envelopedData);

        SequenceGenerator envGen = new SequenceGenerator(pkcs7Generator.getRawOutputStream(), 0, true);

        envGen.addObject(createRecipients(recipientInfos));

        if (originatorInfo != null)
        {
            envGen.addObject(new TaggedObject(false, 0, originatorInfo));
        }

        if (berEncoding)
        {
            envGen.getRawOutputStream().write(new BerSet(recipientInfos).getEncoded());
        }
        else
        {
            envGen.getRawOutputStream().write(new DerSet(recipientInfos).getEncoded());
        }

        SequenceGenerator edGen = new SequenceGenerator(envGen.getRawOutputStream());

        edGen.addObject(out);
        AlgorithmId contentOS = encryptor.getAlgorithmId();
        edGen.getRawOutputStream().write(contentOS.getEncoded());

        // The generators are passed from outermost to innermost, so that the stream's close can
        // end them from innermost to outermost.
        return new EnvelopingStream(encryptor, StreamUtils.createOctetOutputStream(edGen.getRawOutputStream(),
                0, false, bufferSize), pkcs7Generator, envGen, edGen
        );
    }

    public OutputStream open(
        OutputStream           outputStream,
        OutputEncryptor       encryptor)
        throws CMSException, IOException
    {
        return prepareOpen(new ObjectIdentifier(ContentTypes.data.getId()), outputStream, encryptor);
    }

    /**
     * Uses the same layout as openInternal, but the content type is always data and an IOException
     * is rethrown as CMSException.
     */
    protected OutputStream openWithSigners(
        OutputStream          outputStream,
        EncodableVector           recipientInfos,
        OutputEncryptor      encryptor)
        throws CMSException
    {
        try
        {
            SequenceGenerator pkcs7Generator = new SequenceGenerator(outputStream);

            pkcs7Generator.addObject(ContentTypes.envelopedData);

            SequenceGenerator envGen = new SequenceGenerator(pkcs7Generator.getRawOutputStream(), 0, true);


            // The set is built before the version is written but is written only after the
            // originator info, which keeps the field order of openInternal.
            EncodableSet ivGenerator = berEncoding ? new BerSet(recipientInfos) : new DerSet(recipientInfos);

            envGen.addObject(createRecipients(recipientInfos));

            if (originatorInfo != null)
            {
                envGen.addObject(new TaggedObject(false, 0, originatorInfo));
            }

            envGen.getRawOutputStream().write(ivGenerator.getEncoded());

            SequenceGenerator edGen = new SequenceGenerator(envGen.getRawOutputStream());

            edGen.addObject(ContentTypes.data);
            AlgorithmId contentOS = encryptor.getAlgorithmId();

            edGen.getRawOutputStream().write(contentOS.getEncoded());

            return new EnvelopingStream(encryptor, StreamUtils.createOctetOutputStream(edGen.getRawOutputStream(),
                    0, false, bufferSize), pkcs7Generator, envGen, edGen
            );
        }
        catch (IOException e)
        {
            throw new CMSException("exception decoding algorithm parameters.", e);
        }
    }

    /**
     * Computes the version from the originator info and the recipients. An empty set is passed for
     * the attributes when an unprotected attribute generator exists, and null otherwise.
     */
    private Asn1Integer createRecipients(
        EncodableVector recipientInfos)
    {
        if (unprotectedAttributeGenerator != null)
        {
            return new Asn1Integer(EnvelopedContent.calculateVersion(originatorInfo, new DlSet(recipientInfos), new DlSet()));
        }
        else
        {
            return new Asn1Integer(EnvelopedContent.calculateVersion(originatorInfo, new DlSet(recipientInfos), null));
        }
    }

    private OutputStream prepareOpen(
        ObjectIdentifier  out,
        OutputStream        outputStream,
        OutputEncryptor    encryptor)
        throws IOException, CMSException
    {
        EncodableVector recipientInfos = new EncodableVector();

        // The encryptor's single content key goes to every recipient generator, so each recipient
        // info carries the same key. With no generators the recipient set is empty.
        EncryptionKey algorithmIdentifier = encryptor.getKey();

        for (Iterator it = recipientInfoGenerators.iterator(); it.hasNext();)
        {
            RecipientGenerator recipientGenerator = (RecipientGenerator)it.next();

            recipientInfos.add(recipientGenerator.generate(algorithmIdentifier));
        }

        return openInternal(out, outputStream, recipientInfos, encryptor);
    }

    class EnvelopingStream
        extends OutputStream
    {
        private OutputStream outerStream;

        private final OutputStream wrappedStream;

        private final OutputEncryptor encryptor;

        private SequenceGenerator contentEncoder;

        private SequenceGenerator attrEncoder;

        private SequenceGenerator outerEncoder;

        public EnvelopingStream(OutputEncryptor encryptor, OutputStream outerStream, SequenceGenerator contentEncoder, SequenceGenerator attrEncoder, SequenceGenerator outerEncoder)
        {
            this.encryptor = encryptor;
            this.outerStream = outerStream;
            // Writes go through the encryptor's stream, which feeds the octet stream.
            this.wrappedStream = encryptor.getOutputStream(outerStream);

            this.contentEncoder = contentEncoder;
            this.attrEncoder = attrEncoder;
            this.outerEncoder = outerEncoder;
        }

        @Override
        public void write(byte[] bytes, int off, int len) throws IOException
        {
            wrappedStream.write(bytes, off, len);
        }

        @Override
        public void write(byte[] bytes) throws IOException
        {
            wrappedStream.write(bytes);
        }

        @Override
        public void write(int b) throws IOException
        {
            wrappedStream.write(b);
        }

        /**
         * The encrypting stream closes first so that all ciphertext is flushed. For a MacEncryptor
         * the MAC is then written into the octet stream and that stream is closed. Next the inner
         * sequence ends, the unprotected attributes are added as implicit [1] in the explicit [0]
         * sequence, and the last two sequences close. Any other order would put the attributes or
         * the sequence ends in the wrong place.
         */
        @Override
        public void close() throws IOException
        {
            wrappedStream.close();

            if (encryptor instanceof MacEncryptor)
            {
                outerStream.write(((MacEncryptor)encryptor).getMac());

                outerStream.close();
            }

            outerEncoder.close();

            if (unprotectedAttributeGenerator != null)
            {
                BerSet berO = new BerSet(unprotectedAttributeGenerator.getAttributes(Collections.EMPTY_MAP).toEncodableVector());
                attrEncoder.addObject(new TaggedObject(false, 1, berO));
            }

            attrEncoder.close();
            contentEncoder.close();
        }
    }
}
