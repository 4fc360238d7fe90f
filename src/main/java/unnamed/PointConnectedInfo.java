package unnamed;

/**
 * The rotation variable of the my-point connected layout (LayoutMyPointConnectedBinding's rotation variable).
 * Nothing calls a member on it and no caller sets it; written from the binding, which only stores it.
 */
public class PointConnectedInfo {
}
