package unnamed;

import java.security.SecureRandom;

public class PrimeGenerator extends SecureRandomGenerator {
    private boolean fastMode = false;

    public int getCertainty() {
        return certainty;
    }

    private int certainty;
    private int cntSmallPrimes ;

    /**
     * Number of small primes.
     */
    public int getCntSmallPrimes() {
        return cntSmallPrimes;
    }

    public boolean isFastMode() {
        return fastMode;
    }

    /**
     * @param sr - source of randomness
     * @param size - size passed to the base generator
     * @param certainty - certainty value
     * @param cntSmallPrimes - number of small primes; must be even and at least 30
     * @param fastMode - fast mode flag
     */
    public PrimeGenerator(SecureRandom sr, int size, int certainty, int cntSmallPrimes, boolean fastMode) {
        super(sr,size);

        this.certainty = certainty;

        // An odd negative count gives a remainder of -1 and passes this check, but the next check
        // rejects every value below 30. An odd value such as 29 fails here first.
        if(cntSmallPrimes%2==1)throw new IllegalArgumentException("cntSmallPrimes must be a multiple of 2");
        if(cntSmallPrimes<30)throw new IllegalArgumentException("cntSmallPrimes must be >= 30 for security reasons");
        this.cntSmallPrimes = cntSmallPrimes;

        // A true value is only stored and returned by isFastMode.
        this.fastMode = fastMode;
    }

    /**
     * Same as the five-argument constructor with fast mode off.
     */
    public PrimeGenerator(SecureRandom sr, int size, int certainty, int cntSmallPrimes) {
        this(sr, size, certainty, cntSmallPrimes, false);
    }
}
