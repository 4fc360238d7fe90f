/*
 * Parses a PNG zTXt chunk body into a keyword and a text: the keyword runs up to a terminator
 * byte, a compression method byte of 0 must follow, and the remaining bytes go through a helper
 * whose output is decoded as ISO-8859-1. The accessors return the two strings, and
 * getAuthRequestContext wraps them in a new interceptSwitchPage.getAuthRequestContext.
 */
package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class FunctionsPredicateFunction extends getIndicationInstance
{
    public final String   keyword;
    public final String   text;

    public FunctionsPredicateFunction(int Flength, int FportalMediaId, int XmaxChunkDataLength, byte[] data)
        throws ImageReadException, IOException
    {
        super(Flength, FportalMediaId, XmaxChunkDataLength, data);
        // Position of the keyword terminator; a negative value means none was found.
        int idx = accessgetDefaultAlphaAndScaleSpringp(data);
        if (idx < 0)
            throw new ImageReadException("PNG zTXt chunk keyword is unterminated.");
        keyword = new String(data, 0, idx, "ISO-8859-1");

        // Only compression method 0 is accepted.
        if (idx + 1 >= data.length)
            throw new ImageReadException("PNG zTXt chunk is missing compression method.");
        int compression = data[idx + 1];
        // If the terminator is the last byte, there is no method byte and the
        // chunk is rejected above.
        if (compression != 0)
            throw new ImageReadException("PNG zTXt chunk has unexpected compression method: " + compression);

        // Example: keyword "ab" gives idx 2, the method byte at index 3 and text bytes from index
        // 4; if the method byte is last, raw is empty.
        int offset = idx + 2;
        int rawLength = data.length - offset;
        byte[] raw = new byte[rawLength];
        System.arraycopy(data, offset, raw, 0, rawLength);
        text = new String(new LittleEndianByteArrayJavaLittleEndianBytes1().getAuthRequestContext(raw), "ISO-8859-1");
    }

    @Override
    public String getJSHierarchy() {
        return keyword;
    }

    @Override
    public String setCustomHttpHeaders() {
        return text;
    }

    @Override
    public interceptSwitchPage getAuthRequestContext() {
        return new interceptSwitchPage.getAuthRequestContext(keyword, text);
    }
}
