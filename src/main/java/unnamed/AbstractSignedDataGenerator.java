/*
 * Builds a signer handle from a digest algorithm, a signature algorithm and content info fixed at
 * construction, with subclasses supplying the content output and the encoded signed attributes.
 * build first picks how the signature AlgorithmId carries parameters, then wraps the digest OID
 * together with that signature id. It then calls generateContent before encodeAttributes, and
 * packs both results with a SigningCalculator into a SignerHandle.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;

public abstract class AbstractSignedDataGenerator
    implements ContentSignerFactory
{
    private ObjectId digestAlgorithm;
    private ObjectId signatureAlgorithm;
    private ContentInfoSpec contentInfo;

    @Override
    public SignerHandle build(PrivateKeyParams privateKey)
        throws CMSException
    {
        SigningCalculator sigCalc;
        AlgorithmId sigAlgId;

        sigCalc = new SigningCalculator(this.createDigestParams(contentInfo));

        // Three cases: an explicit NullParams when the rules list the signature OID or it sits
        // under KnownOids.PARENT; otherwise default parameters when the digest algorithm requires
        // them; otherwise no parameters at all.
        if (AlgorithmRules.isNullParamsAlgorithm(signatureAlgorithm.getId()) || signatureAlgorithm.isBranchOf(KnownOids.PARENT))
        {
            sigAlgId = new AlgorithmId(signatureAlgorithm, NullParams.INSTANCE);
        }
        else if (AlgorithmRules.requiresParameters(this.digestAlgorithm))
        {
            sigAlgId = new AlgorithmId(signatureAlgorithm, new AlgorithmParams(ParamConstants.DEFAULT));
        }
        else
        {
            sigAlgId = new AlgorithmId(signatureAlgorithm);
        }

        AlgorithmId digAlgId;
        digAlgId = new AlgorithmId(digestAlgorithm, sigAlgId);

        ContentOutput outputStream = this.generateContent(digAlgId, sigAlgId, privateKey);
        // A null result from the subclass is allowed and becomes a null attributes entry in the
        // components rather than an empty EncodedAttributes.
        byte[] signedAttr = this.encodeAttributes(sigAlgId);
        if (signedAttr != null)
        {
            return new SignerHandle(new SignerComponents(sigCalc, new EncodedAttributes(signedAttr), digAlgId, outputStream));
        }
        else
        {
            return new SignerHandle(new SignerComponents(sigCalc, null, digAlgId, outputStream));
        }
    }

    protected abstract byte[] encodeAttributes(AlgorithmId signatureAlgId)
        throws CMSException;

    protected DigestParams createDigestParams(ContentInfoSpec digestOid)
    {
        return new DigestParams(digestOid.getName(), digestOid.getDescriptor().getName());
    }

    protected AbstractSignedDataGenerator(ObjectId digestAlgorithm, ContentInfoSpec contentInfo, ObjectId signatureAlgorithm)
    {
        this.contentInfo = contentInfo;
        this.digestAlgorithm = digestAlgorithm;
        this.signatureAlgorithm = signatureAlgorithm;
    }

    protected abstract ContentOutput generateContent(AlgorithmId digestAlgId, AlgorithmId signatureAlgId, PrivateKeyParams digest)
        throws CMSException;
}
