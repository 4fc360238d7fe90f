/*
 * Declares a helper that reports a CipherSpec and transforms input streams.
 */
package unnamed;

import java.io.InputStream;

public interface CipherHelper {

	CipherSpec getCipherSpec();
	
	InputStream decrypt(InputStream in);
}
