/*
 * Contract for objects completed against a ResolutionContext, failing with JsonMappingException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface ContextResolvable {

    void resolve(ResolutionContext context) throws JsonMappingException;
}
