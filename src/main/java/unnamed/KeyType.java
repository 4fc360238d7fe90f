/*
 * Represents a key type as a string value plus an optional requirement level, with four shared
 * constants for the common types. Equality and hashing use only the string value, so two instances
 * with the same value but different requirements compare equal. fromString returns the matching
 * constant when one exists and otherwise a new instance with no requirement.
 */
package unnamed;

import com.brirara_nimbusds.jose.Requirement;

import java.io.Serializable;

@ImmutableValue
public final class KeyType implements Serializable {

    
    public static final KeyType EC = new KeyType("EC", Requirement.RECOMMENDED);

    
    public static final KeyType RSA = new KeyType("RSA", Requirement.REQUIRED);

    
    public static final KeyType OCT = new KeyType("oct", Requirement.OPTIONAL);

    
    public static final KeyType OKP = new KeyType("OKP", Requirement.OPTIONAL);

    
    private final String value;

    
    private final Requirement requirement;

    /**
     * Creates a new key type with the specified value.
     *
     * @param value The key type value.
     * @param req   The requirement level, {@code null} if not specified.
     */
    public KeyType(final String value, final Requirement req) {

        // Rejecting null here lets toString, hashCode and equals use the value without null
        // checks.
        if (value == null)
            throw new IllegalArgumentException("The key type value must not be null");

        this.value = value;
        requirement = req;
    }

    
    @Override
    public String toString() {

        return value;
    }

    @Override
    public int hashCode() {

        return value.hashCode();
    }

    @Override
    public boolean equals(final Object object) {

        // Compares only the strings from toString, so KeyType("RSA", null) equals RSA even though
        // their requirements differ.
        return object != null && object instanceof KeyType && toString().equals(object.toString());

    }

    
    public String getValue() {

        return value;
    }

    
    public static KeyType fromString(final String s) {

        // The argument must be non-null. Matching is case-sensitive, so "ec" does not return EC
        // but a new instance with a null requirement.
        if (s.equals(EC.getValue()))
            return EC;
        else if (s.equals(RSA.getValue()))
            return RSA;
        else if (s.equals(OCT.getValue()))
            return OCT;
        else if (s.equals(OKP.getValue()))
            return OKP;
        else
            return new KeyType(s, null);
    }
}
