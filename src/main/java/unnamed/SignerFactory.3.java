/*
 * Builds a getOriginalRequest signer for the given algorithm details.
 */
package unnamed;

public interface SignerFactory {
    getOriginalRequest createSigner(accessgetTagsp algorithmDetails);
}
