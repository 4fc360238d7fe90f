/*
 * Declares an empty class with no declared fields, methods or constructors.
 */
package unnamed;

public class Placeholder {}
