package unnamed;

/**
 * The type of a FilterFragment field that no code reads members from: it has no members.
 */
public class FilterDataSource {
}
