/*
 * Holds one public integer value and has no behavior of its own.
 */
package unnamed;

public class AamRules {
    public int value;
}
