package unnamed;

/** Pauses and resumes the news feed's auto-playing rows with the page (NewsFeedFragment). */
public interface AutoPlayManager {
    void pause();

    void resume();
}
