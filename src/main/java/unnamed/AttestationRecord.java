/*
 * Abstract base that passes its type up to CollectAttestation and stores a set of names, a JSON
 * payload and a timestamp.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AttestationRecord extends CollectAttestation {

	public final HashSet<String> names;
	public final JSONObject json;
	public final long timestamp;


	public AttestationRecord(CollectAttestation.Type veType, HashSet<String> jsactionNames, JSONObject data, long timestamp) {
		super(veType);

		// Builds a new set from the argument, so later changes to the caller's set leave names as
		// it was.
		this.names = new HashSet<>(jsactionNames);
		this.json = data;
		this.timestamp = timestamp;
	}


}
