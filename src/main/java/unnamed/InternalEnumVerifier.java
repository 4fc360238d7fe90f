/*
 * Holds a parameter model and a byte array that is passed through ByteArrays.copy on construction;
 * getData returns that stored array.
 */
package unnamed;

public class InternalEnumVerifier implements Parameters {
    private final ParameterModel model;
    private final byte[] data;

    public byte[] getData() {
        return this.data;
    }

    public ParameterModel getModel() {
        return this.model;
    }

    public InternalEnumVerifier(ParameterModel model, byte[] data) {
        this.model = model;
        this.data = ByteArrays.copy(data);
    }
}
