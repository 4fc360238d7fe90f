package unnamed

/**
 * Has no members; implementers are recognised by the type alone.
 */
interface Marker
