package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Allows to specify the Falcon variant to use as a name.
 */
public class FalconAlgorithmSpec implements AlgorithmParameterSpec
{

    /**
     * Default instance for Falcon 512.
     */
    public static final FalconAlgorithmSpec FALCON_512 = new FalconAlgorithmSpec(FalconVariant.FALCON_512);

    /**
     * Default instance for Falcon 1024.
     */
    public static final FalconAlgorithmSpec FALCON_1024 = new FalconAlgorithmSpec(FalconVariant.FALCON_1024);

    /**
     * Filled after FALCON_512 and FALCON_1024 because static initializers run in textual order.
     * Putting them earlier would store nulls.
     */
    private static Map<String, FalconAlgorithmSpec> map = new HashMap<>();
    static
    {
        map.put("falcon-512", FALCON_512);
        map.put("falcon-1024", FALCON_1024);
    }

    private final String name;

    /**
     * Get the algorithm name for this instance.
     *
     * @return the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get a Falcon algorithm parameter spec by name.
     *
     * @param name the name of the spec.
     * @return the spec or null if none found.
     */
    public static FalconAlgorithmSpec fromName(String name)
    {
        // The name is normalized by toLookupKey before lookup, and any name not in the map gives
        // null.
        return map.get(StringUtil.toLookupKey(name));
    }

    private FalconAlgorithmSpec(FalconVariant variant)
    {
        // The public name comes from the variant name via toCanonicalName.
        this.name = StringUtil.toCanonicalName(variant.getName());
    }
}
