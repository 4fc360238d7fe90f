/*
 * Seven object identifier constants, each an alias of the same-named constant in
 * ObjectIdentifiers, so code that uses or implements this interface can refer to them without
 * naming ObjectIdentifiers; every value here depends on that class.
 */
package unnamed;

/**
 * Algorithm object identifiers.
 */
public interface AlgorithmIds
{
    public static final ObjectIdentifier ALGORITHM_1          = ObjectIdentifiers.ALGORITHM_1;

    public static final ObjectIdentifier ALGORITHM_2          = ObjectIdentifiers.ALGORITHM_2;

    public static final ObjectIdentifier ALGORITHM_3          = ObjectIdentifiers.ALGORITHM_3;

    public static final ObjectIdentifier ALGORITHM_4          = ObjectIdentifiers.ALGORITHM_4;

    public static final ObjectIdentifier ALGORITHM_5           = ObjectIdentifiers.ALGORITHM_5;

    public static final ObjectIdentifier ALGORITHM_6     = ObjectIdentifiers.ALGORITHM_6;

    public static final ObjectIdentifier ALGORITHM_7       = ObjectIdentifiers.ALGORITHM_7;
}
