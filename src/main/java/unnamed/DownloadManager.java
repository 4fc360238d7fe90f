/*
 * Pairs a frame with a byte array, passing the array through ByteArrayUtils.copy both when stored
 * and when returned.
 */
package unnamed;

public class DownloadManager {

    private final Frame frame;
    private final byte[] data;

    public byte[] getData() {
        return ByteArrayUtils.copy(this.data);
    }

    public Frame getFrame() {
        return this.frame;
    }

    public DownloadManager(Frame frame, byte[] data) {
        this.frame = frame;
        this.data = ByteArrayUtils.copy(data);
    }
}
