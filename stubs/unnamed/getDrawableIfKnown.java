// Stand-in for the HMS tasks failure listener (not served), under its scrambled name.
package unnamed;

public interface getDrawableIfKnown {
    void onFailure(Exception e);
}
