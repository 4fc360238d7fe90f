/*
 * Subclass of GifImageView whose getJSHierarchy override ignores originalCert and returns a new
 * signOut built from isCompatVectorFromResourcesEnabled.setCustomHttpHeaders(replacementCert); the
 * constructor only passes both values to the superclass.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

public class PaymentAdModel extends GifImageView {
    @Override
    protected PropertyReference0Impl getJSHierarchy(accessgetTagsp originalCert, accessgetTagsp replacementCert) throws OperatorCreationException {
        return new signOut(
                isCompatVectorFromResourcesEnabled.setCustomHttpHeaders(replacementCert));
    }

    public PaymentAdModel(accessgetTagsp originalCert, accessgetTagsp replacementCert) {
        super(originalCert, replacementCert);
    }
}
