/*
 * Callback that handles one LineRecord per call and may throw any exception.
 */
package unnamed;

public interface LineRecordHandler {
    void handle(LineRecord record) throws Exception;
}
