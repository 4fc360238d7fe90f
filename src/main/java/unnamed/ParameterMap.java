/*
 * A HashMap of String keys to Object values that is also an isRtspStartLine.
 */
package unnamed;

import java.util.HashMap;

public class ParameterMap extends HashMap<String, Object> implements isRtspStartLine {
}
