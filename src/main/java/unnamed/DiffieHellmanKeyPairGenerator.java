/*
 * Generates Diffie-Hellman key pairs. initialize stores the supplied parameters and runs a
 * key-generation service check whose strength is computed from the group prime. generateKeyPair
 * then reads those stored parameters, so initialize must be called first or the parameters field
 * is still null.
 */
package unnamed;

import java.math.BigInteger;

public class DiffieHellmanKeyPairGenerator implements ServiceState {
    private DhGenerationParameters parameters;

    @Override // unnamed.ServiceState
    public void initialize(TwoLine twoLine) {
        // The cast throws ClassCastException for any argument that is not a
        // DhGenerationParameters.
        this.parameters = (DhGenerationParameters) twoLine;
        CustomTabsSession.checkServiceConstraints(new CryptoServiceDescriptor("DHKeyGen", NorviTixDialogFragment.securityStrength(this.parameters.getGroupParameters().getPrime()), this.parameters.getGroupParameters(), org.bouncycastle.crypto.CryptoServicePurpose.KEYGEN));
    }

    // The private value is drawn from the parameters' random source; the public value is derived from it.
    @Override // unnamed.ServiceState
    public ItemTouchHelper3 generateKeyPair() {
        PersistedInstallationEntryBuilder persistedInstallationEntryBuilder = PersistedInstallationEntryBuilder.INSTANCE;
        MoveToLocationAPI1 groupParameters = this.parameters.getGroupParameters();
        BigInteger privateValue = persistedInstallationEntryBuilder.generatePrivateValue(groupParameters, this.parameters.getRandom());
        DhPublicValue publicValue = new DhPublicValue(persistedInstallationEntryBuilder.derivePublicValue(groupParameters, privateValue), groupParameters);
        // Public value comes first and private second; both halves carry the same group parameters
        // used to derive them.
        return new ItemTouchHelper3(publicValue, new DhPrivateValue(privateValue, groupParameters));
    }
}
