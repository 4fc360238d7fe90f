/*
 * Creates an encapsulated secret for a recipient's public key, using the SecureRandom given at
 * construction.
 */
package unnamed;

import java.security.SecureRandom;

public class SecureRandomKeyAgreement
        implements EncapsulatedSecretGenerator
{
    private final SecureRandom random;

    public SecureRandomKeyAgreement(SecureRandom random)
    {
        this.random = random;
    }

    @Override
    public EncapsulatedSecret generate(KeyParameters kp)
    {
        // Throws ClassCastException unless kp is a PublicKeyParameters.
        PublicKeyParameters agreement = (PublicKeyParameters)kp;
        EncapsulationEngine params = agreement.getParameters().getEngine();
        // The engine decides the size of both output buffers, which encapsulate then fills in
        // place.
        byte[] keyEnc = new byte[params.getEncodedKeySize()];
        byte[] dhPublicKeyEnc = new byte[params.getEncodedPublicKeySize()];

        params.encapsulate(keyEnc, dhPublicKeyEnc, agreement.getPublicKey(), random);

        return new SimpleEncapsulatedSecret(dhPublicKeyEnc, keyEnc);
    }
}
