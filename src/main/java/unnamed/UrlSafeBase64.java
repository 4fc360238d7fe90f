/*
 * Provides static URL-safe Base64 encoding and decoding, with one codec instance shared by every
 * method. The methods that return a byte array collect output in a ByteArrayOutputStream and wrap
 * any exception in an unchecked EncoderException or DecoderException. The stream methods let
 * IOException and other exceptions through and return the codec's result unchanged.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

public class UrlSafeBase64 {
    private static final StreamCodec codec = new UrlSafeBase64Codec();

    public static byte[] encode(byte[] bArr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // A null array fails on bArr.length inside the try, so callers see EncoderException
            // rather than a bare NullPointerException.
            codec.encode(bArr, 0, bArr.length, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("exception encoding URL safe base64 data: ");
            sb.append(e.getMessage());
            throw new EncoderException(sb.toString(), e);
        }
    }

    /**
     * Unlike the array form, a null array here throws NullPointerException directly, and stream
     * failures surface as IOException.
     */
    public static int encode(byte[] bArr, OutputStream outputStream) throws IOException {
        return codec.encode(bArr, 0, bArr.length, outputStream);
    }

    public static byte[] decode(byte[] bArr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            codec.decode(bArr, 0, bArr.length, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("exception decoding URL safe base64 string: ");
            sb.append(e.getMessage());
            throw new DecoderException(sb.toString(), e);
        }
    }

    public static byte[] decode(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // Decodes the characters of the string rather than a byte array; failures carry the
            // same message prefix as the byte-array form.
            codec.decodeString(str, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("exception decoding URL safe base64 string: ");
            sb.append(e.getMessage());
            throw new DecoderException(sb.toString(), e);
        }
    }

    public static int decode(byte[] bArr, OutputStream outputStream) throws IOException {
        return codec.decode(bArr, 0, bArr.length, outputStream);
    }

    public static int decode(String str, OutputStream outputStream) throws IOException {
        return codec.decodeString(str, outputStream);
    }
}
