/*
 * Joins two path parts under a host prefix; a null hostname becomes an empty prefix, so getPath
 * then starts with a slash.
 */
package unnamed;

public class PathPair {
    public String first;
    public String second;

    public String prefix; 
    
    public PathPair(String path1, String path2, String hostname) {
        this.first = path1;
        this.prefix = (hostname == null) ? "" : hostname;
        this.second = path2;
    }

    public String getPath() {
        return prefix + "/" + PathUtils.combine(first, second);
    }

}
