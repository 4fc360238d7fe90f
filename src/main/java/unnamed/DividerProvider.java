package unnamed;

/**
 * A list item that says whether a divider follows it (AddressGroupItem implements it). Written from its one
 * implementer: the member it overrides.
 */
public interface DividerProvider {
    boolean showDivider();
}
