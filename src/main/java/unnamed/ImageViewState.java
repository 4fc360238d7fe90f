/*
 * Builds a recipient entry whose id comes from the recipient identifier in the given
 * RequestConfig. The stored config later supplies key data when a key-transport holder creates the
 * operator.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;

public class ImageViewState extends RecipientEntry {

    private RequestConfig requestConfig;

    @Override
    protected DecryptionOperator getSleepInfo(TabPositionsHolder holder) throws CMSException {
        MediaCodecInfo secondSignerInfoIterator = new MediaCodecInfo(keyAlgorithm.getIdentifier(), requestConfig);
        // The holder must be a KeyTransportHolder, or the cast throws ClassCastException. The
        // config's key data bytes go in with the inherited content algorithm.
        return ((KeyTransportHolder) holder).createOperator(secondSignerInfoIterator, contentAlgorithm,
                                                            requestConfig.getKeyData().getBytes());
    }

    ImageViewState(RequestConfig requestConfig, MediaCodecInfo mediaCodecInfo, Listener signatureVerifier, ClassPath authenticatedAttributeTable) {
        super(requestConfig.getKeyAlgorithm(), mediaCodecInfo, signatureVerifier, authenticatedAttributeTable);
        this.requestConfig = requestConfig;

        OverridingMethodsMustInvokeSuper nonEncryptedData = requestConfig.getRecipientIdentifier();
        boolean hasEncryptedContent = nonEncryptedData.isTagged();
        ViewOscillatorElevationSet mergedUnauthenticatedAttributeTable = nonEncryptedData.getValue();

        // A tagged identifier's octets become a key id. An untagged one is read as an issuer and
        // serial pair.
        if (hasEncryptedContent) {
            recipientId = new RecipientKeyId(
                    OctetValue.from(mergedUnauthenticatedAttributeTable).getBytes());
        } else {
            IssuerSerial issuerSerial = IssuerSerial.from(mergedUnauthenticatedAttributeTable);
            recipientId = new RecipientKeyId(issuerSerial.getIssuer(),
                                             issuerSerial.getSerial().getValue());
        }
    }
}
