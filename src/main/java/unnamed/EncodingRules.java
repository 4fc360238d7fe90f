package unnamed;

/**
 * An interface that defines the encoding rules used.
 */
public interface EncodingRules {
    /**
     * Identifiers for the DL, DER and BER encoding rules, as plain strings.
     */
    String DL = "DL";
    String DER = "DER";
    String BER = "BER";
}
