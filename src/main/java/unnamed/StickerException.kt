/*
 * Defines a Throwable subclass that carries only a message string.
 */
package unnamed

class StickerException(msg: String) : Throwable(msg)
