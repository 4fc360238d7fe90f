/*
 * Has one static resolve method, which returns null for any input.
 */
package unnamed;

public final class VideoUrlResolver {

    public static String resolve(VideoUrlBase urls){
        return null;
    }
}
