/*
 * Stores a byte array under a base class built with false and a caller-given value, passing the
 * array through shouldClearStuckCaptions.getAuthRequestContext on the way in and on the way out.
 */
package unnamed;

public class ByteArrayData
        extends getVideoFrameData
{
    private byte[] data;

    public byte[] getData()
    {
        return shouldClearStuckCaptions.getAuthRequestContext(data);
    }

    public ByteArrayData(encodeFidBase64UrlSafe selectedFirmwareHash, byte[] data)
    {
        super(false, selectedFirmwareHash);
        this.data = shouldClearStuckCaptions.getAuthRequestContext(data);
    }
}
