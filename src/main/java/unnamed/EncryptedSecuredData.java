/*
 * Holds the encrypted-content form of a secured data structure. It parses bytes or a stream
 * against one fixed schema, checks that the outer structure carries encrypted data, and keeps only
 * that encrypted content. Encoding wraps the kept content back into the outer structure and writes
 * it with the same schema. Recipients are exposed as entries that each pair one recipient with the
 * shared content.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EncryptedSecuredData {
    /**
     * One schema element, built once, is used both for parsing in the stream constructor and for
     * encoding in getEncoded.
     */
    private static final SchemaElement DEFAULT_KEY = DataSchemas.EncryptedData.build();
    private final EncryptedContent content;

    /**
     * Builds a new list and store on every call; every entry gets the same content object.
     */
    public ItemStore<RecipientEntry> getRecipients() {
        List<RecipientEntry> recipientInfos = new ArrayList<RecipientEntry>();
        for(RecipientInfo recipient: getContent().getRecipientList().getItems()) {
            recipientInfos.add(new RecipientEntry(getContent(), recipient));
        }
        return new ListItemStore<RecipientEntry>(recipientInfos);
    }

    public EncryptedContent getContent() {
        return content;
    }

    public byte[] getEncoded() {
        return SchemaEncoder.toByteArray(
                new SecuredData(DataContent.fromEncrypted(getContent())),
                DEFAULT_KEY);
    }

    public EncryptedSecuredData(byte[] encoded) throws IOException {
        this(new ByteArrayInputStream(encoded));
    }

    EncryptedSecuredData(EncryptedContent content) {
        this.content = content;
    }

    /**
     * A stream that is already a SchemaInputStream is used directly; any other stream is wrapped.
     */
    public EncryptedSecuredData(InputStream is) throws IOException {
        SchemaInputStream input = (is instanceof SchemaInputStream)
          ? (SchemaInputStream) is
          : new SchemaInputStream(is);
        DataContent etsiTs103097Data =
            SecuredData.fromObject(input.parse(DEFAULT_KEY)).getContent();
        // Choice 2 holds the encrypted data.
        if (etsiTs103097Data.getChoice() != 2) {
            // Any other choice raises IllegalStateException, not IOException, so callers that
            // catch only IOException will not catch it.
            throw new IllegalStateException(
                "EtsiTs103097Data-Encrypted did not have encrypted data content");
        }
        this.content = EncryptedContent.from(etsiTs103097Data.getValue());
    }

}
