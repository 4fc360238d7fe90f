/*
 * Holds the default kernel parameters and a map from AID to kernel configuration, built by
 * KernelConfigParser from profile streams. getKernelInfo looks up one AID and builds parameters
 * for each transaction type named in its configuration. Each set starts as a copy of the defaults
 * and is overlaid with that type's entries. The result is bundled with the configuration's name,
 * rules and optional page template.
 */
package unnamed;

import common.emv.kernel.TransactionData;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class contains information about all EMV kernel settings available
 * from provided profile streams: default parameters and the parameters for each AID/transaction
 * type. Use static methods for creating it from streams.
 */
public final class KernelConfigRegistry {

    private final KernelParams defaults;
    private final Map<String, KernelConfig> configs;

    /**
     * By the Map contract this key set is backed by the internal map, not a snapshot.
     */
    public final Set<String> getAids() {
        return this.configs.keySet();
    }

    public final KernelParams getDefaults() {
        return this.defaults;
    }

    public final KernelInfo getKernelInfo(String aid) {
        // AIDs shorter than 10 characters are rejected. A 10-character AID passes this check.
        if (aid == null || aid.length() < 10) {
            throw new IllegalArgumentException("aid must be not null and more than 10 characters. ");
        }

        KernelConfig config = this.configs.get(aid);
        if (config == null) {
            throw new IllegalArgumentException("kernel configuration not found for " + aid);
        }
        // A new map is built on every call, so callers never receive a shared instance.
        Map<TransactionData.TransactionType, KernelParams> typeMap = new HashMap<>();
        config.params.forEach((iTranType, iParams) -> mergeInto(typeMap, iTranType, iParams));
        String name = config.getName();
        List<KernelParams> rules = config.getRules();
        // The page template is taken only when getPage(false) returns a page; otherwise the
        // KernelInfo gets null.
        ConfigPage page = config.getPage(false) != null ? config.getPage(false).getTemplate() : null;
        return new KernelInfo(name, typeMap, rules, page);
    }

    /**
     * Create from streams.
     */

    public static KernelConfigRegistry fromStreams(InputStream... profileStreams) {
        return KernelConfigParser.parse(profileStreams);
    }

    /**
     * Create from a collection of streams.
     */
    public static KernelConfigRegistry fromStreamCollection(Collection<InputStream> profileStreams) {
        // Passing a zero-length array lets toArray allocate one sized to the collection.
        return KernelConfigParser.parse(profileStreams.toArray(new InputStream[0]));
    }

    private void mergeInto(Map<TransactionData.TransactionType, KernelParams> map, String iTranType, KernelParams iParams) {
        // Starts from a copy of the defaults and then adds the type's entries. With map semantics,
        // defaults {A=1,B=2} plus {B=5} give {A=1,B=5}.
        KernelParams copy = new KernelParams(this.defaults);
        copy.putAll(iParams);
        // If two type strings resolve to the same TransactionType, the later put replaces the
        // earlier entry.
        map.put(TransactionData.TransactionType.of(iTranType), copy);
    }

    public KernelConfigRegistry(KernelParams defaults, Map<String, KernelConfig> configs) {
        this.defaults = defaults;
        this.configs = configs;
    }

}
