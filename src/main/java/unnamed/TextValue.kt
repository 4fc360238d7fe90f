/*
 * A state carrying a single text string, built on BaseState.
 */
package unnamed

class TextValue(val text: String) : BaseState()
