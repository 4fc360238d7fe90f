/*
 * Pairs a SignerFactory with the validity flag kept by FrameBase and adds no other behavior.
 */
package unnamed;

public class SignerFactoryHolder extends FrameBase {
    private final SignerFactory factory;

    public SignerFactoryHolder(boolean valid, SignerFactory factory) {
        super(valid);
        this.factory = factory;
    }

    public SignerFactory getFactory() {
        return factory;
    }
}
