package unnamed;

/**
 * Page-view reporting of an activity that hosts pager fragments. NorviTixSuperFragment reports
 * itself shown and hidden, keyed by its hashCode, when its activity is a Provider.
 */
public interface AnalyticsHost {
    void onPageShown(int pageKey);

    void onPageHidden(int pageKey);

    interface Provider {
        AnalyticsHost getManager();
    }
}
