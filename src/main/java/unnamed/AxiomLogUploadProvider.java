/*
 * Supplies AxiomLogUpload objects through the ObjectFactory interface, where get,
 * getAxiomLogUpload and the static createAxiomLogUpload each build a new instance per call, while
 * getInstance returns one shared provider.
 */
package unnamed;

final public class AxiomLogUploadProvider implements ObjectFactory {

    @Override
    public Object get() {
        return getAxiomLogUpload();
    }

    public AxiomLogUpload getAxiomLogUpload() {
        return createAxiomLogUpload();
    }

    public static AxiomLogUploadProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the shared provider is
     * created lazily and only once.
     */
    static final class InstanceHolder {
        private static final AxiomLogUploadProvider INSTANCE = new AxiomLogUploadProvider();

        private InstanceHolder() {
        }
    }

    public static AxiomLogUpload createAxiomLogUpload() {
        return new AxiomLogUpload();
    }
}
