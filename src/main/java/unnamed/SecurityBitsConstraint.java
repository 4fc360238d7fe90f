/*
 * Constraint that rejects a service whose reported security bits fall below a fixed count, unless
 * isExempt, which works from the protocol set given to the parent, accepts its service name. check
 * returns quietly on success and throws CryptoServiceConstraintsException on failure.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.bouncycastle.crypto.CryptoServiceConstraintsException;

public class SecurityBitsConstraint
    extends ServiceConstraint
{
    private final int requiredBits;

    public SecurityBitsConstraint(int requiredBits, Set<String> protocols)
    {
        super(protocols);
        this.requiredBits = requiredBits;
    }

    public SecurityBitsConstraint(int requiredBits)
    {
        super(Collections.EMPTY_SET);
        this.requiredBits = requiredBits;
    }

    @Override
    public void check(ServiceProperties securityParameters)
    {
        if (this.isExempt(securityParameters.getServiceName()))
        {
            return;
        }

        // Equal counts pass: with requiredBits 128, a service reporting 128 passes and one
        // reporting 112 throws.
        if (securityParameters.getSecurityBits() < this.requiredBits)
        {
            throw new CryptoServiceConstraintsException("service does not provide " + this.requiredBits + " bits of security only " + securityParameters.getSecurityBits());
        }
    }
}
