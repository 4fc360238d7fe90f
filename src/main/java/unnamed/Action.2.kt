/*
 * Declares a one-method callback contract: run takes no arguments and returns nothing.
 */
package unnamed

interface Action{
    fun run()
}
