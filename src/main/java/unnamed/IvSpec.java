/*
 * Holds an IV byte array and an enabled flag as an AlgorithmParameterSpec; the one-argument
 * constructor leaves the flag false.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class IvSpec implements AlgorithmParameterSpec {
    private final byte[] iv;
    private final boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }


    public byte[] getIv() {
        return ByteArrays.copy(iv);
    }

    public IvSpec(byte[] iv, boolean enabled) {
        this.iv= ByteArrays.copy(iv);
        this.enabled=enabled;
    }

    public IvSpec(byte[] iv){
        this(iv,false);
    }
}
