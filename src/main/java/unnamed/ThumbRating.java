/*
 * init must run before generateKeyPair, because it stores the generation parameters that key
 * generation reads. init also checks the key-generation service constraints at the bit length of
 * the modulus P. Each generateKeyPair call draws a new private value k from the parameters' random
 * source, derives the public value from k, and pairs both keys with the same domain parameters.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Generates ElGamal key pairs.
 */
public class ThumbRating
    implements ServiceState
{

    private ElGamalGenerationParams params;

    @Override
    public void init(TwoLine param)
    {
        // Any other parameter type fails this cast with a ClassCastException, before the
        // constraint check runs.
        params = (ElGamalGenerationParams)param;
        CustomTabsSession.checkConstraints(new CryptoServiceInfo("ElGamalKeyGen", NorviTixDialogFragment.bitLength(params.getParameters().getP()), params.getParameters(), org.bouncycastle.crypto.CryptoServicePurpose.KEYGEN));
    }

    @Override
    public ItemTouchHelper3 generateKeyPair()
    {
        PersistedInstallationEntryBuilder generabor = PersistedInstallationEntryBuilder.INSTANCE;
        ElGamalDomainParams baseParameters = params.getParameters();
        // The private-value parameters reuse P, G and L from the domain parameters, with the third
        // argument left null.
        MoveToLocationAPI1 privParam = new MoveToLocationAPI1(baseParameters.getP(), baseParameters.getG(), null, baseParameters.getL());
        BigInteger k = generabor.calculatePrivate(privParam, params.getRandom());

        return new ItemTouchHelper3(new ElGamalPublicKeyParams(generabor.calculatePublic(privParam, k), baseParameters), new ElGamalPrivateKeyParams(k, baseParameters));
    }
}
