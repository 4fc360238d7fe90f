/*
 * Frame decoder that forwards its flag to the superclass and stores a key holder, exposed through
 * a getter.
 */
package unnamed;

public class PrimitiveArraySerializer extends FrameDecoder{

    private KeyHolder keyHolder;

    public KeyHolder getKeyHolder(){
        return this.keyHolder;
    }
    public PrimitiveArraySerializer(boolean flag, KeyHolder keyHolder) {
        super(flag);
        this.keyHolder = keyHolder;
    }
}
