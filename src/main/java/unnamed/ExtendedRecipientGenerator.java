/*
 * Declares a generator that builds a RecipientInfoResult from two recipient certificates and
 * originator private key bytes, failing with CMSException.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;

public interface ExtendedRecipientGenerator
    extends RecipientGeneratorBase
{
    RecipientInfoResult generateRecipient(
        RecipientCertificate origCert,
        RecipientCertificate originatorCert,
        byte[] originatorPrivateKey)
        throws CMSException;
}
