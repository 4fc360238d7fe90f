/*
 * Declares RotaryInputAnnotations, an empty class with no members.
 */
package unnamed

class RotaryInputAnnotations
