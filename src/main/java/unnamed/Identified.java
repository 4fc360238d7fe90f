/*
 * Declares a numeric id and a text label for an implementing object.
 */
package unnamed;

public interface Identified {
	int id();

	String label();
}
