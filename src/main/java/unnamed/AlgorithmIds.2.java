/*
 * Maps digest algorithm names to fixed integer ids and answers lookups by the name a Digest
 * reports. The public constants expose the same ids, except TRAILER_IMPLICIT, which has no map
 * entry.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AlgorithmIds {
    public static final int RIPEMD128 = 13004;
    public static final int RIPEMD160 = 12748;
    public static final int SHA1 = 13260;
    public static final int SHA224 = 14540;
    public static final int SHA256 = 13516;
    public static final int SHA384 = 14028;
    public static final int SHA512 = 13772;
    public static final int SHA512_224 = 14796;
    public static final int SHA512_256 = 15052;
    public static final int TRAILER_IMPLICIT = 188;
    public static final int WHIRLPOOL = 14284;
    /**
     * Keys must match getAlgorithmName exactly, hyphens and case included, so "SHA-1" matches but
     * "SHA1" does not. Each value must stay equal to its named constant.
     */
    private static final Map<String, Integer> ALGORITHM_IDS = Collections.unmodifiableMap(new HashMap<String, Integer>() {
        {
            put("RIPEMD128", Ints.valueOf(13004));
            put("RIPEMD160", Ints.valueOf(12748));
            put("SHA-1", Ints.valueOf(13260));
            put("SHA-224", Ints.valueOf(14540));
            put("SHA-256", Ints.valueOf(13516));
            put("SHA-384", Ints.valueOf(14028));
            put("SHA-512", Ints.valueOf(13772));
            put("SHA-512/224", Ints.valueOf(14796));
            put("SHA-512/256", Ints.valueOf(15052));
            put("Whirlpool", Ints.valueOf(14284));
        }
    });

    public static boolean isUnknownAlgorithm(Digest algorithm) {
        return !ALGORITHM_IDS.containsKey(algorithm.getAlgorithmName());
    }

    /**
     * Returns null rather than throwing when the name is absent, so callers either check
     * isUnknownAlgorithm first or handle null.
     */
    public static Integer getAlgorithmId(Digest algorithm) {
        return ALGORITHM_IDS.get(algorithm.getAlgorithmName());
    }
}
