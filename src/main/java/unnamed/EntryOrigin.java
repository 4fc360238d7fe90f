package unnamed;

/**
 * Where a {@link BaseEntry}'s data came from (Util's dataSource). Nothing calls a member on it, so
 * it has none.
 */
public class EntryOrigin {
}
