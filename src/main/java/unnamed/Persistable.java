/*
 * Marker interface that makes implementers Java-serializable without adding any methods.
 */
package unnamed;

import java.io.Serializable;

public interface Persistable extends Serializable {
}
