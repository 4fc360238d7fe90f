package unnamed;

/**
 * Package-private and without methods, so it contributes only a type.
 */
interface Marker {}
