/*
 * Wraps a content-encryption key with the supplied KeyWrapper and packages the wrapped bytes into
 * a RecipientInfo. The wrapper's algorithm, encoded key, padding flag, parameters and key
 * identifier go in with it. Subclasses pick a constructor: one names the recipient by a
 * KeyIdentifier, the other by a raw byte array. generate then uses whichever was set.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.operator.OperatorException;

public abstract class AbstractRecipientGenerator
    implements RecipientGenerator
{
    protected final KeyWrapper keyWrapper;

    /**
     * Set only by the KeyIdentifier constructor; stays null otherwise, which makes generate fall
     * back to cekBytes.
     */
    private KeyIdentifier keyIdentifier;
    /**
     * Holds the byte array from the second constructor and is null when the KeyIdentifier
     * constructor is used.
     */
    private byte[] cekBytes;

    protected AbstractRecipientGenerator(
        KeyIdentifier recipientKeyIdentifier,
        KeyWrapper keyWrapper)
    {
        this.keyIdentifier = recipientKeyIdentifier;
        this.keyWrapper = keyWrapper;
    }

    protected AbstractRecipientGenerator(
        byte[] subjectKeyIdentifier,
        KeyWrapper keyWrapper)
    {
        this.cekBytes = subjectKeyIdentifier;
        this.keyWrapper = keyWrapper;
    }

    @Override
    public final RecipientInfo generate(GenericKey contentEncryptionKey)
        throws CMSException
    {
        byte[] encryptedContentEncryptionKey;
        try {
            // Wrapping runs first, so a failure aborts before any identifier or RecipientInfo is
            // built.
            encryptedContentEncryptionKey = keyWrapper.wrap(contentEncryptionKey);
        } catch (OperatorException e) {
            // The operator exception is kept as the cause, so its stack trace survives inside the
            // CMSException.
            throw new CMSException("exception wrapping content key: " + e.getMessage(), e);
        }

        // Identify the recipient by key identifier if one was given, else by the raw bytes
        RecipientIdentifier info;
        if (keyIdentifier != null) {
            info = new RecipientIdentifier(keyIdentifier);
        } else {
            info = new RecipientIdentifier(new OctetStringWrapper((this.cekBytes)));
        }

        return new RecipientInfo(new EncryptedKeyInfo(AlgorithmConstants.KEY_WRAP_ALGORITHM, new KeyTransInfo(
            info,
            keyWrapper.getAlgorithm(),
            new OctetStringWrapper(keyWrapper.getEncodedKey()),
            keyWrapper.isPadded(),
            new ParamsWrapper(keyWrapper.getParameters()),
            null,
            keyWrapper.getKeyIdentifier(),
            new OctetStringWrapper(encryptedContentEncryptionKey))));
    }
}
