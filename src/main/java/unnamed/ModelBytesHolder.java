/*
 * Carries a model, a status, a byte payload and an enabled flag. The bytes are copied through
 * ByteArrays.copy both when the holder is built and in getBytes, so the stored array is not shared
 * with callers. The int constructors wrap the code in a StatusCode, and the three-argument one
 * leaves enabled false.
 */
package unnamed;

public final class ModelBytesHolder implements ModelBytesSource {
    private final ModelInfo model;
    private final StatusCode statusHolder;
    private final byte[] bytes;
    private final boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public byte[] getBytes() {
        return ByteArrays.copy(this.bytes);
    }

    public StatusCode getStatus() {
        return this.statusHolder;
    }

    public int getStatusCode() {
        return this.statusHolder.getCode();
    }

    public ModelInfo getModel() {
        return this.model;
    }

    public ModelBytesHolder(ModelInfo supplier, StatusCode status, byte[] bytes, boolean z) {
        this.model = supplier;
        this.statusHolder = status;
        this.bytes = ByteArrays.copy(bytes);
        this.enabled = z;
    }

    public ModelBytesHolder(ModelInfo supplier, int i, byte[] bytes, boolean z) {
        this(supplier, new StatusCode(i), bytes, z);
    }

    public ModelBytesHolder(ModelInfo model, int i, byte[] bytes) {
        this(model, i, bytes, false);
    }
}
