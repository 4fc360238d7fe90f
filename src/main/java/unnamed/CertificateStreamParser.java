/*
 * Reads certificates one at a time from a stream that may hold PEM text, a DER certificate or a
 * PKCS#7 signed-data bundle. init stores the stream and makes it support mark, and read peeks at
 * one byte to choose the path. A bundle's certificate set is kept in fields so that later reads
 * hand out its entries one by one. readAll calls read until it returns null, and init must come
 * before any read.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateParsingException;
import java.util.ArrayList;
import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

public class CertificateStreamParser
    extends CertStreamParserSpi
{
    private static final PemCertificateReader certificateParser = new PemCertificateReader("CERTIFICATE");

    /**
     * Non-null only while a signed-data bundle is being drained; pkcs7Index is the next entry to
     * examine.
     */
    private NodeSet pkcs7Certs = null;
    private int pkcs7Index = 0;
    private InputStream inputStream = null;

    @Override
    public Collection readAll()
        throws StreamParsingException
    {
        ArrayList localArrayList = new ArrayList();

        // Stops at the first null, which read also returns once a bundle is used up, so one call
        // ends at the end of a bundle even if more data follows it.
        while (true)
        {
            java.security.cert.Certificate localCertificate = (java.security.cert.Certificate)read();
            if (localCertificate == null) {
                break;
            }
            localArrayList.add(localCertificate);
        }

        return localArrayList;
    }

    @Override
    public Object read()
        throws StreamParsingException
    {
        try
        {
            int i;
            Object localObject;
            if (this.pkcs7Certs != null)
            {
                // While entries remain they are served from the set; once the index reaches the
                // size, the state is cleared and null is returned once, and the next read goes
                // back to the stream.
                if (this.pkcs7Index != this.pkcs7Certs.size())
                { localObject = readPkcs7Certificate();
                    return localObject;
                }

                this.pkcs7Certs = null;
                this.pkcs7Index = 0;
                return null;
            }

            // The mark lets the single peeked byte be pushed back, so each parser sees the item
            // from its first byte.
            this.inputStream.mark(10);
            i = this.inputStream.read();

            if (i == -1) {
                return null;
            }
            // 48 (0x30) starts a DER sequence; anything else is read as PEM
            if (i != 48)
            {
                this.inputStream.reset();
                localObject = readX509(this.inputStream);
                return localObject;
            }

            this.inputStream.reset();
            localObject = readCertificateSequence(this.inputStream);

            return localObject;
        }
        catch (java.lang.Exception localException)
        {

            // Every failure, including a null stream when init was not called, is rethrown as a
            // parsing exception wrapping the cause.
            throw new StreamParsingException(localException.toString(), localException);
        }
    }

    @Override
    public void init(InputStream paramArrayOfByte)
    {
        this.inputStream = paramArrayOfByte;
        this.pkcs7Certs = null;
        this.pkcs7Index = 0;


        // read depends on mark and reset, so a stream without them is wrapped in a buffered one.
        if (!this.inputStream.markSupported()) {
            this.inputStream = new BufferedInputStream(this.inputStream);
        }
    }

    private java.security.cert.Certificate readX509(InputStream paramInputStream)
            throws IOException, CertificateParsingException
    {
        SequenceNode sequence = certificateParser.readSequence(paramInputStream);

        // Null when the PEM reader finds no certificate block.
        if (sequence != null) {
            return new ParsedCertificate(CertificateStructure.getInstance(sequence));
        }
        return null;
    }

    private java.security.cert.Certificate readCertificateSequence(InputStream paramInputStream)
            throws IOException, CertificateParsingException
    {
        SequenceNode localASN1Sequence = (SequenceNode)new NodeInputStream(paramInputStream).readObject();
        // A bundle is recognised by a first element equal to the signed-data content type plus at
        // least one more element; the second element is an explicitly tagged wrapper around the
        // signed data.
        if ((localASN1Sequence.size() > 1) && ((localASN1Sequence.get(0) instanceof ObjectIdNode)) && (localASN1Sequence.get(0).equals(ContentTypeIds.SIGNED_DATA)))
        {
            pkcs7Certs = new SignedDataContent(SequenceNode.getInstance((TaggedNode)localASN1Sequence.get(1), true)).getCertificates();
            // The first certificate is returned at once; the rest come from later read calls.
            return readPkcs7Certificate();
        }
        return new ParsedCertificate(CertificateStructure.getInstance(localASN1Sequence));
    }

    private java.security.cert.Certificate readPkcs7Certificate()
            throws CertificateParsingException
    {
        if (this.pkcs7Certs != null) {
            while (this.pkcs7Index < this.pkcs7Certs.size())
            {
                EncodableNode localASN1Object = this.pkcs7Certs.get(this.pkcs7Index++);
                // Entries that are not sequences are skipped and the index still moves past them,
                // so null comes back only when no sequence remains.
                if ((localASN1Object instanceof SequenceNode)) {
                    return new ParsedCertificate(CertificateStructure.getInstance(localASN1Object));
                }
            }
        }
        return null;
    }
}
