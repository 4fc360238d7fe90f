package unnamed;

/**
 * Type of BookingFlowResultFrament's shareHelper field (its sharing goes through ShareManager in
 * sharePoi). The decompiled class is missing and nothing calls a member on it.
 */
public class ShareHelper {
}
