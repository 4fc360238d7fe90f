package unnamed;

/**
 * No-op implementation: writes are ignored, reads return null and lookups return this instance.
 */
public class NullConfigurationService extends SdkConfigurationService<Object> {
    /**
     * The one shared instance; it cannot be created elsewhere because the constructor is private.
     */
    public static SdkConfigurationService<Object> instance = new NullConfigurationService();

    @Override
    public void setValue(Object target, Object value) {
    }

    @Override
    public void setField(Object target, String name, Object value) {
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public SdkConfigurationService<?> getChild(String name) {
        return this;
    }

    @Override
    public SdkConfigurationService<?> findChild(String name) {
        return this;
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }

    private NullConfigurationService() {
        // There is no underlying value, so the superclass gets null.
        super(null);
    }
}
