/*
 * Builds a wrapped message from encoded key and general-name info. The constructor encodes that
 * info as typed content, and addAttribute collects attributes. build runs the attribute generator
 * over the content with the given calculator, reads the generated attributes' encoding back as a
 * structure, and nests it in a message body.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.cms.CMSException;

public class AUSegmentTabSwitchListener {
    private TypedContent contentSigner;
    private AttributeGenerator attributes;

    public AUSegmentTabSwitchListener(KeyInfo key, GeneralNameInfo signatureAlgorithm) {
        EncryptedFileBuilder certInfo = new EncryptedFileBuilder(key, signatureAlgorithm);
        try {
            this.contentSigner = new TypedContent(ContentTypes.KEY_NAME_INFO, certInfo.getEncoded());
            this.attributes = new AttributeGenerator();
        } catch (IOException e) {
            throw new IllegalStateException("unable to encode key and general name info");
        }
    }

    /**
     * Returns this so that calls can be chained before build.
     */
    public AUSegmentTabSwitchListener addAttribute(AttributeEntry attrOid) {
        this.attributes.add(attrOid);
        return this;
    }

    /**
     * Add attributes before calling this, because generate reads them only at this call.
     */
    public WrappedMessage build(ContentCalculator calculator) throws CMSException {
        return new WrappedMessage(new MessageBody(new BodyContent(StructureReader.read(
                this.attributes.generate(this.contentSigner, calculator).getAttributes().toEncodable()))));
    }
}
