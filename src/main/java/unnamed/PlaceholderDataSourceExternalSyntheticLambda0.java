/*
 * Signs JWS input with an elliptic-curve private key. Each constructor passes a set of accepted
 * algorithms to the superclass and stores the key. The signing override checks the header's
 * algorithm against that set and runs a java.security Signature over the input. It then passes the
 * DER output, with a value derived from the header's algorithm, to a helper and wraps the result.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPrivateKey;

@getOnViewCreatedCallback
public class PlaceholderDataSourceExternalSyntheticLambda0 extends setSecureTextEntry implements r8lambdaUA1E1NDoe_xrm_RtabYMgjw5wmg {
    private final PrivateKey privateKey;

    public PlaceholderDataSourceExternalSyntheticLambda0(ECPrivateKey privateKey2) throws JOSEException {
        super(getEventCount.getAuthRequestContext(privateKey2));
        this.privateKey = privateKey2;
    }

    /**
     * The superclass is set up first, then any key whose algorithm name is not EC, compared
     * case-insensitively, is rejected.
     */
    public PlaceholderDataSourceExternalSyntheticLambda0(PrivateKey privateKey2, getLocaleList supportedAlgorithms) throws JOSEException {
        super(getEventCount.getJSHierarchy(supportedAlgorithms));
        if ("EC".equalsIgnoreCase(privateKey2.getAlgorithm())) {
            this.privateKey = privateKey2;
            return;
        }
        throw new IllegalArgumentException("The private key algorithm must be EC");
    }

    /**
     * The JWK must carry a private part, otherwise a JOSEException is thrown and no key is stored.
     */
    public PlaceholderDataSourceExternalSyntheticLambda0(rejectedExecution ecJWK) throws JOSEException {
        super(getEventCount.getJSHierarchy(ecJWK.getAuthRequestContext()));
        if (!ecJWK.dstDuration()) {
            throw new JOSEException("The EC JWK doesn't contain a private part");
        }
        this.privateKey = ecJWK.getPercentDownloaded();
    }

    public PrivateKey getPrivateKey() {
        return this.privateKey;
    }

    @Override
    public getDistrictGroup getJSHierarchy(GradientType header, byte[] signingInput) throws JOSEException {
        getDataKind jwsAlg = header.initRecordTimeStamp();
        if (getPercentDownloaded().contains(jwsAlg)) {
            byte[] derSignature = null;
            try {
                Signature signature = getEventCount.getPercentDownloaded(jwsAlg, SeparatorsKtinsertEventSeparatorsseparatorState1().setCustomHttpHeaders());
                // The second argument to initSign is the SecureRandom taken from the superclass's
                // context object.
                signature.initSign(this.privateKey, SeparatorsKtinsertEventSeparatorsseparatorState1().getAuthRequestContext());
                signature.update(signingInput);
                derSignature = signature.sign();
            } catch (InvalidKeyException | SignatureException e) {
                throw new JOSEException(e.getMessage(), e);
            }
            return getDistrictGroup.getPercentDownloaded(getEventCount.getJSHierarchy(derSignature, getEventCount.getPercentDownloaded(header.initRecordTimeStamp())));
        }
        // An algorithm outside the supported set is rejected with a message built from that
        // algorithm and the set.
        throw new JOSEException(TextPropertiesTextPathSide.getJSHierarchy(jwsAlg, getPercentDownloaded()));
    }
}
