/*
 * Adds no members to the standard SecretKey interface.
 */
package unnamed;

import javax.crypto.SecretKey;

public interface AutoValue_LogRequestBuilder extends SecretKey {
}
