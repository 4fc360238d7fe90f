/*
 * Reads attribute certificates from a stream that must first be set with setStream, returning one
 * entry per readNext call. It peeks at the first byte: anything other than 0x30 goes to a PEM
 * reader for ATTRIBUTE CERTIFICATE blocks, while 0x30 is read as a DER sequence. A sequence that
 * is a content container (first element equal to the container OID) is opened, its certificate set
 * is kept, and later calls return its elements tagged 2 one at a time. getMatches keeps calling
 * readNext until it returns null.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.x509.util.StreamParsingException;

public class AttributeCertificateParser extends StreamParserBase
{
    private static final PemHeaderReader attributeCertificateType =
            new PemHeaderReader("ATTRIBUTE CERTIFICATE");
    /**
     * The container's certificate set while it is being drained, and null otherwise;
     * certificateCount is the index of the next element of that set to check.
     */
    private EncodableSet certificateSource = null;
    private int             certificateCount = 0;
    private InputStream     inputStream = null;

    @Override
    public Collection getMatches()
            throws StreamParsingException
    {
        List            matches = new ArrayList();

        CertificateEntry         obj;

        // Stops at the first null. A null also comes right after a container's set is used up, so
        // any data after a container needs another call.
        while ((obj = (CertificateEntry)readNext()) != null)
        {
            matches.add(obj);
        }

        return matches;
    }

    @Override
    public Object readNext()
            throws StreamParsingException
    {
        try
        {
            if (certificateSource != null)
            {
                // Once every element has been visited, the state is reset and null is returned
                // once; the next call reads from the stream again.
                if (certificateCount != certificateSource.size())
                {
                    return nextFromSequence();
                }
                else
                {
                    certificateSource = null;
                    certificateCount = 0;
                    return null;
                }
            }

            // Peeks one byte and rewinds, so either reader sees the object from its start; the
            // mark limit of 10 covers the single byte read.
            inputStream.mark(10);

            int tag = inputStream.read();

            if (tag == -1)
            {
                return null;
            }

            // 0x30 starts a DER sequence
            if (tag != 0x30)
            {
                inputStream.reset();
                return readCertificate(inputStream);
            }
            else
            {
                inputStream.reset();
                return readStructure(inputStream);
            }
        }
        catch (Exception e)
        {

            // Any failure, including I/O errors and element types that fail a cast, is rethrown
            // with the original exception as the cause.
            throw new StreamParsingException(e.toString(), e);
        }
    }

    @Override
    public void setStream(InputStream in)
    {
        this.inputStream = in;
        this.certificateSource = null;
        this.certificateCount = 0;

        //
        // If the stream does not support mark/reset,
        // wrap the stream
        //
        if (!inputStream.markSupported())
        {
            // readNext needs mark and reset, and the buffered wrapper supplies them.
            this.inputStream = new BufferedInputStream(inputStream);
        }
    }

    private CertificateEntry readCertificate(InputStream in)
            throws IOException
    {
        SequenceValue seq = attributeCertificateType.readSequence(in);
        if (seq != null)
            return new EncodedCertificateEntry(seq.encoded());
        else
            return null;
    }

    /**
     * Reads one DER object. A sequence of two or more elements whose first element is the
     * container OID is opened, and its certificate set is kept for later calls; anything else is
     * returned whole as one certificate.
     */
    private CertificateEntry readStructure(InputStream in)
            throws IOException
    {

        EncodedInputReader         aIn = new EncodedInputReader(in);

        SequenceValue         seq = SequenceValue.from(aIn.readObject());

        if (seq.size() <= 1 || !(seq.elementAt(0) instanceof ObjectIdentifierValue)
                || !seq.elementAt(0).equals(ContentIdentifiers.containerType))
        {
            return new EncodedCertificateEntry(seq.encoded());
        }

        this.certificateSource = new ContentContainer(SequenceValue.fromTagged((TaggedValue)seq.elementAt(1), true)).getCertificates();
        return nextFromSequence();
    }

    /**
     * Advances past elements until it finds one tagged 2, which it returns read as an implicitly
     * tagged sequence; other elements are skipped, and null means none were left.
     */
    private CertificateEntry nextFromSequence() throws IOException
    {
        if (certificateSource != null)
        {
            while (certificateCount < certificateSource.size())
            {
                EncodableValue         obj = certificateSource.elementAt(certificateCount++);

                if (obj instanceof TaggedValue && ((TaggedValue)obj).getTagNumber() == 2)
                {
                    return new EncodedCertificateEntry(SequenceValue.fromTagged((TaggedValue)obj, false).encoded());
                }
            }
        }

        return null;
    }
}
