package unnamed;

/**
 * Holds the context object of the page being set up; NorviTixSuperFragment clears it when a
 * fragment is created.
 */
public final class PageContextHolder {
    private static final PageContextHolder INSTANCE = new PageContextHolder();

    private volatile Object value;

    private PageContextHolder() {
    }

    public static PageContextHolder getInstance() {
        return INSTANCE;
    }

    public void set(Object value) {
        this.value = value;
    }
}
