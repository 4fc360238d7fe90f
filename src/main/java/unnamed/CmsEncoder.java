/*
 * Encodes typed content through a stream supplied by a StreamEncoder and collects the output in
 * memory. It then wraps the bytes twice: an inner content info keeps the original content type,
 * and an outer one labels the whole as encoded content together with the encoder's identifier.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

public class CmsEncoder {
    public static final String OID = ContentIdentifiers.encodingAlgorithm.getId();

    public EncodedMessage encode(TypedContent advLoader, StreamEncoder helper) throws CMSException {
        EncoderIdentifier encoderIdentifier;
        EncodedOctets encodedOctets;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            OutputStream encodingStream = helper.getOutputStream(byteArrayOutputStream);
            advLoader.write(encodingStream);
            // Closed before the buffer is read so the encoder stream can finish writing its
            // output.
            encodingStream.close();
            encoderIdentifier = helper.getIdentifier();
            encodedOctets = new EncodedOctets(byteArrayOutputStream.toByteArray());
        } catch (IOException e) {
            throw new CMSException("exception encoding data.", e);
        }
        TypedContentInfo contentInfo = new TypedContentInfo(advLoader.getContentType(), encodedOctets);
        return new EncodedMessage(new TypedContentInfo(ContentIdentifiers.encodedContentType, new EncodedData(encoderIdentifier, contentInfo)));
    }
}
