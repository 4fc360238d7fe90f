/*
 * Adds no members to BaseProperties and only gives implementers a narrower type.
 */
package unnamed;

public interface FillProperties extends BaseProperties {
}
