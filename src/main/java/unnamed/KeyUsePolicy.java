package unnamed;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class KeyUsePolicy {
	
	
	static Map<KeyUse,Set<KeyOperation>> OPERATIONS_BY_USE = new HashMap<KeyUse,Set<KeyOperation>>();
	static {
		OPERATIONS_BY_USE.put(KeyUse.SIGNATURE, new HashSet<KeyOperation>(Arrays.asList(KeyOperation.SIGN, KeyOperation.VERIFY)));
		OPERATIONS_BY_USE.put(KeyUse.ENCRYPTION, new HashSet<KeyOperation>(Arrays.asList(KeyOperation.ENCRYPT, KeyOperation.DECRYPT, KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY)));
		// The map is read-only from here on. Callers can look up uses but not change them.
		OPERATIONS_BY_USE = Collections.unmodifiableMap(OPERATIONS_BY_USE);
	}

	/**
	 * A use is allowed when it permits every listed operation, so an empty operation set passes. A
	 * null use or null operations is accepted.
	 */
	static boolean isAllowed(KeyUse keyUse, Set<KeyOperation> operations) {
		if (keyUse!=null && operations!=null )
		{
			Set<KeyOperation> allowedOperations = OPERATIONS_BY_USE.get(keyUse);
			// A custom use with no known operations is accepted, like an unset use.
			return allowedOperations == null || allowedOperations.containsAll(operations);
		}
		// If either the key use or the operations are not set, the key is accepted.
		return true;
	}	
}
