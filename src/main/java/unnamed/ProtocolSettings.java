/*
 * An EncodedRecord made either from a title, description and cause key string, or from raw bytes.
 */
package unnamed;

public class ProtocolSettings extends EncodedRecord {

    public ProtocolSettings(String title, String description, String causeStringKey) {
        super(title, description, causeStringKey);
    }

    ProtocolSettings(byte[] bytes) {
        super(bytes);
    }
}
