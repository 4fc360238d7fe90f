package unnamed;

/**
 * Stand-in for the inbox's unread count that HomeActivity reads when it closes (a count of 0 clears
 * the launcher badge). The inbox code that kept the count is not in the tree, so it stays 0.
 */
public final class UnreadCounter {
    private static int count;

    private UnreadCounter() {
    }

    public static int getCount() {
        return count;
    }
}
