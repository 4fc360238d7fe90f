package unnamed

/**
 * An image for a marker or ground overlay (BitmapDescriptorWrapper).
 */
interface MapBitmapDescriptor
