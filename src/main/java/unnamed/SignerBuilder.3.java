/*
 * Builds content signers for a key. The builder stores the key, a key id and an optional random
 * source. build creates a ContentSignerImpl that, while constructing, derives a calculator, an
 * algorithm identifier and signature parameters through the shared helper. Its stream wrapping and
 * its result use those three values.
 */
package unnamed;

import java.io.OutputStream;
import java.security.SecureRandom;

import org.bouncycastle.cert.crmf.CRMFException;

public class SignerBuilder {
    private final setOnTouchImageViewListener key;
    private final int keyId;

    private SecureRandom random;

    public SignerBuilder(setOnTouchImageViewListener key) {
        this(key, -1);
    }

    public SignerBuilder(setOnTouchImageViewListener key, int keyId) {
        this.key = key;
        this.keyId = keyId;
    }

    public SignerBuilder setRandom(SecureRandom random) {
        this.random = random;

        // Returns the builder so calls can be chained.
        return this;
    }

    public onCreateLoader build()
            throws CRMFException
    {
        return new ContentSignerImpl(key, keyId, random);
    }

    /**
     * Shared by every signer this builder creates; it is set when the builder is constructed,
     * before any build call.
     */
    private NavigationDrawerKtNavigationDrawerItem4 helper = new NavigationDrawerKtNavigationDrawerItem4();

    class ContentSignerImpl implements onCreateLoader {
        private MenuOfferModel1 calculator;
        private accessgetTagsp algorithmId;
        private Object sigParams;

        ContentSignerImpl(setOnTouchImageViewListener key, int keyId, SecureRandom random)
                throws CRMFException
        {
            SecureRandom sRand = CustomTabsSession.getAuthRequestContext(random);

            this.calculator = new MenuOfferModel1(helper.setCustomHttpHeaders(key, sRand).isCompatVectorFromResourcesEnabled());

            // Needs the calculator from the step above, and sigParams below needs both, so these
            // three steps must keep this order.
            this.algorithmId = helper.isCompatVectorFromResourcesEnabled(key, calculator, sRand);

            this.sigParams = helper.getAuthRequestContext(true, calculator, algorithmId);
        }

        @Override
        public accessgetTagsp getAuthRequestContext() {
            return this.algorithmId;
        }

        @Override
        public OutputStream isCompatVectorFromResourcesEnabled(OutputStream out) {
            return addEncodedPathSegments.getPercentDownloaded(out, this.sigParams);
        }

        @Override
        public tearDownAll isCompatVectorFromResourcesEnabled() {
            return new tearDownAll(this.algorithmId, this.calculator.isCompatVectorFromResourcesEnabled());
        }
    }
}
