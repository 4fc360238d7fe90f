package unnamed;

import com.nimbusds.jose.JOSEException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Abstract base that checks the given algorithm against
 * {@link #SUPPORTED_ALGORITHMS}.
 *
 */
public abstract class AbstractKeyAlgorithm extends JweProviderBase {


    /**
     * The algorithms handed to the base provider.
     */
    public static final Set<JweAlgorithm> ENCRYPTION_ALGORITHMS;


    static {
        // Insertion order is kept, so iteration and error messages list algorithms in this order.
        Set<JweAlgorithm> algs = new LinkedHashSet<>();

        algs.add(JweAlgorithm.ECDH_ES);
        algs.add(JweAlgorithm.ECDH_ES_A128KW);
        algs.add(JweAlgorithm.ECDH_ES_A192KW);
        algs.add(JweAlgorithm.ECDH_ES_A256KW);

        ENCRYPTION_ALGORITHMS = Collections.unmodifiableSet(algs);
    }


    /**
     * The encryption methods handed to the base provider.
     */
    public static final Set<EncryptionMethod> DEFAULT_ALGORITHMS = ContentCryptography.SUPPORTED_ENCRYPTION_METHODS;


    /**
     * Supported algorithms:
     * <ul>
     * <li>{@link EllipticCurve#P_256}
     * <li>{@link EllipticCurve#P_384}
     * <li>{@link EllipticCurve#P_521}
     * </ul>
     */
    public static final Set<EllipticCurve> SUPPORTED_ALGORITHMS;


    static {
        // Insertion order is kept, so the unsupported-curve message lists curves from P_256 to
        // P_521.
        Set<EllipticCurve> algs = new LinkedHashSet<>();
        algs.add(EllipticCurve.P_256);
        algs.add(EllipticCurve.P_384);
        algs.add(EllipticCurve.P_521);

        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }


    /**
     * The algorithm.
     */
    private final EllipticCurve algorithm;


    /**
     * The "SHA-256" digest utility.
     */
    private final ConcatKdf digest;


    /**
     * Creates a new instance for the given algorithm.
     *
     * @param algorithm The algorithm. Must be supported and not
     *                  {@code null}.
     *
     * @throws JOSEException If the algorithm is not supported.
     */
    protected AbstractKeyAlgorithm(EllipticCurve algorithm)
        throws JOSEException {

        super(AbstractKeyAlgorithm.ENCRYPTION_ALGORITHMS,
                ContentCryptography.SUPPORTED_ENCRYPTION_METHODS);

        // A null curve gets a placeholder so the error message can still be built. contains(null)
        // is false here, so null is always rejected.
        EllipticCurve reported = algorithm != null ? algorithm : new EllipticCurve("unknown");

        if (! SUPPORTED_ALGORITHMS.contains(algorithm)) {
            throw new JOSEException(AlgorithmSupportMessages.unsupportedCurve(reported, SUPPORTED_ALGORITHMS));
        }

        this.algorithm = algorithm;

        // A new ConcatKdf is created for each instance, and getDigest hands out that same object
        // each time.
        digest = new ConcatKdf("SHA-256");
    }


    /**
     * Returns the {@link #digest "SHA-256" digest utility}.
     *
     * @return The digest utility.
     */
    protected ConcatKdf getDigest() {

        return digest;
    }

    /**
     * Returns the shared unmodifiable set, which callers cannot change.
     */
    public Set<EllipticCurve> getSupportedAlgorithms() {
        return SUPPORTED_ALGORITHMS;
    }


    public EllipticCurve getAlgorithm() {
        return algorithm;
    }
}
