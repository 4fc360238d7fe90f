/*
 * Offers one shared provider instance whose options are a newly constructed HttpHeaders object on
 * each request.
 */
package unnamed;

public class HeaderProvider extends BaseProvider {

    private static final HeaderProvider INSTANCE = new HeaderProvider();

    @Override
    public Options getOptions() {
        // Each call builds a new HttpHeaders, so callers never receive the same headers instance.
        return createHeaders();
    }

    private HeaderProvider() {
    }

    public static HeaderProvider getInstance() {
        return INSTANCE;
    }

    public HttpHeaders createHeaders() {
        return new HttpHeaders();
    }
}
