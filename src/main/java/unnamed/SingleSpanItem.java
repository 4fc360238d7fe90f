package unnamed;

/**
 * Marks a list row that takes one span of a two-span grid row, so two of them share a row
 * (MMSMoreFragment's span lookup); every other row takes the full width.
 */
public interface SingleSpanItem {
}
