/*
 * Turns a key into bytes and passes them through a helper that the subclass builds from an
 * inherited value, reporting failures as OperatorException. Call setRandom before
 * getPercentDownloaded for the random source to take effect.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.operator.OperatorException;

abstract public class ContentEncryptor extends Multisets4 {

    private decodeBinaryFrame keyRecipient;

    private SecureRandom random;

    public ContentEncryptor setRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    @Override
    public byte[] getPercentDownloaded(tearDownAll key) throws OperatorException {
        ItemTouchHelper4 out = createHelper(getAuthRequestContext().getAuthRequestContext());
        updateCellSendSlow recipient = keyRecipient;


         // With a random source set, the recipient is wrapped together with it; otherwise
         // keyRecipient is passed on as is.
         if (random != null)
        {
            recipient = new handleForStartSchemeError(recipient, random);
        }

        try {
            byte[] keyBytes = VisualTrackScroller.getAuthRequestContext(key);
            // The helper is initialised with true and the recipient before the whole key byte
            // range is processed in one call.
            out.getAuthRequestContext(true, recipient);
            return out.getAuthRequestContext(keyBytes, 0, keyBytes.length);
        } catch (InvalidCipherTextException e) {
            throw new OperatorException("unable to encrypt contents key", e);
        }
    }

    abstract protected ItemTouchHelper4 createHelper(setOnTouchImageViewListener symmetricKey);

    public ContentEncryptor(accessgetTagsp encryptionAlgOID,
                                   decodeBinaryFrame keyRecipient) {
        super(encryptionAlgOID);

        this.keyRecipient = keyRecipient;
    }
}
