/*
 * Schema event whose schema name is always the constant "commonSchemaEvent".
 */
package unnamed;

public class CommonSchemaEventName extends BaseSchemaEvent {

    public static final String NAME = "commonSchemaEvent";

    @Override
    public String getSchemaName() {
        return NAME;
    }
}
