/*
 * Holds one compile-time boolean constant, DEBUG, set to false.
 */
package unnamed;

class Flags
{
    static final boolean DEBUG = false;
}
