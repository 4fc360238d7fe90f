package unnamed;

/**
 * Has no members, so implementing it adds no methods.
 */
public interface MarkerInterface {}
