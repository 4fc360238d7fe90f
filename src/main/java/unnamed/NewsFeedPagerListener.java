package unnamed;

/**
 * What a news feed page tells the pager that hosts it (HomeNewsFeedPagerFragment): its scrolling,
 * the back-to-top button, the add button, the login state and the app bar.
 */
public interface NewsFeedPagerListener {
    void animateAddIcon(boolean show);

    void showBackToTop(boolean show);

    void onFeedScrolled(int scrollState, int dy);

    void updateLoginState(boolean isGuest);

    void setAppBarExpanded(boolean expanded);
}
