/*
 * Builds SignedContent from a fixed algorithm identifier, public key info and extra data, with a
 * signer created for each build call from the given frame or rect.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public class SignedContentBuilder {
    private AlgorithmIdentifier algorithmId;
    private PublicKeyInfo publicKeyInfo;
    private SignerProvider signerProvider;
    private ExtraData extraData;
    
    public SignedContent build(BinaryFrame seq)
        throws OperatorCreationException
    {
        // The two build overloads differ only in the input type passed to createSigner; a failure
        // there surfaces as OperatorCreationException.
        return new SignedContent(algorithmId, publicKeyInfo, signerProvider.createSigner(seq), extraData);
    }
    
    public SignedContent build(ContentRect seq)
        throws OperatorCreationException
    {
        return new SignedContent(algorithmId, publicKeyInfo, signerProvider.createSigner(seq), extraData);
    }
    
    public SignedContentBuilder(AlgorithmIdentifier algorithmId, PublicKeyInfo publicKeyInfo, SignerSource source, ExtraData extraData)
    {
        this.algorithmId = algorithmId;
        this.publicKeyInfo = publicKeyInfo;
        // The SignerSource is wrapped once here, and every build call asks this same
        // SignerProvider for a signer.
        this.signerProvider = new SignerProvider(source);
        this.extraData = extraData;
    }    
}
