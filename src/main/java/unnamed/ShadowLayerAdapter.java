package unnamed;

/**
 * Type of BookingFlowResultFrament's shadowLayer field. The decompiled class is missing and nothing
 * calls a member on it.
 */
public class ShadowLayerAdapter {
}
