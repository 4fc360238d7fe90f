package unnamed;

import java.security.SecureRandom;

/**
 * Secure random number generator that generates numbers in a certain range.
 *
 */
public class IntRangeRandom extends BoundedRandom {

    private IntRange range;

    /**
     * Retrieves the range of the random number.
     *
     * @return - an IntRange object
     */
    public IntRange getRange () { return range; }

    /**
     * Constructor method to instantiate an object.  Delegates to the super class.
     *
     * @param random - SecureRandom object to be used for random number generation.
     * @param range - IntRange object with the start and end ranges for our random number.
     */
    public IntRangeRandom (SecureRandom random, IntRange range) {
        // Only the first and last bounds set the span, so bounds {5, 10, 20} give 15 and middle
        // bounds are ignored.
        super (random, range.getBounds()[range.getBounds().length - 1] - range.getBounds()[0]);
        this.range = range;
    }
}
