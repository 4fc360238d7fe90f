/*
 * Wraps one basic OCSP response structure and exposes its parts. The constructor caches the
 * response data and its extension set, and the getters read from these two or from the structure
 * itself. verify gets a content verifier for the structure's signature algorithm, streams the DER
 * encoding of the response data through it, and checks the stored signature bits. Equality and
 * hashing both depend only on the wrapped structure.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bouncycastle.cert.ocsp.OCSPException;

public class SignerHolder implements EncodedForm
{
    private BasicResponseStructure signer;
    private ResponseData           certId;
    private ExtensionSet           extensions;

    public boolean verify(VerifierProvider verifierProvider)
            throws OCSPException
    {
        try
        {
            ContentVerifier dgst = verifierProvider.get(signer.getSignatureAlgorithm());
            OutputStream    dOut = dgst.getOutputStream();

            // Only the DER form of the response data is fed to the verifier; the certificates and
            // signature fields are not.
            dOut.write(signer.getResponseData().getEncoded("DER"));

            // The stream is closed once all signed bytes are written, and only then is the
            // signature checked.
            dOut.close();

            return dgst.verify(this.getSignatureBytes());
        }
        catch (Exception e)
        {
            // Any Exception, including a failed verifier lookup or encoding error, is rethrown as
            // an OCSPException that keeps the cause.
            throw new OCSPException("exception processing sig: " + e, e);
        }
    }

    @Override
    public int hashCode()
    {
        return signer.hashCode();
    }

    public boolean hasResponderId()
    {
        // True whenever the constructor built a non-null extension set; the set's entries are not
        // inspected.
        return extensions != null;
    }

    public int getCertCount()
    {
        // Adds one to the response data's version value, so a version of 0 gives 1.
        return certId.getVersion().intValue() + 1;
    }

    public byte[] getEncodedSafe()
    {
        try
        {
            return signer.getResponseData().getEncoded("DER");
        }
        catch (IOException e)
        {
            // An encoding failure yields null instead of an exception, so callers must check for
            // null.
            return null;
        }
    }

    public AlgorithmId getIssuer()
    {
        return signer.getSignatureAlgorithm();
    }

    public ObjectId getSignerKey()
    {
        return signer.getSignatureAlgorithm().getAlgorithm();
    }

    public byte[] getSignatureBytes()
    {
        return signer.getSignatureBits().getOctets();
    }

    public CertificateHolder[] getCertificates()
    {
        EncodedSequence dEnc = signer.getCerts();
        if (dEnc == null)
        {
            // A response without a certificate sequence gives a fresh empty array, never null.
            return new CertificateHolder[0];
        }
        int len = dEnc.size();
        CertificateHolder[] certs = new CertificateHolder[len];

        for (int i = 0; i != len; i++)
        {
            certs[i] = new CertificateHolder(CertificateData.getInstance(dEnc.get(i)));
        }

        return certs;
    }

    public ResponderIdHolder getCertStore()
    {
        return new ResponderIdHolder(certId.getResponderId());
    }

    public Date getThisUpdate()
    {
        return ResponseUtils.toDate(certId.getProducedAt());
    }

    public Set getCriticalExtensionOIDs()
    {
        return ResponseUtils.criticalExtensionOids(extensions);
    }

    public List getExtensionOIDs()
    {
        return ResponseUtils.extensionOids(extensions);
    }

    public ExtensionEntry getResponse(ObjectId provider)
    {
        if (extensions != null)
        {
            return extensions.getExtension(provider);
        }

        return null;
    }

    @Override
    public byte[] getSignature() throws IOException {
        // Unlike getSignatureBytes, this returns the encoding of the whole wrapped structure, not
        // only the signature bits.
        return signer.getEncoded();
    }

    public Set getNonCriticalExtensionOIDs()
    {
        return ResponseUtils.nonCriticalExtensionOids(extensions);
    }

    public  SingleResponseItem[] getResponses()
    {
        // Null responses give the shared empty array, never null.
        if (certId.getResponses() != null)
        {
            EncodedSequence dEnc = certId.getResponses();

            if (dEnc != null)
            {
                SingleResponseItem[] dest = new SingleResponseItem[dEnc.size()];

                for (int i = 0; i != dest.length; i++)
                {
                    dest[i] = (new SingleResponseItem(SingleResponseData.getInstance(dEnc.get(i))));
                }
                return dest;
            }

            return ResponseUtils.EMPTY_RESPONSES;
        }
        return ResponseUtils.EMPTY_RESPONSES;
    }

    @Override public boolean equals(
            Object  o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof SignerHolder))
        {
            return false;
        }

        SignerHolder          r = (SignerHolder)o;

        // Only the wrapped structures are compared, matching hashCode, which also uses the
        // structure alone.
        return signer.equals(r.signer);
    }

    public  SignerHolder(
            BasicResponseStructure  signer)
    {
        this.signer = signer;
        // Response data and extensions are taken once here; later getters read these cached
        // fields.
        this.certId = signer.getResponseData();
        this.extensions = ExtensionSet.getInstance(signer.getResponseData().getExtensions());
    }
}
