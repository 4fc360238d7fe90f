/*
 * Empty class with no members; it carries only its type.
 */
package unnamed

class OriginalPriceTag
