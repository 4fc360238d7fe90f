/*
 * Forwards every constructor to UPCEReader. The one-argument String form passes false for
 * cropImage.
 */
package unnamed;

public class SingleUPCEReader extends UPCEReader {

    SingleUPCEReader(byte[] yuvData, boolean cropImage) {
        super(yuvData, cropImage);
    }

    public SingleUPCEReader(String buffer, boolean cropImage) {
        super(buffer, cropImage);
    }

    public SingleUPCEReader(String buffer) {
        this(buffer, false);
    }
}
