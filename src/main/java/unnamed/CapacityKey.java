/*
 * Private key reporting total and used bytes, with a settable limit.
 */
package unnamed;

import java.security.PrivateKey;

public interface CapacityKey extends KeyDescriptor, PrivateKey {

    public long getTotalBytes();

    public long getUsedBytes();

    public CapacityKey setLimit(int limitInBytes);
}
