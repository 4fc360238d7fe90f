/*
 * Declares a sealed root type whose concrete subclasses each supply their text.
 */
package unnamed

sealed class TextHolder {
    abstract fun getText(): String
}
