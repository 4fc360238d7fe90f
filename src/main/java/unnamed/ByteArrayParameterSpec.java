/*
 * Holds a data byte array and an optional extra byte array as an algorithm parameter spec, passing
 * every array through ByteArrayUtils.copy when it is stored and again when it is returned.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class ByteArrayParameterSpec implements AlgorithmParameterSpec {
    private final byte[] data;
    private final byte[] extraData;

    public byte[] getExtraData() {
        return ByteArrayUtils.copy(this.extraData);
    }

    public byte[] getData() {
        return ByteArrayUtils.copy(this.data);
    }

    public ByteArrayParameterSpec(byte[] data, byte[] extraData) {
        this.data = ByteArrayUtils.copy(data);
        this.extraData = ByteArrayUtils.copy(extraData);
    }

    public ByteArrayParameterSpec(byte[] data) {
        // Passes null as the extra array, which still goes through ByteArrayUtils.copy in the
        // two-argument constructor.
        this(data, null);
    }
}
