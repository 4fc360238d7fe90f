/*
 * Boxes a char into a Character through Java autoboxing.
 */
package unnamed;

public class CharBoxing {
	public static Character box(char c) {
		return c;
	}
}
