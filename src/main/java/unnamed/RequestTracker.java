package unnamed;

/** Holds the tag a news feed page was opened with (NewsFeedFragment.withTag). */
public class RequestTracker {
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
