/*
 * Callback taking a MappingContext that may throw JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface ExceptionThrowingCallback {
    void accept(MappingContext context) throws JsonMappingException;
}
