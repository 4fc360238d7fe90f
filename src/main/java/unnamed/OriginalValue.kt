/*
 * A Mapping whose input and output types are both V.
 */
package unnamed

interface OriginalValue<V>: Mapping<V, V>
