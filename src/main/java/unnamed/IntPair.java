package unnamed;

public class IntPair {
/**
 * Mutable pair with public fields, both zero until assigned.
 */
public int first;

public int second;
}
