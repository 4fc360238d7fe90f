/*
 * Abstract frame whose content subclasses must supply as a byte array through getBytes, which may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractByteFrame extends BaseFrame implements BinaryContent {
    /**
     * Create a new Frame.
     */
    protected AbstractByteFrame(boolean isFinal) {
        super(isFinal);
    }
    @Override
    public abstract byte[] getBytes() throws IOException ;


}
