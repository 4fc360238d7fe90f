/*
 * Combines Signer and TagSizeProvider into one type with no members of its own.
 */
package unnamed;

public interface TaggedSigner extends Signer, TagSizeProvider {
}
