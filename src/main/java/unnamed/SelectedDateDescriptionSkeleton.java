/*
 * Random-source parameters whose strength comes from a SizedKeyParameters, which is kept so
 * getParameters can return it later.
 */
package unnamed;

import java.security.SecureRandom;

public class SelectedDateDescriptionSkeleton extends RandomStrengthParameters
{
    private SizedKeyParameters parameters;
    
    // explicit strength if set, otherwise the bit length of the number
    static int getBitLength(final SizedKeyParameters secureKeyRequest) {
        if (secureKeyRequest.getStrength() != 0) {
            return secureKeyRequest.getStrength();
        }
        return secureKeyRequest.getNumber().bitLength();
    }
    
    public SizedKeyParameters getParameters() {
        return this.parameters;
    }
    
    public SelectedDateDescriptionSkeleton(final SecureRandom secureRandom, final SizedKeyParameters parameters) {
        // parameters must not be null, because getBitLength reads it before the super call runs.
        // For example, a strength of 0 with the number 65537 gives 17 bits.
        super(secureRandom, getBitLength(parameters));
        this.parameters = parameters;
    }
}
