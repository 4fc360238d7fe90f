/*
 * ValueHolder whose constructor always passes it a new HeldValue instance.
 */
package unnamed;

public class TextureIdHolder extends ValueHolder {
    public TextureIdHolder() {
        super(new HeldValue());
    }
}
