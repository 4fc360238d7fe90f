/*
 * Integer load-state codes, 0 through 3: idle, loading, loaded, error.
 */
package unnamed;

public class LoadState2 {

    public static final int IDLE = 0;

    public static final int LOADING = 1;

    public static final int LOADED = 2;

    public static final int ERROR = 3;
}
