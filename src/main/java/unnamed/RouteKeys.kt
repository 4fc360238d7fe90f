/*
 * Declares a top-level compile-time string constant shared within the package.
 */
package unnamed

const val ROOT_ITEM = "root_item"
