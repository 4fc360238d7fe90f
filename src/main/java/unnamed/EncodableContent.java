/*
 * Wraps an algorithm identifier and an encodable item and writes the item's DER bytes to a stream.
 * A set item is flattened and each member is written as a full DER encoding; any other item is
 * written with its leading header bytes skipped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

public class EncodableContent implements DerWritable {
    private final AlgorithmId algorithmId;
    private final EncodableItem item;

    @Override
    public void writeTo(OutputStream outputStream) throws IOException, CMSException {

        if (this.item instanceof EncodableSet) {

            EncodableItem[] items = EncodableSet.flatten(this.item);

            for (EncodableItem item : items) {

                outputStream.write(item.toAsn1().getEncoded("DER"));
            }

        } else {

            byte[] data = this.item.toAsn1().getEncoded("DER");

            // Starts past the tag byte, then skips bytes with the high bit set plus one more; for
            // 04 05 followed by five bytes, offset ends at 2 and only the five content bytes are
            // written.
            int offset = 1;

            while ((data[offset] & 0xff) > 127) {

                offset += 1;
            }

            offset += 1;

            outputStream.write(data, offset, data.length - offset);
        }
    }

    public AlgorithmId getAlgorithmId() {
        return this.algorithmId;
    }

    public Object getContent() {
        return this.item;
    }

    public EncodableContent(AlgorithmId algorithmId, EncodableItem item) {
        this.algorithmId = algorithmId;
        this.item = item;
    }
}
