package unnamed;

import java.util.HashSet;

/**
 * Impression bookkeeping that a list screen shares with its items: the ids of the posts and
 * restaurants shown but not yet reported (an item reports its id once, then removes it) and the
 * search tag ("Sr") the reports carry.
 */
public class ImpHelper {
    public final HashSet<Long> postIds = new HashSet<>();
    public final HashSet<Integer> poiIds = new HashSet<>();
    protected String sr;

    public String getSr() {
        return sr;
    }
}
