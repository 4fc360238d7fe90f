package unnamed;

public class IntPair {
/**
 * Mutable pair with public fields, both zero until assigned.
 */
public int first;

public int second;

/**
 * The counters the obfuscator's string decoders keep in a pair (cursor index, seed and key).
 */
public int index;

public int seed;

public int key;

public int getAuthRequestContext;

public int getJSHierarchy;
}
