/*
 * A BaseKey identified by a serial number. Two keys are equal only when their serials match and
 * BaseKey.equals also agrees. Hashing uses the serial alone, so equal keys get the same hash.
 */
package unnamed;

import java.math.BigInteger;

public class SerialKey extends BaseKey {
    private BigInteger serialNumber;

    public int hashCode() {
        return getSerialNumber().hashCode();
    }

    public BigInteger getSerialNumber() {
        return this.serialNumber;
    }

    public boolean equals(Object type) {
        if (!(type instanceof SerialKey)) {
            return false;
        }
        if (!((SerialKey) type).getSerialNumber().equals(this.serialNumber)) {
            return false;
        }
        return super.equals(type);
    }

    public SerialKey(BigInteger bigInteger, KeyDomain valueType) {
        super(true, valueType);
        this.serialNumber = bigInteger;
    }
}
